/*
 * Reads and writes a standalone office document root that holds an optional office:version
 * attribute and at most one settings child. Parsing takes the version from the attributes, then
 * hands a settings child to OdfSettingsElement and skips every other element. Writing emits the
 * office start element, namespace declarations, the version if set and the settings child if
 * present. The settings adder goes through addSettings, which allows only one settings child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Document settings element.
 */
public class OdfDocumentSettings extends ElementBase {
    /**
     * Index 0 is the child element name matched in parseContent; index 1 is the prefixed attribute
     * name matched in parseAttributes.
     */
    private static final NameIndex settingsAttributes = new NameIndex("settings", "office:version");
    private String version;
    private OdfSettingsElement.AddDelegate settingsAdder;
    private OdfSettingsElement settings;
    private OdfSettingsElement.AppendDelegate settingsSetter;

    public OdfDocumentSettings() {
        this.init();
    }

    public OdfDocumentSettings(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Tries the local name first and the name from resolveName second; only a hit on index 1
     * stores the version, and an attribute named exactly xmlns is skipped.
     */
    private void parseAttributes(XmlReader reader) {
        boolean parsed;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            parsed = false;
            if (settingsAttributes.indexOf(reader.getAttributeLocalName()) == 1) {
                this.version = reader.getAttributeValue();
                parsed = true;
            }
            if (parsed) {
                continue;
            }
            if (settingsAttributes.indexOf(this.resolveName(reader)) == 1) {
                this.version = reader.getAttributeValue();
            }
        }
        reader.moveToElement();
    }

    /**
     * Throws if settings is already set, so the adder can create only one settings child.
     */
    private OdfSettingsElement addSettings() {
        if (this.settings != null) {
            throw new Exception("Only one <settings> element can be added.");
        }
        return this.settings = new OdfSettingsElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before parseAttributes moves the reader onto attribute nodes; the loop stops at
        // the end tag with this name.
        String endName = reader.getName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasNext = false;
        // After reader.skip() the reader is already on the next node, so wasNext bypasses read()
        // and only checks for end of input.
        while ((wasNext && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), endName))) {
            wasNext = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Strips the prefix up to the first colon, so office:settings gives settings, index 0;
            // a repeated settings child replaces the earlier one because the field is assigned
            // directly.
            if (settingsAttributes.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)) == 0) {
                this.settings = new OdfSettingsElement(reader);
            } else {
                reader.skip();
                wasNext = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // ooo and officeooo are always declared, while config is declared only when no prefix for
        // it is already in scope.
        writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }
        // Version and settings are both optional and are each written only when present.
        if (this.version != null) {
            writer.writeUriAttribute("office:version", this.version);
        }
        if (this.settings != null) {
            this.settings.writeContent("office", writer, "settings");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.settingsAdder = new OdfSettingsElement.AddDelegate() {

            @Override
            public OdfSettingsElement createOwner() {
                return OdfDocumentSettings.this.addSettings();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.AddSettingsInternal()";
            }
        };
        this.settingsSetter = new OdfSettingsElement.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
            }
        };
    }

    /**
     * Exposes the adder built in initDelegates, which creates the settings child through
     * addSettings.
     */
    public final OdfSettingsElement.AddDelegate getSettingsAdder(){return settingsAdder;}
}
