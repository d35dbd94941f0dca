/*
 * Holds three optional string attributes (namespaceUri, name and url), reads them from an
 * XmlReader and writes each back only when non-null. readAttributes matches each attribute first
 * by its qualified name, then by the name resolveName returns. parseContent reads the attributes
 * and then skips every child element. The reader constructor goes through parseElement and the
 * no-argument one through init, both inherited.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagTypeElementData extends ElementBase {
    /**
     * Indices 0, 1 and 2 are the case labels used in both switches of readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("namespaceUri", "name", "url");
    private String namespaceUri;
    private String url;
    private String name;

    public SmartTagTypeElementData(XmlReader reader) { parseElement(reader); }

    public SmartTagTypeElementData() { init(); }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over and never reach the lookups.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String attrValue = reader.getName();
            int attrIndex = attributeNames.indexOf(attrValue);
            boolean handled = true;
            // Each direct match continues to the next attribute, so only names that matched no
            // entry reach the fallback below.
            switch (attrIndex) {
                case 0:
                    namespaceUri = reader.getValue();
                    continue;
                case 1:
                    name = reader.getValue();
                    continue;
                case 2:
                    url = reader.getValue();
                    continue;
            }
            handled = false;
            if (!handled) {
                // Second lookup under the name from resolveName, with the same three cases. A name
                // matching neither lookup is ignored.
                attrValue = resolveName(reader);
                switch (attributeNames.indexOf(attrValue)) {
                    case 0:
                        namespaceUri = reader.getValue();
                        break;
                    case 1:
                        name = reader.getValue();
                        break;
                    case 2:
                        url = reader.getValue();
                        break;
                }
            }
        }
        // Moves back from the attributes to the element, which parseContent needs for its
        // isEmptyElement check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // skip() already moves the reader on, so read() runs only when nothing was skipped or
        // input has ended. An ended input makes read() return false.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            attributeNames.indexOf(elemName);
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes are written in the fixed order namespaceUri, name, url. A field that was
        // never read stays null and is left out.
        writer.writeStartElement(nsPrefix, elementName, null);
        String currentNamespaceUri = namespaceUri;
        if (currentNamespaceUri != null) {
            writer.writeUriAttribute("namespaceUri", currentNamespaceUri);
        }
        String currentName = name;
        if (currentName != null) {
            writer.writeUriAttribute("name", currentName);
        }
        String currentUrl = url;
        if (currentUrl != null) {
            writer.writeUriAttribute("url", currentUrl);
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class SetterBase extends Delegate {
    }

    public static abstract class AdderBase extends Delegate {
    }
}
