/*
 * Reads and writes a list element whose pivotCache children are each parsed into and written from
 * a PivotCacheRef. The element carries no attributes of its own: parseAttributes does nothing and
 * writeContent writes none. Parsing walks child nodes until the matching end tag, appending
 * pivotCache children in document order and skipping any other child. Writing emits them back in
 * list order under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PivotCaches extends ElementBase
{ 
    public abstract static class PivotCachesAddDelegate extends Delegate
    {
    }

    public abstract static class PivotCachesAppendDelegate extends Delegate
    {
        public abstract void invoke(PivotCaches instance);
    }

    /**
     * Position 0 is the only name; parseContent matches child element local names against it.
     */
    private static final NameIndex attributeNames = new NameIndex(
                                 "pivotCache");

    public PivotCaches()
    {
        init();
    }

    public PivotCaches(XmlReader xr)
    {
        parseElement(xr);
    }

    /**
     * Parsed pivotCache children in document order; resetFields replaces it with an empty list.
     */
    private List<PivotCacheRef> pivotCaches;

    private PivotCacheRef.PivotCacheRefAddDelegate addDelegate;

    private PivotCacheRef.PivotCacheRefAppendDelegate appendDelegate;

    /**
     * Empty, so any attributes on the element are ignored. The reader never leaves the element
     * node here, so no moveToElement call is needed before the isEmptyElement check.
     */
    private void parseAttributes(XmlReader xr)
    {        
    }

    @Override
    protected void resetFields()
    {
        pivotCaches = new List<PivotCacheRef>();

    }

    @Override
    protected void initDelegates()
    {
        addDelegate = new PivotCacheRef.PivotCacheRefAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AddPivotCacheInternal()";
            }
        };
        appendDelegate = new PivotCacheRef.PivotCacheRefAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AppendPivotCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCacheElementData)";
            }
        };
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        // Captured as the marker for finding this element's end tag.
        String name = xr.getName();
        parseAttributes(xr);
        // An empty element adds no children.
        if (xr.isEmptyElement())
        {
            return;
        }

        // set after a skip, when the reader already stands on the next node
        boolean readNode = false;

        // The outer loop makes one pass and then returns.
        while (true)
        {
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
                                	// Each pivotCache child is appended, so duplicates are all
                                	// kept, in document order.
                                	PivotCacheRef pivotCache = new PivotCacheRef(xr);
                                	pivotCaches.addItem(pivotCache);
                                    break;
                                default:
                                    // readNode records that skip has already moved the reader to
                                    // the next node, so that node is examined before any further
                                    // read().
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
        // No attributes are written, only the children.
        xw.writeStartElement(prefix, localName, null);

        List.Enumerator<PivotCacheRef> enumerator = pivotCaches.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Child elements are always named pivotCache under the ssml prefix, whatever
                // prefix was passed for this element.
                enumerator.next().writeContent("ssml", xw, "pivotCache");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, when it implements IDisposable, even if a
            // child write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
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
