/*
 * Holds one custom color: an optional name attribute and a single color child of one of six kinds.
 * The child is stored as an AnimationChildNode that pairs its element name with its parsed value.
 * parseContent reads the name through readAttributes and builds the value from the reader for each
 * recognized child. writeContent turns the stored element name back into a table index to choose
 * the cast that writes the child. In the shared colorNames table, indexes 0 to 5 are the child
 * elements and 6 is the name attribute; createColor, reached through the colorFactory delegate,
 * builds an empty value instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomColor extends ElementBase {

    public static abstract class ColorFactory extends Delegate {
    }

    public static abstract class ColorSetter extends Delegate {
    }

    private String name;
    /**
     * The element name held in the node decides how writeContent casts and writes the value; when
     * null, no color child is written.
     */
    private AnimationChildNode color;
    private AnimationChildNode.NamedValueFactory colorFactory;

    private static final com.aspose.slides.internal.util.NameIndex colorNames = new com.aspose.slides.internal.util.NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "name");

    public CustomColor() {
        init();
    }

    public CustomColor(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Throws when a color is already set, so only one can be created this way, and throws for any
     * name outside the six color elements; otherwise it stores and returns a node holding a new
     * empty value.
     */
    private AnimationChildNode createColor(String color) {
        if (this.color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        switch (colorNames.indexOf(color)) {
            case 0:
                this.color = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1:
                this.color = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2:
                this.color = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3:
                this.color = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4:
                this.color = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5:
                this.color = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", color));
        }

        return this.color;
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;
            // Only index 6, the name attribute, is handled here; every other name, color element
            // names included, falls through to the retry.
            switch (colorNames.indexOf(reader.getName())) {
                case 6:
                    name = reader.getValue();
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                // This local shadows the field, hence this.name below; a name still unmatched
                // after resolveName is ignored.
                String name = resolveName(reader);
                switch (colorNames.indexOf(name)) {
                    case 6:
                        this.name = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // An empty name is treated as absent and is not written back.
        name = "";
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each recognized child builds its value from the reader and replaces any color read
            // before it, so with two color children the last one is kept; unlike createColor, this
            // path does not throw.
            switch (colorNames.indexOf(reader.getLocalName())) {
                case 0:
                    color = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
                    break;
                case 1:
                    color = new AnimationChildNode("srgbClr", new RgbColor2(reader));
                    break;
                case 2:
                    color = new AnimationChildNode("hslClr", new HslColor(reader));
                    break;
                case 3:
                    color = new AnimationChildNode("sysClr", new SysColorData(reader));
                    break;
                case 4:
                    color = new AnimationChildNode("schemeClr", new SchemeColor(reader));
                    break;
                case 5:
                    color = new AnimationChildNode("prstClr", new ColorTransforms(reader));
                    break;
                default:
                    // Unknown children are skipped along with their descendants.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        if (!"".equals(this.name))
            writer.writeUriAttribute("name", this.name);

        if (this.color != null) {
            // The stored name picks the cast, which matches the class used when the node was
            // built, and a name outside indexes 0 to 5 writes no child; srgbClr at index 1, for
            // example, is written as an RgbColor2 with the a prefix under its own element name.
            switch (colorNames.indexOf(color.getName())) {
                case 0:
                    ((ScRgbColor) color.getValue()).writeContent("a", writer, color.getName());
                    break;
                case 1:
                    ((RgbColor2) color.getValue()).writeContent("a", writer, color.getName());
                    break;
                case 2:
                    ((HslColor) color.getValue()).writeContent("a", writer, color.getName());
                    break;
                case 3:
                    ((SysColorData) color.getValue()).writeContent("a", writer, color.getName());
                    break;
                case 4:
                    ((SchemeColor) color.getValue()).writeContent("a", writer, color.getName());
                    break;
                case 5:
                    ((ColorTransforms) color.getValue()).writeContent("a", writer, color.getName());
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
        // Exposes createColor and passes the qualified child name straight through; the id string
        // only labels the delegate.
        colorFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String qname) {
                return createColor(qname);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData.AddColorInternal(System.String)";
            }
        };

    }

}
