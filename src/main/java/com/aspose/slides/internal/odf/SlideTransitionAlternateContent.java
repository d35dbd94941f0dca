/*
 * Holds a slide transition in up to four variants, one each for the p159, p15 and p14 prefixes
 * plus a fallback, and moves them between XML and the writer. When reading, each child element
 * handed to parseContent picks a slot from its prefix. When writing, the fallback is emitted alone
 * if no prefixed variant exists; otherwise an mc:AlternateContent wrapper holds one Choice per
 * present variant, then the Fallback. The creator delegates built in initDelegates fill the same
 * slots through the create methods, which refuse a second value for a slot.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlNamespaces;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.odf.Transition.TransitionCreator;
import com.aspose.slides.internal.odf.Transition.TransitionSetter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTransitionAlternateContent extends ElementBase {
    /**
     * Each variant has a slot plus a creator and a setter delegate; a null slot means that variant
     * is absent and is left out when writing.
     */
    public TransitionCreator choiceP14Creator;
    private Transition choiceP14;

    public TransitionSetter choiceP14Setter;
    private Transition fallback;
    public TransitionCreator fallbackCreator;
    public TransitionSetter fallbackSetter;
    private Transition choiceP159;
    public TransitionCreator choiceP159Creator;
    public TransitionSetter choiceP159Setter;
    private Transition choiceP15;
    public TransitionCreator choiceP15Creator;
    public TransitionSetter choiceP15Setter;

    /**
     * Nothing in this class fills a slot during construction, so all four start null.
     */
    SlideTransitionAlternateContent() {
        init();
    }

    /**
     * Fills the slots from the element at the reader rather than starting empty.
     */
    SlideTransitionAlternateContent(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Each create method guards its own slot: the first call stores and returns a new empty
     * Transition, and any later call throws instead of replacing it. For example, calling
     * fallbackCreator.create() twice fails on the second call.
     */
    private Transition createFallback() {
        if (this.fallback != null) {
            throw new Exception("Only one <transition> element can be added.");
        }
        fallback = new Transition();
        return this.fallback;
    }

    private Transition createChoiceP159() {
        if (this.choiceP159 != null) {
            throw new Exception("Only one <transition> element can be added.");
        }
        choiceP159 = new Transition();
        return choiceP159;
    }

    private Transition createChoiceP15() {
        if (this.choiceP15 != null) {
            throw new Exception("Only one <transition> element can be added.");
        }
        choiceP15 = new Transition();
        return this.choiceP15;
    }

    private Transition createChoiceP14() {
        if (this.choiceP14 != null) {
            throw new Exception("Only one <transition> element can be added.");
        }
        this.choiceP14 = new Transition();
        return choiceP14;
    }

    public final Transition getChoiceP14() {
        return this.choiceP14;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Checks run in the order p159, p15, p14, and each needs both the matching prefix and its
        // namespace URI in the known set. An element with any other prefix, or with a prefix whose
        // namespace is not known, lands in the fallback slot. Unlike the create methods, a
        // repeated element here replaces the earlier value in its slot without an error.
        if (OoxmlNamespaces.knownNamespaces.contains(
                "http://schemas.microsoft.com/office/powerpoint/2015/09/main") && "p159".equals(xmlReader.getPrefix())) {
            choiceP159 = new Transition(xmlReader);
        } else if (OoxmlNamespaces.knownNamespaces.contains(
                "http://schemas.microsoft.com/office/powerpoint/2012/main") && "p15".equals(xmlReader.getPrefix())) {
            choiceP15 = new Transition(xmlReader);
        } else if (OoxmlNamespaces.knownNamespaces.contains(
                "http://schemas.microsoft.com/office/powerpoint/2010/main") && "p14".equals(xmlReader.getPrefix())) {
            choiceP14 = new Transition(xmlReader);
        } else {
            fallback = new Transition(xmlReader);
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String elementName) {
        // With no prefixed variant there is nothing to choose between. Only the fallback is
        // written, as a bare transition element under the caller's prefix, and nothing at all is
        // written if the fallback is also null.
        if (choiceP159 == null && choiceP15 == null &&
                choiceP14 == null) {
            if (fallback != null) {
                fallback.writeContent(prefix, xmlWriter, "transition");
            }
        } else {
            // Choices are written in the order p159, p15, p14. Each declares its own namespace and
            // names that prefix in Requires, and its transition is written under the p prefix
            // whatever prefix the caller passed.
            xmlWriter.writeStartElement("mc", "AlternateContent",
                    "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (choiceP159 != null) {
                xmlWriter.writeStartElement("mc", "Choice", null);
                xmlWriter.writeQualifiedAttribute("xmlns", "p159", null,
                        "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
                xmlWriter.writeUriAttribute("Requires", "p159");
                choiceP159.writeContent("p", xmlWriter, "transition");
                xmlWriter.writeEndElement();
            }
            if (choiceP15 != null) {
                xmlWriter.writeStartElement("mc", "Choice", null);
                xmlWriter.writeQualifiedAttribute("xmlns", "p15", null,
                        "http://schemas.microsoft.com/office/powerpoint/2012/main");
                xmlWriter.writeUriAttribute("Requires", "p15");
                choiceP15.writeContent("p", xmlWriter, "transition");
                xmlWriter.writeEndElement();
            }
            if (choiceP14 != null) {
                xmlWriter.writeStartElement("mc", "Choice", null);
                xmlWriter.writeQualifiedAttribute("xmlns", "p14", null,
                        "http://schemas.microsoft.com/office/powerpoint/2010/main");
                xmlWriter.writeUriAttribute("Requires", "p14");
                choiceP14.writeContent("p", xmlWriter, "transition");
                xmlWriter.writeEndElement();
            }

            // The fallback keeps the caller's prefix and comes after every Choice inside the
            // wrapper; the last end element closes mc:AlternateContent.
            if (fallback != null) {
                xmlWriter.writeStartElement("mc", "Fallback", null);
                fallback.writeContent(prefix, xmlWriter, "transition");
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Creators route to the guarded create methods, so a repeated create for one slot throws;
        // the setters here only supply a delegate id. Each getDelegateId returns a fixed
        // identifier string for its delegate.
        fallbackCreator = new TransitionCreator() {
            @Override
            public Transition create() {
                return createFallback();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddFallbackInternal()";
            }
        };
        fallbackSetter = new TransitionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };
        choiceP159Creator = new TransitionCreator() {
            @Override
            public Transition create() {
                return createChoiceP159();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p159Internal()";
            }
        };
        choiceP159Setter = new TransitionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p159Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };
        choiceP15Creator = new TransitionCreator() {
            @Override
            public Transition create() {
                return createChoiceP15();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p15Internal()";
            }
        };
        choiceP15Setter = new TransitionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p15Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };
        choiceP14Creator = new TransitionCreator() {
            @Override
            public Transition create() {
                return createChoiceP14();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p14Internal()";
            }
        };
        choiceP14Setter = new TransitionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };
    }

    /**
     * Getters return the stored slot directly; null means that variant was neither parsed nor
     * created.
     */
    public final Transition getFallback() {
        return fallback;
    }

    public final Transition getChoiceP159() {
        return choiceP159;
    }

    public final Transition getChoiceP15() {
        return choiceP15;
    }

    /**
     * Delegate types whose create returns a whole SlideTransitionAlternateContent rather than a
     * single Transition.
     */
    abstract public static class FallbackCreator extends Delegate {
        abstract public SlideTransitionAlternateContent create();
    }

    abstract public static class FallbackSetter extends Delegate {
    }
}
