/*
 * Reads and writes a DDE source element whose data lives entirely in attributes: a name, a
 * conversion mode, the DDE application, topic and item, and an automatic-update flag. parseContent
 * reads the attributes through readAttributes and then skips every child element. writeContent
 * writes the attributes back, leaving out name when it is null and leaving out the conversion mode
 * and the automatic-update flag when they equal the defaults that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class OdfDdeSource extends ElementBase {
    /**
     * Positions 0 to 5 match the case numbers in readAttributes, so the order of this array must
     * follow both switches.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{
        "office:name", "office:conversion-mode", "office:dde-application", "office:dde-topic", 
    	"office:dde-item", "office:automatic-update"});

    /**
     * Default conversion mode, parsed once from a fixed token; writeContent leaves the attribute
     * out when the mode equals it.
     */
    public static final int DEFAULT_CONVERSION_MODE = TextConversionOption.parse("into-default-style-data-style");

    private boolean automaticUpdate;
    private int conversionMode;
    private String name;
    private String ddeApplication;
    private String ddeTopic;
    private String ddeItem;

    public OdfDdeSource() {
        init();
    }

    public OdfDdeSource(XmlReader __reader) {
        parseElement(__reader);
    }

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declaration attributes are passed over.
            if ("xmlns".equals(r.getAttributePrefix())) {
                continue;
            }
            boolean found = true;
            do {
                // The first lookup uses the attribute's local name. If it finds no entry, found is
                // cleared and a second lookup uses the name returned by resolveName, applying the
                // same assignment for each index. Attributes that match neither lookup are
                // ignored, and a repeated attribute overwrites the earlier value.
                int index0 = ATTRIBUTE_NAMES.indexOf(r.getAttributeLocalName());
                switch (index0) {
                    case 0:
                        name = r.getAttributeValue();
                        break;
                    case 1:
                        conversionMode = TextConversionOption.parse(r.getAttributeValue());
                        break;
                    case 2:
                        ddeApplication = r.getAttributeValue();
                        break;
                    case 3:
                        ddeTopic = r.getAttributeValue();
                        break;
                    case 4:
                        ddeItem = r.getAttributeValue();
                        break;
                    case 5:
                        automaticUpdate = NameValidator.parseBoolean(r.getAttributeValue());
                        break;
                    default:
                        found = false;
                        break;
                }
                if (!found) {
                    index0 = ATTRIBUTE_NAMES.indexOf(resolveName(r));
                    switch (index0) {
                        case 0:
                            this.name = r.getAttributeValue();
                            break;
                        case 1:
                            this.conversionMode = TextConversionOption.parse(r.getAttributeValue());
                            break;
                        case 2:
                            this.ddeApplication = r.getAttributeValue();
                            break;
                        case 3:
                            this.ddeTopic = r.getAttributeValue();
                            break;
                        case 4:
                            this.ddeItem = r.getAttributeValue();
                            break;
                        case 5:
                            this.automaticUpdate = NameValidator.parseBoolean(r.getAttributeValue());
                        default:
                            break;
                    }
                }
            } while (false);
        }
        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and the child loop in parseContent depend on.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        conversionMode = DEFAULT_CONVERSION_MODE;
        // Automatic update defaults to true, which matches writeContent emitting the attribute
        // only when it is false.
        automaticUpdate = true;
    }

    @Override
    protected void parseContent(XmlReader r) {
        String endElement = r.getName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        do {
            // after skip() the reader already stands on the next node
            if (!(skipRead && !r.isEnd() || r.read())) {
                break;
            }
            skipRead = false;
            // 15: end element
            if (r.nodeType() == 15
                && StringUtil.equals(r.getName(), endElement)) {
                break;
            }
            // 1: element
            if (r.nodeType() != 1) {
                continue;
            }
            // No case is listed, so every child element is skipped with its subtree and nothing
            // from the content is kept.
            switch (ATTRIBUTE_NAMES.indexOf(r.getName())) {
                default:
                    r.skip();
                    skipRead = true;
                    break;
            }
        } while (true);
    }

    @Override
    public void writeContent(String __ns, OoxmlRelationshipWriter w, String __name) {
        w.writeStartElement(__ns, __name, null);
        if (this.name != null) {
            w.writeUriAttribute("office:name", this.name);
        }
        if (this.conversionMode != DEFAULT_CONVERSION_MODE) {
            w.writeUriAttribute("office:conversion-mode", TextConversionOption.format(this.conversionMode));
        }
        // Application, topic and item are written on every call, unlike name.
        w.writeUriAttribute("office:dde-application", this.ddeApplication);
        w.writeUriAttribute("office:dde-topic", this.ddeTopic);
        w.writeUriAttribute("office:dde-item", this.ddeItem);
        if (!this.automaticUpdate) {
            // Inside this branch automaticUpdate is false, so the value written is always "false".
            w.writeUriAttribute("office:automatic-update", this.automaticUpdate ? "true" : "false");
        }
        w.writeEndElement();
    }

    public static abstract class OdfSetterDelegate extends Delegate {
    }

    public static abstract class OdfAdderDelegate extends Delegate {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
