/*
 * Models a subtotal field, which is one unsigned field number and a function name, read from
 * attributes and written back as an element with no content. Reading visits the attributes, then
 * skips any child element up to the element's own end tag. SubtotalRuleElement creates one of
 * these for each subtotal-field child it meets and writes them back in order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubtotalFieldElement extends ElementBase  {
    private long fieldNumber;
    private String function;
    private final static NameIndex attributeNames = new NameIndex(
        "table:field-number",
        "table:function"
    );

    /**
     * Empty abstract delegate types; SubtotalRuleElement subclasses them anonymously in its
     * initDelegates, each subclass supplying only a getDelegateId string.
     */
    public static abstract class SubtotalFieldAddDelegate extends Delegate
    {
    }

    public static abstract class SubtotalFieldAppendDelegate extends Delegate
    {
    }

    public SubtotalFieldElement() {
        init();
    }

    public SubtotalFieldElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute() )
        {
            // skip namespaces
            if ("xmlns".equals(reader.getPrefix()) )
                continue;

            boolean loaded = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps the low 32 bits as an unsigned value from 0 to 4294967295;
                    // for example, an int result of -1 becomes 4294967295 instead of staying
                    // negative.
                    fieldNumber = ((long)NameValidator.parseUnsignedInt(reader.getValue())) & 0xffffffffL;
                    break;
                case 1:
                    function = reader.getValue();
                    break;
                default:
                    loaded = false;
                    break;
            }

            // retry with the namespace-resolved name
            if (!loaded) {
                // This second lookup runs only for attributes whose literal name did not match; an
                // attribute unknown to both lookups is dropped.
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        fieldNumber = ((long)NameValidator.parseUnsignedInt(reader.getValue())) & 0xffffffffL;
                        break;
                    case 1:
                        function = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Brings the reader back to the element so that the empty-element test and the content
        // loop in parseContent start from the start tag.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        final String tagName = reader.getLocalName();

        readAttributes(reader);

        // handling an empty element
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while (true)
        {
            // after skip() the reader already stands on the next node
            if (!skipped || reader.isEof())
            {
                // Left out right after skip(), which has already advanced the reader, unless that
                // advance reached end of file.
                if (!reader.read())
                    break;
            }
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // With no cases, every child element and its subtree is skipped.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                case 15: // end element
                    if (StringUtil.areEqual(reader.getLocalName(), tagName))
                        return;
                    break;
            }

        }
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent(String tagNs, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tagNs, tagName, null);
        // Both attributes are always written; a field number that was never read stays at the
        // field's default of 0 and is formatted from that.
        writer.writeUriAttribute("table:field-number", NameValidator.formatLong(fieldNumber));
        writer.writeUriAttribute("table:function", function);
        writer.writeEndElement();
    }
}
