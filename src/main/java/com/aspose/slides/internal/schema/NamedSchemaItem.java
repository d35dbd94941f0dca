/*
 * Schema object that carries a text value, an attribute array and one handler component; setValue
 * stores the text and getId returns it, so the text also serves as the identifier.
 */
package com.aspose.slides.internal.schema;

public class NamedSchemaItem extends SchemaObject
{
	private String text;
	private com.aspose.slides.ms.System.Xml.XmlAttribute[] children;
	private SchemaComponent handler;
	
	@Override
    public void setHandler(SchemaComponent handler)
	{
		this.handler = handler;
	}
	public final void setText(String value)
	{
		text = value;
	}
	@Override
    public void setChildren(com.aspose.slides.ms.System.Xml.XmlAttribute[] value)
	{
		children = value;
	}
	public final String getText()
	{
		return text;
	}	

	public final void replaceHandler(SchemaComponent value)
	{
		handler = value;
	}
	public final SchemaComponent getHandler()
	{
		return handler;
	}
	
	@Override
    public void setValue(String text)
	{
		this.setText(text);
	}
	public final com.aspose.slides.ms.System.Xml.XmlAttribute[] getChildren()
	{
		return children;
	}
	@Override
	public String getId()
	{
		return getText();
	}
}
