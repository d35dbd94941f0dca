/*
 * Holds the attributes of an outer shadow effect element: it parses them from an XmlReader into
 * scaled numeric fields and writes them back as attributes of a single element. Parsing goes
 * through parseContent, which calls readAttributes and then skips every child element. Writing
 * goes through writeContent, which emits only attributes whose field differs from the value set in
 * resetFields. Lengths are divided by 12700 on read and multiplied back on write, angles use
 * 60000, and percent-like attributes accept either a trailing % form or an integer in thousandths.
 * The getters and setters work on the converted values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Keeps no child elements, so all of its state is the attribute fields below.
 */
public class OuterShadowEffect2 extends ElementBase {
    public OuterShadowEffect2() {
        super.init();
    }

    /**
     * The reader is handed to the base parseElement; parseContent below expects it to be on this
     * element's start tag.
     */
    public OuterShadowEffect2(XmlReader reader) {
        super.parseElement(reader);
    }

    /**
     * The position of each name here is the case label used in both switches of readAttributes and
     * the write order has no tie to it, so reordering this list changes which field an attribute
     * lands in.
     */
    private static final NameIndex attrNames = new NameIndex(
        "blurRad", "stA", "stPos", "endA", "endPos", "dist", "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");

    /**
     * Stored as the attribute value divided by 12700, so blurRad="63500" gives 5.0; writeContent
     * multiplies back by the same factor.
     */
    private double blurRad;

    /**
     * Percent-like fields hold the number before a trailing %, or the integer attribute divided by
     * 1000, so "50%" and "50000" both give 50.
     */
    private float startAlpha;
    private float startPos;
    private float endAlpha;
    private float endPos;

    /**
     * Same scale as blurRad: dist="38100" gives 3.0.
     */
    private double dist;
    /**
     * Angle fields hold the attribute divided by 60000, so dir="2700000" gives 45.0.
     */
    private float dir;
    private float fadeDir;
    private float scaleX;
    private float scaleY;
    private float skewX;
    private float skewY;
    /**
     * Parsed once from "b"; resetFields uses it as the starting value and writeContent omits algn
     * whenever the field still equals it.
     */
    public static final byte defaultAlign = AlignmentConverter2.parse("b");
    private byte align;
    private boolean rotWithShape;

    /**
     * Visits every attribute of the current element and assigns the matching field; unknown names
     * are ignored, and the reader is put back on the element at the end.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not effect attributes and are skipped before any name
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue; // skip "xmlns:*" attributes
            }

            // Stays true only when the local name matched a case; otherwise a second lookup on the
            // resolved name follows.
            boolean processed = true;
            switch (attrNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Example: "12700" parses to 12700.0 and becomes 1.0.
                    this.blurRad = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                    break;
                }
                case 1: {
                    // The value must be non-empty because its last character is read; "25%" goes
                    // through the substring "25" to 25.0, while "25000" is divided by 1000 to
                    // 25.0.
                    this.startAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 2: {
                    this.startPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 3: {
                    this.endAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 4: {
                    this.endPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 5: {
                    this.dist = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                    break;
                }
                case 6: {
                    // An int divided by a float gives float division, so "5400000" yields 90.0
                    // with no truncation.
                    this.dir = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                    break;
                }
                case 7: {
                    this.fadeDir = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                    break;
                }
                case 8: {
                    this.scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 9: {
                    this.scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                        : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                    break;
                }
                case 10: {
                    this.skewX = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                    break;
                }
                case 11: {
                    this.skewY = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                    break;
                }
                case 12: {
                    // The raw attribute text is converted to the byte code that writeContent turns
                    // back into text with AlignmentConverter2.format.
                    this.align = AlignmentConverter2.parse(reader.getValue());
                    break;
                }
                case 13: {
                    // Sets the flag from the attribute's boolean text.
                    this.rotWithShape = NameValidator.parseBooleanValue(reader.getValue());
                    break;
                }
                default: {
                    processed = false;
                }
            }
            // The second lookup uses the name returned by resolveName with the same case layout; a
            // name that still matches nothing leaves every field unchanged.
            if (!processed) {
                switch (attrNames.indexOf(resolveName(reader))) {
                    case 0: {
                        this.blurRad = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                        break;
                    }
                    case 1: {
                        this.startAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 2: {
                        this.startPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 3: {
                        this.endAlpha = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 4: {
                        this.endPos = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 5: {
                        this.dist = NameValidator.parseDoubleValue(reader.getValue()) / 12700.0;
                        break;
                    }
                    case 6: {
                        this.dir = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                        break;
                    }
                    case 7: {
                        this.fadeDir = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                        break;
                    }
                    case 8: {
                        this.scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 9: {
                        this.scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDoubleValue(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseFloatValue(reader.getValue()) / 1000.0f;
                        break;
                    }
                    case 10: {
                        this.skewX = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                        break;
                    }
                    case 11: {
                        this.skewY = NameValidator.parseIntValue(reader.getValue()) / 60000.0f;
                        break;
                    }
                    case 12: {
                        this.align = AlignmentConverter2.parse(reader.getValue());
                        break;
                    }
                    case 13: {
                        this.rotWithShape = NameValidator.parseBooleanValue(reader.getValue());
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so parseContent can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    /**
     * The defaults here are the same values writeContent compares against, so a field left at its
     * default produces no attribute on output.
     */
    @Override
    protected void resetFields() {
        this.blurRad = 0.0;
        // Start opacity defaults to 100 and end opacity to 0, with positions 0 and 100.
        this.startAlpha = 100f;
        this.startPos = 0f;
        this.endAlpha = 0f;
        this.endPos = 100f;
        this.dist = 0.0f;
        this.dir = 0f;
        // Unlike dir and the skews, fadeDir starts at 90 rather than 0.
        this.fadeDir = 90f;
        this.scaleX = 100f;
        this.scaleY = 100f;
        this.skewX = 0f;
        this.skewY = 0f;
        // rotWithShape starts true, matching writeContent, which writes the attribute only when it
        // is false.
        this.align = OuterShadowEffect2.defaultAlign;
        this.rotWithShape = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The start tag name is taken before readAttributes moves the reader, and it marks where
        // the child loop stops.
        String startTagName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read() is needed then
        boolean readContent = false;
        while ((readContent && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.matchesName(reader.getName(), startTagName))) {
            // Child elements carry nothing this class keeps, so each one is consumed whole by
            // skip().
            if (reader.getNodeType() == XmlNodeKind.Element) {
                attrNames.indexOf(reader.getName());
                reader.skip();
                readContent = true;
            } else {
                readContent = false;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag) {
        // Attributes below go on this start tag, so they must all be written before
        // writeEndElement.
        writer.writeStartElement(prefix, tag, null);
        {
            // blurRad 5.0 becomes 5.0 * 12700 = 63500, rounded half-to-even before formatting as a
            // long.
            if (this.blurRad != 0) {
                writer.writeUriAttribute(
                    "blurRad",
                    NameValidator.formatLongValue(TypeHelper.padLong(MathUtil.roundHalfEven(this.blurRad * 12700.0), 14))
                );
            }

            if (this.startAlpha != 100f) {
                // In transitional mode the percent value is written as a formatted float followed
                // by "%"; otherwise it is written in thousandths, so 50 becomes 50000.
                writer.writeUriAttribute(
                    "stA",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.startAlpha), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.startAlpha * 1000.0f), 14))
                );
            }

            if (this.startPos != 0) {
                writer.writeUriAttribute(
                    "stPos",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.startPos), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.startPos * 1000.0f), 14))
                );
            }

            // endAlpha is written only when it is not 0, its resetFields default.
            if (this.endAlpha != 0) {
                writer.writeUriAttribute(
                    "endA",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.endAlpha), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.endAlpha * 1000.0f), 14))
                );
            }

            if (this.endPos != 100f) {
                writer.writeUriAttribute(
                    "endPos",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.endPos), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.endPos * 1000.0f), 14))
                );
            }

            // dist 3.0 becomes 38100 after rounding 3.0 * 12700.
            if (this.dist != 0.0) {
                writer.writeUriAttribute(
                    "dist",
                    NameValidator.formatLongValue(TypeHelper.padLong(MathUtil.roundHalfEven(this.dist * 12700.0), 14))
                );
            }

            // Angles go back to integer 60000ths: 45.0 becomes 2700000.
            if (this.dir != 0) {
                writer.writeUriAttribute(
                    "dir",
                    NameValidator.formatIntValue(TypeHelper.pad(MathUtil.roundHalfEven(this.dir * 60000.0f), 14))
                );
            }

            if (this.fadeDir != 90f) {
                writer.writeUriAttribute(
                    "fadeDir",
                    NameValidator.formatIntValue(TypeHelper.pad(MathUtil.roundHalfEven(this.fadeDir * 60000.0f), 14))
                );
            }

            // Scales use the same percent-or-thousandths choice as the alpha and position fields.
            if (this.scaleX != 100f) {
                writer.writeUriAttribute(
                    "sx",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.scaleX), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.scaleX * 1000.0f), 14))
                );
            }

            if (this.scaleY != 100f) {
                writer.writeUriAttribute(
                    "sy",
                    writer.transitional ? StringUtil.concat(NameValidator.formatFloatValue(this.scaleY), "%") : NameValidator.formatIntValue(TypeHelper.pad((Object)MathUtil.roundHalfEven(this.scaleY * 1000.0f), 14))
                );
            }

            if (this.skewX != 0) {
                writer.writeUriAttribute(
                    "kx",
                    NameValidator.formatIntValue(TypeHelper.pad(MathUtil.roundHalfEven(this.skewX * 60000.0f), 14))
                );
            }

            if (this.skewY != 0) {
                writer.writeUriAttribute(
                    "ky",
                    NameValidator.formatIntValue(TypeHelper.pad(MathUtil.roundHalfEven(this.skewY * 60000.0f), 14))
                );
            }

            // algn is omitted while the field still equals defaultAlign.
            if (this.align != OuterShadowEffect2.defaultAlign) {
                writer.writeUriAttribute("algn", AlignmentConverter2.format(this.align));
            }

            // Only a false value is written, so this attribute always comes out as "0".
            if (!this.rotWithShape) {
                writer.writeUriAttribute("rotWithShape", this.rotWithShape ? "1" : "0");
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        ;
    }

    /**
     * Getters and setters take and return the converted units (divided lengths, degrees,
     * percents), not raw attribute integers.
     */
    public final double getBlurRad() {
        return this.blurRad;
    }

    public final void setBlurRad(double value) {
        this.blurRad = value;
    }

    public final float getStartAlpha() {
        return this.startAlpha;
    }

    public final void setStartAlpha(float value) {
        this.startAlpha = value;
    }

    public final float getStartPos() {
        return this.startPos;
    }

    public final void setStartPos(float value) {
        this.startPos = value;
    }

    public final float getEndAlpha() {
        return this.endAlpha;
    }

    public final void setEndAlpha(float value) {
        this.endAlpha = value;
    }

    public final float getEndPos() {
        return this.endPos;
    }

    public final void setEndPos(float value) {
        this.endPos = value;
    }

    public final double getDist() {
        return this.dist;
    }

    public final void setDist(double value) {
        this.dist = value;
    }

    public final float getDir() {
        return this.dir;
    }

    public final float getFadeDir() {
        return this.fadeDir;
    }

    public final void setFadeDir(float value) {
        this.fadeDir = value;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float value) {
        this.scaleY = value;
    }

    public final float getSkewX() {
        return this.skewX;
    }

    public final void setSkewX(float value) {
        this.skewX = value;
    }

    public final float getSkewY() {
        return this.skewY;
    }

    public final void setSkewY(float value) {
        this.skewY = value;
    }

    public final byte getAlign() {
        return this.align;
    }

    public final void setAlign(byte value) {
        this.align = value;
    }

    public final boolean isRotWithShape() {
        return this.rotWithShape;
    }

    public final void setRotWithShape(boolean value) {
        this.rotWithShape = value;
    }

    @Override
    protected void initDelegates() {
        ;
    }

    public final void setDir(float value) {
        this.dir = value;
    }

    /**
     * Delegate type whose create returns a new instance of this element.
     */
    public static abstract class Factory extends Delegate {
        public abstract OuterShadowEffect2 create();
    }
    public static abstract class Callback extends Delegate {
    }
}
