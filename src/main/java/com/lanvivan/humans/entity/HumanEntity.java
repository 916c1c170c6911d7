/*
 * Defines a posable human entity whose state lives in tracked data keys: walk, sit and sleep
 * flags, model and texture ids, a scale, a numeric id and one animation string per layer. Each
 * pass of method_5773 picks a body animation from those flags and gives it, plus an eyes blink, to
 * the AnimController. It then copies each layer's controller value back through setAnimationLayer,
 * and the five GeckoLib controllers registered here read those values through playLayer. Sitting
 * and sleeping both keep their animation id in the single BODY_ANIMATION key, and setEntityPath
 * needs the path goal that method_5959 builds. A hit from a player without a sword-like item turns
 * the human into a carried item that holds its saved data.
 */
package com.lanvivan.humans.entity;

import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.goal.FollowPlayerPathGoal;
import com.lanvivan.humans.item.ModItems;
import com.lanvivan.humans.util.AnimController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animatable.processing.AnimationTest;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HumanEntity extends class_1314 implements GeoEntity {
    public static final class_2940<Boolean> IS_WALK = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13323);
    public static final class_2940<Boolean> IS_SITTING = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13323);
    public static final class_2940<Boolean> IS_SLEEPING = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13323);
    public static final class_2940<String> CUSTOM_MODEL_ID = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    public static final class_2940<String> CUSTOM_TEXTURE_ID = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    /**
     * Only face, hands, head and body have their own tracked key; any other layer name, such as
     * eyes, exists only in the animationLayers map.
     */
    private static final class_2940<String> FACE_ANIMATION = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    private static final class_2940<String> HANDS_ANIMATION = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    private static final class_2940<String> HEAD_ANIMATION = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    private static final class_2940<String> BODY_ANIMATION = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13326);
    private static final class_2940<Float> CUSTOM_SCALE = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13320);
    private static final class_2940<Integer> CUSTOM_ID = class_2945.method_12791(HumanEntity.class,
            class_2943.field_13327);

    /**
     * animationController holds what each layer should play, as decided in method_5773;
     * animationLayers remembers the last value pushed for each layer so that an unchanged value is
     * not written again.
     */
    private final AnimController animationController = new AnimController();
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Map<String, String> animationLayers = new HashMap<>();
    /**
     * Set only in method_5959 and null until then, which is why the constructor checks it.
     */
    private FollowPlayerPathGoal followPathGoal;

    public HumanEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        // Spawns the entity with `field_5960` set to false, then registers the goals by hand where
        // the parent did not (on the client), so `followPathGoal` exists before any `setEntityPath`
        // call.
        super(entityType, world);
        this.field_5960 = false;
        if (this.followPathGoal == null) this.method_5959();
        this.setCustomId(this.method_5628());
    }

    public static class_5132.class_5133 createHumanAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 3.0D)
                .method_26868(class_5134.field_23724, 0.0D);
    }

    public int getCustomId() {
        return this.field_6011.method_12789(CUSTOM_ID);
    }

    public void setCustomId(int id) {
        this.field_6011.method_12778(CUSTOM_ID, id);
        // Every id change also rewrites the name text, so an id of 7 shows as "human: 7";
        // method_5749 relies on this to rebuild the name from the saved id.
        super.method_5665(class_2561.method_43470("human: " + id));
    }

    /// Layer Animasyonlari

    private PlayState playLayer(AnimationTest<?> state, String layerName) {
        // Every registered controller calls this; face, hands, body and head come from tracked
        // data, and any other name comes from animationLayers.
        String anim = getAnimationLayer(layerName);
        // A null or "none" value stops the controller instead of setting an animation.
        if (anim == null || anim.equals("none"))
            return PlayState.STOP;

        // A "_once" ending means play once and hold the last frame, and every "_once" in the
        // string is removed to get the name, so "wave_once" plays "wave" held while "walk" loops.
        Animation.LoopType loopType = anim.endsWith("_once") ? Animation.LoopType.HOLD_ON_LAST_FRAME
                : Animation.LoopType.LOOP;
        String animName = anim.replace("_once", "");

        state.controller().setAnimation(RawAnimation.begin().then(animName, loopType));
        return PlayState.CONTINUE;
    }

    // Position Manager

    public void clearPathData(class_3222 player) {
        // The path data and timer sit on the player's components keyed by this human's UUID; a
        // null player leaves both untouched.
        UUID humanUuid = this.method_5667();
        if (player != null) {
            AnimationPathComponent animationPathComponent = ModComponents.ANIMATION_PATH.get(player);
            animationPathComponent.clearAnimationData(humanUuid);
            TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(player);
            timeGoComponent.removeTime(humanUuid);
        }
    }

    // getter ve setterlar

    public float getCustomScale() {
        return this.field_6011.method_12789(CUSTOM_SCALE);
    }

    public void setCustomScale(float scale) {
        this.field_6011.method_12778(CUSTOM_SCALE, scale);
    }

    public FollowPlayerPathGoal getFollowPlayerPathGoal() {
        return followPathGoal;
    }

    public boolean getWalk() {
        return this.field_6011.method_12789(IS_WALK);
    }

    public void setWalk(boolean walking) {
        this.field_6011.method_12778(IS_WALK, walking);
    }

    public boolean isSitting() {
        return this.field_6011.method_12789(IS_SITTING);
    }

    public void setSitting(boolean sitting) {
        this.field_6011.method_12778(IS_SITTING, sitting);
    }

    /**
     * Reports the synced IS_SLEEPING flag, which method_5773 and method_5652 both use as the sleep
     * check.
     */
    public boolean method_6113() {
        return this.field_6011.method_12789(IS_SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.field_6011.method_12778(IS_SLEEPING, sleeping);
    }

    // Path Follow Metotlar

    protected void method_5959() {
        // Priority 0 goes to class_1347 and priority 1 to the path goal; the goal instance is kept
        // so setEntityPath can hand it new points.
        this.followPathGoal = new FollowPlayerPathGoal(this, 1.0);
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, this.followPathGoal);
    }

    /**
     * Wraps the single point in a list and passes 30 as the second setPath argument, while the
     * list form below passes 300.
     */
    public void setEntityPath(class_2338 point) {
        List<class_2338> points = new ArrayList<>();
        points.add(point);
        followPathGoal.setPath(points, 30f);
    }

    public void setEntityPath(List<class_2338> points) {
        followPathGoal.setPath(points, 300f);
    }

    /**
     * Writes straight to BODY_ANIMATION and skips the animationLayers cache, so a later
     * setAnimationLayer("body", x) still compares x against the old cached value.
     */
    public void setSittingAnimationIds(String id) {
        this.field_6011.method_12778(BODY_ANIMATION, id);
    }

    // ╭───────────────────────────────╮
    // │ SITUP / SLEEP FONKSİYONLARI │
    // ╰───────────────────────────────╯

    /**
     * Yaşayan insanı belirtilen bir koordinata ışınlar ve bu pozisyonda
     * oturduğunu kaydeder.
     */
    public void sitOrSleepAt(class_2338 pos, String animationId) {
        // 1. İnsanı istenen koordinata ışınla.
        this.teleportToPos(pos);

        // 2. 'isSitting' durumunu true, uyku durumunu false yap.
        this.setSitting(true);
        // Clearing sleep keeps method_5773 on the sitting id and keeps the eyes blinking, since a
        // sleeping human gets no blink.
        this.setSleeping(false);

        // 3. "otur" animasyonunun gövde için çalışacağını bildir.
        this.setSittingAnimationIds(animationId);
    }

    /**
     * Varlığı belirtilen konuma ışınlayan bir yardımcı metot.
     * 
     * @param pos Işınlanılacak hedef blok koordinatı.
     */
    private void teleportToPos(class_2338 pos) {
        // On a server world the method_48105 form is used with an empty flag set and the current
        // yaw and pitch; otherwise method_6082 takes the same coordinates.
        class_3218 serverWorld = this.method_37908() instanceof class_3218 sw ? sw : null;
        // Dikey ofset
        double yOffset = -0.0D;

        // Sunucu tarafında teleport metodunu kullanıyoruz.
        if (serverWorld != null) {
            // X and z get 0.5 added so the human lands mid-block, e.g. block (10, 64, -3) becomes
            // (10.5, 64.0, -2.5).
            super.method_48105(serverWorld,
                    pos.method_10263() + 0.5D,
                    pos.method_10264() + yOffset,
                    pos.method_10260() + 0.5D,
                    Set.of(),
                    this.method_36454(), // Mevcut yönü (Yaw) koru.
                    this.method_36455(), // Mevcut perdeyi (Pitch) koru.
                    true);
        } else {
            // Eğer sunucu dünyası değilse basit yöntemi kullan.
            super.method_6082(
                    pos.method_10263() + 0.5D,
                    pos.method_10264() + yOffset,
                    pos.method_10260() + 0.5D,
                    true);
        }

        // Hareketi sıfırla, böylece karakter kaymaz.
        this.method_18799(class_243.field_1353);

        // Yerçekimini kapat.
        this.method_5875(true);
    }

    /**
     * Returns early when the value matches the cached one, so the per-pass loop in method_5773
     * only writes tracked data on a change; animationId must not be null, since equals is called
     * on it.
     */
    public void setAnimationLayer(String layer, String animationId) {

        String current = animationLayers.get(layer);
        if (animationId.equals(current))
            return;
        animationLayers.put(layer, animationId);

        // Only these four names write tracked data; "eyes" and any other layer are kept in the map
        // alone.
        if (layer.equals("face"))
            this.field_6011.method_12778(FACE_ANIMATION, animationId);
        if (layer.equals("hands"))
            this.field_6011.method_12778(HANDS_ANIMATION, animationId);
        if (layer.equals("body"))
            this.field_6011.method_12778(BODY_ANIMATION, animationId);
        if (layer.equals("head"))
            this.field_6011.method_12778(HEAD_ANIMATION, animationId);
    }

    /**
     * Reads the same key as getSittingAnimationId; the two differ only in which state they are
     * read for.
     */
    public String getSleepingAnimationId() {
        return this.field_6011.method_12789(BODY_ANIMATION);
    }

    public String getAnimationLayer(String layer) {
        return switch (layer) {
            case "face" -> this.field_6011.method_12789(FACE_ANIMATION);
            case "hands" -> this.field_6011.method_12789(HANDS_ANIMATION);
            case "body" -> this.field_6011.method_12789(BODY_ANIMATION);
            case "head" -> this.field_6011.method_12789(HEAD_ANIMATION);
            // A layer that has never been set reads as "none".
            default -> animationLayers.getOrDefault(layer, "none");
        };
    }

    public String getCustomModelId() {
        return this.field_6011.method_12789(CUSTOM_MODEL_ID);
    }

    public void setCustomModelId(String id) {
        this.field_6011.method_12778(CUSTOM_MODEL_ID, id);
    }

    public String getCustomTextureId() {
        return this.field_6011.method_12789(CUSTOM_TEXTURE_ID);
    }

    public void setCustomTextureId(String id) {
        this.field_6011.method_12778(CUSTOM_TEXTURE_ID, id);
    }

    public String getSittingAnimationId() {
        return this.field_6011.method_12789(BODY_ANIMATION);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // Saves the flags, the body and face animations, model, texture, scale and id; the hands
        // and head layers are not saved.
        super.method_5652(nbt);
        // Durumları kaydet
        nbt.method_10556("IsSitting", this.isSitting());
        nbt.method_10556("IsWALK", this.getWalk());
        nbt.method_10556("IsSleeping", this.method_6113());
        // SitAnimationId holds the BODY_ANIMATION value, which is also the sleeping animation.
        nbt.method_10582("SitAnimationId", this.getSittingAnimationId());
        nbt.method_10582("FaceAnimation", this.getAnimationLayer("face"));
        nbt.method_10582("CustomModelId", this.getCustomModelId());
        nbt.method_10582("CustomTextureId", this.getCustomTextureId());
        nbt.method_10548("custom_scale", this.getCustomScale());
        nbt.method_10569("custom_id", this.getCustomId());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Each missing key falls back: false for the flags, "default" model, "human.png" texture,
        // "none" animations, scale 1.0 and id 0.
        super.method_5749(nbt);
        // Durumları yükle (yoksa varsayılan değerler)
        this.setSitting(nbt.method_10577("IsSitting").orElse(false));
        this.setWalk(nbt.method_10577("IsWALK").orElse(false));
        this.setSleeping(nbt.method_10577("IsSleeping").orElse(false));
        this.setCustomModelId(nbt.method_10558("CustomModelId").orElse("default"));
        this.setCustomTextureId(nbt.method_10558("CustomTextureId").orElse("human.png"));
        this.setSittingAnimationIds(nbt.method_10558("SitAnimationId").orElse("none"));
        // Face goes through setAnimationLayer so the cache matches the tracked value, while body
        // goes through setSittingAnimationIds, which skips the cache.
        this.setAnimationLayer("face", nbt.method_10558("FaceAnimation").orElse("none"));
        this.setCustomScale(nbt.method_10583("custom_scale").orElse(1.0f));
        // Restored last, so the "human: " name is rebuilt from the saved id rather than the id
        // seeded in the constructor.
        this.setCustomId(nbt.method_10550("custom_id").orElse(0));

    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Pairs every tracked key with its starting value, which a new entity reads before any
        // load or setter runs.
        super.method_5693(builder);
        builder.method_56912(CUSTOM_MODEL_ID, "default");
        builder.method_56912(CUSTOM_TEXTURE_ID, "human");
        builder.method_56912(IS_SITTING, false);
        builder.method_56912(IS_SLEEPING, false);
        builder.method_56912(IS_WALK, false);
        builder.method_56912(FACE_ANIMATION, "none");
        builder.method_56912(HANDS_ANIMATION, "none");
        builder.method_56912(HEAD_ANIMATION, "none");
        builder.method_56912(BODY_ANIMATION, "none");
        builder.method_56912(CUSTOM_ID, 0);
        builder.method_56912(CUSTOM_SCALE, 1.0f);
    }

    /**
     * Her tick (yaklaşık 1 saniyede 20 kez) çalışır.
     * Bu, tüm varlık animasyonlarımızı yönetmek için ana yerimizdir.
     */
    @Override
    public void method_5773() {
        // The branch order gives sitting or sleeping priority over walking, and walking priority
        // over idle.
        super.method_5773();

        // --- 1. GÖVDE ANİMASYONU (Öncelik Sırası) ---
        // Oturuyor veya uyuyor mu diye kontrol et
        if (this.isSitting() || this.method_6113()) {

            // Oturduğu veya uyuduğu pozisyonda kalması için hız sıfırlanmalı
            // ve yerçekimi kapatılmalı
            this.method_18799(class_243.field_1353);
            this.method_5875(true);

            // 1. Animasyon ID'sini al (ikisi de BODY_ANIMATION verisini kullanır)
            String animId = this.method_6113() ? this.getSleepingAnimationId() : this.getSittingAnimationId();

            // 2. Controller'a doğru ID'yi gönder
            this.animationController.setAnimation("body",
                    animId,
                    AnimController.Source.DEFAULT);

        } else if (this.getWalk()) {
            // Leaving the seated branch sets the method_5875 flag back to false on every pass.
            this.method_5875(false);
            // Yürüyorsa "walk" animasyonunu çalıştır
            this.animationController.setAnimation("body", "walk", AnimController.Source.DEFAULT);
        } else {
            this.method_5875(false);

            // Hiçbir durumda değilse duruyordur, "idle" (boşta) animasyonunu çalıştır
            this.animationController.setAnimation("body", "idle", AnimController.Source.DEFAULT);
        }

        // --- 2. GÖZ ANİMASYONU (İkincil Layer) ---
        // Gövde ne yaparsa yapsın, gözler (uyku hariç) her zaman kırpsın.
        if (!this.method_6113()) {
            // A sleeping human skips this, so the eyes layer keeps whatever value the controller
            // last held.
            this.animationController.setAnimation("eyes", "blink_all", AnimController.Source.DEFAULT);
        }

        // --- 3. ANİMASYONLARI SYNCEDEDATA'YA YAZ ---
        // Controller'lara yazdığımız komutları istemciye göndermek için
        // verileri okuyup senkron veriye kaydediyoruz.
        for (String layer : List.of("body", "eyes", "head", "hands", "face")) {
            // Writing body here overwrites BODY_ANIMATION, so once the human walks or idles the
            // stored sit or sleep id becomes "walk" or "idle"; the eyes value reaches only the
            // map.
            String anim = this.animationController.getAnimation(layer);
            this.setAnimationLayer(layer, anim);
        }

        this.method_29242(this.method_24828());
    }

    public AnimController getAnimationController() {
        return animationController;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Each controller has a transition of 0 and reads its own layer through playLayer.
        controllerRegistrar.add(new AnimationController<>("body_controller", 0,
                state -> playLayer(state, "body")));
        controllerRegistrar.add(new AnimationController<>("hands_controller", 0,
                state -> playLayer(state, "hands")));
        controllerRegistrar.add(new AnimationController<>("face_controller", 0,
                state -> playLayer(state, "face")));
        controllerRegistrar.add(new AnimationController<>("eyes_controller", 0,
                state -> playLayer(state, "eyes")));
        controllerRegistrar.add(new AnimationController<>("head_controller", 0,
                state -> playLayer(state, "head")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Only a player attacker gets the sword check and the carry; any other source falls
        // through to normal damage.
        if (source.method_5529() instanceof class_3222 player) {
            // 1. Oyuncunun elindeki item bir kılıç mı?
            if (player.method_6047().method_7909().toString().toLowerCase().contains("sword")) {
                // Eğer kılıç ise, normal hasar uygula ve işlemi bitir.
                return super.method_64397(world, source, amount);

            }

            // 2. Eğer sunucu tarafındaysak (ve istemci değilse), varlığı taşı.
            if (!player.method_37908().method_8608()) {
                // The stack carries the whole saved entity nested under "HumanData" inside its
                // custom data component.
                class_1799 stack = new class_1799(ModItems.HUMAN_CARRY);

                class_2487 nbt = new class_2487();
                // Varlığın verilerini nbt nesnesinin içine yaz.
                this.method_5647(nbt);

                // 3. Bu ham veriyi, özel bir anahtar adı altında tutan bir etiket oluştur.
                class_2487 humanData = new class_2487();
                humanData.method_10566("HumanData", nbt);

                // 4. Bu etiketi item'in özel veri bileşenine sar.
                class_9279 nbtComponent = class_9279.method_57456(humanData);

                // 5. Bu bileşeni item'in üzerine yaz.
                stack.method_57379(class_9334.field_49628, nbtComponent);

                // 6. Yeni nesneyi oyuncunun envanterine ver.
                boolean carried = player.method_31548().method_7394(stack);

                // Ana varlığı dünyadan kaldır.
                // A full inventory takes nothing, and then the human stays.
                if (carried) this.method_31472();
            }

            // Runs on both sides, and the method returns false without calling the parent damage,
            // even when the carry did not happen.
            player.method_7350();
            // Ana eli salla
            player.method_23667(class_1268.field_5808, true);
            return false;
        }

        // Saldıran varlık bir oyuncu değilse, normal hasar uygula
        return super.method_64397(world, source, amount);
    }

}
