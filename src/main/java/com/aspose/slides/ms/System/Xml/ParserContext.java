package com.aspose.slides.ms.System.Xml;

/**
 * What a parser needs to read a fragment: its name table, the namespaces in scope, xml:lang and
 * xml:space. The reader takes its name table from here, and from the namespace manager the
 * namespaces of prefixes the text does not declare.
 */
public class ParserContext
{
    private final NameTable nameTable;
    private final NamespaceManager namespaceManager;

    public ParserContext(NameTable nameTable, NamespaceManager namespaceManager, String xmlLang, int xmlSpace)
    {
        this.nameTable = nameTable != null || namespaceManager == null ? nameTable : namespaceManager.getNameTable();
        this.namespaceManager = namespaceManager;
    }

    public NamespaceManager getNamespaceManager()
    {
        return namespaceManager;
    }

    public NameTable getNameTable()
    {
        return nameTable;
    }
}
