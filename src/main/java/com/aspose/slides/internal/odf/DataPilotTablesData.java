/*
 * Models a container element holding a list of data pilot tables. parseContent builds a
 * DataPilotTableData from the reader for each child whose local name is data-pilot-table and skips
 * any other child. writeContent emits the start tag, then each table in list order under the table
 * prefix, then the end tag. No attributes are read or written for this element, and resetFields
 * starts the list empty.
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

public class DataPilotTablesData extends ElementBase {
    /**
     * Single entry, so index 0 is the only child name accepted; everything else reaches the skip
     * branch.
     */
    private static final NameIndex nameIndex = new NameIndex(
            "data-pilot-table");
    private List<DataPilotTableData> dataPilotTables;
    private DataPilotTableData.AppendDataPilotTableDelegate appendTableDelegate;
    private DataPilotTableData.AddDataPilotTableDelegate addTableDelegate;

    public DataPilotTablesData() {
        init();
    }

    public DataPilotTablesData(XmlReader cd1) {
        parseElement(cd1);
    }

    private void readAttributes(XmlReader cd1) {
    }

    @Override
    protected void resetFields() {
        dataPilotTables = new List<DataPilotTableData>();
    }

    @Override
    protected void parseContent(XmlReader cd1) {
        // Kept so the loop stops at this element's own end tag and not at the end tag of a child
        // table.
        String name = cd1.getLocalName();
        readAttributes(cd1);
        // A self-closing container yields an empty list and no further reads.
        if (cd1.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Example: for two data-pilot-table children followed by the container's end tag, two
        // tables are appended in order and the loop ends at the closing tag; a comment or text
        // node between them is passed over.
        while ((skipped && !cd1.isEof() || cd1.read())
                && (cd1.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(cd1.getLocalName(), name))) {
            skipped = false;
            switch (cd1.getNodeType()) {
                case 1:
                    switch (nameIndex.indexOf(cd1.getLocalName())) {
                        case 0:
                            // Each table is built straight from the reader positioned on its start
                            // tag and appended after the tables already read.
                            DataPilotTableData data = new DataPilotTableData(cd1);
                            dataPilotTables.addItem(data);
                            break;
                        default:
                            cd1.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        // Start tag, children, end tag in that order; an empty list still produces the open and
        // close pair.
        writer.writeStartElement(ns, name, null);
        // The enumerator is disposed in finally when it implements IDisposable, even if a table
        // write throws.
        List.Enumerator<DataPilotTableData> enumerator = dataPilotTables.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("table", writer, "data-pilot-table");
            }
        } finally {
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
        addTableDelegate = new DataPilotTableData.AddDataPilotTableDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AddDataPilotTableInternal()";
            }

        };
        appendTableDelegate = new DataPilotTableData.AppendDataPilotTableDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AppendDataPilotTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData)";
            }
        };
    }

    public static abstract class AddDataPilotTablesDelegate extends Delegate {

    }

    public static abstract class AppendDataPilotTablesDelegate extends Delegate {

    }
}
