/*
 * Holds one boolean read from a val attribute and writes it back as an element that has val only
 * when the flag is true. parseContent reads the attributes, then skips every child element until
 * the element's own end tag, so nested content is dropped. resetFields makes false the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BooleanValueElement extends ElementBase {
    private static final NameIndex VAL_ATTR = new NameIndex("val");

    private boolean flag;

    /**
     * Only val is recognized, first by raw name and then through resolveName. xmlns declarations
     * and other attributes are ignored, and a repeated val keeps its last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                switch (VAL_ATTR.indexOf(reader.getName())) {
                    case 0:
                        // NameValidator.toBoolean turns the attribute text into the flag.
                        flag = NameValidator.toBoolean(reader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Retry with the resolved name when the raw name is not known.
                if (!matched) {
                    switch (VAL_ATTR.indexOf(resolveName(reader))) {
                        case 0:
                            flag = NameValidator.toBoolean(reader.getValue());
                            break;
                    }
                }
            }
        }

        // Returns to the element node so parseContent can check isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        flag = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept so the loop can tell this element's own end tag from the end tags of nested
        // elements.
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

            VAL_ATTR.indexOf(reader.getLocalName());
            isEmpty = true;
            // No child element is kept; each is skipped whole. isEmpty stops the next pass from
            // reading past the node that skip() landed on.
            reader.skip();
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        // A false flag, the reset default, writes no val at all. Inside this branch the value
        // written is therefore always "1".
        if (flag) {
            w.writeUriAttribute("val", flag ? "1" : "0");
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final boolean isFlag() {
        return flag;
    }

    public abstract static class ValueSetter extends Delegate {
    }

    public abstract static class ValueGetter extends Delegate {
    }

    public BooleanValueElement() {
        init();
    }

    public BooleanValueElement(XmlReader reader) {
        parseElement(reader);
    }

}
