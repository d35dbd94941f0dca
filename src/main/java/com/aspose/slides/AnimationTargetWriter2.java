/*
 * Maps animation targets between the odf timing model and binary target records, in both
 * directions. writeTargetGroup, writeTargetSequence and writeTargetList read a TimeTarget and pick
 * a record by the target's name through the targetTypes index. They append that record to a
 * DocumentRecordProvider, turning shape names into ids through the BuildContext shape maps.
 * writeTargetDispatch runs the other way: it inspects a binary record and fills the TimeTarget's
 * sound, shape, text or chart entries, using the SlideHolder to check shape ids and to reach the
 * slide's audio store. Unsupported target names only produce a context warning.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.internal.binaryrecords.BuildContainer;
import com.aspose.slides.internal.binaryrecords.BuildGroupNode;
import com.aspose.slides.internal.binaryrecords.ChartTargetRecord;
import com.aspose.slides.internal.binaryrecords.DocumentRecordProvider;
import com.aspose.slides.internal.binaryrecords.NullTargetRecord;
import com.aspose.slides.internal.binaryrecords.SequenceContainer;
import com.aspose.slides.internal.binaryrecords.ShapeRangeRecord;
import com.aspose.slides.internal.binaryrecords.SoundRecord;
import com.aspose.slides.internal.binaryrecords.TargetDataRecord;
import com.aspose.slides.internal.binaryrecords.TargetRecord;
import com.aspose.slides.internal.odf.BuildType;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TextTargetElement;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.utils.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class AnimationTargetWriter2
{
	/**
	 * Position in this list is the code the switches below test: 0 sldTgt, 1 sndTgt, 2 spTgt, 3
	 * bg, 4 txEl, 5 graphicEl, 6 oleChartEl, 7 charRg, 8 pRg.
	 */
	private static final NameIndex targetTypes = new NameIndex("sldTgt", "sndTgt", "spTgt", "bg",
			"txEl", "graphicEl", "oleChartEl", "charRg", "pRg");

	/**
	 * Chart target types 0 to 4 map to the same byte; any other value throws
	 * NotImplementedException, unlike toTargetTypeInt, which falls back to 0.
	 */
	private static byte toTargetTypeByte(int value)
	{
		switch (value)
		{
			case 0:
				return (byte) 0;
			case 1:
				return (byte) 1;
			case 2:
				return (byte) 2;
			case 3:
				return (byte) 3;
			case 4:
				return (byte) 4;
			default:
				throw new NotImplementedException();
		}
	}

	/**
	 * Byte values 0 to 4 map to the same int; anything else, including negative bytes, becomes 0.
	 */
	private static int toTargetTypeInt(byte value)
	{
		int retVal;
		switch (value)
		{
			case 0:
				retVal = 0;
				break;
			case 1:
				retVal = 1;
				break;
			case 2:
				retVal = 2;
				break;
			case 3:
				retVal = 3;
				break;
			case 4:
				retVal = 4;
				break;
			default:
				return 0;
		}
		return retVal;
	}

	/**
	 * Linear scan of the shape map: each value is turned into a name with NameValidator.toName and
	 * compared with the requested name. The first matching key is returned, and null when none
	 * match.
	 */
	private static IShape findShapeByName(BuildContext context, String name)
	{
		Dictionary.Enumerator iter = context.getShapeMap().iterator();
		try
		{
			while (iter.hasNext())
			{
				KeyValuePair pair = (KeyValuePair) iter.next();
				String shapeName = NameValidator.toName((Long) pair.getValue());
				if (StringExtensions.equals(shapeName, name))
					return (IShape) pair.getKey();
			}
		}
		finally
		{
			// Disposing in finally releases the enumerator even when a cast or comparison throws.
			if (TypeHelper.isInstance(iter, IDisposable.class))
				iter.dispose();
		}
		return null;
	}

	private static void writeShapeRange(ShapeRangeRecord rangeRecord, IAutoShape shape, long start,
			long end)
	{
		// Both offsets come from TimeLineConverter for the given bounds. If either is -1 the
		// record keeps the start and end it already had.
		int st = TimeLineConverter.getParagraphStartOffset(shape, start);
		int ed = TimeLineConverter.getParagraphEndOffset(shape, end);
		if (st != -1 && ed != -1)
		{
			rangeRecord.setStart(st);
			rangeRecord.setEnd(ed);
		}

	}

	private static void writeTargetBehavior(TargetShape targetShape,
			DocumentRecordProvider provider, BuildContext context)
	{
		if (targetShape == null)
		{
			throw new InvalidOperationException();
		}

		if (provider == null)
		{
			throw new InvalidOperationException();
		}

		ShapeRangeRecord rangeRecord;
		// With a sub-target, bg and graphicEl create a range record that falls through to the
		// common tail below the switch; txEl and oleChartEl write their own record and return
		// before it.
		if (targetShape.getTargetShape() != null)
		{
			int targetType = targetTypes.indexOf(targetShape.getTargetShape().getName());
			switch (targetType)
			{
				case 3:
				{
					rangeRecord = new ShapeRangeRecord();
					provider.getChildren().addItem(rangeRecord);
					// A background target becomes range type 6; the shape id and the start and end
					// of -1 are set in the common tail.
					rangeRecord.setType(6);
					break;
				}
				case 4:
				{
					TextTargetElement textElement =
							(TextTargetElement) targetShape.getTargetShape().getValueAsExtends();
					// A text element with no range writes nothing at all.
					if (textElement.getRange() == null)
						return;
					SlideRange slideRange = (SlideRange) textElement.getRange().getValueAsExtends();
					int rangeType = targetTypes.indexOf(textElement.getRange().getName());
					// charRg copies the range as it is, e.g. start 4 and end 10 give record start
					// 4 and end 10. pRg instead passes the range and the named shape through
					// writeShapeRange.
					if (rangeType == 7)
					{
						ShapeRangeRecord textRange = new ShapeRangeRecord();
						provider.getChildren().addItem(textRange);
						textRange.setType(2);
						textRange.setShapeId(getShapeId(targetShape.getShapeId(), context));
						textRange.setStart((int) slideRange.getStart());
						textRange.setEnd((int) slideRange.getEnd());
					}
					else
					{
						if (rangeType == 8)
						{
							ShapeRangeRecord textRange = new ShapeRangeRecord();
							provider.getChildren().addItem(textRange);
							textRange.setType(2);
							textRange.setShapeId(getShapeId(targetShape.getShapeId(), context));
							IAutoShape shape = (IAutoShape) findShapeByName(context, targetShape.getShapeId());
							writeShapeRange(textRange, shape, slideRange.getStart(), slideRange.getEnd());
						}
						else
						{
							context.warn("Writing of the animation target failed.", 1);
							return;
						}
					}
					return;
				}
				case 5:
				{
					rangeRecord = new ShapeRangeRecord();
					provider.getChildren().addItem(rangeRecord);
					// graphicEl is written as range type 0, the same type a plain shape gets.
					rangeRecord.setType(0);
					break;
				}
				case 6:
				{
					// A chart target is a ChartTargetRecord of type 5 whose target type and index
					// come from the BuildType's type and level, with the level narrowed to int.
					BuildType buildType = TypeHelper.castTo(targetShape.getTargetShape().getValueAsExtends(), BuildType.class);
					ChartTargetRecord chartTarget = new ChartTargetRecord();
					provider.getChildren().addItem(chartTarget);
					chartTarget.setType(5);
					chartTarget.setShapeId(getShapeId(targetShape.getShapeId(), context));
					chartTarget.setTargetType(toTargetTypeInt(buildType.getType()));
					chartTarget.setIndex((int) buildType.getLevel());
					return;
				}
				default:
				{
					context.warn("Writing of the animation target failed.", 1);
					return;
				}
			}
		}
		else
		{
			// Without a sub-target the shape must be known to the context; an unknown name writes
			// nothing rather than letting getShapeId throw.
			if (!containsShapeName(targetShape.getShapeId(), context))
				return;
			rangeRecord = new ShapeRangeRecord();
			provider.getChildren().addItem(rangeRecord);
			IShape shape = findShapeByName(context, targetShape.getShapeId());
			// Media shapes get their own range types: 3 for audio frames, 4 for video frames, 0
			// for any other shape.
			if (TypeHelper.isInstanceOf(shape, IAudioFrame.class))
			{
				rangeRecord.setType(3);
			}
			else if (TypeHelper.isInstanceOf(shape, IVideoFrame.class))
			{
				rangeRecord.setType(4);
			}
			else
			{
				rangeRecord.setType(0);
			}
		}
		// Common tail: the shape name becomes its sequence id, and start and end are set to -1,
		// where the text range branches set real offsets.
		rangeRecord.setShapeId(getShapeId(targetShape.getShapeId(), context));
		rangeRecord.setStart(-1);
		rangeRecord.setEnd(-1);
	}

	private static void writeTargetNode(TimeTarget timeTarget, DocumentRecordProvider provider,
			BuildContext context)
	{
		// A null target or provider throws rather than warning.
		if (timeTarget == null || timeTarget.getTarget() == null)
		{
			throw new InvalidOperationException();
		}

		if (provider == null)
		{
			throw new InvalidOperationException();
		}

		AnimationChildNode target = timeTarget.getTarget();
		int targetType = targetTypes.indexOf(target.getName());
		switch (targetType)
		{
			case 0:
			{
				NullTargetRecord nullTarget = new NullTargetRecord();
				provider.getChildren().addItem(nullTarget);
				break;
			}
			case 1:
			{
				SoundRecord soundRecord = new SoundRecord();
				provider.getChildren().addItem(soundRecord);
				EmbedReference embedReference = (EmbedReference) target.getValueAsExtends();
				soundRecord.setType(3);
				// The embed id is first parsed as an unsigned 32-bit number, e.g. "12" stores
				// sound ref 12.
				long[] soundRef = new long[] { 0 };
				boolean parsed = UInt32Helper.tryParse(embedReference.getEmbedId(), soundRef);
				long parsedRef = soundRef[0];
				if (parsed)
					soundRecord.setSoundRef(parsedRef);
				else
				{
					// Otherwise the embed id must be a relationship id
					if (StringExtensions.isNullOrEmpty(embedReference.getEmbedId())
							|| !StringExtensions.startsWith(embedReference.getEmbedId(), "rId"))
						throw new InvalidOperationException();
					// The resolved id is masked to its low 32 bits as an unsigned value, so a
					// result of -1 is stored as 4294967295.
					soundRecord.setSoundRef(context.resolveRelationshipId(embedReference.getEmbedId()) & 0xFFFFFFFFL);
				}
				break;
			}
			case 2:
				writeTargetBehavior((TargetShape) target.getValueAsExtends(), provider, context);
				break;
			default:
				context.warn("Writing of the animation target failed.", 1);
				break;
		}
	}

	public static void writeTargetGroup(TimeTarget timeTarget, BuildGroupNode groupNode, BuildContext context)
	{
		if (timeTarget == null)
		{
			return;
		}
		DocumentRecordProvider provider = new DocumentRecordProvider();
		writeTargetNode(timeTarget, provider, context);
		// Unlike writeTargetSequence and writeTargetList, the provider is attached only after it
		// receives at least one record, so a target that only warned leaves no empty provider in
		// the group.
		if (provider.getChildren().size() > 0)
		{
			groupNode.getChildren().addItem(provider);
		}
	}

	public static void writeTargetSequence(TimeTarget timeTarget, SequenceContainer sequence, BuildContext context)
	{
		if (timeTarget == null)
		{
			return;
		}

		DocumentRecordProvider provider = new DocumentRecordProvider();
		// The provider is added before it is filled, so it stays in the sequence even when
		// writeTargetNode only warns.
		sequence.getChildren().addItem(provider);

		writeTargetNode(timeTarget, provider, context);
	}

	private static void writeSlideTarget(TimeTarget timeTarget, TargetDataRecord record)
	{
		// The record must be a NullTargetRecord; if it is, the "sldTgt" entry is requested by name
		// from the target creator.
		NullTargetRecord nullTarget = TypeHelper.castTo(record, NullTargetRecord.class);
		if (nullTarget == null)
		{
			throw new InvalidOperationException();
		}
		timeTarget.getTargetCreator().getNamedValue("sldTgt");
	}

	public static void writeTargetDispatch(TimeTarget timeTarget, TargetDataRecord record,
			SlideHolder slideHolder)
	{
		if (record == null)
		{
			return;
		}

		// Type 11003 goes to writeBuildTargets, which needs a TargetRecord; type 11009 goes to
		// writeSlideTarget, which needs a NullTargetRecord; any other type throws
		// NotImplementedException.
		switch (record.getHeader().getRecordType())
		{
			case 11003:
				writeBuildTargets(timeTarget, record, slideHolder);
				break;
			case 11009:
				writeSlideTarget(timeTarget, record);
				break;
			default:
				throw new NotImplementedException();
		}
	}

	public static void writeTargetList(TimeTarget timeTarget, BuildContainer container, BuildContext context)
	{
		if (timeTarget == null)
		{
			return;
		}

		DocumentRecordProvider provider = new DocumentRecordProvider();
		container.getChildren().addItem(provider);
		writeTargetNode(timeTarget, provider, context);
	}

	private static boolean writeSoundTarget(TimeTarget timeTarget, TargetRecord targetRecord, SlideHolder slideHolder)
	{
		SoundRecord soundRecord = TypeHelper.castTo(targetRecord, SoundRecord.class);
		if (soundRecord == null)
		{
			return false;
		}

		// Requesting "sndTgt" from the target creator gives the EmbedReference that receives the
		// audio data id and name.
		EmbedReference embedReference =
				(EmbedReference) timeTarget.getTargetCreator().getNamedValue("sndTgt").getValueAsExtends();
		SlideResourceCache resourceCache = slideHolder.getContext();

		AudioBlobEntry audioEntry = resourceCache.getAudioStore().getAudioEntries()
				.getAudioById((int) soundRecord.getSoundId());
		// When no audio entry or data exists for the sound id, the embed reference is left
		// untouched, yet the method still returns true because the record was a sound record.
		if (audioEntry != null && audioEntry.getData() != null)
		{
			embedReference.setEmbedId(audioEntry.getData().getId());
			if (audioEntry.getNameEntry() != null)
				embedReference.setName(audioEntry.getNameEntry().getName());

			// Entries that still have pending data are passed to getOrCreateAudio on the resource
			// cache.
			if (audioEntry.getPendingData() != null)
				resourceCache.getOrCreateAudio(audioEntry);
		}
		return true;
	}

	public static boolean containsShapeName(String name, BuildContext context)
	{
		if (name == null)
			return false;
		// The name is turned into a numeric id with NameValidator.toId and looked up in the
		// context's shape id map.
		final long id = NameValidator.toId(name);
		return context.getShapeIds().containsKey(id);
	}

	private static boolean writeTextTarget(TimeTarget timeTarget, TargetRecord targetRecord, SlideHolder slideHolder)
	{
		ShapeRangeRecord rangeRecord = TypeHelper.castTo(targetRecord, ShapeRangeRecord.class);
		if (rangeRecord == null)
		{
			return false;
		}

		TargetShape targetShape =
				(TargetShape) timeTarget.getTargetCreator().getNamedValue("spTgt").getValueAsExtends();

		// The shape id is set only when the slide holds a record with that id; otherwise the
		// target keeps its previous id.
		if (slideHolder.getRecordsById().containsKey(rangeRecord.getShapeId()))
		{
			targetShape.setShapeId(NameValidator.toName(rangeRecord.getShapeId()));
		}

		// Type 0 sets only the shape id, type 6 selects the bg sub-target, type 2 writes a
		// character range, and other types add nothing.
		if (rangeRecord.getType() != 0)
		{
			if (rangeRecord.getType() == 6)
			{
				targetShape.getTargetShapeProvider().getNamedValue("bg");
			}
			else
			{
				if (rangeRecord.getType() == 2)
				{
					TextTargetElement textElement = (TextTargetElement) targetShape.getTargetShapeProvider()
							.getNamedValue("txEl").getValueAsExtends();
					SlideRange charRange = (SlideRange) textElement.getAddRangeDelegate()
							.getNamedValue("charRg").getValueAsExtends();
					// Start and end are read as unsigned 32-bit values, so a stored -1 becomes
					// 4294967295.
					charRange.setStart(rangeRecord.getStart() & 0xFFFFFFFFL);
					charRange.setEnd(rangeRecord.getEnd() & 0xFFFFFFFFL);
				}

			}
		}
		return true;
	}

	public static long getShapeId(String shapeId, BuildContext context)
	{
		long id = NameValidator.toId(shapeId);
		if (!context.getShapeIds().containsKey(id))
		{
			throw new InvalidOperationException();
		}

		// The id derived from the name is mapped to an entry whose sequence id is what the binary
		// records store; an unknown id throws above.
		return context.getShapeIds().get_Item(id).getSequence().getId();
	}

	private static void writeBuildTargets(TimeTarget timeTarget, TargetDataRecord record, SlideHolder slideHolder)
	{
		TargetRecord targetRecord = TypeHelper.castTo(record, TargetRecord.class);
		if (targetRecord == null)
		{
			throw new InvalidOperationException();
		}

		// Each helper checks the record's runtime type and returns false on a mismatch, so calling
		// all three lets whichever matches fill the target; the return values are not used here.
		writeSoundTarget(timeTarget, targetRecord, slideHolder);
		writeChartTarget(timeTarget, targetRecord, slideHolder);
		writeTextTarget(timeTarget, targetRecord, slideHolder);
	}

	private static boolean writeChartTarget(TimeTarget timeTarget, TargetRecord targetRecord,
			SlideHolder slideHolder)
	{
		ChartTargetRecord chartTarget = TypeHelper.castTo(targetRecord, ChartTargetRecord.class);
		if (chartTarget == null)
		{
			return false;
		}

		TargetShape targetShape =
				(TargetShape) timeTarget.getTargetCreator().getNamedValue("spTgt").getValueAsExtends();
		if (slideHolder.getRecordsById().containsKey(chartTarget.getShapeId()))
		{
			targetShape.setShapeId(NameValidator.toName(chartTarget.getShapeId()));
		}
		BuildType buildType = (BuildType) targetShape.getTargetShapeProvider().getNamedValue("oleChartEl")
				.getValueAsExtends();
		buildType.setType(toTargetTypeByte(chartTarget.getTargetType()));
		// A negative index leaves the build level untouched; otherwise it is stored as an unsigned
		// 32-bit level.
		if (chartTarget.getIndex() >= 0)
		{
			buildType.setLevel(chartTarget.getIndex() & 0xFFFFFFFFL);
		}
		return true;
	}

}
