/*
 * Holds at most one animation target, stored as an AnimationChildNode that pairs a child element
 * name (sldTgt, sndTgt, spTgt, inkTgt or bmkTgt) with a value of the matching type. parseContent
 * builds the target from whichever of those children appears. addTarget, reached through the
 * targetCreator delegate, creates an empty target by name. writeContent looks at the stored name
 * to pick the cast and the element to write, so that name must agree with the type of the stored
 * value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeTarget extends ElementBase
{
    /**
     * addTarget, parseContent and writeContent all map positions 0-4 to the same value types, so
     * this order must stay the same in all three.
     */
    private static final NameIndex targetKeys = new NameIndex("sldTgt", "sndTgt", "spTgt", "inkTgt", "bmkTgt");

    /**
     * Null until a target is parsed, created or set; while it is null, writeContent emits only the
     * empty wrapper element.
     */
    private AnimationChildNode target;

    private AnimationChildNode.NamedValueFactory targetCreator;

    public TimeTarget()
    {
        init();
    }

    public TimeTarget(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Throws if a target already exists, so the creator delegate works once per instance unless
     * setTarget(null) clears it. For example, addTarget("spTgt") returns a node named spTgt that
     * holds a new TargetShape, while an unrecognised name throws "Wrong element: " followed by
     * that name.
     */
    private AnimationChildNode addTarget(String targetName)
    {
        if (target != null)
            throw new com.aspose.slides.exceptions.Exception("Target already is initialized.");

        switch (targetKeys.indexOf(targetName))
        {
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", targetName));
            case 0:
                target = new AnimationChildNode("sldTgt", new SlideTarget());
                break;
            case 1:
                target = new AnimationChildNode("sndTgt", new EmbedReference());
                break;
            case 2:
                target = new AnimationChildNode("spTgt", new TargetShape());
                break;
            case 3:
                target = new AnimationChildNode("inkTgt", new SubShapeTarget());
                break;
            case 4:
                // This is the last case, so falling out of the switch needs no break.
                target = new AnimationChildNode("bmkTgt", new ShapeBookmarkElement());
        }

        return target;
    }

    private void readAttributes(XmlReader reader)
    {
        /*No attrs*/
    }

    @Override
    protected void resetFields()
    {
    }

    /**
     * Replaces the target without the existence check that addTarget makes. The value's type must
     * match the node's name, or the cast in writeContent fails.
     */
    public final void setTarget(AnimationChildNode value)
    {
        target = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elemName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // a skipped element leaves the reader on the next node, so no read is needed then
        reader_loop:
        for (boolean additionalReaderCheck = false;
             (additionalReaderCheck && !reader.isEndElement()) || reader.read();
             )
        {
            additionalReaderCheck = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                {
                    // Matched by local name, so any namespace prefix is accepted.
                    String vocabulary = reader.getLocalName();
                    AnimationChildNode node = null;
                    switch (targetKeys.indexOf(vocabulary))
                    {
                        case 0:
                            node = new AnimationChildNode("sldTgt", new SlideTarget(reader));
                            break;
                        case 1:
                            node = new AnimationChildNode("sndTgt", new EmbedReference(reader));
                            break;
                        case 2:
                            node = new AnimationChildNode("spTgt", new TargetShape(reader));
                            break;
                        case 3:
                            node = new AnimationChildNode("inkTgt", new SubShapeTarget(reader));
                            break;
                        case 4:
                            node = new AnimationChildNode("bmkTgt", new ShapeBookmarkElement(reader));
                            break;
                        default:
                            reader.skip();
                            additionalReaderCheck = true;
                            break;
                    }
                    // Only a recognised child replaces the target. If several appear, the last one
                    // read is kept, and unlike addTarget nothing throws.
                    if (node != null)
                        target = node;
                    break;
                }
                case 15: // end element
                {
                    if (StringUtil.equals(reader.getName(), elemName))
                        break reader_loop;
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        if (target != null)
        {
            // A stored name outside the five keys matches no case, and only the wrapper element is
            // written.
            switch (targetKeys.indexOf(target.getName()))
            {
                case 0:
                    ((SlideTarget)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                case 1:
                    ((EmbedReference)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                case 2:
                    ((TargetShape)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                case 3:
                    ((SubShapeTarget)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                // The bookmark target is written under prefix p14, while the other four use p.
                case 4:
                    ((ShapeBookmarkElement)target.getValue()).writeContent("p14", writer, target.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Forwards the requested element name to addTarget, so an unknown name or a second call
        // throws.
        targetCreator = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeTargetElementElementData.AddTargetInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String _name)
            {
                return addTarget(_name);
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getTargetCreator()
    {
        return targetCreator;
    }

    public final AnimationChildNode getTarget()
    {
        return target;
    }
}
