/*
 * Lays out styled text into a RenderTarget and supplies small raster and transform helpers used
 * around text rendering. layoutText can reverse the string, splits it into direction runs when the
 * style's cap type is 1, and passes each run to layoutRun. layoutRun strips bidi override marks,
 * shrinks the span by the glyph advance and escapement, then draws the whole string, word-like
 * groups with pairwise spacing corrections measured by the formatter, or glyphs at explicit
 * positions, through appendGlyphs. The raster helpers lock the whole surface, copy its bytes into
 * a scratch array, edit 4-byte pixels there and copy them back before unlocking.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.FontHandle;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.GlyphStyle;
import com.aspose.slides.internal.drawing.MatrixSource;
import com.aspose.slides.internal.drawing.PixelColor;
import com.aspose.slides.internal.drawing.RasterSurface;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.TextCursor;
import com.aspose.slides.internal.drawing.Transform;
import com.aspose.slides.internal.drawing2d.Matrix2D;
import com.aspose.slides.internal.drawing2d.MatrixHolder;
import com.aspose.slides.internal.drawing2d.MatrixWrapper;
import com.aspose.slides.internal.drawing2d.RenderTarget;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.internal.text.TextBuilder3;
import com.aspose.slides.internal.unicode.CodePointIterator;
import com.aspose.slides.internal.unicode.CodePoints;

public class TextRenderHelper {
	static GlyphStyle mergeStyle(RasterSurface surface, TextRenderer formatter) {
		// Starts from the surface's defaults and overrides six properties only when the formatter
		// has a render style.
		GlyphStyle context = GlyphStyle.create(surface);
		GlyphStyle rc = formatter.getRenderStyle();
		if (rc != null) {
			context.setFontName(rc.getFontName());
			context.setFontSize(rc.getFontSize());
			context.setSpacing(rc.getSpacing());
			context.setScale(rc.getScale());
			context.setStyleFlags(rc.getStyleFlags());
			context.setTransform(rc.getTransform());
		}
		return context;
	}

	static PixelColor blendColor(PixelColor color, byte alpha) {
		int a = alpha & 0xff;
		int b = color.getAlpha() & 0xff;
		// Ordering the two alphas does not change the result, which works out to a*b/255: alpha
		// 200 with color alpha 100 gives 100 - 100*55/255, about 78.
		if (a > b) {
			int tmp = b;
			b = a;
			a = tmp;
		}
		float fa = (a);
		float bound = (b);
		float delta = (255 - bound) / 255;
		int ca = (com.aspose.slides.internal.runtime.Operators.roundToInt((fa - delta * fa), 13));
		return PixelColor.create(ca > 255 ? 255 : (ca < 0 ? 0 : ca), color.getFlags());
	}

	public static RenderTarget layoutText(String text, TextRenderer formatter, FontStyleRecord style, Span position, TextCursor glyphCache, float scale, boolean joined) {
		RenderTarget dst = new RenderTarget(1);
		// Null or empty text yields an empty target, not null.
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(text))
			return dst;

		String display = text;

		if (joined) {
			TextBuilder3 sb = new TextBuilder3();
			// Reverses by code point, so surrogate pairs stay intact: "abc" becomes "cba".
			CodePointIterator idn = CodePoints.codePointsOf(display);
			while (idn.hasNext()) {
				sb.insertCodePoint(0, idn.next());
			}
			display = sb.toString();
		}

		FontDescriptor font = style.getMetrics();
		if (style.getCapType() != 1) {
			layoutRun(dst, display, formatter, style, font, position.copy(), glyphCache, scale);
		}
		else {
			FontStyleRecord upperCase = style.copyStyle();
			// A NaN ratio leaves the copied size unchanged.
			if (!com.aspose.slides.ms.System.SingleUtil.isNaN(font.getCachedRatio())) {
				upperCase.setFontSize(upperCase.getFontSize() * font.getCachedRatio());
			}

			FontDescriptor upperFont = upperCase.getMetrics();
			TextBuilder3 sb = new TextBuilder3(display.length());
			boolean rtl = TextRenderer.isRightToLeft(display, 0);
			// Splits the text into maximal runs of the same direction. For example, two Latin
			// letters followed by two Hebrew letters give one left-to-right run and one
			// right-to-left run, and the second run is reversed before layout.
			for (int i = 0; i < display.length(); ) {
				rtl = TextRenderer.isRightToLeft(display, i);
				while (true) {
					sb.append(display.charAt(i));
					i++;

					if (i < display.length() && rtl == TextRenderer.isRightToLeft(display, i)) {
						continue;
					}

					break;
				}

				String run = sb.toString();
				sb.delete(0, sb.length());

				FontStyleRecord layoutStyle = null;
				FontDescriptor layoutFont = null;
				if (rtl) {
					run = com.aspose.slides.ms.System.StringUtil.reverse(run);
					layoutStyle = upperCase;
					layoutFont = upperFont;
				}
				else {
					layoutStyle = style;
					layoutFont = font;
				}

				// Each run gets its own copy of the original span, so the runs do not share
				// position updates.
				layoutRun(dst, run, formatter, layoutStyle, layoutFont, position.copy(), glyphCache, scale);
			}
		}

		return dst;
	}

	static Matrix2D resolveMatrix(Transform options) {
		// Identity by default; if options implements more than one of the matrix interfaces, the
		// last check below wins.
		Matrix2D mclip = new Matrix2D(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixSource.class)) {
			mclip = ((MatrixSource)options).getMatrix();
		}

		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixHolder.class)) {
			mclip = ((MatrixHolder)options).getMatrix();
		}

		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixWrapper.class)) {
			mclip = ((MatrixWrapper)options).getMatrix();
		}

		return mclip;
	}

	static void fillPixelChannel(RasterSurface surface, byte value, int sz) {
		if (surface.getFormat() == 2498570) {
			byte[] row = new byte[sz];

			RasterLock map = surface.lockRect(new Rectangle(0, 0, surface.getWidth(), surface.getHeight()), 3, surface.getFormat());
			byte[] raw = ((byte[])map.getData().getBuffer().getRawData());

			int length = (surface.getHeight() * com.aspose.slides.ms.System.MathUtil.abs(map.getBitsPerPixel()));
			byte[] buffer = new byte[length];
			System.arraycopy(raw, 0, buffer, 0, length);
			int w = surface.getWidth();
			int h = surface.getHeight();

			// Assumes 4 bytes per pixel in rows of width*4. Writes value into the fourth byte of
			// each pixel in a frame sz pixels thick: the whole first and last sz rows, and in the
			// rows between, the first and last sz pixels.
			int stride = w << 2;
			int rend = h - sz;
			int rend2 = sz << 2;
			int rendb = stride - rend2;
			for (int r = 0; r < h; ++r) {
				int row0 = r * stride;
				if (r < sz || r >= rend) {
					for (int i = 3; i < stride; i += 4) {
						buffer[row0 + i] = value;
					}
				}
				else {
					if (r >= sz && r < rend) {
						// Offsets 3, 7, … up to 4*sz-1 cover pixels 0 to sz-1.
						for (int i2 = 3; i2 <= sz * 4; i2 += 4) {
							buffer[row0 + i2] = value;
						}

						for (int i3 = rendb + 3; i3 < stride; i3 += 4) {
							buffer[row0 + i3] = value;
						}
					}
				}
			}

			System.arraycopy(buffer, 0, raw, 0, length);
			surface.unlockRect(map);
		}
	}

	static void writeBytes(RasterSurface img, byte[] data) {
		RasterLock map = img.lockRect(new Rectangle(0, 0, img.getWidth(), img.getHeight()).toBounds(), 3, img.getFormat());

		byte[] raw = ((byte[])map.getData().getBuffer().getRawData());
		// Writes from offset 0; data must not be longer than the locked buffer.
		System.arraycopy(data, 0, raw, 0, data.length);
		img.unlockRect(map);
	}

	static void applyTransform(Transform options, Matrix2D mclip) {
		// Mirrors resolveMatrix: every matrix interface that options implements receives the
		// matrix.
		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixSource.class)) {
			((MatrixSource)options).setMatrix(mclip);
		}

		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixHolder.class)) {
			((MatrixHolder)options).setMatrix(mclip);
		}

		if (com.aspose.slides.internal.runtime.Operators.isInstance(options, MatrixWrapper.class)) {
			((MatrixWrapper)options).setMatrix(mclip);
		}
	}


	private static void layoutRun(RenderTarget target, String paragraph, TextRenderer formatter, FontStyleRecord style, FontDescriptor font, Span position, TextCursor glyphCache, float scale) {
		String text = paragraph;
		// Runs only for text wrapped in U+202D … U+202C. Because the first character is U+202D,
		// the scan below always finds a control character, so U+200D, U+202D, U+202E and U+202C
		// are always stripped before the code points are reversed.
		if (paragraph.length() > 2 && paragraph.charAt(0) == (char)0x202D && paragraph.charAt(paragraph.length() - 1) == (char)0x202C) {
			TextBuilder3 builder = new TextBuilder3();
			boolean control = false;
			for (int i = 0; i < paragraph.length(); i++) {
				if (paragraph.charAt(i) == (char)0x200D || paragraph.charAt(i) == (char)0x202D || paragraph.charAt(i) == (char)0x202E || paragraph.charAt(i) == (char)0x202C) {
					control = true;
					break;
				}
			}

			if (control) {
				for (int i = 0; i < paragraph.length(); i++) {
					if (paragraph.charAt(i) != (char)0x200D && paragraph.charAt(i) != (char)0x202D && paragraph.charAt(i) != (char)0x202E && paragraph.charAt(i) != (char)0x202C) {
						builder.append(paragraph.charAt(i));
					}
				}

				text = builder.toString();
			}

			TextBuilder3 sb = new TextBuilder3();
			CodePointIterator idn = CodePoints.codePointsOf(text);
			while (idn.hasNext()) {
				sb.insertCodePoint(0, idn.next());
			}
			text = sb.toString();
		}

		FontHandle handle = font.getFontHandle();
		int face = handle.getFaceIndex();
		FontSource source = handle.getSource();
		float size = style.getFontSize();
		float scaling = handle.scaleFor(formatter.getRenderStyle());
		// Advance in font units scaled to the render size. For example, advance 1000, 2048 units
		// per em and scaling 24 give about 11.72; with escapement 30 and size 20, the span width
		// drops by 11.72 + 6.
		float width = ((float)source.getAdvance(face) / (float)source.getUnitsPerEm(face)) * scaling;
		position.setWidth(position.getWidth() - (float)(width + style.getEscapement() * size / 100));
		// The shrink happens after the width adjustment, which used the full size.
		if (style.getEscapement() != 0) {
			size *= .66f;
		}

		float[] positions = style.getTransformMatrix();

		// With an SVG renderer, a transform matrix and a nonzero scale, per-glyph positions are
		// dropped; the horizontal scaling applied at the end stands in for them.
		if (com.aspose.slides.internal.runtime.Operators.isInstance(formatter, SvgSlideRenderer.class)) {
			if (style.getTransformMatrix() != null && scale != 0) {
				positions = null;
			}
		}

		// Any spacing beyond 0.005, or a scaled font size that is set, switches to drawing the
		// text group by group.
		if (text.length() > 0 && (com.aspose.slides.ms.System.MathUtil.abs(style.getSpacing()) > 0.005 || !com.aspose.slides.ms.System.SingleUtil.isNaN(style.getScaledFontSize()))) {
			TextBuilder3 sb = new TextBuilder3();
			int[] segment = new int[] {0};
			int[] escapement = new int[] {0};
			findTextBounds(text, segment, escapement);
			int i = segment[0];
			int end = escapement[0];
			int i2 = 0;
			String cache = null;
			// Each group is one character plus the characters after it for which isBreakChar is
			// true. The loop ends on the first pass that leaves the builder empty, which happens
			// after the flush at end.
			do {
				// flush the collected word at the end or before a character that does not continue it
				if ((i == end || !com.aspose.slides.internal.markup.CharClass.isBreakChar(text.charAt(i))) && sb.length() > 0) {
					String w = sb.toString();

					sb.delete(0, sb.length());

					if (positions != null) {
						float[] sub = new float[w.length()];
						com.aspose.slides.ms.System.ArrayBase.copyRange(com.aspose.slides.ms.System.ArrayBase.wrapArray(positions), i2, com.aspose.slides.ms.System.ArrayBase.wrapArray(sub), 0, w.length());
						appendGlyphs(target, w, source, face, size, position.copy(), sub, glyphCache);
						// Advances by the group length, including any inserted U+200D, so the next
						// slice starts where this one ended.
						i2 += w.length();
					}
					else {
						if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(cache)) {
							float w1 = formatter.measure(cache, style).getWidth();
							float w2 = formatter.measure(w, style).getWidth();
							float space = formatter.measure(com.aspose.slides.ms.System.StringUtil.concat(cache, w), style).getWidth();
							// Shifts by the difference between the measured width of the pair and
							// the sum of the two parts; e.g. 10 and 12 measured as 21 together
							// moves the position back by 1.
							position.setPosition(position.getPosition() + (space - (w1 + w2)));
						}

						appendText(target, w, source, face, size, position.copy(), glyphCache);
						position.setPosition(position.getPosition() + formatter.measure(w, style).getWidth());
						cache = w;
					}
				}

				if (i < end) {
					if (com.aspose.slides.internal.markup.CharClass.getBreakClass(text.charAt(i)) == 4) {
						// Characters of break class 4 are wrapped in U+200D on both sides.
						sb.append((char)0x200D);
						sb.append(text.charAt(i));
						sb.append((char)0x200D);
					}
					else {
						sb.append(text.charAt(i));
					}
					i++;
				}
			} while (sb.length() > 0);
		}
		else {
			appendGlyphs(target, text, source, face, size, position.copy(), positions, glyphCache);
		}

		if (com.aspose.slides.internal.runtime.Operators.isInstance(formatter, SvgSlideRenderer.class)) {
			if (style.getTransformMatrix() != null && scale != 0) {
				Matrix2D bg = new Matrix2D();
				GeometryMath mvec = target.getBounds().toGeometry();
				float midX = mvec.getHalfWidth();
				float midY = mvec.getHalfHeight();
				bg.translate(midX, midY);
				// Scales horizontally about the centre of the drawn bounds, so the centre stays
				// fixed.
				float sx = scale / (float)mvec.getScale();
				bg.scale(sx, 1);
				bg.translate(-midX, -midY);
				target.applyMatrix(bg);
			}
		}

	}

	static void appendText(RenderTarget target, String text, FontSource source, int face, float size, Span position, TextCursor glyphCache) {
		appendGlyphs(target, text, source, face, size, position.copy(), (float[])null, glyphCache);
	}

	public static void appendGlyphs(RenderTarget target, String text, FontSource source, int face, float size, Span position, float[] positions, TextCursor glyphCache) {
		if (positions == null) {
			target.drawString(text, source, face, size, position.copy(), glyphCache);
		}
		else {
			// One position per character is required; a mismatch throws InvalidOperationException.
			if (text.length() != positions.length) {
				throw new InvalidOperationException();
			}

			for (int i = 0; i < positions.length; i++) {
				// Each character is drawn alone at its own position, keeping the span's width.
				target.drawString(com.aspose.slides.ms.System.Char.toString(text.charAt(i)), source, face, size, new Span(positions[i], position.getWidth()).copy(), glyphCache);
			}
		}

	}

	public static void findTextBounds(String text, int[] start, int[] end) {
		start[0] = 0;
		end[0] = text.length();
		if (text.charAt(0) == (char)0x202D) {
			start[0]++;
		}

		if (text.charAt(text.length() - 1) == (char)0x202C) {
			end[0]--;
		}

	}

	static boolean replaceTransparent(RasterSurface img, PixelColor color) {
		byte red = color.getRed();
		byte green = color.getGreen();
		byte blue = color.getBlue();

		if (img.getFormat() == 2498570) {
			RasterLock map = img.lockRect(new Rectangle(0, 0, img.getWidth(), img.getHeight()), 3, img.getFormat());
			byte[] raw = ((byte[])map.getData().getBuffer().getRawData());

			int length = (img.getHeight() * com.aspose.slides.ms.System.MathUtil.abs(map.getBitsPerPixel()));
			byte[] buffer = new byte[length];
			System.arraycopy(raw, 0, buffer, 0, length);
			// Assumes 4-byte pixels in blue, green, red order; any pixel whose fourth byte is zero
			// gets the color's RGB, and its fourth byte stays zero.
			for (int i = 0; i < buffer.length; i += 4) {
				if ((buffer[i + 3] & 0xff) == 0) {
					buffer[i] = blue;
					buffer[i + 1] = green;
					buffer[i + 2] = red;
				}
			}

			System.arraycopy(buffer, 0, raw, 0, length);
			img.unlockRect(map);
			return true;
		}

		// Other formats are left unchanged, and the caller learns this from false.
		return false;
	}

	static byte[] readBytes(RasterSurface img) {
		RasterLock map = img.lockRect(new Rectangle(0, 0, img.getWidth(), img.getHeight()).toBounds(), 3, img.getFormat());

		byte[] raw = ((byte[])map.getData().getBuffer().getRawData());

		// Returns a detached copy; later edits to it do not reach the surface.
		int length = (img.getHeight() * com.aspose.slides.ms.System.MathUtil.abs(map.getBitsPerPixel()));
		byte[] buffer = new byte[length];
		System.arraycopy(raw, 0, buffer, 0, length);
		img.unlockRect(map);
		return buffer;
	}

}
