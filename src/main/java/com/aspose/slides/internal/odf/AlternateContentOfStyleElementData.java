/*
 * Holds a chart style that can come in two forms, a choice element read under the c14 prefix and a
 * fallback element, and writes them back as markup-compatibility content. Parsing sends each
 * element to one of the two fields by its prefix. The add delegates build empty elements for code
 * that constructs the model, and allow at most one of each. On write, a present choice produces an
 * mc:AlternateContent wrapper holding Choice and, if set, Fallback; with only a fallback the plain
 * element is written, and with neither field set nothing is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlNamespaces;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class AlternateContentOfStyleElementData extends ElementBase {

    /**
     * Used when the model is built in code; the reader constructor fills the object from parsed
     * markup instead.
     */
    AlternateContentOfStyleElementData() {
        init();
    }
    AlternateContentOfStyleElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }
    @Override
    protected void resetFields() {
    }
    /**
     * Abstract delegate type for code that supplies new instances of this class through create.
     */
    public abstract static class StyleElementFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract AlternateContentOfStyleElementData create();
    }
    public abstract static class StyleSetterBase extends com.aspose.slides.ms.System.Delegate {
    }
    /**
     * Assigned in initDelegates; its create call runs addFallback.
     */
    public ByteValueElement4.ByteValueElementFactory addFallbackDelegate;
    public ChartValueElement.ElementProvider addChoiceDelegate;
    /**
     * Throws if a choice already exists, so the delegate hands out at most one; the new empty
     * element becomes choiceStyle and is returned for the caller to fill.
     */
    private ChartValueElement addChoice() {
        if (choiceStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }
        ChartValueElement element = new ChartValueElement();
        choiceStyle = element;
        return element;
    }
    /**
     * Same one-element rule as addChoice, applied to the fallback field.
     */
    private ByteValueElement4 addFallback() {
        if (fallbackStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }
        ByteValueElement4 element = new ByteValueElement4();
        fallbackStyle = element;
        return element;
    }
    private ByteValueElement4 fallbackStyle;
    private ChartValueElement choiceStyle;
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // An element counts as the choice only when its prefix is exactly c14 and the
        // known-namespace set holds the 2007 chart URI. Any other element is read as the fallback,
        // including one with a different prefix bound to that URI. A second element of either kind
        // replaces the earlier one, unlike the add methods, which throw.
        if (OoxmlNamespaces.knownNamespaces.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart") && "c14".equals(reader.getPrefix())) {
            ChartValueElement element = new ChartValueElement(reader);
            choiceStyle = element;
        } else {
            ByteValueElement4 element = new ByteValueElement4(reader);
            fallbackStyle = element;
        }
    }
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceUri) {
        if (choiceStyle != null) {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (choiceStyle != null) {
                writer.writeStartElement("mc", "Choice", null);
                // The c14 namespace is declared on Choice itself so that the Requires value names
                // a prefix bound in scope; the choice body is then written with prefix cht14 and
                // local name style.
                writer.writeQualifiedAttribute("xmlns", "c14", null, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
                writer.writeUriAttribute("Requires", "c14");
                choiceStyle.writeContent("cht14", writer, "style");
                writer.writeEndElement();
            }
            if (fallbackStyle != null) {
                writer.writeStartElement("mc", "Fallback", null);
                // Inside the wrapper the fallback keeps the caller's prefix, so it is written as
                // an ordinary style element.
                fallbackStyle.writeContent(prefix, writer, "style");
                writer.writeEndElement();
            }
            writer.writeEndElement();
        } else if (fallbackStyle != null) {
            fallbackStyle.writeContent(prefix, writer, "style");
        }
    }
    public ChartValueElement.ElementCallback setChoiceDelegate;
    public ByteValueElement4.ByteValueElementSetter setFallbackDelegate;
    @Override
    protected void onConstructed() {
    }
    @Override
    protected void initDelegates() {
        // Each delegate pairs a callable with an identifier string returned by getDelegateId; the
        // two set delegates carry only the identifier.
        addFallbackDelegate = new ByteValueElement4.ByteValueElementFactory() {
            @Override
            public ByteValueElement4 create() {
                return addFallback();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddFallbackInternal()";
            }
        };
        setFallbackDelegate = new ByteValueElement4.ByteValueElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StyleElementData)";
            }
        };
        addChoiceDelegate = new ChartValueElement.ElementProvider() {
            @Override
            public ChartValueElement createElement() {
                return addChoice();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddChoice_c14Internal()";
            }
        };
        setChoiceDelegate = new ChartValueElement.ElementCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetChoice_c14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht14_CT_StyleElementData)";
            }
        };
    }
    public final ByteValueElement4 getFallbackStyle() {
        return fallbackStyle;
    }
    public final ChartValueElement getChoiceStyle() {
        return choiceStyle;
    }
}
