/*
 * Reads and writes an element that carries an unsigned "idx" attribute and at most one color
 * child. parseContent reads "idx" through readAttributes, then walks the children and wraps each
 * recognised color element in an AnimationChildNode held in the color field. writeContent writes
 * "idx" and that color back out. One NameIndex serves both jobs: positions 0–5 are the six color
 * element names and position 6 is the attribute. Hand-built instances add their color through
 * getColorFactory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorStyleReferenceParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Every switch below depends on these positions, so inserting or reordering a name changes
     * what each case matches.
     */
    private static final com.aspose.slides.internal.util.NameIndex COLOR_STYLE_NAMES = new com.aspose.slides
            .internal.util.NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

    /**
     * Held in a long so that unsigned values above 2147483647 stay positive.
     */
    private long index;

    public final long getIndex() {
        return index;
    }

    private AnimationChildNode color;

    public final AnimationChildNode getColor() {
        return color;
    }

    public ColorStyleReferenceParser() {
        init();
    }

    public ColorStyleReferenceParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is looked up first by its raw name and, only if that misses, by the name
     * resolveName returns; namespace declarations (prefix "xmlns") are passed over. Only position
     * 6, "idx", is stored, so an attribute named like a color element falls to default and is
     * ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            switch (COLOR_STYLE_NAMES.indexOf(reader.getName())) {
                case 6:
                    // The mask keeps only the low 32 bits as a non-negative long, in the range 0
                    // to 4294967295.
                    this.index = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    isRead = false;
                    break;
            }

            if (isRead)
                continue;

            switch (COLOR_STYLE_NAMES.indexOf(resolveName(reader))) {
                case 6:
                    this.index = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element node, which isEmptyElement
        // and read in parseContent need.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    public final void setIndex(long index) {
        this.index = index;
    }

    public final void setColor(AnimationChildNode color) {
        this.color = color;
    }

    private AnimationChildNode.NamedValueFactory colorFactory;

    public final AnimationChildNode.NamedValueFactory getColorFactory() {
        return colorFactory;
    }

    /**
     * Builds an empty color value for a known element name, stores it and returns it. It throws
     * once color is set, and for any name outside positions 0–5. Example: "srgbClr" is position 1
     * and gives a node named "srgbClr" around a new RgbColor2, while "idx" is position 6 and
     * throws "Wrong element".
     */
    private AnimationChildNode addColor(String name) {
        if (this.color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        AnimationChildNode newColor;

        switch (COLOR_STYLE_NAMES.indexOf(name)) {
            case 0:
                newColor = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1:
                newColor = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2:
                newColor = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3:
                newColor = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4:
                newColor = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5:
                newColor = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides
                        .ms.System.StringUtil.concat("Wrong element: ", name));
        }

        this.color = newColor;
        return this.color;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Taken before the reader moves, so the loop can recognise this element's closing tag.
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean isRead = false;

        // skip() already moved to the next node; read again only if that hit the end
        while (isRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), rootName)) {
                break;
            }

            // Cleared so the next loop test calls read(), unless this pass skips an unknown child.
            isRead = false;

            if (reader.getNodeType() == XmlNodeKind.Element) {
                AnimationChildNode newColor;

                // This path does not go through addColor, so a second color child replaces the
                // first and the last one wins.
                switch (COLOR_STYLE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        newColor = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
                        break;
                    case 1:
                        newColor = new AnimationChildNode("srgbClr", new RgbColor2(reader));
                        break;
                    case 2:
                        newColor = new AnimationChildNode("hslClr", new HslColor(reader));
                        break;
                    case 3:
                        newColor = new AnimationChildNode("sysClr", new SysColorData(reader));
                        break;
                    case 4:
                        newColor = new AnimationChildNode("schemeClr", new SchemeColor(reader));
                        break;
                    case 5:
                        newColor = new AnimationChildNode("prstClr", new ColorTransforms(reader));
                        break;
                    default:
                        // Skips the unknown child together with its subtree.
                        reader.skip();
                        isRead = true;
                        continue;
                }

                this.color = newColor;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String rootName) {
        String relPrefix = null;
        // If prefix "a" is already bound to the drawingml namespace, the namespace argument stays
        // null so it is not declared again; otherwise the URI is passed.
        String result = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");

        if ("a".equals(result))
            relPrefix = null;
        else
            relPrefix = "http://schemas.openxmlformats.org/drawingml/2006/main";

        writer.writeStartElement(prefix, rootName, relPrefix);

        // Written on every call, even when the value is 0.
        writer.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.index));

        if (this.color != null) {
            // The stored node name chooses both the cast and the child element name; a name
            // outside positions 0–5 writes no child.
            switch (COLOR_STYLE_NAMES.indexOf(this.color.getName())) {
                case 0:
                    ((ScRgbColor) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 1:
                    ((RgbColor2) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 2:
                    ((HslColor) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 3:
                    ((SysColorData) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 4:
                    ((SchemeColor) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                case 5:
                    ((ColorTransforms) this.color.getValue()).writeContent("a", writer, this.color.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create calls addColor, so hand-built content keeps the same one-color rule and the same
        // name list.
        colorFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addColor(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColorInternal(System.String)";
            }
        };
    }
}
