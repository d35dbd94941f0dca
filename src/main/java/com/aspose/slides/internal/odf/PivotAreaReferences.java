/*
 * Reads and writes a container element that holds a count attribute and repeated reference
 * children, each parsed into and written from a PivotAreaReference. Parsing captures the element
 * name, reads count, then walks child nodes until the matching end tag. Each reference child is
 * appended in order and any other child is skipped. Writing emits count only when it was set, then
 * every reference child in list order under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PivotAreaReferences extends ElementBase
{ 
    public abstract static class PivotAreaReferencesAddDelegate extends Delegate
    {
    }

    public abstract static class PivotAreaReferencesAppendDelegate extends Delegate
    {
    }

    /**
     * Position 0 is the child element name matched in parseContent and position 1 the attribute
     * name matched in parseAttributes; the case labels depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
                                 "reference",
                                 "count");

    public PivotAreaReferences()
    {
        init();
    }

    public PivotAreaReferences(XmlReader xr)
    {
        parseElement(xr);
    }

    /**
     * Unsigned 32-bit value in a long, with 4294967295 as the absent marker. It is stored as read
     * and never recomputed from references, so count="5" with two reference children is written
     * back as count="5".
     */
    private long count;

    private List<PivotAreaReference> references;

    private PivotAreaReference.PivotAreaReferenceAddDelegate addDelegate;

    private PivotAreaReference.PivotAreaReferenceAppendDelegate appendDelegate;

    /**
     * Takes only count, matching by local name first and then through resolveName. Other
     * attributes, namespace declarations among them, are ignored, and the reader is returned to
     * the element node at the end.
     */
    private void parseAttributes(XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            if ("xmlns".equals(xr.getPrefix()))
            {
                continue;
            }

            boolean isAttributeParsed = true;
            int localNameIndex = attributeNames.indexOf(xr.getLocalName());
            switch (localNameIndex)
            {
                case 1:
                    // The mask keeps the stored value within 0..4294967295.
                    count = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                    break;
                default:
                    isAttributeParsed = false;
                    break;
            }

            if (!isAttributeParsed)
            {
                localNameIndex = attributeNames.indexOf(resolveName(xr));
                switch (localNameIndex)
                {
                    case 1:
                        count = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }

        xr.moveToElement();
    }

    /**
     * Starts with count absent and an empty reference list.
     */
    @Override
    protected void resetFields()
    {
        // 4294967295 marks an unset unsigned value
        count = 4294967295L;
        references = new List<PivotAreaReference>();

    }

    @Override
    protected void initDelegates()
    {
        addDelegate = new PivotAreaReference.PivotAreaReferenceAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AddReferenceInternal()";
            }
        };
        appendDelegate = new PivotAreaReference.PivotAreaReferenceAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AppendReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData)";
            }
        };
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        // Read before parseAttributes so that it is the element's own name, used to recognise its
        // end tag.
        String name = xr.getName();
        parseAttributes(xr);
        // An empty element has no children to read.
        if (xr.isEmptyElement())
        {
            return;
        }

        // set after a skip, when the reader already stands on the next node
        boolean readNode = false;

        while (true)
        {
            // Stops at read() or at the type 15 node named like this element. The reader does not
            // advance when a skip has already moved it.
            while ((((readNode && !xr.isEof()) ||
                     xr.read()) &&
                     !(xr.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.areEqual(xr.getName(), name))))
            {
                readNode = false;
                switch (xr.getNodeType())
                {
                    case 1:
                        {
                            int localNameIndex = attributeNames.indexOf(xr.getLocalName());
                            switch (localNameIndex)
                            {
                                case 0:
                                	// Each reference child is appended in document order; readNode
                                	// stays false, so read() runs next.
                                	PivotAreaReference reference = new PivotAreaReference(xr);
                                	references.addItem(reference);
                                    break;
                                default:
                                    // skip has already advanced past the unknown subtree, so the
                                    // next pass must not call read() first.
                                    xr.skip();
                                    readNode = true;
                                    break;
                            }
                        }
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xw, String localName)
    {
        xw.writeStartElement(prefix, localName, null);

        // After resetFields the value is 4294967295 and the attribute is left out.
        if ((count & 0xffffffffL) != 4294967295L)
        {
            xw.writeUriAttribute("count", XmlConvert.formatUInt32(count));
        }

        List.Enumerator<PivotAreaReference> enumerator = references.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each item writes its own start tag, attributes, children and end tag as
                // ssml:reference.
                enumerator.next().writeContent("ssml", xw, "reference");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                // Runs in finally, so the enumerator is disposed, when it implements IDisposable,
                // even if a child write fails.
                enumerator.dispose();
            }
        }

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
