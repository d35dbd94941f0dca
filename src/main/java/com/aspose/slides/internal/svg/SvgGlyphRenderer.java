/*
 * Draws text one glyph at a time into a fixed parent ShapeNode while measuring it through the
 * BaseTextMeasurer base. measureGlyph builds a GlyphNode at the given position and applies a
 * rotation about that point when the angle is nonzero. It then multiplies in the element's own
 * transform, adds the node to the parent and returns measureChar for the character.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.affine.RotationTransform;
import com.aspose.slides.internal.brushes.TableConverter;
import com.aspose.slides.internal.conversion.MatrixConverter;
import com.aspose.slides.internal.drawing.GlyphNode;
import com.aspose.slides.internal.drawing.ShapeNode;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fonts.GlyphMetrics;
import com.aspose.slides.internal.geometry.DefaultFonts;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.svgcontext.AspectRatioHelper;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.css3.BaseTextMeasurer;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.MathUtil;

public class SvgGlyphRenderer extends BaseTextMeasurer {

	private final ShapeNode parentElement;
	private final AspectRatioHelper transformParser;

	public SvgGlyphRenderer(ShapeNode parentElement, GlyphMetrics metrics, CssTextStyle cssStyle, AspectRatioHelper transformParser) {
		super(metrics, cssStyle);
		this.parentElement = parentElement;
		this.transformParser = transformParser;
	}

	/**
	 * Builds a glyph node from the current font's style name, flags, size and glyph size. The two
	 * table descriptors come from the metrics table and DefaultFonts.fallback. fontType 1 puts the
	 * metrics table first, 2 puts the fallback first, and any other value uses the metrics table
	 * for both.
	 */
	private GlyphNode createShape(String c, float x, float y) {
		SizeF2 size = getFont().getGlyph(c).getSize();
		GlyphMetrics metrics = new GlyphMetrics(getFont().getFontStyleName(), getFont().getStyleFlags(), getFont().getFontSize());

		switch (getMetrics().fontType) {
			case 1:
				return new GlyphNode(metrics, TableConverter.toDescriptor(getMetrics().table.getTable()), TableConverter.toDescriptor(DefaultFonts.fallback.getTable()), new Span(x, y), c, size.copy(), 0f);
			case 2:
				return new GlyphNode(metrics, TableConverter.toDescriptor(DefaultFonts.fallback.getTable()), TableConverter.toDescriptor(getMetrics().table.getTable()), new Span(x, y), c, size.copy(), 0f);
			default:
				return new GlyphNode(metrics, TableConverter.toDescriptor(getMetrics().table.getTable()), TableConverter.toDescriptor(getMetrics().table.getTable()), new Span(x, y), c, size.copy(), 0f);
		}
	}

	/**
	 * Does nothing without a transform attribute. Otherwise the parsed transform, resolved against
	 * a copy of size, is multiplied into the glyph's matrix, which starts from identity when it
	 * has none.
	 */
	private void applyTransform(SvgElement element, SizeF2 size, GlyphNode shape) {
		if (element.attributes.hasKey("transform")) {

			if (shape.getTransform() == null) {
				shape.setTransform(new Matrix(1f, 0f, 0f, 1f, 0f, 0f));
			}

			Matrix matrix = MatrixConverter.toMatrix(transformParser.parseTransform(element.attributes.getValue("transform"), size.copy()));
			shape.getTransform().multiply(matrix, 1);
		}
	}

	@Override
	public float measureGlyph(SvgElement svg, char c, float x, float y, float angle, SizeF2 m) {
		GlyphNode shape = createShape(Char.toString(c), x, y);

		// The rotation turns around the glyph origin (x, y) and enters the matrix before the
		// element's transform does.
		if (MathUtil.abs(angle) > 0f) {

			if (shape.getTransform() == null) {
				shape.setTransform(new Matrix(1f, 0f, 0f, 1f, 0f, 0f));
			}

			RotationTransform transform = new RotationTransform();
			transform.setRotation(angle, new Span(x, y));
			shape.getTransform().multiply(MatrixConverter.toMatrix(transform), 1);
		}

		applyTransform(svg, m.copy(), shape);
		parentElement.addChild(shape);
		return measureChar(c);
	}

}
