/*
 * Parses and writes a square wrap element carrying a text-wrap mode, four optional distance
 * attributes and an optional effectExtent child. parseAttributes fills the fields, matching each
 * attribute first by its plain name and then by its resolved name; the effectExtent child is read
 * by EffectExtent from the same reader and other children are skipped. resetFields marks every
 * distance unset, and writeContent emits the mode always, each distance only when it differs from
 * the unset mark, and effectExtent only when one was parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Specifies that the object shall have a square-shaped Wrapping polygon
public class WrapSquare
        extends ElementBase {
    // Specifies the text wrapping behavior for this object
    private int wrapTextMode;

    // Value of the distT attribute; 0xFFFFFFFF when it is not set
    private long distT;

    // Value of the distB attribute; 0xFFFFFFFF when it is not set
    private long distB;

    // Value of the distL attribute; 0xFFFFFFFF when it is not set
    private long distL;

    // Value of the distR attribute; 0xFFFFFFFF when it is not set
    private long distR;

    // Specifies the extents of effects which can be applied to this Wrapping polygon.
    private EffectExtent effectExtent;

    public WrapSquare() {
        init();
    }

    public WrapSquare(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Index 0 names the child element and indexes 1 to 5 the attributes; both parse methods switch
     * on these positions, so the order must stay as it is.
     */
    private static final NameIndex nameTable = new NameIndex(
            "effectExtent",
            "wrapText",
            "distT",
            "distB",
            "distL",
            "distR"
    );

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String attName = reader.getName();
            boolean hasAtt = false;

            // effectExtent at index 0 falls to default because it is a child element, leaving
            // hasAtt false.
            switch (nameTable.indexOf(attName)) {
                case 5:
                    // The parsed value is masked to its low 32 bits, so it lies in 0 to
                    // 4294967295; for example "114300" stores 114300.
                    distR = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 4:
                    distL = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 3:
                    distB = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 2:
                    distT = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                    hasAtt = true;
                    break;

                case 1:
                    wrapTextMode = WrapTextModeKt.parseMode(reader.getValue());
                    hasAtt = true;
                    break;

                default:
                    break;

            }

            // Falls back to the resolved name when the plain name is unknown
            if (!hasAtt) {

                // Each case mirrors the plain-name switch, so an attribute sets its field at most
                // once, whichever lookup matches it.
                switch (nameTable.indexOf(resolveName(reader))) {

                    case 5:
                        distR = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 4:
                        distL = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 3:
                        distB = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 2:
                        distT = NameValidator.parseUInt(reader.getValue()) & 0xffFFffFFL;
                        break;

                    case 1:
                        wrapTextMode = WrapTextModeKt.parseMode(reader.getValue());
                        break;

                    default:
                        break;

                }
            }
        }
        // Without moving back to the element, isEmptyElement and the read loop would start from
        // the last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Mode 0 is the starting value and is still written, since writeContent emits wrapText on
        // every call.
        wrapTextMode = 0;
        // A parsed "4294967295" also stores 0xFFFFFFFF, so it cannot be told apart from an absent
        // value and is dropped when writing.
        distT = 0xFFffFFffl;
        distB = 0xFFffFFffl;
        distL = 0xFFffFFffl;
        distR = 0xFFffFFffl;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is taken before the attribute walk moves the reader and later identifies this
        // element's own closing node.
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
                    // Only a closing node with this element's name ends the parse; other closing
                    // nodes are passed over.
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }

                    continue;

                case 1:
                    String elName = reader.getLocalName();

                    switch (nameTable.indexOf(elName)) {

                        case 0:
                            // EffectExtent reads the child's subtree from the shared reader; a
                            // later effectExtent child replaces an earlier one.
                            effectExtent = new EffectExtent(reader);
                            continue;

                        default:
                            // Unknown children are skipped whole, and checkNext makes the next
                            // pass inspect the node skip left the reader on.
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
        writer.writeStartElement(namespace, name, null);
        // wrapText has no absent case and is written even when no attribute was parsed.
        writer.writeUriAttribute("wrapText", WrapTextModeKt.formatMode(wrapTextMode));

        // Only the low 32 bits are compared, so for example distT 0 is written as "0" while the
        // reset value 0xFFFFFFFF is left out.
        if ((distT & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distT", NameValidator.formatUInt(distT));
        }

        if ((distB & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distB", NameValidator.formatUInt(distB));
        }

        if ((distL & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distL", NameValidator.formatUInt(distL));
        }

        if ((distR & 0xffFFffFFl) != 0xFFffFFffl) {
            writer.writeUriAttribute("distR", NameValidator.formatUInt(distR));
        }


        // effectExtent stays null unless a child was parsed, so the child element appears only in
        // that case.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapSquareElementData.AddEffectExtentInternal()";
            }
        };

        effectExtentSetter = new EffectExtent.SetEffectExtentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapSquareElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };

    }
}
