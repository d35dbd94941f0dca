/*
 * Holds at most one color child out of six named kinds and moves it between XML and memory.
 * Parsing walks the child nodes, wraps each recognised color element in an AnimationChildNode
 * tagged with its element name, and keeps it as the current choice; unknown children are skipped.
 * Writing emits the wrapper element and, if a choice is stored, that one child under the "a"
 * prefix, with the stored tag deciding which class it is cast to. The factory built in
 * initDelegates lets outside code create the choice by name, at most once per instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorChoiceElement extends ElementBase {
    /**
     * The order here fixes the index each name maps to. createColorChoice, parseContent and
     * writeContent all switch on these indexes, so reordering this list needs the same change in
     * all three switches.
     */
    private static final NameIndex colorTypeNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
    private AnimationChildNode colorChoice;

    public ColorChoiceElement() {
        init();
    }

    public ColorChoiceElement(com.aspose.slides.ms.System.Xml.XmlReader localName) {
        parseElement(localName);
    }

    /**
     * Creates an empty color object for the given element name, stores it as the current choice
     * and returns it so the caller can fill it in place. For example "hslClr" gives index 2 and a
     * fresh HslColor tagged "hslClr".
     */
    private AnimationChildNode createColorChoice(String name) {
        // A second call on the same instance throws here instead of replacing the stored choice.
        if (colorChoice != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        switch (colorTypeNames.indexOf(name)) {
            case 0:
                colorChoice = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1:
                colorChoice = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2:
                colorChoice = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3:
                colorChoice = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4:
                colorChoice = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5:
                colorChoice = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            // A name outside the six known ones throws with that name in the message, and
            // colorChoice stays unset.
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        return colorChoice;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader alpha) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader loadOptions) {
        boolean unkownContextFound = false;
        String name = loadOptions.getLocalName();
        this.readAttributes(loadOptions);

        // A self-closing element has no children to read, so the stored choice is left as it was.
        if (loadOptions.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !loadOptions.isEof()) || loadOptions.read()) {
            // The loop ends only at the closing tag with this element's own local name; closing
            // tags of nested elements pass through.
            if (loadOptions.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(loadOptions.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (loadOptions.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Unlike createColorChoice, parsing never throws on a second color: each recognised
            // child replaces colorChoice, so with two color children only the last is kept.
            switch (colorTypeNames.indexOf(loadOptions.getLocalName())) {
                case 0:
                    colorChoice = new AnimationChildNode("scrgbClr", new ScRgbColor(loadOptions));
                    break;
                case 1:
                    colorChoice = new AnimationChildNode("srgbClr", new RgbColor2(loadOptions));
                    break;
                case 2:
                    colorChoice = new AnimationChildNode("hslClr", new HslColor(loadOptions));
                    break;
                case 3:
                    colorChoice = new AnimationChildNode("sysClr", new SysColorData(loadOptions));
                    break;
                case 4:
                    colorChoice = new AnimationChildNode("schemeClr", new SchemeColor(loadOptions));
                    break;
                case 5:
                    colorChoice = new AnimationChildNode("prstClr", new ColorTransforms(loadOptions));
                    break;
                // An unknown child is skipped whole, together with its content.
                default:
                    loadOptions.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);

        // With no choice stored, only the empty wrapper element is written. The tag picks the
        // cast, so the tag and the stored object's class must agree or the cast fails; a tag
        // outside the six names writes no child.
        if (colorChoice != null) {
            switch (colorTypeNames.indexOf(colorChoice.getName())) {
                case 0:
                    ((ScRgbColor) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 1:
                    ((RgbColor2) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 2:
                    ((HslColor) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 3:
                    ((SysColorData) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 4:
                    ((SchemeColor) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 5:
                    ((ColorTransforms) colorChoice.getValue()).writeContent("a", writer, colorChoice.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Assigned by initDelegates and null until that runs.
     */
    private AnimationChildNode.NamedValueFactory colorChoiceFactory;

    /**
     * Wraps createColorChoice in a delegate object carrying a fixed identifier string, so callers
     * can build the color choice by element name without access to the private method.
     */
    @Override
    protected void initDelegates() {
        colorChoiceFactory
                = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createColorChoice(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AlphaInverseEffectElementData.AddColorInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getColorChoiceFactory() {
        return colorChoiceFactory;
    }

    /**
     * Returns null when no color has been parsed or created.
     */
    public final AnimationChildNode getColorChoice() {
        return colorChoice;
    }

}
