package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * An ink trace view that holds four optional string attributes and keeps no child content.
 */
public class TraceView extends ElementBase {
    /**
     * The case numbers in readAttributes follow this order, so entries cannot be reordered without
     * renumbering both switches there.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{"xml:id", "traceDataRef", "from", "to"});

    /**
     * Represents the xml:id attribute if it is present, otherwise its initialized to null.
     */
    private String xmlId;

    /**
     * Represents the from attribute if it is present, otherwise its initialized to null.
     */
    private String from;

    /**
     * Represents the traceDataRef attribute if it is present, otherwise its initialized to null.
     */
    private String traceDataRef;

    /**
     * Represents the to attribute if it is present, otherwise its initialized to null.
     */
    private String to;

    /**
     * Initializes a new instance of the <see cref="TraceView"/> class.
     */
    public TraceView() {
        init();
    }

    /**
     * Initializes a new instance of the <see cref="TraceView"/> class.
     */
    public TraceView(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Reads element's attributes.
     *
     * @param xmlReader Xml reader.
     */
    private void readAttributes(XmlReader xmlReader) {
        // Namespace declarations are skipped. The qualified name is matched first and the resolved
        // name second, and any other attribute is dropped.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0: {
                    this.xmlId = xmlReader.getValue();
                    break;
                }
                case 1: {
                    this.traceDataRef = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.from = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.to = xmlReader.getValue();
                    break;
                }
                default:
                    parsed = false;
                    break;
            }
            if (parsed) {
                continue;
            }
            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0: {
                    this.xmlId = xmlReader.getValue();
                    break;
                }
                case 1: {
                    this.traceDataRef = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.from = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.to = xmlReader.getValue();
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        boolean skippedOnCurrent = false;
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        while ((skippedOnCurrent && !xmlReader.isEof() || xmlReader.read()) &&
                (xmlReader.getNodeType() != XmlNodeKind.EndElement ||
                        !StringUtil.equals(xmlReader.getLocalName(), name))) {
            // Only the pass right after a skip keeps the reader where it is.
            skippedOnCurrent = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // There are no child cases, so every child element is skipped with its subtree. Only
            // the four attributes survive a read followed by a write.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                default: {
                    xmlReader.skip();
                    skippedOnCurrent = true;
                    break;
                }
            }
        }
    }

    /**
     * Writes the content.
     *
     * @param prefix         The namespace prefix.
     * @param xmlWriter      An <see cref="OoxmlRelationshipWriter"/> to hold this element's XML content.
     * @param qualifiedName Qualified name.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String qualifiedName) {
        // Each attribute is written only when it is set, in the fixed order xml:id, traceDataRef,
        // from, to.
        xmlWriter.writeStartElement(prefix, qualifiedName, null);
        if (this.xmlId != null) {
            xmlWriter.writeUriAttribute("xml:id", this.xmlId);
        }
        if (this.traceDataRef != null) {
            xmlWriter.writeUriAttribute("traceDataRef", this.traceDataRef);
        }
        if (this.from != null) {
            xmlWriter.writeUriAttribute("from", this.from);
        }
        if (this.to != null) {
            xmlWriter.writeUriAttribute("to", this.to);
        }
        xmlWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    abstract public static class TraceViewCreator extends Delegate {
    }

    abstract public static class TraceViewAdder extends Delegate {
        abstract public void accept(TraceView traceView);
    }
}
