/*
 * Holds one cell formatting record: five unsigned 32-bit ids (numFmtId, fontId, fillId, borderId,
 * xfId), two boolean flags, six apply flags and optional alignment, protection and extLst
 * children. Parsing reads the attributes first through readAttributes, then walks the child
 * elements until the end tag of the element it started on. resetFields sets the markers
 * (0xFFFFFFFF for ids, -1 for apply flags) that writeContent tests, so a field left at its marker
 * produces no attribute on output. The delegates built in initDelegates let outside code install
 * children through the private setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <br>
 * <p>Describes formatting attributes of a cell. </p><br>
 * <p>May contain alignment and protection child elements.</p><br>
 */
public class CellXf extends ElementBase {

    /**
     * One lookup serves both child element names and attribute names, and the switch statements
     * below depend on these positions: 0 to 2 are the alignment, protection and extLst children,
     * and 3 to 15 are attributes. Inserting or reordering a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("alignment", "protection", "extLst", "numFmtId", "fontId", "fillId", "borderId", "xfId", "quotePrefix", "pivotButton", "applyNumberFormat", "applyFont", "applyFill", "applyBorder", "applyAlignment", "applyProtection");
    private CellProtection protection;
    private boolean pivotButton;
    /**
     * The apply bytes hold three values: -1 after resetFields means the attribute is absent, 1 is
     * written as "1", and any other value is written as "0".
     */
    private byte applyNumberFormat;
    private ExtensionListElementData extLst;
    private byte applyFont;
    /**
     * The add and set delegate pairs are created in initDelegates; the set delegates forward to
     * the private setters, so children can be installed although they have no public setters.
     */
    private CellAlignment.CellAlignmentDelegate alignmentAddDelegate;
    private CellAlignment.CellAlignmentSetter alignmentSetDelegate;
    /**
     * Each id is an unsigned 32-bit value held in a long; 0xFFFFFFFF is the unset marker that
     * writeContent tests.
     */
    private long numFmtId;
    private byte applyFill;
    private CellProtection.CellProtectionBase protectionAddDelegate;
    private CellProtection.CellProtectionVisitor protectionSetDelegate;
    private long fillId;
    private byte applyBorder;
    private long fontId;
    private long borderId;
    private byte applyAlignment;
    private long xfId;
    private ExtensionListElementData.ExtensionListAdder extLstAddDelegate;
    private ExtensionListElementData.ExtensionListSetter extLstSetDelegate;
    private byte applyProtection;
    private boolean quotePrefix;
    /**
     * Children stay null unless they are parsed or installed through a set delegate; writeContent
     * skips a null child.
     */
    private CellAlignment alignment;

    /**
     * Builds an empty record through init rather than from XML.
     */
    public CellXf() {
        init();
    }

    /**
     * Builds the record from the element the reader stands on, by handing the reader to
     * parseElement.
     */
    public CellXf(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reached only through alignmentSetDelegate.
     */
    private void setAlignment(CellAlignment value) {
        this.alignment = value;
    }

    public final CellAlignment.CellAlignmentSetter getAlignmentSetDelegate() {
        return this.alignmentSetDelegate;
    }

    /**
     * Reached only through protectionSetDelegate.
     */
    private void setProtection(CellProtection value) {
        this.protection = value;
    }

    public final CellProtection.CellProtectionVisitor getProtectionSetDelegate() {
        return this.protectionSetDelegate;
    }

    /**
     * Reached only through extLstSetDelegate.
     */
    private void setExtLst(ExtensionListElementData value) {
        this.extLst = value;
    }

    public final ExtensionListElementData.ExtensionListSetter getExtLstSetDelegate() {
        return this.extLstSetDelegate;
    }

    /**
     * Walks every attribute of the current element and stores the ones it recognises; unknown
     * attributes are ignored, and ids and flags that do not appear keep their current values.
     */
    private void readAttributes(XmlReader xml) {
        while (xml.moveToNextAttribute()) {
            // An attribute named exactly xmlns is passed over before any lookup.
            if ("xmlns".equals(xml.getAttributeName())) {
                continue;
            }


            boolean isKnownAttribute = true;

            // The first try uses the local name. Indexes 0 to 2 name child elements, so an
            // attribute with one of those names falls to default just like an unknown one.
            switch (attributeNames.indexOf(xml.getLocalName())) {

                case 3:
                    // The mask keeps only the low 32 bits as a non-negative long, so an int result
                    // of -1 becomes 4294967295. That equals the unset marker, so such an id would
                    // be left out on write.
                    this.numFmtId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 4:
                    this.fontId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 5:
                    this.fillId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 6:
                    this.borderId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 7:
                    this.xfId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                    break;
                case 8:
                    // quotePrefix and pivotButton are plain booleans, while the apply flags below
                    // go through parseBoolean into the three-valued byte form.
                    this.quotePrefix = NameValidator.parseBoolean(xml.getAttributeValue());
                    break;
                case 9:
                    this.pivotButton = NameValidator.parseBoolean(xml.getAttributeValue());
                    break;
                case 10:
                    // The inherited parseBoolean gives the byte that the apply flags store, not a
                    // Java boolean.
                    this.applyNumberFormat = parseBoolean(xml.getAttributeValue());
                    break;
                case 11:
                    this.applyFont = parseBoolean(xml.getAttributeValue());
                    break;
                case 12:
                    this.applyFill = parseBoolean(xml.getAttributeValue());
                    break;
                case 13:
                    this.applyBorder = parseBoolean(xml.getAttributeValue());
                    break;
                case 14:
                    this.applyAlignment = parseBoolean(xml.getAttributeValue());
                    break;
                case 15:
                    this.applyProtection = parseBoolean(xml.getAttributeValue());
                    break;
                default:
                    isKnownAttribute = false;
            }

            // retry with the resolved attribute name
            if (!isKnownAttribute) {

                // The second try uses the name from resolveName. An attribute that still matches
                // nothing in 3 to 15 is dropped without error.
                switch (attributeNames.indexOf(resolveName(xml))) {

                    case 3:
                        this.numFmtId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 4:
                        this.fontId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 5:
                        this.fillId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 6:
                        this.borderId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 7:
                        this.xfId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(xml.getAttributeValue());
                        break;
                    case 8:
                        this.quotePrefix = NameValidator.parseBoolean(xml.getAttributeValue());
                        break;
                    case 9:
                        this.pivotButton = NameValidator.parseBoolean(xml.getAttributeValue());
                        break;
                    case 10:
                        this.applyNumberFormat = parseBoolean(xml.getAttributeValue());
                        break;
                    case 11:
                        this.applyFont = parseBoolean(xml.getAttributeValue());
                        break;
                    case 12:
                        this.applyFill = parseBoolean(xml.getAttributeValue());
                        break;
                    case 13:
                        this.applyBorder = parseBoolean(xml.getAttributeValue());
                        break;
                    case 14:
                        this.applyAlignment = parseBoolean(xml.getAttributeValue());
                        break;
                    case 15:
                        this.applyProtection = parseBoolean(xml.getAttributeValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // and read calls in parseContent act on the element and not on an attribute.
        xml.moveToElement();
    }

    public final byte getApplyFont() {
        return this.applyFont;
    }

    public final long getNumFmtId() {
        return this.numFmtId;
    }

    public final long getFontId() {
        return this.fontId;
    }

    public final byte getApplyFill() {
        return this.applyFill;
    }

    public final long getFillId() {
        return this.fillId;
    }

    public final byte getApplyBorder() {
        return this.applyBorder;
    }

    public final byte getApplyAlignment() {
        return this.applyAlignment;
    }

    // 0xFFFFFFFF marks an unset id, -1 an unset flag
    @Override
    protected void resetFields() {
        this.numFmtId = 0xFFFFFFFFL;
        this.fontId = 0xFFFFFFFFL;
        this.fillId = 0xFFFFFFFFL;
        this.borderId = 0xFFFFFFFFL;
        this.xfId = 0xFFFFFFFFL;
        this.quotePrefix = false;
        this.pivotButton = false;
        // -1 is distinct from the 0 and 1 that callers normally store, which lets a byte mark an
        // absent apply flag.
        this.applyNumberFormat = -1;
        this.applyFont = -1;
        this.applyFill = -1;
        this.applyBorder = -1;
        this.applyAlignment = -1;
        this.applyProtection = -1;
    }

    public final void setApplyNumberFormat(byte value) {
        this.applyNumberFormat = value;
    }

    /**
     * Only the low 32 bits count on write: setNumFmtId(-1L) masks to 0xFFFFFFFF and so drops the
     * attribute, while 5 writes numFmtId="5".
     */
    public final void setNumFmtId(long value) {
        this.numFmtId = value;
    }

    @Override
    protected void parseContent(XmlReader xml) {
        // The name is captured before readAttributes moves the reader onto attributes, so the loop
        // can recognise this element's own end tag by its qualified name.
        String originalElementName = xml.getName();
        readAttributes(xml);

        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (xml.isEmptyElement()) {
            return;
        }

        // set after skipping an element, when the reader already stands on the next node
        boolean isParsed = false;

        // After skip() the reader already stands on the next node, so that node is examined
        // without another read(); otherwise read() advances the reader, and the loop stops when
        // read() returns false.
        while ((isParsed && !xml.isEOF()) || xml.read()) {
            isParsed = false;

            // Stops at the first end tag whose qualified name equals the name of the starting
            // element.
            if (xml.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(xml.getName(), originalElementName)) {
                return;
            }

            // Text, whitespace, comments and end tags of other elements are passed over.
            if (xml.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String name = xml.getLocalName();
            // Children are matched by local name, as attributes are first.
            // A repeated child replaces the earlier one.
            switch (attributeNames.indexOf(name)) {
                // Each child constructor takes over the reader at the child's start tag; isParsed
                // stays false, so the loop resumes with read().
                case 0:
                    this.alignment = new CellAlignment(xml);
                    break;
                case 1:
                    this.protection = new CellProtection(xml);
                    break;
                case 2:
                    this.extLst = new ExtensionListElementData(xml);
                    break;
                default:
                    // Unrecognised children, including any child whose local name matches an
                    // attribute name (indexes 3 to 15), are skipped whole along with their
                    // subtree.
                    xml.skip();
                    isParsed = true;
                    break;
            }


        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // All attributes are written before any child element, because they belong to this start
        // tag.
        writer.writeStartElement(prefix, nodeName, null);

        // Masking before the comparison makes both 0xFFFFFFFFL and -1L count as unset. For
        // example, fontId 3 writes fontId="3", while fontId 0xFFFFFFFF writes nothing.
        if ((this.numFmtId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("numFmtId", NameValidator.formatUnsignedInt(this.numFmtId));
        }

        if ((this.fontId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("fontId", NameValidator.formatUnsignedInt(this.fontId));
        }

        if ((this.fillId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("fillId", NameValidator.formatUnsignedInt(this.fillId));
        }

        if ((this.borderId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("borderId", NameValidator.formatUnsignedInt(this.borderId));
        }

        if ((this.xfId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("xfId", NameValidator.formatUnsignedInt(this.xfId));
        }

        // quotePrefix and pivotButton are written only when true, so their value is always "1";
        // false and absent give the same output.
        if (this.quotePrefix != false) {
            writer.writeUriAttribute("quotePrefix", this.quotePrefix == true ? "1" : "0");
        }

        if (this.pivotButton != false) {
            writer.writeUriAttribute("pivotButton", this.pivotButton == true ? "1" : "0");
        }

        // For example, applyNumberFormat 0 writes "0", 1 writes "1", and -1 writes nothing.
        if (this.applyNumberFormat != -1) {
            writer.writeUriAttribute("applyNumberFormat", this.applyNumberFormat == (byte) 1 ? "1" : "0");
        }

        if (this.applyFont != -1) {
            writer.writeUriAttribute("applyFont", this.applyFont == (byte) 1 ? "1" : "0");
        }

        if (this.applyFill != -1) {
            writer.writeUriAttribute("applyFill", this.applyFill == (byte) 1 ? "1" : "0");
        }

        if (this.applyBorder != -1) {
            writer.writeUriAttribute("applyBorder", this.applyBorder == (byte) 1 ? "1" : "0");
        }

        if (this.applyAlignment != -1) {
            writer.writeUriAttribute("applyAlignment", this.applyAlignment == (byte) 1 ? "1" : "0");
        }

        if (this.applyProtection != -1) {
            writer.writeUriAttribute("applyProtection", this.applyProtection == (byte) 1 ? "1" : "0");
        }

        // Children always use the prefix "ssml", whatever prefix this element was given, and are
        // written in the order alignment, protection, extLst.
        if (null != this.alignment) {
            this.alignment.writeContent("ssml", writer, "alignment");
        }

        if (null != this.protection) {
            this.protection.writeContent("ssml", writer, "protection");
        }

        if (null != this.extLst) {
            this.extLst.writeContent("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final void setQuotePrefix(boolean value) {
        this.quotePrefix = value;
    }

    public final long getBorderId() {
        return this.borderId;
    }

    public final byte getApplyProtection() {
        return this.applyProtection;
    }

    /**
     * Returns null when no alignment child was parsed or installed.
     */
    public final CellAlignment getAlignment() {
        return this.alignment;
    }

    @Override
    protected void onConstructed() {
    }

    public final void setApplyFill(byte value) {
        this.applyFill = value;
    }

    public final void setFillId(long value) {
        this.fillId = value;
    }

    public final long getXfId() {
        return this.xfId;
    }

    @Override
    protected void initDelegates() {
        // Builds six delegates. The three add delegates only report a fixed identifier string,
        // while the three set delegates also forward their argument to setAlignment, setProtection
        // and setExtLst on this instance.
        alignmentAddDelegate = new CellAlignment.CellAlignmentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddAlignmentInternal()";
            }
        };

        alignmentSetDelegate = new CellAlignment.CellAlignmentSetter() {
            @Override
            public void apply(CellAlignment object) {
                CellXf.this.setAlignment(object);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetAlignmentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
            }
        };

        protectionAddDelegate = new CellProtection.CellProtectionBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddProtectionInternal()";
            }
        };

        protectionSetDelegate = new CellProtection.CellProtectionVisitor() {
            @Override
            public void visit(CellProtection object) {
                CellXf.this.setProtection(object);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
            }
        };

        extLstAddDelegate = new ExtensionListElementData.ExtensionListAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddExtLstInternal()";
            }
        };

        extLstSetDelegate = new ExtensionListElementData.ExtensionListSetter() {
            @Override
            public void invoke(ExtensionListElementData object) {
                CellXf.this.setExtLst(object);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    public final void setApplyFont(byte value) {
        this.applyFont = value;
    }

    public final void setFontId(long value) {
        this.fontId = value;
    }

    public final void setPivotButton(boolean value) {
        this.pivotButton = value;
    }

    public final boolean isQuotePrefix() {
        return this.quotePrefix;
    }

    public final void setApplyAlignment(byte value) {
        this.applyAlignment = value;
    }

    public final void setXfId(long value) {
        this.xfId = value;
    }

    public final CellProtection getProtection() {
        return this.protection;
    }

    public final void setBorderId(long value) {
        this.borderId = value;
    }

    public final ExtensionListElementData getExtLst() {
        return this.extLst;
    }

    /**
     * A delegate type with no members of its own.
     */
    public abstract static class XfSetter extends Delegate {
    }

    /**
     * A delegate type whose implementations supply new CellXf instances through create().
     */
    public abstract static class XfFactory extends Delegate {
        public abstract CellXf create();
    }

    public final boolean isPivotButton() {
        return this.pivotButton;
    }

    public final void setApplyBorder(byte value) {
        this.applyBorder = value;
    }

    public final byte getApplyNumberFormat() {
        return this.applyNumberFormat;
    }

    public final void setApplyProtection(byte value) {
        this.applyProtection = value;
    }
}
