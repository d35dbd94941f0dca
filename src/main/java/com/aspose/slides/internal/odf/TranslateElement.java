/*
 * Holds an x and y translation as floats, read from and written to the tx and ty attributes of one
 * element. parseContent reads the attributes through readTranslation and then skips any child
 * elements up to the matching end tag. writeContent writes the start tag, each non-zero value and
 * the end tag. Values are stored as plain numbers: transitional output adds a percent sign, and
 * other output writes rounded thousandths.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TranslateElement extends ElementBase {
    private float x;
    private float y;

    public TranslateElement() {
        init();
    }

    public TranslateElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * The position in this array is the case number in readTranslation: tx is 0 and ty is 1.
     */
    private static final NameIndex translateKeys = new NameIndex(new String[]{"tx", "ty"});

    private void readTranslation(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // Namespace declarations are attributes as well, and they are passed over before
            // lookup.
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }

            switch (translateKeys.indexOf(xr.getLocalName())) {
                case 0:
                    // A trailing '%' marks a percent, taken as is. Any other number is in
                    // thousandths, so "2500" becomes 2.5. The value must be non-empty, since
                    // charAt(length - 1) throws on an empty string.
                    x = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;

                case 1:
                    y = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;
            }

            // Reached only when the local name is neither tx nor ty. The name from resolveName is
            // matched and parsed the same way, and any other name is ignored.
            switch (translateKeys.indexOf(resolveName(xr))) {
                case 0:
                    x = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

                case 1:
                    y = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

            }
        }
        // Returns the reader from the attributes to the element node, where the isEmptyElement
        // check in parseContent expects it.
        xr.moveToElement();
    }

    @Override
    protected void resetFields() {
        x = 0;
        y = 0;
    }

    @Override
    protected void parseContent(XmlReader xr) {
        // Taken before the attributes are read. The loop below stops at an end tag with this name.
        String selfName = xr.getName();
        readTranslation(xr);
        // A self-closing element has no end tag to look for, so reading further would run into the
        // next content.
        if (xr.isEmptyElement()) {
            return;
        }
        // Child elements carry no data here and are skipped up to this element's end tag (node type 15).
        outer:
        while (true) {
            // Only the first pass and each restart through continue outer call read. After skip,
            // the next pass checks only for end of file, because skip has already advanced the
            // reader.
            for (boolean initial = true; (!initial && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xr.getName(), selfName)); initial = false) {
                if (xr.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                translateKeys.indexOf(xr.getName());
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String name, OoxmlRelationshipWriter writer, String prefix) {
        // No namespace URI is passed here, so the prefix alone decides how the name is qualified.
        writer.writeStartElement(name, prefix, null);
        // A zero offset writes no attribute, and resetFields also sets zero. Transitional mode
        // writes 2.5 as "2.5%". Otherwise 2.5 times 1000 is rounded and written as "2500", which
        // readTranslation divides back to 2.5.
        if (x != 0) {
            writer.writeUriAttribute("tx", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(x), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(x * 1000f)), 14)));

        }
        if (y != 0) {
            writer.writeUriAttribute("ty", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(y), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(y * 1000f)), 14)));

        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

}
