/*
 * Global switch read by SvgParser.parse: while true, runtime exceptions there return the partial
 * tree.
 */
package com.aspose.slides.internal.svg2;

public class ParserSettings
{
	public static boolean ignoreErrors = true;
}
