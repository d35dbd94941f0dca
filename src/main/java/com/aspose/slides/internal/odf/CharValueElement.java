/*
 * Holds a single character read from the m:val attribute of the current element and written back
 * to it. The value 0 means unset: resetFields sets it, and writeContent then omits m:val. Child
 * elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CharValueElement extends ElementBase {
    /**
     * The only entry is the prefixed name m:val, matched at index 0.
     */
    private static final com.aspose.slides.internal.util.NameIndex VAL_NAME = new com.aspose.slides.internal.util.NameIndex("m:val");

    public abstract static class ValueFactory extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class ValueSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(CharValueElement charValueElement);
    }

    private char value;

    public CharValueElement() {
        init();
    }

    public CharValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean shouldSkip = true;
            switch (VAL_NAME.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    // A null or empty attribute value leaves the char unchanged instead of being
                    // parsed.
                    if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(reader.getAttributeValue())) {
                        value = com.aspose.slides.ms.System.Xml.NameValidator.parseChar(reader.getAttributeValue());
                    }
                    break;
                }
                default:
                    shouldSkip = false;
                    break;
            }

            if (!shouldSkip) {
                switch (VAL_NAME.indexOf(resolveName(reader))) {
                    case 0: {
                        value = com.aspose.slides.ms.System.Xml.NameValidator.parseChar(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // 0 marks the value as absent for writeContent.
        value = 0;
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nodeElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes up to this element's end tag.
        boolean skipped = false;
        while ((skipped && !reader.wasSkipped() || reader.readNext()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), nodeElementName))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // No cases, so every child element is skipped.
            switch (VAL_NAME.indexOf(reader.getName())) {
            }

            reader.skipElement();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String ns,
                             com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String name) {
        writer.writeStartElement(ns, name, null);

        // The char 0 counts as unset, so m:val is written only for other values. For example,
        // after resetFields nothing is written, while a value of 'x' is written through
        // formatChar.
        if (this.value != 0) {
            writer.writeUriAttribute("m:val", com.aspose.slides.ms.System.Xml.NameValidator.formatChar(this.value));
        }

        writer.writeEndElement();
    }

    public final char getValue() {
        return value;
    }

    public final void setValue(char value) {
        this.value = value;
    }
}
