/*
 * Holds the visibility, depth and backdrop scene of a 3D format and tracks changes to them. Each
 * setter and copyFrom compares the old and new values and calls notifyChanged only on a real
 * change. notifyChanged raises the local version, raises the format's version tracker when the
 * format is a PVIObject, and runs the shared listeners. getVersion adds the scene's version to the
 * local one, so scene edits also count as changes.
 */
package com.aspose.slides;

public class ThreeDFormatWrapper extends ChartLayoutBase {

    static final  com.aspose.slides.internal.helpers.Event<Job> changeNotifier = new com.aspose.slides.internal.helpers.Event<Job>()
    {
        { 
            // Invoker that calls every subscribed listener.
            changeListeners = new Job() {
                @Override
                public void execute() {
                    // Null entries among the subscribed delegates are skipped.
                    for (Job changeListener : delegates)
                    {
                        if (changeListener != null)
                            changeListener.execute();
                    }
                }
            };
        }
    };

    private boolean visible;
    private float depth;
    private Backdrop3DScene scene;
    private IThreeDFormat format;
    private long version;
    private static Job changeListeners;

    public ThreeDFormatWrapper(IThreeDFormat format)
    {
        this.format = format;
        scene = new Backdrop3DScene((ParentContainer)format);
    }

    private void notifyChanged() 
    {
        version++;
        if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(format,PVIObject.class))
            ((PVIObject)format).getVersionTracker().increment();

        // The static invoker is read into a local and run only when it exists and the notifier has
        // subscribers.
        Job listeners = changeListeners;
        if (listeners != null && !changeNotifier.isEmpty())
            listeners.execute();
    }

    public final void setDepth(float value)
    {
        // floatEquals decides equality, so setting an equal depth raises no version and notifies
        // nobody.
        if (!com.aspose.slides.internal.markup.ExceptionHandler.floatEquals(depth, value))
        {
            depth = value;
            notifyChanged();
        }
    }

    public final float getDepth() 
    {
        return depth;
    }

    public final IBackdrop3DScene getScene()
    {
        return scene;
    }

    public final void copyFrom(ThreeDFormatWrapper option)
    {
        // Copying happens only when at least one of the three values differs, and the scene is
        // copied into the existing object rather than replaced.
        if (!com.aspose.slides.internal.markup.ExceptionHandler.valueEquals(scene, option.scene)
                || !com.aspose.slides.internal.markup.ExceptionHandler.valueEquals(visible, option.visible)
                || !com.aspose.slides.internal.markup.ExceptionHandler.floatEquals(depth, option.depth))
        {
            this.visible = option.visible;
            this.depth = option.depth;
            scene.copyFrom(option.scene);
            notifyChanged();
        }
    }
		
    public final void setVisible(boolean value)
    {
        if (!com.aspose.slides.internal.markup.ExceptionHandler.valueEquals(visible, value))
        {
            visible = value;
            notifyChanged();
        }
    }

    public final boolean isVisible() 
    {
        return visible;
    }

    final long getVersion() 
    {
        // The two counters are added modulo 2^32; for example a local 0xFFFFFFFF plus a scene
        // version of 1 wraps to 0.
        return (version & 0xffffffffL) + (scene.getVersion() & 0xffffffffL) & 0xffffffffL;
    }
}
