/*
 * Holds an ordered list of category entries read from an XML element and writes them back out.
 * Parsing turns each child named cat into a CategoryElementData and skips every other child
 * element. Writing emits a start tag with the caller's prefix and name, then each stored entry as
 * a cat element with the dgm prefix, then the end tag. The list is created only in resetFields, so
 * parseContent and writeContent depend on that having run first.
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

/// CT_CategoriesElementData
public class CategoriesElementData extends ElementBase
{
    /**
     * This is the only name looked up in parseContent. Index 0 means a cat child, and any name not
     * in the index goes to the default branch.
     */
    private static final NameIndex catNames =
        new NameIndex(
            "cat"
        );

    /**
     * Entries keep document order, which is also the order they are written. The list is empty
     * when no cat child is present.
     */
    private List<CategoryElementData> cats;

    private CategoryElementData.CategoryAppender appender;

    private CategoryElementData.CategoryFactory factory;

    public CategoriesElementData()
    {
        init();
    }

    public CategoriesElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The element has no attributes that this class reads, so nothing is consumed here.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    @Override
    protected void resetFields()
    {
        this.cats = new List<CategoryElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        boolean skipped = false;

        String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children, so the list stays empty.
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
            switch (catNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    CategoryElementData item1 = new CategoryElementData(reader);
                    this.cats.addItem(item1);
                    break;
                default:
                    // Unknown children are passed over with their whole subtrees and are not
                    // stored, so they do not appear on write-out.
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
        List.Enumerator<CategoryElementData> enumerator =  this.cats.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                CategoryElementData item1 = enumerator.next();
                item1.writeContent("dgm", writer, "cat");
            }
        }
        finally
        {
            // Disposal sits in finally so the enumerator is released even if writing a child
            // throws. It is disposed only when it implements IDisposable.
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
        // The factory and appender only supply an identifier string. Neither defines any action
        // beyond getDelegateId.
        factory = new CategoryElementData.CategoryFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AddCatInternal()";
            }
        };

        appender = new CategoryElementData.CategoryAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoryElementData)";
            }
        };
    }

    /**
     * Returns the entries in stored order as an array. An element with no cat children gives a
     * zero-length array.
     */
    public final CategoryElementData[] getCats()
    {
        return this.cats.toArray(new CategoryElementData[0]);
    }

    public static abstract class CategoriesFactory extends Delegate
    {

    }

    public static abstract class CategoriesAppender extends Delegate
    {

    }
}
