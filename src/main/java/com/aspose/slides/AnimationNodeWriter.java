package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.records.BuildListContainer;
import com.aspose.slides.internal.records.TimeConditionContainer;

/**
 Contains methids to write ODF animation nodes.
 */
public class AnimationNodeWriter
{
    /**
     Writes animation target shapes.

     @param addContianerDelegate Returns the animation nodes container.
     @param targets An array of targets for the animation.
     @param controller Presentation data stack-frame.
     */
    public static void writeTargets(com.aspose.slides.internal.odf.ConditionList.ConditionCreator addContianerDelegate, TimeConditionContainer[] targets, SlideHolder controller)
    {
        // A null or empty array returns before the delegate is called, so no empty container is
        // created.
        if (targets == null || targets.length == 0)
            return;

        com.aspose.slides.internal.odf.ConditionList container = addContianerDelegate.create();
        // Each target is written into its own new condition.
        for (TimeConditionContainer target : targets)
            AnimationTargetWriter.writeTargetElement(container.getConditionCreator().createCondition(),
                    target, controller);
    }

    /**
     Write animation nodes.

     @param container Animations container.
     @param usedObjectList Drawable objects list.
     @param animationStartingState The animation initial state.
     @param context Context.
     */
    public static void writeAnimations(com.aspose.slides.internal.odf.ConditionList container, BuildListContainer usedObjectList, int animationStartingState, BuildContext context)
    {
        // A null container or one with no conditions writes nothing. Otherwise each condition
        // becomes one effect node.
        if (container == null || container.getConditions().length == 0)
            return;

        for (TimeConditionElement node : container.getConditions())
            AnimationTargetWriter.writeEffectNode(node, usedObjectList, animationStartingState, context);
    }
}
