/*
 * Holds an ordered list of comment authors and converts it between XML and objects. Reading goes
 * from the reader constructor through parseElement into parseContent, which walks the child nodes
 * and builds one CommentAuthor per cmAuthor element. Writing emits a p-prefixed wrapper, and each
 * author then writes itself as cmAuthor. The authors list made in resetFields is shared by
 * parsing, addAuthor, writeContent and getAuthors, so it must exist before any of them runs. The
 * add delegate lets outside code append an empty author to that same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommentAuthorList extends ElementBase {
    
    /**
     * Child element names are looked up by position here, and index 0 (cmAuthor) is the only name
     * parseContent acts on.
     */
    private static final com.aspose.slides.internal.util.NameIndex
    	elementNames = new com.aspose.slides.internal.util.NameIndex("cmAuthor");
    private List<CommentAuthor> authors;
    private CommentAuthor.AppendAuthorDelegate appendAuthorDelegate;
    private CommentAuthor.AddAuthorDelegate addAuthorDelegate;
    
    public CommentAuthorList() {
        init();
    }
    
    public CommentAuthorList(XmlReader reader) {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader) {}
    
    /**
     * Appends a fresh, empty author and returns it so the caller can fill it in; the add
     * delegate's create() routes here.
     */
    private CommentAuthor addAuthor() {
        CommentAuthor retVal = new CommentAuthor();
        authors.addItem(retVal);
        return retVal;
    }
    
    @Override
    protected void resetFields() {
        // Gives each instance an empty list. Without it, parseContent, addAuthor and writeContent
        // would dereference null.
        authors = new List<CommentAuthor>();
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        // The name is kept so the loop below stops only at this element's own end tag, not at the
        // end tag of a nested child.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so the list stays empty.
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Node type 1 starts an element, 15 ends one; after a skip the reader
        // already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement
                   || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            boolean parsed = false;
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    parsed = true;
                    {
                        CommentAuthor item = new CommentAuthor(reader);
                        authors.addItem(item);
                    }
                    break;
                }
            // An unknown child is skipped along with its whole subtree, so nested elements inside
            // it are never taken for authors.
            if (!parsed) {
                reader.skip();
                skipped = true;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        // The wrapper always gets prefix p and the fixed PresentationML namespace, whatever prefix
        // is passed in. Each author is written as cmAuthor in list order.
        writer.writeStartElement("p", elementName,
                         "http://schemas.openxmlformats.org/presentationml/2006/main");
        for (CommentAuthor item : authors)
            item.writeContent("p", writer, "cmAuthor");
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() {
        // Each delegate pairs a fixed identifier string with an action. This one's create() calls
        // addAuthor, so the new author lands in authors.
        addAuthorDelegate = new CommentAuthor.AddAuthorDelegate() {
                                @Override
                                public String
                                  getDelegateId() {
                                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AddCmAuthorInternal()";
                                }
                                
                                @Override
                                public CommentAuthor create() {
                                    return addAuthor();
                                }
                            };
        appendAuthorDelegate = new CommentAuthor.AppendAuthorDelegate() {
                                   @Override
                                   public String
                                     getDelegateId() {
                                       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentAuthorListElementData.AppendCmAuthorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData)";
                                   }
                               };
    }
    
    public final CommentAuthor.AddAuthorDelegate getAddAuthorDelegate() {
        return addAuthorDelegate;
    }
    
    public final CommentAuthor[] getAuthors() {
        return authors.toArray(new CommentAuthor[0]);
    }
    
}
