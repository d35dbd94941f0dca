/*
 * Models a DrawingML effect list that holds at most one of each of eight child effects (blur,
 * fillOverlay, glow, innerShdw, outerShdw, prstShdw, reflection, softEdge), each kept in its own
 * nullable field. An instance is filled in one of two ways. The reader constructor passes the
 * current element to parseElement, and parseContent builds each recognised child directly from the
 * reader. Alternatively, the adder objects built in initDelegates call the matching add method.
 * writeContent writes the element back with every present child under the prefix a, in a fixed
 * order that does not depend on read order. The add methods refuse a second child of the same
 * kind, while parsing lets a later duplicate replace an earlier one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EffectList extends ElementBase
{
    /**
     * Child local names. A name's position in this list is its case number in parseContent, so
     * reordering the list changes which constructor a child is parsed with. The order also matches
     * the order writeContent follows.
     */
    private static final NameIndex effectNames = new NameIndex("blur", "fillOverlay", "glow", "innerShdw", "outerShdw",
        "prstShdw", "reflection", "softEdge");

    /**
     * The adder fields hold objects built by initDelegates whose create (or getOwner) runs the
     * matching add method. The setter fields hold objects that implement only getDelegateId.
     */
    private InnerShadowEffect.InnerShadowFactory innerShadowAdder;
    private OuterShadowEffect2 reflection;
    private Rotation softEdge;
    private InnerShadowEffect.InnerShadowSetter innerShadowSetter;
    private RotationProperties.RotationFactory blurAdder;
    private OuterShadowEffect.ShadowOwner outerShadowAdder;
    private OuterShadowEffect.ShadowEffectBase outerShadowSetter;
    private RotationProperties blur;
    private RotationProperties.RotationSetter blurSetter;
    private PresetShadowEffectData.ColorElementFactory presetShadowAdder;
    private PresetShadowEffectData.ColorElementSetter presetShadowSetter;
    private GlowEffectElement glow;
    private FillOverlayEffectElement.OverlayFactory fillOverlayAdder;
    private FillOverlayEffectElement fillOverlay;
    private InnerShadowEffect innerShadow;
    private FillOverlayEffectElement.OverlayAppender fillOverlaySetter;
    private OuterShadowEffect outerShadow;
    private OuterShadowEffect2.Factory reflectionAdder;
    private OuterShadowEffect2.Callback reflectionSetter;
    private GlowEffectElement.GlowEffectFactory glowAdder;
    private Rotation.Factory softEdgeAdder;
    private PresetShadowEffectData presetShadow;
    private GlowEffectElement.GlowEffectDelegate glowSetter;
    private Rotation.Setter softEdgeSetter;

    /**
     * Builds an empty list through init; every effect field stays null until an adder creates it.
     */
    public EffectList()
    {
        init();
    }

    /**
     * Builds the list from the element the reader currently stands on, via parseElement; the child
     * effects are read by parseContent.
     */
    public EffectList(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * All eight add methods follow this pattern: throw if the field is already set, otherwise
     * create an empty element, store it and return it. A second call for the same kind always
     * throws and leaves the first instance in place.
     */
    private PresetShadowEffectData addPresetShadow()
    {
        if (presetShadow != null)
            throw new Exception("Only one <prstShdw> element can be added.");
        // The new instance is stored before it is returned, so the caller fills the same object
        // that getPresetShadow returns and writeContent writes.
        return presetShadow = new PresetShadowEffectData();
    }

    private RotationProperties addBlur()
    {
        if (blur != null)
            throw new Exception("Only one <blur> element can be added.");
        return blur = new RotationProperties();
    }

    private OuterShadowEffect2 addReflection()
    {
        if (reflection != null)
            throw new Exception("Only one <reflection> element can be added.");
        return reflection = new OuterShadowEffect2();
    }

    /**
     * No attributes are read, so the reader is left on the element node that parseContent checks
     * next with isEmptyElement.
     */
    private void readAttributes(XmlReader reader){}

    private Rotation addSoftEdge()
    {
        if (softEdge != null)
            throw new Exception("Only one <softEdge> element can be added.");
        return softEdge = new Rotation();
    }

    private FillOverlayEffectElement addFillOverlay()
    {
        if (fillOverlay != null)
            throw new Exception("Only one <fillOverlay> element can be added.");
        return fillOverlay = new FillOverlayEffectElement();
    }

    private GlowEffectElement addGlow()
    {
        if (glow != null)
            throw new Exception("Only one <glow> element can be added.");
        return glow = new GlowEffectElement();
    }

    private InnerShadowEffect addInnerShadow()
    {
        if (innerShadow != null)
            throw new Exception("Only one <innerShdw> element can be added.");
        return innerShadow = new InnerShadowEffect();
    }

    private OuterShadowEffect addOuterShadow()
    {
        if (outerShadow != null)
            throw new Exception("Only one <outerShdw> element can be added.");

        return outerShadow = new OuterShadowEffect();
    }


    /**
     * Each effect getter returns the stored field itself, or null when that effect is absent.
     */
    public final InnerShadowEffect getInnerShadow()
    {
        return innerShadow;
    }

    /**
     * Each adder getter returns the object built by initDelegates, so it is null until that method
     * has run.
     */
    public final InnerShadowEffect.InnerShadowFactory getInnerShadowAdder()
    {
        return innerShadowAdder;
    }

    public final OuterShadowEffect.ShadowOwner getOuterShadowAdder()
    {
        return outerShadowAdder;
    }

    public final OuterShadowEffect getOuterShadow()
    {
        return outerShadow;
    }

    public final PresetShadowEffectData.ColorElementFactory getPresetShadowAdder()
    {
        return presetShadowAdder;
    }

    public final PresetShadowEffectData getPresetShadow()
    {
        return presetShadow;
    }

    public final OuterShadowEffect2 getReflection()
    {
        return reflection;
    }

    @Override
    protected void resetFields(){}

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The element's own local name is kept so the loop can recognise its matching end tag; end
        // tags with other names do not stop it.
        final String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing effect list has no children and no end tag, so reading on would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean started = false;

        // If a skip stopped at the end of input, the condition falls back to read, which ends the
        // loop. Example: in an effect list holding glow, then an unknown foo, then outerShdw, glow
        // goes to case 2. foo is skipped and started is set. outerShdw is then handled as case 4
        // without an extra read that would pass over it.
        while ((started && !reader.isEof()) || reader.read())
        {
            started = false;

            // Only this element's own end tag stops the loop; other end tags fall through to the
            // element-type test below and are passed by.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equal(reader.getLocalName(), name))
                break;

            // Text, whitespace and any other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (effectNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Each recognised child is built from the reader and assigned, so a repeated
                    // child replaces the earlier one without the exception the add methods raise.
                    // started stays false, so the next pass reads on from where that child's
                    // parser stopped.
                    blur = new RotationProperties(reader);
                    break;

                case 1:
                    fillOverlay = new FillOverlayEffectElement(reader);
                    break;

                case 2:
                    glow = new GlowEffectElement(reader);
                    break;

                case 3:
                    innerShadow = new InnerShadowEffect(reader);
                    break;

                case 4:
                    outerShadow = new OuterShadowEffect(reader);
                    break;

                case 5:
                    presetShadow = new PresetShadowEffectData(reader);
                    break;

                case 6:
                    reflection = new OuterShadowEffect2(reader);
                    break;

                case 7:
                    softEdge = new Rotation(reader);
                    break;

                default:
                    // Unknown children are skipped together with their subtree, so they are not
                    // kept and are not written back.
                    reader.skip();
                    started = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
    {
        // The namespace argument is null when the writer already maps the prefix a to the
        // DrawingML main namespace. Otherwise that namespace URI is passed with the start element.
        // The children below are always written with the prefix a.
        writer.writeStartElement(ns, name,
            "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null :
                "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Children are written in the same order as the name list, whatever order they were read
        // or added in; absent ones are omitted.
        if (blur != null)
            blur.writeContent("a", writer, "blur");

        if (fillOverlay != null)
            fillOverlay.writeContent("a", writer, "fillOverlay");

        if (glow != null)
            glow.writeContent("a", writer, "glow");

        if (innerShadow != null)
            innerShadow.writeContent("a", writer, "innerShdw");

        if (outerShadow != null)
            outerShadow.writeContent("a", writer, "outerShdw");

        if (presetShadow != null)
            presetShadow.writeContent("a", writer, "prstShdw");

        if (reflection != null)
            reflection.writeContent("a", writer, "reflection");

        if (softEdge != null)
            softEdge.writeContent("a", writer, "softEdge");

        // The element is closed even when no child was written, which gives an empty effect list.
        writer.writeEndElement();
    }

    public final OuterShadowEffect2.Factory getReflectionAdder()
    {
        return reflectionAdder;
    }

    public final Rotation getSoftEdge()
    {
        return softEdge;
    }

    @Override
    protected void onConstructed(){}

    public final Rotation.Factory getSoftEdgeAdder()
    {
        return softEdgeAdder;
    }

    @Override
    protected void initDelegates()
    {
        // Each adder's create calls the matching add method, so creating through an adder keeps
        // the one-per-kind rule. getDelegateId returns a fixed identifier string for that
        // operation.
        blurAdder = new RotationProperties.RotationFactory()
        {
            @Override
            public RotationProperties create()
            {
                return addBlur();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddBlurInternal()";
            }
        };

        // The setter objects implement only getDelegateId; they have no method here that changes
        // this list.
        blurSetter = new RotationProperties.RotationSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetBlurInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlurEffectElementData)";
            }
        };

        fillOverlayAdder = new FillOverlayEffectElement.OverlayFactory()
        {
            @Override
            public FillOverlayEffectElement create()
            {
                return addFillOverlay();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddFillOverlayInternal()";
            }
        };

        fillOverlaySetter = new FillOverlayEffectElement.OverlayAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetFillOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData)";
            }
        };

        glowAdder = new GlowEffectElement.GlowEffectFactory()
        {
            @Override
            public GlowEffectElement create()
            {
                return addGlow();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddGlowInternal()";
            }
        };

        glowSetter = new GlowEffectElement.GlowEffectDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetGlowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData)";
            }
        };

        innerShadowAdder = new InnerShadowEffect.InnerShadowFactory()
        {
            @Override
            public InnerShadowEffect create()
            {
                return addInnerShadow();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddInnerShdwInternal()";
            }
        };

        innerShadowSetter = new InnerShadowEffect.InnerShadowSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetInnerShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData)";
            }
        };

        // The outer-shadow adder offers creation through getOwner instead of create, but it still
        // goes through addOuterShadow and its duplicate check.
        outerShadowAdder = new OuterShadowEffect.ShadowOwner()
        {
            @Override
            public OuterShadowEffect getOwner()
            {
                return addOuterShadow();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddOuterShdwInternal()";
            }
        };

        outerShadowSetter = new OuterShadowEffect.ShadowEffectBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetOuterShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData)";
            }
        };

        presetShadowAdder = new PresetShadowEffectData.ColorElementFactory()
        {
            @Override
            public PresetShadowEffectData create()
            {
                return addPresetShadow();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddPrstShdwInternal()";
            }
        };

        presetShadowSetter = new PresetShadowEffectData.ColorElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetPrstShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData)";
            }
        };

        reflectionAdder = new OuterShadowEffect2.Factory()
        {
            @Override
            public OuterShadowEffect2 create()
            {
                return addReflection();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddReflectionInternal()";
            }
        };

        reflectionSetter = new OuterShadowEffect2.Callback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetReflectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ReflectionEffectElementData)";
            }
        };

        softEdgeAdder = new Rotation.Factory()
        {
            @Override
            public Rotation create()
            {
                return addSoftEdge();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddSoftEdgeInternal()";
            }
        };

        softEdgeSetter = new Rotation.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetSoftEdgeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SoftEdgesEffectElementData)";
            }
        };
    }

    /**
     * Like the other adder getters, this returns the delegate object and not a blur element; the
     * element itself comes from getBlur once created.
     */
    public final RotationProperties.RotationFactory getBlurAdder()
    {
        return blurAdder;
    }

    public final RotationProperties getBlur()
    {
        return blur;
    }

    public final FillOverlayEffectElement.OverlayFactory getFillOverlayAdder()
    {
        return fillOverlayAdder;
    }

    public final FillOverlayEffectElement getFillOverlay()
    {
        return fillOverlay;
    }

    public final GlowEffectElement.GlowEffectFactory getGlowAdder()
    {
        return glowAdder;
    }

    public final GlowEffectElement getGlow()
    {
        return glow;
    }

}
