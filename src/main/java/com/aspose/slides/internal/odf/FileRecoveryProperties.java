/*
 * Reads four boolean recovery flags from an element's attributes and writes them back, ignoring
 * any child elements. resetFields sets autoRecover to true and the other three to false.
 * readAttributes overwrites those flags from the attributes it finds, through
 * NameValidator.toBoolean. writeContent writes only the flags that differ from these defaults, so
 * an instance at its defaults writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FileRecoveryProperties extends ElementBase {
    public abstract static class FileRecoveryVisitor extends Delegate {
        public abstract void visit(FileRecoveryProperties value);
    }

    public abstract static class FileRecoveryBase extends Delegate {
    }

    /**
     * The position of each name is its case number in readAttributes: 0 autoRecover, 1 crashSave,
     * 2 dataExtractLoad, 3 repairLoad.
     */
    private static final NameIndex attributeNames = new NameIndex("autoRecover", "crashSave", "dataExtractLoad",
            "repairLoad");

    private boolean autoRecover, crashSave, dataExtractLoad, repairLoad;

    public FileRecoveryProperties() {
        init();
    }

    public FileRecoveryProperties(final XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Each attribute is matched by its written name, then by the name from resolveName if that
     * fails. xmlns declarations and unknown names change nothing.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    autoRecover = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 1:
                    crashSave = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    dataExtractLoad = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    repairLoad = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
                continue;

            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0:
                    autoRecover = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 1:
                    crashSave = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    dataExtractLoad = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    repairLoad = NameValidator.toBoolean(xmlReader.getValue());
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        // autoRecover is the only flag that defaults to true, which is why writeContent tests it
        // negated.
        autoRecover = true;
        crashSave = false;
        dataExtractLoad = false;
        repairLoad = false;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        // The loop ends at the end tag with this element's local name, or when read returns false.
        // Each child element is skipped together with its subtree.
        while ((skipRead && !xmlReader.isEof()) || xmlReader.read()) {
            skipRead = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.isEqual(xmlReader.getLocalName(), str)) {
                    break;
                }
            }

            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            attributeNames.indexOf(xmlReader.getLocalName());
            xmlReader.skip();
            skipRead = true;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written only when false, so the value here is always "0". For example, autoRecover="0"
        // on input is written back, while "1" is dropped as the default.
        if (!autoRecover)
            writer.writeUriAttribute("autoRecover", autoRecover ? "1" : "0");

        // The other three flags are written only when true, so each is written as "1".
        if (crashSave)
            writer.writeUriAttribute("crashSave", crashSave ? "1" : "0");

        if (dataExtractLoad)
            writer.writeUriAttribute("dataExtractLoad", dataExtractLoad ? "1" : "0");

        if (repairLoad)
            writer.writeUriAttribute("repairLoad", repairLoad ? "1" : "0");

        writer.writeEndElement();
    }
}
