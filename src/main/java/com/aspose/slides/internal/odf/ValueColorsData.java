/*
 * Holds up to three colors of a color scale, minColor, midColor and maxColor, each parsed by a
 * SolidColorFillParser built from the reader. parseContent uses the same loop as the other
 * elements here: matching children are parsed, and any other child is skipped whole. writeContent
 * writes the colors that are set, always in the order min, mid, max, under the cx prefix.
 * initDelegates fills six delegate fields, each an anonymous subclass that only returns an
 * identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueColorsData extends ElementBase
{
    /**
     * The indices minColor 0, midColor 1 and maxColor 2 drive the switch in parseContent, so the
     * order here and the case numbers there must stay aligned.
     */
    private static final NameIndex colorNames = new NameIndex(
        "minColor", "midColor", "maxColor"
    );

    /**
     * Each color field is null until its child is parsed, and a null color is left out when
     * writing.
     */
    private SolidColorFillParser minColor;

    private SolidColorFillParser.ColorAdder addMinColorDelegate;
    private SolidColorFillParser.ColorSetter setMinColorDelegate;
    private SolidColorFillParser.ColorAdder addMidColorDelegate;
    private SolidColorFillParser.ColorSetter setMidColorDelegate;
    private SolidColorFillParser.ColorAdder addMaxColorDelegate;
    private SolidColorFillParser.ColorSetter setMaxColorDelegate;
    private SolidColorFillParser maxColor;
    private SolidColorFillParser midColor;

    private void readAttributes(XmlReader r)
    {
    }

    public ValueColorsData()
    {
        init();
    }

    public ValueColorsData(XmlReader r)
    {
        parseElement(r);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        String name = r.getLocalName();
        readAttributes(r);

        // An empty element leaves all three colors null.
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

            int id = colorNames.getIndex(r.getLocalName());

            // The SolidColorFillParser constructor consumes the child element, and advance is
            // cleared so that the loop calls read() to move beyond it. A repeated color child
            // overwrites the earlier one.
            switch (id)
            {
                case 0:
                    minColor = new SolidColorFillParser(r);
                    advance = false;
                    break;
                case 1:
                    midColor = new SolidColorFillParser(r);
                    advance = false;
                    break;
                case 2:
                    maxColor = new SolidColorFillParser(r);
                    advance = false;
                    break;
                default:
                    // An unknown child is skipped whole, and advance stops the loop from calling
                    // read() and losing the node that skip moved to.
                    r.skip();
                    advance = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name)
    {
        // Only the element name and prefix come from the caller, while each color child gets the
        // fixed cx prefix and its fixed name.
        w.writeStartElement(prefix, name, null);


        // The output order is fixed as min, mid, max, so colors given in a different order on
        // input are reordered when written.
        if (minColor != null)
        {
            minColor.writeContent("cx", w, "minColor");
        }

        if (midColor != null)
        {
            midColor.writeContent("cx", w, "midColor");
        }

        if (maxColor != null)
        {
            maxColor.writeContent("cx", w, "maxColor");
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
        // The adder and setter delegates for each color carry only fixed identifier strings from
        // getDelegateId.
        addMinColorDelegate = new SolidColorFillParser.ColorAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMinColorInternal()";
            }
        };

        setMinColorDelegate = new SolidColorFillParser.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMinColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
            }
        };

        addMidColorDelegate = new SolidColorFillParser.ColorAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMidColorInternal()";
            }
        };

        setMidColorDelegate = new SolidColorFillParser.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMidColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
            }
        };

        addMaxColorDelegate = new SolidColorFillParser.ColorAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMaxColorInternal()";
            }
        };

        setMaxColorDelegate = new SolidColorFillParser.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMaxColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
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
