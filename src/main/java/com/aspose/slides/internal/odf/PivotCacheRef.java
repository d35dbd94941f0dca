/*
 * Reads and writes a pivot cache entry that pairs an unsigned cacheId with a relationship id held
 * in an r:id attribute. Child content is never kept, because every child element is skipped.
 * Writing always emits both attributes. When the writer has no prefix bound to the relationships
 * namespace, it first declares the r prefix for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PivotCacheRef extends ElementBase
{ 
    public abstract static class PivotCacheRefAddDelegate extends Delegate
    {
    }

    public abstract static class PivotCacheRefAppendDelegate extends Delegate
    {
    }

    /**
     * Position 0 is cacheId and position 1 is r:id. An r:id attribute has local name id, so it can
     * only be matched by the second lookup, through resolveName.
     */
    private static final NameIndex attributeNames = new NameIndex(
                                 "cacheId",
                                 "r:id");

    public PivotCacheRef()
    {
        init();
    }

    public PivotCacheRef(XmlReader xr)
    {
        parseElement(xr);
    }

    /**
     * Unsigned 32-bit value in a long. resetFields sets nothing, so it stays 0 unless a cacheId
     * attribute is read, and writeContent always writes it.
     */
    private long cacheId;

    /**
     * Null until an r:id attribute is read, since resetFields sets nothing.
     */
    private String relationshipId;

    private void parseAttributes(XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            if ("xmlns".equals(xr.getPrefix()))
            {
                continue;
            }

            boolean isAttributeParsed = true;
            int localNameIndex = attributeNames.indexOf(xr.getLocalName());
            switch (localNameIndex)
            {
                case 0:
                    // Masked to 0..4294967295; for example, cacheId="2" stores 2 and is written
                    // back as cacheId="2".
                    cacheId = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    relationshipId = xr.getValue();
                    break;
                default:
                    isAttributeParsed = false;
                    break;
            }

            if (!isAttributeParsed)
            {
                localNameIndex = attributeNames.indexOf(resolveName(xr));
                switch (localNameIndex)
                {
                    case 0:
                        cacheId = XmlConvert.parseUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 1:
                        relationshipId = xr.getValue();
                        break;
                }
            }
        }

        // Puts the reader back on the element node for the isEmptyElement check in parseContent.
        xr.moveToElement();
    }

    @Override
    protected void resetFields()
    {

    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        String name = xr.getName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
        {
            return;
        }

        // set after a skip, when the reader already stands on the next node
        boolean readNode = false;

        while (true)
        {
            while ((((readNode && !xr.isEof()) ||
                     xr.read()) &&
                     !(xr.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.areEqual(xr.getName(), name))))
            {
                readNode = false;
                switch (xr.getNodeType())
                {
                    case 1:
                        {
                            // This lookup uses the qualified name, but the switch has only a
                            // default branch, so every child element is skipped whatever its name.
                            int localNameIndex = attributeNames.indexOf(xr.getName());
                            switch (localNameIndex)
                            {
                                default:
                                    // readNode then keeps the loop from reading past the node that
                                    // skip leaves the reader on.
                                    xr.skip();
                                    readNode = true;
                                    break;
                            }
                        }
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xw, String localName)
    {
        xw.writeStartElement(prefix, localName, null);

        xw.writeUriAttribute("cacheId", XmlConvert.formatUInt32(cacheId));

        // Asks which prefix, if any, is bound to the relationships namespace at this point in the
        // output.
        String prefix1 = xw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (prefix1 == null)
        {
            // Declares xmlns:r on this element so that the r:id attribute written next has its
            // prefix bound. When some prefix is already bound, no declaration is added and the
            // attribute is still written as r:id.
            xw.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        xw.writeUriAttribute("r:id", relationshipId);

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
