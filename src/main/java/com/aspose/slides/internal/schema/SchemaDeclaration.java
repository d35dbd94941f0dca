/*
 * Declaration holding a type reference, a usage name, a constraint list and a particle; usage is
 * never null, because the constructor and the setter both fall back to QName.EMPTY.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;

public class SchemaDeclaration extends SchemaItem
{
	private SchemaModel typeRef;
	private QName usage;
	private SchemaObjectList constraints;
	private Particle declaration;
	public SchemaDeclaration()
	{
		super();
		this.constraints = new SchemaObjectList();
		this.usage = QName.EMPTY;
	}
	public final SchemaModel getTypeRef()
	{
		return typeRef;
	}
	public final QName getUsage()
	{
		return usage;
	}
	public final void setTypeRef(SchemaModel value)
	{
		typeRef = value;
	}
	public final void setConstraints(SchemaObjectList value)
	{
		constraints = value;
	}
	public final void setDeclaration(Particle value)
	{
		declaration = value;
	}
	public final void setUsage(QName aValue)
	{
		// A null argument is stored as QName.EMPTY, so readers of getUsage need no null check.
		usage = (aValue == null) ? QName.EMPTY : aValue;
	}
	public final Particle getDeclaration()
	{
		return declaration;
	}
	public final SchemaObjectList getConstraints()
	{
		return constraints;
	}
}
