/*
 * Holds the single text content of an element. That content is either a txData child parsed into
 * TextData or a rich child parsed into TextBodyData, wrapped in an AnimationChildNode that keeps
 * the child's name. Content enters in two ways: parseContent builds it from the XML children, or
 * the contentFactory delegate creates an empty one by name through addContent. Writing emits the
 * outer element and, when content is set, the child under the cx prefix with its stored name. The
 * stored name decides which type the value is cast to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// CT_TextElementData
public class TextElementData extends ElementBase
{
    /**
     * Index 0 pairs with TextData and index 1 with TextBodyData in addContent, parseContent and
     * writeContent. Those three switches rely on this order.
     */
    private static final NameIndex contentTypes =
        new NameIndex(
            "txData",
            "rich"
        );

    /**
     * Null until a txData or rich child is read or addContent runs. While it is null, writing
     * produces an empty outer element.
     */
    private AnimationChildNode content;
    private AnimationChildNode.NamedValueFactory contentFactory;

    public TextElementData()
    {
        init();
    }

    public TextElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private AnimationChildNode addContent(String name)
    {
        // Allows one creation through this path. A second call throws instead of replacing the
        // content.
        if (this.content != null)
        {
            throw new Exception("Content already is initialized.");
        }

        AnimationChildNode item;
        switch (contentTypes.indexOf(name))
        {
            case 0:
                // Builds empty values with the no-argument constructors, whereas parseContent
                // parses them from the reader.
                item = new AnimationChildNode("txData", new TextData());
                break;
            case 1:
                item = new AnimationChildNode("rich", new TextBodyData());
                break;
            default:
                // For example, addContent("body") finds no index and throws with the message
                // "Wrong element: body", leaving content unchanged.
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        this.content = item;
        return this.content;
    }

    private void readAttributes(XmlReader reader)
    {

    }

    @Override
    protected void resetFields()
    {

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
            AnimationChildNode item;
            switch (contentTypes.indexOf(reader.getLocalName()))
            {
                case 0:
                    item = new AnimationChildNode("txData", new TextData(reader));
                    break;
                case 1:
                    item = new AnimationChildNode("rich", new TextBodyData(reader));
                    break;
                default:
                    reader.skipNode();
                    skipped = true;
                    // continue bypasses the assignment below, so an unknown child leaves content
                    // untouched.
                    continue;
            }
            // There is no already-set check here, so if both a txData and a rich child appear, the
            // one read last is kept.
            this.content = item;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.content != null)
        {
            // The stored name, which is txData or rich when set by this class, selects which type
            // the value is cast to.
            switch (contentTypes.indexOf(this.content.getName()))
            {
                case 0:
                    ((TextData)this.content.getValue()).writeContent("cx", writer, this.content.getName());
                    break;
                case 1:
                    ((TextBodyData)this.content.getValue()).writeContent("cx", writer, this.content.getName());
                    break;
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
        contentFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return TextElementData.this.addContent(name);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData.AddContentInternal(System.String)";
            }
        };

    }

    /**
     * Exposes the delegate whose create calls addContent on this instance.
     */
    public final AnimationChildNode.NamedValueFactory getContentFactory()
    {
        return this.contentFactory;
    }

    public final AnimationChildNode getContent()
    {
        return this.content;
    }

    public static abstract class TextElementDataAppender extends Delegate
    {
        public abstract void append(TextElementData item);
    }

    public static abstract class TextElementDataFactory extends Delegate
    {
        public abstract TextElementData create();
    }
}
