/*
 * Stores and retrieves diagram data inside a drawing extension list, where each extension is an
 * a:ext element keyed by its uri attribute. findExt scans the collection's items for a matching
 * uri. getOrCreateExt adds a new item through the collection's factory when no item matches.
 * saveDiagramData serializes non-visual properties as a dgm14:cNvPr child into a UTF-8 stream and
 * loads that XML into the extension, and loadDiagramData parses the first element under that
 * extension back into a CNvPr. addDataModelExt appends a dsp:dataModelExt element that carries a
 * relationship id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DiagramExt
{
    /**
     * Serves both as an element namespace and as the uri key of the data-model extension, so
     * getDiagramExt and addDataModelExt address the same item.
     */
    private static final String DiagramNamespace = "http://schemas.microsoft.com/office/drawing/2008/diagram";

    private static final String MSo2010XDiagramNamespace = "http://schemas.microsoft.com/office/drawing/2010/diagram";

    /**
     * The uri key of the extension that holds the cNvPr copy, which saveDiagramData writes and
     * loadDiagramData reads.
     */
    private static final String DiagramUri = "{E40237B7-FDA0-4F09-8148-C483321AD2D9}";

    public static ExtElement getDiagramExt(ExtensionCollection extList)
    {
        return findExt(extList, DiagramNamespace);
    }

    public static void saveDiagramData(ExtensionCollection extList, CNvPr cNvPr)
    {
        // The extension is looked up or created before any XML is written, so the final load
        // always has a target item.
        ExtElement ext = getOrCreateExt(extList, DiagramUri);
        try
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                XmlTextWriter writer = new XmlTextWriter(stream, Encoding.getUtf8());
                try
                {
                    writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
                    writer.writeAttributeString("uri", DiagramUri);

                    writeCNvPr(writer, cNvPr);
                    writer.writeEndElement();

                    // Flushing moves the buffered output into the stream, and rewinding to 0 lets
                    // load read from the start. Without either step, load would see incomplete
                    // bytes or no bytes at all.
                    writer.flush();
                    stream.setPosition(0);
                    ext.getXmlDocument().load(stream);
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
            // Runtime failures from writing or loading go to the shared handler instead of
            // propagating from here.
            ExceptionHandler.handle(e);
        }
    }

    public static void addDataModelExt(ExtensionCollection extList, String dmRel)
    {
        // The uri key here is the diagram namespace itself, which is the same key getDiagramExt
        // searches for.
        ExtElement ext = getOrCreateExt(extList, DiagramNamespace);

        XmlElement xmlelem = ext.getXmlDocument().createElement("dsp", "dataModelExt", DiagramNamespace);
        xmlelem.setAttribute("relId", dmRel);
        xmlelem.setAttribute("minVer", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        // The element is appended to the ext's root, so each call adds another dataModelExt child
        // rather than replacing the existing one.
        ext.getXmlDocument().getDocumentElement().appendChild(xmlelem);
    }

    private static void writeCNvPr(XmlWriter writer, CNvPr cNvPr)
    {
        writer.writeStartElement("dgm14", "cNvPr", MSo2010XDiagramNamespace);

        writer.writeAttributeString("id", NameValidator.toString(cNvPr.getId()));
        writer.writeAttributeString("name", cNvPr.getName());
        // descr is omitted only when it equals the empty string. title is omitted only when null,
        // so an empty title is still written.
        if (!"".equals(cNvPr.getDescr()))
            writer.writeAttributeString("descr", cNvPr.getDescr());
        if (cNvPr.getTitle() != null)
            writer.writeAttributeString("title", cNvPr.getTitle());
        // hidden is written only when true, so the value emitted is always "1".
        if (cNvPr.isHidden())
            writer.writeAttributeString("hidden", cNvPr.isHidden() ? "1" : "0");

        if (cNvPr.getHlinkClick() != null)
        {
            writeHyperlink(writer, "hlinkClick", cNvPr.getHlinkClick());
        }

        if (cNvPr.getHlinkHover() != null)
        {
            writeHyperlink(writer, "hlinkHover", cNvPr.getHlinkHover());
        }

        writer.writeEndElement();
    }

    private static void writeHyperlink(XmlWriter writer, String tagName, Hyperlink2 hlink)
    {
        // The null namespace relies on the a prefix being bound by an enclosing element, such as
        // the a:ext written in saveDiagramData. The r prefix is declared here so that r:id and
        // r:embed can use it.
        writer.writeStartElement("a", tagName, null);
        writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (hlink.getRelationshipId() != null)
            writer.writeAttributeString("r", "id", null, hlink.getRelationshipId());

        if (!"".equals(hlink.getInvalidUrl()))
            writer.writeAttributeString("invalidUrl", hlink.getInvalidUrl());
        if (!"".equals(hlink.getAction()))
            writer.writeAttributeString("action", hlink.getAction());
        if (!"".equals(hlink.getTgtFrame()))
            writer.writeAttributeString("tgtFrame", hlink.getTgtFrame());
        if (!"".equals(hlink.getTooltip()))
            writer.writeAttributeString("tooltip", hlink.getTooltip());

        // history is written only when false, so its value is always "0". highlightClick and
        // endSnd are written only when true, so their values are always "1".
        if (!hlink.isHistory())
            writer.writeAttributeString("history", hlink.isHistory() ? "1" : "0");
        if (hlink.isHighlightClick())
            writer.writeAttributeString("highlightClick", hlink.isHighlightClick() ? "1" : "0");
        if (hlink.isEndSnd())
            writer.writeAttributeString("endSnd", hlink.isEndSnd() ? "1" : "0");

        if (hlink.getSnd() != null)
        {
            writer.writeStartElement("a", "snd", null);

            // r:embed is written for every sound, with no check on the id. name and builtIn are
            // conditional.
            writer.writeAttributeString("r", "embed", null, hlink.getSnd().getEmbedId());
            if (!"".equals(hlink.getSnd().getName()))
                writer.writeAttributeString("name", hlink.getSnd().getName());
            // As with the flags above, builtIn appears only when true, so it is always written as
            // "1".
            if (hlink.getSnd().isBuiltIn())
                writer.writeAttributeString("builtIn", !hlink.getSnd().isBuiltIn() ? "0" : "1");

            writer.writeEndElement();
        }

        writer.writeEndElement();
    }

    private static ExtElement findExt(ExtensionCollection extList, String uri)
    {
        // A null collection is treated as having no extensions.
        if (extList == null)
            return null;
        for (ExtensionItem item : extList.getExtensions())
        {
            // Items whose root element has no uri attribute are passed over, and the first match
            // in collection order is returned.
            XmlAttribute uriAttr = item.getXmlDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr != null && StringExtensions.equals(uriAttr.getValue(), uri))
            {
                return (ExtElement) item;
            }
        }
        return null;
    }

    public static CNvPr loadDiagramData(ExtensionCollection extensions)
    {
        ExtensionItem ext = findExt(extensions, DiagramUri);
        if (ext != null)
        {
            try
            {
                // The stored XML is re-read from its outer markup, so the reader starts at the
                // a:ext root.
                StringReader sr = new StringReader(ext.getXmlDocument().getDocumentElement().getOuterXml());
                try
                {
                    DelegatingXmlWriter reader = new DelegatingXmlWriter(sr);
                    try
                    {
                        // The first read lands on the a:ext root. The loop then advances to the
                        // next node of type 1, which is Element in the standard node-type
                        // numbering and is where saveDiagramData places dgm14:cNvPr.
                        reader.read();
                        while (!reader.isEof())
                        {
                            reader.read();
                            if (reader.getNodeType() == 1)
                            {
                                return new CNvPr(reader);
                            }
                        }
                    }
                    finally
                    {
                        reader.dispose();
                    }
                }
                finally
                {
                    sr.dispose();
                }
            }
            catch (RuntimeException e)
            {
                ExceptionHandler.handle(e);
            }
        }
        // Returns null when no extension has the diagram uri, when that extension has no child
        // element, or when the handler returns after a failure.
        return null;
    }

    public static ExtElement getOrCreateExt(ExtensionCollection extensions, String uri)
    {
        ExtElement ext = findExt(extensions, uri);
        if (ext == null)
        {
            // The new item comes from the collection's own factory. For ExtensionList2, that
            // factory also appends the item to the list.
            ext = (ExtElement) extensions.getExtensionFactory().create();
            // The uri attribute set here is the value findExt matches on later.
            ext.setContent(StringExtensions.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>", uri, "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return ext;
    }
}
