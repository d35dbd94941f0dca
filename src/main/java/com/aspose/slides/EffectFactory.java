/*
 * Creates shadow, glow, reflection and soft-edge effects with a null parent, so they are not
 * attached to anything. It also returns one ImageTransformOperationFactory that every
 * EffectFactory shares, through both the static accessor and getImageTransformOperationFactory.
 */
package com.aspose.slides;

public class EffectFactory implements IEffectFactory
{
    /**
     * Static and created once when the class loads, so all factories return this same instance.
     */
    private static final ImageTransformOperationFactory imageTransformFactory = new ImageTransformOperationFactory();

    static ImageTransformOperationFactory sharedImageTransformFactory()
    {
        return imageTransformFactory;
    }

    public final IGlow createGlow()
    {
        return new Glow(null);
    }

    public final IInnerShadow createInnerShadow()
    {
        return new InnerShadow(null);
    }

    public final IOuterShadow createOuterShadow()
    {
        return new OuterShadow(null);
    }

    public final IPresetShadow createPresetShadow()
    {
        return new PresetShadow(null);
    }

    public final IReflection createReflection()
    {
        return new Reflection(null);
    }

    public final ISoftEdge createSoftEdge()
    {
        return new SoftEdge(null);
    }

    public final IImageTransformOperationFactory getImageTransformOperationFactory()
    {
        return imageTransformFactory;
    }
}
