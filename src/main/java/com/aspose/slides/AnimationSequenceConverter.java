/*
 * Converts slide animation timing in both directions between a tree of time nodes (par, seq and
 * audio elements with start-condition lists) and the Sequence, Effect and Behavior objects.
 * Reading starts at convertMainSequence or convertChildNodes, recurses through nested par holders
 * in buildEffects, and turns each preset node into an Effect whose behaviors come from
 * createBehavior and applyBehaviorTiming. Writing starts at convertSequence, which builds a seq
 * node, groups effects under joint parallel nodes, and emits one par per effect through addEffect
 * and convertBehaviors. Writing shares mutable state in the sequence's effect context: a running
 * index used as node ids, the current group holder, and positionX, positionY and duration tracking
 * the timeline. Effects must therefore be added in list order, after convertSequence has reset
 * that state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

/**
 * All members are static; working state lives in each Sequence's effect context and in the index
 * array passed to convertSequence.
 */
public class AnimationSequenceConverter
{
	/**
	 * Names are matched by position, and every switch on indexOf below uses these positions (for
	 * example 0 par, 2 spTgt, 7 tmAbs, 8 tmPct, 11 txEl), so reordering the list changes every
	 * switch.
	 */
	private static final com.aspose.slides.internal.util.NameIndex timingNodeNames = new com.aspose.slides.internal.util.NameIndex("par", "audio", "spTgt", "bg", "inkTgt", "sldTgt", "sndTgt", "tmAbs", "tmPct", "subSp", "oleChartEl", "txEl", "graphicEl");


	/**
	 * Classifies the sub-target inside a shape target: 0 when there is no behavior, target or
	 * sub-target, otherwise a code chosen by the sub-target's element name.
	 */
	static private byte getPresetClass(com.aspose.slides.internal.odf.CommonBehavior commonBehavior)
	{
		if (commonBehavior == null
			|| commonBehavior.getTargetElement() == null
			|| commonBehavior.getTargetElement().getTarget() == null)
		{
			return 0;
		}

		com.aspose.slides.internal.odf.TargetShape shape = (com.aspose.slides.internal.odf.TargetShape)com.aspose.slides.internal.runtime.TypeHelper
			.tryCast(commonBehavior.getTargetElement().getTarget().getValueAsExtends(), com.aspose.slides.internal.odf.TargetShape.class);
		if (shape == null || shape.getTargetShape() == null)
		{
			return 0;
		}

		int index = timingNodeNames.indexOf(shape.getTargetShape().getName());
		// bg gives 1, subSp 2, oleChartEl 3, txEl 4 and graphicEl 5; any other sub-target name is
		// rejected with an exception.
		switch (index)
		{
			case 9:
				return 2;
			case 10:
				return 3;
			case 11:
				return 4;
			case 12:
				return 5;
			case 3:
				return 1;
			default:
				throw new com.aspose.slides.exceptions.InvalidOperationException("Unknown element");
		}
	}

	/**
	 * Reads an iterate interval, encoding absolute times as non-negative seconds and percentages
	 * as negative numbers; setTimeLimit writes the same encoding back.
	 */
	private static float parseOffset(com.aspose.slides.internal.odf.AnimationChildNode namedValue)
	{
		int index = timingNodeNames.indexOf(namedValue.getName());
		switch (index)
		{
			case 7:
			{
				String duration = ((com.aspose.slides.internal.odf.ValueElement4)namedValue.getValueAsExtends()).getValue();
				return TimeLineConverter.parseDuration(duration);
			}
			case 8:
				// A tmPct of 25 comes back as -25, so callers can tell a percentage from an
				// absolute time by its sign alone.
				return -((com.aspose.slides.internal.odf.TimePercentValue)namedValue.getValueAsExtends()).getPercentValue();
			default:
			{
				// Only tmAbs and tmPct are accepted here; other element names end the read with an
				// exception.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedValue.getName(), "\""));
			}
		}
	}

	/**
	 * Builds one Effect from a preset time node: copies its timing, derives the trigger type,
	 * converts each supported child into a bound behavior, then records iteration, sound, preset
	 * class, group and relation data.
	 */
	static private Effect createEffect(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeHolder parentNode, com.aspose.slides.internal.odf.CommonTimeNodeData node, ShapeContext context)
	{
		long presetId = node.getPresetID();
		long presetSubtype = node.getPresetSubtype();
		Effect effect = new Effect(sequence);
		// Percent fields are stored as fractions, so an accel of 50 becomes 0.5; addEffect
		// multiplies by 100 on the way back.
		effect.getTiming().setAccelerate(node.getAccel() / 100.0f);
		effect.getTiming().setDecelerate(node.getDecel() / 100.0f);
		effect.getTiming().setAutoReverse(node.isAutoRev());
		float repeatCount = TimeLineConverter.parseDuration(node.getRepeatCount());
		effect.getTiming().setRepeatCount(repeatCount);
		float repeatDuration = TimeLineConverter.parseDuration(node.getRepeatDur());
		effect.getTiming().setRepeatDuration(repeatDuration);
		effect.getTiming().setRestart(node.getRestart());
		effect.getTiming().setSpeed(node.getSpd() / 100.0f);
		effect.getTiming().setDuration(TimeLineConverter.parseDuration(node.getDur()));
		effect.getEffectData().setTimeNode(parentNode);
		// Start-condition delays are applied before the children are read, so the effect's trigger
		// delay is set even if no behavior is created.
		applyTriggerDelays(node, effect);

		// When the effect context names a shape, the trigger type comes from the context's effect
		// index rather than from the node type.
		if (sequence.getEffectContext().getShape() != null)
		{
			effect.getTiming().setTriggerType(sequence.getEffectContext().getEffectIndex());
		}
		else
		{
			byte b = node.getNodeType();
			// Node types 0, 1 and 2 map to trigger types 1, 2 and 0, the inverse of the mapping in
			// addEffect; other node types leave the trigger type unset.
			switch (b)
			{
				case 1:
				{
					effect.getTiming().setTriggerType(2);
					break;
				}
				case 0:
				{
					effect.getTiming().setTriggerType(1);
					break;
				}
				case 2:
				{
					effect.getTiming().setTriggerType(0);
					break;
				}
			}
		}

		// The child list is read without a null check, so a preset node is expected to carry
		// children.
		for (com.aspose.slides.internal.odf.AnimationChildNode v : node.getChildTnLst().getChildren())
		{
			IBehavior[] behaviors = new IBehavior[] {null};
			com.aspose.slides.internal.odf.CommonBehavior[] commonBehaviors = new com.aspose.slides.internal.odf.CommonBehavior[] {null};
			// The one-element arrays act as out parameters; createBehavior fills both or leaves
			// both null for unsupported element names.
			boolean created = createBehavior(v, sequence, behaviors, commonBehaviors);
			IBehavior behavior = behaviors[0];
			com.aspose.slides.internal.odf.CommonBehavior commonBehavior = commonBehaviors[0];
			if (created)
			{
				((Behavior)behavior).getSettings().bindEffect(effect);

				BehaviorBinder.bindBehavior(behavior, v, context);
				effect.getBehaviors().add(behavior);

				applyBehaviorTiming(sequence, commonBehavior, effect, behavior, context);
			}
		}

		// The original sub-node list is kept on the effect so it can be written back unchanged.
		effect.getEffectData().setChildNodes(node.getSubTnLst());

		if (node.getSubTnLst() != null)
		{
			for (com.aspose.slides.internal.odf.AnimationChildNode k : node.getSubTnLst().getChildren())
			{
				// Every sub-node that is an audio narration may set the effect's sound file; a
				// later one replaces an earlier one.
				applySoundEffect(context, (com.aspose.slides.internal.odf.MediaNodeNarration)com.aspose.slides.internal.runtime.TypeHelper
					.tryCast(k.getValueAsExtends(), com.aspose.slides.internal.odf.MediaNodeNarration.class), effect);
			}
		}

		if (node.getIterate() != null)
		{
			effect.getEffectData().setIterateBackwards(node.getIterate().getBackwards());
			effect.getEffectData().setIterateType(node.getIterate().getType());
			// The interval keeps parseOffset's sign encoding: a positive value is seconds, a
			// negative one a percentage.
			effect.getEffectData().setIterateInterval(parseOffset(node.getIterate().getTimeTarget()));
		}

		effect.getEffectData().setFillMode(node.getFill());
		effect.getEffectData().setPresetClass(node.getPresetClass());
		// Preset classes 0 to 3 give the same node type, while 4 and 5 are swapped; unknown
		// classes leave the node type untouched.
		switch (effect.getEffectData().getPresetClass())
		{
			case 0:
			{
				effect.getEffectData().setNodeType(0);
				break;
			}
			case 1:
			{
				effect.getEffectData().setNodeType(1);
				break;
			}
			case 2:
			{
				effect.getEffectData().setNodeType(2);
				break;
			}
			case 3:
			{
				effect.getEffectData().setNodeType(3);
				break;
			}
			case 4:
			{
				effect.getEffectData().setNodeType(5);
				break;
			}
			case 5:
			{
				effect.getEffectData().setNodeType(4);
				break;
			}
		}

		effect.getEffectData().setGroupId((int)node.getGrpId());
		// The preset flag looks only at the first child's behavior and is true only when its shape
		// sub-target is bg (code 1).
		effect.getEffectData().setPresetFlag(getPresetClass(TimeLineConverter.getNodeBehavior(node.getChildTnLst().getChildren()[0])) == 1);
		// Master relation and after-effect kind are derived from the preset id, class, name and
		// subtype by EffectData helpers.
		effect.getEffectData().setMasterRelation(EffectData.toMasterRelation(presetId, node.getPresetClass()));
		effect.getEffectData().setAfterEffect(EffectData.toAfterEffect(effect.getEffectData().getPresetClass(), effect.getEffectData().getPresetName(), presetSubtype));
		return effect;
	}

	/**
	 * Walks a par node depth first, creating an effect for the node if its preset id allows and
	 * recursing into child holders. It returns the effect made for this node or null; created
	 * effects are appended to the context's effect list in visit order.
	 */
	public static Effect buildEffects(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeHolder parentNode, com.aspose.slides.internal.odf.TimeNodeHolder node, ShapeContext context)
	{
		com.aspose.slides.internal.odf.CommonTimeNodeData data = node.getCommonTimeNode();
		Effect effect = null;
		// The test fails for exactly one preset id value, -2147483649; nodes with that id create
		// no effect but their children are still walked.
		if (data.getPresetID() - -2147483648L != -1)
		{
			effect = createEffect(sequence, parentNode, data, context);
			sequence.getEffectContext().getEffects().addItem(effect);
		}

		if (data.getChildTnLst() != null)
		{
			for (com.aspose.slides.internal.odf.AnimationChildNode k : data.getChildTnLst().getChildren())
			{
				// Child nodes that are not time-node holders are skipped.
				com.aspose.slides.internal.odf.TimeNodeHolder childNode = (com.aspose.slides.internal.odf.TimeNodeHolder)com.aspose.slides.internal.runtime.TypeHelper
					.tryCast(k.getValueAsExtends(), com.aspose.slides.internal.odf.TimeNodeHolder.class);
				if (childNode == null)
				{
					continue;
				}

				// Children get this node as their parent holder; a child effect with no delay of
				// its own, shown by NaN, inherits this node's start-condition delays.
				Effect childEffect = buildEffects(sequence, node, childNode, context);
				if (childEffect != null
					&& com.aspose.slides.ms.System.FloatHelper.isNaN(childEffect.getTiming().getTriggerDelayTime()))
				{
					applyTriggerDelays(data, childEffect);
				}
			}
		}

		return effect;
	}

	/**
	 * Resolves only spTgt targets to a shape; every other target kind yields null.
	 */
	static com.aspose.slides.IShape getTargetShape(ShapeContext context, com.aspose.slides.internal.odf.TimeTarget target)
	{
		if ("spTgt".equals(target.getTarget().getName()))
		{
			return findShape(context, ((com.aspose.slides.internal.odf.TargetShape)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(target.getTarget().getValueAsExtends(), com.aspose.slides.internal.odf.TargetShape.class)).getShapeId());
		}

		return null;
	}

	/**
	 * Looks a shape id up in the context's shape map; a null id, an unknown id or a non-shape
	 * entry all give null.
	 */
	static IShape findShape(ShapeContext context, String id)
	{
		if (id == null)
		{
			return null;
		}

		if (context.getShapes().containsKey(id))
		{
			return (IShape)com.aspose.slides.internal.runtime.TypeHelper.tryCast(context.getShapes().get_Item(id), IShape.class);
		}

		return null;
	}

	/**
	 * Adds a new condition list to the node and one condition inside it, and returns that
	 * condition so the caller can set its delay.
	 */
	static private com.aspose.slides.internal.odf.TimeConditionElement getChildTimeNode(com.aspose.slides.internal.odf.ConditionList.ConditionCreator creator)
	{
		return creator.create().getConditionCreator().create();
	}

	/**
	 * Creates an empty parallel group with its own child list and registers it under the key, so
	 * later effects with the same key can be found; the dictionary must not already hold the key.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeHolder createJointElement(Dictionary<Long, com.aspose.slides.internal.odf.TimeNodeHolder> elements, long key, Sequence sequence, com.aspose.slides.internal.odf.TimeNodeList list)
	{
		com.aspose.slides.internal.odf.TimeNodeHolder element = createEmptyParallel(sequence, list);
		element.getCommonTimeNode().getAddChildTnLst().create();
		elements.addItem(Long.valueOf(key), element);
		return element;
	}

	/**
	 * Opens a new per-group par node and makes it the context's current timing, so later effects
	 * that continue the group attach to it in addEffect.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeHolder createEffectNode(Effect effect, Sequence sequence, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory)
	{
		com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder)factory
			.create("par").getValueAsExtends();
		sequence.getEffectContext().setTiming(holder);
		// Node ids come from the context's running index, incremented before use, so each new node
		// gets the next number.
		int index = sequence.getEffectContext().getSequenceIndex() + 1;
		sequence.getEffectContext().setSequenceIndex(index);
		holder.getCommonTimeNode().setId(index);
		holder.getCommonTimeNode().setFill((byte)2);
		holder.getCommonTimeNode()
			.setNodeType(effect.getEffectData().getTimeNode() == null ? (byte)7 : effect.getEffectData().getTimeNode().getCommonTimeNode()
				.getNodeType());
		String delay;
		// A delay read with the effect is reused from its first start condition; otherwise the
		// group starts at the accumulated duration of the sequence so far.
		if (effect.getEffectData().getTimeNode() != null
			&& effect.getEffectData().getTimeNode().getCommonTimeNode().getStCondLst() != null
			&& effect.getEffectData().getTimeNode().getCommonTimeNode().getStCondLst().getConditions() != null
			&& effect.getEffectData().getTimeNode().getCommonTimeNode().getStCondLst().getConditions().length > 0)
		{
			delay = effect.getEffectData().getTimeNode().getCommonTimeNode().getStCondLst().getConditions()[0].getDelay();
		}
		else
		{
			delay = TimeLineConverter.formatTimeValue(sequence.getEffectContext().getDuration());
		}
		holder.getCommonTimeNode().getAddStCondLst().create().getConditionCreator().create().setDelay(delay);
		return holder;
	}

	/**
	 * Builds a joint parallel node of type 5 in the list and links its start to the preceding node
	 * id through setTimeNodeIndex.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeHolder createEmptyParallel(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeList list)
	{
		com.aspose.slides.internal.odf.TimeNodeHolder holder = createParallelNode(sequence, list.getChildFactory());
		holder.getCommonTimeNode().setNodeType((byte)5);
		
		// For a shape-triggered sequence (type 4) whose new holder id is below 4, the infinite
		// start delay is replaced with zero.
		if (sequence.getEffectContext().getTriggerType() == 4 && sequence.getEffectContext().getSequenceIndex() < 4)
		{
			holder.getCommonTimeNode().getStCondLst().getConditions()[0].setDelay(TimeLineConverter.formatTimeValue(0.0f));
		}
		
		// setTimeNodeIndex reads the first effect of the sequence, so the effect list must be
		// non-empty when this runs.
		setTimeNodeIndex(sequence, holder.getCommonTimeNode().getStCondLst().getConditionCreator());
		return holder;
	}

	/**
	 * A parallel node whose start delay is formatted from positive infinity.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeHolder createParallelNode(Sequence sequence, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory)
	{
		return createDelayedParallel(sequence, factory, Float.POSITIVE_INFINITY);
	}

	/**
	 * Creates a par of type 7 starting after the given delay; it resets positionX, takes the next
	 * id, and records the node as the context's end timing.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeHolder createDelayedParallel(Sequence sequence, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory, float delay)
	{
		sequence.getEffectContext().setPositionX(0.0f);
		com.aspose.slides.internal.odf.TimeNodeHolder parallel = (com.aspose.slides.internal.odf.TimeNodeHolder)factory
			.create("par").getValueAsExtends();
		sequence.getEffectContext().setEndTiming(parallel);
		int index = sequence.getEffectContext().getSequenceIndex() + 1;
		sequence.getEffectContext().setSequenceIndex(index);
		parallel.getCommonTimeNode().setId(index);
		parallel.getCommonTimeNode().setFill((byte)2);
		parallel.getCommonTimeNode().setNodeType((byte)7);
		String time = TimeLineConverter.formatTimeValue(delay);
		parallel.getCommonTimeNode().getAddStCondLst().create().getConditionCreator()
			.create().setDelay(time);
		return parallel;
	}

	/**
	 * Builds the seq node for a sequence triggered by a shape: both its start and its next
	 * conditions are event 4 on the trigger shape, and its end sync holds event 3 with a rtn value
	 * of 3.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeSequence createAnimSequence(Sequence sequence, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory,
		int index)
	{
		com.aspose.slides.internal.odf.TimeNodeSequence seq = (com.aspose.slides.internal.odf.TimeNodeSequence)factory
			.create("seq").getValueAsExtends();
		seq.getCommonTimeNode().setId(index);
		seq.setConcurrent((byte)1);
		seq.setNextAc((byte)1);
		seq.getCommonTimeNode().setNodeType((byte)4);
		seq.getCommonTimeNode().setRestart((byte)1);
		seq.getCommonTimeNode().setFill((byte)2);
		seq.getCommonTimeNode().setEvtFilter("cancelBubble");

		// The same trigger-shape id string is written to the start and next conditions.
		setShapeTargetNode(seq.getCommonTimeNode().getAddStCondLst().create(), TimeLineConverter.getShapeIdString(sequence.getTriggerShape()));

		setShapeTargetNode(seq.getNextCondCreator().create(), TimeLineConverter.getShapeIdString(sequence.getTriggerShape()));
		com.aspose.slides.internal.odf.TimeConditionElement elem = seq.getCommonTimeNode().getAddEndSync().create();
		elem.setEvent((byte)3);
		elem.setDelay(TimeLineConverter.formatTimeValue(0.0f));
		((com.aspose.slides.internal.odf.EnumValue)elem.getAddTriggerDelegate().create("rtn").getValueAsExtends())
			.setVal(3);
		return seq;
	}

	/**
	 * Builds the top-level seq with infinite duration and node type 3; its previous and next
	 * conditions target the slide with events 9 and 8.
	 */
	static private com.aspose.slides.internal.odf.TimeNodeSequence createPlaceholderSequence(com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory, int sequenceIndex)
	{
		com.aspose.slides.internal.odf.TimeNodeSequence seq = (com.aspose.slides.internal.odf.TimeNodeSequence)factory
			.create("seq").getValueAsExtends();
		seq.getCommonTimeNode().setId(sequenceIndex);
		seq.setConcurrent((byte)1);
		seq.setNextAc((byte)1);
		seq.getCommonTimeNode().setDur(TimeLineConverter.formatTimeValue(Float.POSITIVE_INFINITY));
		seq.getCommonTimeNode().setNodeType((byte)3);
		setSlideTargetNode(seq.getPrevCondCreator().create(), (byte)9);
		setSlideTargetNode(seq.getNextCondCreator().create(), (byte)8);
		return seq;
	}

	/**
	 * Writes each behavior of the effect as a child of the par node, copying timing, settings and
	 * target. It also raises positionY to the latest end time among the behaviors.
	 */
	static private void convertBehaviors(Sequence sequence, Effect effect, com.aspose.slides.internal.odf.TimeNodeHolder par)
	{
		com.aspose.slides.internal.odf.TimeNodeList list = null;
		// The child list is created only when there are behaviors; with none, the loop below does
		// not run.
		if (effect.getBehaviors().getCount() > 0)
		{
			list = par.getCommonTimeNode().getAddChildTnLst().create();
		}

		IGenericEnumerator<IBehavior> enumerator = effect.getBehaviors().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IBehavior behavior = enumerator.next();
				SettingsBase settings = ((Behavior)behavior).getSettings();
				com.aspose.slides.internal.odf.CommonBehavior[] commonBehaviors = new com.aspose.slides.internal.odf.CommonBehavior[] {null};
				// BehaviorBinder finds or creates the matching element through the list's factory;
				// a behavior it cannot map stops the conversion with an exception.
				BehaviorBinder.findCommonBehavior(behavior, list.getChildFactory(), commonBehaviors);
				com.aspose.slides.internal.odf.CommonBehavior commonBehavior = commonBehaviors[0];
				if (commonBehavior == null)
				{
					throw new PptxException("fail.");
				}

				// Only accumulate values -1, 0 and 1 are written; any other value leaves the
				// element's default.
				switch (behavior.getAccumulate())
				{
					case -1:
						commonBehavior.setAccumulate((byte)-1);
						break;
					case 0:
						commonBehavior.setAccumulate((byte)0);
						break;
					case 1:
						commonBehavior.setAccumulate((byte)1);
						break;
				}

				commonBehavior.setRuntimeContextId(settings.getContextId());

				if (!com.aspose.slides.ms.System.FloatHelper.isNaN(behavior.getTiming().getDuration()))
				{
					commonBehavior.getCommonTimeNode().setDur(TimeLineConverter.formatTimeValue(behavior.getTiming().getDuration()));
				}

				// Fractions go back to percent, so a speed of 1.0 is written as 100.
				commonBehavior.getCommonTimeNode().setSpd(behavior.getTiming().getSpeed() * 100);
				commonBehavior.getCommonTimeNode().setAccel(behavior.getTiming().getAccelerate() * 100);
				commonBehavior.getCommonTimeNode().setDecel(behavior.getTiming().getDecelerate() * 100);
				commonBehavior.getCommonTimeNode().setAutoRev(behavior.getTiming().getAutoReverse());
				// A repeat count of exactly 1 is not written.
				if (behavior.getTiming().getRepeatCount() != 1.0f)
				{
					String count = TimeLineConverter.formatTimeValue(behavior.getTiming().getRepeatCount());
					commonBehavior.getCommonTimeNode().setRepeatCount(count);
				}

				commonBehavior.setAdditive((byte)behavior.getAdditive());
				// The target is always written as a spTgt for the effect's shape; chart,
				// background and build sub-targets are added to it below.
				com.aspose.slides.internal.odf.TargetShape targetShape = (com.aspose.slides.internal.odf.TargetShape)commonBehavior.getTargetElement()
					.getTargetCreator()
					.create("spTgt").getValueAsExtends();
				targetShape.setShapeId(TimeLineConverter.getShapeIdString(effect.getEffectData().getTargetShape()));

				// Chart targets are refined by ChartEffectHelper unless the effect is reported as
				// already handled.
				if (com.aspose.slides.internal.runtime.TypeHelper.isOfType(effect.getEffectData().getTargetShape(), Chart.class)
					&& !ChartEffectHelper.isHandled(effect))
				{
					ChartEffectHelper.applyChartTarget(targetShape, sequence.getEffectContext().getEffects(),
						effect, (Chart)effect.getEffectData().getTargetShape());
				}

				if (effect.getEffectData().isBackgroundTarget())
				{
					// A bg sub-target is added only if no other sub-target has been set by the
					// chart step.
					if (targetShape.getTargetShape() == null)
					{
						targetShape.getTargetShapeProvider().create("bg");
					}
				}
				
				if (effect.getEffectData().getTargetElement() != null &&
					effect.getEffectData().getTargetElement().getTargetShape() != null)
				{	
					// A diagram build target becomes graphicEl and a chart build target becomes
					// oleChartEl, both replacing any sub-target set before.
					com.aspose.slides.internal.odf.DiagramChartBuild dgm = (com.aspose.slides.internal.odf.DiagramChartBuild)
						com.aspose.slides.internal.runtime.TypeHelper.tryCast(effect.getEffectData().getTargetElement().getTargetShape().getValueAsExtends(), 
						com.aspose.slides.internal.odf.DiagramChartBuild.class);
					
					if (dgm != null)
					{
						com.aspose.slides.internal.odf.AnimationChildNode val = new com.aspose.slides.internal.odf.AnimationChildNode("graphicEl", dgm);
						targetShape.setTargetShape(val);
					}
					else
					{
						com.aspose.slides.internal.odf.BuildType build = (com.aspose.slides.internal.odf.BuildType)
							com.aspose.slides.internal.runtime.TypeHelper.tryCast(effect.getEffectData().getTargetElement().getTargetShape().getValueAsExtends(), 
							com.aspose.slides.internal.odf.BuildType.class);
						if (build != null)
						{
							com.aspose.slides.internal.odf.AnimationChildNode val = new com.aspose.slides.internal.odf.AnimationChildNode("oleChartEl", build);
							targetShape.setTargetShape(val);
						}
					}
				}

				commonBehavior.getCommonTimeNode().setFill((byte)settings.getFillValue());
				commonBehavior.setOverride(settings.getOverrideFlag());
				commonBehavior.getCommonTimeNode().setTmFilter(settings.getTmFilter());

				// Each behavior element takes the next id, after the par that holds it.
				int index = sequence.getEffectContext().getSequenceIndex() + 1;
				sequence.getEffectContext().setSequenceIndex(index);
				commonBehavior.getCommonTimeNode().setId(index);

				// Example: a behavior with delay 0.5 and duration 1 ends at 1.5, and one with no
				// delay and duration 2 ends at 2, leaving positionY at 2.
				float initPos = com.aspose.slides.ms.System.FloatHelper.isNaN(behavior.getTiming().getTriggerDelayTime()) ? 0 : behavior.getTiming().getTriggerDelayTime();
				if (behavior.getTiming().getDuration() + initPos > sequence.getEffectContext().getPositionY())
				{
					sequence.getEffectContext().setPositionY(initPos + behavior.getTiming().getDuration());
				}

				// A start delay is written only when the behavior has one; NaN means none.
				if (!com.aspose.slides.ms.System.FloatHelper.isNaN(behavior.getTiming().getTriggerDelayTime()))
				{
					String delay = TimeLineConverter.formatTimeValue(behavior.getTiming().getTriggerDelayTime());
					getChildTimeNode(commonBehavior.getCommonTimeNode().getAddStCondLst()).setDelay(delay);
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, and the finally
			// block runs even if a behavior fails to map.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/**
	 * Emits the par node for one effect inside its group holder, then its behaviors and audio, and
	 * advances the timeline counters in the effect context. Must be called in effect order after
	 * convertSequence has set up the holder and reset the counters.
	 */
	static void addEffect(Sequence sequence, Effect effect, boolean newGroup, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory groupFactory, 
		BuildContext buildContext, com.aspose.slides.internal.odf.TimeNodeList list)
	{
		com.aspose.slides.internal.odf.TimeNodeHolder holder;
		// A new group holder is created unless the caller says the effect continues a group and a
		// current holder exists.
		if (!newGroup || sequence.getEffectContext().getTiming() == null)
		{
			holder = createEffectNode(effect, sequence, groupFactory);
		}
		else
		{
			holder = sequence.getEffectContext().getTiming();
		}

		com.aspose.slides.internal.odf.TimeNodeList childList = holder.getCommonTimeNode().getChildTnLst();
		if (childList == null)
		{
			childList = holder.getCommonTimeNode().getAddChildTnLst().create();
		}
		com.aspose.slides.internal.odf.TimeNodeHolder node = (com.aspose.slides.internal.odf.TimeNodeHolder)childList
			.getChildFactory().create("par").getValueAsExtends();
		// The effect's par takes the id after its group holder, and its behaviors follow in
		// convertBehaviors.
		int index = sequence.getEffectContext().getSequenceIndex() + 1;
		sequence.getEffectContext().setSequenceIndex(index);
		node.getCommonTimeNode().setId(index);
		node.getCommonTimeNode().setPresetID(EffectData.toPresetId(effect.getEffectData().getPresetName(), effect.getEffectData().getPresetClass()));
		node.getCommonTimeNode().setPresetSubtype(EffectData.toPresetSubtype(effect.getEffectData().getPresetSubtypeName()));
		node.getCommonTimeNode().setPresetClass(effect.getEffectData().getPresetClass());
		node.getCommonTimeNode().setAccel(effect.getTiming().getAccelerate() * 100);
		node.getCommonTimeNode().setDecel(effect.getTiming().getDecelerate() * 100);
		node.getCommonTimeNode().setAutoRev(effect.getTiming().getAutoReverse());
		node.getCommonTimeNode().setRestart((byte)effect.getTiming().getRestart());
		node.getCommonTimeNode().setSpd(effect.getTiming().getSpeed() * 100);
		// A group id of -1 means none; other values are written as unsigned 32-bit numbers, so 7
		// stays 7.
		if (effect.getEffectData().getGroupId() != -1)
		{
			node.getCommonTimeNode().setGrpId(effect.getEffectData().getGroupId() & 4294967295L);
		}

		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(effect.getTiming().getDuration()))
		{
			node.getCommonTimeNode().setDur(TimeLineConverter.formatTimeValue(effect.getTiming().getDuration()));
		}

		if (effect.getTiming().getRepeatCount() != 1f)
		{
			node.getCommonTimeNode().setRepeatCount(TimeLineConverter.formatTimeValue(effect.getTiming().getRepeatCount()));
		}

		node.getCommonTimeNode().setFill((byte)effect.getEffectData().getFillMode());

		// An iterate element is written only when some iteration setting differs from its default
		// of not backwards, type 0 and interval 0.
		if (effect.getEffectData().isIterateBackwards() || effect.getEffectData().getIterateType() != 0
			|| effect.getEffectData().getIterateInterval() != 0)
		{
			com.aspose.slides.internal.odf.IterateData data = node.getCommonTimeNode().getAddIterate().create();
			data.setBackwards(effect.getEffectData().isIterateBackwards());
			data.setType(effect.getEffectData().getIterateType());
			// The interval is written as tmAbs seconds when positive and as tmPct when zero or
			// negative, matching parseOffset.
			setTimeLimit(data.getTimeTargetFactory(), effect.getEffectData().getIterateInterval());
		}

		// The par is stored on the effect so later steps can reach the node that holds its
		// behaviors.
		effect.getEffectData().setBehaviorHolder(node);
		// Trigger types 0, 1 and 2 become node types 2, 0 and 1, the inverse of createEffect;
		// other trigger types are rejected.
		switch (effect.getTiming().getTriggerType())
		{
			case 0:
			{
				node.getCommonTimeNode().setNodeType((byte)2);
				break;
			}
			case 1:
			{
				node.getCommonTimeNode().setNodeType((byte)0);
				break;
			}
			case 2:
			{
				node.getCommonTimeNode().setNodeType((byte)1);
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("effect");
			}
		}

		setTriggerDelayNode(node, effect);
		// positionY is cleared so convertBehaviors measures only this effect's behaviors.
		sequence.getEffectContext().setPositionY(0.0f);
		convertBehaviors(sequence, effect, node);
		AnimationAudioHelper.applyEffect(sequence, effect, node, buildContext, list);

		// doneAt is the effect's own start delay, or 0 when none is set.
		float doneAt = com.aspose.slides.ms.System.FloatHelper.isNaN(effect.getTiming().getTriggerDelayTime()) ? 0.0f : effect.getTiming().getTriggerDelayTime();
		if (effect.getTiming().getTriggerType() == 2)
		{
			// For trigger type 2 the effect runs beside the previous one, so the duration grows
			// only by how far it overruns: with positionX 2.5 and this effect ending at 3, the
			// duration rises by 0.5 and both positions become 3.
			float segmentEndedOn = sequence.getEffectContext().getPositionY() + doneAt;
			if (segmentEndedOn > sequence.getEffectContext().getPositionX())
			{
				sequence.getEffectContext().setDuration(sequence.getEffectContext().getDuration() - sequence.getEffectContext().getPositionX());
				sequence.getEffectContext().setDuration(sequence.getEffectContext().getDuration() + segmentEndedOn);
				sequence.getEffectContext().setPositionY(segmentEndedOn);
				sequence.getEffectContext().setPositionX(sequence.getEffectContext().getPositionY());
			}
		}
		else
		{
			// For other trigger types the effect follows in time: behaviors ending at 2 with a 0.5
			// delay set positionX to 2.5, positionY to 4.5 and add 2.5 to the duration.
			sequence.getEffectContext().setPositionX(sequence.getEffectContext().getPositionY() + doneAt);
			sequence.getEffectContext().setPositionY(sequence.getEffectContext().getPositionY() + sequence.getEffectContext().getPositionX());
			sequence.getEffectContext().setDuration(sequence.getEffectContext().getDuration() + sequence.getEffectContext().getPositionX());
		}
	}

	/**
	 * Writes one sequence as a seq node into the list and groups its effects under joint parallel
	 * nodes. index is an in-and-out id counter shared across sequences: it is incremented for the
	 * seq node and on return holds the last id issued.
	 */
	static void convertSequence(Sequence sequence, IShapeCollection shapes, int[] index, com.aspose.slides.internal.odf.TimeNodeList list, BuildContext buildContext)
	{
		// An empty sequence writes nothing and leaves the counter unchanged.
		if (sequence.getCount() == 0)
		{
			return;
		}

		com.aspose.slides.internal.odf.TimeNodeSequence seq;
		// Trigger type 3 gives the slide-level placeholder sequence and type 4 a shape-triggered
		// one; any other type is rejected.
		if (sequence.getEffectContext().getTriggerType() == 3)
		{
			index[0]++;
			seq = createPlaceholderSequence(list.getChildFactory(), index[0]);
		}
		else
		{
			if (sequence.getEffectContext().getTriggerType() != 4)
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("Unknown sequence type");
			}

			// A shape-triggered sequence whose trigger shape is not animatable writes nothing, and
			// its id is not consumed.
			if (!buildContext.isShapeAnimatable(sequence.getTriggerShape()))
			{
				return;
			}

			index[0]++;
			seq = createAnimSequence(sequence, list.getChildFactory(), index[0]);
		}

		// Per-sequence timeline state is reset here so values left by an earlier sequence do not
		// leak into this one.
		sequence.getEffectContext().setSequenceIndex(index[0]);
		sequence.getEffectContext().setTiming(null);
		sequence.getEffectContext().setPositionY(0.0f);
		sequence.getEffectContext().setPositionX(0.0f);
		sequence.getEffectContext().setDuration(0.0f);
		// With no effects, only an empty parallel node is written and the counter is advanced past
		// it.
		if (sequence.getEffectContext().getEffects().size() == 0)
		{
			createEmptyParallel(sequence, seq.getCommonTimeNode().getAddChildTnLst().create());
			index[0] = sequence.getEffectContext().getSequenceIndex();
			return;
		}

		// Joint nodes are looked up by shape id first and then by group id, in two separate maps.
		Dictionary<Long, com.aspose.slides.internal.odf.TimeNodeHolder> groups;
		Dictionary<Long, com.aspose.slides.internal.odf.TimeNodeHolder> shapeElements = new Dictionary<Long, com.aspose.slides.internal.odf.TimeNodeHolder>();
		groups = new Dictionary<Long, com.aspose.slides.internal.odf.TimeNodeHolder>();
		com.aspose.slides.internal.odf.TimeNodeHolder er = null;
		com.aspose.slides.internal.odf.TimeNodeList timing = null;
		for (int idx = 0; idx < sequence.getEffectContext().getEffects().size(); idx++)
		{
			Effect effect = (Effect)sequence.getEffectContext().getEffects().get_Item(idx);
			IShape shape = effect.getEffectData().getTargetShape();
			// The grouping decision uses the context's current holder before any node is created
			// for this effect.
			boolean newGroup = startsNewGroup(sequence, effect);
			if (!buildContext.isShapeAnimatable(shape))
			{
				continue;
			}

			// The seq's child list is created only when the first animatable effect is reached.
			if (timing == null)
			{
				timing = seq.getCommonTimeNode().getAddChildTnLst().create();
			}

			long shapeId = TimeLineConverter.getShapeUniqueId(shape);
			// Target ids are treated as unsigned 32-bit keys.
			long groupId = effect.getEffectData().getTargetId() & 4294967295L;
			// An effect that does not continue a group goes under a new joint node for an unseen
			// shape, else for an unseen group, else a fresh node for a chart; otherwise it stays
			// under the previous joint node.
			if (er == null || !newGroup)
			{
				if (!shapeElements.containsKey(shapeId))
				{
					er = createJointElement(shapeElements, shapeId, sequence, timing);
				}
				else if (!groups.containsKey(groupId))
				{
					er = createJointElement(groups, groupId, sequence, timing);
				}
				else if (com.aspose.slides.internal.runtime.TypeHelper.isOfType(shape, IChart.class))
				{
					er = createEmptyParallel(sequence, timing);
					er.getCommonTimeNode().getAddChildTnLst().create();
				}
			}

			// A trigger type 1 effect after the first restarts the accumulated duration from zero.
			if (idx > 0 && effect.getTiming().getTriggerType() == 1)
			{
				sequence.getEffectContext().setDuration(0.0f);
			}

			if (er == null)
			{
				throw new com.aspose.slides.exceptions.NullReferenceException("JointElement couldn't be empty.");
			}

			// A trigger type 0 effect gets its own delayed parallel node, starting at the
			// accumulated duration, which becomes the current holder it is added to.
			if (effect.getTiming().getTriggerType() == 0)
			{
				com.aspose.slides.internal.odf.TimeNodeHolder delayed = createDelayedParallel(sequence, er.getCommonTimeNode()
					.getChildTnLst().getChildFactory(), sequence.getEffectContext().getDuration());
				sequence.getEffectContext().setTiming(delayed);
				newGroup = true;
			}

			addEffect(sequence, effect, newGroup, er.getCommonTimeNode().getChildTnLst().getChildFactory(), buildContext, list);
		}

		// The counter is handed back so the next sequence keeps numbering after this one.
		index[0] = sequence.getEffectContext().getSequenceIndex();
	}

	/**
	 * Attaches a standalone audio node to the most recently read effect, which must exist. It
	 * replaces that effect's child nodes with a new list holding only the audio.
	 */
	private static void addAudioEffect(Sequence sequence, ShapeContext post, com.aspose.slides.internal.odf.MediaNodeNarration audio)
	{
		Effect effect = (Effect)sequence.getEffectContext().getEffects().get_Item(sequence.getEffectContext().getEffects().size() - 1);
		applySoundEffect(post, audio, effect);
		// The placeholder narration passed to the constructor is replaced by the parsed audio on
		// the next line.
		com.aspose.slides.internal.odf.AnimationChildNode val = new com.aspose.slides.internal.odf.AnimationChildNode("audio", new com.aspose.slides.internal.odf.MediaNodeNarration());
		val.setValue(audio);
		effect.getEffectData().setChildNodes(new com.aspose.slides.internal.odf.TimeNodeList());
		effect.getEffectData().getChildNodes().addChild(val);
	}

	/**
	 * Copies the time-node settings of one behavior element onto the behavior, then resolves the
	 * effect's target shape and text range from the element's target.
	 */
	private static void applyBehaviorTiming(Sequence sequence, com.aspose.slides.internal.odf.CommonBehavior behavior, Effect effect, IBehavior base, ShapeContext context)
	{
		SettingsBase baseSettings = ((Behavior)base).getSettings();
		com.aspose.slides.internal.odf.CommonTimeNodeData node = behavior.getCommonTimeNode();
		base.getTiming().setDuration(TimeLineConverter.parseDuration(node.getDur()));
		base.getTiming().setAccelerate(node.getAccel() / 100.0f);
		base.getTiming().setDecelerate(node.getDecel() / 100.0f);
		base.getTiming().setAutoReverse(node.isAutoRev());
		float repeatCount = TimeLineConverter.parseDuration(node.getRepeatCount());
		base.getTiming().setRepeatCount(repeatCount);
		float repeatDuration = TimeLineConverter.parseDuration(node.getRepeatDur());
		base.getTiming().setRepeatDuration(repeatDuration);
		base.getTiming().setRestart(node.getRestart());
		base.getTiming().setSpeed(node.getSpd() / 100.0f);

		baseSettings.setOverride(behavior.getOverride());
		baseSettings.setTmFilter(node.getTmFilter());
		baseSettings.setFill(node.getFill());
		baseSettings.setContextId(behavior.getRuntimeContextId());
		switch (behavior.getAccumulate())
		{
			case -1:
				base.setAccumulate((byte)-1);
				break;
			case 0:
				base.setAccumulate((byte)0);
				break;
			case 1:
				base.setAccumulate((byte)1);
				break;
		}

		base.setAdditive(behavior.getAdditive());

		// Every start condition is examined, so the last one with a parseable delay decides the
		// trigger delay.
		if (node.getStCondLst() != null)
		{
			com.aspose.slides.internal.odf.TimeConditionElement[] conditions = node.getStCondLst().getConditions();
			for (com.aspose.slides.internal.odf.TimeConditionElement condition : conditions)
			{
				float delay = TimeLineConverter.parseDuration(condition.getDelay());
				if (!com.aspose.slides.ms.System.FloatHelper.isNaN(delay))
				{
					base.getTiming().setTriggerDelayTime(delay);
				}
			}
		}

		// A shape set on the effect context takes precedence over the target in the element.
		if (sequence.getEffectContext().getShape() != null)
		{
			effect.getEffectData().setTargetShape(sequence.getEffectContext().getShape());
			return;
		}

		com.aspose.slides.internal.odf.TimeTarget tgtElement = (com.aspose.slides.internal.odf.TimeTarget)com.aspose.slides.internal.runtime.TypeHelper.tryCast(behavior.getTargetElement(), com.aspose.slides.internal.odf.TimeTarget.class);
		if (tgtElement.getTarget() == null)
		{
			return;
		}
		
		com.aspose.slides.internal.odf.TargetShape target;
		com.aspose.slides.internal.odf.AnimationChildNode t;
		// spTgt resolves the shape and may narrow the effect to text; bg, inkTgt, sldTgt and
		// sndTgt set no shape; any other target name raises an exception.
		switch (timingNodeNames.indexOf(tgtElement.getTarget().getName()))
		{
			case 2:
				target = (com.aspose.slides.internal.odf.TargetShape)com.aspose.slides.internal.runtime.TypeHelper.tryCast(tgtElement.getTarget().getValueAsExtends(), com.aspose.slides.internal.odf.TargetShape.class);
				effect.getEffectData().setTargetElement(target);
				effect.getEffectData().setTargetShape(findShape(context, target.getShapeId()));
				t = target.getTargetShape();
				if (t != null && "txEl".equals(t.getName()))
				{
					com.aspose.slides.internal.odf.TextTargetElement txElement = (com.aspose.slides.internal.odf.TextTargetElement)com.aspose.slides.internal.runtime.TypeHelper.tryCast(t.getValueAsExtends(), com.aspose.slides.internal.odf.TextTargetElement.class);
					AutoShape autoShape = (AutoShape)com.aspose.slides.internal.runtime.TypeHelper.tryCast(effect.getEffectData().getTargetShape(), AutoShape.class);
					// Text ranges are applied only to auto shapes that have at least one
					// paragraph.
					if (autoShape == null || autoShape.getTextFrame().getParagraphs().getCount() == 0)
					{
						return;
					}

					com.aspose.slides.internal.odf.SlideRange range = (com.aspose.slides.internal.odf.SlideRange)com.aspose.slides.internal.runtime.TypeHelper.tryCast(txElement.getRange().getValueAsExtends(), com.aspose.slides.internal.odf.SlideRange.class);
					// A pRg range is applied only when both start and end are valid paragraph
					// indexes, so a range of 0 to 5 on a three-paragraph shape is ignored.
					if ("pRg".equals(txElement.getRange().getName()))
					{
						IParagraphCollection pars = autoShape.getTextFrame().getParagraphs();
						if ((int)range.getStart() < pars.getCount() && (int)range.getEnd() < pars.getCount())
						{
							effect.setParagraphRange((int)range.getStart(), (int)range.getEnd(), (ParagraphCollection)pars);
						}
					}
					else if ("charRg".equals(txElement.getRange().getName()))
					{
						// A character range that does not line up with paragraph boundaries is
						// kept on the effect as raw text-range data.
						if (!applyTextRange(effect, autoShape, range))
						{
							effect.getEffectData().setTextRange(range);
						}
					}
				}

				break;
			case 3:
			case 4:
			case 5:
			case 6:
				break;
			default:
				throw new PptxException("fail!");
		}
	}

	/**
	 * When the first effect has trigger type 0 or 2, adds a start condition with event 0 and delay
	 * 0 that points with tn at the previous id. Example: if the holder just got id 5, tn is set to
	 * 4; when the running index is 1, no value is set.
	 */
	static private void setTimeNodeIndex(Sequence sequence, com.aspose.slides.internal.odf.TimeConditionElement.AddTriggerDelegate cond)
	{
		Effect firstEffect = (Effect)sequence.getEffectContext().getEffects().get_Item(0);
		if (firstEffect.getTiming().getTriggerType() == 0 || firstEffect.getTiming().getTriggerType() == 2)
		{
			com.aspose.slides.internal.odf.TimeConditionElement tce = cond.create();
			tce.setDelay(TimeLineConverter.formatTimeValue(0.0f));
			tce.setEvent((byte)0);
			com.aspose.slides.internal.odf.IntValue intValue = (com.aspose.slides.internal.odf.IntValue)tce.getAddTriggerDelegate().create("tn").getValueAsExtends();
			if (sequence.getEffectContext().getSequenceIndex() != 1)
			{
				intValue.setVal(sequence.getEffectContext().getSequenceIndex() - 1);
			}
		}
	}

	/**
	 * Gives effects a node index by comparing the id of the node each was read from with each
	 * holder under the seq. Effects read without a node get 0; those whose node id exceeds a
	 * holder's id get the sequence's index.
	 */
	static private void resolveEffectIndexes(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeSequence seq)
	{
		if (sequence == null || seq == null
			|| seq.getCommonTimeNode().getChildTnLst() == null
			|| seq.getCommonTimeNode().getChildTnLst().getChildren() == null)
		{
			return;
		}

		for (com.aspose.slides.internal.odf.AnimationChildNode v : seq.getCommonTimeNode().getChildTnLst().getChildren())
		{
			com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder)com.aspose.slides.internal.runtime.TypeHelper.tryCast(v.getValueAsExtends(), com.aspose.slides.internal.odf.TimeNodeHolder.class);
			if (holder == null)
			{
				continue;
			}

			List.Enumerator<IEffect> enumerator = sequence.getEffectContext().getEffects().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					Effect effect = (Effect)enumerator.next();
					if (effect.getEffectData().getTimeNode() == null)
					{
						effect.getEffectData().setNodeIndex(0);
					}
					else if (effect.getEffectData().getTimeNode().getCommonTimeNode().getId() > holder.getCommonTimeNode().getId())
					{
						effect.getEffectData().setNodeIndex(sequence.getSequenceIndex());
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}
	}

	/**
	 * Reads a whole sequence element: its children become effects first, and node indexes are
	 * resolved only afterwards because they need the finished effect list.
	 */
	public static void convertMainSequence(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeSequence seq, ShapeContext context)
	{
		if (seq == null)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException();
		}

		convertChildNodes(sequence, seq.getCommonTimeNode().getChildTnLst(), context);
		resolveEffectIndexes(sequence, seq);
	}

	/**
	 * Reads top-level timing children in order: par nodes become effects and audio nodes attach to
	 * the effect read before them, so an audio first in the list has no effect to join.
	 */
	public static void convertChildNodes(Sequence sequence, com.aspose.slides.internal.odf.TimeNodeList list, ShapeContext context)
	{
		if (list == null)
		{
			return;
		}

		for (com.aspose.slides.internal.odf.AnimationChildNode value : list.getChildren())
		{
			switch (timingNodeNames.indexOf(value.getName()))
			{
				case 0:
				{
					com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder)com.aspose.slides.internal.runtime.TypeHelper
						.tryCast(value.getValueAsExtends(), com.aspose.slides.internal.odf.TimeNodeHolder.class);
					buildEffects(sequence, null, holder, context);
					break;
				}
				case 1:
				{
					com.aspose.slides.internal.odf.MediaNodeNarration audio = (com.aspose.slides.internal.odf.MediaNodeNarration)com.aspose.slides.internal.runtime.TypeHelper
						.tryCast(value.getValueAsExtends(), com.aspose.slides.internal.odf.MediaNodeNarration.class);
					addAudioEffect(sequence, context, audio);
					break;
				}
				default:
				{
					// Only par and audio are accepted at this level.
					throw new PptxException("fail!");
				}
			}
		}
	}

	/**
	 * Sets the sequence's trigger shape from any condition with event 4 that targets a spTgt; with
	 * several such conditions the last one wins.
	 */
	public static void readTriggerShape(Sequence sequence, com.aspose.slides.internal.odf.TimeConditionElement[] conditions, ShapeContext context)
	{
		for (com.aspose.slides.internal.odf.TimeConditionElement condition : conditions)
		{
			if (condition.getEvent() == 4 && condition.getTarget() != null)
			{
				com.aspose.slides.internal.odf.TimeTarget target = (com.aspose.slides.internal.odf.TimeTarget)com.aspose.slides.internal.runtime.TypeHelper
					.tryCast(condition.getTarget().getValueAsExtends(), com.aspose.slides.internal.odf.TimeTarget.class);
				if (target != null && "spTgt".equals(target.getTarget().getName()))
				{
					sequence.setTriggerShape(findShape(context, ((com.aspose.slides.internal.odf.TargetShape)com.aspose.slides.internal.runtime.TypeHelper
						.tryCast(target.getTarget().getValueAsExtends(), com.aspose.slides.internal.odf.TargetShape.class)).getShapeId()));
				}
			}
		}
	}

	/**
	 * Sets the effect's sound file from the narration's embed reference, looked up through the
	 * context's media; nothing changes if there is no common time node or no embed reference.
	 */
	private static void applySoundEffect(ShapeContext context, com.aspose.slides.internal.odf.MediaNodeNarration audio, Effect effect)
	{
		if (audio == null || audio.getMediaNode().getCommonTimeNode() == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.EmbedReference sndTgt = (com.aspose.slides.internal.odf.EmbedReference)com.aspose.slides.internal.runtime.TypeHelper
			.tryCast(audio.getMediaNode().getCommonTimeNode().getStCondLstSetter().getValueAsExtends(), com.aspose.slides.internal.odf.EmbedReference.class);
		if (sndTgt != null)
		{
			effect.getEffectData().setSoundFile(context.getMediaFile(sndTgt.getEmbedId()));
		}
	}

	/**
	 * Sets the effect's trigger delay from the node's start conditions, skipping those whose delay
	 * is the text indefinite; when several qualify, the last one wins.
	 */
	private static void applyTriggerDelays(com.aspose.slides.internal.odf.CommonTimeNodeData node, Effect effect)
	{
		if (node.getStCondLst() != null)
		{
			for (com.aspose.slides.internal.odf.TimeConditionElement condition : node.getStCondLst().getConditions())
			{
				if (!"indefinite".equals(condition.getDelay()))
				{
					effect.getTiming().setTriggerDelayTime(TimeLineConverter.parseDuration(condition.getDelay()));
				}
			}
		}
	}

	/**
	 * Adds a condition with the given event, zero delay and the slide as target.
	 */
	private static void setSlideTargetNode(com.aspose.slides.internal.odf.ConditionList node, byte event)
	{
		com.aspose.slides.internal.odf.TimeConditionElement tce = node.getConditionCreator().create();
		tce.setEvent(event);
		tce.setDelay(TimeLineConverter.formatTimeValue(0.0f));
		((com.aspose.slides.internal.odf.TimeTarget)tce.getAddTriggerDelegate().create("tgtEl").getValueAsExtends())
			.getTargetCreator().create("sldTgt");
	}

	/**
	 * Adds a condition with event 4, zero delay and the shape with the given id as target, the
	 * same form readTriggerShape looks for.
	 */
	private static void setShapeTargetNode(com.aspose.slides.internal.odf.ConditionList nodeList, String id)
	{
		com.aspose.slides.internal.odf.TimeConditionElement tce = nodeList.getConditionCreator().create();
		tce.setEvent((byte)4);
		tce.setDelay(TimeLineConverter.formatTimeValue(0.0f));
		((com.aspose.slides.internal.odf.TargetShape)((com.aspose.slides.internal.odf.TimeTarget)tce.getAddTriggerDelegate()
			.create("tgtEl")
			.getValueAsExtends()).getTargetCreator().create("spTgt").getValueAsExtends()).setShapeId(id);
	}

	/**
	 * Writes the effect's trigger delay, even when it is NaN, as the delay of a new start
	 * condition on the node.
	 */
	static private void setTriggerDelayNode(com.aspose.slides.internal.odf.TimeNodeHolder node, Effect effect)
	{
		String delay = TimeLineConverter.formatTimeValue(effect.getTiming().getTriggerDelayTime());
		getChildTimeNode(node.getCommonTimeNode().getAddStCondLst()).setDelay(delay);
	}

	/**
	 * Writes an iterate interval using parseOffset's encoding: -25 becomes tmPct 25, 0 becomes
	 * tmPct 0, and 1.5 becomes tmAbs 1.5.
	 */
	static private void setTimeLimit(com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory, float interval)
	{
		if (interval <= 0)
		{
			((com.aspose.slides.internal.odf.TimePercentValue)factory.create("tmPct").getValueAsExtends())
				.setPercentValue(-interval);
		}
		else
		{
			com.aspose.slides.internal.odf.ValueElement4 elem = (com.aspose.slides.internal.odf.ValueElement4)factory.create("tmAbs").getValueAsExtends();
			// NaN is not written, so the tmAbs element is created but left without a value.
			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(interval))
			{
				elem.setValue(TimeLineConverter.formatTimeValue(interval));
			}
		}
	}

	/**
	 * Maps a character range onto whole paragraphs: it succeeds only when the range starts at the
	 * start of one non-empty paragraph and ends just past the end of another. Each paragraph
	 * counts as its text length plus one separator, and an empty paragraph counts as one.
	 */
	private static boolean applyTextRange(Effect effect, AutoShape autoShape, com.aspose.slides.internal.odf.SlideRange range)
	{
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(autoShape.getTextFrame().getText()))
		{
			return false;
		}

		IParagraphCollection autoShapeParagraphs = autoShape.getTextFrame().getParagraphs();
		int firstPar = -1;
		int secondPar = -1;
		// Example: paragraphs Hello, empty and World start at offsets 0, 6 and 7, and the counter
		// ends at 13, so a range 7 to 13 maps to paragraph 2 alone and 0 to 13 to paragraphs 0
		// through 2.
		int lessCharNumber = 0;
		for (int idx = 0; idx < autoShapeParagraphs.getCount(); idx++)
		{
			IParagraph par = autoShapeParagraphs.get_Item(idx);
			if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(par.getText()))
			{
				lessCharNumber++;
				continue;
			}

			if (firstPar == -1)
			{
				// Start and end are compared as unsigned 32-bit values against the running offset.
				if (lessCharNumber == (range.getStart() & 4294967295L))
				{
					firstPar = idx;
				}
			}

			// The end is checked after this paragraph's length is added, so the end offset
			// includes its separator.
			lessCharNumber += par.getText().length() + 1;
			if (secondPar == -1)
			{
				if (lessCharNumber == (range.getEnd() & 4294967295L))
				{
					secondPar = idx;
				}
			}

			if (firstPar > -1 && secondPar > -1)
			{
				effect.setParagraphRange(firstPar, secondPar, (ParagraphCollection)autoShapeParagraphs);
				return true;
			}
		}

		return false;
	}

	/**
	 * An effect continues the current group when its trigger type is 2, or when it is 0 and a
	 * group holder already exists (the && binds before the ||).
	 */
	private static boolean startsNewGroup(Sequence sequence, Effect effect)
	{
		return effect.getTiming().getTriggerType() == 2 || effect.getTiming().getTriggerType() == 0 && sequence.getEffectContext().getTiming() != null;
	}

	/**
	 Creates the behavior matching the node's element name; the behavior and its common behavior data
	 are returned through the array arguments. Returns false for unsupported elements.
	*/
	static private boolean createBehavior(com.aspose.slides.internal.odf.AnimationChildNode node, Sequence sequence, IBehavior[] behavior, com.aspose.slides.internal.odf.CommonBehavior[] commonBehavior)
	{
		if ("animMotion".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateMotion)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateMotion.class)).getCommonBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createMotionEffect();
		}
		else if ("set".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.SetBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.SetBehavior.class)).getCommonBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createSetEffect();
		}
		else if ("animEffect".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateEffectBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateEffectBehavior.class)).getBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createFilterEffect();
		}
		else if ("anim".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateBehavior.class)).getBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createPropertyEffect();
		}
		else if ("animClr".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateColorBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateColorBehavior.class)).getBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createColorEffect();
		}
		else if ("animScale".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateScaleBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateScaleBehavior.class)).getBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createScaleEffect();
		}
		else if ("animRot".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateRotation)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateRotation.class)).getCommonBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createRotationEffect();
		}
		else if ("cmd".equals(node.getName()))
		{
			commonBehavior[0] = ((com.aspose.slides.internal.odf.AnimateCommonBehavior)com.aspose.slides.internal.runtime.TypeHelper
				.tryCast(node.getValueAsExtends(), com.aspose.slides.internal.odf.AnimateCommonBehavior.class)).getCommonBehavior();
			behavior[0] = sequence.getEffectContext().getBehaviorFactory().createCommandEffect();
		}
		else
		{
			behavior[0] = null;
			commonBehavior[0] = null;
		}

		// Success depends only on the behavior slot; for an unknown name both slots are cleared.
		return behavior[0] != null;
	}
}
