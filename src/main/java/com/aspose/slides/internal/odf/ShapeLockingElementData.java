/*
 * Holds the DrawingML shape-locking flags, eleven booleans that each forbid one kind of edit, plus
 * an optional extension-list child. parseContent first calls readAttributes, which matches
 * attribute names against lockNames and converts their values with XmlConvert.toBoolean. It then
 * walks the children, keeping only extLst and skipping everything else. writeContent writes an
 * attribute only for flags that are true, so a flag left false is absent from the output. The
 * extension list can also be created or replaced through the delegates built in initDelegates, and
 * addExtLst allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLockingElementData extends ElementBase {
    public abstract static class Creator extends Delegate {
        public abstract ShapeLockingElementData create();
    }

    public abstract static class Setter extends Delegate {

    }

    /**
     * Some attribute names are shorter than the field names: noGroup is stored as noGrp and
     * noRotate as noRot.
     */
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    private boolean noTextEdit;
    /**
     * Built in initDelegates; the setter is exposed through getExtLstSetter for callers that
     * replace the list.
     */
    private ExtensionCollection.ExtensionFactory extLstCreator;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ExtensionList2 extLst;

    public final boolean getNoGroup() {
        return noGroup;
    }

    public final void setNoGroup(boolean value) {
        noGroup = value;
    }

    public final boolean getNoSelect() {
        return noSelect;
    }

    public final void setNoSelect(boolean value) {
        noSelect = value;
    }

    public final boolean getNoRotate() {
        return noRotate;
    }

    public final void setNoRotate(boolean value) {
        noRotate = value;
    }

    public final boolean getNoChangeAspect() {
        return noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value) {
        noChangeAspect = value;
    }

    public final boolean getNoMove() {
        return noMove;
    }

    public final void setNoMove(boolean value) {
        noMove = value;
    }

    public final boolean getNoResize() {
        return noResize;
    }

    public final void setNoResize(boolean value) {
        noResize = value;
    }

    public final boolean getNoEditPoints() {
        return noEditPoints;
    }

    public final void setNoEditPoints(boolean value) {
        noEditPoints = value;
    }

    public final boolean getNoAdjustHandles() {
        return noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean value) {
        noAdjustHandles = value;
    }

    public final boolean getNoChangeArrowheads() {
        return noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean value) {
        noChangeArrowheads = value;
    }

    public final boolean getNoChangeShapeType() {
        return noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean value) {
        noChangeShapeType = value;
    }

    public final boolean getNoTextEdit() {
        return noTextEdit;
    }

    public final void setNoTextEdit(boolean value) {
        noTextEdit = value;
    }

    /**
     * Returns the stored list typed as the ExtensionCollection base; it stays null until it is
     * parsed, added or set.
     */
    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Position 0 is the only child element name and positions 1 to 11 are the attribute names,
     * matching the case numbers in readAttributes.
     */
    private static NameIndex lockNames;

    static {
        lockNames = new NameIndex("extLst",
                "noGrp",
                "noSelect",
                "noRot",
                "noChangeAspect",
                "noMove",
                "noResize",
                "noEditPoints",
                "noAdjustHandles",
                "noChangeArrowheads",
                "noChangeShapeType",
                "noTextEdit");
    }

    /**
     * Scans every attribute, then moves the reader back to the element, which parseContent needs
     * before it tests isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations hold no locking flag.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean tryParseRemaining = false;
            switch (lockNames.indexOf(reader.getName())) {
                case 1:
                    // The value text is converted by XmlConvert.toBoolean, and the fallback switch
                    // below repeats the same conversion.
                    noGroup = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    noSelect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    noRotate = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    noEditPoints = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    noTextEdit = XmlConvert.toBoolean(reader.getValue());
                    break;
                // Any name outside 1 to 11 falls through to the resolved-name lookup, including
                // extLst at position 0.
                default:
                    tryParseRemaining = true;
                    break;
            }
            // retry with the resolved attribute name
            if (tryParseRemaining) {
                // A name still unmatched after resolution is ignored and no flag changes.
                switch (lockNames.indexOf(resolveName(reader))) {
                    case 1:
                        noGroup = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 2:
                        noSelect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        noRotate = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        noMove = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 6:
                        noResize = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 7:
                        noEditPoints = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 8:
                        noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 9:
                        noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:
                        noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        noTextEdit = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Without this, the reader would stay on the last attribute instead of the element.
        reader.moveToElement();
    }

    public ShapeLockingElementData() {
        init();
    }

    public ShapeLockingElementData(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        noGroup = false;
        noSelect = false;
        noRotate = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
        noTextEdit = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept to recognise this element's own end tag.
        String knownItemName = reader.getLocalName();

        readAttributes(reader);
        {
            if (reader.isEmptyElement()) {
                return;
            }
            boolean processed = false;
            // processed is true only right after reader.skip(), which has already advanced to the
            // next node; calling read() then would pass over that node.
            for (; (processed && !reader.isEof()) || reader.read(); ) {
                switch (reader.getNodeType()) {
                    case 1: { // element
                        switch (lockNames.indexOf(reader.getLocalName())) {
                            case 0: {
                                // A second extLst replaces the first here, without the
                                // one-instance check of addExtLst.
                                extLst = new ExtensionList2(reader);
                                processed = false;
                                break;
                            }
                            // Any other child is dropped together with all its content.
                            default: {
                                reader.skip();
                                processed = true;
                                break;
                            }
                        }
                        break;

                    }
                    case 15: { // end element
                        // Other end tags are passed over and parsing continues.
                        if (StringUtil.areEqual(reader.getLocalName(), knownItemName)) {
                            return;
                        }
                        processed = false;
                        break;
                    }
                    default: {
                        processed = false;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The namespace URI is omitted when a already maps to the DrawingML main namespace and
        // passed otherwise.
        writer.writeStartElement(prefix, localName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // Each attribute is written only when its flag is true, so the written value is 1; false
        // flags are left out.
        if (noGroup) {
            writer.writeUriAttribute("noGrp", (noGroup ? "1" : "0"));
        }
        if (noSelect) {
            writer.writeUriAttribute("noSelect", (noSelect ? "1" : "0"));
        }
        if (noRotate) {
            writer.writeUriAttribute("noRot", (noRotate ? "1" : "0"));
        }
        if (noChangeAspect) {
            writer.writeUriAttribute("noChangeAspect", (noChangeAspect ? "1" : "0"));
        }
        if (noMove) {
            writer.writeUriAttribute("noMove", (noMove ? "1" : "0"));
        }
        if (noResize) {
            writer.writeUriAttribute("noResize", (noResize ? "1" : "0"));
        }
        if (noEditPoints) {
            writer.writeUriAttribute("noEditPoints", (noEditPoints ? "1" : "0"));
        }
        if (noAdjustHandles) {
            writer.writeUriAttribute("noAdjustHandles", (noAdjustHandles ? "1" : "0"));
        }
        if (noChangeArrowheads) {
            writer.writeUriAttribute("noChangeArrowheads", (noChangeArrowheads ? "1" : "0"));
        }
        if (noChangeShapeType) {
            writer.writeUriAttribute("noChangeShapeType", (noChangeShapeType ? "1" : "0"));
        }
        if (noTextEdit) {
            writer.writeUriAttribute("noTextEdit", (noTextEdit ? "1" : "0"));
        }

        // The extension list follows all attributes and is always written under prefix a.
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        extLstCreator = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection list) {
                setExtLst(list);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Creates and stores an empty list; throws if one already exists from parsing, an earlier add,
     * or setExtLst.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();

        return extLst;
    }

    /**
     * Because of the cast, only an ExtensionList2 or null can be stored; null removes extLst from
     * the output.
     */
    private void setExtLst(ExtensionCollection list) {
        extLst = (ExtensionList2)list;
    }
}
