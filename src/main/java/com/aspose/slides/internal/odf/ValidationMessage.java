/*
 * Reads a validation message's title, display flag, message type and paragraph children from an
 * XML element, and writes them back. readAttributes fills the three scalar fields, and
 * parseContent parses each "p" child into a ParagraphElement kept in order. It skips every other
 * child. writeContent writes an attribute only when its value differs from the default set in
 * resetFields, then writes each paragraph as text:p. The two paragraph delegates built in
 * initDelegates only return fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValidationMessage extends ElementBase {
    /**
     * The parsed form of "stop" serves both as the default message type and as the value whose
     * attribute is left out on write.
     */
    public final static int stopValue = MessageTypeMapper.parse("stop");
    /**
     * Index 0, "p", is a child element's local name, so it has no case in readAttributes. Indices
     * 1 to 3 are attributes.
     */
    private final static NameIndex ATTRIBUTES = new NameIndex("p",
            "table:title",
            "table:display",
            "table:message-type");

    public ValidationMessage() {
        init();
    }

    public ValidationMessage(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Matches each attribute by its qualified name, then by the name resolveName gives for it. An
     * attribute literally named p matches index 0 and is ignored in both switches, as is any
     * unmatched name.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean handled;
            // Namespace declarations are skipped so they never reach either lookup.
            if ("xmlns".equals(reader.getPrefix())) //common workarround
                continue;
            int index = ATTRIBUTES.indexOf(reader.getName());
            switch (index) {
                case 1: {
                    title = reader.getValue();
                    handled = true;
                    break;
                }
                case 2: {
                    display = NameValidator.toBoolean(reader.getValue());
                    handled = true;
                    break;
                }
                case 3: {
                    messageType = MessageTypeMapper.parse(reader.getValue());
                    handled = true;
                    break;
                }
                default: {
                    handled = false;
                }
            }
            // LAX
            if (!handled) { // LAX
                index = ATTRIBUTES.indexOf(resolveName(reader));
                switch (index) {
                    case 1: {
                        title = reader.getValue();
                        break;
                    }
                    case 2: {
                        display = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    case 3: {
                        messageType = MessageTypeMapper.parse(reader.getValue());
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults decide what writeContent omits. For example, message-type="stop" parses
        // to stopValue and is not written back, and display="false" is dropped in the same way.
        display = false;
        messageType = stopValue;
        messages = new List<ParagraphElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before the attributes are read, so the loop can recognise this element's end tag.
        final String name = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, and therefore no paragraphs to read.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then.
        for (boolean skip = false; skip && !reader.isEof() || reader.read();) {
            skip = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // ParagraphElement consumes the whole p element, so the following read
                            // moves to the next sibling without needing the skip flag.
                            ParagraphElement p = new ParagraphElement(reader);
                            messages.addItem(p);
                            break;
                        }
                        default: {
                            // Any other child subtree is skipped whole, and the flag keeps the
                            // loop from reading past the node that skip lands on.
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
        // A missing title stays null and is not written.
        if (title != null)
            writer.writeUriAttribute("table:title", title);
        // The display attribute is written only when the flag is true.
        if (display)
            writer.writeUriAttribute("table:display", display ? "true" : "false");
        if (messageType != stopValue)
            writer.writeUriAttribute("table:message-type", MessageTypeMapper.format(messageType));
        // Paragraphs go out in parse order under the fixed text prefix and local name p, whatever
        // prefix the input used.
        List.Enumerator<ParagraphElement> enumerator = messages.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("text", writer, "p");
        } finally {
            // The enumerator is disposed only if it implements IDisposable, and in finally so that
            // a failed paragraph write still releases it.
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


        addParagraphDelegate = new ParagraphElement.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AddPInternal()";
            }
        };

        //appendParagraph
        appendParagraphDelegate = new ParagraphElement.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData." +
                        "AppendPInternal(" +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };


    }


    private ParagraphElement.AppendParagraphDelegate appendParagraphDelegate;

    private ParagraphElement.AddParagraphDelegate addParagraphDelegate;

    private boolean display;
    private String title;
    private int messageType;
    private List<ParagraphElement> messages;

}
