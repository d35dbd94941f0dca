/*
 * Reads and writes an element holding one int in its m:val attribute, converted from text by
 * VerticalEdgeConverter.parseVerticalEdge and back by formatVerticalEdge. parseContent reads the
 * attributes first, then consumes the element's body by skipping every child element until the
 * matching end tag. resetFields puts the value back to 0, and writeContent always emits the
 * attribute under the prefix and name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HexIntValueElement extends ElementBase {

    public static abstract class HexIntValueFactory extends Delegate {
    }


    /**
     * Callback type that receives a HexIntValueElement through apply.
     */
    public static abstract class HexIntValueSetter extends Delegate {

        public abstract void apply(HexIntValueElement item);
    }


    private static final NameIndex valAttribute;

    static {
        valAttribute = new NameIndex("m:val");
    }

    private int value;

    public HexIntValueElement() {
        init();
    }

    public HexIntValueElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Ignores xmlns declarations and stores any m:val found; repeated matches overwrite earlier
     * ones.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = false;

            // Matches the raw qualified name first. The second switch retries with the inherited
            // resolveName result only when this one missed.
            switch (valAttribute.indexOf(reader.getName())) {
                case 0:
                    matched = true;
                    this.value = VerticalEdgeConverter.parseVerticalEdge(reader.getValue());
                    break;
            }

            if (!matched) {
                switch (valAttribute.indexOf(resolveName(reader))) {
                    case 0:
                        matched = true;
                        this.value = VerticalEdgeConverter.parseVerticalEdge(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element node so the emptiness test that follows applies to the
        // element, not to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // 0 is the value a reset element holds, and writeContent still writes it.
        this.value = 0;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elemName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag to look for, so parsing stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Decides whether the loop calls read. It is false at the start and after non-element
        // nodes, so the reader advances. It stays true after skip, because skip already moves to
        // the following node, which must be examined without another read.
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

            // Child elements are not stored; each one is skipped with its whole subtree.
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
        // The prefix and name come from the caller, and the attribute is written unconditionally,
        // including for 0.
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("m:val", VerticalEdgeConverter.formatVerticalEdge(value));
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
