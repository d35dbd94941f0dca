/*
 * Models a structured document tag's properties as an ordered list of name/value pairs, one per
 * recognised child element. parseContent builds a typed object for each known child from the
 * reader and appends it. createElement, reached through the factory made in initDelegates, appends
 * an empty object of the same type by name. writeContent replays the list in stored order, casting
 * each value back to the type its name implies. All three switches share the index order of
 * elementNames, so the name-to-type mapping must stay identical in each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SdtPrElement extends ElementBase {

    /**
     * Delegate type for setting the structured document tag properties
     */
    public static abstract class SdtPrSetter extends Delegate {
    }

    /**
     * Delegate type for adding the structured document tag properties
     */
    public static abstract class PropertyAdder extends Delegate {
    }

    /**
     * Ordered properties, each pairing the child's name with its parsed object; duplicates are
     * allowed and written back in order. It is assigned only in resetFields, so it is null until
     * that has run.
     */
    private List<AnimationChildNode> elements;
    /**
     * Factory that forwards a name to createElement; it is built in initDelegates.
     */
    private AnimationChildNode.NamedValueFactory somethingPropertyElemenParserAdderPropertyId;

    /**
     * Child names by position, from 0 rPr to 20 bibliography. createElement, parseContent and
     * writeContent all switch on these positions, so a name inserted in the middle shifts every
     * later case in all three.
     */
    private static final NameIndex elementNames = new NameIndex("rPr", "alias", "lock",
                                                                        "placeholder", "showingPlcHdr",
                                                                        "dataBinding", "temporary", "id",
                                                                        "tag", "equation", "comboBox",
                                                                        "date", "docPartObj", "docPartList",
                                                                        "dropDownList", "picture",
                                                                        "richText", "text", "citation",
                                                                        "group", "bibliography");

    public SdtPrElement() {
        init();
    }

    public SdtPrElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates an empty property object for a known child name, appends it to elements and returns
     * it, so the caller fills the same instance the list holds. For example, createElement("text")
     * appends a pair holding a new MultiLineElement. An unknown name throws an Exception whose
     * message is "Wrong element: " followed by the name, and nothing is added.
     */
    private AnimationChildNode createElement(String name) {
        AnimationChildNode newItem;

        // Several names share a type: showingPlcHdr and temporary use EnumValueElement, docPartObj
        // and docPartList use SdtDocPartData, and equation, picture, richText, citation, group and
        // bibliography use EmptyElement.
        switch (elementNames.indexOf(name))
        {
            case 0:
                newItem = new AnimationChildNode("rPr", new RunPropertiesData());
                break;
            case 1:
                newItem = new AnimationChildNode("alias", new ValElement2());
                break;
            case 2:
                newItem = new AnimationChildNode("lock", new IntValueElement2());
                break;
            case 3:
                newItem = new AnimationChildNode("placeholder", new DocPartElement());
                break;
            case 4:
                newItem = new AnimationChildNode("showingPlcHdr", new EnumValueElement());
                break;
            case 5:
                newItem = new AnimationChildNode("dataBinding", new PrefixedAttributes());
                break;
            case 6:
                newItem = new AnimationChildNode("temporary", new EnumValueElement());
                break;
            case 7:
                newItem = new AnimationChildNode("id", new IntValElement());
                break;
            case 8:
                newItem = new AnimationChildNode("tag", new ValElement2());
                break;
            case 9:
                newItem = new AnimationChildNode("equation", new EmptyElement());
                break;
            case 10:
                newItem = new AnimationChildNode("comboBox", new SdtComboBoxParser());
                break;
            case 11:
                newItem = new AnimationChildNode("date", new SdtDateData());
                break;
            case 12:
                newItem = new AnimationChildNode("docPartObj", new SdtDocPartData());
                break;
            case 13:
                newItem = new AnimationChildNode("docPartList", new SdtDocPartData());
                break;
            case 14:
                newItem = new AnimationChildNode("dropDownList", new SdtDropDownListData());
                break;
            case 15:
                newItem = new AnimationChildNode("picture", new EmptyElement());
                break;
            case 16:
                newItem = new AnimationChildNode("richText", new EmptyElement());
                break;
            case 17:
                newItem = new AnimationChildNode("text", new MultiLineElement());
                break;
            case 18:
                newItem = new AnimationChildNode("citation", new EmptyElement());
                break;
            case 19:
                newItem = new AnimationChildNode("group", new EmptyElement());
                break;
            case 20:
                newItem = new AnimationChildNode("bibliography", new EmptyElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Reached only after a match, because the default branch throws first.
        elements.addItem(newItem);
        return newItem;
    }

    /**
     * No attributes of this element are read, so the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A fresh list drops any earlier properties, so a second parse does not accumulate
        // entries.
        elements = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {

        // The element's own name marks the end tag that stops the loop.
        final String elementName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        int flag = 0;

        // flag is 1 only after an unknown child was skipped, when the reader already rests on the
        // next node. After a known child, flag stays 0 and the loop calls readNext first.
        while ((flag != 0 && !reader.isEndElement()) || reader.readNext()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(reader.getName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                flag = 0;
            } else {
                flag = 0;

                // Matching uses the local name, so a child's prefix does not affect recognition.
                // Each typed constructor reads its child from the reader, and the pair is appended
                // at once, so list order follows document order.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        elements.addItem(new AnimationChildNode("rPr", new RunPropertiesData(reader)));
                        break;
                    case 1:
                        elements.addItem(new AnimationChildNode("alias", new ValElement2(reader)));
                        break;
                    case 2:
                        elements.addItem(new AnimationChildNode("lock", new IntValueElement2(reader)));
                        break;
                    case 3:
                        elements.addItem(new AnimationChildNode("placeholder", new DocPartElement(reader)));
                        break;
                    case 4:
                        elements.addItem(new AnimationChildNode("showingPlcHdr", new EnumValueElement(reader)));
                        break;
                    case 5:
                        elements.addItem(new AnimationChildNode("dataBinding", new PrefixedAttributes(reader)));
                        break;
                    case 6:
                        elements.addItem(new AnimationChildNode("temporary", new EnumValueElement(reader)));
                        break;
                    case 7:
                        elements.addItem(new AnimationChildNode("id", new IntValElement(reader)));
                        break;
                    case 8:
                        elements.addItem(new AnimationChildNode("tag", new ValElement2(reader)));
                        break;
                    case 9:
                        elements.addItem(new AnimationChildNode("equation", new EmptyElement(reader)));
                        break;
                    case 10:
                        elements.addItem(new AnimationChildNode("comboBox", new SdtComboBoxParser(reader)));
                        break;
                    case 11:
                        elements.addItem(new AnimationChildNode("date", new SdtDateData(reader)));
                        break;
                    case 12:
                        elements.addItem(new AnimationChildNode("docPartObj", new SdtDocPartData(reader)));
                        break;
                    case 13:
                        elements.addItem(new AnimationChildNode("docPartList", new SdtDocPartData(reader)));
                        break;
                    case 14:
                        elements.addItem(new AnimationChildNode("dropDownList", new SdtDropDownListData(reader)));
                        break;
                    case 15:
                        elements.addItem(new AnimationChildNode("picture", new EmptyElement(reader)));
                        break;
                    case 16:
                        elements.addItem(new AnimationChildNode("richText", new EmptyElement(reader)));
                        break;
                    case 17:
                        elements.addItem(new AnimationChildNode("text", new MultiLineElement(reader)));
                        break;
                    case 18:
                        elements.addItem(new AnimationChildNode("citation", new EmptyElement(reader)));
                        break;
                    case 19:
                        elements.addItem(new AnimationChildNode("group", new EmptyElement(reader)));
                        break;
                    case 20:
                        elements.addItem(new AnimationChildNode("bibliography", new EmptyElement(reader)));
                        break;
                    // Unrecognised children are skipped whole and leave no entry, so they are
                    // absent when the list is written.
                    default:
                        reader.skip();
                        flag = 1;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

        writer.writeStartElement(prefix, name, null);

        // Properties are written in list order, which is the order they were read or created.
        List.Enumerator<AnimationChildNode> enumerator = elements.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode property = enumerator.next();

                // The cast for each index must match the type stored under that name in
                // parseContent and createElement, or a ClassCastException follows. Each property
                // is written under its stored name with the w prefix, whatever prefix this method
                // was given. A name outside the index matches no case and is written nothing.
                switch (elementNames.indexOf(property.getName()))
                {
                    case 0:
                        ((RunPropertiesData)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 1:
                        ((ValElement2)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 2:
                        ((IntValueElement2)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 3:
                        ((DocPartElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 4:
                        ((EnumValueElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 5:
                        ((PrefixedAttributes)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 6:
                        ((EnumValueElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 7:
                        ((IntValElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 8:
                        ((ValElement2)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 9:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 10:
                        ((SdtComboBoxParser)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 11:
                        ((SdtDateData)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 12:
                        ((SdtDocPartData)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 13:
                        ((SdtDocPartData)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 14:
                        ((SdtDropDownListData)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 15:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 16:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 17:
                        ((MultiLineElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 18:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 19:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                    case 20:
                        ((EmptyElement)property.getValue()).writeContent("w", writer, property.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block runs even if a write throws.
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

        // Wraps createElement of this instance so that a name becomes a new list entry;
        // getDelegateId returns a fixed identifier string.
        somethingPropertyElemenParserAdderPropertyId =
                new AnimationChildNode.NamedValueFactory() {
                    @Override
                    public AnimationChildNode create(String name) {
                        return SdtPrElement.this.createElement(name);
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtPrElementData.AddPropertyInternal(System.String)";
                    }
                };
    }
}
