/*
 * Reads and writes an element whose only kept content is a single color child of one of six kinds.
 * parseContent wraps each recognised color child in an AnimationChildNode stored in the color
 * field and skips other children. writeContent writes that node back under prefix "a". Attributes
 * on the element are not read, since readAttributes has an empty body. Hand-built instances add
 * their color through getColorFactory, whose create calls addColor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SolidColorFillParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Positions 0–5 drive the switches in parsing, in addColor and in writing, so reordering the
     * names changes which class each case builds.
     */
    private static final com.aspose.slides.internal.util.NameIndex COLOR_NAMES = new com.aspose.slides
            .internal.util.NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr"
    );

    public abstract static class ColorSetter extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class ColorAdder extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Null until parseContent finds a color child or addColor runs; while it is null, writeContent
     * emits no child.
     */
    private AnimationChildNode color;

    public final AnimationChildNode.NamedValueFactory getColorFactory() {
        return colorFactory;
    }

    private AnimationChildNode.NamedValueFactory colorFactory;

    public SolidColorFillParser() {
        init();
    }

    public SolidColorFillParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Returns a new empty color for the given element name and stores it. It throws when a color
     * is already present or when the name is not one of the six. Example: "schemeClr" is position
     * 4 and gives a node named "schemeClr" around a new SchemeColor; a second call with any name
     * then throws.
     */
    private AnimationChildNode addColor(String name) {
        if (this.color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        AnimationChildNode newColor;

        switch (COLOR_NAMES.indexOf(name)) {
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
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop can detect this element's closing tag after readAttributes has moved
        // the reader.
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

            // Reset so that the next loop test calls read() after a handled node.
            isRead = false;

            if (reader.getNodeType() == XmlNodeKind.Element) {
                AnimationChildNode newColor;

                // Parsing sets color directly rather than through addColor, so there is no
                // duplicate check here: with two color children, the second replaces the first.
                switch (COLOR_NAMES.indexOf(reader.getLocalName())) {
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
                        // Skips the unknown child with its subtree; isRead then makes the loop
                        // test reuse the node skip() stopped on instead of reading past it.
                        reader.skip();
                        isRead = true;
                        continue;
                }

                this.color = newColor;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String rootName) {
        String relPrefix = null;
        // The namespace goes to writeStartElement only when prefix "a" is not already bound to the
        // drawingml URI, which avoids declaring it twice.
        String result = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");

        if ("a".equals(result))
            relPrefix = null;
        else
            relPrefix = "http://schemas.openxmlformats.org/drawingml/2006/main";

        writer.writeStartElement(prefix, rootName, relPrefix);

        if (this.color != null) {
            // The node name chooses both the cast and the child element name written under "a"; an
            // unrecognised name writes nothing inside the element.
            switch (COLOR_NAMES.indexOf(this.color.getName())) {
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
        // create routes to addColor, so hand-built content follows the same single-color rule and
        // name list.
        colorFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addColor(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColorInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode getColor() {
        return color;
    }
}
