/*
 * Holds the table-level options: seven boolean flags plus at most one fill, one effect, one style
 * reference and one extension list, and reads and writes them as XML. Data arrives in one of two
 * ways. parseContent reads attributes into the flags and child elements into the node fields.
 * Alternatively, the delegates built in initDelegates call the private add methods, which create
 * an empty child by name and refuse a second one. writeContent emits the same state back, with
 * flags first as attributes and then the fill, effect, style and extension children in that order.
 * Each stored child's name string is the shared key, and every writer switches on its position in
 * elementNames to pick the cast.
 */
package com.aspose.slides.internal.odf;

public class TableProperties extends ElementBase {
    public abstract static class TablePropertiesFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract TableProperties create();
    }

    public abstract static class TablePropertiesSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Lookup shared by elements and attributes: positions 0–5 are fill choices, 6–7 effect
     * choices, 8–9 style choices, 10 the extension list, and 11–17 boolean attributes. Every
     * switch in this class depends on these positions, so inserting or reordering a name shifts
     * all the case labels.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex(
        "noFill",
        "solidFill",
        "gradFill",
        "blipFill",
        "pattFill",
        "grpFill",
        "effectLst",
        "effectDag",
        "tableStyle",
        "tableStyleId",
        "extLst",
        "rtl",
        "firstRow",
        "firstCol",
        "lastRow",
        "lastCol",
        "bandRow",
        "bandCol");
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private boolean bandCol;
    /**
     * Holds the single fill child that was read or added; its name is one of the first six entries
     * and decides the cast in writeContent.
     */
    private AnimationChildNode fillProperties;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * Holds the single effect child, named effectLst or effectDag (positions 6 and 7).
     */
    private AnimationChildNode effectProperties;
    private boolean rtl;
    /**
     * Either a nested style element or a Guid value stored under the name tableStyleId.
     */
    private AnimationChildNode tableStyle;
    private boolean firstCol;
    private ExtensionList2 extLst;
    private boolean firstRow;
    private boolean lastRow;
    /**
     * The factory fields are set in initDelegates and let outside code reach the private add
     * methods.
     */
    private AnimationChildNode.NamedValueFactory fillFactory;
    private boolean lastCol;
    private AnimationChildNode.NamedValueFactory effectFactory;
    private boolean bandRow;
    private AnimationChildNode.NamedValueFactory tableStyleFactory;

    /**
     * Creates an empty effect child for effectLst or effectDag and stores it. It throws if an
     * effect already exists, or if name is any other entry; for example, solidFill maps to
     * position 1 and reaches the default branch.
     */
    private AnimationChildNode addEffectProperties(String name) {
        if (effectProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
        }

        AnimationChildNode value;
        switch (elementNames.indexOf(name))
        {
            case 6:
                value = new AnimationChildNode("effectLst", new EffectList());
                break;
            case 7:
                value = new AnimationChildNode("effectDag", new EffectDagElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        effectProperties = value;
        return effectProperties;
    }
    
    /**
     * Replaces any current list with one built elsewhere, without the duplicate check addExtLst
     * applies; an argument that is not an ExtensionList2 fails the cast with ClassCastException.
     */
    private void setExtLst(ExtensionCollection extensionList)
    {
        this.extLst = (ExtensionList2) extensionList;
    }

    /**
     * Once a list exists, later calls throw; the returned object is the one writeContent
     * serialises.
     */
    private ExtensionCollection addExtLst()
    {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList2();
        return this.extLst;
    }
    
    /**
     * tableStyle yields an empty nested style element and tableStyleId a new Guid value; any other
     * name throws. A second call throws even if the first call used the other name, because both
     * share one field.
     */
    private AnimationChildNode addTableStyle(String name)
    {
        AnimationChildNode value;

        if (this.tableStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("TableStyle already is initialized.");
        }

        switch (elementNames.indexOf(name))
        {
            case 8:
                value = new AnimationChildNode("tableStyle", new TableStyleElement3());
                break;
            case 9:
                value = new AnimationChildNode("tableStyleId", new com.aspose.slides.ms.System.Guid());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        this.tableStyle = value;
        return this.tableStyle;
    }

    /**
     * Maps names 0–5 to their empty fill objects. The check on a second call makes fill a single
     * choice, so a caller cannot add both solidFill and gradFill.
     */
    private AnimationChildNode addFillProperties(String name)
    {
        AnimationChildNode value;

        if (this.fillProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }

        switch (elementNames.indexOf(name))
        {
            case 0:
                value = new AnimationChildNode("noFill", new BlipElement());
                break;
            case 1:
                value = new AnimationChildNode("solidFill", new SolidColorFillParser());
                break;
            case 2:
                value = new AnimationChildNode("gradFill", new GradientFillParser());
                break;
            case 3:
                value = new AnimationChildNode("blipFill", new BlipFillProperties());
                break;
            case 4:
                value = new AnimationChildNode("pattFill", new PatternFill3());
                break;
            case 5:
                value = new AnimationChildNode("grpFill", new IgnoredElementThree());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        this.fillProperties = value;
        return this.fillProperties;
    }

    /**
     * Walks every attribute of the current element and sets the matching flag.
     * XmlConvert.toBoolean converts the text, so both 1 and true set a flag; attributes with no
     * match are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not table options, so they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Starts true so each named case keeps it; only the default branch clears it and sends
            // the attribute on to the second lookup.
            boolean matched = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 11:
                    this.rtl = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.firstRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    this.firstCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    this.lastRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 15:
                    this.lastCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    this.bandRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    this.bandCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            // An attribute whose name from getName missed the list gets a second lookup through
            // resolveName; if that also misses, no field changes.
            if (matched) continue;

            // Retry with the resolved attribute name
            switch (elementNames.indexOf(resolveName(reader)))
            {
                case 11:
                    this.rtl = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.firstRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    this.firstCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    this.lastRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 15:
                    this.lastCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    this.bandRow = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    this.bandCol = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element itself, which parseContent
        // needs before it checks isEmptyElement and reads children.
        reader.moveToElement();
    }
    
    /**
     * The delegate forwards to addFillProperties; it is null until initDelegates has run.
     */
    public final AnimationChildNode.NamedValueFactory getFillFactory() {
        return fillFactory;
    }
    
    public final AnimationChildNode.NamedValueFactory getEffectFactory() {
        return effectFactory;
    }
    
    public final AnimationChildNode.NamedValueFactory getTableStyleFactory() {
        return tableStyleFactory;
    }
    
    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }
    
    public final AnimationChildNode getFillProperties()
    {
        return fillProperties;
    }
    
    public final AnimationChildNode getEffectProperties()
    {
        return effectProperties;
    }

    public final AnimationChildNode getTableStyle()
    {
        return tableStyle;
    }
    
    /**
     * Replaces the style directly, bypassing the single-initialization check in addTableStyle;
     * passing null removes the style from the output.
     */
    public final void setTableStyle(AnimationChildNode tableStyle)
    {
        this.tableStyle = tableStyle;
    }
    
    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }
    
    public final boolean getRtl()
    {
        return rtl;
    }
    
    /**
     * Flag setters matter only at writeContent, where true writes the attribute as 1 and false
     * omits it.
     */
    public final void setRtl(boolean rtl)
    {
        this.rtl = rtl;
    }
    
    public final boolean getFirstRow()
    {
        return firstRow;
    }
    
    public final void setFirstRow(boolean firstRow)
    {
        this.firstRow = firstRow;
    }
    
    public final boolean getFirstCol()
    {
        return firstCol;
    }
    
    public final void setFirstCol(boolean firstCol)
    {
        this.firstCol = firstCol;
    }
    
    public final boolean getLastRow()
    {
        return lastRow;
    }
    
    public final void setLastRow(boolean lastRow)
    {
        this.lastRow = lastRow;
    }
    
    public final boolean getLastCol()
    {
        return lastCol;
    }
    
    public final void setLastCol(boolean lastCol)
    {
        this.lastCol = lastCol;
    }
    
    public final boolean getBandRow()
    {
        return bandRow;
    }
    
    public final void setBandRow(boolean bandRow)
    {
        this.bandRow = bandRow;
    }
    
    
    public final boolean getBandCol()
    {
        return bandCol;
    }
    
    public final void setBandCol(boolean bandCol)
    {
        this.bandCol = bandCol;
    }
    
    /**
     * Starts an empty instance through init; content is then built with the delegates and setters
     * rather than read from XML.
     */
    public TableProperties()
    {
        init();
    }
    
    /**
     * Builds the instance from XML by handing a reader positioned on the element to parseElement.
     */
    public TableProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Wraps each private add or set method in a delegate object. create or setExtension forwards
     * straight to the matching method, so the duplicate checks there also apply to callers using
     * the delegates. getDelegateId returns a fixed identifier string for each delegate.
     */
    @Override protected void initDelegates()
    {
        fillFactory = new AnimationChildNode.NamedValueFactory() {
            @Override public AnimationChildNode create(String name)
            {
                return addFillProperties(name);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };
        effectFactory = new AnimationChildNode.NamedValueFactory() {
            @Override public AnimationChildNode create(String name)
            {
                return addEffectProperties(name);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
        tableStyleFactory = new AnimationChildNode.NamedValueFactory() {
            @Override public AnimationChildNode create(String name)
            {
                return addTableStyle(name);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddTableStyleInternal(System.String)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override public ExtensionCollection create()
            {
                return addExtLst();
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override public void setExtension(ExtensionCollection extensionList)
{
                setExtLst(extensionList);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Reads the attributes, then loops over child nodes until the end tag carrying this element's
     * local name. Each recognised child is built by its own reader constructor, which consumes it,
     * and is stored in the matching field. A later child of the same group replaces the earlier
     * one instead of throwing as the add methods do.
     */
    @Override protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before reading so the loop can recognise its own closing tag after nested children
        // have moved the reader.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            // Type 15 is an end-element node. Only one matching the saved name ends the loop;
            // other end tags fall through to the element check below and are passed over.
            if (reader.getNodeType() ==  15)
    {
        if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) break;
    }

            // Only element nodes (type 1) reach the name switch; text, whitespace and comments are
            // passed over.
            if (reader.getNodeType() !=  1) {
                continue;
            }

            AnimationChildNode value;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    value = new AnimationChildNode("noFill", new BlipElement(reader));
                    break;
                case 1:
                    value = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
                    break;
                case 2:
                    value = new AnimationChildNode("gradFill", new GradientFillParser(reader));
                    break;
                case 3:
                    value = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
                    break;
                case 4:
                    value = new AnimationChildNode("pattFill", new PatternFill3(reader));
                    break;
                case 5:
                    value = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
                    break;
                // The effect, style and extension cases store their own field and continue, so the
                // fill assignment after the switch is reached only by cases 0–5.
                case 6:
                    this.effectProperties = new AnimationChildNode("effectLst", new EffectList(reader));
                    continue;
                case 7:
                    this.effectProperties = new AnimationChildNode("effectDag", new EffectDagElement(reader));
                    continue;
                case 8:
                    this.tableStyle = new AnimationChildNode("tableStyle", new TableStyleElement3(reader));
                    continue;
                case 9:
                    // The GUID is element text: this read moves onto the text node, whose value is
                    // parsed. The loop's next read then lands on the closing tableStyleId tag,
                    // which does not match the saved name and is passed over.
                    reader.read();
                    this.tableStyle = new AnimationChildNode("tableStyleId", new com.aspose.slides.ms.System.Guid(reader.getValue()));
                    continue;
                case 10:
                    this.extLst = new ExtensionList2(reader);
                    continue;
                default:
                    // Unrecognised elements are passed over together with all their descendants.
                    reader.skip();
                    skipped = true;
                    continue;
            }

            this.fillProperties = value;
        }
    }

    /**
     * Clears only the seven flags; the fill, effect, style and extension fields keep their values.
     */
    @Override protected void resetFields()
    {
        rtl = false;
        firstRow = false;
        firstCol = false;
        lastRow = false;
        lastCol = false;
        bandRow = false;
        bandCol = false;
    }
    
    @Override protected void onConstructed()
    {
    }

    /**
     * Writes the start tag, an attribute for each true flag (always as 1), and then the children
     * in a fixed order: fill, effect, style, extension list, each with prefix a. The flag block
     * must stay before the children, because attributes cannot be added once child content is
     * written.
     */
    @Override public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        if (rtl)
        {
            writer.writeUriAttribute("rtl", (rtl ? "1" : "0"));
        }

        if (firstRow)
        {
            writer.writeUriAttribute("firstRow", (firstRow ? "1" : "0"));
        }

        if (firstCol)
        {
            writer.writeUriAttribute("firstCol", (firstCol ? "1" : "0"));
        }

        if (lastRow)
        {
            writer.writeUriAttribute("lastRow", (lastRow ? "1" : "0"));
        }

        if (lastCol)
        {
            writer.writeUriAttribute("lastCol", (lastCol ? "1" : "0"));
        }

        if (bandRow)
        {
            writer.writeUriAttribute("bandRow", (bandRow ? "1" : "0"));
        }

        if (bandCol)
        {
            writer.writeUriAttribute("bandCol", (bandCol ? "1" : "0"));
        }

        if (fillProperties != null)
        {
            // The stored name picks both the cast and the tag name; a name outside positions 0–5
            // writes nothing.
            switch (elementNames.indexOf(fillProperties.getName()))
               {
                   case 0:
                        ((BlipElement) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
                   case 1:
                        ((SolidColorFillParser) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
                   case 2:
                        ((GradientFillParser) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
                   case 3:
                        ((BlipFillProperties) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
                   case 4:
                        ((PatternFill3) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
                   case 5:
                        ((IgnoredElementThree) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                        break;
               }
        }

        if (effectProperties != null)
        {
            // Only effectLst and effectDag produce output; any other stored name is silently
            // dropped.
            switch (elementNames.indexOf(effectProperties.getName()))
               {
                   case 6:
                        ((EffectList) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
                        break;
                   case 7:
                        ((EffectDagElement) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
                        break;
               }
        }

        if (tableStyle != null)
        {
            switch (elementNames.indexOf(tableStyle.getName()))
               {
                   case 8:
                        ((TableStyleElement3) tableStyle.getValue()).writeContent("a", writer, tableStyle.getName());
                        break;
                   case 9:
                        // Writes the Guid as element text, upper-cased and wrapped in braces. For
                        // example, a value read as 0a1b2c3d-0000-0000-0000-00000000000e is written
                        // as {0A1B2C3D-0000-0000-0000-00000000000E}. The value is unboxed and
                        // copied before formatting.
                        writeTextNode("a", writer, "tableStyleId", com.aspose.slides.ms.System.StringUtil.concat("{", com.aspose.slides.ms.System.StringUtil.toUpper(com.aspose.slides.ms.System.Xml.XmlConvert.guidToString(com.aspose.slides.internal.runtime.TypeHelper.unboxAs(tableStyle.getValue(), com.aspose.slides.ms.System.Guid.class).copy())), "}"), false);
                        break;
               }
        }

        if (extLst != null)
        {
            // The extension list is always written last, after all other children.
            extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }
}
