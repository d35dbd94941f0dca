/*
 * Writes a media narration node from its binary build form. The common time node is applied first,
 * to a BuildNode through TimeNodeAtomConverter or to a BuildGroup through BuildGroupWriter. Then
 * the node's DocumentRecordProvider record goes to AnimationTargetWriter2 to fill the media
 * target. Both entry points throw InvalidOperationException when the node or its provider is
 * missing.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binaryrecords.BuildGroup;
import com.aspose.slides.internal.binaryrecords.BuildNode;
import com.aspose.slides.internal.binaryrecords.DocumentRecordProvider;
import com.aspose.slides.internal.odf.MediaBehavior;
import com.aspose.slides.internal.odf.MediaNodeNarration;

public class AnimationTimingWriter
{
	public static void writeBuildNode(MediaNodeNarration narration, BuildNode buildNode,
			SlideHolder slideHolder)
	{
		if (buildNode == null || buildNode.getProvider() == null)
		{
			throw new InvalidOperationException();
		}

		// Node type and level are read from the same common time node that is applied.
		TimeNodeAtomConverter.applyBehaviorNode(narration.getMediaNode().getCommonTimeNode(),
				narration.getMediaNode().getCommonTimeNode().getNodeType(),
				narration.getMediaNode().getCommonTimeNode().getNodeLevel(), buildNode,
				slideHolder);

		DocumentRecordProvider provider = buildNode.getProvider();
		writeTargetNodes(narration.getMediaNode(), provider, slideHolder);
	}

	public static void writeBuildNodeGroup(MediaNodeNarration narration, BuildGroup group,
			SlideHolder slideHolder)
	{
		if (group == null || group.getProvider() == null)
		{
			throw new InvalidOperationException();
		}

		BuildGroupWriter.writeBuildGroup(narration.getMediaNode().getCommonTimeNode(),
				narration.getMediaNode().getCommonTimeNode().getNodeType(),
				narration.getMediaNode().getCommonTimeNode().getNodeLevel(), group, slideHolder);

		DocumentRecordProvider provider = group.getProvider();
		writeTargetNodes(narration.getMediaNode(), provider, slideHolder);
	}

	public static void writeTargetNodes(MediaBehavior behavior, DocumentRecordProvider provider,
			SlideHolder slideHolder)
	{
		if (provider == null)
		{
			throw new InvalidOperationException();
		}

		// A provider without a document record leaves the target unchanged, since
		// writeTargetDispatch returns on a null record.
		AnimationTargetWriter2.writeTargetDispatch(behavior.getTargetElement(),
				provider.getDocumentRecord(), slideHolder);
	}

}
