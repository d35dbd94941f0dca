/*
 * Collects NumericRuleData entries from the rule children of one XML element and writes them back
 * in the order read. resetFields supplies a fresh empty list, and the reader constructor passes
 * the reader to ElementBase.parseElement. parseContent builds one NumericRuleData per rule child,
 * skips everything else, and stops at this element's own end tag. writeContent opens the element
 * and has each rule write itself, and getRuleArray returns them as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RuleListElementData extends ElementBase {

    /**
     * rule is the only name, at index 0; any other index sends the child to skip.
     */
    private static final NameIndex ruleNames = new NameIndex("rule");

    /**
     * Appended to only by parseContent, so its order is document order.
     */
    private List<NumericRuleData> rules;

    public RuleListElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * No attributes are read from the rule list element.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public RuleListElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.rules = new List<NumericRuleData>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Used in the loop condition so that only this element's end tag ends the scan.
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element means an empty rule list and no end tag to wait for.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        // Runs until the matching end element or until read() fails at end of input; non-element
        // nodes are passed over.
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            int reference = ruleNames.indexOf(xmlReader.getLocalName());
            if (reference == 0) {
                // The NumericRuleData constructor reads the rule from the reader's current
                // position, and the loop then reads on as usual since readSibling is false.
                NumericRuleData rule = new NumericRuleData(xmlReader);
                this.rules.addItem(rule);
                continue;
            }
            // Unknown children are skipped whole; after skip the reader already stands on the next
            // node, which readSibling records.
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        // Rules are written in list order, which matches the order they were parsed.
        List.Enumerator<NumericRuleData> enumerator = this.rules.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("dgm", writer, "rule");
        } finally {
            // The finally block disposes the enumerator, if it implements IDisposable, even when
            // writing a rule throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.addRuleDelegate = new NumericRuleData.AdderBase() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AddRuleInternal()";
            }
        };
        this.appendRuleDelegate = new NumericRuleData.SetterBase() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AppendRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData)";
            }
        };
    }

    private NumericRuleData.SetterBase appendRuleDelegate;

    private NumericRuleData.AdderBase addRuleDelegate;

    /**
     * Returns the rules in parse order; an element with no rule children gives an array of length
     * zero.
     */
    public final NumericRuleData[] getRuleArray() {
        return this.rules.toArray(new NumericRuleData[0]);
    }
}
