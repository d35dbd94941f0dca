/*
 * Models an element carrying a relationship id in its r:embed attribute, plus optional name and
 * builtIn attributes. It reads them from an XmlReader and writes them back through an
 * OoxmlRelationshipWriter. parseContent records the element's local name, stores any recognized
 * attributes in readAttributes, and then skips every child element up to the matching end tag. The
 * setters and getters work on the same three fields that writeContent serializes, so a value set
 * in code and a value read from XML are written out the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmbedReference extends ElementBase {
    /**
     * Attribute names in lookup order. readAttributes switches on the position, so index 0 is
     * r:embed, 1 is name and 2 is builtIn. Reordering this array changes which field each
     * attribute is stored in.
     */
    private static final NameIndex attributes = new NameIndex( new String[]{
      "r:embed",
      "name",
      "builtIn"
    });

    private String embedId;
    private boolean builtIn;
    private String name;

    public EmbedReference(){
        super();
        init();
    }

    public EmbedReference(XmlReader reader){
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader){

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean isUnknown = true;
            switch(attributes.indexOf(reader.getAttributeLocalName()))
            {
                case 0:

                   embedId = reader.getAttributeValue();

                    isUnknown = false;
                    break;
                case 1:

                   name = reader.getAttributeValue();

                    isUnknown = false;
                    break;
                case 2:

                   builtIn = NameValidator.parseBoolean(reader.getAttributeValue());

                    isUnknown = false;
                    break;
                default:
                    break;
            }

            // When the local name found no match, the name returned by resolveName is tried
            // against the same table. On a match, continue moves straight to the next attribute.
            if (isUnknown)
            {
                switch(attributes.indexOf(resolveName(reader)))
                {
                    case 0:

                        embedId = reader.getAttributeValue();

                        continue;
                    case 1:

                        name = reader.getAttributeValue();

                        continue;
                    case 2:

                        builtIn = NameValidator.parseBoolean(reader.getAttributeValue());

                        continue;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so that the
        // isEmptyElement check and the child loop in parseContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {

         // An empty name is the value writeContent treats as absent, so with this default no name
         // attribute is written.
         name = "";
         builtIn = false;

    }

    @Override
    protected void parseContent(XmlReader reader) {

        String tagName = reader.localName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node types: 1 = element, 15 = end element
        boolean moveToNext = false;
        // skip() consumes each child's whole subtree, so a nested element that shares tagName
        // cannot end this loop early. The loop stops at this element's own end tag, or when read()
        // reports no more input.
        while ((moveToNext && !reader.isEof() || reader.read())
            && (reader.nodeType() != 15
                || !StringUtil.isEqual(reader.localName(), tagName)))
        {
            moveToNext = false;

            if (reader.nodeType() != 1)
            {
                continue;
            }

            attributes.indexOf(reader.localName());
            reader.skip();
            moveToNext = true;
        }

    }

    public final void setEmbedId(String value)
    {
        embedId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // Declares xmlns:r only when the writer reports no prefix for the relationships namespace;
        // otherwise the existing binding is reused.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeUriAttribute("r:embed", embedId);

        if (!"".equals(name))
        {
            writer.writeUriAttribute("name", name);
        }

        // builtIn is written only when true, and then as "1"; a false value leaves the attribute
        // out.
        if (builtIn)
        {
            writer.writeUriAttribute("builtIn", builtIn ? "1" : "0");
        }

        writer.writeEndElement();

    }

    public final void setBuiltIn(boolean value)
    {
        builtIn = value;
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getEmbedId() {
        return embedId;
    }

    public final String getName() {
        return name;
    }

    public final boolean isBuiltIn() {
        return builtIn;
    }

    public abstract static class EmbedAppender extends Delegate
    {
    }

    public abstract static class EmbedFactory extends Delegate
    {
    }

}
