/*
 * Reads and writes an element that stores one int in m:val, parsed by
 * FontStyleConverter.parseFontStyle and written by formatFontStyle. parseContent handles the
 * attributes and then skips all child elements up to the element's end tag. On output the
 * attribute is left out when the value is 0, which is also what resetFields assigns, so a reset
 * element is written as a bare start and end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement9 extends ElementBase {

    public static abstract class IntValueFactory extends Delegate {
    }


    /**
     * Callback type that takes an IntValueElement9 through apply.
     */
    public static abstract class IntValueSetter extends Delegate {

        public abstract void apply(IntValueElement9 item);
    }


    private static final NameIndex valAttribute;

    static {
        valAttribute = new NameIndex("m:val");
    }

    private int value;

    public IntValueElement9() {
        init();
    }

    public IntValueElement9(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Scans all attributes except namespace declarations; a later m:val overwrites an earlier one.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            // Tries the raw qualified name, then, in the block below, the inherited resolveName
            // result only if this found nothing.
            switch (valAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    this.value = FontStyleConverter.parseFontStyle(reader.getValue());
                    break;
            }

            if (!matched) {
                switch (valAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.value = FontStyleConverter.parseFontStyle(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element so isEmptyElement sees the element rather than its
        // last attribute.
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

        // A self-closing element ends here, since there is no end tag to search for.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set true each pass; the loop condition reads a new node only when it is false. Skip
        // already lands on the next node, so it stays true there, while non-element nodes set it
        // false to force a read.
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

            // No child element is kept; each one is skipped including its subtree.
            switch (valAttribute.indexOf(reader.getLocalName())) {
                case 0:
                default:
                    reader.skip();
                    break;
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // 0 is treated as absent: a value of 0, the reset value, produces no m:val, while any
        // other value is formatted and written.
        if (value != 0) {
            writer.writeAttribute("m:val", FontStyleConverter.formatFontStyle(value));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
