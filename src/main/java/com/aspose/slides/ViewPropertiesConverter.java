/*
 * Copies normal-view settings field by field between the model and the XML element in both
 * directions. The two bar states pass through a pair of switch maps, and the restored left and top
 * regions map scale to dimension size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NormalViewProperties;

public class ViewPropertiesConverter
{
	public static void readNormalViewProperties(INormalViewProperties result, NormalViewProperties data)
	{
		result.setShowOutlineIcons(data.isShowOutlineIcons());
		result.setSnapVerticalSplitter(data.isSnapVertSplitter());
		result.setVerticalBarState(toViewBarState(data.getVertBarState()));
		result.setHorizontalBarState(toViewBarState(data.getHorzBarState()));
		result.setPreferSingleView(data.isPreferSingleView());
		result.getRestoredLeft().setDimensionSize(data.getRestoredLeft().getScale());
		result.getRestoredLeft().setAutoAdjust(data.getRestoredLeft().isAutoAdjust());
		result.getRestoredTop().setDimensionSize(data.getRestoredTop().getScale());
		result.getRestoredTop().setAutoAdjust(data.getRestoredTop().isAutoAdjust());
	}

	/**
	 * A stored 1 becomes 0 and a stored 2 becomes 1; any other value becomes 2.
	 */
	private static int toViewBarState(int state)
	{
		switch (state)
		{
			case 1:
				return 0;
			case 2:
				return 1;
			default:
				return 2;
		}
	}

	public static void writeNormalViewProperties(INormalViewProperties props, NormalViewProperties result)
	{
		result.setShowOutlineIcons(props.getShowOutlineIcons());
		result.setSnapVertSplitter(props.getSnapVerticalSplitter());
		result.setVertBarState(fromViewBarState(props.getVerticalBarState()));
		result.setHorzBarState(fromViewBarState(props.getHorizontalBarState()));
		result.setPreferSingleView(props.getPreferSingleView());
		result.getRestoredLeft().setScale(props.getRestoredLeft().getDimensionSize());
		result.getRestoredLeft().setAutoAdjust(props.getRestoredLeft().getAutoAdjust());
		result.getRestoredTop().setScale(props.getRestoredTop().getDimensionSize());
		result.getRestoredTop().setAutoAdjust(props.getRestoredTop().getAutoAdjust());
	}

	/**
	 * Inverts toViewBarState for 0 and 1, while 2 and any other value are written as 3. A stored 3
	 * therefore reads as 2 and writes back as 3, while a stored 0 reads as 2 and is also written
	 * back as 3.
	 */
	private static int fromViewBarState(int state)
	{
		switch (state)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
			default:
				return 3;
		}
	}
}
