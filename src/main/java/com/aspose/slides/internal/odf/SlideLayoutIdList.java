package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Slide Layout Id List.
/// </summary>
public class SlideLayoutIdList extends ElementBase {

    /**
     * Index 0 is the only accepted child. Every other element is skipped.
     */
    private static final NameIndex childNames = new NameIndex("sldLayoutId");


    /**
     * Only ever assigned in resetFields. The methods below use it without a null check.
     */
    private List<SlideLayoutIdListEntry> layoutIds;


    /// <summary>
    /// Initializes a new instance of the SlideLayoutIdList class.
    /// </summary>
    public SlideLayoutIdList() {
        init();
    }

    /// <summary>
    /// Initializes a new instance of the SlideLayoutIdList class.
    /// </summary>
    /// <param name="reader">XML reader.</param>
    public SlideLayoutIdList(XmlReader reader) {
        parseElement(reader);
    }


    private void readAttributes(XmlReader reader) {
    }

    /**
     * Factory target. Unlike the single-child add methods, it appends, so each call adds another
     * entry and never throws for a duplicate.
     */
    private SlideLayoutIdListEntry addLayoutId() {
        SlideLayoutIdListEntry entry = new SlideLayoutIdListEntry();
        layoutIds.addItem(entry);
        return entry;
    }

    /**
     * Returns Slide Layout Id.
     */
    public final SlideLayoutIdListEntry.EntryFactory getLayoutIdFactory() {
        return layoutIdFactory;
    }

    /**
     * Returns Layout Id Array.
     */
    public final SlideLayoutIdListEntry[] getLayoutIdArray() {
        // Entries come out in the order they were added or read.
        return layoutIds.toArray(new SlideLayoutIdListEntry[0]);
    }

    /**
     * Resets fields to initial state.
     */
    @Override
    protected void resetFields() {
        layoutIds = new List<SlideLayoutIdListEntry>();
    }


    /**
     * Parse element content.
     *
     * @param reader XML reader to parse.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing list has no end tag to stop at, and it leaves the list empty.
        if (reader.isEmptyElement())
            return;

        boolean unknownEnded = false;

        // After a skip the reader already stands on the next node, so it reads on only at end of file.
        while ((unknownEnded && !reader.isEOF()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getLocalName(), elementName))
                return;

            unknownEnded = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            int childIndex = childNames.indexOf(reader.getLocalName());
            if (childIndex != 0) {
                reader.skip();
                unknownEnded = true;
                continue;
            }
            SlideLayoutIdListEntry entry = new SlideLayoutIdListEntry(reader);
            // Entries keep document order, and duplicates are kept as separate entries.
            layoutIds.addItem(entry);
        }
    }

    /**
     * Writes element content to stream.
     *
     * @param prefix         XML prefix.
     * @param writer         The XML writer to write content to.
     * @param wrappingPrefix Local name of the element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String wrappingPrefix) {
        // An empty list still writes its start and end element.
        writer.writeStartElement(prefix, wrappingPrefix, null);

        List.Enumerator<SlideLayoutIdListEntry> enumerator = layoutIds.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("p", writer, "sldLayoutId");
        } finally {
            // Disposes the enumerator only when it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        writer.writeEndElement();
    }


    /**
     * Performs extra steps after element parse.
     */
    @Override
    protected void onConstructed() {
    }


    /**
     * Initializes the delegate fields.
     */
    @Override
    protected void initDelegates() {

        layoutIdFactory = new SlideLayoutIdListEntry.EntryFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AddSldLayoutIdInternal()";
            }

            @Override
            public SlideLayoutIdListEntry create() {
                return addLayoutId();
            }
        };

        layoutIdAppender = new SlideLayoutIdListEntry.ExtLstSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AppendSldLayoutIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListEntryElementData)";
            }

            ;
        };
    }


    private SlideLayoutIdListEntry.EntryFactory layoutIdFactory;;
    private SlideLayoutIdListEntry.ExtLstSetterBase layoutIdAppender;;

    public static abstract class LayoutIdFactory extends Delegate {
        public abstract SlideLayoutIdList createLayoutId();
    }

    public static abstract class LayoutIdSetterBase extends Delegate {
    }

}
