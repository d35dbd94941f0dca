package com.aspose.slides.internal.opentype;

/**
 * The node a ShapeTransformer's outline has in a drawn scene; nothing of it is read yet.
 */
public class SceneNode
{
}
