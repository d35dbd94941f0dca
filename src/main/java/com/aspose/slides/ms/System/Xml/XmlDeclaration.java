/*
 * Represents the declaration as node type 17 named "xml", whose value is rebuilt from three fixed
 * strings on each read; encoding and standalone become "" when null, and an empty one is left out
 * of the value.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * The XML declaration: version, encoding and standalone.
 */
public class XmlDeclaration extends XmlNode
{
    private final String version;
    private final String encoding;
    private final String standalone;

    XmlDeclaration(String version, String encoding, String standalone, XmlDocument doc)
    {
        super(doc);
        this.version = version;
        this.encoding = encoding == null ? "" : encoding;
        this.standalone = standalone == null ? "" : standalone;
    }

    @Override
    public int getNodeType()
    {
        return 17;
    }

    @Override
    public String getName()
    {
        return "xml";
    }

    /**
     * The declaration's text, as version="1.0" encoding="utf-8".
     */
    @Override
    public String getValue()
    {
        // Example: version "1.0", encoding "" and standalone "yes" give version="1.0"
        // standalone="yes"; the version part is always written.
        StringBuilder sb = new StringBuilder("version=\"").append(version).append('"');
        if (encoding.length() > 0)
            sb.append(" encoding=\"").append(encoding).append('"');
        if (standalone.length() > 0)
            sb.append(" standalone=\"").append(standalone).append('"');
        return sb.toString();
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        // The copy takes this node's owner document; importNode afterwards sets the owner to the
        // importing document.
        return new XmlDeclaration(version, encoding, standalone, getOwnerDocument());
    }
}
