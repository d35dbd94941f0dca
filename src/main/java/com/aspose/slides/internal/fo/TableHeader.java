/*
 * Table header node, tagged "table-header" with type code 78. It tells its handler that the header
 * starts on attach and ends on detach, after the superclass hooks run.
 */
package com.aspose.slides.internal.fo;

public class TableHeader extends BorderStyle
{
	public TableHeader(com.aspose.slides.internal.nodes.NodeContext context)
	{
		super(context);
	}

	@Override
	public void onAttach()
	{
		super.onAttach();
		this.getHandler().startHeader(this);
	}

	@Override
	public String getTagName() 
	{
		return "table-header";
	}

	@Override
	public int getTypeCode() 
	{
		return 78;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		this.getHandler().endHeader(this);
	}

}
