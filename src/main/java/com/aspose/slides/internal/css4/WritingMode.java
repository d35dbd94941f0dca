/*
 * Defines four writing-mode keywords as shared instances. Each pairs a CSS name with a numeric
 * code taken from parallel arrays by the index constants.
 */
package com.aspose.slides.internal.css4;

public class WritingMode extends CssEnum
{
	private WritingMode(int index)
	{
		super(WritingMode.names[index], WritingMode.codes[index]);
	}

	private static final int LR = 0;
	private static final int RL = 1;
	private static final int TB = 2;
	private static final int BT = 3;
	/**
	 * These arrays are declared before the instances because static initializers run in textual
	 * order and the private constructor indexes them.
	 */
	private static String[] names = new String[] { "lr", "rl", "tb", "bt" };
	private static int[] codes = new int[] { 0xC9, 0xCA, 0xCB, 0xCC };
	public static WritingMode lr = new WritingMode(LR);
	public static WritingMode rl = new WritingMode(RL);
	public static WritingMode tb = new WritingMode(TB);
	public static WritingMode bt = new WritingMode(BT);
	private static WritingMode[] values = new WritingMode[] { lr, rl, tb, bt };

	@Override
	public String toString()
	{
		return this.cssName();
	}
}
