/*
 * Holds one signature property: the Id and Target attributes plus optional SignatureTime and
 * SignatureInfoV1 children. Parsing reads both attributes, builds each known child from the reader
 * and skips everything else. Writing emits Id only when set and Target always, then the two
 * children in that order when present, all with an empty namespace prefix. The factory delegates
 * go through add methods that allow one instance of each child, while parsing assigns the fields
 * directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignaturePropertyElementData extends ElementBase
{
    /**
     * One table serves both lookups: indices 0 and 1 are child element names, and 2 and 3 are
     * attribute names. So an attribute named SignatureTime matches nothing in readAttributes, and
     * a child element named Target falls to the skip branch.
     */
    private static final com.aspose.slides.internal.util.NameIndex signaturePropertyNames = new com.aspose.slides.internal.util.NameIndex("SignatureTime",
        "SignatureInfoV1", "Id", "Target");

    public SignaturePropertyElementData()
    {
        init();
    }

    public SignaturePropertyElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Throws if a signature time object already exists. Otherwise it stores a new empty one and
     * returns it for the caller to fill.
     */
    private SignatureProperty addSignatureTime()
    {
        if (signatureTime != null)
            throw new Exception("Only one <signatureTime> element can be added.");
        signatureTime = new SignatureProperty();
        return signatureTime;
    }

    /**
     * Same one-only rule, applied to the signature info child.
     */
    private SignatureSetup addSignatureInfo()
    {
        if (signatureInfo != null)
            throw new Exception("Only one <signatureInfoV1> element can be added.");
        signatureInfo = new SignatureSetup();
        return signatureInfo;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = false;
            // Tries the qualified name first; for example, an attribute named Target gives index 3
            // and sets target. When neither index 2 nor 3 matches, the second switch repeats the
            // test on the name from resolveName.
            int idx = signaturePropertyNames.indexOf(reader.getName());
            switch (idx)
            {
                case 2:
                    signatureId = reader.getValue();
                    processed = true;
                    break;
                case 3:
                    target = reader.getValue();
                    processed = true;
                    break;
            }

            if (!processed)
            {
                switch (signaturePropertyNames.indexOf(resolveName(reader)))
                {
                    case 2:
                        signatureId = reader.getValue();
                        break;
                    case 3:
                        target = reader.getValue();
                        break;
                }
            }
        }

        // Moves back to the element node, so isEmptyElement in parseContent tests the element
        // rather than its last attribute.
        reader.moveToElement();
    }

    private SignatureProperty signatureTime;

    public final SignatureProperty getSignatureTime()
    {
        return signatureTime;
    }

    public final SignatureSetup getSignatureInfo()
    {
        return signatureInfo;
    }

    private SignatureSetup signatureInfo;

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Kept so the loop ends at this element's own end tag.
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

            // A child seen twice replaces the earlier field here; the one-only exception applies
            // only through the add methods.
            switch (signaturePropertyNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    signatureTime = new SignatureProperty(reader);
                    break;
                case 1:
                    signatureInfo = new SignatureSetup(reader);
                    break;
                default:
                    reader.skip();
                    lazy = true;
                    continue;
            }
        }
    }

    public final void setSignatureId(String value)
    {
        signatureId = value;
    }


    private String signatureId;

    @Override
    public void writeContent(String parentNs, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(parentNs, elementName, null);
        if (signatureId != null)
            writer.writeUriAttribute("Id", signatureId);
        // Target is always written, whatever its value; only Id is optional.
        writer.writeUriAttribute("Target", target);
        // Children follow the attributes in a fixed order, SignatureTime then SignatureInfoV1,
        // each written only when set.
        if (signatureTime != null)
            signatureTime.writeContent("", writer, "SignatureTime");
        if (signatureInfo != null)
            signatureInfo.writeContent("", writer, "SignatureInfoV1");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factories route to the add methods, so they allow one instance per child. The two
        // setter delegates define only getDelegateId, and every delegate returns a fixed
        // identifier string.
        signatureTimeFactory = new SignatureProperty.SignaturePropertyFactory()
        {
            @Override
            public SignatureProperty create()
            {
                return addSignatureTime();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.AddSignatureTimeInternal()";
            }
        };
        signatureTimeSetter = new SignatureProperty.SignaturePropertyBase()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.SetSignatureTimeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mdssi_CT_SignatureTimeElementData)";
            }
        };
        signatureInfoFactory = new SignatureSetup.SetupFactory()
        {
            @Override
            public SignatureSetup create()
            {
                return addSignatureInfo();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.AddSignatureInfoV1Internal()";
            }
        };
        signatureInfoSetter = new SignatureSetup.SetupDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertyElementData.SetSignatureInfoV1Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureInfoV1ElementData)";
            }
        };
    }

    public final SignatureProperty.SignaturePropertyFactory getSignatureTimeFactory()
    {
        return signatureTimeFactory;
    }

    public final SignatureSetup.SetupFactory getSignatureInfoFactory()
    {
        return signatureInfoFactory;
    }

    /**
     * Null when the Id attribute was absent and setSignatureId was not called.
     */
    public final String getSignatureId()
    {
        return signatureId;
    }

    public final void setTarget(String value)
    {
        target = value;
    }


    /**
     * Written unconditionally by writeContent.
     */
    private String target;

    private SignatureProperty.SignaturePropertyFactory signatureTimeFactory;
    private SignatureProperty.SignaturePropertyBase signatureTimeSetter;
    private SignatureSetup.SetupFactory signatureInfoFactory;
    private SignatureSetup.SetupDelegate signatureInfoSetter;

    /**
     * Delegate type whose create returns a new instance of this element.
     */
    public abstract static class SignaturePropertyFactory extends
        com.aspose.slides.ms.System.Delegate
    {
        public abstract SignaturePropertyElementData create();
    }

    public abstract static class SignaturePropertySetter extends
        com.aspose.slides.ms.System.Delegate
    {
    }
}
