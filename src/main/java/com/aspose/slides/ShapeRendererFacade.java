/*
 * Routes 3D rendering of text frames and shapes to dedicated renderers, behind a process-wide
 * enabled switch and a fixed scale of 1. Each call builds a new renderer. Any RuntimeException is
 * passed to ExceptionHandler and turned into false, so false covers disabled, skipped and failed
 * rendering alike.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;

public class ShapeRendererFacade
{
	/**
	 * Static, so setEnabled affects every caller at once.
	 */
	private static boolean enabled = true;
	/**
	 * Only read in this class, so every renderer gets 1.
	 */
	private static float scale = 1.0f;
	public static void setEnabled(boolean value)
	{
		enabled = value;
	}
	public static boolean isEnabled()
	{
		return enabled;
	}

	public static boolean renderTextFrame(TextRenderer textRenderer, RenderContext2 imageBuilder,
		GeometryShape ownerShape, TextFrame textFrame)
	{
		try
		{
			// Text is skipped when rendering is disabled or when BaseRenderer reports that the
			// frame keeps its text flat. Otherwise isFlatFrame picks TextFrame3DRenderer, and any
			// other frame goes to Text3DRenderer.tryRender3D.
			if (isEnabled() && !BaseRenderer.isKeepTextFlat(textFrame))
			{
				if (TextFrame3DRenderer.isFlatFrame(textFrame))
				{
					TextFrame3DRenderer renderer = new TextFrame3DRenderer(scale);
					return renderer.renderTextFrame(textRenderer, imageBuilder, ownerShape, textFrame);
				}
				else
				{
					Text3DRenderer renderer = new Text3DRenderer(scale);
					return renderer.tryRender3D(textRenderer, imageBuilder, ownerShape, textFrame);
				}
			}
			return false;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handleException(ex);
			return false;
		}
	}

	public static boolean renderShape(TextRenderer textRenderer, RenderContext2 imageBuilder,
		GeometryShape ownerShape, ShapeElement[] shapeElements, ShapeFrame parentFrame,
		IFillParamSource presetFillSource, Shape[] shapeTree)
	{
		// Same as renderShapeWithFlag with the flag false, so the flatness test alone decides.
		return ShapeRendererFacade.renderShapeWithFlag(
			textRenderer,
			imageBuilder,
			ownerShape,
			shapeElements,
			parentFrame,
			presetFillSource,
			shapeTree,
			false);
	}

	public static boolean renderShapeWithFlag(TextRenderer textRenderer, RenderContext2 imageBuilder,
		GeometryShape ownerShape, ShapeElement[] shapeElements, ShapeFrame parentFrame,
		IFillParamSource presetFillSource, Shape[] shapeTree, boolean renderToFrame2)
	{
		try
		{
			if (isEnabled())
			{
				// A true flag forces Shape3DRenderer2 even for a shape that isFlat rejects;
				// otherwise ChangeElement.renderExtrudedShape handles the shape.
				if (renderToFrame2 || Shape3DRenderer2.isFlat(ownerShape))
				{
					Shape3DRenderer2 renderer = new Shape3DRenderer2(scale);
					return renderer.renderElements(textRenderer, imageBuilder, ownerShape, shapeElements,
						parentFrame, presetFillSource, shapeTree);
				}
				else
				{
					ChangeElement renderer = new ChangeElement(scale);
					return renderer.renderExtrudedShape(textRenderer, imageBuilder, ownerShape,
						shapeElements, parentFrame, presetFillSource, shapeTree);
				}
			}
			return false;
		}
		catch (RuntimeException ex)
		{
			ExceptionHandler.handleException(ex);
			return false;
		}
	}
}
