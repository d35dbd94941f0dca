/*
 * Reads and writes a chart axis element: its dimension, name and style-name attributes, an
 * optional title and categories child, and any number of grid children. Parsing reads the
 * attributes through readAttributes, then walks child nodes until the element's own end tag and
 * hands each known child to that child type's reader constructor. writeContent emits the same data
 * back in a fixed order. Unknown children are skipped and not kept, so they are not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AxisElement extends ElementBase
{

    /**
     * Indexes 0–2 are child element names and 3–5 are attribute names, and each reader method
     * switches only on its own range. An attribute called "title" or a child called "chart:name"
     * therefore matches nothing and is ignored or skipped.
     */
    private final static NameIndex keys = new NameIndex("title", "categories", "grid", "chart:dimension",
                                                            "chart:name", "chart:style-name");
    private String styleName;
    private String chartName;
    private CategoriesElement.CategoriesAddDelegate addCategoriesDelegate;
    private ChartClassElement.ElementWriter addGridDelegate;
    private CategoriesElement.CategoriesSetDelegate setCategoriesDelegate;
    private ChartClassElement.ElementReader appendGridDelegate;
    private ChartTitleElement2.AddChartTitleDelegate addTitleDelegate;
    private ChartTitleElement2.SetChartTitleDelegate setTitleDelegate;
    /**
     * Axis code from ChartAxisName.fromName; it is 0 after resetFields and for an unrecognized
     * name, and writeContent always writes it back.
     */
    private int dimension;

    private ChartTitleElement2 title;
    private CategoriesElement categories;
    /**
     * Created only in resetFields; parseContent and writeContent both call into it without a null
     * check.
     */
    private List<ChartClassElement> grids;

    public AxisElement()
    {
        init();
    }

    public AxisElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Visits every attribute, then moveToElement returns the reader to the element node, where
     * parseContent tests isEmptyElement and reads children. Only the exact name "xmlns" is passed
     * over.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            // Set false only when the local-name lookup misses slots 3–5, so the resolved name is
            // tried at most once per attribute.
            boolean flagRead = true;
                switch (keys.indexOf(reader.getLocalName()))
                {
                    // Example: chart:dimension="y" stores ChartAxisName.fromName("y"); an unknown
                    // value such as "w" stores 0.
                    case 3:  dimension = ChartAxisName.fromName(reader.getValue()); break;
                    case 4:  chartName = reader.getValue(); break;
                    case 5:  styleName = reader.getValue(); break;
                    default: flagRead = false; break;
                }

                if (flagRead) continue;

                // Fall back to the resolved attribute name
                switch (keys.indexOf(resolveName(reader)))
                {
                    case 3:  dimension = ChartAxisName.fromName(reader.getValue()); break;
                    case 4:  chartName = reader.getValue(); break;
                    case 5:  styleName = reader.getValue(); break;
                }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        dimension = 0;
        grids = new List<ChartClassElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before attributes move the reader, so the loop can recognize this element's own
        // end tag.
        String elementName = reader.getElementName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node
        boolean flagIsNotRead = false;
        // When flagIsNotRead is set and the reader is not at the end, short-circuit evaluation
        // skips read(), so the node reached by skip() is examined. Otherwise read() advances, and
        // a false result ends the loop.
        while ((flagIsNotRead && !reader.isAtEnd()) || reader.read())
        {
            // 0xf is the end element node type
            if (reader.getNodeType() == 0xf && StringUtil.equals(reader.getElementName(), elementName)) return;
            flagIsNotRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            ChartClassElement grid;
            switch (keys.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Child constructors get the reader on the child's start tag and leave
                    // flagIsNotRead false, so the next pass calls read(). A later title or
                    // categories child replaces the earlier one.
                    title = new ChartTitleElement2(reader);
                    break;
                case 1:
                    categories = new CategoriesElement(reader);
                    break;
                case 2:
                    grid = new ChartClassElement(reader);
                    // Grids accumulate. Two grid children give a list of two, which is written
                    // back in the same order.
                    grids.addItem(grid);
                    break;
                default:
                    reader.skip();
                    flagIsNotRead = true;
                    break;
            }
        }
    }

    /**
     * Attributes follow the start tag and precede every child, as the writer needs.
     * chart:dimension is always emitted, while name and style only when non-null. Children always
     * use the chart prefix, whatever prefix the axis itself gets.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {        
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("chart:dimension", ChartAxisName.toName(dimension));
        if (this.chartName != null)
            writer.writeUriAttribute("chart:name", this.chartName);
        if (this.styleName != null)
            writer.writeUriAttribute("chart:style-name", this.styleName);
        if (this.title != null)
            this.title.writeContent("chart", writer, "title");
        if (this.categories != null)
            this.categories.writeContent("chart", writer, "categories");
        {
            // The finally block disposes the enumerator when it is IDisposable, even if a grid
            // write throws.
            final List.Enumerator<ChartClassElement> en = this.grids.iterator();
            try
            {
                while (en.hasNext())
                    en.next().writeContent("chart", writer, "grid");
            }
            finally
            {
                if (TypeHelper.isInstanceOf(en, IDisposable.class))
                    en.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Each anonymous delegate overrides only getDelegateId, returning a fixed identifier string.
     */
    @Override
    protected void initDelegates()
    {
        addTitleDelegate = new ChartTitleElement2.AddChartTitleDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddTitleInternal()";
            }
        };
        setTitleDelegate = new ChartTitleElement2.SetChartTitleDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)";
            }
        };

        addCategoriesDelegate = new CategoriesElement.CategoriesAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddCategoriesInternal()";
            }
        };
        setCategoriesDelegate = new CategoriesElement.CategoriesSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.SetCategoriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_CategoriesElementData)";
            }
        };

        addGridDelegate = new ChartClassElement.ElementWriter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddGridInternal()";
            }
        };
        appendGridDelegate = new ChartClassElement.ElementReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AppendGridInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_GridElementData)";
            }
        };
    }

    public abstract static class AxisSetDelegate extends Delegate
    {
    }

    public abstract static class AxisAddDelegate extends Delegate
    {
    }

}
