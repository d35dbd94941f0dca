/*
 * Copies a command animation effect between the effect model and ODF behavior elements, and both
 * methods require the effect to be a CommandEffect. Loading sets the command string, the type, the
 * delay parsed from the time node duration, the flags and the target shape. Saving creates a "cmd"
 * value and writes back only the type and the command.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateCommonBehavior;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.NamedValues;

public class CommandEffectReader {
    public static void loadEffectCommand(ICommandEffect effect,
            AnimateCommonBehavior behavior, ShapeContext nodeType) {
        EffectTiming timing = ((CommandEffect) effect).getTiming();

        effect.setCommandString(behavior.getCommand());
        effect.setType(behavior.getBehaviorType());
        timing.setDelay(TimeLineConverter
                .parseDuration(behavior.getCommonBehavior().getCommonTimeNode().getDuration()));
        timing.setFlags(behavior.getCommonBehavior().getCommonTimeNode().getFlags());

        effect.setShapeTarget(
                TargetShapeResolver.getTargetShape(nodeType, behavior.getCommonBehavior().getTargetElement()));
    }

    public static void saveEffectCommand(ICommandEffect effect, NamedValues.NamedValueFactory valueFactory,
            CommonBehavior[] behavior) {
        AnimateCommonBehavior animateCommonBehavior = (AnimateCommonBehavior) valueFactory
                .create("cmd").getValueAsExtends();
        // The one-element array is an out parameter that hands the new element's common behavior
        // back to the caller.
        behavior[0] = animateCommonBehavior.getCommonBehavior();

        ((CommandEffect) effect).getTiming();

        animateCommonBehavior.setBehaviorType(effect.getType());
        animateCommonBehavior.setCommand(effect.getCommandString());

    }
}
