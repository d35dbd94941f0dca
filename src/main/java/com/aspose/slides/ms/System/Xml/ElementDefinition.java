package com.aspose.slides.ms.System.Xml;

/**
 * The declaration of an element in the schema information a reader reports (see
 * AnimationChildNode.findElement); no caller reads it yet.
 */
public interface ElementDefinition
{
}
