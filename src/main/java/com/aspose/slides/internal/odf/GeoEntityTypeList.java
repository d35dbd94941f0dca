/*
 * Models a list of entity type codes, one for each entityType child, with each child's text turned
 * into an int by LocationType.parseLocationType. parseContent collects the codes in document order
 * and skips any other element. writeContent turns each code back into text with formatLocationType
 * and writes it as its own cx:entityType text node, in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

///
/// List of geo entity types.
///
public class GeoEntityTypeList extends ElementBase {
    private static final NameIndex elementNames =
            new NameIndex("entityType");

    /**
     * Codes in document order with duplicates kept; boxed as Integer because the list is generic.
     */
    private List<Integer> entityTypes;

    public GeoEntityTypeList() { init(); }
    public GeoEntityTypeList(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of the current element; the entity type list has none.
    ///
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A new empty list; with no entityType children the element is written back empty.
        entityTypes = new List<Integer>();
        return;
    }

    ///
    /// Reads the entity types from the current element of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        // Recorded so that only this element's end tag ends the loop.
        String parentName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean consumed = false;
        // consumed=true after skip() examines the next node without another read().
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Reads the text at the current position; if the reader then reports an
                        // empty element, the loop breaks without adding any code.
                        String text = reader.readText();
                        if (reader.isEmptyElement()) {
                            consumed = false;
                            break;
                        }
                        // Otherwise reads node by node until an end tag, joining each text piece,
                        // so text split across several nodes is parsed as one string.
                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.read();
                            text = StringUtil.concat(text, reader.readText());
                        }
                        // The joined text becomes an int code, which is appended in the order the
                        // children appear.
                        int entityTypeValue = LocationType.parseLocationType(text);
                        entityTypes.addItem(entityTypeValue);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                // End tags with other names are passed over; only the matching one returns.
                if (StringUtil.equals(reader.getName(), parentName)) {
                    return;
                }
                consumed = false;
            } else {
                consumed = false;
            }
        }
        return;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        List.Enumerator<Integer> enumerator = entityTypes.iterator();
        try {
            int entityType;
            while (enumerator.hasNext()) {
                // Unboxes each stored Integer back to an int before formatting it.
                entityType = TypeHelper.<Integer>cast(enumerator.next(), int.class);
                // Each code is written back as text in a separate entityType element under the cx
                // prefix.
                writeTextNode("cx", writer, "entityType", LocationType.formatLocationType(entityType), false);
            }
        } finally {
            // Disposal in finally releases the enumerator even if a write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
