/*
 * Models a stroke element whose 27 attributes are read from XML into fields. Enumerated values are
 * turned into int or byte codes by converters such as BooleanFlag2, FillType3 and the Arrow types,
 * and all other values are kept as raw strings. The reader constructor hands off to the base
 * parseElement; parseContent reads the attributes, then skips every child element up to the
 * matching end tag. writeContent writes a single element carrying only the set attributes:
 * non-null strings, int codes other than 0 and byte codes other than -1. Children and unrecognised
 * attributes are therefore not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Compound type <b>stroke</b>.
 */
public class Stroke extends ElementBase
{
    /**
     * ExtConverter code for v:ext; 0 is the reset value and is never written.
     */
    private int extension;
    private int on;
    /**
     * weight, color, color2 and opacity are kept as raw text and written back unchanged whenever
     * they are not null.
     */
    private String weight;
    private String color;
    private String color2;
    private String opacity;
    /**
     * Byte code from CompoundLineType; resetFields sets it to -1 and writeContent skips -1, so -1
     * marks it as absent.
     */
    private byte lineStyle;
    private String miterLimit;
    /**
     * Byte code from LineJoinConverter, with -1 as its absent marker, like lineStyle.
     */
    private byte joinStyle;
    /**
     * Byte code from LineCap; -1 means it is not written.
     */
    private byte endCap;
    private String dashStyle;
    /**
     * BooleanFlag2 code; an unrecognised value parses to 0, and the attribute is then omitted on
     * write.
     */
    private int insetPen;
    /**
     * FillType3 code; a keyword outside its nine names gives 0 and is not written.
     */
    private int fillType;
    /**
     * Raw text from the src attribute, written back verbatim when not null.
     */
    private String src;
    private int imageAspect;
    private String imageSize;
    private int imageAlignShape;
    /**
     * Shape, width and length of the start arrow are three separate codes from ArrowType,
     * ArrowWidth and ArrowLength; the end arrow fields mirror them.
     */
    private int startArrow;
    private int startArrowWidth;
    private int startArrowLength;
    private int endArrow;
    private int endArrowWidth;
    private int endArrowLength;
    /**
     * href, althref, title and forceDash are read and written under names with the o: prefix.
     */
    private String href;
    private String althref;
    private String title;
    private int forceDash;
    /**
     * Each name's position is its case number in readAttributes, from 0 for v:ext to 26 for
     * o:forcedash.
     */
    private static final NameIndex attributeNames;

    /**
     * The no-argument form goes through the base init; the reader form parses the element instead.
     */
    public Stroke()
    {
        init();
    }

    public Stroke(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Copies each recognised attribute of the current element into its field, converting
     * enumerated values to codes. For example, dashstyle is found at index 10 and its text is
     * stored as is, while on="maybe" is not in the BooleanFlag2 table, so on becomes 0 and is
     * dropped on write. A later duplicate of an attribute replaces the earlier value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The reader will also recognize xmlns namespace declarations
            if ("xmlns".equals(reader.getName())) continue;

            boolean matched = true;
            // The local name is tried first; a name absent from the index falls to default and is
            // retried with the resolved name.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: this.extension = ExtConverter.parse(reader.getValue()); break;
                case 1: this.on = BooleanFlag2.parse(reader.getValue()); break;
                case 2: this.weight = reader.getValue(); break;
                case 3: this.color = reader.getValue(); break;
                case 4: this.color2 = reader.getValue(); break;
                case 5: this.opacity = reader.getValue(); break;
                // linestyle, joinstyle and endcap parse into byte fields, unlike the int-coded
                // attributes.
                case 6: this.lineStyle = CompoundLineType.parse(reader.getValue()); break;
                case 7: this.miterLimit = reader.getValue(); break;
                case 8: this.joinStyle = LineJoinConverter.parse(reader.getValue()); break;
                case 9: this.endCap = LineCap.parse(reader.getValue()); break;
                case 10: this.dashStyle = reader.getValue(); break;
                case 11: this.insetPen = BooleanFlag2.parse(reader.getValue()); break;
                case 12: this.fillType = FillType3.parse(reader.getValue()); break;
                case 13: this.src = reader.getValue(); break;
                case 14: this.imageAspect = AspectRatioValue.parse(reader.getValue()); break;
                case 15: this.imageSize = reader.getValue(); break;
                case 16: this.imageAlignShape = BooleanFlag2.parse(reader.getValue()); break;
                case 17: this.startArrow = ArrowType.parse(reader.getValue()); break;
                case 18: this.startArrowWidth = ArrowWidth.parse(reader.getValue()); break;
                case 19: this.startArrowLength = ArrowLength.parse(reader.getValue()); break;
                case 20: this.endArrow = ArrowType.parse(reader.getValue()); break;
                case 21: this.endArrowWidth = ArrowWidth.parse(reader.getValue()); break;
                case 22: this.endArrowLength = ArrowLength.parse(reader.getValue()); break;
                case 23: this.href = reader.getValue(); break;
                case 24: this.althref = reader.getValue(); break;
                case 25: this.title = reader.getValue(); break;
                case 26: this.forceDash = BooleanFlag2.parse(reader.getValue()); break;
                default: matched = false; break;
            }
            if (matched) continue;

            // Same mapping as above, applied to the name from resolveName; both switches must stay
            // in step with each other and with attributeNames, or attributes land in the wrong
            // field.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0: this.extension = ExtConverter.parse(reader.getValue()); break;
                case 1: this.on = BooleanFlag2.parse(reader.getValue()); break;
                case 2: this.weight = reader.getValue(); break;
                case 3: this.color = reader.getValue(); break;
                case 4: this.color2 = reader.getValue(); break;
                case 5: this.opacity = reader.getValue(); break;
                case 6: this.lineStyle = CompoundLineType.parse(reader.getValue()); break;
                case 7: this.miterLimit = reader.getValue(); break;
                case 8: this.joinStyle = LineJoinConverter.parse(reader.getValue()); break;
                case 9: this.endCap = LineCap.parse(reader.getValue()); break;
                case 10: this.dashStyle = reader.getValue(); break;
                case 11: this.insetPen = BooleanFlag2.parse(reader.getValue()); break;
                case 12: this.fillType = FillType3.parse(reader.getValue()); break;
                case 13: this.src = reader.getValue(); break;
                case 14: this.imageAspect = AspectRatioValue.parse(reader.getValue()); break;
                case 15: this.imageSize = reader.getValue(); break;
                case 16: this.imageAlignShape = BooleanFlag2.parse(reader.getValue()); break;
                case 17: this.startArrow = ArrowType.parse(reader.getValue()); break;
                case 18: this.startArrowWidth = ArrowWidth.parse(reader.getValue()); break;
                case 19: this.startArrowLength = ArrowLength.parse(reader.getValue()); break;
                case 20: this.endArrow = ArrowType.parse(reader.getValue()); break;
                case 21: this.endArrowWidth = ArrowWidth.parse(reader.getValue()); break;
                case 22: this.endArrowLength = ArrowLength.parse(reader.getValue()); break;
                case 23: this.href = reader.getValue(); break;
                case 24: this.althref = reader.getValue(); break;
                case 25: this.title = reader.getValue(); break;
                case 26: this.forceDash = BooleanFlag2.parse(reader.getValue()); break;
            }
        }
        // Moves the reader back from the attributes to the element so parseContent can test
        // isEmptyElement and continue reading.
        reader.moveToElement();
    }

    /**
     * Sets the three byte styles to -1 and every int code to 0, the values writeContent treats as
     * absent. String fields are left untouched.
     */
    @Override
    protected void resetFields()
    {
        this.extension = 0;
        this.on = 0;
        this.lineStyle = (byte) -1;
        this.joinStyle = (byte) -1;
        this.endCap = (byte) -1;
        this.insetPen = 0;
        this.fillType = 0;
        this.imageAspect = 0;
        this.imageAlignShape = 0;
        this.startArrow = 0;
        this.startArrowWidth = 0;
        this.startArrowLength = 0;
        this.endArrow = 0;
        this.endArrowWidth = 0;
        this.endArrowLength = 0;
        this.forceDash = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The tag name is kept so the loop can tell this element's own closing tag apart from
        // other nodes.
        String elementName = reader.getElementName();
        readAttributes(reader);
        // A self-closing stroke has no content or end tag, so only the attributes are read.
        if (reader.isEmptyElement())
            return;

        // After a skip() the next read happens only when hasNextSibling() is true
        boolean skipped = false;
        // When the last skip left no sibling, the body examines the current node again without
        // reading, so a closing tag there still ends the loop.
        while ((skipped && !reader.hasNextSibling()) || reader.read())
        {
            // Node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getElementName(), elementName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                attributeNames.indexOf(reader.getElementName());
                // Child elements are not modelled; skip passes over each one whole, so nested end
                // tags never reach the name test.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Attributes go out in attributeNames order, each only when set. Take a stroke whose
        // fields hold their reset values and that then read just weight and dashstyle: the element
        // written carries exactly those two attributes.
        writer.writeStartElement(prefix, name, null);
        if (this.extension != 0) writer.writeUriAttribute("v:ext", ExtConverter.format(this.extension));
        if (this.on != 0) writer.writeUriAttribute("on", BooleanFlag2.format(this.on));
        if (this.weight != null) writer.writeUriAttribute("weight", this.weight);
        if (this.color != null) writer.writeUriAttribute("color", this.color);
        if (this.color2 != null) writer.writeUriAttribute("color2", this.color2);
        if (this.opacity != null) writer.writeUriAttribute("opacity", this.opacity);
        // The byte fields use -1 as their absent marker, so a byte code of 0 is written here,
        // unlike the int codes.
        if (this.lineStyle != -1) writer.writeUriAttribute("linestyle", CompoundLineType.format(this.lineStyle));
        if (this.miterLimit != null) writer.writeUriAttribute("miterlimit", this.miterLimit);
        if (this.joinStyle != -1) writer.writeUriAttribute("joinstyle", LineJoinConverter.format(this.joinStyle));
        if (this.endCap != -1) writer.writeUriAttribute("endcap", LineCap.format(this.endCap));
        if (this.dashStyle != null) writer.writeUriAttribute("dashstyle", this.dashStyle);
        if (this.insetPen != 0) writer.writeUriAttribute("insetpen", BooleanFlag2.format(this.insetPen));
        if (this.fillType != 0) writer.writeUriAttribute("filltype", FillType3.format(this.fillType));
        if (this.src != null) writer.writeUriAttribute("src", this.src);
        if (this.imageAspect != 0) writer.writeUriAttribute("imageaspect", AspectRatioValue.format(this.imageAspect));
        if (this.imageSize != null) writer.writeUriAttribute("imagesize", this.imageSize);
        if (this.imageAlignShape != 0) writer.writeUriAttribute("imagealignshape", BooleanFlag2.format(this.imageAlignShape));
        if (this.startArrow != 0) writer.writeUriAttribute("startarrow", ArrowType.format(this.startArrow));
        if (this.startArrowWidth != 0) writer.writeUriAttribute("startarrowwidth", ArrowWidth.format(this.startArrowWidth));
        if (this.startArrowLength != 0) writer.writeUriAttribute("startarrowlength", ArrowLength.format(this.startArrowLength));
        if (this.endArrow != 0) writer.writeUriAttribute("endarrow", ArrowType.format(this.endArrow));
        if (this.endArrowWidth != 0) writer.writeUriAttribute("endarrowwidth", ArrowWidth.format(this.endArrowWidth));
        if (this.endArrowLength != 0) writer.writeUriAttribute("endarrowlength", ArrowLength.format(this.endArrowLength));
        // These four names carry the o: prefix, matching their entries in attributeNames, so a
        // parsed value is written under the same name.
        if (this.href != null) writer.writeUriAttribute("o:href", this.href);
        if (this.althref != null) writer.writeUriAttribute("o:althref", this.althref);
        if (this.title != null) writer.writeUriAttribute("o:title", this.title);
        if (this.forceDash != 0) writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(this.forceDash));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    static
    {
        // Positions give the case numbers 0 to 26 used in readAttributes; inserting or moving a
        // name shifts every later case, and both switches must change with it.
        attributeNames = new NameIndex("v:ext", "on", "weight", "color", "color2", "opacity", "linestyle", "miterlimit", "joinstyle", "endcap", "dashstyle", "insetpen", "filltype", "src", "imageaspect", "imagesize", "imagealignshape", "startarrow", "startarrowwidth", "startarrowlength", "endarrow", "endarrowwidth", "endarrowlength", "o:href", "o:althref", "o:title", "o:forcedash");
    }

    public abstract static class StrokeReader extends Delegate
    {
    }

    public abstract static class StrokeWriter extends Delegate
    {
    }
}
