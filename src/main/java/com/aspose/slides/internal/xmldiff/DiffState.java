/*
 * Accumulates the result text of one comparison as operations are recorded. It also tracks whether
 * anything was recorded and whether any recorded operation was significant.
 */
package com.aspose.slides.internal.xmldiff;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.Environment;

public class DiffState
{
	private DiffOperation operation;
	private boolean first = true;
	/**
	 * Cleared by the first significant operation; nothing in this class reads it.
	 */
	private boolean identical = true;
	private TextBuilder output = new TextBuilder();

	public final void recordOperation(XmlDiffer differ, DiffOperation operation)
	{
		this.first = false;
		if (operation.isSignificant())
		{
			this.identical = false;
		}

		this.operation = operation;
		// The options name heads the text once, before the first operation.
		if (this.output.length() == 0)
		{
			this.output.append(differ.getOptionsName());
		}

		this.output.append(Environment.getRootPath()).append(operation);
	}

	public final boolean isFirst()
	{
		return this.first;
	}

	public final String describe()
	{
		// The text is still empty only when no operation was recorded, and then it gets a single
		// word chosen by isFirst.
		if (this.output.length() == 0)
		{
			this.output.append(isFirst() ? "Identical" : "Equal");
		}

		return this.output.toString();
	}
}
