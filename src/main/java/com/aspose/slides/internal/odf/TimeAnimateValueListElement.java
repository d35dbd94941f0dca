/*
 * Models a list element holding any number of tav children, each a TimeAnimateValueElement, kept
 * in document order. Parsing appends one entry per tav child and skips anything else. Code that
 * builds the list uses the add delegate, which calls addTav to append a fresh empty entry.
 * writeContent writes every entry back as a tav child, in list order.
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

public class TimeAnimateValueListElement
    extends ElementBase
{
    private static final NameIndex names = new NameIndex("tav");

    /**
     * Owned list of entries. resetFields replaces it with a new empty list, and both parsing and
     * addTav append to it.
     */
    private List<TimeAnimateValueElement> values;
    private TimeAnimateValueElement.SetValDelegate appendDelegate;
    private TimeAnimateValueElement.AddValDelegate addDelegate;

    public TimeAnimateValueListElement()
    {
        this.init();
    }

    public TimeAnimateValueListElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    private void skipAttributes(XmlReader reader)
    {
    }

    /**
     * Appends a default-initialised entry and returns it so the caller can fill it in place.
     * Unlike the single val of an entry, there is no limit on how many tav entries may be added.
     */
    private TimeAnimateValueElement addTav()
    {
        TimeAnimateValueElement tav = new TimeAnimateValueElement();
        values.addItem(tav);
        return tav;
    }

    @Override
    protected void resetFields()
    {
        values = new List<TimeAnimateValueElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startTag = reader.getLocalName();

        // The list element has no attributes of its own; this keeps the same call order as the
        // other elements.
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
                        switch (names.indexOf(reader.getLocalName()))
                        {
                            // Every tav child is kept, duplicates included. Three tav children
                            // yield three entries in the same order.
                            case 0:
                                nextFound = false;
                                TimeAnimateValueElement tav = new TimeAnimateValueElement(reader);
                                values.addItem(tav);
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

        // The enumerator is disposed in the finally block, so it is released even if writing an
        // entry throws.
        List.Enumerator<TimeAnimateValueElement> enumerator = values.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // "tav" is passed as the element name and "p" as the prefix for each entry.
                enumerator.next().writeContent("p", writer, "tav");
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
        // Wraps addTav so outside code can append entries; the id string names the operation.
        this.addDelegate = new TimeAnimateValueElement.AddValDelegate()
        {
            @Override
            public TimeAnimateValueElement invoke()
            {
                return addTav();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AddTavInternal()";
            }
        };

        // Supplies only an id; it has no method that appends an existing entry.
        this.appendDelegate = new TimeAnimateValueElement.SetValDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AppendTavInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData)";
            }
        };
    }

    public final TimeAnimateValueElement.AddValDelegate getAddTavDelegate()
    {
        return addDelegate;
    }
    /**
     * Returns the entries as an array in list order; an empty list gives an empty array.
     */
    public final TimeAnimateValueElement[] getTavs()
    {
        return values.toArray(new TimeAnimateValueElement[0]);
    }

    public static abstract class AddDelegate
        extends Delegate
    {
        public abstract TimeAnimateValueListElement invoke();
    }

    public static abstract class AppendDelegate
        extends Delegate
    {
    }

}
