/*
 * Describes the stops of a continuous color scale as an optional count attribute plus min, mid and
 * max child elements. min and max are parsed as ValueColorEndPositionData, which also allows
 * extremeValue, while mid uses ValueColorMiddlePositionData, which does not. resetFields sets
 * count to 2, and writeContent leaves count out when it still equals 2. Children are always
 * written in the order min, mid, max. initDelegates fills six delegate fields, each an anonymous
 * subclass that only supplies an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueColorPositionsData extends ElementBase
{
    /**
     * One table serves both children and the attribute: indices 0 to 2 (min, mid, max) are matched
     * only as child elements, and 3 (count) only as an attribute. For example, a child named count
     * falls to the default branch and is skipped, and an attribute named min is ignored.
     */
    private static final NameIndex positionNames = new NameIndex(
        "min", "mid", "max", "count"
    );

    private ValueColorEndPositionData.SetPositionDelegate setMinDelegate;
    /**
     * The count value, parsed from the attribute with NameValidator.parseInt32.
     */
    private int count;
    private ValueColorEndPositionData min;
    private ValueColorMiddlePositionData mid;
    private ValueColorEndPositionData max;

    private ValueColorEndPositionData.AddPositionDelegate addMinDelegate;
    private ValueColorMiddlePositionData.AddPositionDelegate addMidDelegate;
    private ValueColorMiddlePositionData.SetPositionDelegate setMidDelegate;
    private ValueColorEndPositionData.AddPositionDelegate addMaxDelegate;
    private ValueColorEndPositionData.SetPositionDelegate setMaxDelegate;

    /**
     * Attribute lookup follows the same two steps as the other elements: first the name as
     * written, then the name produced by resolveName. Namespace declarations are skipped, and the
     * reader is moved back to the element at the end.
     */
    private void readAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            String prefix = r.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            boolean handled = true;

            switch (positionNames.getIndex(r.getName()))
            {
                case 3:
                    count = NameValidator.parseInt32(r.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (positionNames.getIndex(resolveName(r)))
                {
                    case 3:
                        count = NameValidator.parseInt32(r.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        r.moveToElement();
    }

    // <summary>
    // Values and positions of color stops for the continuous color scale.
    // </summary>
    public ValueColorPositionsData()
    {
        init();
    }

    public ValueColorPositionsData(XmlReader r)
    {
        parseElement(r);
    }

    @Override
    protected void resetFields()
    {
        // Two is the count that writeContent treats as the default and leaves out of the output.
        count = 2;
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        String name = r.getLocalName();
        readAttributes(r);

        // An empty element keeps whatever count came from its attributes and has no children to
        // read.
        if (r.isEmptyElement())
        {
            return;
        }

        // After a skipped child the reader already stands on the next node.
        boolean advance = false;

        while ((advance && !r.isEof()) || r.read())
        {
            if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getLocalName(), name))
            {
                return;
            }

            if (r.getNodeType() != XmlNodeKind.Element)
            {
                advance = false;
                continue;
            }

            int id = positionNames.getIndex(r.getLocalName());

            // A repeated min, mid or max child replaces the previous one. Each stop is parsed by
            // its own constructor, and advance is cleared so that the loop reads beyond the child.
            switch (id)
            {
                case 0:
                    min = new ValueColorEndPositionData(r);
                    advance = false;
                    break;
                case 1:
                    mid = new ValueColorMiddlePositionData(r);
                    advance = false;
                    break;
                case 2:
                    max = new ValueColorEndPositionData(r);
                    advance = false;
                    break;
                default:
                    // An unrecognized child is skipped with its subtree, and advance keeps the
                    // loop from reading past the node that skip already reached.
                    r.skip();
                    advance = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name)
    {
        w.writeStartElement(prefix, name, null);

        // For example, count 3 is written as count="3", while count 2 produces no attribute at
        // all.
        if (count != 2)
        {
            w.writeUriAttribute("count", NameValidator.formatInt32(count));
        }


        // The child names and the cx prefix are fixed here, so the output order is min, mid, max
        // whatever the input order, and stops that are absent are simply left out.
        if (min != null)
        {
            min.writeContent("cx", w, "min");
        }

        if (mid != null)
        {
            mid.writeContent("cx", w, "mid");
        }

        if (max != null)
        {
            max.writeContent("cx", w, "max");
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous subclass whose only member returns a fixed identifier
        // string, and nothing else about it is defined here.
        addMinDelegate = new ValueColorEndPositionData.AddPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMinInternal()";
            }
        };

        setMinDelegate = new ValueColorEndPositionData.SetPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
            }
        };

        addMidDelegate = new ValueColorMiddlePositionData.AddPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMidInternal()";
            }
        };

        setMidDelegate = new ValueColorMiddlePositionData.SetPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData)";
            }
        };

        addMaxDelegate = new ValueColorEndPositionData.AddPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMaxInternal()";
            }
        };

        setMaxDelegate = new ValueColorEndPositionData.SetPositionDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
            }
        };
    }

    /**
     * Empty abstract delegate types nested in this element, with no members of their own.
     */
    public abstract static class SetDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }
}
