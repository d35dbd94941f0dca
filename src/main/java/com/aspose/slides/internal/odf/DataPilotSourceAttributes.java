/*
 * Holds the five source attributes of a data pilot element as strings, filled from an XmlReader
 * and written back out by writeContent. The reader constructor passes parsing to the inherited
 * parseElement, while the no-argument constructor calls init instead. parseContent reads the
 * attributes and then walks past the element's content. Only the attributes are kept: every child
 * element is skipped whole.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSourceAttributes extends ElementBase  {
    private String name;
    private String sourceName;
    private String objectName;
    private String userName;
    private String password;
    /**
     * Position in this list is the case number used by both switches in readAttributes, so
     * reordering the names means renumbering those cases.
     */
    private final static NameIndex attributeNames = new NameIndex(
        "table:name",
        "table:source-name",
        "table:object-name",
        "table:user-name",
        "table:password"
    );

    public DataPilotSourceAttributes() {
        init();
    }

    public DataPilotSourceAttributes(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {

        // Each attribute is visited once. A name found by neither lookup is ignored, and a
        // repeated attribute overwrites the earlier value.
        while (reader.moveToNextAttribute() )
        {
            // skip namespaces
            if ("xmlns".equals(reader.getPrefix()) )
                continue;

            boolean loaded = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    sourceName = reader.getValue();
                    break;
                case 2:
                    objectName = reader.getValue();
                    break;
                case 3:
                    userName = reader.getValue();
                    break;
                case 4:
                    password = reader.getValue();
                    break;
                default:
                    loaded = false;
                    break;
            }

            // retry with the namespace-resolved name
            if (!loaded) {
                // Reached only when the literal name missed, so no attribute is stored by both
                // switches.
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        sourceName = reader.getValue();
                        break;
                    case 2:
                        objectName = reader.getValue();
                        break;
                    case 3:
                        userName = reader.getValue();
                        break;
                    case 4:
                        password = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from its last attribute back to the element node, so that
        // parseContent's empty-element check and its read loop start from the start tag.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before the attributes are visited; the first end tag with this local name is what
        // ends the loop below.
        final String tagName = reader.getLocalName();

        readAttributes(reader);

        // handling an empty element
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while (true)
        {
            // after skip() the reader already stands on the next node
            if (!skipped || reader.isEof())
            {
                if (!reader.read())
                    break;
            }
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // No case is listed, so every child element is skipped along with its subtree,
                    // and nothing from the content is stored.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                case 15: // end element
                    if (StringUtil.areEqual(reader.getLocalName(), tagName))
                        return;
                    break;
            }

        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent(String tagNs, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tagNs, tagName, null);
        writer.writeUriAttribute("table:name", name);
        writer.writeUriAttribute("table:source-name", sourceName);
        writer.writeUriAttribute("table:object-name", objectName);
        // User name and password are written only when set, while the other three attributes are
        // passed to the writer whatever their value.
        if (userName != null)
        {
            writer.writeUriAttribute("table:user-name", userName);
        }
        if (password != null)
        {
            writer.writeUriAttribute("table:password", password);
        }
        writer.writeEndElement();
    }
}
