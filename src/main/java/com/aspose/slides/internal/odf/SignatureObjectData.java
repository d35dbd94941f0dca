/*
 * Reads and writes a signature object element: an optional Id attribute plus at most one each of
 * the Manifest, SignatureProperties and QualifyingProperties children. Parsing hands each
 * recognised child to the reader constructor of its type, which consumes its subtree, and skips
 * unknown elements. writeContent writes whichever parts are non-null in the fixed order Id,
 * Manifest, SignatureProperties, QualifyingProperties. When an object is built from scratch, the
 * children are created through the delegates from the three add delegate getters. Each of those
 * delegates routes to a private add method that refuses a second child of the same kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignatureObjectData extends ElementBase {
    /**
     * Indexes 0 to 2 are the child elements Manifest, SignatureProperties and
     * QualifyingProperties, and index 3 is the Id attribute.
     */
    private static final NameIndex manifestNames = new NameIndex("Manifest", "SignatureProperties", "QualifyingProperties", "Id");
    private SignaturePropertiesElementData.SignaturePropertiesFactory addSignaturePropertiesDelegate;
    private SignaturePropertiesElementData.SignaturePropertiesSetter setSignaturePropertiesDelegate;
    private QualifyingPropertiesElement.QualifyingPropertiesCreator addQualifyingPropertiesDelegate;
    private String id;
    private QualifyingPropertiesElement.QualifyingPropertiesSetter setQualifyingPropertiesDelegate;
    private SignaturePropertiesElementData signatureProperties;
    private ManifestData manifest;
    private QualifyingPropertiesElement qualifyingProperties;
    private ManifestData.ManifestFactory addManifestDelegate;
    private ManifestData.ManifestDelegate setManifestDelegate;

    public SignatureObjectData() {
        init();
    }

    public SignatureObjectData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Throws if a Manifest already exists; parseContent assigns manifest directly, so this limit
     * applies only to calls through addManifestDelegate.
     */
    private ManifestData addManifest() {
        if (manifest != null)
            throw new Exception("Only one <manifest> element can be added.");
        manifest = new ManifestData();
        return manifest;
    }

    /**
     * Same one-child rule for SignatureProperties: the first call creates the child and any later
     * call throws.
     */
    private SignaturePropertiesElementData addSignatureProperties() {
        if (signatureProperties != null)
            throw new Exception("Only one <signatureProperties> element can be added.");
        signatureProperties = new SignaturePropertiesElementData();
        return signatureProperties;
    }

    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrFound = false;
            // Id is the only attribute kept; a name that fails this direct match gets one more try
            // through resolveName before it is ignored.
            if (manifestNames.indexOf(reader.getName()) == 3) {
                id = reader.getValue();
                attrFound = true;
            }
            if (!attrFound) {
                switch (manifestNames.indexOf(resolveName(reader))) {
                    case 3:
                        {
                            id = reader.getValue();
                            break;
                        }
                }
            }
        }
        // Returns the reader to the element so the isEmptyElement check in parseContent sees the
        // element rather than its last attribute.
        reader.moveToElement();
    }

    /**
     * Same one-child rule for QualifyingProperties, reached through
     * addQualifyingPropertiesDelegate.
     */
    private QualifyingPropertiesElement addQualifyingProperties() {
        if (qualifyingProperties != null)
            throw new Exception("Only one <qualifyingProperties> element can be added.");
        qualifyingProperties = new QualifyingPropertiesElement();
        return qualifyingProperties;
    }

    public final String getId() {
        return id;
    }

    public final ManifestData getManifest() {
        return manifest;
    }

    public final SignaturePropertiesElementData getSignatureProperties() {
        return signatureProperties;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Stored before readChildren moves onto attributes, so the loop can recognise the closing
        // tag of this element.
        String __parentTag = reader.getLocalName();
        readChildren(reader);
        // A self-closing object has no children, so nothing more is read.
        if (reader.isEmptyElement())
            return;
        nextNode:
        while (true) {
            // Reset on each outer pass, so continue nextNode is always followed by a fresh read().
            boolean skipped = false;
            // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), __parentTag))) {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue nextNode;
                switch (manifestNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // A repeated Manifest child replaces the earlier one, and the same
                            // holds for the other two child kinds below.
                            manifest = new ManifestData(reader);
                            continue nextNode;
                        }
                    case 1:
                        {
                            signatureProperties = new SignaturePropertiesElementData(reader);
                            continue nextNode;
                        }
                    case 2:
                        {
                            qualifyingProperties = new QualifyingPropertiesElement(reader);
                            continue nextNode;
                        }
                    default:
                        {
                            // Flags that skip() has already advanced the reader, so the loop test
                            // does not call read() and pass over the node after the unknown
                            // element.
                            reader.skip();
                            skipped = true;
                            break;
                        }
                }
            }
            return;
        }
    }

    public final void setId(String value) {
        id = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Children are written with an empty prefix, whatever prefix is given for this element.
        writer.writeStartElement(prefix, elementName, null);
        if (id != null)
            writer.writeUriAttribute("Id", id);
        if (manifest != null)
            manifest.writeContent("", writer, "Manifest");
        if (signatureProperties != null)
            signatureProperties.writeContent("", writer, "SignatureProperties");
        if (qualifyingProperties != null)
            qualifyingProperties.writeContent("", writer, "QualifyingProperties");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each add delegate pairs a create method that calls the matching private add method with
        // a fixed identifier from getDelegateId; the set delegates carry only the identifier.
        addManifestDelegate = new ManifestData.ManifestFactory() {
            @Override
            public ManifestData create() {
                return addManifest();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddManifestInternal()";
            }
        };
        setManifestDelegate = new ManifestData.ManifestDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetManifestInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData)";
            }
        };
        addSignaturePropertiesDelegate = new SignaturePropertiesElementData.SignaturePropertiesFactory() {
            @Override
            public SignaturePropertiesElementData create() {
                return addSignatureProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddSignaturePropertiesInternal()";
            }
        };
        setSignaturePropertiesDelegate = new SignaturePropertiesElementData.SignaturePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetSignaturePropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_SignaturePropertiesElementData)";
            }
        };
        // This creator's method is named createQualifyingProperties rather than create, but it
        // still routes to addQualifyingProperties.
        addQualifyingPropertiesDelegate = new QualifyingPropertiesElement.QualifyingPropertiesCreator() {
            @Override
            public QualifyingPropertiesElement createQualifyingProperties() {
                return addQualifyingProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.AddQualifyingPropertiesInternal()";
            }
        };
        setQualifyingPropertiesDelegate = new QualifyingPropertiesElement.QualifyingPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ObjectElementData.SetQualifyingPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData)";
            }
        };
    }

    /**
     * Calling create() on the returned delegate a second time throws from addManifest.
     */
    public final ManifestData.ManifestFactory getAddManifestDelegate() {
        return addManifestDelegate;
    }

    public final SignaturePropertiesElementData.SignaturePropertiesFactory getAddSignaturePropertiesDelegate() {
        return addSignaturePropertiesDelegate;
    }

    public final QualifyingPropertiesElement.QualifyingPropertiesCreator getAddQualifyingPropertiesDelegate() {
        return addQualifyingPropertiesDelegate;
    }

    public static abstract class ObjectDelegate extends Delegate {
    }

    public static abstract class ObjectFactory extends Delegate {
        public abstract SignatureObjectData create();
    }
}
