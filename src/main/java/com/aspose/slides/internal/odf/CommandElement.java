/*
 * Holds one ODF animation command element: its scalar attributes plus a list of ParamElement
 * children, read from an XmlReader and written back as XML. parseContent takes the element name,
 * fills the fields through parseAttributes, and then walks the children: each "param" child
 * becomes a ParamElement appended to params, and any other child is skipped. resetFields must run
 * before parsing, because it creates the params list that parseContent appends to and writeContent
 * iterates. writeContent emits the attributes, with anim:command always present, followed by every
 * param in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommandElement extends ElementBase {
    public static final int DEFAULT_NODE_TYPE = TimingNodeType.parse("default");
    public static final int CUSTOM_PRESET_CLASS = PresetClassType.parse("custom");
    /**
     * Index 0, "param", is used only as a child-element name in parseContent, while indices 1 to
     * 12 are the attribute cases in parseAttributes; for example "anim:command" is at 8.
     * Reordering the entries breaks both switches.
     */
    private static final NameIndex PARAM_ATTRIBUTE_TABLE = new NameIndex("param", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type",
                "presentation:preset-class", "presentation:master-element", "presentation:group-id",
                "anim:id", "anim:command", "smil:begin",
                "smil:end", "smil:targetElement", "anim:sub-item");

    /**
     * Params are kept in document order, and writeContent emits them in that same order.
     */
    private List<ParamElement> params;
    private String masterElement;
    private String groupId;
    /**
     * Both handler fields are created in initDelegates; the shown code only gives them identifier
     * strings.
     */
    private ParamElement.ValueHandler addParamCallback;
    private String animId;
    private ParamElement.NameHandler appendParamCallback;
    private String command;
    private int nodeType;
    private String begin;
    private String presetId;
    private String presetSubType;
    private String end;
    private String targetElement;
    private int presetClass;
    private String subItem;

    public CommandElement() {
        
        init();
    }

    public CommandElement(XmlReader reader) {
        
        this.parseElement(reader);
        
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Only the bare xmlns declaration is skipped; prefixed declarations fall through to
            // the lookups and end unmatched.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            int index = PARAM_ATTRIBUTE_TABLE.indexOf(reader.getLocalName());
            // Stays true only when the lookup by local name hit, so the retry with the resolved
            // name runs only for misses.
            boolean finalState = true;
            switch (index) {
                // There is no case 0, so an attribute named "param" is treated as unknown in both
                // lookups and ignored.
                case 1:
                    this.nodeType = TimingNodeType.parse(reader.readValue());
                    break;
                case 2:
                    this.presetId = reader.readValue();
                    break;
                case 3:
                    this.presetSubType = reader.readValue();
                    break;
                case 4:
                    this.presetClass = PresetClassType.parse(reader.readValue());
                    break;
                case 5:
                    this.masterElement = reader.readValue();
                    break;
                case 6:
                    this.groupId = reader.readValue();
                    break;
                case 7:
                    this.animId = reader.readValue();
                    break;
                case 8:
                    this.command = reader.readValue();
                    break;
                case 9:
                    this.begin = reader.readValue();
                    break;
                case 10:
                    this.end = reader.readValue();
                    break;
                case 11:
                    this.targetElement = reader.readValue();
                    break;
                case 12:
                    this.subItem = reader.readValue();
                    break;
                default:
                    finalState = false;
                    break;
            }
            if (finalState) continue;
            // Not matched by its own name: retry with the name resolved by the base class
            index = PARAM_ATTRIBUTE_TABLE.indexOf(resolveName(reader));
            switch (index) {
                case 1:
                    this.nodeType = TimingNodeType.parse(reader.readValue());
                    break;
                case 2:
                    this.presetId = reader.readValue();
                    break;
                case 3:
                    this.presetSubType = reader.readValue();
                    break;
                case 4:
                    this.presetClass = PresetClassType.parse(reader.readValue());
                    break;
                case 5:
                    this.masterElement = reader.readValue();
                    break;
                case 6:
                    this.groupId = reader.readValue();
                    break;
                case 7:
                    this.animId = reader.readValue();
                    break;
                case 8:
                    this.command = reader.readValue();
                    break;
                case 9:
                    this.begin = reader.readValue();
                    break;
                case 10:
                    this.end = reader.readValue();
                    break;
                case 11:
                    this.targetElement = reader.readValue();
                    break;
                case 12:
                    this.subItem = reader.readValue();
                    break;
                default:
                    // Attributes that neither lookup recognises are discarded and will not be
                    // written back.
                    break;
            }
        }

        // Moves back from the attributes to the element node, so isEmptyElement and the child loop
        // in parseContent operate on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.nodeType = DEFAULT_NODE_TYPE;
        this.presetClass = CUSTOM_PRESET_CLASS;
        // A fresh list per reset keeps params from an earlier parse out of this element.
        this.params = new List<ParamElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attributes are walked, so the loop can recognise this element's own
        // end tag.
        String elementName = reader.getName();

        parseAttributes(reader);

        // A self-closing element has no children or end tag; continuing would read into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean moveToNext = false;

        // The loop calls read() unless the previous pass skipped a child, since skip() already
        // leaves the reader on the next node. It ends at the end tag named elementName or when
        // read() returns false.
        while ((moveToNext && !reader.isEndOfElement() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
            switch (reader.getNodeType()) {
                case 1: {
                    // Children are matched by local name, so a "param" element under any prefix
                    // maps to index 0.
                    int index = PARAM_ATTRIBUTE_TABLE.indexOf(reader.getLocalName());
                    switch (index) {
                        case 0:
                            // The ParamElement consumes the child from the reader. moveToNext is
                            // then cleared so that the next pass calls read() to move past the
                            // node where it stopped.
                            ParamElement xtwAnimCmnPar = new ParamElement(reader);
                            this.params.addItem(xtwAnimCmnPar);
                            moveToNext = false;
                            break;
                        default:
                            // Any other child, together with its subtree, is skipped whole, and
                            // moveToNext stops the loop from reading past the node that skip()
                            // left current.
                            reader.skip();
                            moveToNext = true;
                            break;
                    }

                    break;
                }
                default:
                    // For any other node kind the flag is cleared, so the next pass reads.
                    moveToNext = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {

        writer.writeStartElement(prefix, elementName, null);


        // Attributes still at their reset value, or null, are left out.
        if (this.nodeType != DEFAULT_NODE_TYPE) {
            String value = TimingNodeType.format(this.nodeType);
            writer.writeUriAttribute("presentation:node-type", value);
        }

        if (this.presetId != null) {
            String value = this.presetId;
            writer.writeUriAttribute("presentation:preset-id", value);
        }

        if (this.presetSubType != null) {
            String value = this.presetSubType;
            writer.writeUriAttribute("presentation:preset-sub-type", value);
        }

        if (this.presetClass != CUSTOM_PRESET_CLASS) {
            String value = PresetClassType.format(this.presetClass);
            writer.writeUriAttribute("presentation:preset-class", value);
        }

        if (this.masterElement != null) {
            String value = this.masterElement;
            writer.writeUriAttribute("presentation:master-element", value);
        }

        if (this.groupId != null) {
            String value = this.groupId;
            writer.writeUriAttribute("presentation:group-id", value);
        }

        if (this.animId != null) {
            String value = this.animId;
            writer.writeUriAttribute("anim:id", value);
        }

        {
            // Unlike the other attributes, anim:command has no null check, so it is passed to the
            // writer whether or not the input contained it.
            String value = this.command;
            writer.writeUriAttribute("anim:command", value);
        }

        if (this.begin != null) {
            String value = this.begin;
            writer.writeUriAttribute("smil:begin", value);
        }

        if (this.end != null) {
            String value = this.end;
            writer.writeUriAttribute("smil:end", value);
        }

        if (this.targetElement != null) {
            String value = this.targetElement;
            writer.writeUriAttribute("smil:targetElement", value);
        }

        if (this.subItem != null) {
            String value = this.subItem;
            writer.writeUriAttribute("anim:sub-item", value);
        }
        {
            // Each param is written under the "anim" prefix as a "param" element inside this
            // element, before the end tag is written.
            List.Enumerator<ParamElement> enumerator = params.iterator();
            try {
                while (enumerator.hasNext()) {
                    ParamElement param = enumerator.next();
                    param.writeContent("anim", writer, "param");
                }
            } finally {
                // The finally block disposes the enumerator even if writing a param throws.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId, returning a fixed identifier string;
        // initDelegates does nothing else.
        this.addParamCallback = new ParamElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AddParamInternal()";
            }
        };
        this.appendParamCallback = new ParamElement.NameHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParamElementData)";
            }
        };
    }


}
