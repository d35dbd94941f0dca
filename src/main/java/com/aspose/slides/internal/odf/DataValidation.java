/*
 * Holds one data-validation rule read from XML and written back. The rule has a set of attributes
 * (type, operator, error and prompt texts, four flags and sqref) and two optional formula child
 * elements. parseContent first reads the attributes through readAttributes and then walks the
 * child nodes. It keeps the text of formula1 and formula2 and skips any other child. writeContent
 * emits the element again. It leaves out each code or flag that still equals the default assigned
 * in resetFields, and each text attribute that is null. sqref is the exception and is written in
 * every case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataValidation extends ElementBase {
    private String promptTitle;
    /**
     * type, errorStyle, imeMode and operator hold integer codes. The matching Codes.parse helpers
     * produce them, and the Codes.format helpers turn them back into text when writing.
     */
    private int imeMode;
    private int operator;
    private String prompt;
    private boolean allowBlank;
    /**
     * Copied verbatim from the sqref attribute and written unconditionally by writeContent.
     */
    private String sqref;
    /**
     * Filled from the content of the formula1 child element rather than from an attribute. It is
     * null when that child is absent, and formula2 works the same way.
     */
    private String formula1;
    private boolean showDropDown;
    private String formula2;
    private boolean showInputMessage;
    private boolean showErrorMessage;
    private int type;
    private String errorTitle;
    private int errorStyle;
    private String error;

    public DataValidation() {
        init();
    }

    public DataValidation(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * One lookup table serves both attributes and child elements. Indices 0 and 1 are the formula1
     * and formula2 child elements read in parseContent, and indices 2 to 14 are attributes read in
     * readAttributes. An attribute named formula1 or formula2 therefore matches no case and is
     * ignored.
     */
    private static final NameIndex attributeNames = new NameIndex("formula1",
            "formula2", "type", "errorStyle", "imeMode", "operator", "allowBlank", "showDropDown", "showInputMessage", "showErrorMessage", "errorTitle", "error", "promptTitle", "prompt", "sqref"
    );
    /**
     * Visits every attribute of the current element and stores the ones it knows. Namespace
     * declarations with the xmlns prefix are passed over, and unknown names are dropped without
     * error.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean parsed = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case  2: type = ValidationTypeCodes.parse(xmlReader.getValue()); break;
                case  3: errorStyle = ErrorStyleCodes.parse(xmlReader.getValue()); break;
                case  4: imeMode = ImeModeCodes.parse(xmlReader.getValue()); break;
                case  5: operator = OperatorCodes.parse(xmlReader.getValue()); break;
                case  6: allowBlank = NameValidator.toBoolean(xmlReader.getValue()); break;
                case  7: showDropDown = NameValidator.toBoolean(xmlReader.getValue()); break;
                case  8: showInputMessage = NameValidator.toBoolean(xmlReader.getValue()); break;
                case  9: showErrorMessage = NameValidator.toBoolean(xmlReader.getValue()); break;
                case 10: errorTitle = xmlReader.getValue(); break;
                case 11: error = xmlReader.getValue(); break;
                case 12: promptTitle = xmlReader.getValue(); break;
                case 13: prompt = xmlReader.getValue(); break;
                case 14: sqref = xmlReader.getValue(); break;
                default: parsed = false;
            }

            // not found by its local name: retry with the resolved name
            if (!parsed) {
                // The second lookup uses the name returned by resolveName from ElementBase. It
                // mirrors the first switch case for case, so any change to one switch must be made
                // in the other.
                String qname = resolveName(xmlReader);
                switch (attributeNames.indexOf(qname)) {
                    case  2: type = ValidationTypeCodes.parse(xmlReader.getValue()); break;
                    case  3: errorStyle = ErrorStyleCodes.parse(xmlReader.getValue()); break;
                    case  4: imeMode = ImeModeCodes.parse(xmlReader.getValue()); break;
                    case  5: operator = OperatorCodes.parse(xmlReader.getValue()); break;
                    case  6: allowBlank = NameValidator.toBoolean(xmlReader.getValue()); break;
                    case  7: showDropDown = NameValidator.toBoolean(xmlReader.getValue()); break;
                    case  8: showInputMessage = NameValidator.toBoolean(xmlReader.getValue()); break;
                    case  9: showErrorMessage = NameValidator.toBoolean(xmlReader.getValue()); break;
                    case 10: errorTitle = xmlReader.getValue(); break;
                    case 11: error = xmlReader.getValue(); break;
                    case 12: promptTitle = xmlReader.getValue(); break;
                    case 13: prompt = xmlReader.getValue(); break;
                    case 14: sqref = xmlReader.getValue(); break;
                    default: break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement and read calls act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the codes and flags get defaults here. The text fields and formulas are not
        // touched, so on a fresh object they stay null.
        type = typeNone;
        errorStyle = errorStyleStop;
        imeMode = imeModeNoControl;
        operator = operatorBetween;
        allowBlank = false;
        showDropDown = false;
        showInputMessage = false;
        showErrorMessage = false;
    }


    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The name is taken before the attributes are visited and is later matched against the
        // closing tag to find where this element ends.
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);

        // A self-closing element has no children, and reading further would consume nodes that
        // belong to the parent.
        if (xmlReader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node
        boolean skippedItem = false;
        // Each pass advances the reader once, unless the previous pass called skip(), which
        // already leaves the reader on the next node. At end of file the condition falls back to
        // read(), and a false result ends parsing.
        do {
            if ((skippedItem && !xmlReader.isEof()) || xmlReader.read()) {
                skippedItem = false;
                // Only a closing tag carrying this element's own name stops the loop. Other end
                // tags, text and whitespace are passed over.
                if(xmlReader.getNodeType() == XmlNodeKind.EndElement &&
                        StringUtil.areEqual(xmlReader.getName(), elementName))
                    break;

                if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0: // formula1
                            // readString gathers the text content of formula1. For a self-closing
                            // formula1 the returned value is kept, and continue moves to the next
                            // pass because the do-while(true) condition never ends the loop.
                            formula1 = xmlReader.readString();

                            if (xmlReader.isEmptyElement())
                                continue;

                            // If readString stopped before the end tag, the reader is moved on and
                            // each further readString result is appended until an end tag is
                            // reached.
                            while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
                                xmlReader.read();
                                formula1 = StringUtil.concat(formula1, xmlReader.readString());
                            }
                            break;
                        case 1: // formula2
                            formula2 = xmlReader.readString();

                            if (xmlReader.isEmptyElement())
                                continue;

                            while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
                                xmlReader.read();
                                formula2 = StringUtil.concat(formula2, xmlReader.readString());
                            }
                            break;
                        // Any other child, known or unknown, is skipped as a whole subtree.
                        default:
                            xmlReader.skip();
                            skippedItem = true;
                    }
                }
            }
            else
                return;

        } while (true);
    }

    @Override
    public void writeContent(String xmlNamespace, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes equal to their reset defaults are left out. For example, a rule whose type is
        // still typeNone and whose operator is still operatorBetween produces neither a type nor
        // an operator attribute.
        writer.writeStartElement(xmlNamespace, elementName, null);
            if (type != typeNone)
                writer.writeUriAttribute("type", ValidationTypeCodes.format(type));
            if (errorStyle != errorStyleStop)
                writer.writeUriAttribute("errorStyle", ErrorStyleCodes.format(errorStyle));
            if(imeMode != imeModeNoControl)
                writer.writeUriAttribute("imeMode", ImeModeCodes.format(imeMode));
            if (operator != operatorBetween)
                writer.writeUriAttribute("operator", OperatorCodes.format(operator));
            // Inside the guard allowBlank is true, so this attribute is only ever written as "1".
            // The same holds for the three flags below.
            if (allowBlank)
                writer.writeUriAttribute("allowBlank", allowBlank ? "1" : "0");
            if (showDropDown)
                writer.writeUriAttribute("showDropDown", showDropDown ? "1" : "0");
            if (showInputMessage)
                writer.writeUriAttribute("showInputMessage", showInputMessage ? "1" : "0");
            if (showErrorMessage)
                writer.writeUriAttribute("showErrorMessage", showErrorMessage ? "1" : "0");
            if (errorTitle != null)
                writer.writeUriAttribute("errorTitle", errorTitle);
            if (error != null)
                writer.writeUriAttribute("error", error);
            if (promptTitle != null)
                writer.writeUriAttribute("promptTitle", promptTitle);
            if (prompt != null)
                writer.writeUriAttribute("prompt", prompt);
            writer.writeUriAttribute("sqref", sqref);

        // Formulas are written after all attributes as ssml text elements, each one only when it
        // is non-null.
        if (formula1 != null)
            writeTextNode("ssml", writer, "formula1", formula1, true);
        if (formula2 != null)
            writeTextNode("ssml", writer, "formula2", formula2, true);

            writer.writeEndElement();
    }

    /**
     * Marker types with no members. DataValidations declares one field of each type.
     */
    public abstract static class FormulaDelegate extends Delegate {
    }

    public abstract static class ItemDelegate extends Delegate {
    }

    /**
     * Both ElementBase hooks are left empty here.
     */
    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    /**
     * These are the defaults that resetFields assigns and writeContent compares against. They are
     * computed once at class initialisation from the code names, so they always match the numbers
     * the Codes parsers return.
     */
    public static final int typeNone = ValidationTypeCodes.parse("none");
    public static final int errorStyleStop = ErrorStyleCodes.parse("stop");
    public static final int imeModeNoControl = ImeModeCodes.parse("noControl");
    public static final int operatorBetween = OperatorCodes.parse("between");

}
