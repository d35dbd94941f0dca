/*
 * Holds a single string attribute, w:val. The class reads the value from an element's start tag,
 * skips any child elements, and writes the element back as a start tag carrying w:val followed by
 * an end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValElement2 extends ElementBase {
    /**
     * A one-entry table in which index 0 is w:val.
     */
    private static final com.aspose.slides.internal.util.NameIndex valKeywords = new com.aspose.slides.internal.util.NameIndex("w:val");
    /**
     * Required value; writeContent asserts that it is set.
     */
    private String val;

    public ValElement2() {
        init();
    }

    public ValElement2(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Takes w:val first by its name as written, then through resolveName. Namespace declarations
     * are passed over, other attributes are ignored, and a repeated w:val keeps the last value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                switch (valKeywords.indexOf(xmlReader.getName())) {
                    case 0:
                        val = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    switch (valKeywords.indexOf(resolveName(xmlReader))) {
                        case 0:
                            val = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element node for the isEmptyElement check that follows.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing tag has no children and no end tag left to read.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // after skip() the reader already stands on the next node, so it is not read again
            for (boolean skipped = false; (skipped && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName)); skipped = true) {
                // Non-element nodes restart the outer loop, which reads the next node.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                valKeywords.indexOf(xmlReader.getLocalName());
                // Every child element is skipped along with its subtree, because this class stores
                // nothing from its children.
                xmlReader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // The assertion flags a missing value, and w:val is written on the next line either way.
        com.aspose.slides.internal.diagnostics.Debug.assertTrueWithMessage(val != null, "Required property \"W_Val\" is uninitialized.");
        ooxmlRelationshipWriter.writeUriAttribute("w:val", val);
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Empty delegate types with no members of their own.
     */
    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class ContentDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
