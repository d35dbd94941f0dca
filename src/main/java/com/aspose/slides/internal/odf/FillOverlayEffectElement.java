/*
 * Represents a fill overlay: one DrawingML fill choice plus a blend mode stored as an int.
 * parseContent reads blend in readAttributes and then builds a parser for each recognized fill
 * child. writeContent writes blend before the fill, so the attribute comes ahead of any child
 * content. Fills can also be created in code through getFillFactory, which routes to createFill
 * and allows only one fill per instance. Blend text is converted with BlendModes.parse on input
 * and with BlendModes.nameOf on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillOverlayEffectElement extends ElementBase {
    /**
     * One table serves both attributes and child elements: indexes 0 to 5 are fill children and 6
     * is the blend attribute. Because createFill and parseContent also use this table, "blend"
     * resolves to 6 there too and falls to their default branches.
     */
    private static final NameIndex blendFillNames = new NameIndex(new String[] {
            "noFill", //$NON-NLS-1$
            "solidFill", //$NON-NLS-1$
            "gradFill", //$NON-NLS-1$
            "blipFill", //$NON-NLS-1$
            "pattFill", //$NON-NLS-1$
            "grpFill", //$NON-NLS-1$
            "blend" //$NON-NLS-1$
    });

    /**
     * Blend mode as an int from BlendModes.parse. It is never reset here, so it stays 0 unless an
     * attribute or setBlend supplies a value.
     */
    private int blend;
    private AnimationChildNode.NamedValueFactory fillFactory;
    private AnimationChildNode fill;

    public FillOverlayEffectElement() {
        super();
        init();
    }

    public FillOverlayEffectElement(XmlReader reader) {
        parseElement(reader);
    }

    private AnimationChildNode createFill(String name) {
        // Enforces the one-fill rule for factory-made fills: the first call stores and returns the
        // node, and any later call throws.
        if (fill != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized."); //$NON-NLS-1$
        }

        switch (blendFillNames.indexOf(name)) {
            case 0: {
                fill = new AnimationChildNode("noFill", new BlipElement());
                return fill;
            }
            case 1: {
                fill = new AnimationChildNode("solidFill", new SolidColorFillParser());
                return fill;
            }
            case 2: {
                fill = new AnimationChildNode("gradFill", new GradientFillParser());
                return fill;
            }
            case 3: {
                fill = new AnimationChildNode("blipFill", new BlipFillProperties());
                return fill;
            }
            case 4: {
                fill = new AnimationChildNode("pattFill", new PatternFill3());
                return fill;
            }
            case 5: {
                fill = new AnimationChildNode("grpFill", new IgnoredElementThree());
                return fill;
            }
            // Reached by any name past index 5 or not in the table. For example,
            // createFill("blend") resolves to 6 and throws "Wrong element: blend".
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name)); //$NON-NLS-1$
            }
        }
    }

    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) //$NON-NLS-1$
            {
                continue;
            }

            boolean isUnknown = true;
            // Only index 6 is meaningful for an attribute. A fill name used as an attribute name
            // also lands in default and is treated as unknown.
            switch (blendFillNames.indexOf(reader.getAttributeLocalName())) {
                case 6: {

                    this.blend = BlendModes.parse(reader.getAttributeValue());

                    isUnknown = false;
                    break;
                }
                default:
                    break;
            }

            if (isUnknown) {
                // Fallback for names the local-name lookup missed. The name from resolveName is
                // matched again, and for blend the value is parsed and the loop moves on to the
                // next attribute.
                switch (blendFillNames.indexOf(resolveName(reader))) {
                    case 6: {

                        blend = BlendModes.parse(reader.getAttributeValue());

                        continue;
                    }
                    default:
                        break;
                }
            }
        }

        // Moves back from the attributes to the element, so that parseContent's isEmptyElement
        // test applies to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    public final void setBlend(int value) {
        blend = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {

        String tagName = reader.localName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node; node types: 1 = element, 15 = end element
        boolean moveToNext = false;
        while ((moveToNext && !reader.isEof() || reader.read())
                && (reader.nodeType() != 15 || !StringUtil.isEqual(reader.localName(), tagName))) {
            moveToNext = false;

            if (reader.nodeType() != 1) {
                continue;
            }

            // A recognized fill child overwrites fill, so the last one wins. A child named blend
            // maps to 6 and, like any unknown element, is skipped with its subtree in default.
            switch (blendFillNames.indexOf(reader.localName())) {
                case 0: {
                    fill = new AnimationChildNode("noFill", new BlipElement(reader)); //$NON-NLS-1$
                    continue;
                }
                case 1: {
                    fill = new AnimationChildNode("solidFill", new SolidColorFillParser(reader)); //$NON-NLS-1$
                    continue;
                }
                case 2: {
                    fill = new AnimationChildNode("gradFill", new GradientFillParser(reader)); //$NON-NLS-1$
                    continue;
                }
                case 3: {
                    fill = new AnimationChildNode("blipFill", new BlipFillProperties(reader)); //$NON-NLS-1$
                    continue;
                }
                case 4: {
                    fill = new AnimationChildNode("pattFill", new PatternFill3(reader)); //$NON-NLS-1$
                    continue;
                }
                case 5: {
                    fill = new AnimationChildNode("grpFill", new IgnoredElementThree(reader)); //$NON-NLS-1$
                    continue;
                }
                default: {
                    // moveToNext tells the loop condition not to call read(), because skip() has
                    // already left the reader on the following node.
                    reader.skip();
                    moveToNext = true;
                    continue;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // blend is always written, even when no fill is present, using whatever int the field
        // holds.
        writer.writeUriAttribute("blend", BlendModes.nameOf(blend));

        // The stored node name selects the cast, which matches the parser type chosen when the
        // node was built from that same name.
        if (fill != null) {
            switch (blendFillNames.indexOf(fill.getName())) {
                case 0: {
                    ((BlipElement) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 1: {
                    ((SolidColorFillParser) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 2: {
                    ((GradientFillParser) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 3: {
                    ((BlipFillProperties) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 4: {
                    ((PatternFill3) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 5: {
                    ((IgnoredElementThree) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
            }
        }
        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Exposes createFill through getFillFactory; the factory carries a fixed identifier string
        // returned by getDelegateId.
        fillFactory = new AnimationChildNode.NamedValueFactory() {

            public AnimationChildNode create(String p0) {
                return createFill(p0);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillPropertiesInternal(System.String)"; //$NON-NLS-1$
            }
        };

    }

    public final AnimationChildNode.NamedValueFactory getFillFactory() {
        return fillFactory;
    }

    public final int getBlend() {
        return blend;
    }

    public final AnimationChildNode getFill() {
        return fill;
    }

    public abstract static class OverlayAppender extends Delegate {
    }

    public abstract static class OverlayFactory extends Delegate {
        /**
         * Abstract hook for a delegate that produces a FillOverlayEffectElement.
         */
        public abstract FillOverlayEffectElement create();
    }

}
