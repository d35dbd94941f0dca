/*
 * Holds the settings of one form field as an ordered list of named child nodes, each pairing a
 * child element name with the object parsed for it. parseContent reads child elements from an
 * XmlReader and appends one node per known local name in document order, skipping unknown
 * elements. writeContent writes the nodes back in that same order. createChild, reached through
 * the childCreator factory set up in initDelegates, builds an empty node of the right type by name
 * so a caller can fill it in.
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

public class FormFieldData extends ElementBase
{
    /**
     * Each name's position is the case number in createChild, parseContent and writeContent, so
     * all three switches and this list must change together; for example "ddList" at index 8 maps
     * to FormFieldDdList in each.
     */
    private static final NameIndex childNames = new NameIndex("name", "enabled", "calcOnExit", "entryMacro", "exitMacro", "helpText", "statusText", "checkBox", "ddList", "textInput");
    /**
     * Nodes in the order read or created; duplicates are kept, so two "helpText" elements in the
     * input give two nodes and are written back twice.
     */
    private List<AnimationChildNode> children;
    public FormFieldData()
    {
        init();
    }

    public FormFieldData(XmlReader reader)
    {
        parseElement(reader);
    }

    private AnimationChildNode.NamedValueFactory childCreator;
    /**
     * Creates a child node whose value type matches the name, appends it to children and returns
     * it, so the caller fills the same object that will later be written. For example
     * createChild("checkBox") appends a node holding a new CheckBoxFormElement. A name outside
     * childNames reaches the default case and throws before anything is appended.
     */
    private AnimationChildNode createChild(String name)
    {
        AnimationChildNode child;
        switch( childNames.indexOf(name))
        {
        case 0:
            child = new AnimationChildNode("name", new NameElement2());
            break;
        case 1:
            child = new AnimationChildNode("enabled", new EnumValueElement());
            break;
        case 2:
            child = new AnimationChildNode("calcOnExit", new EnumValueElement());
            break;
        case 3:
            child = new AnimationChildNode("entryMacro", new StringValueElement());
            break;
        case 4:
            child = new AnimationChildNode("exitMacro", new StringValueElement());
            break;
        case 5:
            child = new AnimationChildNode("helpText", new HelpTextElement());
            break;
        case 6:
            child = new AnimationChildNode("statusText", new StatusTextElement());
            break;
        case 7:
            child = new AnimationChildNode("checkBox", new CheckBoxFormElement());
            break;
        case 8:
            child = new AnimationChildNode("ddList", new FormFieldDdList());
            break;
        case 9:
            child = new AnimationChildNode("textInput", new TextInputElement());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        children.addItem(child);
        return child;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override 
    protected void resetFields()
    {
        // createChild and parseContent append to this list, so it must exist before either runs.
        children = new List<AnimationChildNode>();
    }

    @Override 
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 15 = end element
        boolean loaded = false;
        // When loaded is true, skip has already moved the reader to the next node, so that node is
        // examined without calling readNext. If skip reached end of input, the condition falls
        // through to readNext, whose false result ends the loop. The loop also stops at the end
        // tag whose qualified name equals this element's name.
        while ((loaded && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name)))
        {
            loaded = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Each known child is parsed by its own constructor from the current position and
            // appended in document order; loaded stays false, so the next pass calls readNext.
            switch( childNames.indexOf(reader.getLocalName()))
            {
            case 0:
                {
                    children.addItem(new AnimationChildNode("name", new NameElement2(reader)));
                    break;
                }

            case 1:
                {
                    children.addItem(new AnimationChildNode("enabled", new EnumValueElement(reader)));
                    break;
                }

            case 2:
                {
                    children.addItem(new AnimationChildNode("calcOnExit", new EnumValueElement(reader)));
                    break;
                }

            case 3:
                {
                    children.addItem(new AnimationChildNode("entryMacro", new StringValueElement(reader)));
                    break;
                }

            case 4:
                {
                    children.addItem(new AnimationChildNode("exitMacro", new StringValueElement(reader)));
                    break;
                }

            case 5:
                {
                    children.addItem(new AnimationChildNode("helpText", new HelpTextElement(reader)));
                    break;
                }

            case 6:
                {
                    children.addItem(new AnimationChildNode("statusText", new StatusTextElement(reader)));
                    break;
                }

            case 7:
                {
                    children.addItem(new AnimationChildNode("checkBox", new CheckBoxFormElement(reader)));
                    break;
                }

            case 8:
                {
                    children.addItem(new AnimationChildNode("ddList", new FormFieldDdList(reader)));
                    break;
                }

            case 9:
                {
                    children.addItem(new AnimationChildNode("textInput", new TextInputElement(reader)));
                    break;
                }

            // For example, in a field holding <w:foo/> followed by <w:name w:val="X"/>, skipping
            // foo lands on name, which the next pass handles without another read.
            default:
                {
                    reader.skip();
                    loaded = true;
                    break;
                }

            }

        }
    }

    @Override 
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Children always get the "w" prefix, whatever prefix the outer element uses.
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                // Each cast must match the type that createChild and parseContent pair with that
                // name; a node with another value type would throw ClassCastException here.
                switch( childNames.indexOf(child.getName()))
                {
                case 0:
                    ((NameElement2)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 1:
                    ((EnumValueElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 2:
                    ((EnumValueElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 3:
                    ((StringValueElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 4:
                    ((StringValueElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 5:
                    ((HelpTextElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 6:
                    ((StatusTextElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 7:
                    ((CheckBoxFormElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 8:
                    ((FormFieldDdList)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                case 9:
                    ((TextInputElement)child.getValue()).writeContent("w", writer, child.getName());
                    break;
                }

            }

        }
        finally
        {
            // Disposal runs even if writing a child throws, and only when the enumerator
            // implements IDisposable.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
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
        childCreator = new AnimationChildNode.NamedValueFactory()
                       {
                           @Override
                           public String getDelegateId()
                           {
                               return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDataElementData.AddFormFieldPropertyInternal(System.String)";
                           }

                           @Override
                           public AnimationChildNode create(String name)
                           {
                               return createChild(name);
                           }
                       }

                       ;
    }

}
