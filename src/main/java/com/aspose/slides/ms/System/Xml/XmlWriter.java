package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes well-formed XML, forward only, to a stream (in an encoding) or a text writer. Start
 * tags stay open for attributes until content, a child or the end tag follows. Namespaces are
 * kept in a NamespaceManager, one scope per element: an element or attribute given a namespace
 * that is not in scope under its prefix gets the declaration written on its element, and
 * xmlns attributes written by the caller declare theirs. Names given with a colon and no
 * namespace are written as given.
 */
public class XmlWriter implements IDisposable
{
    /** Formatting value that indents elements. */
    public static final int INDENTED = 1;

    private final TextWriter out;
    private final Encoding encoding;
    private final NamespaceManager nsManager = new NamespaceManager(new NameTable());
    private final ArrayList<Frame> open = new ArrayList<Frame>();

    private boolean startTagOpen;
    private boolean started;
    private boolean anythingWritten;
    private boolean closed;
    private boolean indent;
    private int indentation = 2;
    private char indentChar = ' ';
    private boolean namespaces = true;
    private boolean writeXmlDeclaration;
    // 0 omits the standalone declaration, 1 writes yes, 2 writes no
    private int standalone;
    private int generatedPrefixes;

    /** An open element: its written name, what it holds so far and the prefixes it declares. */
    private static final class Frame
    {
        final String name;
        final ArrayList<String> declared = new ArrayList<String>();
        boolean hasChildElements;
        boolean hasText;

        Frame(String name)
        {
            this.name = name;
        }
    }

    /**
     * Writes to stream in encoding (UTF-8 when null); closing the writer closes the stream.
     */
    public XmlWriter(ByteSource stream, Encoding encoding)
    {
        this.encoding = encoding == null ? Encoding.getUtf8() : encoding;
        this.out = new StreamWriter(stream, this.encoding);
    }

    public XmlWriter(TextWriter writer)
    {
        if (writer == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("writer");
        this.out = writer;
        this.encoding = writer.getEncoding();
    }

    public void setIndent(boolean value)
    {
        indent = value;
    }

    /**
     * 1 (INDENTED) puts each element on its own line, indented by depth; 0 writes no white space.
     */
    public void setFormatting(int value)
    {
        indent = value == INDENTED;
    }

    /** How many indent characters one level of depth writes. */
    public void setIndentation(int value)
    {
        if (value < 0)
            throw new ArgumentException("Indentation value must be greater than 0.");
        indentation = value;
    }

    public void setIndentChar(char value)
    {
        indentChar = value;
    }

    /** With namespaces off, names are written as given and nothing is declared. */
    public void setNamespaces(boolean value)
    {
        if (started)
            throw new InvalidOperationException("Namespace support can only be changed before the first write.");
        namespaces = value;
    }

    /** Writes the XML declaration before the first element. */
    public void setWriteXmlDeclaration(boolean value)
    {
        writeXmlDeclaration = value;
    }

    /**
     * 0 omits standalone from the declaration, 1 writes standalone="yes", 2 standalone="no". A
     * standalone value is only written in the XML declaration, so setting one writes it.
     */
    public void setStandalone(int value)
    {
        standalone = value;
    }

    public void setStandalone(boolean value)
    {
        standalone = value ? 1 : 2;
    }

    public void writeStartDocument()
    {
        writeDeclaration();
    }

    public void writeStartDocument(boolean standalone)
    {
        setStandalone(standalone);
        writeDeclaration();
    }

    /**
     * Closes every element still open.
     */
    public void writeEndDocument()
    {
        if (open.isEmpty() && !started)
            throw new ArgumentException("Document does not have a root element.");
        while (!open.isEmpty())
            writeEndElement();
    }

    public void writeStartElement(String localName)
    {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String ns)
    {
        writeStartElement(null, localName, ns);
    }

    /**
     * Opens an element. With a namespace, the prefix in scope for it is used when none is given,
     * and a declaration is written when prefix is not bound to ns in scope; without one, the
     * name is written as given.
     */
    public void writeStartElement(String prefix, String localName, String ns)
    {
        if (localName == null || localName.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid local name.");
        checkOpen();
        if (!started && (writeXmlDeclaration || standalone != 0))
            writeDeclaration();
        started = true;
        closeStartTag();
        Frame parent = open.isEmpty() ? null : open.get(open.size() - 1);
        if (indent && anythingWritten && (parent == null || !parent.hasText))
            writeNewLine(open.size());
        if (parent != null)
            parent.hasChildElements = true;

        nsManager.pushScope();
        String declare = null;
        if (namespaces && ns != null)
        {
            if (prefix == null)
            {
                prefix = nsManager.lookupPrefix(ns);
                if (prefix == null)
                {
                    prefix = "";
                    declare = prefix;
                }
            }
            else if (!ns.equals(nsManager.lookupNamespace(prefix)))
            {
                declare = prefix;
            }
        }
        String name = prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
        Frame frame = new Frame(name);
        open.add(frame);
        out.writeString("<" + name);
        anythingWritten = true;
        startTagOpen = true;
        if (declare != null)
            declareNamespace(frame, declare, ns);
    }

    /**
     * Closes the innermost element: an element with nothing in it ends as an empty tag.
     */
    public void writeEndElement()
    {
        endElement(false);
    }

    /** Closes the innermost element with a full end tag even when it is empty. */
    public void writeFullEndElement()
    {
        endElement(true);
    }

    private void endElement(boolean full)
    {
        checkOpen();
        if (open.isEmpty())
            throw new InvalidOperationException("There was no XML start tag open.");
        Frame frame = open.remove(open.size() - 1);
        if (startTagOpen && !full)
        {
            out.writeString(" />");
            startTagOpen = false;
        }
        else
        {
            closeStartTag();
            if (indent && frame.hasChildElements && !frame.hasText)
                writeNewLine(open.size());
            out.writeString("</" + frame.name + ">");
        }
        nsManager.popScope();
    }

    public void writeAttributeString(String localName, String value)
    {
        writeAttributeString(null, localName, null, value);
    }

    public void writeAttributeString(String localName, String ns, String value)
    {
        writeAttributeString(null, localName, ns, value);
    }

    /**
     * Writes an attribute on the open start tag. prefix "xmlns" (or the name "xmlns") declares
     * the namespace value. An attribute with a namespace gets the prefix in scope for it, or a
     * declared one (made up when none is given, since attributes take no default namespace).
     */
    public void writeAttributeString(String prefix, String localName, String ns, String value)
    {
        checkOpen();
        if (!startTagOpen)
            throw new InvalidOperationException("Token StartAttribute in state Content would result in an invalid XML document.");
        if (localName == null || localName.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid local name.");
        Frame frame = open.get(open.size() - 1);
        if (namespaces)
        {
            boolean isDeclaration = "xmlns".equals(prefix)
                    || (prefix == null || prefix.length() == 0) && "xmlns".equals(localName)
                    || NamespaceManager.XMLNS_NS.equals(ns);
            if (isDeclaration)
            {
                String declared = "xmlns".equals(localName) && !"xmlns".equals(prefix) ? "" : localName;
                String uri = value == null ? "" : value;
                if (frame.declared.contains(declared))
                {
                    if (!uri.equals(nsManager.lookupNamespace(declared)))
                        throw new XmlException("The prefix '" + declared + "' cannot be redefined from '"
                                + nsManager.lookupNamespace(declared) + "' to '" + uri + "' within the same start element tag.");
                    return;
                }
                declareNamespace(frame, declared, uri);
                return;
            }
            if (ns != null && ns.length() != 0 && !"xml".equals(prefix))
            {
                if (prefix == null || prefix.length() == 0)
                {
                    prefix = nsManager.lookupPrefix(ns);
                    if (prefix == null || prefix.length() == 0)
                    {
                        prefix = "d" + open.size() + "p" + (++generatedPrefixes);
                        declareNamespace(frame, prefix, ns);
                    }
                }
                else if (!ns.equals(nsManager.lookupNamespace(prefix)))
                {
                    if (frame.declared.contains(prefix))
                        prefix = "d" + open.size() + "p" + (++generatedPrefixes);
                    declareNamespace(frame, prefix, ns);
                }
            }
        }
        String name = prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
        writeAttributeText(name, value);
    }

    /** Writes localName="value" on the open start tag, the name as given. */
    public void writeAttribute(String localName, String value)
    {
        writeAttributeString(null, localName, null, value);
    }

    /** Writes an element that holds only value as text. */
    public void writeElementString(String localName, String value)
    {
        writeElementString(null, localName, null, value);
    }

    public void writeElementString(String prefix, String localName, String ns, String value)
    {
        writeStartElement(prefix, localName, ns);
        if (value != null && value.length() != 0)
            writeString(value);
        writeEndElement();
    }

    /**
     * Writes text, with &amp;, &lt; and &gt; escaped.
     */
    public void writeString(String text)
    {
        checkOpen();
        closeStartTag();
        if (!open.isEmpty())
            open.get(open.size() - 1).hasText = true;
        if (text == null || text.length() == 0)
            return;
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        out.writeString(sb.toString());
        anythingWritten = true;
    }

    /** Writes markup as given, unescaped. */
    public void writeRaw(String data)
    {
        checkOpen();
        closeStartTag();
        if (!open.isEmpty())
            open.get(open.size() - 1).hasText = true;
        if (data != null)
            out.writeString(data);
        anythingWritten = true;
    }

    /**
     * Copies the element the reader is on, with its attributes and content, and leaves the
     * reader on the node after its end tag. Names keep their prefixes; namespaces the copy needs
     * are declared on it.
     */
    void writeElementFrom(XmlReader reader)
    {
        int depth = reader.getDepth();
        boolean more = true;
        while (more)
        {
            boolean done = false;
            switch (reader.getNodeType())
            {
                case 1:
                    writeStartElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                    boolean empty = reader.isEmptyElement();
                    for (int i = 0; i < reader.getAttributeCount(); i++)
                    {
                        reader.moveToAttributeAt(i);
                        String ns = reader.getNamespaceUri();
                        writeAttributeString(reader.getPrefix(), reader.getLocalName(), ns == null || ns.length() == 0 ? null : ns, reader.getValue());
                    }
                    reader.moveToElement();
                    if (empty)
                    {
                        writeEndElement();
                        done = reader.getDepth() == depth;
                    }
                    break;
                case 15:
                    writeFullEndElement();
                    done = reader.getDepth() == depth;
                    break;
                case 8:
                    writeRaw("<!--" + reader.getValue() + "-->");
                    break;
                case 7:
                    writeRaw("<?" + reader.getName() + " " + reader.getValue() + "?>");
                    break;
                default:
                    writeString(reader.getValue());
                    break;
            }
            more = reader.read() && !done;
        }
    }

    /**
     * The prefix bound to ns in scope ("" for the default namespace), or null when none is.
     */
    public String lookupPrefix(String ns)
    {
        if (ns == null || ns.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid namespace.");
        return nsManager.lookupPrefix(ns);
    }

    public void flush()
    {
        out.flush();
    }

    /**
     * Closes the elements still open and then the output.
     */
    public void close()
    {
        if (closed)
            return;
        while (!open.isEmpty())
            writeEndElement();
        closed = true;
        out.flush();
        out.close();
    }

    @Override
    public void dispose()
    {
        close();
    }

    private void writeDeclaration()
    {
        checkOpen();
        if (started)
            throw new InvalidOperationException("WriteStartDocument needs to be the first call.");
        started = true;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"");
        String name = encoding == null ? null : encoding.getWebName();
        if (name != null && name.length() != 0)
            sb.append(" encoding=\"").append(name).append('"');
        if (standalone == 1)
            sb.append(" standalone=\"yes\"");
        else if (standalone == 2)
            sb.append(" standalone=\"no\"");
        sb.append("?>");
        out.writeString(sb.toString());
        anythingWritten = true;
    }

    private void declareNamespace(Frame frame, String prefix, String uri)
    {
        nsManager.addNamespace(prefix, uri);
        frame.declared.add(prefix);
        writeAttributeText(prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, uri);
    }

    private void writeAttributeText(String name, String value)
    {
        StringBuilder sb = new StringBuilder(name.length() + (value == null ? 0 : value.length()) + 8);
        sb.append(' ').append(name).append("=\"");
        if (value != null)
        {
            for (int i = 0; i < value.length(); i++)
            {
                char c = value.charAt(i);
                switch (c)
                {
                    case '&': sb.append("&amp;"); break;
                    case '<': sb.append("&lt;"); break;
                    case '>': sb.append("&gt;"); break;
                    case '"': sb.append("&quot;"); break;
                    case '\n': sb.append("&#xA;"); break;
                    case '\r': sb.append("&#xD;"); break;
                    case '\t': sb.append("&#x9;"); break;
                    default: sb.append(c);
                }
            }
        }
        sb.append('"');
        out.writeString(sb.toString());
    }

    private void closeStartTag()
    {
        if (startTagOpen)
        {
            out.writeString(">");
            startTagOpen = false;
        }
    }

    private void writeNewLine(int depth)
    {
        out.writeLine();
        StringBuilder sb = new StringBuilder(depth * indentation);
        for (int i = depth * indentation; i > 0; i--)
            sb.append(indentChar);
        out.writeString(sb.toString());
    }

    private void checkOpen()
    {
        if (closed)
            throw new InvalidOperationException("The Writer is closed or in error state.");
    }
}
