package com.aspose.slides.ms.System.Xml;

/**
 * A namespace entry in the schema information a reader reports (see
 * AnimationChildNode.addNamespace); no caller reads it yet.
 */
public interface GeometryContainer
{
}
