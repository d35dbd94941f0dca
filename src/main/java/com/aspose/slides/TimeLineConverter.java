/*
 * Converts slide animation data in both directions between the parsed timing element tree and the
 * in-memory animation timeline. Reading starts at readTimeLine. It walks the children of the first
 * root node, turns sequence nodes into the main or interactive sequences through
 * SequenceConverter, and sets video nodes aside. It then matches build list entries to effects to
 * form text animations and build nodes. Writing starts at writeAnimationTimeLine, which creates a
 * fresh root node, writes the main sequence and then each interactive sequence, rebuilds the build
 * list, and appends audio and video media nodes. A running id travels through the writers in a
 * one-element array so that each helper can advance it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.primitives.Span;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.AnimateCommonBehavior;
import com.aspose.slides.internal.odf.AnimateEffectBehavior;
import com.aspose.slides.internal.odf.AnimateMotion;
import com.aspose.slides.internal.odf.AnimateRotation;
import com.aspose.slides.internal.odf.AnimateScaleBehavior;
import com.aspose.slides.internal.odf.AnimationElementBase;
import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.BuildParagraph;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.DiagramBuild;
import com.aspose.slides.internal.odf.GraphicalObjectBuild;
import com.aspose.slides.internal.odf.MediaBehavior;
import com.aspose.slides.internal.odf.MediaNodeFullScreen;
import com.aspose.slides.internal.odf.MediaNodeNarration;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.OleChartBuild;
import com.aspose.slides.internal.odf.Point2D;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TextTargetElement;
import com.aspose.slides.internal.odf.TimeNodeHolder;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.odf.TimeNodeType;
import com.aspose.slides.internal.odf.TimeNodeWrapper;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 Time line conversion utilities: reading/writing timing element and animation structure.
*/
public class TimeLineConverter
{
	/**
	 * Names of the time node elements that getCommonTimeNode can unwrap. isKnownNodeType tests
	 * membership here, so a name added to this list also needs a matching branch in
	 * getCommonTimeNode, or that method throws InvalidOperationException.
	 */
	private static final List<String> timeNodeNames = new List<String>();
	static
	{
		timeNodeNames.addItem("par");
		timeNodeNames.addItem("seq");
		timeNodeNames.addItem("excl");
		timeNodeNames.addItem("audio");
		timeNodeNames.addItem("video");
	}

	/**
	 * Build list element names. The position returned by indexOf selects the case in
	 * readAnimationNodes and in the build-node pass of writeAnimationTimeLine: 0 for
	 * BuildParagraph, 1 for DiagramBuild, 2 for OleChartBuild and 3 for GraphicalObjectBuild.
	 * Reordering these names changes which branch handles each element.
	 */
	private static final NameIndex buildTypes = new NameIndex("bldP", "bldDgm", "bldOleChart", "bldGraphic");

	/**
	 Parses a duration string (milliseconds) into seconds.
	*/
	static float parseDuration(String ds)
	{
		// A missing attribute yields NaN, so callers can tell an unset duration apart from a zero
		// one.
		if (ds == null)
		{
			return Float.NaN;
		}

		// The keyword maps to positive infinity, and formatTimeValue maps infinity back to the
		// same keyword, so an unbounded duration survives a read and write.
		if ("indefinite".equals(ds))
		{
			return Float.POSITIVE_INFINITY;
		}

		// The attribute holds whole milliseconds, so dividing by 1000 gives seconds; for example
		// "1500" becomes 1.5.
		return NameValidator.parseInt(ds) / 1000.0F;
	}

	/**
	 Formats a duration in seconds as a time value string (milliseconds).
	*/
	static String formatTimeValue(float secs)
	{
		if (SingleUtil.isPositiveInfinity(secs))
		{
			return "indefinite";
		}

		// Seconds are scaled back to milliseconds and rounded half-to-even before formatting, so
		// 1.5 seconds becomes a rounded count of 1500.
		return NameValidator.formatInt(TypeHelper.toRadixString(MathUtil.roundHalfEven(secs * 1000.0F), 14));
	}

	/**
	 Copies the two values of a span to a newly created point.
	*/
	static void copyTimingSettings(Point2D.PointFactory factory, Span src)
	{
		// X of the span goes to the X offset and Y to the Y offset of the point the factory
		// creates; nothing is returned to the caller.
		Point2D target = factory.create();
		target.setXOffset(src.getX());
		target.setYOffset(src.getY());
	}

	/**
	 Returns paragraph start offset in text frame string.
	*/
	static int getParagraphStartOffset(IAutoShape shape, long paragraphIndex)
	{
		// num is the index of the paragraph being visited and i is the running character offset
		// into the concatenated frame text.
		int num = 0;
		int i = 0;

		IGenericEnumerator<IParagraph> paragraphs = shape.getTextFrame().getParagraphs().iterator();
		try
		{
			while (paragraphs.hasNext())
			{
				IParagraph paragraph = (IParagraph) paragraphs.next();
				// Blank or whitespace-only paragraphs can never match and add no text length.
				// Because num still advances past them, asking for a blank paragraph's index ends
				// in -1.
				if (!StringUtil.isNullOrWhitespace(paragraph.getText()))
				{
					// Only the low 32 bits of the index are compared, so it is treated as an
					// unsigned int.
					if (((paragraphIndex & 0xffffffffL) == num))
						return i;

					// Worked example with paragraphs "Ab" and "Cde": index 0 returns 0, and index
					// 1 returns 2 for the text plus 1 for the separator, giving 3.
					i += paragraph.getText().length();
				}

				// One extra position is counted for each paragraph as its separator, whether or
				// not it has text.
				i++;
				num++;
			}

			return -1;
		}
		finally
		{
			// Disposal happens in finally, so the enumerator is released on the early return as
			// well.
			if (TypeHelper.isInstance(paragraphs, IDisposable.class))
			{
				paragraphs.dispose();
			}
		}
	}

	/**
	 Returns paragraph end offset in text frame string.
	*/
	static int getParagraphEndOffset(IAutoShape shape, long paragraphIndex)
	{
		// Here num1 is the running offset and i is the paragraph index, the reverse of the naming
		// in getParagraphStartOffset.
		int num1 = 0;
		int i = 0;

		IGenericEnumerator<IParagraph> paragraphs = shape.getTextFrame().getParagraphs().iterator();
		try
		{
			while (paragraphs.hasNext())
			{
				IParagraph paragraph = (IParagraph) paragraphs.next();

				// Each paragraph adds one separator before its text. The result is the offset just
				// past the requested paragraph, so for "Ab" and "Cde", index 0 gives 1+2=3 and
				// index 1 gives 3+1+3=7.
				++num1;

				if (!StringUtil.isNullOrWhitespace(paragraph.getText()))
				{
					num1 += paragraph.getText().length();
				}
				// Unlike the start search, a blank paragraph can match here; it contributes only
				// its separator.
				if (i == (paragraphIndex & 0xffffffffL))
					return num1;

				i++;
			}

			return -1;
		}
		finally
		{
			if (TypeHelper.isInstance(paragraphs, IDisposable.class))
			{
				paragraphs.dispose();
			}
		}
	}

	/**
	 Returns unique shape identifier.
	*/
	static long getShapeUniqueId(IShape shape)
	{
		// The cast requires the concrete Shape class; any other IShape implementation fails with
		// ClassCastException.
		return ((Shape) shape).getShapeInfo().getId();
	}

	/**
	 Returns unique identifier string for shape.
	*/
	static String getShapeIdString(IShape shape)
	{
		return NameValidator.toIdString(getShapeUniqueId(shape));
	}

	/**
	 Returns the ID of the last time node visited in the timing element tree.
	*/
	static long getMaxNodeId(Slide slide)
	{
		// A slide without timing data, or without a node list, yields 0.
		SlideTimingElement timeLine = slide.getSlideData().getTiming();

		long max = 0;
		if (timeLine != null && timeLine.getTimeNodeList() != null && timeLine.getTimeNodeList().getItems() != null)
			for (AnimationChildNode node : timeLine.getTimeNodeList().getItems())
			{
				// The one-element array lets the recursive helper hand its value back; max is
				// reloaded from it after each top-level node.
				long[] acc = new long[] {max};
				collectMaxNodeId(node, acc); max = acc[0];
		}

		return max;
	}

	static void collectMaxNodeId(AnimationChildNode node, long[] max)
	{
		// Nodes with names outside timeNodeNames are skipped along with their whole subtree,
		// because getCommonTimeNode would reject them.
		if (!isKnownNodeType(node.getName()))
			return;

		CommonTimeNodeData cntDereference = getCommonTimeNode(node);
		// The id is masked to its unsigned 32-bit value before it is stored.
		long value = (cntDereference.getId() & 0xffffffffL);
		// Each visited node's id replaces the stored value before its children are visited. For a
		// root with id 1 and children 2 and 3, the array ends holding 3.
		max[0] = value;

		if (cntDereference.getChildTimeNodeList() != null && cntDereference.getChildTimeNodeList().getItems() != null)
			for (AnimationChildNode childNode : cntDereference.getChildTimeNodeList().getItems())
				collectMaxNodeId(childNode, max);
	}

	/**
	 Returns true when nodeType could be interpreted as sequence.
	*/
	private static boolean isSequenceNodeType(byte nodeType)
	{
		// Types 3 and 4 are the two values that addSequenceNode handles: 3 fills the main sequence
		// and 4 adds an interactive one. Every other type is treated as a non-sequence.
		switch (nodeType)
		{
			case 3:
			case 4:
				return true;
			default:
				return false;
		}
	}

	/**
	 Returns common time node from given named value.
	*/
	public static CommonTimeNodeData getCommonTimeNode(AnimationChildNode node)
	{
		// Rejecting unknown names up front with ArgumentException means the final else below is
		// reached only if timeNodeNames gains a name that has no branch here.
		if (!isKnownNodeType(node.getName()))
			throw new ArgumentException(StringUtil.format("namedObject {0} is not allowed", node.getName()));

		// Each name selects its wrapper type. For audio and video the common node sits one level
		// deeper, inside the media behavior.
		if ("par".equals(node.getName()))
			return TypeHelper.<TimeNodeHolder>tryCast(node.getValue(), TimeNodeHolder.class).getCommonTimeNode();
		else if ("seq".equals(node.getName()))
			return TypeHelper.<TimeNodeSequence>tryCast(node.getValue(), TimeNodeSequence.class).getCommonTimeNode();
		else if ("excl".equals(node.getName()))
			return TypeHelper.<TimeNodeWrapper>tryCast(node.getValue(), TimeNodeWrapper.class).getCommonTimeNode();
		else if ("audio".equals(node.getName()))
			return TypeHelper.<MediaNodeNarration>tryCast(node.getValue(), MediaNodeNarration.class).getMediaBehavior().getCommonTimeNode();
		else if ("video".equals(node.getName()))
			return TypeHelper.<MediaNodeFullScreen>tryCast(node.getValue(), MediaNodeFullScreen.class).getMediaBehavior().getCommonTimeNode();
		else
			throw new InvalidOperationException("CommonTimeNodeParent inconsistency");
	}

	/**
	 Returns true if given node type is known.
	*/
	public static boolean isKnownNodeType(String name)
	{
		return timeNodeNames.containsItem(name);
	}

	/**
	 Reads timing element and fills animation timeline.
	*/
	public static void readTimeLine(IAnimationTimeLine timeLine, SlideTimingElement slideAnimations, AnimationReadContext buildExtLst)
	{
		// When the timing element, its node list or the list's items are absent or empty, the
		// timeline is left untouched.
		if (slideAnimations == null || slideAnimations.getTimeNodeList() == null || slideAnimations.getTimeNodeList().getItems().length == 0)
			return;

		// Only the first top-level node is read. It must be the root node of type 8; anything else
		// aborts the load with PptxReadException.
		CommonTimeNodeData seqCntDereference = getCommonTimeNode(slideAnimations.getTimeNodeList().getItems()[0]);

		if (seqCntDereference.getNodeType() != 8)
			throw new PptxReadException("TimeLine.Load, error reading slide.");

		// A root without children skips both the sequence pass and the build-list pass.
		if (seqCntDereference.getChildTimeNodeList() != null && seqCntDereference.getChildTimeNodeList().getItems().length != 0)
		{
			// The sequences must be filled first, because readAnimationGroups below looks up
			// effects in them.
			readNodeList(seqCntDereference.getChildTimeNodeList().getItems(), timeLine, buildExtLst);

			// The main sequence is placed before the interactive sequences. readAnimationNodes
			// keeps the last sequence that animates a shape, so an interactive sequence wins over
			// the main one.
			List<ISequence> sequenceContainer = new List<ISequence>();
			sequenceContainer.addItem(timeLine.getMainSequence());
			sequenceContainer.addRange(timeLine.getInteractiveSequences());

			readAnimationGroups(timeLine, sequenceContainer, slideAnimations, buildExtLst);
		}
	}

	private static void readNodeList(AnimationChildNode[] nodes, IAnimationTimeLine timeLine, AnimationReadContext buildExtLst)
	{
		for (AnimationChildNode node : nodes)
		{
			// getCommonTimeNode throws for unknown names, so an unrecognised child aborts reading
			// of the whole list.
			CommonTimeNodeData cntDereference = getCommonTimeNode(node);

			byte nodeType = cntDereference.getNodeType();

			// Video nodes are kept as raw nodes on the main sequence, and writeAnimationTimeLine
			// copies them back through copyVideoNodeSettings. Any other non-sequence node is
			// dropped.
			if (isSequenceNodeType(nodeType))
			{
				addSequenceNode(nodeType, timeLine, node, buildExtLst);
			}
			else if ("video".equals(node.getName()))
			{
				((Sequence) timeLine.getMainSequence()).getSequenceData().getVideoNodes().addItem(node);
			}
		}
	}

	/**
	 * Type 3 reuses the existing main sequence, and type 4 creates a new interactive sequence. The
	 * node content is then converted into the chosen sequence by SequenceConverter.
	 */
	private static void addSequenceNode(byte sequenceType, IAnimationTimeLine timeLine, AnimationChildNode node, AnimationReadContext buildExtLst)
	{
		Sequence rootSequence;
		TimeNodeSequence cnSeq;

		switch (sequenceType)
		{
			case 3:
				rootSequence = (Sequence) timeLine.getMainSequence();
				cnSeq = TypeHelper.tryCast(node.getValue(), TimeNodeSequence.class);
				break;

			case 4:
				// add(null) creates an interactive sequence with no trigger; the trigger shape is
				// then read from the node's start conditions.
				rootSequence = (Sequence) timeLine.getInteractiveSequences().add(null);

				cnSeq = TypeHelper.tryCast(node.getValue(), TimeNodeSequence.class);
				// An interactive node may hold a par container instead of a seq. In that case its
				// trigger and children are read directly, and the early return skips
				// convertMainSequence.
				if (cnSeq == null)
				{
					TimeNodeHolder animateNode = TypeHelper.tryCast(node.getValue(), TimeNodeHolder.class);
					if (animateNode != null)
					{
						if (rootSequence.getSequenceData().getSequenceType() == 4)
						{
							if (animateNode.getCommonTimeNode().getStartConditionList() != null)
							{
								SequenceConverter.readTriggerShape(rootSequence, animateNode.getCommonTimeNode().getStartConditionList().getItems(), buildExtLst);
							}
						}
						SequenceConverter.convertChildNodes(rootSequence, animateNode.getCommonTimeNode().getChildTimeNodeList(), buildExtLst);
					}

					return;
				}

				if (cnSeq.getCommonTimeNode().getStartConditionList() != null)
				{
					SequenceConverter.readTriggerShape(rootSequence, cnSeq.getCommonTimeNode().getStartConditionList().getItems(), buildExtLst);
				}

				break;

			default:
				// readNodeList filters with isSequenceNodeType, so this branch only guards direct
				// callers that pass another type.
				throw new ArgumentOutOfRangeException("nodeType", EnumHelper.toObject(TimeNodeType.class, sequenceType), "Not a general sequence");
		}

		SequenceConverter.convertMainSequence(rootSequence, cnSeq, buildExtLst);
	}

	/**
	 * Every effect with a negative group id, meaning no build paragraph claims it, gets its own
	 * text animation; several such effects on one shape produce several animations.
	 */
	private static void createTextAnimations(IAnimationTimeLine timeLine, List<ISequence> sequenceContainer)
	{
		List.Enumerator<ISequence> sequenceEnum = sequenceContainer.iterator();
		try
		{
			while (sequenceEnum.hasNext())
			{
				Sequence sequence = (Sequence) sequenceEnum.next();
				List.Enumerator<IEffect> effectEnum = sequence.getSequenceData().getEffects().iterator();
				try
				{
					while (effectEnum.hasNext())
					{
						Effect effect = (Effect) effectEnum.next();
						if (effect.getEffectData().getGroupId() < 0)
						{
							TextAnimation textAnimation = new TextAnimation();
							// autoCreated makes writeAnimationTimeLine write no bldP entry for
							// this animation, and makes writeTextAnimationEffects skip its
							// group-id handling.
							textAnimation.autoCreated = true;
							textAnimation.setSequence(sequence);
							textAnimation.getData().getEffects().addItem(effect);
							if (effect.getEffectData().isAnimateBackground())
							{
								textAnimation.getData().setBackgroundEffect(effect);
							}
							textAnimation.getData().setShape(effect.getEffectData().getTargetShape());
							textAnimation.refresh();

							((AnimationTimeLine) timeLine).textAnimations.addTextAnimation(textAnimation);
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstance(effectEnum, IDisposable.class))
					{
						effectEnum.dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(sequenceEnum, IDisposable.class))
			{
				sequenceEnum.dispose();
			}
		}
	}

	private static void readAnimationGroups(IAnimationTimeLine timeLine, List<ISequence> sequenceContainer, SlideTimingElement slideAnimations, AnimationReadContext buildExtLst)
	{
		try
		{
			// Auto-created text animations are built before the build list is read. Any runtime
			// failure in either step is rethrown as PptxException, with the original exception as
			// its cause.
			createTextAnimations(timeLine, sequenceContainer);

			if (slideAnimations.getBuildList() == null)
				return;

			readAnimationNodes(timeLine, sequenceContainer, slideAnimations.getBuildList().getItems(), buildExtLst);
		}
		catch (RuntimeException e)
		{
			throw new PptxException("reading animation group failed.", e);
		}
	}

	private static void readAnimationNodes(IAnimationTimeLine timeLine, List<ISequence> sequenceContainer, AnimationChildNode[] animationNodes, AnimationReadContext buildExtLst)
	{
		for (AnimationChildNode animationNode : animationNodes)
		{
			String objectName = null;

			// An element name that matches none of the four build types falls to the default case
			// and aborts reading.
			switch (buildTypes.indexOf(animationNode.getName()))
			{
				case 0:
					BuildParagraph bldP = (BuildParagraph) animationNode.getValue();
					objectName = bldP.getShapeId();
					// A shape id unknown to the read context gives a null owner shape, and the
					// sequence search below then runs with null.
					IShape ownerShape = buildExtLst.getShapes().containsKey(objectName) ? (IShape) buildExtLst.getShapes().get_Item(objectName) : null;
					long paragraphId = bldP.getGroupId();
					Sequence ownerSequence = null;
					// Every sequence is scanned, and the last one that has an effect on the shape
					// becomes the owner.
					List.Enumerator<ISequence> sequenceEnum = sequenceContainer.iterator();
					try
					{
						while (sequenceEnum.hasNext())
						{
							Sequence sequence = (Sequence) sequenceEnum.next();
							if (sequence.getEffectsByShape(ownerShape).length > 0)
							{
								ownerSequence = sequence;
							}
						}
					}
					finally
					{
						if (TypeHelper.isInstance(sequenceEnum, IDisposable.class))
						{
							sequenceEnum.dispose();
						}
					}

					// A build paragraph with no owning sequence is reported as a warning, to the
					// logger when one is set and otherwise to the error logger. Reading continues,
					// and an animation is still created for the paragraph.
					if (ownerSequence == null)
					{
						String message = StringUtil.format("No effects found for animation, id: {0}, groupId: {1}", objectName, paragraphId);
						if (buildExtLst.getLogger() != null)
							buildExtLst.getLogger().logWarning(message, 99);
						else if (buildExtLst.getErrorLogger() != null)
							buildExtLst.getErrorLogger().reportWarning(message, 99);
					}

					// The animation is added to the collection before it is filled, so even an
					// unmatched bldP keeps an entry that can be written back.
					TextAnimation textAnimation = 
					((TextAnimationCollection) timeLine.getTextAnimationCollection()).add();

					textAnimation.setSequence(ownerSequence);

					if (textAnimation.getSequence() != null)
					{
						IEffect[] shapeEffects = textAnimation.getSequence().getEffectsByShape(ownerShape);

						for (IEffect shapeEffect : shapeEffects)
						{
							Effect effect = (Effect) shapeEffect;
							// Only effects whose group id equals the bldP group id, compared as
							// unsigned, join this animation. Other effects on the same shape
							// belong to other build paragraphs.
							if (effect.getEffectData().getGroupId() == (paragraphId & 0xffffffffL))
							{
								textAnimation.getData().getEffects().addItem(effect);

								if (effect.getEffectData().isAnimateBackground())
								{
									textAnimation.getData().setBackgroundEffect(effect);
								}
							}
						}

						// The shape comes from the first effect on the owner shape, even when none
						// matched the group id. A non-null owner sequence means this array has at
						// least one element.
						textAnimation.getData().setShape(((Effect) shapeEffects[0]).getEffectData().getTargetShape());
					}
					else
					{
						textAnimation.getData().setShape(ownerShape);
					}

					// A missing autoAdvance is treated as indefinite and stored as the
					// Integer.MIN_VALUE sentinel; "500", for example, is stored as 500. The writer
					// turns the sentinel back into the keyword.
					String duration = bldP.getAutoAdvance() != null ? bldP.getAutoAdvance() : "indefinite";
					textAnimation.getData().setAutoAdvanceTime("indefinite".equals(duration) ? Integer.MIN_VALUE : NameValidator.parseIntValue(duration));
					textAnimation.getData().setReverse(bldP.getReverse());

					textAnimation.refresh();

					// Build type mapping: 1 stays 1, type 2 with levels 1 to 5 becomes 2 to 6, and
					// 3 or 4 become 0. Other types or levels leave buildType unchanged. The writer
					// turns 0 into 4, so a read 3 is written back as 4.
					switch (bldP.getBuildType())
					{
						case 1:
							textAnimation.buildType = 1;
							break;
						case 2:
							switch ((int) bldP.getBuildLevel())
							{
								case 1:
									textAnimation.buildType = 2;
									break;
								case 2:
									textAnimation.buildType = 3;
									break;
								case 3:
									textAnimation.buildType = 4;
									break;
								case 4:
									textAnimation.buildType = 5;
									break;
								case 5:
									textAnimation.buildType = 6;
									break;
							}

							break;
						case 3:
						case 4:
							textAnimation.buildType = 0;
							break;
					}

					break;

				case 1:
					DiagramBuild bldDgm = (DiagramBuild) animationNode.getValue();
					objectName = bldDgm.getShapeId();
					// Diagram, chart and graphic entries whose shape the context does not know are
					// dropped. The rest are kept raw on the main sequence and are checked again by
					// shape id when written.
					if (!buildExtLst.getShapes().containsKey(objectName))
						continue;

					((Sequence) timeLine.getMainSequence()).getSequenceData().getBuildNodes().addItem(animationNode);
					break;

				case 2:
					OleChartBuild bldOleChart = (OleChartBuild) animationNode.getValue();
					objectName = bldOleChart.getShapeId();
					if (!buildExtLst.getShapes().containsKey(objectName))
						continue;

					((Sequence) timeLine.getMainSequence()).getSequenceData().getBuildNodes().addItem(animationNode);
					break;

				case 3:
					GraphicalObjectBuild bldGraphic = (GraphicalObjectBuild) animationNode.getValue();
					objectName = bldGraphic.getShapeId();
					if (!buildExtLst.getShapes().containsKey(objectName))
						continue;

					((Sequence) timeLine.getMainSequence()).getSequenceData().getBuildNodes().addItem(animationNode);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception();
			}
		}
	}

	/**
	 Writes time line to time node element.
	*/
	public static void writeAnimationTimeLine(IAnimationTimeLine timeLine, IShapeCollection container, SlideTimingElement slideAnimations, BuildContext buildExtLst)
	{
		if (slideAnimations == null)
			throw new InvalidOperationException();

		// A timeline with no effects in any sequence writes nothing, which also leaves any
		// existing build list and node list unchanged.
		if (timeLine.getInteractiveSequences().getCount() == 0 && timeLine.getMainSequence().getCount() == 0)
			return;

		// A new root par node is created. Its node type 8 and id 1 are what readTimeLine checks
		// for and skips when reading back.
		TimeNodeHolder timeNode = (TimeNodeHolder) slideAnimations.getTimeNodeListCreator().create().getItemFactory().add("par").getValue();

		timeNode.getCommonTimeNode().setNodeType((byte) 8);
		timeNode.getCommonTimeNode().setId(1);
		timeNode.getCommonTimeNode().setFill((byte) -1);
		timeNode.getCommonTimeNode().setDuration(formatTimeValue(Float.POSITIVE_INFINITY));
		timeNode.getCommonTimeNode().setRestart((byte) 2);

		TimeNodeList timeNodeList = timeNode.getCommonTimeNode().getChildTimeNodeListCreator().create();

		// The root holds id 1. convertSequence advances id through the one-element array, so later
		// nodes continue from the last id it used.
		int id = 1;

		if (timeLine.getMainSequence().getCount() > 0)
		{
			int[] transform = new int[] {id};
			// The main sequence is written before the interactive ones, matching the order in
			// which the reader fills the sequence container.
			SequenceConverter.convertSequence((Sequence) timeLine.getMainSequence(), container, transform, timeNodeList, buildExtLst); id = transform[0];
		}

		IGenericEnumerator<ISequence> sequenceEnum = timeLine.getInteractiveSequences().iterator();
		try
		{
			while (sequenceEnum.hasNext())
			{
				ISequence sequence = sequenceEnum.next();
				int[] transform = new int[] {id};
				SequenceConverter.convertSequence((Sequence) sequence, container, transform, timeNodeList, buildExtLst); id = transform[0];
			}
		}
		finally
		{
			if (TypeHelper.isInstance(sequenceEnum, IDisposable.class))
				sequenceEnum.dispose();
		}

		// The old build list is saved and replaced with an empty one. Its non-bldP entries are
		// copied back, while bldP entries are regenerated from the text animations below.
		BuildList bldList = slideAnimations.getBuildList();

		slideAnimations.getBuildListSetter().set(null);
		slideAnimations.getBuildListCreator().create();

		if (bldList != null)
		{
			for (AnimationChildNode bldNode : bldList.getItems())
			{
				if (!"bldP".equals(bldNode.getName()))
					slideAnimations.getBuildList().addEntry(bldNode);
			}
		}

		// grpId counts the text animations that receive a bldP entry. It supplies the group id for
		// effects and for entries whose first effect has none.
		int grpId = 0;
		IGenericEnumerator<ITextAnimation> textAnimationEnum = timeLine.getTextAnimationCollection().iterator();
		try
		{
			while (textAnimationEnum.hasNext())
			{
				TextAnimation textAnimation = (TextAnimation) textAnimationEnum.next();

				// Animations without effects are skipped and do not consume a group id.
				if (textAnimation.getData().getEffects().size() == 0)
					continue;

				// Skip animations with an effect that has no time node or incomplete paragraph references.
				boolean skip = false;
				List.Enumerator<IEffect> effectEnum = textAnimation.getData().getEffects().iterator();
				try
				{
					while (!skip && effectEnum.hasNext())
					{
						Effect effect = (Effect) effectEnum.next();
						// One effect with no time node, or with paragraphs that lack a reference,
						// is enough to skip the whole animation.
						skip = effect.getEffectData().getTimeNode() == null;

						if (!skip && effect.getStartParagraph() != null && effect.getEndParagraph() != null)
						{
							skip = effect.getStartParagraph().getReference() == null || effect.getEndParagraph().getReference() == null;
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstance(effectEnum, IDisposable.class))
						effectEnum.dispose();
				}

				if (skip)
					continue;

				// Effects are updated before the autoCreated check, so auto-created animations
				// still get text and shape ranges. They get no bldP entry and do not advance
				// grpId.
				writeTextAnimationEffects(textAnimation, grpId);

				if (textAnimation.autoCreated)
					continue;

				if (slideAnimations.getBuildList() == null)
					throw new PptxException("Internal error: animation build list is not initialized");

				BuildParagraph bldP = (BuildParagraph) slideAnimations.getBuildList().getItemFactory().add("bldP").getValue();

				if (textAnimation.getData().getShape() != null)
				{
					bldP.setShapeId(getShapeIdString(textAnimation.getData().getShape()));
				}

				Effect animation = (Effect) textAnimation.getData().getEffects().get_Item(0);
				// The first effect's group id is used when it is non-negative, and otherwise
				// grpId. For example, the third written animation whose effect has -1 gets group
				// 2.
				bldP.setGroupId((animation.getEffectData().getGroupId() > -1 ? (long) animation.getEffectData().getGroupId() : grpId) & 0xffffffffL);
				bldP.setUiExpand(textAnimation.getData().getEffects().size() > 1);
				// The MIN_VALUE sentinel becomes "indefinite". Other values are formatted with the
				// invariant culture, so the digits do not depend on the locale.
				bldP.setAutoAdvance(textAnimation.getData().getAutoAdvanceTime() == Integer.MIN_VALUE ? "indefinite" : Int32Helper.toStringWithProvider(textAnimation.getData().getAutoAdvanceTime(), CultureHelper.getInvariantCulture()));
				bldP.setReverse(textAnimation.getData().getReverse());

				int buildType;

				// This reverses the reader's mapping: 0 writes 4, 1 writes 1, 2 to 6 write type 2
				// with levels 1 to 5, and any other value writes 3.
				switch (textAnimation.getBuildType())
				{
					case 0:
						buildType = 4;
						break;
					case 1:
						buildType = 1;
						break;
					case 2:
						bldP.setBuildLevel(1L);
						buildType = 2;
						break;
					case 3:
						bldP.setBuildLevel(2L);
						buildType = 2;
						break;
					case 4:
						bldP.setBuildLevel(3L);
						buildType = 2;
						break;
					case 5:
						bldP.setBuildLevel(4L);
						buildType = 2;
						break;
					case 6:
						bldP.setBuildLevel(5L);
						buildType = 2;
						break;
					default:
						buildType = 3;
						break;
				}

				bldP.setBuildType(buildType);
				bldP.setAnimateBackground(textAnimation.getData().getBackgroundShape() != null);

				// grpId advances only after an animation has produced a bldP entry.
				grpId++;
			}
		}
		finally
		{
			if (TypeHelper.isInstance(textAnimationEnum, IDisposable.class))
				textAnimationEnum.dispose();
		}

		// The raw build nodes kept by the reader are re-added only when the shape id parsed from
		// their name is known to the build context. A null or blank id drops the node.
		List.Enumerator<AnimationChildNode> buildNodeEnum = ((Sequence) timeLine.getMainSequence()).getSequenceData().getBuildNodes().iterator();
		try
		{
			while (buildNodeEnum.hasNext())
			{
				AnimationChildNode animationNode = buildNodeEnum.next();
				String objectName = null;

				switch (buildTypes.indexOf(animationNode.getName()))
				{
					case 1:
						DiagramBuild bldDgm = TypeHelper.tryCast(animationNode.getValue(), DiagramBuild.class);
						objectName = bldDgm.getShapeId();
						break;

					case 2:
						OleChartBuild bldOleChart = TypeHelper.tryCast(animationNode.getValue(), OleChartBuild.class);
						objectName = bldOleChart.getShapeId();
						break;

					case 3:
						GraphicalObjectBuild bldGraphic = TypeHelper.tryCast(animationNode.getValue(), GraphicalObjectBuild.class);
						objectName = bldGraphic.getShapeId();
						break;
				}

				if (!StringUtil.isNullOrWhitespace(objectName))
				{
					long shapeId = NameValidator.toShapeId(objectName);
					if (buildExtLst.containsShapeId(shapeId))
					{
						slideAnimations.getBuildList().addEntry(animationNode);
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(buildNodeEnum, IDisposable.class))
				buildNodeEnum.dispose();
		}

		// An empty build list is removed rather than written out empty.
		if (slideAnimations.getBuildList().getItems().length == 0)
		{
			slideAnimations.getBuildListSetter().set(null);
		}

		int[] transform = new int[] {id};
		// Audio nodes take ids that continue from the last sequence id.
		writeAudioFrames(timeLine, container, transform, timeNodeList, buildExtLst); id = transform[0];

		// Video nodes read from the file are copied first, so that writeMissingVideoFrames can see
		// them in timeNodeList and add nodes only for other video frames.
		List.Enumerator<AnimationChildNode> videoNodeEnum = ((Sequence) timeLine.getMainSequence()).getSequenceData().getVideoNodes().iterator();
		try
		{
			while (videoNodeEnum.hasNext())
			{
				copyVideoNodeSettings(videoNodeEnum.next(), timeNodeList);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(videoNodeEnum, IDisposable.class))
				videoNodeEnum.dispose();
		}

		writeMissingVideoFrames(timeLine, container, timeNodeList, buildExtLst);

		// When no child nodes were written, the node list is cleared from the timing element.
		if (timeNodeList.getItems().length == 0)
		{
			slideAnimations.getTimeNodeListSetter().set(null);
		}
	}

	/**
	 * For each video frame in the container, checks whether a stored video node already covers it.
	 * When none does, a new node is written through writeVideoFrame.
	 */
	private static void writeMissingVideoFrames(IAnimationTimeLine timeLine, IShapeCollection container, TimeNodeList timeNodeList, BuildContext buildExtLst)
	{
		if (container == null)
			return;

		List<AnimationChildNode> videoNodes = ((Sequence) timeLine.getMainSequence()).getSequenceData().getVideoNodes();
		IGenericEnumerator<IShape> shapeEnum2 = container.iterator();
		try
		{
			while (shapeEnum2.hasNext())
			{
				// The frame is held in a one-element final array so the anonymous predicate can
				// read the current frame.
				final IVideoFrame[] frame = new IVideoFrame[] {TypeHelper.<IVideoFrame>tryCast((IShape) shapeEnum2.next(), IVideoFrame.class)};
				if (frame[0] == null)
					continue;

				if (!videoNodes.exists(new Predicate()
				{
					public boolean matchesVideoNode(AnimationChildNode namedObject)
					{
						MediaNodeFullScreen node = TypeHelper.<MediaNodeFullScreen>tryCast(namedObject.getValue(), MediaNodeFullScreen.class);
						if (node == null)
						{
							return false;
						}
						TargetShape shape = TypeHelper.<TargetShape>tryCast(node.getMediaBehavior().getTarget().getTargetItem().getValue(), TargetShape.class);
						if (shape == null)
						{
							return false;
						}

						// A stored node matches directly when its target shape id parses to the
						// frame's unique id.
						if (NameValidator.toShapeId(shape.getShapeId()) == frame[0].getUniqueId())
						{
							return true;
						}

						// Otherwise the outcome is decided by the first full-screen media node
						// already written to timeNodeList, compared against the stored node's
						// shape id. When the list has no such node, the result is false.
						for (AnimationChildNode hNamedObject : timeNodeList.getItems())
						{
							MediaNodeFullScreen hNode = TypeHelper.<MediaNodeFullScreen>tryCast(hNamedObject.getValue(), MediaNodeFullScreen.class);
							if (hNode != null)
							{
								return hasTargetShape(hNode.getMediaBehavior(), shape.getShapeId());
							}
						}

						return false;
					}

					@Override
					public boolean invoke(Object arg)
					{
						// invoke adapts the untyped Predicate callback to the typed matcher above.
						return matchesVideoNode((AnimationChildNode)arg);
					}
				}))
				{
					writeVideoFrame(frame[0], timeLine, timeNodeList, buildExtLst);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(shapeEnum2, IDisposable.class))
			{
				shapeEnum2.dispose();
			}
		}
	}

	/**
	 Checks whether media behavior has target with given shape id.
	*/
	private static boolean hasTargetShape(MediaBehavior behavior, String shapeId)
	{
		// Each link of the target chain is null-checked, so a missing piece yields false instead
		// of an exception.
		if (behavior == null)
			return false;

		TimeTarget timeTarget = behavior.getTarget();
		if (timeTarget == null)
			return false;

		if (timeTarget.getTargetItem() == null)
			return false;

		TargetShape targetElement = TypeHelper.<TargetShape>tryCast(timeTarget.getTargetItem().getValue(), TargetShape.class);
		if (targetElement == null)
			return false;

		return StringUtil.isEqual(targetElement.getShapeId(), shapeId);
	}

	/**
	 * Adds a narration node for each audio frame known to the build context. An id is consumed
	 * only when a node is actually added.
	 */
	private static void writeAudioFrames(IAnimationTimeLine timeLine, IShapeCollection container, int[] id, TimeNodeList timeNodeList, BuildContext buildExtLst)
	{
		if (container == null)
			return;

		IGenericEnumerator<IShape> shapeEnum = container.iterator();
		try
		{
			while (shapeEnum.hasNext())
			{
				IShape shape = shapeEnum.next();

				IAudioFrame audioFrame = TypeHelper.<IAudioFrame>tryCast(shape, IAudioFrame.class);
				// Audio frames absent from the context's shape map are skipped.
				if (audioFrame == null || !buildExtLst.getShapes().containsKey(audioFrame))
					continue;

				// The context maps each shape to a Long index, and that index is written as the
				// target shape id.
				long longIndex = (Long) buildExtLst.getShapes().get_Item(shape);

				boolean hasTargetShape = false;

				// The flag is reassigned for each narration node in the list, so its final value
				// comes from the last narration node checked.
				for (AnimationChildNode hNamedObject : timeNodeList.getItems())
				{
					MediaNodeNarration hNode = TypeHelper.<MediaNodeNarration>tryCast(hNamedObject.getValue(), MediaNodeNarration.class);
					if (hNode != null)
					{
						hasTargetShape = hasTargetShape(hNode.getMediaBehavior(), NameValidator.toIdString(longIndex));
					}
				}

				if (!hasTargetShape)
				{
					// The id is pre-incremented, so after the sequences ended at 5 the first new
					// audio node gets 6, and the caller sees the advanced value.
					AnimationAudioHelper.configureAudioBehavior((MediaNodeNarration) timeNodeList.getItemFactory().add("audio").getValue(), audioFrame, ++id[0], ((AudioFrame) audioFrame).getAudioData());
				}

				// The context is marked changed for every known audio frame, even when no node was
				// added.
				buildExtLst.setChanged(true);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(shapeEnum, IDisposable.class))
			{
				shapeEnum.dispose();
			}
		}
	}

	/**
	 Writes video frame info to time node element.
	*/
	static void writeVideoFrame(IVideoFrame videoFrame, IAnimationTimeLine timeLine, TimeNodeList timeNodeList, BuildContext buildExtLst)
	{
		if (videoFrame == null)
			throw new ArgumentNullException("videoFrame");

		// Frames the build context does not know are skipped silently, while a null frame throws.
		if (!buildExtLst.getShapes().containsKey(videoFrame))
			return;

		MediaNodeFullScreen timingNode = (MediaNodeFullScreen) timeNodeList.getItemFactory().add("video").getValue();

		timingNode.setFullScreen(videoFrame.getFullScreenMode());

		if (((VideoFrame) videoFrame).getMediaData().getPlayMode() == 2)
			timingNode.getMediaBehavior().setSlideCount(999L);

		// A zero volume also sets the mute flag, and the volume itself is still written below.
		if (videoFrame.getVolume() == 0)
			timingNode.getMediaBehavior().setMute(true);

		// The volume level is converted to a fraction by levelToFraction, then scaled by 100.
		timingNode.getMediaBehavior().setVolume(PresentationLoader.levelToFraction(videoFrame.getVolume()) * 100.0F);
		timingNode.getMediaBehavior().setShowWhenStopped(!videoFrame.getHideAtShowing());

		// Rewinding selects fill 0 and otherwise 2. Looping writes an "indefinite" repeat count,
		// and otherwise the formatted form of 1.
		timingNode.getMediaBehavior().getCommonTimeNode().setFill(videoFrame.getRewindVideo() ? (byte) 0 : (byte) 2);
		timingNode.getMediaBehavior().getCommonTimeNode().setDisplay((byte) 0);
		timingNode.getMediaBehavior().getCommonTimeNode().setRepeatCount(formatTimeValue(videoFrame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1.0F));


		((TargetShape) timingNode.getMediaBehavior().getTarget().getItemFactory().add("spTgt").getValue()).setShapeId(NameValidator.toIdString(((Long) buildExtLst.getShapes().get_Item(videoFrame))));
	}

	/**
	 * For animations backed by a bldP entry, effects without a group id take grpId, and effects of
	 * build type 0 get no ranges. Auto-created animations get ranges for every effect.
	 */
	private static void writeTextAnimationEffects(TextAnimation textAnimation, int grpId)
	{
		List.Enumerator<IEffect> effectEnum = textAnimation.getData().getEffects().iterator();
		try
		{
			while (effectEnum.hasNext())
			{
				Effect effect = (Effect) effectEnum.next();
				if (!textAnimation.autoCreated)
				{
					if (effect.getEffectData().getGroupId() == -1)
					{
						effect.getEffectData().getTimeNode().getCommonTimeNode().setGroupId(grpId & 0xffffffffL);
					}

					if (textAnimation.buildType == 0)
						continue;
				}

				// Text ranges are applied to the child nodes first. The shape pass then rewrites
				// any existing character range on the sub nodes using paragraph offsets.
				applyTextRangeToEffect(effect, effect.getEffectData().getTimeNode().getCommonTimeNode().getChildTimeNodeList());
				applyShapeRangeToEffect(effect, effect.getEffectData().getTimeNode().getCommonTimeNode().getSubTimeNodeList());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(effectEnum, IDisposable.class))
			{
				effectEnum.dispose();
			}
		}
	}

	private static void applyTextRangeToEffect(Effect effect, TimeNodeList timeNodeList)
	{
		// A null list means the effect has no nodes of that kind, and nothing is changed.
		if (timeNodeList == null)
			return;

		for (AnimationChildNode hNamedObject : timeNodeList.getItems())
		{
			// Nodes that are not one of the behavior types known to getNodeBehavior are ignored.
			CommonBehavior behaviorReference = getNodeBehavior(hNamedObject);
			if (behaviorReference == null)
				continue;

			// Background effects never receive a text range.
			if (effect.getEffectData().isAnimateBackground())
				continue;

			TargetShape targetElement = TypeHelper.<TargetShape>tryCast(behaviorReference.getTarget().getTargetItem().getValue(), TargetShape.class);
			if (targetElement == null)
				continue;
			SlideRange slideRange;
			// A paragraph-bound effect gets a pRg with the unsigned start and end paragraph
			// indices. A target that already has a sub element is left alone, so repeated writes
			// do not stack ranges.
			if (effect.getStartParagraph() != null && effect.getEndParagraph() != null)
			{
				if (targetElement.getSubElement() != null)
					continue;

				slideRange = (SlideRange) ((TextTargetElement) targetElement.getItemFactory().add("txEl").getValue()).getItemFactory().add("pRg").getValue();

				slideRange.setStart(effect.getStartParagraph().getIndex() & 0xffffffffL);
				slideRange.setEnd(effect.getEndParagraph().getIndex() & 0xffffffffL);
			}
			else if (effect.getEffectData().getCharacterRange() != null)
			{
				if (targetElement.getSubElement() != null)
					continue;

				slideRange = (SlideRange) ((TextTargetElement) targetElement.getItemFactory().add("txEl").getValue()).getItemFactory().add("charRg").getValue();

				slideRange.setStart(effect.getEffectData().getCharacterRange().getStart());
				slideRange.setEnd(effect.getEffectData().getCharacterRange().getEnd());
			}
		}
	}

	/**
	 * For paragraph-bound effects whose target already holds a charRg, rewrites that range as
	 * character offsets. For paragraphs "Ab" and "Cde", range 1 to 1 becomes 3 to 7.
	 */
	private static void applyShapeRangeToEffect(Effect effect, TimeNodeList timeNodeList)
	{
		if (timeNodeList == null)
			return;

		for (AnimationChildNode hNamedObject : timeNodeList.getItems())
		{
			CommonBehavior behaviorReference = getNodeBehavior(hNamedObject);
			if (behaviorReference == null)
				continue;

			if (effect.getEffectData().isAnimateBackground())
				continue;

			TargetShape targetElement = TypeHelper.<TargetShape>tryCast(behaviorReference.getTarget().getTargetItem().getValue(), TargetShape.class);
			if (targetElement == null)
				continue;

			if (effect.getStartParagraph() != null && effect.getEndParagraph() != null)
			{
				if (targetElement.getSubElement() != null)
				{
					TextTargetElement text = (TextTargetElement) targetElement.getSubElement().getValue();
					if (text.getRangeItem() != null && "charRg".equals(text.getRangeItem().getName()))
					{
						SlideRange slideRange = (SlideRange) text.getRangeItem().getValue();
						// Only auto shapes carry the text frame that the offset helpers read;
						// other target shapes keep their range.
						IAutoShape textShape = TypeHelper.<IAutoShape>tryCast(effect.getEffectData().getTargetShape(), IAutoShape.class);
						if (textShape != null)
						{
							applyParagraphRange(slideRange, textShape, effect.getStartParagraph().getIndex() & 0xffffffffL, effect.getEndParagraph().getIndex() & 0xffffffffL);
						}
					}
				}
			}
		}
	}

	private static void applyParagraphRange(SlideRange slideRange, IAutoShape textShape, long startParagraph, long endParagraph)
	{
		int start = getParagraphStartOffset(textShape, startParagraph);
		int end = getParagraphEndOffset(textShape, endParagraph);

		// Both offsets must resolve, otherwise the existing range stays as it is. A blank start
		// paragraph, for instance, leaves it unchanged.
		if (start != -1 && end != -1)
		{
			slideRange.setStart(start & 0xffffffffL);
			slideRange.setEnd(end & 0xffffffffL);
		}
	}

	private static void copyVideoNodeSettings(AnimationChildNode node, TimeNodeList timeNodeList)
	{
		// No null check is made on the source. The reader stores only nodes named "video" on the
		// video list, which these casts rely on.
		MediaNodeFullScreen src = TypeHelper.<MediaNodeFullScreen>tryCast(node.getValue(), MediaNodeFullScreen.class);
		MediaNodeFullScreen dest = (MediaNodeFullScreen) timeNodeList.getItemFactory().add("video").getValue();
		dest.setFullScreen(src.isFullScreen());

		dest.getMediaBehavior().setSlideCount(src.getMediaBehavior().getSlideCount());
		dest.getMediaBehavior().setMute(src.getMediaBehavior().isMute());
		dest.getMediaBehavior().setVolume(src.getMediaBehavior().getVolume());
		dest.getMediaBehavior().setShowWhenStopped(src.getMediaBehavior().isShowWhenStopped());
		dest.getMediaBehavior().getTarget().setTargetItem(src.getMediaBehavior().getTarget().getTargetItem());


		// The source id is kept as it is rather than taken from the running id used for other
		// written nodes.
		dest.getMediaBehavior().getCommonTimeNode().setId(src.getMediaBehavior().getCommonTimeNode().getId());
		dest.getMediaBehavior().getCommonTimeNode().setPresetId(src.getMediaBehavior().getCommonTimeNode().getPresetId());
		dest.getMediaBehavior().getCommonTimeNode().setPresetClass(src.getMediaBehavior().getCommonTimeNode().getPresetClass());
		dest.getMediaBehavior().getCommonTimeNode().setPresetSubtype(src.getMediaBehavior().getCommonTimeNode().getPresetSubtype());

		dest.getMediaBehavior().getCommonTimeNode().setFill(src.getMediaBehavior().getCommonTimeNode().getFill());
		dest.getMediaBehavior().getCommonTimeNode().setDisplay(src.getMediaBehavior().getCommonTimeNode().getDisplay());
		dest.getMediaBehavior().getCommonTimeNode().setRepeatCount(src.getMediaBehavior().getCommonTimeNode().getRepeatCount());
		dest.getMediaBehavior().getCommonTimeNode().getStartConditionListSetter().set(src.getMediaBehavior().getCommonTimeNode().getStartConditionList());
		dest.getMediaBehavior().getCommonTimeNode().getEndConditionListSetter().set(src.getMediaBehavior().getCommonTimeNode().getEndConditionList());
	}

	/**
	 Retrieves behavior element from named object.
	*/
	static CommonBehavior getNodeBehavior(AnimationChildNode hNamedObject)
	{
		AnimationElementBase effectBehavior = hNamedObject.getValue();

		// The behavior types are tested in a fixed order, and the first match supplies its
		// CommonBehavior. Any other node value yields null.
		return TypeHelper.isAssignable(effectBehavior, AnimateColorBehavior.class) ? ((AnimateColorBehavior) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateCommonBehavior.class) ? ((AnimateCommonBehavior) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateEffectBehavior.class) ? ((AnimateEffectBehavior) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateMotion.class) ? ((AnimateMotion) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateBehavior.class) ? ((AnimateBehavior) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateRotation.class) ? ((AnimateRotation) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, AnimateScaleBehavior.class) ? ((AnimateScaleBehavior) effectBehavior).getCommonBehavior() : TypeHelper.isAssignable(effectBehavior, SetBehavior.class) ? ((SetBehavior) effectBehavior).getCommonBehavior() : null;
	}
}
