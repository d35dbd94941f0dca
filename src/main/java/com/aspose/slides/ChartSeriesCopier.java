/*
 * Copies chart series parts into an OPC package. copySeries builds a part from an item's name,
 * content type, relationship type and data, registers its URI and replays the item's relationships
 * onto it. A part already present under that name is left untouched. copySeriesList resolves each
 * relationship's target to an item and copies it into the given part's package. It then adds the
 * resulting package part to the part list when the relationship is enabled, and otherwise re-adds
 * the relationship to the given part.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.FixedContentPart;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.opc.Relationship;

public class ChartSeriesCopier
{
	public static void copySeries(OpcPackage opcPackage, final ChartSeriesItem series)
	{
		PackagePart part = opcPackage.getPart(series.getName());
		// An existing part wins, so copying the same item twice creates it once and does not add
		// its relationships a second time.
		if (part != null)
			return;
		part = opcPackage.createPart(series.getName(), null, new FixedContentPart(series.getContentType(), series.getRelationshipType()), series.getData());
		opcPackage.registerUri(part.getUri());

		if (series.getRelationships() != null)
		{
			for (Relationship rel : series.getRelationships())
			{
				// The relationship collection is created only when a first relationship is about
				// to be added.
				if (part.getRelationships() == null)
				{
					part.createRelationships();
				}
				part.getRelationships().addRelationship(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
			}
		}
	}

	public static void copySeriesList(PackagePart part, ChartSeriesSource source, List<RelationshipInfo> relationships)
	{
		for (final RelationshipInfo relInfo : relationships)
		{
			ChartSeriesItem item = source.findItem(relInfo.getTarget());
			if (item != null)
			{
				copySeries(part.getPackage(), item);
				if (relInfo.isEnabled())
				{
					// The lookup by name returns either the part just created or the one that
					// already existed under that name.
					part.getPackage().getPartList().add(part.getPackage().getPart(item.getName()));
				}
				else
				{
					part.getRelationships().addRelationship(relInfo.getId(), relInfo.getType(), relInfo.getTarget(), relInfo.getTargetMode());
				}
			}
		}
	}

}
