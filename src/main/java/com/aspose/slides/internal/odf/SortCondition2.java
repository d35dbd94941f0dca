/*
 * Represents a sort-condition element with three attributes: sort mode, data field and order.
 * parseAttributes converts the mode and order text to int codes through SortModeMapper and
 * SortOrderMapper, parseContent skips any child element, and writeContent converts the codes back
 * with the same mappers' format methods. The nested delegate classes are empty abstract subclasses
 * of Delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortCondition2 extends ElementBase {
    /**
     * Positions matter: 0 is sort-mode, 1 data-field and 2 order, matching the case labels in both
     * parseAttributes switches.
     */
    private static final NameIndex attributeNames =
            new NameIndex("table:sort-mode", "table:data-field", "table:order");
    /**
     * Both codes go back to 0 in resetFields; dataField is not reset there.
     */
    private int sortMode;
    private int order;
    private String dataField;

    public SortCondition2() {
        init();
    }

    public SortCondition2(XmlReader reader) {
        parseElement(reader);
    }


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns-prefixed attributes are namespace declarations and never match the keys.
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean handled;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    sortMode = SortModeMapper.parse (reader.getValue());
                    handled = true;
                    break;
                case 1:
                    dataField = reader.getValue();
                    handled = true;
                    break;
                case 2:
                    order = SortOrderMapper.parse (reader.getValue());
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }

            // When the qualified name as written misses, the name from resolveName gets a second
            // match against the same keys; attributes still unmatched are dropped.
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                    {
                        sortMode =  SortModeMapper.parse (reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        dataField = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        order =  SortOrderMapper.parse (reader.getValue());
                        break;
                    }
                }
            }
        }
        // Moves off the attributes and back to the element before the empty-element check in
        // parseContent.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        sortMode = 0;
        order = 0;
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
                    // No child element is read; each is skipped whole and the lookup result goes
                    // unused.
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
        // sort-mode and order are always written, so a condition read without them still gets
        // both, formatted from the reset code 0; data-field is written only when set.
        writer.writeAttribute("table:sort-mode",  SortModeMapper.format(sortMode));
        if (dataField != null) writer.writeAttribute("table:data-field", dataField);
        writer.writeAttribute("table:order", SortOrderMapper.format(order));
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

    /**
     * The owner's hook for this element (AddHandler).
     */
    public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (SetHandler).
     */
    public abstract static class SetHandler extends com.aspose.slides.ms.System.Delegate {
    }
}
