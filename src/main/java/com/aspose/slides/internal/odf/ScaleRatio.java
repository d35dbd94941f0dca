/*
 * Stores two float ratios, the numerator from the "d" attribute and the denominator from "sp", and
 * converts them between two text forms. Reading accepts either a percent string such as "50%" or
 * an integer in thousandths such as "50000", both giving 50.0. Writing picks the form from the
 * writer: transitional output writes the percent string, otherwise the value times 1000 rounded
 * half-even. Child elements carry no data and are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScaleRatio extends ElementBase {
    /**
     * Index 0 is "d" and fills the numerator; index 1 is "sp" and fills the denominator.
     */
    private static final NameIndex attributeNames = new NameIndex("d", "sp");
    private float numerator;
    private float denominator;

    public ScaleRatio() {
        init();
    }

    public ScaleRatio(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getPrefix())) {
                continue;
            }

            boolean unkownAttrFound = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // A value ending in '%' is parsed as a decimal with the sign dropped, so
                    // "12.5%" gives 12.5; any other value is an integer divided by 1000, so
                    // "12500" gives 12.5. An empty value fails at charAt(-1) before any parsing.
                    numerator = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) (NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)))
                            : (NameValidator.toInt32(reader.getValue()) / 1000F);
                    unkownAttrFound = false;
                    break;
                case 1:
                    denominator = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) (NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)))
                            : (NameValidator.toInt32(reader.getValue()) / 1000F);
                    unkownAttrFound = false;
                    break;
            }

            // The fallback applies the same two-form parsing to the resolved name.
            if (unkownAttrFound) {
                // retry the lookup with the resolved attribute name
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        numerator = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                ? (float) (NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)))
                                : (NameValidator.toInt32(reader.getValue()) / 1000F);
                        break;
                    case 1:
                        denominator = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                ? (float) (NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)))
                                : (NameValidator.toInt32(reader.getValue()) / 1000F);
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Both values begin as NaN here, and readAttributes only overwrites those whose attribute
        // is present.
        numerator = Float.NaN;
        denominator = Float.NaN;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader y) {
        boolean unkownContextFound = false;
        String name = y.getLocalName();
        this.readAttributes(y);

        if (y.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !y.isEof()) || y.read()) {
            if (y.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(y.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (y.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // No child name is handled, so every child element is skipped.
            switch (attributeNames.indexOf(y.getLocalName())) {
                default:
                    y.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);
        // In the integer form a numerator of 12.5 becomes 12500 and is written as that whole
        // number; transitional writers get formatFloat's text for 12.5 followed by '%'.
        writer.writeUriAttribute(
                "d",
                (writer.transitional
                        ? StringUtil.concat(NameValidator.formatFloat(this.numerator), "%")
                        : NameValidator.formatNumber(
                        TypeHelper.convert(MathUtil.roundHalfEven(this.numerator * 1000.0F), 14))));
        // The denominator uses the same two forms, so reading either form back gives the stored
        // value, up to the rounding to whole thousandths in the integer form.
        writer.writeUriAttribute(
                "sp",
                (writer.transitional
                        ? StringUtil.concat(NameValidator.formatFloat(this.denominator), "%")
                        : NameValidator.formatNumber(
                        TypeHelper.convert(MathUtil.roundHalfEven(this.denominator * 1000.0F), 14))));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final float getNumerator() {
        return numerator;
    }

    public final void setNumerator(float numerator) {
        this.numerator = numerator;
    }

    public final float getDenominator() {
        return denominator;
    }

    /**
     * No range check is made; any float, NaN included, is stored.
     */
    public final void setDenominator(float denominator) {
        this.denominator = denominator;
    }

    public static abstract class AppendScaleRatioDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class CreateScaleRatioDelegate extends Delegate {
        public abstract ScaleRatio create();
    }

}
