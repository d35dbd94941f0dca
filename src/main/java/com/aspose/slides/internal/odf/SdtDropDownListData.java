/*
 * Represents a drop-down list content control: an optional w:lastValue attribute and an ordered
 * list of listItem children, each parsed into a ListItemData. Parsing appends the items in
 * document order to listItems, which is created by resetFields. writeContent writes the attribute
 * first and then every item in the same order. The adder and appender delegates carry only
 * identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// w:CT_SdtDropDownListElementData
/// </summary>
public class SdtDropDownListData extends ElementBase {
    private ListItemData.ListItemAdder listItemAdder;
    private ListItemData.ListItemAppender listItemAppender;
    /**
     * Index 0 is the child local name listItem and index 1 the qualified attribute w:lastValue.
     * readAttributes handles only index 1 and parseContent only index 0.
     */
    private static final NameIndex listItemNames = new NameIndex(
        "listItem", "w:lastValue");
    /**
     * Assigned only in resetFields, so parseContent and writeContent need resetFields to have run
     * first. Item order and duplicates are kept.
     */
    private List<ListItemData> listItems;
    private String lastValue; // w:lastValue Field

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDropDownListData() {
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDropDownListData(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader r) {
        // Each attribute is looked up by qualified name and then by the name from resolveName. Any
        // other attribute, including one named listItem, is ignored.
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean ok = false;
            switch (listItemNames.indexOf(r.getName())) {
            case 1:
                lastValue = r.getValue();
                ok = true;
                break;
            }
            if (!ok) {

                switch (listItemNames.indexOf(resolveName(r))) {
                case 1:
                    lastValue = r.getValue();
                    break;
                }

            }
        }
        // Restores the element position for the isEmptyElement check that follows.
        r.moveToElement();
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
        // A fresh list on each reset, so items from earlier content do not carry over.
        listItems = new List<ListItemData>();
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        String tag0 = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // skipReading prevents a read() right after skip() has already advanced. Otherwise read()
        // moves on from the node just handled.
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                switch (listItemNames.indexOf(r.getLocalName())) {
                case 0:
                    // Each listItem consumes its own element from r; for example, three listItem
                    // children give three entries in that order.
                    ListItemData newData = new ListItemData(r);
                    listItems.addItem(newData);
                    continue;
                }
                // Children other than listItem are dropped with their subtrees.
                r.skip();
                skipReading = true;
                continue;
            default:
                continue;
            }
        }
    }


    /// <summary>
    /// write Content with param
    /// </summary>
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter s, String tag0) {
        s.writeStartElement(prefix, tag0, null);
        // Attributes must be written before child elements, so lastValue comes ahead of the items.
        if (lastValue!=null) {
            s.writeAttribute("w:lastValue", lastValue);
        }
        // Each item writes itself as w:listItem, in list order.
        List.Enumerator<ListItemData> enumerator = listItems.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("w", s, "listItem");
            }
        } finally {
            // Runs in finally, so the enumerator is disposed even if an item's writeContent
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        s.writeEndElement();
    }

    /// <summary>
    /// Constructed Event
    /// </summary>
    @Override
    protected void onConstructed() {
    }

    /// <summary>
    /// Initialize the delegates to methods
    /// </summary>
    @Override
    protected void initDelegates() {
        listItemAdder = new ListItemData.ListItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDropDownListElementData.AddListItemInternal()";
            }
        };
        listItemAppender = new ListItemData.ListItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDropDownListElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtListItemElementData)";
            }
        };
    }
}
