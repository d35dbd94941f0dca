/*
 * Holds the three attributes of a chapter-source style element, fills them from an XmlReader and
 * writes them back through an OoxmlRelationshipWriter. The no-argument constructor calls init()
 * and the reader constructor calls parseElement(xmlreader). parseContent reads the attributes
 * first, then walks past the element's children without keeping any. The fields are the only
 * state. writeContent writes name and displayOutlineLevel on every call, but writes
 * separationCharacter only when it is not the zero character.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChapterSourceElement extends ElementBase {
    public abstract static class CharValueAccessor extends Delegate {
    }

    public abstract static class LongValueAccessor extends Delegate {
    }

    private String name;
    /**
     * Held as a long so that the full unsigned 32-bit range read from text:display-outline-level
     * fits without turning negative.
     */
    private long displayOutlineLevel;
    /**
     * The zero character means no separator: resetFields sets it, and writeContent then leaves the
     * attribute out.
     */
    private char separationCharacter;

    public ChapterSourceElement() {
        this.init();
    }

    public ChapterSourceElement(XmlReader xmlreader) {
        this.parseElement(xmlreader);
    }

    private void readAttributes(XmlReader xmlreader) {
        // Namespace declarations (prefix xmlns) are passed over. Each other attribute is looked up
        // by its qualified name as written, and only if that misses, by the name resolveName gives
        // for it. Both lookups use the same table, so the same index maps to the same field.
        for (; xmlreader.moveToNextAttribute(); ) {
            if (("xmlns").equals(xmlreader.getPrefix())) {
                continue;
            }
            boolean flag = false;
            switch (ChapterSourceElement.attributeNames.indexOf(xmlreader.getName())) {
                case 0:
                    name = xmlreader.getValue();
                    flag = true;
                    break;

                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, so an int result of
                    // -1 would be stored as 4294967295.
                    displayOutlineLevel = NameValidator.toUInt32(xmlreader.getValue()) & 0xffffffffL;
                    flag = true;
                    break;

                case 2:
                    separationCharacter = NameValidator.toChar(xmlreader.getValue());
                    flag = true;
                    break;

                default:
                    break;
            }
            if (flag) {
                continue;
            }
            switch (ChapterSourceElement.attributeNames.indexOf(resolveName(xmlreader))) {
                case 0:
                    name = xmlreader.getValue();
                    break;

                case 1:
                    displayOutlineLevel = NameValidator.toUInt32(xmlreader.getValue()) & 0xffffffffL;
                    break;

                case 2:
                    separationCharacter = NameValidator.toChar(xmlreader.getValue());
                    break;

                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the content loop see the element itself.
        xmlreader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the separator gets a value here; name and displayOutlineLevel are set only when
        // their attributes are read.
        separationCharacter = '\0';
    }

    @Override
    protected void parseContent(XmlReader xmlreader) {
        String s = xmlreader.getLocalName();
        boolean flag = false;
        readAttributes(xmlreader);
        // A self-closing element has no children, so nothing more is consumed.
        if (xmlreader.isEmptyElement()) {
            return;
        }
        // flag: skip() has already moved the reader to the next node; stop at the matching end element (15)
        while ((flag && !xmlreader.isEof() || xmlreader.read())
                && (xmlreader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlreader.getLocalName(), s))) {
            flag = false;
            // Child elements are not stored: each one is skipped with its whole subtree. read()
            // passes over every other node kind without using it.
            if (xmlreader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            ChapterSourceElement.attributeNames.indexOf(xmlreader.getLocalName());
            xmlreader.skip();
            flag = true;
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter ooxmlwriter, String s1) {
        // s is the prefix and s1 the local name, as calls such as ("text", writer,
        // "index-title-template") in ObjectIndexSource show; no namespace URI is passed.
        ooxmlwriter.writeStartElement(s, s1, null);
        ooxmlwriter.writeAttribute("text:name", name);
        ooxmlwriter.writeAttribute("text:display-outline-level", NameValidator.formatUInt32(displayOutlineLevel));
        // A separator such as '.' produces text:separation-character, while the reset value of
        // zero leaves the attribute out.
        if (separationCharacter != 0)
            ooxmlwriter.writeAttribute("text:separation-character", NameValidator.formatChar(separationCharacter));
        ooxmlwriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * The table order fixes the switch indices in readAttributes: 0 is name, 1 is
     * display-outline-level and 2 is separation-character.
     */
    private static final NameIndex attributeNames = new NameIndex("text:name",
            "text:display-outline-level", "text:separation-character");

    /**
     * Adds a new child to its owner.
     */
    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Adds a new child to its owner.
     */
    public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
