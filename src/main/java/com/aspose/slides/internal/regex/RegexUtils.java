/*
 * Declared with no members, so it holds no state or behaviour.
 */
package com.aspose.slides.internal.regex;

public class RegexUtils
{

}
