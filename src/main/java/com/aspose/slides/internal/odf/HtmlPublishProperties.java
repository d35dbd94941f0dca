/*
 * Models an HTML publishing element with four attributes: showSpeakerNotes, pubBrowser, title and
 * a required relationship id r:id. It also holds an optional slide selection (all slides, a slide
 * range or a custom-show id) and an optional extension list. parseContent reads attributes through
 * readAttributes, then builds the selection or extension list from child elements and skips the
 * rest. The selection is kept as an AnimationChildNode that pairs the child tag name with its data
 * object; writeContent uses that stored name to pick both the cast and the element name to write.
 * Attributes equal to their reset defaults are omitted on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HtmlPublishProperties extends ElementBase {
    /**
     * Default browser-compatibility value, parsed once from its text form. resetFields assigns it,
     * and writeContent omits pubBrowser while the field still equals it.
     */
    public static final int defaultPubBrowser = CompatVersion.parse("v3v4");

    public HtmlPublishProperties() {
        init();
    }

    public HtmlPublishProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reached through sldAllAdder with a child tag name, which must be one of the three selection
     * names at childNames 0 to 2, or an Exception is thrown. Only one selection may exist, so a
     * second call throws even for a different tag. For example, addSldAll("sldRg") on a fresh
     * object stores a node named sldRg that wraps a new SlideRange.
     */
    private AnimationChildNode addSldAll(String tagName) {
        if (this.slideSet != null) {
            throw new Exception("sldAll already is initialized.");
        }
        switch (childNames.indexOf(tagName)) {
            case 0: {
                this.slideSet = new AnimationChildNode("sldAll", new AllSlidesElementData());
                break;
            }
            case 1: {
                this.slideSet = new AnimationChildNode("sldRg", new SlideRange());
                break;
            }
            case 2: {
                this.slideSet = new AnimationChildNode("custShow", new IdElementData());
                break;
            }
            default: {
                throw new Exception(StringExtensions.concat("Wrong element: ", tagName));
            }
        }
        return this.slideSet;
    }

    private void setExtLst(ExtensionCollection extension) {
        this.extLst = (ExtensionList) extension;
    }

    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean matched = true;
            // Indexes 4 to 7 of childNames are the attributes. r:id matches when the reader
            // reports the prefixed name; otherwise it can still match through the resolveName
            // fallback below.
            switch (childNames.indexOf(reader.getAttributeName())) {
                case 4: {
                    this.showSpeakerNotes = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                case 5: {
                    // pubBrowser is kept as the int that CompatVersion.parse produces, and
                    // CompatVersion.format turns it back into text on output.
                    this.pubBrowser = CompatVersion.parse(reader.getAttributeValue());
                    break;
                }
                case 6: {
                    this.title = reader.getAttributeValue();
                    break;
                }
                case 7: {
                    this.rId = reader.getAttributeValue();
                    break;
                }
                default: {
                    matched = false;
                }
            }
            if (!matched) {
                switch (childNames.indexOf(resolveName(reader))) {
                    case 4: {
                        this.showSpeakerNotes = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                    case 5: {
                        this.pubBrowser = CompatVersion.parse(reader.getAttributeValue());
                        break;
                    }
                    case 6: {
                        this.title = reader.getAttributeValue();
                        break;
                    }
                    case 7: {
                        this.rId = reader.getAttributeValue();
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node, where parseContent's isEmptyElement check and
        // child loop expect it.
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // showSpeakerNotes is written only when false, so its written value is always "0".
        if (!this.showSpeakerNotes) {
            writer.writeUriAttribute("showSpeakerNotes", this.showSpeakerNotes ? "1" : "0");
        }
        if (this.pubBrowser != defaultPubBrowser) {
            writer.writeUriAttribute("pubBrowser", CompatVersion.format(this.pubBrowser));
        }
        // An empty title, which is the reset default, is left out.
        if (!"".equals(this.title)) {
            writer.writeUriAttribute("title", this.title);
        }
        // r:id has no default and is written unconditionally. The assertion reports when no value
        // was ever read into it.
        Debug.assertTrueWithMessage(this.rId != null, "Required property \"R_Id\" is uninitialized.");
        // Declares the r prefix on this element only when the writer finds no prefix bound to the
        // relationships namespace, so that r:id below resolves.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:id", this.rId);
        if (this.slideSet != null) {
            // The stored node name selects the concrete type for the cast and is also passed as
            // the element name. Each kind is written with prefix p.
            switch (childNames.indexOf(this.slideSet.getName())) {
                case 0: {
                    ((AllSlidesElementData) this.slideSet.getValue()).writeContent("p", writer, this.slideSet.getName());
                    break;
                }
                case 1: {
                    ((SlideRange) this.slideSet.getValue()).writeContent("p", writer, this.slideSet.getName());
                    break;
                }
                case 2: {
                    ((IdElementData) this.slideSet.getValue()).writeContent("p", writer, this.slideSet.getName());
                    break;
                }
            }
        }
        if (this.extLst != null) {
            this.extLst.writeContent("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Each delegate closes over this instance, so the factories and setter act on this
        // object's slideSet and extLst fields.
        this.sldAllAdder = new AnimationChildNode.NamedValueFactory() {

            @Override
            public AnimationChildNode create(String tag) {
                return HtmlPublishProperties.this.addSldAll(tag);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.AddsldAllInternal(System.String)";

            }
        };
        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {

            @Override
            public ExtensionCollection create() {
                return HtmlPublishProperties.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.AddExtLstInternal()";

            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public void setExtension(ExtensionCollection extension) {
                HtmlPublishProperties.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void resetFields() {
        // rId, slideSet and extLst are not reset here. Only the three attributes that writeContent
        // compares against defaults get values.
        this.showSpeakerNotes = true;
        this.pubBrowser = defaultPubBrowser;
        this.title = "";
    }

    @Override
    protected void parseContent(XmlReader reader) {
        int depth;
        String parentTag = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        depth = 0;
        // depth marks that the previous child was skipped, so no extra read is needed
        while ((depth != 0 && !reader.isEndOfElement()) || reader.read()) {
            depth = 0;
            // The loop stops at the end tag named parentTag or when input runs out. Other end tags
            // and non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), parentTag)) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue;
                }
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each selection child replaces any previous one, so the last of several
                        // wins. Unlike addSldAll, this path never throws on a repeat.
                        this.slideSet = new AnimationChildNode("sldAll", new AllSlidesElementData(reader));
                        break;
                    }
                    case 1: {
                        this.slideSet = new AnimationChildNode("sldRg", new SlideRange(reader));
                        break;
                    }
                    case 2: {
                        this.slideSet = new AnimationChildNode("custShow", new IdElementData(reader));
                        break;
                    }
                    case 3: {
                        this.extLst = new ExtensionList(reader);
                        break;
                    }
                    default: {
                        // Unknown children are skipped whole. Setting the flag keeps the loop from
                        // reading past the node the skip landed on.
                        reader.skip();
                        depth = 1;
                    }
                }
                continue;
            }
            return;
        }
    }

    public abstract static class ExtLstSetter extends Delegate {
    }

    public abstract static class ExtLstAdder extends Delegate {
    }
    /**
     * Indexes 0 to 2 are the mutually exclusive slide-selection children, 3 is extLst, and 4 to 7
     * are the attributes. The switch cases in this class depend on these positions.
     */
    private static final NameIndex childNames = new NameIndex("sldAll", "sldRg", "custShow", "extLst",
            "showSpeakerNotes", "pubBrowser", "title", "r:id");
    private ExtensionList extLst;
    private AnimationChildNode.NamedValueFactory sldAllAdder;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private int pubBrowser;

    private boolean showSpeakerNotes;
    private String title;
    private String rId;
    /**
     * Holds at most one selection, named sldAll, sldRg or custShow.
     */
    private AnimationChildNode slideSet;
}
