/*
 * Only stores the label index passed to its constructor; nothing else is done here.
 */
package com.aspose.slides.internal.binaryrecords;

public class LabelIndexHelper
{
	private com.aspose.slides.internal.labels.LabelIndex labelIndex;

	public LabelIndexHelper(com.aspose.slides.internal.labels.LabelIndex labelIndexStream, boolean initialize)
	{
		labelIndex = labelIndexStream;
	}
}
