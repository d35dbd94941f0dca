/*
 * Holds an ordered list of math argument children, each read from an "e" element and written back
 * as "m:e". resetFields creates the list, and parsing, appendElement and addElement all add to it,
 * so the list must exist before any of them runs. Parsing appends the "e" children in document
 * order and skips every other child whole. The two delegates built in initDelegates give outside
 * code a way to add items: addElementAdder creates and appends a new empty argument, and
 * addElementSetter appends one that is passed in. getElements returns the items in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class MathRow extends ElementBase
{
    public abstract static class MathRowFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract MathRow createElement();
    }
    public abstract static class MathRowAppender extends com.aspose.slides.ms.System.Delegate
    {
    }
    /**
     * Order follows the order of parsing and appending, and the same argument may appear more than
     * once.
     */
    private com.aspose.slides.Collections.Generic.List<MathArgument> elements;
    private MathArgument.Adder addElementAdder;
    private MathArgument.MathArgAppender addElementSetter;
    private static final com.aspose.slides.internal.util.NameIndex elementNames;
    public MathRow(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    public MathRow()
    {
        init();
    }
    /**
     * Called from addElementSetter's append. It adds the item at the end with no duplicate check.
     */
    private void appendElement(MathArgument item)
    {
        elements.addItem(item);
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    /**
     * Returns the same instance it stored, so the caller fills the list entry in place.
     */
    private MathArgument addElement()
        {
            MathArgument element = new MathArgument();
            elements.addItem(element);
            return element;
        }
    @Override
    protected void resetFields()
    {
        // Each reset replaces the list with a new empty one, dropping any earlier items.
        elements = new com.aspose.slides.Collections.Generic.List<MathArgument>();
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        int elementType;
        boolean illegalElement;
        // After a skipped element the reader already stands on the next node, so it is only read when nothing was skipped
        for (illegalElement = false;
            ((illegalElement && !reader.isEof()) || reader.read())
            && ((elementType = reader.getNodeType()) != 15
            || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)));
            )
        {
            illegalElement = false;
            // 1 = element, 15 = end element
            if (elementType != 1)
                continue;
            // Only "e" maps to index 0. Every other name takes the default branch.
            int elementNameIndex = elementNames.indexOf(reader.getLocalName());
            switch (elementNameIndex)
            {
                case 0:
                    // Each "e" child is appended, so an input with three "e" children yields a
                    // three-item list in the same order.
                    MathArgument element = new MathArgument(reader);
                    elements.addItem(element);
                    break;
                default:
                    illegalElement = true;
                    reader.skip();
                    break;
            }
        }
    }
    @Override
    public void writeContent(String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(namespacePrefix, elementName, null);
        // The finally block disposes the enumerator, when it is disposable, even if writing a
        // child throws.
        List.Enumerator<MathArgument> enumerator = elements.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each item is written with the fixed "m" prefix and the name "e", whatever
                // namespacePrefix the parent uses.
                enumerator.next().writeContent("m", writer, "e");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeUtils.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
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
        addElementAdder = new MathArgument.Adder()
        {
            @Override
            public MathArgument create() {
                return addElement();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData.AddEInternal()";
            }
        };

        addElementSetter = new MathArgument.MathArgAppender()
        {
            @Override
            public void append(MathArgument value) {
                appendElement(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData.AppendEInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData)";
            }
        };
    }
    public final MathArgument.Adder getAddElementAdder()
    {
        return addElementAdder;
    }
    /**
     * Returns the items as an array in list order.
     */
    public final MathArgument[] getElements()
    {
        return elements.toArray(new MathArgument[0]);
    }
    static
    {
        elementNames = new com.aspose.slides.internal.util.NameIndex(
            "e"
        );
    }
}
