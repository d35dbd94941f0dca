/*
 * Reads and writes an element carrying one int in m:val, converted by
 * HorizontalAlignConverter.parseHorizontalAlign on input and formatHorizontalAlign on output.
 * parseContent reads the attributes, returns at once for a self-closing element, and otherwise
 * skips every child element until the matching end tag. resetFields sets the value to 0, and
 * writeContent always writes the attribute under the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShortValueElement2 extends ElementBase {

    public static abstract class ShortValueFactory extends Delegate {
    }


    /**
     * Callback type that receives a ShortValueElement2 through apply.
     */
    public static abstract class ShortValueSetter extends Delegate {

        public abstract void apply(ShortValueElement2 item);
    }


    private static final NameIndex valAttribute;

    static {
        valAttribute = new NameIndex("m:val");
    }

    private int value;

    public ShortValueElement2() {
        init();
    }

    public ShortValueElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Namespace declarations are ignored; each m:val attribute overwrites value, so the last one
     * counts.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            // First lookup by raw qualified name; the fallback below uses resolveName and runs
            // only when this did not match.
            switch (valAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    this.value = HorizontalAlignConverter.parseHorizontalAlign(reader.getValue());
                    break;
            }

            if (!matched) {
                switch (valAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.value = HorizontalAlignConverter.parseHorizontalAlign(reader.getValue());
                        break;
                }
            }
        }

        // Leaves the reader on the element node for the isEmptyElement check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.value = 0;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elemName = reader.getLocalName();
        readAttributes(reader);

        // No end tag follows a self-closing element, so the loop must not run.
        if (reader.isEmptyElement()) {
            return;
        }

        // Controls whether the loop reads. It is false at start and after non-element nodes, so
        // read advances. After skip, which stops on the node following the skipped element, it
        // stays true so that node is checked without being passed over.
        boolean readed = false;

        // node type 15 is an end element, 1 an element
        while ((readed && !reader.isEof()) || reader.read()) {
            readed = true;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elemName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                readed = false;
                continue;
            }

            // The switch has only a default branch, so every child element, whatever its name, is
            // skipped with its subtree.
            switch (valAttribute.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    break;
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Written even for 0; no value is treated as absent.
        writer.writeAttribute("m:val", HorizontalAlignConverter.formatHorizontalAlign(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final int getValue() {
        return value;
    }
}
