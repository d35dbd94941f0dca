/*
 * Captures a metafile's placement, resolution, type and size figures at construction. A WMF source
 * fills `vectorData`, and any other source is cast to `EmfMetafile` and fills `rasterData`.
 * `isSimpleShape` decides which of the two `getBounds` reads.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.emf.EmfMetafile;
import com.aspose.slides.internal.emfheader.EmfHeader;
import com.aspose.slides.internal.metafile.MetafileData;
import com.aspose.slides.internal.wmf.WmfMetafile;

public final class MetafileRecord {
    com.aspose.slides.internal.imaging.ExtendedPixelMetrics vectorData;
    com.aspose.slides.internal.imaging.PixelMetrics rasterData;

    MetafileRecord(MetafileData source) {
        // Any source that is not a `WmfMetafile` must be an `EmfMetafile`; a different subclass
        // fails the cast below.
        if (source instanceof WmfMetafile) {
            WmfMetafile wmf = (WmfMetafile) source;
            this.vectorData = new ExtendedPixelMetrics();
            this.vectorData.height = wmf.getHeight();
            this.vectorData.width = wmf.getWidth();
            this.vectorData.x = wmf.getX();
            this.vectorData.y = wmf.getY();
            this.vectorData.type = source.getMetafileType();
            // The cast applies before the doubling, so a header size of 100 gives 200.
            this.vectorData.size = (int) wmf.getHeader().getSize() * 2;
            this.vectorData.dpiX = wmf.getDpiX();
            this.vectorData.dpiY = wmf.getDpiY();
            // The chained assignment sets both `flags` and `reserved` to zero.
            this.vectorData.flags = this.vectorData.reserved = 0;
            this.vectorData.version = wmf.getHeader().getVersion();
            // The header size is added before the cast and doubling, so a size of 100 plus a
            // header size of 9 gives 218.
            this.vectorData.totalSize = (int) (wmf.getHeader().getSize() + wmf.getHeader().getHeaderSize()) * 2;
            this.vectorData.header = new Metrics(wmf.getHeader());
        } else {
            this.rasterData = new PixelMetrics();
            EmfMetafile emf = (EmfMetafile) source;
            EmfHeader header = emf.getHeader();
            // Bounds are rounded to the nearest whole unit
            this.rasterData.x = (int) (emf.getX() + 0.5D);
            this.rasterData.y = (int) (emf.getY() + 0.5D);
            this.rasterData.width = (int) (emf.getWidth() + 0.5D);
            this.rasterData.height = (int) (emf.getHeight() + 0.5D);
            this.rasterData.dpiX = emf.getDpiX();
            this.rasterData.dpiY = emf.getDpiY();
            this.rasterData.type = source.getMetafileType();
            this.rasterData.size = header.getSize();
            // EMF records get a fixed version of 1 and a total size of 0, and the extended size is
            // the header size plus 80.
            this.rasterData.version = 1;
            this.rasterData.extendedSize = header.getSize() + 80;
            this.rasterData.totalSize = 0;
            this.rasterData.flags = 0;
        }

    }

    public Rectangle getBounds() {
        // The vector fields are used only when `isSimpleShape` reports a WMF-derived record of
        // type 1 or 2.
        if (!this.isSimpleShape()) {
            return new Rectangle(this.rasterData.x, this.rasterData.y, this.rasterData.width, this.rasterData.height);
        } else {
            return new Rectangle(this.vectorData.x, this.vectorData.y, this.vectorData.width, this.vectorData.height);
        }
    }

    public boolean isSimpleShape() {
        // The constructor fills exactly one of the two fields, so this state arises only if both
        // are cleared afterwards.
        if (this.vectorData == null && this.rasterData == null) {
            throw new ArgumentException("Invalid state");
        } else {
            return this.vectorData != null && (this.vectorData.type == 1 || this.vectorData.type == 2);
        }
    }
}
