/*
 * Models a choice block with an optional name, an ordered list of if branches and at most one else
 * branch, read from XML and written back. One NameIndex serves both attributes and children. name
 * is matched as an attribute, if children become WhenElementData entries, and an else child
 * becomes a LayoutChildren. Writing emits the name only when non-empty, then every if branch in
 * stored order, then the else branch if present, with all child elements under the dgm prefix.
 * resetFields supplies the empty name and list that parsing and writing rely on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// CT_ChooseElementData
public class ChooseElementData extends ElementBase
{
    /**
     * Indexes 0 and 1 are used only for child element names, and index 2 only for the attribute.
     * So a child called name, or an attribute called if, is not picked up.
     */
    private static final NameIndex attrNames =
        new NameIndex(
            "if",
            "else",
            "name"
        );

    private LayoutChildren.ChildSetter elseSetter;

    /**
     * An empty string means absent, and writeContent omits the attribute in that case. A name read
     * as an empty value is therefore not written either.
     */
    private String name;

    /**
     * Stays null when no else child was read, and then no else element is written.
     */
    private LayoutChildren elseElement;

    private List<WhenElementData> ifs;

    private WhenElementData.WhenFactory ifFactory;

    private WhenElementData.WhenAppender ifAppender;

    private LayoutChildren.ChildFactory elseFactory;

    public ChooseElementData()
    {
        init();
    }

    public ChooseElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        boolean wasNameParsed;

        while (reader.moveToNextAttribute())
        {
            wasNameParsed = false;

            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Only index 2 is handled. if and else appearing as attributes match no case here, and
            // they fall to the resolveName retry, which also handles only index 2.
            switch (attrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    this.name = reader.getAttributeValue();
                    wasNameParsed = true;
                    break;
            }

            if (!wasNameParsed)
            {
                switch (attrNames.indexOf(resolveName(reader)))
                {
                    case 2:
                        this.name = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element, so the emptiness check and child loop see the
        // element rather than its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // writeContent compares against these defaults. The list must also exist before
        // parseContent calls addItem.
        this.name = "";
        this.ifs = new List<WhenElementData>();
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
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    WhenElementData item1 = new WhenElementData(reader);
                    this.ifs.addItem(item1);
                    break;
                case 1:
                    // A second else child replaces the first, so only the last one read is kept
                    // and written.
                    this.elseElement = new LayoutChildren(reader);
                    break;
                default:
                    // A child named name also lands here, because index 2 has no child case.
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
        if (!"".equals(this.name))
        {
            writer.writeUriAttribute("name", this.name);
        }
        List.Enumerator<WhenElementData> enumerator =  this.ifs.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                WhenElementData item1 = enumerator.next();
                item1.writeContent("dgm", writer, "if");
            }
        }
        finally
        {
            if (TypeHelper.instanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        // Written after all if branches. Output order is therefore every if first, then else,
        // whatever order they had in the input.
        if (this.elseElement != null)
        {
            this.elseElement.writeContent("dgm", writer, "else");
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
        // The four delegates only supply identifier strings. None of them defines any action of
        // its own in this class.
        ifFactory = new WhenElementData.WhenFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddIfInternal()";
            }
        };

        ifAppender = new WhenElementData.WhenAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AppendIfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData)";
            }
        };

        elseFactory = new LayoutChildren.ChildFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddElseInternal()";
            }
        };

        elseSetter = new LayoutChildren.ChildSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.SetElseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData)";
            }
        };
    }

    public final String getName()
    {
        return this.name;
    }

    public final WhenElementData[] getIfs()
    {
        // Returns the if branches in the order they were read.
        return this.ifs.toArray(new WhenElementData[0]);
    }

    public final LayoutChildren getElse()
    {
        return this.elseElement;
    }
}
