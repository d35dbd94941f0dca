/*
 * Reads a cell formula element from an XmlReader into plain fields and writes it back through an
 * OoxmlRelationshipWriter. Parsing runs readAttributes over the element's attributes, then takes
 * the first node of its content as the formula text. resetFields sets the defaults. writeContent
 * emits an attribute only when its field differs from that default, so a formula left at defaults
 * is written as a bare element holding just its text. Getters and setters expose the type,
 * reference, calculate flag, shared index and text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellFormula extends ElementBase {
    public abstract static class CellFormulaVisitor extends Delegate {
        public abstract void visit(CellFormula value);
    }

    public abstract static class CellFormulaBase extends Delegate {
    }

    /**
     * FormulaType code for "normal", the default type; writeContent leaves out the t attribute
     * when formulaType equals it.
     */
    public static final int normalType;

    static {
        normalType = FormulaType.parseType("normal");
    }

    /**
     * The position of each name is its case number in readAttributes: t is 0, si is 10, bx is 11.
     * Any index outside 0..11 falls to default.
     */
    private static final NameIndex attributeNames = new NameIndex("t", "aca", "ref", "dt2D", "dtr",
            "del1", "del2", "r1", "r2", "ca", "si", "bx");

    private int formulaType;
    private boolean alwaysCalculateArray;
    private String reference;
    private boolean dataTable2D;
    private boolean dataTableRow;
    private boolean deletedInput1, deletedInput2;
    private String inputCell1, inputCell2;
    private boolean calculateCell;
    /**
     * Shared formula index kept as an unsigned 32-bit value in a long; 0xFFFFFFFFL marks it as
     * unset.
     */
    private long sharedIndex;
    private boolean dynamicArray;
    private String formulaText;

    public CellFormula() {
        init();
    }

    public CellFormula(final XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Matches each attribute first by its name as written, then by the name from resolveName if
     * that fails. Attributes matched by neither are ignored, and xmlns namespace declarations are
     * skipped. A later attribute overwrites an earlier one for the same field.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    formulaType = FormulaType.parseType(xmlReader.getValue());
                    break;
                case 1:
                    alwaysCalculateArray = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    reference = xmlReader.getValue();
                    break;
                case 3:
                    dataTable2D = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    dataTableRow = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    deletedInput1 = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    deletedInput2 = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 7:
                    inputCell1 = xmlReader.getValue();
                    break;
                case 8:
                    inputCell2 = xmlReader.getValue();
                    break;
                case 9:
                    calculateCell = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 10:
                    // The mask keeps only the low 32 bits, so a value returned as a negative int,
                    // such as -1, becomes 4294967295L, the same value resetFields uses for no
                    // shared index.
                    sharedIndex = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    dynamicArray = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
                continue;

            // Second try, using the name from resolveName. Its cases mirror the first switch, and
            // an unknown name is simply dropped.
            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0:
                    formulaType = FormulaType.parseType(xmlReader.getValue());
                    break;
                case 1:
                    alwaysCalculateArray = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    reference = xmlReader.getValue();
                    break;
                case 3:
                    dataTable2D = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    dataTableRow = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    deletedInput1 = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    deletedInput2 = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 7:
                    inputCell1 = xmlReader.getValue();
                    break;
                case 8:
                    inputCell2 = xmlReader.getValue();
                    break;
                case 9:
                    calculateCell = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 10:
                    sharedIndex = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    dynamicArray = NameValidator.toBoolean(xmlReader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in parseContent asks about the element.
        xmlReader.moveToElement();
    }

    public final long getSharedIndex() {
        return sharedIndex;
    }

    public final String getFormulaText() {
        return formulaText;
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        formulaType = normalType;
        alwaysCalculateArray = false;
        dataTable2D = false;
        dataTableRow = false;
        deletedInput1 = false;
        deletedInput2 = false;
        calculateCell = false;
        // Sentinel for no shared index; the si check in writeContent compares against the same
        // value.
        sharedIndex = 0xFFFFFFFFL;
        dynamicArray = false;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // the formula text is the element's content
        xmlReader.read();
        // Only the single node after the start tag is read, and the reader is left standing on it.
        formulaText = xmlReader.getValue();
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Each attribute below is written only when it differs from its resetFields value, or, for
        // strings, when it is non-null. For example, a normal formula with no flags set writes
        // just its text.
        if (formulaType != normalType)
            writer.writeUriAttribute("t", FormulaType.formatType(formulaType));

        if (alwaysCalculateArray)
            writer.writeUriAttribute("aca", alwaysCalculateArray ? "1" : "0");

        if (reference != null)
            writer.writeUriAttribute("ref", reference);

        if (dataTable2D)
            writer.writeUriAttribute("dt2D", dataTable2D ? "1" : "0");

        if (dataTableRow)
            writer.writeUriAttribute("dtr", dataTableRow ? "1" : "0");

        if (deletedInput1)
            writer.writeUriAttribute("del1", deletedInput1 ? "1" : "0");

        if (deletedInput2)
            writer.writeUriAttribute("del2", deletedInput2 ? "1" : "0");

        if (inputCell1 != null)
            writer.writeUriAttribute("r1", inputCell1);

        if (inputCell2 != null)
            writer.writeUriAttribute("r2", inputCell2);

        if (calculateCell)
            writer.writeUriAttribute("ca", calculateCell ? "1" : "0");

        // Only the low 32 bits are compared, so any long with those bits all ones counts as unset.
        // For example, 0xFFFFFFFFL is skipped and 5 writes si="5".
        if ((sharedIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("si", NameValidator.formatUInt32(sharedIndex));

        if (dynamicArray)
            writer.writeUriAttribute("bx", dynamicArray ? "1" : "0");

        writer.writeString(formulaText);
        writer.writeEndElement();
    }

    public final void setFormulaType(final int value) {
        formulaType = value;
    }

    public final void setReference(final String value) {
        reference = value;
    }

    public final void setCalculateCell(final boolean value) {
        calculateCell = value;
    }

    public final void setSharedIndex(final long value) {
        sharedIndex = value;
    }

    public final void setFormulaText(final String value) {
        formulaText = value;
    }

    public final int getFormulaType() {
        return formulaType;
    }

    public final String getReference() {
        return reference;
    }

    public final boolean isCalculateCell() {
        return calculateCell;
    }
}
