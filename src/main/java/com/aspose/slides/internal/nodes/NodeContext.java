package com.aspose.slides.internal.nodes;

/**
 * Where a table part sits: the handler its start and end are reported to.
 */
public class NodeContext
{
	private final com.aspose.slides.internal.fo.TableEventHandler handler;

	public NodeContext(com.aspose.slides.internal.fo.TableEventHandler handler)
	{
		this.handler = handler;
	}

	public final com.aspose.slides.internal.fo.TableEventHandler getHandler()
	{
		return handler;
	}
}
