/*
 * Item with an optional parent SchemaItem and an enabled flag, whose assigned marker records
 * whether setEnabled was ever called.
 */
package com.aspose.slides.internal.schema;

public class ScopedSchemaItem extends AnnotatedItem
{
	private SchemaItem parentItem;
	private boolean assigned;
	private boolean enabled;
	public void setParentItem(SchemaItem value)
	{
		parentItem = value;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
		// Lets callers tell an explicit false from the default value.
		assigned = true;
	}
	public final boolean isEnabled()
	{
		return enabled;
	}
	public SchemaItem getParentItem()
	{
		return parentItem;
	}
	public final boolean isAssigned()
	{
		return assigned;
	}
}
