package com.aspose.slides.internal.opentype;

/**
 * A scanner over a font's source bytes. An encrypted filter reads a binary section instead (a Type 1
 * charstring after RD): as many bytes as the number its parent read last, the first lenIV of them
 * the cipher's random prefix; the end token after them is left to the parent.
 */
public class DecodingFilter extends ByteScanner
{
	/** The Type 1 default lenIV: leading random bytes of an encrypted charstring. */
	private static final int LEN_IV = 4;
	private final FontContext context;
	private final DecodingFilter parent;
	private boolean encrypted;
	private ShortBuffer2 prefix = new ShortBuffer2(LEN_IV);

	public DecodingFilter(FontContext context, DecodingFilter parent)
	{
		super(parent, context.getSource());
		this.context = context;
		this.parent = parent;
	}

	protected final void setEncrypted(boolean value)
	{
		encrypted = value;
	}

	/** The random bytes the current encrypted section starts with. */
	protected final ShortBuffer2 getPrefix()
	{
		return prefix;
	}

	/** Runs as an encrypted section starts, after reset, once its offset and length are set. */
	protected void initStreams()
	{
	}

	@Override
	protected void readUntil(int start, int[] end)
	{
		if (!encrypted)
		{
			super.readUntil(start, end);
			return;
		}
		reset();
		Decryptor decryptor = (Decryptor)this;
		decryptor.setOffset(start);
		decryptor.setLength(Math.min((int)Math.round(((TokenListener)parent).getOperandStack().peek()), input.length - start));
		prefix = new ShortBuffer2(LEN_IV);
		for (int i = start; i < start + Math.min(LEN_IV, decryptor.getLength()); i++)
		{
			prefix.add(input[i]);
		}
		initStreams();
		for (int i = start; i < start + decryptor.getLength(); i++)
		{
			consume(i);
		}
		end[0] = start + decryptor.getLength() - 1;
		finish();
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
