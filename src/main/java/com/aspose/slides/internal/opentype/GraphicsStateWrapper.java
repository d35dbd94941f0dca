/*
 * Forwards every GraphicsProvider call to a wrapped provider, so a subclass shares that provider's
 * graphics state, text state, font and program and only has to supply applyOperator. The
 * forwarding methods are final, so subclasses cannot change them.
 */
package com.aspose.slides.internal.opentype;

public abstract class GraphicsStateWrapper implements GraphicsProvider
{
	private GraphicsProvider delegate;

	public GraphicsStateWrapper(GraphicsProvider delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public final GraphicsStateHolder getGraphicsState()
	{
		return delegate.getGraphicsState();
	}

	@Override
	public final ByteSource getTextState()
	{
		return delegate.getTextState();
	}

	@Override
	public final FontResource getFont()
	{
		return delegate.getFont();
	}

	@Override
	public final FontProgram2 getFontProgram()
	{
		return delegate.getFontProgram();
	}

	public abstract void applyOperator(String op);

	@Override
	public final void execute(ByteStream stream)
	{
		delegate.execute(stream);
	}
}
