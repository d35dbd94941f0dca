/*
 * Transfers a binary behavior record into common time node data in a fixed sequence: timing atom,
 * property list, start targets, end targets, then behavior values. The start and end targets go to
 * the two condition creators.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.BehaviorRecord;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.ConditionList;

/**
 * Copies a binary behavior record into common time node data.
 */
public class TimeNodeBehaviorWriter {
    // Utility class

    public static void writeBehavior(CommonTimeNodeData ctn, ConditionList.ConditionCreator startConditionCreator, ConditionList.ConditionCreator endConditionCreator, BehaviorRecord behaviorRecord, SlideHolder context) {
        // A null record leaves ctn and both condition creators unchanged; context is dereferenced
        // only after this check.
        if (behaviorRecord == null) {
            return;
        }

        // TimeNodeAtom
        TimeNodeAtomConverter.applyTimeNodeAtom(ctn, behaviorRecord.getTimeNodeAtom(), context.getContext());

        // TimePropertyList
        TimeNodeAtomConverter.applyTimePropertyList(ctn, behaviorRecord.getTimePropertyList(), context.getContext());

        // Start targets
        AnimationNodeWriter.writeTargets(startConditionCreator, behaviorRecord.getStartTargets(), context);

        // End targets
        AnimationNodeWriter.writeTargets(endConditionCreator, behaviorRecord.getEndTargets(), context);

        // Values
        TimeNodeAtomConverter.applyBehaviorValues(ctn, behaviorRecord.getValues());
    }
}
