/*
 * Holds a single percentage taken from a "val" attribute. It parses either "N%" or an integer in
 * thousandths of a percent, and is always written back in the form the writer's transitional flag
 * selects. Child elements are skipped during parsing. The value defaults to NaN through
 * resetFields until it is parsed or set.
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

public class TextSpacingPercent extends ElementBase {

    /**
     * Percent units: "150%" and "150000" both parse to 150.
     */
    private float value;

    // A trailing '%' marks a plain percentage; otherwise the value is in thousandths of a percent.
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean isHandled = false;
            // Matches by local name first, then uses resolveName as a fallback; other attributes
            // are ignored.
            switch (TextSpacingPercent.valueName.indexOf(xmlReader.getAttributeLocalName())) {
                case 0:
                    // The value must be non-empty, because its last character is checked for '%'.
                    value = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                            ?
                            (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                            : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                    isHandled = true;
                    break;
            }
            if (!isHandled) {
                switch (TextSpacingPercent.valueName.indexOf(resolveName(xmlReader))) {
                    case 0:
                        value = xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                                ?
                                (float) NameValidator.toDouble(StringUtil.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))
                                : NameValidator.toInt32(xmlReader.getAttributeValue()) / 1000f;
                        break;
                }
            }
        }
        // Moves back from the attributes to the element, so the checks in parseContent apply to
        // the element node.
        xmlReader.moveToElement();
    }

    private static final NameIndex valueName = new NameIndex("val");
    @Override
    protected void resetFields() {
        // NaN marks "no value"; writeContent writes val whatever this value is.
        value = Float.NaN;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Child elements are skipped. The flag then reuses the reader's current node instead of
        // calling read(), unless isSkipped() is true.
        for (boolean flag = false; ((flag && !xmlReader.isSkipped()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name));) {
            flag = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    switch (valueName.indexOf(xmlReader.getName())) {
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
        // Example: 90 writes "90%" when transitional, and otherwise writes roundHalfEven(90000) as
        // "90000". A value of 12.3456 gives roundHalfEven(12345.6) = 12346 in the thousandths
        // form.
        writer.writeUriAttribute("val", writer.transitional
                ? StringUtil.concat(NameValidator.formatSingle(value), "%")
                : NameValidator.formatDouble(TypeHelper.changeType(Double.valueOf(MathUtil.roundHalfEven(value * 1000f)), 14)));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public TextSpacingPercent() {
        init();
    }

    public TextSpacingPercent(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    public final float getValue() {
        return value;
    }

}
