/*
 * Table footer node, tagged "table-footer" with type code 77. It tells its handler that the footer
 * starts on attach and ends on detach, after the superclass hooks run.
 */
package com.aspose.slides.internal.fo;

public class TableFooter extends BorderStyle 
{
	public TableFooter(com.aspose.slides.internal.nodes.NodeContext context)
	{
		super(context);
	}

	@Override
	public void onAttach()
	{
		super.onAttach();
		this.getHandler().startFooter(this);
	}

	@Override
	public String getTagName() 
	{
		return "table-footer";
	}

	@Override
	public int getTypeCode() 
	{
		return 77;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		this.getHandler().endFooter(this);
	}

}
