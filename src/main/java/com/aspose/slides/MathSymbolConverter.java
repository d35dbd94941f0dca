/*
 * Converts text between regular Latin letters, digits and Greek letters and the styled symbol
 * forms held in static lookup tables built once in the static initializer. fillCharMap pairs each
 * regular character with the next symbol (one or two UTF-16 units) of a style string and records
 * each pair both in that style's table and in one shared reverse map. convertMathSymbols first
 * turns any known symbol back into its regular character, then restyles the result with the table
 * chosen by the style number, and finally replaces three ASCII operator characters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

/*
 * Stores conversion tables between mathematical alphanumeric symbols and
 * regular characters.
 */
public class MathSymbolConverter
{
	/**
	 * Regular character to symbol for styles 0 and 3; the three style tables are filled only in
	 * the static block and read by convertMathSymbols.
	 */
	private static Dictionary<Character, String> defaultStyleChars = new Dictionary<Character, String>(111);
	private static Dictionary<Character, String> secondStyleChars = new Dictionary<Character, String>(111);
	private static Dictionary<Character, String> fourthStyleChars = new Dictionary<Character, String>(111);
	/**
	 * Shared reverse map filled by every fillCharMap call. It is declared with an initializer
	 * before the static block so that it exists when fillCharMap writes to it; a symbol present in
	 * more than one style string keeps the character from the last call.
	 */
	private static Dictionary<String, Character> styledToPlainChars = new Dictionary<String, Character>(333);
	/**
	 * Maps the single-character ASCII keys "-", "*" and "'" to their replacements;
	 * convertMathSymbols applies them to every result, whatever the style.
	 */
	private static Dictionary<String, String> operatorSymbols;

	static
	{
		// Each string must hold at least one symbol per character of REGULAR_CHARS and list them
		// in the same order, because fillCharMap pairs them by position.
		fillCharMap(
				"\uD835\uDC4E\uD835\uDC4F\uD835\uDC50\uD835\uDC51\uD835\uDC52\uD835\uDC53\uD835\uDC54\u210E\uD835\uDC56\uD835\uDC57" +
						"\uD835\uDC58\uD835\uDC59\uD835\uDC5A\uD835\uDC5B\uD835\uDC5C\uD835\uDC5D\uD835\uDC5E\uD835\uDC5F\uD835\uDC60" +
						"\uD835\uDC61\uD835\uDC62\uD835\uDC63\uD835\uDC64\uD835\uDC65\uD835\uDC66\uD835\uDC67\uD835\uDC34\uD835\uDC35" +
						"\uD835\uDC36\uD835\uDC37\uD835\uDC38\uD835\uDC39\uD835\uDC3A\uD835\uDC3B\uD835\uDC3C\uD835\uDC3D\uD835\uDC3E" +
						"\uD835\uDC3F\uD835\uDC40\uD835\uDC41\uD835\uDC42\uD835\uDC43\uD835\uDC44\uD835\uDC45\uD835\uDC46\uD835\uDC47" +
						"\uD835\uDC48\uD835\uDC49\uD835\uDC4A\uD835\uDC4B\uD835\uDC4C\uD835\uDC4D0123456789" +
						"\uD835\uDEE2\uD835\uDEE3\uD835\uDEE4\uD835\uDEE5\uD835\uDEE6\uD835\uDEE7\uD835\uDEE8\uD835\uDEE9\uD835\uDEEA\uD835\uDEEB" +
						"\uD835\uDEEC\uD835\uDEED\uD835\uDEEE\uD835\uDEEF\uD835\uDEF0\uD835\uDEF1\uD835\uDEF2\uD835\uDEF4\uD835\uDEF5\uD835\uDEF6" +
						"\uD835\uDEF7\uD835\uDEF8\uD835\uDEF9\uD835\uDEFA\uD835\uDEFC\uD835\uDEFD\uD835\uDEFE\uD835\uDEFF\uD835\uDF00\uD835\uDF01" +
						"\uD835\uDF02\uD835\uDF03\uD835\uDF04\uD835\uDF05\uD835\uDF06\uD835\uDF07\uD835\uDF08\uD835\uDF09\uD835\uDF0A\uD835\uDF0B" +
						"\uD835\uDF0C\uD835\uDF0D\uD835\uDF0E\uD835\uDF0F\uD835\uDF10\uD835\uDF11\uD835\uDF12\uD835\uDF13\uD835\uDF14", defaultStyleChars);
		fillCharMap(
				"\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C\uD835\uDC1D\uD835\uDC1E\uD835\uDC1F\uD835\uDC20\uD835\uDC21\uD835\uDC22\uD835\uDC23" +
						"\uD835\uDC24\uD835\uDC25\uD835\uDC26\uD835\uDC27\uD835\uDC28\uD835\uDC29\uD835\uDC2A\uD835\uDC2B\uD835\uDC2C\uD835\uDC2D" +
						"\uD835\uDC2E\uD835\uDC2F\uD835\uDC30\uD835\uDC31\uD835\uDC32\uD835\uDC33\uD835\uDC00\uD835\uDC01\uD835\uDC02\uD835\uDC03" +
						"\uD835\uDC04\uD835\uDC05\uD835\uDC06\uD835\uDC07\uD835\uDC08\uD835\uDC09\uD835\uDC0A\uD835\uDC0B\uD835\uDC0C\uD835\uDC0D" +
						"\uD835\uDC0E\uD835\uDC0F\uD835\uDC10\uD835\uDC11\uD835\uDC12\uD835\uDC13\uD835\uDC14\uD835\uDC15\uD835\uDC16\uD835\uDC17" +
						"\uD835\uDC18\uD835\uDC19\uD835\uDfce\uD835\uDfcf\uD835\uDfd0\uD835\uDfd1\uD835\uDfd2\uD835\uDfd3\uD835\uDfd4\uD835\uDfd5" +
						"\uD835\uDfd6\uD835\uDfd7\uD835\uDEA8\uD835\uDEA9\uD835\uDEAA\uD835\uDEAB\uD835\uDEAC\uD835\uDEAD\uD835\uDEAE\uD835\uDEAF" +
						"\uD835\uDEB0\uD835\uDEB1\uD835\uDEB2\uD835\uDEB3\uD835\uDEB4\uD835\uDEB5\uD835\uDEB6\uD835\uDEB7\uD835\uDEB8\uD835\uDEBA" +
						"\uD835\uDEBB\uD835\uDEBC\uD835\uDEBD\uD835\uDEBE\uD835\uDEBF\uD835\uDEC0\uD835\uDEC2\uD835\uDEC3\uD835\uDEC4\uD835\uDEC5" +
						"\uD835\uDEC6\uD835\uDEC7\uD835\uDEC8\uD835\uDEC9\uD835\uDECA\uD835\uDECB\uD835\uDECC\uD835\uDECD\uD835\uDECE\uD835\uDECF" +
						"\uD835\uDED0\uD835\uDED1\uD835\uDED2\uD835\uDED3\uD835\uDED4\uD835\uDED5\uD835\uDED6\uD835\uDED7\uD835\uDED8\uD835\uDED9" +
						"\uD835\uDEDA", secondStyleChars);
		fillCharMap(
				"\uD835\uDC82\uD835\uDC83\uD835\uDC84\uD835\uDC85\uD835\uDC86\uD835\uDC87\uD835\uDC88\uD835\uDC89\uD835\uDC8A\uD835\uDC8B" +
						"\uD835\uDC8C\uD835\uDC8D\uD835\uDC8E\uD835\uDC8F\uD835\uDC90\uD835\uDC91\uD835\uDC92\uD835\uDC93\uD835\uDC94\uD835\uDC95" +
						"\uD835\uDC96\uD835\uDC97\uD835\uDC98\uD835\uDC99\uD835\uDC9A\uD835\uDC9B\uD835\uDC68\uD835\uDC69\uD835\uDC6A\uD835\uDC6B" +
						"\uD835\uDC6C\uD835\uDC6D\uD835\uDC6E\uD835\uDC6F\uD835\uDC70\uD835\uDC71\uD835\uDC72\uD835\uDC73\uD835\uDC74\uD835\uDC75" +
						"\uD835\uDC76\uD835\uDC77\uD835\uDC78\uD835\uDC79\uD835\uDC7A\uD835\uDC7B\uD835\uDC7C\uD835\uDC7D\uD835\uDC7E\uD835\uDC7F" +
						"\uD835\uDC80\uD835\uDC81\uD835\uDfce\uD835\uDfcf\uD835\uDfd0\uD835\uDfd1\uD835\uDfd2\uD835\uDfd3\uD835\uDfd4\uD835\uDfd5" +
						"\uD835\uDfd6\uD835\uDfd7\uD835\uDF1C\uD835\uDF1D\uD835\uDF1E\uD835\uDF1F\uD835\uDF20\uD835\uDF21\uD835\uDF22\uD835\uDF23" +
						"\uD835\uDF24\uD835\uDF25\uD835\uDF26\uD835\uDF27\uD835\uDF28\uD835\uDF29\uD835\uDF2A\uD835\uDF2B\uD835\uDF2C\uD835\uDF2E" +
						"\uD835\uDF2F\uD835\uDF30\uD835\uDF31\uD835\uDF32\uD835\uDF33\uD835\uDF34\uD835\uDF36\uD835\uDF37\uD835\uDF38\uD835\uDF39" +
						"\uD835\uDF3A\uD835\uDF3B\uD835\uDF3C\uD835\uDF3D\uD835\uDF3E\uD835\uDF3F\uD835\uDF40\uD835\uDF41\uD835\uDF42\uD835\uDF43" +
						"\uD835\uDF44\uD835\uDF45\uD835\uDF46\uD835\uDF47\uD835\uDF48\uD835\uDF49\uD835\uDF4A\uD835\uDF4B\uD835\uDF4C\uD835\uDF4D" +
						"\uD835\uDF4E", fourthStyleChars);

		// Created here rather than at the declaration; it must exist before initOperatorSymbols
		// stores into it.
		operatorSymbols = new Dictionary<String, String>(3);
		initOperatorSymbols();
	}

	/**
	 * Throws NotSupportedException for any style number other than 0 to 4; s must be non-null. An
	 * empty string skips both loops and returns empty.
	 */
	public static String convertMathSymbols(String s, int mathftypes)
	{
		TextBuilder plain = new TextBuilder();
	
		// first pass: turn styled symbols back into regular characters
		for( int i = 0; i < s.length(); i += Char.isHighSurrogate(s.charAt(i)) ? 2 : 1)
		{
			int charLen = Char.isHighSurrogate(s.charAt(i)) ? 2 : 1;
	
			Character[] pl = new Character[] { '\0'};
			// The lookup result comes back through the one-element array pl; a miss leaves pl[0]
			// unread because the else branch copies the original units.
			boolean keyFound = MathSymbolConverter.styledToPlainChars.tryGetValue(StringExtensions.substring(s, i, charLen), pl);
			Character key = pl[0];
	
			if (keyFound)
			{
				plain.append(key);
			}
			else
			{
				plain.appendRange(s, i, charLen);
			}
		}
	
		// With style 1, plain is returned as is apart from operator replacement, so styled symbols
		// in the input end up as their regular characters.
		TextBuilder styled = plain;
	
		// style 1 keeps the regular characters
		if (mathftypes != 1)
		{
			Dictionary<Character, String> symbolStyleDictionary;
			switch (mathftypes)
			{
				case 0:
					symbolStyleDictionary = defaultStyleChars;
					break;
	
				case 2:
					symbolStyleDictionary = secondStyleChars;
					break;
	
				case 3:
					symbolStyleDictionary = defaultStyleChars;
					break;
	
				case 4:
					symbolStyleDictionary = fourthStyleChars;
					break;
	
				default:
					// The message names the unsupported value through MathFontStyle.
					throw new NotSupportedException(StringExtensions.format("The '{0}' font style is not supported by the ConvertMathSymbols function.", EnumExtensions.getName(MathFontStyle.class, mathftypes)));
			}
	
			String plainText = plain.toString();
			styled = new TextBuilder();
	
			for( int i = 0; i < plainText.length(); i += Char.isHighSurrogate(plainText.charAt(i)) ? 2 : 1)
			{
				int charLen = Char.isHighSurrogate(plainText.charAt(i)) ? 2 : 1;
	
				String key;
	
				// Any two-unit code point left after the first pass has no regular form, so it is
				// copied through unchanged instead of being looked up.
				if (charLen > 1)
				{
					key = StringExtensions.substring(plainText, i, charLen);
				}
				else
				{
					String[] ss = new String[] { null};
					boolean keyFound = symbolStyleDictionary.tryGetValue(plainText.charAt(i), ss);
					key = ss[0];
	
					// Characters absent from the chosen table, such as punctuation or spaces, are
					// kept as they are.
					if (!keyFound)
					{
						styled.append(plainText.charAt(i));
						continue;
					}
				}
	
				styled.append(key);
			}
	
		}
	
		// Runs after styling, so an operator key produced by either pass is replaced too; for
		// example "a-b" in style 1 becomes "a", the value stored for "-", then "b".
		Dictionary.Enumerator enumerator = operatorSymbols.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair entry = (KeyValuePair) enumerator.next();
				styled.replace((String) entry.getKey(), (String) entry.getValue());
			}
		}
		finally
		{
			// The enumerator is disposed only if it implements IDisposable, even when a
			// replacement throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	
	
		return styled.toString();
	}
	
	private static void initOperatorSymbols()
	{
		final String INITIAL_SYMBOL_VALUES = "\u2212\u2217\u2032";
		final String OPERATOR_SYMBOL_KEYS = "-*'";
	
		// i indexes the one-unit keys while j advances through INITIAL_SYMBOL_VALUES by code
		// point, so a two-unit value would still pair with the right key; the loop stops after
		// three pairs.
		for( int i = 0, j = 0; i < 3; i++, j += (Char.isHighSurrogate(INITIAL_SYMBOL_VALUES.charAt(j)) ? 2 : 1))
		{
			int charLen = Char.isHighSurrogate(INITIAL_SYMBOL_VALUES.charAt(j)) ? 2 : 1;
	
			String value = StringExtensions.substring(INITIAL_SYMBOL_VALUES, j, charLen);
			// Turns the key character into a one-character string, since operatorSymbols is keyed
			// by strings.
			String k = StringExtensions.repeat(OPERATOR_SYMBOL_KEYS.charAt(i), 1);
	
			operatorSymbols.set_Item (k, value);
		}
	}
	
	/**
	 * Stores every pair in both charMap and styledToPlainChars, overwriting earlier entries with
	 * the same key.
	 */
	private static void fillCharMap(String symbols, Dictionary<Character, String> charMap)
	{
		final String REGULAR_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" +
				"\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039A\u039B\u039C\u039D\u039E\u039F" +
				"\u03A0\u03A1\u03A3\u03A4\u03A5\u03A6\u03A7\u03A8\u03A9\u03B1\u03B2\u03B3\u03B4\u03B5\u03B6" +
				"\u03B7\u03B8\u03B9\u03BA\u03BB\u03BC\u03BD\u03BE\u03BF\u03C0\u03C1\u03C2\u03C3\u03C4\u03C5" +
				"\u03C6\u03C7\u03C8\u03C9";
	
		// i moves one unit through REGULAR_CHARS, which has no surrogates, while j moves one or
		// two units through symbols. A symbols string shorter than the regular set makes charAt(j)
		// throw.
		for (int i = 0, j = 0; i < REGULAR_CHARS.length(); i++, j += (Char.isHighSurrogate(symbols.charAt(j)) ? 2 : 1))
		{
			// For instance, a surrogate pair at j gives a two-unit value and moves j on by 2,
			// while the plain digit "0" in the first style string gives a one-unit value and maps
			// '0' to itself.
			int charLen = Char.isHighSurrogate(symbols.charAt(j)) ? 2 : 1;
	
			char k = REGULAR_CHARS.charAt(i);
			String value = StringExtensions.substring(symbols, j, charLen);
	
			charMap.set_Item (k, value);
			styledToPlainChars.set_Item (value, k);
		}
	}
}
