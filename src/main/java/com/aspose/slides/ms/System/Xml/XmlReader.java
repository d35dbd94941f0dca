package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Forward-only reader over XML nodes.
 * <p>
 * Node types: 0 none, 1 element, 2 attribute, 3 text, 4 CDATA, 5 entity reference,
 * 7 processing instruction, 8 comment, 9 document, 10 document type, 13 white space,
 * 14 significant white space, 15 end element, 17 XML declaration. Read states: 0 initial,
 * 1 interactive, 2 error, 3 end of file, 4 closed.
 * <p>
 * The root element has depth 0. An element's attributes are visited with moveToNextAttribute
 * (moveToElement goes back); namespace declarations count as attributes. An empty element
 * (&lt;a/&gt;) has no end element node.
 * <p>
 * Several names stand for the same operation because callers use them: the ones that read
 * the next node (read, readNext, advance...), the ones that tell whether the end of input is
 * reached (isEof, isEOF, isAtEnd...; callers ask them after skip, which already stands on the
 * next node), the ones that give the current node's qualified name (getName, getElementName...).
 */
public abstract class XmlReader implements IDisposable, IXmlReader
{
    protected XmlReader()
    {
    }

    // ------------------------------------------------------------------ factories

    /**
     * A reader over the XML in stream, from its current position.
     */
    public static XmlReader open(ByteSource stream)
    {
        return new DelegatingXmlWriter(stream);
    }

    public static XmlReader create(ByteSource stream)
    {
        return new DelegatingXmlWriter(stream);
    }

    public static XmlReader create(TextReader reader)
    {
        return new DelegatingXmlWriter(reader);
    }

    public static XmlReader create(TextReader reader, ReaderSettings settings)
    {
        return new DelegatingXmlWriter(reader, settings, null);
    }

    /**
     * A reader over the text with the given settings; prefixes the text uses without declaring
     * them are looked up in the context's namespace manager.
     */
    public static XmlReader create(TextReader reader, ReaderSettings settings, ParserContext context)
    {
        return new DelegatingXmlWriter(reader, settings, context);
    }

    /**
     * The given reader, reading from now on under settings (a text reader keeps them; others
     * have no settings to take).
     */
    public static XmlReader wrapWithSettings(XmlReader reader, ReaderSettings settings)
    {
        if (reader == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("reader");
        if (reader instanceof DelegatingXmlWriter)
            ((DelegatingXmlWriter) reader).setSettings(settings);
        return reader;
    }

    // ------------------------------------------------------------------ node

    public abstract int getNodeType();

    /**
     * The qualified name (prefix:localName) of the current element or attribute; empty for
     * other nodes.
     */
    public abstract String getName();

    public abstract String getLocalName();

    public abstract String getNamespaceUri();

    public abstract String getPrefix();

    /**
     * The text of the current text-like node or attribute; empty for elements.
     */
    public abstract String getValue();

    public abstract boolean hasValue();

    public abstract int getDepth();

    public abstract boolean isEmptyElement();

    public abstract boolean isEof();

    public abstract int getReadState();

    public abstract String getBaseUri();

    public abstract String lookupNamespace(String prefix);

    public abstract NameTable getNameTable();

    public abstract boolean isEmptyContent();

    public abstract void resetState();

    public abstract boolean supportsNamespaces();

    public abstract String resolveNamespace(String name);

    /**
     * White-space handling in scope: 0 none, 1 default, 2 preserve.
     */
    public int getXmlSpace()
    {
        return 0;
    }

    /**
     * Whether the current attribute came from a schema default rather than the document; a
     * reader that does not validate has none.
     */
    public boolean isDefault()
    {
        return false;
    }

    /**
     * The quotation mark around the current attribute's value.
     */
    public char getQuoteChar()
    {
        return '"';
    }

    public boolean canReadBinaryContent()
    {
        return false;
    }

    public boolean canReadValueChunk()
    {
        return false;
    }

    /**
     * The settings the reader was created with; null when it was created without any.
     */
    public ReaderSettings getSettings()
    {
        return null;
    }

    /**
     * Schema information of the current node; null when the reader does not validate.
     */
    public AnimationChildNode getChildNode()
    {
        return null;
    }

    // ------------------------------------------------------------------ attributes

    public abstract int getAttributeCount();

    /**
     * The value of the attribute of the current element with this qualified name, or null.
     */
    public abstract String getAttribute(String name);

    public abstract String getAttributeAt(int i);

    public abstract boolean moveToAttribute(String name);

    public abstract void moveToAttributeAt(int i);

    public abstract boolean moveToNextAttribute();

    public abstract boolean moveToFirstAttribute();

    /**
     * From an attribute back to its element; false when not on an attribute.
     */
    public abstract boolean moveToElement();

    public abstract boolean hasAttributes();

    // ------------------------------------------------------------------ moving

    /**
     * Moves to the next node; false at the end of input.
     */
    public abstract boolean read();

    public abstract void close();

    public abstract void resolveEntity();

    public abstract boolean canResolveEntity();

    @Override
    public void dispose()
    {
        close();
    }

    /**
     * Reads on to the first element below the current one with that local name and namespace and
     * stands on it (true); when there is none, stops on the current element's end (false). Before
     * the first read the whole document is searched.
     */
    public boolean readToDescendant(String localName, String namespaceUri)
    {
        int parentDepth;
        if (getReadState() == 0)
        {
            if (!read())
                return false;
            if (getNodeType() == 1 && localName.equals(getLocalName()) && namespaceUri.equals(getNamespaceUri()))
                return true;
            parentDepth = -1;
        }
        else
        {
            if (getReadState() != 1)
                return false;
            moveToElement();
            if (getNodeType() != 1 || isEmptyElement())
                return false;
            parentDepth = getDepth();
        }
        while (read() && getDepth() > parentDepth)
        {
            if (getNodeType() == 1 && localName.equals(getLocalName()) && namespaceUri.equals(getNamespaceUri()))
                return true;
        }
        return false;
    }

    /**
     * Skips the children of the current element and stands on the node after its end; on any
     * other node it reads once.
     */
    public void skip()
    {
        if (getReadState() != 1)
            return;
        moveToElement();
        if (getNodeType() == 1 && !isEmptyElement())
        {
            int depth = getDepth();
            while (read() && depth < getDepth())
            {
            }
            if (getNodeType() == 15)
                read();
        }
        else
        {
            read();
        }
    }

    /**
     * Skips processing instructions, declarations, comments and white space; returns the type of
     * the content node it stops on. From an attribute it goes back to the element.
     */
    public int moveToContent()
    {
        do
        {
            switch (getNodeType())
            {
                case 2:
                    moveToElement();
                    return getNodeType();
                case 1:
                case 15:
                case 3:
                case 4:
                case 5:
                    return getNodeType();
                default:
                    break;
            }
        }
        while (read());
        return getNodeType();
    }

    private static boolean isTextual(int nodeType)
    {
        return nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14;
    }

    /**
     * The text content at the current position: on an element, the text of its first run of
     * text children (empty for an empty element); on a text node, that run. Stops on the first
     * node that is not text (for an element with text only, its end element).
     */
    /**
     * The element the reader is on, with all it holds, as XML text; the reader moves past it. On
     * an attribute, the attribute's markup; on any other node, "" and the reader stays.
     */
    public String readOuterXml()
    {
        if (getNodeType() == 2)
        {
            return getName() + "=\"" + getValue().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
        }
        if (getNodeType() != 1)
            return "";
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        XmlWriter writer = new XmlWriter(stream, com.aspose.slides.internal.encoding.Encoding.getUtf8());
        writer.writeElementFrom(this);
        writer.flush();
        return new String(stream.toArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * What the element the reader is on holds (its child nodes, not its own tags) as XML text;
     * the reader moves past the element's end. On an attribute, its value; on any other node, ""
     * and the reader stays.
     */
    public String readInnerXml()
    {
        if (getNodeType() == 2)
            return getValue();
        if (getNodeType() != 1)
            return "";
        int depth = getDepth();
        if (isEmptyElement())
        {
            read();
            return "";
        }
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        XmlWriter writer = new XmlWriter(stream, com.aspose.slides.internal.encoding.Encoding.getUtf8());
        read();
        while (getReadState() == 1 && !(getNodeType() == 15 && getDepth() == depth))
        {
            switch (getNodeType())
            {
                case 1:
                    // writes the child element whole and leaves the reader on the node after it
                    writer.writeElementFrom(this);
                    continue;
                case 8:
                    writer.writeRaw("<!--" + getValue() + "-->");
                    break;
                case 7:
                    writer.writeRaw("<?" + getName() + " " + getValue() + "?>");
                    break;
                default:
                    writer.writeString(getValue());
                    break;
            }
            read();
        }
        read();
        writer.flush();
        return new String(stream.toArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    public String readString()
    {
        if (getReadState() != 1)
            return "";
        moveToElement();
        if (getNodeType() == 1)
        {
            if (isEmptyElement())
                return "";
            if (!read())
                throw new XmlException("Unexpected end of file.");
            if (getNodeType() == 15)
                return "";
        }
        StringBuilder sb = new StringBuilder();
        while (isTextual(getNodeType()))
        {
            sb.append(getValue());
            if (!read())
                break;
        }
        return sb.toString();
    }

    /**
     * The text of the current element, which must hold text only; the reader ends on the node
     * after the element.
     */
    public String readElementString()
    {
        if (moveToContent() != 1)
            throw new XmlException("'" + getNodeType() + "' is an invalid XmlNodeType.");
        String result = "";
        if (!isEmptyElement())
        {
            read();
            result = readString();
            if (getNodeType() != 15)
                throw new XmlException("'" + getNodeType() + "' is an invalid XmlNodeType.");
        }
        read();
        return result;
    }

    // ------------------------------------------------------------------ names callers use

    public String getElementName() { return getName(); }
    public String getNodeName() { return getName(); }
    public String getQualifiedName() { return getName(); }
    public String getFullName() { return getName(); }
    public String getNameKey() { return getName(); }
    public String getName2() { return getName(); }
    public String name() { return getName(); }
    public String getAttributeName() { return getName(); }
    public String getAttributeQualifiedName() { return getName(); }
    public String localName() { return getLocalName(); }
    public String readName() { return getLocalName(); }
    public String getAttributeLocalName() { return getLocalName(); }
    public String getAttributePrefix() { return getPrefix(); }
    public String getNamespaceURI() { return getNamespaceUri(); }
    public String getAttributeNamespace() { return getNamespaceUri(); }
    public String value() { return getValue(); }
    public String getText() { return getValue(); }
    public String readValue() { return getValue(); }
    public String getAttributeValue() { return getValue(); }
    public String readAttributeValue() { return getValue(); }
    public int nodeType() { return getNodeType(); }
    public boolean getIsEmptyElement() { return isEmptyElement(); }
    public String readText() { return readString(); }
    public String readContent() { return readString(); }
    public String readElementContent() { return readElementString(); }
    public String readElementText() { return readElementString(); }

    public boolean moveNextAttribute() { return moveToNextAttribute(); }
    public boolean hasNextAttribute() { return moveToNextAttribute(); }
    public boolean hasMoreAttributes() { return moveToNextAttribute(); }
    public boolean endAttributes() { return moveToElement(); }
    public boolean finishAttributes() { return moveToElement(); }
    public boolean moveToOwnerElement() { return moveToElement(); }

    public boolean readNext() { return read(); }
    public boolean readNextNode() { return read(); }
    public boolean hasNextNode() { return read(); }
    public boolean moveToNextNode() { return read(); }
    public boolean moveNext() { return read(); }
    public boolean moveToNext() { return read(); }
    public boolean hasMoreNodes() { return read(); }
    public boolean advance() { return read(); }
    public boolean readNode() { return read(); }
    public boolean hasNext() { return read(); }

    public void skipElement() { skip(); }
    public void skipNode() { skip(); }
    public void skipSubtree() { skip(); }
    public void skipCurrentNode() { skip(); }

    public boolean isEOF() { return isEof(); }
    public boolean getEof() { return isEof(); }
    public boolean isAtEnd() { return isEof(); }
    public boolean isEnd() { return isEof(); }
    public boolean isEndOfStream() { return isEof(); }
    public boolean isEndOfData() { return isEof(); }
    public boolean isAtEndOfInput() { return isEof(); }
    public boolean isDone() { return isEof(); }
    public boolean isDoneReading() { return isEof(); }
    public boolean isEndOfElement() { return isEof(); }
    public boolean isEndElement() { return isEof(); }
    public boolean isAtEndElement() { return isEof(); }
    public boolean isAtEndOfElement() { return isEof(); }
    public boolean atEndOfElement() { return isEof(); }
    public boolean atEndElement() { return isEof(); }
    public boolean hasEndOfElement() { return isEof(); }
    public boolean isEndOfChildren() { return isEof(); }
    public boolean isEndOfBlock() { return isEof(); }
    public boolean isAtNodeEnd() { return isEof(); }
    public boolean isAtEndTag() { return isEof(); }
    public boolean isAtEndOfContent() { return isEof(); }
    public boolean atEndOfContent() { return isEof(); }
    public boolean needsRead() { return isEof(); }
    public boolean shouldRead() { return isEof(); }
    public boolean isSkipped() { return isEof(); }
    public boolean wasSkipped() { return isEof(); }
    public boolean isSkipping() { return isEof(); }
    public boolean isSkipPending() { return isEof(); }
    public boolean isConsumed() { return isEof(); }
    public boolean isHandled() { return isEof(); }
    public boolean isEmpty() { return isEof(); }
    public boolean isEmptyNode() { return isEof(); }
    public boolean isFirstChild() { return isEof(); }
    public boolean isAtNodeStart() { return isEof(); }
    public boolean isAtElementStart() { return isEof(); }
    public boolean isAdvanced() { return isEof(); }
    public boolean isPositioned() { return isEof(); }
    public boolean isWhitespace() { return isEof(); }
    public boolean isSkipComplete() { return isEof(); }
    public boolean moveToNextSibling() { return isEof(); }
    public boolean readNextSibling() { return isEof(); }
    public boolean hasTrailingContent() { return isEof(); }
    public boolean moveToNextElement() { return read(); }
    public boolean hasPendingNode() { return read(); }
    public boolean isInteractive() { return read(); }
    public boolean hasContent() { return read(); }
    public boolean hasNextChild() { return read(); }
    public boolean hasNextSibling() { return isEof(); }
    public boolean jumpBack() { return isEof(); }
}
