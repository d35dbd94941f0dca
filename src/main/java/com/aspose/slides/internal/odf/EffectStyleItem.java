/*
 * Holds one effect-style entry made of three optional parts. The first is an effect choice: an
 * effectLst or effectDag wrapped in an AnimationChildNode, handled as in EffectProperties. The
 * other two are a scene3d element and an sp3d element. Parsing fills all three from the children
 * of the current element. The adder objects built in initDelegates create empty parts with a
 * one-per-kind check, while the setter objects replace scene3d or sp3d outright. writeContent
 * emits the effect first, then scene3d, then sp3d, each under the prefix a.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EffectStyleItem extends ElementBase
{
    /**
     * Positions 0 and 1 are the two effect choices; positions 2 and 3 map to the scene3D and
     * shape3D fields, and createEffect rejects them as effect names.
     */
    private static final NameIndex effectStyleNames = new NameIndex("effectLst", "effectDag", "scene3d", "sp3d");

    private Shape3DElementData.Creator shape3DAdder;
    private Shape3DElementData.Setter shape3DSetter;
    private AnimationChildNode effect;
    private Shape3DElementData shape3D;
    private Scene3d scene3D;
    private AnimationChildNode.NamedValueFactory effectAdder;
    private Scene3d.Scene3DAdder scene3DAdder;
    private Scene3d.Scene3dSetter scene3DSetter;


    public EffectStyleItem()
    {
        init();
    }

    public EffectStyleItem(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Only effectLst or effectDag is accepted, and only while no effect is set. Passing scene3d or
     * sp3d reaches the default branch and throws, since those parts have their own adders.
     */
    private AnimationChildNode createEffect(String name)
    {
        if (effect != null)
            throw new Exception("EffectProperties already is initialized.");

        AnimationChildNode effect;
        switch (effectStyleNames.indexOf(name))
        {
            case 0:
                effect = new AnimationChildNode("effectLst", new EffectList());
                break;

            case 1:
                effect = new AnimationChildNode("effectDag", new EffectDagElement());
                break;

            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        return this.effect = effect;
    }

    /**
     * Both setters replace the field without the duplicate check that the add methods apply; a
     * null value clears it.
     */
    private void setScene3D(Scene3d value)
    {
        scene3D = value;
    }

    private void setShape3D(Shape3DElementData value)
    {
        shape3D = value;
    }

    /**
     * Throws if scene3d is already present, whether it came from parsing or an earlier add.
     * Otherwise it stores and returns a new empty Scene3d for the caller to fill.
     */
    private Scene3d addScene3D()
    {
        if (scene3D != null)
            throw new Exception("Only one <scene3d> element can be added.");

        return scene3D = new Scene3d();
    }

    /**
     * Same rule as addScene3D, applied to the sp3d part.
     */
    private Shape3DElementData addShape3D()
    {
        if (shape3D != null)
            throw new Exception("Only one <sp3d> element can be added.");

        return shape3D = new Shape3DElementData();
    }

    private void readAttributes(XmlReader reader){}

    public final AnimationChildNode getEffect()
    {
        return effect;
    }

    public final Scene3d getScene3D()
    {
        return scene3D;
    }

    public final Shape3DElementData getShape3D()
    {
        return shape3D;
    }

    @Override
    protected void resetFields(){}

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean started = false;

        while ((started && !reader.isEof()) || reader.read())
        {
            started = false;

            // Only this element's own end tag ends the loop; the end tags of nested children are
            // passed by.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equal(reader.getLocalName(), name))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            AnimationChildNode value;
            switch (effectStyleNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    value = new AnimationChildNode("effectLst", new EffectList(reader));
                    break;

                case 1:
                    value = new AnimationChildNode("effectDag", new EffectDagElement(reader));
                    break;

                case 2:
                    // continue is needed here because value is not assigned on this path and the
                    // effect must not change. A later scene3d or sp3d replaces an earlier one.
                    scene3D = new Scene3d(reader);
                    continue;

                case 3:
                    shape3D = new Shape3DElementData(reader);
                    continue;

                default:
                {
                    // Unknown children are skipped with their subtree; started makes the next pass
                    // examine the node the skip stopped on instead of reading past it.
                    reader.skip();
                    started = true;
                    continue;
                }
            }

            // Reached only from cases 0 and 1; a later effectLst or effectDag replaces an earlier
            // one instead of throwing.
            effect = value;

        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        if (effect != null)
        {
            // The recorded name selects the cast. It is always effectLst or effectDag here, since
            // createEffect and parseContent store only those two.
            switch (effectStyleNames.indexOf(effect.getName()))
            {
                case 0:
                    ((EffectList)effect.getValue()).writeContent("a", writer, effect.getName());
                    break;

                case 1:
                    ((EffectDagElement)effect.getValue()).writeContent("a", writer, effect.getName());
                    break;
            }
        }

        // scene3d and sp3d are written after the effect, in that order, whatever order they were
        // read in.
        if (scene3D != null)
            scene3D.writeContent("a", writer, "scene3d");

        if (shape3D != null)
            shape3D.writeContent("a", writer, "sp3d");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed(){}

    @Override
    protected void initDelegates()
    {
        // The requested name goes straight to createEffect, so the caller chooses between
        // effectLst and effectDag and gets the empty element back inside the node.
        effectAdder = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createEffect(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddEffectPropertiesInternal(System.String)";
            }
        };

        scene3DAdder = new Scene3d.Scene3DAdder()
        {
            @Override
            public Scene3d create()
            {
                return addScene3D();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddScene3dInternal()";
            }
        };

        // The setter objects call the plain setters, bypassing the one-per-kind check that the
        // adders go through.
        scene3DSetter = new Scene3d.Scene3dSetter()
        {
            @Override
            public void set(Scene3d value)
            {
                setScene3D(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
        };

        shape3DAdder = new Shape3DElementData.Creator()
        {
            @Override
            public Shape3DElementData create()
            {
                return addShape3D();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddSp3dInternal()";
            }
        };

        shape3DSetter = new Shape3DElementData.Setter()
        {
            @Override
            public void set(Shape3DElementData value)
            {
                setShape3D(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }
        };
    }

    public final Scene3d.Scene3DAdder getScene3DAdder()
    {
        return scene3DAdder;
    }

    public final Shape3DElementData.Creator getShape3DAdder()
    {
        return shape3DAdder;
    }

    public final AnimationChildNode.NamedValueFactory getEffectAdder()
    {
        return effectAdder;
    }

    /**
     * An abstract delegate type that declares no members beyond those of Delegate.
     */
    public static abstract class EffectStyleItemSetter extends Delegate
    {

    }

    /**
     * A delegate whose get supplies an EffectStyleItem chosen by the implementer.
     */
    public static abstract class EffectStyleItemGetter extends Delegate
    {
        public abstract EffectStyleItem get();
    }
}
