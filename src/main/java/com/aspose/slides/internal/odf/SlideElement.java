/*
 * Reads and writes a slide-level element built from a cSld child, optional clrMapOvr and extLst
 * children, and two boolean attributes, showMasterSp and showMasterPhAnim. parseContent first
 * reads the attributes through readChildren, then builds each known child by passing the reader to
 * that child's constructor, and skips unknown children. writeContent always uses the p prefix with
 * the presentationml namespace, declares any listed namespace the writer has no prefix for yet,
 * and writes the booleans only when they are false. initDelegates wraps the single-instance add
 * methods and the extLst setter in delegate objects, which the getters hand out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideElement extends ElementBase {

    /**
     * Indices 0 to 2 are child element names used by parseContent; 3 and 4 are attribute names
     * used by readChildren, so the two switches use separate parts of one table.
     */
    private static final NameIndex childNames;

    static {
        childNames = new NameIndex("cSld", "clrMapOvr", "extLst", "showMasterSp", "showMasterPhAnim");
    }

    private ExtensionListModify extLst;
    private CommonSlideData cSld;

    private ClrMapOverride.ClrMapOverrideAdder clrMapFactory;
    private ClrMapOverride.ClrMapOverrideSetter clrMapSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ClrMapOverride clrMapOvr;
    private boolean showMasterPhAnim;
    private boolean showMasterSp;

    public SlideElement() {
        init();
    }

    public SlideElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The cast requires an ExtensionListModify; any other ExtensionCollection throws
     * ClassCastException here.
     */
    private void setExtLst(ExtensionCollection value) {
        this.extLst = (ExtensionListModify) value;
    }

    /**
     * Creates the override on the first call and throws on any later call while one is held. A
     * clrMapOvr set by parsing counts too, since parseContent assigns the same field.
     */
    private ClrMapOverride addClrMapOvr() {
        if (clrMapOvr != null) {
            throw new Exception("Only one <clrMapOvr> element can be added.");
        }

        return clrMapOvr = new ClrMapOverride();
    }

    /**
     * Reads the element's attributes: showMasterSp and showMasterPhAnim are parsed as booleans,
     * and every other attribute is ignored.
     */
    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            switch (childNames.indexOf(reader.getName())) {
                case 3:
                    matched = true;
                    this.showMasterSp = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 4:
                    matched = true;
                    this.showMasterPhAnim = NameValidator.parseBoolean(reader.getValue());
                    break;
            }

            if (!matched) {
                // Fallback lookup with the resolveName result, for attributes whose raw qualified
                // name did not match index 3 or 4.
                switch (childNames.indexOf(resolveName(reader))) {
                    case 3:
                        this.showMasterSp = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        this.showMasterPhAnim = NameValidator.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Returns to the element node so the isEmptyElement check in parseContent tests the
        // element.
        reader.moveToElement();
    }

    /**
     * Same single-instance rule as addClrMapOvr, applied to extLst.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionListModify();
    }

    public final boolean isShowMasterPhAnim() {
        return showMasterPhAnim;
    }

    public final CommonSlideData getCSld() {
        return cSld;
    }

    public final ClrMapOverride getClrMapOvr() {
        return clrMapOvr;
    }

    /**
     * Both flags default to true, and writeContent writes them only when false, so an element
     * parsed without these attributes is written back without them.
     */
    @Override
    protected void resetFields() {
        this.showMasterSp = true;
        this.showMasterPhAnim = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elemName = reader.getLocalName();
        readChildren(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After a child constructor, the reader sits on that child's end tag, so the flag is set
        // false to force a read to the next node. After skip, the reader is already on the next
        // node, so the flag stays true and no node is lost.
        boolean readed = false;

        // node type 15 is an end element, 1 an element
        while ((readed && !reader.isEof()) || reader.read()) {
            readed = true;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elemName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                readed = false;
                continue;
            }

            // A repeated child of the same kind replaces the earlier one instead of throwing as
            // the add methods do, so for duplicates the last one parsed is kept.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    cSld = new CommonSlideData(reader);
                    readed = false;
                    break;
                case 1:
                    clrMapOvr = new ClrMapOverride(reader);
                    readed = false;
                    break;
                case 2:
                    extLst = new ExtensionListModify(reader);
                    readed = false;
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The prefix argument is not used here; the element is always written as p:name in the
        // presentationml namespace.
        writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each check declares a prefix only when the writer has none in scope for that namespace,
        // so a prefix already declared by an enclosing element is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
            writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        }

        // Inside this branch the flag is false, so the conditional always gives "0"; true is left
        // implicit.
        if (!showMasterSp) {
            writer.writeAttribute("showMasterSp", showMasterSp ? "1" : "0");
        }

        if (!showMasterPhAnim) {
            writer.writeAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
        }

        // cSld is used without a null check. onConstructed supplies an empty one, and a parsed
        // cSld child replaces it. Children are written in the fixed order cSld, clrMapOvr, extLst.
        cSld.writeContent("p", writer, "cSld");
        if (clrMapOvr != null) {
            clrMapOvr.writeContent("p", writer, "clrMapOvr");
        }

        if (extLst != null) {
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final void setShowMasterSp(boolean value) {
        this.showMasterSp = value;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * Gives the element an empty cSld so that writeContent has one to write before any content is
     * set.
     */
    @Override
    protected void onConstructed() {
        this.cSld = new CommonSlideData();

    }

    /**
     * Each delegate pairs its action with a fixed identifier string from getDelegateId. The two
     * factories call addClrMapOvr and addExtLst and so throw on a second creation, and
     * extLstSetter goes through setExtLst and its cast.
     */
    @Override
    protected void initDelegates() {
        clrMapFactory = new ClrMapOverride.ClrMapOverrideAdder() {

            @Override
            public ClrMapOverride create() {
                    return addClrMapOvr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddClrMapOvrInternal()";
            }
        };
        clrMapSetter = new ClrMapOverride.ClrMapOverrideSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {

            @Override
            public ExtensionCollection create() {
                    return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public void setExtension(ExtensionCollection extension) {
                    setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final void setShowMasterPhAnim(boolean value) {
        this.showMasterPhAnim = value;
    }

    public final ClrMapOverride.ClrMapOverrideAdder getClrMapFactory() {
        return clrMapFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final boolean isShowMasterSp() {
        return showMasterSp;
    }
}
