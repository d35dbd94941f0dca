/*
 * Models a style element: its name, family and other style: attributes, an ordered list of typed
 * property children such as paragraph, text or graphic properties, and a list of map children.
 * parseContent reads the attributes via readAttributes, then wraps each recognised property child
 * in an AnimationChildNode tagged with its element name and keeps map children as
 * ConditionalStyleElementParser objects; other children are skipped. writeContent walks the same
 * structures back out, choosing the property class from each node's name. Properties can also be
 * built empty by addPropertiesElement, which the factory set up in initDelegates exposes through
 * getAddPropertiesDelegate, or added ready-made with addProperty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleElement extends ElementBase
{

    public StyleElement()
    {
        init();
    }

    public StyleElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Builds an empty properties object for the given element name, wraps it in an
     * AnimationChildNode under that name, appends it to properties and returns it. Only indexes 0
     * to 10 of elementNames are accepted; map, any attribute name or an unknown name throws, and
     * nothing is appended in that case. For example, text-properties is index 4 and yields a node
     * holding a new TextProperties.
     */
    private AnimationChildNode addPropertiesElement(String localName)
    {
        AnimationChildNode result = null;
        switch (elementNames.indexOf(localName))
        {
            case 0:
                result = new AnimationChildNode("chart-properties", new ChartStyleProperties());
                break;

            case 1:
                result = new AnimationChildNode("graphic-properties", new GraphicProperties());
                break;

            case 2:
                result = new AnimationChildNode("table-cell-properties", new TableCellProperties());
                break;

            case 3:
                result = new AnimationChildNode("paragraph-properties", new OdfParagraphProperties());
                break;

            case 4:
                result = new AnimationChildNode("text-properties", new TextProperties());
                break;

            case 5:
                result = new AnimationChildNode("section-properties", new SectionPropertiesElement());
                break;

            case 6:
                result = new AnimationChildNode("ruby-properties", new RubyPropertiesElement());
                break;

            case 7:
                result = new AnimationChildNode("table-properties", new TableStyleProperties());
                break;

            case 8:
                result = new AnimationChildNode("table-column-properties", new TableColumnProperties());
                break;

            case 9:
                result = new AnimationChildNode("table-row-properties", new RowStyleProperties());
                break;

            case 10:
                result = new AnimationChildNode("drawing-page-properties", new DrawingPageProperties());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", localName));

        }
        properties.addItem(result);
        return result;
    }

    /**
     * Copies each recognised attribute into its field, matching first on the qualified name as
     * written and then on the name from resolveName. Attribute slots in elementNames start at 12,
     * after the eleven property names and map, and unrecognised attributes are dropped.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not style data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String localName = reader.getName();
            boolean success = true;
            switch (elementNames.indexOf(localName))
            {
                case 12:
                    name = reader.getValue();
                    break;

                case 13:
                    displayName = reader.getValue();
                    break;

                case 14:
                    parentStyleName = reader.getValue();
                    break;

                case 15:
                    nextStyleName = reader.getValue();
                    break;

                case 16:
                    listStyleName = reader.getValue();
                    break;

                case 17:
                    masterPageName = reader.getValue();
                    break;

                case 18:
                    autoUpdate = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 19:
                    dataStyleName = reader.getValue();
                    break;

                case 20:
                    styleClass = reader.getValue();
                    break;

                case 21:
                    // The mask keeps only the low 32 bits as an unsigned value, so a result that
                    // arrives as a negative int, such as -1, is stored as 4294967295, which is
                    // also the unset marker that resetFields uses.
                    defaultOutlineLevel = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 22:
                    // family holds the int code from StyleFamilyType.parse; getFamily returns it
                    // and writeContent formats it back.
                    family = StyleFamilyType.parse(reader.getValue());
                    break;

                default:
                    success = false;
                    break;

            }
            if (success)
                continue;
            // When the name as written fails the first switch, it is retried with the name from
            // resolveName; this switch has no default, so a name that still matches nothing leaves
            // every field unchanged.
            String fullName = resolveName(reader);
            switch (elementNames.indexOf(fullName))
            {
                case 12:
                    name = reader.getValue();
                    break;

                case 13:
                    displayName = reader.getValue();
                    break;

                case 14:
                    parentStyleName = reader.getValue();
                    break;

                case 15:
                    nextStyleName = reader.getValue();
                    break;

                case 16:
                    listStyleName = reader.getValue();
                    break;

                case 17:
                    masterPageName = reader.getValue();
                    break;

                case 18:
                    autoUpdate = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 19:
                    dataStyleName = reader.getValue();
                    break;

                case 20:
                    styleClass = reader.getValue();
                    break;

                case 21:
                    defaultOutlineLevel = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 22:
                    family = StyleFamilyType.parse(reader.getValue());
                    break;

            }
        }
        // Leaves the reader on the element again, so parseContent can test isEmptyElement and read
        // its children.
        reader.moveToElement();
    }

    public final int getFamily()
    {
        return family;
    }

    /**
     * Returns the properties as an array in insertion order, which is also the order writeContent
     * emits them in.
     */
    public final com.aspose.slides.internal.odf.AnimationChildNode[] getProperties()
    {
        return properties.toArray(new AnimationChildNode[0]);
    }

    @Override
    protected void resetFields()
    {
        // Defaults: autoUpdate off, the outline level at the 4294967295 unset marker that
        // writeContent leaves out, family code 0, and new empty lists for properties and maps.
        autoUpdate = false;
        defaultOutlineLevel = 4294967295L;
        family = 0;
        properties = new List<AnimationChildNode>();
        maps = new List<ConditionalStyleElementParser>();
    }

    public final void setFamily(int value)
    {
        family = value;
    }

    /**
     * Appends without any check; the node's name must be one of the first eleven element names and
     * its value an instance of the matching class, or writeContent either skips the node or fails
     * on the cast.
     */
    public final void addProperty(AnimationChildNode property)
    {
        properties.addItem(property);
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The start tag's local name is kept so the loop below stops at its matching end tag.
        String endElement = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children to read, so only its attributes are taken.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // The skipRead flag makes the loop test the node the reader already sits on instead of
        // calling read(), which would pass over it; once input has ended it falls back to read().
        while (((skipRead && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), endElement)))
        {
            skipRead = false;
            // Text, whitespace and other non-element nodes inside the style are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            String localName = reader.getLocalName();
            AnimationChildNode newItem;
            // Each property child is parsed by its own class from the reader and wrapped under its
            // element name, so the order in properties follows the document; map children go to
            // maps instead.
            switch (elementNames.indexOf(localName))
            {
                case 0:
                    ChartStyleProperties chartProperty = new ChartStyleProperties(reader);
                    newItem = new AnimationChildNode("chart-properties", chartProperty);
                    properties.addItem(newItem);
                    break;
                case 1:
                    GraphicProperties gProperty = new GraphicProperties(reader);
                    newItem = new AnimationChildNode("graphic-properties", gProperty);
                    properties.addItem(newItem);
                    break;
                case 2:
                    TableCellProperties tcProperty = new TableCellProperties(reader);
                    newItem = new AnimationChildNode("table-cell-properties", tcProperty);
                    properties.addItem(newItem);
                    break;
                case 3:
                    OdfParagraphProperties pProperty = new OdfParagraphProperties(reader);
                    newItem = new AnimationChildNode("paragraph-properties", pProperty);
                    properties.addItem(newItem);
                    break;
                case 4:
                    TextProperties tProperty = new TextProperties(reader);
                    newItem = new AnimationChildNode("text-properties", tProperty);
                    properties.addItem(newItem);
                    break;
                case 5:
                    SectionPropertiesElement scProperty = new SectionPropertiesElement(reader);
                    newItem = new AnimationChildNode("section-properties", scProperty);
                    properties.addItem(newItem);
                    break;
                case 6:
                    RubyPropertiesElement rpProperty = new RubyPropertiesElement(reader);
                    newItem = new AnimationChildNode("ruby-properties", rpProperty);
                    properties.addItem(newItem);
                    break;
                case 7:
                    TableStyleProperties tspProperty = new TableStyleProperties(reader);
                    newItem = new AnimationChildNode("table-properties", tspProperty);
                    properties.addItem(newItem);
                    break;
                case 8:
                    TableColumnProperties tcpProperty = new TableColumnProperties(reader);
                    newItem = new AnimationChildNode("table-column-properties", tcpProperty);
                    properties.addItem(newItem);
                    break;
                case 9:
                    RowStyleProperties rpsProperty = new RowStyleProperties(reader);
                    newItem = new AnimationChildNode("table-row-properties", rpsProperty);
                    properties.addItem(newItem);
                    break;
                case 10:
                    DrawingPageProperties dpProperty = new DrawingPageProperties(reader);
                    newItem = new AnimationChildNode("drawing-page-properties", dpProperty);
                    properties.addItem(newItem);
                    break;
                case 11:
                    maps.addItem(new ConditionalStyleElementParser(reader));
                    break;
                default:
                    // Unrecognised children are skipped together with all their content.
                    reader.skip();
                    // skip() has already moved the reader to the next node
                    skipRead = true;
                    break;
            }
        }
    }

    public final void setName(String value)
    {
        name = value;
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String localName)
    {
        // Output order is fixed: start tag, attributes, every property in list order, then every
        // map, then the end tag, so maps interleaved with properties in the input come after them
        // on output.
        writer.writeStartElement(nsUri, localName, null);
        // style:name is written every time; the optional attributes below are written only when
        // set, meaning a non-null string, a true autoUpdate or an outline level other than the
        // unset marker.
        writer.writeUriAttribute("style:name", this.name);
        if (this.displayName != null)
            writer.writeUriAttribute("style:display-name", this.displayName);
        if (this.parentStyleName != null)
            writer.writeUriAttribute("style:parent-style-name", this.parentStyleName);
        if (this.nextStyleName != null)
            writer.writeUriAttribute("style:next-style-name", this.nextStyleName);
        if (this.listStyleName != null)
            writer.writeUriAttribute("style:list-style-name", this.listStyleName);
        if (this.masterPageName != null)
            writer.writeUriAttribute("style:master-page-name", this.masterPageName);
        // Only true is ever written, so a parsed style:auto-update of false is not reproduced.
        if (this.autoUpdate)
            writer.writeUriAttribute("style:auto-update", this.autoUpdate ? "true" : "false");
        if (this.dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", this.dataStyleName);
        if (this.styleClass != null)
            writer.writeUriAttribute("style:class", this.styleClass);
        // Compares the low 32 bits against the unset marker; for example, a parsed level of 2 is
        // written as 2, while 4294967295 is treated as absent.
        if ((this.defaultOutlineLevel & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("style:default-outline-level", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.defaultOutlineLevel));
        // The family is written even when it is still the reset code 0, as whatever
        // StyleFamilyType.format gives for that code.
        writer.writeUriAttribute("style:family", StyleFamilyType.format(this.family));
        for (AnimationChildNode property : this.properties)
        {
            // Dispatches on the node name to cast the value back to the class that parseContent or
            // addPropertiesElement stored under that name; names outside indexes 0 to 10 match no
            // case and are not written.
            switch (elementNames.indexOf(property.getName()))
            {
                case 0:
                    ChartStyleProperties cProperty = (ChartStyleProperties) property.getValue();
                    // Every property is written with the style namespace argument under its node
                    // name, for example text-properties.
                    cProperty.writeContent("style", writer, property.getName());
                    break;
                case 1:
                    GraphicProperties gProperty = (GraphicProperties) property.getValue();
                    gProperty.writeContent("style", writer, property.getName());
                    break;
                case 2:
                    TableCellProperties tcProperty = (TableCellProperties) property.getValue();
                    tcProperty.writeContent("style", writer, property.getName());
                    break;
                case 3:
                    OdfParagraphProperties pProperty = (OdfParagraphProperties) property.getValue();
                    pProperty.writeContent("style", writer, property.getName());
                    break;
                case 4:
                    TextProperties tProperty = (TextProperties) property.getValue();
                    tProperty.writeContent("style", writer, property.getName());
                    break;
                case 5:
                    SectionPropertiesElement sProperty = (SectionPropertiesElement) property.getValue();
                    sProperty.writeContent("style", writer, property.getName());
                    break;
                case 6:
                    RubyPropertiesElement rpProperty = (RubyPropertiesElement) property.getValue();
                    rpProperty.writeContent("style", writer, property.getName());
                    break;
                case 7:
                    TableStyleProperties tsProperty = (TableStyleProperties) property.getValue();
                    tsProperty.writeContent("style", writer, property.getName());
                    break;
                case 8:
                    TableColumnProperties tcpProperty = (TableColumnProperties) property.getValue();
                    tcpProperty.writeContent("style", writer, property.getName());
                    break;
                case 9:
                    RowStyleProperties rsProperty = (RowStyleProperties) property.getValue();
                    rsProperty.writeContent("style", writer, property.getName());
                    break;
                case 10:
                    DrawingPageProperties dpProperty = (DrawingPageProperties) property.getValue();
                    dpProperty.writeContent("style", writer, property.getName());
                    break;
            }
        }
        // Maps are written after all properties, each as a map element with the style namespace
        // argument.
        for (ConditionalStyleElementParser map : this.maps)
        {
            map.writeContent("style", writer, "map");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Its create method forwards to addPropertiesElement, so a caller holding this factory
        // builds and appends an empty property node on this style in one step.
        addStylePropertiesDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStylePropertiesInternal(System.String)";
            }
            @Override
            public AnimationChildNode create(String localName)
            {
                 return addPropertiesElement(localName);
            }
        };
        // The map adder and setter override only getDelegateId and add no behaviour of their own
        // here.
        addMapDelegate = new ConditionalStyleElementParser.ConditionalStyleAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddMapInternal()";
            }
        };
        appendMapDelegate = new ConditionalStyleElementParser.ConditionalStyleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    /**
     * Empty abstract delegate type that adds no members to the Delegate base.
     */
    public abstract static class AddMapDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class AppendMapDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * One lookup table for both element and attribute names: indexes 0 to 10 are property
     * children, 11 is map, and 12 to 22 are attributes. Element lookups use local names and
     * attribute lookups use qualified names, and each switch acts only on its own range.
     */
    private static final NameIndex elementNames = new NameIndex("chart-properties", "graphic-properties",
            "table-cell-properties", "paragraph-properties", "text-properties", "section-properties",
            "ruby-properties", "table-properties", "table-column-properties", "table-row-properties",
            "drawing-page-properties", "map", "style:name", "style:display-name", "style:parent-style-name",
            "style:next-style-name", "style:list-style-name", "style:master-page-name", "style:auto-update",
            "style:data-style-name", "style:class", "style:default-outline-level", "style:family");

    private String name;
    private String displayName;
    private String parentStyleName;
    private String nextStyleName;
    private String listStyleName;
    private String masterPageName;
    private String dataStyleName;
    private String styleClass;
    private boolean autoUpdate;
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 marks it as unset.
     */
    private long defaultOutlineLevel;
    private int family;
    /**
     * Each node pairs an element name with its parsed or newly built properties object.
     */
    private List<AnimationChildNode> properties;
    private List<ConditionalStyleElementParser> maps;
    private AnimationChildNode.NamedValueFactory addStylePropertiesDelegate;
    private ConditionalStyleElementParser.ConditionalStyleAdder addMapDelegate;
    private ConditionalStyleElementParser.ConditionalStyleSetter appendMapDelegate;

    /**
     * Returns the factory stored by initDelegates; the field is null until that method has run.
     */
    public final AnimationChildNode.NamedValueFactory getAddPropertiesDelegate()
    {
        return addStylePropertiesDelegate;
    }

    public final String getName()
    {
        return name;
    }

    public final String getParentStyleName()
    {
        return parentStyleName;
    }

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
