/*
 * Reads and writes an ActiveX control element: its class id, license, relationship id and
 * persistence attributes, plus a list of ocxPr children that FontOrPictureParser parses.
 * parseContent reads the attributes first and then walks the child nodes until the element's own
 * end tag. writeContent emits the element under the "ax" prefix, then its attributes, then the
 * stored children in list order. addOcxPrDelegate lets other code append children to the same list
 * that the parser fills.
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

public class ActiveXOcxElement extends ElementBase {
    /**
     * The index of each name drives the switch statements: 0 is the child element and 1–4 are
     * attributes, so this order must match the case numbers.
     */
    private static final NameIndex lookupNames = new NameIndex("ocxPr", "classid", "license", "r:id", "persistence");

    private String classId;
    private String license;
    private String relId;
    /**
     * Holds -1 after resetFields; otherwise it holds whatever PersistenceMapper.parse returned for
     * the attribute.
     */
    private int persistence;
    private List<FontOrPictureParser> ocxPrs;

    /**
     * Built in initDelegates; each createChild call appends a new empty child through addOcxPr and
     * returns it for the caller to fill.
     */
    public FontOrPictureParser.FontOrPictureFactory addOcxPrDelegate;


    public ActiveXOcxElement() {
        init();
    }

    public ActiveXOcxElement(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        persistence = -1;
        ocxPrs = new List<>();
    }

    public final int getPersistence() {
        return persistence;
    }

    public final FontOrPictureParser[] getOcxPrs() {
        return ocxPrs.toArray(new FontOrPictureParser[0]);
    }

    public final void setPersistence(int value) {
        persistence = value;
    }

    private FontOrPictureParser addOcxPr() {
        FontOrPictureParser addedOcxPr = new FontOrPictureParser();
        ocxPrs.addItem(addedOcxPr);

        return addedOcxPr;
    }

    private void readAttributes(XmlReader reader) {
        // This is the element's own namespace, read before the reader moves onto the attributes;
        // it decides whether an attribute is matched by its local name or by its full prefixed
        // name.
        String namespaceUri = reader.getNamespaceUri();

        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and would otherwise reach the default
            // branch and throw.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            // An attribute whose prefix resolves to the element's namespace is matched by local
            // name, so ax:classid matches "classid". Any other attribute is matched by its full
            // name, so an r-prefixed id must appear as "r:id".
            switch (lookupNames.indexOf(StringUtil.equals(reader.lookupNamespace(reader.getAttributePrefix()), namespaceUri) ? reader.getLocalName() : reader.getAttributeName())) {
                case 1/*classid*/:
                    this.classId = reader.getAttributeValue();
                    break;
                case 2/*license*/:
                    this.license = reader.getAttributeValue();
                    break;
                case 3/*r:id*/:
                    this.relId = reader.getAttributeValue();
                    break;
                case 4/*persistence*/:
                    persistence = PersistenceMapper.parse(reader.getAttributeValue());
                    break;

                // Any name outside the table stops parsing with an exception, and so does "ocxPr"
                // used as an attribute name, since index 0 has no case here.
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown attribute \"", reader.getAttributeName(), "\""));
            }
        }

        // Moves the reader back from the last attribute to the element, so that isEmptyElement and
        // the child loop in parseContent see the element node.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to look for.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean needRead = false;
        // The loop ends at the end tag whose local name equals this element's name. After skipNode
        // the reader already sits on the next node, so needRead skips one readNextNode call to
        // avoid passing over that node.
        while (((needRead && !reader.isEof()) || reader.readNextNode())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                || !StringUtil.equals(reader.getLocalName(), elementName)
        )
        ) {
            needRead = false;
            // Text, comments and the end tags of nested elements are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (lookupNames.indexOf(reader.getLocalName())) {
                case 0/*ocxPr*/:
                    FontOrPictureParser readOcxPr;
                    readOcxPr = new FontOrPictureParser(reader);
                    ocxPrs.addItem(readOcxPr);

                    break;
                default:
                    // Unknown child elements are skipped with all their content instead of raising
                    // an error, unlike unknown attributes.
                    reader.skipNode();
                    needRead = true;
                    break;
            }
        }
    }

    public final void setClassId(String value) {
        classId = value;
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("ax", elementName, "http://schemas.microsoft.com/office/2006/activeX");

        // Declares the r prefix only when the writer has no binding for the relationships
        // namespace in scope, so the r:id attribute written below has a bound prefix.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeUriAttribute("ax:classid", classId);

        if (license != null) {
            writer.writeUriAttribute("license", license);
        }

        if (relId != null) {
            writer.writeUriAttribute("r:id", relId);
        }

        // Persistence is written on every call, unlike license and r:id, which are left out when
        // null.
        writer.writeUriAttribute("ax:persistence", PersistenceMapper.format(persistence));

        List.Enumerator<FontOrPictureParser> enumerator = ocxPrs.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("ax", writer, "ocxPr");
            }
        } finally {
            // The enumerator is disposed if it implements IDisposable, even when a child's
            // writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    public final void setRelId(String value) {
        relId = value;
    }

    @Override
    protected void initDelegates() {
        addOcxPrDelegate = new FontOrPictureParser.FontOrPictureFactory() {
            @Override
            public FontOrPictureParser createChild() {
                return addOcxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ActiveXOcxElementData.AddOcxPrInternal()";
            }
        };
    }

    public final void setLicense(String value) {
        license = value;
    }

    public final String getClassId() {
        return classId;
    }

    public final String getLicense() {
        return license;
    }

    public final String getRelId() {
        return relId;
    }

}
