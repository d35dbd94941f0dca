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
/// Slide Master Id List.
/// </summary>
public class SlideMasterIdList extends ElementBase {

    /**
     * Index 0 is the only accepted child. Every other element is skipped.
     */
    private static final NameIndex childNames = new NameIndex("sldMasterId");


    /**
     * Only ever assigned in resetFields. Adding, parsing and writing all use it without a null
     * check.
     */
    private List<SlideMasterIdListEntry> masterIds;


    /// <summary>
    /// Initializes a new instance of the SlideMasterIdList class.
    /// </summary>
    public SlideMasterIdList() {
        init();
    }

    /// <summary>
    /// Initializes a new instance of the SlideMasterIdList class.
    /// </summary>
    /// <param name="reader">XML reader.</param>
    public SlideMasterIdList(XmlReader reader) {
        parseElement(reader);
    }


    private void readAttributes(XmlReader reader) {
    }

    /**
     * Add Master Id.
     */
    private SlideMasterIdListEntry addMasterId() {
        // Factory target. Each call appends a new entry, so there is no single-instance check as
        // in the extLst factories.
        SlideMasterIdListEntry entry = new SlideMasterIdListEntry();
        masterIds.addItem(entry);
        return entry;
    }

    /**
     * Returns master Id Factory.
     */
    public final SlideMasterIdListEntry.EntryFactory getMasterIdFactory() {
        return masterIdFactory;
    }

    /**
     * Returns Master Id Array.
     */
    public final SlideMasterIdListEntry[] getMasterIdArray() {
        // Entries come out in the order they were added or read.
        return masterIds.toArray(new SlideMasterIdListEntry[0]);
    }


    /**
     * Resets fields to initial state.
     */
    @Override
    protected void resetFields() {

        masterIds = new List<SlideMasterIdListEntry>();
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

        // A self-closing list has no end tag. Returning here leaves the list empty and does not
        // touch the parent's nodes.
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

            int childIndex = SlideMasterIdList.childNames.indexOf(reader.getLocalName());
            if (childIndex != 0) {
                reader.skip();
                unknownEnded = true;
                continue;
            }
            SlideMasterIdListEntry entry = new SlideMasterIdListEntry(reader);
            // Entries keep document order, and duplicate ids are kept as separate entries.
            masterIds.addItem(entry);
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

        List.Enumerator<SlideMasterIdListEntry> enumerator = masterIds.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("p", writer, "sldMasterId");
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
        masterIdFactory = new SlideMasterIdListEntry.EntryFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AddSldMasterIdInternal()";
            }

            @Override
            public SlideMasterIdListEntry create() {
                return addMasterId();
            }
        };

        masterIdAppender = new SlideMasterIdListEntry.ExtLstSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AppendSldMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData)";
            }

            ;
        };
    }

    private SlideMasterIdListEntry.EntryFactory masterIdFactory;
    private SlideMasterIdListEntry.ExtLstSetterBase masterIdAppender;

    public static abstract class MasterIdFactory extends Delegate {
        public abstract SlideMasterIdList createMasterId();
    }

    public static abstract class MasterIdSetterBase extends Delegate {
    }

}
