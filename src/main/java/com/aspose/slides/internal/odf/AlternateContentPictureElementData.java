/*
 * Reads and writes a picture that may arrive wrapped in markup-compatibility alternate content: up
 * to three chart graphic frames (prefixes cx1, cx2 and cx4), a p14 content part, and a plain
 * picture that serves as the fallback. Parsing sends each child node to one of five fields
 * according to its namespace prefix. Writing reverses this: it emits the bare picture when no
 * alternative is held, and otherwise an mc:AlternateContent with one Choice per alternative and
 * the picture as Fallback. Delegate objects built in initDelegates forward to the frame and
 * fallback add methods, and each of those methods creates its child at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.markup.OoxmlNamespaces;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Every child reference starts null, and a null field means that alternative was neither parsed
 * nor added, so writeContent leaves it out.
 */
public class AlternateContentPictureElementData extends ElementBase
{
    /**
     * Builds an empty instance whose children stay null until parsing or the add methods set them.
     */
    AlternateContentPictureElementData()
    {
        init();
    }

    AlternateContentPictureElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Each test pairs a fixed namespace-set membership check with the prefix of the current
        // node, so only the prefix varies per node; for example, <cx2:graphicFrame> lands in
        // cx2GraphicFrame. Matching uses the literal prefix text, not the namespace the prefix
        // resolves to.
        if (OoxmlNamespaces.knownNamespaces.contains("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex")
            && "cx1".equals(reader.getPrefix()))
        {
            // A second cx1 node replaces the earlier frame instead of raising the error that
            // addCx1Frame raises.
            cx1GraphicFrame = new GraphicFrame(reader);
        }
        else if (OoxmlNamespaces.knownNamespaces.contains("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex")
            && "cx2".equals(reader.getPrefix()))
        {
            cx2GraphicFrame = new GraphicFrame(reader);
        }
        else if (OoxmlNamespaces.knownNamespaces.contains("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex")
            && "cx4".equals(reader.getPrefix()))
        {
            cx4GraphicFrame = new GraphicFrame(reader);
        }
        else if (OoxmlNamespaces.knownNamespaces.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
            && "p14".equals(reader.getPrefix()))
        {
            contentPart = new ContentPartElement(reader);
        }
        else
        {
            // Any node whose prefix matches none of the four, including unprefixed or mc-prefixed
            // nodes, is parsed as the picture, and a later one replaces an earlier one.
            pic = new PictureElement2(reader);
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter writer, String elemName)
    {
        // With no alternative held, the picture is written alone under the caller's prefix s with
        // no wrapper; if pic is also null, nothing is written at all.
        if (cx1GraphicFrame == null && cx2GraphicFrame == null && cx4GraphicFrame == null && contentPart == null)
        {
            if (pic != null)
            {
                pic.writeContent(s, writer, "pic");
            }
        }
        else
        {
            // Choice order is fixed as cx1, cx2, cx4, p14 whatever the input order, and a
            // markup-compatibility consumer takes the first Choice whose Requires it understands,
            // so this order sets the preference.
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");

            if (cx1GraphicFrame != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                // The namespace is declared on the Choice itself because Requires names a prefix
                // that must be in scope on the element carrying it.
                writer.writeQualifiedAttribute("xmlns", "cx1", null, "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
                writer.writeUriAttribute("Requires", "cx1");
                // Alternatives are always written with prefix p, while the fallback picture keeps
                // the caller's prefix s.
                cx1GraphicFrame.writeContent("p", writer, "graphicFrame");
                writer.writeEndElement();
            }

            if (cx2GraphicFrame != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                writer.writeQualifiedAttribute("xmlns", "cx2", null, "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
                writer.writeUriAttribute("Requires", "cx2");
                cx2GraphicFrame.writeContent("p", writer, "graphicFrame");
                writer.writeEndElement();
            }

            if (cx4GraphicFrame != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                writer.writeQualifiedAttribute("xmlns", "cx4", null, "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
                writer.writeUriAttribute("Requires", "cx4");
                cx4GraphicFrame.writeContent("p", writer, "graphicFrame");
                writer.writeEndElement();
            }

            // The content part is the last Choice, just before the Fallback.
            if (contentPart != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
                writer.writeUriAttribute("Requires", "p14");
                contentPart.writeContent("p", writer, "contentPart");
                writer.writeEndElement();
            }

            if (pic != null)
            {
                // Fallback carries no Requires attribute; a consumer uses it when it understands
                // no Choice.
                writer.writeStartElement("mc", "Fallback", null);
                pic.writeContent(s, writer, "pic");
                writer.writeEndElement();
            }

            // Closes mc:AlternateContent; each Choice and the Fallback must already be closed so
            // the start and end calls stay paired.
            writer.writeEndElement();
        }
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Public delegate handles, null until initDelegates runs; each pair couples an adder with a
     * setter for one child.
     */
    public XmlTokenTypeBase.ChildTypeInfoBase fallbackAdder;

    public XmlTokenTypeBase.ChildTypeInfo fallbackSetter;

    public AbstractChartElement.Factory cx1Adder;

    public AbstractChartElement.Setter cx1Setter;

    public AbstractChartElement.Factory cx2Adder;

    public AbstractChartElement.Setter cx2Setter;

    public AbstractChartElement.Factory cx4Adder;

    public AbstractChartElement.Setter cx4Setter;

    public ContentPartElement.NvContentPartPrAdder p14Adder;

    public ContentPartElement.NvContentPartPrSetter p14Setter;

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate returns a fixed id string, and adders that override create()
        // forward to the matching add method, so creation through them goes through the one-only
        // checks below.
        fallbackAdder = new XmlTokenTypeBase.ChildTypeInfoBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddFallbackInternal()";
            }

            @Override
            public XmlTokenTypeBase create()
            {
                return addFallback();
            }
        };
        // Setter delegates override only getDelegateId and touch no field of this instance.
        fallbackSetter = new XmlTokenTypeBase.ChildTypeInfo()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_PictureElementData)";
            }
        };

        cx1Adder = new AbstractChartElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx1Internal()";
            }

            @Override
            public AbstractChartElement create()
            {
                return addCx1Frame();
            }
        };

        cx1Setter = new AbstractChartElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx1Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        cx2Adder = new AbstractChartElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx2Internal()";
            }

            @Override
            public AbstractChartElement create()
            {
                return addCx2Frame();
            }
        };

        cx2Setter = new AbstractChartElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx2Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        cx4Adder = new AbstractChartElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx4Internal()";
            }

            @Override
            public AbstractChartElement create()
            {
                return addCx4Frame();
            }
        };

        cx4Setter = new AbstractChartElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx4Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };

        // Unlike the frame and fallback adders, p14Adder does not override create, and this class
        // has no add method for contentPart.
        p14Adder = new ContentPartElement.NvContentPartPrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_p14Internal()";
            }
        };

        p14Setter = new ContentPartElement.NvContentPartPrSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_p14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData)";
            }
        };
    }

    /**
     * Only parseContent assigns this field.
     */
    private ContentPartElement contentPart;

    /**
     * Fallback picture, returned by getFallback; it may be null.
     */
    private PictureElement2 pic;

    /**
     * Each chart frame is set by parseContent or created once by its add method.
     */
    private GraphicFrame cx1GraphicFrame;

    private GraphicFrame cx2GraphicFrame;

    private GraphicFrame cx4GraphicFrame;

    /**
     * Returns null when the input held no picture and addFallback was never called.
     */
    public final PictureElement2 getFallback()
    {
        return pic;
    }

    /**
     * Delegate type for code that obtains new instances of this class through create().
     */
    public abstract static class PictureCreator extends Delegate
    {
        public abstract AlternateContentPictureElementData create();
    }

    public abstract static class FallbackBase extends Delegate
    {
    }

    /**
     * Creates the cx1 frame only once: a first call stores and returns a new empty GraphicFrame,
     * and a second call throws rather than dropping the first frame.
     */
    private GraphicFrame addCx1Frame()
    {
        if (cx1GraphicFrame != null)
        {
            throw new Exception("Only one <graphicFrame> element can be added.");
        }
        return cx1GraphicFrame = new GraphicFrame();
    }

    /**
     * Same one-only rule for the cx2 frame.
     */
    private GraphicFrame addCx2Frame()
    {
        if (cx2GraphicFrame != null)
        {
            throw new Exception("Only one <graphicFrame> element can be added.");
        }
        return cx2GraphicFrame = new GraphicFrame();
    }

    /**
     * Same one-only rule for the cx4 frame.
     */
    private GraphicFrame addCx4Frame()
    {
        if (cx4GraphicFrame != null)
        {
            throw new Exception("Only one <graphicFrame> element can be added.");
        }
        return cx4GraphicFrame = new GraphicFrame();
    }

    /**
     * Creates an empty fallback picture; it throws if a picture was already parsed or added, so
     * parsing and then adding on the same instance fails.
     */
    private PictureElement2 addFallback()
    {
        if (pic != null)
        {
            throw new Exception("Only one <pic> element can be added.");
        }
        return pic = new PictureElement2();
    }
}
