/*
 * Keeps one integer that is parsed from and serialized to a w:val attribute. On parsing, the
 * attributes supply the value, the reader goes back to the element, and any child content is read
 * past up to the matching end tag. On writing, the element is emitted carrying w:val and closed at
 * once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WordValueElementAlt extends ElementBase {
    private static final NameIndex valueKey = new NameIndex("w:val");
    private int value;

    public WordValueElementAlt() {
        init();
    }

    public WordValueElementAlt(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * A match means compare returns 0. The resolved name is checked only when the local name does
     * not match, so no attribute converts twice, and the last matching attribute wins.
     * moveToElement restores the element position so isEmptyElement can be tested afterwards.
     */
    private void readValueAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // namespace declarations are skipped; the value is matched by local name, then by resolved name
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean needDo = valueKey.compare(reader.getLocalName()) == 0;
            if (needDo) {
                value = NameValidator.toInt32(reader.getValue());
            }
            if (!needDo && valueKey.compare(resolveName(reader)) == 0) {
                value = NameValidator.toInt32(reader.getValue());
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is saved before the attribute walk moves the reader. Since skip() consumes
        // nested elements entirely, a same-named end tag reached here is this element's own.
        String elementName = reader.getName();
        readValueAttributes(reader);
        // A self-closing element such as <x w:val="2"/> has no end tag, so the loop would read
        // past it.
        if (reader.isEmptyElement())
            return;

        // node type 15 is an end element, 1 is an element; child elements are skipped
        boolean shortRead = false;
        // skip() leaves the reader on the following node, so read() is bypassed once, and isEof
        // stops the loop if skipping reached the end of input.
        while (((shortRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), elementName))) {

            if (reader.getNodeType() == XmlNodeKind.Element) {
                valueKey.compare(reader.getName());
                reader.skip();
                shortRead = true;
            } else {
                shortRead = false;
            }
        }
    }

    @Override
    public void writeContent(String name, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(name, ns,null);
        writer.writeUriAttribute("w:val", NameValidator.toString(value));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public abstract static class DoBase extends Delegate {
    }

    public abstract static class IfBase extends Delegate {
    }

    public abstract static class ForBase extends Delegate {
    }

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
