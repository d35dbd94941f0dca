/*
 * Holds an ordered list of filter-or and filter-condition children, read from an XML element and
 * written back in the same order. While parsing, each known child element is handed to its own
 * class's reader constructor and wrapped in an AnimationChildNode that carries its element name.
 * Unknown children are skipped. The expressionAdder delegate, built in initDelegates, calls
 * addExpressionNode, which creates an empty child by name and appends it to the same list. When
 * writing, the stored name selects the cast and the element name of each child, always under the
 * "table" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterAndElement extends ElementBase {
    /**
     * These are child element names, not attributes: parseContent matches them against local
     * names, and writeContent matches them against each node's stored name. Index 0 means
     * filter-or and index 1 means filter-condition.
     */
    private final static NameIndex ATTRIBUTES = new NameIndex("filter-or", "filter-condition");

    public FilterAndElement() {
        init();
    }

    public FilterAndElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty child from its element name and appends it to conditions. For example,
     * "filter-condition" gives index 1, so a new FilterCondition named "filter-condition" is added
     * and returned. Any other name throws, and the list is left unchanged.
     */
    private AnimationChildNode addExpressionNode(String elementName) {
        AnimationChildNode nv;
        switch (ATTRIBUTES.indexOf(elementName)) {
            case 0:
                nv = new AnimationChildNode("filter-or", new FilterOr());
                break;
            case 1:
                nv = new AnimationChildNode("filter-condition", new FilterCondition());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        this.conditions.addItem(nv);
        return nv;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // conditions is assigned only here, so both parseContent and addExpressionNode rely on
        // resetFields having run first.
        conditions = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        final String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then.
        for (boolean skip = false; skip && !reader.isEof() || reader.read(); ) {
            skip = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The nested constructor parses the whole child and returns with the
                            // reader on that child's last node, so the next read in the loop moves
                            // past it; no skip flag is needed.
                            FilterOr filterOr = new FilterOr(reader);
                            conditions.addItem(new AnimationChildNode("filter-or", filterOr));
                            break;
                        }
                        case 1: {
                            FilterCondition filterCondition = new FilterCondition(reader);
                            conditions.addItem(new AnimationChildNode("filter-condition", filterCondition));
                            break;
                        }
                        default: {
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    if (StringUtil.areEqual(reader.getLocalName(), name))
                        return;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Children are written in list order. A node whose name matches neither entry is written
        // as nothing.
        List.Enumerator<AnimationChildNode> enumerator = this.conditions.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode nv = enumerator.next();
                switch (ATTRIBUTES.indexOf(nv.getName())) {
                    case 0:
                        ((FilterOr) nv.getValue()).writeContent("table", writer, nv.getName());
                        break;
                    case 1:
                        ((FilterCondition) nv.getValue()).writeContent("table", writer, nv.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable. Doing this in
            // finally releases it even if writing a child throws.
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
        // create forwards to addExpressionNode, so it shares that method's rule of throwing on
        // unknown names. getDelegateId returns a fixed identifier string.
        expressionAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String elementName) {
                return addExpressionNode(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides." +
                        "PptxSerialization.PartParser." +
                        "XmlParser.odftbl_CT_FilterAndElementData." +
                        "AddExpressionNodesInternal" +
                        "(System.String)";
            }
        };
    }

    private AnimationChildNode.NamedValueFactory expressionAdder;

    private List<AnimationChildNode> conditions;
}
