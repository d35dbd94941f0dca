package com.aspose.slides.internal.fo;

/**
 * A table part (header, footer or body) with its borders; it reports to the handler of its
 * context.
 */
public abstract class BorderStyle extends BorderedArea
{
	private final com.aspose.slides.internal.nodes.NodeContext context;

	protected BorderStyle(com.aspose.slides.internal.nodes.NodeContext context)
	{
		this.context = context;
	}

	public final TableEventHandler getHandler()
	{
		return context.getHandler();
	}

	/**
	 * Start and end of the part in the tree. A part has nothing of its own to do here; the header
	 * and footer report themselves to the handler.
	 */
	public void onAttach()
	{
	}

	public void onDetach()
	{
	}

	public abstract String getTagName();

	public abstract int getTypeCode();
}
