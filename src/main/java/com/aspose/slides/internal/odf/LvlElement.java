/*
 * Holds an ordered list of pt string-value children and moves them between XML and memory. When
 * reading, parseContent turns each pt child into a StrValElementData and skips any other element.
 * In-memory construction appends through addPt, which the factory returned by getPtAdder reaches.
 * writeContent emits the children in list order under the caller-supplied element name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element holding a list of {@code pt} string value elements.
 * 
 */
public class LvlElement extends ElementBase {
    /**
     * Every pt child in document order. Only resetFields replaces it, and both parseContent and
     * addPt append to it.
     */
    private List<StrValElementData> points;
    /**
     * Gets Array of {@link StrValElementData} elements.
     * 
     *
     */

    public final StrValElementData[] getPointArray() {

        return points.toArray(new StrValElementData[] {});

    }

    public LvlElement() {
        init();
    }

    public LvlElement(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create() is routed to addPt, so each call appends a new empty point to this element and
        // returns that same instance for the caller to fill.
        ptAdder = new StrValElementData.StrValFactory() {
            @Override
            public StrValElementData create() {
                return addPt();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AddPtInternal()";
                                                }
        };
        ptSetter = new StrValElementData.StrValSetter() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
                                                }
        };
    }

    /**
     * Child-name lookup for parseContent: index 0 is pt, and any other name falls to the default
     * branch.
     */
    private final static NameIndex ptKeys = new NameIndex("pt"); //$NON-NLS-1$

    private StrValElementData.StrValFactory ptAdder;
    /**
     * Gets the PtAdder field.
     * 
     *
     */

    public final StrValElementData.StrValFactory getPtAdder() {
        return ptAdder;
    }

    private StrValElementData.StrValSetter ptSetter;

    public static abstract class PtAdder extends Delegate {
        public abstract LvlElement create();
    }

    public static abstract class PtSetter extends Delegate {
    }

    @Override
    protected void resetFields() {
        // Installs a fresh empty list, dropping any points held before.
        points = new List<StrValElementData>();
    }

    private void readAttributes(XmlReader reader) {

    }

    /**
     * The point is appended before it is returned, so it keeps its place in the list even if the
     * caller never fills it.
     */
    private StrValElementData addPt() {
        StrValElementData d = new StrValElementData();
        points.addItem(d);
        return d;

    }

    @Override
    protected void parseContent(XmlReader reader) {
        String nm = reader.getLocalName();

        readAttributes(reader);

        // A self-closing tag yields no matching end tag, so the loop below would run past this
        // element's bounds.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the next node, so no read() follows it
        boolean skipped = false;
        // Stops at the end tag whose local name equals nm; for example, reading <c:lvl> stops at
        // </c:lvl>. After a skip() the reader is already on a new node, so read() is called again
        // only if that node is end of file.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                        || !StringUtil.equals(reader.getLocalName(), nm))) {
            skipped = false;

            // Text, whitespace, comments and stray end tags are passed over; only start elements
            // are dispatched.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (ptKeys.indexOf(reader.getLocalName())) {
            case 0:
                // The StrValElementData constructor parses the pt child from the reader positioned
                // on its start tag.
                points.addItem(new StrValElementData(reader));
                break;
            default:
                reader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String nm) {
        writer.writeStartElement(ns, nm, null);

        List.Enumerator<StrValElementData> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                // Each point is written under the fixed name pt with namespace argument c,
                // whatever ns was passed in.
                enumerator.next().writeContent("c", writer, "pt"); //$NON-NLS-1$    //$NON-NLS-2$
            }
        } finally {
            // Runs even when writing a point throws, but disposes the enumerator only if it
            // implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

}
