package com.aspose.slides;

/**
 * The context a template is compiled with, typed by its model.
 */
public class TemplateContext<TModel>
{
}
