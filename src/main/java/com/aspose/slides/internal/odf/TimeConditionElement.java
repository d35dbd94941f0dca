/*
 * Models a timing condition: an evt attribute kept as a byte code, a delay attribute kept as text,
 * and one optional trigger child. The trigger is one of tgtEl (TimeTarget), tn (IntValue) or rtn
 * (EnumValue), stored as a named node. readAttributes and parseContent fill these fields from an
 * XmlReader. Code that builds the element instead uses the setters and the trigger factory, which
 * calls createTrigger. writeContent writes back evt only when set, delay only when non-null, and
 * the trigger under its stored name. The name index serves both child elements and attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeConditionElement
    extends ElementBase
{
    /**
     * Indexes 0 to 2 are the trigger child names, and 3 and 4 are the evt and delay attributes.
     */
    private static final NameIndex names = new NameIndex("tgtEl", "tn", "rtn", "evt", "delay");

    /**
     * Trigger event code from TimeTriggerConverter; -1 means no evt attribute.
     */
    private byte event;
    /**
     * Raw delay text, kept unparsed; null means the attribute is absent and is not written.
     */
    private String delay;
    /**
     * The single trigger child. Its node name (tgtEl, tn or rtn) decides the value type used when
     * writing.
     */
    private AnimationChildNode target;
    private AnimationChildNode.NamedValueFactory addTriggerDelegate;

    public TimeConditionElement()
    {
        this.init();
    }

    public TimeConditionElement(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Creates an empty trigger of the type that matches the name and stores it. A second call
     * throws. A name from the attribute half of the index, such as "evt" (index 3), reaches the
     * default branch and throws like any unknown name.
     */
    private AnimationChildNode createTrigger(String name)
    {
        if (target != null)
            throw new com.aspose.slides.exceptions.Exception("Trigger already is initialized.");

        switch (names.indexOf(name))
        {
            case 0:
                target = new AnimationChildNode("tgtEl", new TimeTarget());
                break;
            case 1:
                target = new AnimationChildNode("tn", new IntValue());
                break;
            case 2:
                target = new AnimationChildNode("rtn", new EnumValue());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        return target;
    }

    private void readAttributes(XmlReader reader)
    {
        // Only indexes 3 and 4 are attributes here. An attribute named like a child, such as "tn",
        // is ignored.
        while (reader.moveToNextAttribute() != false)
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            switch (names.indexOf(reader.getName()))
            {
                case 3:
                    // TimeTriggerConverter maps the evt text to the byte code that writeContent
                    // later formats back.
                    event = TimeTriggerConverter.parse(reader.getValue());
                    handled = true;
                    break;
                case 4:
                    delay = reader.getValue();
                    handled = true;
                    break;
                default: break;
            }

            // fall back to the resolved attribute name
            if (handled == false)
            {
                switch (names.indexOf(resolveName(reader)))
                {
                    case 3:
                        event = TimeTriggerConverter.parse(reader.getValue());
                        break;
                    case 4:
                        delay = reader.getValue();
                        break;
                    default: break;
                }

            }
        }

        // Puts the reader back on the element so parseContent can test isEmptyElement and read the
        // children.
        reader.moveToElement();
    }

    public final AnimationChildNode getTarget()
    {
        return target;
    }

    @Override
    protected void resetFields()
    {
        // -1 is the no-event sentinel. delay is not reset here, so it stays null unless an
        // attribute or setDelay gives it a value.
        event = -1;
    }

    public final void setEvent(byte val)
    {
        event = val;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startTag = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // set after skip(), which already moves the reader to the next node
        boolean nextFound = false;

        // skip() leaves the reader on the next node, so read() is bypassed when nextFound is set.
        // The loop ends at the end tag matching startTag, or when read() finds no more input.
        while (((nextFound && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), startTag)))
        {
            switch (reader.getNodeType())
            {
                case 1:
                    {
                        switch (names.indexOf(reader.getLocalName()))
                        {
                            // Parsing does not check for an existing trigger, so a later tgtEl, tn
                            // or rtn replaces an earlier one.
                            case 0:
                                nextFound = false;
                                target = new AnimationChildNode("tgtEl", new TimeTarget(reader));
                                break;
                            case 1:
                                nextFound = false;
                                target = new AnimationChildNode("tn", new IntValue(reader));
                                break;
                            case 2:
                                nextFound = false;
                                target = new AnimationChildNode("rtn", new EnumValue(reader));
                                break;
                            default:
                                // Unknown children are skipped with their subtree.
                                nextFound = true;
                                reader.skip();
                                break;
                        }

                        break;
                    }

                default:
                    nextFound = false;
                    break;
            }

        }

    }

    public final void setDelay(String val)
    {
        delay = val;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Example: after evt is parsed, event holds a code other than -1 and evt is written back.
        // With no evt, event stays -1 and nothing is written.
        if (event != -1)
            writer.writeUriAttribute("evt", TimeTriggerConverter.format(event));

        if (delay != null)
            writer.writeUriAttribute("delay", delay);

        if (target != null)
        {
            // The stored name selects the cast. Each case matches the type that createTrigger or
            // parseContent put under that name, so a tn node is always cast to IntValue.
            switch (names.indexOf(target.getName()))
            {
                case 0:
                    ((TimeTarget)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                case 1:
                    ((IntValue)target.getValue()).writeContent("p", writer, target.getName());
                    break;
                case 2:
                    ((EnumValue)target.getValue()).writeContent("p", writer, target.getName());
                    break;
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() {
        // Wraps createTrigger so outside code can add a trigger by child name; the id string names
        // the operation.
        addTriggerDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData.AddTriggerInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return createTrigger(name);
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getAddTriggerDelegate()
    {
        return addTriggerDelegate;
    }

    public final byte getEvent()
    {
        return event;
    }

    public final String getDelay()
    {
        return delay;
    }

    /**
     * invoke returns a TimeConditionElement; the other two delegate types declare no members.
     */
    public static abstract class AddTriggerDelegate
        extends Delegate
    {
        public abstract TimeConditionElement invoke();
    }

    public static abstract class AppendDelegate
        extends Delegate
    {
    }

    public static abstract class TimeNodeDelegate
        extends Delegate
    {
    }

}
