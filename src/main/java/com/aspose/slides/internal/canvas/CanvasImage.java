package com.aspose.slides.internal.canvas;

import com.aspose.slides.internal.drawing.ImageSize;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A picture a Canvas draws on, which can be written out as a stream of bytes.
 */
public abstract class CanvasImage implements IDisposable {
    /** Bytes writeTo writes. */
    public abstract int getLength();

    public abstract void writeTo(ByteSource stream);

    /** Bytes written out by the last writeTo. */
    public abstract int getPosition();

    /** Device pixels per unit across and down. */
    public abstract float getScaleX();

    public abstract float getScaleY();

    /** A new canvas drawing on this picture. */
    public abstract Canvas createWriter();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract ImageSize getSize();
}
