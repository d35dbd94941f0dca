/*
 * Models an XML digital signature Signature element. It reads the Id attribute and the SignedInfo,
 * SignatureValue, KeyInfo and Object children from an XmlReader, and writes them back in that
 * fixed order under the xmldsig namespace. The reader constructor goes through the base
 * parseElement, while the parseContent override walks the attributes first and then the child
 * elements until its own end tag. Code that builds a signature gets KeyInfo and Object children
 * through the factory delegates, which fill the same fields that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignatureData extends ElementBase {
    /**
     * Positions matter: parseContent switches on indices 0 to 3 for child elements, and the
     * attribute walk uses index 4 for Id.
     */
    private static final NameIndex elementNames = new NameIndex("SignedInfo", "SignatureValue", "KeyInfo", "Object", "Id");

    public SignatureData() {
        init();
    }

    public SignatureData(XmlReader reader) {
        parseElement(reader);
    }

    private SignatureObjectData.ObjectFactory objectFactory;
    private SignatureObjectData.ObjectDelegate objectAppender;
    private KeyInfoData.KeyInfoFactory keyInfoFactory;
    private KeyInfoData.KeyInfoDelegate keyInfoSetter;
    /**
     * Value of the <b><i>Id</i></b> attribute of the Signature element.
     */
    private String id;
    /**
     * writeContent uses this without a null check, so it must be non-null before writing.
     * onConstructed supplies an empty default, and a parsed SignatureValue child replaces it.
     */
    private SignatureValueElement signatureValue;
    private SignedInfoElement signedInfo;
    /**
     * Optional: null means no KeyInfo element is written. Parsing assigns it directly, so a second
     * parsed KeyInfo replaces the first without the exception that addKeyInfo raises.
     */
    private KeyInfoData keyInfo;
    /**
     * Created empty in resetFields. It holds any number of Object children, including none, in the
     * order they were added or parsed.
     */
    private List<SignatureObjectData> objects;

    private SignatureObjectData addObject() {
        SignatureObjectData newObject = new SignatureObjectData();
        objects.addItem(newObject);
        return newObject;
    }

    /**
     * Allows at most one KeyInfo for builders. The first call creates and stores it, and any later
     * call throws while keyInfo is non-null.
     */
    private KeyInfoData addKeyInfo() {
        if (keyInfo != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <keyInfo> element can be added.");
        }

        return keyInfo = new KeyInfoData();
    }

    public final SignedInfoElement getSignedInfo() {
        return signedInfo;
    }

    public final SignatureValueElement getSignatureValue() {
        return signatureValue;
    }

    public final KeyInfoData getKeyInfo() {
        return keyInfo;
    }

    public final SignatureObjectData [] getObjects() {
        return objects.toArray(new SignatureObjectData[0]);
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final KeyInfoData.KeyInfoFactory getKeyInfoFactory() {
        return keyInfoFactory;
    }

    public final SignatureObjectData.ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    @Override
    protected void initDelegates() {
        // Both factories forward create() to this instance's private add methods, so outside
        // builders get children that are already attached to this signature. The setter and
        // appender override only getDelegateId.
        keyInfoFactory = new KeyInfoData.KeyInfoFactory() {
            @Override
            public KeyInfoData create() {
                return SignatureData.this.addKeyInfo();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AddKeyInfoInternal()";
            }
        };
        keyInfoSetter = new KeyInfoData.KeyInfoDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.SetKeyInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData)";
            }
        };
        objectFactory = new SignatureObjectData.ObjectFactory() {
            @Override
            public SignatureObjectData create() {
                return SignatureData.this.addObject();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AddObjectInternal()";
            }
        };
        objectAppender = new SignatureObjectData.ObjectDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignatureElementData.AppendObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData)";
            }
        };
    }

    /**
     * Gives signedInfo and signatureValue empty defaults because writeContent calls them
     * unconditionally. keyInfo stays null because it is optional.
     */
    @Override
    protected void onConstructed() {
        signedInfo = new SignedInfoElement();
        signatureValue = new SignatureValueElement();
    }

    @Override
    protected void resetFields() {
        objects = new List<SignatureObjectData>();
    }

    /**
     * Walks the current element's attributes, not its children, and keeps only Id.
     */
    private void readChildElements(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String fullName = reader.getName();
            boolean readed = false;

            switch (elementNames.indexOf(fullName)) {
                case 4:
                    id = reader.getValue();
                    readed = true;
            }

            if (!readed) {
                String alternativeName = resolveName(reader);
                switch (elementNames.indexOf(alternativeName)) {
                    case 4:
                        id = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the content loop see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        String localName;

        readChildElements(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // set after skip(), which has already moved the reader to the next node
        boolean thisLevelMove = false;
        while (true) {
            // After skip() the reader already sits on the next node, so reading again would lose
            // that node. A read happens only when no skip came before it, or when the reader hit
            // end of file.
            if (!thisLevelMove || reader.isEof()) {
                if (!reader.read()) {
                    return;
                }
            }
            thisLevelMove = false;

            // end tag of this element
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName)) {
                return;
            }

            // only element nodes are handled
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            localName = reader.getLocalName();
            // Indices come from elementNames: 0 SignedInfo, 1 SignatureValue, 2 KeyInfo, 3 Object.
            // A repeated SignedInfo, SignatureValue or KeyInfo replaces the earlier one, while
            // repeated Objects accumulate.
            switch (elementNames.indexOf(localName)) {
                case 0:
                    signedInfo = new SignedInfoElement(reader);
                    break;
                case 1:
                    signatureValue = new SignatureValueElement(reader);
                    break;
                case 2:
                    keyInfo = new KeyInfoData(reader);
                    break;
                case 3:
                    SignatureObjectData newObject = new SignatureObjectData(reader);
                    objects.addItem(newObject);
                    break;
                default:
                    // An unrecognised child is skipped whole, and the flag tells the loop not to
                    // read again.
                    reader.skip();
                    thisLevelMove = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The prefix argument is ignored. The element is always written unprefixed in the xmldsig
        // namespace.
        writer.writeStartElement("", localName, "http://www.w3.org/2000/09/xmldsig#");

        // attributes
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/package/2006/digital-signature") == null) {
            // The mdssi and xd prefixes are declared only when the writer has no prefix bound to
            // those namespaces yet, which avoids repeating the declarations.
            writer.writeQualifiedAttribute("xmlns", "mdssi", null, "http://schemas.openxmlformats.org/package/2006/digital-signature");
        }
        if (writer.lookupPrefix("http://uri.etsi.org/01903/v1.3.2#") == null) {
            writer.writeQualifiedAttribute("xmlns", "xd", null, "http://uri.etsi.org/01903/v1.3.2#");
        }
        String id = this.id;
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        // Children are written in the order SignedInfo, SignatureValue, KeyInfo, Object. Parsing
        // accepts them in any order, but writing always produces this one.
        signedInfo.writeContent("", writer, "SignedInfo");
        signatureValue.writeContent("", writer, "SignatureValue");

        // Optional 'KeyInfo'
        KeyInfoData keyInfo = this.keyInfo;
        if (keyInfo != null) {
            keyInfo.writeContent("", writer, "KeyInfo");
        }

        // 0..n 'Object' elements
        List.Enumerator<SignatureObjectData> enumerator = objects.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("", writer, "Object");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }
}
