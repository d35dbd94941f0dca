/*
 * Models an ODF table column group that can nest further groups, column collections, single
 * columns and header columns, keeping them in document order as name/value pairs. Parsing reads
 * the table:display flag, then builds each recognised child through its own parsing constructor
 * and skips unknown elements. createChild builds blank children by name for the factory installed
 * in initDelegates, appending each to the same list. writeContent emits the display flag only when
 * false and then writes each child under its stored name, so the recorded order and names decide
 * the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableColumnGroupElement extends ElementBase
{
    /**
     * One index serves both the child element names (0 to 3) and the table:display attribute (4).
     * Attributes are acted on only for index 4, and elements only for 0 to 3.
     */
    private static final NameIndex childNames = new NameIndex(
        "table-column-group", "table-columns", "table-column", "table-header-columns", "table:display");

    /**
     * Defaults to true in resetFields; only false is written out.
     */
    private boolean displayed;
    private AnimationChildNode.NamedValueFactory elementFactory;
    /**
     * Ordered child list shared by parsing, createChild and writeContent. Each entry's name picks
     * the cast used when writing.
     */
    private List<AnimationChildNode> children;

    /**
     Creates new blank instance of TableColumnGroupElement
     */
    public TableColumnGroupElement()
    {
        init();
    }

    /**
     Parses the instance of TableColumnGroupElement
     */
    public TableColumnGroupElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Creates an empty child of the named kind, appends it to children and returns that same
     * entry. A name outside the four element names, such as "table:display" at index 4, throws
     * "Wrong element: " plus the name.
     */
    private AnimationChildNode createChild(String name)
    {
        AnimationChildNode value;
        switch (childNames.indexOf(name))
        {
            case 0:
                value = new AnimationChildNode("table-column-group", new TableColumnGroupElement());
                break;
            case 1:
                value = new AnimationChildNode("table-columns", new TableColumnsElement());
                break;
            case 2:
                value = new AnimationChildNode("table-column", new TableColumnElement());
                break;
            case 3:
                value = new AnimationChildNode("table-header-columns", new TableHeaderColumns());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        children.addItem(value);
        return value;
    }

    //---------------------------------------------------------------------
    // parseAttributes()
    //---------------------------------------------------------------------

    private void parseAttributes(XmlReader xmlReader)
    {
        boolean parsed;

        // Attributes are matched first by qualified name, then by the resolved name; any other
        // attribute is ignored.
        while (xmlReader.moveToNextAttribute())
        {
            // skip namespace definitions
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            parsed = true;
            switch (childNames.indexOf(xmlReader.getName()))
            {
                case 4:
                    displayed = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed)
                continue;

            // fall back to the resolved attribute name
            switch (childNames.indexOf(resolveName(xmlReader)))
            {
                case 4:
                    displayed = NameValidator.toBoolean(xmlReader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element, so the empty-element check sees the
        // element itself.
        xmlReader.moveToElement();
    }

    //------------------------------------------------------------------
    // resetFields()
    //------------------------------------------------------------------

    @Override
    protected void resetFields()
    {
        displayed = true;
        // This is the only place the list is created, so resetFields must have run before
        // createChild, parsing or writeContent touch children.
        children = new List<AnimationChildNode>();
    }

    //------------------------------------------------------------------
    // parseContent()
    //------------------------------------------------------------------

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // after skip() the reader already stands on the next node
        boolean read = false;
        // After skip(), read is true and the reader already stands on the following node. In that
        // case read() is called only if the reader is at end of file.
        while ((read && !xmlReader.isEof()) || xmlReader.read())
        {
            read = false;
            switch (xmlReader.getNodeType())
            {
                case 1: // element
                    // Each recognised child is handed to its parsing constructor with the reader
                    // on the child's start tag. Nested groups recurse through this same
                    // constructor. read stays false, so the loop then calls read() to move on from
                    // where that constructor left the reader.
                    switch (childNames.indexOf(xmlReader.getLocalName()))
                    {
                        case 0:
                            children.addItem(new AnimationChildNode("table-column-group", new TableColumnGroupElement(xmlReader)));
                            break;
                        case 1:
                            children.addItem(new AnimationChildNode("table-columns", new TableColumnsElement(xmlReader)));
                            break;
                        case 2:
                            children.addItem(new AnimationChildNode("table-column", new TableColumnElement(xmlReader)));
                            break;
                        case 3:
                            children.addItem(new AnimationChildNode("table-header-columns", new TableHeaderColumns(xmlReader)));
                            break;
                        default:
                            // Unrecognised elements are dropped whole, including their subtrees.
                            xmlReader.skip();
                            read = true;
                            break;
                    }

                    break;
                case 15: // end element
                    // Matches only by local name; the group ends at the first end tag with its own
                    // name that this loop sees.
                    if (StringUtil.areEqual(xmlReader.getLocalName(), elementName)) return;
                    break;
                default:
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
        // The factory forwards creation by name to createChild, so children made through it land
        // in this element's list.
        elementFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name) {
                return createChild(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnGroupElementData.AddColumnsAndGroupsInternal(System.String)";
            }
        };
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Since the attribute is written only when displayed is false, its value here is always
        // "false". Its absence leaves the reset default of true.
        if (displayed != true) {
            writer.writeUriAttribute("table:display", displayed ? "true" : "false");
        }
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode value = enumerator.next();
                // Dispatch is by the stored name, and an entry whose name is not one of the four
                // element names is not written. Each child is written in the "table" namespace
                // under its stored name.
                switch (childNames.indexOf(value.getName())) {
                    case 0:
                        ((TableColumnGroupElement)value.getValue()).writeContent("table", writer, value.getName());
                        break;

                    case 1:
                        ((TableColumnsElement)value.getValue()).writeContent("table", writer, value.getName());
                        break;

                    case 2:
                        ((TableColumnElement)value.getValue()).writeContent("table", writer, value.getName());
                        break;

                    case 3:
                        ((TableHeaderColumns)value.getValue()).writeContent("table", writer, value.getName());
                        break;

                    default:
                        break;
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block does so even if a child write throws.
            if (TypeUtil.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }
}
