/*
 * Keeps the custShow entries of a custom show list in document order, each a
 * CustomShowElementData. On read, every child with local name custShow is parsed into a new entry
 * and appended, and other children are skipped. On write, each entry is emitted as a p:custShow
 * child inside this element. resetFields creates the list that addCustShow, parseContent,
 * getCustShows and writeContent all share.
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

/// <summary>Class represents CT_CustomShowList from PresentationML Schema.</summary>
public class CustomShowListElementData
    extends ElementBase
{
	/**
	 * A single-entry table: index 0 matches a child whose local name is custShow.
	 */
	private static final NameIndex custShowTable = new NameIndex("custShow");
    private List<CustomShowElementData> customShows;

    public CustomShowListElementData()
    {
        init();
    }

    public CustomShowListElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The list element has no attributes, so nothing is read and the reader stays on the element.
     */
    private void parseAttributes(XmlReader reader)
    {
    }

    /**
     * Backs addCustShowDelegate. It appends an empty CustomShowElementData built with the
     * no-argument constructor and returns it so the caller can set name, id and slides; repeated
     * calls add repeated entries.
     */
    private CustomShowElementData addCustShow()
    {
        CustomShowElementData custShow = new CustomShowElementData();

        customShows.addItem(custShow);

        return custShow;
    }

    /* CT_CustomShowList properties */
    /* CT_CustomShowList elements */
    /// <summary>Gets the enumeration that represents all the custShow element.</summary>
    /// <value>The custShow element collection.</value>

    public final CustomShowElementData[] getCustShows()
    {
        // Returns the entries in list order through toArray; an empty list gives a zero-length
        // array.
        return customShows.toArray(new CustomShowElementData[0]);
    }

    private CustomShowElementData.CustomShowCreator addCustShowDelegate;

    /// <summary>Gets the value that represents the custShow element add delegate.</summary>
    /// <value>The add custShow element delegate.</value>

    public final CustomShowElementData.CustomShowCreator getAddCustShowDelegate()
    {
        return addCustShowDelegate;
    }

    private CustomShowElementData.CustomShowSetter appendCustShowDelegate;

    @Override
    protected void onConstructed()
    {
    }

    /// <summary>Delegate of constructor for custShowLst element.</summary>
    public abstract static class CustomShowListCreator extends Delegate
    {
        /// <summary>Creates instance of CustomShowListElementData class.</summary>
        public abstract CustomShowListElementData create();
    }

    /// <summary>Delegate of assignment for custShowLst element.</summary>
    public abstract static class CustomShowAppender extends Delegate
    {
    }

    @Override
    protected void initDelegates()
    {
        addCustShowDelegate = new CustomShowElementData.CustomShowCreator()
        {
            @Override
            public CustomShowElementData create() { return addCustShow(); }

            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AddCustShowInternal()"; }
        };

        appendCustShowDelegate = new CustomShowElementData.CustomShowSetter()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData.AppendCustShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData)"; }
        };
    }

    @Override
    protected void resetFields()
    {
        // Each reset installs a new empty list, dropping any shows collected before.
        customShows = new List<CustomShowElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is kept so the loop can stop at this element's own end tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        // Ends at end of input or at the matching EndElement; after skip(), the reader's current
        // node is examined before any further read().
        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            switch (reader.getNodeType())
            {
                case 1: // Element

                    int elementNameIdx = custShowTable.indexOf(reader.getLocalName());

                    switch (elementNameIdx)
                    {
                        case 0: // custShow
                            // Each custShow child is parsed in place and appended. Nothing checks
                            // for duplicates, so shows sharing an id or name are all kept.
                            CustomShowElementData custShow = new CustomShowElementData(reader);
                            customShows.addItem(custShow);
                            break;
                        default:
                            reader.skip();
                            readerExtentionFlag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(pfx, elementName, null);

        // Writes each show as a p:custShow child in list order. The finally block disposes the
        // enumerator when it is IDisposable, even if a child write throws.
        List.Enumerator<CustomShowElementData> enumerator = customShows.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("p", writer, "custShow");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }
}
