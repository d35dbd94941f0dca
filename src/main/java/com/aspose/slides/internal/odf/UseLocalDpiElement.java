/*
 * Reads and writes an element whose only data is the boolean "val" attribute. Parsing reads that
 * attribute and skips every child element. Writing always emits the element with a fixed prefix
 * and namespace URI, and writes val as "1" or "0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UseLocalDpiElement extends ElementBase {
    /**
     * Single entry, so index 0 is "val" and every other name gives a different result.
     */
    private static final NameIndex valueAttributeNames = new NameIndex("val");
    /**
     * Starts false because resetFields leaves it alone, so an element without a val attribute
     * reads as false.
     */
    private boolean useLocalDpi;

    public UseLocalDpiElement() {
        init();
    }

    public UseLocalDpiElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Checks the local name first and then the name from resolveName; namespace declarations are
     * skipped.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (valueAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    useLocalDpi = NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                switch (valueAttributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        useLocalDpi = NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element before parseContent checks for an empty element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node
        boolean read = false;
        // A node is read on each pass unless skip() has already advanced the reader; the loop ends
        // at the element's own end tag or when read() fails.
        do {
            if (!read || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            read = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getName(), name)) {
                    break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.Element) {
                // The switch has only a default branch, so every child element is skipped whatever
                // its name.
                switch (valueAttributeNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        read = true;
                    }
                    break;
                }
            }
        }
        while (true);
    }

    public final boolean isUseLocalDpi() {
        return useLocalDpi;
    }
    
    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The prefix argument is ignored: the element is always written with "p1710" and this
        // namespace URI, and val is always written.
        writer.writeStartElement("p1710", name, "http://schemas.microsoft.com/office/powerpoint/2017/10/main");
        writer.writeUriAttribute("val", useLocalDpi ? "1" : "0");
        writer.writeEndElement();
    }
}
