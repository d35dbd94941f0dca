package com.aspose.slides.internal.schema;

/**
 * Pairs a schema with its compiled form (both XsdSchema) under a key; SchemaTableEnumerator hands out the
 * context.
 */
public final class SchemaTableEntry
{
	/**
	 The Schema Context instance.
	*/
	private XsdSchema context;

	/**
	 The Table Definition instance.
	*/
	private XsdSchema definition;

	/**
	 What kind of schema the entry holds.
	*/
	private ContentRule rule;

	/**
	 The key.
	*/
	private String key;

	/**
	 Gets Table Definition Instance.

	 @return Table Definition Instance.
	*/
	public final XsdSchema getDefinition()
	{
		return this.definition;
	}
	public final void setDefinition(XsdSchema value)
	{
		this.definition = value;
	}
	/**
	 Sets Schema Context Instance.
	*/
	public final void setContext(XsdSchema value)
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

	public final ContentRule getRule()
	{
		return this.rule;
	}
	public final void setRule(ContentRule value)
	{
		this.rule = value;
	}

	public final XsdSchema getContext()
	{
		return this.context;
	}
}
