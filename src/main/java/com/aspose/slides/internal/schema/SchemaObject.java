/*
 * Base for every schema node, keeping a parent link, position, level, default value, completion
 * flag and lazily created annotations. Its hooks for handlers, children, values and validation do
 * nothing here, and subclasses such as NamedSchemaItem and SchemaContext override them; getId and
 * getNameAttribute return null unless overridden.
 */
package com.aspose.slides.internal.schema;

public abstract class SchemaObject implements Cloneable
{
	public String getNameAttribute()
	{
		return null;
	}
	private String defaultValue;
	private com.aspose.slides.internal.annotations.AnnotationSet annotations;
	private SchemaObject parent;
	private int level = 0;
	private int position = 0;
	private boolean complete;
	protected Object cloneObject()
	{	
		try {
			// The class implements Cloneable, so clone() copies fields shallowly unless a subclass
			// overrides it, and the caught exception is only rewrapped as IllegalStateException.
			return clone();
		} catch (CloneNotSupportedException e) {			
			throw new IllegalStateException(e);
		}
	}
	public final int getPosition()
	{
		return position;
	}
	public final void setPosition(int value)
	{
		position = value;
	}
	public final void setDefaultValue(String value)
	{
		defaultValue = value;
	}
	public final String getDefaultValue()
	{
		return defaultValue;
	}
	public void setHandler(SchemaComponent value)
	{

	}
	public final void setParent(SchemaObject value)
	{
		parent = value;
	}
	public void collectChildren(SchemaObjectList builder, Object childContext)
	{

	}
	public final void setAnnotations(com.aspose.slides.internal.annotations.AnnotationSet value)
	{
		annotations = value;
	}
	public void setChildren(com.aspose.slides.ms.System.Xml.XmlAttribute[] result)
	{

	}
	public final SchemaObject getParent()
	{
		return parent;
	}
	public final com.aspose.slides.internal.annotations.AnnotationSet getAnnotations()
	{
		// Created on first read, so getAnnotations never returns null.
		if (annotations == null)
		{
			annotations = new com.aspose.slides.internal.annotations.AnnotationSet();
		}
		return annotations;
	}
	public void validate(SchemaObjectList items, Object element)
	{

	}
	public void buildChildren(SchemaObjectList builder)
	{

	}
	public void setValue(String text)
	{

	}
	public final boolean isComplete()
	{
		return complete;
	}
	public String getId()
	{
		return null;
	}
	public SchemaObject copy()
	{
		// Subclasses may override copy, as SchemaContext does with a deep copy.
		return (SchemaObject)this.cloneObject();
	}
	public final int getLevel()
	{
		return level;
	}
	public final void setLevel(int value)
	{
		level = value;
	}
	public void setRawValue(String value)
	{

	}
	public final void setComplete(boolean value)
	{
		complete = value;
	}
}
