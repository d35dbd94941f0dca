/*
 * Holds one numeric point: an unsigned 32-bit index taken from the idx attribute, and its text
 * value as a string. parseContent reads idx, then takes the text of the single node after the
 * start tag. writeContent writes a start tag carrying idx, then the value as text, then the end
 * tag. It has no children and no delegates of its own; the nested delegate types are the ones
 * NumericLevel builds its point delegates from.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// CT_NumericValue类（pt节点[lvl的子节点]）
public class NumericPoint extends ElementBase {
    // 定义属性名索引
    private static final NameIndex attributeNames = new NameIndex("idx");

    private long index;
    private String value;

    public NumericPoint() {
        init();
    }

    public NumericPoint(XmlReader reader) {
        parseElement(reader);
    }

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long value) {
        index = value;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void resetFields() {
        // this node does not have child nodes
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() { }

    @Override
    protected void parseContent(XmlReader reader) {
        reader.getName();
        readAttributes(reader);
        // When isEmptyElement() is true the method returns with value left unset.
        if (reader.isEmptyElement()) {
            return;
        }

        // Exactly one node is read after the attributes, and its getValue() text becomes value.
        // There is no loop up to the end tag.
        reader.read();

        value = reader.getValue();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // idx is written even when it was never set, in which case it is 0.
        writer.writeUriAttribute("idx", NameValidator.formatUInt32(index));
        writer.writeString(value);
        writer.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            boolean isDefaultNamespace = "xmlns".equals(prefix);

            if (isDefaultNamespace) {
                continue; // skip namespace declaration
            }

            boolean isParsed = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0/*idx*/:
                    // Masked to the low 32 bits as a non-negative long, the same way NumericLevel
                    // reads ptCount.
                    index = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    isParsed = false;
                    break;
            }

            if (isParsed) {
                continue;
            }

            String name = resolveName(reader);
            switch (attributeNames.indexOf(name)) {
                case 0/*idx*/:
                    index = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
            }
        }

        reader.moveToElement();
    }

    public abstract static class AddPointDelegate extends Delegate {
        abstract public NumericPoint invoke();
    }

    public abstract static class AppendPointDelegate extends Delegate { }
}
