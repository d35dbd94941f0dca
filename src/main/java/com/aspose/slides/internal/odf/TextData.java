/*
 * Holds a text value that may come with an f formula; both are optional. parseContent walks the
 * child elements, building the formula from f and gathering the text of v, possibly over several
 * reads. writeContent writes f before v and leaves out either one when it is null. The add
 * delegate creates a formula only when none exists, while the setter delegate and parsing simply
 * replace it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextData extends ElementBase {
    
    /**
     * Child element names: position 0 is f, position 1 is v.
     */
    private static final com.aspose.slides.internal.util.NameIndex
    	attributeNames = new com.aspose.slides.internal.util.NameIndex("f",
                                                      "v");
    private BarDirectionElement formula;
    private BarDirectionElement.BarDirectionGetter addFormulaDelegate;
    private String value;
    private BarDirectionElement.BarDirectionSetter setFormulaDelegate;
    
    public TextData() {
        init();
    }
    
    public TextData(XmlReader reader) {
        parseElement(reader);
    }
    
    /**
     * Refuses to create a second formula: once formula is non-null, another call throws.
     */
    private BarDirectionElement addFormula() {
        if (formula != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        formula = new BarDirectionElement();
        return formula;
    }
    
    private void setFormula(BarDirectionElement formula) {
        this.formula = formula;
    }
    
    private void readAttributes(XmlReader reader) { }
    
    @Override
    protected void resetFields() { }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A later f child replaces an earlier one, with no one-only check.
                    parsed =
                      true;
                    formula =
                      new BarDirectionElement(
                        reader);
                    break;
                case 1:
                    parsed =
                      true;
                    {
                        // readString gathers the element's text. If the reader then stands on an
                        // empty element, the outer loop continues at once. Otherwise the inner
                        // loop reads on and appends more text until it reaches an end-element
                        // node, so text broken up by other nodes is joined into one string.
                        value =
                          reader.
                              readString();
                        if (reader.
                              isEmptyElement())
                            continue;
                        while (reader.
                                 getNodeType() !=
                                 15) {
                            reader.read();
                            value =
                              StringExtensions.
                                  concat(
                                      value,
                                      reader.
                                          readString());
                        }
                    }
                    break;
                }
            if (!parsed) {
                reader.skip();
                skipped = true;
            }
        }
    }
    
    /**
     * Replaces the text; with null, writeContent leaves out the v element.
     */
    public final void setValue(String value) { this.value = value; }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        // Output order is fixed: f, then v.
        writer.writeStartElement(prefix, elementName, null);
        if (formula != null)
            formula.writeContent("cx", writer, "f");
        if (value != null)
            writeTextNode("cx", writer, "v", value, false);
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() {
        // The getter delegate routes to addFormula, so a second add throws. The setter delegate
        // routes to setFormula, which replaces the formula freely.
        addFormulaDelegate = new BarDirectionElement.BarDirectionGetter()
        { 
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.AddFInternal()";
            }
            
            @Override
            public BarDirectionElement
              invoke() { return addFormula(); } };
        setFormulaDelegate = new BarDirectionElement.BarDirectionSetter() {
                                 @Override
                                 public String
                                   getDelegateId() {
                                     return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
                                 }
                                 
                                 @Override
                                 public void
                                   invoke(BarDirectionElement value) { setFormula(value); }
                             };
    }
    
    /**
     * Exposes the setter delegate; it is null if initDelegates has not run.
     */
    public final BarDirectionElement.BarDirectionSetter getSetFormulaDelegate() {
        return setFormulaDelegate;
    }
    
    public final BarDirectionElement getFormula() { return formula; }
    
    public final String getValue() { return value; }
    
}
