package com.aspose.slides;

/**
 * Turns a named template and its context into text (TemplateOutputFile writes the result).
 */
public interface ITemplateEngine
{
	<TModel> String compile(String templateName, TemplateContext<TModel> context);
}
