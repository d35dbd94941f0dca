/*
 * Holds a stroke element. Its attributes become string fields and int or byte codes, and each
 * child element named left, top, right, bottom or column becomes a Stroke object; any other child
 * is skipped. One name table serves both roles: indices 0 to 4 name the five children that
 * parseContent builds, and 5 to 33 name the attributes that parseAttributes reads. writeContent
 * emits the set attributes in a fixed order and then the five children under "o". Unset values are
 * null for strings, 0 for most codes and -1 for linestyle, joinstyle and endcap, as resetFields
 * assigns them; the setters let callers supply values that writeContent will then emit.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlStroke extends ElementBase {
    
    /**
     * Code parsed from the "on" attribute and exposed through getOn and setOn; 0 means unset.
     */
    private int visibility;
    private String shapeId;
    private String weight;
    private String color;
    private String opacity;
    /**
     * Byte code from CompoundLineType for "linestyle". Here -1, not 0, is the unset value, so a
     * code of 0 is still written.
     */
    private byte linestyle;
    private String miterlimit;
    /**
     * Uses the same -1 convention as linestyle; LineJoinConverter converts joinstyle and LineCap
     * converts endcap.
     */
    private byte joinstyle;
    private byte endcap;
    private String dashstyle;
    /**
     * Code from FillType3 for "filltype"; 0 is unset.
     */
    private int filltype;
    private String src;
    /**
     * Code from AspectRatioValue for "imageaspect"; 0 is unset.
     */
    private int imageAspect;
    private String imageSize;
    private int imageAlignShape;
    private String color2;
    /**
     * Arrow codes for both ends. Each is 0 when unset and is converted through ArrowType,
     * ArrowWidth or ArrowLength.
     */
    private int startArrow;
    private int startArrowWidth;
    private int startArrowLength;
    private int endArrow;
    private int endArrowWidth;
    private int endArrowLength;
    private String href;
    private String altHref;
    private String title;
    private int forceDash;
    /**
     * Value of the "r:id" attribute. Writing it also makes sure the relationships namespace has
     * the r prefix bound.
     */
    private String relId;
    private int insetPen;
    /**
     * Value of "o:relid". It is written back as it stands, with no namespace check.
     */
    private String oRelId;
    /**
     * Child strokes. Each stays null unless parseContent met the matching child element; a
     * repeated child replaces the earlier one.
     */
    private Stroke left;
    private Stroke top;
    private Stroke right;
    private Stroke bottom;
    private Stroke column;

    /**
     * Ten delegate objects built by initDelegates, a writer and a reader kind for each of the five
     * child names. Each carries only a fixed identifier string.
     */
    private Stroke.StrokeWriter addLeftDelegate;
    private Stroke.StrokeReader setLeftDelegate;
    private Stroke.StrokeWriter addTopDelegate;
    private Stroke.StrokeReader setTopDelegate;
    private Stroke.StrokeWriter addRightDelegate;
    private Stroke.StrokeReader setRightDelegate;
    private Stroke.StrokeWriter addBottomDelegate;
    private Stroke.StrokeReader setBottomDelegate;
    private Stroke.StrokeWriter addColumnDelegate;
    private Stroke.StrokeReader setColumnDelegate;

    /**
     * Indices 0 to 4 are child element names, matched by local name in parseContent; 5 to 33 are
     * attribute names, matched in parseAttributes. Entries such as "o:href" include their prefix,
     * so only a name written with that exact prefix matches on the first lookup.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "left",
        "top",
        "right",
        "bottom",
        "column",
        "id",
        "on",
        "weight",
        "color",
        "opacity",
        "linestyle",
        "miterlimit",
        "joinstyle",
        "endcap",
        "dashstyle",
        "filltype",
        "src",
        "imageaspect",
        "imagesize",
        "imagealignshape",
        "color2",
        "startarrow",
        "startarrowwidth",
        "startarrowlength",
        "endarrow",
        "endarrowwidth",
        "endarrowlength",
        "o:href",
        "o:althref",
        "o:title",
        "o:forcedash",
        "r:id",
        "insetpen",
        "o:relid");

    public VmlStroke() {
        init();
    }

    /**
     * Reading constructor: it hands the reader to parseElement instead of calling init.
     */
    public VmlStroke(XmlReader xmlr) {
        parseElement(xmlr);
    }

    /**
     * Reads every attribute of the current element into a field chosen by its table index. It
     * tries the name as written, then the resolveName form. Names that match neither, and the
     * child names at indices 0 to 4, are ignored.
     */
    private void parseAttributes( XmlReader reader )
    {
        String localName;
        String attrVal;
        int nameIndex;

        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations and are skipped before
            // any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            localName = reader.getName();
            attrVal = reader.getValue();
            nameIndex = attributeNames.indexOf(localName);
            // handled stays true only when a case below fires; any index without a case, including
            // 0 to 4, falls to default.
            boolean handled = true;
            switch (nameIndex)
            {
                case 5:
                    this.shapeId = attrVal;
                    break;
                case 6:
                    this.visibility = BooleanFlag2.parse(attrVal);
                    break;
                case 7:
                    this.weight = attrVal;
                    break;
                case 8:
                    this.color = attrVal;
                    break;
                case 9:
                    this.opacity = attrVal;
                    break;
                case 10:
                    // Enum-like attributes are turned into codes here, while strings such as
                    // weight and dashstyle are kept exactly as written.
                    this.linestyle = CompoundLineType.parse(attrVal);
                    break;
                case 11:
                    this.miterlimit = attrVal;
                    break;
                case 12:
                    this.joinstyle = LineJoinConverter.parse(attrVal);
                    break;
                case 13:
                    this.endcap = LineCap.parse(attrVal);
                    break;
                case 14:
                    this.dashstyle = attrVal;
                    break;
                case 15:
                    this.filltype = FillType3.parse(attrVal);
                    break;
                case 16:
                    this.src = attrVal;
                    break;
                case 17:
                    this.imageAspect = AspectRatioValue.parse(attrVal);
                    break;
                case 18:
                    this.imageSize = attrVal;
                    break;
                case 19:
                    this.imageAlignShape = BooleanFlag2.parse(attrVal);
                    break;
                case 20:
                    this.color2 = attrVal;
                    break;
                case 21:
                    this.startArrow = ArrowType.parse(attrVal);
                    break;
                case 22:
                    this.startArrowWidth = ArrowWidth.parse(attrVal);
                    break;
                case 23:
                    this.startArrowLength = ArrowLength.parse(attrVal);
                    break;
                case 24:
                    this.endArrow = ArrowType.parse(attrVal);
                    break;
                case 25:
                    this.endArrowWidth = ArrowWidth.parse(attrVal);
                    break;
                case 26:
                    this.endArrowLength = ArrowLength.parse(attrVal);
                    break;
                case 27:
                    this.href = attrVal;
                    break;
                case 28:
                    this.altHref = attrVal;
                    break;
                case 29:
                    this.title = attrVal;
                    break;
                case 30:
                    this.forceDash = BooleanFlag2.parse(attrVal);
                    break;
                case 31:
                    this.relId = attrVal;
                    break;
                case 32:
                    this.insetPen = BooleanFlag2.parse(attrVal);
                    break;
                case 33:
                    this.oRelId = attrVal;
                    break;
                default:
                    handled = false;
                    break;
            }
            // Retry with the name from resolveName. The label-to-field mapping repeats the first
            // switch, so a change to one switch must be made in the other as well.
            if (!handled)
            {
                nameIndex = attributeNames.indexOf(resolveName(reader));
                switch (nameIndex)
                {
                    case 5:
                        this.shapeId = attrVal;
                        break;
                    case 6:
                        this.visibility = BooleanFlag2.parse(attrVal);
                        break;
                    case 7:
                        this.weight = attrVal;
                        break;
                    case 8:
                        this.color = attrVal;
                        break;
                    case 9:
                        this.opacity = attrVal;
                        break;
                    case 10:
                        this.linestyle = CompoundLineType.parse(attrVal);
                        break;
                    case 11:
                        this.miterlimit = attrVal;
                        break;
                    case 12:
                        this.joinstyle = LineJoinConverter.parse(attrVal);
                        break;
                    case 13:
                        this.endcap = LineCap.parse(attrVal);
                        break;
                    case 14:
                        this.dashstyle = attrVal;
                        break;
                    case 15:
                        this.filltype = FillType3.parse(attrVal);
                        break;
                    case 16:
                        this.src = attrVal;
                        break;
                    case 17:
                        this.imageAspect = AspectRatioValue.parse(attrVal);
                        break;
                    case 18:
                        this.imageSize = attrVal;
                        break;
                    case 19:
                        this.imageAlignShape = BooleanFlag2.parse(attrVal);
                        break;
                    case 20:
                        this.color2 = attrVal;
                        break;
                    case 21:
                        this.startArrow = ArrowType.parse(attrVal);
                        break;
                    case 22:
                        this.startArrowWidth = ArrowWidth.parse(attrVal);
                        break;
                    case 23:
                        this.startArrowLength = ArrowLength.parse(attrVal);
                        break;
                    case 24:
                        this.endArrow = ArrowType.parse(attrVal);
                        break;
                    case 25:
                        this.endArrowWidth = ArrowWidth.parse(attrVal);
                        break;
                    case 26:
                        this.endArrowLength = ArrowLength.parse(attrVal);
                        break;
                    case 27:
                        this.href = attrVal;
                        break;
                    case 28:
                        this.altHref = attrVal;
                        break;
                    case 29:
                        this.title = attrVal;
                        break;
                    case 30:
                        this.forceDash = BooleanFlag2.parse(attrVal);
                        break;
                    case 31:
                        this.relId = attrVal;
                        break;
                    case 32:
                        this.insetPen = BooleanFlag2.parse(attrVal);
                        break;
                    case 33:
                        this.oRelId = attrVal;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so parseContent's
        // isEmptyElement check and read() act on the element.
        reader.moveToElement();
    }

    public final String getOpacity ( )
    {
        return opacity;
    }
    /**
     * Returns -1 when linestyle was reset and never parsed or set.
     */
    public final byte getLinestyle ( )
    {
        return linestyle;
    }
    public final String getMiterlimit ( )
    {
        return miterlimit;
    }

    /**
     * Gives each code its unset marker: -1 for the three byte codes that writeContent compares
     * with -1, and 0 for the rest. String and child fields are left as they are.
     */
    @Override
    protected void resetFields() {
        visibility = 0;
        linestyle = -1;
        joinstyle = -1;
        endcap = -1;
        filltype = 0;
        imageAspect = 0;
        imageAlignShape = 0;
        startArrow = 0;
        startArrowWidth = 0;
        startArrowLength = 0;
        endArrow = 0;
        endArrowWidth = 0;
        endArrowLength = 0;
        forceDash = 0;
        insetPen = 0;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Passing -1 makes writeContent omit linestyle; any other value goes through
     * CompoundLineType.format.
     */
    public final void setLinestyle (byte value) {
        this.linestyle = value;
    }
    /**
     * Stores the code behind "on"; 0 suppresses the attribute on write.
     */
    public final void setOn (int value) {
        this.visibility = value;
    }
    /**
     * Weight is kept and written as a plain string, with no parsing.
     */
    public final void setWeight (String value) {
        this.weight = value;
    }

    /**
     * Each delegate is an anonymous subclass that overrides only getDelegateId and returns a fixed
     * string.
     */
    @Override
    protected void initDelegates() {
        addLeftDelegate = new Stroke.StrokeWriter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddLeftInternal()";
            }
        };
        setLeftDelegate = new Stroke.StrokeReader() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addTopDelegate = new Stroke.StrokeWriter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddTopInternal()";
            }
        };
        setTopDelegate = new Stroke.StrokeReader() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addRightDelegate = new Stroke.StrokeWriter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddRightInternal()";
            }
        };
        setRightDelegate = new Stroke.StrokeReader() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addBottomDelegate = new Stroke.StrokeWriter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddBottomInternal()";
            }
        };
        setBottomDelegate = new Stroke.StrokeReader() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addColumnDelegate = new Stroke.StrokeWriter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddColumnInternal()";
            }
        };
        setColumnDelegate = new Stroke.StrokeReader() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
    }

    /**
     * Saves the element's local name, reads the attributes, and returns at once for an empty
     * element. Otherwise it reads child nodes until the end tag with the same local name.
     */
    @Override
    protected void parseContent( XmlReader reader )
    {
        String elementName;
        int ct;
        String localName;
        int peek;

        elementName = reader.getLocalName();
        parseAttributes( reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // The isEof test stops the loop when a skip has reached the end of the input; otherwise a
        // false from read() ends it.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            peek = reader.getNodeType();
            // node type 15: end element
            if (peek == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break; // End element matches our element - we're done
            skipped = false;

            // node type 1: element
            if (peek != 1)
                continue;

            localName = reader.getLocalName();
            // The same table is used here, so a child element named like an attribute, such as
            // color, gets an index above 4 and is skipped.
            ct = attributeNames.indexOf(localName);

            switch ( ct )
            {
                // A recognised child is passed to the Stroke constructor while the reader stands
                // on its start tag. skipped stays false, so the loop's next step calls read() from
                // wherever the constructor left the reader.
                case 0:
                    left = new Stroke(reader);
                    break;
                case 1:
                    top = new Stroke(reader);
                    break;
                case 2:
                    right = new Stroke(reader);
                    break;
                case 3:
                    bottom = new Stroke(reader);
                    break;
                case 4:
                    column = new Stroke(reader);
                    break;
                // Unknown children are skipped whole; skipped then makes the loop test the node
                // the skip landed on instead of reading past it.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the start tag, then every set attribute in table order from id to o:relid, then the
     * five child strokes, then the end tag. Attributes must come before the children because in
     * XML they belong to the start tag.
     */
    @Override
    public void writeContent( String namespace , OoxmlRelationshipWriter writer , String elementName )
    {
        writer.writeStartElement(namespace, elementName, null);

        if (shapeId != null)
            writer.writeUriAttribute("id" , shapeId);
        if (visibility != 0)
            writer.writeUriAttribute("on" , BooleanFlag2.format(visibility));
        if (weight != null)
            writer.writeUriAttribute("weight" , weight);
        if (color != null)
            writer.writeUriAttribute("color" , color);
        if (opacity != null)
            writer.writeUriAttribute("opacity" , opacity);
        // linestyle, joinstyle and endcap are compared with -1, not 0, to match the markers that
        // resetFields assigns.
        if (linestyle != -1)
            writer.writeUriAttribute("linestyle" , CompoundLineType.format(linestyle));
        if (miterlimit != null)
            writer.writeUriAttribute("miterlimit" , miterlimit);
        if (joinstyle != -1)
            writer.writeUriAttribute("joinstyle" , LineJoinConverter.format(joinstyle));
        if (endcap != -1)
            writer.writeUriAttribute("endcap" , LineCap.format(endcap));
        if (dashstyle != null)
            writer.writeUriAttribute("dashstyle" , dashstyle);
        if (filltype != 0)
            writer.writeUriAttribute("filltype" , FillType3.format(filltype));
        if (src != null)
            writer.writeUriAttribute("src" , src);
        if (imageAspect != 0)
            writer.writeUriAttribute("imageaspect" , AspectRatioValue.format(imageAspect));
        if (imageSize != null)
            writer.writeUriAttribute("imagesize" , imageSize);
        if (imageAlignShape != 0)
            writer.writeUriAttribute("imagealignshape" , BooleanFlag2.format(imageAlignShape));
        if (color2 != null)
            writer.writeUriAttribute("color2" , color2);
        if (startArrow != 0)
            writer.writeUriAttribute("startarrow" , ArrowType.format(startArrow));
        if (startArrowWidth != 0)
            writer.writeUriAttribute("startarrowwidth" , ArrowWidth.format(startArrowWidth));
        if (startArrowLength != 0)
            writer.writeUriAttribute("startarrowlength" , ArrowLength.format(startArrowLength));
        if (endArrow != 0)
            writer.writeUriAttribute("endarrow" , ArrowType.format(endArrow));
        if (endArrowWidth != 0)
            writer.writeUriAttribute("endarrowwidth" , ArrowWidth.format(endArrowWidth));
        if (endArrowLength != 0)
            writer.writeUriAttribute("endarrowlength" , ArrowLength.format(endArrowLength));
        if (href != null)
            writer.writeUriAttribute("o:href" , href);
        if (altHref != null)
            writer.writeUriAttribute("o:althref" , altHref);
        if (title != null)
            writer.writeUriAttribute("o:title" , title);
        if (forceDash != 0)
            writer.writeUriAttribute("o:forcedash" , BooleanFlag2.format(forceDash));
        if (relId != null)
        {
            // If no prefix is bound to the relationships namespace yet, an xmlns:r declaration is
            // written on this element first, so the r:id attribute below has its prefix in scope.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns" , "r" , null , "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id" , relId);
        }
        if (insetPen != 0)
            writer.writeUriAttribute("insetpen" , BooleanFlag2.format(insetPen));
        if (oRelId != null)
            writer.writeUriAttribute("o:relid" , oRelId);
        // Child strokes follow the attributes. Each is written with namespace argument "o" and its
        // own element name, and null ones are left out.
        if (left != null)
            left.writeContent("o" , writer, "left");
        if (top != null)
            top.writeContent("o" , writer, "top");
        if (right != null)
            right.writeContent("o" , writer, "right");
        if (bottom != null)
            bottom.writeContent("o" , writer, "bottom");
        if (column != null)
            column.writeContent("o" , writer, "column");
        writer.writeEndElement();
    }

    /**
     * Returns -1 when endcap is unset.
     */
    public final byte getEndcap ( )
    {
        return endcap;
    }

    /**
     * Passing -1 makes writeContent leave endcap out; other values go through LineCap.format.
     */
    public final void setEndcap (byte value) {
        this.endcap = value;
    }

    public final void setMiterlimit (String value) {
        this.miterlimit = value;
    }

    /**
     * Returns 0 when filltype was not given.
     */
    public final int getFilltype ( )
    {
        return filltype;
    }

    /**
     * Passing -1 leaves joinstyle out on write.
     */
    public final void setJoinstyle (byte value) {
        this.joinstyle = value;
    }
    /**
     * Passing 0 leaves filltype out on write; other codes go through FillType3.format.
     */
    public final void setFilltype (int value) {
        this.filltype = value;
    }
    public final void setColor (String value) {
        this.color = value;
    }

    /**
     * Returns the visibility code that backs the "on" attribute.
     */
    public final int getOn ( )
    {
        return visibility;
    }

    public final void setDashstyle (String value) {
        this.dashstyle = value;
    }

    public final String getDashstyle ( )
    {
        return dashstyle;
    }

    public final String getWeight ( )
    {
        return weight;
    }

    public final void setColor2 (String value) {
        this.color2 = value;
    }

    /**
     * Null when color was neither read nor set.
     */
    public final String getColor ( )
    {
        return color;
    }

    public final String getColor2 ( )
    {
        return color2;
    }

    public final byte getJoinstyle ( )
    {
        return joinstyle;
    }
}
