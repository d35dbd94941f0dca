/*
 * Extracts up to four signed numbers, each followed by a unit suffix, from a text and keeps each
 * number with a flag telling whether its suffix contains "in". The constructor does all the
 * parsing and the getters only read its results. A token that is not found leaves its value at 0
 * and its flag false.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.DoubleExtension;
import com.aspose.slides.ms.System.StringExtensions;

public class NumericTokenParser
{
	private boolean privateFirstIn;

	public final boolean isFirstIn()
	{
		return privateFirstIn;
	}

	private boolean privateSecondIn;

	public final boolean isSecondIn()
	{
		return privateSecondIn;
	}

	private boolean privateThirdIn;

	public final boolean isThirdIn()
	{
		return privateThirdIn;
	}

	private boolean privateFourthIn;

	public final boolean isFourthIn()
	{
		return privateFourthIn;
	}

	private double privateFirstValue;

	public final double getFirstValue()
	{
		return privateFirstValue;
	}

	private double privateSecondValue;

	public final double getSecondValue()
	{
		return privateSecondValue;
	}

	private double privateThirdValue;

	public final double getThirdValue()
	{
		return privateThirdValue;
	}

	private double privateFourthValue;

	public final double getFourthValue()
	{
		return privateFourthValue;
	}

	/**
	 * Compares each magnitude with the smallest positive double, so only exact zeros pass. The
	 * result is true when all four values are zero, which includes the case where no token was
	 * found.
	 */
	public final boolean isEmpty()
	{
		return (Math.abs(privateFirstValue - 0.0) < 4.94065645841247E-324 && Math.abs(privateThirdValue - 0.0) < 4.94065645841247E-324 && Math.abs(privateSecondValue - 0.0) < 4.94065645841247E-324 && Math.abs(privateFourthValue - 0.0) < 4.94065645841247E-324);
	}

	public NumericTokenParser(String args)
	{
		// A token is an optional minus, then digits, then any run of characters up to a space,
		// comma, closing parenthesis or backtick, so "1.5in" matches whole.
		Regex regex = new Regex("[-]?[0-9]+([^ ,\\)`]*)");
		for (int i = 0; i < 4; i++)
		{
			Match m = regex.match(args);
			if (m.isSuccess() == false)
			{
				break;
			}
			// Drops the text up to the end of the match so the next pass finds the following
			// token. For "1.5in, 2pt" the second pass searches ", 2pt", which gives 1.5 with the
			// flag set and then 2 without it.
			int index = m.getStart() + m.getLength();
			args = StringExtensions.substring(args, index, args.length() - index);
			// Each token is a number followed by a two-character unit suffix.
			switch (i)
			{
				case 0:
					// The flag needs "in" after the first character of the token. The value is the
					// token with its last two characters cut off, parsed with the invariant
					// culture.
					privateFirstIn = StringExtensions.indexOf(m.getValue(), "in") > 0;
					privateFirstValue = DoubleExtension.parseDoubleCulture(StringExtensions.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
					break;
				case 1:
					privateSecondIn = StringExtensions.indexOf(m.getValue(), "in") > 0;
					privateSecondValue = DoubleExtension.parseDoubleCulture(StringExtensions.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
					break;
				case 2:
					privateThirdIn = StringExtensions.indexOf(m.getValue(), "in") > 0;
					privateThirdValue = DoubleExtension.parseDoubleCulture(StringExtensions.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
					break;
				case 3:
					privateFourthIn = StringExtensions.indexOf(m.getValue(), "in") > 0;
					privateFourthValue = DoubleExtension.parseDoubleCulture(StringExtensions.substring(m.getValue(), 0, m.getValue().length() - 2), CultureInfo.getInvariantCulture());
					break;
			}
		}
	}
}
