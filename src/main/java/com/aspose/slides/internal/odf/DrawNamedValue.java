package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.names.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A draw:name / draw:value pair. It has no child content of its own.
 */
public class DrawNamedValue extends ElementBase {
    private String name;
    private String value;
    /**
     * Positions 0 and 1 are the case numbers used in readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("draw:name", "draw:value");

    public DrawNamedValue() {
        init();
    }

    public DrawNamedValue(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.aB_()) {
            if ("xmlns".equals(xmlReader.void__2())) {
                continue;
            }
            boolean matched = true;
            switch (this.attributeNames.indexOf(xmlReader.goto__2())) {
                case 0:
                    this.name = xmlReader.catch__2();
                    break;
                case 1:
                    this.value = xmlReader.catch__2();
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                // Fallback lookup using the name from resolveName when the first form is not in
                // the table. Unknown names are dropped.
                switch (this.attributeNames.indexOf(resolveName(xmlReader))) {
                    case 0:
                        this.name = xmlReader.catch__2();
                        break;
                    case 1:
                        this.value = xmlReader.catch__2();
                        break;
                }
            }
        }
        xmlReader.aC_();
    }

    @Override // ElementBase
    protected void onConstructed() {
    }

    @Override // ElementBase
    protected void resetFields() {
    }

    @Override // ElementBase
    protected void parseContent(XmlReader xmlReader) {
        // Kept so the loop stops only at this element's own end node (type 15).
        String elementName = xmlReader.long__2();
        readAttributes(xmlReader);
        if (xmlReader.float__2()) {
            return;
        }
        boolean skipped = false;
        while (true) {
            // after a skipped element the reader already stands on the following node
            boolean hasNode = skipped && !xmlReader.while__2() || xmlReader.aD_();
            if (!hasNode || xmlReader.else__2() == 15 && p.new__5(xmlReader.long__2(), elementName)) {
                return;
            }
            skipped = false;
            if (xmlReader.else__2() != 1) {
                continue;
            }
            this.attributeNames.indexOf(xmlReader.long__2());
            // Every child element is skipped. The flag stops the next pass from advancing again.
            xmlReader.import__2();
            skipped = true;
        }
    }

    @Override // ElementBase
    public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // draw:name is written with no null check. draw:value is written only when set.
        ooxmlRelationshipWriter.writeUriAttribute("draw:name", this.name);
        String value = this.value;
        if (value != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:value", value);
        }
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override // ElementBase
    protected void initDelegates() {
    }

    public abstract static class Handler extends c_2 {
    }

    public abstract static class Callback extends c_2 {
    }
}
