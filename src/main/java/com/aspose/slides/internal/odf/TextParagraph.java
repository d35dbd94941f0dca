/*
 * Holds a text paragraph made of an optional paragraph-properties element, an ordered list of
 * run-like children (r, br, fld, m) and optional end-of-paragraph character properties. The
 * XmlReader constructor fills these by walking child elements by local name. Each run is wrapped
 * in an AnimationChildNode that records its element name beside the parsed object. writeContent
 * replays them in a fixed order: properties, then runs in stored order, then end properties.
 * Factories created in initDelegates let other code build the paragraph through the add methods,
 * which refuse a second pPr or endParaRPr and any name that is not a run kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextParagraph extends ElementBase {

    public abstract static class ParagraphSetter extends Delegate {
    }

    public abstract static class ParagraphFactory extends Delegate {
        public abstract TextParagraph create();
    }

    /**
     * Optional; while it is null, no pPr is written.
     */
    private TextParagraphProperties paragraphProps;

    // <r>, <br>, <fld>, <m>
    private List<AnimationChildNode> runs;

    // <endParaRPr>
    private TextCharacterProperties endParaRPr;

    /**
     * Used by the paragraph-properties factory. A second call throws rather than replacing the
     * first properties object.
     */
    private TextParagraphProperties addParagraphProps() {
        if (paragraphProps != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");
        }
        paragraphProps = new TextParagraphProperties();
        return paragraphProps;
    }

    private AnimationChildNode addTextRun(String name) {
        AnimationChildNode run;
        // Indexes follow elementNames, so 1 to 4 are the run kinds. Index 0 (pPr), index 5
        // (endParaRPr) and unknown names fall to the default and throw, and nothing is added to
        // runs.
        switch (elementNames.indexOf(name)) {

            case 1: {
                run = new AnimationChildNode("r", new TextRun2());
                break;
            }

            case 2: {
                run = new AnimationChildNode("br", new LineBreakElement());
                break;
            }

            case 3: {
                run = new AnimationChildNode("fld", new TextFieldElement());
                break;
            }

            case 4: {
                run = new AnimationChildNode("m", new TextMathElement());
                break;
            }

            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }

        // runs is created in resetFields, so this relies on that having run first.
        runs.addItem(run);
        return run;
    }

    private TextCharacterProperties addEndParaRPr() {
        if (endParaRPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <endParaRPr> element can be added.");
        }

        endParaRPr = new TextCharacterProperties();
        return endParaRPr;
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    private static final NameIndex elementNames = new NameIndex(
                        "pPr", "r", "br", "fld", "m", "endParaRPr");
    @Override
    protected void resetFields() {
        // Only the run list gets a fresh instance here; paragraphProps and endParaRPr stay null
        // until set.
        runs = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        AnimationChildNode tValue;
        for (boolean flag = false; ((flag && !xmlReader.isSkipped()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name));) {
            flag = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    // Children are matched by local name, so any namespace prefix is accepted.
                    // Unlike the add methods, a repeated pPr or endParaRPr here simply replaces
                    // the earlier one.
                    switch (elementNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            paragraphProps = new TextParagraphProperties(xmlReader);
                            break;

                        case 5:
                            endParaRPr = new TextCharacterProperties(xmlReader);
                            break;

                        case 1:
                            // Each run is kept with its element name, which writeContent later
                            // uses to choose the cast and the output tag.
                            tValue = new AnimationChildNode("r", new TextRun2(xmlReader));
                            runs.addItem(tValue);
                            break;

                        case 2:
                            tValue = new AnimationChildNode("br", new LineBreakElement(xmlReader));
                            runs.addItem(tValue);
                            break;

                        case 3:
                            tValue = new AnimationChildNode("fld", new TextFieldElement(xmlReader));
                            runs.addItem(tValue);
                            break;

                        case 4:
                            tValue = new AnimationChildNode("m", new TextMathElement(xmlReader));
                            runs.addItem(tValue);
                            break;

                        default:
                            // Unknown children are skipped. The flag makes the next iteration
                            // examine the reader's current node instead of reading past it, unless
                            // isSkipped() is true.
                            xmlReader.skipElement();
                            flag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The DrawingML namespace URI is passed only when the writer does not already map it to
        // the prefix "a", so the declaration is not repeated inside a parent that already binds
        // it.
        writer.writeStartElement(prefix, name, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        TextParagraphProperties textParagraphProperties = paragraphProps;
        if (textParagraphProperties != null) {
            // Children are always written with prefix "a", whatever the paragraph's own prefix, in
            // the order pPr, runs, endParaRPr.
            textParagraphProperties.writeContent("a", writer, "pPr");
        }
        List.Enumerator<AnimationChildNode> enumerator = runs.iterator();
        try {
            for (; enumerator.hasNext();) {
                AnimationChildNode run = enumerator.next();
                // The stored name selects the concrete type. A run whose name falls outside
                // indexes 1 to 4 writes nothing.
                switch (elementNames.indexOf(run.getName())) {
                    case 1: {
                        ((TextRun2) run.getValue()).writeContent("a", writer, run.getName());
                        break;
                    }

                    case 2: {
                        ((LineBreakElement) run.getValue()).writeContent("a", writer, run.getName());
                        break;
                    }

                    case 3: {
                        ((TextFieldElement) run.getValue()).writeContent("a", writer, run.getName());
                        break;
                    }

                    case 4: {
                        ((TextMathElement) run.getValue()).writeContent("a14", writer, run.getName());
                        break;
                    }
                }
            }
        } finally {
            // Disposes the enumerator in finally, so it is released even if a child write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (endParaRPr != null) {
            endParaRPr.writeContent("a", writer, "endParaRPr");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate forwards to a private add or set method of this instance, and
        // its id string identifies the delegate.
        paragraphPropsFactory = new TextParagraphProperties.ParagraphPropertiesFactory() {

            public TextParagraphProperties create() {
                return addParagraphProps();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddPPrInternal()";
            }

        };

        endParaRPrFactoryHolder = new TextParagraphProperties.ParagraphPropertiesSetter() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
            }

        };

        runFactory = new AnimationChildNode.NamedValueFactory() {

            public AnimationChildNode create(String name) {
                return addTextRun(name);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddTextRunInternal(System.String)";
            }

        };

        endParaRPrFactory = new TextCharacterProperties.ElementFactory() {

            public TextCharacterProperties create() {
                return addEndParaRPr();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddEndParaRPrInternal()";
            }

        };

        // Unlike the factory, this setter replaces endParaRPr without the duplicate check.
        endParaRPrSetter = new TextCharacterProperties.ElementSetter() {

            public void apply(TextCharacterProperties value) {
                setEndParaRPr(value);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetEndParaRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

        };
    }

    public final TextParagraphProperties.ParagraphPropertiesFactory getParagraphPropsFactory() {
        return paragraphPropsFactory;
    }

    private TextParagraphProperties.ParagraphPropertiesFactory paragraphPropsFactory;

    private TextParagraphProperties.ParagraphPropertiesSetter endParaRPrFactoryHolder;

    private AnimationChildNode.NamedValueFactory runFactory;

    private TextCharacterProperties.ElementFactory endParaRPrFactory;

    private TextCharacterProperties.ElementSetter endParaRPrSetter;

    public TextParagraph() {
        init();
    }

    public TextParagraph(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    public final AnimationChildNode.NamedValueFactory getRunFactory() {
        return runFactory;
    }

    public final TextParagraphProperties getParagraphProps() {
        return paragraphProps;
    }

    /**
     * Returns the runs as an array in the order they were parsed or added.
     */
    public final AnimationChildNode[] getRuns() {
        return runs.toArray(new AnimationChildNode[] {});
    }

    private void setEndParaRPr(TextCharacterProperties value) {
        endParaRPr = value;
    }

    public final TextCharacterProperties getEndParaRPr() {
        return endParaRPr;
    }

    public final TextCharacterProperties.ElementFactory getEndParaRPrFactory() {
        return endParaRPrFactory;
    }

    public final TextCharacterProperties.ElementSetter getEndParaRPrSetter() {
        return endParaRPrSetter;
    }

}
