/*
 * Models a glow effect: a radius, plus one color child of six possible kinds, kept together with
 * its tag name in an AnimationChildNode. Parsing stores the rad attribute divided by 12700 and
 * builds the color from each recognized child, skipping the others. Writing multiplies the radius
 * back, then writes the color by dispatching on its stored tag. The color can also be made through
 * the factory from initDelegates, which refuses to create a second color.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
* a.CT_GlowEffect: a radius attribute and one color child element.
**/
public class GlowEffectElement extends ElementBase {
    /**
     * Indices 0 to 5 are the color tags used by createColor, parseContent and writeContent. Index
     * 6, "rad", is only the attribute name read in parseAttributes, so createColor rejects it as a
     * tag.
     */
    private static final NameIndex colorTypes = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "rad");
    /**
     * The tag name and the value type are always set together, which lets writeContent cast the
     * value according to the name.
     */
    private AnimationChildNode color;
    /**
     * Stored as the rad value divided by 12700; for example, rad="63500" gives 5.0.
     */
    private double radius;
    private AnimationChildNode.NamedValueFactory colorFactory;

    /**
     * Builds and stores the color for the given tag. Throws if a color is already set, or if the
     * tag is not one of the six color names, which includes "rad".
     */
    private AnimationChildNode createColor(String tag) {
        if (color != null) throw new Exception("Color already is initialized.");
        switch (colorTypes.indexOf(tag)) {
            case 0 :
                color = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1 :
                color = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2 :
                color = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3 :
                color = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4 :
                color = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5 :
                color = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default :
                throw new Exception(StringUtil.concat("Wrong element: ", tag));

        }
        return color;
    }

    /**
     * Only the rad attribute is kept, read as a whole number. It is matched first by raw name and
     * then by resolveName, and namespace declarations are skipped.
     */
    private void parseAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            if("xmlns".equals(xr.getPrefix())) continue;
            switch (colorTypes.indexOf(xr.getName())) {
                case 6 :
                    radius = NameValidator.toInt64(xr.getValue()) / 12700d;
                    continue;

            }

            switch (colorTypes.indexOf(this.resolveName(xr))) {
                case 6 :
                    radius = NameValidator.toInt64(xr.getValue()) / 12700d;
                    break;

            }
        }

        xr.moveToElement();
    }

    @Override
    protected void resetFields() {
        radius = 0;
    }

    /**
    * Sets the radius
    **/
    public final void setRadius(double value) {
        radius = value;
    }

    public GlowEffectElement() {
        super();
        init();
    }

    public GlowEffectElement(XmlReader xr) {
        super();
        parseElement(xr);
    }

    @Override
    protected void parseContent(XmlReader xr) {
        String name = xr.getLocalName();

        parseAttributes(xr);

        if (xr.isEmptyElement()) return;

        // after skip() the reader is read again only when it asks for it
        outer:
        while (true) {
            boolean b = false;
            // The first pass reads the next node, and after skip() the reader reads again only
            // when shouldRead() asks. A non-element node restarts the outer loop with the flag
            // cleared. The loop ends on this element's end tag.
            while ((b && !xr.shouldRead() || xr.read()) && (xr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xr.getLocalName(), name))) {
                if (xr.getNodeType() != XmlNodeKind.Element) continue outer;
                switch (colorTypes.indexOf(xr.getLocalName())) {
                    case 0 :
                        // Each color constructor reads its child through to the child's end tag.
                        // Parsing assigns color directly, so a later color child replaces an
                        // earlier one without the check that createColor makes.
                        ScRgbColor scRgb = new ScRgbColor(xr);
                        color = new AnimationChildNode("scrgbClr", scRgb);
                        continue outer;
                    case 1 :
                        RgbColor2 rgb = new RgbColor2(xr);
                        color = new AnimationChildNode("srgbClr", rgb);
                        continue outer;
                    case 2 :
                        HslColor hsl = new HslColor(xr);
                        color = new AnimationChildNode("hslClr", hsl);
                        continue outer;
                    case 3 :
                        SysColorData sys = new SysColorData(xr);
                        color = new AnimationChildNode("sysClr", sys);
                        continue outer;
                    case 4 :
                        SchemeColor scheme = new SchemeColor(xr);
                        color = new AnimationChildNode("schemeClr", scheme);
                        continue outer;
                    case 5 :
                        ColorTransforms preset = new ColorTransforms(xr);
                        color = new AnimationChildNode("prstClr", preset);
                        continue outer;

                }
                xr.skip();
                b = true;
            }
            return;
        }
    }

    /**
    * Gets the radius
    **/
    public final double getRadius() {
        return radius;
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter xw, String name) {
        xw.writeStartElement(ns, name, null);

        // A zero radius is left out entirely. Any other radius is multiplied by 12700 and rounded
        // half to even, so a stored 5.0 is written as "63500".
        if (radius != 0) {
            xw.writeUriAttribute("rad", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(radius * 12700), 14)));
        }
        // Nothing is written for the color when none was set. Otherwise the stored tag picks the
        // cast, and it is also used as the element name.
        if (color != null) switch (colorTypes.indexOf(color.getName())) {
            case 0 :
                ((ScRgbColor)color.getValue()).writeContent("a", xw, color.getName());
                break;
            case 1 :
                ((RgbColor2)color.getValue()).writeContent("a", xw, color.getName());
                break;
            case 2 :
                ((HslColor)color.getValue()).writeContent("a", xw, color.getName());
                break;
            case 3 :
                ((SysColorData)color.getValue()).writeContent("a", xw, color.getName());
                break;
            case 4 :
                ((SchemeColor)color.getValue()).writeContent("a", xw, color.getName());
                break;
            case 5 :
                ((ColorTransforms)color.getValue()).writeContent("a", xw, color.getName());
                break;

        }
        xw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        colorFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String tag) {
                return createColor(tag);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData.AddColorInternal(System.String)";
            }
        };
    }

    /**
    * Gets the factory that creates the color
    **/
    public final AnimationChildNode.NamedValueFactory getColorFactory() {
        return colorFactory;
    }

    /**
    * Gets the color
    **/
    public final AnimationChildNode getColor() {
        return color;
    }
    public abstract static class GlowEffectFactory extends Delegate {
        public abstract GlowEffectElement create();
    }

    public abstract static class GlowEffectDelegate extends Delegate {
    }
}
