/*
 * Saves a renderer's bitmap as a plain image, as TIFF, in the default way, or in a given format.
 * Each save puts the target bitmap and the selected bitmap into a DisposableSlot, so any temporary
 * bitmap made for the save is disposed afterwards while the target survives. The buffered flag,
 * set from parsed image data, decides whether the selected bitmap is a buffered copy or the target
 * itself.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.common.ImageMetrics;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.imageinfo.ImageInfo;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.records.TextureBrushRecord;

public class BufferedRenderer extends BaseRenderer {
    public BufferedRenderer(TextureBrushRecord primitive) {
        super(primitive);
    }

    /**
     * Sets the bitmap first, then parses the raw data only to set the buffered flag.
     */
    public BufferedRenderer(Bitmap brush, byte[] data) {
        super();
        setBitmap(brush);
        this.buffered = ImageInfo.parse(data).isBuffered();
    }

    /**
     * When buffered is false this returns the target itself, so the slot's dispose does nothing.
     */
    private Bitmap selectStream() {
        if (this.buffered) {
            return getBufferedBitmap();
        }
        return this.target;
    }

    @Override
    public void saveImage(ByteSource source) {
        DisposableSlot wrapper = new DisposableSlot(this.target, this.selectStream());
        try {
            // Writes the target, sized by the width and height of the selected bitmap.
            BaseRenderer.writeImage(this.target, source, ImageMetrics.getWidth(wrapper.getCurrent()),
                ImageMetrics.getHeight(wrapper.getCurrent()));
        } finally {
            wrapper.dispose();
        }
    }

    @Override
    protected void disposeCore(boolean flag) {
    }

    @Override
    public void saveTiff(ByteSource source, int targetMode) {
        DisposableSlot wrapper = new DisposableSlot(this.target, this.selectStream());
        try {
            // The inner finally disposes the operation before the outer finally releases the slot.
            DrawOperation operation = new DrawOperation();
            try {
                operation.applyOperation(wrapper.getCurrent(), source, targetMode, false);
            } finally {
                operation.dispose();
            }
        } finally {
            wrapper.dispose();
        }
    }

    @Override
    public void saveDefault(ByteSource source) {
        DisposableSlot wrapper = new DisposableSlot(this.target, this.selectStream());
        try {
            BaseRenderer.writeDefault(wrapper.getCurrent(), source);
        } finally {
            wrapper.dispose();
        }
    }

    @Override
    public void saveWithFormat(ByteSource source, int targetMode) {
        DisposableSlot wrapper = new DisposableSlot(this.target, this.selectStream());
        try {
            // For this pixel format a converted bitmap replaces the current one. The slot disposes
            // the bitmap it replaces unless that is the target.
            if (this.target.getPixelFormat() == 8207) {
                wrapper.setCurrent(createConvertedBitmap());
            }
            BaseRenderer.writeWithFormat(wrapper.getCurrent(), source, targetMode);
        } finally {
            wrapper.dispose();
        }
    }
}
