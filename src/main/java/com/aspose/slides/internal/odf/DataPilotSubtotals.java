/*
 * Parses and writes a container of data-pilot-subtotal elements. The reader constructor goes
 * through parseElement to parseContent, which turns each data-pilot-subtotal child into a
 * DataPilotSubtotal (that class reads its table:function attribute) and appends it to subtotals,
 * skipping any other child. writeContent emits the container and then each stored subtotal, in
 * order, with the table prefix. initDelegates builds two handlers whose only shown behaviour is
 * returning fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSubtotals extends ElementBase {
    /**
     * Keys are child element local names; only data-pilot-subtotal maps to 0.
     */
    private static final NameIndex attributeNames =
            new NameIndex("data-pilot-subtotal");

    private List<DataPilotSubtotal> subtotals;
    private DataPilotSubtotal.AppendDelegate appendSubtotalDelegate;
    private DataPilotSubtotal.AddDelegate addSubtotalDelegate;

    public DataPilotSubtotals() {
        init();
    }

    public DataPilotSubtotals(XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // Reset gives a new empty list, so a container with no subtotal children writes back as an
        // empty element.
        subtotals = new List<DataPilotSubtotal>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing container has no end tag to wait for, so returning here keeps the loop
        // from reading into sibling nodes.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read is needed
        boolean consumeNext = false;
        // Node type 1 is Element and 15 is EndElement; the loop finishes at the EndElement
        // matching the start name, or when read() finds nothing more.
        while ((consumeNext && !reader.isEof() || reader.read()) && !(reader.getNodeType()
                == 15 && StringExtensions.areEqual(reader.getLocalName(), startName))
                ) {
            consumeNext = false;
            switch (reader.getNodeType()) {
                case 1:
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // DataPilotSubtotal parses from the reader's current position; since
                            // consumeNext stays false, the loop then reads once before inspecting
                            // the next node.
                            DataPilotSubtotal subtotal = new DataPilotSubtotal(reader);
                            subtotals.addItem(subtotal);
                            break;
                        }
                        default:
                            reader.skip();
                            consumeNext = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<DataPilotSubtotal> subtotal$Enumerator = this.subtotals.iterator();
        try {
            while (subtotal$Enumerator.hasNext()) {
                DataPilotSubtotal subtotal = subtotal$Enumerator.next();
                subtotal.writeContent("table",writer,"data-pilot-subtotal");
            }
        } finally {
            // Disposes the enumerator even when a child write throws.
            if (TypeHelper.isInstance(subtotal$Enumerator, IDisposable.class)) {
                subtotal$Enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        addSubtotalDelegate = new DataPilotSubtotal.AddDelegate(){

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AddDataPilotSubtotalInternal()";
            }

        };
        appendSubtotalDelegate = new DataPilotSubtotal.AppendDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AppendDataPilotSubtotalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalElementData)";
            }

        };
    }

    public static abstract class AppendSubtotalDelegate extends Delegate {
    }
    public static abstract class AddSubtotalDelegate extends Delegate {
    }
}
