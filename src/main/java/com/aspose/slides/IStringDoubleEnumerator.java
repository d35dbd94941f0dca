package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Enumerates Double values, with getCurrentName returning the name paired with the current one.
 */
public interface IStringDoubleEnumerator extends IGenericEnumerator<Double>
{
	String getCurrentName();
}
