/*
 * Holds a single color choice out of six kinds, stored as an AnimationChildNode that pairs the
 * element name with a typed value. Parsing turns each recognized child into that pair. addColor,
 * reached through the factory delegate, builds an empty value of the matching type and refuses a
 * second color. writeContent maps the stored name back to its type, casts the value and writes it
 * as an "a"-prefixed child inside the wrapper element. The nested abstract classes are delegate
 * types for getting, adding or setting a color in its owner.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorElementData extends ElementBase {
    /**
     * Index order ties each name to a value type: 0 ScRgbColor, 1 RgbColor2, 2 HslColor, 3
     * SysColorData, 4 SchemeColor, 5 ColorTransforms.
     */
    private static final NameIndex clrTypes = new NameIndex("scrgbClr", "srgbClr",
        "hslClr", "sysClr", "schemeClr", "prstClr");
    /**
     * Null until a color is added or parsed. Its name is always one of the table entries, because
     * both creation paths take it from a matched case.
     */
    private AnimationChildNode colorValue;
    private AnimationChildNode.NamedValueFactory addColorDelegate;

    public ColorElementData() {
        init();
    }

    public ColorElementData(XmlReader r) {
        parseElement(r);
    }

    /**
     * Creates an empty value for the given element name; for example, "hslClr" gives a new
     * HslColor. It throws if a color is already set and also throws for a name outside the table,
     * leaving colorValue unchanged in both cases.
     */
    private AnimationChildNode addColor(String ln) {
        if (colorValue != null)
            throw new Exception("Color already is initialized.");

        AnimationChildNode cv;
        switch (clrTypes.indexOf(ln)) {
        case 0: { cv = new AnimationChildNode("scrgbClr", new ScRgbColor()); break; }
        case 1: { cv = new AnimationChildNode("srgbClr", new RgbColor2()); break; }
        case 2: { cv = new AnimationChildNode("hslClr", new HslColor()); break; }
        case 3: { cv = new AnimationChildNode("sysClr", new SysColorData()); break; }
        case 4: { cv = new AnimationChildNode("schemeClr", new SchemeColor()); break; }
        case 5: { cv = new AnimationChildNode("prstClr", new ColorTransforms()); break; }
        default: {
            throw new Exception(StringUtil.concat("Wrong element: ", ln));
        }}

        colorValue = cv;
        return colorValue;
    }

    private void parseAttributes(XmlReader r) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader r) {
        String nodeName = r.getName();
        parseAttributes(r);
        if (r.isEmptyElement())
            return;

        // Set after skip(), which has already advanced the reader, so the next pass reads no
        // further node.
        boolean startRead = false;
        while (true) {
            if (startRead && !r.isEof() || r.read()) {
                if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getName(), nodeName))
                    break;
            }
            else
                break;

            startRead = false;

            if (r.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each recognized child replaces colorValue, with no one-color check like the one in
            // addColor, so the last color child wins.
            switch (clrTypes.indexOf(r.getLocalName())) {
            case 3: { colorValue = new AnimationChildNode("sysClr", new SysColorData(r)); break; }
            case 4: { colorValue = new AnimationChildNode("schemeClr", new SchemeColor(r)); break; }
            case 2: { colorValue = new AnimationChildNode("hslClr", new HslColor(r)); break; }
            case 0: { colorValue = new AnimationChildNode("scrgbClr", new ScRgbColor(r)); break; }
            case 1: { colorValue = new AnimationChildNode("srgbClr", new RgbColor2(r)); break; }
            case 5: { colorValue = new AnimationChildNode("prstClr", new ColorTransforms(r)); break; }
            default: {
                r.skip();
                startRead = true;
                break;
            }}
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String ln) {
        w.writeStartElement(prefix, ln, null);
        // With no color set, only an empty wrapper element is written.
        if (colorValue != null) {
            // The stored name picks the cast. It always matches the type built for that name, so
            // the cast holds. A name outside the table would write nothing inside the wrapper.
            switch (clrTypes.indexOf(colorValue.getName())) {
            case 0: {
                ((ScRgbColor)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }
            case 1: {
                ((RgbColor2)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }
            case 2: {
                ((HslColor)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }
            case 3: {
                ((SysColorData)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }
            case 4: {
                ((SchemeColor)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }
            case 5: {
                ((ColorTransforms)colorValue.getValue()).writeContent("a", w, colorValue.getName());
                break;
            }}
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Exposes addColor to callers through getAddColorDelegate.
        this.addColorDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String ln) {
                return ColorElementData.this.addColor(ln);
            }

            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColorInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getAddColorDelegate() {
        return this.addColorDelegate;
    }

    public final AnimationChildNode getColorValue() {
        return this.colorValue;
    }

    public static abstract class ColorDelegateBase extends Delegate {
    }

    public static abstract class ColorSupplier extends Delegate {
        public abstract ColorElementData getColor();
    }

    /**
     * Adds a new child to its owner.
     */
    public static abstract class ColorAdder extends com.aspose.slides.ms.System.Delegate
    {
        public abstract ColorElementData addColor();
    }

    /**
     * Stores a child read or made elsewhere in its owner.
     */
    public static abstract class ColorSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
}
