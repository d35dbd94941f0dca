/*
 * Holds an ordered list of extension entries read from "ext" child elements. Parsing builds one
 * ExtensionElement for each ext child and skips every other child. Writing emits the list element
 * with each entry as a c:ext child, in list order. initDelegates sets up a factory that creates an
 * empty ExtensionElement, appends it and returns it. getExtensions and createInstance expose the
 * list and new empty instances through the ExtensionCollection contract.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExtensionListElement extends com.aspose.slides.internal.odf.ExtensionCollection 
{
    /**
     * Lookup that holds only "ext"; a child element is taken as an extension only when indexOf
     * returns 0.
     */
    private static final NameIndex extAttr;
    private List<ExtensionElement> extensions;
    private ExtensionItem.ExtensionItemFactory extensionFactory;
    public ExtensionListElement() { init(); }
    
    public ExtensionListElement(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    /**
     * Backs the factory delegate: the new empty entry is appended before it is returned, so the
     * caller fills in an entry that the list already owns.
     */
    private ExtensionItem addExtension() 
    {
        final ExtensionElement extension = new ExtensionElement();
        this.extensions.addItem(extension);
        return extension;
    }
    
    @Override
    protected void resetFields() 
    {
        // Starts each reset with a new empty list, so an element made with the no-argument
        // constructor writes no ext children.
        this.extensions = new List<ExtensionElement>();
    }
    
    @Override
    protected void parseContent(XmlReader reader) 
    {
        final String name = reader.getLocalName();
        readChildren(reader);
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after a child the reader already stands on the next node
        boolean readNext = true;
        // readNext is cleared after both branches because skipping a child and constructing an
        // ExtensionElement from it each consume the child, and reading again would lose the node
        // after it. The loop ends on this element's own end tag or when read returns false.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            if (ExtensionListElement.extAttr.indexOf(reader.getLocalName()) != 0) 
            {
                reader.skip();
            }
            else 
            {
                // Entries are kept in document order, and duplicates are all kept.
                final ExtensionElement extension = new ExtensionElement(reader);
                this.extensions.addItem(extension);
            }
            readNext = false;
        }
    }
    
    private void readChildren(XmlReader reader) 
    {
    }
    
    @Override
    public void writeContent(String emitterName, OoxmlRelationshipWriter context, String name) 
    {
        context.writeStartElement(emitterName, name, null);
        List.Enumerator<ExtensionElement> enumerator = this.extensions.iterator();
        try 
        {
            while (enumerator.hasNext()) 
            {
                // Each entry is written under prefix "c" with local name "ext", whatever prefix
                // the list itself was written with.
                enumerator.next().writeContent("c", context, "ext");
            }
        }
        finally 
        {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block does this even if writing an entry throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) 
            {
                enumerator.dispose();
            }
        }
        context.writeEndElement();
    }
    
    @Override
    protected void onConstructed() 
    {
    }
    
    @Override
    protected void initDelegates() 
    {
        this.extensionFactory = new ExtensionItem.ExtensionItemFactory() {
            @Override
            public ExtensionItem create() {
                return ExtensionListElement.this.addExtension();
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExtensionListElementData.AddExtInternal()";
            }
        };
    }
    
    @Override
    public ExtensionItem[] getExtensions() 
    {
        // Copies the list into a new array, so changing the array does not change the list.
        return this.extensions.toArray(new ExtensionElement[0]);
    }
    
    @Override
    public ExtensionItem.ExtensionItemFactory getExtensionFactory() 
    {
        return this.extensionFactory;
    }
    
    @Override
    protected ExtensionCollection createInstance() 
    {
        // Returns a new empty list, not a copy of this one's entries.
        return new ExtensionListElement();
    }
    
    static 
    {
        extAttr = new NameIndex("ext");
    }
}
