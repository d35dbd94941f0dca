package com.aspose.slides.internal.model;

/**
 * Base of the layout model's nodes (layout5.XmlSource); its subclasses use none of its members.
 */
public abstract class Node
{
}
