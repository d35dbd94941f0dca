/*
 * Converts between a chart's data-labels range extension and DataLabelsRangeData objects.
 * readDataLabelsRange finds the extension whose uri attribute matches a fixed identifier through
 * findExtension and parses its inner XML into a DataLabelsRangeData. writeDataLabelsRange clears
 * any existing such extension and, when labels take their values from cells, serializes a fresh
 * c:ext element holding the range formula and a point cache built by writeRangeCache. It then
 * loads that XML into a new extension item's document. Both public methods catch runtime
 * exceptions and pass them to ExceptionHandler.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IDataLabelCollection;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class DataLabelsRangeHelper
{
    public static DataLabelsRangeData readDataLabelsRange(ExtensionCollection extensions)
    {
        // This uri string is the one writeDataLabelsRange puts on the ext element it builds, so
        // reading finds exactly what writing produced.
        ExtensionItem item = findExtension(extensions, "{02D57815-91ED-43cb-92C2-25804820EDAC}");
        if (item == null)
        {
            return null;
        }

        try
        {
            // getInnerXml drops the outer ext element, so parsing starts at its children, where
            // the datalabelsRange element is expected.
            StringReader stringReader = new StringReader(item.getDocument().getDocumentElement().getInnerXml());
            try
            {
                DelegatingXmlWriter reader = new DelegatingXmlWriter(stringReader);
                try
                {
                    reader.setWriteMode(true);
                    // skip to the first element node (node type 1)
                    while (!reader.isEOF() && reader.getNodeType() != 1)
                    {
                        reader.read();
                    }

                    // EOF here means the inner XML held no element at all, for example an empty
                    // ext, so there is nothing to parse.
                    if (reader.isEOF())
                    {
                        return null;
                    }

                    return new DataLabelsRangeData(reader);
                }
                finally
                {
                    reader.dispose();
                }
            }
            finally
            {
                stringReader.dispose();
            }
        }
        catch (RuntimeException e)
        {
            // If the handler returns instead of rethrowing, control falls through to return null,
            // and callers see a failure as a missing range.
            ExceptionHandler.handleException(e);
        }
        return null;
    }

    public static void writeDataLabelsRange(ExtensionCollection extensions, IDataLabelCollection labels, String range, List<String> labelsValues)
    {
        // The old extension is cleared before the flag check, so switching off cell-value labels
        // removes a previously written range instead of leaving it in place.
        removeExtension(extensions, "{02D57815-91ED-43cb-92C2-25804820EDAC}");

        if (!labels.getDefaultDataLabelFormat().getShowLabelValueFromCell())
            return;

        try
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(stream, Encoding.getUtf8());
                try
                {
                    // The item comes from the collection's own extension factory; its document is
                    // replaced below with the XML built in this method.
                    ExtensionItem item = (ExtensionElement) extensions.getExtensionFactory().create();

                    writer.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                    // Declaring xmlns:c15 on the ext element lets the nested c15 elements use that
                    // prefix.
                    writer.writeAttributeString("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeAttributeString("uri", "{02D57815-91ED-43cb-92C2-25804820EDAC}");
                    writer.writeStartElement("c15", "datalabelsRange", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeStartElement("c15", "f", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    writer.writeString(range);
                    writer.writeEndElement();
                    writeRangeCache(writer, labelsValues);
                    writer.writeEndElement();
                    writer.writeEndElement();

                    // Flushing pushes buffered output into the stream before it is rewound to
                    // position 0 and loaded; without it the document could be loaded from
                    // incomplete XML.
                    writer.flush();

                    stream.setPosition(0L);
                    item.setDocument(new XmlDocument());
                    item.getDocument().setXmlResolver(null);
                    item.getDocument().load(stream);
                }
                finally
                {
                    writer.dispose();
                }
            }
            finally
            {
                stream.dispose();
            }
        }
        catch (RuntimeException e)
        {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * The matching item is emptied by setting its content to an empty string rather than being
     * taken out of the collection.
     */
    private static void removeExtension(ExtensionCollection extensions, String uri)
    {
        ExtensionItem item = findExtension(extensions, uri);
        if (item != null)
        {
            item.setContent("");
        }
    }

    /**
     * ptCount counts every entry, but a pt element is written only for a non-empty entry and keeps
     * that entry's original index. For values A, empty, C the cache holds ptCount 3, then pt idx 0
     * with A and pt idx 2 with C.
     */
    private static void writeRangeCache(XmlTextWriter writer, List<String> labelValues)
    {
        writer.writeStartElement("c15", "dlblRangeCache", "http://schemas.microsoft.com/office/drawing/2012/chart");

        writer.writeStartElement("c", "ptCount", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        writer.writeAttributeString("val", null, XmlConvert.toString(labelValues.size()));
        writer.writeEndElement();

        for (int idx = 0; idx < labelValues.size(); idx++)
        {
            if (StringUtil.isNullOrEmpty(labelValues.get_Item(idx)))
            {
                continue;
            }

            writer.writeStartElement("c", "pt", "http://schemas.openxmlformats.org/drawingml/2006/chart");
            writer.writeAttributeString("idx", null, XmlConvert.toString(idx));
            writer.writeStartElement("c", "v", "http://schemas.openxmlformats.org/drawingml/2006/chart");
            writer.writeString(labelValues.get_Item(idx));
            writer.writeEndElement();
            writer.writeEndElement();
        }

        writer.writeEndElement();
    }

    /**
     * Returns the first item whose document element has a uri attribute equal to the given one. A
     * null collection, items with no document element and items lacking the attribute yield no
     * match. The cast assumes a matching item is an ExtensionElement.
     */
    private static ExtensionElement findExtension(ExtensionCollection extensions, String uri)
    {
        if (extensions == null)
        {
            return null;
        }

        for (ExtensionItem item : extensions.getExtensions())
        {
            if (item.getDocument().getDocumentElement() != null)
            {
                XmlAttribute found = item.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (found != null && StringUtil.equals(found.getValue(), uri))
                {
                    return (ExtensionElement) item;
                }
            }
        }

        return null;
    }

}
