/*
 * An XML text writer that can rewrite namespace and relationship-type URIs as it writes. A static
 * sorted map pairs each key URI with a replacement URI, and all replacements share one common
 * prefix. When an instance's transitional flag is set, lookupPrefix, writeStartElement,
 * writeUriAttribute and writeQualifiedAttribute substitute the mapped value for an exact key match
 * and pass anything else through unchanged. The flag is set by the three-argument constructor and,
 * being public, can also be assigned directly. tryGetMappedUri and mappedUris expose the same
 * table to other code without needing an instance.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class OoxmlRelationshipWriter extends XmlTextWriter {
    /**
     * Filled once by the static block below, and Java runs static initializers in textual order,
     * so this field must stay declared above that block or the block would see a null map. Being
     * static, the table is shared by every writer and by the static accessors, and nothing in this
     * class removes entries. Its sorted key order is the order mappedUris walks.
     */
    private static SortedDictionary<String,String> relationshipMap = new SortedDictionary<String,String>();
    /**
     * Only transitional is tested by the overrides in this class; both flags start false, which is
     * what the two constructors without a compliance argument leave them as.
     */
    public boolean transitional, strict;

    /**
     * Both flags stay false, so this writer passes every URI through unchanged unless transitional
     * is later set.
     */
    public OoxmlRelationshipWriter(ByteSource output, Encoding encoding) {
        super(output, encoding);
    }

    /**
     * Compliance 2 sets transitional and compliance 1 sets strict; any other value, such as 0,
     * leaves both false. Because the two tests are exclusive, at most one flag is true after this
     * constructor.
     */
    public OoxmlRelationshipWriter(ByteSource output, Encoding encoding, int compliance) {
        super(output, encoding);
        this.transitional = compliance == 2;
        this.strict = compliance == 1;
    }

    /**
     * Writes through an existing text writer; as with the first constructor, both flags stay
     * false.
     */
    public OoxmlRelationshipWriter(TextWriter textWriter) {
        super(textWriter);
    }

    static {
        // Chart entries: each value keeps the key's final path segment, so chartColorStyle maps to
        // a value ending in relationships/chartColorStyle. Matching is exact, so chart,
        // chartUserShapes and chartEx are separate keys and none of them matches another.
        relationshipMap.addItem("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "http://purl.oclc.org/ooxml/officeDocument/relationships/chart");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2011/relationships/chartStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2014/relationships/chartEx", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx");
        // Diagram entries; the drawingml diagram key is an element namespace rather than a
        // relationship type, and it maps to a drawingml path instead of a relationships path.
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout");
        relationshipMap.addItem("http://schemas.openxmlformats.org/drawingml/2006/diagram", "http://purl.oclc.org/ooxml/drawingml/diagram");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle");
        // Table styles and themes; themeOverride and theme are distinct keys, so a lookup of one
        // never yields the other's value despite their shared start.
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride", "http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", "http://purl.oclc.org/ooxml/officeDocument/relationships/theme");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2007/relationships/diagramDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText", "http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing");
        // Presentation parts from comment authors through view properties; slide, slideLayout and
        // slideMaster are three separate exact keys, each with its own value.
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors", "http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/presProps");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", "http://purl.oclc.org/ooxml/officeDocument/relationships/slide");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags", "http://purl.oclc.org/ooxml/officeDocument/relationships/tags");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps");
        // These keys come from a different host than most of the table, yet they map into the same
        // relationships path as the rest, so keys from both hosts end up under one value prefix.
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/downRev", "http://purl.oclc.org/ooxml/officeDocument/relationships/downRev");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc", "http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/pictureXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/shapeXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary", "http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control", "http://purl.oclc.org/ooxml/officeDocument/relationships/control");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio", "http://purl.oclc.org/ooxml/officeDocument/relationships/audio");
        // Package-level entries: core-properties and thumbnail keep their metadata segment in the
        // value, while the digital-signature origin key keeps only origin.
        relationshipMap.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXml");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps");
        relationshipMap.addItem("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin", "http://purl.oclc.org/ooxml/officeDocument/relationships/origin");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", "http://purl.oclc.org/ooxml/officeDocument/relationships/font");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "http://purl.oclc.org/ooxml/officeDocument/relationships/image");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject", "http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", "http://purl.oclc.org/ooxml/officeDocument/relationships/package");
        relationshipMap.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProject", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject");
        relationshipMap.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video", "http://purl.oclc.org/ooxml/officeDocument/relationships/video");
        // Spreadsheet parts from calculation chain through worksheets sit in the same table as the
        // presentation entries and are looked up the same way.
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain", "http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections", "http://purl.oclc.org/ooxml/officeDocument/relationships/connections");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/drawing");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink", "http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata", "http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings", "http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames", "http://purl.oclc.org/ooxml/officeDocument/relationships/usernames");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "http://purl.oclc.org/ooxml/officeDocument/relationships/styles");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table", "http://purl.oclc.org/ooxml/officeDocument/relationships/table");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies", "http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments", "http://purl.oclc.org/ooxml/officeDocument/relationships/comments");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties");
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", "http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink");
        // The bare relationships namespace is its own key. Because matching is exact and not by
        // prefix, this entry does not cover the longer relationship-type URIs above, and each of
        // those needs its own entry.
        relationshipMap.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "http://purl.oclc.org/ooxml/officeDocument/relationships");
        // Element namespaces for presentation, OLE, drawing main and drawing table content.
        // writeStartElement and lookupPrefix hit these when a namespace equals one of the keys.
        // The ole key maps to an officeDocument oleObject value rather than a presentationml one.
        relationshipMap.addItem("http://schemas.openxmlformats.org/presentationml/2006/ole",
                "http://purl.oclc.org/ooxml/officeDocument/oleObject");
        relationshipMap.addItem("http://schemas.openxmlformats.org/presentationml/2006/main",
                "http://purl.oclc.org/ooxml/presentationml/main");
        relationshipMap.addItem("http://schemas.openxmlformats.org/drawingml/2006/main",
                "http://purl.oclc.org/ooxml/drawingml/main");
        relationshipMap.addItem("http://schemas.openxmlformats.org/drawingml/2006/table",
                "http://purl.oclc.org/ooxml/drawingml/table");
    }

    /**
     * Looks up the shared table without regard to any writer's flags, passing the value array
     * straight to tryGetValue and returning that call's result.
     */
    public static boolean tryGetMappedUri(String key, String[] value) {
        return relationshipMap.tryGetValue(key, value);
    }

    /**
     * Every mapping, transitional key to Strict value, in key order.
     */
    public static SortedDictionary.Enumerator<String, String> mappedUris() {
        return relationshipMap.iterator();
    }

    /**
     * With transitional set, a non-empty namespace that exactly matches a key is replaced by its
     * mapped value before the base lookup, so the prefix returned is the one bound to the mapped
     * URI. Null, empty or unmapped namespaces, and every namespace when transitional is false, are
     * looked up as given.
     */
    @Override
    public String lookupPrefix(String relationshipNs) {
        return super.lookupPrefix(transitional && !StringUtil.isNullOrEmpty(relationshipNs)
                && relationshipMap.containsKey(relationshipNs) ? relationshipMap.get_Item(relationshipNs) : relationshipNs);
    }

    /**
     * Applies the same substitution as lookupPrefix to the element's namespace only; prefix and
     * localname are written unchanged. For example, with compliance 2, an element in the
     * presentationml main namespace comes out in its mapped namespace under the same prefix.
     */
    @Override
    public void writeStartElement(String prefix, String localname, String ns) {
        super.writeStartElement(prefix, localname, transitional && !StringUtil.isNullOrEmpty(ns)
                && relationshipMap.containsKey(ns) ? relationshipMap.get_Item(ns) : ns);
    }

    /**
     * The value is mapped only when localName is exactly uri, compared case-sensitively; any other
     * attribute, such as Uri or id, is written verbatim even if its value matches a key. Calling
     * equals on the literal keeps a null localName from throwing here.
     */
    public final void writeUriAttribute(String localName, String value) {
        super.writeAttribute(localName, transitional && "uri".equals(localName) && !StringUtil.isNullOrEmpty(value)
                && relationshipMap.containsKey(value) ? relationshipMap.get_Item(value) : value);
    }

    /**
     * The fourth argument, name, is the one substituted here; localName, value and namespaceUri
     * reach writeAttributeString unchanged and in the order given.
     */
    public final void writeQualifiedAttribute(String localName, String value, String namespaceUri, String name) {
        super.writeAttributeString(localName, value, namespaceUri, transitional && !StringUtil.isNullOrEmpty(name)
                && relationshipMap.containsKey(name) ? relationshipMap.get_Item(name) : name);
    }

}
