package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Slide Master Id List Entry.
/// </summary>
public class SlideMasterIdListEntry extends ElementBase {

    /**
     * Attribute lookup uses index 1 for id and 2 for r:id. parseContent also uses this table for
     * child names, where index 0 (extLst) is the only accepted child.
     */
    private static final NameIndex attributeNames = new NameIndex("extLst", "id", "r:id");

    /// <summary>
    /// Slide Master Id.
    /// </summary>
    private long id;

    /// <summary>
    /// Slide Master Relation Id.
    /// </summary>
    private String relId;
    /// <summary>
    /// Slide Master Extension List.
    /// </summary>
    private ExtensionList extLst;



    /// <summary>
    /// Initializes a new instance of the SlideMasterIdListEntry class.
    /// </summary>
    public SlideMasterIdListEntry() {
        init();
    }

    /// <summary>
    /// Initializes a new instance of the SlideMasterIdListEntry class.
    /// </summary>
    /// <param name="reader">XML reader.</param>
    public SlideMasterIdListEntry(XmlReader reader) {
        parseElement(reader);
    }


    /**
     * Factory target. It allows one extLst and throws on a second call instead of replacing it.
     */
    private ExtensionCollection addExtLst() {
        if (null != this.extLst) {
            throw (new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added."));
        } else
            return (this.extLst = new ExtensionList());
    }

    private void setExtLst(ExtensionCollection value) {
        // The cast throws ClassCastException unless the value is an ExtensionList.
        this.extLst = (ExtensionList) value;
    }

    private void readAttributes(XmlReader reader) {
        boolean overriden;
        while (reader.moveToNextAttribute()) {
            // Reset for each attribute. False sends the attribute to the namespace-resolved retry.
            overriden = true;
            // Namespace declarations are passed over, so they are never taken for id or r:id.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (SlideMasterIdListEntry.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    overriden = false;
                    break;
                }
                case 1: {
                    // The mask keeps only the low 32 bits, so the stored id stays within
                    // 0..4294967295.
                    this.id = (NameValidator.toUInt32(reader.getValue())) & 0xffffFFFFL;
                    break;
                }
                case 2: {
                    this.relId = reader.getValue();
                    break;
                }
                default: {
                    overriden = false;
                }
            }

            if (!overriden) {
                // Retry with the name resolved through its namespace.
                switch (SlideMasterIdListEntry.attributeNames.indexOf(resolveName(reader))) {
                    // Index 0 and unknown names fall through here and are ignored.
                    case 1: {
                        this.id = (NameValidator.toUInt32(reader.getValue())) & 0xffffFFFFL;
                        break;
                    }
                    case 2: {
                        this.relId = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element node, which parseContent needs for isEmptyElement and
        // the read loop.
        reader.moveToElement();
    }

    /**
     * Returns Extension List.
     */
    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }


    /**
     * Slide Master Id.
     */
    public final long getId() {
        return id;
    }

    ;

    /**
     * Slide Master Id.
     *
     * @param value
     */
    public final void setId(long value) {
        id = value;
    }


    /**
     * Resets fields to initial state.
     */
    @Override
    protected void resetFields() {
        // 0xFFFFFFFF (4294967295) marks "no id". writeContent leaves the id attribute out for it.
        id = 0xffffFFFFL;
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

            // Child names are looked up in the attribute table. Only index 0 (extLst) is kept, and
            // everything else is skipped.
            int childIndex = SlideMasterIdListEntry.attributeNames.indexOf(reader.getLocalName());
            if (childIndex != 0) {
                reader.skip();
                unknownEnded = true;
                continue;
            }
            // A repeated extLst replaces the earlier one, without the check addExtLst makes.
            this.extLst = new ExtensionList(reader);
        }
    }

    public final String getRelId() {
        return this.relId;
    }

    /**
     * Relationship ID of the slide master.
     *
     * @param value
     */
    public final void setRelId(String value) {
        relId = value;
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
        writer.writeStartElement(prefix, wrappingPrefix, null);

        long number5 = id;
        // Only the low 32 bits are compared. An id of 4294967295 is therefore never written, and
        // it reads back as "no id".
        if ((number5 & 0xffffFFFFL) != 0xffffFFFFL)
            writer.writeUriAttribute("id", NameValidator.toString(number5));

        // Declares the r prefix on this element only when it is not already in scope, so r:id
        // below resolves without a duplicate declaration.
        if
        (null == writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // r:id is always written, unlike id.
        writer.writeUriAttribute("r:id", relId);

        if (null != this.extLst)
            this.extLst.writeContent("p", writer, "extLst");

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

        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.AddExtLstInternal()";
            }

            ;

            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

        };
    }

    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }


    public static abstract class EntryFactory extends Delegate {
        public abstract SlideMasterIdListEntry create();
    }

    public static abstract class ExtLstSetterBase extends Delegate {
    }

}
