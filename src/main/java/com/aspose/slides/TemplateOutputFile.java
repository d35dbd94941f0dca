/*
 * Produces file content by compiling the template named by templateName with the stored context,
 * using the engine given at construction. The resulting text is encoded with the default encoding
 * and all of its bytes are written to the output. writeContent reads both templateName and context
 * at that point, so both should be set before it runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;

public class TemplateOutputFile<TModel> extends OutputFile
{
	public TemplateOutputFile(ITemplateEngine templateEngine)

	{
		this.templateEngine = templateEngine;
	}

	private TemplateContext<TModel> context;

	public final TemplateContext<TModel> getContext()
	{
		return context;
	}

	public final void setContext(TemplateContext<TModel> value)
	{
		context = value;
	}

	private final ITemplateEngine templateEngine;

	@Override
	public void writeContent(ByteSource output) 
	{
		String compiled = this.templateEngine.compile(getTemplateName(), getContext());
		byte[] bytes = com.aspose.slides.internal.encoding.Encoding.getDefaultEncoding().getBytes(compiled);
		output.write(bytes, 0, bytes.length);
	}

	private String templateName;

	public final void setTemplateName(String value)
	{
		templateName = value;
	}

	public final String getTemplateName()
	{
		return templateName;
	}
}
