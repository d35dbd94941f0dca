/*
 * Reads and writes a non-visual properties element that has isPhoto and userDrawn flags and
 * optional children: a placeholder, one media item of five kinds, a customer data list and an
 * extension list. The reader constructor goes through parseElement to parseContent, which reads
 * the attributes and then assigns each known child as it is met. The default constructor goes
 * through init, and the delegates built in initDelegates let callers create children through
 * factories that each throw when that child is already present. writeContent emits the flags only
 * when true, followed by the ph, media, custDataLst and extLst children in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NvPrElement extends ElementBase {
    // Indices 0-7 are child elements, 8-9 are attributes
    private static final NameIndex elementNames = new NameIndex( 
    		"ph", 
    		"audioCd", 
    		"wavAudioFile", 
    		"audioFile", 
    		"videoFile", 
    		"quickTimeFile", 
    		"custDataLst", 
    		"extLst", 
    		"isPhoto", 
    		"userDrawn" 
    );
    /**
     * These delegates are assigned in initDelegates and each reports a fixed id through
     * getDelegateId; the placeholder and customer-data setters override only that id.
     */
    private AnimationChildNode.NamedValueFactory mediaFactory;
    private CustomerDataListElement.AddCustomerDataDelegate custDataListFactory;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private PlaceholderElementData.ExtLstAdder placeholderFactory;
    private PlaceholderElementData.ExtLstSetter placeholderSetter;
    private CustomerDataListElement.AppendCustomerDataDelegate custDataListSetter;
    // Fields
    private PlaceholderElementData placeholder;
    /**
     * Holds one of the five media kinds; the node name picks the value type that writeContent
     * casts to, so the two must agree.
     */
    private AnimationChildNode media;
    private CustomerDataListElement custDataList;
    private ExtensionList extList;
    private boolean userDrawn;
    private boolean photo;

    public NvPrElement() {
        init();
    }

    public NvPrElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Only indices 1 to 5 create media; "ph", the other child names, the attribute names and
     * unknown names reach the default branch and throw. For example, createMedia("videoFile")
     * wraps a new ImagePart. The call also throws when media was already set by parsing, setMedia
     * or an earlier call.
     */
    private AnimationChildNode createMedia(String elementName) {
        if (media != null) {
            throw new com.aspose.slides.exceptions.Exception("Media already is initialized.");
        }

        AnimationChildNode newMedia;
        switch (elementNames.indexOf(elementName)) {
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
            case 1: {
                newMedia = new AnimationChildNode("audioCd", new AudioCdMedia());
            }
            break;
            case 2: {
                newMedia = new AnimationChildNode("wavAudioFile", new EmbedReference());
            }
            break;
            case 3: {
                newMedia = new AnimationChildNode("audioFile", new AudioFileMedia());
            }
            break;
            case 4: {
                newMedia = new AnimationChildNode("videoFile", new ImagePart());
            }
            break;
            case 5: {
                newMedia = new AnimationChildNode("quickTimeFile", new QuickTimeFileData());
            }
            break;
        }

        media = newMedia;
        return media;
    }

    /**
     * Allows a single list: the first call creates and stores it, and any later call throws.
     */
    private CustomerDataListElement createCustDataList() {
        if (custDataList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
        }

        return custDataList = new CustomerDataListElement();
    }

    /**
     * Same one-only rule for the placeholder: the new instance is stored and returned, and a
     * second call throws.
     */
    private PlaceholderElementData createPlaceholder() {
        if (placeholder != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ph> element can be added.");
        }

        return placeholder = new PlaceholderElementData();
    }

    private void setExtList(ExtensionCollection extList) {
        // The cast requires an ExtensionList; any other ExtensionCollection raises
        // ClassCastException. This path replaces an existing list without the one-only check in
        // createExtLst.
        this.extList = (ExtensionList) extList;
    }

    private ExtensionCollection createExtLst() {
        if (extList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        return extList = new ExtensionList();
    }

    @Override
    protected void resetFields() {
        // Both flags default to false, which is the value writeContent leaves out.
        userDrawn = photo = false;
    }

    @Override
    protected void initDelegates() {
        // Each create method calls the matching create* helper, so the factories share its
        // already-present check.
        placeholderFactory = new PlaceholderElementData.ExtLstAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddPhInternal()";
            }

            @Override
            public PlaceholderElementData create() {
                return createPlaceholder();
            }
        };
        placeholderSetter = new PlaceholderElementData.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData)";
            }
        };
        mediaFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddMediaInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return createMedia(name);
            }
        };
        custDataListFactory = new CustomerDataListElement.AddCustomerDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustomerDataListElement create() {
                return createCustDataList();
            }
        };
        custDataListSetter = new CustomerDataListElement.AppendCustomerDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }
        };
        // Routes to setExtList, which overwrites any current list.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection extensionCollection) {
                setExtList(extensionCollection);
            }
        };
    }

    /**
     * Only indices 8 and 9 are handled, first by local name and then by the name from resolveName;
     * NameValidator.toBoolean converts the text. Namespace declarations and all other attributes
     * are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (elementNames.indexOf(reader.getLocalName())) {
                default:
                    parsed = false;
                    break;
                case 8:
                    photo = NameValidator.toBoolean(reader.getValue());
                    break;
                case 9:
                    userDrawn = NameValidator.toBoolean(reader.getValue());
                    break;
            }

            if (!parsed) {
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 8:
                        photo = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 9:
                        userDrawn = NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element so that parseContent can test isEmptyElement and
        // move on to the children.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attributes are read, so the loop can stop at the end tag with this
        // exact qualified name.
        String name = reader.getName();
        parseAttributes(reader);
        // An empty element has no end tag, so reading further would consume sibling nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node
        boolean read = false;
        // A node is read on each pass unless skip() has already advanced the reader, except at
        // EOF, where read() is called so that a false result ends the loop.
        do {
            if (!read || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            read = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getName(), name)) {
                    break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.Element) {
                // Children are assigned directly and bypass the create* checks, so a repeated
                // child replaces the earlier one. Any two media elements leave only the last; for
                // example, audioCd followed by videoFile leaves a videoFile node.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    default: {
                        // skip() leaves the reader on the node after the subtree, so read is set
                        // to stop the next pass from reading past it.
                        reader.skip();
                        read = true;
                    }
                    break;
                    case 0: {
                        placeholder = new PlaceholderElementData(reader);
                    }
                    break;
                    case 1: {
                        media = new AnimationChildNode("audioCd", new AudioCdMedia(reader));
                    }
                    break;
                    case 2: {
                        media = new AnimationChildNode("wavAudioFile", new EmbedReference(reader));
                    }
                    break;
                    case 3: {
                        media = new AnimationChildNode("audioFile", new AudioFileMedia(reader));
                    }
                    break;
                    case 4: {
                        media = new AnimationChildNode("videoFile", new ImagePart(reader));
                    }
                    break;
                    case 5: {
                        media = new AnimationChildNode("quickTimeFile", new QuickTimeFileData(reader));
                    }
                    break;
                    case 6: {
                        custDataList = new CustomerDataListElement(reader);
                    }
                    break;
                    case 7: {
                        extList = new ExtensionList(reader);
                    }
                    break;
                }
            }
        }
        while (true);
    }

    public final boolean isUserDrawn() {
        return userDrawn;
    }

    public final void setUserDrawn(boolean userDrawn) {
        this.userDrawn = userDrawn;
    }

    public final boolean isPhoto() {
        return photo;
    }

    public final void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public final AnimationChildNode getMedia() {
        return media;
    }

    /**
     * Bypasses createMedia's check; once media is non-null this way, mediaFactory.create throws.
     */
    public final void setMedia(AnimationChildNode media) {
        this.media = media;
    }

    public final AnimationChildNode.NamedValueFactory getMediaFactory() {
        return mediaFactory;
    }

    public final PlaceholderElementData getPlaceholder() {
        return placeholder;
    }

    public final PlaceholderElementData.ExtLstAdder getPlaceholderFactory() {
        return placeholderFactory;
    }

    public final CustomerDataListElement getCustDataList() {
        return custDataList;
    }

    public final CustomerDataListElement.AddCustomerDataDelegate getCustDataListFactory() {
        return custDataListFactory;
    }

    public final ExtensionCollection getExtList() {
        return extList;
    }

    public final ExtensionCollection.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The prefix argument applies only to this element; the children use the fixed prefixes
        // "p" and "a".
        writer.writeStartElement(prefix, name, null);

        // Because false is left out, this branch only ever writes "1"; the same holds for
        // userDrawn below.
        if (photo != false) {
            writer.writeUriAttribute("isPhoto", photo ? "1" : "0");
        }

        if (userDrawn != false) {
            writer.writeUriAttribute("userDrawn", userDrawn ? "1" : "0");
        }

        if (placeholder != null) {
            placeholder.writeContent("p", writer, "ph");
        }

        if (media != null) {
            // The stored name picks the cast, so a node set through setMedia with a name outside
            // indices 1 to 5 writes no media.
            switch (elementNames.indexOf(media.getName())) {
                case 1: {
                    ((AudioCdMedia) media.getValue()).writeContent("a", writer, media.getName());
                }
                break;
                case 2: {
                    ((EmbedReference) media.getValue()).writeContent("a", writer, media.getName());
                }
                break;
                case 3: {
                    ((AudioFileMedia) media.getValue()).writeContent("a", writer, media.getName());
                }
                break;
                case 4: {
                    ((ImagePart) media.getValue()).writeContent("a", writer, media.getName());
                }
                break;
                case 5: {
                    ((QuickTimeFileData) media.getValue()).writeContent("a", writer, media.getName());
                }
                break;
            }
        }

        // The list and the extension list are written after the media so that the order of
        // children stays fixed.
        if (custDataList != null) {
            custDataList.writeContent("p", writer, "custDataLst");
        }

        if (extList != null) {
            extList.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }
}
