/*
 * Splits an XPath expression into tokens one at a time: the constructor reads the first token and
 * each nextToken call sets the token type and, where it applies, the number, literal, local name,
 * prefix and function-call flag. Reading keeps one character in current while position indexes the
 * next unread one, so the current character sits at position - 1, which is where the read helpers
 * start their substrings.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.exceptions.XPathException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlCharType;

public final class XPathLexer
{
	private String expression;
	private char current;
	private int position;
	private int tokenType;
	private String literal;
	/**
	 * Set only when a number token is read, so it keeps the previous number across other tokens;
	 * NaN before the first one.
	 */
	private double numberValue = Double.NaN;
	private String localName;
	private String prefix;
	private XmlCharType charTypes = XmlCharType.getShared().getCharType();
	/**
	 * Updated only by name and axis tokens.
	 */
	private boolean functionCall;

	public XPathLexer(String expression)
	{
		if (expression == null)
		{
			throw XPathException.create("'{0}' is an invalid expression.", StringUtil.EMPTY);
		}

		this.expression = expression;
		// advance loads the first character into current, which nextToken expects to be there
		// already.
		advance();
		nextToken();
	}

	private String readName()
	{
		// Example: for "abc" the 'a' is already in current and position is 1, so start is 0; three
		// advances count length 3 and the result is "abc".
		int start = position - 1;
		int length = 0;
		while (charTypes.isNameChar(currentChar()))
		{
			advance();
			length++;
		}

		return StringUtil.substring(expression, start, length);
	}

	private char currentChar()
	{
		return this.current;
	}

	private boolean advance()
	{
		if (position < expression.length())
		{
			current = expression.charAt(position++);
			return true;
		}
		else
		{
			// '\0' is the end-of-input value that nextToken tests for.
			current = '\0';
			return false;
		}
	}

	private void skipWhitespace()
	{
		while (charTypes.isWhitespace(currentChar()))
		{
			if (!advance())
			{
				break;
			}
		}
	}


	private double readNumber()
	{
		int start = position - 1;
		int length = 0;
		while (XmlCharType.isDigit(currentChar()))
		{
			advance();
			length++;
		}

		// A '.' after the digits is consumed with any digits following it, so "12." passes the
		// text "12." on for conversion.
		if (currentChar() == '.')
		{
			do
			{
				advance();
				length++;
			}
			while (XmlCharType.isDigit(currentChar()));
		}

		return NameValidator.toDouble(StringUtil.substring(expression, start, length));
	}

	private double readDotNumber()
	{
		// Called with the '.' already consumed and the first digit in current, so the dot lies at
		// position - 2 and length starts at 1; ".5" yields the text ".5".
		int start = position - 2;
		int length = 1;
		while (XmlCharType.isDigit(currentChar()))
		{
			advance();
			length++;
		}

		return NameValidator.toDouble(StringUtil.substring(expression, start, length));
	}

	private String readLiteral()
	{
		char quote = currentChar();
		advance();
		// start points to the first character inside the quotes; there is no escape, so a literal
		// cannot contain its own quote character.
		int start = position - 1;
		int length = 0;
		while (currentChar() != quote)
		{
			if (!advance())
			{
				throw XPathException.create("This is an unclosed string.");
			}
			length++;
		}

		// Steps past the closing quote; "'ab'" gives "ab" and "''" gives an empty literal.
		advance();

		return StringUtil.substring(expression, start, length);
	}


	public final boolean isFunctionCall()
	{
		return functionCall;
	}

	// Token codes: 69 end of input, 100 number, 110 name, 115 string literal,
	// 97 axis name (followed by "::"); 76, 71, 78, 68 and 83 stand for "<=", ">=", "!=", ".." and "//".
	public final boolean nextToken()
	{
		skipWhitespace();
		char c = currentChar();
		if (c == '\0')
		{
			// End of input sets the end token and makes nextToken return false.
			tokenType = 69;
			return false;
		}
		switch (c)
		{
			case '-':
			case '+':
			case ')':
			case '(':
			case '#':
			case '$':
			case '=':
			case '@':
			case '|':
			case ']':
			case '[':
			case ',':
			case '*':
				// Each of these characters forms a one-character token of its own and never
				// combines with the next character.
				tokenType = Convert.toInt32(currentChar(), CultureHelper.getCulture());
				advance();
				break;
			case '<':
			case '>':
				tokenType = currentChar();
				advance();
				if (currentChar() == '=')
				{
					// c still holds the first character, so "<=" gives 76 and ">=" gives 71, while
					// a lone '<' or '>' keeps its character code.
					tokenType = c == '<' ? 76 : 71;
					advance();
				}
				break;
			case '.':
				tokenType = currentChar();
				advance();
				// ".." gives 68, a dot followed by a digit starts a number such as ".5", and
				// otherwise a single '.' token remains.
				if (currentChar() == '.')
				{
					tokenType = 68;
					advance();
				}
				else if (XmlCharType.isDigit(currentChar()))
				{
					tokenType = 100;
					numberValue = readDotNumber();
				}
				break;
			case '"':
			case '\'':
				tokenType = 115;
				literal = readLiteral();
				break;
			case '/':
				tokenType = currentChar();
				advance();
				if (currentChar() == '/')
				{
					tokenType = 83;
					advance();
				}
				break;
			case '!':
				// A lone '!' stays a token of its own; only "!=" becomes 78.
				tokenType = '!';
				advance();
				if (currentChar() != '=')
				{
					break;
				}
				advance();
				tokenType = 78;
				break;
			default:
				// Signs are separate tokens handled above, so "-3" lexes as '-' followed by the
				// number 3.
				if (XmlCharType.isDigit(currentChar()))
				{
					tokenType = 100;
					numberValue = readNumber();
					break;
				}

				if (!charTypes.isStartNameChar(currentChar()))
				{
					throw XPathException.create("'{0}' has an invalid token.", getExpression());
				}

				tokenType = 110;
				localName = readName();
				// The prefix is reset for every name, so a name without a colon never keeps the
				// previous prefix.
				prefix = StringUtil.EMPTY;
				// "a:b" gives prefix a and local name b, "a:*" gives local name "*", and "a::"
				// turns the name into an axis token.
				if (currentChar() == ':')
				{
					advance();
					if (currentChar() != ':')
					{
						prefix = localName;
						String s;
						if (currentChar() == '*')
						{
							advance();
							s = "*";
						}
						else if (charTypes.isStartNameChar(currentChar()))
						{
							s = readName();
						}
						else
						{
							throw XPathException.create("'{0}' has an invalid qualified name.", getExpression());
						}
						localName = s;
					}
					else
					{
						advance();
						tokenType = 97;
					}
				}
				else
				{
					// Whitespace is allowed before "::", so "child ::" is an axis, but a single
					// ':' after whitespace, as in "a :b", throws.
					skipWhitespace();
					if (currentChar() == ':')
					{
						advance();
						if (currentChar() == ':')
						{
							advance();
							tokenType = 97;
						}
						else
						{
							throw XPathException.create("'{0}' has an invalid qualified name.", getExpression());
						}
					}
				}

				skipWhitespace();
				// Whitespace after the name is consumed first, so "count (" is still a function
				// call and the next token starts at '('.
				functionCall = currentChar() == '(';
				return true;
		}

		return true;
	}

	public final String getExpression()
	{
		return this.expression;
	}

	public final String getLocalName()
	{
		return this.localName;
	}


	public final int getTokenType()
	{
		return this.tokenType;
	}

	public final String getPrefix()
	{
		return this.prefix;
	}

	public final String getLiteral()
	{
		return this.literal;
	}


	public final double getNumberValue()
	{
		return this.numberValue;
	}
}
