/*
 * Models a preset shadow effect: a preset style index, a distance, a direction and one color
 * child, read from XML and written back. Building with a reader goes through parseElement to
 * parseContent, which first reads the prst, dist and dir attributes and then walks the child
 * elements, turning each known color element into a named color node. writeContent emits the
 * attributes and then the color. The color factory made in initDelegates routes to createColor,
 * which refuses a second color. All name lookups share colorNames, whose positions must match the
 * index constants.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetShadowEffectData extends ElementBase
{
    /**
     * Positions 0 to 5 are color element names and 6 to 8 are attribute names; the __*_INDEX
     * constants below hard-code these positions, so reordering the list breaks both parsing and
     * writing.
     */
    private static final NameIndex colorNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr",
        "prstClr",
        "prst", "dist", "dir");

    public PresetShadowEffectData()
    {
        init();
    }
    public PresetShadowEffectData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Builds the color node for an element name given through the color factory and stores it as
     * the only color. It throws if a color already exists, or if the name is not one of the six
     * color element names, for example an attribute name such as dist.
     */
    private AnimationChildNode createColor(String elementName)
    {
        if (color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        AnimationChildNode newColor;
        int nameIndex = colorNames.indexOf(elementName);
        switch (nameIndex)
        {
            case __SCOLOR_INDEX:
                newColor = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case __SRGBCOLOR_INDEX:
                newColor = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case __HSLCOLOR_INDEX:
                newColor = new AnimationChildNode("hslClr", new HslColor());
                break;
            case __SYSCOLOR_INDEX:
                newColor = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case __SCHEMECOLOR_INDEX:
                newColor = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case __PRSTCOLOR_INDEX:
                newColor = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        color = newColor;
        return color;
    }

    /**
     * Looks each attribute up by its raw qualified name first; one that does not match is looked
     * up again under resolveName(reader), so prefixed names still land. Namespace declarations are
     * skipped and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        boolean known;
        float f;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            known = true;
            switch (colorNames.indexOf(reader.getName()))
            {
                case __TYPE_INDEX:
                    presetType = ShadowStyleNames.nameToIndex(reader.getValue());
                    break;
                case __DIST_INDEX:
                    // The integer text is divided by 12700.0, so dist="38100" is stored as 3.0.
                    distance = NameValidator.parseInt64(reader.getValue()) / 12700.0;
                    break;
                case __DIR_INDEX:
                    // The value is divided by 60000, so dir="2700000" is stored as 45.0.
                    f = NameValidator.parseFloat(reader.getValue()) / 60000.0F;
                    direction = f;
                    break;
                default:
                    known = false;
                    break;
            }
            if (!known)
            {
                switch (colorNames.indexOf(resolveName(reader)))
                {
                    case __TYPE_INDEX:
                        presetType = ShadowStyleNames.nameToIndex(reader.getValue());
                        break;
                    case __DIST_INDEX:
                        distance = NameValidator.parseInt64(reader.getValue()) / 12700.0;
                        break;
                    case __DIR_INDEX:
                        f = NameValidator.parseFloat(reader.getValue());
                        direction = f / 60000.0F;
                        break;
                }
            }
        }

        // Returns the reader from the attributes to the element node, so parseContent can test
        // isEmptyElement and read on.
        reader.moveToElement();
    }

    public final float getDirection()
    {
        return direction;
    }

    public final AnimationChildNode getColor()
    {
        return color;
    }

    /**
     * Only distance and direction go back to zero; writeContent leaves out dist and dir whenever
     * they are zero.
     */
    @Override
    protected void resetFields()
    {
        distance = 0.0;
        direction = 0;
    }

    public final void setDistance(double value)
    {
        distance = value;
    }

    public final void setDirection(float value)
    {
        direction = value;
    }

    public final void setPresetType(int value)
    {
        presetType = value;
    }

    public abstract static class ColorElementFactory extends Delegate  
    {
        public abstract PresetShadowEffectData create();
    }

    public abstract static class ColorElementSetter extends Delegate
    {
    }

    /**
     * Remembers the element's local name and stops at the first end tag with that name. Each color
     * child is parsed by its own reader-based constructor. A later color child replaces an earlier
     * one, since this path does not go through createColor. Any other child, including one named
     * like an attribute, is skipped whole.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String lastElementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed then
        boolean isNextRead = false;
        // The isEOF test ends the loop when a skip() ran to the end of input and no node is left
        // to handle.
        while ((isNextRead && !reader.isEOF()) || reader.read())
        {
            isNextRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element start
                {
                    switch (colorNames.indexOf(reader.getLocalName()))
                    {
                        case __SCOLOR_INDEX:
                            color = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
                            break;
                        case __SRGBCOLOR_INDEX:
                            color = new AnimationChildNode("srgbClr", new RgbColor2(reader));
                            break;
                        case __HSLCOLOR_INDEX:
                            color = new AnimationChildNode("hslClr", new HslColor(reader));
                            break;
                        case __SYSCOLOR_INDEX:
                            color = new AnimationChildNode("sysClr", new SysColorData(reader));
                            break;
                        case __SCHEMECOLOR_INDEX:
                            color = new AnimationChildNode("schemeClr", new SchemeColor(reader));
                            break;
                        case __PRSTCOLOR_INDEX:
                            color = new AnimationChildNode("prstClr", new ColorTransforms(reader));
                            break;
                        default:
                            isNextRead = true;
                            reader.skip();
                            break;
                    }
                    break;
                }
                case 15: // element end
                {
                    if (StringUtil.areEqual(reader.getLocalName(), lastElementName))
                        return;
                    break;
                }
            }
        }
    }

    /**
     * Writes prst every time from the stored index. dist and dir are written only when nonzero,
     * converted back by the same factors used when reading and rounded half-even. Example:
     * distance 3.0 gives dist="38100" and direction 45.0 gives dir="2700000".
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter relationshipWriter, String localName)
    {
        relationshipWriter.writeStartElement(prefix, localName, null);

        relationshipWriter.writeUriAttribute("prst", ShadowStyleNames.indexToName(presetType));

        if (distance != 0)
        {
            long value = TypeHelper.toLong(MathUtil.roundHalfEven(distance * 12700.0), 14);
            relationshipWriter.writeUriAttribute("dist", NameValidator.formatLong(value));
        }
        if (direction != 0)
        {
            int value = TypeHelper.toInt(MathUtil.roundHalfEven(direction * 60000.0F), 14);
            relationshipWriter.writeUriAttribute("dir", NameValidator.formatInt(value));
        }

        // The stored name picks the concrete type to cast the value to. The color is always
        // written with the a prefix under that same name, and a name outside the six color names
        // writes nothing.
        if (color != null)
        {
            switch (colorNames.indexOf(color.getName()))
            {
                case __SCOLOR_INDEX:
                    ((ScRgbColor)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
                case __SRGBCOLOR_INDEX:
                    ((RgbColor2)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
                case __HSLCOLOR_INDEX:
                    ((HslColor)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
                case __SYSCOLOR_INDEX:
                    ((SysColorData)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
                case __SCHEMECOLOR_INDEX:
                    ((SchemeColor)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
                case __PRSTCOLOR_INDEX:
                    ((ColorTransforms)color.getValue()).writeContent("a", relationshipWriter, color.getName());
                    break;
            }
        }


        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the color factory that outside code uses to add a color; its create call goes to
     * createColor, so the one-color rule and the name check apply to it.
     */
    @Override
    protected void initDelegates()
    {
        colorFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData" +
                    ".AddColorInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name)
            {
                return createColor(name);
            }
        };
    }

    private static final int __SCOLOR_INDEX = 0;
    private static final int __SRGBCOLOR_INDEX = 1;
    private static final int __HSLCOLOR_INDEX = 2;
    private static final int __SYSCOLOR_INDEX = 3;
    private static final int __SCHEMECOLOR_INDEX = 4;
    private static final int __PRSTCOLOR_INDEX = 5;

    private static final int __TYPE_INDEX = 6;
    private static final int __DIST_INDEX = 7;
    private static final int __DIR_INDEX = 8;

    public final AnimationChildNode.NamedValueFactory getColorFactory()
    {
        return colorFactory;
    }

    public final int getPresetType()
    {
        return presetType;
    }

    public final double getDistance()
    {
        return distance;
    }

    /**
     * Index into the shadow style names, turned to and from text by ShadowStyleNames.
     */
    private int presetType;
    private float direction;
    private double distance;
    /**
     * Null until a color child is parsed or created; it holds the element name together with the
     * parsed color object.
     */
    private AnimationChildNode color;
    private AnimationChildNode.NamedValueFactory colorFactory;

}
