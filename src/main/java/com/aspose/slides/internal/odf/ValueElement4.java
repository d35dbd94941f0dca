/*
 * Carries one string read from the val attribute of an element and writes it back as val. Parsing
 * reads the attributes, then skips every child element until the end tag carrying the element's
 * own local name, so nothing in the body is kept. Writing opens the element with the given prefix
 * and name, adds val and closes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*
OOXML: element with a single val attribute.
*/

public class ValueElement4 extends ElementBase {

    /**
     * A single key, so a matching name gives index 0 and anything else does not.
     */
    private static final NameIndex valueKey = new NameIndex("val");

    /**
     * resetFields leaves this field alone, so it holds whatever was last set or parsed.
     */
    private String value;
    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public ValueElement4() {
        init();
    }

    public ValueElement4(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            // Matched by qualified name first, then by resolved name; other attributes are
            // ignored.
            if (valueKey.indexOf(xmlReader.getName()) == 0)
                value = xmlReader.getValue();
            else if (valueKey.indexOf(resolveName(xmlReader)) == 0)
                value = xmlReader.getValue();
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader xmlReader) {

        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read is needed then
        boolean childElement = false;
        // After a skip that reaches end of input, the condition falls back to read(), which stops
        // the loop.
        while (childElement && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                childElement = false;
                continue;
            }
            valueKey.indexOf(xmlReader.getLocalName());
            xmlReader.skip();
            childElement = true;
        }
    }

    @Override
    public void writeContent(String str, OoxmlRelationshipWriter writer, String str2) {
        writer.writeStartElement(str, str2, null);
        // Written on every call, with no check of the value.
        writer.writeUriAttribute("val", value);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
