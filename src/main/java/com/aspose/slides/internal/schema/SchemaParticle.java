/*
 * Holds a particle's model, qualified name, attribute list and content particle as plain
 * properties. The constructor starts it with an empty attribute list and QName.EMPTY, and
 * SimpleType.resolveType copies its name and attributes when cloning a type whose scoped reference
 * has a particle as parent.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;

public class SchemaParticle extends SchemaItem
{
	private SchemaModel model;
	private QName qualifiedName;
	private SchemaObjectList attributes;
	private Particle content;

	public SchemaParticle()
	{
		attributes = new SchemaObjectList();
		qualifiedName = QName.EMPTY;
	}

	/** @property
	*/
	public final SchemaModel getModel()
	{
		return model;
	}

	/** @property
	*/
	public final QName getQualifiedName()
	{
		return qualifiedName;
	}

	/** @property
	*/
	public final void setModel(SchemaModel value)
	{
		model = value;
	}

	/** @property 
	*/
	public final void setAttributes(SchemaObjectList value)
	{
		// Stored as given, with no null mapping, unlike the qualified name.
		attributes = value;
	}

	/** @property
	*/
	public final void setContent(Particle value)
	{
		content = value;
	}

	/** @property
	*/
	public final void setQualifiedName(QName value)
	{
		// Null maps to QName.EMPTY, so getQualifiedName never returns null and
		// SimpleType.resolveType can call copy on it directly.
		qualifiedName = ((value == null)? QName.EMPTY : value);
	}

	/** @property
	*/
	public final Particle getContent()
	{
		return content;
	}

	/** @property
	*/
	public final SchemaObjectList getAttributes()
	{
		return attributes;
	}
}
