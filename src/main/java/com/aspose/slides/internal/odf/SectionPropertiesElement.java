/*
 * Holds a section-properties style element. One NameIndex covers both the three known child
 * elements (indexes 0 to 2) and the six known attributes (3 to 8). parseAttributes fills typed
 * fields from the attributes, and parseContent wraps each known child in an AnimationChildNode
 * tagged with its name while keeping any other child as a ChildElement. writeContent emits the
 * attributes, then the known children in read order, then the other children, so known and unknown
 * children that were interleaved come out regrouped. addStrictElement, reached through
 * strictElementDelegate, adds an empty known child by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SectionPropertiesElement extends ElementBase
{
    /**
     * Element names take indexes 0 to 2 and attribute names take 3 to 8; each constant must equal
     * its name's position in sectionAttributeNames.
     */
    private static final int __background_image = 0;
    private static final int __columns = 1;
    private static final int __notes_configuration = 2;
    private static final int __background_color = 3;
    private static final int __margin_left = 4;
    private static final int __margin_right = 5;
    private static final int __protect = 6;
    private static final int __dont_balance_text_columns = 7;
    private static final int __writing_mode = 8;
    private static final com.aspose.slides.internal.util.NameIndex sectionAttributeNames = new com.aspose.slides.internal.util.NameIndex("background-image", "columns", "notes-configuration", "fo:background-color"
                                                                                                                                            , "fo:margin-left", "fo:margin-right", "style:protect", "text:dont-balance-text-columns"
                                                                                                                                            , "style:writing-mode");
    /**
     * Known children as name/value pairs. The name selects the cast in writeContent, so it must
     * always match the type of the value.
     */
    private List<AnimationChildNode> childElements;

    private List<ChildElement> anyElements;

    /**
     * Null means the attribute was absent, and the attribute is then not written; the same holds
     * for the two margins.
     */
    private String backgroundColor;
    private String marginLeft;
    private String marginRight;
    /**
     * Defaults to false and is always written, so an input without style:protect comes back with
     * style:protect="false".
     */
    private boolean protect;
    /**
     * Three states from parseBoolean. The value -1, set in resetFields, means absent; 1 is written
     * as true, and any other value is written as false.
     */
    private byte dontBalanceColumns;
    /**
     * Code from WritingModeEnum; 0 means unset and suppresses the attribute.
     */
    private int writingMode;

    private AnimationChildNode.NamedValueFactory strictElementDelegate;
    private AnyElement.AnyElementAdder anyElementDelegate;
    private ChildElement.ChildVisitor appendAnyElementDelegate;

    public SectionPropertiesElement( )
    {
        init();
    }
    public SectionPropertiesElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Creates an empty child of the type that matches the name, appends it and returns the
     * wrapper. For example, columns gives index 1 and a new ColumnsElement. Attribute names such
     * as fo:margin-left (index 4), and names not in the index, land in default and throw.
     */
    private AnimationChildNode addStrictElement(String name)
    {
        AnimationChildNode result;
        switch (sectionAttributeNames.indexOf(name))
        {
            case __background_image:
                result = new AnimationChildNode("background-image", new BackgroundImageStyle());
                break;

            case __columns:
                result = new AnimationChildNode("columns", new ColumnsElement());
                break;

            case __notes_configuration:
                result = new AnimationChildNode("notes-configuration", new TextNotesConfiguration());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        childElements.addItem(result);
        return result;
    }

    private void addAnyElement(ChildElement element)
    {
        anyElements.addItem(element);
    }

    /**
     * Each attribute is matched first by its raw qualified name and, if that finds no known
     * attribute, again through resolveName. Non-xmlns attributes that match neither way, including
     * the child names at indexes 0 to 2, are not stored and are not written back.
     */
    private void parseAttributes(XmlReader reader)
    {
        int idx;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Set only when the raw-name match succeeded, which skips the second lookup.
            boolean flag = false;
            switch (sectionAttributeNames.indexOf(reader.getName()))
            {
                case __background_color:
                    backgroundColor = reader.getValue();
                    flag = true;
                    break;

                case __margin_left:
                    marginLeft = reader.getValue();
                    flag = true;
                    break;

                case __margin_right:
                    marginRight = reader.getValue();
                    flag = true;
                    break;

                case __protect:
                    protect = NameValidator.toBoolean(reader.getValue());
                    flag = true;
                    break;

                case __dont_balance_text_columns:
                    dontBalanceColumns = parseBoolean(reader.getValue());
                    flag = true;
                    break;

                case __writing_mode:
                    writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
                    flag = true;
                    break;

                default:
                    break;
            }

            if (!flag)
            {
                // Second lookup on the resolved name; each continue moves straight to the next
                // attribute.
                idx = sectionAttributeNames.indexOf(resolveName(reader));
                switch (idx)
                {
                    case __background_color:
                        backgroundColor = reader.getValue();
                        continue;
                    case __margin_left:
                        marginLeft = reader.getValue();
                        continue;
                    case __margin_right:
                        marginRight = reader.getValue();
                        continue;
                    case __protect:
                        protect = NameValidator.toBoolean(reader.getValue());
                        continue;
                    case __dont_balance_text_columns:
                        dontBalanceColumns = parseBoolean(reader.getValue());
                        continue;
                    case __writing_mode:
                        writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
                        continue;
                }
            }
        }
        // Moves the reader back to the element node for the checks in parseContent.
        reader.moveToElement();
    }

    @Override
    protected void resetFields( )
    {
        // Only these two fields and the two lists are set here; -1 marks the balance flag as
        // absent.
        dontBalanceColumns = -1;
        writingMode = 0;
        childElements = new List<AnimationChildNode>();
        anyElements = new List<ChildElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured so the loop ends only at this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int idx;
        AnimationChildNode p;
        while (reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
                break;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // Children match on local name alone, so style:columns gives index 1. The
                // attribute entries keep their prefix and never equal a bare local name, so such
                // children go to anyElements.
                idx = sectionAttributeNames.indexOf(reader.getLocalName());
                switch (idx)
                {
                    case __background_image:
                        // The child's constructor receives the reader on the child's start tag and
                        // parses that child.
                        p = new AnimationChildNode("background-image", new BackgroundImageStyle(reader));
                        childElements.addItem(p);
                        break;

                    case __columns:
                        p = new AnimationChildNode("columns", new ColumnsElement(reader));
                        childElements.addItem(p);
                        break;

                    case __notes_configuration:
                        p = new AnimationChildNode("notes-configuration", new TextNotesConfiguration(reader));
                        childElements.addItem(p);
                        break;

                    default:
                        ChildElement any = new ChildElement(reader);
                        anyElements.addItem(any);
                        break;
                }
            }
        }
    }

    @Override()
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Attributes are written in a fixed order whatever the input order, and absent values are
        // left out, except style:protect.
        writer.writeStartElement(prefix, name, null);
        if (backgroundColor != null)
            writer.writeUriAttribute("fo:background-color", backgroundColor);

        if (marginLeft != null)
            writer.writeUriAttribute("fo:margin-left", marginLeft);

        if (marginRight != null)
            writer.writeUriAttribute("fo:margin-right", marginRight);

        writer.writeUriAttribute("style:protect", protect ? "true" : "false");
        if (dontBalanceColumns != -1)
            writer.writeUriAttribute("text:dont-balance-text-columns", dontBalanceColumns == 1 ? "true" : "false");

        if (writingMode != 0)
            writer.writeUriAttribute("style:writing-mode", WritingModeEnum.formatWritingMode(writingMode));

        List.Enumerator<AnimationChildNode> enumerator = childElements.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                // The stored name maps back to its index and type. background-image and columns
                // are written with the style prefix, and notes-configuration with the text prefix.
                switch (sectionAttributeNames.indexOf(child.getName()))
                {
                    case __background_image:
                        BackgroundImageStyle backgroundImg = (BackgroundImageStyle)child.getValue();
                        backgroundImg.writeContent("style", writer, child.getName());
                        break;

                    case __columns:
                        ColumnsElement columns = (ColumnsElement)child.getValue();
                        columns.writeContent("style", writer, child.getName());
                        break;

                    case __notes_configuration:
                        TextNotesConfiguration notesConfig = (TextNotesConfiguration)child.getValue();
                        notesConfig.writeContent("text", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposed only when it implements IDisposable, and also when a child write threw.
            if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        List.Enumerator<ChildElement> anyEnumerator = anyElements.iterator();
        try
        {
            // Unknown children follow all known ones. Each is written with an empty prefix and
            // name, so each ChildElement emits its own tag.
            while (anyEnumerator.hasNext())
                anyEnumerator.next().writeContent("", writer, "");
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.Operators.is(anyEnumerator, IDisposable.class))
                anyEnumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed( )
    {
    }

    @Override
    protected void initDelegates( )
    {
        // strictElementDelegate creates known children by name through addStrictElement,
        // appendAnyElementDelegate passes visited children to addAnyElement, and
        // anyElementDelegate only reports its id string.
        strictElementDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return addStrictElement(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddStrictElementInternal(System.String)";
            }
        };
        anyElementDelegate = new AnyElement.AnyElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        appendAnyElementDelegate = new ChildElement.ChildVisitor()
        {
            @Override
            public void visit(ChildElement child)
            {
                addAnyElement(child);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
}
