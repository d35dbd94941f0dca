/*
 * Models a shape inside a drawing part, with four attributes (macro, textlink, fLocksText,
 * fPublished) and the children nvSpPr, spPr, style and txBody. Reading goes through parseContent,
 * which takes the attributes first and then builds each recognised child directly from the reader,
 * skipping unknown elements until the element's own end tag. Writing emits macro and textlink when
 * non-null, the two flags only when they differ from the defaults set in resetFields, and the
 * optional children only when present. initDelegates wires factory and setter delegates to the
 * private add and set methods, and the add methods enforce one style and one txBody per shape.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeElementParser extends PropertyAccessor {
    private boolean locksText;
    private boolean published;
    private NonVisualShapeProps nvSpPr;
    private ShapeProperties spPr;
    private StyleReferences style;
    private TextBodyData txBody;
    private String macro;
    private String textLink;
    /**
     * Created in initDelegates: the two factories route to addStyle and addTxBody, and
     * txBodySetter routes to setTxBody.
     */
    private StyleReferences.Factory styleFactory;
    private TextBodyData.TextBodyFactory txBodyFactory;
    private TextBodyData.TextBodyVisitor txBodySetter;
    private StyleReferences.Setter styleSetter;
    /**
     * One index serves both elements and attributes: indices 0 to 3 are the child element names
     * and 4 to 7 the attribute names, so each switch handles only its own range.
     */
    private static final NameIndex SHAPE_KEYS;

    public ShapeElementParser() {
        this.init();
    }

    public ShapeElementParser(XmlReader reader) {
        this.parseElement(reader);
    }

    private void setTxBody(TextBodyData txBody) {
        this.txBody = txBody;
    }

    /**
     * Reached through styleFactory, this creates the style on the first call and throws on a
     * second. parseContent assigns the field directly and does not pass through this check.
     */
    private StyleReferences addStyle() {
        if (this.style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        } else {
            this.style = new StyleReferences();
            return this.style;
        }
    }

    /**
     * Skips xmlns declarations and looks up every other attribute by its raw name, then by
     * resolveName when the raw lookup misses. The boolean flags go through
     * NameValidator.toBoolean. An attribute whose name equals a child name such as style lands on
     * index 2, which neither switch handles, so it is ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (SHAPE_KEYS.indexOf(reader.getName())) {
                case 4:
                    this.macro = reader.getValue();
                    break;
                case 5:
                    this.textLink = reader.getValue();
                    break;
                case 6:
                    this.locksText = NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.published = NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    matched = false;
            }

            if (!matched) {
                // Retry the lookup with the resolved attribute name
                switch (SHAPE_KEYS.indexOf(this.resolveName(reader))) {
                    case 4:
                        this.macro = reader.getValue();
                        break;
                    case 5:
                        this.textLink = reader.getValue();
                        break;
                    case 6:
                        this.locksText = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 7:
                        this.published = NameValidator.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so parseContent can check isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Applies the same single-instance rule as addStyle to txBody, reached through txBodyFactory.
     */
    private TextBodyData addTxBody() {
        if (this.txBody != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        } else {
            this.txBody = new TextBodyData();
            return this.txBody;
        }
    }

    @Override
    public boolean isLocksText() {
        return this.locksText;
    }

    @Override
    public StyleReferences.Factory getStyleFactory() {
        return this.styleFactory;
    }

    @Override
    public TextBodyData getTxBody() {
        return this.txBody;
    }

    @Override
    public boolean isPublished() {
        return this.published;
    }

    @Override
    public TextBodyData.TextBodyFactory getTxBodyFactory() {
        return this.txBodyFactory;
    }

    @Override
    protected void resetFields() {
        // These defaults match what writeContent leaves out: fLocksText is written only when false
        // and fPublished only when true.
        this.locksText = true;
        this.published = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        label76:
        while (true) {
            boolean skipped = false;
            // After reader.skip the reader already sits on the next node, so skipped makes the
            // condition test for end of input instead of reading again; each continue to the outer
            // loop resets the flag.
            while (((skipped && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue label76;
                }

                // Each matched child is built from the reader and replaces any earlier value, so a
                // repeated element keeps the last one. Element names at indices 4 to 7 reach the
                // default branch and are skipped like unknown elements.
                switch (SHAPE_KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                        this.nvSpPr = new NonVisualShapeProps(reader);
                        continue label76;
                    case 1:
                        this.spPr = new ShapeProperties(reader);
                        continue label76;
                    case 2:
                        this.style = new StyleReferences(reader);
                        continue label76;
                    case 3:
                        this.txBody = new TextBodyData(reader);
                        continue label76;
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
            return;
        }
    }

    @Override
    public void setMacro(String macro) {
        this.macro = macro;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // All attributes are written before any child element, since an XML writer accepts
        // attributes only right after the start tag; the prefix argument names this element, but
        // the children always use cdr.
        writer.writeStartElement(prefix, localName, null);
        if (this.macro != null) {
            writer.writeUriAttribute("macro", this.macro);
        }

        if (this.textLink != null) {
            writer.writeUriAttribute("textlink", this.textLink);
        }

        // Example: with locksText false the output carries fLocksText="0"; with the default true
        // nothing is written.
        if (!this.locksText) {
            writer.writeUriAttribute("fLocksText", this.locksText ? "1" : "0");
        }

        // Mirror case: fPublished="1" is written only when published is true, and the default
        // false is left out.
        if (this.published) {
            writer.writeUriAttribute("fPublished", this.published ? "1" : "0");
        }

        // nvSpPr and spPr are always written and dereferenced, so both must be non-null;
        // onConstructed supplies empty ones.
        this.nvSpPr.writeContent("cdr", writer, "nvSpPr");
        this.spPr.writeContent("cdr", writer, "spPr");
        if (this.style != null) {
            this.style.writeContent("cdr", writer, "style");
        }

        if (this.txBody != null) {
            this.txBody.writeContent("cdr", writer, "txBody");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        this.nvSpPr = new NonVisualShapeProps();
        this.spPr = new ShapeProperties();
    }

    @Override
    public void setPublished(boolean published) {
        this.published = published;
    }

    @Override
    protected void initDelegates() {
        // Each delegate's getDelegateId returns a fixed identifier string. create forwards to
        // addStyle, so calling it twice on one shape throws.
        this.styleFactory = new StyleReferences.Factory() {
            @Override
            public StyleReferences create() {
                return ShapeElementParser.this.addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddStyleInternal()";
            }
        };
        this.styleSetter = new StyleReferences.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        // create goes through addTxBody and so throws if a body already exists.
        this.txBodyFactory = new TextBodyData.TextBodyFactory() {
            @Override
            public TextBodyData create() {
                return ShapeElementParser.this.addTxBody();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddTxBodyInternal()";
            }
        };
        // Unlike the factory, this setter replaces any existing body through setTxBody without the
        // single-instance check.
        this.txBodySetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public void apply(TextBodyData body) {
                ShapeElementParser.this.setTxBody(body);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
    }

    @Override
    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    @Override
    public void setLocksText(boolean locksText) {
        this.locksText = locksText;
    }

    @Override
    public BaseNonVisualElement getNvSpPr() {
        return this.nvSpPr;
    }

    @Override
    public ShapeProperties getSpPr() {
        return this.spPr;
    }

    @Override
    public String getMacro() {
        return this.macro;
    }

    @Override
    public StyleReferences getStyle() {
        return this.style;
    }

    @Override
    public String getTextLink() {
        return this.textLink;
    }

    static {
        SHAPE_KEYS = new NameIndex("nvSpPr", "spPr", "style", "txBody", "macro", "textlink", "fLocksText", "fPublished");
    }
}
