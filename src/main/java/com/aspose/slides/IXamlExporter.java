/*
 * Exports a presentation's XAML parts as string-keyed byte arrays under given options and an
 * interruption token, with string lists for warnings, and builds one package string from a list of
 * part strings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public interface IXamlExporter
{
	public Dictionary<String, byte[]> exportXamlParts(IPresentation presentation,
															  XamlOptions xamlOptions,
															  List<String>[] warningCollector,
															  InterruptionToken token);

	public String buildXamlPackage(List<String> xamlParts);
}
