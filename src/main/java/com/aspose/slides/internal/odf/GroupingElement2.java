/*
 * Holds a chart grouping as an int code. The code is read from the element's val attribute through
 * Grouping.parse, written back through Grouping.format, and set by resetFields to the code for
 * "clustered" when no attribute is read. Child elements are skipped. Two nested delegate types let
 * a parent create or set this element; BarChartData supplies implementations that allow only one
 * grouping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupingElement2 extends ElementBase {
    private static final NameIndex valNames = new NameIndex("val");
    private int val;

    public GroupingElement2() {
        init();
    }

    public GroupingElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Uses the same attribute scan as BarDirElement: xmlns declarations are ignored, the plain
     * name is tried before resolveName, and the reader is returned to the element afterwards.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean xp_nameUsed = false;
            if (valNames.indexOf(reader.getName()) == 0) {
                xp_nameUsed = true;
                val = Grouping.parse(reader.getValue());
            }
            if (!xp_nameUsed && valNames.indexOf(this.resolveName(reader)) == 0) {
                val = Grouping.parse((reader.getValue()));
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Default when the val attribute is absent.
        val = Grouping.parse("clustered");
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
        // The self-closing form has no end tag, so the loop must not run.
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
            // Consumes the child with its subtree; the flag then stops the loop condition from
            // reading past the node this leaves the reader on.
            reader.skip();
            xp_nameUsed = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Only val is written; skipped children are not reproduced.
        writer.writeUriAttribute("val", Grouping.format(val));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Carries only what it inherits from Delegate and declares no set method of its own.
     */
    public static abstract class GroupingSetter extends Delegate {
    }

    /**
     * create() returns the grouping element to attach; the implementation in BarChartData throws
     * if one already exists.
     */
    public static abstract class GroupingAdder extends Delegate {
        public abstract GroupingElement2 create();
    }
}
