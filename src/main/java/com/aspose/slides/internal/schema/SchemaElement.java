/*
 * Named schema item whose identifier also serves as its name attribute and receives raw values,
 * alongside a namespace, a type string and a kind name that starts as QName.EMPTY.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;

public class SchemaElement extends NamedSchemaItem
{
	private String identifier;
	private String namespace;
	private String type;
	private QName kind = QName.EMPTY;
	@Override
    public String getNameAttribute()
	{
		return this.getIdentifier();
	}
	public final QName getKind()
	{
		return kind;
	}
	public final String getIdentifier()
	{
		return identifier;
	}
	public final void setKind(QName aValue)
	{
		kind = aValue;
	}
	public final void setType(String value)
	{
		type = value;
	}
	public final String getType()
	{
		return type;
	}
	public final void setIdentifier(String value)
	{
		identifier = value;
	}
	public final void setNamespace(String aValue)
	{
		namespace = aValue;
	}
	public final String getNamespace()
	{
		return namespace;
	}

	@Override
    public void setRawValue(String value)
	{
		// Raw values become the identifier, and therefore the name that getNameAttribute returns.
		this.setIdentifier(value);
	}
}
