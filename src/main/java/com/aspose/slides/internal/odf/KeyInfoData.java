/*
 * Reads and writes a key-information element that holds an optional Id attribute, an optional
 * KeyName text child and at most one X509Data child. Parsing first reads attributes in
 * readChildren. It then walks child nodes until it reaches the end tag with the element's own
 * local name, hands an X509Data subtree to the X509DataElementData reader constructor and skips
 * unknown elements. writeContent writes the same three pieces back in a fixed order and leaves out
 * any that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class KeyInfoData extends ElementBase {
    /**
     * Positions matter: the parse code compares indexOf results with 0 for KeyName, 1 for X509Data
     * and 2 for Id.
     */
    private static final NameIndex keyInfoNames = new NameIndex("KeyName", "X509Data", "Id");
    private String keyInfoId;
    private X509DataElementData x509Data;
    private String keyName;
    private X509DataElementData.AddX509IssuerSerialDelegate addX509DataDelegate;
    private X509DataElementData.SetX509IssuerSerialDelegate setX509DataDelegate;

    public KeyInfoData() {
        init();
    }

    public KeyInfoData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Only attributes are read here. After the loop, moveToElement puts the reader back on the
     * element, so the isEmptyElement check in parseContent tests the element rather than the last
     * attribute.
     */
    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are never taken as data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrFound = false;
            switch (keyInfoNames.indexOf(reader.getName())) {
                case 2:
                    {
                        keyInfoId = reader.getValue();
                        attrFound = true;
                        break;
                    }
            }
            // A name that fails the direct match gets a second try through resolveName; only Id is
            // kept either way, and any other attribute is ignored.
            if (!attrFound) {
                switch (keyInfoNames.indexOf(resolveName(reader))) {
                    case 2:
                        {
                            keyInfoId = reader.getValue();
                            break;
                        }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Throws if an X509Data child already exists, so calls through addX509DataDelegate can create
     * it only once; parseContent assigns the field directly and does not pass through this check.
     */
    private X509DataElementData addX509Data() {
        if (x509Data != null)
            throw new Exception("Only one <x509Data> element can be added.");
        x509Data = new X509DataElementData();
        return x509Data;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before readChildren moves the reader onto attributes, so the loop below can
        // recognise this element's own end tag.
        String __parentTag = reader.getLocalName();
        readChildren(reader);
        // A self-closing element has no children; returning here keeps the loop from reading on
        // into the parent's content.
        if (reader.isEmptyElement())
            return;
        nextNode:
        while (true) {
            // skipped is reset on every pass of the outer loop, so each continue nextNode leads to
            // a fresh read().
            boolean skipped = false;
            // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), __parentTag))) {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue nextNode;
                switch (keyInfoNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            keyName = reader.readString();
                            if (reader.isEmptyElement())
                                continue nextNode;
                            // Text can arrive in more than one piece, so this loop keeps reading
                            // and appending until an end element; if the reader returns "AB" and
                            // then "CD", keyName becomes "ABCD".
                            while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                reader.read();
                                keyName = StringUtil.concat(keyName, reader.readString());
                            }
                            continue nextNode;
                        }
                    case 1:
                        {
                            // The nested reader constructor consumes the whole X509Data subtree; a
                            // second X509Data child replaces the first.
                            x509Data = new X509DataElementData(reader);
                            continue nextNode;
                        }
                    default:
                        {
                            // Marks that the reader has already advanced, so the loop test checks
                            // isEof instead of calling read(); without this flag the node after
                            // the unknown element would be passed over.
                            reader.skip();
                            skipped = true;
                            break;
                        }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Output order is the Id attribute, then KeyName, then X509Data; children are written with
        // an empty prefix.
        writer.writeStartElement(prefix, elementName, null);
        if (keyInfoId != null)
            writer.writeUriAttribute("Id", keyInfoId);
        if (keyName != null)
            writeTextNode("", writer, "KeyName", keyName, false);
        if (x509Data != null)
            x509Data.writeContent("", writer, "X509Data");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Returned by getAddX509DataDelegate; its create() routes to addX509Data and so keeps the
        // one-X509Data limit.
        addX509DataDelegate = new X509DataElementData.AddX509IssuerSerialDelegate() {
            @Override
            public X509DataElementData create() {
                return addX509Data();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData.AddX509DataInternal()";
            }
        };
        // Carries only an identifier and defines no operation of its own here.
        setX509DataDelegate = new X509DataElementData.SetX509IssuerSerialDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_DigestValueElementData.SetX509DataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData)";
            }
        };
    }

    public final X509DataElementData.AddX509IssuerSerialDelegate getAddX509DataDelegate() {
        return addX509DataDelegate;
    }

    public final X509DataElementData getX509Data() {
        return x509Data;
    }

    public static abstract class KeyInfoDelegate extends Delegate {
    }

    public static abstract class KeyInfoFactory extends Delegate {
        public abstract KeyInfoData create();
    }
}
