// Stand-in for Minecraft's GameRenderer (class_757), kept only as a mixin target; the real game is not served here.
package net.minecraft;

public class class_757 {
}
