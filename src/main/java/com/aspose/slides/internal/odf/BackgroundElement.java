/*
 * Reads and writes a background element that holds a bwMode attribute and at most one child,
 * either "bgPr" or "bgRef", kept as a named AnimationChildNode. The reader constructor hands off
 * to the inherited parseElement, which reaches parseContent: it reads the attributes first, then
 * walks the child nodes until the element's own end tag. The default constructor goes through the
 * inherited init, and the factory built in initDelegates creates the child by name through
 * createBackground. writeContent emits bwMode only when it differs from the default and writes the
 * child under the fixed "p" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackgroundElement extends ElementBase {
    /**
     * Parsed once from "white"; writeContent omits bwMode when it equals this value, and
     * resetFields restores it.
     */
    public static final byte defaultBwMode = BlackWhiteMode.parse("white");
    /**
     * Indices 0 and 1 are the child element names and index 2 is the bwMode attribute; every
     * switch in this class relies on this order.
     */
    private static final NameIndex backgroundAttributes = new NameIndex("bgPr",
            "bgRef", "bwMode");
    /**
     * The single child, whose name ("bgPr" or "bgRef") decides which value type it wraps and how
     * writeContent casts it.
     */
    private AnimationChildNode background;
    private byte bwMode;
    private AnimationChildNode.NamedValueFactory backgroundFactory;

    public BackgroundElement() {
        init();
    }

    public BackgroundElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Enforces one child: a second call throws even for a different name. Names other than index 0
     * or 1, including "bwMode" at index 2, reach the default branch and throw. For example,
     * createBackground("bgRef") stores a node that wraps a new ColorStyleReferenceParser.
     */
    private AnimationChildNode createBackground(String name) {
        if (background != null) {
            throw new com.aspose.slides.exceptions.Exception("Background already is initialized.");
        }

        AnimationChildNode newBackground;
        switch (backgroundAttributes.indexOf(name)) {
            case 0:
                newBackground = new AnimationChildNode("bgPr", new BackgroundProperties());
                break;
            case 1:
                newBackground = new AnimationChildNode("bgRef", new ColorStyleReferenceParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        background = newBackground;
        return background;
    }

    @Override
    protected void initDelegates() {
        // The returned id string identifies the delegate, and create routes through
        // createBackground so the one-child rule also applies to callers of the factory.
        backgroundFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData.AddBackgroundInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return createBackground(name);
            }
        };
    }

    /**
     * Namespace declarations are skipped. A name is matched first by its local name and then by
     * the resolved name from resolveName. Only index 2 is acted on here, so an attribute named
     * like a child, such as "bgPr", is ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (backgroundAttributes.indexOf(reader.getLocalName())) {
                case 2:
                    bwMode = BlackWhiteMode.parse(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                switch (backgroundAttributes.indexOf(resolveName(reader))) {
                    case 2:
                        bwMode = BlackWhiteMode.parse(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the attribute list to the element node, so that the
        // isEmptyElement and read calls in parseContent start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        bwMode = defaultBwMode;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured before parseAttributes moves the reader, because the loop stops at
        // the end tag whose qualified name equals it.
        String name = reader.getName();
        parseAttributes(reader);
        // An empty element has no children and no end tag, so continuing would read into the nodes
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node
        boolean read = false;
        // A new node is read unless skip() has already advanced the reader, except at EOF, where
        // read() is called so that a false result ends the loop. End tags with other names, such
        // as those of nested elements, do not stop the loop.
        do {
            if (!read || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            read = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getName(), name)) {
                    break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.Element) {
                switch (backgroundAttributes.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Parsed children are assigned directly rather than through
                        // createBackground, so a later bgPr or bgRef replaces an earlier one
                        // instead of throwing.
                        background = new AnimationChildNode("bgPr", new BackgroundProperties(reader));
                    }
                    break;
                    case 1: {
                        background = new AnimationChildNode("bgRef", new ColorStyleReferenceParser(reader));
                    }
                    break;
                    default: {
                        // skip() passes over the whole unknown subtree and leaves the reader on
                        // the next node; setting read keeps the next pass from reading past that
                        // node.
                        reader.skip();
                        read = true;
                    }
                    break;
                }
            }
        }
        while (true);
    }

    public final byte getBwMode() {
        return bwMode;
    }

    public final void setBwMode(byte bwMode) {
        this.bwMode = bwMode;
    }

    public final AnimationChildNode.NamedValueFactory getBackgroundFactory() {
        return backgroundFactory;
    }

    public final AnimationChildNode getBackground() {
        return background;
    }

    public abstract static class BackgroundFactory extends Delegate {
        public abstract BackgroundElement create();
    }

    public abstract static class BackgroundSetter extends Delegate {
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Only the element name uses the prefix argument; the child is always written under "p".
        writer.writeStartElement(prefix, name, (String) null);
        if (bwMode != BackgroundElement.defaultBwMode) {
            writer.writeUriAttribute("bwMode", BlackWhiteMode.format(bwMode));
        }

        if (background != null) {
            // The stored name selects the cast, so a node named "bgPr" must wrap
            // BackgroundProperties and "bgRef" must wrap ColorStyleReferenceParser; any other name
            // writes no child.
            switch (backgroundAttributes.indexOf(background.getName())) {
                case 0:
                    ((BackgroundProperties) background.getValue()).writeContent("p", writer,
                            background.getName());
                    break;
                case 1:
                    ((ColorStyleReferenceParser) background.getValue()).writeContent("p",
                            writer, background.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }
}
