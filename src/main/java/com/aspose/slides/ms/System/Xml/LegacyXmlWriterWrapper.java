/*
 * Every member except readString and the three fixed capability answers simply forwards to the
 * single core built from a byte source, so its answers follow that core's state. Unlike the
 * non-deprecated reader in this package, it also exposes the core's base reader and read-only
 * flag, and it offers only one constructor.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.io.ByteSource;

/**
 * A deprecated reader that forwards to the XmlReaderCore held in writer. It exposes only the
 * reading members, with no indent, quote or write-mode setters.
 */
@Deprecated
public class LegacyXmlWriterWrapper extends XmlReader implements LineInfo, NamespaceResolver
{
    /**
     * Created only by the single constructor and shared by every forwarded call; getWriter returns
     * this same reference.
     */
    private XmlReaderCore writer;

    public LegacyXmlWriterWrapper(ByteSource stream)
    {
        writer = new XmlReaderCore(stream);
        // Registers this wrapper as the core's owner right after creating it, before any other
        // call can reach the core.
        writer.setOwner(this);
    }

    @Override
    public boolean read()
    {
        // Advances the core, whose state all the forwarded getters read.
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
    public void resolveEntity()
    {
        writer.resolveEntity();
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
     * Always true; the actual line number and position come from the core.
     */
    @Override
    public final boolean hasLineInfo()
    {
        return true;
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

    /**
     * Returns whatever base reader the core holds; this wrapper keeps no reader of its own.
     */
    public final XmlReader getBaseReader()
    {
        return writer.getBaseReader();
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

    /**
     * Read-only state is owned by the core, and this class offers no setter for it.
     */
    public final boolean isReadOnly()
    {
        return writer.isReadOnly();
    }

    @Override
    public final IGenericDictionary<String, String> getNamespaces(int scopeDepth)
    {
        // scopeDepth is passed unchanged; which namespaces are collected for it is decided by the
        // core.
        return writer.getNamespaces(scopeDepth);
    }

    // An empty value is reported as null.
    @Override
    public String getAttribute(String localNamePar)
    {
        String val = writer.getAttribute(localNamePar);
        if(val != null && val.length() == 0) return null;
        return val;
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

    /**
     * Fixed at true without consulting the core, unlike canResolveEntity and supportsNamespaces.
     */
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

    @Override
    public boolean moveToAttribute(String localNamePar)
    {
        return writer.moveToAttribute(localNamePar);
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
        // Unlike moveToAttribute, this move returns no success flag.
        writer.moveToAttributeAt(i);
    }

    @Override
    public boolean moveToNextAttribute()
    {
        return writer.moveToNextAttribute();
    }

    @Override
    public String resolveNamespace(String prefixPar)
    {
        return writer.resolveNamespace(prefixPar);
    }

    @Override
    public String getLocalName()
    {
        return writer.getLocalName();
    }

    @Override
    public String readString()
    {
        // The core prepares first, then the inherited readString runs; reversing the order would
        // run the base read before that preparation.
        writer.prepareReadString();
        return super.readString();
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

    public final XmlReaderCore getWriter()
    {
        return writer;
    }

    @Override
    public final int getLinePosition()
    {
        return writer.getLinePosition();
    }

    @Override
    public AnimationChildNode getChildNode()
    {
        // Returns the core's AnimationChildNode without wrapping it.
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

    @Override
    public String getValue()
    {
        return writer.getValue();
    }

    @Override
    public boolean isEmptyElement()
    {
        return writer.isEmptyElement();
    }
}
