/*
 * Runs a font program over a byte stream as a GraphicsProvider that owns its own graphics state,
 * text state, font resource and font program. execute asks the subclass for a cursor, then calls
 * executeNext once for each successful moveNext. Cursors such as Type2Reader advance position
 * while reading multi-byte operands, so executeNext must leave the cursor on the last byte it
 * consumed. Any RuntimeException from that loop surfaces as a FontParseException that wraps the
 * cause.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

public abstract class PostScriptInterpreter implements GraphicsProvider
{
	/**
	 * Static, so it is shared by all instances: each operator is warned about once per concrete
	 * interpreter class for the whole process.
	 */
	private static Hashtable warnedOperators = new Hashtable();
	private GraphicsStateWrapper state;
	private Object lock = new Object();
	protected ByteSource textState = new ByteSource();
	protected Matrix2D matrix = new Matrix2D();
	protected FontConstants path;
	protected ClipState clipState = new ClipState();
	protected GraphicsStateHolder graphicsState = new GraphicsStateHolder();
	protected FontProgram2 fontProgram;
	protected FontResource font;

	public PostScriptInterpreter()
	{
		this(new FontProgram2());
	}

	public PostScriptInterpreter(FontProgram2 fontProgram)
	{
		path = new FontConstants();
		this.fontProgram = fontProgram;
		// Each interpreter gets its own font resource from the primary factory, and warnings are
		// reported through it.
		font = FontServices.getInstance().getPrimaryFactory().createFontResource();
	}

	public final GraphicsStateWrapper getState()
	{
		return state;
	}

	public final void setState(GraphicsStateWrapper value)
	{
		state = value;
	}

	protected abstract CharStringCursor createReader(ByteStream stream);

	protected abstract void executeNext(CharStringCursor reader);

	// Reports each unsupported operator only once per interpreter type
	protected final void warnUnsupported(String op)
	{
		String key = StringUtil.concat(ObjectHelper.typeOf(this).getFullName(), op);
		if (!warnedOperators.containsKey(key))
			synchronized (warnedOperators)
			{
				// The second check inside the lock stops two threads that both passed the unlocked
				// check from recording and warning twice.
				if (!warnedOperators.containsKey(key))
				{
					warnedOperators.addItem(key, op);
					font.warn(StringUtil.format("PostScript error. Operator \"{0}\" is not supported.", op));
				}
			}
	}

	@Override
	public final GraphicsStateHolder getGraphicsState()
	{
		return graphicsState;
	}

	@Override
	public final ByteSource getTextState()
	{
		return textState;
	}

	@Override
	public final FontResource getFont()
	{
		return font;
	}

	@Override
	public final FontProgram2 getFontProgram()
	{
		return fontProgram;
	}

	@Override
	public final void execute(ByteStream stream)
	{
		try
		{
			CharStringCursor reader = createReader(stream);
			while (reader.moveNext())
			{
				executeNext(reader);
			}
		}
		catch (RuntimeException ex)
		{
			throw new FontParseException("Could not run font program", ex);
		}
	}
}
