/*
 * Reads and writes an element whose only data is the "lim" attribute, held as a float. On reading,
 * the value is accepted either as a percentage string ending in "%" or as a whole number in
 * thousandths. On writing, the writer's transitional flag decides which of those two forms is
 * produced. NaN marks the value as absent, and child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LimitElement extends ElementBase {
    public LimitElement() {
        init();
    }

    public LimitElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        // Only an attribute named exactly "xmlns" is passed over here. Every other attribute is
        // tried by local name, then by the name resolveName returns.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean handled = true;
            switch (limitKey.indexOf(reader.getLocalName())) {
                case 0:
                    // A trailing "%" selects the percentage form: "50%" gives 50.0. Otherwise the
                    // value is read as thousandths: "50000" gives 50000 / 1000 = 50.0.
                    limit = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseLong(reader.getValue()) / 1000F;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (limitKey.indexOf(resolveName(reader))) {
                    case 0:
                        limit = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) NameValidator.parseDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : NameValidator.parseLong(reader.getValue()) / 1000F;
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves back from the last attribute to the element itself, so isEmptyElement and the
        // content loop see the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // NaN marks the limit as absent. writeContent tests for it and leaves "lim" out.
        limit = Float.NaN;
    }

    private static final NameIndex limitKey
            = new NameIndex(
            "lim");

    public final float getLimit() {
        return limit;
    }

    public final void setLimit(float value) {
        limit = value;
    }

    private float limit;

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;


        boolean skipped = false;
        // After skip() the reader is already on the following node, so skipped lets the next pass
        // use it instead of reading again, unless atEndElement reports true.
        while ((skipped && !reader.atEndElement()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(
                    reader.getName(), endName))
                break;
            switch (reader.getNodeType()) {
                case 1: /* Element */

                    limitKey.indexOf(reader.getName());
                    {
                        reader.skip();
                        skipped = true;
                    }
                    break;

            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // For a limit of 50.0, transitional output is "50%". Otherwise it is 50.0 * 1000 rounded
        // half-even, giving "50000", so both forms read back to 50.0.
        if (!SingleExtensions.isNaN(limit))
            writer.writeUriAttribute("lim", writer.transitional
                    ? StringExtensions.append(NameValidator.formatFloat(limit), "%")
                    : NameValidator.formatInt(TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(limit * 1000F)), 14)));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
