/*
 * Models an element with an optional Id attribute and up to two children:
 * SignedSignatureProperties and SignedDataObjectProperties. parseContent builds each child
 * straight from the reader. The add methods, reached through the creators from initDelegates,
 * create blank children and throw if one is already held. writeContent emits Id, then the
 * signature properties, then the data object properties, each only when present and each under the
 * "xd" prefix. The two public getters expose those creators.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedPropertiesElementData extends ElementBase {
    /**
     * One NameIndex holds both child names, at indices 0 and 1, and the attribute name "Id", at
     * index 2. parseContent acts only on 0 and 1, and readAttributes only on 2.
     */
    private static final NameIndex childNames = new NameIndex("SignedSignatureProperties", "SignedDataObjectProperties", "Id");
    private SignedDataObjectPropertiesElementData.Appender setSignedDataObjectDelegate;
    private String idValue;
    private SignedDataObjectPropertiesElementData signedDataObjectProperties;
    private SignedSignaturePropertiesElement signedSignatureProperties;
    private SignedSignaturePropertiesElement.SignedPropertiesCreator addSignedSignatureDelegate;
    private SignedSignaturePropertiesElement.SignedPropertiesSetter setSignedSignatureDelegate;
    private SignedDataObjectPropertiesElementData.Adder addSignedDataObjectDelegate;

    public SignedPropertiesElementData(XmlReader reader) { parseElement(reader); }

    public SignedPropertiesElementData() { init(); }

    /**
     * Throws when a data object child is already held, so creating one through the delegate never
     * replaces an existing one. The new child is stored in the field and returned for the caller
     * to fill.
     */
    private SignedDataObjectPropertiesElementData addSignedDataObject() {
        if (signedDataObjectProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <signedDataObjectProperties> element can be added.");
        signedDataObjectProperties = new SignedDataObjectPropertiesElementData();
        return signedDataObjectProperties;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String attrValue = reader.getName();
            int attrIndex = childNames.indexOf(attrValue);
            boolean handled = true;
            switch (attrIndex) {
                // A direct match on "Id" stores it and moves to the next attribute. Any other name
                // gets one more lookup under the name from resolveName.
                case 2:
                    idValue = reader.getValue();
                    continue;
            }
            handled = false;
            if (!handled) {
                attrValue = resolveName(reader);
                if (childNames.indexOf(attrValue) == 2)
                    idValue = reader.getValue();
            }
        }
        // Returns the reader to the element so the isEmptyElement check in parseContent sees the
        // element, not an attribute.
        reader.moveToElement();
    }

    /**
     * Applies the same one-child rule as addSignedDataObject, here for the signature properties
     * child.
     */
    private SignedSignaturePropertiesElement addSignedSignature() {
        if (signedSignatureProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <signedSignatureProperties> element can be added.");
        signedSignatureProperties = new SignedSignaturePropertiesElement();
        return signedSignatureProperties;
    }

    /**
     * Nothing to reset: Id and both children stay null until parsed, created or set.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // After skip() the reader is already on the next node, so the flag prevents a read() that
        // would pass over that node. At end of input read() returns false.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            int elemIndex = childNames.indexOf(elemName);
            switch (elemIndex) {
                case 0:
                    // Parsing assigns the field directly without the check in addSignedSignature,
                    // so a second such child replaces the first. The same holds for the data
                    // object case below.
                    signedSignatureProperties = new SignedSignaturePropertiesElement(reader);
                    break;
                case 1:
                    signedDataObjectProperties = new SignedDataObjectPropertiesElementData(reader);
                    break;
                default:
                    // Any other child is skipped with its content, including one named Id, since
                    // index 2 has no case here.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    public final void setId(String value) { idValue = value; }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);
        String currentValue = idValue;
        // Id is written only when non-null, so an element without Id round-trips without one.
        if (currentValue != null) {
            writer.writeUriAttribute("Id", currentValue);
        }
        // Output order is fixed: signature properties come before data object properties, whatever
        // order they were read in.
        SignedSignaturePropertiesElement signedSigProps = signedSignatureProperties;
        if (signedSigProps != null) {
            signedSigProps.writeContent("xd", writer, "SignedSignatureProperties");
        }
        SignedDataObjectPropertiesElementData signedDataProps = signedDataObjectProperties;
        if (signedDataProps != null) {
            signedDataProps.writeContent("xd", writer, "SignedDataObjectProperties");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each creator calls the matching add method on this instance, so the one-child rule and
        // its exception apply to callers of the delegate.
        addSignedSignatureDelegate = new SignedSignaturePropertiesElement.SignedPropertiesCreator() {
            @Override
            public SignedSignaturePropertiesElement create() {
                return SignedPropertiesElementData.this.addSignedSignature();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.AddSignedSignaturePropertiesInternal()";
            }
        };
        setSignedSignatureDelegate = new SignedSignaturePropertiesElement.SignedPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.SetSignedSignaturePropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData)";
            }
        };
        addSignedDataObjectDelegate = new SignedDataObjectPropertiesElementData.Adder() {
            @Override
            public SignedDataObjectPropertiesElementData create() {
                return SignedPropertiesElementData.this.addSignedDataObject();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.AddSignedDataObjectPropertiesInternal()";
            }
        };
        setSignedDataObjectDelegate = new SignedDataObjectPropertiesElementData.Appender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData.SetSignedDataObjectPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData)";
            }
        };
    }

    /**
     * Returns the creator for the signature properties child. It is null until initDelegates has
     * run.
     */
    public final SignedSignaturePropertiesElement.SignedPropertiesCreator getAddSignedSignatureDelegate() {
        return addSignedSignatureDelegate;
    }

    /**
     * Returns the creator for the data object properties child. It is null until initDelegates has
     * run.
     */
    public final SignedDataObjectPropertiesElementData.Adder getAddSignedDataObjectDelegate() {
        return addSignedDataObjectDelegate;
    }

    public static abstract class Adder extends Delegate {
        public abstract SignedPropertiesElementData create();
    }

    public static abstract class Setter extends Delegate {
    }
}
