/*
 * Turns SVG presentation attributes and paint references into fill brushes and stroke settings on
 * a PaintTarget. applyStyleAttributes reads the inline style string first and then every
 * attribute, passing each name/value pair to applyStyleProperty; that method fills one shared
 * StyleState and sends fill values to applyPaintServer. After both passes, the accumulated opacity
 * and stroke state is applied to the target. applyPaintServer resolves "url(#id)" through the
 * element registry into a linear gradient brush, a radial gradient drawn to a bitmap by
 * createCircleGeometry and createGradientBrush, or a pattern collected into the PaintSet; any
 * other value is parsed as a solid color.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.brushes.Brush;
import com.aspose.slides.internal.brushes.BrushData;
import com.aspose.slides.internal.brushes.GradientStop;
import com.aspose.slides.internal.brushes.LinearGradientBrush;
import com.aspose.slides.internal.brushes.SolidColorBrush;
import com.aspose.slides.internal.brushes.StrokeStyle;
import com.aspose.slides.internal.colorconvert.ColorFactory;
import com.aspose.slides.internal.colors.ArgbColor;
import com.aspose.slides.internal.geometry.ColorValue;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.PaintRef;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.fonts2.BaseRenderer;
import com.aspose.slides.internal.imaging.GlyphRenderer;
import com.aspose.slides.internal.imaging.MatrixFactory;
import com.aspose.slides.internal.paint.PaintSet;
import com.aspose.slides.internal.paint.PaintTarget;
import com.aspose.slides.internal.shapes.AttributeList;
import com.aspose.slides.internal.shapes.GeometryShape;
import com.aspose.slides.internal.shapes.GradientStops;
import com.aspose.slides.internal.shapes.PathBuilder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svggradient.ColorStop;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgstyle.ElementRegistry;
import com.aspose.slides.internal.svgstyle.LengthResolver;
import com.aspose.slides.internal.svgstyle.ReferenceParser;
import com.aspose.slides.internal.svgstyle.StyleState;
import com.aspose.slides.internal.svgstyle.Transform;
import com.aspose.slides.internal.svgstyle.TransformParser;
import com.aspose.slides.internal.typeutil.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayExt;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Holds its collaborators from the constructor and no per-element state, so one instance can style
 * many elements in turn.
 */
public class SvgPaintConverter {
	// Lookup table; the switch statements below refer to these names by index.
	private static final NameIndex presentationAttributeNames = new NameIndex(new String[] { "fill", "fill-opacity",
			"fill-rule", "opacity", "stroke", "stroke-dasharray", "stroke-dashoffset", "stroke-linecap",
			"stroke-linejoin", "stroke-opacity", "stroke-width", "scale", "butt", "square", "round", "miter", "bevel" });

	public SvgPaintConverter(SvgRenderer elementMeasurer, ElementRegistry elementRegistry,
			LengthResolver lengthResolver, TransformParser transformParser, GlyphWriter colorConverter) {
		this.lengthResolver = lengthResolver;
		this.elementRegistry = elementRegistry;
		this.transformParser = transformParser;
		this.colorConverter = colorConverter;
		this.elementMeasurer = elementMeasurer;
	}

	private final LengthResolver lengthResolver;
	private final ElementRegistry elementRegistry;
	private final TransformParser transformParser;
	private final GlyphWriter colorConverter;
	/**
	 * Measures the target's current geometry to get gradient bounds, and supplies the element
	 * style applied to pattern children.
	 */
	private SvgRenderer elementMeasurer;

	/**
	 * Tag names checked when an element has no "fill" attribute of its own.
	 */
	private List<String> basicShapeNames = new List<>(
			ArrayExt.toEnumerable(new String[] { "path", "circle", "rect", "ellipse", "polygon" }));

	// Renders the gradient shape into a bitmap and wraps the encoded image as a brush.
	public static BrushData createGradientBrush(GeometryShape shape, GeometryMath bounds, float opacity) {
		// The bitmap size is the bounds rounded up, so bounds of 10.2 by 3 give an 11 by 3 image.
		BaseRenderer svgImage = new BaseRenderer(
				TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(bounds.getWidth())), 14),
				TypeHelper.convertToInt(Double.valueOf(MathUtil.ceiling(bounds.getHeight())), 14));
		try {
			GlyphRenderer graphics = new GlyphRenderer(svgImage);
			try {
				MemoryStream stream = new MemoryStream();
				try {
					MatrixFactory.create(shape.getBounds());

					shape.setAttributes(new AttributeList());
					// The first stop's color is painted over the whole bitmap first, so pixels
					// outside the gradient shape show that color instead of staying empty.
					graphics.getGraphics().fillRect(new PaintRef(shape.getGradientStops().getColors()[0].copy()), 0, 0,
							svgImage.getWidth(), svgImage.getHeight());
					graphics.getGraphics().fillRect(shape, 0, 0, svgImage.getWidth(), svgImage.getHeight());
					svgImage.save(stream, 5);
					byte[] bytes = stream.toArray();
					BrushData result;
					result = new BrushData(bytes);
					result.setStyle(4);
					result.setOpacity(opacity);
					// The brush is returned from inside the try blocks; the finally blocks still
					// dispose the stream, graphics and image, in the reverse order of their
					// creation.
					return result;
				} finally {
					if (stream != null) {
						stream.dispose();
					}
				}
			} finally {
				if (graphics != null) {
					graphics.dispose();
				}
			}
		} finally {
			if (svgImage != null) {
				svgImage.dispose();
			}
		}
	}

	/**
	 * Builds normalized stops: each offset is divided by width, and extra stops at 0 and 1 are
	 * added when the given offsets do not reach the ends. For example, offsets {20, 80} with width
	 * 100 give num 4 and offsets {0, 0.2, 0.8, 1}. Both arrays must be non-empty, because
	 * offsets[0] is read unconditionally.
	 */
	private GradientStops buildGradientStops(float unit, ColorStop[] stops, float[] offsets, float width) {
		boolean needBegin = false;
		boolean needEnd = false;
		int num = stops.length;
		if (offsets[0] > 0) {
			needBegin = true;
			num++;
		}

		float offsetLast = offsets[stops.length - 1];
		if ((offsetLast < 100) || (offsetLast < 1.0f)) {
			needEnd = true;
			num++;
		}

		GradientStops result = new GradientStops();
		result.setOffsets(new float[num]);
		result.setColors((ColorValue[]) ArrayExt
				.unwrapArray(ArrayExt.createInstance(TypeHelper.typeOf(ColorValue.class), num)));
		int j = 0;
		ColorValue prevColor = ColorValue.getEmpty().copy();
		for (int i = 0; i < num; i++) {
			float offset = stops[j].getOffset() * unit;
			float value = offsets[j] / width;
			// Alpha comes from the stop's offset scaled by unit and then by 255.
			int alpha = TypeHelper.convertToInt(offset * 255.0F, 13);
			ColorValue color = ColorValue.withAlpha(alpha, stops[j].getColor().getColor().copy());
			j++;
			color.append(prevColor);

			// an extra stop at offset 0 is inserted before the first one
			if (needBegin && (i == 0)) {
				result.getOffsets()[i] = 0;
				prevColor.append(result.getColors()[i]);
				i++;
			}

			result.getOffsets()[i] = value;
			prevColor.append(result.getColors()[i]);

			// an extra stop at offset 1 closes the gradient
			if (needEnd && (i == (num - 2))) {
				result.getOffsets()[i + 1] = 1.0f;
				prevColor.append(result.getColors()[i + 1]);
				i++;
			}
		}

		// Forces the last offset to 1 in every case, so the gradient always spans to its end.
		if (result.getOffsets()[result.getOffsets().length - 1] != 1.0f) {
			result.getOffsets()[result.getOffsets().length - 1] = 1.0f;
		}

		return result;
	}

	/**
	 * Returns 1 for "square" and 2 for "round"; "butt" and any unknown keyword give 0.
	 */
	public final int parseLineCap(String value) {
		switch (presentationAttributeNames.indexOf(value)) {
		case 13:
			return 1;
		case 14:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * The ellipse box starts at (cx - r, cy - r) and measures 2r on each side, so cx 50, cy 30, r
	 * 10 covers 40..60 by 20..40. A radius of zero or less yields null and no geometry.
	 */
	public final GeometryShape createCircleGeometry(float cx, float cy, float r, float fx, float fy, float unit,
			ColorStop[] stops, float[] offsets, float width) {
		PathBuilder path = new PathBuilder();
		if (r > 0) {
			GeometryMath rectangle = new GeometryMath(0, 0, r * 2, r * 2);
			path.addEllipse(rectangle.getX() - ((rectangle.getWidth() * 0.5f) - cx),
					rectangle.getY() - ((rectangle.getHeight() * 0.5f) - cy), rectangle.getWidth(),
					rectangle.getHeight());
			GeometryShape result = new GeometryShape(path);
			// The focus point comes straight from fx and fy as given, with no defaulting to the
			// center.
			result.setFocus(new Span(fx, fy));

			result.setGradientStops(buildGradientStops(unit, stops, offsets, width));
			return result;
		}
		return null;
	}

	public final void applyStyleAttributes(PaintTarget svgGraphics, SvgElement element, SizeF2 context,
			PaintSet patterns) {
		try {
			StyleState state = new StyleState();
			// Winding is the default fill rule and is set before any fill-rule property can
			// override it.
			svgGraphics.setFillRule(1);
			// The style declarations are applied before the plain attributes, and later writes to
			// the same StyleState field or target setting replace earlier ones.
			if (element.attributes.containsKey("style")) {
				String[] styles = StringUtil.splitByAny(element.attributes.get("style"), new String[] { ";", "\r", "\n",
						"\t" }, 1);
				for (String s : styles) {
					// Entries without a colon are skipped; only the text between the first and
					// second colon is kept, so "a:b:c" yields key "a" and value "b".
					if (StringUtil.splitOnChar(s, ':').length < 2) {
						continue;
					}
					String key = StringUtil.trim(StringUtil.splitOnChar(s, ':')[0]);
					String value = StringUtil.trim(StringUtil.splitOnChar(s, ':')[1]);

					applyStyleProperty(key, value, svgGraphics, element, context.derive(), state, patterns);
				}
			}

			IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
			try {
				while (enumerator.hasNext()) {
					KeyValuePair<String, String> pair = enumerator.next();
					// A null attribute value is passed on as an empty string.
					String value = (pair.getValue() != null) ? pair.getValue() : StringUtil.EMPTY;
					applyStyleProperty(StringUtil.trim(pair.getKey()), StringUtil.trim(value), svgGraphics, element,
							context.derive(), state, patterns);
				}
			} finally {
				// The enumerator is disposed only when it implements IDisposable.
				if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}

			// A nonzero fill opacity multiplies the alpha of a solid fill, so alpha 255 with 0.5
			// becomes about 128; gradient and bitmap fills keep their alpha. A zero value removes
			// the paint entirely.
			if (state.fillOpacity != 0) {
				if ((svgGraphics.getFill()) != null
						&& TypeHelper.isInstanceOf(svgGraphics.getFill(), SolidColorBrush.class)) {
					SolidColorBrush br1 = (SolidColorBrush) svgGraphics.getFill();
					br1.setColor(new ArgbColor(
							TypeHelper.convertToInt(Float.valueOf(br1.getColor().getOpacity() * state.fillOpacity), 13),
							br1.getColor().getRed(), br1.getColor().getGreen(), br1.getColor().getBlue()));
				}
			} else {
				svgGraphics.setPaint(null);
			}

			// Stroke settings reach the target only when a stroke property with a value other than
			// "none" was seen.
			if (state.hasStroke) {
				ArgbColor strokeColor = state.strokePaint;

				// A stroke opacity of zero leaves the stroke color as parsed, instead of making it
				// transparent.
				if (state.strokeOpacity != 0f) {
					strokeColor = new ArgbColor(
							TypeHelper.convertToInt(
									Float.valueOf(state.strokePaint.getOpacity() * state.strokeOpacity), 13),
							state.strokePaint.getRed(), state.strokePaint.getGreen(), state.strokePaint.getBlue());
				}

				// The width is multiplied by the magnitude of the transform scale, so width 2
				// under scale -3 gives 6.
				StrokeStyle stroke = new StrokeStyle(strokeColor, state.strokeWidth * MathUtil.abs(state.scale));
				// A dash array with a single entry, or none, is not applied.
				if (state.dashArray.length > 1) {
					stroke.setDashArray(state.dashArray);
				}

				// -1 marks an unset dash offset, line cap or line join.
				if (state.dashOffset != -1) {
					stroke.setDashOffset(state.dashOffset);
				}

				if (state.lineCap != -1) {
					// Only parseLineCap results 2 and 3 keep their value here; 0 and 1 both become
					// cap 0. The raw value is still passed to the cap style and cap type below.
					switch (state.lineCap) {
					case 2:
						stroke.setLineCap(2);
						break;
					case 3:
						stroke.setLineCap(3);
						break;
					default:
						stroke.setLineCap(0);
						break;
					}

					stroke.setCapStyle(state.lineCap);
					stroke.setCapType(state.lineCap);
				}

				if (state.lineJoin != -1) {
					// Join codes are swapped on the way out: round (1) becomes 2 and bevel (2)
					// becomes 1, while miter and unknown (0) stay 0.
					switch (state.lineJoin) {
					case 0:
						stroke.setLineJoin(0);
						break;
					case 1:
						stroke.setLineJoin(2);
						break;
					case 2:
						stroke.setLineJoin(1);
						break;
					}
				}

				svgGraphics.setBrush(stroke);
			}

			if (!element.attributes.containsKey("fill") && basicShapeNames.containsItem(element.tagName)) {
				ArgbColor fillPaint = ArgbColor.defaultColor;
			}
		} catch (RuntimeException ex) {
			// With ParserSettings.ignoreErrors set, any failure is swallowed and the settings
			// applied so far stay on the target.
			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	/**
	 * Returns 1 for "round" and 2 for "bevel"; "miter" and any unknown keyword give 0.
	 */
	public final int parseLineJoin(String value) {
		switch (presentationAttributeNames.indexOf(value)) {
		case 14:
			return 1;
		case 16:
			return 2;
		default:
			return 0;
		}

	}

	public final void applyPaintServer(PaintTarget svgGraphics, SvgElement element, String value, SizeF2 context,
			PaintSet patterns) {
		Brush brush = null;
		// Only values that start with "url(#" are treated as references; anything else is parsed
		// as a color at the end.
		if (StringUtil.startsWith(value, "url(#")) {
			String id = ReferenceParser.parseReference(value);
			// An unknown id returns without touching the current paint.
			if (!elementRegistry.getElements().containsKey(id)) {
				return;
			}

			SvgElement svgElement = (SvgElement) elementRegistry.getElements().get_Item(id);
			if ("linearGradient".equals(svgElement.tagName)) {
				// The referenced gradient's children are copied into this element by position,
				// overwriting its own; this changes the registered element itself, so later
				// lookups see the copied children.
				if (svgElement.attributes.containsKey("xlink:href")) {
					String refId = ReferenceParser
							.parseReference(svgElement.attributes.get("xlink:href").toString());
					if (elementRegistry.getElements().containsKey(refId)) {
						SvgElement gradNode = (SvgElement) elementRegistry.getElements().get_Item(refId);
						for (int i = 0; i < gradNode.getChildren().size(); i++) {
							svgElement.getChildren().setAt(i, gradNode.getChildren().valueAt(i));
						}
					}
				}

				List<GradientStop> stops = new List<>();
				// Children that are not ColorStop are skipped, so a gradient without stops sets no
				// paint.
				for (int i = 0; i < svgElement.getChildren().size(); i++) {
					ColorStop stop = TypeHelper.<ColorStop>castTo(svgElement.getChildren().valueAt(i),
							ColorStop.class);
					if (stop != null) {
						stops.addItem(
								new GradientStop(
										ArgbColor.fromColorValue(
												ColorValue.withAlpha(
														TypeHelper.convertToInt(stop.getOffset() * 255.0F, 13),
														stop.getColor().getColor().copy()).copy()),
										stop.getOpacity()));
					}
				}

				if (stops.size() > 0) {
					Span start = new Span();
					Span end = new Span();
					// Bounds come from measuring the target, so its geometry must already be in
					// place before fill is applied.
					GeometryMath bounds = elementMeasurer.measure(svgGraphics).getBounds();
					// All four of x1, y1, x2 and y2 must be present; otherwise the gradient runs
					// horizontally across the measured bounds at y 0. The values are resolved as
					// lengths, so percentages and units are accepted.
					if (svgElement.attributes.containsKey("x1") && svgElement.attributes.containsKey("x2")
							&& svgElement.attributes.containsKey("y1") && svgElement.attributes.containsKey("y2")) {
						float x1 = lengthResolver.resolveLength(svgElement.attributes.get("x1").toString(), "x",
								element, bounds.getRenderContext().getCulture());
						float y1 = lengthResolver.resolveLength(svgElement.attributes.get("y1").toString(), "y",
								element, bounds.getRenderContext().getCulture());

						float x2 = lengthResolver.resolveLength(svgElement.attributes.get("x2").toString(), "x",
								element, bounds.getRenderContext().getCulture());
						float y2 = lengthResolver.resolveLength(svgElement.attributes.get("y2").toString(), "y",
								element, bounds.getRenderContext().getCulture());

						start = new Span(x1, y1);
						end = new Span(x2, y2);
					} else {
						start = new Span(bounds.getMinX(), 0);
						end = new Span(bounds.getMaxX(), 0);
					}

					// A zero height or width is padded by 0.01 so the brush bounds never collapse
					// to a line.
					GeometryMath rect = bounds.getBounds();
					if (SingleUtil.equalsSingle(rect.getHeight(), 0)) {
						rect.setHeight(rect.getHeight() + 0.01f);
					}

					if (SingleUtil.equalsSingle(rect.getWidth(), 0)) {
						rect.setWidth(rect.getWidth() + 0.01f);
					}

					// The first and last stops give the brush's end colors; the full list is set
					// right after.
					LinearGradientBrush brush1 = new LinearGradientBrush(start.toPoint(), end.toPoint(),
							stops.get_Item(0).getColor(), stops.get_Item(stops.size() - 1).getColor());

					brush1.setBounds(rect.getBounds());
					brush1.setStops(stops.toArray(new GradientStop[0]));
					brush1.setSpreadMethod(1);
					// The gradient transform is parsed with the same context as the element and
					// set on the brush as a matrix.
					if (svgElement.attributes.containsKey("gradientTransform")) {
						brush1.setTransform(MatrixFactory.create(transformParser
								.parse(svgElement.attributes.get("gradientTransform"), context.derive())));
					}

					svgGraphics.setPaint(brush1);
				}

			}

			// Linear gradients also reach this check and return here, so their brush is set only
			// at the setPaint call above. Patterns and any other referenced tag return here as
			// well, leaving the target's paint unchanged.
			if (!"radialGradient".equals(svgElement.tagName)) {
				if ("pattern".equals(svgElement.tagName) && elementRegistry.getElements().containsKey(id)) {
					// Each pattern child is styled into a fresh PaintSet that is appended to
					// patterns for the caller.
					PaintSet set1 = new PaintSet();
					IGenericEnumerator<KeyValuePair<Integer, SvgElement>> enumerator = svgElement.getChildren()
							.iterator();
					try {
						while (enumerator.hasNext()) {
							KeyValuePair<Integer, SvgElement> child = enumerator.next();
							elementMeasurer.getElementStyle().applyTo(child.getValue(), set1, context.derive(), true);
						}
					} finally {
						if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
							enumerator.dispose();
						}
					}
					patterns.add(set1);
				}
				return;
			}

			if (svgElement.attributes.containsKey("xlink:href")) {
				String refId = ReferenceParser.parseReference(svgElement.attributes.get("xlink:href").toString());
				if (elementRegistry.getElements().containsKey(refId)) {
					SvgElement gradNode = (SvgElement) elementRegistry.getElements().get_Item(refId);
					for (int i = 0; i < gradNode.getChildren().size(); i++) {
						svgElement.getChildren().setAt(i, gradNode.getChildren().valueAt(i));
					}
				}

			}

			// Defaults before the attributes are read: cx and r resolve 50 percent with the same
			// flag, cy with the other, and fx and fy default to 0 rather than to the center.
			GeometryMath bounds = elementMeasurer.measure(svgGraphics).getBounds();
			float cx = lengthResolver.resolvePercent(bounds.getBounds(), 50.0F, false);
			float cy = lengthResolver.resolvePercent(bounds.getBounds(), 50.0F, true);
			float r = lengthResolver.resolvePercent(bounds.getBounds(), 50.0F, false);

			if (svgElement.attributes.containsKey("cx")) {
				cx = lengthResolver.resolveLength(svgElement.attributes.get("cx").toString(), "x", element,
						bounds.getRenderContext().getCulture());
			}

			if (svgElement.attributes.containsKey("cy")) {
				cy = lengthResolver.resolveLength(svgElement.attributes.get("cy").toString(), "y", element,
						bounds.getRenderContext().getCulture());
			}

			float fx = 0.0f;
			if (svgElement.attributes.containsKey("fx")) {
				fx = lengthResolver.resolveLength(svgElement.attributes.get("fx").toString(), "x", element,
						bounds.getRenderContext().getCulture());
			}

			float fy = 0.0f;
			if (svgElement.attributes.containsKey("fy")) {
				fy = lengthResolver.resolveLength(svgElement.attributes.get("fy").toString(), "y", element,
						bounds.getRenderContext().getCulture());
			}

			if (svgElement.attributes.containsKey("r")) {
				// The radius is resolved against "xy", unlike the centers, which use a single
				// axis.
				r = lengthResolver.resolveLength(svgElement.attributes.get("r").toString(), "xy", element,
						bounds.getRenderContext().getCulture());
			}

			List<ColorStop> stops = new List<>();
			List<Float> offsets = new List<>();
			for (int i = 0; i < svgElement.getChildren().size(); i++) {
				ColorStop stop = TypeHelper.<ColorStop>castTo(svgElement.getChildren().valueAt(i), ColorStop.class);
				if (stop != null) {
					// Each offset is derived from the stop's opacity times 100, resolved as a
					// percentage of the bounds; buildGradientStops later divides it by the bounds
					// width.
					float offset = lengthResolver.resolvePercent(bounds.getBounds(), stop.getOpacity() * 100f, false);
					offsets.addItem(offset);
					stops.addItem(stop);
				}
			}

			// Only the stops are reversed; offsets keep document order, so the first offset pairs
			// with the last stop.
			stops.reverse();
			float[] offs = new float[offsets.size()];
			offsets.copyTo(ArrayExt.wrapArray(offs), 0);
			GeometryShape geometry = createCircleGeometry(cx, cy, r, fx, fy, 1.0f, stops.toArray(new ColorStop[0]),
					offs, bounds.getWidth());

			// The radial gradient is drawn into a bitmap the size of the bounds, at full opacity.
			brush = createGradientBrush(geometry, bounds.getBounds(), 1.0f);
		} else {
			// Plain color values such as names or hex codes become a solid brush.
			brush = new SolidColorBrush(ColorFactory.toArgbColor(SvgColor.parse(value).getColor().copy()));
		}

		svgGraphics.setPaint(brush);

	}

	/**
	 * Handles one property, chosen by its index in the name table; names without a case, including
	 * "opacity", change nothing except the transform scale below.
	 */
	public final void applyStyleProperty(String name, String value, PaintTarget target, SvgElement element,
			SizeF2 context, StyleState state, PaintSet patterns) {
		try {
			switch (presentationAttributeNames.indexOf(name)) {
			case 0:
				// "none" skips the paint server call, leaving any earlier paint in place.
				if (!"none".equals(value)) {
					applyPaintServer(target, element, value, context.derive(), patterns);
				}
				break;
			case 1:
				// The value is parsed as a decimal under the current culture, so the accepted
				// decimal separator depends on the runtime locale.
				state.fillOpacity = TypeHelper
						.convertToFloat(Convert.toDecimal(value, CultureInfo.getCurrentCulture()), 15);
				break;
			case 2:
				// Only "winding" and "evenodd" change the rule; any other keyword keeps the
				// current one.
				if ("winding".equals(value)) {
					target.setFillRule(1);
				} else if ("evenodd".equals(value)) {
					target.setFillRule(0);
				}
				break;
			case 4:
				if (!"none".equals(value)) {
					state.hasStroke = true;
					state.strokePaint = ColorFactory.toArgbColor(SvgColor.parse(value).getColor().copy());
				} else {
					state.hasStroke = false;
				}
				break;
			case 5:
				state.dashArray = parseDashArray(value, target, context.derive());
				break;
			case 6:
				// The resolved offset is truncated toward zero, so 2.7 becomes 2.
				state.dashOffset = (float) MathUtil
						.truncate(lengthResolver.resolveValue(value, StringUtil.EMPTY, element));
				break;
			case 7:
				state.lineCap = parseLineCap(value);
				break;
			case 8:
				state.lineJoin = parseLineJoin(value);
				break;
			case 9:
				state.strokeOpacity = lengthResolver.resolveValue(value, StringUtil.EMPTY, element);
				break;
			case 10:
				state.strokeWidth = lengthResolver.resolveValue(value, "xy", element);
				break;
			default:
				break;
			}

			// the stroke is scaled by the smaller factor of every scale() in the element's transform
			if (element.attributes.containsKey("transform")
					&& StringUtil.contains(element.attributes.get("transform"), "scale")) {
				int i;
				Dictionary<Integer, Transform> transforms = transformParser
						.parseTransforms(element.attributes.get("transform"), context.derive());

				state.scale = 1.0f;
				// Transforms are visited from last to first, by keys 0 through size - 1.
				for (i = transforms.size() - 1; i >= 0; i--) {
					Transform transform = transforms.get_Item(i);
					String key = transform.name;
					float[] values = transform.values;

					switch (presentationAttributeNames.indexOf(key)) {
					case 11:
						// Each scale() contributes the smaller of its two factors; for "scale(2,3)
						// scale(4,5)" the loop takes 4, then 2, and stores 8.
						float scale = values[0];
						if (values[1] < scale) {
							scale = values[1];
						}

						// A stored 1 is replaced rather than multiplied, which gives the same
						// product.
						if (state.scale == 1.0f) {
							state.scale = scale;
						} else {
							state.scale *= scale;
						}
						break;
					}
				}
			}
		} catch (RuntimeException ex) {
			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	public final float[] parseDashArray(String value, PaintTarget target, SizeF2 context) {
		// Entries are split on spaces and commas, so "5, 3" and "5 3" both give two entries.
		String[] values = StringUtil.splitByAny(value, new String[] { " ", "," }, 1);
		int i = 0;
		// A single entry equal to "null" yields an empty array, which applyStyleAttributes treats
		// as no dashes.
		if ((values.length == 1) && ("null".equals(values[0]))) {
			return new float[0];
		}
		float[] dash = new float[values.length];
		for (i = 0; i < values.length; i++) {
			// Each entry is resolved with no element and passed through a decimal on its way to
			// float.
			dash[i] = TypeHelper.convertToFloat(
					Convert.singleToDecimal(lengthResolver.resolveValue(values[i], StringUtil.EMPTY, null)), 15);
		}
		return dash;
	}
}
