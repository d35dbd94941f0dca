/*
 * Reads and writes a chart legend element: position, alignment, x and y, expansion, expansion
 * aspect ratio and style name. readAttributes turns the position, alignment and expansion names
 * into int codes through LabelPosition2, TextAlignment3 and ScaleTypeMapper, parses the ratio as a
 * double and keeps the other values as strings. resetFields gives each non-string field an absent
 * marker, 0 for the codes and NaN for the ratio, and writeContent emits only the attributes that
 * differ from their marker or are non-null. Child elements are read past and skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ChartLegendElement2 extends ElementBase {
    /**
     * Positions 0 to 6 are the case labels in readAttributes, and writeContent emits the
     * attributes in this same order.
     */
    private static final NameIndex legendAttributeNames = new NameIndex("chart:legend-position", "chart:legend-align", "svg:x", "svg:y", "style:legend-expansion", "style:legend-expansion-aspect-ratio", "chart:style-name");
    private int legendPosition;
    private int legendAlign;
    private int legendExpansion;
    /**
     * svg:x and svg:y are kept as the raw attribute strings, unparsed, and written back as the
     * same strings.
     */
    private String positionX;
    private String positionY;
    /**
     * NaN means the ratio was never set; writeContent tests for it instead of a null.
     */
    private double aspectRatio;
    private String styleName;

    public ChartLegendElement2()
    {
        init();
    }

    public ChartLegendElement2(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void resetFields()
    {
        // A code of 0 means not set; writeContent leaves out any attribute whose code is 0, so a
        // name that a mapper turns into 0 would not be written either.
        legendPosition = 0;
        legendAlign = 0;
        legendExpansion = 0;
        aspectRatio = Double.NaN;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (legendAttributeNames.indexOf(reader.getName()))
            {
                case 0:
                    this.legendPosition = LabelPosition2.fromName(reader.getValue());
                    continue;
                case 1:
                    this.legendAlign = TextAlignment3.fromName(reader.getValue());
                    continue;
                case 2:
                    this.positionX = reader.getValue();
                    continue;
                case 3:
                    this.positionY = reader.getValue();
                    continue;
                case 4:
                    this.legendExpansion = ScaleTypeMapper.parse(reader.getValue());
                    continue;
                case 5:
                    // The result of the base parseDouble is stored as is; if it is NaN, the
                    // attribute is treated as absent on write.
                    this.aspectRatio = parseDouble(reader.getValue());
                    continue;
                case 6:
                    this.styleName = reader.getValue();
                    continue;
            }

            // Tried only when the qualified name matched no case above; a name unknown both ways
            // is ignored.
            switch (legendAttributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                    this.legendPosition = LabelPosition2.fromName(reader.getValue());
                    continue;
                case 1:
                    this.legendAlign = TextAlignment3.fromName(reader.getValue());
                    continue;
                case 2:
                    this.positionX = reader.getValue();
                    continue;
                case 3:
                    this.positionY = reader.getValue();
                    continue;
                case 4:
                    this.legendExpansion = ScaleTypeMapper.parse(reader.getValue());
                    continue;
                case 5:
                    this.aspectRatio = parseDouble(reader.getValue());
                    continue;
                case 6:
                    this.styleName = reader.getValue();
                    continue;
            }
        }

        // Puts the reader back on the element so parseContent can ask isEmptyElement of the
        // element rather than of an attribute.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // Captured first so the end-tag test can match this element's local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing legend has no content and no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip() the current node is handled without another read(), unless the input has
        // ended.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // The attribute table doubles as the child lookup and no child has a case, so
                    // every child element is skipped whole.
                    switch (legendAttributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Because children are skipped whole, the first matching end tag closes this
                    // element.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);

        int position = this.legendPosition;

        // Only a nonzero code is written, matching the 0 that resetFields stores.
        if (position != 0)
        {
            writer.writeUriAttribute("chart:legend-position", LabelPosition2.toName(position));
        }

        int align = this.legendAlign;

        if (align != 0)
        {
            writer.writeUriAttribute("chart:legend-align", TextAlignment3.toName(align));
        }

        String posX = this.positionX;

        if (posX != null)
        {
            writer.writeUriAttribute("svg:x", posX);
        }

        String posY = this.positionY;

        if (posY != null)
        {
            writer.writeUriAttribute("svg:y", posY);
        }

        int expansion = this.legendExpansion;

        if (expansion != 0)
        {
            writer.writeUriAttribute("style:legend-expansion", ScaleTypeMapper.format(expansion));
        }

        double ratio = this.aspectRatio;

        // DoubleUtil.isNaN is needed because NaN never equals itself, so a == test against
        // Double.NaN would always be false.
        if (DoubleUtil.isNaN(ratio) == false)
        {
            writer.writeUriAttribute("style:legend-expansion-aspect-ratio", NameValidator.formatDouble(ratio));
        }

        String style = this.styleName;

        if (style != null)
        {
            writer.writeUriAttribute("chart:style-name", style);
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
