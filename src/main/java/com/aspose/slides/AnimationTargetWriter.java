package com.aspose.slides;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.odf.EnumValue;
import com.aspose.slides.internal.odf.IntValue;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.records.BuildListContainer;
import com.aspose.slides.internal.records.TimeConditionAtom;
import com.aspose.slides.internal.records.TimeConditionContainer;

/**
 Provides method for writing an animation parameters.
 */
public class AnimationTargetWriter
{
    private static final NameIndex targetNames;

    static {
        // Name order matters: indexes 0, 1 and 2 become trigger objects 1, 2 and 3 in
        // writeNodeAttributes, so reordering changes the written values.
        targetNames = new NameIndex("tgtEl","tn","rtn");
    }

    /**
     Get legacy type of the object.

     @param typeId The object type ID.
     @return TypeId value.
     */
    private static byte toLegacyType(long typeId)
    {
        // Listed ids map to id - 1, e.g. 11 gives 10. Any other id, including 0, 2, 6 and 8, gives
        // -1.
        switch ((int)typeId)
        {
            case 1: return 0;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 7: return 6;
            case 9: return 8;
            case 10: return 9;
            case 11: return 10;
            default: return -1;
        }
    }

    /**
     Returns new object id.

     @param legacyValue The legacy object id value.
     @return New object id value.
     */
    private static long fromLegacyType(byte legacyValue)
    {
        // Inverse of toLegacyType. Unlisted values such as -1 map to 0, so ids outside the table
        // do not round-trip.
        switch (legacyValue)
        {
            case 0: return 1;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 6: return 7;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
        }
        return 0;
    }

    /**
     A method for writing the node's attributes.

     @param container Container for this attribute
     @param node Writer.
     */
    private static void writeNodeAttributes(TimeConditionElement container, TimeConditionContainer node)
    {

        // The atom is added to the node before its fields are set.
        TimeConditionAtom nodeAttributes = new TimeConditionAtom();
        node.getChildren().addItem(nodeAttributes);

        if (container.getTarget() != null)
        {
            switch ((short)targetNames.indexOf(container.getTarget().getName()))
            {
                case 0:
                    nodeAttributes.setTriggerObject(1);
                    break;
                case 1:
                    nodeAttributes.setTriggerObject(2);
                    // The int id is widened as unsigned, e.g. -1 is stored as 4294967295.
                    nodeAttributes.setTriggerId((((IntValue)container.getTarget().getValue()).getVal() & 4294967295L));
                    break;
                case 2:
                    nodeAttributes.setTriggerObject(3);
                    nodeAttributes.setTriggerId(2);
                    break;
                default:
                    nodeAttributes.setTriggerObject(0);
                    break;
            }
        }
        else
        {
            nodeAttributes.setTriggerObject(0);
        }

        nodeAttributes.setTriggerEvent(fromLegacyType(container.getEvent()));
        nodeAttributes.setTimeDelay(TimeNodeAtomConverter.toInt(TimeLineConverter.parseDuration(container.getDelay())));
    }

    /**
     Writes the animation node to the binary stream

     @param container The container for animation nodes list.
     @param node The binary writer for this node.
     @param controller A pointer to the current stack frame.
     */
    public static void writeTargetElement(TimeConditionElement container, TimeConditionContainer node, SlideHolder controller)
    {
        if (node == null)
            return;

        if (node.getConditionAtom() == null)
            return;

        // Trigger object 1 is written only when a visual element exists. Event and delay are still
        // written in every case.
        if (node.getConditionAtom().getTriggerObject() == 1 && node.getVisualElement() != null)
        {
            AnimationTargetWriter2.writeTargetDispatch((TimeTarget)container.getAddTriggerDelegate().create("tgtEl").getValue(),
                    node.getVisualElement().getTargetAtom(), controller);
        }
        else if (node.getConditionAtom().getTriggerObject() == 3)
        {
            ((EnumValue)container.getAddTriggerDelegate().create("rtn").getValue()).setVal(3);
        }
        else if (node.getConditionAtom().getTriggerObject() == 2)
        {
            ((IntValue)container.getAddTriggerDelegate().create("tn").getValue()).setVal((int)node.getConditionAtom().getTriggerId());
        }
        container.setEvent(toLegacyType(node.getConditionAtom().getTriggerEvent()));
        // The stored delay is divided by 1000 before formatting, e.g. 1500 becomes 1.5.
        container.setDelay(TimeNodeAtomConverter.formatTime(node.getConditionAtom().getTimeDelay() / 1000f));
    }

    /**
     Write effect animation node.

     @param condition A container for animation nodes list.
     @param owner Current animation effect usage container.
     @param effectId Current animation effect id.
     @param buildContext Context.
     */
    public static void writeEffectNode(TimeConditionElement condition, BuildListContainer owner, int effectId, BuildContext buildContext)
    {
        if (condition == null)
            return;

        // The container is attached to the owner before its attributes are written.
        TimeConditionContainer container = new TimeConditionContainer(effectId);

        owner.getChildren().addItem(container);

        writeNodeAttributes(condition, container);

        // A target sequence is written only for "tgtEl" targets.
        if (condition.getTarget() != null && "tgtEl".equals(condition.getTarget().getName()))
            AnimationTargetWriter2.writeTargetSequence((TimeTarget)condition.getTarget().getValue(), container, buildContext);
    }

}
