package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The functions a font program defines (FDEF), by number.
 */
public class FunctionTable
{
	private final Dictionary<Integer, InstructionStream> bodies = new Dictionary<Integer, InstructionStream>();

	public final void define(int number, InstructionStream body)
	{
		bodies.set_Item(number, body);
	}

	/** The body of the function, null when it is not defined. */
	public final InstructionStream getBody(int number)
	{
		return bodies.containsKey(number) ? bodies.get_Item(number) : null;
	}
}
