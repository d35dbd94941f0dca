/*
 * Keeps colour state for five frame slots. Slot 0 is the base FrameState, and slots 1 to 4 are
 * created lazily as copies of it; each holds matrices, a colour range and colour pairs. setFrame
 * and clearFrame record the active slot and a Color, mark the object modified, and set the cached
 * flag on slot 0. Every colour, matrix and pair setter reaches its slot through getFrame, which
 * creates the slot when needed.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

public final class ImageDataState implements IDisposable, DeepCloneable
{
    public Object deepClone()
    {
        ImageDataState clone = new ImageDataState();
        clone.baseFrame = baseFrame != null ? baseFrame.copy() : null;
        clone.frame1 = frame1 != null ? frame1.copy() : null;
        clone.frame2 = frame2 != null ? frame2.copy() : null;
        clone.frame3 = frame3 != null ? frame3.copy() : null;
        clone.frame4 = frame4 != null ? frame4.copy() : null;
        clone.color = color != null ? color.copy() : null;
        // modified is not carried over, so the clone reports isModified() false until one of its
        // own frame setters runs.
        clone.activeFrame = activeFrame;
        return clone;
    }

    public ImageDataState()
    {
    }

    public void dispose()
    {
    }

    /**
     * Defaults to slot 4 and is overwritten with the index passed to setFrameInternal.
     */
    public int activeFrame = 4;
    public Color color;

    private FrameState frame1;
    private FrameState frame2;
    private FrameState frame3;
    private FrameState frame4;
    private boolean modified = false;
    private FrameState baseFrame;

    public FrameState getFrame(int index)
    {
        // Slots 1 to 4 are snapshots of baseFrame taken at their first request. Later changes to
        // baseFrame do not reach a slot that already exists.
        FrameState state = baseFrame != null ? baseFrame : new FrameState();
        switch(index)
        {
            case 0:
            {
                // Every request for slot 0 replaces baseFrame with a fresh copy, so a FrameState
                // returned earlier for slot 0 is no longer the stored one. setMatrix and
                // setColorsAt still keep both of their writes, because each copy carries the
                // previous call's fields forward.
                baseFrame = state.copy();
                return baseFrame;
            }
            case 1:
            {
                if (frame1 == null)
                    frame1 = state.copy();
                return frame1;
            }
            case 2:
            {
                if (frame2 == null)
                    frame2 = state.copy();
                return frame2;
            }
            case 3:
            {
                if (frame3 == null)
                    frame3 = state.copy();
                return frame3;
            }
            case 4:
            {
                if (frame4 == null)
                    frame4 = state.copy();
                return frame4;
            }
        }
        // Any index outside 0 to 4 gives null, so the setters that dereference getFrame throw
        // NullPointerException for such an index.
        return null;
    }

    public void setFrame(int index, Color value)
    {
        value = value.copy();
        setFrameInternal(index, value, false);
    }

    public void setFrameInternal(int index, Color value, boolean cached)
    {
        modified = true;
        activeFrame = index;
        if (color == null)
            color = value.copy();
        else
        {
            value.copyTo(color);
        }
        FrameState frame0 = getFrame(0);
        frame0.cached = cached;
    }

    public void setColors(Color color1, Color color2)
    {
        color1 = color1.copy();
        color2 = color2.copy();
        setColorsAt(color1, color2, 0);
    }

    public void setColorsAt(Color color1, Color color2, int index)
    {
        // Each channel is masked to 0 to 255, and color1 must not exceed color2 in red, green or
        // blue. For example, red 200 against red 100 throws ArgumentException before the slot is
        // touched.
        if ((color1.getRed() & 255) > (color2.getRed() & 255) || (color1.getGreen() & 255) > (color2.getGreen() & 255) || (color1.getBlue() & 255) > (color2.getBlue() & 255))
            throw new ArgumentException();
        color1.copyTo(getFrame(index).color1);
        color2.copyTo(getFrame(index).color2);
    }

    public void setColor(ColorMatrix value)
    {
        setMatrix(value, 0, 0);
    }

    public void setMatrix(ColorMatrix value, int flags, int index)
    {
        getFrame(index).matrix = value;
        getFrame(index).matrixIndex = flags;
    }

    public void setFrames(ColorPair[] value)
    {
        setFramesAt(value, 0);
    }

    public void setFramesAt(ColorPair[] value, int index)
    {
        getFrame(index).pairs = value;
    }

    public boolean isModified()
    {
        return modified;
    }

    public void clearFrame(int index)
    {
        setFrameInternal(index, new Color(), false);
    }

    public final class FrameState
    {
        /**
         * The matrices, colour pairs, colour table and label are shared by reference, while color1
         * and color2 are written into the new instance's own Color objects.
         */
        public FrameState copy()
        {
            FrameState frames = new FrameState();
            frames.matrix = matrix;
            frames.matrix2 = matrix2;
            frames.matrixIndex = matrixIndex;
            frames.duration = duration;
            frames.scale = scale;
            frames.delay = delay;
            frames.enabled = enabled;
            frames.label = label;
            color1.copyTo(frames.color1);
            color2.copyTo(frames.color2);
            frames.pairs = pairs;
            frames.cached = cached;
            frames.colorTable = colorTable;
            frames.ready = ready;
            frames.hidden = hidden;
            return frames;
        }

        public ColorMatrix matrix;
        public ColorMatrix matrix2;
        public int matrixIndex;
        public float duration;
        public float scale;
        public int delay;
        public ColorTable colorTable;
        public boolean enabled = false;
        public boolean ready = false;
        public boolean hidden;
        public String label;

        public Color color1 = new Color();
        public Color color2 = new Color();
        public ColorPair[] pairs;
        public boolean cached;
    }

}
