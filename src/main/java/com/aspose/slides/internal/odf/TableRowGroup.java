/*
 * Models a row group, a recursive container that keeps its children and a display flag. The
 * children, held in one list in document order, may be nested row groups, rows blocks, single
 * rows, header-rows blocks and soft page breaks. Parsing reads the display attribute, then wraps
 * each recognized child in a named node and appends it, skipping other elements. Nested groups
 * parse through the same constructor, so the recursion follows the document's nesting.
 * createChild, reached through rowAdder, builds an empty child of the named kind and appends it
 * the same way; writing emits the children in list order, each under the name stored in its node.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableRowGroup extends ElementBase {
    private static final NameIndex childElementNames = new NameIndex(
            "table-row-group", "table-rows", "table-row", "table-header-rows", "soft-page-break",
            "table:display");
    private boolean display;
    private AnimationChildNode.NamedValueFactory rowAdder;
    private List<AnimationChildNode> children;

    public TableRowGroup() {
        init();
    }

    public TableRowGroup(XmlReader source) {
        parseElement(source);
    }

    private AnimationChildNode createChild(String name) {
        AnimationChildNode cell;
        switch (childElementNames.indexOf(name)) {
            case 0: cell = new AnimationChildNode("table-row-group", new TableRowGroup()); break;
            case 1: cell = new AnimationChildNode("table-rows", new TableRows()); break;
            case 2: cell = new AnimationChildNode("table-row", new TableRow()); break;
            case 3: cell = new AnimationChildNode("table-header-rows", new TableHeaderRows()); break;
            case 4: cell = new AnimationChildNode("soft-page-break", new EmptyElement3()); break;
            // Names outside the five child kinds, including "table:display", throw rather than
            // adding a node.
            default: throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(cell);
        return cell;
    }

    private void readAttributes(XmlReader source) {
        while (source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) continue;
            boolean recognized = true;
            // Attributes are matched by their written name first, and by the name from resolveName
            // only when that finds nothing; any attribute other than display is ignored either
            // way.
            switch (childElementNames.indexOf(source.getName())) {
                case 5: display = NameValidator.parseBoolean(source.getValue()); break;
                default: recognized = false; break;
            }
            if (recognized) continue;
            switch (childElementNames.indexOf(resolveName(source))) {
                case 5: display = NameValidator.parseBoolean(source.getValue()); break;
            }
        }
        source.moveToElement();
    }

    @Override
    protected void resetFields() {
        // A group is displayed by default, and writeContent writes table:display only when the
        // flag is false.
        display = true;
        children = new List<>();
    }

    @Override
    protected void parseContent(XmlReader source) {
        String endName = source.getLocalName();
        readAttributes(source); if (source.isEmptyElement()) return;
        // Node type 1 is a start element, 15 an end element; unknown children are skipped.
        boolean skipped = false;
        // After skip the reader already sits on the next node, so read is not called again;
        // otherwise the sibling that follows a skipped element would be lost.
        while ((skipped && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(source.getLocalName(), endName))) {
            skipped = false;
            if (source.getNodeType() != XmlNodeKind.Element) continue;
            switch (childElementNames.indexOf(source.getLocalName())) {
                case 0: children.addItem(new AnimationChildNode("table-row-group", new TableRowGroup(source))); break;
                case 1: children.addItem(new AnimationChildNode("table-rows", new TableRows(source))); break;
                case 2: children.addItem(new AnimationChildNode("table-row", new TableRow(source))); break;
                case 3: children.addItem(new AnimationChildNode("table-header-rows", new TableHeaderRows(source))); break;
                case 4: children.addItem(new AnimationChildNode("soft-page-break", new EmptyElement3(source))); break;
                default: source.skip(); skipped = true; break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Inside this branch display is false, so the written value is always "false".
        if (!display) writer.writeAttribute("table:display", display ? "true" : "false");
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode animationChildNode = enumerator.next();
                switch (childElementNames.indexOf(animationChildNode.getName())) {
                    case 0: ((TableRowGroup)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                    case 1: ((TableRows)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                    case 2: ((TableRow)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                    case 3: ((TableHeaderRows)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                    // Soft page breaks are written with the "text" prefix and every other child
                    // with "table"; a node whose name is none of the five kinds is not written.
                    case 4: ((EmptyElement3)animationChildNode.getValue()).writeContent("text", writer, animationChildNode.getName()); break;
                }
            }
        } finally {
            // Disposal sits in finally, so it runs whether or not a child write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        rowAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createChild(name);
            }

            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowGroupElementData.AddRowsAndGroupsInternal(System.String)");
            }
        };
    }

}
