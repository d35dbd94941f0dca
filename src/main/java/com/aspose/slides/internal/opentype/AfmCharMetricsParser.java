/*
 * Reads the block between StartCharMetrics and an EndCharMetrics line into a list. Its single
 * child scanner picks out each line opened by C or CH. When that child completes, onChildComplete
 * copies the child's text into a new NameEntry with index 0 and appends it to the list that reset
 * created.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;

public class AfmCharMetricsParser extends DecodingFilter
{
	private KernPairList result;
	public final KernPairList getResult()
	{
		return result;
	}
	
	public AfmCharMetricsParser(FontContext context, DecodingFilter parent)
	{
		super(context, parent);
		startTokens = new byte[][] { Encoding.getDefault().getBytes(
				"StartCharMetrics") };
		endTokens = new byte[][] { Encoding.getDefault().getBytes(
				"EndCharMetrics\r\n"),
				Encoding.getDefault().getBytes("EndCharMetrics\r"),
				Encoding.getDefault().getBytes("EndCharMetrics\n") };
		super.setChildren(new ByteScanner[] { new AfmCharCodeParser(context, this) });
	}
	
	@Override
	protected void consume(int position)
	{
		
		super.consume(position);
	}
	
	@Override
	public void onChildComplete(Object context)
	{
		// Completions from any other kind of child give null here and add nothing.
		AfmCharCodeParser item = 
				TypeHelper.asType(context, AfmCharCodeParser.class);
		if (item != null)
		{
			NameEntry entry = new NameEntry();
			entry.setValue(item.getText());
			entry.setIndex(0);
			getResult().getEntries().add(entry);
		}
		super.onChildComplete(context);
	}
	
	@Override
	public void reset()
	{
		// A fresh list for each run; getResult is null before the first reset.
		result = new KernPairList();
		super.reset();
	}
}
