/*
 * Holds the root presentation element of a PresentationML document: its twelve attributes as typed
 * fields and its fifteen child elements as child objects. parseAttributes and parseContent fill
 * the fields from an XmlReader, matching names by their position in one shared name table.
 * writeContent emits the element again, with its children in a fixed order and with attributes
 * left out when they equal the defaults set in resetFields. initDelegates builds factory and
 * setter objects: the create methods go through the addX methods, which allow at most one instance
 * of each child, and the set methods cast and store a given element. Accessors expose the parsed
 * state to the rest of the program.
 */
package com.aspose.slides.internal.odf;

/**
 * Instances are either built empty and filled through setters and the factory delegates, or built
 * from a reader. In both cases notesSz must be non-null before writeContent runs, because it is
 * written without a check.
 */
public class PresentationElementData extends ElementBase {
    /**
     * The first fifteen names (indices 0 to 14) are child element names and the last twelve (15 to
     * 26) are attribute names. The switch cases in parseAttributes and parseContent use these
     * indices directly, so reordering or inserting a name shifts every case; for example, index 4
     * is sldSz and index 25 is bookmarkIdSeed.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("sldMasterIdLst", "notesMasterIdLst", "handoutMasterIdLst", "sldIdLst", "sldSz", "notesSz", "smartTags", "embeddedFontLst", "custShowLst", "photoAlbum", "custDataLst", "kinsoku", "defaultTextStyle", "modifyVerifier", "extLst", "serverZoom", "firstSlideNum", "showSpecialPlsOnTitleSld", "rtl", "removePersonalInfoOnSave", "compatMode", "strictFirstAndLastChars", "embedTrueTypeFonts", "saveSubsetFonts", "autoCompressPictures", "bookmarkIdSeed", "conformance");
    private AnyElement.BandFormatsSetter kinsokuSetter;
    private AnyElement.BandFormatsSetter smartTagsSetter;
    private NotesStyleElementData.NotesStyleFactory defaultTextStyleFactory;
    private HandoutMasterIdList.HandoutMasterIdListSetter handoutMasterIdListSetter;
    private HandoutMasterIdList handoutMasterIdLst;
    private boolean strictFirstAndLastChars;
    private NotesStyleElementData.NotesStyleSetter defaultTextStyleSetter;
    private boolean embedTrueTypeFonts;
    private SldIdListElementData sldIdLst;
    private boolean saveSubsetFonts;
    private SlideSize sldSz;
    /**
     * writeContent always writes this, even when no notesSz child was read, so it must not be
     * null; onConstructed gives it an empty Extent.
     */
    private Extent notesSz;
    private EmbeddedFontListElement.AddEmbeddedFontDelegate embeddedFontLstFactory;
    private CryptoSettings.CryptoSettingsBase modifyVerifierFactory;
    private SldIdListElementData.SldIdFactory sldIdLstFactory;
    /**
     * Held as a percentage: parsing "75%" or "75000" both give 75.0, and 50 is the default that
     * writeContent leaves out.
     */
    private float serverZoom;
    private NotesStyleElementData defaultTextStyle;
    private CryptoSettings.CryptoSettingsApplier modifyVerifierSetter;
    private boolean autoCompressPictures;
    private SldIdListElementData.SldIdAppender sldIdLstSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private SmartTagsElementData smartTags;
    private SlideSize.SlideSizeFactory sldSzFactory;
    private EmbeddedFontListElement embeddedFontLst;
    private boolean showSpecialPlsOnTitleSld;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * Held in a long so the full unsigned 32-bit range fits; parsing masks the value to its low 32
     * bits, and 1 is the default that is not written.
     */
    private long bookmarkIdSeed;
    private int firstSlideNum;
    private CustomerDataListElement.AddCustomerDataDelegate custDataLstFactory;
    private CryptoSettings modifyVerifier;
    private CustomerDataListElement.AppendCustomerDataDelegate custDataLstSetter;
    private boolean rtl;
    private CustomShowListElementData.CustomShowAppender custShowLstSetter;
    /**
     * Null means the attribute is absent; resetFields does not touch it, so it stays null unless
     * it is parsed or set.
     */
    private String conformance;
    private ExtensionList extLst;
    private boolean removePersonalInfoOnSave;
    private SlideSize.SlideSizeSetter sldSzSetter;
    private AnyElement.AnyElementAdder smartTagsAdder;
    private AnyElement.AnyElementAdder photoAlbumAdder;
    private SlideMasterIdList.MasterIdFactory sldMasterIdLstFactory;
    private SlideMasterIdList.MasterIdSetterBase sldMasterIdLstSetter;
    private CustomShowListElementData custShowLst;
    private EmbeddedFontListElement.AppendEmbeddedFontDelegate embeddedFontLstSetter;
    private UnknownElementData photoAlbum;
    private NotesMasterIdList.NotesMasterIdCreator notesMasterIdLstFactory;
    private NotesMasterIdList.NotesMasterIdSetter notesMasterIdLstSetter;
    private AnyElement.AnyElementAdder kinsokuAdder;
    private SlideMasterIdList sldMasterIdLst;
    private CustomerDataListElement custDataLst;
    private HandoutMasterIdList.HandoutMasterIdListFactory handoutMasterIdLstFactory;
    private AnyElement.BandFormatsSetter photoAlbumSetter;
    private boolean compatMode;
    private NotesMasterIdList notesMasterIdLst;
    private CustomShowListElementData.CustomShowListCreator custShowLstFactory;
    private PlainElementData kinsoku;

    /**
     * Builds an instance without a reader by way of the base class's init, so it can be filled
     * through the setters and the factory delegates.
     */
    public PresentationElementData() {
        init();
    }

    /**
     * Builds an instance from XML through the base class's parseElement. parseContent expects the
     * reader to sit on the presentation element itself, since it takes that node's local name as
     * the end tag to stop at.
     */
    public PresentationElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the single allowed custom show list, stores it and returns it so the caller can fill
     * it. A second call throws instead of replacing the existing list; custShowLstFactory reaches
     * this method.
     */
    private CustomShowListElementData addCustShowLst() {
        if (custShowLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <custShowLst> element can be added.");
        return custShowLst = new CustomShowListElementData();
    }

    /**
     * Same one-instance rule as addCustShowLst; the check also fails when parseContent has already
     * filled custDataLst.
     */
    private CustomerDataListElement addCustDataLst() {
        if (custDataLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
        return custDataLst = new CustomerDataListElement();
    }

    /**
     * Throws once a default text style exists, whether it was added here or read by parseContent;
     * otherwise it returns the new empty style, which is already stored.
     */
    private NotesStyleElementData addDefaultTextStyle() {
        if (defaultTextStyle != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <defaultTextStyle> element can be added.");
        return defaultTextStyle = new NotesStyleElementData();
    }

    /**
     * The ExtensionList is returned as an ExtensionCollection, and the field keeps the concrete
     * type that writeContent and getExtLst use.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList();
    }

    /**
     * Stores the value as given, null included, and replaces any earlier verifier;
     * modifyVerifierSetter reaches this method.
     */
    private void setModifyVerifier(CryptoSettings modifyVerifier) {
        this.modifyVerifier = modifyVerifier;
    }

    /**
     * The cast throws a ClassCastException unless the element is a SmartTagsElementData; null
     * passes the cast and clears the field.
     */
    private void setSmartTags(AnyElement anyElement) {
        smartTags = (SmartTagsElementData)anyElement;
    }

    /**
     * Unlike addExtLst, this replaces an existing list without a check; the argument must be an
     * ExtensionList or null.
     */
    private void setExtLst(ExtensionCollection extensions) {
        extLst = (ExtensionList)extensions;
    }

    /**
     * The argument must be a PlainElementData or null, or the cast throws.
     */
    private void setKinsoku(AnyElement anyElement) {
        kinsoku = (PlainElementData)anyElement;
    }

    /**
     * The argument must be an UnknownElementData or null, or the cast throws.
     */
    private void setPhotoAlbum(AnyElement anyElement) {
        photoAlbum = (UnknownElementData)anyElement;
    }

    /**
     * Guards against a second slide id list; parseContent bypasses this guard and assigns the
     * field directly.
     */
    private SldIdListElementData addSldIdLst() {
        if (sldIdLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <sldIdLst> element can be added.");
        return sldIdLst = new SldIdListElementData();
    }

    /**
     * Returns the new empty SlideSize for the caller to fill; a later call throws while sldSz is
     * non-null.
     */
    private SlideSize addSldSz() {
        if (sldSz != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <sldSz> element can be added.");
        return sldSz = new SlideSize();
    }

    /**
     * Walks every attribute of the current element, skips namespace declarations with the xmlns
     * prefix and stores the twelve known attributes in fields. Each attribute is first matched by
     * its name as read; only if that match misses is it matched again by the name resolveName
     * returns, so each attribute is handled at most once. Attributes that match neither name,
     * including names from the child part of the table, are ignored.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean first = true;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Set before each lookup and cleared only by the default branch. A false value means
            // the first lookup found no attribute name and the fallback lookup below should run.
            first = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 15:
                {
                    // A trailing percent sign marks a percentage: "75%" has the sign stripped and
                    // parses to 75.0. Without the sign, the value is read as an unsigned integer
                    // in thousandths, so "75000" gives 75000 / 1000 = 75.0. The value must be
                    // non-empty, because its last character is read before anything else.
                    serverZoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) / 1000f;
                    break;
                }
                case 16:
                {
                    firstSlideNum = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
                    break;
                }
                case 17:
                {
                    showSpecialPlsOnTitleSld = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 18:
                {
                    rtl = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 19:
                {
                    removePersonalInfoOnSave = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 20:
                {
                    compatMode = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 21:
                {
                    strictFirstAndLastChars = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 22:
                {
                    embedTrueTypeFonts = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 23:
                {
                    saveSubsetFonts = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 24:
                {
                    autoCompressPictures = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                }
                case 25:
                {
                    // The mask keeps only the low 32 bits in a long, so the stored seed lies in 0
                    // to 4294967295 whatever sign the parsed 32-bit value carries.
                    bookmarkIdSeed = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0XFFFFFFFFL;
                    break;
                }
                case 26:
                {
                    // Stored verbatim, with no check against any list of allowed values.
                    conformance = reader.getValue();
                    break;
                }
                default: {
                    first = false;
                    break;
                }
            }
            if (!first) {
                // Fallback lookup by the resolved name. Its cases repeat the ones above, so any
                // change to how an attribute is parsed has to be made in both switches; a miss
                // here drops the attribute.
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 15:
                    {
                        serverZoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) / 1000f;
                        break;
                    }
                    case 16:
                    {
                        firstSlideNum = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
                        break;
                    }
                    case 17:
                    {
                        showSpecialPlsOnTitleSld = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 18:
                    {
                        rtl = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 19:
                    {
                        removePersonalInfoOnSave = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 20:
                    {
                        compatMode = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 21:
                    {
                        strictFirstAndLastChars = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 22:
                    {
                        embedTrueTypeFonts = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 23:
                    {
                        saveSubsetFonts = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 24:
                    {
                        autoCompressPictures = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 25:
                    {
                        bookmarkIdSeed = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0XFFFFFFFFL;
                        break;
                    }
                    case 26:
                    {
                        conformance = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node. The isEmptyElement check
        // and the child loop in parseContent can then start from the element and not from an
        // attribute.
        reader.moveToElement();
    }

    private SlideMasterIdList addSldMasterIdLst() {
        if (sldMasterIdLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <sldMasterIdLst> element can be added.");
        return sldMasterIdLst = new SlideMasterIdList();
    }

    private NotesMasterIdList addNotesMasterIdLst() {
        if (notesMasterIdLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <notesMasterIdLst> element can be added.");
        return notesMasterIdLst = new NotesMasterIdList();
    }

    private EmbeddedFontListElement addEmbeddedFontLst() {
        if (embeddedFontLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <embeddedFontLst> element can be added.");
        return embeddedFontLst = new EmbeddedFontListElement();
    }

    private HandoutMasterIdList addHandoutMasterIdLst() {
        if (handoutMasterIdLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <handoutMasterIdLst> element can be added.");
        return handoutMasterIdLst = new HandoutMasterIdList();
    }

    /**
     * Null unless a kinsoku child was parsed or set through kinsokuSetter.
     */
    public final PlainElementData getKinsoku() {
        return kinsoku;
    }

    /**
     * Holds the empty Extent from onConstructed unless a notesSz child was parsed.
     */
    public final Extent getNotesSz() {
        return notesSz;
    }

    public final NotesStyleElementData.NotesStyleFactory getDefaultTextStyleFactory() {
        return defaultTextStyleFactory;
    }

    public final SldIdListElementData.SldIdFactory getSldIdLstFactory() {
        return sldIdLstFactory;
    }

    /**
     * false is the default, so only true leads to a saveSubsetFonts attribute.
     */
    public final void setSaveSubsetFonts(boolean value) {
        saveSubsetFonts = value;
    }

    public final SlideSize.SlideSizeFactory getSldSzFactory() {
        return sldSzFactory;
    }

    /**
     * true is the default, so only false is written.
     */
    public final void setAutoCompressPictures(boolean value) {
        autoCompressPictures = value;
    }

    public final CryptoSettings.CryptoSettingsApplier getModifyVerifierSetter() {
        return modifyVerifierSetter;
    }

    public final AnyElement.BandFormatsSetter getSmartTagsSetter() {
        return smartTagsSetter;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Percentage value, for example 75.0 after parsing "75%" or "75000".
     */
    public final float getServerZoom() {
        return serverZoom;
    }

    /**
     * Null unless a defaultTextStyle child was parsed or created through defaultTextStyleFactory.
     */
    public final NotesStyleElementData getDefaultTextStyle() {
        return defaultTextStyle;
    }

    /**
     * Null unless a smartTags child was parsed or set through smartTagsSetter.
     */
    public final SmartTagsElementData getSmartTags() {
        return smartTags;
    }

    /**
     * Sets the attribute defaults. Each value here is the one writeContent compares against before
     * it leaves an attribute out, so changing a default in only one place makes a default value
     * get written or a changed value get dropped; for example, firstSlideNum = 1 yields no
     * firstSlideNum attribute. conformance and the child fields are not reset here.
     */
    @Override
    protected void resetFields() {
        serverZoom = 50.0f;
        firstSlideNum = 1;
        showSpecialPlsOnTitleSld = true;
        rtl = false;
        removePersonalInfoOnSave = false;
        compatMode = false;
        strictFirstAndLastChars = true;
        embedTrueTypeFonts = false;
        saveSubsetFonts = false;
        autoCompressPictures = true;
        bookmarkIdSeed = 1;
    }

    /**
     * Takes a percentage, which writeContent later turns into a percent string or into
     * thousandths. Setting exactly 50 removes the attribute from the output.
     */
    public final void setServerZoom(float value) {
        serverZoom = value;
    }

    /**
     * A value of 1 is the default and is not written.
     */
    public final void setFirstSlideNum(int value) {
        firstSlideNum = value;
    }

    /**
     * Only the low 32 bits decide whether writeContent emits the attribute, so 1, or any value
     * whose low 32 bits equal 1, is left out.
     */
    public final void setBookmarkIdSeed(long value) {
        bookmarkIdSeed = value;
    }

    /**
     * Reads the attributes, then, unless the element is empty, reads children up to this element's
     * end node and builds one child object for each known name. Known children are assigned
     * directly, not through the addX methods, so a repeated child replaces the earlier one and
     * does not throw. Unknown children are skipped and so are missing from the next write.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Saved before parseAttributes moves the reader, because the loop stops only at an end
        // node that carries this same local name.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end node to wait for; running the loop
        // would read past the element.
        if (reader.isEmptyElement()) return;
        // children read as outer XML and skipped nodes leave the reader already on the next node
        boolean advanced = false;
        // When advanced is set, the reader already sits on the next node, and reading again would
        // skip that node. At end of file, read() is called instead, returns false and ends the
        // loop. For example, after a child that sets the flag, such as kinsoku, the following
        // sibling is handled with no read in between; after any other child, read() moves past
        // whatever node that child's constructor left the reader on.
        while ((advanced && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), elementName))) {
            // Cleared on each pass so that only the child just handled decides whether the next
            // pass reads.
            advanced = false;
            // Nodes whose type is not 1 are passed over with the flag clear, so the next pass
            // reads on.
            if (reader.getNodeType() != 1) continue;
            // Matches by local name only, so a child is recognised whatever prefix it carries;
            // indices 0 to 14 of elementNames select the fifteen child kinds.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                {
                    sldMasterIdLst = new SlideMasterIdList(reader);
                    break;
                }
                case 1:
                {
                    notesMasterIdLst = new NotesMasterIdList(reader);
                    break;
                }
                case 2:
                {
                    handoutMasterIdLst = new HandoutMasterIdList(reader);
                    break;
                }
                case 3:
                {
                    sldIdLst = new SldIdListElementData(reader);
                    break;
                }
                case 4:
                {
                    sldSz = new SlideSize(reader);
                    break;
                }
                case 5:
                {
                    notesSz = new Extent(reader);
                    break;
                }
                case 6:
                {
                    // This case, photoAlbum and kinsoku set the flag, since their constructors
                    // leave the reader on the next node.
                    smartTags = new SmartTagsElementData(reader);
                    advanced = true;
                    break;
                }
                case 7:
                {
                    embeddedFontLst = new EmbeddedFontListElement(reader);
                    break;
                }
                case 8:
                {
                    custShowLst = new CustomShowListElementData(reader);
                    break;
                }
                case 9:
                {
                    photoAlbum = new UnknownElementData(reader);
                    advanced = true;
                    break;
                }
                case 10:
                {
                    custDataLst = new CustomerDataListElement(reader);
                    break;
                }
                case 11:
                {
                    kinsoku = new PlainElementData(reader);
                    advanced = true;
                    break;
                }
                case 12:
                {
                    defaultTextStyle = new NotesStyleElementData(reader);
                    break;
                }
                case 13:
                {
                    modifyVerifier = new CryptoSettings(reader);
                    break;
                }
                case 14:
                {
                    extLst = new ExtensionList(reader);
                    break;
                }
                // Unrecognised elements, including attribute names from the table that appear as
                // elements (indices 15 to 26), are skipped whole; skip leaves the reader on the
                // following node, hence the flag.
                default: {
                    reader.skip();
                    advanced = true;
                    break;
                }
            }
        }
    }

    /**
     * Null removes the attribute from the output; any other string is written verbatim.
     */
    public final void setConformance(String value) {
        conformance = value;
    }

    /**
     * Writes the element and then its children in the fixed order below, whatever order they were
     * read in. Attributes are written only when they differ from the defaults in resetFields.
     * Absent children are left out, except notesSz, which is always written.
     */
    @Override
    public void writeContent(String tagPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagNamespace) {
        // The element gets prefix p in the PresentationML main namespace. The third argument
        // carries the element's name, as in the child calls below that pass names such as sldSz.
        writer.writeStartElement("p", tagNamespace, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The relationships (r) and DrawingML (a) namespaces are declared here only when the
        // writer has no prefix bound to them yet. This way a declaration already made by an
        // enclosing element is not repeated, and descendants written below find the prefixes in
        // scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // The writer's transitional flag picks the form. Transitional output writes the percentage
        // with a percent sign, so 75 becomes "75%"; otherwise the value is multiplied by 1000 and
        // rounded half to even to an integer, so 33.3333 becomes "33333". Both forms are ones that
        // parseAttributes accepts.
        if (serverZoom != 50f) writer.writeUriAttribute("serverZoom", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.toString(serverZoom), "%") : com.aspose.slides.ms.System.Xml.NameValidator.toString(com.aspose.slides.internal.runtime.TypeHelper.castToInt32(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(serverZoom * 1000f)), 14)));
        // Written in decimal only when it is not 1, the default from resetFields.
        if (firstSlideNum != 1) writer.writeUriAttribute("firstSlideNum", com.aspose.slides.ms.System.Xml.NameValidator.toString(firstSlideNum));
        // Booleans are written as "1" or "0", and only when they differ from their default; the !=
        // true and != false tests name that default directly.
        if (showSpecialPlsOnTitleSld != true) writer.writeUriAttribute("showSpecialPlsOnTitleSld", showSpecialPlsOnTitleSld ? "1" : "0");
        if (rtl != false) writer.writeUriAttribute("rtl", rtl ? "1" : "0");
        if (removePersonalInfoOnSave != false) writer.writeUriAttribute("removePersonalInfoOnSave", removePersonalInfoOnSave ? "1" : "0");
        if (compatMode != false) writer.writeUriAttribute("compatMode", compatMode ? "1" : "0");
        if (strictFirstAndLastChars != true) writer.writeUriAttribute("strictFirstAndLastChars", strictFirstAndLastChars ? "1" : "0");
        if (embedTrueTypeFonts != false) writer.writeUriAttribute("embedTrueTypeFonts", embedTrueTypeFonts ? "1" : "0");
        if (saveSubsetFonts != false) writer.writeUriAttribute("saveSubsetFonts", saveSubsetFonts ? "1" : "0");
        if (autoCompressPictures != true) writer.writeUriAttribute("autoCompressPictures", autoCompressPictures ? "1" : "0");
        // Only the low 32 bits are compared with the default of 1, but the value written is the
        // full long.
        if ((0XFFFFFFFFL & bookmarkIdSeed) != 1) writer.writeUriAttribute("bookmarkIdSeed", com.aspose.slides.ms.System.Xml.NameValidator.toString(bookmarkIdSeed));
        // conformance has no default, so any non-null value is written as it is.
        if (conformance != null) writer.writeUriAttribute("conformance", conformance);
        // Each present child writes itself with prefix p and its own element name, and this
        // sequence sets the child order in the output.
        if (sldMasterIdLst != null) sldMasterIdLst.writeContent("p", writer, "sldMasterIdLst");
        if (notesMasterIdLst != null) notesMasterIdLst.writeContent("p", writer, "notesMasterIdLst");
        if (handoutMasterIdLst != null) handoutMasterIdLst.writeContent("p", writer, "handoutMasterIdLst");
        if (sldIdLst != null) sldIdLst.writeContent("p", writer, "sldIdLst");
        if (sldSz != null) sldSz.writeContent("p", writer, "sldSz");
        // No null check here, so notesSz must be set; onConstructed assigns an empty Extent, and a
        // parsed notesSz child replaces it.
        this.notesSz.writeContent("p", writer, "notesSz");
        if (smartTags != null) smartTags.writeContent("p", writer, "smartTags");
        if (embeddedFontLst != null) embeddedFontLst.writeContent("p", writer, "embeddedFontLst");
        if (custShowLst != null) custShowLst.writeContent("p", writer, "custShowLst");
        if (photoAlbum != null) photoAlbum.writeContent("p", writer, "photoAlbum");
        if (custDataLst != null) custDataLst.writeContent("p", writer, "custDataLst");
        if (kinsoku != null) kinsoku.writeContent("p", writer, "kinsoku");
        if (defaultTextStyle != null) defaultTextStyle.writeContent("p", writer, "defaultTextStyle");
        if (modifyVerifier != null) modifyVerifier.writeContent("p", writer, "modifyVerifier");
        if (extLst != null) extLst.writeContent("p", writer, "extLst");
        // Closes the presentation element opened by writeStartElement at the top, after all
        // attributes and children.
        writer.writeEndElement();
    }

    /**
     * true is the default, so only false is written.
     */
    public final void setShowSpecialPlsOnTitleSld(boolean value) {
        showSpecialPlsOnTitleSld = value;
    }

    /**
     * Reflects the parsed attribute, the setter or the false default from resetFields.
     */
    public final boolean isSaveSubsetFonts() {
        return saveSubsetFonts;
    }

    public final EmbeddedFontListElement.AddEmbeddedFontDelegate getEmbeddedFontLstFactory() {
        return embeddedFontLstFactory;
    }

    /**
     * Null unless an embeddedFontLst child was parsed or created through embeddedFontLstFactory.
     */
    public final EmbeddedFontListElement getEmbeddedFontLst() {
        return embeddedFontLst;
    }

    /**
     * 1 unless the attribute was parsed or set; parsing reads it as a signed 32-bit integer.
     */
    public final int getFirstSlideNum() {
        return firstSlideNum;
    }

    /**
     * Null unless a custShowLst child was parsed or created through custShowLstFactory.
     */
    public final CustomShowListElementData getCustShowLst() {
        return custShowLst;
    }

    public final boolean isShowSpecialPlsOnTitleSld() {
        return showSpecialPlsOnTitleSld;
    }

    /**
     * Gives notesSz an empty Extent, so writeContent, which writes it unconditionally, has
     * something to write when no notesSz child was parsed.
     */
    @Override
    protected void onConstructed() {
        notesSz = new Extent();
    }

    /**
     * false is the default, so only true leads to an rtl attribute.
     */
    public final void setRtl(boolean value) {
        rtl = value;
    }

    public final CustomShowListElementData.CustomShowListCreator getCustShowLstFactory() {
        return custShowLstFactory;
    }

    /**
     * Builds the factory and setter delegates handed out by the getters. Each create method calls
     * the matching addX method, so using a factory twice, or after a parse that filled that child,
     * throws. Each set, applyTo or setExtension method calls the matching private setter, and
     * every delegate returns a fixed identifier string from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        // The anonymous classes capture this instance, so each delegate acts on the fields of the
        // object that built it.
        sldMasterIdLstFactory = new SlideMasterIdList.MasterIdFactory() {
            @Override
            public SlideMasterIdList createMasterId() {
                return addSldMasterIdLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldMasterIdLstInternal()";
            }

        };
        sldMasterIdLstSetter = new SlideMasterIdList.MasterIdSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData)";
            }

        };
        notesMasterIdLstFactory = new NotesMasterIdList.NotesMasterIdCreator() {
            @Override
            public NotesMasterIdList createNotesMasterId() {
                return addNotesMasterIdLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddNotesMasterIdLstInternal()";
            }

        };
        notesMasterIdLstSetter = new NotesMasterIdList.NotesMasterIdSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetNotesMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData)";
            }

        };
        handoutMasterIdLstFactory = new HandoutMasterIdList.HandoutMasterIdListFactory() {
            @Override
            public HandoutMasterIdList create() {
                return addHandoutMasterIdLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddHandoutMasterIdLstInternal()";
            }

        };
        handoutMasterIdListSetter = new HandoutMasterIdList.HandoutMasterIdListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetHandoutMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData)";
            }

        };
        sldIdLstFactory = new SldIdListElementData.SldIdFactory() {
            @Override
            public SldIdListElementData create() {
                return addSldIdLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldIdLstInternal()";
            }

        };
        sldIdLstSetter = new SldIdListElementData.SldIdAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData)";
            }

        };
        sldSzFactory = new SlideSize.SlideSizeFactory() {
            @Override
            public SlideSize create() {
                return addSldSz();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldSzInternal()";
            }

        };
        sldSzSetter = new SlideSize.SlideSizeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideSizeElementData)";
            }

        };
        smartTagsAdder = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSmartTagsInternal()";
            }

        };
        // Passes the element to setSmartTags, whose cast requires a SmartTagsElementData.
        smartTagsSetter = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement arg) {
                setSmartTags(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

        };
        embeddedFontLstFactory = new EmbeddedFontListElement.AddEmbeddedFontDelegate() {
            @Override
            public EmbeddedFontListElement create() {
                return addEmbeddedFontLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddEmbeddedFontLstInternal()";
            }

        };
        embeddedFontLstSetter = new EmbeddedFontListElement.AppendEmbeddedFontDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetEmbeddedFontLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData)";
            }

        };
        custShowLstFactory = new CustomShowListElementData.CustomShowListCreator() {
            @Override
            public CustomShowListElementData create() {
                return addCustShowLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustShowLstInternal()";
            }

        };
        custShowLstSetter = new CustomShowListElementData.CustomShowAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustShowLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData)";
            }

        };
        photoAlbumAdder = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddPhotoAlbumInternal()";
            }

        };
        // Passes the element to setPhotoAlbum, whose cast requires an UnknownElementData.
        photoAlbumSetter = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement arg) {
                setPhotoAlbum(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetPhotoAlbumInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

        };
        custDataLstFactory = new CustomerDataListElement.AddCustomerDataDelegate() {
            @Override
            public CustomerDataListElement create() {
                return addCustDataLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustDataLstInternal()";
            }

        };
        custDataLstSetter = new CustomerDataListElement.AppendCustomerDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }

        };
        kinsokuAdder = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddKinsokuInternal()";
            }

        };
        // Passes the element to setKinsoku, whose cast requires a PlainElementData.
        kinsokuSetter = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement arg) {
                setKinsoku(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetKinsokuInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

        };
        // create goes through addDefaultTextStyle and so throws once a default text style exists.
        defaultTextStyleFactory = new NotesStyleElementData.NotesStyleFactory() {
            @Override
            public NotesStyleElementData create() {
                return addDefaultTextStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddDefaultTextStyleInternal()";
            }

        };
        defaultTextStyleSetter = new NotesStyleElementData.NotesStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetDefaultTextStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }

        };
        modifyVerifierFactory = new CryptoSettings.CryptoSettingsBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddModifyVerifierInternal()";
            }

        };
        // Stores the given settings through setModifyVerifier, replacing any earlier
        // modifyVerifier, including one read from XML.
        modifyVerifierSetter = new CryptoSettings.CryptoSettingsApplier() {
            @Override
            public void applyTo(CryptoSettings arg) {
                setModifyVerifier(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetModifyVerifierInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ModifyVerifierElementData)";
            }

        };
        // create goes through addExtLst and so throws once an extension list exists; extLstSetter,
        // by contrast, replaces the list without a check.
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddExtLstInternal()";
            }

        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection arg) {
                setExtLst(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

        };
    }

    /**
     * false is the default, so only true is written.
     */
    public final void setRemovePersonalInfoOnSave(boolean value) {
        removePersonalInfoOnSave = value;
    }

    public final boolean isStrictFirstAndLastChars() {
        return strictFirstAndLastChars;
    }

    public final SlideMasterIdList.MasterIdFactory getSldMasterIdLstFactory() {
        return sldMasterIdLstFactory;
    }

    /**
     * false is the default, so only true is written.
     */
    public final void setCompatMode(boolean value) {
        compatMode = value;
    }

    public final AnyElement.BandFormatsSetter getPhotoAlbumSetter() {
        return photoAlbumSetter;
    }

    /**
     * Values that come from parsing lie in 0 to 4294967295; setBookmarkIdSeed stores whatever long
     * it is given.
     */
    public final long getBookmarkIdSeed() {
        return bookmarkIdSeed;
    }

    public final NotesMasterIdList.NotesMasterIdCreator getNotesMasterIdLstFactory() {
        return notesMasterIdLstFactory;
    }

    /**
     * true is the default, so only false is written.
     */
    public final void setStrictFirstAndLastChars(boolean value) {
        strictFirstAndLastChars = value;
    }

    /**
     * Null unless a photoAlbum child was parsed or set through photoAlbumSetter; the element is
     * held as an UnknownElementData.
     */
    public final UnknownElementData getPhotoAlbum() {
        return photoAlbum;
    }

    /**
     * Null unless a custDataLst child was parsed or created through custDataLstFactory.
     */
    public final CustomerDataListElement getCustDataLst() {
        return custDataLst;
    }

    /**
     * Null unless a sldMasterIdLst child was parsed or created through sldMasterIdLstFactory.
     */
    public final SlideMasterIdList getSldMasterIdLst() {
        return sldMasterIdLst;
    }

    public final NotesMasterIdList getNotesMasterIdLst() {
        return notesMasterIdLst;
    }

    public final boolean isRtl() {
        return rtl;
    }

    public final HandoutMasterIdList getHandoutMasterIdLst() {
        return handoutMasterIdLst;
    }

    /**
     * Null unless a modifyVerifier child was parsed or stored through modifyVerifierSetter.
     */
    public final CryptoSettings getModifyVerifier() {
        return modifyVerifier;
    }

    public final boolean isRemovePersonalInfoOnSave() {
        return removePersonalInfoOnSave;
    }

    /**
     * Null unless a sldIdLst child was parsed or created through sldIdLstFactory.
     */
    public final SldIdListElementData getSldIdLst() {
        return sldIdLst;
    }

    public final CustomerDataListElement.AddCustomerDataDelegate getCustDataLstFactory() {
        return custDataLstFactory;
    }

    public final boolean isCompatMode() {
        return compatMode;
    }

    /**
     * Null unless a sldSz child was parsed or created through sldSzFactory; writeContent leaves
     * the element out while it is null.
     */
    public final SlideSize getSldSz() {
        return sldSz;
    }

    public final HandoutMasterIdList.HandoutMasterIdListFactory getHandoutMasterIdLstFactory() {
        return handoutMasterIdLstFactory;
    }

    /**
     * false is the default, so only true is written.
     */
    public final void setEmbedTrueTypeFonts(boolean value) {
        embedTrueTypeFonts = value;
    }

    public final AnyElement.BandFormatsSetter getKinsokuSetter() {
        return kinsokuSetter;
    }

    /**
     * Returns the ExtensionList stored by parsing, addExtLst or extLstSetter, or null when none of
     * these has run.
     */
    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * Defaults to true, and only false is written.
     */
    public final boolean isAutoCompressPictures() {
        return autoCompressPictures;
    }
}
