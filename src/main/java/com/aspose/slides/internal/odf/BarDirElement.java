/*
 * Holds a chart's bar direction as an int code. The code is parsed from the element's val
 * attribute through BarDirection.parse, defaults in resetFields to the code for "col", and is
 * written back as val through BarDirection.format. Child elements are read past and ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BarDirElement extends ElementBase {
    private static final NameIndex valNames = new NameIndex("val");

    private int val;

    public BarDirElement() {
        init();
    }

    public BarDirElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Namespace declarations are passed over. val is matched by its plain name first and then by
     * the name resolveName returns, and the flag stops the value from being parsed twice.
     * moveToElement returns the reader to the element so that parseContent can test
     * isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean xp_nameUsed = false;
            if (valNames.indexOf(reader.getName()) == 0) {
                xp_nameUsed = true;
                val = BarDirection.parse(reader.getValue());
            }
            if (!xp_nameUsed && valNames.indexOf(this.resolveName(reader)) == 0) {
                val = BarDirection.parse((reader.getValue()));
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // This value stands when the attribute is absent: the code for "col".
        val = BarDirection.parse("col");
    }

    public final int getVal() {
        return val;
    }

    public final void setVal(int value) {
        val = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String xp_localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Child elements are skipped; node types: 1 = element, 15 = end element.
        boolean xp_nameUsed = false;
        while (((xp_nameUsed && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getLocalName(), xp_localName))) {
            xp_nameUsed = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            valNames.indexOf(reader.getLocalName());
            // Skipping consumes the whole child subtree, so nested end tags never reach the loop's
            // end test.
            reader.skip();
            xp_nameUsed = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Only val is written, so the element is always self-closing on output.
        writer.writeUriAttribute("val", BarDirection.format(val));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
