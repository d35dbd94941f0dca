/*
 * Reads and writes a single animation parameter made of a name string and a value string.
 * parseAttributes fills the two fields from anim:name and anim:value. parseContent skips every
 * child element, and writeContent emits one element carrying both attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ParamElement extends ElementBase {
    /**
     * Index 0 is anim:name and 1 is anim:value; both switches below depend on this order.
     */
    private static final NameIndex PARAM_ATTRIBUTES = new NameIndex(
        "anim:name",
        "anim:value"
    );
    private String name;
    private String value;

    public ParamElement() {
        this.init();
    }

    public ParamElement(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no parameter data and are skipped before the lookup.
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            switch (PARAM_ATTRIBUTES.indexOf(
                xmlReader.getAttributeName()
            )) {
                case 0: {
                    this.name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    this.value = xmlReader.getValue();
                    break;
                }
                // If the raw name misses, the name returned by resolveName is tried against the
                // same two entries; a miss there leaves both fields unchanged.
                default: {
                    switch (PARAM_ATTRIBUTES.indexOf(
                        this.resolveName(xmlReader)
                    )) {
                        case 0: {
                            this.name = xmlReader.getValue();
                            break;
                        }
                        case 1: {
                            this.value = xmlReader.getValue();
                            break;
                        }
                    }

                    break;
                }
            }
        }

        // Moves the reader back to the element node so parseContent can test isEmptyElement.
        xmlReader.moveToElement();
    }

    /**
     * Nothing to reset here; on a new object both fields start as null.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String nodeName = xmlReader.getName();
        this.parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node
        boolean nodeMoved = false;
        // Right after a skip, if the reader is not on an end tag, the current node is examined
        // without advancing; otherwise hasNextNode advances the reader.
        while (nodeMoved && !xmlReader.atEndElement() || xmlReader.hasNextNode()) {
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(
                xmlReader.getName(),
                nodeName
            )) {
                return;
            } else {
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    nodeMoved = false;
                    continue;
                }

                // The table holds only attribute names and the switch has only a default case, so
                // every child element is skipped with its subtree.
                switch (PARAM_ATTRIBUTES.indexOf(
                    xmlReader.getName()
                )) {
                    default: {
                        xmlReader.skipElement();
                        nodeMoved = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(
        String prefix,
        OoxmlRelationshipWriter writer,
        String name
    ) {
        writer.writeStartElement(
            prefix,
            name,
            (String) null
        );
        // Both attributes are written unconditionally, even when a field is still null because the
        // input lacked it.
        writer.writeUriAttribute(
            "anim:name",
            this.name
        );
        writer.writeUriAttribute(
            "anim:value",
            this.value
        );
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class NameHandler extends Delegate {
    }

    public static abstract class ValueHandler extends Delegate {
    }
}
