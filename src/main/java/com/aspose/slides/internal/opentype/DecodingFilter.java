package com.aspose.slides.internal.opentype;

/**
 * A scanner over a font's source bytes.
 */
public class DecodingFilter extends ByteScanner
{
	private final FontContext context;

	public DecodingFilter(FontContext context, DecodingFilter parent)
	{
		super(parent, context.getSource());
		this.context = context;
	}

	public final FontContext getContext()
	{
		return context;
	}

	/** How the font's bytes are laid out (FontContext.isHex). */
	protected final FontContext getOptions()
	{
		return context;
	}
}
