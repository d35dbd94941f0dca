/*
 * Reads and writes a text body made of a body-properties element, an optional list style and any
 * number of paragraphs. parseContent replaces bodyPr and lstStyle with the parsed ones and appends
 * each p child to the paragraph list in document order. writeContent emits bodyPr, then lstStyle
 * when present, then every paragraph in list order. The delegate objects built in initDelegates
 * let callers add a list style or an empty paragraph in code through the private add methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

//
// Text body element: body properties, an optional list style and the paragraphs.
//
public class TextBodyData extends ElementBase
{
    public final NotesStyleElementData getLstStyle()
    {
        return lstStyle;
    }

    /**
     * Builds an array from the list on each call, so its order is the order in which paragraphs
     * were parsed or added.
     */
    public final TextParagraph[] getParagraphs()
    {
        return paragraphs.toArray(new TextParagraph[0]);
    }

    public final TextBodyProperties getBodyPr()
    {
        return bodyPr;
    }

    public TextBodyData()
    {
        init();
    }

    public TextBodyData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
        // bodyPr starts as an empty TextBodyProperties, so writeContent has one to write when no
        // bodyPr child is read.
        bodyPr = new TextBodyProperties();
    }

    @Override
	protected void resetFields()
    {
        // Starts a fresh, empty paragraph list, which parseContent and addParagraph only ever
        // append to.
        paragraphs = new List<TextParagraph>();
    }

    @Override
	protected void initDelegates()
    {
        lstStyleAdder = new NotesStyleElementData.NotesStyleFactory()
        {
            @Override
			public NotesStyleElementData create()
            {
                return addLstStyle();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddLstStyleInternal()";
            }
        };
        // Unlike the adders, this object and paragraphAppender override only getDelegateId and
        // call no method of this class.
        lstStyleSetter = new NotesStyleElementData.NotesStyleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.SetLstStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };
        paragraphAdder = new TextParagraph.ParagraphFactory()
        {
            @Override
			public TextParagraph create()
            {
                return addParagraph();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddPInternal()";
            }
        };
        paragraphAppender = new TextParagraph.ParagraphSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData)";
            }
        };
    }

    public final NotesStyleElementData.NotesStyleFactory getLstStyleAdder()
    {
        return lstStyleAdder;
    }

    public final TextParagraph.ParagraphFactory getParagraphAdder()
    {
        return paragraphAdder;
    }

    private void readAttributes(XmlReader reader)
    {

    }

    @Override
	protected void parseContent(XmlReader reader)
    {
        // Captured before the attributes are read, so the loop can stop at this element's own end
        // tag. readAttributes reads nothing here.
        String element = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipElement = false;

        // After a skip the reader already stands on the next node, so it is only read again at the end of input
        while ((skipElement && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), element)))
        {
            skipElement = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            // bodyPr and lstStyle replace any earlier value, so the last occurrence wins, while
            // each p is appended and none is lost. Example: the sequence bodyPr, p, p, lstStyle, p
            // leaves one bodyPr, that lstStyle and three paragraphs.
            switch (childElementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    bodyPr = new TextBodyProperties(reader);
                    break;

                case 1:
                    lstStyle = new NotesStyleElementData(reader);
                    break;

                case 2:
                    TextParagraph paragraph = new TextParagraph(reader);
                    paragraphs.addItem(paragraph);
                    break;

                // Unknown children are skipped with their whole subtree and not kept, so they are
                // absent when the element is written.
                default:
                    reader.skip();
                    skipElement = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsAlias, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsAlias, elementName, null);

        // Output order is fixed as bodyPr, lstStyle, then paragraphs, whatever order they were
        // read in.
        bodyPr.writeContent("a", writer, "bodyPr");
        if (lstStyle != null)
        {
            lstStyle.writeContent("a", writer, "lstStyle");
        }
        List.Enumerator<TextParagraph> enumerator = paragraphs.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("a", writer, "p");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so it is released even if writing a paragraph
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    private TextBodyProperties bodyPr;
    private List<TextParagraph> paragraphs;
    private NotesStyleElementData lstStyle;
    private NotesStyleElementData.NotesStyleFactory lstStyleAdder;
    private NotesStyleElementData.NotesStyleSetter lstStyleSetter;
    private TextParagraph.ParagraphFactory paragraphAdder;
    private TextParagraph.ParagraphSetter paragraphAppender;

    private static final NameIndex childElementNames = new NameIndex
    (
        "bodyPr",
        "lstStyle",
        "p"
    );

    private NotesStyleElementData addLstStyle()
    {
        // A second list style is refused with an exception, and that includes a list style read by
        // parseContent.
        if (lstStyle != null)
        {
            throw new Exception("Only one <lstStyle> element can be added.");
        }
        lstStyle = new NotesStyleElementData();
        return lstStyle;
    }

    private TextParagraph addParagraph()
    {
        // There is no limit on paragraphs: each call appends a new empty one at the end and
        // returns it for the caller to fill.
        TextParagraph newParagraph = new TextParagraph();
        paragraphs.addItem(newParagraph);
        return newParagraph;
    }

    public abstract static class TextBodyFactory extends Delegate
    {
        public abstract TextBodyData create();
    }

    /**
     * Delegate type for code that receives a TextBodyData to act on.
     */
    public abstract static class TextBodyVisitor extends Delegate
    {
        public abstract void apply(TextBodyData value);
    }
}
