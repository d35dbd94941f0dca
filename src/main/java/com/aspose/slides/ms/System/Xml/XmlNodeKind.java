/*
 * Integer codes for node kinds, registered with EnumBase under their names so each value can be
 * matched to its name. XmlNode.getNodeType and the reader core in this package return these
 * numbers, but they compare against the literal values (1, 3, 13, 14, 15 and others) instead of
 * these constants, so renumbering a constant here also means changing those comparisons.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The node kinds XmlNode.getNodeType and XmlReader.getNodeType give (1 element, 3 text, 15 end
 * element, 17 XML declaration ...), with their names.
 */
public final class XmlNodeKind extends EnumBase
{
    public static final int None = 0;
    public static final int Element = 1;
    public static final int Attribute = 2;
    public static final int Text = 3;
    public static final int CDATA = 4;
    public static final int EntityReference = 5;
    public static final int Entity = 6;
    public static final int ProcessingInstruction = 7;
    public static final int Comment = 8;
    public static final int Document = 9;
    public static final int DocumentType = 10;
    public static final int DocumentFragment = 11;
    public static final int Notation = 12;
    public static final int Whitespace = 13;
    public static final int SignificantWhitespace = 14;
    public static final int EndElement = 15;
    public static final int EndEntity = 16;
    public static final int XmlDeclaration = 17;

    /**
     * Runs once when the class loads; a constant added above gets a registered name only if it
     * also gets an addConstant line here.
     */
    static
    {
        EnumBase.register(new Descriptor(XmlNodeKind.class, Integer.class) { {
            addConstant("None", None);
            addConstant("Element", Element);
            addConstant("Attribute", Attribute);
            addConstant("Text", Text);
            addConstant("CDATA", CDATA);
            addConstant("EntityReference", EntityReference);
            addConstant("Entity", Entity);
            addConstant("ProcessingInstruction", ProcessingInstruction);
            addConstant("Comment", Comment);
            addConstant("Document", Document);
            addConstant("DocumentType", DocumentType);
            addConstant("DocumentFragment", DocumentFragment);
            addConstant("Notation", Notation);
            addConstant("Whitespace", Whitespace);
            addConstant("SignificantWhitespace", SignificantWhitespace);
            addConstant("EndElement", EndElement);
            addConstant("EndEntity", EndEntity);
            addConstant("XmlDeclaration", XmlDeclaration);}});
    }

    /**
     * Private and empty: the class only holds constants and is not instantiated by the shown code.
     */
    private XmlNodeKind()
    {
    }
}
