/*
 * Reads the block between StartComposites and an EndComposites line into a list. A child scanner
 * captures each line opened by "CC". On each completion, onChildComplete wraps the child's text in
 * a NameEntry with index 0 and appends it to the list that reset built.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;

public class AfmCompositesParser extends DecodingFilter
{
	private KernPairList result;
	public final KernPairList getResult()
	{
		return result;
	}
	
	public AfmCompositesParser(FontContext context, DecodingFilter parent)
	{
		super(context, parent);
		startTokens = new byte[][] { Encoding.getDefault().getBytes(
				"StartComposites") };
		endTokens = new byte[][] { Encoding.getDefault().getBytes(
				"EndComposites\r\n"),
				Encoding.getDefault().getBytes("EndComposites\r"),
				Encoding.getDefault().getBytes("EndComposites\n") };
		super.setChildren(new ByteScanner[] { new AfmCcParser(context, this) });
	}
	
	@Override
	protected void consume(int position)
	{
		
		super.consume(position);
	}
	
	@Override
	public void onChildComplete(Object context)
	{
		// A child of another type converts to null here and is skipped.
		AfmCcParser item = 
				TypeHelper.asType(context, AfmCcParser.class);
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
		// Until reset runs, getResult returns null.
		result = new KernPairList();
		super.reset();
	}
}
