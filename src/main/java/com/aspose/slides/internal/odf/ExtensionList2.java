/*
 * Holds an ordered list of ExtElement items and reads and writes them as an extension-list
 * element. Parsing walks the element's children until the matching end tag, turning each ext child
 * into an ExtElement and skipping every other element. Writing emits the wrapper tag, then each
 * item as a:ext in list order. Items can also be added through the factory from
 * getExtensionFactory, which appends an empty ExtElement to the same list that getExtensions
 * returns as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExtensionList2 extends ExtensionCollection
{
    /**
     * Items keep the order in which they were parsed or appended, and writeContent emits them in
     * that order.
     */
    private List<ExtElement> exts;

    private static final NameIndex extAttributes = new NameIndex("ext");

    private void readAttributes(XmlReader reader)
    {
    }

    public ExtensionList2()
    {
        init();
    }

    @Override
    protected void resetFields()
    {
        // Called through init from the no-argument constructor, so a new list starts with no
        // items.
        exts = new List<ExtElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Holds the element's local name, not a depth. The loop stops at the first end tag with
        // this name.
        final String initDepth = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After an element the reader is taken to stand on the next node, so it is not read again
        boolean positioned = false;
        while ((positioned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getLocalName(), initDepth)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                positioned = false;
                continue;
            }
            // ext is the only name in the index, at position 0, so only ext children become items.
            // Any other element is skipped whole.
            if (extAttributes.indexOf(reader.getLocalName()) != 0)
            {
                reader.skip();
            }
            else
            {
                ExtElement item = new ExtElement(reader);
                exts.addItem(item);
            }
            positioned = true;
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    public ExtensionList2(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    public void writeContent(String tnamespace, OoxmlRelationshipWriter writer, String tagName)
    {
        // The namespace is passed only when the a prefix is not already bound to DrawingML, so no
        // duplicate declaration is written.
        writer.writeStartElement(tnamespace, tagName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        for (ExtensionItem logicalChildElement : exts)
            logicalChildElement.writeContent("a", writer, "ext");
        writer.writeEndElement();
    }

    private com.aspose.slides.internal.odf.ExtensionItem.ExtensionItemFactory extAdder;

    @Override
    protected void initDelegates()
    {
        extAdder = new com.aspose.slides.internal.odf.ExtensionItem.ExtensionItemFactory()
        {
            @Override
            public ExtensionItem create()
            {
                return addExt();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OfficeArtExtensionListElementData.AddExtInternal()";
            }
        };
    }

    @Override
    public ExtensionItem[] getExtensions()
    {
        // Returns the items as an array in list order.
        return exts.toArray(new ExtElement[0]);
    }

    /**
     * Backs the factory: each call appends a fresh empty ExtElement and returns it for the caller
     * to fill.
     */
    private ExtensionItem addExt()
    {
        ExtElement item = new ExtElement();
        exts.addItem(item);
        return item;
    }

    @Override
    public ExtensionItem.ExtensionItemFactory getExtensionFactory()
    {
        return extAdder;
    }

    @Override
    protected ExtensionCollection createInstance()
    {
        return new ExtensionList2();
    }

}
