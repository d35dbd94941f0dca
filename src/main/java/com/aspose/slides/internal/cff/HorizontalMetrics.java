/*
 * Reads a run of full metrics and then bare bearings from one reader. getMetric fills in values
 * for glyphs past the full run.
 */
package com.aspose.slides.internal.cff;

public class HorizontalMetrics {
    static {
        com.aspose.slides.internal.runtime.TypeHelper.registerFactory(HorizontalMetric.class, new com.aspose.slides.internal.runtime.ObjectFactory() { public HorizontalMetric createMetric() {return new HorizontalMetric(); } @Override public Object create() {return createMetric(); } });
    }


    public HorizontalMetric[] longMetrics;

    public short[] leftSideBearings;

    public HorizontalMetrics(com.aspose.slides.internal.charstring.FontDataReader reader, int numberOfHMetrics, int numGlyphs) {
        this.longMetrics = new HorizontalMetric[numberOfHMetrics];
        for (int i = 0; i < this.longMetrics.length; i++) {
            this.longMetrics[i] = new HorizontalMetric(reader);
        }
        // With numGlyphs 10 and numberOfHMetrics 4, six bearings are read. When there are fewer
        // glyphs than metrics, none are read.
        this.leftSideBearings = new short[Math.max(0, numGlyphs - numberOfHMetrics)];
        for (int i = 0; i < this.leftSideBearings.length; i++) {
            this.leftSideBearings[i] = reader.readShort();
        }
    }

    public final HorizontalMetric getMetric(int glyphIndex) {
        if (glyphIndex < this.longMetrics.length) {
            return this.longMetrics[glyphIndex];
        }
        // Glyphs past the full run reuse the last advance width, so at least one full metric is
        // required. With 3 full metrics and 2 bearings, glyph 4 gets bearing index 1 and glyph 6
        // gets 0.
        HorizontalMetric lastMetric = this.longMetrics[this.longMetrics.length - 1].copy();
        short lsb = glyphIndex - this.longMetrics.length < this.leftSideBearings.length ? this.leftSideBearings[glyphIndex - this.longMetrics.length] : 0;
        return new HorizontalMetric(lastMetric.advanceWidth, lsb);
    }
}
