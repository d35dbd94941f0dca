/*
 * Holds a text run element made of an optional character-properties child and a text child.
 * parseContent walks the children, building a TextCharacterProperties from rPr, joining the text
 * of t, and skipping anything else; writeContent writes rPr when present and then t. initDelegates
 * wraps the private add and set methods for the properties in delegate objects, each with a fixed
 * identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextRun2 extends ElementBase {
    public TextRun2() {
        super.init();
    }

    public TextRun2(XmlReader reader) {
        super.parseElement(reader);
    }

    /**
     * Index 0 is rPr and 1 is t, matching the cases in parseContent.
     */
    private static final NameIndex childNames = new NameIndex(
        "rPr", "t");

    /**
     * Remains null until an rPr child is parsed or the properties are added or set through a
     * delegate.
     */
    private TextCharacterProperties runProperties;
    private TextCharacterProperties.ElementFactory runPropsFactory;
    private String text;
    private TextCharacterProperties.ElementSetter runPropsSetter;

    /**
     * Creates, stores and returns new properties, refusing when some are already present, so this
     * path never replaces existing properties.
     */
    private TextCharacterProperties addRunProperties() {
        if (this.runProperties != null)
            throw new Exception("Only one <rPr> element can be added.");

        return this.runProperties = new TextCharacterProperties();
    }

    /**
     * Unlike addRunProperties, this replaces any existing properties without a check.
     */
    private void setRunProperties(TextCharacterProperties props) {
        this.runProperties = props;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Taken first so the child loop can stop at the matching end tag.
        String startTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read() is needed then
        boolean readContent = false;
        while ((readContent && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.matchesName(reader.getName(), startTagName))) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                int idxbuf;

                idxbuf = childNames.indexOf(reader.getLocalName());
                switch (idxbuf) {
                    case 0: {
                        // The properties constructor parses the whole rPr element from the reader,
                        // and readContent is false so the next pass calls read().
                        this.runProperties = new TextCharacterProperties(reader);
                        readContent = false;
                        break;
                    }
                    case 1: {
                        // Starts from the element's own text and, for a non-empty element, reads
                        // node by node and appends each node's text until an end element is
                        // reached, so "<t>ab</t>" yields its content joined together.
                        this.text = reader.getText();

                        readContent = false;
                        if (!reader.isEmptyElement()) {
                            while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                reader.read();
                                this.text = StringUtil.append(this.text, reader.getText());
                            }
                        }
                        break;
                    }
                    default: {
                        // Unknown children are consumed whole, leaving the reader on the following
                        // node.
                        reader.skip();
                        readContent = true;
                        break;
                    }
                }
            } else {
                readContent = false;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        {
            // rPr is written before t, following the parse order, and uses the "a" prefix.
            if (this.runProperties != null) {
                this.runProperties.writeContent("a", writer, "rPr");
            }
            this.writeTextNode("a", writer, "t", this.text, false);
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        ;
    }

    public final TextCharacterProperties.ElementFactory getRunPropsFactory() {
        return this.runPropsFactory;
    }

    public final TextCharacterProperties getRunProperties() {
        return this.runProperties;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        this.text = value;
    }

    @Override
    protected void initDelegates() {
        // The factory delegate goes through addRunProperties, so a second create throws when
        // properties already exist.
        this.runPropsFactory = new TextCharacterProperties.ElementFactory() {
            @Override
            public TextCharacterProperties create() {
                return addRunProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.AddRPrInternal()";
            }
        };

        this.runPropsSetter = new TextCharacterProperties.ElementSetter() {
            @Override
            public void apply(TextCharacterProperties props) {
                setRunProperties(props);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }
        };
    }
}
