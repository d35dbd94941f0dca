/*
 * Holds a brush definition (style, hatch value and color reference) read from a metafile and turns
 * it into a drawing brush on demand. Setters fill the three fields. toBrush later reads them
 * together with the text and background colors of the rendering context passed in, so the color
 * reference must be set before toBrush runs on any path that reads it. Equality, hashing and the
 * text form all work from the same three fields, so two records with matching style, hatch and
 * color compare equal and hash alike.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Brush description with style, color reference and hatch.
/// </summary>
public class BrushRecord extends MetafileRecord implements Cloneable {
    /**
     * Style code; toBrush acts on 0 and 2 and on no other value.
     */
    private int style;
    /**
     * Hatch value, kept as a long but cast to int in toBrush, so only its low 32 bits choose the
     * branch there.
     */
    private long hatch;
    private com.aspose.slides.internal.emftypes.ColorReference colorRef;

    public final int getStyle() {
        return style;
    }

    /// <summary>
    /// Creates a brush from the brush style, hatch and color.
    /// Returns null for styles other than solid and hatched.
    /// </summary>
    /// <param name="recordsContext">Supplies the text and background colors.</param>
    /// <returns>Corresponding brush.</returns>
    public final com.aspose.slides.internal.drawing.Brush toBrush(com.aspose.slides.internal.emfrendering.RecordsContext recordsContext) {
        // Stays null when the style is neither 0 nor 2, and that null becomes the return value.
        com.aspose.slides.internal.drawing.Brush brush = null;
        if (getStyle() == 0) // BS_SOLID
        {
            brush = new com.aspose.slides.internal.drawing.SolidBrush(getColorRef().getColor().toDrawingColor());
        } else if (getStyle() == 2) // BS_HATCHED
        {
            // The cast drops the high 32 bits, so a hatch of 0x100000003L takes the same branch as
            // 3. Values 0 to 5 give a hatch brush whose style number equals the hatch value, built
            // from the record color and the context background color; values 6 to 11 give a solid
            // brush instead.
            switch ((int) getHatch()) {
                case 1:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(1,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
                case 2:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(2,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
                case 3:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(3,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
                case 4:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(4,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
                case 5:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(5,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
                case 6:
                    // Values 6 and 7 both fill with the record's own color; 7 only writes a log
                    // message first.
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(getColorRef()
                            .getColor().toDrawingColor());
                    break;
                case 7: //HS_DITHEREDCLR
                    Debug.logMessage("EmfHatchStyle.HS_DITHEREDCLR");
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(getColorRef()
                            .getColor().toDrawingColor());
                    break;
                case 8:
                    // Values 8 and 9 fill with the context's text color, so the record's color
                    // reference is not read on these paths.
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(recordsContext
                            .getTextColor().toDrawingColor());
                    break;
                case 9: //HS_DITHEREDTEXTCLR
                    Debug.logMessage("EmfHatchStyle.HS_DITHEREDTEXTCLR");
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(recordsContext
                            .getTextColor().toDrawingColor());
                    break;
                case 10:
                    // Values 10 and 11 fill with the context's background color and do not read
                    // the color reference either.
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(recordsContext
                            .getBackgroundColor().toDrawingColor());
                    break;
                case 11:
                    Debug.logMessage("EmfHatchStyle.HS_DITHEREDTEXTCLR");
                    brush = new com.aspose.slides.internal.drawing.SolidBrush(recordsContext
                            .getBackgroundColor().toDrawingColor());
                    break;
                // Any value outside 1 to 11, negatives included, lands here and is treated like 0:
                // for example hatch 12 produces a HatchBrush with style 0.
                case 0:
                default:
                    brush = new com.aspose.slides.internal.drawing2d.HatchBrush(0,
                            getColorRef().getColor().toDrawingColor(), recordsContext.getBackgroundColor().toDrawingColor());
                    break;
            }
        }
        return brush;
    }

    public final void setStyle(int value) {
        style = value;
    }

    public final void setHatch(long value) {
        hatch = value;
    }

    public final void setColorRef(com.aspose.slides.internal.emftypes.ColorReference value) {
        colorRef = value;
    }

    /**
     * Field-by-field check reached from equals only after it has confirmed that obj has exactly
     * this runtime type, so the cast there cannot fail.
     */
    protected final boolean equalsFields(BrushRecord obj) {
        return style == obj.style && TypeHelper.objectsEqual(colorRef, obj.colorRef) && hatch == obj.hatch;
    }

    @Override
    public boolean equals(Object obj) {
        // Null is rejected before the type check, and an exact runtime type match is required, so
        // a subclass instance never equals a plain BrushRecord even when its fields match.
        if (TypeHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (TypeHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this)) {
            return false;
        }

        return equalsFields((BrushRecord) obj);
    }

    public final long getHatch() {
        return hatch;
    }

    @Override
    public int hashCode() {
        // Style is masked to its low 16 bits, then each step multiplies by 397 and XORs in the
        // next field. Example: style 2, null color, hatch 3 gives 2, then 794, then 315218 XOR 3 =
        // 315217.
        int hashCode = (style & 0xffff);
        hashCode = (hashCode * 397) ^ (colorRef != null ? colorRef.hashCode() : 0);
        // The cast keeps only the low 32 bits of hatch; equal hatches still give equal casts, so
        // the hash stays consistent with equals.
        hashCode = (hashCode * 397) ^ (int) hatch;
        return hashCode;
    }

    public final com.aspose.slides.internal.emftypes.ColorReference getColorRef() {
        return colorRef;
    }

    @Override
    public String toString() {
        // Style and hatch are printed by their enum names through EnumHelper rather than as raw
        // numbers.
        return StringUtil.format("[BrushStyle: {0}, ColorRef: {1}, BrushHatch: {2}]", EnumHelper.getName(com
                .aspose.slides.internal.emfenums.BrushStyle.class, style), colorRef,
                EnumHelper.getName(com.aspose.slides.internal.hatching.EmfHatchStyle.class, hatch));
    }
}
