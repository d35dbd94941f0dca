/*
 * Holds a text value with an optional language tag, read from the val and lang attributes.
 * parseContent reads the attributes, then skips every child element up to the element's own end
 * tag, so only attributes survive. resetFields sets the language to the empty string. writeContent
 * treats that empty string as no language: lang is written only when non-empty, while val is
 * always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LanguageStringElement extends ElementBase {
    /**
     * Index 0 is lang and index 1 is val.
     */
    private static final NameIndex LANG_VAL_ATTRS = new NameIndex("lang", "val");

    private String language;

    /**
     * resetFields does not reset this field, so it keeps its earlier value when no val attribute
     * is present.
     */
    private String value;

    /**
     * Raw names are tried first, then resolveName. xmlns declarations are passed over, and a
     * repeated attribute keeps its last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                switch (LANG_VAL_ATTRS.indexOf(reader.getName())) {
                    case 0:
                        language = reader.getValue();
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Retry with the resolved name when the raw name is not known.
                if (!matched) {
                    switch (LANG_VAL_ATTRS.indexOf(resolveName(reader))) {
                        case 0:
                            language = reader.getValue();
                            break;
                        case 1:
                            value = reader.getValue();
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
        language = "";
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved to stop at this element's own end tag.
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

            LANG_VAL_ATTRS.indexOf(reader.getLocalName());
            isEmpty = true;
            // Children are never kept. isEmpty avoids an extra read, since skip() has already
            // moved the reader to the next node.
            reader.skip();
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        // An empty language, the reset default, leaves lang off; for example, "en-US" writes
        // lang="en-US" before val.
        if (!"".equals(language)) {
            w.writeUriAttribute("lang", language);
        }

        // val is always written, whatever value holds.
        w.writeUriAttribute("val", value);
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public abstract static class ValueGetter extends Delegate {
    }

    public abstract static class ValueSetter extends Delegate {
    }

    public LanguageStringElement() {
        init();
    }

    public LanguageStringElement(XmlReader reader) {
        parseElement(reader);
    }

}
