/*
 * Reads and writes a two-dimensional transform element whose data sits entirely in six attributes:
 * two translations, two scales, a flip and an alignment. resetFields marks each value unset with
 * NaN or -1, readAttributes overwrites the ones present, and writeContent emits only those still
 * set, so an attribute absent on input stays absent on output. Translations are divided by 12700
 * on read and multiplied back on write. Scales are stored in percent whichever form was read, and
 * are written in the form chosen by the writer's transitional flag. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Transform2DElementData extends ElementBase {
    /**
     * Positions 0 to 5 must match the case numbers in both switches of readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex transformNames = new com.aspose.slides.internal.util.NameIndex("tx", "ty", "sx", "sy", "flip", "algn");
    /**
     * Held as the attribute value divided by 12700, so tx="25400" is stored as 2.0.
     */
    private double translateX;
    /**
     * Held in percent: sx="50%" and sx="50000" both store 50.
     */
    private float scaleX;
    private double translateY;
    private float scaleY;
    /**
     * Holds the value AxisFlagConverter.fromName returns; -1 leaves flip out of the output.
     */
    private int flip;
    private byte alignment;
    public Transform2DElementData() {
        init();
    }
    public Transform2DElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Each attribute is matched first by its local name, and namespace declarations are passed
        // over. When two attributes map to the same name, the last value read wins.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean isProcessed;
            // Scale values are either percentages ("50%") or thousandths of a percent
            switch (transformNames.indexOf(reader.getLocalName())) 
            {
                case 0:
                    translateX = com.aspose.slides.ms.System.Xml.NameValidator.parseNumber(reader.getValue()) / 12700.0;
                    isProcessed = true;
                    break;
                case 1:
                    translateY = com.aspose.slides.ms.System.Xml.NameValidator.parseNumber(reader.getValue()) / 12700.0;
                    isProcessed = true;
                    break;
                case 2:
                    // A trailing % means the number is taken as a percent directly; otherwise it
                    // is divided by 1000, so 50% and 50000 both give 50. An empty value throws
                    // from charAt, because the last character is read before any parsing.
                    scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.parseFloatNumber(reader.getValue()) / 1000f;
                    isProcessed = true;
                    break;
                case 3:
                    scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.parseFloatNumber(reader.getValue()) / 1000f;
                    isProcessed = true;
                    break;
                case 4:
                    flip = AxisFlagConverter.fromName(reader.getValue());
                    isProcessed = true;
                    break;
                case 5:
                    alignment = AlignmentConverter2.parse(reader.getValue());
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            // Only names the local-name lookup missed reach this retry, which repeats the same
            // conversions against the name resolveName returns; a name unknown to both lookups is
            // ignored.
            if (!isProcessed) {
                // Retry with the resolved attribute name
                switch (transformNames.indexOf(resolveName(reader))) 
                {
                    case 0:
                        translateX = com.aspose.slides.ms.System.Xml.NameValidator.parseNumber(reader.getValue()) / 12700.0;
                        break;
                    case 1:
                        translateY = com.aspose.slides.ms.System.Xml.NameValidator.parseNumber(reader.getValue()) / 12700.0;
                        break;
                    case 2:
                        scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.parseFloatNumber(reader.getValue()) / 1000f;
                        break;
                    case 3:
                        scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.parseFloatNumber(reader.getValue()) / 1000f;
                        break;
                    case 4:
                        flip = AxisFlagConverter.fromName(reader.getValue());
                        break;
                    case 5:
                        alignment = AlignmentConverter2.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that the
        // isEmptyElement check and the child loop in parseContent start from the element.
        reader.moveToElement();
    }
    public final float getScaleY() {
        return scaleY;
    }
    public final int getFlip() {
        return flip;
    }
    public final byte getAlignment() {
        return alignment;
    }
    @Override
    protected void resetFields() {
        // Setting a field back to one of these markers through its setter drops that attribute
        // from the next write.
        translateX = Double.NaN;
        translateY = Double.NaN;
        scaleX = Float.NaN;
        scaleY = Float.NaN;
        // alignment is a byte, so -1 here is the same value writeContent compares against.
        flip = -1;
        alignment = -1;
    }
    /**
     * Pass -1 to leave algn out of the output.
     */
    public final void setAlignment(byte value) {
        alignment = value;
    }
    public final void setTranslateX(double value) {
        translateX = value;
    }
    public final void setScaleX(float value) {
        scaleX = value;
    }
    /**
     * Pass -1 to leave flip out of the output.
     */
    public final void setFlip(int value) {
        flip = value;
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean wasSkipped = false;
        while (true) {
            if ((wasSkipped && !reader.atEndOfElement() || reader.hasMoreNodes())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equalsString(reader.getName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    wasSkipped = false;
                    continue;
                }
                // The switch has only a default branch, so every child element is skipped and no
                // content is kept.
                switch (transformNames.indexOf(reader.getName())) {
                    default:
                        reader.skipNode();
                        wasSkipped = true;
                        break;
                }
                continue;
            }
            break;
        }
    }
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);
        if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(translateX)) {
            // Multiplies back by 12700 and rounds half to even, so a stored 2.0 writes tx="25400"
            // and a value of 1.5 set in code writes 19050.
            writer.writeUriAttribute("tx", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatRounded(com.aspose.slides.ms.System.MathUtil.roundHalfEven(translateX * 12700.0), 14)));
        }
        if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(translateY)) {
            writer.writeUriAttribute("ty", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatRounded(com.aspose.slides.ms.System.MathUtil.roundHalfEven(translateY * 12700.0), 14)));
        }
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(scaleX)) {
            // With writer.transitional set, the scale is written as a percent string with a %
            // suffix. Otherwise it is multiplied by 1000 and rounded, so a stored 50 writes 50000.
            writer.writeUriAttribute("sx", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatSingle(scaleX), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatInt(com.aspose.slides.internal.runtime.TypeHelper.formatRoundedBoxed(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(scaleX * 1000f)), 14)));
        }
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(scaleY)) {
            writer.writeUriAttribute("sy", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatSingle(scaleY), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatInt(com.aspose.slides.internal.runtime.TypeHelper.formatRoundedBoxed(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(scaleY * 1000f)), 14)));
        }
        if (flip != -1) {
            // flip and alignment go back through the converters matching those used on read,
            // AxisFlagConverter.toName and AlignmentConverter2.format.
            writer.writeUriAttribute("flip", AxisFlagConverter.toName(flip));
        }
        if (alignment != -1) {
            writer.writeUriAttribute("algn", AlignmentConverter2.format(alignment));
        }
        writer.writeEndElement();
    }
    @Override
    protected void onConstructed() {
    }
    @Override
    protected void initDelegates() {
    }
    public final void setTranslateY(double value) {
        translateY = value;
    }
    public final void setScaleY(float value) {
        scaleY = value;
    }
    public final double getTranslateX() {
        return translateX;
    }
    public final double getTranslateY() {
        return translateY;
    }
    public final float getScaleX() {
        return scaleX;
    }

}
