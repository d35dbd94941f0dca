/*
 * Keeps an ordered list of connection entries read from the cxn children of an XML element and
 * writes them back as cxn elements with the dgm prefix. Entries arrive in two ways. parseContent
 * builds a CxnElementData for each cxn child and skips other elements. The appender delegate's
 * invoke adds its argument to the same list through addCxn. resetFields creates that list, so it
 * must run before either path adds items.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// CT_CxnListElementData
public class CxnListElementData extends ElementBase
{
    private static final NameIndex cxnNames =
        new NameIndex(
            "cxn"
        );

    /**
     * Shared by parsing, the appender and writeContent. Insertion order is the output order.
     */
    private List<CxnElementData> cxns;

    /**
     * This delegate's invoke is the one delegate here that does work: it forwards its argument to
     * addCxn.
     */
    private CxnElementData.ExtLstSetter appender;

    private CxnElementData.ExtLstAdder factory;

    public CxnListElementData()
    {
        init();
    }

    public CxnListElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Does no duplicate check, so an entry passed in twice is stored and written twice.
     */
    private void addCxn(CxnElementData data)
    {
        this.cxns.addItem(data);
    }

    /**
     * This element has no attributes to read.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    @Override
    protected void resetFields()
    {
        this.cxns = new List<CxnElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean skipped = false;

        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skipped element the loop goes on from the current node unless the end was reached
        while (skipped && !reader.isEof() || reader.hasNextNode())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            switch (cxnNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    CxnElementData item1 = new CxnElementData(reader);
                    // Appended directly rather than through addCxn, but both paths end in the same
                    // list.
                    this.cxns.addItem(item1);
                    break;
                default:
                    reader.skipNode();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<CxnElementData> enumerator =  this.cxns.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                CxnElementData item1 = enumerator.next();
                item1.writeContent("dgm", writer, "cxn");
            }
        }
        finally
        {
            // Released in finally, so an exception while writing a cxn still disposes the
            // enumerator when it is disposable.
            if (TypeHelper.instanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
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
        // The factory defines only its identifier string.
        factory = new CxnElementData.ExtLstAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AddCxnInternal()";
            }
        };

        appender = new CxnElementData.ExtLstSetter()
        {
            @Override
            public void invoke(CxnElementData data)
            {
                CxnListElementData.this.addCxn(data);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData)";
            }
        };
    }

    /**
     * Lets other code add entries through the delegate. Each call lands in this instance's list.
     */
    public final CxnElementData.ExtLstSetter getAppender()
    {
        return this.appender;
    }

    public final CxnElementData[] getCxns()
    {
        // Returns entries in list order, or a zero-length array when none were parsed or appended.
        return this.cxns.toArray(new CxnElementData[0]);
    }

    public static abstract class CxnListAppender extends Delegate
    {

    }

    public static abstract class CxnListFactory extends Delegate
    {
        public abstract CxnListElementData create();
    }
}
