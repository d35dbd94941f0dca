/*
 * Represents one entry of an outline slide list: a relationship ID and a collapse flag, both taken
 * from attributes. Attribute parsing first tries the literal qualified name. If that fails, it
 * tries the name given by resolveName against the same list. Child elements are not modelled, so
 * every child is skipped. Writing emits r:id, declares the relationships namespace first when the
 * writer has no prefix for it, and adds collapse only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlineViewSlideEntry extends ElementBase
{
    private static final NameIndex ATTRIBUTE_NAMES;

    static
    {
        // Index 0 is the qualified name r:id and index 1 is collapse. Both switches in
        // parseAttributes rely on these indexes.
        ATTRIBUTE_NAMES = new NameIndex("r:id", "collapse");
    }

    private String relId;

    private boolean collapse;

    public OutlineViewSlideEntry()
    {
        init();
    }

    public OutlineViewSlideEntry(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    @Override
    protected void resetFields()
    {
        // Only collapse is reset here, to false. That is also the value it keeps when the
        // attribute is absent.
        collapse = false;
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they are never mistaken for data
            // attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    relId = reader.getValue();
                    handled = true;
                    break;
                case 1:
                    collapse = NameValidator.toBoolean(reader.getValue());
                    handled = true;
                    break;
            }

            // The second switch runs only when the literal name matched neither entry. It uses the
            // name from resolveName. An attribute that matches neither time is ignored.
            if (handled)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
            {
                case 0:
                    relId = reader.getValue();
                    break;
                case 1:
                    collapse = NameValidator.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader back from the attributes to the element node, so that parseContent's
        // isEmptyElement and read calls work from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String initialName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed then
        boolean readCurrentNode = false;
        while ((readCurrentNode && !reader.isEof()) || reader.read())
        {
            readCurrentNode = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // No case is listed, so every child takes the default branch and is skipped.
                    // An entry keeps only what its attributes supply.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            readCurrentNode = true;
                            break;
                    }

                    break;
                case 15:
                    if (StringExtensions.areEqual(reader.getLocalName(), initialName))
                        return;
                default:
                    break;
            }
        }
    }

    public final void setRelId(String value)
    {
        this.relId = value;
    }

    @Override
    public void writeContent(String parentPrefix, OoxmlRelationshipWriter writer, String nodeName)
    {
        writer.writeStartElement(parentPrefix, nodeName, null);

        // The r prefix is declared on this element only when no prefix is yet bound to the
        // relationships namespace, so a binding made on an ancestor is reused.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        writer.writeUriAttribute("r:id", relId);

        // Because collapse is written only when true, the value emitted is always "1". A false
        // flag produces no attribute, and reading it back gives the same false default.
        if (collapse)
            writer.writeUriAttribute("collapse", collapse ? "1" : "0");

        writer.writeEndElement();
    }

    public final void setCollapse(boolean value)
    {
        this.collapse = value;
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {

    }

    public abstract static class Setter extends Delegate
    {
    }

    public abstract static class Factory extends Delegate
    {
        public abstract OutlineViewSlideEntry create();
    }

    public final String getRelId()
    {
        return relId;
    }

    public final boolean isCollapse()
    {
        return collapse;
    }
}
