/*
 * Builds a CFF font object over another CffFont: the constructor copies its name and font file,
 * keeps the original for metrics, names, encoding and program lookups, and registers itself with a
 * new GlyphDispatcher as glyph, key and map listener. The dispatcher then drives the shared IntSet
 * state through addKey and resetState, and getGlyph only serves keys the dispatcher has mapped.
 * Glyf and loca tables, when present, are attached to this wrapper.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.NotImplementedException;

public class FontWrapper extends CffFont implements IGlyphSource, IStateListener, IKeyListener, IFontStateHolder
{
	private CffFont wrappedFont;
	private Object syncLock = new Object();
	private boolean initialized;
	private GlyphDispatcher dispatcher;
	private IntSet state;

	public FontWrapper(CffFont wrappedFont)
	{
		super(wrappedFont.getName(), FontFile2.copy(wrappedFont.getFontFile()));
		this.setWrappedFont(wrappedFont);

		// The dispatcher must exist before the three registrations below, which reach it through
		// getDispatcher.
		dispatcher = new GlyphDispatcher();
		getDispatcher().glyphHandler.attach(this);
		getDispatcher().keyHandler.bind(this);
		getDispatcher().mapHandler.attach(this);

		// The set starts empty and frozen; only resetState and addKey thaw it, each freezing it
		// again in a finally block so it stays frozen even if clear or add throws.
		state = new IntSet();
		state.freeze();

		if (getFontFile().getGlyf() != null)
		{
			((GlyfTable)getFontFile().getGlyf()).attachTo(this);
		}
		if (getFontFile().getLoca() != null)
		{
			((LocaTable)getFontFile().getLoca()).attachTo(this);
		}
	}

	private FontProgram requireFont()
	{
		// Double-checked test on syncLock; since the constructor goes through setWrappedFont,
		// which sets initialized, this returns wrappedFont, which getProgram hands out.
		if (!initialized)
		{
			synchronized (syncLock)
			{
				if (!initialized)
				{
					throw new NotImplementedException();
				}
			}
		}
		return wrappedFont;
	}

	/** 
	 Number of glyphs in font. 
	*/
	@Override
	public int getGlyphCount()
	{
		return wrappedFont.getGlyphCount();
	}

	/** 
	 Encoding of the wrapped font. 
	*/
	@Override
	public CharacterMap getEncoding()
	{
		return wrappedFont.getEncoding();
	}

	/** 
	 Set of key indices collected from added keys. 
	*/
	public final IntSet getState()
	{
		return state;
	}

	/** 
	 Gets glyph by given glyph key, if the key is mapped by the dispatcher. 
	 @param key Key, containing information about which glyph to get.
	*/
	@Override
	public ShapeTransformer getGlyph(Key key)
	{
		// Keys the dispatcher has not mapped give null instead of a base-class glyph.
		if (getDispatcher().isMapped(key))
		{
			return (super.getGlyph(key));
		}
		return null;
	}

	public final void setWrappedFont(CffFont value)
	{
		wrappedFont = value;
		initialized = true;
	}

	@Override
	public final void resetState(Object sender)
	{
		try
		{
			state.thaw();
			state.clear();
		}
		finally
		{
			state.freeze();
		}
	}

	@Override
	public final void addKey(Object sender, KeyHolder e)
	{
		try
		{
			state.thaw();
			// The stored value is getKeyIndex of the key, not the key itself.
			state.add(getKeyIndex(e.key));
		}
		finally
		{
			state.freeze();
		}
	}

	@Override
	public FontMetrics getFontInfo()
	{
		return wrappedFont.getFontInfo();
	}

	@Override
	public String getFamilyName()
	{
		return wrappedFont.getFamilyName();
	}

	@Override
	public String getFullName()
	{
		return wrappedFont.getFullName();
	}

	@Override
	public FontProgram getProgram()
	{
		return requireFont();
	}

	@Override
	public final GlyphDispatcher getDispatcher()
	{
		return dispatcher;
	}
}
