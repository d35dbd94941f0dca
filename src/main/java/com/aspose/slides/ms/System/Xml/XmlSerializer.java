/*
 * Serializes a node and its descendants into a StringBuilder: write picks the output by the node's
 * type number and recurses into children, while writeElement writes the start tag, its attributes,
 * a namespace declaration when one is needed, then the children and the end tag. Text and
 * attribute values both pass through escape, which differs only in how it treats quotes and
 * whitespace characters.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * Writes nodes as XML text. Text escapes &amp; &lt; &gt;; attribute values also escape quotes and
 * line breaks. An element whose prefix has no declaration in scope gets one.
 */
final class XmlSerializer
{
    private XmlSerializer()
    {
    }

    static void write(XmlNode node, StringBuilder sb)
    {
        switch (node.getNodeType())
        {
            case 1:
                // Type 1 is cast to XmlElement, so any node reporting 1 must be one.
                writeElement((XmlElement) node, sb);
                break;
            case 2:
                sb.append(node.getName()).append("=\"");
                escape(node.getValue(), true, sb);
                sb.append('"');
                break;
            case 4:
                // CDATA, comment and declaration bodies are copied as they are, without escaping.
                sb.append("<![CDATA[").append(node.getValue()).append("]]>");
                break;
            case 8:
                sb.append("<!--").append(node.getValue()).append("-->");
                break;
            case 17:
                sb.append("<?xml ").append(node.getValue()).append("?>");
                break;
            case 3:
            case 13:
            case 14:
                escape(node.getValue(), false, sb);
                break;
            default:
                // Any other type adds no markup of its own and only writes its children in order.
                for (XmlNode child : node.children)
                    write(child, sb);
                break;
        }
    }

    private static void writeElement(XmlElement e, StringBuilder sb)
    {
        sb.append('<').append(e.getName());
        boolean declared = false;
        for (XmlAttribute a : e.getAttributes().items)
        {
            sb.append(' ');
            write(a, sb);
            // An unprefixed element counts as declared by a plain xmlns attribute; a prefixed one,
            // say prefix p, only by an attribute xmlns:p.
            if (e.getPrefix().length() == 0 ? "xmlns".equals(a.getName())
                : ("xmlns".equals(a.getPrefix()) && e.getPrefix().equals(a.getLocalName())))
                declared = true;
        }
        if (!declared && e.getNamespaceURI().length() > 0)
        {
            XmlNode parent = e.getParentNode();
            String inScope = parent instanceof XmlElement ? ((XmlElement) parent).lookupNamespace(e.getPrefix()) : null;
            // The declaration is skipped when the parent already binds this prefix to the same
            // URI; a parent that is not an element gives null, so a declaration is always written
            // then.
            if (!e.getNamespaceURI().equals(inScope))
            {
                sb.append(e.getPrefix().length() == 0 ? " xmlns=\"" : " xmlns:" + e.getPrefix() + "=\"");
                escape(e.getNamespaceURI(), true, sb);
                sb.append('"');
            }
        }
        // An element without children ends as a self-closing tag, e.g. <a x="1" />.
        if (!e.hasChildNodes())
        {
            sb.append(" />");
            return;
        }
        sb.append('>');
        for (XmlNode child : e.children)
            write(child, sb);
        sb.append("</").append(e.getName()).append('>');
    }

    private static void escape(String s, boolean attribute, StringBuilder sb)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    // Quotes and tab, newline and carriage-return characters become references
                    // only inside attribute values, so the breaks survive attribute-value
                    // normalization when the XML is read back.
                    sb.append(attribute ? "&quot;" : "\"");
                    break;
                case '\n':
                    sb.append(attribute ? "&#xA;" : "\n");
                    break;
                case '\r':
                    sb.append(attribute ? "&#xD;" : "\r");
                    break;
                case '\t':
                    sb.append(attribute ? "&#x9;" : "\t");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
    }
}
