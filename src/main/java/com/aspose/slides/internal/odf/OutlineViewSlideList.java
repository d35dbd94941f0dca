/*
 * Holds an ordered list of outline slide entries read from sld children and writes them back in
 * the same order. The list is created empty in resetFields. Parsing appends one
 * OutlineViewSlideEntry per sld child. The factory delegate returned by getAddSlideDelegate
 * appends a new empty entry through addSlide. The Setter and Factory delegate types declared here
 * are the ones OutlineViewProperties implements for assigning and creating a slide list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlineViewSlideList extends ElementBase
{
    private static final NameIndex ELEMENT_NAMES;

    static
    {
        // The only recognised child is sld, at index 0. Every other child name is skipped in
        // parseContent.
        ELEMENT_NAMES = new NameIndex("sld");
    }

    private List<OutlineViewSlideEntry> slides;

    private OutlineViewSlideEntry.Setter appendSlideDelegate;
    private OutlineViewSlideEntry.Factory addSlideDelegate;

    public OutlineViewSlideList()
    {
        init();
    }

    public OutlineViewSlideList(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    @Override
    protected void resetFields()
    {
        // parseContent, writeContent, addSlide and getSlides all use slides without a null check,
        // so they depend on this list existing.
        this.slides = new List<OutlineViewSlideEntry>();
    }

    private void parseAttributes(XmlReader reader)
    {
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
                    switch(ELEMENT_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // Entries are appended in document order and duplicates are kept. For
                            // example, three sld children give three entries in that order.
                            OutlineViewSlideEntry sldEntry = new OutlineViewSlideEntry(reader);
                            this.slides.addItem(sldEntry);
                            continue;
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

    @Override
    public void writeContent(String parentPrefix, OoxmlRelationshipWriter writer, String nodeName)
    {
        // Each entry is written as a p:sld child. A list with no entries still produces the
        // element, with nothing inside.
        writer.writeStartElement(parentPrefix, nodeName, null);
        List.Enumerator<OutlineViewSlideEntry> enumerator = this.slides.iterator();
        try
        {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("p", writer, "sld");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public final OutlineViewSlideEntry.Factory getAddSlideDelegate()
    {
        return this.addSlideDelegate;
    }

    public final OutlineViewSlideEntry[] getSlides()
    {
       return this.slides.toArray(new OutlineViewSlideEntry[] {});
    }

    public abstract static class Setter extends Delegate
    {
        public Setter() { }

        /**
         * OutlineViewProperties implements this to route a slide list into its private setter.
         */
        public abstract void setSlideList(OutlineViewSlideList slideList);
    }

    public abstract static class Factory extends Delegate
    {
        public Factory() { }
    }

    @Override
    protected void initDelegates()
    {
        // create() calls addSlide. Each call therefore both appends a new entry and returns it for
        // the caller to fill in.
        this.addSlideDelegate = new OutlineViewSlideEntry.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AddSldInternal()";
            }

            @Override
            public OutlineViewSlideEntry create()
            {
                return addSlide();
            }
        };

        this.appendSlideDelegate = new OutlineViewSlideEntry.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideEntryElementData)";
            }
        };
    }

    /**
     * Example: on a list of two entries, a call returns a third, empty entry that now sits at
     * index 2 and is written last.
     */
    private OutlineViewSlideEntry addSlide()
    {
        OutlineViewSlideEntry sldEntry = new OutlineViewSlideEntry();
        slides.addItem(sldEntry);
        return sldEntry;
    }
}
