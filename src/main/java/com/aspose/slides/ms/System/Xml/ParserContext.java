package com.aspose.slides.ms.System.Xml;

/**
 * What a parser needs to read a fragment: its name table, the namespaces in scope, xml:lang and
 * xml:space. The reader takes its name table from here.
 */
public class ParserContext
{
    private final NameTable nameTable;
    private final NamespaceManager namespaceManager;

    public ParserContext(NameTable nameTable, Object namespaceManager, String xmlLang, int xmlSpace)
    {
        this.nameTable = nameTable;
        this.namespaceManager = namespaceManager instanceof NamespaceManager ? (NamespaceManager) namespaceManager : null;
    }

    /**
     * The namespaces a reader falls back to for prefixes the text does not declare; null when
     * none were given.
     */
    public NamespaceManager getNamespaceManager()
    {
        return namespaceManager;
    }

    public NameTable getNameTable()
    {
        return nameTable;
    }
}
