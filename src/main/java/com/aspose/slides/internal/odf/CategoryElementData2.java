/*
 * Holds one category entry: a type string and an unsigned priority, read from the type and pri
 * attributes. parseContent reads the attributes, then skips every child element up to the
 * element's own end tag. writeContent writes both attributes back every time, with no default
 * check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CategoryElementData2 extends ElementBase {
    /**
     * Index 0 is type and index 1 is pri. Names are matched raw first, then through resolveName.
     */
    private static final NameIndex TYPE_PRI_ATTRS = new NameIndex("type", "pri");

    private String type;
    /**
     * Stored in a long to cover the unsigned 32-bit range 0..4294967295.
     */
    private long priority;

    /**
     * xmlns declarations and unrecognized attributes are ignored; a repeated attribute keeps its
     * last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                switch (TYPE_PRI_ATTRS.indexOf(reader.getName())) {
                    case 0:
                        type = reader.getValue();
                        break;
                    case 1:
                        // The mask keeps priority unsigned: a value that comes back as the signed
                        // int -1 becomes 4294967295.
                        priority = (long)NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Retry with the resolved name when the raw name is not known.
                if (!matched) {
                    switch (TYPE_PRI_ATTRS.indexOf(resolveName(reader))) {
                        case 0:
                            type = reader.getValue();
                            break;
                        case 1:
                            priority = (long)NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                            break;
                    }
                }
            }
        }

        // Moves back to the element node for the isEmptyElement check in parseContent.
        reader.moveToElement();
    }

    /**
     * No defaults are set here, so type and priority keep whatever values they already hold.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Used to recognize this element's own end tag among nested ones.
        String parentName = reader.getLocalName();
        boolean isEmpty = false;
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        do {
            // After skip() the reader already stands on the next node.
            if (!isEmpty || reader.isEof()) {
                if (!reader.read())
                    break;
            }
            isEmpty = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    break;
                else
                    continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            TYPE_PRI_ATTRS.indexOf(reader.getLocalName());
            isEmpty = true;
            // Every child element is skipped. isEmpty prevents an extra read after skip() has
            // already advanced the reader.
            reader.skip();
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        // Both attributes are written unconditionally; pri goes through
        // NameValidator.formatUInt32.
        w.writeUriAttribute("type", type);
        w.writeUriAttribute("pri", NameValidator.formatUInt32(priority));

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final String getType() {
        return type;
    }

    public abstract static class ValueSetter extends Delegate {
    }

    public abstract static class ValueGetter extends Delegate {
    }

    public CategoryElementData2() {
        init();
    }

    public CategoryElementData2(XmlReader reader) {
        parseElement(reader);
    }

}
