/*
 * Gives equality and hashing for sketch formats over three fields: sketch type, flags and geometry
 * shape type. Both methods cast their arguments to SketchFormat, so every argument must be a
 * SketchFormat. The shared instance is exposed as Default.
 */
package com.aspose.slides;

public class SketchFormatComparer extends ComparerBase<ISketchFormat, SketchFormatComparer> {
    SketchFormatComparer() {
    }

    public static final SketchFormatComparer Default = new SketchFormatComparer();


    @Override
    protected int getHashCode(ISketchFormat obj) {
        int range = com.aspose.slides.ms.System.EnumHelper.getHashCode(obj.getSketchType());
        // Each field is folded in turn by adding it and multiplying by the same constant, with int
        // overflow wrapping. isEqual compares the same three fields, so equal objects hash
        // equally.
        range = (range - 324743029) * 486187739;
        SketchFormat sketchFormat = ((SketchFormat) obj);
        long flags = sketchFormat.getFlags();
        range = (range + com.aspose.slides.ms.System.UInt32Helper.getHashCode(flags)) * 486187739;
        PptxGeometry geometry = sketchFormat.getGeometry();
        range = range + com.aspose.slides.ms.System.EnumHelper.getHashCode(geometry.getShapeType());
        return range;
    }

    @Override
    protected boolean isEqual(ISketchFormat x, ISketchFormat y) {
        if (x.getSketchType() != y.getSketchType()) return false;
        if (((SketchFormat) x).getFlags() != ((SketchFormat) y).getFlags()) return false;
        if (((SketchFormat) x).getGeometry().getShapeType() != ((SketchFormat) y).getGeometry().getShapeType()) return false;
        return true;
    }
}
