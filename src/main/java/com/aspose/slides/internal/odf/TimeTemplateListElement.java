/*
 * Models a template list element holding any number of tmpl children, each parsed as a
 * TimeNodeListElement and kept in document order. Parsing appends one entry per tmpl child and
 * skips every other child; the element itself has no attributes. writeContent writes each entry
 * back as a tmpl child, in list order. The delegates built in initDelegates carry only ids, so
 * entries are added by parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeTemplateListElement
    extends ElementBase
{
    /**
     * The one known child name, at index 0.
     */
    private static final NameIndex templateNames = new NameIndex("tmpl");

    /**
     * Owned list of template entries. resetFields replaces it with a new empty list, and
     * parseContent appends to it.
     */
    private List<TimeNodeListElement> templates;
    private TimeNodeListElement.AppendDelegate appendDelegate;
    private TimeNodeListElement.AddDelegate addDelegate;

    public TimeTemplateListElement()
    {
        this.init();
    }

    public TimeTemplateListElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    private void skipAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
        templates = new List<TimeNodeListElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startTag = reader.getLocalName();

        // The element has no attributes; this keeps the same order of steps as the other elements.
        skipAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // set after skip(), which already moves the reader to the next node
        boolean nextFound = false;

        // After skip() the reader already stands on the next node, so read() is bypassed. The loop
        // ends at the end tag matching startTag, or when read() finds no more input.
        while (((nextFound && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startTag)))
        {
            switch (reader.getNodeType())
            {
                case 1:
                    {
                        switch (templateNames.indexOf(reader.getLocalName()))
                        {
                            // Each tmpl child becomes its own entry, duplicates included. Two tmpl
                            // children give two entries in document order.
                            case 0:
                                nextFound = false;
                                TimeNodeListElement tmpl = new TimeNodeListElement(reader);
                                templates.addItem(tmpl);
                                break;
                            default:
                                // Unknown children are skipped with their whole subtree.
                                nextFound = true;
                                reader.skip();
                                break;
                        }

                        break;
                    }

                default:
                    nextFound = false;
                    break;
            }

        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // The enumerator is disposed in finally, so it is released even if writing an entry
        // throws.
        List.Enumerator<TimeNodeListElement> enumerator = templates.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each entry is written with prefix "p" and element name "tmpl", lvl included when
                // non-zero.
                enumerator.next().writeContent("p", writer, "tmpl");
            }
        }
        finally
        {
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        // Both delegates only supply ids and override no creation method.
        this.addDelegate = new TimeNodeListElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AddTmplInternal()";
            }
        };

        this.appendDelegate = new TimeNodeListElement.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AppendTmplInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateElementData)";
            }
        };
    }

    /**
     * Neither nested delegate type declares any members.
     */
    public static abstract class AddDelegate
        extends Delegate
    {
    }

    public static abstract class AppendDelegate
        extends Delegate
    {
    }

}
