/*
 * Keeps one integer code taken from a val attribute through MatchModeMap.parse and writes it back
 * with MatchModeMap.format. resetFields sets the code to relNameId, the result of parsing "rel",
 * so an element without val keeps that code. writeContent leaves val out when the code still
 * equals relNameId. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelValueElementData extends ElementBase {

    private static final NameIndex valNames = new NameIndex("val");

    /**
     * Computed once when the class loads; it serves both as the reset value and as the value
     * writeContent omits.
     */
    public static final int relNameId = MatchModeMap.parse("rel");

    private int value;

    public RelValueElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = false;
            int reference = valNames.indexOf(xmlReader.getName());
            // Both the direct match and the resolveName fallback pass the attribute text through
            // MatchModeMap.parse before storing it.
            if (reference == 0) {
                parsed = true;
                this.value = MatchModeMap.parse(xmlReader.getValue());
            }
            if (!parsed) {
                reference = valNames.indexOf(resolveName(xmlReader));
                if (reference == 0)
                    this.value = MatchModeMap.parse(xmlReader.getValue());
            }
        }
        // Puts the reader back on the element node after the attribute walk, ready for the
        // isEmptyElement check.
        xmlReader.moveToElement();
    }

    public RelValueElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.value = relNameId;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element leaves no children to scan.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            // No child element is recognised here; each is skipped with its subtree.
            String name = xmlReader.getLocalName();
            valNames.indexOf(name);
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        int v = this.value;
        // For example, a read val of "rel" yields relNameId, so nothing is written and a round
        // trip gives an element without val; any other code is turned back into text by
        // MatchModeMap.format.
        if (v != relNameId)
            writer.writeUriAttribute("val", MatchModeMap.format(v));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Gives relNameId when no val attribute was read.
     */
    public final int getValue() {
        return this.value;
    }

    public static abstract class ValueAppendDelegate extends Delegate {

    }

    public static abstract class ValueAddDelegate extends Delegate {

    }
}
