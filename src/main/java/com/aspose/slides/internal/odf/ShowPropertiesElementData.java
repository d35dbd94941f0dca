/*
 * Models a show-properties element. It has four boolean attributes (loop, showNarration,
 * showAnimation and useTimings), one child chosen from present, browse or kiosk, one chosen from
 * sldAll, sldRg or custShow, and an optional pen colour and extension list. parseContent fills
 * these from an XmlReader, building each child from the same reader, while writeContent writes
 * them back in a fixed order and leaves out attributes that hold their default. The add methods
 * build empty children for the delegates created in initDelegates, and unlike parsing they refuse
 * a second child in a slot that is already filled. ELEMENT_NAMES serves both child and attribute
 * lookups, so its index numbers tie all the switches together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShowPropertiesElementData extends ElementBase {

    public abstract static class PenColorFactory extends Delegate {
    }

    public abstract static class PenColorSetter extends Delegate {
    }

    /**
     * Delegates created in initDelegates; each factory or setter forwards to one of the add or set
     * methods of this class.
     */
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ColorElementData.ColorSupplier penClrFactory;
    private ColorElementData.ColorDelegateBase penClrSetter;
    private AnimationChildNode.NamedValueFactory presentFactory;
    private AnimationChildNode.NamedValueFactory sldAllFactory;

    /**
     * Indices 0-2 name the present choice and 3-5 the slide-range choice; 6 is penClr, 7 is
     * extLst, and 8-11 are the boolean attributes. Reordering this list changes the meaning of
     * every switch in the class.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("present", "browse", "kiosk", "sldAll", "sldRg", "custShow", "penClr", "extLst", "loop", "showNarration", "showAnimation", "useTimings");

    private boolean loop;

    private boolean showNarration;

    private boolean showAnimation;

    private boolean useTimings;

    /**
     * Holds whichever of present, browse or kiosk was seen. The element name is kept so that
     * writeContent can cast the value back to its type.
     */
    private AnimationChildNode present;

    /**
     * Holds whichever of sldAll, sldRg or custShow was seen, named in the same way as present.
     */
    private AnimationChildNode sldAll;

    private ColorElementData penClr;

    private ExtensionList extLst;

    public ShowPropertiesElementData() {
        init();
    }

    public ShowPropertiesElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates an empty child for the present slot and accepts only names at indices 0-2. Example:
     * addPresent("kiosk") stores a node named kiosk around a new KioskElementData, and a later
     * call with any name throws because the slot is filled.
     */
    private AnimationChildNode addPresent(String name) {
        if (this.present != null) {
            throw new Exception("present already is initialized.");
        }

        AnimationChildNode value;
        switch (ELEMENT_NAMES.indexOf(name)) {
        case 0:
            value = new AnimationChildNode("present", new UnknownElement2());
            break;
        case 1:
            value = new AnimationChildNode("browse", new ShowScrollbarElementData());
            break;
        case 2:
            value = new AnimationChildNode("kiosk", new KioskElementData());
            break;
        default:
            throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
        this.present = value;
        return this.present;
    }

    /**
     * Casts to ExtensionList, so any other ExtensionCollection subtype fails with a
     * ClassCastException.
     */
    private void setExtLst(ExtensionCollection extension) {
        this.extLst = (ExtensionList)extension;
    }

    /**
     * Follows the same pattern as addPresent for the slide-range slot, accepting only indices 3-5.
     * An unsuitable name such as "present" throws the wrong-element exception.
     */
    private AnimationChildNode addSldAll(String name) {
        if (this.sldAll != null) {
            throw new Exception("sldAll already is initialized.");
        }

        AnimationChildNode value;
        switch (ELEMENT_NAMES.indexOf(name)) {
        case 3:
            value = new AnimationChildNode("sldAll", new UnknownElement2());
            break;
        case 4:
            value = new AnimationChildNode("sldRg", new SlideRange());
            break;
        case 5:
            value = new AnimationChildNode("custShow", new IdElementData());
            break;
        default:
            throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        this.sldAll = value;
        return this.sldAll;
    }

    /**
     * Creates and keeps the pen colour; a second call throws instead of replacing the first.
     */
    private ColorElementData addPenClr() {
        if (this.penClr != null) {
            throw new Exception("Only one <penClr> element can be added.");
        }
        this.penClr = new ColorElementData();
        return this.penClr;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean knownAttr = true;
            // Attribute names share ELEMENT_NAMES with child names, so only indices 8-11 are
            // handled here, and a child name used as an attribute falls to default. The plain name
            // is tried first, then the name from resolveName.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
            case 8:
                this.loop = NameValidator.toBoolean(reader.getValue());
                break;
            case 9:
                this.showNarration = NameValidator.toBoolean(reader.getValue());
                break;
            case 10:
                this.showAnimation = NameValidator.toBoolean(reader.getValue());
                break;
            case 11:
                this.useTimings = NameValidator.toBoolean(reader.getValue());
                break;
            default:
                knownAttr = false;
            }
            if (knownAttr) {
                continue;
            }

            switch (ELEMENT_NAMES.indexOf(resolveName(reader))) {
            case 8:
                this.loop = NameValidator.toBoolean(reader.getValue());
                break;
            case 9:
                this.showNarration = NameValidator.toBoolean(reader.getValue());
                break;
            case 10:
                this.showAnimation = NameValidator.toBoolean(reader.getValue());
                break;
            case 11:
                this.useTimings = NameValidator.toBoolean(reader.getValue());
                break;
            }
        }
        // Puts the reader back on the element, so isEmptyElement and the content loop apply to the
        // element rather than its last attribute.
        reader.moveToElement();
    }

    /**
     * Like addPenClr, this keeps a single extension list and throws on a second call.
     */
    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }

    /**
     * These defaults must match the tests in writeContent, which leave out an attribute only when
     * it equals the value set here.
     */
    @Override
    protected void resetFields() {
        this.loop = false;
        this.showNarration = false;
        this.showAnimation = true;
        this.useTimings = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so no read is needed
        boolean readFirstNode = false;
        while ((readFirstNode && !reader.isEof()) || reader.read()) {
            readFirstNode = false;
            // Stops at the end tag that has this element's local name; other non-element nodes,
            // such as text, are passed over.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            AnimationChildNode value;
            // Each known child is built from the reader itself. Cases 0-2 leave the switch and
            // reach the present assignment below, while cases 3-7 store their own value and
            // continue. A repeated child overwrites the earlier one here instead of throwing as
            // the add methods do.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
            case 0:
                value = new AnimationChildNode("present", new UnknownElement2(reader));
                break;
            case 1:
                value = new AnimationChildNode("browse", new ShowScrollbarElementData(reader));
                break;
            case 2:
                value = new AnimationChildNode("kiosk", new KioskElementData(reader));
                break;
            case 3:
                value = new AnimationChildNode("sldAll", new UnknownElement2(reader));
                this.sldAll = value;
                continue;
            case 4:
                value = new AnimationChildNode("sldRg", new SlideRange(reader));
                this.sldAll = value;
                continue;
            case 5:
                value = new AnimationChildNode("custShow", new IdElementData(reader));
                this.sldAll = value;
                continue;
            case 6:
                this.penClr = new ColorElementData(reader);
                continue;
            case 7:
                this.extLst = new ExtensionList(reader);
                continue;
            // Unknown children are skipped together with their content.
            default:
                reader.skip();
                readFirstNode = true;
                continue;
            }
            // Reached only from cases 0-2, since every other case continues the loop.
            this.present = value;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);
        boolean loop = this.loop;
        // Inside this check loop is true, so the value written is always "1". The same holds for
        // showNarration, while showAnimation and useTimings are only ever written as "0".
        if (loop) {
            writer.writeUriAttribute("loop", loop ? "1" : "0");
        }
        boolean showNarration = this.showNarration;
        if (showNarration) {
            writer.writeUriAttribute("showNarration", showNarration ? "1" : "0");
        }
        boolean showAnimation = this.showAnimation;
        if (!showAnimation) {
            writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
        }
        boolean useTimings = this.useTimings;
        if (!useTimings) {
            writer.writeUriAttribute("useTimings", !useTimings ? "0" : "1");
        }
        // Children follow the attributes in this order: the present choice, the slide-range
        // choice, penClr, then extLst. Each is written with the "p" prefix whatever nsPrefix is.
        if (this.present != null) {
            // The stored name selects the cast. A name outside 0-2 would write nothing, though
            // parseContent and addPresent only store those names.
            switch (ELEMENT_NAMES.indexOf(this.present.getName())) {
            case 0:
                ((UnknownElement2)this.present.getValue()).writeContent("p", writer, this.present.getName());
                break;
            case 1:
                ((ShowScrollbarElementData)this.present.getValue()).writeContent("p", writer, this.present.getName());
                break;
            case 2:
                ((KioskElementData)this.present.getValue()).writeContent("p", writer, this.present.getName());
                break;
            }
        }
        if (this.sldAll != null) {
            switch (ELEMENT_NAMES.indexOf(this.sldAll.getName())) {
            case 3:
                ((UnknownElement2)this.sldAll.getValue()).writeContent("p", writer, this.sldAll.getName());
                break;
            case 4:
                ((SlideRange)this.sldAll.getValue()).writeContent("p", writer, this.sldAll.getName());
                break;
            case 5:
                ((IdElementData)this.sldAll.getValue()).writeContent("p", writer, this.sldAll.getName());
                break;
            }
        }
        if (this.penClr != null) {
            this.penClr.writeContent("p", writer, "penClr");
        }
        if (this.extLst != null) {
            this.extLst.writeContent("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each delegate returns a fixed identifier string. The factories call addPresent, addSldAll,
     * addPenClr and addExtLst, and extLstSetter calls setExtLst.
     */
    @Override
    protected void initDelegates() {
        this.presentFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addPresent(name);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddpresentInternal(System.String)";
            }
        };
        this.sldAllFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addSldAll(name);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddsldAllInternal(System.String)";
            }
        };
        this.penClrFactory = new ColorElementData.ColorSupplier() {
            @Override
            public ColorElementData getColor() {
                return addPenClr();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddPenClrInternal()";
            }
        };
        this.penClrSetter = new ColorElementData.ColorDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetPenClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        this.extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                setExtLst(extension);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
}
