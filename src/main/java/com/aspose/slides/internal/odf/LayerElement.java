/*
 * Models one layer. Its name, protected flag and display mode come from attributes, and its title
 * and description come from child elements whose text is gathered while parsing. parseContent
 * reads the attributes first and returns the reader to the element, then walks child elements
 * until the layer's own end element. Writing emits only what differs from the defaults, so an
 * unprotected layer with display always carries neither draw:protected nor draw:display.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LayerElement extends ElementBase {
    /**
     * The default display mode. resetFields sets it, and writeContent omits draw:display when
     * display equals it.
     */
    public static final int DISPLAY_ALWAYS = PrintMode.parse("always");

    /**
     * Indices 0 and 1 are matched only against child element local names, and indices 2 to 4 only
     * against attribute names.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("title", "desc", "draw:name", "draw:protected", "draw:display");

    private String title;
    private String desc;

    private boolean protectedFlag;

    private String name;

    private int display;

    public abstract static class LayerSerializer extends Delegate {

    }

    public abstract static class LayerFactory extends Delegate {

    }

    public LayerElement() {
        init();
    }

    public LayerElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean parsed = true;
            // Attributes with the xmlns prefix are namespace declarations, so they are passed
            // over.
            if (!"xmlns".equals(reader.getPrefix()))
            {
                // The qualified name is tried first. For example, draw:display gives index 4 and
                // its value is parsed by PrintMode. An attribute named title or desc lands in
                // default and is ignored.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        protectedFlag = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 4:
                        display = PrintMode.parse(reader.getValue());
                        break;
                    default:
                        parsed = false;
                        break;
                }
                // Fall back to the resolved attribute name when the qualified name is not known
                if (!parsed) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                        case 2:
                            name = reader.getValue();
                            break;
                        case 3:
                            protectedFlag = NameValidator.toBoolean(reader.getValue());
                            break;
                        case 4:
                            display = PrintMode.parse(reader.getValue());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element, so the empty-element check
        // and the child walk start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults are exactly what writeContent leaves out, so a freshly reset layer writes
        // neither draw:protected nor draw:display.
        protectedFlag = false;
        display = DISPLAY_ALWAYS;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getLocalName();
        boolean read = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // A skipped element leaves the reader on the next node, so it is only read again at the end of input.
        // Node type 1 is an element, 15 an end element.
        while ((read && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            read = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())){
                case 0:
                    // readString gathers the title text. For a non-empty element, the loop keeps
                    // reading and appending text until the reader stands on an end element, which
                    // the outer loop then reads past.
                    title = reader.readString();
                    // An empty element has no end element to consume, so the outer loop simply
                    // reads on.
                    if (reader.isEmptyElement()) continue;
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        title = StringUtil.append(title, reader.readString());
                    }
                    break;
                case 1:
                    // The description text is gathered the same way as the title.
                    desc = reader.readString();
                    if (reader.isEmptyElement()) continue;
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        desc = StringUtil.append(desc, reader.readString());
                    }
                    break;
                default:
                    read = true;
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each attribute is written only when set: name when it is not null, protected only when
        // it is true, and display only when it differs from DISPLAY_ALWAYS.
        if (name != null) writer.writeUriAttribute("draw:name", name);
        if (protectedFlag) writer.writeUriAttribute("draw:protected", protectedFlag ? "true" : "false");
        if (display != DISPLAY_ALWAYS) writer.writeUriAttribute("draw:display", PrintMode.format(display));
        // Title and description go out as svg-prefixed text children after all attributes, because
        // attributes must come before any child content.
        if (title != null) writeTextNode("svg", writer, "title", title, false);
        if (desc != null) writeTextNode("svg", writer, "desc", desc, false);
        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final int getDisplay() {
        // Holds the parsed draw:display mode, or DISPLAY_ALWAYS when no such attribute was read.
        return display;
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
