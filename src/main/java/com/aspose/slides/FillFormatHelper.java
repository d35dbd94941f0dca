/*
 * Builds a rendering-side description of a shape's fill from one of several fill sources: the fill
 * kind, fore and back colors, gradient stops and transforms, pattern style, picture image, crop
 * and tiling. A constructor either takes a single color, reads an effective fill format or line
 * fill data directly, or passes a list of fill parameter sources to applyFillSources.
 * applyFillSource dispatches on the runtime type of each source and may recurse into gradient,
 * picture or placeholder sources. Frame bounds and center are captured before picture tiling
 * resizes them. blendGradientStops turns the stored stops, colors and angle offset into the final
 * stop list, and copies are deep enough that clones do not share mutable colors or rectangles.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public final class FillFormatHelper implements IGenericCloneable, IDisposable, Cloneable
{
	private static final float[] gradientBlendX = new float[]{0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
	private static final float[] gradientBlendY = new float[]{0.05f, 0.1f, 0.2f, 0.3f, 0.4f};
	/**
	 * Maps a tile flip code to the value stored in pictureTransparencyValue. Keys 0 to 3 map to
	 * themselves and -1 maps to 0, so an unset flip is stored as 0.
	 */
	private static final com.aspose.slides.internal.markup.Dictionary<Integer, Integer> intMap = new com.aspose.slides.internal.markup.Dictionary<Integer, Integer>();
	static
	{
		intMap.add(0, 0);
		intMap.add(1, 1);
		intMap.add(2, 2);
		intMap.add(3, 3);
		intMap.add(-1, 0);
	}
	/**
	 * The fore and back colors are never replaced by the setters shown here; setForeColor copies
	 * into this existing instance. cloneInternal gives each copy its own instance for this reason.
	 */
	private com.aspose.slides.internal.drawing.Color foreColor = new com.aspose.slides.internal.drawing.Color();
	private com.aspose.slides.internal.drawing.Color backColor = new com.aspose.slides.internal.drawing.Color();
	private com.aspose.slides.internal.drawing.PointF center = new com.aspose.slides.internal.drawing.PointF();
	private com.aspose.slides.internal.drawing.RectangleF bounds = new com.aspose.slides.internal.drawing.RectangleF();
	private com.aspose.slides.internal.drawing.RectangleF imageBounds = new com.aspose.slides.internal.drawing.RectangleF();
	private FillRectangle gradientTransform = new FillRectangle();
	/**
	 * The default tile transform has X and Y of 0.5 and zero width and height. The gradient-format
	 * branches of applyFillSource overwrite it.
	 */
	private FillRectangle tileTransform = new FillRectangle(0.5f, 0.5f, 0, 0);
	private byte gradientShape = 0;
	private int textureIndex = -1;
	private byte pictureAlpha = 0;
	private int pictureTransparencyValue = 0;
	private float scaleX = 1f;
	private float scaleY = 1f;
	/**
	 * Holds the owner's shape transform. It is set by the frame-based constructors and again when
	 * the gradient shape is 3, and getImageSource returns it.
	 */
	private com.aspose.slides.internal.rendering.ShapeTransform patternImage;
	private com.aspose.slides.internal.rendering.EffectList effectList = new com.aspose.slides.internal.rendering.EffectList();
	/**
	 * Becomes true once setForeColor runs. Until then getForeColor2 reports an empty color instead
	 * of foreColor.
	 */
	private boolean fillDefined;
	private boolean backFilled;
	private byte fillType;
	private short gradientMode;
	private short patternType;
	/**
	 * Holds the result of normalizeAngle. It stays -1 when no angle was set or when the source
	 * angle is NaN.
	 */
	private short angle;
	/**
	 * -101 marks a fill that no gradient has touched. Every gradient branch resets it to 0.
	 */
	private short gradientAngleOffset;
	private short gradientStyle;
	private byte patternStyle;
	private boolean fillRotated;
	private com.aspose.slides.internal.imagecache.CacheValue fillImageData;
	private String imageKey;
	private com.aspose.slides.internal.imagecodec.ImageTransform cropRect;
	/**
	 * Set to 1 when the picture fill mode is 1 and to 0 otherwise. The tile alignment, flip,
	 * offset and scale fields are only read in the 0 case.
	 */
	private int pictureTileMode;
	private IImageTransformOCollectionEffectiveData imageTransform;
	private float offsetX, offsetY;
	private boolean linearScaled;
	private com.aspose.slides.internal.metafile.Metafile metafile;
	private ShapeRenderContext owner;
	private EffectFormat effectFormat;
	/**
	 * Gradient stops keyed by position, kept sorted by the SortedList. It stays null for
	 * non-gradient fills, and getGradientStopsCopy and blendGradientStops pass that null on.
	 */
	private SortedList<Float, com.aspose.slides.internal.drawing.Color> gradientStops;
	private float rotation;
	private boolean flipV, flipH;
	/**
	 * Builds a helper for a single solid color with zero-sized bounds. The argument is copied into
	 * foreColor, so later changes to it do not affect this helper.
	 */
	public FillFormatHelper(final com.aspose.slides.internal.drawing.Color color)
	{
		this.setBoundsCenter(new com.aspose.slides.internal.drawing.RectangleF(0f, 0, 0, 0));
		fillDefined = true;
		color.copyTo(foreColor);
		// 1 is the same code the other constructors assign when they copy a solid color.
		fillType = 1;
	}

	/**
	 * Keeps the effect format, then hands every source to applyFillSources, which fills in the
	 * remaining state.
	 */
	public FillFormatHelper(final ShapeRenderContext owner, final EffectFormat effectFormat,
					final IFillParamSource... fillParamSources)
	{
		this.owner = owner;
		this.effectFormat = effectFormat;
		applyFillSources(owner, fillParamSources);
	}

	public FillFormatHelper(final ShapeRenderContext owner, final IFillFormatEffectiveData fillFormat, final byte fillSource,
					final EffectFormat effectFormat)
	{
		// A fill source of 0 is rejected before any field is set.
		if (0 == fillSource)
		{
			throw new ArgumentException();
		}
		this.owner = owner;
		this.effectFormat = effectFormat;
		applyFillData(owner, fillFormat, fillSource);
	}

	public FillFormatHelper(final ShapeRenderContext owner, final IFillFormatEffectiveData fillFormat, final byte fillSource)
	{
		if (0 == fillSource)
		{
			throw new ArgumentException();
		}
		this.owner = owner;
		applyFillData(owner, fillFormat, fillSource);
	}

	/**
	 * Reads an effective fill format directly instead of going through applyFillSource. It first
	 * resets the sentinels so that unset fields can be told apart from real values.
	 */
	public FillFormatHelper(final ShapeRenderContext owner, final EffectiveFillFormat fillParams)
	{
		this.owner = owner;
		patternImage = owner.getShapeTransform();
		fillDefined = false;
		backFilled = false;
		gradientMode = -1;
		patternType = -1;
		angle = -1;
		gradientAngleOffset = -101;
		gradientStyle = -1;
		patternStyle = -1;
		textureIndex = -1;
		((ShapeFrame)owner.getFrame()).toRectangleF().copyTo(bounds);
		center = new com.aspose.slides.internal.drawing.PointF(owner.getFrame().getCenterX(), owner.getFrame().getCenterY());
		switch (fillParams.getFillType())
		{
			// An undefined fill type only triggers a debug failure and leaves fillType at its
			// default, with no exception thrown.
			case -1:
				com.aspose.slides.internal.diagnostics.Debug.fail("Must be defined");
				break;
			case 0:
				this.fillType = 0;
				break;
			case 1:
				this.fillType = 1;
				setForeColor(fillParams.getSolidColorValue().copy());
				break;
			case 2:
				final EffectiveGradientFormat gradParams = (EffectiveGradientFormat)fillParams.getGradientFormat();
				// A gradient needs at least two stops. With fewer, the else branch below falls
				// back to a solid fill taken from stop 0's color.
				if (gradParams.getGradientStops().size() >= 2)
				{
					this.fillType = 2;
					// Shape 0 gets style 1 and a new FillRectangle built from the blend params.
					// Shapes 1 and 2 map directions 0 through 4 to styles 2 through 6. Any other
					// direction leaves the style at -1, which getGradientStyle reports as 0. Shape
					// 3 takes the owner's shape transform.
					switch (gradParams.getGradientShape())
					{
						case 0:
							gradientStyle = 1;
							gradientTransform = new FillRectangle(gradParams.getBlendParams());
							break;
						case 1:
						case 2:
							gradientTransform = gradParams.getBlendParams();
							switch (gradParams.getGradientDirection())
							{
								case 0:
									gradientStyle = 2;
									break;
								case 1:
									gradientStyle = 3;
									break;
								case 2:
									gradientStyle = 4;
									break;
								case 3:
									gradientStyle = 5;
									break;
								case 4:
									gradientStyle = 6;
									break;
								default:
									break;
							}
							break;
						case 3:
							gradientTransform = gradParams.getBlendParams();
							patternImage = owner.getShapeTransform();
							break;
						default:
							break;
					}
					// Replaces the -101 sentinel so that blendGradientStops later receives an
					// offset of 0.
					gradientAngleOffset = 0;
					// A NaN angle leaves angle at -1. Otherwise, for example, 45 is stored as 135
					// by normalizeAngle.
					if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradParams.getLinearGradientAngle()))
					{
						angle = normalizeAngle(gradParams.getLinearGradientAngle());
					}
					linearScaled = gradParams.getLinearGradientScaled();
					gradientShape = gradParams.getGradientShape();
					gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>();
					IGenericEnumerator<IGradientStopEffectiveData> tempVar = gradParams.getGradientStops().iterator();
					try
					{
						while (tempVar.hasNext())
						{
							IGradientStopEffectiveData gs = tempVar.next();
							// Only the first stop at a given position is kept. For stops red at
							// 0.5 followed by blue at 0.5, the list holds only red at 0.5.
							if (!gradientStops.containsKey(gs.getPosition()))
							{
								gradientStops.addItem(Float.valueOf(gs.getPosition()),
												((GradientStopEffectiveData)gs).getColorValue().copy());
							}
						}
					}
					finally
					{
						// The enumerator is disposed in finally so that it is released even if
						// reading a stop throws.
						if (TypeHelper.isCastable(tempVar, IDisposable.class))
						{
							tempVar.dispose();
						}
					}
					gradientMode = 3;
				}
				else
				{
					// One color gradient turns into solid colored.
					this.fillType = 1;
					final com.aspose.slides.internal.drawing.Color col = ((GradientStopEffectiveData)gradParams
																					.getGradientStops().get_Item(0))
																					.getColorValue();
					setForeColor(col.copy());
				}
				break;
			case 3:
				this.fillType = 3;
				setForeColor(((EffectivePatternFormat)fillParams
								.getPatternFormat()).getForeColorSource()
								.copy());
				setBackColor(((EffectivePatternFormat)fillParams
								.getPatternFormat()).getBackColorSource()
								.copy());
				patternStyle = fillParams.getPatternFormat()
								.getPatternStyle();
				break;
			case 4:
				final EffectivePictureFillFormat pictureFill = (EffectivePictureFillFormat)fillParams.getPictureFillFormat();
				if (pictureFill.getPicture()
								.getImage() != null)
				{
					// cl and ct are the total horizontal and vertical crop percentages, turned
					// into the visible fraction. Left 10 plus right 20 gives 0.7. A total of
					// exactly 100 uses 0.99 so the division below never divides by zero.
					final float cl = pictureFill.getCropRight() + pictureFill.getCropLeft();
					final float ct = pictureFill.getCropBottom() + pictureFill.getCropTop();
					final float cropLeftClipped = cl == 100 ? 0.99f : 1 - cl / 100;
					final float cropTopClipped = ct == 100 ? 0.99f : 1 - ct / 100;
					// In tile mode 1 the bounds move and shrink by the tile rectangle's fractions.
					// With width 200, tile width 0.5 and offset X 0.1, X grows by 20 and the width
					// becomes 100.
					if (pictureFill.getPictureFillMode() == 1)
					{
						final FillRectangle tt = pictureFill.getTileRect();
						final float w = bounds.getWidth() * tt.getWidth(),
										h = bounds.getHeight() * tt.getHeight();
						bounds = new com.aspose.slides.internal.drawing.RectangleF(
										bounds.getX() + tt.getOffsetX() * bounds.getWidth(),
										bounds.getY() + tt.getOffsetY() * bounds.getHeight(), w, h);
						fillRotated = tt.isFlipped();
					}
					// Enlarges the bounds by the visible fraction so that the uncropped image,
					// once cropped, covers them. A width of 140 with fraction 0.7 gives an image
					// width of 200.
					final com.aspose.slides.internal.drawing.RectangleF imgBounds = new com.aspose.slides.internal.drawing.RectangleF(
									0,
									0,
									bounds.getWidth() / cropLeftClipped,
									bounds.getHeight() / cropTopClipped);
					fillImageData = ((EffectivePicture)pictureFill.getPicture()).getCachedImage(
									owner.getPictureCache(), gradientTransform.transform(imgBounds.copy())
													.getSize()
													.copy(),
									owner.getTransformContext());
					// The image bounds come from the picture fill format, using the pixel size of
					// the cached image that was just fetched.
					pictureFill.getImageBounds(fillImageData.getImage().getWidth(),
									fillImageData.getImage().getHeight())
									.copyTo(imageBounds);
					imageKey = fillImageData.getKey();
					// Crop percentages become fractions, so a left crop of 25 is stored as 0.25.
					cropRect = new com.aspose.slides.internal.imagecodec.ImageTransform(pictureFill.getCropLeft() / 100.0,
									pictureFill.getCropRight() / 100.0, pictureFill.getCropTop() / 100.0,
									pictureFill.getCropBottom() / 100.0);
				}
				else
				{
					// With no image, a 16 by 16 bitmap under the key "dummy" stands in. dispose
					// frees only this one.
					fillImageData = new com.aspose.slides.internal.imagecache.CacheValue(
									new com.aspose.slides.internal.drawing.Bitmap(16, 16));
					imageBounds = new com.aspose.slides.internal.drawing.RectangleF(0, 0, 16, 16);
					imageKey = "dummy";
				}
				// Keeping textureIndex at -1 makes getPictureName return imageKey.
				textureIndex = -1;
				if (pictureFill.getPictureFillMode() == 1)
				{
					this.fillType = 4;
					pictureTileMode = 1;
				}
				else
				{
					this.fillType = 4;
					pictureTileMode = 0;
					if (pictureFill.getTileAlignment() != -1)
					{
						// The alignment is copied only when it is not -1, so pictureAlpha
						// otherwise keeps its previous value of 0.
						pictureAlpha = pictureFill.getTileAlignment();
					}
					// A flip of -1 is stored as 0 through intMap.
					pictureTransparencyValue = intMap.get(pictureFill.getTileFlip()).intValue();
					offsetX = (float)pictureFill.getTileOffsetX();
					offsetY = (float)pictureFill.getTileOffsetY();
					scaleX = pictureFill.getTileScaleX();
					scaleY = pictureFill.getTileScaleY();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Mirrors the effective-format constructor for line fill data, but has no picture case and
	 * resolves stops that share a position differently.
	 */
	public FillFormatHelper(final ShapeRenderContext owner, final LineFillFormatData fillFormat, final int angleIndex)
	{
		this.owner = owner;
		patternImage = owner.getShapeTransform();
		fillDefined = false;
		backFilled = false;
		gradientMode = -1;
		patternType = -1;
		angle = -1;
		gradientAngleOffset = -101;
		gradientStyle = -1;
		patternStyle = -1;
		textureIndex = -1;
		((ShapeFrame)owner.getFrame()).toRectangleF().copyTo(bounds);
		center = new com.aspose.slides.internal.drawing.PointF(owner.getFrame().getCenterX(), owner.getFrame().getCenterY());
		switch (fillFormat.getFillType())
		{
			case -1:
				com.aspose.slides.internal.diagnostics.Debug.fail("Must be defined");
				break;
			case 0:
				this.fillType = 0;
				break;
			case 1:
				this.fillType = 1;
				setForeColor(fillFormat.getSolidColorValue().copy());
				break;
			case 2:
				final EffectiveGradientFormat gradParams = (EffectiveGradientFormat)fillFormat.getGradientFormat();
				if (gradParams.getGradientStops().size() >= 2)
				{
					this.fillType = 2;
					switch (gradParams.getGradientShape())
					{
						case 0:
							gradientStyle = 1;
							gradientTransform = new FillRectangle(gradParams.getBlendParams());
							break;
						case 1:
						case 2:
							gradientTransform = gradParams.getBlendParams();
							switch (gradParams.getGradientDirection())
							{
								case 0:
									gradientStyle = 2;
									break;
								case 1:
									gradientStyle = 3;
									break;
								case 2:
									gradientStyle = 4;
									break;
								case 3:
									gradientStyle = 5;
									break;
								case 4:
									gradientStyle = 6;
									break;
								default:
									break;
							}
							break;
						case 3:
							patternImage = owner.getShapeTransform();
							gradientTransform = gradParams.getBlendParams();
							break;
						default:
							break;
					}
					gradientAngleOffset = 0;
					if (!com.aspose.slides.ms.System.FloatHelper.isNaN(gradParams.getLinearGradientAngle()))
					{
						angle = normalizeAngle(gradParams.getLinearGradientAngle());
					}
					linearScaled = gradParams.getLinearGradientScaled();
					gradientShape = gradParams.getGradientShape();
					gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>();
					IGenericEnumerator<IGradientStopEffectiveData> tempVar = gradParams.getGradientStops().iterator();
					try
					{
						while (tempVar.hasNext())
						{
							IGradientStopEffectiveData gs = tempVar.next();
							// A repeated position at or below 1e-5 is overwritten by the later
							// stop, so the last stop at the start wins. A repeated interior
							// position with a different color is kept just above the original. Red
							// then blue at 0.5 gives red at 0.5 and blue at 0.5 plus 1e-7. Repeats
							// at exactly 1, or with the same color, are dropped.
							if (!gradientStops.containsKey(gs.getPosition()))
							{
								gradientStops.addItem(gs.getPosition(), ((GradientStopEffectiveData)gs).getColorValue().copy());
							}
							else
							{
								if (gs.getPosition() <= 1e-05)
								{
									gradientStops.set_Item(gs.getPosition(), ((GradientStopEffectiveData)gs).getColorValue().copy());
								}
								else if (gs.getPosition() != 0 && gs.getPosition() != 1
												&& com.aspose.slides.internal.drawing.Color
																.notEquals(gradientStops.get_Item(gs.getPosition()),
																				((GradientStopEffectiveData)gs)
																								.getColorValue()))
								{
									// Keep a differently colored stop at the same position by shifting it slightly.
									gradientStops.addItem(gs.getPosition() + 1e-07f,
													((GradientStopEffectiveData)gs).getColorValue().copy());
								}
							}
						}
					}
					finally
					{
						if (TypeHelper.isCastable(tempVar, IDisposable.class))
						{
							tempVar.dispose();
						}
					}
					gradientMode = 3;
				}
				else
				{
					// One color gradient turns into solid colored.
					this.fillType = 1;
					final com.aspose.slides.internal.drawing.Color col = ((GradientStopEffectiveData)gradParams
																					.getGradientStops().get_Item(0))
																					.getColorValue();
					setForeColor(col.copy());
				}
				break;
			case 3:
				this.fillType = 3;
				setForeColor(((EffectivePatternFormat)fillFormat
								.getPatternFormat()).getForeColorSource()
								.copy());
				setBackColor(((EffectivePatternFormat)fillFormat
								.getPatternFormat()).getBackColorSource()
								.copy());
				patternStyle = fillFormat.getPatternFormat()
								.getPatternStyle();
				break;
			default:
				break;
		}
	}

	/**
	 * Same as the varargs constructor with an effect format, but leaves effectFormat null.
	 */
	public FillFormatHelper(final ShapeRenderContext owner, final IFillParamSource... fillParamSources)
	{
		this.owner = owner;
		applyFillSources(owner, fillParamSources);
	}

	/**
	 * Raises a component to the power 1/2.2. For example, 0.5 becomes about 0.73.
	 */
	private static float applyGamma(float sc)
	{
		final float xlt = 1 / 2.2f;
		return (float)com.aspose.slides.ms.System.MathUtil.pow(sc, xlt);
	}

	/**
	 * Produces the final gradient stops. Missing stops yield null unless illuminateEnds is set; in
	 * that case a two-stop list is built from the fore and back colors. The angle offset in
	 * lgOffset then mirrors or folds the stops, and the result passes through
	 * normalizeGradientStops.
	 */
	public static SortedList<Float, com.aspose.slides.internal.drawing.Color> blendGradientStops(boolean illuminateEnds,
					SortedList<Float, com.aspose.slides.internal.drawing.Color> sourceStops,
					com.aspose.slides.internal.drawing.Color foreColor, com.aspose.slides.internal.drawing.Color backColor,
					int count, int type, int direction, int lgOffset)
	{
		if (sourceStops == null)
		{
			if (!illuminateEnds)
			{
				return null;
			}
			else
			{
				com.aspose.slides.internal.drawing.Color start = foreColor.copy();
				com.aspose.slides.internal.drawing.Color end = backColor.copy();
				// With a count of 1 the end color is derived from the start color. A type below 10
				// scales each channel by type/9: red 180 with type 3 gives 60. Type 10 and above
				// moves each channel toward 255 by (type-9)/10: red 100 with type 14 gives 100 +
				// 155*5/10 = 177. Alpha comes from backColor.
				if (count == 1)
				{
					// The end color is derived from the start color, darkened or lightened by the level in type.
					int r, g, b;
					if (type < 10)
					{
						r = (start.getR() & 0xff) * type / 9;
						g = (start.getG() & 0xff) * type / 9;
						b = (start.getB() & 0xff) * type / 9;
					}
					else
					{
						final int step = type - 9;
						r = (0xff - (start.getR() & 0xff)) * step / 10 + (start.getR() & 0xff);
						g = (0xff - (start.getG() & 0xff)) * step / 10 + (start.getG() & 0xff);
						b = (start.getB() & 0xff) + (0xff - (start.getB() & 0xff)) * step / 10;
					}
					com.aspose.slides.internal.drawing.Color.fromArgb(backColor.getA() & 0xff, r, g, b).copyTo(end);
				}
				sourceStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>(2);
				sourceStops.set_Item(0f, start.copy());
				sourceStops.set_Item(1f, end.copy());
			}
		}
		// The offset is a fraction of 100 and is mirrored for every direction other than 1 and 6.
		// lgOffset 0 with direction 2 gives 1, so the stops stay unchanged, while with direction 1
		// it gives 0.
		float offset = lgOffset / 100.0f;
		if (direction != 1 && direction != 6)
		{
			offset = 1 - offset;
		}
		if (offset != 1.0f)
		{
			final int size = sourceStops.size();
			final float t = offset % 1;
			// A whole-number offset other than 1, such as 0, reverses the gradient by mapping each
			// position k to 1-k.
			if (t == 0)
			{
				final SortedList<Float, com.aspose.slides.internal.drawing.Color> newStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>(size);
				for (int i = 0; i < size; i++)
				{
					newStops.set_Item(1 - (Float)sourceStops.getKeys().get_Item(i),
									((com.aspose.slides.internal.drawing.Color)sourceStops.getValues().get_Item(i))
													.copy());
				}
				sourceStops = newStops;
			}
			else
			{
				final SortedList<Float, com.aspose.slides.internal.drawing.Color> newStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>(size * 2);
				// A positive fraction t squeezes the stops into [0,t] and adds a mirrored copy in
				// [t,1]. With t 0.5, A at 0 and B at 1 become A at 0, B at 0.5 and A at 1. Where
				// two new keys coincide, only one entry remains.
				if (t > 0)
				{
					for (int i = 0; i < size; i++)
					{
						newStops.set_Item((Float)sourceStops.getKeys()
														.get_Item(i) * t,
										((com.aspose.slides.internal.drawing.Color)sourceStops.getValues().get_Item(i))
														.copy());
						newStops.set_Item((1 - (Float)sourceStops.getKeys()
														.get_Item(i)) * (1 - t) + t, ((com.aspose.slides.internal.drawing.Color)sourceStops
														.getValues().get_Item(i))
														.copy());
					}
				}
				else
				{
					// A negative t folds the other way, with d = t + 1. With t -0.25, d is 0.75,
					// and A at 0 and B at 1 become B at 0, A at 0.75 and B at 1.
					final float d = t + 1;
					for (int i = 0; i < size; i++)
					{
						newStops.set_Item((1 - (Float)sourceStops.getKeys().get_Item(i)) * d,
										((com.aspose.slides.internal.drawing.Color)sourceStops.getValues().get_Item(i))
														.copy());
						newStops.set_Item(
										(Float)sourceStops.getKeys()
														.get_Item(i)
														* (1 - d)
														+ d,
										((com.aspose.slides.internal.drawing.Color)sourceStops.getValues().get_Item(i))
														.copy());
					}
				}
				sourceStops = newStops;
			}
		}
		return normalizeGradientStops(sourceStops);
	}

	/**
	 * Floors the left and top edges and ceils the right and bottom edges, so the result always
	 * covers the input. (1.2, 2.7, width 3.5, height 1.1) becomes (1, 2, 4, 2).
	 */
	public static com.aspose.slides.internal.drawing.RectangleF roundBounds(final com.aspose.slides.internal.drawing.RectangleF bounds)
	{
		final int l = TypeHelper.castToInt32(com.aspose.slides.ms.System.MathUtil.floor(bounds.getLeft()), 14);
		final int t = TypeHelper.castToInt32(com.aspose.slides.ms.System.MathUtil.floor(bounds.getTop()), 14);
		final int r = TypeHelper.castToInt32(com.aspose.slides.ms.System.MathUtil.ceiling(bounds.getRight()), 14);
		final int b = TypeHelper.castToInt32(com.aspose.slides.ms.System.MathUtil.ceiling(bounds.getBottom()), 14);
		final float left = l;
		final float top = t;
		return new com.aspose.slides.internal.drawing.RectangleF(left, top, r - left, b - top);
	}

	public final int getMetafileSize()
	{
		// metafile is set only by the picture branches of applyFillSource, when the image is a
		// metafile. For any other fill both metafile accessors throw.
		if (metafile == null)
		{
			throw new InvalidOperationException("Source image is not a metafile");
		}
		return metafile.getSize();
	}

	public final com.aspose.slides.internal.rendering.ShapeTransform getImageSource()
	{
		return patternImage;
	}

	public final byte[] getMetafileData()
	{
		if (metafile == null)
		{
			throw new InvalidOperationException("Source image is not a metafile");
		}
		return metafile.getData();
	}

	public final PictureFillFormat getPictureFill()
	{
		return pictureFill;
	}

	private PictureFillFormat pictureFill;

	public final float getOffsetYValue()
	{
		return offsetY;
	}

	public final int getGradientStyle()
	{
		// The -1 sentinel and any other negative style are reported as 0.
		return gradientStyle >= 0 ? gradientStyle : 0;
	}

	public final FillFormatHelper copy()
	{
		return (FillFormatHelper)cloneInternal();
	}

	public final SortedList<Float, com.aspose.slides.internal.drawing.Color> getGradientStopsCopy()
	{
		// Returns a new list so that callers, such as getBlendedGradientStops, can rebuild stops
		// without altering the stored ones.
		return gradientStops != null ? new SortedList<Float, com.aspose.slides.internal.drawing.Color>(gradientStops) : null;
	}

	public final byte getPictureAlpha()
	{
		return pictureAlpha;
	}

	public final byte getGradientShape2()
	{
		return gradientShape;
	}

	public final IImageTransformOCollectionEffectiveData getImageTransform()
	{
		return imageTransform;
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	public final String getPictureName()
	{
		// A texture index of 0 or more is formatted as hexadecimal, so 26 gives "1a". Otherwise
		// the cached image key is the name.
		return textureIndex >= 0 ? com.aspose.slides.ms.System.Int32Helper.toString(textureIndex, "x") : imageKey;
	}

	public final com.aspose.slides.internal.imagecodec.ImageTransform getCropRect()
	{
		return cropRect;
	}

	protected Object cloneInternal()
	{
		try
		{
			// super.clone copies every field by reference. The lines below give the copy its own
			// colors, point, rectangles, fill rectangles and effect list. Gradient stops, image
			// data, crop and metafile stay shared with the original.
			final FillFormatHelper copy = (FillFormatHelper)super.clone();
			copy.foreColor = foreColor.copy();
			copy.backColor = backColor.copy();
			copy.center = center.copy();
			copy.bounds = bounds.copy();
			copy.imageBounds = imageBounds.copy();
			copy.gradientTransform = new FillRectangle(gradientTransform.getX(),
							gradientTransform.getY(), gradientTransform.getWidth(),
							gradientTransform.getHeight());
			copy.tileTransform = new FillRectangle(tileTransform.getX(), tileTransform.getY(),
							tileTransform.getWidth(), tileTransform.getHeight());
			copy.effectList = effectList.copy();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			// The class implements Cloneable, so this path is reached only if super.clone fails
			// for another reason; the checked exception is wrapped as unchecked.
			throw new IllegalStateException(e);
		}
	}

	private IShape shape;

	public final IShape getShape()
	{
		return shape;
	}

	@Override
	public final void dispose()
	{
		// Only an owned image under the "dummy" key, which is the placeholder bitmap, is freed
		// here. Nulling the reference makes a second call do nothing.
		if ((fillImageData != null) && fillImageData.ownsImage())
		{
			if ("dummy".equals(imageKey))
			{
				fillImageData.getImage()
								.dispose();
				fillImageData = null;
			}
		}
	}

	public final SortedList<Float, com.aspose.slides.internal.drawing.Color> getBlendedGradientStops(final boolean aggr)
	{
		// The pattern type becomes the darken or lighten level of blendGradientStops, and the
		// gradient style becomes its direction. Colors and stops are passed as copies, so blending
		// never changes this helper.
		return blendGradientStops(aggr, getGradientStopsCopy(), getForeColor2().copy(), getBackColor2().copy(),
						getGradientCount(), getPatternType(), getGradientStyle(),
						getGradientAngleOffset());
	}

	public final com.aspose.slides.internal.drawing.Color getForeColor2()
	{
		if (fillDefined)
		{
			// Returns the field itself, not a copy, so a caller that changes the returned color
			// changes this helper's fore color.
			return foreColor;
		}
		else
		{
			return com.aspose.slides.internal.drawing.Color.getEmpty().copy();
		}
	}

	public final FillFormatHelper withFrame(final IShapeFrame newFrame)
	{
		// The result is a plain copy; newFrame does not enter it.
		return copy();
	}

	public final short normalizeAngle(final float angle)
	{
		// Shifts the angle by 90 degrees and wraps negative results once by 360. For example, 45
		// gives 135 and -120 gives -30, then 330.
		int res = TypeHelper.toInt32(angle + 90, 13);
		if (res < 0)
		{
			res += 360;
		}
		return (short)res;
	}

	public final void setGradientShape(final byte value)
	{
		this.gradientShape = value;
	}

	public final void setCenterOffset(final float x, final float y)
	{
		// Only the position of imageBounds changes; its width and height are kept.
		this.imageBounds.setX(x);
		this.imageBounds.setY(y);
	}

	public final void setGradientStyle(final int value)
	{
		gradientStyle = (short)value;
	}

	public final void setShape(final IShape value)
	{
		this.shape = value;
	}

	public final void setForeColor(final com.aspose.slides.internal.drawing.Color value)
	{
		// Marks the fill as defined before copying, so getForeColor2 returns this color from now
		// on.
		fillDefined = true;
		value.copyTo(foreColor);
	}

	public final void applyTransform(final com.aspose.slides.internal.rendering.TransformMatrix transform)
	{
		// Needs setShape to have been called first, because every value here comes from getShape.
		final float centerX = getShape().getX() + getShape().getWidth() / 2;
		final float centerY = getShape().getY() + getShape().getHeight() / 2;
		final com.aspose.slides.internal.drawing.PointF shapeCenter = new com.aspose.slides.internal.drawing.PointF(centerX, centerY);
		// The scale compares the shape with the fill bounds. With bounds X 0 and width 200 and a
		// shape at X 10 with width 150, delta_x is max(10, 50) = 50, so scale_x is 0.25. The scale
		// is applied before moving to the shape center.
		final float delta_x = com.aspose.slides.ms.System.MathUtil.max(
						getShape().getX() - this.bounds.getX(),
						this.bounds.getWidth() - getShape().getWidth());
		final float delta_y = com.aspose.slides.ms.System.MathUtil.max(
						getShape().getY() - this.bounds.getY(),
						this.bounds.getHeight() - getShape().getHeight());
		final float scale_x = delta_x / this.bounds.getWidth();
		final float scale_y = delta_y / this.bounds.getHeight();
		transform.scale(new com.aspose.slides.internal.drawing.PointF(scale_x, scale_y));
		transform.translate(shapeCenter.copy());
	}

	public final void setEffectList(final com.aspose.slides.internal.rendering.EffectList value)
	{
		// A null list becomes a new empty EffectList, so effectList never becomes null through
		// this setter.
		this.effectList = (value == null) ? new com.aspose.slides.internal.rendering.EffectList()
						: TypeHelper.asType(value.copy(), com.aspose.slides.internal.rendering.EffectList.class);
	}

	/**
	 * Applies one fill source by dispatching on its runtime type. The first matching branch wins,
	 * so the order of the checks matters. colorScopeRef is a one-element array used as the color
	 * scope when resolving colors. A placeholder source can replace that element for its nested
	 * source.
	 */
	public final void applyFillSource(final ShapeRenderContext owner, final FloatColor[] colorScopeRef,
					final IFillParamSource fillData)
	{
		// A null source is a no-op.
		if (fillData == null)
		{
			return;
		}

		if (TypeHelper.isInstance(fillData, IFillFormat.class))
		{
			final FillFormat f = (FillFormat)fillData;
			switch (f.getFillType())
			{
				// An undefined fill type returns before the rotation handling below, so rotation
				// and the flip flags stay unchanged.
				case -1:
					return;
				case 0:
					this.fillType = 0;
					break;
				case 1:
					this.fillType = 1;
					setForeColor(((ColorFormat)f.getSolidFillColor()).resolve(owner.getSlide(), colorScopeRef[0])
									.toColor().copy());
					break;
				case 2:
					// The nested gradient or picture format is applied through the matching branch
					// further down this method.
					applyFillSource(owner, colorScopeRef, f.getGradientFormat());
					break;
				case 3:
					this.fillType = 3;
					this.setForeColor(((ColorFormat)f.getPatternFormat().getForeColor()).resolve(
									owner.getSlide(), colorScopeRef[0]).toColor().copy());
					this.setBackColor(((ColorFormat)f.getPatternFormat().getBackColor()).resolve(
									owner.getSlide(), colorScopeRef[0]).toColor().copy());
					patternStyle = f.getPatternFormat().getPatternStyle();
					break;
				case 4:
					applyFillSource(owner, colorScopeRef, f.getPictureFillFormat());
					break;
				default:
					break;
			}
			// -1 leaves the rotation untouched. 1 sets it to 0 and returns before the flip flags
			// are read. Any other value cancels the frame rotation, with NaN treated as 0. When
			// exactly one flip is set, the sign turns back: a frame rotation of 30 with only a
			// horizontal flip ends as 30.
			if (f.getRotateWithShape() == -1)
			{
				return;
			}
			if (f.getRotateWithShape() == 1)
			{
				rotation = 0;
				return;
			}
			else if (!com.aspose.slides.ms.System.FloatHelper.isNaN(owner.getFrame().getRotation()))
			{
				rotation = -owner.getFrame().getRotation();
			}
			else
			{
				rotation = 0;
			}
			flipH = owner.getFrame().getFlipH() == 1;
			flipV = owner.getFrame().getFlipV() == 1;
			if (!(flipH ^ flipV))
			{
				return;
			}
			rotation = -rotation;
		}
		else if (TypeHelper.isInstance(fillData, EffectiveFillFormat.class))
		{
			final EffectiveFillFormat f = (EffectiveFillFormat)fillData;
			switch (f.getFillType())
			{
				case 0:
					this.fillType = 0;
					break;
				case 1:
					this.fillType = 1;
					setForeColor(f.getSolidColorValue().copy());
					break;
				case 2:
					applyFillSource(owner, colorScopeRef, (EffectiveGradientFormat)f.getGradientFormat());
					break;
				case 3:
					this.fillType = 3;
					this.setForeColor(((EffectivePatternFormat)f.getPatternFormat())
									.getForeColorSource().copy());
					this.setBackColor(((EffectivePatternFormat)f.getPatternFormat())
									.getBackColorSource().copy());
					patternStyle = f.getPatternFormat().getPatternStyle();
					break;
				case 4:
					applyFillSource(owner, colorScopeRef, f.getPictureFillFormat());
					break;
				default:
					break;
			}
			// The same rotation and flip rules as the branch above, with a boolean flag in place
			// of the three-state value.
			if (f.getRotateWithShape())
			{
				rotation = 0;
				return;
			}
			else if (!com.aspose.slides.ms.System.FloatHelper.isNaN(owner.getFrame().getRotation()))
			{
				rotation = -owner.getFrame().getRotation();
			}
			else
			{
				rotation = 0;
			}
			flipH = owner.getFrame().getFlipH() == 1;
			flipV = owner.getFrame().getFlipV() == 1;
			if (!(flipH ^ flipV))
			{
				return;
			}
			rotation = -rotation;
		}
		else if (TypeHelper.isInstance(fillData, ILineFillFormat.class))
		{
			final LineFillFormat f = (LineFillFormat)fillData;
			// Each case returns, so line fills never reach any rotation or flip handling.
			switch (f.getFillType())
			{
				case 0:
					this.fillType = 0;
					return;
				case 1:
					this.fillType = 1;
					this.setForeColor(
									((ColorFormat)f.getSolidFillColor()).resolve(owner.getSlide(), colorScopeRef[0])
													.toColor().copy());
					return;
				case 2:
					if (f.getGradientFormat().getGradientStops().size() >= 2)
					{
						this.fillType = 2;
						switch (f.getGradientFormat().getGradientShape())
						{
							// An unset shape of -1 is treated like shape 0.
							case -1:
							case 0:
								gradientStyle = 1;
								break;
							case 1:
							case 2:
								switch (f.getGradientFormat().getGradientDirection())
								{
									case 0:
										gradientStyle = 2;
										break;
									case 1:
										gradientStyle = 3;
										break;
									case 2:
										gradientStyle = 4;
										break;
									case 3:
										gradientStyle = 5;
										break;
									case 4:
										gradientStyle = 6;
										break;
									default:
										break;
								}
								break;
							case 3:
								patternImage = owner.getShapeTransform();
								break;
							default:
								break;
						}
						gradientAngleOffset = 0;
						if (!com.aspose.slides.ms.System.FloatHelper.isNaN(f.getGradientFormat()
										.getLinearGradientAngle()))
						{
							angle = normalizeAngle(f.getGradientFormat()
											.getLinearGradientAngle());
						}
						linearScaled = f.getGradientFormat().getLinearGradientScaled() > 0;
						gradientStops = new SortedList<Float, com.aspose.slides.internal.drawing.Color>();
						IGenericEnumerator<IGradientStop> tempVar = f.getGradientFormat().getGradientStops().iterator();
						try
						{
							while (tempVar.hasNext())
							{
								IGradientStop stop = tempVar.next();
								// Unlike the constructors, this branch adds every stop without
								// checking for repeated positions.
								gradientStops.addItem(Float.valueOf(stop.getPosition()),
												((ColorFormat)stop.getColor()).resolve(owner.getSlide(), colorScopeRef[0])
																.toColor().copy());
							}
						}
						finally
						{
							if (TypeHelper.isCastable(tempVar, IDisposable.class))
							{
								tempVar.dispose();
							}
						}
						this.gradientMode = 3;
						return;
					}
					// With fewer than two stops the line becomes a solid fill. Its color is the
					// unresolved raw solid fill color, not a stop color.
					this.fillType = 1;
					setForeColor(((ColorFormat)f.getSolidFillColor()).getRawColor().copy());
					return;
				case 3:
					this.fillType = 3;
					this.setForeColor(
									((ColorFormat)f.getPatternFormat().getForeColor()).resolve(owner.getSlide(),
													colorScopeRef[0]).toColor().copy());
					this.setBackColor(
									((ColorFormat)f.getPatternFormat().getBackColor()).resolve(owner.getSlide(),
													colorScopeRef[0]).toColor().copy());
					patternStyle = f.getPatternFormat().getPatternStyle();
					return;
				default:
					return;
			}
		}
		else if (TypeHelper.isInstance(fillData, IColorFormat.class))
		{
			final ColorFormat f = (ColorFormat)fillData;
			// A color type of -1 is ignored. Otherwise only the fore color changes, and fillType
			// keeps whatever an earlier source set.
			if (f.getColorType() == -1)
			{
				return;
			}
			setForeColor(f.resolve(owner.getSlide(), colorScopeRef[0])
							.toColor().copy());
		}
		else if (TypeHelper.isInstance(fillData, IGradientFormat.class))
		{
			final GradientFormat f = (GradientFormat)fillData;
			this.fillType = 2;
			// The stored shape replaces -1 with 0, but the switch below still sees the raw value.
			setGradientShape(f.getGradientShape() != -1 ? f.getGradientShape() : (byte)0);
			switch (f.getGradientShape())
			{
				case -1:
				case 0:
					gradientStyle = 1;
					gradientTransform = f.getBlendRect();
					break;
				case 1:
				case 2:
					gradientStyle = 6;
					gradientTransform = f.getBlendRect();
					tileTransform = new FillRectangle(f.getTileRectX(), f.getTileRectY(), f.getTileRectWidth(),
									f.getTileRectHeight());
					break;
				case 3:
					patternImage = owner.getShapeTransform();
					gradientStyle = 6;
					gradientTransform = f.getBlendRect();
					tileTransform = new FillRectangle(f.getTileRectX(), f.getTileRectY(), f.getTileRectWidth(),
									f.getTileRectHeight());
					break;
				default:
					break;
			}
			// Negative tile sizes are clamped to 0 while X and Y are kept, so a width of -0.2
			// becomes 0.
			if (this.tileTransform != null
							&& (this.tileTransform.getWidth() < 0 || this.tileTransform.getHeight() < 0))
			{
				this.tileTransform = new FillRectangle(this.tileTransform.getX(), this.tileTransform.getY(),
								com.aspose.slides.ms.System.MathUtil.max(this.tileTransform.getWidth(), 0f),
								com.aspose.slides.ms.System.MathUtil.max(this.tileTransform.getHeight(), 0f));
			}
			this.gradientAngleOffset = 0;
			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(f.getLinearGradientAngle()))
			{
				this.angle = normalizeAngle(f.getLinearGradientAngle());
			}
			this.linearScaled = f.getLinearGradientScaled() > 0;
			// An empty stop list leaves any earlier gradientStops, or null, in place.
			if (f.getGradientStops().size() != 0)
			{
				gradientStops = f.getStopList(owner.getSlide(), colorScopeRef[0]);
			}
			this.gradientMode = 3;
		}
		else if (TypeHelper.isInstance(fillData, EffectiveGradientFormat.class))
		{
			final EffectiveGradientFormat f = (EffectiveGradientFormat)fillData;
			this.fillType = 2;
			setGradientShape(f.getGradientShape() != -1 ? f.getGradientShape() : (byte)0);
			switch (f.getGradientShape())
			{
				case -1:
				case 0:
					gradientStyle = 1;
					gradientTransform = new FillRectangle(f.getBlendParams());
					break;
				case 1:
				case 2:
					gradientStyle = 6;
					gradientTransform = f.getBlendParams();
					tileTransform = f.getColorParams();
					break;
				case 3:
					patternImage = owner.getShapeTransform();
					gradientStyle = 6;
					gradientTransform = f.getBlendParams();
					tileTransform = f.getColorParams();
					break;
				default:
					break;
			}

			if (this.tileTransform != null
							&& (this.tileTransform.getWidth() < 0 || this.tileTransform.getHeight() < 0))
			{
				this.tileTransform = new FillRectangle(this.tileTransform.getX(), this.tileTransform.getY(),
								com.aspose.slides.ms.System.MathUtil.max(this.tileTransform.getWidth(), 0f),
								com.aspose.slides.ms.System.MathUtil.max(this.tileTransform.getHeight(), 0f));
			}
			this.gradientAngleOffset = 0;
			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(f.getLinearGradientAngle()))
			{
				this.angle = normalizeAngle(f.getLinearGradientAngle());
			}
			this.linearScaled = f.getLinearGradientScaled();
			if (f.getGradientStops().size() != 0)
			{
				gradientStops = f.getGradientStopList();
			}
			this.gradientMode = 3;
		}
		else if (TypeHelper.isInstance(fillData, IPictureFillFormat.class))
		{
			final PictureFillFormat f = (PictureFillFormat)fillData;
			// A linked picture with no embedded image is loaded from its link path before the
			// image check below.
			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(f.getPicture().getLinkPathLong())
							&& f.getPicture().getImage() == null)
			{
				f.getPicture().setImage(
								((ImageCollection)f.getPicture().getPresentation().getImages())
												.loadImageFromUri(f.getPicture().getLinkPathLong(), null));
			}
			if (f.getPicture().getImage() != null)
			{
				// When the picture has an SVG link path, that SVG is loaded and attached to the
				// image.
				if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(((Picture)f.getPicture()).getSvgLink()
								.getPath()))
				{
					f.getPicture()
									.getImage()
									.setSvgImage(
													((ImageCollection)f.getPicture().getPresentation()
																	.getImages()).loadSvgImage(
																					((Picture)f.getPicture()).getSvgLink()
																									.getPath()));
				}
				if (f.getPictureFillMode() == 1)
				{
					final FillRectangle tt = f.getTileInfo().getRect();
					final float w = bounds.getWidth() * tt.getWidth(),
									h = bounds.getHeight() * tt.getHeight();
					bounds = new com.aspose.slides.internal.drawing.RectangleF(
									bounds.getX() + tt.getOffsetX() * bounds.getWidth(),
									bounds.getY() + tt.getOffsetY() * bounds.getHeight(), w, h);
					fillRotated = tt.isFlipped();
				}
				// Crop percentages become fractions, so a left crop of 25 gives 0.25.
				cropRect = new com.aspose.slides.internal.imagecodec.ImageTransform(f.getCropLeft() / 100.0,
								f.getCropRight() / 100.0, f.getCropTop() / 100.0, f.getCropBottom() / 100.0);
				PPImage image2 = (PPImage)f.getPicture().getImage();
				// For metafiles the image adjusts the crop, and the raw bytes are kept for
				// getMetafileData and getMetafileSize.
				if (image2.isMetafile())
				{
					cropRect = image2.adjustCrop(f, cropRect);
					metafile = new com.aspose.slides.internal.metafile.Metafile(image2.getBinaryData());
				}
				// The last argument tells applyPictureFill whether any crop is present.
				applyPictureFill(f, owner, colorScopeRef[0], !cropRect.isZero());
			}
			else
			{
				// With no image, setDummyImage supplies the placeholder that dispose later frees.
				setDummyImage();
			}
			textureIndex = -1;
			if (f.getPictureFillMode() == 1)
			{
				this.fillType = 4;
				pictureTileMode = 1;
			}
			else
			{
				this.fillType = 4;
				pictureTileMode = 0;
				if (f.getTileInfo()
								.getAlignment() != -1)
				{
					pictureAlpha = f.getTileInfo().getAlignment();
				}
				// A flip of -1 is stored as 0 through intMap.
				pictureTransparencyValue = intMap
								.get(f.getTileInfo()
												.getFlip()).intValue();
				offsetX = (float)f.getTileInfo()
								.getOffsetX();
				offsetY = (float)f.getTileInfo()
								.getOffsetY();
				scaleX = f.getTileInfo()
								.getScaleX();
				scaleY = f.getTileInfo()
								.getScaleY();
			}
		}
		else if (TypeHelper.isInstance(fillData, EffectivePictureFillFormat.class))
		{
			final EffectivePictureFillFormat f = (EffectivePictureFillFormat)fillData;
			if (f.getPicture().getImage() != null)
			{
				if (f.getPictureFillMode() == 1)
				{
					final FillRectangle tt = f.getTileRect();
					final float w2 = bounds.getWidth() * tt.getWidth();
					final float h2 = bounds.getHeight() * tt.getHeight();
					bounds = new com.aspose.slides.internal.drawing.RectangleF(
									bounds.getX() + tt.getOffsetX() * bounds.getWidth(),
									bounds.getY() + tt.getOffsetY() * bounds.getHeight(), w2,
									h2);
					fillRotated = tt.isFlipped();
				}
				cropRect = new com.aspose.slides.internal.imagecodec.ImageTransform(f.getCropLeft() / 100.0,
								f.getCropRight() / 100.0, f.getCropTop() / 100.0, f.getCropBottom() / 100.0);
				PPImage image2 = (PPImage)f.getPicture().getImage();
				if (image2.isMetafile())
				{
					cropRect = image2.adjustEffectiveCrop(f, cropRect);
					metafile = new com.aspose.slides.internal.metafile.Metafile(image2.getBinaryData());
				}
				// Unlike the branch above, the effective variant takes the picture cache and
				// transform context directly from the owner.
				applyPictureFillEffective(f, owner.getPictureCache(), owner.getTransformContext());
			}
			else
			{
				setDummyImage();
			}
			textureIndex = -1;
			if (f.getPictureFillMode() == 1)
			{
				this.fillType = 4;
				pictureTileMode = 1;
			}
			else
			{
				this.fillType = 4;
				pictureTileMode = 0;
				if (f.getTileAlignment() != -1)
				{
					pictureAlpha = f.getTileAlignment();
				}
				pictureTransparencyValue = intMap.get(f.getTileFlip()).intValue();
				offsetX = (float)f.getTileOffsetX();
				offsetY = (float)f.getTileOffsetY();
				scaleX = f.getTileScaleX();
				scaleY = f.getTileScaleY();
			}
		}
		else if (TypeHelper.isInstance(fillData, FloatColor.class))
		{
			// A plain color source sets only the fore color and leaves fillType unchanged.
			setForeColor(((FloatColor)fillData).toColor().copy());
		}
		else if (TypeHelper.isInstance(fillData, PlaceholderFillSource.class))
		{
			final PlaceholderFillSource f = (PlaceholderFillSource)fillData;
			// Overwrites the caller's scope element, so the placeholder color is used for its
			// nested source and is still in the array after this call returns.
			if (f.color != null)
			{
				colorScopeRef[0] = f.color;
			}
			applyFillSource(owner, colorScopeRef, f.source);
		}
	}

	public final void ai4Accessor__unused__placeholder__removed()
	{
	}
}
