/*
 * Holds an ordered list of ScaleRatio stops that are read from ds child elements and written back
 * as a:ds children. parseContent builds one ScaleRatio from the shared reader for each ds child
 * and skips every other child. writeContent walks the list in order and writes each stop. The list
 * is created only in resetFields, so it must exist before any parsing, adding or writing happens.
 * addStop is also exposed through addStopDelegate, which appends a new stop and returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DashStopListData extends ElementBase {
    /**
     * Only one child name is known here, and its index 0 is the one case that parseContent
     * dispatches on.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex(new String[]{"ds"});
    private List<ScaleRatio> stops;
    private ScaleRatio.CreateScaleRatioDelegate addStopDelegate;
    private ScaleRatio.AppendScaleRatioDelegate appendStopDelegate;

    public DashStopListData() {
        this.init();
    }

    public DashStopListData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private void skipAttributes(XmlReader xmlReader) {
    }

    /**
     * Returns the same instance it stored, so changes made to it through the returned reference
     * show up in the list.
     */
    private ScaleRatio addStop() {
        ScaleRatio item = new ScaleRatio();
        this.stops.addItem(item);
        return item;
    }

    @Override
    protected void resetFields() {
        this.stops = new List();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The name is taken before the reader moves, so the loop can recognise this element's own
        // end tag by the same qualified name.
        String elementName = xmlReader.getName();
        this.skipAttributes(xmlReader);
        // An empty element has no children and no end tag, so reading on would step into the
        // parent's content.
        if (!xmlReader.isEmptyElement()) {
            outer:
            while (true) {
                boolean elementProcessed = false;

                // after skip() the reader already stands on the next node, so only the end of input is checked
                while ((elementProcessed && !xmlReader.isEof() || xmlReader.readNext())
                        && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.isEqual(xmlReader.getName(), elementName))) {
                    // Text, whitespace and other non-element nodes jump back to the outer loop,
                    // which clears the flag and reads the next node.
                    if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                        continue outer;
                    }

                    switch (CHILD_NAMES.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // The ScaleRatio constructor reads the ds element from the same
                            // reader, and the outer loop then advances from where that left off.
                            ScaleRatio item = new ScaleRatio(xmlReader);
                            this.stops.addItem(item);
                            continue outer;
                        default:
                            // Any other child is dropped along with its whole subtree and is not
                            // kept, so it does not come back on write.
                            xmlReader.skip();
                            elementProcessed = true;
                    }
                }

                // Reached at end of input or at this element's end tag.
                return;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, (String)null);
        List.Enumerator<ScaleRatio> enumerator = this.stops.iterator();

        try {
            while(enumerator.hasNext()) {
                ScaleRatio item = enumerator.next();
                // Each stop gets the fixed a prefix and ds name, whatever prefix the list element
                // itself was given; an empty list produces an empty element.
                item.writeContent("a", writer, "ds");
            }
        } finally {
            // The enumerator is disposed in finally, so this happens even when writing a stop
            // throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Wraps addStop so that each call appends a new stop and returns it; getDelegateId only
        // supplies a fixed identifier string.
        this.addStopDelegate = new ScaleRatio.CreateScaleRatioDelegate() {
            @Override
            public ScaleRatio create() {
                return DashStopListData.this.addStop();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AddDsInternal()";
            }
        };
        this.appendStopDelegate = new ScaleRatio.AppendScaleRatioDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AppendDsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopElementData)";
            }
        };
    }

    public final ScaleRatio.CreateScaleRatioDelegate getAddStopDelegate() {
        return this.addStopDelegate;
    }

    public final ScaleRatio[] getStops() {
        return this.stops.toArray(new ScaleRatio[0]);
    }
}
