/*
 * Models a filter element with range and source attributes and a single expression child that is a
 * filter-condition, filter-and or filter-or node. readAttributes fills the target and source
 * addresses, the condition source code and the duplicates flag, and parseContent parses the
 * expression child. writeContent writes only the attributes that differ from the defaults set in
 * resetFields, then the expression under the "table" prefix. addExpressionNode, reached through
 * expressionFactory, creates an empty expression and refuses a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableFilter extends ElementBase
{

    public abstract static class FilterFactoryBase extends Delegate
    {
    };
    
    public abstract static class FilterChildBase extends Delegate
    {
    };
    
    /**
     * Default value of conditionSource; writeContent leaves the condition-source attribute out
     * while the field still equals this code.
     */
    public static final int selfCode = CellRangeSource.parseSource("self");
    /**
     * One index serves both lookups: positions 0 to 2 are child element local names and 3 to 6 are
     * prefixed attribute names, so the attribute switches use cases 3 to 6 and the element
     * switches use 0 to 2.
     */
    private static final NameIndex filterNames = new NameIndex(
        "filter-condition", "filter-and", "filter-or", 
        "table:target-range-address", "table:condition-source",
        "table:condition-source-range-address", 
        "table:display-duplicates");
    private AnimationChildNode.NamedValueFactory expressionFactory;
    private int conditionSource;
    private String targetRangeAddress;
    private String conditionSourceRangeAddress;
    private boolean displayDuplicates;
    /**
     * The single expression child, null when the element has none.
     */
    private AnimationChildNode expression;

    public TableFilter()
    {
        init();
    }
    
    public TableFilter(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Allows only one expression per filter: a second call throws before any node is built, and an
     * unknown name throws with that name in the message. Returns the stored node for the caller to
     * fill in.
     */
    private AnimationChildNode addExpressionNode(String nodeName)
    {
        if (expression != null)
            throw new com.aspose.slides.exceptions.Exception("ExpressionNode already is initialized.");
        switch (filterNames.indexOf(nodeName))
        {
        case 0:
            expression = new AnimationChildNode(
                "filter-condition", new FilterCondition());
            break;
        case 1:
            expression = new AnimationChildNode(
                "filter-and", new FilterAndElement());
            break;
        case 2:
            expression = new AnimationChildNode(
                "filter-or", new FilterOr());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", nodeName));
        }
        return expression;
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean parsed = true;
            switch (filterNames.indexOf(reader.getName()))
            {
            case 3: targetRangeAddress = reader.getValue(); break;
            // The text is converted to a code by CellRangeSource.parseSource and converted back by
            // formatSource when written.
            case 4: conditionSource = CellRangeSource.parseSource(reader.getValue()); break;
            case 5: conditionSourceRangeAddress = reader.getValue(); break;
            // Converted with NameValidator.toBoolean; when the attribute is absent the value stays
            // at the true set in resetFields.
            case 6: displayDuplicates = NameValidator.toBoolean(reader.getValue()); break;
            default: parsed = false; break;
            }

            if (parsed) continue;

            switch (filterNames.indexOf(resolveName(reader)))
            {
            case 3: targetRangeAddress = reader.getValue(); break;
            case 4: conditionSource = CellRangeSource.parseSource(reader.getValue()); break;
            case 5: conditionSourceRangeAddress = reader.getValue(); break;
            case 6: displayDuplicates = NameValidator.toBoolean(reader.getValue()); break;
            }
        }
        reader.moveToElement();
    }

    /**
     * These defaults match what writeContent omits: while the condition source is selfCode and
     * duplicates are displayed, neither attribute is written.
     */
    @Override
    protected void resetFields()
    {
        conditionSource = selfCode;
        displayDuplicates = true;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Ends at the matching end tag or end of input. If several expression children appear,
        // each one replaces the previous, so only the last is kept; unknown children are skipped
        // with their content.
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            AnimationChildNode value;
            switch (filterNames.indexOf(reader.getLocalName()))
            {
            case 0: value = new AnimationChildNode("filter-condition", new FilterCondition(reader)); break;
            case 1: value = new AnimationChildNode("filter-and", new FilterAndElement(reader)); break;
            case 2: value = new AnimationChildNode("filter-or", new FilterOr(reader)); break;
            default: 
                reader.skip();
                skipped = true;
                value = null;
                break;
            }
            if (value != null)
            {
                expression = value;
            }
        }
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
        String lname)
    {
        writer.writeStartElement(ns, lname, null);
        // Optional attributes are written only when they hold non-default values. For example, a
        // filter read with table:display-duplicates="false" keeps false and writes it back, while
        // one read without that attribute keeps true and writes nothing.
        if (targetRangeAddress != null)
            writer.writeAttribute("table:target-range-address", targetRangeAddress);
        if (conditionSource != selfCode)
            writer.writeAttribute("table:condition-source", 
                CellRangeSource.formatSource(conditionSource));
        if (conditionSourceRangeAddress != null)
            writer.writeAttribute("table:condition-source-range-address", 
                conditionSourceRangeAddress);
        if (!displayDuplicates)
            writer.writeAttribute("table:display-duplicates",
                displayDuplicates ? "true" : "false");
        if (expression != null)
        {
            // The expression's name selects the cast, and a name outside positions 0 to 2 writes
            // no child element.
            switch (filterNames.indexOf(expression.getName()))
            {
            case 0:
                ((FilterCondition)expression.getValue()).writeContent(
                    "table", writer, expression.getName());
                break;
            case 1:
                ((FilterAndElement)expression.getValue()).writeContent(
                    "table", writer, expression.getName());
                break;
            case 2:
                ((FilterOr)expression.getValue()).writeContent(
                    "table", writer, expression.getName());
                break;
            }
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Connects delegate creation to addExpressionNode, so nodes built through the factory
        // become this filter's expression and are subject to its one-expression limit.
        expressionFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String key)
            {
                return addExpressionNode(key);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData.AddExpressionNodeInternal(System.String)";
            }
        };
    }

}
