/*
 * Parses and writes a top-and-bottom wrap element with optional top and bottom distances and an
 * optional effectExtent child. Attributes are matched by plain name, then by resolved name, and
 * stored in distT and distB; the effectExtent child is read by EffectExtent from the same reader,
 * and other children are skipped. resetFields marks both distances unset, and writeContent emits
 * each only when it differs from that mark and effectExtent only when one was parsed. Unlike the
 * other wrap types here, there is no text-wrap mode.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Specifies that the object shall have a top-bottom letterbox Wrapping polygon
public class WrapTopBottom
        extends ElementBase {
    // Value of the distT attribute; 0xFFFFFFFF when it is not set
    private long distT;

    // Value of the distB attribute; 0xFFFFFFFF when it is not set
    private long distB;

    // Specifies the extents of effects which can be applied to this Wrapping polygon.
    private EffectExtent effectExtent;

    public WrapTopBottom() {
        init();
    }

    public WrapTopBottom(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Index 0 is the effectExtent child and indexes 1 and 2 the attributes; both parse methods
     * switch on these positions.
     */
    private static final NameIndex nameTable = new NameIndex(
            "effectExtent",
            "distT",
            "distB"
    );

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String attName = reader.getName();
            boolean hasAtt = false;

            // effectExtent at index 0 is a child element, so it reaches default and leaves hasAtt
            // false.
            switch (nameTable.indexOf(attName)) {
                case 2:
                    // Masking keeps the low 32 bits, so for example "0" stores 0 and "4294967295"
                    // stores the unset mark itself.
                    distB = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 1:
                    distT = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                default:
                    break;

            }

            // Falls back to the resolved name when the plain name is unknown
            if (!hasAtt) {

                // The same two cases, reached only when the plain-name switch matched nothing, so
                // a field is set at most once per attribute.
                switch (nameTable.indexOf(resolveName(reader))) {

                    case 2:
                        distB = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 1:
                        distT = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    default:
                        break;

                }
            }
        }
        // Without this step the emptiness check and the read loop would start from the last
        // attribute instead of the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Both distances start at the unset mark, so an element without them writes neither back.
        distT = 0xFFffFFffl;
        distB = 0xFFffFFffl;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is kept from before the attribute walk and used to spot this element's own
        // closing node.
        String name = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean checkNext = false;
        do {
            // After a skip the reader already stands on the next node, so no read is needed then
            if (!(checkNext && !reader.isEof() || reader.read())) {
                break;
            }
            checkNext = false;

            switch (reader.getNodeType()) {
                case 15:
                    // Closing nodes of other elements are passed over; only this element's own
                    // returns.
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }

                    continue;

                case 1:

                    switch (nameTable.indexOf(reader.getLocalName())) {

                        case 0:
                            // EffectExtent reads the child's subtree from the shared reader; a
                            // repeated effectExtent child replaces the earlier one.
                            effectExtent = new EffectExtent(reader);
                            continue;

                        default:
                            // Other children are skipped with their subtree, and checkNext keeps
                            // the next pass on the node skip left the reader on.
                            checkNext = true;
                            reader.skip();
                            continue;
                    }

                default:
                    continue;

            }

        } while (true);
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {

        // There is no wrapText attribute for this element, so only distances and the optional
        // child follow the start tag.
        writer.writeStartElement(namespace, name, null);

        // Only the low 32 bits are compared; for example distT 0 is written as "0" while
        // 0xFFFFFFFF is left out.
        if ((distT & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distT", NameValidator.formatUInt(distT));
        }

        if ((distB & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distB", NameValidator.formatUInt(distB));
        }


        // effectExtent is null unless a child was parsed, so the child element is written only
        // then.
        if (effectExtent != null) {

            effectExtent.writeContent("wp", writer, "effectExtent");
        }


        writer.writeEndElement();
    }

    private EffectExtent.AddEffectExtentDelegate effectExtentFactory;

    private EffectExtent.SetEffectExtentDelegate effectExtentSetter;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only return fixed identifier strings through getDelegateId and carry no
        // other behaviour.
        effectExtentFactory = new EffectExtent.AddEffectExtentDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapTopBottomElementData.AddEffectExtentInternal()";
            }
        };

        effectExtentSetter = new EffectExtent.SetEffectExtentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapTopBottomElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };

    }
}
