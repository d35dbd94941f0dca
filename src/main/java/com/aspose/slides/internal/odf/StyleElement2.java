/*
 * Holds a style element: its style:family attribute as an integer code, plus a list of typed
 * property children. parseAttributes reads the family. parseContent builds one property object for
 * each recognised child by handing it the reader, and skips every other child without keeping it.
 * writeContent emits the family, then each property in order with the style prefix, choosing the
 * cast from the stored name. addStyleProperties, reached through stylePropertiesDelegate, appends
 * an empty property object by name, and getFamily and getProperties expose the result.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleElement2 extends ElementBase
{
    /**
     * Indexes 0 to 10 are child local names and 11 is the qualified family attribute; each
     * constant must equal its name's position in stylePropertyNames.
     */
    private static final int __chart_properties = 0;
    private static final int __graphic_properties = 1;
    private static final int __table_cell_properties = 2;
    private static final int __paragraph_properties = 3;
    private static final int __text_properties = 4;
    private static final int __section_properties = 5;
    private static final int __ruby_properties = 6;
    private static final int __table_properties = 7;
    private static final int __table_column_properties = 8;
    private static final int __table_row_properties = 9;
    private static final int __drawing_page_properties = 10;
    private static final int __family = 11;
    private static final com.aspose.slides.internal.util.NameIndex stylePropertyNames = new com.aspose.slides.internal.util.NameIndex("chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties"
                                                                                                                                 , "text-properties", "section-properties", "ruby-properties", "table-properties"
                                                                                                                                 , "table-column-properties", "table-row-properties", "drawing-page-properties", "style:family");
    /**
     * Code from StyleFamilyType.parse; set to 0 in resetFields and written whatever its value.
     */
    private int family;

    private AnimationChildNode.NamedValueFactory stylePropertiesDelegate;
    /**
     * Property children in read or add order, each tagged with its element name. writeContent
     * casts by that name, so a name paired with the wrong type would throw ClassCastException
     * there.
     */
    private List<AnimationChildNode> properties;
    public StyleElement2( )
    {
        init();
    }
    public StyleElement2(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Maps a property element name to a fresh, empty property object, appends it and returns the
     * wrapper. For example, text-properties gives index 4 and a new TextProperties. Names not in
     * the index, and style:family at index 11, land in default and throw.
     */
    private AnimationChildNode addStyleProperties(String name)
    {
        AnimationChildNode result;

        switch (stylePropertyNames.indexOf(name))
        {
            case __chart_properties:
                result = new AnimationChildNode("chart-properties", new ChartStyleProperties());
                break;

            case __graphic_properties:
                result = new AnimationChildNode("graphic-properties", new GraphicProperties());
                break;

            case __table_cell_properties:
                result = new AnimationChildNode("table-cell-properties", new TableCellProperties());
                break;

            case __paragraph_properties:
                result = new AnimationChildNode("paragraph-properties", new OdfParagraphProperties());
                break;

            case __text_properties:
                result = new AnimationChildNode("text-properties", new TextProperties());
                break;

            case __section_properties:
                result = new AnimationChildNode("section-properties", new SectionPropertiesElement());
                break;

            case __ruby_properties:
                result = new AnimationChildNode("ruby-properties", new RubyPropertiesElement());
                break;

            case __table_properties:
                result = new AnimationChildNode("table-properties", new TableStyleProperties());
                break;

            case __table_column_properties:
                result = new AnimationChildNode("table-column-properties", new TableColumnProperties());
                break;

            case __table_row_properties:
                result = new AnimationChildNode("table-row-properties", new RowStyleProperties());
                break;

            case __drawing_page_properties:
                result = new AnimationChildNode("drawing-page-properties", new DrawingPageProperties());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        properties.addItem(result);
        return result;
    }

    /**
     * The family is looked up first by the raw qualified name and, failing that, through
     * resolveName. Every other attribute is dropped and is not written back.
     */
    private void parseAttributes(XmlReader reader)
    {
        int idx;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = false;

            switch (stylePropertyNames.indexOf(reader.getName()))
            {
                case __family:
                    family = StyleFamilyType.parse(reader.getValue());
                    flag = true;
                    break;

                default:
                    break;
            }

            if (!flag)
            {
                idx = stylePropertyNames.indexOf(resolveName(reader));
                switch (idx)
                {
                    case __family:
                        family = StyleFamilyType.parse(reader.getValue());
                        continue;
                }
            }
        }
        // Back on the element node before parseContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields( )
    {
        family = 0;
        properties = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured so the loop stops only at this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean flag = false;
        int idx;
        AnimationChildNode p;
        // With flag false, each pass calls read. With flag true, the pass tests the current node
        // instead, unless the reader is at end of file; in that case read is called, returns false
        // and the loop ends.
        while (flag && !reader.isEOF() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
                break;

            // Cleared on each pass, so only a skip made in this pass lets the next pass avoid
            // calling read.
            flag = false;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {

                // Matched by local name, so the child's prefix is ignored; for example,
                // style:graphic-properties gives index 1.
                idx = stylePropertyNames.indexOf(reader.getLocalName());
                switch (idx)
                {
                    case __chart_properties:
                        // Each property constructor receives the reader on the child's start tag
                        // and parses that child.
                        p = new AnimationChildNode("chart-properties", new ChartStyleProperties(reader));
                        properties.addItem(p);
                        break;

                    case __graphic_properties:
                        p = new AnimationChildNode("graphic-properties", new GraphicProperties(reader));
                        properties.addItem(p);
                        break;

                    case __table_cell_properties:
                        p = new AnimationChildNode("table-cell-properties", new TableCellProperties(reader));
                        properties.addItem(p);
                        break;

                    case __paragraph_properties:
                        p = new AnimationChildNode("paragraph-properties", new OdfParagraphProperties(reader));
                        properties.addItem(p);
                        break;

                    case __text_properties:
                        p = new AnimationChildNode("text-properties", new TextProperties(reader));
                        properties.addItem(p);
                        break;

                    case __section_properties:
                        p = new AnimationChildNode("section-properties", new SectionPropertiesElement(reader));
                        properties.addItem(p);
                        break;

                    case __ruby_properties:
                        p = new AnimationChildNode("ruby-properties", new RubyPropertiesElement(reader));
                        properties.addItem(p);
                        break;

                    case __table_properties:
                        p = new AnimationChildNode("table-properties", new TableStyleProperties(reader));
                        properties.addItem(p);
                        break;

                    case __table_column_properties:
                        p = new AnimationChildNode("table-column-properties", new TableColumnProperties(reader));
                        properties.addItem(p);
                        break;

                    case __table_row_properties:
                        p = new AnimationChildNode("table-row-properties", new RowStyleProperties(reader));
                        properties.addItem(p);
                        break;

                    case __drawing_page_properties:
                        p = new AnimationChildNode("drawing-page-properties", new DrawingPageProperties(reader));
                        properties.addItem(p);
                        break;

                    // Unrecognised children are skipped together with their subtree and are absent
                    // on write.
                    default:
                        reader.skip();
                        flag = true;
                        break;

                }
            }
        }
    }

    @Override()
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // The family is always written. An input with no style:family still gets the attribute,
        // holding StyleFamilyType.format(0).
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("style:family", StyleFamilyType.format(family));

        List.Enumerator<AnimationChildNode> enumerator = properties.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                // Each property is written with the style prefix, using its stored name as the
                // element name.
                switch (stylePropertyNames.indexOf(child.getName()))
                {
                    case __chart_properties:
                        ChartStyleProperties chartStyle = (ChartStyleProperties)child.getValue();
                        chartStyle.writeContent("style", writer, child.getName());
                        break;

                    case __graphic_properties:
                        GraphicProperties graphicS = (GraphicProperties)child.getValue();
                        graphicS.writeContent("style", writer, child.getName());
                        break;

                    case __table_cell_properties:
                        TableCellProperties cellProps = (TableCellProperties)child.getValue();
                        cellProps.writeContent("style", writer, child.getName());
                        break;

                    case __paragraph_properties:
                        OdfParagraphProperties paragraphS = (OdfParagraphProperties)child.getValue();
                        paragraphS.writeContent("style", writer, child.getName());
                        break;

                    case __text_properties:
                        TextProperties textS = (TextProperties)child.getValue();
                        textS.writeContent("style", writer, child.getName());
                        break;

                    case __section_properties:
                        SectionPropertiesElement sectionS = (SectionPropertiesElement)child.getValue();
                        sectionS.writeContent("style", writer, child.getName());
                        break;

                    case __ruby_properties:
                        RubyPropertiesElement rubyS = (RubyPropertiesElement)child.getValue();
                        rubyS.writeContent("style", writer, child.getName());
                        break;

                    case __table_properties:
                        TableStyleProperties tableS = (TableStyleProperties)child.getValue();
                        tableS.writeContent("style", writer, child.getName());
                        break;

                    case __table_column_properties:
                        TableColumnProperties tableColumnS = (TableColumnProperties)child.getValue();
                        tableColumnS.writeContent("style", writer, child.getName());
                        break;

                    case __table_row_properties:
                        RowStyleProperties rowS = (RowStyleProperties)child.getValue();
                        rowS.writeContent("style", writer, child.getName());
                        break;

                    case __drawing_page_properties:
                        DrawingPageProperties pageS = (DrawingPageProperties)child.getValue();
                        pageS.writeContent("style", writer, child.getName());
                        break;

                }
            }
        }
        finally
        {
            // Disposed only when it implements IDisposable, and also when a property write threw.
            if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed( )
    {
    }

    @Override
    protected void initDelegates( )
    {
        // The delegate forwards names to addStyleProperties and identifies itself by a fixed id
        // string.
        stylePropertiesDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return addStyleProperties(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleStyleContentElementData.AddStylePropertiesInternal(System.String)";
            }
        };
    }

    public final int getFamily()
    {
        return family;
    }

    /**
     * Returns the property wrappers as an array, in read or add order.
     */
    public final AnimationChildNode[] getProperties()
    {
        return properties.toArray(new AnimationChildNode[0]);
    }
}
