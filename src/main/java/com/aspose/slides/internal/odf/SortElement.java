/*
 * Reads and writes a sort definition: six attributes on the element plus an ordered list of
 * sort-by children, each parsed into a SortByElement. readAttributes fills the scalar fields, and
 * parseContent collects the sort-by children and skips the rest. writeContent writes the
 * attributes and then each child as table:sort-by, in list order. resetFields supplies bindStyles
 * true and an empty list, and writeContent relies on that default when it leaves bindStyles out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SortElement extends ElementBase
{
    public abstract static class SortAdder extends Delegate
    {
    }

    public abstract static class SortAppender extends Delegate
    {
    }

    /**
     * Index 0 is the child element name "sort-by" and indices 1 to 6 are attribute names. The
     * attribute switches therefore start at case 1, and the child switch uses only case 0.
     */
    private static final NameIndex sortAttributes = new NameIndex("sort-by", "table:bind-styles-to-content",
            "table:target-range-address", "table:case-sensitive", "table:language", "table:country",
            "table:algorithm");

    private boolean bindStyles;
    private String targetRange;
    private boolean caseSensitive;
    private String language;
    private String country;
    private String algorithm;
    /**
     * Sort keys in document order, which writeContent keeps. The list is created by resetFields.
     */
    private List<SortByElement> sortBys;
    private SortByElement.SortByAdder sortByFactory;
    private SortByElement.SortByAppender sortByAppender;


    public SortElement()
    {
        init();
    }

    public SortElement(XmlReader rdr)
    {
        parseElement(rdr);
    }

    private void readAttributes(XmlReader rdr)
    {
        while (rdr.moveToNextAttribute())
        {
            // xmlns declares a namespace rather than a setting, so it is passed over.
            if ("xmlns".equals(rdr.getAttributeName()))
                continue;

            boolean parsed = true;
            // The local name is tried first. A miss, including "sort-by" at index 0, which has no
            // case here, falls through to the resolveName lookup below.
            switch (sortAttributes.indexOf(rdr.getAttributeLocalName()))
            {
                case 1:
                    bindStyles = NameValidator.parseBoolean(rdr.getAttributeValue());
                    break;
                case 2:
                    targetRange = rdr.getAttributeValue();
                    break;
                case 3:
                    caseSensitive = NameValidator.parseBoolean(rdr.getAttributeValue());
                    break;
                case 4:
                    language = rdr.getAttributeValue();
                    break;
                case 5:
                    country = rdr.getAttributeValue();
                    break;
                case 6:
                    algorithm = rdr.getAttributeValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
            {
                // A second lookup with resolveName's result; an attribute that still matches
                // nothing is ignored without error.
                switch (sortAttributes.indexOf(resolveName(rdr)))
                {
                    case 1:
                        bindStyles = NameValidator.parseBoolean(rdr.getAttributeValue());
                        break;
                    case 2:
                        targetRange = rdr.getAttributeValue();
                        break;
                    case 3:
                        caseSensitive = NameValidator.parseBoolean(rdr.getAttributeValue());
                        break;
                    case 4:
                        language = rdr.getAttributeValue();
                        break;
                    case 5:
                        country = rdr.getAttributeValue();
                        break;
                    case 6:
                        algorithm = rdr.getAttributeValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attribute scan, so isEmptyElement in
        // parseContent refers to the element.
        rdr.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Defaults to true, which is the value writeContent leaves unwritten. caseSensitive is not
        // reset here.
        bindStyles = true;

        sortBys = new List<SortByElement>();
    }

    @Override
    protected void parseContent(XmlReader rdr)
    {
        String name = rdr.getLocalName();
        readAttributes(rdr);

        // An empty sort element returns with sortBys still empty.
        if (rdr.isEmptyElement()) return;

        boolean skipping = false;

        // after skip() the reader already stands on the next node, so no read is needed then
        while ((skipping && !rdr.isAtEndOfInput()) || rdr.hasNextNode())
        {
            skipping = false;

            if (rdr.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(rdr.getLocalName(), name))
                break;

            if (rdr.getNodeType() != XmlNodeKind.Element)
                continue;

            // A child named sort-by hits index 0 and is parsed by SortByElement's reader
            // constructor. Other children are skipped along with their content.
            switch (sortAttributes.indexOf(rdr.getLocalName()))
            {
                case 0:
                    sortBys.addItem(new SortByElement(rdr));
                    break;
                default:
                    rdr.skip();
                    skipping = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);

        //attributes
        if (!bindStyles)
            writer.writeUriAttribute("table:bind-styles-to-content", bindStyles ? "true" : "false");
        if (targetRange != null)
            writer.writeUriAttribute("table:target-range-address", targetRange);
        // case-sensitive is written every time, true or false, unlike the other optional
        // attributes.
        writer.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        // String attributes left null by the reader are omitted rather than written.
        if (language != null)
            writer.writeUriAttribute("table:language", language);
        if (country != null)
            writer.writeUriAttribute("table:country", country);
        if (algorithm != null)
            writer.writeUriAttribute("table:algorithm", algorithm);

        //subordinates
        List.Enumerator<SortByElement> enumerator = sortBys.iterator();
        try
        {
            // Each child is written as table:sort-by, whatever prefix this element itself uses.
            while (enumerator.hasNext())
                enumerator.next().writeContent("table", writer, "sort-by");
        }
        finally
        {
            // Released in finally, so a failure while writing a child still disposes the
            // enumerator when it is IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        //end tag

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates only return fixed identifier strings; they add nothing to parsing or
        // writing here.
        sortByFactory = new SortByElement.SortByAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AddSortByInternal()";
            }
        };

        sortByAppender = new SortByElement.SortByAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AppendSortByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortByElementData)";
            }
        };
    }

    /**
     * The owner's hook for this element (AddSortDelegate).
     */
    public abstract static class AddSortDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (SetSortDelegate).
     */
    public abstract static class SetSortDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
