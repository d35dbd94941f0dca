/*
 * Models an autofit element that carries two percentages, a font scale and a line-spacing
 * reduction, read from XML attributes and written back out. Parsing reads both attributes first.
 * Each one may be a '%'-suffixed percentage or an integer in thousandths of a percent. Parsing
 * then skips every child element. Writing emits only the attributes that differ from the defaults
 * set in resetFields, and picks the percent or thousandths form from the writer's transitional
 * flag. The setters and getters work on the same two fields, in percent units.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NormAutofit extends ElementBase {

    /**
     * Font scale in percent, for example 62.5 for a 62.5% scale. resetFields sets it to 100, which
     * writeContent treats as "omit the attribute".
     */
    private float fontScale;

    /**
     * Line-spacing reduction in percent. resetFields sets it to 0, which writeContent omits.
     */
    private float lnSpcReduction;

    // A trailing '%' marks a plain percentage; otherwise the value is in thousandths of a percent.
    private void readAttributes(XmlReader xmlReader) {
        // Attributes are matched by local name first, then through resolveName when the local name
        // is not one of the two known names. Attributes that match neither are ignored.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean isHandled = false;
            switch (NormAutofit.attributeNames.indexOf(xmlReader.getAttributeLocalName())) {
                case 0:
                    // Example: "62.5%" has its sign stripped and parses to 62.5, while "62500"
                    // parses as an integer and is divided by 1000 to give 62.5. The value must be
                    // non-empty, since its last character is read.
                    fontScale = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                            ?
                            (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                            : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                    isHandled = true;
                    break;

                case 1:
                    lnSpcReduction = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                            ?
                            (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                            : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                    isHandled = true;
                    break;
            }
            if (!isHandled) {
                // Second pass using the name from resolveName, so an attribute recognised only
                // under that name still sets the same field.
                switch (NormAutofit.attributeNames.indexOf(resolveName(xmlReader))) {
                    case 0:
                        fontScale = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                                ?
                                (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                                : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                        break;

                    case 1:
                        lnSpcReduction = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                                ?
                                (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                                : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                        break;
                }
            }
        }
        // Returns the reader from the attribute list to the element, so the isEmptyElement check
        // and the child loop in parseContent see the element node.
        xmlReader.moveToElement();
    }

    private static final NameIndex attributeNames = new NameIndex(
                        "fontScale", "lnSpcReduction");
    @Override
    protected void resetFields() {
        fontScale = 100f;
        lnSpcReduction = 0f;
    }

    public final void setFontScale(float value) {
        fontScale = value;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Captures the element name before reading attributes, so the loop can stop at the
        // matching end tag.
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Every child element is skipped. After skipElement, the flag makes the next iteration
        // reuse the node the reader is on instead of calling read(), unless isSkipped() reports
        // true.
        for (boolean flag = false; ((flag && !xmlReader.isSkipped()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name));) {
            flag = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    switch (attributeNames.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skipElement();
                            flag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Example: fontScale 62.5 writes "62.5%" when transitional, and otherwise writes
        // roundHalfEven(62500) as "62500". A value of exactly 100 writes nothing.
        if (fontScale != 100f) {
            writer.writeUriAttribute("fontScale", writer.transitional
                    ? StringUtil.concat(NameValidator.formatSingle(fontScale), "%")
                    : NameValidator.formatDouble(TypeHelper.changeType(Double.valueOf(MathUtil.roundHalfEven(fontScale * 1000f)), 14)));
        }
        // Same rule as fontScale: 20 writes "20%" or "20000", and 0 is omitted.
        if (lnSpcReduction != 0f) {
            writer.writeUriAttribute("lnSpcReduction", writer.transitional
                    ? StringUtil.concat(NameValidator.formatSingle(lnSpcReduction), "%")
                    : NameValidator.formatDouble(TypeHelper.changeType(Double.valueOf(MathUtil.roundHalfEven(lnSpcReduction * 1000f)), 14)));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public NormAutofit() {
        init();
    }

    public NormAutofit(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    public final void setLnSpcReduction(float value) {
        lnSpcReduction = value;
    }

    public final float getFontScale() {
        return fontScale;
    }

    public final float getLnSpcReduction() {
        return lnSpcReduction;
    }

}
