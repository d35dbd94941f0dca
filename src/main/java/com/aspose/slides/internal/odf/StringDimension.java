/*
 * Models a string dimension: a type attribute, an optional f formula, an optional nf formula and
 * any number of lvl levels. readChildren reads the type attribute first. parseContent then walks
 * the child elements, assigning formula and nfFormula and appending one StringLevel per lvl.
 * Outside builders work through the delegates made in initDelegates: the add actions create at
 * most one formula of each kind, and the level action appends to the same list. writeContent
 * always emits type, then f, nf and the levels, in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringDimension extends ElementBase
{
    
    /**
     * One index serves two roles: positions 0 to 2 (f, nf, lvl) are matched against child element
     * names, and position 3 (type) against attribute names.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames
        = new com.aspose.slides.internal.util.NameIndex("f", "nf", "lvl",
        "type");
    private BarDirectionElement.BarDirectionGetter addNfDelegate;
    private BarDirectionElement.BarDirectionSetter setNfDelegate;
    private StringLevel.AddPtDelegate addLvlDelegate;
    /**
     * Holds the integer produced by CategoryAxisType.parseCategoryAxisType; resetFields sets it to
     * 0.
     */
    private int type;
    private StringLevel.AppendPtDelegate appendLvlDelegate;
    /**
     * Both formula fields stay null until set, and writeContent omits the matching element while a
     * field is null.
     */
    private BarDirectionElement nfFormula;
    private BarDirectionElement formula;
    private List<StringLevel> levels;
    private BarDirectionElement.BarDirectionGetter addFDelegate;
    private BarDirectionElement.BarDirectionSetter setFDelegate;
    
    public StringDimension() {
        init();
    }
    
    public StringDimension(XmlReader reader) {
        parseElement(reader);
    }
    
    /**
     * Replaces any existing formula without the one-only check that addFormula applies.
     */
    private void setFormula(BarDirectionElement formula) {
        this.formula = formula;
    }
    
    /**
     * Throws if a formula is already present, so repeated add calls cannot create a second f. For
     * example, two calls through addFDelegate give one formula and then the exception.
     */
    private BarDirectionElement addFormula() {
        if (formula != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        formula = new BarDirectionElement();
        return formula;
    }
    
    /**
     * Same one-only rule as addFormula, applied to the nf formula.
     */
    private BarDirectionElement addNfFormula() {
        if (nfFormula != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <nf> element can be added.");
        nfFormula = new BarDirectionElement();
        return nfFormula;
    }
    
    private void setNfFormula(BarDirectionElement nfFormula) {
        this.nfFormula = nfFormula;
    }
    
    /**
     * Despite its name, this reads attributes, not children. Each non-namespace attribute is
     * tested by its qualified name first, and failing that by the name resolveName gives. Only
     * type is kept; other attributes are ignored.
     */
    private void readChildren(XmlReader reader) {
        boolean parsed;
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations are skipped so they are never matched as data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsed = false;
            switch (elementNames.indexOf(reader.getName())) {
                case 3:
                    parsed = true;
                    type = CategoryAxisType.parseCategoryAxisType(reader.getValue());
                    break;
                }
            if (!parsed && elementNames.indexOf(resolveName(reader)) == 3)
                type = CategoryAxisType.parseCategoryAxisType(reader.getValue());
        }
        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check and the child loop in parseContent start from the element.
        reader.moveToElement();
    }
    
    /**
     * Appends an empty level and returns it for the caller to fill; the lvl add delegate routes
     * here.
     */
    private StringLevel addLevel() {
        StringLevel retVal = new StringLevel();
        levels.addItem(retVal);
        return retVal;
    }
    
    public final int getType() { return type; }
    
    public final BarDirectionElement getFormula() { return formula; }
    
    public final StringLevel[] getLevels() {
        return levels.toArray(new StringLevel[0]);
    }
    
    @Override
    protected void resetFields() {
        // type starts at 0 and levels at an empty list, which parsing and addLevel append to.
        type = 0;
        levels = new List<StringLevel>();
    }
    
    public final void setType(int value) { type = value; }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readChildren(reader);
        // This runs after readChildren, so the attributes of a self-closing element are still
        // read.
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Node type 1 starts an element, 15 ends one; after a skip the reader
        // already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement
                   || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            boolean parsed = false;
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    parsed = true;
                    // Plain assignment: a second f child in the input replaces the first instead
                    // of throwing as addFormula would.
                    formula = new BarDirectionElement(reader);
                    break;
                case 1:
                    parsed = true;
                    nfFormula = new BarDirectionElement(reader);
                    break;
                case 2:
                    parsed = true;
                    {
                        // Levels keep document order, and writeContent reproduces that order.
                        StringLevel item = new StringLevel(reader);
                        levels.addItem(item);
                    }
                    break;
                }
            if (!parsed) {
                reader.skip();
                skipped = true;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // type is written even if it was never set, using its reset value of 0.
        writer.writeUriAttribute("type", CategoryAxisType.formatCategoryAxisType(type));
        // Output order is always f, nf, then lvl, whatever order the input had.
        if (formula != null)
            formula.writeContent("cx", writer, "f");
        if (nfFormula != null)
            nfFormula.writeContent("cx", writer, "nf");
        for (StringLevel item : levels)
            item.writeContent("cx", writer, "lvl");
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() {
        // Each pair of delegates wraps one private helper behind a fixed identifier string. The
        // getter form creates and returns a formula, and the setter form assigns one.
        addFDelegate = new BarDirectionElement.BarDirectionGetter()
        { 
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddFInternal()";
            }
            
            @Override
            public BarDirectionElement invoke() { return addFormula(); } };
        setFDelegate = new BarDirectionElement.BarDirectionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }
            
            @Override
            public void invoke(BarDirectionElement value) { setFormula(value); }
        };
        addNfDelegate = new BarDirectionElement.BarDirectionGetter()
        { 
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddNfInternal()";
            }
            
            @Override
            public BarDirectionElement invoke() { return addNfFormula(); } };
        setNfDelegate = new BarDirectionElement.BarDirectionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }
            
            @Override
            public void invoke(BarDirectionElement value) { setNfFormula(value); }
        };
        addLvlDelegate = new StringLevel.AddPtDelegate() {
                                @Override
                                public String
                                  getDelegateId() {
                                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddLvlInternal()";
                                }
                                
                                @Override
                                public StringLevel invoke() {
                                    return addLevel();
                                }
                            };
        appendLvlDelegate = new StringLevel.AppendPtDelegate() {
                                @Override
                                public String
                                  getDelegateId() {
                                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData)";
                                }
                            };
    }
    
    /**
     * These getters hand out the delegates made by initDelegates; they return null if that has not
     * run.
     */
    public final BarDirectionElement.BarDirectionGetter getAddFDelegate() {
        return addFDelegate;
    }
    
    public final BarDirectionElement.BarDirectionSetter getSetFDelegate() {
        return setFDelegate;
    }
    
    public final StringLevel.AddPtDelegate getAddLvlDelegate() {
        return addLvlDelegate;
    }
    
}
