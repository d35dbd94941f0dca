/*
 * Holds a list style: its name, display name, consecutive-numbering flag and an ordered list of
 * level styles, each of which is numbered, bullet or image. Each level is stored as a name/value
 * pair, where the name is the child element name and the value is the matching level object. When
 * writing, that name picks both the cast and the element name. Levels come either from
 * parseContent, which builds one per recognised child element in document order, or from the
 * addLevelStylesDelegate factory, which appends an empty level for a given element name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class ListStyle extends ElementBase
{

    /**
     * Positions 0 to 2 are level child element names and positions 3 to 5 are attribute names. The
     * case numbers in addLevel, parseAttributes, parseContent and writeContent depend on this
     * order.
     */
    private static final com.aspose.slides.internal.util.NameIndex levelElements =
            new com.aspose.slides.internal.util.NameIndex
                    (
                            "list-level-style-number",
                            "list-level-style-bullet",
                            "list-level-style-image",
                            "style:name",
                            "style:display-name",
                            "text:consecutive-numbering"
                    );

    private String styleName;
    private boolean consecutiveNumbering;
    private String displayName;

    /**
     * Only resetFields assigns this list, so addLevel and parseContent need resetFields to have
     * run before they append to it.
     */
    private List<AnimationChildNode> levels;

    private AnimationChildNode.NamedValueFactory addLevelStylesDelegate;

    public final AnimationChildNode.NamedValueFactory getAddLevelStylesDelegate()
    {
        return addLevelStylesDelegate;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    /**
     * Creates an empty level object for the given element name, appends its wrapper to levels and
     * returns that wrapper. Names outside positions 0 to 2 throw; an attribute name such as
     * style:name, at position 3, is one example.
     */
    private AnimationChildNode addLevel(String elementName)
    {
        AnimationChildNode level = null;

        switch (levelElements.indexOf(elementName))
        {
            case 0:
                level = new AnimationChildNode("list-level-style-number", new ListLevelStyleNumber());
                break;
            case 1:
                level = new AnimationChildNode("list-level-style-bullet", new ListLevelStyleBullet());
                break;
            case 2:
                level = new AnimationChildNode("list-level-style-image", new ListLevelStyleImage());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }

        levels.addItem(level);

        return level;
    }

    /**
     * Returns the levels as an array, in the order they were added.
     */
    public final AnimationChildNode[] getLevels()
    {
        return levels.toArray(new AnimationChildNode[0]);
    }

    public ListStyle()
    {
        init();
    }

    public ListStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Uses the same two-step lookup as the level classes: the local name first, then resolveName
     * only when that found no match. Namespace declarations and unknown attributes are ignored.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (levelElements.indexOf(reader.getAttributeLocalName()))
            {
                case 3:
                    /* style:name */
                    styleName = reader.getValue();
                    break;
                case 4:
                    /* style:display-name */
                    displayName = reader.getValue();
                    break;
                // The value becomes a plain boolean, so a missing attribute and an explicit false
                // look the same.
                case 5:
                    /* text:consecutive-numbering */
                    consecutiveNumbering = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            switch (levelElements.indexOf(resolveName(reader)))
            {
                case 3:
                    /* style:name */
                    styleName = reader.getValue();
                    break;
                case 4:
                    /* style:display-name */
                    displayName = reader.getValue();
                    break;
                case 5:
                    /* text:consecutive-numbering */
                    consecutiveNumbering = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Puts the reader back on the element node before parseContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Starts with consecutive numbering off, which writeContent then leaves out, and with an
        // empty level list.
        consecutiveNumbering = false;
        levels = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Keeps the element's own local name so its end tag can be found later.
        String ceName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skipped element the reader already stands on the following node
        boolean skipRead = false;
        while ((skipRead && !reader.readNextSibling()) || reader.read())
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                    switch (levelElements.indexOf(reader.getLocalName()))
                    {
                        // Each recognised level child is parsed by its own class from the current
                        // reader position and appended, so levels keep document order and can mix
                        // all three kinds.
                        case 0:
                            /* list_level_style_number */
                            levels.addItem
                            (
                                    new AnimationChildNode
                                            (
                                                    "list-level-style-number",
                                                    new ListLevelStyleNumber(reader)
                                            )
                            );
                            break;
                        case 1:
                            /* list_level_style_bullet */
                            levels.addItem
                            (
                                    new AnimationChildNode
                                            (
                                                    "list-level-style-bullet",
                                                    new ListLevelStyleBullet(reader)
                                            )
                            );
                            break;
                        case 2:
                            /* list_level_style_image */
                            levels.addItem
                            (
                                    new AnimationChildNode
                                            (
                                                    "list-level-style-image",
                                                    new ListLevelStyleImage(reader)
                                            )
                            );
                            break;
                        // Unrecognised children are skipped and are not written back.
                        default:
                            reader.skipElement();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // end element
                    // Parsing ends only at this element's own end tag; any other end tag is passed
                    // over.
                    if (com.aspose.slides.ms.System.StringUtil.nameEquals(reader.getLocalName(), ceName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    @Override
    public void writeContent(String nsId, com.aspose.slides.internal.markup.OoxmlRelationshipWriter
            writer, String name)
    {
        // style:name is written unconditionally; the remaining attributes are written only when
        // set.
        writer.writeStartElement(nsId, name, null);
        /* style_name */
        writer.writeUriAttribute("style:name", styleName);

        /* display_name */
        if (displayName != null)
        {
            writer.writeUriAttribute("style:display-name", displayName);
        }

        /* consecutive_numbering */
        if (consecutiveNumbering)
        {
            // This line is reached only when the flag is true, so the written value is always
            // true.
            writer.writeUriAttribute("text:consecutive-numbering", (consecutiveNumbering) ? "true" : "false");
        }

        // Levels are written in list order with namespace id text, each under its stored name.
        List.Enumerator<AnimationChildNode> enumerator = levels.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode level = enumerator.next();
                // The stored name selects the cast; a name outside positions 0 to 2 writes
                // nothing.
                switch (levelElements.indexOf(level.getName()))
                {
                    case 0:
                        /* list_level_style_number */
                        ((ListLevelStyleNumber) level.getValue()).writeContent
                                (
                                        "text",
                                        writer,
                                        level.getName()
                                );
                        break;
                    case 1:
                        /* list_level_style_bullet */
                        ((ListLevelStyleBullet) level.getValue()).writeContent
                                (
                                        "text",
                                        writer,
                                        level.getName()
                                );
                        break;
                    case 2:
                        /* list_level_style_image */
                        ((ListLevelStyleImage) level.getValue()).writeContent
                                (
                                        "text",
                                        writer,
                                        level.getName()
                                );
                        break;
                }
            }
        }
        finally
        {
            // Disposes the enumerator only when it implements IDisposable, and does so even if a
            // write throws.
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(enumerator, IDisposable.class))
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
        // Passes the requested element name straight to addLevel, so the same name rules and the
        // same exception apply.
        addLevelStylesDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String elementName)
            {
                return addLevel(elementName);
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListStyleElementData.AddLevelStylesInternal(System.String)";
            }
        };
    }
}
