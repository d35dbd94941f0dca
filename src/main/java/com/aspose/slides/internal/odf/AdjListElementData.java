/*
 * Collects a list of adjust values from an XML element. Each child element named adj is parsed
 * into an AdjElementData and appended in document order, and all other children are skipped. No
 * attributes of the list element itself are read. writeContent writes the list back as one element
 * and has each item write itself as a child with the dgm prefix and the name adj. resetFields
 * starts a fresh empty list, and getAdjustValues hands the items out as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AdjListElementData
    extends ElementBase
{
    /**
     * Here the name table lists child element names rather than attributes; index 0 is adj.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("adj");
    private com.aspose.slides.Collections.Generic.List<AdjElementData> adjustValues;
    private AdjElementData.AppendAdjDelegate adjAppender;
    private AdjElementData.AddAdjDelegate adjAdder;

    public AdjListElementData()
    {
        init();
    }

    public AdjListElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseElement(reader);
    }

    /**
     * No attributes are read, so any attributes on the list element are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
        // A new list replaces any earlier one, so values collected before the reset are dropped.
        adjustValues = new com.aspose.slides.Collections.Generic.List<AdjElementData>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        nextNode:
        while (true)
        {
            // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
            for (boolean skipped = false;
                (skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name));
                skipped = true)
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue nextNode;
                }
                // An adj child is handed to AdjElementData, which parses it from the reader.
                // Restarting the outer loop makes the next test call read.
                if (attributeNames.indexOf(reader.getLocalName()) == 0)
                {
                    com.aspose.slides.internal.odf.AdjElementData item = new AdjElementData(reader);
                    adjustValues.addItem(item);
                    continue nextNode;
                }
                // Any other child element is skipped with its whole subtree.
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String ctx, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(ctx, name, null);
        com.aspose.slides.Collections.Generic.List.Enumerator<AdjElementData> enumerator = adjustValues.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Items are written in list order, always with prefix dgm and name adj, whatever
                // ctx was passed for the list element itself.
                enumerator.next().writeContent("dgm", writer, "adj");
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable. Because this runs in
            // finally, it also happens when writing an item throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, com.aspose.slides.ms.System.IDisposable.class))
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
        // Both delegates only report an identifier string through getDelegateId; neither calls
        // into this object.
        adjAdder = new AdjElementData.AddAdjDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AddAdjInternal()";
            }
        };
        adjAppender = new AdjElementData.AppendAdjDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AppendAdjInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjElementData)";
            }
        };
    }

    public final AdjElementData[] getAdjustValues()
    {
        // Returns the items in list order as an AdjElementData array. An element with no adj
        // children gives an empty array.
        return adjustValues.toArray(new AdjElementData[0]);
    }

    public static abstract class AdjListAdder extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AdjListAppender extends com.aspose.slides.ms.System.Delegate
    {

    }

}
