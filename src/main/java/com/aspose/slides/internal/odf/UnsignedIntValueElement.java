/*
 * Reads and writes an element whose m:val attribute holds an unsigned 32-bit number, kept in a
 * long so the full range stays non-negative. parseContent reads the attributes through
 * NameValidator.parseUInt, masks the result to 32 bits, and then skips any child elements up to
 * the matching end tag. writeContent always emits m:val, formatted with NameValidator.formatLong,
 * under the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UnsignedIntValueElement extends ElementBase {

    public static abstract class UnsignedIntValueFactory extends Delegate {
    }


    /**
     * Callback type that is passed an UnsignedIntValueElement through apply.
     */
    public static abstract class UnsignedIntValueSetter extends Delegate {

        public abstract void apply(UnsignedIntValueElement item);
    }


    private static final NameIndex valAttribute;

    static {
        valAttribute = new NameIndex("m:val");
    }

    /**
     * A long holds 0 to 4294967295 without a sign, which an int could not.
     */
    private long value;

    public UnsignedIntValueElement() {
        init();
    }

    public UnsignedIntValueElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Skips xmlns declarations and stores each m:val match, so the last one wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            // Raw qualified name first; the block below retries with resolveName only when this
            // found no match.
            switch (valAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    // The mask keeps only the low 32 bits as a non-negative number. For example,
                    // if parseUInt gives the int bit pattern of -1, the cast yields -1L and the
                    // mask turns it into 4294967295.
                    this.value = ((long) NameValidator.parseUInt(reader.getValue())) & 0x00000000FFFFFFFFL;
                    break;
            }

            if (!matched) {
                switch (valAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.value = ((long) NameValidator.parseUInt(reader.getValue())) & 0x00000000FFFFFFFFL;
                        break;
                }
            }
        }

        // Puts the reader back on the element so the isEmptyElement test refers to it.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Stored exactly as given; no 32-bit mask is applied here, unlike on the parse path.
     */
    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elemName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no body or end tag, so parsing finishes with the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // The loop calls read only while this is false. It starts false and is reset after
        // non-element nodes. After skip it stays true, because skip already stops on the next
        // node.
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

            // Child elements carry nothing for this element; each is skipped with its subtree.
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
        // Always written, including 0.
        writer.writeAttribute("m:val", NameValidator.formatLong(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final long getValue() {
        return value;
    }
}
