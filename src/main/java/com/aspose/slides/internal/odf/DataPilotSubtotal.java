/*
 * Holds one data-pilot-subtotal element, of which only the table:function attribute is kept.
 * parseAttributes reads it from the reader, parseContent then skips every child element, and
 * writeContent writes the element back with just that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSubtotal extends ElementBase {
    private static final NameIndex attributeNames = new NameIndex("table:function");
    private String function;

    public DataPilotSubtotal() {
        init();
    }

    public DataPilotSubtotal(XmlReader reader) {
        parseElement(reader);
    }


    private void parseAttributes(XmlReader reader) {
        // Namespace declarations (xmlns prefix) are passed over. Every other attribute is matched
        // first by its qualified name as written, then, if that misses, by the name resolveName
        // returns, so table:function is still found under that alternative name.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean handled;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    function = reader.getValue();
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                    {
                        function = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, where parseContent next
        // checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read is needed
        boolean consumeNext = false;
        while ((consumeNext && !reader.isEof() || reader.read()) && !(reader.getNodeType()
                == 15 && StringExtensions.areEqual(reader.getLocalName(), startName))
                ) {
            consumeNext = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Children carry no data here; the lookup result is discarded and each child
                    // is skipped whole.
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    consumeNext = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written on every call with whatever function holds; resetFields does not clear it.
        writer.writeAttribute("table:function", function);
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public static abstract class AppendDelegate extends Delegate {
    }
    public static abstract class AddDelegate extends Delegate {
    }
}
