package com.aspose.slides.internal.opentype;

/**
 * Scans input for a section that opens at a start token and closes at an end token. Inside it,
 * each position is first checked for the end, then offered to the child scanners in order (a child
 * that starts reads its own section); a position no child takes is consumed. The start token and,
 * unless keepDelimiter is set, the end token are not consumed. A finished scanner tells its parent
 * through onChildComplete. A lenient scanner also finishes when the input ends before its end token.
 */
public class ByteScanner
{
	protected byte[] input;
	protected byte[][] startTokens = new byte[0][];
	protected byte[][] endTokens = new byte[0][];
	private final ByteScanner parent;
	private ByteScanner[] children = new ByteScanner[0];
	private boolean lenient;
	private boolean keepDelimiter;

	public ByteScanner(ByteScanner parent, byte[] input)
	{
		this.parent = parent;
		this.input = input;
	}

	protected final void setChildren(ByteScanner[] children)
	{
		this.children = children;
	}

	protected final void setLenient(boolean value)
	{
		lenient = value;
	}

	protected final void setKeepDelimiter(boolean value)
	{
		keepDelimiter = value;
	}

	/** Whether a section starts at startIndex: its start token and the index the token begins at. */
	protected boolean matchStart(int startIndex, byte[][] delimiter, int[] matchIndex)
	{
		for (byte[] token : startTokens)
		{
			if (Type1Utils.matchesAt(input, startIndex, token))
			{
				delimiter[0] = token;
				matchIndex[0] = startIndex;
				return true;
			}
		}
		return false;
	}

	/** The end token found at startIndex, matchIndex set to its last byte; null when none. */
	protected byte[] matchEnd(int startIndex, int[] matchIndex)
	{
		matchIndex[0] = -1;
		for (byte[] token : endTokens)
		{
			if (Type1Utils.matchesAt(input, startIndex, token))
			{
				matchIndex[0] = startIndex + token.length - 1;
				return token;
			}
		}
		return null;
	}

	/** Reads the section whose content begins at start; end gets the index of its last byte. */
	protected void readUntil(int start, int[] end)
	{
		reset();
		int i = start;
		while (i < input.length)
		{
			int[] matchIndex = new int[1];
			if (matchEnd(i, matchIndex) != null)
			{
				for (int j = i; keepDelimiter && j <= matchIndex[0]; j++)
				{
					consume(j);
				}
				end[0] = matchIndex[0];
				finish();
				return;
			}
			int next = i;
			for (ByteScanner child : children)
			{
				byte[][] delimiter = new byte[1][];
				int[] childStart = new int[1];
				if (child.matchStart(i, delimiter, childStart))
				{
					int[] childEnd = new int[1];
					child.readUntil(childStart[0] + delimiter[0].length, childEnd);
					next = childEnd[0] + 1;
					break;
				}
			}
			if (next <= i)
			{
				consume(i);
				next = i + 1;
			}
			i = next;
		}
		end[0] = input.length - 1;
		if (lenient)
		{
			finish();
		}
	}

	/** Scans input from 0 on for this scanner's section; false when it does not start. */
	public final boolean parse()
	{
		for (int i = 0; i < input.length; i++)
		{
			byte[][] delimiter = new byte[1][];
			int[] matchIndex = new int[1];
			if (matchStart(i, delimiter, matchIndex))
			{
				readUntil(matchIndex[0] + delimiter[0].length, new int[1]);
				return true;
			}
		}
		return false;
	}

	/** A byte of the section's content; nothing by default. */
	protected void consume(int index)
	{
	}

	/** The section has ended: the parent is told. */
	protected void finish()
	{
		if (parent != null)
		{
			parent.onChildComplete(this);
		}
	}

	/** A child scanner has finished its section; nothing by default. */
	public void onChildComplete(Object child)
	{
	}

	/** Runs as a section starts, before its first byte. */
	public void reset()
	{
		keepDelimiter = false;
	}
}
