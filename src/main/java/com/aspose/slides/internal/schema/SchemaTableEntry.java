package com.aspose.slides.internal.schema;

/**
 * Pairs a SchemaContext with its SchemaDefinition under a key; SchemaTableEnumerator hands out the
 * context.
 */
public final class SchemaTableEntry
{
	/**
	 The Schema Context instance.
	*/
	private SchemaContext context;

	/**
	 The Table Definition instance.
	*/
	private SchemaDefinition definition;

	/**
	 The key.
	*/
	private String key;

	/**
	 Gets Table Definition Instance.

	 @return Table Definition Instance.
	*/
	public final SchemaDefinition getDefinition()
	{
		return this.definition;
	}
	public final void setDefinition(SchemaDefinition value)
	{
		this.definition = value;
	}
	/**
	 Sets Schema Context Instance.
	*/
	public final void setContext(SchemaContext value)
	{
		this.context = value;
	}

	/**
	 Sets Key of the entry.
	*/
	public final void setKey(String value)
	{
		this.key = value;
	}

	public final SchemaContext getContext()
	{
		return this.context;
	}
}
