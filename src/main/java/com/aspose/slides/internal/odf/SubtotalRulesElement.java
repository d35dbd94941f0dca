/*
 * Models a set of subtotal rules: three boolean flags, an optional sort-groups element and an
 * ordered list of SubtotalRuleElement children, each holding its own SubtotalFieldElement list.
 * parseContent reads the flags from attributes, builds a SortKeyElement for a sort-groups child
 * and one SubtotalRuleElement for each subtotal-rule child, and skips anything else. writeContent
 * walks the same tree back out: flags first, then sort-groups if present, then each rule, which
 * writes its own fields. The defaults set in resetFields decide which flags are left out of the
 * output.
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

public class SubtotalRulesElement extends ElementBase  {
    private SortKeyElement sortGroups;
    private boolean bindStylesToContent;
    private boolean caseSensitive;
    private boolean pageBreaksOnGroupChange;
    private List<SubtotalRuleElement> subtotalRules;
    /**
     * Indexes 0 and 1 are child element names matched in parseContent, and indexes 2 to 4 are
     * attribute names matched in readAttributes.
     */
    private final static NameIndex attributeNames = new NameIndex(
        "sort-groups",
        "subtotal-rule",
        "table:bind-styles-to-content",
        "table:case-sensitive",
        "table:page-breaks-on-group-change"
    );

    public static abstract class SubtotalRulesAddDelegate extends Delegate
    {
    }
    private SortKeyElement.SortKeyAddDelegate addSortGroupsDelegate;

    public static abstract class SubtotalRulesAppendDelegate extends Delegate
    {
    }
    private SortKeyElement.SortKeySetDelegate setSortGroupsDelegate;
    private SubtotalRuleElement.SubtotalRuleAddDelegate addRuleDelegate;
    private SubtotalRuleElement.SubtotalRuleAppendDelegate appendRuleDelegate;

    public SubtotalRulesElement() {
        init();
    }

    public SubtotalRulesElement(XmlReader reader) {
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
                case 2:
                    // Each flag takes whatever NameValidator.parseBoolean returns for the raw
                    // value. A flag absent from the input keeps its earlier value, which on a new
                    // object is true for bindStylesToContent after resetFields and false for the
                    // other two.
                    bindStylesToContent = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 3:
                    caseSensitive = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 4:
                    pageBreaksOnGroupChange = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    loaded = false;
                    break;
            }

            // retry with the namespace-resolved name
            if (!loaded) {
                // This second lookup is reached only when the literal name matched none of the
                // three flag attributes.
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 2:
                        bindStylesToContent = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        caseSensitive = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        pageBreaksOnGroupChange = NameValidator.parseBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from its attributes to the element before parseContent tests for an
        // empty element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults match what writeContent omits: true for bindStylesToContent and false for
        // pageBreaksOnGroupChange. caseSensitive is not reset here.
        bindStylesToContent = true;
        pageBreaksOnGroupChange = false;
        // A new empty rule list; subtotal-rule children are appended to it in document order.
        subtotalRules = new List<SubtotalRuleElement>();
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
                // Not called straight after skip(), which already leaves the reader on the next
                // node, unless skip reached end of file.
                if (!reader.read())
                    break;
            }
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A second sort-groups child replaces the first, so only the last one
                            // read is kept.
                            sortGroups = new SortKeyElement(reader);
                            break;
                        case 1:
                            // Each child parser stops on its own closing node, so skipped stays
                            // false and the next read steps past it.
                            subtotalRules.addItem(new SubtotalRuleElement(reader));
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
        addSortGroupsDelegate = new SortKeyElement.SortKeyAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSortGroupsInternal()";
            }
        };
        setSortGroupsDelegate = new SortKeyElement.SortKeySetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.SetSortGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortGroupsElementData)";
            }
        };
        addRuleDelegate = new SubtotalRuleElement.SubtotalRuleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSubtotalRuleInternal()";
            }
        };
        appendRuleDelegate = new SubtotalRuleElement.SubtotalRuleAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AppendSubtotalRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData)";
            }
        };
    }

    @Override
    public void writeContent(String tagNs, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(tagNs, tagName, null);
        // Written only when false, since true is the default set in resetFields. For example, a
        // parsed value of false is written back as false, while true produces no attribute at all.
        if (!bindStylesToContent)
        {
            writer.writeUriAttribute("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        }
        // Always written, as true or false, even when it was never read.
        writer.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        // Written only when true, the opposite default to bindStylesToContent.
        if (pageBreaksOnGroupChange)
        {
            writer.writeUriAttribute("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");
        }
        // Sort groups come before the rules in the output and are left out when no sort-groups
        // child was read.
        if (sortGroups != null)
        {

            sortGroups.writeContent("table", writer, "sort-groups");
        }
        // Rules are written in parse order under the table prefix, and each one writes its own
        // group-by number and fields.
        List.Enumerator<SubtotalRuleElement> enumerator = subtotalRules.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                SubtotalRuleElement subRuleData = enumerator.next();
                subRuleData.writeContent("table", writer, "subtotal-rule");
            }
        }
        finally
        {
            // Disposal depends on IDisposable and runs in finally, even if a rule fails to write.
            if (Operators.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }
}
