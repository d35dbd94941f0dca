/*
 * Reads and writes a standalone office document root that holds an optional office:version
 * attribute and at most one meta child. Parsing takes the version from the attributes, then walks
 * the child elements, hands a meta child to OfficeMeta and skips anything else. Writing emits the
 * office start element, namespace declarations, the version if set and the meta child if present.
 * The meta adder goes through addMeta, which allows a single meta child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Specifies top level meta element
 * 
 */
public class OdfDocumentMeta extends ElementBase {
    /**
     * Index 0 is the child element name, matched by local name in parseContent; index 1 is the
     * prefixed attribute name matched in parseAttributes.
     */
    private static final NameIndex metaAttributes = new NameIndex("meta", "office:version");
    private String version;
    private OfficeMeta.AddDelegate metaAdder;
    private OfficeMeta meta;
    private OfficeMeta.AppendDelegate metaSetter;

    /**
     * Default schema constructor
     */
    public OdfDocumentMeta() {
        super();
        init();
    }

    public OdfDocumentMeta(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * The local name is tried first and the name from resolveName second, and only a hit on index
     * 1 stores the version; an attribute named exactly xmlns is skipped.
     */
    private void parseAttributes(XmlReader reader) {
        boolean parsed;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            parsed = false;
            if (metaAttributes.indexOf(reader.getAttributeLocalName()) == 1) {
                this.version = reader.getAttributeValue();
                parsed = true;
            }
            if (parsed) {
                continue;
            }
            if (metaAttributes.indexOf(this.resolveName(reader)) == 1) {
                this.version = reader.getAttributeValue();
            }
        }
        reader.moveToElement();
    }

    /**
     * Throws if meta is already set, so the adder can create only one meta child.
     */
    private OfficeMeta addMeta() {
        if (this.meta != null) {
            throw new Exception("Only one <meta> element can be added.");
        }
        return this.meta = new OfficeMeta();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attributes are walked, because that moves the reader; the loop ends
        // at the end tag with this name.
        String endName = reader.getName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasNext = false;
        // After reader.skip() the reader already sits on the next node, so wasNext bypasses read()
        // and only checks for end of input.
        while ((wasNext && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), endName))) {
            wasNext = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Uses the reader's local name, so a meta child with any prefix matches; a repeated
            // meta replaces the earlier one because the field is assigned directly.
            if (metaAttributes.indexOf(reader.getLocalName()) == 0) {
                this.meta = new OfficeMeta(reader);
            } else {
                reader.skip();
                wasNext = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // Only the meta, dc, xlink and text namespaces are checked for a prefix already in scope;
        // ooo and officeooo are always declared.
        writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }
        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
            writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }
        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
            writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }
        // Version and meta are both optional, so with neither set the element carries only its
        // namespace declarations.
        if (this.version != null) {
            writer.writeUriAttribute("office:version", this.version);
        }
        if (this.meta != null) {
            this.meta.writeContent("office", writer, "meta");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.metaAdder = new OfficeMeta.AddDelegate() {

            @Override
            public OfficeMeta create() {
                return OdfDocumentMeta.this.addMeta();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.AddMetaInternal()";
            }
        };
        this.metaSetter = new OfficeMeta.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
            }
        };
    }

    public final OfficeMeta.AddDelegate getMetaAdder(){return metaAdder;}

    /**
     * Null until a meta child is parsed or created through the adder.
     */
    public final OfficeMeta getMeta(){return meta;}
}
