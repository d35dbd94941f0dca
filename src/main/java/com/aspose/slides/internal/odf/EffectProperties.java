/*
 * Holds the single effect choice of an effect-properties element: either an effectLst child or an
 * effectDag child. The choice is wrapped in an AnimationChildNode that pairs the child's name with
 * its object. The reader constructor fills it from XML, and the adder built in initDelegates
 * creates an empty one by name. writeContent uses the stored name to choose the cast when writing
 * it back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EffectProperties extends ElementBase
{
    /**
     * Positions 0 and 1 are the case numbers used by createEffect, parseContent and writeContent;
     * all three switches follow this list.
     */
    private static final NameIndex effectNames = new NameIndex("effectLst", "effectDag");

    private AnimationChildNode effect;
    private AnimationChildNode.NamedValueFactory effectAdder;

    public EffectProperties()
    {
        init();
    }

    public EffectProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Accepts only effectLst or effectDag and throws for any other name. It also throws once any
     * effect is set, whether that effect came from parsing or from an earlier call. The returned
     * node wraps a new empty EffectList or EffectDagElement for the caller to fill.
     */
    private AnimationChildNode createEffect(String name)
    {
        if (effect != null)
            throw new Exception("EffectProperties already is initialized.");

        AnimationChildNode effect;
        switch (effectNames.indexOf(name))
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

    private void readAttributes(XmlReader reader){}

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

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equal(reader.getLocalName(), name))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Only one effect is kept: if both children appear, the one read last replaces the
            // earlier one, without the exception createEffect would raise.
            AnimationChildNode value;
            switch (effectNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    value = new AnimationChildNode("effectLst", new EffectList(reader));
                    break;

                case 1:
                    value = new AnimationChildNode("effectDag", new EffectDagElement(reader));
                    break;

                default:
                {
                    // Unknown children are skipped, and continue bypasses the assignment below, so
                    // the current effect is kept.
                    reader.skip();
                    started = true;
                    continue;
                }
            }

            effect = value;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
    {
        // The wrapper is written with a null namespace argument, and the child with the prefix a;
        // an absent effect gives an empty element.
        writer.writeStartElement(ns, name, null);

        if (effect != null)
        {
            // The recorded name decides the cast, so a node must pair effectLst with an EffectList
            // and effectDag with an EffectDagElement, as both creation paths in this class do. Any
            // other name would write nothing inside the element.
            switch (effectNames.indexOf(effect.getName()))
            {
                case 0:
                    (((EffectList)effect.getValue())).writeContent("a", writer, effect.getName());
                    break;

                case 1:
                    (((EffectDagElement)effect.getValue())).writeContent("a", writer, effect.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed(){}

    @Override
    protected void initDelegates()
    {
        // The caller passes the child name, and createEffect decides which of the two element
        // types to build.
        effectAdder = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String cName)
            {
                return createEffect(cName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getEffectAdder()
    {
        return effectAdder;
    }

    public final AnimationChildNode getEffect()
    {
        return effect;
    }
}
