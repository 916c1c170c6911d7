// Stand-in for Minecraft's SwimGoal (class_1347); there is no water here, so it never starts. The real game is not served here.
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() { return false; }
}
