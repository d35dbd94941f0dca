/*
 * Holds the colour settings of one element as attribute values and writes them back out. The
 * parseContent override reads the element's attributes into the fields and then passes over any
 * child elements. writeContent emits a single element that always has w:val. Every other attribute
 * appears only when its field was set, so child content is not kept on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorElement extends ElementBase {

    private int value;
    private String color;
    private int themeColor;
    private String themeTint;
    private String themeShade;
    private String fill;
    private int themeFill;
    private String themeFillTint;
    private String themeFillShade;

    /**
     * Attribute names by position, matching the cases in readAttributes: index 0 is w:val and
     * index 8 is w:themeFillShade. Reordering the names shifts every case.
     */
    private static final NameIndex colorNames = new NameIndex("w:val", "w:color", "w:themeColor",
                                                                      "w:themeTint", "w:themeShade",
                                                                      "w:fill", "w:themeFill", "w:themeFillTint",
                                                                      "w:themeFillShade");

    public ColorElement() {
        init();
    }

    public ColorElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores the ones it recognises; unrecognised
     * attributes are ignored without error, and a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean flag = true;

            // The local name is tried first; a miss sets flag to false, which triggers the second
            // lookup below.
            switch (colorNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    value = PatternFillType.parse(reader.getAttributeValue());
                    break;
                case 1:
                    color = reader.getAttributeValue();
                    break;
                case 2:
                    themeColor = SchemeColorType.parse(reader.getAttributeValue());
                    break;
                case 3:
                    themeTint = reader.getAttributeValue();
                    break;
                case 4:
                    themeShade = reader.getAttributeValue();
                    break;
                case 5:
                    fill = reader.getAttributeValue();
                    break;
                case 6:
                    themeFill = SchemeColorType.parse(reader.getAttributeValue());
                    break;
                case 7:
                    themeFillTint = reader.getAttributeValue();
                    break;
                case 8:
                    themeFillShade = reader.getAttributeValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            if (!flag) {
                // Fallback lookup on the name given by resolveName; it assigns the same fields as
                // the first switch, and a second miss leaves every field unchanged.
                switch (colorNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        value = PatternFillType.parse(reader.getAttributeValue());
                        break;
                    case 1:
                        color = reader.getAttributeValue();
                        break;
                    case 2:
                        themeColor = SchemeColorType.parse(reader.getAttributeValue());
                        break;
                    case 3:
                        themeTint = reader.getAttributeValue();
                        break;
                    case 4:
                        themeShade = reader.getAttributeValue();
                        break;
                    case 5:
                        fill = reader.getAttributeValue();
                        break;
                    case 6:
                        themeFill = SchemeColorType.parse(reader.getAttributeValue());
                        break;
                    case 7:
                        themeFillTint = reader.getAttributeValue();
                        break;
                    case 8:
                        themeFillShade = reader.getAttributeValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // and node checks in parseContent apply to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the int fields are reset. To writeContent, zero means unset for themeColor and
        // themeFill, but value has no unset state. The string fields keep what they held, which is
        // null on a new instance.
        value = 0;
        themeColor = 0;
        themeFill = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {

        // Used to recognise this element's own end tag in the loop below.
        final String elementName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        int flag = 0;

        // After a skip the reader already rests on the next node, so flag 1 lets that node be
        // examined without another readNext; otherwise each pass reads one node.
        while ((flag != 0 && !reader.isEndElement()) || reader.readNext()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(reader.getName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                flag = 0;
            } else {
                flag = 1;
                // Child elements are not stored; skip consumes each child whole.
                colorNames.indexOf(reader.getName());

                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

        writer.writeStartElement(prefix, name, null);

        // w:val is written unconditionally, even when value is still 0 after a reset.
        writer.writeUriAttribute("w:val", PatternFillType.format(value));

        if (color != null) {
            writer.writeUriAttribute("w:color", color);
        }

        // A zero themeColor is treated as absent and produces no attribute; themeFill below
        // follows the same rule.
        if (themeColor != 0) {
            writer.writeUriAttribute("w:themeColor", SchemeColorType.format(themeColor));
        }

        if (themeTint != null) {
            writer.writeUriAttribute("w:themeTint", themeTint);
        }

        if (themeShade != null) {
            writer.writeUriAttribute("w:themeShade", themeShade);
        }

        if (fill != null) {
            writer.writeUriAttribute("w:fill", fill);
        }

        if (themeFill != 0) {
            writer.writeUriAttribute("w:themeFill", SchemeColorType.format(themeFill));
        }

        if (themeFillTint != null) {
            writer.writeUriAttribute("w:themeFillTint", themeFillTint);
        }

        if (themeFillShade != null) {
            writer.writeUriAttribute("w:themeFillShade", themeFillShade);
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {

    }

    public static abstract class ColorReader extends Delegate {
    }

    public static abstract class ColorSetter extends Delegate {
    }

    public static abstract class ColorAdder extends Delegate {
    }
}
