/*
 * Callback type that maps one Match to a string, shaped as a Delegate subclass.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.ms.System.Delegate;

public abstract class MatchEvaluator extends Delegate
{
    public abstract String evaluate(Match match);
}
