/*
 * Reads and writes a signature reference made of Id, Type and URI attributes, an optional
 * Transforms child, a DigestMethod child and the DigestValue text. readChildren matches attribute
 * names and parseContent matches child elements, each by its position in transformsNames. The
 * setters let callers fill uri, type and digestValue before output. writeContent emits the
 * attributes first, then Transforms, DigestMethod and DigestValue in that order. DigestMethod is
 * written with no null check, so digestMethod must hold an object by then, either from a parsed
 * child or from onConstructed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ReferenceData extends ElementBase {
    /**
     * Indexes 0 to 2 are the child elements Transforms, DigestMethod and DigestValue, and indexes
     * 3 to 5 are the attributes Id, Type and URI.
     */
    private static final NameIndex transformsNames = new NameIndex("Transforms", "DigestMethod", "DigestValue", "Id", "Type", "URI");
    private TransformsElementData.AddTransformDelegate addTransformsDelegate;
    private TransformsElementData.AppendTransformDelegate setTransformsDelegate;
    private String id;
    private String uri;
    private String type;
    private TransformsElementData transforms;
    private DigestMethod digestMethod;
    private String digestValue;

    public ReferenceData() {
        init();
    }

    public ReferenceData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Enforces a single Transforms child for calls made through addTransformsDelegate; a second
     * call throws instead of replacing the first.
     */
    private TransformsElementData addTransforms() {
        if (transforms != null)
            throw new Exception("Only one <transforms> element can be added.");
        transforms = new TransformsElementData();
        return transforms;
    }

    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrFound = false;
            // A direct match on the qualified name sets the field and marks the attribute as
            // handled, so the resolveName lookup below runs only for names that did not match.
            switch (transformsNames.indexOf(reader.getName())) {
                case 3:
                    {
                        id = reader.getValue();
                        attrFound = true;
                        break;
                    }
                case 4:
                    {
                        type = reader.getValue();
                        attrFound = true;
                        break;
                    }
                case 5:
                    {
                        uri = reader.getValue();
                        attrFound = true;
                        break;
                    }
            }
            if (!attrFound) {
                switch (transformsNames.indexOf(resolveName(reader))) {
                    case 3:
                        {
                            id = reader.getValue();
                            break;
                        }
                    case 4:
                        {
                            type = reader.getValue();
                            break;
                        }
                    case 5:
                        {
                            uri = reader.getValue();
                            break;
                        }
                }
            }
        }
        // Puts the reader back on the element so that isEmptyElement in parseContent refers to it
        // and not to an attribute.
        reader.moveToElement();
    }

    public final DigestMethod getDigestMethod() {
        return digestMethod;
    }

    public final String getDigestValue() {
        return digestValue;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before readChildren moves onto attributes; the loop ends at the end element with
        // this local name.
        String __parentTag = reader.getLocalName();
        readChildren(reader);
        if (reader.isEmptyElement())
            return;
        // Each pass of the outer loop resets skipped, so continue nextNode always reads a fresh
        // node.
        nextNode:
        while (true) {
            boolean skipped = false;
            // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), __parentTag))) {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue nextNode;
                switch (transformsNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // A second Transforms or DigestMethod child replaces the earlier
                            // object, because these assignments do not go through addTransforms.
                            transforms = new TransformsElementData(reader);
                            continue nextNode;
                        }
                    case 1:
                        {
                            digestMethod = new DigestMethod(reader);
                            continue nextNode;
                        }
                    case 2:
                        {
                            digestValue = reader.readString();
                            if (reader.isEmptyElement())
                                continue nextNode;
                            // Keeps appending text until an end element is reached; if the reader
                            // returns "AB" and then "CD", digestValue becomes "ABCD".
                            while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                reader.read();
                                digestValue = StringUtil.concat(digestValue, reader.readString());
                            }
                            continue nextNode;
                        }
                    default:
                        {
                            // Records that skip() has already moved the reader, so the loop test
                            // checks isEof instead of reading again and losing the following node.
                            reader.skip();
                            skipped = true;
                            break;
                        }
                }
            }
            return;
        }
    }

    public final void setType(String value) {
        type = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes must be written before any child element, so Id, Type and URI come first and
        // each is omitted when null.
        writer.writeStartElement(prefix, elementName, null);
        if (id != null)
            writer.writeUriAttribute("Id", id);
        if (type != null)
            writer.writeUriAttribute("Type", type);
        if (uri != null)
            writer.writeUriAttribute("URI", uri);
        if (transforms != null)
            transforms.writeContent("", writer, "Transforms");
        // Not guarded by a null check, unlike Transforms, so an instance whose digestMethod was
        // never set fails here.
        digestMethod.writeContent("", writer, "DigestMethod");
        writeTextNode("", writer, "DigestValue", digestValue, false);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Gives each instance that passes through this hook a default DigestMethod, so
        // writeContent has one to write even if none was parsed.
        digestMethod = new DigestMethod();
    }

    public final void setDigestValue(String value) {
        digestValue = value;
    }

    @Override
    protected void initDelegates() {
        // Returned by getAddTransformsDelegate; its create() routes to addTransforms and so keeps
        // the one-Transforms limit.
        addTransformsDelegate = new TransformsElementData.AddTransformDelegate() {
            @Override
            public TransformsElementData create() {
                return addTransforms();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData.AddTransformsInternal()";
            }
        };
        // Carries only its identifier string.
        setTransformsDelegate = new TransformsElementData.AppendTransformDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData.SetTransformsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_TransformsElementData)";
            }
        };
    }

    public final void setUri(String value) {
        uri = value;
    }

    public final TransformsElementData.AddTransformDelegate getAddTransformsDelegate() {
        return addTransformsDelegate;
    }

    public final String getUri() {
        return uri;
    }

    public final TransformsElementData getTransforms() {
        return transforms;
    }

    public static abstract class ReferenceDelegate extends Delegate {
    }

    public static abstract class ReferenceFactory extends Delegate {
        public abstract ReferenceData create();
    }
}
