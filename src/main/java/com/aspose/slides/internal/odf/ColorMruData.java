/*
 * Reads and writes an element holding an ordered list of colors of six kinds. Each color is stored
 * as an AnimationChildNode pairing its element name with a typed value. Parsing appends one entry
 * per recognized child in document order. addColor, reached through the factory delegate, appends
 * an empty value of the named type. resetFields creates the list. writeContent iterates over the
 * list, maps each name back to its type and writes the entries as "a"-prefixed children in the
 * same order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorMruData extends ElementBase {
    /**
     * Index order ties each name to a value type: 0 ScRgbColor, 1 RgbColor2, 2 HslColor, 3
     * SysColorData, 4 SchemeColor, 5 ColorTransforms.
     */
    private static final NameIndex colorTypes = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
        "schemeClr", "prstClr");
    /**
     * Created by resetFields. Parsing, addColor and writeContent all use it without null checks,
     * and it may hold duplicates.
     */
    private List<AnimationChildNode> colors;
    private AnimationChildNode.NamedValueFactory addColorDelegate;

    public ColorMruData() {
        init();
    }

    public ColorMruData(XmlReader r) {
        parseElement(r);
    }

    /**
     * Builds an empty value for the name; for example, "schemeClr" gives a new SchemeColor. There
     * is no limit on how many colors are added. An unknown name throws before the list is touched.
     */
    private AnimationChildNode addColor(String ln) {
        AnimationChildNode cv;
        switch (colorTypes.indexOf(ln)) {
        case 0: cv = new AnimationChildNode("scrgbClr", new ScRgbColor()); break;
        case 1: cv = new AnimationChildNode("srgbClr", new RgbColor2()); break;
        case 2: cv = new AnimationChildNode("hslClr", new HslColor()); break;
        case 3: cv = new AnimationChildNode("sysClr", new SysColorData()); break;
        case 4: cv = new AnimationChildNode("schemeClr", new SchemeColor()); break;
        case 5: cv = new AnimationChildNode("prstClr", new ColorTransforms()); break;
        default:
            throw new Exception(StringUtil.concat("Wrong element: ", ln));
        }

        // The new entry goes at the end and is returned so the caller can fill in its value.
        colors.addItem(cv);
        return cv;
    }

    private void parseAttributes(XmlReader r) {
    }

    @Override
    protected void resetFields() {
        // A fresh list, so any earlier entries are dropped.
        colors = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader r) {
        String nodeName = r.getName();
        parseAttributes(r);
        if (r.isEmptyElement())
            return;

        // Set after skip(), which has already moved the reader to the next node, so that node is
        // examined without a further read().
        boolean startRead = false;
        while (true) {
            if (startRead && !r.isEof() || r.read())
                if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getName(), nodeName))
                    break;
                else if (r.getNodeType() != XmlNodeKind.Element) {
                    startRead = false;
                    continue;
                }
                else {
                    startRead = false;
                    // Each recognized child adds one entry at the end, so the list keeps the
                    // document's order. Three srgbClr children give three entries.
                    switch (colorTypes.indexOf(r.getLocalName())) {
                    case 3: {
                        SysColorData value = new SysColorData(r);
                        colors.addItem(new AnimationChildNode("sysClr", value));
                        break;
                    }
                    case 4: {
                        SchemeColor value = new SchemeColor(r);
                        colors.addItem(new AnimationChildNode("schemeClr", value));
                        break;
                    }
                    case 2: {
                        HslColor value = new HslColor(r);
                        colors.addItem(new AnimationChildNode("hslClr", value));
                        break;
                    }
                    case 0: {
                        ScRgbColor value = new ScRgbColor(r);
                        colors.addItem(new AnimationChildNode("scrgbClr", value));
                        break;
                    }
                    case 1: {
                        RgbColor2 value = new RgbColor2(r);
                        colors.addItem(new AnimationChildNode("srgbClr", value));
                        break;
                    }
                    case 5: {
                        ColorTransforms value = new ColorTransforms(r);
                        colors.addItem(new AnimationChildNode("prstClr", value));
                        break;
                    }
                    default:
                        r.skip();
                        startRead = true;
                    }
                }
            else
                break;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String ln) {
        w.writeStartElement(prefix, ln, null);
        // Entries are written in list order, so read order is preserved on output.
        List.Enumerator<AnimationChildNode> colorsEnum = this.colors.iterator();
        try {
            while (colorsEnum.hasNext()) {
                AnimationChildNode color = colorsEnum.next();
                // The name picks the cast, and it always matches the type built for that name in
                // parsing or addColor.
                switch (colorTypes.indexOf(color.getName())) {
                case 0:
                    ((ScRgbColor)color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 1:
                    ((RgbColor2)color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 2:
                    ((HslColor)color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 3:
                    ((SysColorData)color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 4:
                    ((SchemeColor)color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 5:
                    ((ColorTransforms)color.getValue()).writeContent("a", w, color.getName());
                    break;
                }
            }
        }
        finally {
            // The enumerator is released in finally, so this also happens if a write throws.
            if (TypeHelper.isInstanceOf(colorsEnum, IDisposable.class))
                colorsEnum.dispose();
        }
        // An empty list writes only the start and end tags.
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Exposes addColor to callers through a NamedValueFactory.
        this.addColorDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String ln) {
                return ColorMruData.this.addColor(ln);
            }

            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMRUElementData.AddColorInternal(System.String)";
            }
        };
    }

    public static abstract class ColorMruDelegateBase extends Delegate {
    }

    public static abstract class ColorMruSupplier extends Delegate {
    }
}
