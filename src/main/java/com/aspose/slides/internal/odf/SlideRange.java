/*
 * Models a slide range element with unsigned st and end attributes, held in the start and end
 * longs. readAttributes parses both values, and parseContent skips any child element. writeContent
 * always emits both attributes and omits none as a default. resetFields assigns neither bound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideRange extends ElementBase {
    public SlideRange() {
        init();
    }

    public SlideRange(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean matched = true;
            switch (childNames.indexOf(reader.getAttributeName())) {
                case 0: {
                    // The parsed value is masked to its low 32 bits, so a result that arrives as a
                    // negative int such as -1 becomes 4294967295 rather than a negative long. The
                    // same mask is applied to end and in the fallback branch.
                    this.start = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                    break;
                }
                case 1: {
                    this.end = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // Second lookup on the name produced by resolveName. Attributes matching neither
                // way are ignored.
                switch (childNames.indexOf(resolveName(reader))) {
                    case 0: {
                        this.start = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                        break;
                    }
                    case 1: {
                        this.end = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffl;
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both bounds are written unconditionally, so a bound that was never read or set is
        // written with its current value, such as 0.
        writer.writeUriAttribute("st", NameValidator.formatUnsignedInt(this.start));
        writer.writeUriAttribute("end", NameValidator.formatUnsignedInt(this.end));
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        int depth;
        String parentTag = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        depth = 0;
        // depth marks that the previous child was skipped, so no extra read is needed
        while ((depth != 0 && !reader.isEndOfElement()) || reader.read()) {
            depth = 0;
            if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), parentTag)) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue;
                }
                // The switch has only a default case, so every child element is skipped with its
                // content.
                switch (childNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        depth = 1;
                    }
                }
                continue;
            }
            return;
        }
    }

    public final void setStart(long value) {
        this.start = value;
    }

    public final long getStart() {
        return this.start;
    }

    public final void setEnd(long value) {
        this.end = value;
    }

    public final long getEnd() {
        return this.end;
    }
    /**
     * Index 0 is the st attribute, which is stored in start, and index 1 is end.
     */
    private static final NameIndex childNames = new NameIndex("st", "end");

    private long end;

    private long start;
}
