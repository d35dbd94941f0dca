/*
 * Walks an ODF parallel timing node and passes each of its sequence children to the builder for
 * that sequence's kind, filling the given timeline. processParallelElement checks the node and
 * picks out the sequence children. processSequenceElement then routes each child by node type to
 * the main sequence or to the interactive sequences, passing timingContext through unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.ParElement;
import com.aspose.slides.internal.odf.SeqAnimationElement;

public class OdpAnimationBuilder
{	
	private static final NameIndex sequenceKey = new NameIndex("seq");

	public static void processParallelElement(IAnimationTimeLine animationTimeLine, ParElement parElement, TimingContext timingContext)
	{
		if (animationTimeLine == null)
		{
			throw new ArgumentNullException("animationTimeLine");
		}
		if (parElement == null)
		{
			throw new ArgumentNullException("parElement");
		}
		// Only a node of type 5 is accepted; any other type stops the walk before any child is
		// read.
		if (parElement.getNodeType() != 5)
		{
			throw new InvalidOperationException();
		}

		for (AnimationChildNode child : parElement.getChildren())
		{
			// Only children whose name gives index 0 in sequenceKey are processed; all other
			// children are skipped without error.
			if (sequenceKey.indexOf(child.getName()) == 0)
			{
				processSequenceElement(animationTimeLine, child.<SeqAnimationElement>getValueAsExtends(), timingContext);
			}
		}
	}

	private static void processSequenceElement(IAnimationTimeLine animationTimeLine, SeqAnimationElement seqElement, TimingContext timingContext)
	{
		// Type 6 feeds the main sequence and type 7 the interactive sequences; any other type
		// throws.
		switch (seqElement.getNodeType())
		{
			case 6:
				// The casts assume the timeline returns the concrete Sequence and
				// SequenceCollection; any other implementation fails here with a
				// ClassCastException.
				GeometryContainer.addParNodes((Sequence) animationTimeLine.getMainSequence(), seqElement, timingContext);
				break;

			case 7:
				InteractiveSequenceBuilder.addInteractiveNodes((SequenceCollection) animationTimeLine.getInteractiveSequences(), seqElement, timingContext);
				break;

			default:
				throw new ArgumentOutOfRangeException("seqElement", "Only root sequence types allowed");
		}
	}
}
