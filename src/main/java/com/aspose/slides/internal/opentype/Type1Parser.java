/*
 * Configures a DecodingFilter for a Type 1 font with two child filters, one that yields name
 * entries and one that yields hex eexec output. As tokens are visited, entries go into the
 * NameEntryCollection and the eexec output becomes the charstring data. reset installs a fresh
 * collection and clears the data before the base reset runs.
 */
package com.aspose.slides.internal.opentype;

import static com.aspose.slides.internal.runtime.TypeHelper.tryCast;

public class Type1Parser extends DecodingFilter
{
	public Type1Parser(FontContext fontContext)
    {
        super(fontContext, null);
        super.setFilters(new DecodingFilter[] { new EntryFilter(fontContext, this, true, true), new HexEexecFilter(fontContext, this) });
        startTokens = new byte[][] {  };
        endTokens = new byte[][] {  };
    }

    public final void parseCharStrings()
    {
        byte[][] tokenOut = new byte[1][];
        int[] startOut = new int[1];
        // matchAt below always matches at the given offset with an empty token, so readUntil
        // always runs from offset 0.
        boolean matched = matchAt(0, tokenOut, startOut);
		byte[] result= tokenOut[0];
		int startMarkerPosition = startOut[0];
		if (matched)
        {
			int[] endOut = new int[1];
			super.readUntil(startMarkerPosition, endOut);
			int endMarkerPosition = endOut[0];
        }
    }

    @Override
    protected void skip(int offset)
    {
        super.skip(offset);
    }

	private NameEntryCollection glyphBuilder;

    public final void setGlyphBuilder( NameEntryCollection value)
    {
        glyphBuilder =value;
    }


    @Override
    public void visit(Object token)
    {
        EntryFilter t = tryCast(token, EntryFilter.class);
        if ( t != null)
        {
            // Entries go into the current collection, so reset or setGlyphBuilder must have
            // supplied one first.
            getGlyphBuilder().addEntry(t.getEntry());
        }
       HexEexecFilter t1 = tryCast(token, HexEexecFilter.class);
        if ( t1!= null)
        {
            setCharStringData(t1.getOutput());
        }
        // The base visit still runs for every token, including the two types handled above.
        super.visit(token);
    }
    
    private byte[] charStringData;
    
    public final void setCharStringData( byte[] value)
    {
        charStringData = value;
    }



    @Override
    protected boolean matchAt(int offset,byte[][] token, int[] offsetOut)
    {
        offsetOut[0] = offset;
        token[0] = new byte[] {  };
        return true;
    }

    public final byte[] getCharStringData()
    {
        return charStringData;
    }

    @Override
    protected byte[] findEnd(int offset,int[] endOffset)
    {
        endOffset[0] = -1;
        // An end is found only at the last token index, and any other offset returns null with
        // endOffset -1. With three tokens, offset 2 ends while 0 and 1 do not.
        if (offset == tokens.length - 1)
        {
            endOffset[0] = offset;
            return new byte[] {  };
        }
        return null;
    }

    @Override
    public void reset()
    {
        setGlyphBuilder(new NameEntryCollection());
        setCharStringData(null);
        super.reset();
    }


    public final NameEntryCollection getGlyphBuilder()
    {
        return glyphBuilder;
    }
}
