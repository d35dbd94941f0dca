/*
 * Holds the embed flag and show value of an element, reads them from an XmlReader and writes them
 * back out. The reader constructor goes through parseElement and the no-argument one through init,
 * both inherited. resetFields sets the starting state: embed false and show equal to the value
 * parsed from "all". parseContent reads the attributes and skips every child element, so only
 * attributes survive a round trip. writeContent leaves out any attribute that still has its
 * starting value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectEmbedElementData extends ElementBase {
    /**
     * Parsed once from "all". resetFields starts each instance at this value, and writeContent
     * leaves out a show attribute that still equals it.
     */
    public static final int defaultShow = ObjectsDisplayType.parse("all");
    /**
     * Index 0 is "embed" and index 1 is "show". The case labels in both switches of readAttributes
     * depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("embed", "show");
    private int show;
    private boolean embed;

    public ObjectEmbedElementData(XmlReader reader) { parseElement(reader); }

    public ObjectEmbedElementData() { init(); }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix carry no data here and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String attrValue = reader.getName();
            int attrIndex = attributeNames.indexOf(attrValue);
            boolean handled = true;
            switch (attrIndex) {
                case 0:
                    String embedVal = reader.getValue();
                    embed = NameValidator.toBoolean(embedVal);
                    break;
                case 1:
                    String showVal = reader.getValue();
                    show = ObjectsDisplayType.parse(showVal);
                    break;
                default:
                    handled = false;
                    break;
            }
            // A qualified name that matched neither entry gets a second lookup under the name from
            // resolveName, with the same handling. If that also fails, the attribute is ignored.
            if (!handled) {
                attrValue = resolveName(reader);
                attrIndex = attributeNames.indexOf(attrValue);
                switch (attrIndex) {
                    case 0:
                        String embedVal = reader.getValue();
                        embed = NameValidator.toBoolean(embedVal);
                        break;
                    case 1:
                        String showVal = reader.getValue();
                        show = ObjectsDisplayType.parse(showVal);
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so that parseContent's
        // isEmptyElement check applies to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        embed = false;
        show = defaultShow;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken while the reader is still on this element, so the loop can recognise the closing
        // node that has the same local name.
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // After skip() the reader already sits on the next node, so read() runs only when nothing
        // was skipped or input has ended. If a skip reaches end of input, isEof is true, read()
        // returns false and the loop stops.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            attributeNames.indexOf(elemName);
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName,  null);
        boolean currentEmbed = embed;
        if (currentEmbed) {
            String embedVal = currentEmbed ? "1" : "0";
            writer.writeUriAttribute("embed", embedVal);
        }
        int currentShow = show;
        // For example, a show attribute read as "all" equals defaultShow and is not written, so
        // the output can lack an attribute the input had.
        if (currentShow != defaultShow) {
            String showValStr = ObjectsDisplayType.toXmlValue(currentShow);
            writer.writeUriAttribute("show", showValStr);
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class Applier extends Delegate {
        public abstract void apply(ObjectEmbedElementData element);
    }

    public static abstract class AdderBase extends Delegate {
    }
}
