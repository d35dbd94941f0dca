/*
 * Reads and writes a manifest element made of an optional Id attribute and any number of Reference
 * children, which are kept in document order in the references list. The list is created only in
 * resetFields, so it must exist before parseContent, addReference or writeContent use it. Parsing
 * matches attributes in readChildren, turns each Reference child into a ReferenceData through its
 * reader constructor and skips every other element. writeContent writes the Id and then every
 * reference in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ManifestData extends ElementBase {
    /**
     * Index 0 is the Reference child element and index 1 is the Id attribute.
     */
    private static final NameIndex referenceNames = new NameIndex("Reference", "Id");
    private String id;
    private ReferenceData.ReferenceFactory addReferenceDelegate;
    private List<ReferenceData> references;
    private ReferenceData.ReferenceDelegate appendReferenceDelegate;

    public ManifestData() {
        init();
    }

    public ManifestData(XmlReader reader) {
        parseElement(reader);
    }

    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrFound = false;
            // Only Id is recognised; other attributes fall through to the resolveName attempt and
            // are dropped if that also fails to match.
            if (referenceNames.indexOf(reader.getName()) == 1) {
                id = reader.getValue();
                attrFound = true;
            }
            if (!attrFound) {
                switch (referenceNames.indexOf(resolveName(reader))) {
                    case 1:
                        {
                            id = reader.getValue();
                            break;
                        }
                }
            }
        }
        // Returns the reader to the element so the caller's isEmptyElement test applies to the
        // element itself.
        reader.moveToElement();
    }

    /**
     * Has no limit on count, unlike KeyInfoData.addX509Data; each new reference is appended at the
     * end of the list, after any parsed ones.
     */
    private ReferenceData addReference() {
        ReferenceData reference = new ReferenceData();
        references.addItem(reference);
        return reference;
    }

    @Override
    protected void resetFields() {
        // references is assigned only here, so every other use of the list depends on this having
        // run first.
        references = new List<ReferenceData>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before readChildren moves onto attributes, so the loop can stop at this
        // element's own end tag.
        String __parentTag = reader.getLocalName();
        readChildren(reader);
        if (reader.isEmptyElement())
            return;
        // The for update sets skipped only after a pass ends with reader.skip(). continue nextNode
        // bypasses that update and re-enters the for with skipped false, which forces a new
        // read().
        nextNode:
        while (true) {
            // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
            for (boolean skipped = false; (skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), __parentTag)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue nextNode;
                if (referenceNames.indexOf(reader.getLocalName()) == 0) {
                    // Each Reference child adds one entry, so two children give two entries in the
                    // order they appear.
                    ReferenceData reference = new ReferenceData(reader);
                    references.addItem(reference);
                    continue nextNode;
                }
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (id != null)
            writer.writeUriAttribute("Id", id);
        // The enumerator is disposed in finally, and only when it implements IDisposable, so it is
        // still released if a reference's writeContent throws.
        List.Enumerator<ReferenceData> enumerator = references.iterator();
        try {
            while (enumerator.hasNext()) {
                ReferenceData reference = enumerator.next();
                reference.writeContent("", writer, "Reference");
            }
        } finally {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Returned by getAddReferenceDelegate; its create() calls addReference, which appends a
        // fresh ReferenceData.
        addReferenceDelegate = new ReferenceData.ReferenceFactory() {
            @Override
            public ReferenceData create() {
                return addReference();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData.AddReferenceInternal()";
            }
        };
        // Carries only its identifier string.
        appendReferenceDelegate = new ReferenceData.ReferenceDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData.AppendReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData)";
            }
        };
    }

    public final ReferenceData.ReferenceFactory getAddReferenceDelegate() {
        return addReferenceDelegate;
    }

    /**
     * Returns the references as an array in list order.
     */
    public final ReferenceData[] getReferences() {
        return references.toArray(new ReferenceData[0]);
    }

    public static abstract class ManifestDelegate extends Delegate {
    }

    public static abstract class ManifestFactory extends Delegate {
        public abstract ManifestData create();
    }
}
