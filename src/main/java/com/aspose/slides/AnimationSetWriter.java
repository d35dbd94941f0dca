/*
 * Converts set animation behaviors in both directions between the odf SetBehavior model and binary
 * build records. writeSetBuildNode and writeSetBuildNodeGroup read the SetNode held by a BuildNode
 * or BuildGroup. They pass the common behavior to BehaviorWriter, then copy any string value
 * record into the behavior's "strVal" value. writeSetNode goes the other way: it appends a new
 * SetNode to a container and fills it, in order, with a SetBehaviorRecord, an optional
 * StringValueRecord and a BuildGroupNode whose target TimeNodeAtomConverter writes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binaryrecords.BuildContainer;
import com.aspose.slides.internal.binaryrecords.BuildGroup;
import com.aspose.slides.internal.binaryrecords.BuildGroupNode;
import com.aspose.slides.internal.binaryrecords.BuildNode;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.SetBehaviorRecord;
import com.aspose.slides.internal.binaryrecords.SetNode;
import com.aspose.slides.internal.binaryrecords.StringValueRecord;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.StringValueElement2;

public class AnimationSetWriter
{
	public static void writeSetBuildNode(SetBehavior setBehavior, BuildNode buildNode,
			SlideHolder slideHolder)
	{
		// Both the node and its SetNode are required; a missing one throws
		// InvalidOperationException instead of being skipped.
		if (buildNode == null || buildNode.getSetNode() == null)
		{
			throw new InvalidOperationException();
		}

		SetNode setNode = buildNode.getSetNode();

		BehaviorWriter.writeBehavior(setBehavior.getCommonBehavior(), buildNode,
				setNode.getTargetIndex(), slideHolder);

		writeSetTargetBehavior(setBehavior, setNode);
	}

	public static void writeSetBuildNodeGroup(SetBehavior setBehavior, BuildGroup group,
			SlideHolder slideHolder)
	{
		if (group == null || group.getSetNode() == null)
		{
			throw new InvalidOperationException();
		}

		SetNode setNode = group.getSetNode();

		// Same flow as writeSetBuildNode, except that the group variant of BehaviorWriter receives
		// the SetNode's target index.
		BehaviorWriter.writeBehaviorTarget(setBehavior.getCommonBehavior(), group,
				setNode.getTargetIndex(), slideHolder);

		writeSetTargetBehavior(setBehavior, setNode);
	}

	private static void writeSetTargetBehavior(SetBehavior setBehavior, SetNode setNode)
	{
		if (setNode == null)
		{
			throw new InvalidOperationException();
		}

		// Without a value record the behavior's "to" value is left as it is; otherwise its
		// "strVal" entry is requested from the value creator and receives the record's text.
		if (setNode.getValueRecord() != null)
		{
			StringValueElement2 strElement = (StringValueElement2) setBehavior.getToProvider()
					.getNodes().getValueCreator().getNamedValue("strVal").getValueAsExtends();
			strElement.setValue(setNode.getValueRecord().getText());
		}
	}

	private static void writeSetBehavior(SetBehavior setBehavior, SetNode setNode, BuildContext context)
	{
		if (setBehavior == null)
		{
			throw new ArgumentNullException();
		}

		if (setNode == null)
		{
			throw new ArgumentNullException();
		}

		// The record is appended before the target is checked, so on the warning path below it
		// stays in setNode without setBehaviorType being called.
		SetBehaviorRecord sr = new SetBehaviorRecord();
		setNode.getChildren().addItem(sr);

		// A missing "to" value or shape target gives flag false, a "strVal" target gives true, and
		// any other target name only warns.
		if (setBehavior.getTo() == null || setBehavior.getTo().getShapeTarget() == null)
		{
			sr.setFlag(false);
		}
		else
		{
			if ("strVal".equals(setBehavior.getTo().getShapeTarget().getName()))
			{
				sr.setFlag(true);
			}
			else
			{
				context.warn("Writing of the animation set behavior failed.", 1);
				return;
			}
		}

		sr.setBehaviorType(1);
	}

	public static void writeSetNode(SetBehavior setBehavior, BuildContainer container,
			BuildContext context)
	{
		if (setBehavior == null)
		{
			return;
		}

		if (container == null)
		{
			throw new InvalidOperationException();
		}

		SetNode setNode = new SetNode();
		container.getChildren().addItem(setNode);

		writeSetBehavior(setBehavior, setNode, context);

		// The string record is added only for a "strVal" target, after the SetBehaviorRecord, and
		// its header carries version 1.
		if (setBehavior.getTo() != null && setBehavior.getTo().getShapeTarget() != null
				&& "strVal".equals(setBehavior.getTo().getShapeTarget().getName()))
		{
			StringValueElement2 strElement = (StringValueElement2) setBehavior.getTo()
					.getShapeTarget().getValueAsExtends();
			RecordBase strData = new StringValueRecord(strElement.getValue());
			strData.getHeader().setVersion((short) 1);
			setNode.getChildren().addItem(strData);
		}

		// The group node is always appended last and receives the animation target.
		BuildGroupNode groupNode = new BuildGroupNode();
		setNode.getChildren().addItem(groupNode);

		TimeNodeAtomConverter.applyAnimationTarget(setBehavior.getCommonBehavior(), groupNode, context);
	}
}
