/*
 * Immutable settings for one comparison: a name that heads the result text, a strict flag, a level
 * and an ignore-case flag.
 */
package com.aspose.slides.internal.xmldiff;

public class DiffOptions
{
	private final String name;
	private final boolean strictMode;
	/**
	 * XmlDiffer passes this to setQuoteChar on readers of the DelegatingXmlWriter type.
	 */
	private final int level;
	private final boolean ignoreCase;

	/**
	 * The defaults are the name "XmlDiff", strict mode on, level 0 and ignore-case on.
	 */
	public DiffOptions()
	{
		this("XmlDiff", true, 0);
	}

	public DiffOptions(String name, boolean strictMode, int level)
	{
		this(name, strictMode, level, true);
	}

	public DiffOptions(String name, boolean strictMode, int level, boolean ignoreCase)
	{
		this.name = name;
		this.strictMode = strictMode;
		this.level = level;
		this.ignoreCase = ignoreCase;
	}

	public final String getName()
	{
		return this.name;
	}

	public final int getLevel()
	{
		return this.level;
	}

	public final boolean getStrictMode()
	{
		return this.strictMode;
	}

	public final boolean getIgnoreCase()
	{
		return this.ignoreCase;
	}

}
