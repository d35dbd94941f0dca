/*
 * Converts slide animations between three forms: a binary record tree (ShapeRecord,
 * AnimateBehaviorRecord and their children), an element model (AnimateBehavior, TimeNodeHolder and
 * variant elements), and the object model of sequences, effects and behaviors. addAnimationEffect
 * reads a ShapeRecord's effect, direction, sound, delay, after-effect and build codes into a new
 * Effect in the main sequence. writeBuildParagraphs goes the other way, building a ShapeRecord
 * from an effect and its time node through writePresetAttributes. populateTimeNode fills an
 * AnimateBehavior element from an AnimateBehaviorRecord, and writeTimeNode writes one back as a
 * new record. The private flag helpers share one encoding in which 0, 1 and 2 are real values and
 * -1 (byte 0xff) means unset.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.binaryrecords.AnimateBehaviorAtom;
import com.aspose.slides.internal.binaryrecords.AnimateBehaviorRecord;
import com.aspose.slides.internal.binaryrecords.AnimationTimeRecord;
import com.aspose.slides.internal.binaryrecords.AnimationValueEntry;
import com.aspose.slides.internal.binaryrecords.AnimationValueListRecord;
import com.aspose.slides.internal.binaryrecords.AnimationValueRecord;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.internal.binaryrecords.BoolValueRecord;
import com.aspose.slides.internal.binaryrecords.ByteRecord;
import com.aspose.slides.internal.binaryrecords.CommonBehaviorRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.ContainerRecord2;
import com.aspose.slides.internal.binaryrecords.FloatValueRecord;
import com.aspose.slides.internal.binaryrecords.IntValueRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.ShapeRecord;
import com.aspose.slides.internal.binaryrecords.StringValueRecord;
import com.aspose.slides.internal.binaryrecords.TimeNodeContainer;
import com.aspose.slides.internal.binaryrecords.TimeNodeRecord;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.globalization.CultureProvider;
import com.aspose.slides.internal.odf.AnimVariantElement;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.BoolValueElement;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.FloatValueElement;
import com.aspose.slides.internal.odf.IntValueElement3;
import com.aspose.slides.internal.odf.MediaNodeNarration;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.StringValueElement2;
import com.aspose.slides.internal.odf.TimeAnimateValueElement;
import com.aspose.slides.internal.odf.TimeAnimateValueListElement;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeNodeHolder;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class AnimationEffectWriter
{
	/**
	 * The position of each name is the code that the switch in writeKeyframe acts on: 0 bool, 1
	 * int, 2 float, 3 string, 4 color. writeAnimationValue uses the first four names for value
	 * types 0 to 3.
	 */
	private static final NameIndex valueTypeNames = new NameIndex("boolVal",
		"intVal",
		"fltVal",
		"strVal",
		"clrVal");

	/**
	 * Passes 0, 1 and 2 through unchanged and turns any other value into (byte)0xff, which is -1
	 * as a signed byte; writeTimeNodeAttributes reads -1 as unset.
	 */
	private static byte toFlagByte (int flag)
	{
		byte res = 0;
		switch (flag)
		{
			case 0:
				res = 0;
				break;
			case 1:
				res = 1;
				break;
			case 2:
				res = 2;
				break;
			default:
				res = (byte)0xff;
				break;
		}

		return res;
	}

	/**
	 * Same mapping as toFlagByte, but the long is first narrowed to int, so only its low 32 bits
	 * take part in the switch.
	 */
	private static byte toFlagByteFromLong (long flag)
	{
		byte res = 0;
		switch ((int)flag)
		{
			case 0:
				res = 0;
				break;
			case 1:
				res = 1;
				break;
			case 2:
				res = 2;
				break;
			default:
				res = (byte)0xff;
				break;
		}

		return res;
	}

	/**
	 * Reverse of toFlagByte, but with no unset value: anything outside 0 to 2, including -1,
	 * throws, so callers must check for -1 before calling.
	 */
	private static long toFlagLong (byte flag)
	{
		long res = 0;
		switch (flag)
		{
			case 0:
				res = 0;
				break;
			case 1:
				res = 1;
				break;
			case 2:
				res = 2;
				break;
			default:
				throw new NotImplementedException();
		}

		return res;
	}

	/**
	 * Builds one effect in the main sequence from the legacy codes of shapeRecord and returns
	 * before creating anything when an effect only accepts direction 0 and the record has another.
	 * After the effect exists it adds an optional sound node, the trigger delay, an optional
	 * after-effect behavior and, for auto shapes with a text frame, a text animation.
	 */
	static void addAnimationEffect (IShape shape,
		IAnimationTimeLine animation,
		com.aspose.slides.internal.binaryrecords.ShapeRecord shapeRecord,
		int shapeId,
		SlideResourceCache slideResources)
	{
		// These become the type and subtype passed to createEffect; the preset class is then
		// derived from the pair.
		int animationType = 0;
		int resultCode = 0;
		// Maps the binary effect and its direction to a preset type and subtype
		switch (shapeRecord.getAnimEffect())
		{
			// Effects 0, 5, 6, 15, 16, 17 and 19 accept only direction 0; any other direction
			// returns at once, so no effect is created for the shape.
			case 0:
				if (shapeRecord.getEffectDirection() != 0)
					return;
				animationType = 0;
				resultCode = 0;
				break;

			case 1:
				animationType = 127;
				resultCode = 0;
				break;

			case 2:
				animationType = 4;
				// Direction 0 gives subtype 42; any other direction, for example 3, gives 20.
				resultCode = shapeRecord.getEffectDirection() != 0 ? 20 : 42;
				break;

			case 3:
				animationType = 20;
				// Only direction 1 gives 42; every other direction, including 0, gives 1.
				resultCode = shapeRecord.getEffectDirection() != 1 ? 1 : 42;
				break;

			case 4:
				animationType = 123;
				// Effects 4 and 7 share this direction map, 1→36, 2→34, 3→2, anything else 28, and
				// effect 12 extends it with directions 4 to 7.
				switch (shapeRecord.getEffectDirection())
				{
					case 1:
						resultCode = 36;
						break;

					case 2:
						resultCode = 34;
						break;

					case 3:
						resultCode = 2;
						break;

					default:
						resultCode = 28;
						break;
				}

				break;

			case 5:
				if (shapeRecord.getEffectDirection() != 0)
					return;
				animationType = 36;
				resultCode = 0;
				break;

			case 6:
				// The type is set before the direction check, but a nonzero direction still
				// returns without using it.
				animationType = 39;
				if (shapeRecord.getEffectDirection() != 0)
					return;
				resultCode = 0;
				break;

			case 7:
				animationType = 29;
				switch (shapeRecord.getEffectDirection())
				{
					case 1:
						resultCode = 36;
						break;

					case 2:
						resultCode = 34;
						break;

					case 3:
						resultCode = 2;
						break;

					default:
						resultCode = 28;
						break;
				}

				break;

			case 8:
				resultCode = shapeRecord.getEffectDirection() == 0 ? 20 : 42;
				animationType = 126;
				break;

			case 9:
				animationType = 136;
				// Only directions 5, 6 and 7 have their own subtypes; direction 0 and all others
				// give 40.
				switch (shapeRecord.getEffectDirection())
				{
					case 5:
						resultCode = 41;
						break;

					case 6:
						resultCode = 11;
						break;

					case 7:
						resultCode = 12;
						break;

					default:
						resultCode = 40;
						break;
				}

				break;

			case 10:
				animationType = 149;
				// This map differs from the one for effect 4: direction 1 gives 2 here rather than
				// 36, and the default is 34.
				switch (shapeRecord.getEffectDirection())
				{
					case 1:
						resultCode = 2;
						break;

					case 2:
						resultCode = 28;
						break;

					case 3:
						resultCode = 36;
						break;

					default:
						resultCode = 34;
						break;
				}

				break;

			case 11:
				animationType = 151;
				resultCode = shapeRecord.getEffectDirection() != 0 ? 25 : 31;
				break;

			case 12:
				animationType = 47;
				switch (shapeRecord.getEffectDirection())
				{
					case 1:
						resultCode = 36;
						break;

					case 2:
						resultCode = 34;
						break;

					case 3:
						resultCode = 2;
						break;

					case 4:
						resultCode = 37;
						break;

					case 5:
						resultCode = 38;
						break;

					case 6:
						resultCode = 3;
						break;

					case 7:
						resultCode = 4;
						break;

					default:
						resultCode = 28;
						break;
				}

				break;

			case 13:
				animationType = 134;
				switch (shapeRecord.getEffectDirection())
				{
					case 1:
						resultCode = 21;
						break;

					case 2:
						resultCode = 44;
						break;

					case 3:
						resultCode = 43;
						break;

					default:
						resultCode = 22;
						break;
				}
				break;

			case 14:
				animationType = 43;
				resultCode = 0;
				break;

			case 15:
				animationType = 35;
				if (shapeRecord.getEffectDirection() != 0)
					return;

				resultCode = 30;
				break;

			case 16:
				animationType = 125;
				if (shapeRecord.getEffectDirection() != 0)
					return;

				resultCode = 30;
				break;

			case 17:
				animationType = 146;
				if (shapeRecord.getEffectDirection() != 0)
					return;
				resultCode = 0;
				break;

			case 18:
				animationType = 147;
				// Direction 8 has its own subtype 49, while 5, 6 and 7 fall to the default 45.
				switch (shapeRecord.getEffectDirection())
				{
					case 2:
						resultCode = 46;
						break;

					case 3:
						resultCode = 47;
						break;

					case 4:
						resultCode = 48;
						break;

					case 8:
						resultCode = 49;
						break;

					default:
						resultCode = 45;
						break;
				}

				break;

			case 19:
				if (shapeRecord.getEffectDirection() != 0)
					return;
				animationType = 21;
				resultCode = 30;
				break;

			// Unknown effect codes give type 0 and subtype 0 whatever the direction, unlike effect
			// 0, which rejects nonzero directions.
			default:
				animationType = 0;
				resultCode = 0;
				break;
		}

		// The main sequence is cast to Sequence so that createEffect and getSequenceData can be
		// used; the cast throws if it is another implementation.
		Sequence outputSequence = (Sequence)animation.getMainSequence();
		Effect newEffect = outputSequence.createEffect(shape,
			animationType,
			resultCode, EffectPresets.getPresetClass(animationType, resultCode), 1);
		newEffect.getEffectData().setShapeId(shapeId);
		newEffect.getEffectData().setSequenceData(outputSequence.getSequenceData());
		// The mask reads the sound id as an unsigned 32-bit value, so an id with the high bit set
		// still counts as present; only 0 means there is no sound.
		if ((shapeRecord.getSoundIdRef() & 0xFFFFFFFFL) > 0L)
		{
			AudioBlobEntry soundBlob = slideResources
				.getPresentationRecord()
				.getSoundCollection().findById((int)shapeRecord.getSoundIdRef());
			// When the blob is not found or has no id record, the sound is skipped without error
			// and the effect keeps its default child nodes.
			if (soundBlob != null && soundBlob.getIdRecord() != null)
			{
				// Any existing child node list is replaced by a new one holding a single audio
				// node.
				newEffect.getEffectData().setChildTimeNodes(new TimeNodeList());
				MediaNodeNarration mediaNarration = (MediaNodeNarration)newEffect.getEffectData().getChildTimeNodes()
					.getAddNodeDelegate()
					.add("audio").getValueAsExtends();
				mediaNarration.getMediaNode()
					.getCommonTimeNode().setFill((byte)0);
				mediaNarration.getMediaNode()
					.getCommonTimeNode()
					.setRestart((byte)0);
				// The audio node gets a start condition with event 2, delay "0" and a "tn"
				// trigger, and an end condition with event 10, delay "0" and a slide target.
				TimeConditionElement beginCondition = mediaNarration
					.getMediaNode()
					.getCommonTimeNode()
					.getAddStartConditionsDelegate()
					.add()
					.getAddConditionDelegate().add();
				beginCondition.setEvent((byte)2);
				beginCondition.setDelay("0");
				beginCondition.getAddTriggerDelegate().add("tn");

				TimeConditionElement endCondition = mediaNarration
							.getMediaNode()
							.getCommonTimeNode()
							.getAddEndConditionsDelegate()
							.add().getAddConditionDelegate().add();
				endCondition.setEvent((byte)10);
				endCondition.setDelay("0");
				TimeTarget target = (TimeTarget)endCondition.getAddTriggerDelegate().add("tgtEl").getValueAsExtends();
				target.getTargetCreator().add("sldTgt");

				// The sound target carries the blob's id, and its name only when the blob has a
				// name record.
				EmbedReference soundTarget = (EmbedReference)mediaNarration.getMediaNode().getTarget().getTargetCreator().add("sndTgt").getValueAsExtends();
				soundTarget.setEmbedId(soundBlob.getIdRecord().getValue());
				if (soundBlob.getNameRecord() != null)
					soundTarget.setName(soundBlob.getNameRecord().getValue());
				// A playable audio object is attached only when the blob holds data; without it
				// the effect keeps only the embed reference.
				if (soundBlob.getDataRecord() != null)
				{
					newEffect.getEffectData().setSound(slideResources.getOrCreateAudio(soundBlob));
				}
			}

		}

		// The record stores the delay in milliseconds and the timing uses seconds, so 1500 becomes
		// 1.5f. Negative values and Integer.MAX_VALUE are skipped; writeBuildParagraphs writes
		// Integer.MAX_VALUE for an infinite delay, so that case keeps the default timing here.
		if (shapeRecord.getDelayTime() >= 0 && shapeRecord.getDelayTime() < Integer.MAX_VALUE)
			newEffect.getTiming()
				.setTriggerDelayTime(shapeRecord.getDelayTime() /
					1000.0f);

		// Sums the durations of every behavior except a set-to-"visible" one, skipping NaN
		// durations; if several visible set behaviors exist, the last one is kept.
		IGenericEnumerator<IBehavior> enumerator = newEffect.getBehaviors().iterator();
		float timeSum = 0.0f;
		IBehavior foundBehavior = null;
		try
		{
			while (enumerator.hasNext())
			{
				IBehavior behavior = enumerator.next();
				if (TypeHelper.isInstanceOf (behavior, ISetEffect.class) &&
					"visible".equals (TypeHelper.asType (((ISetEffect)behavior).getTo (),
						String.class)))
				{
					foundBehavior = (ISetEffect)behavior;
					continue;
				}

				if (!SingleUtil.isNaN(behavior.getTiming().getDuration()))
					timeSum += behavior.getTiming().getDuration();
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, even when the loop
			// throws.
			if (TypeHelper.canCast(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// When the other behaviors add up to zero time, or there are none, the visible set
		// behavior gets a 0.5 second delay.
		if (timeSum == 0.0f && foundBehavior != null)
			foundBehavior.getTiming().setTriggerDelayTime(0.50f);
		newEffect.getEffectData().getTimeNode();
		IBehavior behavior = null;
		// After-effect 1 adds a color behavior holding the dim color, 2 adds a set behavior with
		// "hidden", and any other code adds nothing.
		switch (shapeRecord.getAfterEffect())
		{
			case 1:
				IColorEffect colorEffect = outputSequence
					.getOwner()
					.getBehaviorFactory()
					.createColorEffect();
				behavior = colorEffect;
				ColorHelper.copyColor (colorEffect.getTo (),
					shapeRecord.getDimColor ());
				break;

			case 2:
				ISetEffect setEffect = outputSequence
					.getOwner()
					.getBehaviorFactory()
					.createSetEffect();
				behavior = setEffect;
				setEffect.setTo("hidden");
				break;

			default:
				behavior = null;
				break;
		}

		// The parent link is set before the behavior joins the effect's behavior collection.
		if (behavior != null)
		{
			((Behavior)behavior).getInternalData().setParentEffect(newEffect);
			newEffect.getBehaviors().add(behavior);
		}

		if (TypeHelper.isInstanceOf (shape, IAutoShape.class) && ((IAutoShape)shape).getTextFrame() != null)
		{
			int buildType = 0;
			// Build types 2 to 6 are copied; 0, 1 and every other code become 0.
			switch (shapeRecord.getBuildType())
			{
				case 2:
					buildType = 2;
					break;

				case 3:
					buildType = 3;
					break;

				case 4:
					buildType = 4;
					break;

				case 5:
					buildType = 5;
					break;

				case 6:
					buildType = 6;
					break;

				default:
					buildType = 0;
					break;
			}

			// The new text animation and the effect reference each other, and the effect is also
			// added to the text animation's effect list.
			TextAnimation textAnim = ((TextAnimationCollection)animation.getTextAnimationCollection()).add();
			textAnim.setSequence(outputSequence);
			textAnim.getAnimationData().setEffect(newEffect);
			textAnim.getAnimationData().setShape(shape);
			textAnim.getAnimationData().getEffects().addItem(newEffect);
			newEffect.getEffectData().setTextAnimation(textAnim);
			textAnim.buildType = buildType;
			// A build level of 1 is set only for build types 2 to 6.
			if (buildType > 1)
				textAnim.setBuildLevel(1);
		}

	}

	/**
	 * Writes the matched effect of a shape as a new ShapeRecord inside the main sequence
	 * container. It returns without writing when there is no matched effect or the build context
	 * is missing or not writing animations, but throws when the effect has no time node or there
	 * is no main sequence container.
	 */
	static void writeBuildParagraphs (ShapeAnimationState shapeAnimation)
	{
		Effect effect = shapeAnimation.getMatchedEffect();
		if (effect == null)
			return;

		BuildContext buildContext = shapeAnimation.getContext().getBuildContext();
		if (buildContext == null || !buildContext.isWritingAnimations())
			return;

		TimeNodeHolder cTimeNode = effect.getEffectData().getTimeNode();
		if (cTimeNode == null)
			throw new ArgumentNullException();

		ContainerBase container = shapeAnimation.getMainSequence2();
		if (container == null)
			throw new ArgumentNullException();

		// The new container is appended to the main sequence container first, and the ShapeRecord
		// becomes its child; all later steps fill in that attached record.
		ContainerBase timeContext = new ContainerRecord2();
		container.addChild(timeContext);
		ShapeRecord shapeRecord = new ShapeRecord();
		timeContext.getChildRecords().addItem(shapeRecord);
		// Starts with the default color and after-effect 0; the behavior loop below may replace
		// both.
		shapeRecord.setDimColor(new ByteRecord(6L,
			ColorValue.getDefaultColor().toArgb()));
		shapeRecord.setAfterEffect ((byte)0);
		IGenericEnumerator<IBehavior> enumerator = effect.getBehaviors().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				IBehavior behavior = enumerator.next();
				// A color behavior with a target color sets after-effect 1 and that color; a
				// set-to-"hidden" behavior sets after-effect 2. Each match overwrites the last, so
				// when both kinds occur the later behavior in the list decides.
				if (TypeHelper.isInstanceOf (behavior, IColorEffect.class) &&
					((IColorEffect)behavior).getTo() != null)
				{
					shapeRecord.setAfterEffect ((byte)1);
					shapeRecord.setDimColor(new ByteRecord(254L,
						((ColorFormat)((IColorEffect)behavior).getTo())
						.getColorValue()
						.toArgb()));
				}

				if (TypeHelper.isInstanceOf (behavior, ISetEffect.class) && StringUtil.areEqual (
					"hidden",
					TypeHelper.asType(((ISetEffect)behavior).getTo(), String.class)))
					shapeRecord.setAfterEffect ((byte)2);
			}
		}
		finally
		{
			if (TypeHelper.canCast(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// These fields get fixed values whatever the effect.
		shapeRecord.setFlags(17408);
		shapeRecord.setSubEffect((byte)0);
		shapeRecord.setOleVerb((byte)0);
		shapeRecord.setSlideCount(1);
		// Build type 1 is the default when there is no text animation; text build types 0 and 1
		// both also write 1.
		shapeRecord.setBuildType((byte)1);
		shapeRecord.setSoundIdRef(0L);
		ITextAnimation textAnimation = effect.getEffectData().getTextAnimation();
		if (textAnimation != null)
		{
			// Build types 2 to 6 are written as they are, so type 3 writes 3; any other value
			// keeps the 1 set above.
			switch (textAnimation.getBuildType())
			{
				case 0:
				case 1:
					shapeRecord.setBuildType((byte)1);
					break;

				case 2:
					shapeRecord.setBuildType((byte)2);
					break;

				case 3:
					shapeRecord.setBuildType((byte)3);
					break;

				case 4:
					shapeRecord.setBuildType((byte)4);
					break;

				case 5:
					shapeRecord.setBuildType((byte)5);
					break;

				case 6:
					shapeRecord.setBuildType((byte)6);
					break;

				default:
					break;
			}
		}

		// The order id is the shape animation's effect count narrowed to short.
		shapeRecord.setOrderId((short)shapeAnimation.getEffectCount());
		// An infinite trigger delay is written as Integer.MAX_VALUE, which addAnimationEffect
		// skips on reading. A finite delay in seconds is scaled to rounded milliseconds, so 1.5
		// gives 1500.
		if (SingleUtil.isPositiveInfinity(effect.getTiming().getTriggerDelayTime()))
			shapeRecord.setDelayTime(0x7fffffff);
		else if (!SingleUtil.isNaN(shapeRecord.getDelayTime()))
			shapeRecord.setDelayTime(TypeHelper.castToInt32(MathUtil.round(effect
				.getTiming()
				.getTriggerDelayTime() *
				1000.0f), 14));

		// Sets the effect and direction codes from the time node's preset id and subtype; it
		// throws InvalidOperationException when the node type is not 0.
		writePresetAttributes(cTimeNode, shapeRecord);
	}

	/**
	 * Copies one binary key value into the variant element result, choosing the variant name from
	 * the record's value type, 0 to 3. Any other value type adds no variant. A non-null formula
	 * string is set on the key element input.
	 */
	private static void writeAnimationValue (AnimationValueEntry value,
		TimeAnimateValueElement input,
		AnimVariantElement result)
	{
		AnimationValueRecord childTimeAnimateRecord = value.getValueRecord();
		switch (childTimeAnimateRecord.getValueType())
		{
			case 0:
				BoolValueRecord boolRecord = TypeHelper.asType (childTimeAnimateRecord,
					BoolValueRecord.class);
				((BoolValueElement)result.getVariantFactory()
					.add("boolVal").getValueAsExtends()).setValue(boolRecord.getValue());
				break;

			case 1:
				IntValueRecord intRecord = TypeHelper.asType (childTimeAnimateRecord,
					IntValueRecord.class);
				((IntValueElement3)result.getVariantFactory()
					.add("intVal").getValueAsExtends()).setValue(intRecord.getValue());
				break;

			case 2:
				FloatValueRecord fltRecord = TypeHelper.asType (childTimeAnimateRecord,
					FloatValueRecord.class);
				((FloatValueElement)result.getVariantFactory()
					.add("fltVal").getValueAsExtends()).setValue(fltRecord.getValue());
				break;

			case 3:
				StringValueRecord strRecord = TypeHelper.asType (childTimeAnimateRecord,
					StringValueRecord.class);
				((StringValueElement2)result.getVariantFactory()
					.add("strVal").getValueAsExtends()).setValue(strRecord.getValue());
				break;
		}

		if (value.getFormulaRecord() != null)
		{
			String formulaAttribute = value.getFormulaRecord().getValue();
			if (formulaAttribute != null)
				input.setFormula(formulaAttribute);
		}

	}

	/**
	 * Fills an AnimateBehavior element from the record, throwing when the container or its animate
	 * behavior record is missing. By, from and to become null when their records are absent. Calc
	 * mode and value type pass through the flag helpers, so values outside 0 to 2 arrive as -1,
	 * meaning unset.
	 */
	public static void populateTimeNode (AnimateBehavior behavior,
		TimeNodeContainer baseRecord,
		SlideHolder slide)
	{
		if (baseRecord == null || baseRecord.getAnimateBehaviorRecord() == null)
			throw new InvalidOperationException();
		AnimateBehaviorRecord animationRecord = baseRecord.getAnimateBehaviorRecord();
		TimeNodeAtomConverter.readCommonBehavior(behavior.getBehavior (), baseRecord,
			animationRecord.getCommonBehaviorRecord (), slide);
		writeKeyframes(behavior.getValueListAdder(), animationRecord);
		behavior.setBy(animationRecord.getByRecord() == null ? null : animationRecord.getByRecord ().getValue());
		behavior.setFrom(animationRecord.getFromRecord() == null ? null : animationRecord.getFromRecord ().getValue());
		behavior.setTo(animationRecord.getToRecord() == null ? null : animationRecord.getToRecord ().getValue());
		behavior.setCalcMode(toFlagByteFromLong(animationRecord.getAtom()
			.getCalcMode()));
		behavior.setValueType(toFlagByte(animationRecord.getAtom()
			.getValueType()));
	}

	/**
	 * Adds an AnimateBehaviorAtom whose "used" flags tell which parts are present. A calc mode of
	 * -1 is written as 0 with its flag off, and an unset value type is written as 1 with its flag
	 * off. Empty by, from and to strings count as unused, matching writeTimeNode, which writes no
	 * record for them.
	 */
	private static void writeTimeNodeAttributes (AnimateBehavior input,
		AnimateBehaviorRecord result)
	{
		if (input == null)
			throw new ArgumentNullException();
		if (result == null)
			throw new ArgumentNullException();
		AnimateBehaviorAtom attrRecord = new AnimateBehaviorAtom();
		result.getChildRecords().addItem(attrRecord);
		long calcMode = 0;
		if (input.getCalcMode() != -1)
		{
			attrRecord.setCalcModeUsed(true);
			calcMode = toFlagLong(input.getCalcMode());
		}
		else
			attrRecord.setCalcModeUsed(false);
		attrRecord.setCalcMode(calcMode);
		if (!StringUtil.isNullOrEmpty(input.getBy()))
			attrRecord.setByUsed(true);
		else
			attrRecord.setByUsed(false);
		if (!StringUtil.isNullOrEmpty(input.getFrom()))
			attrRecord.setFromUsed(true);
		else
			attrRecord.setFromUsed(false);
		if (!StringUtil.isNullOrEmpty(input.getTo()))
			attrRecord.setToUsed(true);
		else
			attrRecord.setToUsed(false);
		if (input.getValueList() == null ||
			input.getValueList()
				.getTavs().length <= 0)
			attrRecord.setValueListUsed(false);
		else
			attrRecord.setValueListUsed(true);
		if (input.getValueType() != -1)
		{
			attrRecord.setValueTypeUsed(true);
			attrRecord.setValueType(toIntFlag(input.getValueType()));
		}
		else
		{
			attrRecord.setValueTypeUsed(false);
			attrRecord.setValueType(1);
		}
	}

	private static void writeChildBehaviors(AnimateBehavior input,
		AnimateBehaviorRecord result,
		BuildContext buildContext)
	{
		if (input == null)
			throw new ArgumentNullException();
		if (result == null)
			throw new ArgumentNullException();
		// A null or empty value list adds no list record at all; otherwise each key is written in
		// order through writeKeyframe.
		if (input.getValueList() == null ||
			input.getValueList()
				.getTavs()
				.length == 0)
			return;
		AnimationValueListRecord keyList = new AnimationValueListRecord();
		result.getChildRecords().addItem(keyList);
		for (TimeAnimateValueElement r : input.getValueList()
			.getTavs())
			writeKeyframe(r, keyList, buildContext);

	}

	/**
	 * Writes the element as a new AnimateBehaviorRecord appended to container; a null behavior
	 * writes nothing. Child records are added in this order: the atom, the value list, by, from
	 * and to strings, then the common behavior record.
	 */
	public static void writeTimeNode(AnimateBehavior behavior,
		TimeNodeRecord container,
		BuildContext buildContext)
	{
		if (behavior == null)
			return;
		AnimateBehaviorRecord animationRecord = new AnimateBehaviorRecord();
		container.getChildRecords().addItem (animationRecord);
		writeTimeNodeAttributes(behavior, animationRecord);
		writeChildBehaviors(behavior,
			animationRecord,
			buildContext);
		if (!StringUtil.isNullOrEmpty(behavior.getBy()))
		{
			RecordBase childRecord = new StringValueRecord(behavior.getBy());
			// The header instance numbers 1, 2 and 3 tell the by, from and to strings apart, since
			// all three use StringValueRecord.
			childRecord.getHeader().setInstance((short)1);
			animationRecord.getChildRecords().addItem (childRecord);
		}

		if (!StringUtil.isNullOrEmpty(behavior.getFrom()))
		{
			RecordBase childRecord = new StringValueRecord(behavior.getFrom());
			childRecord.getHeader().setInstance((short)2);
			animationRecord.getChildRecords().addItem (childRecord);
		}

		if (!StringUtil.isNullOrEmpty(behavior.getTo()))
		{
			RecordBase childRecord = new StringValueRecord(behavior.getTo());
			childRecord.getHeader().setInstance((short)3);
			animationRecord.getChildRecords().addItem (childRecord);
		}

		writeTimingContainer(behavior.getBehavior(),
			animationRecord,
			buildContext);
	}

	/**
	 * Builds the common behavior record from three parts, its atom, its properties and its target
	 * element, each written by another converter into the same record.
	 */
	private static void writeTimingContainer(CommonBehavior input,
		AnimateBehaviorRecord stream,
		BuildContext buildContext)
	{
		if (input == null)
			throw new ArgumentNullException();
		if (stream == null)
			throw new ArgumentNullException();
		CommonBehaviorRecord timingContainer = new CommonBehaviorRecord();
		stream.getChildRecords().addItem(timingContainer);
		TimeNodeAtomConverter.writeBehaviorAtom(input, timingContainer);
		TimeNodeAtomConverter.writeBehaviorProperties(input, timingContainer);
		BehaviorTargetWriter.writeTarget(input.getTargetElement(), timingContainer, buildContext);
	}

	/**
	 * Writes one key as a time record followed by an optional value record and an optional formula
	 * record. A key with no value is skipped, but a value without a variant or a key without a
	 * time string throws InvalidOperationException.
	 */
	private static void writeKeyframe(TimeAnimateValueElement input,
		AnimationValueListRecord result,
		BuildContext buildContext)
	{
		if (input == null)
			throw new ArgumentNullException();
		if (result == null)
			throw new ArgumentNullException();
		if (input.getValue() == null)
			return;
		if (input.getValue()
			.getVariant () == null)
			throw new InvalidOperationException();
		AnimationTimeRecord keyRecord = null;
		RecordBase valueRecord = null;
		if (!StringUtil.isNullOrEmpty(input.getType()))
		{
			keyRecord = new AnimationTimeRecord();
			// The key time string holds the record time multiplied by 100 (see writeKeyframes), so
			// the value is divided by 100 here; integer division drops any remainder.
			keyRecord.setTime(TimeLineConverter.toInt32(ValueParser.parse(input.getType())) / 100);
		}

		if (keyRecord == null)
			throw new InvalidOperationException();
		// The time record is appended before the variant is checked, so it is written even when no
		// value record follows.
		result.getChildRecords().addItem (keyRecord);
		AnimationChildNode variant = input.getValue().getVariant ();
		// A variant name missing from valueTypeNames gives index -1 and reaches the default case,
		// which throws.
		switch (valueTypeNames.indexOf(variant.getName ()))
		{
			case 0:
				BoolValueElement boolElement = (BoolValueElement)variant.getValueAsExtends ();
				valueRecord = new BoolValueRecord(boolElement.getValue());
				break;

			case 1:
				IntValueElement3 intElement = (IntValueElement3)variant.getValueAsExtends ();
				valueRecord = new IntValueRecord(intElement.getValue());
				break;

			case 2:
				FloatValueElement fltElement = (FloatValueElement)variant.getValueAsExtends ();
				valueRecord = new FloatValueRecord(fltElement.getValue());
				break;

			case 3:
				StringValueElement2 strElement = (StringValueElement2)variant.getValueAsExtends ();
				valueRecord = new StringValueRecord(strElement.getValue());
				break;

			case 4:
				// A color value adds only a warning; no value record is written, but the time
				// record and any formula are still written.
				buildContext.addWarning("Writing of the animation value list failed.", 1);
				break;

			default:
				throw new NotImplementedException();
		}

		if (valueRecord != null)
		{
			// Instance 0 marks the value, and instance 1 below marks the formula.
			valueRecord.getHeader().setInstance((short)0);
			result.getChildRecords().addItem(valueRecord);
		}

		// Only a null formula is skipped; an empty formula string is still written as a record.
		if (input.getFormula() != null)
		{
			RecordBase formulaRecord = new StringValueRecord(input.getFormula());
			formulaRecord.getHeader().setInstance((short)1);
			result.getChildRecords().addItem(formulaRecord);
		}

	}

	/**
	 * Despite the name, this reads: it turns the record's binary value list into a new list
	 * element. A missing or empty list adds no element. Each entry becomes a key whose type string
	 * is the record time times 100, written in the invariant culture, so time 25 gives "2500";
	 * times of -1 or less leave the type unset.
	 */
	private static void writeKeyframes(TimeAnimateValueListElement.AddDelegate addList, AnimateBehaviorRecord input)
	{
		if (input.getValueList() == null ||
			input.getValueList()
				.getValues().size() == 0)
			return;
		TimeAnimateValueListElement newList = addList.add();
		Iterator<AnimationValueEntry> iterator = input.getValueList ().getValues().iterator();
		try
		{
			while (iterator.hasNext())
			{
				AnimationValueEntry animValue = iterator.next();
				TimeAnimateValueElement newKey = newList.getAddTavDelegate().add();
				if (animValue.getTimeRecord()
					.getTime() > -1)
					newKey.setType(Int32Helper.toString(animValue.getTimeRecord()
						.getTime() * 100, CultureProvider.getInvariantCulture()));

				writeAnimationValue(animValue, newKey, newKey.getAddValDelegate().add());
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, even when the loop
			// throws.
			if (TypeHelper.canCast(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

	}

	// Maps the preset id and subtype of the time node to the binary effect and direction codes
	private static void writePresetAttributes (TimeNodeHolder holder,
		ShapeRecord destination)
	{
		// Only time nodes of type 0 are accepted; any other type throws.
		if (holder.getCommonTimeNode ().getNodeType() != 0)
			throw new InvalidOperationException();
		CommonTimeNodeData dataTemplate = holder.getCommonTimeNode ();
		int direction = 0;
		// Both codes are reset first, so an unknown preset id returns with effect 0 and direction
		// 0.
		destination.setAnimEffect((byte)0);
		destination.setEffectDirection((byte)0);
		// Preset ids 0 and 10 both give effect 6, and preset 1 gives effect 0.
		if (dataTemplate.getPresetID () == 1L)
			destination.setAnimEffect((byte)0);
		else if (dataTemplate.getPresetID () == 0L)
			destination.setAnimEffect((byte)6);
		else if (dataTemplate.getPresetID () == 3L)
		{
			// Subtype 10 gives direction 1, subtype 5 reaches the final line with direction 0, and
			// every other subtype returns with direction 0.
			destination.setAnimEffect((byte)2);
			if (dataTemplate.getPresetSubtype () != 5L)
			{
				if (dataTemplate.getPresetSubtype () != 10L)
					return;
				destination.setEffectDirection((byte)1);
				return;
			}
		}
		else if (dataTemplate.getPresetID () == 5L)
		{
			// Subtype 5 gives direction 1; subtype 10 and all other subtypes end with direction 0.
			destination.setAnimEffect((byte)3);
			if (dataTemplate.getPresetSubtype () == 5L)
			{
				destination.setEffectDirection((byte)1);
				return;
			}
			if (dataTemplate.getPresetSubtype () != 10L)
				return;
		}
		else if (dataTemplate.getPresetID () == 12L)
			destination.setAnimEffect((byte)4);
		else if (dataTemplate.getPresetID () == 9L)
			destination.setAnimEffect((byte)5);
		else if (dataTemplate.getPresetID () == 10L)
			destination.setAnimEffect((byte)6);
		else if (dataTemplate.getPresetID () == 14L)
		{
			destination.setAnimEffect((byte)8);
			if (dataTemplate.getPresetSubtype () == 5L)
			{
				destination.setEffectDirection((byte)1);
				return;
			}
			if (dataTemplate.getPresetSubtype () != 10L)
				return;
		}
		else if (dataTemplate.getPresetID () == 18L)
		{
			// Subtypes 3, 6, 9 and 12 give directions 5, 7, 4 and 6; any other subtype leaves
			// direction 0.
			destination.setAnimEffect((byte)9);
			if (dataTemplate.getPresetSubtype () == 3L)
			{
				destination.setEffectDirection((byte)5);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 6L)
			{
				destination.setEffectDirection((byte)7);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 9L)
			{
				destination.setEffectDirection((byte)4);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 12L)
			{
				destination.setEffectDirection((byte)6);
				return;
			}

			return;
		}
		else if (dataTemplate.getPresetID () == 22L)
		{
			// Subtypes 8, 1 and 4 give directions 2, 3 and 1, while subtype 2 and all others end
			// with direction 0.
			destination.setAnimEffect((byte)10);
			if (dataTemplate.getPresetSubtype () == 8L)
			{
				destination.setEffectDirection((byte)2);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 1L)
			{
				destination.setEffectDirection((byte)3);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 4L)
			{
				destination.setEffectDirection((byte)1);
				return;
			}
			else if (dataTemplate.getPresetSubtype () != 2L)
				return;
		}
		else if (dataTemplate.getPresetID () == 53L)
			destination.setAnimEffect((byte)11);
		else if (dataTemplate.getPresetID () == 2L)
		{
			// Subtype 8 falls through with direction 0, and subtype 4 sets the local direction 3,
			// which the final line writes; subtypes 1, 2, 9, 3, 12 and 6 write directions 1, 2, 4,
			// 5, 6 and 7 at once.
			destination.setAnimEffect((byte)12);
			if (dataTemplate.getPresetSubtype () == 8L)
			{
			}
			else if (dataTemplate.getPresetSubtype () == 1L)
			{
				destination.setEffectDirection((byte)1);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 2L)
			{
				destination.setEffectDirection((byte)2);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 4L)
				direction = 3;
			else if (dataTemplate.getPresetSubtype () == 9L)
			{
				destination.setEffectDirection((byte)4);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 3L)
			{
				destination.setEffectDirection((byte)5);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 12L)
			{
				destination.setEffectDirection((byte)6);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 6L)
			{
				destination.setEffectDirection((byte)7);
				return;
			}
			else
				return;
		}
		else if (dataTemplate.getPresetID () == 16L)
		{
			// Subtype 26 ends with direction 0, 42 gives 1, and 21 or 37 give 3 through the final
			// line; other subtypes return with direction 0.
			destination.setAnimEffect((byte)13);
			if (dataTemplate.getPresetSubtype () == 26L)
			{
			}
			else if (dataTemplate.getPresetSubtype () == 42L)
			{
				destination.setEffectDirection((byte)1);
				return;
			}
			else if (dataTemplate.getPresetSubtype () == 21L || dataTemplate.getPresetSubtype () == 37L)
				direction = 3;
			else
				return;
		}
		else if (dataTemplate.getPresetID () == 8L)
			destination.setAnimEffect((byte)17);
		else if (dataTemplate.getPresetID () == 13L)
			destination.setAnimEffect((byte)18);
		else if (dataTemplate.getPresetID () == 20L)
			destination.setAnimEffect((byte)19);
		else if (dataTemplate.getPresetID () == 21L)
		{
			// Preset 21 always writes effect 26 with direction 1, whatever the subtype.
			destination.setAnimEffect((byte)26);
			destination.setEffectDirection((byte)1);
			return;
		}
		else
			return;

		// Only branches that fall through reach this line; the local direction is 0 here except
		// for the subtypes of presets 2 and 16 that set it to 3.
		destination.setEffectDirection((byte)direction);
	}

	/**
	 * Int version of toFlagLong: 0, 1 and 2 pass through and anything else, including the unset
	 * value -1, throws, so writeTimeNodeAttributes checks for -1 before calling it.
	 */
	private static int toIntFlag (byte b)
	{
		int res = 0;
		switch (b)
		{
			case 0:
				res = 0;
				break;
			case 1:
				res = 1;
				break;
			case 2:
				res = 2;
				break;
			default:
				throw new NotImplementedException();
		}

		return res;
	}

}
