/*
 * Reads and writes the root office document element of an OpenDocument file, with its mimetype and
 * version attributes and one slot for each known child: meta, settings, scripts, font-face
 * declarations, styles, automatic styles, master styles and body. Parsing walks the element's
 * attributes first and then its child elements. Each recognised child goes to the constructor of
 * its own element class, which consumes it from the shared XmlReader, and anything else is
 * skipped. Writing emits the office start element, namespace declarations, the two attributes and
 * then each child that is set, in a fixed order that ends with body. initDelegates builds adder
 * and setter objects, and the adders route to private add methods that let each child be created
 * only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Office document element.
 */
public class OdfDocumentElement extends ElementBase {
    /**
     * Indexes 0 to 7 are the child element local names matched in parseContent, in the same order
     * writeContent emits them. Indexes 8 and 9 are the prefixed attribute names matched in
     * parseAttributes, so reordering these strings changes which case each switch takes.
     */
    private static final NameIndex childNames = new NameIndex("meta", "settings", "scripts", "font-face-decls",
        "styles", "automatic-styles", "master-styles", "body", "office:mimetype", "office:version");

    /**
     * The delegate fields come in adder/setter pairs built by initDelegates; only the meta,
     * settings, styles, automatic styles and master styles adders create a child, each through its
     * matching add method.
     */
    private OdfScriptsElement.AddDelegate scriptsAdder;
    private StylesElement styles;
    private AutomaticStylesElement automaticStyles;
    private OdfScriptsElement.AppendDelegate scriptsSetter;
    private MasterStylesElementData masterStyles;
    private FontFaceDeclsParser.FontFaceAddDelegate fontFaceDeclsAdder;
    private FontFaceDeclsParser.FontFaceAppendDelegate fontFaceDeclsSetter;
    /**
     * Filled from office:mimetype by parseAttributes; writeContent writes it without the null
     * check that version gets.
     */
    private String mimetype;
    /**
     * Starts as the empty OfficeBody from onConstructed or is replaced by a parsed body child;
     * writeContent writes it unconditionally, so it must be non-null by then.
     */
    private OfficeBody body;
    private StylesElement.StylesElementFactory stylesAdder;
    private StylesElement.StylesElementHandler stylesSetter;
    private OfficeMeta meta;
    private OfficeMeta.AddDelegate metaAdder;
    private String version;
    private OdfSettingsElement settings;
    private OdfScriptsElement scripts;
    private OdfSettingsElement.AddDelegate settingsAdder;
    private OdfSettingsElement.AppendDelegate settingsSetter;
    private OfficeMeta.AppendDelegate metaSetter;
    private AutomaticStylesElement.ElementFactory automaticStylesAdder;
    private AutomaticStylesElement.ElementParser automaticStylesSetter;
    private MasterStylesElementData.MasterStylesFactory masterStylesAdder;
    private MasterStylesElementData.MasterStylesContext masterStylesSetter;
    private FontFaceDeclsParser fontFaceDecls;

    /**
     * Builds an empty element through init, while the reader overload instead fills the fields
     * from the element the reader is currently on.
     */
    public OdfDocumentElement() {
        this.init();
    }

    public OdfDocumentElement(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Creates and stores the single automatic styles child; a second call throws because the field
     * is already set. Reached through automaticStylesAdder.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        if (this.automaticStyles != null) {
            throw new Exception("Only one <automatic_styles> element can be added.");
        }
        return this.automaticStyles = new AutomaticStylesElement();
    }

    /**
     * Same one-instance rule for master styles, reached through masterStylesAdder.
     */
    private MasterStylesElementData addMasterStyles() {
        if (this.masterStyles != null) {
            throw new Exception("Only one <master_styles> element can be added.");
        }
        return this.masterStyles = new MasterStylesElementData();
    }

    /**
     * Same one-instance rule for meta, reached through metaAdder.
     */
    private OfficeMeta addMeta() {
        if (this.meta != null) {
            throw new Exception("Only one <meta> element can be added.");
        }
        return this.meta = new OfficeMeta();
    }

    /**
     * Walks every attribute of the current element. Each name is looked up first by its local name
     * and, only if that matches neither index 8 nor 9, by the name resolveName returns. For
     * example, for office:version="1.2" the local name version is not in childNames, so the first
     * switch misses, and "1.2" lands in version only if resolveName yields office:version.
     */
    private void parseAttributes(XmlReader reader) {
        boolean parsed;
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is skipped here.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            parsed = false;
            switch (childNames.indexOf(reader.getAttributeLocalName())) {
                case 8: {
                    this.mimetype = reader.getAttributeValue();
                    parsed = true;
                    break;
                }
                case 9: {
                    this.version = reader.getAttributeValue();
                    parsed = true;
                    break;
                }
                default: {
                }
            }
            if (!parsed) {
                switch (childNames.indexOf(this.resolveName(reader))) {
                    case 8: {
                        this.mimetype = reader.getAttributeValue();
                        break;
                    }
                    case 9: {
                        this.version = reader.getAttributeValue();
                    }
                }
            }
        }
        // Puts the reader back from the last attribute onto the element itself, so the
        // isEmptyElement check and the read loop in parseContent start from the element node.
        reader.moveToElement();
    }

    /**
     * Same one-instance rule for settings, reached through settingsAdder.
     */
    private OdfSettingsElement addSettings() {
        if (this.settings != null) {
            throw new Exception("Only one <settings> element can be added.");
        }
        return this.settings = new OdfSettingsElement();
    }

    /**
     * Same one-instance rule for styles, reached through stylesAdder.
     */
    private StylesElement addStyles() {
        if (this.styles != null) {
            throw new Exception("Only one <styles> element can be added.");
        }
        return this.styles = new StylesElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is taken before the attributes are walked, because parseAttributes
        // moves the reader onto attribute nodes; the loop below stops at the end tag with this
        // name.
        String endName = reader.getName();
        this.parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would run past it
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node; the next loop
        // test then only checks for end of input instead of calling read() and losing that node.
        boolean wasNext = false;
        // Continues while a node is available and it is not this element's own end tag. Example:
        // for office:document holding an empty office:meta and then the closing tag, the meta node
        // goes to case 0, read() then lands on the end tag, its name equals endName, and the loop
        // ends.
        while ((wasNext && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), endName))) {
            wasNext = false;
            // Text, whitespace, comments and end tags of nested elements are passed over; only
            // start elements select a child.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Drops everything up to the first colon to get the local name, and with no colon
            // indexOf gives -1, so the whole name is used. For example, office:automatic-styles
            // becomes automatic-styles, which is index 5.
            switch (childNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1))) {
                // Each recognised child reads its own element from the shared reader. The fields
                // are assigned directly, not through the add methods, so a repeated child replaces
                // the earlier one instead of throwing.
                case 0: {
                    this.meta = new OfficeMeta(reader);
                    break;
                }
                case 1: {
                    this.settings = new OdfSettingsElement(reader);
                    break;
                }
                case 2: {
                    this.scripts = new OdfScriptsElement(reader);
                    break;
                }
                case 3: {
                    this.fontFaceDecls = new FontFaceDeclsParser(reader);
                    break;
                }
                case 4: {
                    this.styles = new StylesElement(reader);
                    break;
                }
                case 5: {
                    this.automaticStyles = new AutomaticStylesElement(reader);
                    break;
                }
                case 6: {
                    this.masterStyles = new MasterStylesElementData(reader);
                    break;
                }
                case 7: {
                    this.body = new OfficeBody(reader);
                    break;
                }
                // Any other element is skipped together with its whole subtree.
                default: {
                    reader.skip();
                    wasNext = true;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // The office prefix and namespace are fixed here, and elementName picks the local tag
        // name.
        writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // ooo and officeooo are declared every time. The remaining namespaces are declared only
        // when lookupPrefix finds no prefix already in scope for them, so a declaration from an
        // enclosing element is not repeated.
        writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }
        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
            writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }
        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
            writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }
        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) {
            writer.writeQualifiedAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }
        if (writer.lookupPrefix("http://openoffice.org/2010/draw") == null) {
            writer.writeQualifiedAttribute("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) {
            writer.writeQualifiedAttribute("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }
        // Mimetype is written every time, while version is written only when one was read or set.
        writer.writeUriAttribute("office:mimetype", this.mimetype);
        if (this.version != null) {
            writer.writeUriAttribute("office:version", this.version);
        }
        // Children are written in the fixed order meta, settings, scripts, font-face-decls,
        // styles, automatic-styles, master-styles, body, whatever order they were read in; each
        // optional child is left out when its field is null.
        if (this.meta != null) {
            this.meta.writeContent("office", writer, "meta");
        }
        if (this.settings != null) {
            this.settings.writeContent("office", writer, "settings");
        }
        if (this.scripts != null) {
            this.scripts.writeContent("office", writer, "scripts");
        }
        if (this.fontFaceDecls != null) {
            this.fontFaceDecls.writeContent("office", writer, "font-face-decls");
        }
        if (this.styles != null) {
            this.styles.writeContent("office", writer, "styles");
        }
        if (this.automaticStyles != null) {
            this.automaticStyles.writeContent("office", writer, "automatic-styles");
        }
        if (this.masterStyles != null) {
            this.masterStyles.writeContent("office", writer, "master-styles");
        }
        this.body.writeContent("office", writer, "body");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Supplies an empty body, which writeContent needs because it writes body with no null
        // check.
        this.body = new OfficeBody();
    }

    @Override
    protected void initDelegates() {
        // Each adder that implements create or createOwner calls the matching add method, so a
        // child made through it can exist only once; the other delegates here only return a fixed
        // identifier string from getDelegateId.
        this.metaAdder = new OfficeMeta.AddDelegate() {

            @Override
            public OfficeMeta create() {
                return OdfDocumentElement.this.addMeta();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMetaInternal()";
            }
        };
        this.metaSetter = new OfficeMeta.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
            }
        };
        // Settings names its factory method createOwner rather than create, but it still goes
        // through addSettings and its one-instance check.
        this.settingsAdder = new OdfSettingsElement.AddDelegate() {

            @Override
            public OdfSettingsElement createOwner() {
                return OdfDocumentElement.this.addSettings();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddSettingsInternal()";
            }
        };
        this.settingsSetter = new OdfSettingsElement.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
            }
        };
        // The scripts and font-face delegates supply only an identifier; this class fills scripts
        // and fontFaceDecls only while parsing.
        this.scriptsAdder = new OdfScriptsElement.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddScriptsInternal()";
            }
        };
        this.scriptsSetter = new OdfScriptsElement.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };
        this.fontFaceDeclsAdder = new FontFaceDeclsParser.FontFaceAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddFontFaceDeclsInternal()";
            }
        };
        this.fontFaceDeclsSetter = new FontFaceDeclsParser.FontFaceAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };
        this.stylesAdder = new StylesElement.StylesElementFactory() {

            @Override
            public StylesElement create() {
                return OdfDocumentElement.this.addStyles();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddStylesInternal()";
            }
        };
        this.stylesSetter = new StylesElement.StylesElementHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData)";
            }
        };
        this.automaticStylesAdder = new AutomaticStylesElement.ElementFactory() {

            @Override
            public AutomaticStylesElement create() {
                return OdfDocumentElement.this.addAutomaticStyles();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddAutomaticStylesInternal()";
            }
        };
        this.automaticStylesSetter = new AutomaticStylesElement.ElementParser() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };
        this.masterStylesAdder = new MasterStylesElementData.MasterStylesFactory() {

            @Override
            public MasterStylesElementData create() {
                return OdfDocumentElement.this.addMasterStyles();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMasterStylesInternal()";
            }
        };
        this.masterStylesSetter = new MasterStylesElementData.MasterStylesContext() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMasterStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData)";
            }
        };
    }

}
