/*
 * Models the common non-visual properties of a drawing object. The id, name, description, title
 * and hidden flag come from attributes, and the click hyperlink, hover hyperlink and extension
 * list are optional children. parseContent runs readAttributes first and then walks the child
 * elements until its own end tag. writeContent writes the attributes first, leaving descr out
 * while it equals its reset value and hidden out while false, and then the children. Trees built
 * in code add children through the factory delegates from initDelegates, which allow each child
 * once, whereas parsing overwrites the fields directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CNvPr extends ElementBase {
    /**
     * One table serves both switches: indices 0 to 2 are child element names handled in
     * parseContent, and 3 to 7 are attribute names handled in readAttributes. An attribute named
     * like a child, or a child named like an attribute, lands in the default branch of its switch.
     */
    private static final NameIndex NAME_INDEX = new NameIndex("hlinkClick", "hlinkHover", "extLst", "id", "name", "descr", "title", "hidden");
    private Hyperlink2 hlinkHover;
    private ExtensionList2 extLst;
    private Hyperlink2.HyperlinkFactory hlinkClickFactory;
    /**
     * Unsigned 32-bit identifier held in a long so values above Integer.MAX_VALUE stay positive;
     * writeContent formats it back with formatUnsignedInt.
     */
    private long id;

    private Hyperlink2.HyperlinkSetter hlinkClickSetter;

    /**
     * resetFields sets this to the empty string, and writeContent leaves it out while it still
     * equals that value.
     */
    private String descr;
    private Hyperlink2.HyperlinkFactory hlinkHoverFactory;

    private Hyperlink2 hlinkClick;

    private String name;

    /**
     * Unlike descr, this field has no reset value; it is written whenever it is non-null, even
     * when empty.
     */
    private String title;

    private Hyperlink2.HyperlinkSetter hlinkHoverSetter;
    /**
     * resetFields sets this to false, and writeContent writes it only when true.
     */
    private boolean hidden;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public CNvPr() {
        init();
    }

    public CNvPr(XmlReader reader) {
        parseElement(reader);
    }

    private Hyperlink2 addHlinkClick() {
        if (hlinkClick != null)
            throw new Exception("Only one <hlinkClick> element can be added.");
        return hlinkClick = new Hyperlink2();
    }

    private Hyperlink2 addHlinkHover() {
        if (hlinkHover != null)
            throw new Exception("Only one <hlinkHover> element can be added.");
        return hlinkHover = new Hyperlink2();
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList2();
    }

    private void setExtLst(ExtensionCollection extension) {
        extLst = (ExtensionList2) extension;
    }

    /**
     * Visits each attribute once and stores the known ones by index. The lookup uses the local
     * name first and, only if that misses, the result of resolveName. It ends by moving back to
     * the element so that parseContent's isEmptyElement test reads the element itself.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Stays 1 when the first switch handled the attribute and drops to 0 to request the
            // second lookup.
            int nameIndex = 1;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 3:
                    // The mask keeps the low 32 bits as an unsigned value: if the parser returns
                    // the int -1, the cast gives -1L and the mask turns it into 4294967295.
                    id = (long) NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                case 4:
                    name = reader.getValue();
                    break;
                case 5:
                    descr = reader.getValue();
                    break;
                case 6:
                    title = reader.getValue();
                    break;
                case 7:
                    hidden = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    nameIndex = 0;
                    break;
            }

            if (nameIndex != 0)
                continue;
            // Local name not recognised: retry with the resolved name
            switch (NAME_INDEX.indexOf(resolveName(reader))) {
                case 3:
                    id = (long) NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                case 4:
                    name = reader.getValue();
                    break;
                case 5:
                    descr = reader.getValue();
                    break;
                case 6:
                    title = reader.getValue();
                    break;
                case 7:
                    hidden = NameValidator.parseBoolean(reader.getValue());
                    break;
                // An attribute that matches under neither name is ignored, and every field keeps
                // its current value.
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, where parseContent
        // expects it.
        reader.moveToElement();
    }


    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDescr() {
        return descr;
    }

    @Override
    protected void resetFields() {
        // Reset values for the optional attributes: descr becomes empty, so an element that had no
        // descr is written back without one, and hidden becomes false. id, name and title are not
        // touched here.
        descr = "";
        hidden = false;
    }

    public final void setId(long value) {
        id = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop can stop at this element's own end tag.
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean wasRead = false;
        // The first clause avoids a second read after a skip has already advanced the reader. The
        // second clause ends the loop at the matching end tag.
        while ((wasRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), localName))) {
            wasRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // Direct assignment bypasses addHlinkClick's check, so a repeated child
                    // overwrites the earlier one; hlinkHover and extLst behave the same way.
                    hlinkClick = new Hyperlink2(reader);
                    break;
                case 1:
                    hlinkHover = new Hyperlink2(reader);
                    break;
                case 2:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    // Unknown children are skipped whole, and wasRead suppresses the next read.
                    reader.skip();
                    wasRead = true;
                    break;
            }

        }
    }


    public final void setName(String value) {
        name = value;
    }

    @Override
    public void writeContent(String resourceName, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(resourceName, tagName, null);
        // The attributes belong to the start tag, so they are written before any child. id and
        // name are written every time, and id goes through formatUnsignedInt.
        writer.writeUriAttribute("id", NameValidator.formatUnsignedInt(id));
        writer.writeUriAttribute("name", name);
        // descr is left out while it still equals the empty reset value.
        if (!"".equals(descr))
            writer.writeUriAttribute("descr", descr);
        if (title != null)
            writer.writeUriAttribute("title", title);
        // The flag is written only when true, so it always goes out as 1.
        if (hidden)
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        // Children follow in a fixed order: click hyperlink, hover hyperlink, then extension list.
        if (hlinkClick != null)
            hlinkClick.writeContent("a", writer, "hlinkClick");
        if (hlinkHover != null)
            hlinkHover.writeContent("a", writer, "hlinkHover");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }


    public final void setHidden(boolean value) {
        hidden = value;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    protected void onConstructed() {
    }


    public final void setTitle(String value) {
        title = value;
    }

    public final boolean isHidden() {
        return hidden;
    }

    @Override
    protected void initDelegates() {
        // These three factories route to the add methods, so each child can be created once per
        // instance. Each delegate here also returns a fixed identifier string from getDelegateId.
        hlinkClickFactory = new Hyperlink2.HyperlinkFactory() {
            @Override
            public Hyperlink2 create() {
                return CNvPr.this.addHlinkClick();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkClickInternal()";
            }
        };

        // The hyperlink setters carry only an identifier and change no field.
        hlinkClickSetter = new Hyperlink2.HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };

        hlinkHoverFactory = new Hyperlink2.HyperlinkFactory() {
            @Override
            public Hyperlink2 create() {
                return CNvPr.this.addHlinkHover();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkHoverInternal()";
            }
        };

        hlinkHoverSetter = new Hyperlink2.HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkHoverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };

        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return CNvPr.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddExtLstInternal()";
            }
        };

        // Forwards to setExtLst, which casts the argument to ExtensionList2.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                CNvPr.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }


    public final void setDescr(String value) {
        descr = value;
    }

    public final Hyperlink2.HyperlinkFactory getHlinkClickFactory() {
        return hlinkClickFactory;
    }

    public final Hyperlink2 getHlinkClick() {
        return hlinkClick;
    }

    public final Hyperlink2.HyperlinkFactory getHlinkHoverFactory() {
        return hlinkHoverFactory;
    }

    public final Hyperlink2 getHlinkHover() {
        return hlinkHover;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }
}
