/*
 * Holds text properties whose content is a single 3D choice, either sp3d (a Shape3DElementData) or
 * flatTx (a Depth), kept as a name and value pair in text3d. parseContent builds the chosen child
 * from the reader. createText3d, reached through text3dFactory, builds an empty child by name and
 * refuses a second one. writeContent uses the stored name to pick the cast and writes the child
 * under the a prefix inside this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * represents the TextPropsElementData complex type
 */
public class TextPropsElementData extends ElementBase {
    /**
     * 3D properties
     */
    private AnimationChildNode text3d;

    /**
     * Index 0 is sp3d and 1 is flatTx; parseContent, createText3d and writeContent all switch on
     * these positions.
     */
    private static final NameIndex childNames;
    private AnimationChildNode.NamedValueFactory text3dFactory;

    /**
     * For example, createText3d("flatTx") gives index 1 and stores a node named flatTx holding a
     * new Depth; a second call throws even with the same name, and an unknown name such as scene3d
     * throws "Wrong element: scene3d".
     */
    private AnimationChildNode createText3d(String name) {
        if (text3d != null) {
            throw new com.aspose.slides.exceptions.Exception("Text3D already is initialized.");
        }

        AnimationChildNode value;

        int index = childNames.indexOf(name);

        switch (index) {
            case 0: {
                value = new AnimationChildNode("sp3d", new Shape3DElementData());
                break;
            }
            case 1: {
                value = new AnimationChildNode("flatTx", new Depth());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        text3d = value;
        return text3d;
    }

    /**
     * ctor.
     */
    public TextPropsElementData() {
        init();
    }

    /**
     * ctor.
     */
    public TextPropsElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * This element has no attributes of its own, so the reader stays on the element node.
     */
    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Parses the Text Properties Element of the xml document
     *
     * @param reader of the xml document.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // must not call read again.
        boolean readed = false;

        // a skipped element has already moved the reader to the next node
        while ((readed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.equals(reader.getLocalName(), startName))) {
            readed = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String name = reader.getLocalName();
            int index = childNames.indexOf(name);

            AnimationChildNode value;

            // An unknown child is skipped, and continue bypasses the assignment below so text3d
            // keeps its earlier value.
            if (index != 0) // sp3d
            {
                if (index != 1) // flatTx
                {
                    reader.skip();
                    readed = true;
                    continue;
                } else // flatTx
                {
                    value = new AnimationChildNode("flatTx", new Depth(reader));
                }
            } else // sp3d
            {
                value = new AnimationChildNode("sp3d", new Shape3DElementData(reader));
            }

            // A later sp3d or flatTx replaces an earlier one; unlike createText3d, parsing has no
            // already-initialized check.
            text3d = value;
        }
    }

    /**
     * Serializes a text execution properties object into xml file.
     *
     * @param prefix The prefix of the element
     * @param writer The xml writer
     * @param name   Name of the Element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        if (text3d != null) {
            // The stored name decides the cast, so name and value must agree; a node named sp3d
            // holding a Depth would throw ClassCastException.
            int index = childNames.indexOf(text3d.getName());

            switch (index) {
                case 0:
                    ((Shape3DElementData) text3d.getValue()).writeContent("a", writer,
                            text3d.getName());
                    break;
                case 1:
                    ((Depth) text3d.getValue()).writeContent("a", writer, text3d.getName());
                    break;
                default:
                    break;
            }
        }

        // With no text3d, or a name other than sp3d or flatTx, an empty element is still written.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

        text3dFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createText3d(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData.AddText3DInternal(System.String)";
            }
        };
    }
    static {
        childNames = new NameIndex("sp3d", "flatTx");
    }

    /**
     * Delegate for setting a text properties element
     */
    public abstract static class Text3dSetterBase extends Delegate {
    }

    /**
     * Delegate for adding a text properties element
     */
    public abstract static class Text3dAdderBase extends Delegate {
    }
}
