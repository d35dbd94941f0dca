/*
 * Parses a character or byte source once, on the first read, into a flat list of Node records,
 * then serves a cursor over that list: read steps through it, the moveTo methods select an
 * attribute of the current element, and readAttributeValue steps into that attribute's value. Each
 * record carries its own depth, line, column, xml:space mode and prefix-to-URI map, so namespace
 * and position queries need no live parser state. When a ParserContext supplies a namespace
 * manager, the parser's namespace processing is switched off and prefixes are resolved here,
 * falling back to that manager.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextReader;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The parsing engine behind the text reader (DelegatingXmlWriter): the document is parsed with
 * the JDK's StAX parser (no DTD, no external entities) into a list of nodes, which the reader
 * then walks. Adjacent text pieces are joined; text of white space only is a white-space node
 * (significant inside xml:space="preserve"). Namespace declarations are listed as attributes
 * before the element's other attributes.
 */
public class XmlReaderCore
{
    /**
     * Namespace URI given to every xmlns and xmlns:p declaration attribute, in both parsing modes.
     */
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    /**
     * One attribute of an element, namespace declarations included; prefix and the other strings
     * are never null because nz or atom fills them.
     */
    private static final class Attr
    {
        String prefix;
        String localName;
        String namespaceUri;
        String value;

        /**
         * Rebuilds the qualified name: prefix "" with "id" gives "id", prefix "r" with "id" gives
         * "r:id".
         */
        String name()
        {
            return prefix.length() == 0 ? localName : prefix + ":" + localName;
        }
    }

    /** A node object kept in a writer's pool (WriterByteFactory makes them). */
    static final class PooledNode
    {
    }

    /**
     * One entry of the parsed list: element start (1), end element (15), text (3), CDATA (4),
     * processing instruction (7), comment (8) or white space (13, 14).
     */
    private static final class Node
    {
        int type;
        String prefix = "";
        String localName = "";
        String namespaceUri = "";
        String value = "";
        /**
         * Nesting level: 0 for the root element and anything outside it, one more for each
         * enclosing element; an end node has the depth of its start.
         */
        int depth;
        /**
         * Set on a start node when its end tag follows directly, as in <a/> or <a></a>; no end
         * node is listed for such an element.
         */
        boolean empty;
        /**
         * 0 none, 1 default, 2 preserve; inherited from the enclosing element unless an xml:space
         * attribute changes it.
         */
        int xmlSpace;
        /**
         * Parser location read just after this node's event was reported.
         */
        int line;
        int column;
        Attr[] attributes = new Attr[0];
        /**
         * Prefix-to-URI map in force at this node, inherited entries included; the key "" is the
         * default namespace.
         */
        HashMap<String, String> scope;

        String name()
        {
            // A processing instruction keeps its target in localName, so its name never carries a
            // prefix.
            if (type == 7)
                return localName;
            return prefix.length() == 0 ? localName : prefix + ":" + localName;
        }
    }

    private XmlReader owner;
    private NameTable nameTable;
    private String baseUri = "";
    private ReaderSettings settings;
    // namespaces of the parser context: prefixes the document uses without declaring them
    private NamespaceManager contextNamespaces;
    private XmlResolver output;

    private Reader charSource;
    private InputStream byteSource;
    /**
     * Built once by ensureParsed and kept; resetState rewinds over it without parsing again.
     */
    private ArrayList<Node> nodes;
    // element fragment text is parsed inside an enclosing element that is not listed as a node
    private boolean fragmentWrapped;

    /**
     * Cursor into nodes: -1 before the first read, nodes.size() at the end or after close.
     */
    private int index = -1;
    /**
     * Index into the current element's attribute array, or -1 while positioned on the node itself.
     */
    private int attributeIndex = -1;
    /**
     * True after readAttributeValue, while the cursor sits on the attribute value's text.
     */
    private boolean onAttributeValue;
    /**
     * 0 before reading, 1 on a node, 2 after a parse error, 3 at the end, 4 after close.
     */
    private int readState;

    private int writeMode;
    private boolean indenting;
    private int indentLevel;
    private boolean newLineOnAttributes;
    private char quoteChar = '"';

    /**
     * No source is set, so the first read finds no nodes and reports the end.
     */
    public XmlReaderCore()
    {
        this.nameTable = new NameTable();
    }

    public XmlReaderCore(ByteSource stream)
    {
        this(stream, new NameTable());
    }

    public XmlReaderCore(ByteSource stream, NameTable nt)
    {
        // Converted to a java.io.InputStream so the StAX parser can read it.
        this.byteSource = ByteSource.toJava(stream);
        this.nameTable = nt;
    }

    public XmlReaderCore(TextReader textReader)
    {
        this(textReader, new NameTable());
    }

    public XmlReaderCore(TextReader textReader, NameTable nt)
    {
        this.charSource = new TextReaderAdapter(textReader);
        this.nameTable = nt;
    }

    /**
     * The URL is only reported by getBaseUri; the content still comes from input.
     */
    public XmlReaderCore(String url, ByteSource input)
    {
        this(input, new NameTable());
        this.baseUri = url;
    }

    public XmlReaderCore(String url, ByteSource input, NameTable nt)
    {
        this(input, nt);
        this.baseUri = url;
    }

    public XmlReaderCore(String url, TextReader input)
    {
        this(input, new NameTable());
        this.baseUri = url;
    }

    /**
     * Reads an XML fragment given as text.
     */
    public XmlReaderCore(String xmlFragment, NameTable nt)
    {
        // Parsed without a wrapper, so the text has to form a complete document with one root
        // element.
        this.charSource = new StringReader(xmlFragment);
        this.nameTable = nt;
    }

    /**
     * Reads the fragment text (the first argument); the node type says what the fragment
     * holds and the context gives its name table.
     */
    public XmlReaderCore(String xmlFragment, int fragmentType, ParserContext context)
    {
        // Type 1 is element content, which may hold several top-level nodes; the wrapper element
        // makes it one well-formed document and ensureParsed drops the wrapper again. Any other
        // type is parsed as given.
        this.fragmentWrapped = fragmentType == 1;
        this.charSource = new StringReader(fragmentWrapped ? "<fragment>" + xmlFragment + "</fragment>" : xmlFragment);
        this.nameTable = context != null && context.getNameTable() != null ? context.getNameTable() : new NameTable();
        // A null manager leaves namespace processing to the parser; a non-null one makes this
        // class resolve prefixes itself.
        this.contextNamespaces = context == null ? null : context.getNamespaceManager();
    }

    /**
     * Reads the text with the given settings; prefixes the text does not declare are looked up
     * in the context's namespace manager.
     */
    public XmlReaderCore(TextReader textReader, ReaderSettings settings, ParserContext context)
    {
        // Same name-table choice as the fragment constructor: the context's table when present,
        // else a new one.
        this(textReader, context != null && context.getNameTable() != null ? context.getNameTable() : new NameTable());
        this.settings = settings;
        this.contextNamespaces = context == null ? null : context.getNamespaceManager();
    }

    /**
     * TextReader as a java.io.Reader.
     */
    private static final class TextReaderAdapter extends Reader
    {
        private final TextReader reader;

        TextReaderAdapter(TextReader reader)
        {
            this.reader = reader;
        }

        @Override
        public int read(char[] cbuf, int off, int len)
        {
            // A zero-length request must give 0, since -1 would tell the caller the input has
            // ended.
            if (len == 0)
                return 0;
            int n = reader.read(cbuf, off, len);
            // The TextReader signals its end with 0 or less, while java.io.Reader expects -1.
            return n <= 0 ? -1 : n;
        }

        @Override
        public void close()
        {
            reader.close();
        }
    }

    public void setOwner(XmlReader owner)
    {
        this.owner = owner;
    }

    /** The reader this core works for (the one given to setOwner). */
    public XmlReader getBaseReader()
    {
        return owner;
    }

    /** The engine only reads: nothing in the document can be changed through it. */
    public boolean isReadOnly()
    {
        return true;
    }

    // ------------------------------------------------------------------ parsing

    private void ensureParsed()
    {
        // Parses at most once: later calls, including reads after resetState, reuse the list.
        if (nodes != null)
            return;
        nodes = new ArrayList<Node>();
        // With no source the list stays empty, so the first read reaches the end.
        if (charSource == null && byteSource == null)
            return;
        XMLInputFactory factory = XMLInputFactory.newFactory();
        // DTD support and external entities are turned off, so a DOCTYPE is not processed and no
        // external entity is loaded.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        // with a context's namespaces the names are resolved here, so undeclared prefixes can fall back to them
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.valueOf(contextNamespaces == null));
        // Coalescing is off; the text builder below joins neighbouring character events instead,
        // while CDATA sections stay separate nodes.
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
        XMLStreamReader r = null;
        try
        {
            r = charSource != null ? factory.createXMLStreamReader(charSource) : factory.createXMLStreamReader(byteSource);
            int depth = 0;
            // Stacks that follow element nesting: scopes holds each open element's namespace map
            // and spaces its xml:space mode; the bottom entries, an empty map and 0, apply outside
            // the root.
            ArrayList<HashMap<String, String>> scopes = new ArrayList<HashMap<String, String>>();
            ArrayList<Integer> spaces = new ArrayList<Integer>();
            scopes.add(new HashMap<String, String>());
            spaces.add(0);
            StringBuilder text = new StringBuilder();
            boolean pendingText = false;
            while (r.hasNext())
            {
                int ev = r.next();
                // Read after next(), so it is where the parser stands once the event has been
                // consumed.
                int line = r.getLocation().getLineNumber();
                int column = r.getLocation().getColumnNumber();
                // Character and ignorable-space events only accumulate; text reported as "ab" then
                // "c" becomes one node "abc" when the next other event arrives.
                if (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.SPACE)
                {
                    text.append(r.getText());
                    pendingText = true;
                    continue;
                }
                // Flushed before handling the new event so the text lands ahead of it in the list,
                // with the depth of its enclosing element.
                if (pendingText)
                {
                    addText(text.toString(), depth, spaces.get(spaces.size() - 1), scopes.get(scopes.size() - 1));
                    text.setLength(0);
                    pendingText = false;
                }
                switch (ev)
                {
                    case XMLStreamConstants.START_ELEMENT:
                    {
                        // In this mode resolvedStart splits names and resolves prefixes; its scope
                        // and xml:space mode are then pushed just as in the namespace-aware branch
                        // below.
                        if (contextNamespaces != null)
                        {
                            Node e = resolvedStart(r, scopes.get(scopes.size() - 1), spaces.get(spaces.size() - 1));
                            e.depth = depth;
                            e.line = line;
                            e.column = column;
                            nodes.add(e);
                            scopes.add(e.scope);
                            spaces.add(e.xmlSpace);
                            depth++;
                            break;
                        }
                        Node n = new Node();
                        n.type = 1;
                        n.prefix = nz(r.getPrefix());
                        n.localName = atom(r.getLocalName());
                        n.namespaceUri = nz(r.getNamespaceURI());
                        n.depth = depth;
                        // A copy, so declarations on this element reach its descendants but not
                        // its siblings.
                        HashMap<String, String> scope = new HashMap<String, String>(scopes.get(scopes.size() - 1));
                        ArrayList<Attr> attrs = new ArrayList<Attr>();
                        // Declarations are listed before ordinary attributes; a null or empty
                        // prefix is the default namespace, listed as attribute "xmlns" with prefix
                        // "".
                        for (int i = 0; i < r.getNamespaceCount(); i++)
                        {
                            Attr a = new Attr();
                            String p = r.getNamespacePrefix(i);
                            if (p == null || p.length() == 0)
                            {
                                a.prefix = "";
                                a.localName = "xmlns";
                                scope.put("", nz(r.getNamespaceURI(i)));
                            }
                            else
                            {
                                a.prefix = "xmlns";
                                a.localName = atom(p);
                                scope.put(p, nz(r.getNamespaceURI(i)));
                            }
                            a.namespaceUri = XMLNS_URI;
                            a.value = nz(r.getNamespaceURI(i));
                            attrs.add(a);
                        }
                        int space = spaces.get(spaces.size() - 1);
                        for (int i = 0; i < r.getAttributeCount(); i++)
                        {
                            Attr a = new Attr();
                            a.prefix = nz(r.getAttributePrefix(i));
                            a.localName = atom(r.getAttributeLocalName(i));
                            a.namespaceUri = nz(r.getAttributeNamespace(i));
                            a.value = r.getAttributeValue(i);
                            if ("xml".equals(a.prefix) && "space".equals(a.localName))
                                space = "preserve".equals(a.value) ? 2 : ("default".equals(a.value) ? 1 : space);
                            attrs.add(a);
                        }
                        n.attributes = attrs.toArray(new Attr[0]);
                        n.scope = scope;
                        n.xmlSpace = space;
                        n.line = line;
                        n.column = column;
                        nodes.add(n);
                        // Pushed after the node is listed; the matching END_ELEMENT pops both
                        // stacks.
                        scopes.add(scope);
                        spaces.add(space);
                        depth++;
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT:
                    {
                        // Decremented first so the end node gets the same depth as its start.
                        depth--;
                        // The closed element's own scope, which the end tag's prefix is resolved
                        // against below.
                        HashMap<String, String> closed = scopes.remove(scopes.size() - 1);
                        spaces.remove(spaces.size() - 1);
                        Node last = nodes.get(nodes.size() - 1);
                        // The last listed node is this element's start only when nothing came in
                        // between; <a> </a> gets an end node because the space was flushed as a
                        // white-space node before this point.
                        if (last.type == 1 && last.depth == depth)
                        {
                            // nothing between start and end: an empty element
                            last.empty = true;
                            break;
                        }
                        Node n = new Node();
                        n.type = 15;
                        n.prefix = nz(r.getPrefix());
                        n.localName = atom(r.getLocalName());
                        n.namespaceUri = nz(r.getNamespaceURI());
                        // Namespace processing is off, so the raw end-tag name is split and
                        // resolved against the closed element's scope, which already holds any
                        // prefix taken from the context for its start tag.
                        if (contextNamespaces != null)
                        {
                            String[] q = splitName(r.getLocalName());
                            n.prefix = q[0];
                            n.localName = q[1];
                            n.namespaceUri = resolvePrefix(q[0], closed);
                        }
                        n.depth = depth;
                        // The scope after the pop, so an end node carries its parent's namespaces
                        // rather than those of the element it closes.
                        n.scope = scopes.get(scopes.size() - 1);
                        n.line = line;
                        n.column = column;
                        nodes.add(n);
                        break;
                    }
                    case XMLStreamConstants.CDATA:
                    {
                        Node n = new Node();
                        n.type = 4;
                        n.value = r.getText();
                        n.depth = depth;
                        n.scope = scopes.get(scopes.size() - 1);
                        n.line = line;
                        n.column = column;
                        nodes.add(n);
                        break;
                    }
                    case XMLStreamConstants.COMMENT:
                    {
                        Node n = new Node();
                        n.type = 8;
                        n.value = r.getText();
                        n.depth = depth;
                        n.scope = scopes.get(scopes.size() - 1);
                        n.line = line;
                        n.column = column;
                        nodes.add(n);
                        break;
                    }
                    case XMLStreamConstants.PROCESSING_INSTRUCTION:
                    {
                        Node n = new Node();
                        n.type = 7;
                        n.localName = nz(r.getPITarget());
                        n.value = nz(r.getPIData());
                        n.depth = depth;
                        n.scope = scopes.get(scopes.size() - 1);
                        n.line = line;
                        n.column = column;
                        nodes.add(n);
                        break;
                    }
                    // Other events, such as document start and end or a DTD, add no node, so no
                    // XML declaration node is produced.
                    default:
                        break;
                }
            }
            // Drops the wrapper start and its end at depth 0, then shifts every depth down by one,
            // so a top-level fragment element read at depth 1 reports 0. An empty fragment lists
            // only the wrapper start, marked empty, which is removed, leaving no nodes.
            if (fragmentWrapped && !nodes.isEmpty())
            {
                nodes.remove(0);
                if (!nodes.isEmpty() && nodes.get(nodes.size() - 1).type == 15 && nodes.get(nodes.size() - 1).depth == 0)
                    nodes.remove(nodes.size() - 1);
                for (Node n : nodes)
                    n.depth--;
            }
        }
        catch (XMLStreamException e)
        {
            // A malformed document puts the reader in the error state; the exception carries the
            // parser's line and column, or 0 when it gave no location.
            readState = 2;
            throw new XmlException(e.getMessage(), e.getLocation() == null ? 0 : e.getLocation().getLineNumber(),
                e.getLocation() == null ? 0 : e.getLocation().getColumnNumber());
        }
        finally
        {
            if (r != null)
            {
                try
                {
                    // Closing the StAX reader does not close the underlying source; close() below
                    // closes a character source.
                    r.close();
                }
                catch (XMLStreamException ignored)
                {
                    // the parser holds nothing more to release
                }
            }
        }
    }

    /**
     * An element read without namespace processing: its xmlns attributes declare prefixes, and a
     * prefix declared nowhere in the document is taken from the context's namespaces (kept in the
     * element's scope from then on).
     */
    private Node resolvedStart(XMLStreamReader r, HashMap<String, String> outer, int outerSpace)
    {
        Node n = new Node();
        n.type = 1;
        HashMap<String, String> scope = new HashMap<String, String>(outer);
        ArrayList<Attr> declarations = new ArrayList<Attr>();
        ArrayList<String[]> plain = new ArrayList<String[]>();
        // Declarations go straight into the scope while other attributes wait until every
        // declaration on this tag is known, so an attribute may use a prefix declared after it on
        // the same tag.
        for (int i = 0; i < r.getAttributeCount(); i++)
        {
            // without namespace processing the parser still splits attribute names at the colon
            String attributePrefix = nz(r.getAttributePrefix(i));
            String raw = attributePrefix.length() == 0 ? nz(r.getAttributeLocalName(i)) : attributePrefix + ":" + r.getAttributeLocalName(i);
            String value = r.getAttributeValue(i);
            if (raw.equals("xmlns") || raw.startsWith("xmlns:"))
            {
                Attr a = new Attr();
                a.prefix = raw.equals("xmlns") ? "" : "xmlns";
                // "xmlns" keeps its name; "xmlns:a" keeps "a", the part after the six characters
                // of "xmlns:".
                a.localName = atom(raw.equals("xmlns") ? raw : raw.substring(6));
                a.namespaceUri = XMLNS_URI;
                a.value = nz(value);
                scope.put(raw.equals("xmlns") ? "" : a.localName, a.value);
                declarations.add(a);
            }
            else
            {
                plain.add(new String[] { raw, value });
            }
        }
        // In this mode the element's whole qualified name arrives as its local name, so it is
        // split here; an unprefixed name is resolved through the "" default-namespace entry.
        String[] q = splitName(r.getLocalName());
        n.prefix = q[0];
        n.localName = q[1];
        n.namespaceUri = resolvePrefix(q[0], scope);
        int space = outerSpace;
        for (String[] p : plain)
        {
            Attr a = new Attr();
            String[] aq = splitName(p[0]);
            a.prefix = aq[0];
            a.localName = aq[1];
            // attributes without a prefix are in no namespace
            a.namespaceUri = aq[0].length() == 0 ? "" : resolvePrefix(aq[0], scope);
            a.value = p[1];
            // Same xml:space rule as in the namespace-aware branch.
            if ("xml".equals(a.prefix) && "space".equals(a.localName))
                space = "preserve".equals(a.value) ? 2 : ("default".equals(a.value) ? 1 : space);
            declarations.add(a);
        }
        // The list now holds the declarations first and the other attributes after them, the same
        // order the namespace-aware branch produces.
        n.attributes = declarations.toArray(new Attr[0]);
        n.scope = scope;
        n.xmlSpace = space;
        return n;
    }

    /**
     * Splits at the first colon: "a:b" gives "a" and "b", "b" gives "" and "b", and "a:b:c" gives
     * "a" and "b:c".
     */
    private String[] splitName(String qualified)
    {
        String name = nz(qualified);
        int colon = name.indexOf(':');
        if (colon < 0)
            return new String[] { "", atom(name) };
        return new String[] { atom(name.substring(0, colon)), atom(name.substring(colon + 1)) };
    }

    /**
     * Looks in the element's scope first, then in the context's manager; a URI found there is
     * stored in this scope, so this element and its descendants reuse it. An undeclared prefix
     * throws XmlException. Only reached when contextNamespaces is set.
     */
    private String resolvePrefix(String prefix, HashMap<String, String> scope)
    {
        String uri = scope.get(prefix);
        if (uri == null)
        {
            uri = contextNamespaces.lookupNamespace(prefix);
            if (uri == null)
                throw new XmlException("'" + prefix + "' is an undeclared prefix.");
            scope.put(prefix, uri);
        }
        return atom(uri);
    }

    /**
     * Only space, tab, CR and LF count as white space: "  \n" inside an element under
     * xml:space="preserve" becomes type 14, the same text anywhere else 13, and " a " becomes text
     * (3).
     */
    private void addText(String text, int depth, int xmlSpace, HashMap<String, String> scope)
    {
        Node n = new Node();
        boolean white = true;
        for (int i = 0; i < text.length() && white; i++)
        {
            char c = text.charAt(i);
            white = c == ' ' || c == '\t' || c == '\r' || c == '\n';
        }
        // white space outside the root element is not content either
        n.type = white ? (xmlSpace == 2 && depth > 0 ? 14 : 13) : 3;
        n.value = text;
        n.depth = depth;
        n.scope = scope;
        nodes.add(n);
    }

    /**
     * Passes names through the name table so equal names share one String; null becomes "".
     */
    private String atom(String s)
    {
        return nameTable == null ? nz(s) : nameTable.add(nz(s));
    }

    private static String nz(String s)
    {
        return s == null ? "" : s;
    }

    /**
     * Null before the first read, before parsing, at the end and after close.
     */
    private Node current()
    {
        return index >= 0 && nodes != null && index < nodes.size() ? nodes.get(index) : null;
    }

    private Attr currentAttribute()
    {
        Node n = current();
        // The index refers to the current element's attribute array; read and the moveTo methods
        // keep it within range.
        return n != null && attributeIndex >= 0 ? n.attributes[attributeIndex] : null;
    }

    // ------------------------------------------------------------------ moving

    public boolean read()
    {
        // Once at the end or closed, read keeps returning false until resetState.
        if (readState == 3 || readState == 4)
            return false;
        // Parsing happens on the first read, so a malformed document throws from here.
        ensureParsed();
        // Any attribute position is dropped; each new node starts on itself.
        attributeIndex = -1;
        onAttributeValue = false;
        index++;
        if (index >= nodes.size())
        {
            // Clamped so current() returns null and getNodeType gives 0.
            index = nodes.size();
            readState = 3;
            return false;
        }
        readState = 1;
        return true;
    }

    public boolean isEof()
    {
        return readState == 3;
    }

    public int getReadState()
    {
        return readState;
    }

    public void close()
    {
        // Jumps past the last node so every node query finds no current node; the parsed list is
        // kept.
        readState = 4;
        index = nodes == null ? -1 : nodes.size();
        attributeIndex = -1;
        try
        {
            if (charSource != null)
                charSource.close();
        }
        catch (java.io.IOException ignored)
        {
            // the text reader reports no failure on close
        }
    }

    public void resetState()
    {
        // Rewinds to before the first node; a list that is already parsed is reused, so its source
        // is not read again.
        index = -1;
        attributeIndex = -1;
        onAttributeValue = false;
        readState = 0;
    }

    public void prepareReadString()
    {
        // Leaves the attribute value but stays on the attribute.
        onAttributeValue = false;
    }

    // ------------------------------------------------------------------ node

    public int getNodeType()
    {
        // Inside an attribute value the node is text (3); on an attribute it is 2; otherwise it is
        // the listed type, or 0 with no current node.
        if (onAttributeValue)
            return 3;
        if (attributeIndex >= 0)
            return 2;
        Node n = current();
        return n == null ? 0 : n.type;
    }

    public String getName()
    {
        if (onAttributeValue)
            return "";
        Attr a = currentAttribute();
        if (a != null)
            return a.name();
        Node n = current();
        // Only elements, end elements and processing instructions have names; text, comments and
        // white space give "".
        return n == null || (n.type != 1 && n.type != 15 && n.type != 7) ? "" : n.name();
    }

    public String getLocalName()
    {
        if (onAttributeValue)
            return "";
        Attr a = currentAttribute();
        if (a != null)
            return a.localName;
        Node n = current();
        return n == null ? "" : n.localName;
    }

    public String getPrefix()
    {
        if (onAttributeValue)
            return "";
        Attr a = currentAttribute();
        if (a != null)
            return a.prefix;
        Node n = current();
        return n == null ? "" : n.prefix;
    }

    public String getNamespaceUri()
    {
        if (onAttributeValue)
            return "";
        Attr a = currentAttribute();
        if (a != null)
            return a.namespaceUri;
        Node n = current();
        return n == null ? "" : n.namespaceUri;
    }

    public String getValue()
    {
        // onAttributeValue is not checked, so an attribute and its value text both return the same
        // string.
        Attr a = currentAttribute();
        if (a != null)
            return a.value;
        Node n = current();
        return n == null ? "" : n.value;
    }

    public boolean hasValue()
    {
        // Any attribute counts as having a value, even an empty one.
        if (attributeIndex >= 0)
            return true;
        int t = getNodeType();
        return t == 3 || t == 4 || t == 7 || t == 8 || t == 13 || t == 14;
    }

    public int getDepth()
    {
        Node n = current();
        if (n == null)
            return 0;
        // An attribute is one level below its element and its value text two levels, so an element
        // at depth 1 gives 2 and 3.
        if (onAttributeValue)
            return n.depth + 2;
        return attributeIndex >= 0 ? n.depth + 1 : n.depth;
    }

    public boolean isEmptyElement()
    {
        Node n = current();
        // False while on an attribute, even when its element is empty.
        return attributeIndex < 0 && n != null && n.type == 1 && n.empty;
    }

    public boolean isEmptyContent()
    {
        return isEmptyElement();
    }

    /**
     * Attributes come from the document, never from a schema default.
     */
    public boolean isDefault()
    {
        return false;
    }

    public int getXmlSpace()
    {
        // On an attribute this still reports the mode of its element.
        Node n = current();
        return n == null ? 0 : n.xmlSpace;
    }

    public String getBaseUri()
    {
        return baseUri;
    }

    public String lookupNamespace(String prefix)
    {
        Node n = current();
        if (n == null || n.scope == null)
            return null;
        // xml and xmlns are answered even when the document never declares them, but only while
        // there is a current node.
        if ("xml".equals(prefix))
            return "http://www.w3.org/XML/1998/namespace";
        if ("xmlns".equals(prefix))
            return XMLNS_URI;
        // A null prefix means the default namespace; a prefix not in scope gives null.
        return n.scope.get(prefix == null ? "" : prefix);
    }

    /**
     * The prefix bound to a namespace at the current node, or null.
     */
    public String resolveNamespace(String namespaceUri)
    {
        Node n = current();
        if (n == null || n.scope == null)
            return null;
        // Searches by value; when several prefixes share the URI, the one returned follows HashMap
        // iteration order.
        for (java.util.Map.Entry<String, String> e : n.scope.entrySet())
        {
            if (e.getValue().equals(namespaceUri))
                return e.getKey();
        }
        return null;
    }

    /**
     * The namespaces in scope at the current node (prefix to URI); level 0 includes xml,
     * other levels leave it out.
     */
    public IGenericDictionary<String, String> getNamespaces(int level)
    {
        Dictionary<String, String> result = new Dictionary<String, String>();
        Node n = current();
        if (level == 0)
            result.addItem("xml", "http://www.w3.org/XML/1998/namespace");
        if (n != null && n.scope != null)
        {
            for (java.util.Map.Entry<String, String> e : n.scope.entrySet())
            {
                // Skips entries bound to "", such as a default namespace reset with xmlns="".
                if (e.getValue().length() > 0)
                    result.set_Item(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public int getNamespaceCount()
    {
        Node n = current();
        // Counts every entry in scope, inherited ones and those bound to "" included, so it can
        // differ from the size of getNamespaces.
        return n == null || n.scope == null ? 0 : n.scope.size();
    }

    public boolean supportsNamespaces()
    {
        return true;
    }

    public boolean canResolveEntity()
    {
        return false;
    }

    /**
     * Entities are replaced while parsing, so there is no entity reference left to resolve.
     */
    public void resolveEntity()
    {
        throw new com.aspose.slides.exceptions.InvalidOperationException("The current node is not an entity reference.");
    }

    // ------------------------------------------------------------------ attributes

    private Node element()
    {
        Node n = current();
        return n != null && n.type == 1 ? n : null;
    }

    public int getAttributeCount()
    {
        // The current node stays the element while on an attribute, so counts and moves keep
        // working from there.
        Node n = element();
        return n == null ? 0 : n.attributes.length;
    }

    public boolean hasAttributes()
    {
        return getAttributeCount() > 0;
    }

    public String getAttribute(String name)
    {
        Node n = element();
        if (n == null)
            return null;
        for (Attr a : n.attributes)
        {
            // Matches the qualified name, such as "xmlns:r" or "r:id"; the first match wins.
            if (a.name().equals(name))
                return a.value;
        }
        return null;
    }

    public String getAttributeAt(int i)
    {
        Node n = element();
        if (n == null || i < 0 || i >= n.attributes.length)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("i");
        return n.attributes[i].value;
    }

    public boolean moveToAttribute(String name)
    {
        Node n = element();
        if (n == null)
            return false;
        for (int i = 0; i < n.attributes.length; i++)
        {
            if (n.attributes[i].name().equals(name))
            {
                attributeIndex = i;
                onAttributeValue = false;
                return true;
            }
        }
        return false;
    }

    public void moveToAttributeAt(int i)
    {
        Node n = element();
        if (n == null || i < 0 || i >= n.attributes.length)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("i");
        attributeIndex = i;
        onAttributeValue = false;
    }

    public boolean moveToFirstAttribute()
    {
        Node n = element();
        if (n == null || n.attributes.length == 0)
            return false;
        attributeIndex = 0;
        onAttributeValue = false;
        return true;
    }

    public boolean moveToNextAttribute()
    {
        Node n = element();
        // From the element itself (index -1) this moves to the first attribute.
        if (n == null || attributeIndex + 1 >= n.attributes.length)
            return false;
        attributeIndex++;
        onAttributeValue = false;
        return true;
    }

    public boolean moveToElement()
    {
        // False when already on the element, so nothing changes.
        if (attributeIndex < 0)
            return false;
        attributeIndex = -1;
        onAttributeValue = false;
        return true;
    }

    /**
     * Steps into the current attribute's value as a text node; false when there is none or it
     * was already entered.
     */
    public boolean readAttributeValue()
    {
        if (attributeIndex < 0 || onAttributeValue)
            return false;
        onAttributeValue = true;
        // The value is entered even when it is empty, but false is returned then.
        return currentAttribute().value.length() > 0;
    }

    // ------------------------------------------------------------------ line info

    /**
     * Where the parser was after the current node (1-based); 0 before the first node.
     */
    public int getLineNumber()
    {
        Node n = current();
        return n == null ? 0 : n.line;
    }

    public int getLinePosition()
    {
        Node n = current();
        // Column of the parser location, 0 with no current node.
        return n == null ? 0 : n.column;
    }

    // ------------------------------------------------------------------ settings

    public NameTable getNameTable()
    {
        return nameTable;
    }

    public ReaderSettings getSettings()
    {
        return settings;
    }

    public void setSettings(ReaderSettings settings)
    {
        this.settings = settings;
    }

    public void setOutput(XmlResolver w)
    {
        this.output = w;
    }

    public void setWriteMode(int mode)
    {
        this.writeMode = mode;
    }

    public boolean isIndenting()
    {
        return indenting;
    }

    public void setIndenting(boolean value)
    {
        this.indenting = value;
    }

    public int getIndentLevel()
    {
        return indentLevel;
    }

    public void setIndentLevel(int value)
    {
        this.indentLevel = value;
    }

    public void setNewLineOnAttributes(boolean value)
    {
        this.newLineOnAttributes = value;
    }

    public char getQuoteChar()
    {
        return quoteChar;
    }

    public void setQuoteChar(int q)
    {
        // The int is cast to char, so 39 gives a single quote.
        this.quoteChar = (char) q;
    }

    /**
     * Schema information of the current node: this engine does not validate, so there is none.
     */
    public AnimationChildNode getChildNode()
    {
        return null;
    }
}
