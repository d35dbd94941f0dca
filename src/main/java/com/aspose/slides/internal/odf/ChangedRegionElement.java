/*
 * Models a changed-region element: a text:id attribute plus one child holding the change, which is
 * an insertion, a deletion or a format change. Parsing reads the id and builds the content holder
 * from each recognised child by handing the reader to that child's parsing constructor, and it
 * skips any other child. createContent builds an empty child of a named kind for code that
 * assembles a region, and the contentFactory delegate from initDelegates forwards to it. Writing
 * emits the id and then lets the held child write itself under the text prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangedRegionElement extends ElementBase
{
    // Fields
	private static final NameIndex CHANGED_REGION_TYPES = new NameIndex(
        "insertion",
        "deletion",
        "format-change",
        "text:id");

    private String id;
    /**
     * Delegate that forwards to createContent; it is built in initDelegates.
     */
    private AnimationChildNode.NamedValueFactory contentFactory;
    /**
     * Element name plus parsed child. writeContent chooses the cast from this name, so the name
     * must stay one of the three kind names in the table.
     */
    private AnimationChildNode content;
    
    public static abstract class ChangedRegionContentBase extends Delegate {}
    public static abstract class ChangedRegionContentFactory extends Delegate {}

    // Ctors
    public ChangedRegionElement()
    {
        init();
    }

    public ChangedRegionElement(XmlReader reader)
    {
        parseElement(reader);
    }


    // Methods
    private AnimationChildNode createContent(String name)
    {
        // Throws on a second call, so this path never replaces a child that is already set.
        if (this.content != null) throw new com.aspose.slides.exceptions.Exception("ChangedRegionContent already is initialized.");

        // Example: "deletion" gives index 1, so an empty DeletionElement is stored under that
        // name. "text:id" gives index 3 and, like any name not in the table, reaches the throwing
        // default.
        switch (CHANGED_REGION_TYPES.indexOf(name)) {
        	case 0: content = new AnimationChildNode("insertion", new ChangeInfoElement2()); break;
        	case 1: content = new AnimationChildNode("deletion", new DeletionElement()); break;
        	case 2: content = new AnimationChildNode("format-change", new ChangeInfoElement()); break;
        	default: throw new com.aspose.slides.exceptions.Exception(StringUtil.combine("Wrong element: ", name));
        }
        return content;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
        	boolean fl = "xmlns".equals(reader.getPrefix());
            if (fl) continue;
            
        	// The literal name is compared first; resolveName is tried only when that match fails.
        	fl = CHANGED_REGION_TYPES.indexOf(reader.getName()) == 3;

            if (fl)
            {
                id = reader.getValue();
            }
            if (!fl && CHANGED_REGION_TYPES.indexOf(resolveName(reader)) == 3)
            {
            	id = reader.getValue();
            }
        }
        // Returns the reader to the element node before the empty check and the child loop.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing region has no children, so content is left as it was.
        if (reader.isEmptyElement()) return; else {

        boolean fl = false;
        // fl is set only after skip(), which already advanced the reader. The loop ends at this
        // element's own end tag.
        while ((fl && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            fl = false;
        	if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // A recognised child is parsed by its own constructor and fl stays false, so the next
            // pass reads on from wherever that parse left the reader. A later recognised child
            // replaces the earlier content.
            switch (CHANGED_REGION_TYPES.indexOf(reader.getLocalName()))
            {
                case 0: content = new AnimationChildNode("insertion", new ChangeInfoElement2(reader)); break;
                case 1: content = new AnimationChildNode("deletion", new DeletionElement(reader)); break;
                case 2: content = new AnimationChildNode("format-change", new ChangeInfoElement(reader)); break;

                default:
                    // Any other child, including one named text:id, is skipped with its whole
                    // subtree.
                    reader.skip();
                    // skip() already moved to the next node
                    fl = true;
                    break;
            }
        }
        
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("text:id", this.id);
        if (this.content != null)
        {
        	// The stored name restores the concrete type so that the matching writeContent is
        	// called. A name outside indices 0 to 2 writes no child.
        	switch (CHANGED_REGION_TYPES.indexOf(content.getName()))
            {
                case 0: ((ChangeInfoElement2)(content.getValue())).writeContent("text", writer, content.getName()); break;
                case 1: ((DeletionElement)(content.getValue())).writeContent("text", writer, content.getName()); break;
                case 2: ((ChangeInfoElement)(content.getValue())).writeContent("text", writer, content.getName()); break;
            }
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
    	// Exposes createContent as a named delegate; getDelegateId returns a fixed identifier
    	// string for it.
    	contentFactory = 
    		new AnimationChildNode.NamedValueFactory() { 
    			@Override
    			public AnimationChildNode create(String name) { return createContent(name); } 
    			@Override
    			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData.AddChangedRegionContentInternal(System.String)";}
    		};
    }
}
