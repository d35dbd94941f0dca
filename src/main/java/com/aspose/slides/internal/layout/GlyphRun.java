/*
 * A line-break box item that also carries the Run it belongs to, plus an optional brush and fill
 * for painting. Brush and fill start null and are set later through the setters. hasPaint is true
 * when either one is set; hasBrush checks only the brush.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.linebreak.Position;

public class GlyphRun extends com.aspose.slides.internal.linebreak.BoxItem {
    private com.aspose.slides.internal.linebreak.Brush brush;
    private com.aspose.slides.internal.linebreak.Fill fill;
    private Run run;

    /**
     * The int, the position and the flag go to BoxItem unchanged. run may be null, as in the
     * zero-width closing boxes the layouts build.
     */
    public GlyphRun(int i, Run run, Position position, boolean z) {
        super(i, position, z);
        this.brush = null;
        this.fill = null;
        this.run = null;
        this.run = run;
    }

    public final com.aspose.slides.internal.linebreak.Fill getFill() {
        return this.fill;
    }

    public final Run getRun() {
        return this.run;
    }

    public final void setBrush(com.aspose.slides.internal.linebreak.Brush brush) {
        this.brush = brush;
    }

    public final void setFill(com.aspose.slides.internal.linebreak.Fill fill) {
        this.fill = fill;
    }

    public final com.aspose.slides.internal.linebreak.Brush getBrush() {
        return this.brush;
    }

    public final boolean hasPaint() {
        return (this.brush == null && this.fill == null) ? false : true;
    }

    public final boolean hasBrush() {
        return this.brush != null;
    }
}
