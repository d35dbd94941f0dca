package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One pivot cache entry: a numeric cacheId and a relationship id. Child elements are never kept.
 */
public class PivotCacheRef extends ElementBase
{ 
    public abstract static class PivotCacheRefAddDelegate extends c_2
    {
    }

    public abstract static class PivotCacheRefAppendDelegate extends c_2
    {
    }

    /**
     * "r:id" is listed with its prefix, so whether it matches depends on which of the two lookups
     * yields that form.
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

    private long cacheId;

    private String relationshipId;

    private void parseAttributes(XmlReader xr)
    {
        while (xr.aB_())
        {
            if ("xmlns".equals(xr.void__2()))
            {
                continue;
            }

            boolean isAttributeParsed = true;
            int localNameIndex = attributeNames.indexOf(xr.goto__2());
            switch (localNameIndex)
            {
                case 0:
                    // The low 32 bits are kept, giving a range of 0..4294967295.
                    cacheId = XmlConvert.break__2(xr.catch__2()) & 0xffffffffL;
                    break;
                case 1:
                    relationshipId = xr.catch__2();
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
                        cacheId = XmlConvert.break__2(xr.catch__2()) & 0xffffffffL;
                        break;
                    case 1:
                        relationshipId = xr.catch__2();
                        break;
                }
            }
        }

        xr.aC_();
    }

    /**
     * Nothing is reset here, so before parsing cacheId is 0 and relationshipId is null, the Java
     * field defaults.
     */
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
        String name = xr.long__2();
        parseAttributes(xr);
        if (xr.float__2())
        {
            return;
        }

        // set after a skip, when the reader already stands on the next node
        boolean readNode = false;

        while (true)
        {
            while (((readNode || xr.while__2()) &&
                     !xr.aD_() &&
                     !(xr.else__2() == 15 &&
                    p.new__5(xr.long__2(), name))))
            {
                readNode = false;
                switch (xr.else__2())
                {
                    case 1:
                        {
                            int localNameIndex = attributeNames.indexOf(xr.long__2());
                            switch (localNameIndex)
                            {
                                // No child element is recognised; each one is skipped, and the
                                // reader is not advanced again.
                                default:
                                    xr.import__2();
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

        // Written unconditionally, so an instance that was never parsed writes cacheId "0".
        xw.writeUriAttribute("cacheId", XmlConvert.if__15(cacheId));

        // The r prefix is declared only when the writer has no prefix for the relationships
        // namespace, so a declaration already in scope is not repeated.
        String prefix1 = xw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (prefix1 == null)
        {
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
