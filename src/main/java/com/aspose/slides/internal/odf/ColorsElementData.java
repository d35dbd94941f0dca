/*
 * Reads and writes an element that holds an ordered list of colour children plus two enumerated
 * attributes, meth and hueDir. parseContent first reads the attributes through parseAttributes,
 * then walks the children and wraps each recognised colour in an AnimationChildNode tagged with
 * its element name. writeContent writes that list back in the same order. The shared elementNames
 * index maps both child element names (positions 0 to 5) and attribute names (6 and 7), so every
 * switch in the class depends on that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorsElementData extends ElementBase {
    public static abstract class ColorAdderBase extends Delegate {
    }

    public static abstract class ColorsSetterBase extends Delegate {
    }

    /**
     * Default for meth. writeContent leaves the attribute out while method still equals it, so an
     * unset value round-trips as absent.
     */
    public static final int defaultFor = MethCodec.parse("span");
    public static final int defaultHueDir = RotationMap.parse("cw");
    /**
     * Positions matter: 0 to 5 are colour elements used by addColor, parseContent and
     * writeContent, and 6 and 7 are attributes used by parseAttributes. Inserting a name shifts
     * every case label after it.
     */
    private static final NameIndex elementNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr",
            "prstClr", "meth", "hueDir");
    private int method;
    private int hueDir;
    /**
     * Colour children in document order. The list is created by resetFields, so addColor and
     * parseContent need that to have run first.
     */
    private List<AnimationChildNode> colors;
    private com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory colorAdder;

    public ColorsElementData() {
        init();
    }

    public ColorsElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty colour object for the given element name, appends it to colors and returns
     * the wrapper; for example "hslClr" gives index 2 and a new HslColor. Any name outside the six
     * colour names throws, including the attribute names meth and hueDir.
     */
    private AnimationChildNode addColor(String ns) {
        AnimationChildNode nv;
        switch (elementNames.indexOf(ns)) {
            case 0:
                nv = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1:
                nv = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2:
                nv = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3:
                nv = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4:
                nv = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5:
                nv = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", ns));
        }

        colors.addItem(nv);
        return nv;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean matched;

        // Namespace declarations are skipped. Each attribute is matched first by its name as
        // written; if that fails, the name from resolveName is tried, and attributes matching
        // neither are ignored. Only indices 6 and 7 are acted on, so an attribute named srgbClr,
        // for example, is dropped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            matched = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 6:
                    method = MethCodec.parse(reader.getValue());
                    break;

                case 7:
                    hueDir = RotationMap.parse(reader.getValue());
                    break;

                default:
                    matched = false;
                    break;
            }

            if (!matched) {
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 6:
                        method = MethCodec.parse(reader.getValue());
                        break;

                    case 7:
                        hueDir = RotationMap.parse(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so isEmptyElement and read
        // in parseContent start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        method = defaultFor;
        hueDir = defaultHueDir;
        colors = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop can stop at the end tag with the same local name.
        String name = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children, so colors stays as resetFields left it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        do {
            // After a skip the reader already stands on the next node.
            if (!(skipped && !reader.isEof()) && !reader.read()) {
                return;
            }
            skipped = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
                return;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Each recognised colour is built from the reader by its own constructor and appended;
            // for example <a:srgbClr> matches index 1 and becomes an RgbColor2 tagged "srgbClr".
            // Any other child, including one named meth or hueDir, is skipped together with its
            // subtree.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    ScRgbColor item = new ScRgbColor(reader);
                    colors.addItem(new AnimationChildNode("scrgbClr", item));
                    break;
                }
                case 1: {
                    RgbColor2 item = new RgbColor2(reader);
                    colors.addItem(new AnimationChildNode("srgbClr", item));
                    break;
                }
                case 2: {
                    HslColor item = new HslColor(reader);
                    colors.addItem(new AnimationChildNode("hslClr", item));
                    break;
                }
                case 3: {
                    SysColorData item = new SysColorData(reader);
                    colors.addItem(new AnimationChildNode("sysClr", item));
                    break;
                }
                case 4: {
                    SchemeColor item = new SchemeColor(reader);
                    colors.addItem(new AnimationChildNode("schemeClr", item));
                    break;
                }
                case 5: {
                    ColorTransforms item = new ColorTransforms(reader);
                    colors.addItem(new AnimationChildNode("prstClr", item));
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    break;

            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespace) {
        writer.writeStartElement(prefix,
                namespace, null);
        // Attributes come before any child, as XML writing requires, and each is written only when
        // it differs from its default.
        if (this.method != defaultFor) {
            writer.writeUriAttribute("meth", MethCodec.format(this.method));
        }
        if (this.hueDir != defaultHueDir) {
            writer.writeUriAttribute("hueDir", RotationMap.format(this.hueDir));
        }

        List.Enumerator<AnimationChildNode> enumerator = colors.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode item = enumerator.next();
                // Dispatches on the stored tag to cast the value back to its concrete type. Each
                // colour is written with the prefix "a" and its tag as the element name, and a tag
                // outside 0 to 5 writes nothing.
                switch (elementNames.indexOf(item.getName())) {
                    case 0:
                        ((ScRgbColor)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                    case 1:
                        ((RgbColor2)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                    case 2:
                        ((HslColor)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                    case 3:
                        ((SysColorData)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                    case 4:
                        ((SchemeColor)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                    case 5:
                        ((ColorTransforms)item.getValue()).writeContent("a", writer, item.getName());
                        break;
                }
            }
        } finally {
            // The finally block disposes the enumerator on every exit path, including an exception
            // thrown by a child's writeContent.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    public final int getMethod() {
        return method;
    }

    /**
     * Returns the colours as an array in document order.
     */
    public final AnimationChildNode[] getColors() {
        return colors.toArray(new AnimationChildNode[0]);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Wraps addColor in the AnimationChildNode.NamedValueFactory shape, with its own
        // identifier string from getDelegateId.
        colorAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String ns) {
                return addColor(ns);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData.AddColorInternal(System.String)";
            }
        };
    }
}
