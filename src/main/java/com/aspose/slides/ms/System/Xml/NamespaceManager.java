package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;

/**
 * Namespace declarations in nested scopes: pushScope opens a scope, popScope drops the
 * declarations made since. The xml and xmlns prefixes are always bound; the empty prefix starts
 * bound to the empty namespace. Prefixes and URIs are kept through the name table.
 */
public class NamespaceManager
{
    public static final String XML_NS = "http://www.w3.org/XML/1998/namespace";
    public static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    private final NameTable nameTable;
    // declarations, innermost last; scopeStarts holds the size of the list when each scope opened
    private final ArrayList<String[]> declarations = new ArrayList<String[]>();
    private final ArrayList<Integer> scopeStarts = new ArrayList<Integer>();

    public NamespaceManager(NameTable nameTable)
    {
        if (nameTable == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("nameTable");
        this.nameTable = nameTable;
        declarations.add(new String[] { nameTable.add("xml"), nameTable.add(XML_NS) });
        declarations.add(new String[] { nameTable.add("xmlns"), nameTable.add(XMLNS_NS) });
        declarations.add(new String[] { nameTable.add(""), nameTable.add("") });
    }

    public NameTable getNameTable()
    {
        return nameTable;
    }

    public void pushScope()
    {
        scopeStarts.add(declarations.size());
    }

    /**
     * Drops the innermost scope's declarations; false when no scope is open.
     */
    public boolean popScope()
    {
        if (scopeStarts.isEmpty())
            return false;
        int start = scopeStarts.remove(scopeStarts.size() - 1);
        while (declarations.size() > start)
            declarations.remove(declarations.size() - 1);
        return true;
    }

    /**
     * Binds prefix to uri in the current scope (a null prefix is the default namespace). The xml
     * and xmlns prefixes cannot be rebound.
     */
    public void addNamespace(String prefix, String uri)
    {
        if (uri == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("uri");
        if (prefix == null)
            prefix = "";
        if ("xml".equals(prefix) && !XML_NS.equals(uri) || "xmlns".equals(prefix))
            throw new com.aspose.slides.exceptions.ArgumentException("Prefix \"" + prefix + "\" is reserved.");
        int start = scopeStarts.isEmpty() ? 0 : scopeStarts.get(scopeStarts.size() - 1);
        for (int i = declarations.size() - 1; i >= start; i--)
        {
            if (declarations.get(i)[0].equals(prefix))
            {
                declarations.get(i)[1] = nameTable.add(uri);
                return;
            }
        }
        declarations.add(new String[] { nameTable.add(prefix), nameTable.add(uri) });
    }

    /**
     * The URI prefix is bound to in scope, or null when it is not bound.
     */
    public String lookupNamespace(String prefix)
    {
        if (prefix == null)
            prefix = "";
        for (int i = declarations.size() - 1; i >= 0; i--)
        {
            if (declarations.get(i)[0].equals(prefix))
                return declarations.get(i)[1];
        }
        return null;
    }

    /**
     * The innermost prefix bound to uri that no inner declaration hides, or null.
     */
    public String lookupPrefix(String uri)
    {
        if (uri == null)
            return null;
        for (int i = declarations.size() - 1; i >= 0; i--)
        {
            String[] d = declarations.get(i);
            if (d[1].equals(uri) && uri.equals(lookupNamespace(d[0])))
                return d[0];
        }
        return null;
    }
}
