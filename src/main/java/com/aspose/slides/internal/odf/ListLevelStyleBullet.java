package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * odftext:CT_ListLevelStyleBulletElementData
 */
public class ListLevelStyleBullet extends ElementBase {
    private long level;
    private String styleName;
    private char bulletChar;
    private String numPrefix;
    private String numSuffix;
    private String relativeSize;
    private StyleListLevelProperties listLevelProperties;
    private StyleListLevelProperties.ListLevelFactory listLevelPropertiesFactory;
    private StyleListLevelProperties.ElementDelegateBase listLevelPropertiesSetter;
    private TextProperties textProperties;
    private TextProperties.TextPropertiesFactory textPropertiesFactory;
    private TextProperties.TextPropertiesSetter textPropertiesSetter;

    /**
     * Child element and attribute names
     */
    private static final NameIndex levelAttributeNames = new NameIndex(
            "list-level-properties",
            "text-properties",
            "text:level",
            "text:style-name",
            "text:bullet-char",
            "style:num-prefix",
            "style:num-suffix",
            "text:bullet-relative-size"
    );

    /**
     * CT_ListLevelStyleBulletElementData
     */
    public ListLevelStyleBullet() {
        init();
    }

    private StyleListLevelProperties getOrCreateListLevelProperties() {
        if (listLevelProperties != null) {
            throw new Exception("Only one <list_level_properties> element can be added.");
        }

        listLevelProperties = new StyleListLevelProperties();
        return listLevelProperties;
    }

    private TextProperties getOrCreateTextProperties() {
        if (textProperties != null) {
            throw new Exception("Only one <text_properties> element can be added.");
        }

        textProperties = new TextProperties();
        return textProperties;
    }

    private void parseAttributes(XmlReader reader) {

        // Parse attributes
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean readNode = true;
                switch (levelAttributeNames.indexOf(reader.getName())) {
                    case 2:
                        // text:level
                        level = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        // text:style-name
                        styleName = reader.getValue();
                        break;
                    case 4:
                        // text:bullet-char
                        bulletChar = NameValidator.parseChar(reader.getValue());
                        break;
                    case 5:
                        // style:num-prefix
                        numPrefix = reader.getValue();
                        break;
                    case 6:
                        // style:num-suffix
                        numSuffix = (reader.getValue());
                        break;
                    case 7:
                        // text:bullet-relative-size
                        relativeSize = (reader.getValue());
                        break;
                    default:
                        readNode = false;
                        break;
                }

                if (!readNode) {
                    int attributeIndex = levelAttributeNames.indexOf(resolveName(reader));
                    switch (attributeIndex) {
                        case 2:
                            // text:level
                            level = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 3:
                            // text:style-name
                            styleName = reader.getValue();
                            break;
                        case 4:
                            // text:bullet-char
                            bulletChar = NameValidator.parseChar(reader.getValue());
                            break;
                        case 5:
                            // style:num-prefix
                            numPrefix = reader.getValue();
                            break;
                        case 6:
                            // style:num-suffix
                            numSuffix = (reader.getValue());
                            break;
                        case 7:
                            // text:bullet-relative-size
                            relativeSize = (reader.getValue());
                            break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * CT_ListLevelStyleBulletElementData
     */
    public ListLevelStyleBullet(XmlReader reader) {
        parseElement(reader);

    }

    @Override
    protected void resetFields() {
        bulletChar = '\u0000';
    }

    public final StyleListLevelProperties getListLevelProperties() {
        return listLevelProperties;
    }

    public final TextProperties getTextProperties() {
        return textProperties;
    }

    public final void setLevel(long value) {
        this.level = value;
    }

    public final char getBulletChar() {
        return this.bulletChar;
    }

    public final void setBulletChar(char value) {
        this.bulletChar = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Set after an unknown element was skipped; the reader then already stands on the next node
        boolean isTextNode = false;
        String name = reader.getLocalName();

        // Parse attributes
        this.parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Parse child elements
        while (((isTextNode && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            isTextNode = false;

            // Only elements are handled here
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (levelAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // style:list-level-properties
                    listLevelProperties = new StyleListLevelProperties(reader);
                    break;

                case 1:
                    // style:text-properties
                    textProperties = new TextProperties(reader);
                    break;

                default:
                    reader.skip();
                    isTextNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("text:level", NameValidator.formatUInt32(this.level));

        if (this.styleName != null)
            writer.writeUriAttribute("text:style-name", this.styleName);

        writer.writeUriAttribute("text:bullet-char", NameValidator.formatChar(this.bulletChar));

        if (this.numPrefix != null)
            writer.writeUriAttribute("style:num-prefix", this.numPrefix);

        if (this.numSuffix != null)
            writer.writeUriAttribute("style:num-suffix", this.numSuffix);

        if (this.relativeSize != null)
            writer.writeUriAttribute("text:bullet-relative-size", this.relativeSize);

        if (this.listLevelProperties != null)
            this.listLevelProperties.writeContent("style", writer, "list-level-properties");

        if (this.textProperties != null)
            this.textProperties.writeContent("style", writer, "text-properties");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    public final StyleListLevelProperties.ListLevelFactory getListLevelPropertiesFactory() {
        return listLevelPropertiesFactory;
    }

    public final TextProperties.TextPropertiesFactory getTextPropertiesFactory() {
        return textPropertiesFactory;
    }

    @Override
    protected void initDelegates() {
        listLevelPropertiesFactory = new StyleListLevelProperties.ListLevelFactory() {
            @Override
            public StyleListLevelProperties create() { return getOrCreateListLevelProperties(); }
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddListLevelPropertiesInternal()"; }
        };
        listLevelPropertiesSetter = new StyleListLevelProperties.ElementDelegateBase() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)"; }
        };
        textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public TextProperties create() { return getOrCreateTextProperties(); }
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddTextPropertiesInternal()"; }
        };

        textPropertiesSetter = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)"; }
        };
    }

    public final long getLevel() {
        return level;
    }
}
