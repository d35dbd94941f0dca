package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** 
 Entry of the embedded font list: a font together with its optional regular,
 bold, italic and bold italic data.
*/
public class EmbeddedFontListEntry extends ElementBase {

    /**
     * Index order drives the switch in parseContent: 0 font, 1 regular, 2 bold, 3 italic, 4
     * boldItalic. Matching uses the local name only, so any prefix is accepted.
     */
    private static final NameIndex styleNames = new NameIndex("font", "regular", "bold", "italic", "boldItalic");

    private FontElement font;
    private RelIdElement regular;
    private RelIdElement bold;
    private RelIdElement italic;
    private RelIdElement boldItalic;

    /**
     * The factories below call the create methods, so each one refuses a second child of the same
     * kind. The setters override only getDelegateId.
     */
    private RelIdElement.AppendDelegate regularSetter;
    private RelIdElement.AddDelegate boldFactory;
    private RelIdElement.AppendDelegate boldSetter;
    private RelIdElement.AddDelegate italicFactory;
    private RelIdElement.AppendDelegate italicSetter;
    private RelIdElement.AddDelegate boldItalicFactory;
    private RelIdElement.AppendDelegate boldItalicSetter;
    private RelIdElement.AddDelegate regularFactory;

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Children are always written in the fixed order font, regular, bold, italic, boldItalic,
        // whatever order they were read in. They always use the "p" prefix, whatever prefix this
        // element is given.
        writer.writeStartElement(prefix, elementName, null);
        {
            // font is written unconditionally, so it must be non-null; initChildren supplies an
            // empty FontElement. The four style entries are optional and are left out when null.
            font.writeContent("p", writer, "font");
            RelIdElement regular = this.regular;
            if (regular != null) {
                regular.writeContent("p", writer, "regular");
            }
            RelIdElement bold = this.bold;
            if (bold != null) {
                bold.writeContent("p", writer, "bold");
            }
            RelIdElement italic = this.italic;
            if (italic != null) {
                italic.writeContent("p", writer, "italic");
            }
            RelIdElement boldItalic = this.boldItalic;
            if (boldItalic != null) {
                boldItalic.writeContent("p", writer, "boldItalic");
            }
        }
        writer.writeEndElement();
    }

    /** 
     Parameterless constructor
    */
    public EmbeddedFontListEntry() {
        init();
    }

    /** 
     Constructor
     @param reader
     XmlReader-compatible reader
    */
    public EmbeddedFontListEntry(XmlReader reader) {
        parseElement(reader);
    }

    /** 
     Specifies a collection of properties which represent the bold italic variation
     of the specified font
    */
    public final RelIdElement getBoldItalic() {
        return boldItalic;
    }

    /** 
     Specifies a collection of properties which represent the italic variation
     of the specified font
    */
    public final RelIdElement getItalic() {
        return italic;
    }

    /** 
     Specifies the font which is used as part of this font list.
    */
    public final FontElement getFont() {
        return font;
    }

    public static abstract class EntryFactory extends Delegate {
        public abstract EmbeddedFontListEntry create();
    }

    public static abstract class EntrySetter extends Delegate {
    }

    /** 
     Add a new <literal>p:boldItalic</literal>
     @return RelIdElement
    */
    private RelIdElement createBoldItalic() {
        // Only one per entry through the factory. Parsing a second <boldItalic> instead replaces
        // the first without error.
        if (boldItalic != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <boldItalic> element can be added.");
        return boldItalic = new RelIdElement();
    }

    /** 
     Add a new <literal>p:italic</literal>
     @return RelIdElement
    */
    private RelIdElement createItalic() {
        // Same rule as for boldItalic: a second create throws, while a parsed repeat replaces.
        if (italic != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <italic> element can be added.");
        return italic = new RelIdElement();
    }

    /** 
     Add a new <literal>p:bold</literal>
     @return RelIdElement
    */
    private RelIdElement createBold() {
        // Same rule as for boldItalic: a second create throws, while a parsed repeat replaces.
        if (bold != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <bold> element can be added.");
        return bold = new RelIdElement();
    }

    @Override
    protected void onConstructed() {
        // font is the only required child; the style entries stay null until they are read or
        // created.
        font = new FontElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        {
            readAttributes(reader);
            // A self-closing element has no children and no end tag to look for. Reading on would
            // run into the parent's content.
            if (reader.isEmptyElement())
                return;
            // Reads child nodes up to the end of this element (node type 1: element, 15: end element);
            // after skipping an unknown child the reader already stands on the next node.
            boolean skipUnknown = false;
            // If skip() reached the end of input, read() is tried instead and ends the loop. The
            // end tag is recognised by local name alone.
            while ((skipUnknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                skipUnknown = false;
                // Text, whitespace and comments between children are ignored.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                switch (styleNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A repeated child replaces the earlier one here and in the cases below.
                        this.font = new FontElement(reader);
                        break;
                    }
                    case 1: {
                        this.regular = new RelIdElement(reader);
                        break;
                    }
                    case 2: {
                        this.bold = new RelIdElement(reader);
                        break;
                    }
                    case 3: {
                        this.italic = new RelIdElement(reader);
                        break;
                    }
                    case 4: {
                        this.boldItalic = new RelIdElement(reader);
                        break;
                    }
                    default:
                        // Unknown children are dropped with their whole subtree and are not
                        // written back.
                        reader.skip();
                        skipUnknown = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates() {
        this.regularFactory = new RelIdElement.AddDelegate() {
            @Override
            public final RelIdElement create() {
                return createRegular();
            }
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddRegularInternal()";
            }
        };
        this.regularSetter = new RelIdElement.AppendDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetRegularInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };
        this.boldFactory = new RelIdElement.AddDelegate() {
            @Override
            public final RelIdElement create() {
                return createBold();
            }
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldInternal()";
            }
        };
        this.boldSetter = new RelIdElement.AppendDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };
        this.italicFactory = new RelIdElement.AddDelegate() {
            @Override
            public final RelIdElement create() {
                return createItalic();
            }
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddItalicInternal()";
            }
        };
        this.italicSetter = new RelIdElement.AppendDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };
        this.boldItalicFactory = new RelIdElement.AddDelegate() {
            @Override
            public final RelIdElement create() {
                return createBoldItalic();
            }
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldItalicInternal()";
            }
        };
        this.boldItalicSetter = new RelIdElement.AppendDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };
    }

    /** 
     Specifies a factory which can be used to add
     <literal>p:boldItalic</literal>
     child elements
     @return AddDelegate
    */
    public final RelIdElement.AddDelegate getBoldItalicFactory() {
        return boldItalicFactory;
    }

    /** 
     Specifies a collection of properties which represent the regular font of
     the specified font.
    */
    public final RelIdElement getRegular() {
        return regular;
    }

    /** 
     Add a new <literal>p:regular</literal>
     @return RelIdElement
    */
    private RelIdElement createRegular() {
        // Same rule as for boldItalic: a second create throws, while a parsed repeat replaces.
        if (regular != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <regular> element can be added.");
        return regular = new RelIdElement();
    }

    /** 
     Specifies a collection of properties which represent the bold variation
     of the specified font
    */
    public final RelIdElement getBold() {
        return bold;
    }

    /** 
     Read attribute values
     @param reader
     XmlReader-compatible reader   
    */
    private void readAttributes(XmlReader reader) {
    }

    /** 
     Specifies a factory which can be used to add
     <literal>p:regular</literal>
     child elements
     @return AddDelegate
    */
    public final RelIdElement.AddDelegate getRegularFactory() {
        return regularFactory;
    }

    /** 
     Specifies a factory which can be used to add
     <literal>p:bold</literal>
     child elements
     @return AddDelegate
    */
    public final RelIdElement.AddDelegate getBoldFactory() {
        return boldFactory;
    }

    /** 
     Specifies a factory which can be used to add
     <literal>p:italic</literal>
     child elements
     @return AddDelegate
    */
    public final RelIdElement.AddDelegate getItalicFactory() {
        return italicFactory;
    }
}
