// Stand-in for GeckoLib's GeoEntityRenderer (runs controllers, resolves resources, draws no geometry); the real GeckoLib is not served here.
package software.bernie.geckolib.renderer;

import java.net.URL;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoEntityRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10017 & GeoRenderState> extends class_897<T, R> {
    private static final DataTicket<class_1297> ANIMATABLE = DataTicket.create("animatable", class_1297.class);

    protected final GeoModel<T> model;
    private @Nullable LoadedResources lastResources;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /** Host side: the resource files the last render resolved (animation file null where the model has none). */
    public @Nullable LoadedResources getLastResources() {
        return lastResources;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R method_55269() {
        return (R) new GeoEntityRenderState();
    }

    @Override
    public void method_62354(T entity, R renderState, float tickDelta) {
        super.method_62354(entity, renderState, tickDelta);
        renderState.addGeckolibData(ANIMATABLE, entity);
        addRenderData(entity, null, renderState);
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void method_3936(R renderState, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        T animatable = (T) renderState.getGeckolibData(ANIMATABLE);
        if (animatable == null) throw new IllegalStateException("Render state was not filled from an entity");
        animatable.getAnimatableInstanceCache().<T>getManagerForId(animatable.method_5628()).runControllers(animatable, renderState);
        // Model and animation files are checked on the classpath each time a frame renders, and a
        // missing one throws. GeckoLib instead loads these files through the game's resource
        // manager when resources reload.
        String modelFile = requireResource(model.getModelResource(renderState), "models", ".geo.json");
        class_2960 texture = model.getTextureResource(renderState);
        class_2960 animation = model.getAnimationResource(animatable);
        String animationFile = animation == null ? null : requireResource(animation, "animations", ".animation.json");
        lastResources = new LoadedResources(modelFile, texture, animationFile);
        poseStack.method_22903();
        applyRotations(renderState, poseStack, 1.0f);
        poseStack.method_22909();
        super.method_3936(renderState, poseStack, bufferSource, packedLight);
    }

    /**
     * The body is empty, so the pose stack is never turned. GeckoLib's version rotates by body yaw
     * and for death or sleeping poses.
     */
    protected void applyRotations(R renderState, class_4587 poseStack, float nativeScale) {}

    private static String requireResource(class_2960 id, String folder, String suffix) {
        String path = id.method_12832();
        if (path.endsWith(suffix)) path = path.substring(0, path.length() - suffix.length());
        String file = "assets/" + id.method_12836() + "/geckolib/" + folder + "/" + path + suffix;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL url = loader == null ? null : loader.getResource(file);
        if (url == null) url = GeoEntityRenderer.class.getClassLoader().getResource(file);
        if (url == null) throw new IllegalStateException("Unable to find " + folder + " file " + file + " for " + id);
        return file;
    }

    public record LoadedResources(String modelFile, class_2960 texture, @Nullable String animationFile) {
    }
}
