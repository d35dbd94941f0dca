/*
 * Turns SVG markup into a ShapeNode tree wrapped in an SvgImage. render parses the text and runs
 * the ElementPreprocessor passes that fill elementIndex, definitions and the style sheet.
 * renderChildren then walks the tree depth first, calling renderElement on each renderable child
 * and recursing into it. renderElement skips hidden or undisplayed elements and dispatches by tag
 * to SvgRenderer, TextRunLayout, or the image, use and filter code here. The viewport,
 * elementIndex, filterResults, resultCounter and definitions are instance fields that render does
 * not reset, so they carry over between calls on one converter.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.MatrixConverter;
import com.aspose.slides.internal.drawing.ImageShape;
import com.aspose.slides.internal.drawing.ShapeBuilder;
import com.aspose.slides.internal.drawing.ShapeNode;
import com.aspose.slides.internal.drawing.SvgImage;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.GeometryFormulas;
import com.aspose.slides.internal.geometry.ImageSizeReader;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.parsing.ImageSource;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svg2.SvgParser;
import com.aspose.slides.internal.svgcontext.AspectRatioHelper;
import com.aspose.slides.internal.svgcontext.DefaultImageLoader;
import com.aspose.slides.internal.svgcontext.ElementIndex;
import com.aspose.slides.internal.svgcontext.ElementPreprocessor;
import com.aspose.slides.internal.svgcontext.ImageLoader;
import com.aspose.slides.internal.svgcontext.StyleSheet;
import com.aspose.slides.internal.svgcontext.Viewport;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgtext.TextContainer;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgConverter {

	public static float defaultFontSize = 10f;

	/**
	 * Tag and attribute names whose positions drive dispatch: renderElement compares tag positions
	 * 0 to 14, applyFilters looks for 15 (feBlend), and renderImage maps attribute names at 16 to
	 * 20 (x, y, width, height, xlink:href). Reordering the list changes all of those branches.
	 */
	private static final NameIndex elementNames = new NameIndex(
			"a",
			"circle",
			"ellipse",
			"image",
			"line",
			"foreignObject",
			"path",
			"polygon",
			"polyline",
			"rect",
			"rawText",
			"text",
			"tspan",
			"use",
			"symbol",
			"feBlend",
			"x",
			"y",
			"width",
			"height",
			"xlink:href"
	);

	private TextRunLayout painter;
	private SvgRenderer elementRenderer;
	private GlyphWriter transformCalculator;
	/**
	 * Filter primitives keyed by their result name. A duplicate name replaces the earlier entry,
	 * but the map is never cleared.
	 */
	private Dictionary<String, SvgElement> filterResults = new Dictionary<String, SvgElement>();
	/**
	 * Running counter applyFilterInputs uses to order blended inputs; it is not reset between
	 * renders.
	 */
	private int resultCounter = 0;
	/**
	 * Passed to ElementPreprocessor.applyStyles both for the whole document and for each cloned
	 * use target.
	 */
	private Dictionary<String, IGenericDictionary<String, String>> definitions = new Dictionary<String, IGenericDictionary<String, String>>();
	private ImageLoader imageLoader;
	private ElementIndex elementIndex;
	private StyleSheet styleSheet;
	private AspectRatioHelper aspectRatioHelper;
	private Viewport viewport;

	public SvgConverter() {
		this(new DefaultImageLoader());
	}

	/**
	 * Builds the helpers in dependency order. The one viewport is handed to the aspect-ratio
	 * helper, the renderer and the text layout, so a viewBox applied while rendering is seen by
	 * all of them.
	 */
	public SvgConverter(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;

		elementIndex = new ElementIndex();
		styleSheet = new StyleSheet();
		viewport = new Viewport();

		aspectRatioHelper = new AspectRatioHelper(viewport);
		transformCalculator = new GlyphWriter(aspectRatioHelper);

		elementRenderer = new SvgRenderer(this, elementIndex, viewport, transformCalculator);

		painter = new TextRunLayout(elementRenderer, transformCalculator, elementIndex, viewport, styleSheet, this.imageLoader);
	}

	/**
	 * Clones the element that the use element's href names, appends the clone to the use element's
	 * children, merges the use element's attributes into it and returns it, or returns null when
	 * the href is not in elementIndex. A rect clone missing x or y gets 0. For example x=10, y=5
	 * with transform scale(2) makes the use transform roughly "scale(2) translate(10 5)". That
	 * string is then placed in front of any transform the clone has.
	 */
	public static SvgElement resolveUse(SvgElement parentElement, SvgElement useElement, SizeF2 size, ElementIndex elementIndex, Viewport viewport, Dictionary<String, IGenericDictionary<String, String>> definitions, boolean preserveAspectRatio) {
		UseElement use = (UseElement) useElement;
		SvgElement element = elementIndex.getElement(use.getHref());

		if (element != null) {
			SvgElement clone = element.deepCopy();

			if ("rect".equals(clone.tagName) && !clone.attributes.hasKey("x")) {
				clone.attributes.putValue("x", "0");
			}

			if ("rect".equals(clone.tagName) && !clone.attributes.hasKey("y")) {
				clone.attributes.putValue("y", "0");
			}

			useElement.getChildren().insert(useElement.getChildren().count(), clone);

			// The use element's width and height are kept as bounding-box values unless already
			// present, so they reach the clone through the merge below.
			if (useElement.attributes.hasKey("width") && !useElement.attributes.hasKey("bounding-box-width")) {
				useElement.attributes.putValue("bounding-box-width", useElement.attributes.getValue("width"));
			}

			if (useElement.attributes.hasKey("height") && !useElement.attributes.hasKey("bounding-box-height")) {
				useElement.attributes.putValue("bounding-box-height", useElement.attributes.getValue("height"));
			}

			// Lengths are parsed against the parent element. An absent x or y counts as 0, and
			// when both are 0 no translate is added.
			float x = useElement.attributes.hasKey("x") ? viewport.parseLength(useElement.attributes.getValue("x"), StringUtil.Empty, parentElement) : 0f;
			float y = useElement.attributes.hasKey("y") ? viewport.parseLength(useElement.attributes.getValue("y"), StringUtil.Empty, parentElement) : 0f;

			if (x != 0f || y != 0f) {
				// Invariant culture keeps the number format independent of the system locale, so
				// the transform string parses the same everywhere.
				String translate = " translate(" + SingleUtil.toStringWithProvider(x, CultureHelper.getInvariantCulture()) + " " + SingleUtil.toStringWithProvider(y, CultureHelper.getInvariantCulture()) + ")";

				if (useElement.attributes.hasKey("transform")) {
					useElement.attributes.setValue("transform", useElement.attributes.getValue("transform") + translate);
				} else {
					useElement.attributes.putValue("transform", translate);
				}
			}

			IGenericEnumerator<KeyValuePair<String, String>> enumerator = useElement.attributes.iterator();
			try {
				while (enumerator.hasNext()) {
					KeyValuePair<String, String> entry = enumerator.next();

					// x and y are already folded into the translate, so they are not copied. fill
					// and stroke from the use element replace the clone's own. transform is put in
					// front of the clone's own. Every other attribute only fills gaps, so the
					// referenced element's values win.
					if (!"x".equals(entry.getKey()) && !"y".equals(entry.getKey())) {
						if ("fill".equals(entry.getKey()) && clone.attributes.hasKey(entry.getKey())) {
							clone.attributes.removeEntry(entry.getKey());
						}

						if ("stroke".equals(entry.getKey()) && clone.attributes.hasKey(entry.getKey())) {
							clone.attributes.removeEntry(entry.getKey());
						}

						if ("transform".equals(entry.getKey()) && clone.attributes.hasKey(entry.getKey())) {
							clone.attributes.setValue("transform", entry.getValue() + " " + clone.attributes.getValue("transform"));
						} else if (!clone.attributes.hasKey(entry.getKey())) {
							clone.attributes.putValue(entry.getKey(), entry.getValue());
						}
					}
				}
			} finally {
				if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}

			// Styles are applied once the merge is done, so applyStyles sees the merged
			// attributes.
			ElementPreprocessor.applyStyles(clone, true, definitions);

			return clone;
		}

		return null;
	}

	/**
	 * Draws each renderable child of element into parent, then recurses into that child. size is a
	 * one-slot array, so the same SizeF2 reaches applyViewBox and the nested calls, while each
	 * child's own drawing gets a copy of size[0]. The catch sits outside the loop: with
	 * ParserSettings.ignoreErrors set, a failure skips the remaining siblings instead of
	 * rethrowing.
	 */
	private void renderChildren(SvgElement element, ShapeNode parent, SizeF2[] size) {
		ShapeNode newParent = parent;

		try {
			String[] viewBox = null;

			if ("svg".equals(element.tagName)) {
				if (element.attributes.hasKey("viewBox")) {
					// Splitting on spaces and commas accepts either separator, as in "0 0 100 50"
					// or "0,0,100,50". Any count other than four parts adds no transform below.
					viewBox = StringUtil.split(element.attributes.getValue("viewBox"), new String[]{" ", ","}, 1);
				}

				ElementPreprocessor.applyViewBox(element, viewport, size, ((SvgRootElement) element).getViewBox());

				if (element.attributes.hasKey("viewBox")) {
					// xMidYMid is used when preserveAspectRatio is absent.
					String aspectRatioString = "xMidYMid";

					if (element.attributes.hasKey("preserveAspectRatio")) {
						aspectRatioString = element.attributes.getValue("preserveAspectRatio");
					}

					if (viewBox.length == 4) {
						final float x = TypeHelper.convert(viewport.parseLength(viewBox[0], StringUtil.Empty, element), 13);
						final float y = TypeHelper.convert(viewport.parseLength(viewBox[1], StringUtil.Empty, element), 13);

						// The viewport now holds the viewBox width and height, which later
						// parseLength calls on this shared viewport can use.
						viewport.setWidth(viewport.parseLength(viewBox[2], "viewBox", element));
						viewport.setHeight(viewport.parseLength(viewBox[3], "viewBox", element));

						float[] box = new float[]{x, y, viewport.getWidth(), viewport.getHeight()};
						Matrix transform = aspectRatioHelper.computeMatrix(box, size[0].getWidth(), size[0].getHeight(), aspectRatioString);

						// A parent without a transform gets an identity matrix first, so the
						// viewBox mapping has a matrix to multiply into.
						if (parent.getTransform() == null) {
							parent.setTransform(new Matrix());
						}

						parent.getTransform().multiply(transform, 1);
					}
				}
			}

			for (int i = 0; i < element.getChildren().count(); i++) {
				SvgElement child = element.getChildren().get(i);

				if (ElementPreprocessor.isRenderable(child)) {
					// A use element is replaced by its resolved clone. A use whose href is not
					// indexed is skipped together with its children.
					if (TypeHelper.isInstanceOf(child, UseElement.class)) {
						child = resolveUse(element, child, size[0].copy(), elementIndex, viewport, definitions, true);

						if (child == null) {
							continue;
						}
					}

					ShapeNode childParent;

					// A g with clip-path gets its own ShapeNode carrying the clip, added to
					// parent. The group and its descendants are then drawn into that node instead
					// of parent.
					if (child.attributes.hasKey("clip-path") && "g".equals(child.tagName)) {
						ShapeNode shape = new ShapeNode();
						shape.setClip(elementRenderer.buildClipPath(size[0].copy(), child));
						parent.addChild(shape);

						if (shape.getClipPath() != null) {
							// The clip path takes the group's own transform, parsed against a copy
							// of the current size.
							if (child.attributes.hasKey("transform")) {
								shape.getClipPath().setTransform(MatrixConverter.toMatrix(
										aspectRatioHelper.parseTransform(child.attributes.getValue("transform").toString(), size[0].copy()))
								);
							}
						}

						childParent = shape;
					} else {
						childParent = newParent;
					}

					// The child is drawn before its children, so its descendants are added after
					// it in the same parent node.
					renderElement(child, childParent, size[0].copy(), true);
					renderChildren(child, childParent, size);
				}
			}
		} catch (RuntimeException ex) {

			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	/**
	 * Copies each listed attribute that from has and to lacks; values already on to are kept.
	 */
	private void copyAttributes(SvgElement from, SvgElement to, String[] attributes) {
		for (String attribute : attributes) {

			if (from.attributes.hasKey(attribute) && !to.attributes.hasKey(attribute)) {
				to.attributes.putValue(attribute, from.attributes.getValue(attribute));
			}
		}
	}

	/**
	 * Reads the intrinsic width and height of the encoded image into the one-slot arrays. The
	 * reader is disposed even when reading throws.
	 */
	private static void readImageSize(byte[] imageBytes, float[] width, float[] height) {
		ImageSizeReader reader = new ImageSizeReader(new MemoryStream(imageBytes));
		try {
			width[0] = reader.getWidth();
			height[0] = reader.getHeight();
		} finally {
			reader.dispose();
		}
	}

	/**
	 * Draws the filter results named by a primitive's in and in2 attributes as images, handing its
	 * mode to each. Names with no registered result are skipped. Only the in2 input gets a zOrder.
	 * With resultCounter at 0, the in input is drawn and the counter becomes 1, then in2 gets
	 * zOrder 1 and the counter becomes 2.
	 */
	private void applyFilterInputs(SvgElement element, ShapeNode parentNode, SizeF2 size) {
		if (element.attributes.hasKey("in") && filterResults.containsKey(element.attributes.getValue("in"))) {
			SvgElement node = filterResults.get_Item(element.attributes.getValue("in").toString());

			if (element.attributes.hasKey("mode")) {
				// mode is written onto the stored result element itself, so it stays there for
				// later blends that reuse the same result.
				node.attributes.putValue("mode", element.attributes.getValue("mode").toString());
			}

			resultCounter++;
			renderImage(node, parentNode, size.copy());
		}

		if (element.attributes.hasKey("in2") && filterResults.containsKey(element.attributes.getValue("in2"))) {
			SvgElement node = filterResults.get_Item(element.attributes.getValue("in2").toString());

			if (element.attributes.hasKey("mode")) {
				node.attributes.putValue("mode", element.attributes.getValue("mode").toString());
			}

			node.zOrder = resultCounter;
			resultCounter++;
			renderImage(node, parentNode, size.copy());
		}
	}

	/**
	 * Runs in two passes. First, each child with a result attribute is registered in
	 * filterResults, with a later duplicate name replacing the earlier one. Then each feBlend
	 * child draws its inputs, so a blend can name a result declared after it.
	 */
	private void applyFilters(SvgElement element, ShapeNode parentNode, SizeF2 size) {
		for (int i = 0; i < element.getChildren().count(); i++) {
			SvgElement child = element.getChildren().get(i);

			if (child.attributes.hasKey("result")) {

				if ("feImage".equals(child.tagName)) {
					// An feImage result takes any of the filter element's x, y, width and height
					// that it does not set itself.
					copyAttributes(element, child, new String[]{"x", "y", "width", "height"});
				}

				// Removing first keeps a single entry per result name.
				if (filterResults.containsKey(child.attributes.getValue("result"))) {
					filterResults.removeItemByKey(child.attributes.getValue("result"));
				}

				filterResults.addItem(child.attributes.getValue("result"), child);
			}
		}

		for (int i = 0; i < element.getChildren().count(); i++) {
			SvgElement child = element.getChildren().get(i);

			if (elementNames.indexOf(child.tagName) == 15) {
				applyFilterInputs(child, parentNode, size.copy());
			}
		}
	}

	/**
	 * Parses content and builds the image, running defaults, reference indexing, styles and the
	 * style sheet in that order before any drawing. When width or height is still 0 after
	 * rendering, the bounds of the built shape tree supply that dimension. For example, an unsized
	 * document whose shapes span 120 by 80 gives a 120 by 80 image.
	 */
	public final SvgImage render(String content) {
		SvgElement svg = SvgParser.parse(content).root;

		ElementPreprocessor.applyDefaults(svg, false);
		ElementPreprocessor.resolveReferences(svg, elementIndex, imageLoader);
		ElementPreprocessor.applyStyles(svg, false, definitions);
		ElementPreprocessor.applyStyleSheet(svg, imageLoader, styleSheet);

		SizeF2 size = new SizeF2(0f, 0f);
		ShapeNode root = new ShapeNode();
		SizeF2[] array = new SizeF2[]{size};
		renderChildren(svg, root, array);
		array[0].updateFrom(size);

		if (size.getWidth() == 0f || size.getHeight() == 0f) {
			GeometryFormulas bounds = new ShapeBuilder().withRoot(root).build();

			if (size.getWidth() == 0f) {
				size.setWidth(bounds.getWidth());
			}

			if (size.getHeight() == 0f) {
				size.setHeight(bounds.getHeight());
			}
		}

		SvgImage image = new SvgImage(size.getWidth(), size.getHeight());

		// An identity matrix is set when none exists, so the returned root never has a null
		// transform.
		if (root.getTransform() == null) {
			root.setTransform(new Matrix());
		}

		image.setRoot(root);
		return image;
	}

	public final void renderEmpty(SvgElement element) {
		//Not implemented
	}

	/**
	 * Draws an image element from its x, y, width, height and xlink:href. Nothing is added when
	 * the loaded data is empty. Width and height are capped by size, so width 300 inside size 200
	 * draws at 200. The aspect-ratio matrix maps the image's intrinsic box onto that target. The
	 * transformed bounds, offset by x and y, give the ImageShape's position and size inside a new
	 * node with an identity transform.
	 */
	public final void renderImage(SvgElement element, ShapeNode parent, SizeF2 size) {
		try {
			byte[] imgData = new byte[0];

			float width = 0f;
			float height = 0f;
			float x = 0f;
			float y = 0f;
			IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
			try {
				while (enumerator.hasNext()) {
					KeyValuePair<String, String> entry = enumerator.next();
					// Attribute names are matched by their position in elementNames, so only x, y,
					// width, height and xlink:href have an effect; each case rereads its value
					// from the map by name.
					int i = elementNames.indexOf(entry.getKey());
					switch (i) {
						case 16:
							x = viewport.parseLength((element.attributes.getValue("x").toString()), "x", element);
							break;
						case 17:
							y = viewport.parseLength((element.attributes.getValue("y").toString()), "y", element);
							break;
						case 18:
							width = viewport.parseLength((element.attributes.getValue("width").toString()), "width", element);
							break;
						case 19: {
							height = viewport.parseLength((element.attributes.getValue("height").toString()), "height", element);
							break;
						}
						case 20: {
							imgData = imageLoader.load(this, new ImageSource(element.attributes.getValue("xlink:href").toString())).getData();
							break;
						}
						default:
							break;
					}
				}
			} finally {
				if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}

			if (imgData.length > 0) {
				ShapeNode node = new ShapeNode();
				node.setTransform(new Matrix());

				float[] imageWidth = new float[]{0f};
				float[] imageHeight = new float[]{0f};

				readImageSize(imgData, imageWidth, imageHeight);

				SizeF2 imageBounds = new SizeF2(imageWidth[0], imageHeight[0]);
				float[] viewBox = new float[]{0f, 0f, imageWidth[0], imageHeight[0]};

				width = MathUtil.min(width, size.getWidth());
				height = MathUtil.min(height, size.getHeight());

				String aspectRatioString = "xMidYMid";

				if (element.attributes.hasKey("preserveAspectRatio")) {
					aspectRatioString = element.attributes.getValue("preserveAspectRatio");
				}

				Matrix transform = aspectRatioHelper.computeMatrix(viewBox, width, height, aspectRatioString);
				GeometryFormulas bounds = new GeometryFormulas(0f, 0f, imageBounds.getWidth(), imageBounds.getHeight());
				transform.transformBounds(bounds.getBounds()).fitInto(bounds);
				node.addChild(new ImageShape(new Span(x + bounds.getX(), y + bounds.getY()), bounds.getDimensions().toSize(), imgData));
				parent.addChild(node);
			}
		} catch (RuntimeException ex) {

			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	/**
	 * Returns early for visibility hidden or collapse, display none, or elements failing
	 * ElementPreprocessor.passesConditions. It then dispatches on the tag's position in
	 * elementNames. Tags outside the list, and positions 15 to 20, draw nothing. Each renderer
	 * receives its own copy of size.
	 */
	public final void renderElement(SvgElement element, ShapeNode parentNode, SizeF2 size, boolean preserveAspectRatio) {
		String state = element.attributes.getValue("visibility");

		if (StringUtil.equalsIgnoreCase("hidden", state, (short) 3) || StringUtil.equalsIgnoreCase("collapse", state, (short) 3)) {
			return;
		}

		final String display = element.attributes.getValue("display");

		if (StringUtil.equalsIgnoreCase("none", display, (short) 3)) {
			return;
		}

		if (!ElementPreprocessor.passesConditions(element)) {
			return;
		}

		// The text painter takes its font from parentNode before any branch runs.
		painter.setFont(parentNode);

		try {
			int i = elementNames.indexOf(element.tagName);
			// The index is boxed, so each equals compares against an Integer of the same value.
			Object elementKind = i;
			if (elementKind.equals(0)) {
				renderEmpty(element);
			} else if (elementKind.equals(2)) {
				elementRenderer.renderSimple(element, parentNode, size.copy());
			} else if (elementKind.equals(6)) {
				element.normalizeStyles();
				elementRenderer.renderElement(element, parentNode, size.copy());
			} else if (elementKind.equals(1)) {
				elementRenderer.renderPrepared(element, parentNode, size.copy());
			} else if (elementKind.equals(11)) {
				// A text element resets the painter's scale to 0 before positioning; a tspan is
				// positioned without that reset.
				painter.setScale(0f);
				painter.applyPosition((TextElement) element, size.copy());
			} else if (elementKind.equals(4)) {
				element.normalizeStyles();
				elementRenderer.renderLine(element, parentNode, size.copy());
			} else if (elementKind.equals(3)) {
				renderImage(element, parentNode, size.copy());
			} else if (elementKind.equals(13)) {
				renderUse(element, parentNode, size.copy(), true);
			} else if (elementKind.equals(7)) {
				// polygon and polyline share one renderer, told apart by the flag: true for
				// polygon, false for polyline.
				elementRenderer.renderVariant(element, parentNode, size.copy(), true);
			} else if (elementKind.equals(8)) {
				elementRenderer.renderVariant(element, parentNode, size.copy(), false);
			} else if (elementKind.equals(9)) {
				IGenericDictionary<String, String> styles = element.defaultStyles;

				// A rect whose stroke-width default is "-1" gets "1" before drawing; other values
				// are left alone.
				if (styles.containsKey("stroke-width") && "-1".equals(styles.get_Item("stroke-width"))) {
					styles.removeItemByKey("stroke-width");
					styles.addItem("stroke-width", "1");
				}

				elementRenderer.renderAlternate(element, parentNode, size.copy(), preserveAspectRatio);
			} else if (elementKind.equals(10)) {
				// Raw text is drawn only when its direct parent is text, altGlyph or tspan.
				if ("text".equals(element.parent.tagName) || "altGlyph".equals(element.parent.tagName) || "tspan".equals(element.parent.tagName)) {
					painter.renderText((TextContainer) element, size.copy());
				}
			} else if (elementKind.equals(12)) {
				painter.applyPosition((TextElement) element, size.copy());
			} else if (elementKind.equals(14)) {
				// A symbol passes only its direct children to renderElement, each drawn into
				// parentNode with a fresh copy of size and the same flag.
				IGenericEnumerator<KeyValuePair<Integer, SvgElement>> enumerator = element.getChildren().iterator();
				try {
					while (enumerator.hasNext()) {
						renderElement(enumerator.next().getValue(), parentNode, size.copy(), preserveAspectRatio);
					}
				} finally {
					if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
						enumerator.dispose();
					}
				}
			} else if (elementKind.equals(5)) {
				checkRequiredExtensions(element);
			}
		} catch (RuntimeException ex) {

			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	public final void checkRequiredExtensions(SvgElement element) {
		try {
			String extensions = StringUtil.Empty;

			if (element.attributes.hasKey("requiredExtensions")) {
				extensions = element.attributes.getValue("requiredExtensions").toString();
			}

			elementNames.indexOf(extensions);
		} catch (RuntimeException ex) {

			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}

	/**
	 * Looks up the href with every '#' removed, so "#shape1" finds the element indexed as shape1,
	 * and draws it into parent. When a filter attribute is present, its url id selects the filter
	 * element whose primitives applyFilters then draws into the same parent, after the target.
	 */
	public final void renderUse(SvgElement element, ShapeNode parent, SizeF2 size, boolean preserveAspectRatio) {
		try {
			String id = StringUtil.Empty;

			if (element.attributes.hasKey("xlink:href")) {
				id = StringUtil.replace(element.attributes.getValue("xlink:href").toString(), "#", StringUtil.Empty);
			}

			if (elementIndex.getElements().containsKey(id)) {
				SvgElement target = (SvgElement) elementIndex.getElements().get_Item(id);
				renderElement(target, parent, size.copy(), true);
			}

			if (element.attributes.hasKey("filter")) {
				String filterId = ElementPreprocessor.extractUrlId((element.attributes.getValue("filter").toString()));
				SvgElement filter = (SvgElement) elementIndex.getElements().get_Item(filterId);
				applyFilters(filter, parent, size.copy());
			}
		} catch (RuntimeException ex) {

			if (!ParserSettings.ignoreErrors) {
				throw ex;
			}
		}
	}
}
