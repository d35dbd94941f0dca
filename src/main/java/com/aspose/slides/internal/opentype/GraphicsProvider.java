package com.aspose.slides.internal.opentype;

/**
 * What charstring operators work on: the graphics state (current point, matrix, path), the operand
 * stack, where warnings go and the font being drawn.
 */
public interface GraphicsProvider
{
	GraphicsStateHolder getGraphicsState();

	ByteSource getTextState();

	FontResource getFont();

	FontProgram2 getFontProgram();

	void execute(ByteStream stream);
}
