package com.aspose.slides.ms.System.Xml;

/**
 * What a parser needs to read a fragment: its name table, the namespaces in scope, xml:lang and
 * xml:space. The reader takes its name table from here.
 */
public class ParserContext
{
    private final NameTable nameTable;

    public ParserContext(NameTable nameTable, Object namespaceManager, String xmlLang, int xmlSpace)
    {
        this.nameTable = nameTable;
    }

    public NameTable getNameTable()
    {
        return nameTable;
    }
}
