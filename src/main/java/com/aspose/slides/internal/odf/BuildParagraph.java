/*
 * Reads and writes a build-paragraph element: attributes for shape id, group id, expansion, build
 * type, build level, background animation, reverse and auto-advance, plus an optional tmplLst
 * child. resetFields gives defaults to every attribute except spid and grpId. writeContent leaves
 * out each defaulted attribute while it still holds its default, but always writes spid and grpId.
 * Build values go through BuildTypeConverter in both directions. Parsing reads the attributes
 * before the child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BuildParagraph extends ElementBase {
    /**
     * The build code for "whole"; a build equal to it is left out on write.
     */
    public static final int defaultBuild = BuildTypeConverter.parse("whole");
    /**
     * Position 0 is the tmplLst child element, matched only in parseContent; positions 1 to 9 are
     * attribute names.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("tmplLst", "spid", "grpId", "uiExpand", "build", "bldLvl", "animBg", "autoUpdateAnimBg", "rev", "advAuto");
    /**
     * Unsigned 32-bit value kept in a long; resetFields does not touch it.
     */
    private long groupId;
    private String shapeId;
    private TimeTemplateListElement tmplLst;
    private boolean uiExpand;
    private int build;
    private long bldLvl;
    private boolean animBg;
    private boolean autoUpdateAnimBg;
    private boolean rev;
    private String advAuto;

    public BuildParagraph() {
        init();
    }

    public BuildParagraph(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            // Starts true and only the default branch clears it. Any name outside positions 1 to
            // 9, including tmplLst, therefore falls through to the resolved-name lookup.
            boolean handled = true;
            switch (BuildParagraph.attributeNames.indexOf(reader.getName())) {
                case 1:
                    this.shapeId = reader.getValue();
                    break;
                case 2:
                    // Masking with 0xFFFFFFFF reads the signed int as unsigned, so "-1" parses to
                    // -1 and is stored as 4294967295.
                    this.groupId = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    this.uiExpand = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.build = BuildTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    this.bldLvl = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    this.animBg = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.autoUpdateAnimBg = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.rev = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 9:
                    this.advAuto = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // Retry with the resolved attribute name
            if (!handled) {
                switch (BuildParagraph.attributeNames.indexOf(this.resolveName(reader))) {
                    case 1:
                        this.shapeId = reader.getValue();
                        break;
                    case 2:
                        this.groupId = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        this.uiExpand = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 4:
                        this.build = BuildTypeConverter.parse(reader.getValue());
                        break;
                    case 5:
                        this.bldLvl = (long) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 6:
                        this.animBg = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 7:
                        this.autoUpdateAnimBg = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 8:
                        this.rev = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 9:
                        this.advAuto = reader.getValue();
                }
            }
        }

        reader.moveToElement();
    }

    public final int getBuild() {
        return this.build;
    }

    public final long getBldLvl() {
        return this.bldLvl;
    }

    public final boolean getAnimBg() {
        return this.animBg;
    }

    @Override
    protected void resetFields() {
        // These defaults are the same values that writeContent suppresses, so a freshly reset
        // element writes only spid and grpId.
        this.uiExpand = false;
        this.build = defaultBuild;
        this.bldLvl = 1L;
        this.animBg = false;
        this.autoUpdateAnimBg = true;
        this.rev = false;
        this.advAuto = "indefinite";
    }

    /**
     * Takes a build code as returned by BuildTypeConverter.parse; defaultBuild is omitted on
     * write.
     */
    public final void setBuild(int value) {
        this.build = value;
    }

    public final void setGroupId(long value) {
        this.groupId = value;
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    public final void setUiExpand(boolean value) {
        this.uiExpand = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After a skip the reader already stands on the next node
        boolean skipped = false;
        // The loop ends at the end tag whose local name equals this element's; non-element nodes
        // are ignored.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // Only tmplLst is parsed. Every other child is skipped with its subtree, which leaves
            // the reader on the following node.
            if (BuildParagraph.attributeNames.indexOf(reader.getLocalName()) != 0) {
                reader.skip();
                skipped = true;
                continue;
            }

            // A later tmplLst replaces an earlier one.
            this.tmplLst = new TimeTemplateListElement(reader);
        }
    }

    @Override
    public void writeContent(String space, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(space, elementName, null);
        // spid and grpId are written whatever their values.
        writer.writeUriAttribute("spid", this.shapeId);
        writer.writeUriAttribute("grpId", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(this.groupId));
        // Boolean attributes are written only when they differ from their defaults, so inside this
        // branch the ternary yields "1".
        if (this.uiExpand) {
            writer.writeUriAttribute("uiExpand", this.uiExpand ? "1" : "0");
        }

        if (this.build != defaultBuild) {
            writer.writeUriAttribute("build", BuildTypeConverter.format(this.build));
        }

        // Only the low 32 bits are compared with 1. For example, bldLvl 2 writes bldLvl="2", while
        // bldLvl 1 writes nothing.
        if ((4294967295L & this.bldLvl) != 1L) {
            writer.writeUriAttribute("bldLvl", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(this.bldLvl));
        }

        if (this.animBg) {
            writer.writeUriAttribute("animBg", this.animBg ? "1" : "0");
        }

        // autoUpdateAnimBg defaults to true, so it is only ever written as "0".
        if (!this.autoUpdateAnimBg) {
            writer.writeUriAttribute("autoUpdateAnimBg", this.autoUpdateAnimBg ? "1" : "0");
        }

        if (this.rev) {
            writer.writeUriAttribute("rev", this.rev ? "1" : "0");
        }

        // advAuto is written whenever it is not exactly "indefinite".
        if (!"indefinite".equals(this.advAuto)) {
            writer.writeUriAttribute("advAuto", this.advAuto);
        }

        // tmplLst is optional and is written after all the attributes.
        if (this.tmplLst != null) {
            this.tmplLst.writeContent("p", writer, "tmplLst");
        }

        writer.writeEndElement();
    }

    public final void setRev(boolean value) {
        this.rev = value;
    }

    public final boolean getAutoUpdateAnimBg() {
        return this.autoUpdateAnimBg;
    }

    @Override
    protected void onConstructed() {
    }

    public final boolean getRev() {
        return this.rev;
    }

    @Override
    protected void initDelegates() {
        // These delegates only provide fixed delegate ids; neither overrides any other method
        // here.
        this.tmplLstAdder = new TimeTemplateListElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.AddTmplLstInternal()";
            }
        };
        this.tmplLstSetter = new TimeTemplateListElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.SetTmplLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData)";
            }
        };
    }

    public final void setBldLvl(long value) {
        this.bldLvl = value;
    }

    public final void setAdvAuto(String value) {
        this.advAuto = value;
    }

    public final void setAnimBg(boolean value) {
        this.animBg = value;
    }

    public final String getShapeId() {
        return this.shapeId;
    }

    public final String getAdvAuto() {
        return this.advAuto;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final boolean getUiExpand() {
        return this.uiExpand;
    }

    private TimeTemplateListElement.AddDelegate tmplLstAdder;
    private TimeTemplateListElement.AppendDelegate tmplLstSetter;

}
