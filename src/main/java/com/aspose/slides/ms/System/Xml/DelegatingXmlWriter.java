/*
 * A reader that keeps one XmlReaderCore and forwards nearly every reading, navigation and
 * namespace call to it, while also exposing that core's output options such as indenting, indent
 * level, quote character, new line on attributes and write mode. Each constructor builds the core
 * from its own mix of byte source, text reader, URL, name table, settings or parser context, then
 * registers this object as the core's owner. A few answers are fixed here rather than forwarded:
 * line info and binary content reads are always reported as supported, value chunk reads never
 * are, and readString first has the core prepare before running the base implementation.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextReader;

public class DelegatingXmlWriter extends XmlReader implements LineInfo, NamespaceResolver
{
    /**
     * Created once in each constructor and never replaced, so every forwarded call reaches the
     * same core; getWriter hands it out.
     */
    private XmlReaderCore writer;

    protected DelegatingXmlWriter()
    {
        writer = new XmlReaderCore();
        // The owner link is set right after construction so the core can refer back to this
        // wrapper; each constructor repeats this step.
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(ByteSource stream)
    {
        writer = new XmlReaderCore(stream);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(ByteSource stream, NameTable nt)
    {
        writer = new XmlReaderCore(stream, nt);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(TextReader textReader)
    {
        writer = new XmlReaderCore(textReader);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(TextReader textReader, NameTable nt)
    {
        writer = new XmlReaderCore(textReader, nt);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(TextReader textReader, ReaderSettings settings, ParserContext context)
    {
        writer = new XmlReaderCore(textReader, settings, context);
        writer.setOwner(this);
    }

    /**
     * The int is passed straight to the core along with the URL and context; its meaning is
     * decided there.
     */
    public DelegatingXmlWriter(String url, int xmlFragment, ParserContext context)
    {
        writer = new XmlReaderCore(url, xmlFragment, context);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(String url, ByteSource input)
    {
        writer = new XmlReaderCore(url, input);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(String url, ByteSource input, NameTable nt)
    {
        writer = new XmlReaderCore(url, input, nt);
        writer.setOwner(this);
    }

    public DelegatingXmlWriter(String url, TextReader input)
    {
        writer = new XmlReaderCore(url, input);
        writer.setOwner(this);
    }

    /**
     * Two-argument string form: the string and name table go to the core's matching constructor.
     */
    public DelegatingXmlWriter(String xmlFragment, NameTable nt)
    {
        writer = new XmlReaderCore(xmlFragment, nt);
        writer.setOwner(this);
    }

    @Override
    public boolean hasValue()
    {
        return writer.hasValue();
    }

    @Override
    public boolean isDefault()
    {
        return writer.isDefault();
    }

    @Override
    public boolean hasAttributes()
    {
        return writer.hasAttributes();
    }

    @Override
    public boolean isEmptyContent()
    {
        return writer.isEmptyContent();
    }

    @Override
    public int getNodeType()
    {
        return writer.getNodeType();
    }

    /**
     * Always true, even though the line number and position themselves come from the core.
     */
    @Override
    public final boolean hasLineInfo()
    {
        return true;
    }

    /**
     * Fixed at false here, while canReadBinaryContent below is fixed at true; neither asks the
     * core.
     */
    @Override
    public boolean canReadValueChunk()
    {
        return false;
    }

    @Override
    public boolean canResolveEntity()
    {
        return writer.canResolveEntity();
    }

    @Override
    public int getDepth()
    {
        return writer.getDepth();
    }


    /**
     * Indent level, indenting and new-line-on-attributes settings are stored only in the core;
     * this class keeps no copy.
     */
    public final void setIndentLevel(int indentLevel)
    {
        writer.setIndentLevel(indentLevel);
    }

    @Override
    public boolean isEof()
    {
        return writer.isEof();
    }

    @Override
    public String getName()
    {
        return writer.getName();
    }

    public final boolean isIndenting()
    {
        return writer.isIndenting();
    }

    @Override
    public int getAttributeCount()
    {
        return writer.getAttributeCount();
    }

    @Override
    public String getBaseUri()
    {
        return writer.getBaseUri();
    }

    public final int getIndentLevel()
    {
        return writer.getIndentLevel();
    }

    @Override
    public final IGenericDictionary<String, String> getNamespaces(int level)
    {
        return writer.getNamespaces(level);
    }

    // An empty value is reported as null.
    @Override
    public String getAttribute(String name)
    {
        String val = writer.getAttribute(name);
        if(val != null && val.length() == 0) return null;
        return val;
    }

    public final void setOutput(XmlResolver w)
    {
        writer.setOutput(w);
    }

    @Override
    public void resetState()
    {
        writer.resetState();
    }

    @Override
    public int getReadState()
    {
        return writer.getReadState();
    }

    @Override
    public boolean canReadBinaryContent()
    {
        return true;
    }

    @Override
    public boolean supportsNamespaces()
    {
        return writer.supportsNamespaces();
    }

    @Override
    public String getAttributeAt(int i)
    {
        return writer.getAttributeAt(i);
    }

    @Deprecated
    public final void setWriteMode(boolean xml_mode)
    {
        // Maps true to write mode 0 and false to write mode 2 before forwarding.
        final int writeMode = xml_mode ? 0 : 2;
        writer.setWriteMode(writeMode);
    }

    @Override
    public boolean moveToAttribute(String name)
    {
        return writer.moveToAttribute(name);
    }

    @Override
    public String getPrefix()
    {
        return writer.getPrefix();
    }

    @Override
    public final String lookupNamespace(String prefix)
    {
        return writer.lookupNamespace(prefix);
    }

    @Override
    public void moveToAttributeAt(int i)
    {
        writer.moveToAttributeAt(i);
    }

    public final void setIndenting(boolean val)
    {
        writer.setIndenting(val);
    }

    @Override
    public boolean moveToNextAttribute()
    {
        return writer.moveToNextAttribute();
    }

    @Override
    public void resolveEntity()
    {
        writer.resolveEntity();
    }

    @Override
    public String resolveNamespace(String name)
    {
        return writer.resolveNamespace(name);
    }

    public final void setNewLineOnAttributes(boolean val)
    {
        writer.setNewLineOnAttributes(val);
    }

    @Override
    public String getLocalName()
    {
        return writer.getLocalName();
    }

    @Override
    public String readString()
    {
        // The core must be prepared before the inherited readString runs; swapping the two calls
        // would let the base read before that preparation.
        writer.prepareReadString();
        return super.readString();
    }

    @Override
    public ReaderSettings getSettings()
    {
        return writer.getSettings();
    }

    /**
     * Package-private, so only code in this package can replace the core's settings.
     */
    void setSettings(ReaderSettings settings)
    {
        writer.setSettings(settings);
    }

    @Override
    public NameTable getNameTable()
    {
        return writer.getNameTable();
    }

    @Override
    public final int getLineNumber()
    {
        return writer.getLineNumber();
    }

    @Override
    public void close()
    {
        writer.close();
    }

    public final int getNamespaceCount()
    {
        return writer.getNamespaceCount();
    }

    @Override
    public final int getLinePosition()
    {
        return writer.getLinePosition();
    }

    @Override
    public AnimationChildNode getChildNode()
    {
        return writer.getChildNode();
    }

    @Override
    public String getNamespaceUri()
    {
        return writer.getNamespaceUri();
    }

    @Override
    public int getXmlSpace()
    {
        return writer.getXmlSpace();
    }

    @Override
    public char getQuoteChar()
    {
        return writer.getQuoteChar();
    }

    /**
     * Takes an int, while getQuoteChar returns a char; the value goes to the core unconverted.
     */
    public final void setQuoteChar(int q)
    {
        writer.setQuoteChar(q);
    }

    @Override
    public String getValue()
    {
        return writer.getValue();
    }

    /**
     * Exposes the shared core itself, so changes made through it are seen by every forwarded call
     * on this object.
     */
    public final XmlReaderCore getWriter()
    {
        return writer;
    }

    @Override
    public boolean read()
    {
        return writer.read();
    }

    @Override
    public boolean moveToElement()
    {
        return writer.moveToElement();
    }

    @Override
    public boolean moveToFirstAttribute()
    {
        return writer.moveToFirstAttribute();
    }

    @Override
    public boolean isEmptyElement()
    {
        return writer.isEmptyElement();
    }
}
