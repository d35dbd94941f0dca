/*
 * Collects the protectedRange children of one container element into a list and writes them back
 * in the same order. parseContent builds a ProtectedRange from each child named protectedRange and
 * skips any other child; readAttributes has nothing to read. writeContent walks the list with an
 * enumerator and disposes of it in a finally block when it is IDisposable. initDelegates creates
 * two handler objects whose only behaviour is to return a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ProtectedRanges extends ElementBase
{  
    private ProtectedRange.ProtectedRangeAppender appendHandler;
    private ProtectedRange.ProtectedRangeHandler addHandler;
    /**
     * resetFields creates this list empty, and parseContent appends to it in document order.
     */
    private List<ProtectedRange> protectedRanges;

    /**
     * Index 0 is the only child name with a case in parseContent.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex( 
        "protectedRange");

    /**
     * Has an empty body, so any attributes on the container element are ignored.
     */
    private void readAttributes(XmlReader xmlReader)
    {       
    }

    @Override
    protected void resetFields() 
    {
        // A fresh list on every reset drops any ranges parsed earlier.
        this.protectedRanges = new List<ProtectedRange>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) 
    {
        boolean flag;
        String startEl = xmlReader.getLocalName();

        readAttributes(xmlReader);

        // An empty container has no children, so the list stays empty.
        if (xmlReader.isEmptyElement())
            return;

        flag = false;

        // a skipped element leaves the reader on the next node, so no read() is needed then
        while (((flag && !xmlReader.isEOF()) || xmlReader.read())
                && ((xmlReader.getNodeType() != XmlNodeKind.EndElement) || !StringHelper.equals(xmlReader.getLocalName(), startEl)))
        {
            // Cleared each pass, so read() runs next unless a skip already advanced the reader.
            flag = false;

            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
            {
                default:
                    xmlReader.skip();
                    flag = true;
                    break;
                case 0:
                    // Each protectedRange child becomes its own ProtectedRange parsed from the
                    // reader's current position. Duplicate entries are all kept.
                    ProtectedRange item =  new ProtectedRange(xmlReader); 
                    this.protectedRanges.addItem(item);
                    break; 
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String nodeName)
    {
        xmlWriter.writeStartElement(prefix, nodeName, null);

        // Entries are written as ssml:protectedRange in list order. An empty list gives an element
        // with no children.
        List.Enumerator<ProtectedRange> enumerator = protectedRanges.iterator();
        
        try
        {  
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", xmlWriter, "protectedRange"); 
            }
        }
  
        finally
        {
            // Disposal sits in finally, so it runs even if writing an entry throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
               enumerator.dispose();        
        }

        xmlWriter.writeEndElement();
    }

    public ProtectedRanges()
    {
        init();       
    }

    public ProtectedRanges(XmlReader xmlReader)
    {
        parseElement(xmlReader); 
    }

    public abstract static class ProtectedRangesVisitor extends Delegate
    {
        public abstract void visit(ProtectedRanges node);
    }

    @Override
    protected void onConstructed()
    {        
    }

    @Override
    protected void initDelegates()
    {
        // Each handler only overrides getDelegateId to return a fixed identifier string that names
        // an add or an append operation.
        this.addHandler = new ProtectedRange.ProtectedRangeHandler(){
            @Override
            public String getDelegateId(){
	       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AddProtectedRangeInternal()";
            }
        };

        this.appendHandler = new ProtectedRange.ProtectedRangeAppender(){
            @Override
            public String getDelegateId(){
	       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AppendProtectedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangeElementData)";
            }
        };

    }

    public abstract static class ProtectedRangesHandler extends Delegate
    {
        
    }
}
