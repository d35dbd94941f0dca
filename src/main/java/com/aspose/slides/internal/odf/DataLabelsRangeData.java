/*
 * Holds a chart data-labels range element: a formula in f, an optional cached label range in
 * dlblRangeCache and an optional extension list. The reader constructor walks the element's
 * children through parseContent, storing each known child and skipping unknown ones. writeContent
 * emits them back in a fixed order, with the c15 prefix for the formula and cache and c for
 * extLst. initDelegates builds factory and setter objects that route creation and assignment of
 * the extension list to the private add and set methods, each tagged with a delegate id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataLabelsRangeData extends ElementBase
{
    /**
     * Position in this index selects the case in parseContent's switch (f is 0, dlblRangeCache 1,
     * extLst 2), so a new child name must be appended together with a matching case.
     */
    private static final NameIndex childElementNames =
        new NameIndex("f", "dlblRangeCache", "extLst");

    private ExtensionCollection.ExtensionSetter extLstSetter;

    public final String getFormula() { return formula; }

    private String formula;

    private ExtensionListElement extLst;

    public final DlblRange getDlblRangeCache() { return dlblRangeCache; }

    private DlblRange dlblRangeCache;

    public DataLabelsRangeData()
    {
        init();
    }

    public DataLabelsRangeData(XmlReader reader)
    {
        parseElement(reader);
    }

    private DlblRange.DlblRangeFactory dlblRangeCacheFactory;

    private DlblRange.DlblRangeHandler dlblRangeCacheSetter;

    /**
     * The cast assumes the collection is an ExtensionListElement; any other ExtensionCollection
     * implementation raises ClassCastException here.
     */
    private void setExtLst(ExtensionCollection value)
    {
        extLst = (ExtensionListElement)value;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    private ExtensionCollection.ExtensionFactory extLstFactory;

    /**
     * Creates the extension list on demand for extLstFactory, and a second call throws, so only
     * one extLst can be created this way; parseContent assigns extLst directly without this check.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The qualified name is kept so the loop stops at this element's own end tag and not at
        // the end tag of a nested child with another name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // firstNode is set after reader.skip(), which already leaves the reader on the next node;
        // the loop condition then examines that node without calling read(), so the following
        // sibling is not passed over.
        boolean firstNode = false;
        while ((firstNode && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
            {
                break;
            }
            firstNode = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            int idx = childElementNames.indexOf(reader.getLocalName());
            switch (idx)
            {
                case 0:
                    // The formula may arrive as several text pieces: when the element is not
                    // self-closing, the reader keeps advancing until an end-element node and
                    // appends each readText result. For example, pieces Sheet1!$A$1 and :$A$3 join
                    // into Sheet1!$A$1:$A$3.
                    formula = reader.readText();

                    if (!reader.isEmptyElement())
                    {
                        while (reader.getNodeType() != XmlNodeKind.EndElement)
                        {
                            reader.read();
                            formula = StringUtil.concat(formula, reader.readText());
                        }
                    }

                    break;
                case 1:
                    dlblRangeCache = new DlblRange(reader);
                    break;
                case 2:
                    extLst = new ExtensionListElement(reader);
                    break;

                default:
                    reader.skip();
                    firstNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsprefix, OoxmlRelationshipWriter writer, String elementName)
    {
        // Children are written in a fixed order: f always, then dlblRangeCache and extLst only
        // when they are set.
        writer.writeStartElement(nsprefix, elementName, null);

        writeTextNode("c15", writer, "f", formula, false);

        if (dlblRangeCache != null)
        {
            dlblRangeCache.writeContent("c15", writer, "dlblRangeCache");
        }

        if (extLst != null)
        {
            extLst.writeContent("c", writer, "extLst");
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
        dlblRangeCacheFactory = new DlblRange.DlblRangeFactory()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddDlblRangeCacheInternal()";
            }
        };

        dlblRangeCacheSetter = new DlblRange.DlblRangeHandler()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetDlblRangeCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData)";
            }
        };

        // Both extension delegates forward to addExtLst and setExtLst, so an extension list made
        // through them obeys the one-only rule and the cast in setExtLst.
        extLstFactory = new ExtensionCollection.ExtensionFactory()
        {
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            public void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
}
