/*
 * Base class for exported PDF fonts. It holds the requested style bits, the FontEntry metrics, the
 * type code and the subset flag, and scale turns font-unit metrics into the 1000-per-em units the
 * PDF values use. create maps type codes 0 to 2 to Type0Font and 3 to TrueTypeFont. The base font
 * name is built once and cached: an optional subset tag, then the PostScript name or escaped
 * family name, then a style suffix.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public abstract class PdfFont extends PdfObject {
    private String fullName;

    private int styleBits;

    protected FontEntry fontInfo;

    private int fontType;
    protected boolean subset;


    protected PdfFont(PdfExportContext context, int __styleBits, FontEntry __fontInfo, int __fontType) {
        super(context);
        styleBits = __styleBits;
        fontInfo = __fontInfo;
        fontType = __fontType;
    }

    public static PdfFont create(PdfExportContext context, int __styleBits, FontEntry __fontInfo, int __fontType, int __flags) {
        switch (__fontType) {
            case 0:
            case 1:
            case 2:
                return new Type0Font(context, __styleBits, __fontInfo, __fontType, __flags);
            case 3:
                return new TrueTypeFont(context, __styleBits, __fontInfo, __fontType);
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }
    }

    public final int getCapHeight() {
        return scale(fontInfo.getCapHeight());
    }

    // Italic (64), Nonsymbolic (32) and ForceBold (262144) descriptor flags
    public final int getFlags() {
        // Style flag bit 2 gives Italic and bit 1 gives ForceBold, while Nonsymbolic is always
        // set. For example, style flags 3 give 64 | 32 | 262144 = 262240.
        return (((fontInfo.getStyleFlags() & 2) != 0) ? 64 : 0) | 0x20 |
                (((fontInfo.getStyleFlags() & 1) != 0) ? 262144 : 0);
    }

    public final GeometryMath getFontBBox() {
        // The third and fourth values are the width (right minus left) and the height (top minus
        // bottom), not the right and top edges.
        return new GeometryMath(
                scale(fontInfo.getBBoxLeft()),
                scale(fontInfo.getBBoxBottom()),
                scale(fontInfo.getBBoxRight() - fontInfo.getBBoxLeft()),
                scale(fontInfo.getBBoxTop() - fontInfo.getBBoxBottom())
        );
    }

    public final float getItalicAngle() {
        return fontInfo.getItalicAngle();
    }

    /**
     * Scales font units to 1000 per em with half-even rounding. For example, 1434 units at 2048
     * units per em is 700.195, which gives 700. The division is done in float, so a units-per-em
     * of 0 gives infinity or NaN.
     */
    protected final int scale(int value) {
        return TypeHelper.toFixed(MathUtil.roundHalfEven(value * (float) 1000 / fontInfo.getUnitsPerEm()), 14);
    }

    public void embed(ByteSource stream) {
    }

    public final void setSubset(boolean value) {
        subset = value;
    }


    public abstract byte[] getFontData();

    /**
     * The six capital letters before "+" in a subset font's name (ISO 32000-1, 9.6.4), from the
     * object number.
     */
    protected String getSubsetTag() {
        // Writes the object number in base 26, filling from the last letter backwards. Object 27
        // gives AAAABB, and only the six lowest base-26 digits are kept.
        char[] tag = new char[6];
        for (int i = 5, n = getObjectNumber(); i >= 0; i--, n /= 26) {
            tag[i] = (char) ('A' + n % 26);
        }
        return new String(tag);
    }

    public final int getFontType() {
        return fontType;
    }

    public final boolean isSubset() {
        return subset;
    }

    public final boolean isBold() {
        // True only when bold is requested and the font entry is not itself flagged bold, so the
        // ,Bold suffix marks a style the font data lacks.
        return (styleBits & 1) != 0 && (fontInfo.getStyleFlags() & 1) == 0;
    }

    @Override
    public int getTypeCode() {
        return 1;
    }

    public final boolean isItalic() {
        return (styleBits & 2) != 0 && (fontInfo.getStyleFlags() & 2) == 0;
    }

    public final String getBaseFontName() {
        // The name is cached on first use, so the subset flag and the object number must be
        // settled before it is first read.
        if (fullName == null) {
            fullName = buildFontName();
        }
        return fullName;
    }

    public final int getDescent() {
        // The scaled descent is negated. A stored 400 at 2048 units per em scales to 195 and is
        // returned as -195.
        return -scale(fontInfo.getDescent());
    }

    protected final String getEscapedName() {
        String name = fontInfo.getPostScriptName();
        return name == null ? StringUtil.replace(fontInfo.getFamilyName(), " ", "#20") : name;
    }

    protected String buildFontName() {
        TextBuilder sb = new TextBuilder();
        if (isSubset()) {
            sb.append(getSubsetTag());
            sb.append("+");
        }
        sb.append(getEscapedName());
        if (isBold() && isItalic())
            sb.append(",BoldItalic");
        else if (isBold())
            sb.append(",Bold");
        else if (isItalic())
            sb.append(",Italic");
        // For example, subset tag AAAABB, name MyFont and added bold give AAAABB+MyFont,Bold. Any
        // spaces left are then removed.
        return sb.replace(" ", StringUtil.EMPTY).toString();
    }

    public final int getAscent() {
        return scale(fontInfo.getAscent());
    }


}
