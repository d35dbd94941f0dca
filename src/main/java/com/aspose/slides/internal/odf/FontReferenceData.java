/*
 * Reads and writes a font reference element. The element carries an idx attribute, an optional
 * mods attribute, at most one color child from six color kinds, and an optional styleClr child.
 * parseContent first reads the attributes through parseAttributes. It then hands the same reader
 * to child constructors, which fill color and styleColor. writeContent emits the same pieces back
 * in a fixed order. One name table serves both attribute and element lookups, so each switch acts
 * only on the indices meant for it. addColor is reached through the addColorDelegate that
 * initDelegates builds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontReferenceData
    extends ElementBase {
    //region Element names constants

    private final static NameIndex elementNames = new NameIndex(new String[]
    {
        "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx", "mods"
    });

    //endregion
    //region Fields

    private StyleColorData.StyleColorSetDelegate setStyleClrDelegate;
    /**
     * Parsed from the idx attribute by ColorCodec and written back through ColorCodec.format. It
     * stays 0 when the attribute is absent, because resetFields leaves it untouched.
     */
    private byte index;
    /**
     * writeContent chooses its cast from the name stored in this node, so the name and the value
     * type must stay paired exactly as addColor and parseContent build them.
     */
    private AnimationChildNode color;
    /**
     * Raw text of the mods attribute, kept unparsed; null means the attribute is left out on
     * write.
     */
    private String modifiers;
    private StyleColorData styleColor;

    private AnimationChildNode.NamedValueFactory addColorDelegate;
    private StyleColorData.ColorTransformDelegate addStyleClrDelegate;

    //endregion
    //region Construction

    public FontReferenceData() {
        init();
    }

    public FontReferenceData(XmlReader baseReader) {
        // Fills the instance from the element the reader is on, through the inherited
        // parseElement.
        parseElement(baseReader);
    }

    //endregion
    //region Properties

    public final byte getIndex() {
        return index;
    }

    public final AnimationChildNode getColor() {
        return color;
    }

    public final StyleColorData getStyleColor() {
        return styleColor;
    }

    //endregion
    //region Private and internal methods

    private AnimationChildNode addColor(String name) {
        // Only one color may be created through this path. A second call throws, even for the same
        // kind, whereas parseContent simply replaces color.
        if (color != null) {
            throw new Exception("Color already is initialized.");
        }
        else {
            AnimationChildNode newColor;
            // Only indices 0 to 5 build a color; styleClr, idx, mods and unknown names fall to the
            // default and throw. For example, "hslClr" maps to 2 and yields an empty HslColor
            // wrapped under that name.
            switch (FontReferenceData.elementNames.indexOf(name)) {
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
                    throw new Exception(StringUtil.concat("Wrong element: ", name));

            }

            color = newColor;
            return color;
        }
    }

    private void parseAttributes(XmlReader baseReader) {
        final String EmptyNamespaceDef = "xmlns";

        while (baseReader.moveToNextAttribute()) {
            // Namespace declarations arrive as attributes with the xmlns prefix and are passed
            // over.
            if (EmptyNamespaceDef.equals(baseReader.getPrefix())) {
                continue;
            }

            boolean atrParsed = true;
            // The raw qualified name is tried first. Only indices 7 and 8 are handled, so an
            // attribute that happens to share a color element name is ignored.
            switch (FontReferenceData.elementNames.indexOf(baseReader.getName())) {
                case 7:
                    index = ColorCodec.parse(baseReader.getValue());
                    break;
                case 8:
                    modifiers = baseReader.getValue();
                    break;
                default:
                    atrParsed = false;
                    break;
            }

            if (!atrParsed) {
                // When the raw name does not match, the prefix-normalized name from resolveName
                // gets a second try; anything still unmatched is dropped.
                String normalizedAtrName = resolveName(baseReader);
                switch (FontReferenceData.elementNames.indexOf(normalizedAtrName)) {
                    case 7:
                        index = ColorCodec.parse(baseReader.getValue());
                        break;
                    case 8:
                        modifiers = baseReader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from its last attribute to the element itself, so parseContent can
        // test isEmptyElement and read on from the start tag.
        baseReader.moveToElement();
    }

    //endregion
    //region Overrides

    @Override
    protected void resetFields() {
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localPropertyName) {
        writer.writeStartElement(nsPrefix, localPropertyName, null);
        // idx is written every time, even while it is still 0, and it comes before any child
        // element, as attributes must.
        writer.writeUriAttribute("idx", ColorCodec.format(index));

        String modifiersLocal = modifiers;
        if (modifiersLocal != null) {
            writer.writeUriAttribute("mods", modifiersLocal);
        }

        AnimationChildNode colorLocal = color;
        if (colorLocal != null) {
            String outName = "a";
            // Dispatches on the stored name, and a name outside 0 to 5 writes nothing. Color
            // children go out under the "a" prefix, while the style color goes under "cs" as
            // "styleClr".
            switch (FontReferenceData.elementNames.indexOf(colorLocal.getName())) {
                case 0:
                    ((ScRgbColor) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                case 1:
                    ((RgbColor2) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                case 2:
                    ((HslColor) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                case 3:
                    ((SysColorData) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                case 4:
                    ((SchemeColor) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                case 5:
                    ((ColorTransforms) color.getValue()).writeContent(outName, writer, color.getName());
                    break;
                default:
                    break;
            }
        }

        StyleColorData styleColorLocal = styleColor;
        if (styleColorLocal != null) {
            styleColorLocal.writeContent("cs", writer, "styleClr");
        }

        writer.writeEndElement();
    }

    @Override
    protected void parseContent(XmlReader baseReader) {
        // Kept so that the loop stops at the end tag with this same local name.
        String elementName = baseReader.getLocalName();

        parseAttributes(baseReader);
        // A self-closing element has only attributes, so there are no children to read.
        if (baseReader.isEmptyElement()) {
            return;
        }

        // set after Skip(), which already moves the reader to the next node
        boolean requireRead = false;

        // Java evaluates this as (requireRead && !isEof()) || read(). After a skip() the reader
        // already sits on the next node, so read() is skipped unless end of file was reached.
        // Otherwise read() advances one node, and the loop ends when it fails or when the matching
        // end tag is reached.
        while ((requireRead && !baseReader.isEof() || baseReader.read()) &&
            !(baseReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(
                baseReader.getLocalName(), elementName))) {
            requireRead = false;
            if (baseReader.getNodeType() == XmlNodeKind.Element) {
                int elementId = FontReferenceData.elementNames.indexOf(baseReader.getLocalName());
                // A later color child overwrites an earlier one without error. Indices 7 and 8 are
                // attribute names, so elements with those names are skipped like any unknown
                // child.
                switch (elementId) {
                    case 0:
                        color = new AnimationChildNode("scrgbClr", new ScRgbColor(baseReader));
                        break;
                    case 1:
                        color = new AnimationChildNode("srgbClr", new RgbColor2(baseReader));
                        break;
                    case 2:
                        color = new AnimationChildNode("hslClr", new HslColor(baseReader));
                        break;
                    case 3:
                        color = new AnimationChildNode("sysClr", new SysColorData(baseReader));
                        break;
                    case 4:
                        color = new AnimationChildNode("schemeClr", new SchemeColor(baseReader));
                        break;
                    case 5:
                        color = new AnimationChildNode("prstClr", new ColorTransforms(baseReader));
                        break;
                    case 6:
                        styleColor = new StyleColorData(baseReader);
                        break;
                    default:
                        requireRead = true;
                        baseReader.skip();
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates() {
        // Routes the factory's create calls to addColor, so a color created this way follows the
        // one-color rule and raises the same errors.
        this.addColorDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String elementName) {
                return addColor(elementName);
            }
        };

        // These two delegates only supply an identifier string; no behavior is attached to them
        // here.
        this.addStyleClrDelegate = new StyleColorData.ColorTransformDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddStyleClrInternal()";
            }
        };

        this.setStyleClrDelegate = new StyleColorData.StyleColorSetDelegate() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    //endregion
}
