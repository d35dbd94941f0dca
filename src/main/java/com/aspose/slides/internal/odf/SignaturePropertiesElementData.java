/*
 * Holds an optional Id attribute and an ordered list of SignatureProperty child elements. Parsing
 * reads the Id, then appends one SignaturePropertyElementData per matching child and skips all
 * others. Writing emits the Id when set, then each list item in insertion order with an empty
 * namespace prefix. The list is created in resetFields, and parseContent, addSignatureProperty,
 * writeContent and getSignatureProperties all dereference it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignaturePropertiesElementData extends ElementBase
{
    /**
     * Element and attribute names share this table: index 0 is the child element and index 1 is
     * the Id attribute. Each lookup tests only its own index, so an attribute named
     * SignatureProperty is ignored and a child element named Id is skipped.
     */
    private static final com.aspose.slides.internal.util.NameIndex signaturePropertyNames = new com.aspose.slides.internal.util.NameIndex("SignatureProperty",
        "Id");

    public SignaturePropertiesElementData()
    {
        init();
    }

    public SignaturePropertiesElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Only index 1 is acted on, and namespace declarations are passed over. A name that misses the
     * first lookup gets a second one through resolveName.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = false;
            int idx = signaturePropertyNames.indexOf(reader.getName());
            switch (idx)
            {
                case 1:
                    signatureId = reader.getValue();
                    processed = true;
                    break;
            }

            if (!processed)
            {
                if (signaturePropertyNames.indexOf(resolveName(reader)) == 1)
                {
                    signatureId = reader.getValue();
                }
            }
        }

        // Moves back to the element node so the isEmptyElement test in parseContent applies to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    /**
     * Appends with no limit, unlike the single-child add methods, so repeated calls give repeated
     * SignatureProperty children.
     */
    private SignaturePropertyElementData addSignatureProperty()
    {
        SignaturePropertyElementData element = new SignaturePropertyElementData();
        signatureProperties.addItem(element);
        return element;
    }

    private List<SignaturePropertyElementData> signatureProperties;

    @Override
    protected void resetFields()
    {
        // Creates a fresh empty list, so any earlier items are dropped.
        signatureProperties = new List<SignaturePropertyElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is read only when not at the end
        boolean lazy = false;
        for (; ; )
        {
            boolean lazyCheck = lazy;
            lazy = false;
            if (!(lazyCheck && !reader.isEof() || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                StringUtil.areEqual(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (signaturePropertyNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Appends in document order, so writeContent reproduces the input order of the
                    // children.
                    signatureProperties.addItem(new SignaturePropertyElementData(reader));
                    break;
                default:
                    reader.skip();
                    lazy = true;
                    continue;
            }
        }
    }


    private String signatureId;

    @Override
    public void writeContent(String parentNs, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(parentNs, elementName, null);
        // Id is optional: a null signatureId leaves the attribute out.
        if (signatureId != null)
            writer.writeUriAttribute("Id", signatureId);

        List.Enumerator<SignaturePropertyElementData> enumerator = signatureProperties.iterator();
        try
        {
            while (enumerator.hasNext())
                enumerator.next().writeContent("", writer, "SignatureProperty");
        }
        finally
        {
            // The enumerator is disposed in finally, and only when it implements IDisposable. This
            // way the release also happens if a child's writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory appends through addSignatureProperty. Both delegates report a fixed
        // identifier from getDelegateId.
        signaturePropertiesFactory = new SignaturePropertyElementData.SignaturePropertyFactory()
        {
            @Override
            public SignaturePropertyElementData create()
            {
                return addSignatureProperty();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData.AddSignaturePropertyInternal()";
            }
        };
        signaturePropertiesSetter = new SignaturePropertyElementData.SignaturePropertySetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData.AppendSignaturePropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData)";
            }
        };
    }

    public final SignaturePropertyElementData.SignaturePropertyFactory getSignaturePropertiesFactory()
    {
        return signaturePropertiesFactory;
    }

    private SignaturePropertyElementData.SignaturePropertyFactory signaturePropertiesFactory;

    /**
     * Returns the current items as an array in list order.
     */
    public final SignaturePropertyElementData[] getSignatureProperties()
    {
        return signatureProperties.toArray(new SignaturePropertyElementData[0]);
    }


    private SignaturePropertyElementData.SignaturePropertySetter signaturePropertiesSetter;

    /**
     * Delegate type for creating instances of this element; create returns the new object.
     */
    public abstract static class SignaturePropertiesFactory extends Delegate
    {
        public abstract SignaturePropertiesElementData create();
    }

    public abstract static class SignaturePropertiesSetter extends Delegate
    {
    }
}
