/*
 * Holds one enumerated value read from a val attribute through OneValueConverter; its default is
 * the value parsed from "one". parseContent reads the attributes, then skips each child element
 * until the element's own end tag. writeContent omits val when the value equals that default, so a
 * default value and an absent attribute produce the same output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OneDefaultValueElement extends ElementBase {
    /**
     * Computed once by parsing the literal "one", so the default always matches the integer the
     * converter gives that text.
     */
    public static final int ONE_VALUE = OneValueConverter.parse("one");

    private static final NameIndex VAL_ATTR = new NameIndex("val");

    private int value;

    /**
     * Only val is recognized, by raw name and then through resolveName. xmlns declarations and
     * other attributes are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                switch (VAL_ATTR.indexOf(reader.getName())) {
                    case 0:
                        // OneValueConverter maps the attribute text to the stored integer; its
                        // format method does the reverse on write.
                        value = OneValueConverter.parse(reader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Retry with the resolved name when the raw name is not known.
                if (!matched) {
                    switch (VAL_ATTR.indexOf(resolveName(reader))) {
                        case 0:
                            value = OneValueConverter.parse(reader.getValue());
                            break;
                    }
                }
            }
        }

        // Returns to the element node for the isEmptyElement check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Resets to the "one" value, which writeContent then omits.
        value = ONE_VALUE;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved to stop at this element's own end tag.
        String parentName = reader.getLocalName();
        boolean isEmpty = false;
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        do {
            // After skip() the reader already stands on the next node.
            if (!isEmpty || reader.isEof()) {
                if (!reader.read())
                    break;
            }
            isEmpty = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    break;
                else
                    continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            VAL_ATTR.indexOf(reader.getLocalName());
            isEmpty = true;
            // Every child element is skipped. isEmpty prevents a second read after skip() has
            // already advanced the reader.
            reader.skip();
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        // Only values other than the "one" default produce a val attribute.
        if (value != ONE_VALUE) {
            w.writeUriAttribute("val", OneValueConverter.format(value));
        }

        w.writeEndElement();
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

    public abstract static class ValueSetter extends Delegate {
    }

    public abstract static class ValueGetter extends Delegate {
    }

    public OneDefaultValueElement() {
        init();
    }

    public OneDefaultValueElement(XmlReader reader) {
        parseElement(reader);
    }

}
