/*
 * Models a subtotal rule: the number of the field to group by, plus an ordered list of
 * SubtotalFieldElement children. parseContent reads the group-by attribute, builds one
 * SubtotalFieldElement for each subtotal-field child and skips any other child. writeContent emits
 * the attribute and then each stored field as a table subtotal-field element, in list order. The
 * list is created only in resetFields, and both parseContent and writeContent use it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubtotalRuleElement extends ElementBase  {
    private long groupByFieldNumber;
    private List<SubtotalFieldElement> subtotalFields;
    /**
     * One table serves two lookups: index 0 is a child element's local name in parseContent, and
     * index 1 is an attribute name in readAttributes, so each switch uses only its own index.
     */
    private final static NameIndex attributeNames = new NameIndex(
        "subtotal-field",
        "table:group-by-field-number"
    );

    public static abstract class SubtotalRuleAddDelegate extends Delegate
    {
    }
    private SubtotalFieldElement.SubtotalFieldAddDelegate addFieldDelegate;

    public static abstract class SubtotalRuleAppendDelegate extends Delegate
    {
    }
    private SubtotalFieldElement.SubtotalFieldAppendDelegate appendFieldDelegate;

    public SubtotalRuleElement() {
        init();
    }

    public SubtotalRuleElement(XmlReader reader) {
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
                case 1:
                    // Masking keeps the low 32 bits as an unsigned number from 0 to 4294967295; an
                    // int bit pattern of -1 ends up as 4294967295.
                    groupByFieldNumber = ((long)NameValidator.parseUnsignedInt(reader.getValue())) & 0xffffffffL;
                    break;
                default:
                    loaded = false;
                    break;
            }

            // retry with the namespace-resolved name
            if (!loaded) {
                // Only attributes whose literal name missed reach this switch; any attribute other
                // than the group-by number is ignored.
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 1:
                        groupByFieldNumber = ((long)NameValidator.parseUnsignedInt(reader.getValue())) & 0xffffffffL;
                        break;
                    default:
                        break;
                }
            }
        }

        // Leaves the reader on the element again, so that isEmptyElement reports on the element
        // and not on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Replaces the field list with an empty one; subtotal-field children parsed afterwards are
        // appended to it in document order.
        subtotalFields = new List<SubtotalFieldElement>();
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
                // Not called right after skip(), which already leaves the reader on the following
                // node, except when skip reached end of file.
                if (!reader.read())
                    break;
            }
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // The child parser stops on the child's own end tag, or on its start
                            // tag if it is empty. So skipped stays false, and the next pass reads
                            // past it.
                            subtotalFields.addItem(new SubtotalFieldElement(reader));
                            break;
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
        addFieldDelegate = new SubtotalFieldElement.SubtotalFieldAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AddSubtotalFieldInternal()";
            }
        };
        appendFieldDelegate = new SubtotalFieldElement.SubtotalFieldAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AppendSubtotalFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalFieldElementData)";
            }
        };
    }

    @Override
    public void writeContent(String tagNs, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tagNs, tagName, null);
        // The group-by number is always written, as 0 if it was never read.
        writer.writeUriAttribute("table:group-by-field-number", NameValidator.formatLong(groupByFieldNumber));
        // Children are written in the order they were parsed, each under the table prefix with the
        // element name subtotal-field.
        List.Enumerator<SubtotalFieldElement> enumerator = subtotalFields.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                SubtotalFieldElement fldData = enumerator.next();
                fldData.writeContent("table", writer, "subtotal-field");
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable, and the finally block
            // does this even when writing a child throws.
            if (Operators.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }
}
