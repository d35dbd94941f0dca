/*
 * Builds the audio part of an effect's timing tree. applyEffect first passes the effect data's
 * name to the start-condition setter, then takes one of two paths. When the common time node
 * already has a child list, processTimingNodes walks it: audio nodes and set behaviors are pointed
 * back at this time node's id, and the audio embed id is resolved through the BuildContext.
 * Otherwise, and only for preset class type 4, addAudioEffect takes the "audio" child from the
 * list's factory, allocates a fresh id from the sequence and fills the node through
 * configureAudioBehavior.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ConditionList;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.IntValue;
import com.aspose.slides.internal.odf.MediaNodeNarration;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.SimpleTarget;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeNodeHolder;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.packaging.RelationshipTypes;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueFormatter;

public class AnimationAudioHelper
{
	/**
	 * Only narration media nodes and set behaviors are handled; other children of the
	 * sub-time-node list are skipped.
	 */
	private static void processTimingNodes(Effect effect, TimeNodeHolder timeNodeHolder, BuildContext buildContext)
	{
		for (AnimationChildNode value : timeNodeHolder.getCommonTimeNode().getSubTnLst().getChildren())
		{
			if (TypeHelper.isInstanceOf(value.getValueAsExtends(), MediaNodeNarration.class))
			{
				setAudioSource((MediaNodeNarration) value.getValueAsExtends(), effect, timeNodeHolder, buildContext);
			}
			else if (TypeHelper.isInstanceOf(value.getValueAsExtends(), SetBehavior.class))
			{
				setBehaviorTargets((SetBehavior) value.getValueAsExtends(), timeNodeHolder);
			}
		}
	}

	public static void applyEffect(Sequence anim, Effect effect, TimeNodeHolder timeNodeHolder, BuildContext buildContext, TimeNodeList list)
	{
		timeNodeHolder.getCommonTimeNode().getStCondLstSetter().setValue(effect.getEffectData().getName());
		if (timeNodeHolder.getCommonTimeNode().getSubTnLst() != null)
			processTimingNodes(effect, timeNodeHolder, buildContext);
		else if (effect.getPresetClassType() == 4) 
			addAudioEffect(anim, effect, list);
	}

	private static void addAudioEffect(Sequence anim, Effect effect, TimeNodeList list)
	{
		// Effects whose timeline is not an audio frame add nothing, and no id is consumed.
		if (!TypeHelper.isInstanceOf(effect.getEffectData().getTimeline(), IAudioFrame.class))
		{
			return;
		}
	
		IAudioFrame soundInfo = (IAudioFrame) effect.getEffectData().getTimeline();
		long trigger = TimeLineConverter.getParagraphStartOffset(soundInfo);
		MediaNodeNarration audio = (MediaNodeNarration)list.getChildFactory().findByName("audio").getValueAsExtends();
		// Takes the id after the sequence's last one and stores it back, so ids handed out here
		// keep increasing; e.g. a last id of 7 gives 8, and the generator then reports 8.
		int id = anim.getIdGenerator().getLastId() + 1;
		anim.getIdGenerator().setLastId(id);

		configureAudioBehavior(audio, soundInfo, id, trigger);
	}

	/**
	 * Each step returns early when data is missing and leaves the embed id as it was; the
	 * start-condition target is still rewritten even when the embed id cannot be resolved.
	 */
	private static void setAudioSource(MediaNodeNarration audio, Effect effect, TimeNodeHolder timeNodeHolder, BuildContext buildContext)
	{
		if (audio == null) return;
		if (audio.getMediaNode().getAddEndSync().getStCondLst() == null)
		{
			return;
		}
		for (TimeConditionElement cond : audio.getMediaNode().getAddEndSync().getStCondLst().getConditions())
		{
			// Only the first condition with event 2 and a target is rewritten to this time node's
			// id.
			if (cond.getEvent() == 2 && cond.getTarget() != null)
			{
				TypeHelper.castTo(cond.getTarget().getValueAsExtends(), IntValue.class).setVal(timeNodeHolder.getCommonTimeNode().getId());
				break;
			}
		}
		if (audio.getMediaNode().getAddIterate() == null || audio.getMediaNode().getAddIterate().getName() == null)
		{
			return;
		}
		EmbedReference embedICT = TypeHelper.castTo(audio.getMediaNode().getAddIterate().getName().getValueAsExtends(), EmbedReference.class);
		if (embedICT == null) return;
		String embedId;
		// A named part takes priority. If the part exists, its relationship id is used; otherwise
		// its index becomes the text, e.g. index 3 gives "3", and an index of 0 or less leaves the
		// embed unset. Without a part name, the context's audio-type relationship is used.
		if (effect.getEffectData().getPartName() != null)
		{
			PackagePart2 embedPart = buildContext.getPartByName(effect.getEffectData().getPartName());
			if (embedPart == null)
			{
				int soundNum = buildContext.indexOfPart(effect.getEffectData().getPartName());
				if (soundNum <= 0) return;
				embedId = StringUtil.concat("", Int32Helper.toString(soundNum));
			}
			else
			{
				Relationship soundRel = buildContext.getRelationshipOf(embedPart);
				embedId = soundRel.getId();
			}
		}
		else
		{
			Relationship relationship = buildContext.getRelationshipByType(RelationshipTypes.AUDIO.getValue());
			if (relationship == null) return;
			embedId = relationship.getId();
		}
		embedICT.setEmbedId(embedId);
	}

	/**
	 * Fills an audio node from the frame's settings; the shape target and the start and end
	 * condition lists are added only when absent, so nodes that already carry them keep them.
	 */
	public static void configureAudioBehavior(MediaNodeNarration audio, IAudioFrame soundInfo, int id, long trigger)
	{
		
		audio.getMediaNode().getAddEndSync().setId(id);		
		audio.getMediaNode().getAddEndSync().setAccel(0f);
		audio.getMediaNode().getAddEndSync().setDecel(0f);		
		// The cast requires soundInfo to be an AudioFrame, else a ClassCastException is thrown;
		// rewinding audio selects display 0, otherwise 2.
		audio.getMediaNode().getAddEndSync().setDisplay(((AudioFrame)soundInfo).getRewindAudio() ? (byte)0x0 : (byte)0x2);
		audio.getMediaNode().setNarration(!soundInfo.getHideAtShowing());
		if (soundInfo.getPlayAcrossSlides()) audio.getMediaNode().setMasterRel(999L);
		if (soundInfo.getVolume() == 0) audio.getMediaNode().setMute(true);
		// A volume of -1 picks index 2 into offsetValues; any other volume is used directly as the
		// index, so it must lie within that array.
		int DefaultSound = 2;
		audio.getMediaNode().setVolume(AudioFramePPTXSerialization.offsetValues[soundInfo.getVolume() != -1 ? soundInfo.getVolume() : DefaultSound]);
		// Looping playback repeats without end (positive infinity); otherwise the sound plays
		// once.
		audio.getMediaNode().getAddEndSync().setRepeatCount(TimeLineConverter.formatTimeValue(soundInfo.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1.0f));
		audio.getMediaNode().getAddEndSync().setNodeType((byte)0x0);
		audio.setNarration(TypeHelper.castTo(soundInfo, AudioFrame.class).getTimeline().getAudio());
		// The shape target is filled from the trigger offset only when no iterate name is set.
		if (audio.getMediaNode().getAddIterate().getName() == null)
		{
			((SimpleTarget) audio.getMediaNode().getAddIterate().getTargetShape().findByName("spTgt").getValueAsExtends())
					.setShapeId(XmlValueFormatter.toShapeId(trigger));
		}				
		if (audio.getMediaNode().getAddEndSync().getStCondLst() == null)
		{
			audio.getMediaNode().getAddEndSync().getStCondLstCreator().create().getConditions().addCondition().setDelay(TimeLineConverter.formatTimeValue(Float.POSITIVE_INFINITY));
		}
		// A new end-condition list gets two zero-delay conditions, both targeting the slide, with
		// events 9 and 10.
		if (audio.getMediaNode().getAddEndSync().getEndCondLst() == null)
		{		
			ConditionList conds = audio.getMediaNode().getAddEndSync().getEndCondLstCreator().create();
			TimeConditionElement conditions = conds.getConditions().addCondition();
			conditions.setDelay(TimeLineConverter.formatTimeValue(0f));
			TimeTarget targetElProps = (TimeTarget) conditions.getAddTriggerDelegate().getValue("tgtEl").getValueAsExtends();
			targetElProps.getTargetCreator().getValue("sldTgt");				
			conditions.setEvent((byte) 9);

			TimeConditionElement nextSlideCondition = conds.getConditions().addCondition();
			nextSlideCondition.setDelay(TimeLineConverter.formatTimeValue(0f));
			TimeTarget nextSlideTargetElProps = (TimeTarget) nextSlideCondition.getAddTriggerDelegate().getValue("tgtEl").getValueAsExtends();
			nextSlideTargetElProps.getTargetCreator().getValue("sldTgt");				
			nextSlideCondition.setEvent((byte) 10);			
		}
		
	}
	
	/**
	 * Unlike setAudioSource, this rewrites every condition with an IntValue target, not just the
	 * first; a missing behavior, time node or condition list makes it a no-op.
	 */
	private static void setBehaviorTargets(SetBehavior setBehavior, TimeNodeHolder timeNodeHolder)
	{
		if (setBehavior.getCommonBehavior() == null) return;
		if (setBehavior.getCommonBehavior().getCommonTimeNode() == null) return;
		if (setBehavior.getCommonBehavior().getCommonTimeNode().getStCondLst() == null) return;
		for (TimeConditionElement cond : setBehavior.getCommonBehavior().getCommonTimeNode().getStCondLst().getConditions())
		{
			if (cond.getTarget() != null)
			{
				IntValue target = TypeHelper.castTo(cond.getTarget().getValueAsExtends(), IntValue.class);
				if (target != null)
				{
					target.setVal(timeNodeHolder.getCommonTimeNode().getId());
				}
			}
		}
	}
}
