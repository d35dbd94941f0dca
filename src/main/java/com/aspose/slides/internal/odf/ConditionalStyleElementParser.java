/*
 * Reads and writes one conditional style mapping made of three string attributes: a condition, the
 * name of the style to apply, and an optional base cell address. Reading goes through
 * parseContent. It first collects the attributes, then walks past the child nodes up to the
 * matching end tag and keeps none of them. writeContent emits the same attributes under the
 * namespace and element name the caller passes in. The reader constructor hands the reader to
 * parseElement, and the no-argument constructor calls init instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

@SuppressWarnings({"unused"})
public class ConditionalStyleElementParser extends ElementBase {
    public ConditionalStyleElementParser() {
        init();
    }

    public ConditionalStyleElementParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    public static abstract class ConditionalStyleSetter extends Delegate {
    }

    public static abstract class ConditionalStyleAdder extends Delegate {
    }

    // Attribute positions follow attributeNames: 0 is the condition, 1 the style to apply, 2 the
    // base cell address.
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data for this element, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean was_parsed = false;
            // The qualified name as written, such as "style:condition", is tried first.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    was_parsed = true;
                    this.condition = reader.getValue();
                    break;
                }
                case 1: {
                    was_parsed = true;
                    this.applyStyleName = reader.getValue();
                    break;
                }
                case 2: {
                    was_parsed = true;
                    this.baseCellAddress = reader.getValue();
                    break;
                }
            }

            // The name returned by resolveName is tried against the same list only when the
            // written name matched nothing. A name that matches neither leaves every field as it
            // was.
            if (!was_parsed) {
                String name = this.resolveName(reader);
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        was_parsed = true;
                        this.condition = reader.getValue();
                        break;
                    }
                    case 1: {
                        was_parsed = true;
                        this.applyStyleName = reader.getValue();
                        break;
                    }
                    case 2: {
                        was_parsed = true;
                        this.baseCellAddress = reader.getValue();
                    }
                }
            }

        }

        // Returns the reader from the last attribute to the element node, which parseContent needs
        // before it asks isEmptyElement and reads on.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // An empty element such as <map/> has no children and no end tag, so reading on would walk
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends at the end tag whose local name equals this element's, or when the input
        // runs out. For example, with <map><x/></map> the reader lands on x, skips it and then
        // stands on </map>, which ends the loop without another read.
        while ((skipped && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement || StringUtil.areEqual(reader.getLocalName(), elementName) == false)) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Child names are looked up in the attribute list and only the default branch
                // exists, so every child element is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String streamName, OoxmlRelationshipWriter writer, String localName) {
        String ns = streamName;
        writer.writeStartElement(ns, localName, null);
        writer.writeUriAttribute("style:condition", this.condition);
        writer.writeUriAttribute("style:apply-style-name", this.applyStyleName);
        // Only the base cell address is optional and written when set; the condition and style
        // name are passed to the writer unconditionally.
        if (this.baseCellAddress != null) {
            writer.writeUriAttribute("style:base-cell-address", this.baseCellAddress);
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    private static final NameIndex attributeNames = new NameIndex("style:condition", "style:apply-style-name", "style:base-cell-address");
    private String condition;
    private String applyStyleName;
    private String baseCellAddress;
}
