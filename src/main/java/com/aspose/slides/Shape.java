/*
 * Models one shape on a slide: its frame geometry, fill, line, effect and 3D formats, placeholder
 * link, hyperlinks, ids, and how it renders to a raster thumbnail or to SVG. The presentation and
 * slide are found lazily through the parent chain and cached until setParent clears them. Public
 * frame getters go through getCombinedFrame, which fills undefined values from inherited
 * placeholder shapes, and then computeFrame, which maps the result into slide coordinates through
 * every enclosing group. Setters run the inverse, getGeometryBuilderForFrame, and then recalculate
 * the enclosing groups. Line, effect, 3D and geometry data start as shared factory defaults and
 * are replaced by per-shape instances on first access through getOrCreate.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.cache2.LruCache2;
import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.FontDescriptor;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.RenderOptions;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.Matrix2D;
import com.aspose.slides.internal.drawing2d.PathMeasurer;
import com.aspose.slides.internal.geometry.TransformMatrix;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.Initializer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.streams.StreamWriterHelper;
import com.aspose.slides.internal.streams.SvgStreamWriter;
import com.aspose.slides.internal.support.Action;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.support.ImageTrimmer;
import com.aspose.slides.internal.markup.NativeHolder;
import com.aspose.slides.internal.support.NativeTextResult;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Random;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TypeExtensions;
import com.aspose.slides.ms.System.UniqueKey;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Base class for concrete shapes, which override drawTo, getEffectiveLine, getEffectiveFill,
 * getRotationAngles, prepareRead and onChanged to supply their own drawing and data; as written
 * here, the base drawTo only checks for interruption.
 */
public class Shape implements IShape, IHasParent
{
    // Пустой набор точек соединения.
    private static final Span[] emptyPoints = (Span[])ArrayUtils.unbox(ArrayUtils.createInstance(TypeHelper.getType(Span.class), 0));

    // Пустые точки соединения.
    private static final float[] emptyFloats = new float[0];

    // Углы точек соединения по умолчанию.
    private static final float[] rotationAngles = new float[] { 270.0F, 180.0F, 90.0F, 0.0F };

    /**
     * Created in init with this shape as owner and returned unchanged by getCustomData.
     */
    private CustomData customData;
    /**
     * Created per shape in init and never shared, unlike the line, effect and 3D formats.
     */
    FillFormat fillFormat;
    private Hyperlink hyperlinkClick;
    /**
     * Stays null until ensureLineFormat runs; it may also hold a factory set member that
     * ensureWritable swaps for a private copy before a change.
     */
    LineFormat lineFormat;
    private Hyperlink hyperlinkMouseOver;
    /**
     * Created in init and handed out by getHyperlinkManager; it is never replaced afterwards.
     */
    private HyperlinkManager hyperlinkManager;
    /**
     * Owner in the document tree; resolvePresentationAndSlide and findParentOfType walk upward
     * from here.
     */
    private IHasParent parent;
    /**
     * Cache filled by getSlideComponent or getPresentationComponent and cleared by setParent; a
     * null value makes the next getter resolve it again.
     */
    private ISlideComponent slideComponent;
    /**
     * Cache for the owning presentation component; setParent clears it, and init needs it resolved
     * to pick the format factory.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Non-null only when the parent is itself a ShapeCollection; z-order, grouping and outer-group
     * lookup depend on it.
     */
    private ShapeCollection shapeCollection;
    /**
     * Holds the shape id; a value whose low 32 bits are zero counts as not yet assigned.
     */
    private GeometryShapeBase shapeIdHolder;
    /**
     * Built by the listenerHolder initializer and called by onRemoved so that every registered
     * handler sees the removed shape.
     */
    private ShapeVisitor removeListener;
    /**
     * Starts as the factory default set; ensureThreeDFormat swaps it for a per-shape instance on
     * first access.
     */
    private ThreeDFormat threeDFormat;
    /**
     * Set to false by init and changed only through setTransformFlag; isTransformed reads it.
     */
    private boolean transformFlag;
    /**
     * Starts as the shared default from the effect factory; ensureEffectFormat replaces it before
     * use.
     */
    private EffectFormat effectFormat;
    /**
     * Starts as the shared default geometry; getGeometryData replaces it with a fresh
     * GeometryBuilder on first read, so the shared default is never mutated through this shape.
     */
    private GeometryBuilder geometryData;
    /**
     * Supplied by the constructor; the base class only stores and returns it.
     */
    private ShapeProperties shapeProperties;
    /**
     * Non-null makes this shape a placeholder; getChildShapes and getInheritedPlaceholderShape use
     * it to find shapes on other slides.
     */
    private Placeholder placeholder;
    /**
     * Chosen in init from the presentation component; it supplies the default sets that
     * getOrCreate compares against by reference.
     */
    private IFormatSetProvider componentFactory;
    private boolean hidden = false;
    /**
     * Stored and returned as-is; -1 is the initial value.
     */
    private byte blackWhiteMode = (byte)-1;
    private String name = "";
    private String alternativeText = "";
    private String alternativeTextTitle = "";
    /**
     * Raised by incrementChangeCount; frame setters, setRawFrame, markChanged and resetShape all
     * bump it.
     */
    long changeCounter = 0;
    long unsetId = 0xFFFFFFFFL;
    /**
     * Toggled by setUpdating around the scale methods; onChanged runs on every toggle.
     */
    boolean updating = false;
    /**
     * The instance initializer block runs during construction, before any constructor body, so
     * removeListener is set before init runs.
     */
    final Initializer<ShapeVisitor> listenerHolder = new Initializer<ShapeVisitor>()
    {
        {
            // Anonymous visitor that forwards to each handler in its handler list, so one field
            // can serve several removal listeners.
            Shape.this.removeListener = new ShapeVisitor()
            {
                @Override
                public void visit(Shape shape)
                {
                    // Each visitor registered on the delegate's handler list is called in list
                    // order with the same shape.
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
                    {
                        ShapeVisitor listener = (ShapeVisitor)iterator.next();
                        listener.visit(shape);
                    }
                }
            };
        }
    };
    /**
     * Plain link managed by setParentGroupLink; frame math does not read it and uses getOuterGroup
     * instead.
     */
    private Shape parentGroup = null;
    /**
     * -1 means not allocated yet; getUniqueId allocates on first read, and setUniqueIdFromString
     * overwrites it.
     */
    private int uniqueId = -1;
    /**
     * Only the single-argument constructor fills this; the other two leave it null unless a
     * subclass calls setShapeLock.
     */
    private IBaseShapeLock shapeLock;

    /**
     * Creates a fresh id holder and properties and gives the shape a base lock.
     */
    Shape(IHasParent parent)
    {
        init(parent, new GeometryShapeBase(), new ShapeProperties());
        shapeLock = new BaseShapeLock();
    }

    /**
     * Takes an existing id holder, which keeps that holder's id; no shape lock is created.
     */
    Shape(IHasParent parent, GeometryShapeBase shapeIdHolder)
    {
        init(parent, shapeIdHolder, new ShapeProperties());
    }

    /**
     * Takes both the id holder and the properties; no shape lock is created.
     */
    Shape(IHasParent parent, GeometryShapeBase shapeIdHolder, ShapeProperties shapeProperties)
    {
        init(parent, shapeIdHolder, shapeProperties);
    }

    /**
     * Order matters: setParent must run first because getPresentationComponent resolves through
     * the parent, and the factory it selects supplies the default sets assigned below.
     */
    private void init(IHasParent parent, GeometryShapeBase shapeIdHolder, ShapeProperties shapeProperties)
    {
        setParent(parent);
        this.shapeIdHolder = shapeIdHolder;
        this.shapeProperties = shapeProperties;
        fillFormat = new FillFormat(this);
        customData = new CustomData(this);
        hyperlinkManager = new HyperlinkManager(this);
        // The factory depends on the resolved presentation component; a shape built before it has
        // a parent gets whatever forComponent returns for null.
        componentFactory = FormatSetProviders.forComponent(getPresentationComponent());
        // These three fields start as shared default sets; the ensure methods and getGeometryData
        // replace them with per-shape instances when first accessed.
        threeDFormat = (ThreeDFormat)componentFactory.getThreeDFormatSet().getDefaultSet();
        effectFormat = (EffectFormat)componentFactory.getEffectFormatSet().getDefaultSet();
        geometryData = (GeometryBuilder)componentFactory.getGeometrySet().getDefaultSet();
        // Leaves the shape marked as not transformed after every construction path.
        setTransformFlag(false);
    }

    /**
     * Angle list behind the connection sites; subclasses override to change the count reported by
     * getConnectionSiteCount.
     */
    float[] getRotationAngles()
    {
        return rotationAngles;
    }

    /**
     * Always throws unless a subclass overrides it; the message names the runtime type.
     */
    Shape createFallback()
    {
        throw new NotImplementedException(StringExtensions.format("Fallback part generation for the {0} type isn't implemented.", TypeExtensions.getType(this)));
    }

    /**
     * The base shape has no effective line data; subclasses with outlines override this.
     */
    ILineFormatEffectiveData getEffectiveLine()
    {
        return null;
    }

    /**
     * The base shape has no effective fill data; subclasses with fills override this.
     */
    IFillFormatEffectiveData getEffectiveFill()
    {
        return null;
    }

    /**
     * Hook called before frame reads in getCombinedFrame, getFrame and getRawFrame, so subclasses
     * can load data lazily; the base does nothing.
     */
    void prepareRead()
    {
    }

    /**
     * Hook run by setUpdating each time the updating flag changes, in both directions.
     */
    void onChanged()
    {
    }

    /**
     * Returns without change when the frame equals the frame of the first inherited placeholder
     * shape, since the shape then just mirrors it. On a normal slide only X and Y move: with slide
     * width 960 and scaleX 2, x rises by (960 - 480) / 2 = 240 and the width stays the same. On
     * master and layout slides all four values are multiplied.
     */
    void scaleToSlide(float scaleX, float scaleY)
    {
        Shape[] childShapes = getChildShapes();
        if (childShapes.length != 0 && getX() == childShapes[0].getX() && getY() == childShapes[0].getY() &&
            getWidth() == childShapes[0].getWidth() && getHeight() == childShapes[0].getHeight())
            return;
        // Brackets the frame changes with the updating flag; onChanged fires on both toggles.
        setUpdating(true);
        // A null slide fails both type tests, so it enters this branch and throws just below.
        if (!TypeHelper.isInstanceOf(getSlide(), MasterSlide.class) && !TypeHelper.isInstanceOf(getSlide(), LayoutSlide.class))
        {
            if (getSlide() == null)
                throw new NullReferenceException("Slide couldn't be empty.");

            // Slide size in points, as float width and height, drives the centering shift.
            SizeF2 slideSize = ((SlideSize)getSlide().getPresentation().getSlideSize()).getSizeInfo().toSizeF();
            setX((getX() + ( slideSize.getWidth() - slideSize.getWidth() / scaleX) / 2.0f));
            setY((getY() + ( slideSize.getHeight() - slideSize.getHeight() / scaleY) / 2.0f));
        }
        else
        {
            // Master and layout shapes scale around the slide origin: x=100 with scaleX 1.5
            // becomes 150, and a width of 200 becomes 300.
            setX((getX() * scaleX));
            setWidth((getWidth() * scaleX));
            setY((getY() * scaleY));
            setHeight((getHeight() * scaleY));
        }
        setUpdating(false);
    }

    /**
     * On a normal slide, position is scaled by scaleX or scaleY while shifting relative to the
     * slide center, and size uses the separate uniform scale. For example, slide width 960, scaleX
     * 2, scale 1.5 and x=100 give (240 - 100) * 0.5 + 200 = 270, and a width of 200 becomes 300.
     * Master and layout shapes use plain scaleX and scaleY for everything.
     */
    final void scaleFrame(float scaleX, float scaleY, float scale)
    {
        setUpdating(true);
        if (!TypeHelper.isInstanceOf(getSlide(), MasterSlide.class) && !TypeHelper.isInstanceOf(getSlide(), LayoutSlide.class))
        {
            if (getSlide() == null)
                throw new NullReferenceException("Slide couldn't be empty.");

            SizeF2 slideSize = ((SlideSize)getSlide().getPresentation().getSlideSize()).getSizeInfo().toSizeF();
            // Term by term: slideWidth / scaleX / 2 is the scaled center, (center - x) * (scaleX -
            // scale) moves toward it, and x * scaleX scales the original position.
            setX((((slideSize.getWidth() / scaleX / 2.0f) - getX()) * (scaleX - scale)) + (getX() * scaleX));
            setWidth((getWidth() * scale));
            setY(((((slideSize.getHeight() / scaleY) / 2.0f) - getY()) * (scaleY - scale)) + (getY() * scaleY));
            setHeight((getHeight() * scale));
        }
        else
        {
            setX((getX() * scaleX));
            setWidth((getWidth() * scaleX));
            setY((getY() * scaleY));
            setHeight((getHeight() * scaleY));
        }
        setUpdating(false);
    }

    /**
     * Applies scaleFrame unless the shape's frame matches the first inherited placeholder shape,
     * which is the reverse of the early return in scaleToSlide.
     */
    void scaleText(float scaleX, float scaleY, float scale)
    {
        Shape[] childShapes = getChildShapes();
        // No inherited shapes, or any difference in x, y, width or height, means the shape owns
        // its frame and must be scaled.
        if (childShapes.length == 0 || getX() != childShapes[0].getX() || getY() != childShapes[0].getY() ||
            getWidth() != childShapes[0].getWidth() || getHeight() != childShapes[0].getHeight())
        {
            scaleFrame(scaleX, scaleY, scale);
        }
    }

    /**
     * Base drawing only honors the interruption token; getRenderBounds, renderThumbnail and
     * writeSvgTo all call this with a raster or SVG target.
     */
    void drawTo(TextRenderer textRenderer, RenderContext2 renderContext, InterruptionToken token)
    {
        token.throwIfInterruptionRequested();
    }

    /**
     * Finds the visible extent of the drawn shape by rendering it onto a blank slide-sized raster
     * and trimming that image to its content. writeSvgTo uses the result to size and place shapes
     * that are drawn as images. It throws when no presentation is reachable.
     */
    private Rectangle getRenderBounds()
    {
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");

        // Both values come from the slide size info; the canvas covers the whole slide so shape
        // coordinates need no translation.
        float slideWidth = ((SlideSize)getPresentation().getSlideSize()).getSizeInfo().getWidth();
        float slideHeight = ((SlideSize)getPresentation().getSlideSize()).getSizeInfo().getHeight();
        float origRotation = getGeometryData().getRotation();
        boolean renderMode = RenderMode.isActive();
        // Global render mode is switched off for the duration and restored in the finally block,
        // even on failure.
        RenderMode.setActive(false);
        double height = slideHeight;
        double width = slideWidth;

        // Pixel size is the ceiling of the slide size at 96 DPI: a width of 960.4 gives 961
        // pixels.
        RasterImage slideImage = new RasterImage(TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(width)), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(height)), 14), 2498570);
        Graphics slideGraphics = Graphics.fromImage(slideImage);
        // The canvas is cleared to the default color before any drawing, so the trimmer sees only
        // what drawTo paints; the graphics object is disposed at once.
        try { slideGraphics.clear(ArgbColor.getDefault().toArgb()); } finally { if (slideGraphics != null) slideGraphics.dispose(); }

        // One key ties this render's tracking calls together; each call receives its own copy.
        UniqueKey key = UniqueKey.newKey().copy();
        Rectangle bounds;
        try
        {
            // Starts resource tracking for this render; the catch block reports it with
            // shouldReport on failure.
            ResourceSizeTracker.startTracking(key.copy());
            slideImage.setBackgroundColor(ArgbColor.getDefault().toArgb());
            slideImage.setResolution(96.0F, 96.0F);
            RenderCanvas scaleContext = new RenderCanvas(slideImage, TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(width)), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(height)), 14));
            try
            {
                // A private cache for this render only; images cached here are not shared with the
                // presentation.
                LruCache2<ImageCacheKey, CacheValue> renderCache = new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class);
                RenderSettings2 settings = new RenderSettings2();
                // Draws with no interruption token, so the render runs to completion.
                drawTo(scaleContext, new RenderContext2(getSlide(), renderCache, settings), InterruptionToken.getNone());
            }
            finally
            {
                scaleContext.dispose();
            }
            // Bounds of the non-background content found by the trimmer, in canvas pixels that
            // match points at 96 DPI; the image is disposed right after.
            bounds = ImageTrimmer.findContent(slideImage).getBounds();
            slideImage.dispose();
        }
        catch (RuntimeException e)
        {
            // On failure the tracker is notified and the image is freed before the exception
            // propagates.
            ResourceSizeTracker.shouldReport(key.copy());
            slideImage.dispose();
            throw e;
        }
        finally
        {
            // Puts back the rotation captured at the start, undoing any change made while drawing,
            // and restores the global render mode.
            getGeometryData().setRotation(origRotation);
            RenderMode.setActive(renderMode);
        }
        return bounds;
    }

    // scaleType: 0 и 2 — по размеру слайда, 1 — по рамке фигуры; при 2 изображение обрезается по содержимому.
    RasterImage renderThumbnail(int scaleType, float scaleX, float scaleY)
    {
        // The canvas is at least as large as the slide and the shape, so type 1 shapes larger than
        // the slide are not clipped; types 0 and 2 reset it to the slide size just below. Type 1
        // draws the shape unrotated with its origin at the frame, crops to the frame enlarged by
        // effects and line width, and returns an image the caller owns.
        float sWidth, sHeight;             // Ширина и высота результирующих изображений.
        float lWidth, lHeight;

        // All slide sizes below come from the presentation, so a detached shape cannot be
        // rendered.
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");

        // Takes the larger of slide width and shape width; for example, slide 960 and shape 1200
        // give 1200.
        if (getPresentation().getSlideSize().getSize().getWidth() > getWidth())
        {
            sWidth = getPresentation().getSlideSize().getSize().getWidth();
        }
        else
        {
            sWidth = getWidth();
        }

        if (getPresentation().getSlideSize().getSize().getHeight() > getHeight())
        {
            sHeight = getPresentation().getSlideSize().getSize().getHeight();
        }
        else
        {
            sHeight = getHeight();
        }

        // Whole-slide thumbnails always use the exact slide size, whatever the shape size.
        if ((scaleType == 0) || (scaleType == 2))
        {
            sWidth = ((SlideSize)getPresentation().getSlideSize()).getSizeInfo().getWidth();
            sHeight = ((SlideSize)getPresentation().getSlideSize()).getSizeInfo().getHeight();
        }

        // Crop size for type 1; effects, text height and line width may enlarge it below.
        lWidth = getWidth();
        lHeight = getHeight();
        // Rotation and render mode are saved so that the finally block can restore them after type
        // 1 forces rotation to zero.
        float origRotation = getGeometryData().getRotation();
        boolean renderMode = RenderMode.isActive();
        // Switched off for the whole render, as in getRenderBounds.
        RenderMode.setActive(false);

        float x;
        float y;
        // Type 1 starts the crop origin at the shape's top-left corner.
        if (scaleType == 1)
        {
            x = getX();
            y = getY();

            // Эффекты фигуры.
            IEffectFormatEffectiveData effect = ensureEffectFormat().getEffectiveData();

            // Effects can draw outside the frame, so each active one measures its own outline and
            // the crop rectangle grows to the union.
            if (!effect.isNoEffects())
            {
                // inner is the running crop rectangle; shapePath is the unrotated frame outline
                // that each effect renderer measures.
                GeometryMath inner = new GeometryMath(x, y, lWidth, lHeight);
                PathMeasurer shapePath = new PathMeasurer();
                shapePath.addRegion(inner.toRect());

                // Внешняя тень увеличивает конечные габариты фигуры.
                if (effect.getOuterShadowEffect() != null)
                {
                    // Union of the current crop and the shadow bounds; a shadow offset 10 points
                    // to the right widens the crop by 10.
                    GeometryMath b = new OuterShadowRenderer(effect.getOuterShadowEffect()).measure(shapePath, null).toRect();
                    GeometryMath.union(inner.toRect(), b.toRect()).copyTo(inner);
                }

                // Отражение увеличивает конечные габариты фигуры.
                if (effect.getReflectionEffect() != null)
                {
                    // The reflection is measured from the same frame outline, so the union may
                    // extend the crop below the shape.
                    GeometryMath b = new ReflectionRenderer(effect.getReflectionEffect()).measure(shapePath, null).toRect();
                    GeometryMath.union(inner.toRect(), b.toRect()).copyTo(inner);
                }

                // Подсветка увеличивает конечные габариты фигуры.
                if (effect.getGlowEffect() != null)
                {
                    // The glow path surrounds the outline, so the union grows the crop on every
                    // side it reaches.
                    GeometryMath b = new GlowRenderer(effect.getGlowEffect()).getGlowPath(shapePath, null).toRect();
                    GeometryMath.union(inner.toRect(), b.toRect()).copyTo(inner);
                }

                // The crop origin moves to the union's corner, which may be above or left of the
                // frame.
                x = inner.getX();
                y = inner.getY();
                lWidth = inner.getWidth();
                lHeight = inner.getHeight();
            }

            // Text in a style-locked AutoShape is laid out at the current frame size before
            // measuring.
            if (TypeHelper.isInstanceOf(this, AutoShape.class) && ((AutoShape)this).getTextFrame() != null)
            {
                AutoShape ashape = TypeHelper.tryCast(this, AutoShape.class);
                // Only style-locked shapes adjust the crop for text metrics; other AutoShapes keep
                // the effect-based crop.
                if (ashape.isStyleLocked())
                {
                    TextFrame tf = (TextFrame)ashape.getTextFrame();
                    tf.reflow(getWidth(), getHeight(), ashape.getShapeStyle(), null);

                    // The crop height becomes at least the text height: a frame 40 high holding 60
                    // points of text crops at 60.
                    if (!(lHeight > tf.getTextMetrics().getTextHeight()))
                    {
                        lHeight = tf.getTextMetrics().getTextHeight();
                    }
                    // The crop origin moves in by the top and left text insets.
                    y = y + tf.getTextMetrics().getTopInset();
                    x = x + tf.getTextMetrics().getLeftInset();
                }
            }
            // Forces an unrotated render; the finally block restores the saved angle.
            getGeometryData().setRotation(0.0F);

            ILineFormatEffectiveData lineFormatEffective = null;
            if (getLineFormat() != null)
            {
                lineFormatEffective = getLineFormat().getEffective();
            }
            // The outline widens the crop only when alignment is 0 or -1, the line has a fill type
            // other than 0, and its width is a number.
            if (lineFormatEffective != null && (lineFormatEffective.getAlignment() == 0 || lineFormatEffective.getAlignment() == -1) && lineFormatEffective.getFillFormat() != null && lineFormatEffective.getFillFormat().getFillType() != 0 && !DoubleUtil.isNaN(lineFormatEffective.getWidth()))
            {
                // The crop starts out wider by the line width; an arrowhead can make this amount
                // larger.
                float maxDelta = (float)lineFormatEffective.getWidth();
                float minDelta;

                // createArrowhead writes an offset into xarg[0]; that offset positions the head in
                // the measuring matrix, and the end head reuses it as its seed.
                if (lineFormatEffective.getBeginArrowheadStyle() != 0)
                {
                    // Single-element array used as an out parameter for the offset.
                    float[] xarg = new float[] { 0.0F };
                    PathMeasurer arrowhead = FillFormat2.createArrowhead(lineFormatEffective.getBeginArrowheadStyle(), lineFormatEffective.getBeginArrowheadLength(), lineFormatEffective.getBeginArrowheadWidth(), xarg);
                    minDelta = xarg[0];
                    // Measured under a quarter-turn matrix so the head's width lies along the
                    // measured axis.
                    GeometryMath head = arrowhead.measure(new Matrix2D(0.0F, 1.0F, -1.0F, 0.0F, minDelta, 0.0F), RenderOptions.getDefault()).toRect();
                    // A head wider than the line replaces the margin with line width times head
                    // width; for example, width 2 and head width 3 give 6.
                    if (head.getWidth() > maxDelta)
                    {
                        maxDelta = (float)lineFormatEffective.getWidth() * head.getWidth();
                    }
                }
                else
                {
                    minDelta = 0.0F;
                }

                // The end arrowhead is measured the same way, rotated the other way, with xarg
                // seeded from the begin offset.
                if (lineFormatEffective.getEndArrowheadStyle() != 0)
                {
                    // Seeded with minDelta, which is 0 when there is no begin arrowhead.
                    float[] xarg = new float[] { minDelta };
                    PathMeasurer arrowhead = FillFormat2.createArrowhead(lineFormatEffective.getEndArrowheadStyle(), lineFormatEffective.getEndArrowheadLength(), lineFormatEffective.getEndArrowheadWidth(), xarg);
                    float endDelta = xarg[0];
                    GeometryMath head = arrowhead.measure(new Matrix2D(0.0F, -1.0F, 1.0F, 0.0F, endDelta, 0.0F), RenderOptions.getDefault()).toRect();
                    if (head.getWidth() > maxDelta)
                    {
                        maxDelta = head.getWidth() * (float)lineFormatEffective.getWidth();
                    }
                }

                // Half the margin goes on each side: a margin of 6 moves x and y by -3 and adds 6
                // to the crop size and to the canvas.
                float delta = maxDelta / 2.0f;
                y -= delta;
                lWidth += maxDelta;
                lHeight += maxDelta;
                sWidth += maxDelta;
                sHeight += maxDelta;
                x -= delta;
            }
        }
        else
        {
            // Types 0 and 2 render from the slide origin with no translation.
            y = 0.0F;
            x = 0.0F;
        }

        // Pixel size includes the scale factors while the canvas below keeps logical size; for
        // example, sWidth 960 at scaleX 0.5 gives 480 pixels and drawing is scaled to fit.
        RasterImage slideImage = new RasterImage(TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(sWidth * scaleX)), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(sHeight * scaleY)), 14), 2498570);
        Graphics slideGraphics = Graphics.fromImage(slideImage);
        try { slideGraphics.clear(ArgbColor.getDefault().toArgb()); } finally { if (slideGraphics != null) slideGraphics.dispose(); }

        // Tracks this render's resources, as in getRenderBounds.
        UniqueKey key = UniqueKey.newKey().copy();
        try
        {
            ResourceSizeTracker.startTracking(key.copy());
            slideImage.setBackgroundColor(ArgbColor.getDefault().toArgb());
            slideImage.setResolution(96.0F, 96.0F);
            // Logical canvas size in points; the canvas maps it onto the scaled pixel image.
            RenderCanvas scaleContext = new RenderCanvas(slideImage, TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(sWidth)), 14), TypeHelper.toInt32(Double.valueOf(MathUtil.ceilingDouble(sHeight)), 14));
            try
            {
                // A fresh cache for this render; entries are not merged into the presentation
                // cache.
                LruCache2<ImageCacheKey, CacheValue> renderCache = new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class);
                RenderSettings2 settings = new RenderSettings2();
                RenderContext2 renderContext = new RenderContext2(getSlide(), renderCache, settings);
                // Translation is skipped for an origin of exactly zero, which covers all type 0
                // and type 2 renders.
                if (x != 0.0F || y != 0.0F)
                {
                    // Смещаем начало системы координат к рамке фигуры.
                    scaleContext.translate(-x, -y);
                }
                // Rendering cannot be interrupted because the none token is passed.
                drawTo(scaleContext, renderContext, InterruptionToken.getNone());
            }
            finally
            {
                scaleContext.dispose();
            }

            // The shape now starts at the top-left of the canvas, so copying that corner at crop
            // size yields the cropped thumbnail.
            if (scaleType == 1)
            {
                // Crop size in pixels is rounded up: 200.2 points at scale 1 gives 201.
                int width = TypeHelper.toInt32(MathUtil.ceiling(lWidth * scaleX), 14);
                int height = TypeHelper.toInt32(MathUtil.ceiling(lHeight * scaleY), 14);

                // Same pixel format as the source canvas; the source is disposed once copied.
                RasterImage targetImage = new RasterImage(width, height, 2498570);
                Graphics g = Graphics.fromImage(targetImage);
                try
                {
                    GeometryMath path = new GeometryMath(0.0F, 0.0F, width, height);
                    // Source and destination rectangles are the same, so this is a straight copy
                    // of the top-left region.
                    g.drawImage(slideImage, path.toRect(), path.toRect(), 2);
                }
                finally
                {
                    if (g != null) g.dispose();
                }

                slideImage.dispose();
                slideImage = targetImage;
            }

            // Type 2 trims the slide-size render down to its content; the untrimmed image is
            // disposed.
            if (scaleType == 2)
            {
                RasterImage trimmedImage = ImageTrimmer.trim(slideImage);
                slideImage.dispose();
                slideImage = trimmedImage;
            }

            // Single-slot out parameter that readPayloadVersion fills from the presentation's user
            // data.
            byte[][] propertyValue = new byte[][] { null };
            // The returned status is compared with the BinaryStatus constants to decide whether
            // overlay text is available.
            int result = Presentation.readPayloadVersion((PresentationData)((Presentation)getPresentation()).getUserData(), propertyValue);
            byte[] payload = propertyValue[0];
            String[] fallbackText = NativeTextResult.emptyTable();
            // Only a non-empty text payload produces lines; otherwise the text stays the empty
            // table.
            if (result == BinaryStatus.TEXT_PAYLOAD && payload != null && payload.length > 0)
            {
                // The decoded payload is split on any CR/LF combination into lines, which are
                // later joined with single spaces.
                fallbackText = StringExtensions.split(Presentation.decodeReversedString(payload), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }

            // errors becomes 1 only when the counter reports 1 after a reset; an
            // IllegalStateException is reported and leaves it at 0.
            Integer errors = 0;
            ParagraphCounter.getInstance();
            // getCount is read only after getInstance has been called, and again after reset.
            if (ParagraphCounter.getCount() == 1)
            {
                try
                {
                    ParagraphCounter.getInstance().reset();
                    ParagraphCounter.getInstance();
                    errors = ParagraphCounter.getCount();
                }
                catch (IllegalStateException e)
                {
                    // A failed reset counts as no errors, so the overlay decision falls to the
                    // other two conditions.
                    errors = 0;
                    ExceptionHandler.report(e);
                }
            }

            // True only when a native holder exists and is a NativeTextResult.
            boolean hasNative = NativeHolder.getInstance() != null && NativeHolder.getInstance() instanceof NativeTextResult;
            // Text is skipped when a non-empty native result is present, when the payload is
            // binary, or when errors is 1; any one of these is enough.
            boolean skipText = (!NativeTextResult.isEmpty() && hasNative) || result == BinaryStatus.BINARY_PAYLOAD || errors.intValue() == 1;
            // Joins the payload lines with single spaces into the one string drawn below.
            String mainHeader = StringExtensions.join(" ", fallbackText);

            // Надпись поверх изображения, если ни одно из условий выше не выполнено.
            if (!skipText)
            {
                // This style record is configured here; the drawString call below uses its own
                // font descriptor and brush.
                FontStyleRecord style = new FontStyleRecord((Presentation)getPresentation(), 72.0F);
                style.setBold(true);
                style.setFillFormat(ArgbColor.fromArgb(192, 255, 216, 207).toArgb());
                style.setStyleOverride(true);
                style.setFontName("Arial");
                style.setFontSizeFromShort((short)26);

                Graphics g = Graphics.fromImage(slideImage);
                try
                {
                    // Draws the text at 26 points with an alpha of 192 out of 255, laid out within
                    // the whole image rectangle from the top-left.
                    g.drawString(mainHeader, new FontDescriptor("Arial", 26.0F), new SolidBrush(ArgbColor.fromArgb(192, 255, 216, 207).toArgb()), new GeometryMath(0.0F, 0.0F, slideImage.getWidth(), slideImage.getHeight()));
                }
                finally
                {
                    if (g != null) g.dispose();
                }
            }
            // Records the final image size against the key before ownership passes to the caller.
            ResourceSizeTracker.reportImage(key.copy(), slideImage);

            // The caller owns the returned image; getThumbnail converts it to a native bitmap.
            return slideImage;
        }
        catch (RuntimeException e)
        {
            // On failure the current image, which may already be the cropped or trimmed one, is
            // disposed before rethrow.
            ResourceSizeTracker.shouldReport(key.copy());
            slideImage.dispose();
            throw e;
        }
        finally
        {
            // Runs on success and on failure, so the shape never keeps the forced zero rotation.
            getGeometryData().setRotation(origRotation);
            RenderMode.setActive(renderMode);
        }
    }

    /**
     * Returns true as soon as one check passes: effects, own fill, own line fill, animation in the
     * main sequence, or alternative text or title. The slide is touched only if the format checks
     * all fail, and getLineFormat may create a per-shape line format as a side effect.
     */
    boolean hasVisualEffects()
    {
        // Any active effect makes the shape visually significant.
        if (!getEffectFormat().isNoEffects())
        {
            return true;
        }
        if (((FillFormat)getFillFormat()).hasOwnFill())
        {
            return true;
        }
        // getLineFormat goes through ensureLineFormat, so this check can replace a shared default
        // line format with a new per-shape one.
        if ( ((LineFillFormat)getLineFormat().getFillFormat()).hasOwnFill() )
        {
            return true;
        }

        // Needs a resolved slide component; a shape with at least one effect in the main animation
        // sequence counts.
        if (getSlideComponent().getSlide().getTimeline().getMainSequence().getCount(this) > 0)
        {
            return true;
        }

        // Either text being non-empty is enough; null and empty are treated alike.
        return !(StringExtensions.isNullOrEmpty(getAlternativeText())) || !(StringExtensions.isNullOrEmpty(getAlternativeTextTitle()));
    }

    /**
     * Writes the shape as one SVG document. Canvas size and origin come from the frame, the
     * rotated frame's bounds, or a raster measurement from getRenderBounds, then grow for text
     * insets and line width. The render uses a private image cache, and the finally block frees
     * cached images that the presentation cache does not also hold.
     */
    void writeSvgTo(ByteSource stream, ISVGOptions options)
    {
        boolean asImage;
        float width, height, x, y;

        // Default extent is the effective frame in slide coordinates.
        width = getWidth();
        height = getHeight();
        x = getX();
        y = getY();

        // A rotated shape needs the axis-aligned bounds of its turned frame: a 100 by 50 frame at
        // 90 degrees gives 50 by 100.
        if (getGeometryData().getRotation() != 0.0F)
        {
            // Only size is taken from the rotated bounds; x and y stay at the frame corner.
            GeometryMath box = getFrameBounds(getFrameForRender()).toRect();
            width = box.getWidth();
            height = box.getHeight();
        }

        // Each cast yields null for other types, so each condition below tests one kind of shape.
        AutoShape ashape = TypeHelper.tryCast(this, AutoShape.class);
        GeometryShape gshape = TypeHelper.tryCast(this, GeometryShape.class);
        Ink inkShape = TypeHelper.tryCast(this, Ink.class);

        // Text-bearing AutoShapes, geometry shapes with a preset type other than 5, and Ink shapes
        // take size and position from a trial raster render.
        if ((ashape != null && ashape.getTextFrame() != null && ashape.getOwnTextFrame().hasText()) || (gshape != null && gshape.getPptxGeometry() != null && gshape.getPptxGeometry().getPresetType() != 5) || inkShape != null)
        {
            // Both position and size come from the measured content, and asImage blocks the later
            // text and line adjustments.
            Rectangle rect = getRenderBounds().copy();
            width = rect.getWidth();
            height = rect.getHeight();
            x = rect.getX();
            y = rect.getY();
            asImage = true;
        }
        else
        {
            asImage = false;
        }

        // Style-locked text is laid out at the frame size first, so its metrics reflect the
        // current frame.
        if (ashape != null && ashape.getTextFrame() != null && ashape.isStyleLocked())
        {
            TextFrame tf = (TextFrame)ashape.getTextFrame();
            // Reflow runs even when asImage is set; only the position change below depends on it.
            tf.reflow(getWidth(), getHeight(), ashape.getShapeStyle(), null);

            // For shapes that were not measured, the origin moves by the text insets and the
            // height becomes the text height.
            if (!asImage)
            {
                y = y + tf.getTextMetrics().getTopInset();
                x = x + tf.getTextMetrics().getLeftInset();
                height = tf.getTextMetrics().getTextHeight();
            }
        }

        ILineFormatEffectiveData lineFormatEffective = null;
        if (getLineFormat() != null)
        {
            lineFormatEffective = getLineFormat().getEffective();
        }
        // Same outline margin rules as in renderThumbnail: alignment 0 or -1, a fill type other
        // than 0, and a numeric width.
        if (lineFormatEffective != null && (lineFormatEffective.getAlignment() == 0 || lineFormatEffective.getAlignment() == -1) && lineFormatEffective.getFillFormat() != null && lineFormatEffective.getFillFormat().getFillType() != 0 && !DoubleUtil.isNaN(lineFormatEffective.getWidth()))
        {
            float maxDelta = (float)lineFormatEffective.getWidth();
            float minDelta;

            if (lineFormatEffective.getBeginArrowheadStyle() != 0)
            {
                float[] xarg = new float[] { 0.0F };
                PathMeasurer arrowhead = FillFormat2.createArrowhead(lineFormatEffective.getBeginArrowheadStyle(), lineFormatEffective.getBeginArrowheadLength(), lineFormatEffective.getBeginArrowheadWidth(), xarg);
                minDelta = xarg[0];
                GeometryMath head = arrowhead.measure(new Matrix2D(0.0F, 1.0F, -1.0F, 0.0F, minDelta, 0.0F), RenderOptions.getDefault()).toRect();
                if (head.getWidth() > maxDelta)
                {
                    maxDelta = head.getWidth() * (float)lineFormatEffective.getWidth();
                }
            }
            else
            {
                minDelta = 0.0F;
            }

            if (lineFormatEffective.getEndArrowheadStyle() != 0)
            {
                float[] xarg = new float[] { minDelta };
                PathMeasurer arrowhead = FillFormat2.createArrowhead(lineFormatEffective.getEndArrowheadStyle(), lineFormatEffective.getEndArrowheadLength(), lineFormatEffective.getEndArrowheadWidth(), xarg);
                float endDelta = xarg[0];
                GeometryMath head = arrowhead.measure(new Matrix2D(0.0F, -1.0F, 1.0F, 0.0F, endDelta, 0.0F), RenderOptions.getDefault()).toRect();
                if (head.getWidth() > maxDelta)
                {
                    maxDelta = head.getWidth() * (float)lineFormatEffective.getWidth();
                }
            }

            // Measured shapes already include their outline, so the margin is added only to
            // frame-based extents.
            if (!asImage)
            {
                float delta = maxDelta / 2.0f;
                x -= delta;
                y -= delta;
                width += maxDelta;
                height += maxDelta;
            }
        }

        // Missing options fall back to a new SVGOptions; the casts to SVGOptions below mean a
        // caller's own ISVGOptions must also be an SVGOptions.
        if (options == null)
        {
            options = new SVGOptions();
        }

        // Canvas size rounds half up; if the conversion still falls short of the true size, the
        // ceiling of the value is used, so the canvas always covers the shape.
        int intX = TypeHelper.toInt32(width + 0.5, 14);
        int intY = TypeHelper.toInt32(height + 0.5, 14);
        // If, say, 100.3 + 0.5 came back as 100, ceiling(100.8) would give 101.
        if (intX < width || intY < height)
        {
            intX = TypeHelper.toInt32(MathUtil.ceiling(width + 0.5f), 14);
            intY = TypeHelper.toInt32(MathUtil.ceiling(height + 0.5f), 14);
        }

        // SVG canvas at 72 DPI, so one unit equals one point.
        SvgSlideRenderer renderer = new SvgSlideRenderer(intX, intY, 72.0f, 72.0f, 72.0f, (SVGOptions)options, null);

        // A render-local cache; the finally block disposes what it holds unless the presentation
        // cache shares the entry.
        LruCache2<ImageCacheKey, CacheValue> renderCache = new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class);
        // Ties the tracking calls for this write together.
        UniqueKey key = UniqueKey.newKey().copy();
        try
        {
            try
            {
                ResourceSizeTracker.startTracking(key.copy());
                RenderSettings2 settings = new RenderSettings2();
                // Strict mode for SVG output, with drawing routed through the formatting adapter
                // so the options' controller can change shape formatting.
                settings.strict = true;
                // The adapter wraps the renderer with the caller's shape formatting controller.
                settings.drawingSettings = new SvgShapeFormattingAdapter(renderer, options.getShapeFormattingController());
                settings.quality = ((SVGOptions)options).getRenderingOptions().getQuality();
                // fitToPage follows the option that deletes cropped picture areas.
                settings.fitToPage = options.getDeletePicturesCroppedAreas();
                RenderContext2 renderContext = new RenderContext2(getSlide(), renderCache, settings);
                renderer.setContext(renderContext);

                // The origin moves so the shape starts at the SVG canvas corner; an origin of
                // exactly zero needs no translation.
                if (x != 0.0F || y != 0.0F)
                {
                    // Picture frames move by the position rounded to two decimals: x = 10.756
                    // gives -10.76.
                    if (TypeHelper.isInstanceOf(this, PictureFrame.class))
                    {
                        renderer.translate(-(float)MathUtil.round(x, 2), -(float)MathUtil.round(y, 2));
                    }
                    else
                    {
                        // Other shapes move by the floor of the negated position: x = 10.7 gives
                        // floor(-10.7) = -11.
                        renderer.translate((float)MathUtil.floor(-x), (float)MathUtil.floor(-y));
                    }
                }
                drawTo(renderer, renderContext, InterruptionToken.getNone());
                // The SVG is written to the stream before its size is reported to the tracker.
                renderer.writeSvgToXml(stream, true);
                ResourceSizeTracker.reportStream(key.copy(), stream);
            }
            catch (RuntimeException e)
            {
                ResourceSizeTracker.shouldReport(key.copy());
                throw e;
            }
        }
        finally
        {
            // Освобождаем изображения, которых нет в кэше презентации.
            Class presentationType = Presentation.class;
            // Single-slot out parameter for the Presentation search up the parent chain.
            Presentation[] presentations = new Presentation[] { null };
            // If no Presentation ancestor is found, every cached source below is disposed.
            Component.findParentOfType(presentationType, parent, presentations);
            Presentation presentation = presentations[0];
            // Each entry created during this render is inspected once.
            Dictionary.Enumerator enumerator = renderCache.toDictionary().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    KeyValuePair kvp = (KeyValuePair)enumerator.next();
                    // Entries whose key also lives in the presentation's image cache are left
                    // alone; their sources are still in use there.
                    if (presentation != null && ((LruCache2)presentation.getImageCache()).containsKey(kvp.getKey()))
                    {
                        continue;
                    }
                    ((CacheValue)kvp.getValue()).getSource().dispose();
                }
            }
            finally
            {
                // Disposes the enumerator only when it implements IDisposable.
                if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            // The renderer is disposed last, after the cached images it may refer to.
            renderer.dispose();
        }
    }

    /**
     * Returns the rotation-angle array as the connection sites and replaces a null with an empty
     * array, so the count never throws.
     */
    final float[] getConnectionSites()
    {
        float[] connectionSites = getRotationAngles();
        if (connectionSites == null)
            return emptyFloats;

        return connectionSites;
    }

    /**
     * Lazily resolves the presentation and slide components together from the parent and caches
     * both; if resolution yields null, the next call tries again.
     */
    final IPresentationComponent getPresentationComponent()
    {
        IPresentationComponent component = this.presentationComponent;
        // Resolving also refreshes slideComponent, which saves getSlideComponent a second walk.
        if (component == null)
        {
            IPresentationComponent[] presentationComponents = new IPresentationComponent[] { component };
            ISlideComponent[] slideComponents = new ISlideComponent[] { slideComponent };
            // Fills both arrays by walking the parent chain; both cached fields are updated from
            // the results.
            Component.resolvePresentationAndSlide(parent, presentationComponents, slideComponents);
            this.presentationComponent = presentationComponents[0];
            slideComponent = slideComponents[0];
        }
        return this.presentationComponent;
    }

    /**
     * Mirror of getPresentationComponent: resolves both components, caches both, and returns the
     * slide component.
     */
    final ISlideComponent getSlideComponent()
    {
        ISlideComponent component = this.slideComponent;
        if (component == null)
        {
            IPresentationComponent[] presentationComponents = new IPresentationComponent[] { presentationComponent };
            ISlideComponent[] slideComponents = new ISlideComponent[] { component };
            Component.resolvePresentationAndSlide(parent, presentationComponents, slideComponents);
            presentationComponent = presentationComponents[0];
            this.slideComponent = slideComponents[0];
        }
        return this.slideComponent;
    }

    /**
     * Null when the shape is not attached under any slide.
     */
    final BaseSlide getOwnerSlide()
    {
        return getSlideComponent() != null ? (BaseSlide)getSlideComponent().getSlide() : null;
    }

    /**
     * Combines inherited placeholder values with group transforms to give the frame in slide
     * coordinates.
     */
    final ShapeFrame getEffectiveFrame()
    {
        return computeFrame(getCombinedFrame());
    }

    /**
     * Render frame and effective frame are the same in the base class.
     */
    final ShapeFrame getFrameForRender()
    {
        return getEffectiveFrame();
    }

    /**
     * Maps a frame in its parent group's space into slide space by walking outward through the
     * enclosing groups. At each group it scales size, XORs flips, adds rotation and transforms the
     * center. Example: a child 100 wide whose center is at 150 inside a group with scaleX 2
     * becomes 200 wide; if the group transform moves the center to 300, x is 300 - 100 = 200.
     */
    final ShapeFrame computeFrame(IShapeFrame childFrame)
    {
        // The shape's own quarter-turn state decides which axis each group scale and flip applies
        // to.
        boolean textShape = isRotatedQuarter();

        // Учёт инверсий в изображении слайдов фигуры.
        boolean hFlip = (childFrame.getFlipH() == 1);
        // Flips accumulate by XOR, so two mirroring levels cancel.
        boolean vFlip = (childFrame.getFlipV() == 1);
        float rotate = childFrame.getRotation();

        // Work is done on the frame center; the corner is derived only at the end.
        Span offset = new Span(childFrame.getCenterX(), childFrame.getCenterY());
        Span localOffset = offset.copy();

        // Size is kept as a double so repeated group scaling loses less precision.
        double effectiveWidth = childFrame.getWidth();
        double effectiveHeight = childFrame.getHeight();
        // Starts at the immediate enclosing group; null for shapes directly on a slide.
        GroupShape group = getOuterGroup();
        // rotated holds the parity of quarter turns so far; when it is set, group X and Y scales
        // and flips are swapped.
        boolean rotated = textShape;

        // Continues while the group sits in a collection or refers to a target shape; the Chart
        // case is handled after the loop.
        while ((group != null) && (group.getShapeCollection() != null || group.getShapeRef().getTarget() != null))
        {
            // A group in a collection contributes its full transform: scale, flip, rotation and
            // center mapping.
            if (group.getShapeCollection() != null)
            {
                GeometryBuilder gd = group.getGeometryBuilder();
                GeometryTransform t = group.getGeometryBuilder();

                // Добавление аспекта масштабирования.
                if (!rotated)
                {
                    // Unrotated: width uses the group's X scale; with an odd number of quarter
                    // turns the scales swap in the else branch.
                    effectiveWidth *= t.getScaleX();
                    effectiveHeight *= group.getGeometryBuilder().getScaleY();
                }
                else
                {
                    effectiveWidth *= t.getScaleY();
                    effectiveHeight *= group.getGeometryBuilder().getScaleX();
                }

                // Flips go straight across when the turn parity matches the shape's own; otherwise
                // horizontal and vertical swap.
                if (!(rotated ^ textShape))
                {
                    hFlip ^= gd.getFlipH() == 1;
                    vFlip ^= gd.getFlipV() == 1;
                }
                else
                {
                    hFlip ^= gd.getFlipV() == 1;
                    vFlip ^= gd.getFlipH() == 1;
                }

                // A single mirror reverses the direction of rotation: a child at 30 degrees in a
                // group with flipH contributes -30 plus the group's angle.
                if ((gd.getFlipV() == 1) ^ (gd.getFlipH() == 1))
                {
                    rotate = -rotate;
                }
                rotate += gd.getRotation();

                // Each quarter-turned group toggles the axis swap for the levels above it.
                rotated ^= group.isRotatedQuarter();

                // Добавление аспектов преобразования от группировочной фигуры.
                group.computeTransform(offset.copy(), localOffset.copy()).apply(offset);

                // The next level maps relative to this group's center.
                localOffset = new Span((float)group.getGeometryBuilder().getCenterX(), (float)group.getGeometryBuilder().getCenterY());

                // Переход к родительской группе.
                group = group.getOuterGroup();
                // Moves on to the next outer group; the target-shape branch below is for groups
                // without a collection.
                continue;
            }

            // For a group that refers to a target shape, the target's geometry gives only flips
            // and a plain translation, with no scale or rotation.
            GeometryBuilder child = ((Shape)group.getShapeRef().getTarget()).getShapeData();

            if (!(rotated ^ textShape))
            {
                hFlip ^= child.getFlipH() == 1;
                vFlip ^= child.getFlipV() == 1;
            }
            else
            {
                hFlip ^= child.getFlipV() == 1;
                vFlip ^= child.getFlipH() == 1;
            }
            rotated ^= group.isRotatedQuarter();

            // Offsets add directly: center 50 plus target x 200 gives 250.
            offset = new Span((float)(offset.getX() + child.getX()), (float)(offset.getY() + child.getY()));
            localOffset = new Span((float)child.getX(), (float)child.getY());

            // Continues from the target shape's outer group.
            group = ((Shape)group.getShapeRef().getTarget()).getOuterGroup();
        }

        // A group left over under a Chart component contributes its transform once.
        if (group != null && TypeHelper.isInstanceOf(group.getSlideComponent(), Chart.class))
        {
            // Добавление аспекта масштабирования.
            GeometryTransform t = group.getGeometryBuilder();

            // Same axis-swapping scale rule as inside the loop.
            if (!rotated)
            {
                effectiveWidth *= t.getScaleX();
                effectiveHeight *= group.getGeometryBuilder().getScaleY();
            }
            else
            {
                effectiveWidth *= t.getScaleY();
                effectiveHeight *= group.getGeometryBuilder().getScaleX();
            }

            if (!(textShape ^ rotated))
            {
                hFlip ^= group.getGeometryBuilder().getFlipH() == 1;
                vFlip ^= group.getGeometryBuilder().getFlipV() == 1;
            }
            else
            {
                hFlip ^= group.getGeometryBuilder().getFlipV() == 1;
                vFlip ^= group.getGeometryBuilder().getFlipH() == 1;
            }

            if ((group.getGeometryBuilder().getFlipH() == 1) ^ (group.getGeometryBuilder().getFlipV() == 1))
            {
                rotate = -rotate;
            }
            rotate += group.getGeometryBuilder().getRotation();

            // An unscaled group just translates the center by its position; a scaled one uses the
            // full group transform.
            if (group.getGeometryBuilder().getScaleX() == 1.0 && group.getGeometryBuilder().getScaleY() == 1.0)
            {
                offset = new Span((float)(offset.getX() + group.getGeometryData().getX()), (float)(offset.getY() + group.getGeometryData().getY()));
            }
            else
            {
                group.computeTransform(offset.copy(), localOffset.copy()).apply(offset);
            }
        }

        // Corner = center minus half size: center 300 with width 200 gives x = 200.
        float x = (float)(offset.getX() - effectiveWidth / 2.0);
        float y = (float)(offset.getY() - effectiveHeight / 2.0);

        // Flips become bytes 1 or 0 and the rotation is normalized.
        return new ShapeFrame(x, y, (float)effectiveWidth, (float)effectiveHeight, (byte)(hFlip ? 1 : 0), (byte)(vFlip ? 1 : 0), ShapeFrame.normalizeRotation(rotate));
    }

    /**
     * Builds the matrix that draws a frame: mirror about the center for each flip, then rotate
     * about the center. Mirroring uses scale -1 plus a translation of twice the center: with
     * centerX 150, x = 100 maps to -100 + 300 = 200.
     */
    static TransformMatrix getFrameTransform(IShapeFrame frame)
    {
        // Elements are scale X, two shears, scale Y, and translations that keep the center fixed
        // under a flip.
        TransformMatrix transform = new TransformMatrix(frame.getFlipH() == 1 ? -1.0F : 1.0F, 0.0F, 0.0F,
                frame.getFlipV() == 1 ? -1.0F : 1.0F, frame.getFlipH() == 1 ? frame.getCenterX() * 2.0F : 0.0F,
                frame.getFlipV() == 1 ? frame.getCenterY() * 2.0F : 0.0F);
        // A NaN rotation leaves only the flip part.
        if (!FloatExtensions.isNaN(frame.getRotation()))
        {
            transform.rotateAt((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1) ? -frame.getRotation() : frame.getRotation(),
                    new Span(frame.getCenterX(), frame.getCenterY()), 0);
        }
        return transform;
    }

    /**
     * Returns the axis-aligned box around the four transformed corners. Example: frame (0, 0, 100,
     * 50) at 90 degrees about (50, 25) has corners at x 25..75 and y -25..75, so the result is
     * (25, -25, 50, 100).
     */
    static GeometryMath getFrameBounds(IShapeFrame frame)
    {
        Span[] points = (Span[])ArrayUtils.unbox(ArrayUtils.createInstance(TypeHelper.getType(Span.class), 4));
        points[0] = new Span(frame.getX(), frame.getY());
        points[1] = new Span(frame.getX() + frame.getWidth(), frame.getY());
        points[2] = new Span(frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
        points[3] = new Span(frame.getX(), frame.getY() + frame.getHeight());
        // The corners are transformed in place.
        getFrameTransform(frame).applyAll(points);
        // Extremes start at the opposite ends of the float range, so any finite corner replaces
        // them.
        float maxX = -Float.MAX_VALUE;
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (Span point : points)
        {
            if (minX > point.getX())
                minX = point.getX();
            if (maxX < point.getX())
                maxX = point.getX();
            if (minY > point.getY())
                minY = point.getY();
            if (maxY < point.getY())
                maxY = point.getY();
        }
        // Width and height are the max-min spans.
        return new GeometryMath(minX, minY, maxX - minX, maxY - minY);
    }

    final IBaseSlide getSlide()
    {
        return getOwnerSlide();
    }

    @Override
    public final IHasParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IGroupShape getParentGroup()
    {
        return getOuterGroup();
    }

    /**
     * Returns the owner group of the containing collection, or else the nearest GroupShape found
     * up the parent chain. Loops that walk upward stop at a group with no shape collection, which
     * isGrouped does not count as a real enclosing group.
     */
    final GroupShape getOuterGroup()
    {
        GroupShape group;
        // Membership in a collection gives the owner group directly, without a walk.
        if (getShapeCollection() != null)
        {
            group = getShapeCollection().getOwnerGroup();
        }
        else
        {
            // Shapes outside a collection search the parent chain for a GroupShape.
            Class groupType = GroupShape.class;
            GroupShape[] groups = new GroupShape[] { null };
            Component.findParentOfType(groupType, parent, groups);
            group = groups[0];
        }
        return group;
    }

    /**
     * Changing the parent invalidates the cached components, which getPresentationComponent and
     * getSlideComponent re-resolve on the next call.
     */
    final void setParent(IHasParent value)
    {
        this.parent = value;
        // Both caches are cleared together because they are resolved together.
        this.presentationComponent = null;
        this.slideComponent = null;
        // The cast yields null for any parent that is not a ShapeCollection, which takes the shape
        // out of z-order and grouping.
        this.shapeCollection = TypeHelper.tryCast(value, ShapeCollection.class);
    }

    final ShapeCollection getShapeCollection()
    {
        return shapeCollection;
    }

    final long getShapeId()
    {
        return getShapeIdHolder().getId();
    }

    /**
     * Allocates the slide's next id, but only once: a non-zero low 32-bit id throws, and so does a
     * missing slide.
     */
    final long allocateShapeId()
    {
        // Only the low 32 bits count as the assigned id.
        if ((getShapeIdHolder().getId() & 0xFFFFFFFFL) != 0L)
            throw new InvalidOperationException("ShapeId had been created already.");

        if (getOwnerSlide() == null)
            throw new NullReferenceException("Slide couldn't be empty.");

        // The slide hands out the next free id; setShapeId repeats the not-assigned check before
        // storing it.
        long newId = getOwnerSlide().nextShapeId();
        setShapeId(newId);
        return newId;
    }

    /**
     * One-time assignment: a second call throws once the low 32 bits are non-zero.
     */
    final void setShapeId(long value)
    {
        if ((getShapeIdHolder().getId() & 0xFFFFFFFFL) != 0L)
            throw new InvalidOperationException("ShapeId had been initialized already.");

        assignShapeId(value);
    }

    /**
     * Stores the id with no assigned-check and raises the slide's maximum so later allocations
     * never repeat it. Comparison is unsigned 32-bit: with max 10 and value 10, the maximum
     * becomes 11; value 0xFFFFFFFF wraps the new maximum to 0.
     */
    final void assignShapeId(long value)
    {
        BaseSlide slide = getOwnerSlide();
        getShapeIdHolder().getId();

        if (slide == null)
        {
            throw new NullReferenceException("Slide couldn't be empty.");
        }

        // Both sides are masked to 32 bits so that high bits cannot change the comparison.
        long maxAllowedId = slide.getMaxShapeId() & 0xFFFFFFFFL;
        long assignedId = value & 0xFFFFFFFFL;

        // A value below the current maximum leaves the slide untouched.
        if (maxAllowedId <= assignedId)
        {
            slide.updateMaxId((assignedId + 1) & 0xFFFFFFFFL, true);
        }

        getShapeIdHolder().setId(value);
    }

    final void setGeometry(GeometryBuilder value)
    {
        this.geometryData = value;
    }

    /**
     * Copies the values into the existing builder instead of replacing it; getGeometryData
     * guarantees a per-shape builder first.
     */
    void applyGeometry(GeometryBuilder value)
    {
        if (getGeometryData() == null)
        {
            setGeometry(new GeometryBuilder());
        }
        // Position, size, rotation and both flips are copied in one call.
        getGeometryData().update(value.getX(), value.getY(), value.getWidth(), value.getHeight(), value.getRotation(), value.getFlipH(), value.getFlipV());
    }

    final GeometryBuilder getShapeData()
    {
        return getGeometryData();
    }

    ShapeProperties getShapeProperties()
    {
        return shapeProperties;
    }

    GeometryShapeBase getShapeIdHolder()
    {
        return shapeIdHolder;
    }

    final void setTransformFlag(boolean value)
    {
        this.transformFlag = value;
    }

    final boolean isTransformed()
    {
        return transformFlag;
    }

    /**
     * Inverse of computeFrame: turns a slide-space frame into geometry local to the innermost
     * group by walking from the outermost group inward. Each group removes its rotation and flips
     * and maps the center into its child space using its offset and scale; size is divided by the
     * accumulated scales. The shape must have an outer group, since the loop below reads it before
     * any null test.
     */
    final GeometryBuilder getGeometryBuilderForFrame(ShapeFrame value)
    {
        float rotation = value.getRotation();
        double centerX = value.getCenterX();
        double centerY = value.getCenterY();

        double effectiveWidth = value.getWidth();
        double effectiveHeight = value.getHeight();

        // Collects groups from innermost (index 0) to outermost, stopping at a group with no
        // collection.
        Shape group = getOuterGroup();
        List<Shape> shapeStack = new List<Shape>();

        // The initial group is read before any null test, so a shape with no outer group fails
        // here.
        for (; group.getShapeCollection() != null; group = group.getOuterGroup())
        {
            shapeStack.addItem(group);
        }
        // Iteration starts at the outermost group, the reverse of computeFrame.
        int index = shapeStack.size() - 1;

        double scaleY = 1.0;
        double scaleX = 1.0;
        boolean hFlip = false;
        boolean vFlip = false;

        // Each step maps the center from one group's parent space into its child space.
        while (index >= 0)
        {
            GroupShape groupShape = (GroupShape)shapeStack.get_Item(index);
            GeometryBuilder gd = groupShape.getGeometryBuilder();

            // Добавление разворота из родительской группы.
            rotation -= gd.getRotation();
            // A single mirror reverses the remaining angle: 90 minus a group rotation of 30 gives
            // 60, negated to -60 when exactly one flip is set.
            if ((gd.getFlipV() == 1) ^ (gd.getFlipH() == 1))
            {
                rotation = -rotation;
            }

            groupShape.isRotatedQuarter();

            // A quarter-turned group swaps the accumulated flips; otherwise the accumulated scales
            // are swapped.
            if (groupShape.isRotatedQuarter())
            {
                boolean tmp = vFlip;
                vFlip = hFlip;
                hFlip = tmp;
            }
            else
            {
                double tmp = scaleY;
                scaleY = scaleX;
                scaleX = tmp;
            }

            // Добавление инвертированого признака.
            hFlip ^= gd.getFlipH() == 1;
            // XOR adds this group's mirroring to the totals.
            vFlip ^= gd.getFlipV() == 1;

            // Combines this group's scales with the swapped accumulated values.
            double newScaleX = groupShape.getGeometryBuilder().getScaleX() * scaleY;
            scaleY = groupShape.getGeometryBuilder().getScaleY() * scaleX;

            // Undoes the group's rotation around its center, in radians.
            double angle = -gd.getRotation() / 180.0f * Math.PI;
            double cos = MathUtil.cos(angle);
            double sin = MathUtil.sin(angle);

            // Center offset from the group's center, before rotating back.
            double dx = centerX - groupShape.getGeometryBuilder().getCenterX();
            double dy = centerY - groupShape.getGeometryBuilder().getCenterY();

            // Non-innermost groups map into the next inner group's space using that group's
            // center; the innermost divides by the scale and adds its own offset.
            if (index > 0)
            {
                GroupShape outerGroup = (GroupShape)shapeStack.get_Item(index - 1);
                double h = outerGroup.getGeometryBuilder().getCenterX();
                double v = outerGroup.getGeometryBuilder().getCenterY();
                centerX = (dx * cos - dy * sin) * (gd.getFlipH() == 1 ? -1 : 1)
                        - (h - groupShape.getGeometryBuilder().getOffsetX()) * newScaleX + h;
                centerY = (dx * sin + dy * cos) * (gd.getFlipV() == 1 ? -1 : 1)
                        - (v - groupShape.getGeometryBuilder().getOffsetY()) * scaleY + v;
            }
            else
            {
                // Innermost level: rotated offset mirrored by flips, divided by scale, plus the
                // group's child offset.
                centerX = (dx * cos - dy * sin) * (gd.getFlipH() == 1 ? -1 : 1) / newScaleX + groupShape.getGeometryBuilder().getOffsetX();
                centerY = (dx * sin + dy * cos) * (gd.getFlipV() == 1 ? -1 : 1) / scaleY + groupShape.getGeometryBuilder().getOffsetY();
            }

            index--;
            scaleX = newScaleX;
        }

        // Rotation is normalized before deciding whether the axes swap.
        float normalizedRotation = ShapeFrame.normalizeRotation(rotation);
        // Angles strictly within 45..135 or 225..315 swap width and height: 100 degrees swaps and
        // 45 does not.
        boolean swapSize = (normalizedRotation > 45.0F && normalizedRotation < 135.0F) || (normalizedRotation > 225.0F && normalizedRotation < 315.0F);
        double offsetX;
        double offsetY;

        // Without the swap, width divides by scaleX and height by scaleY: width 200 with scaleX 2
        // gives 100.
        if (!swapSize)
        {
            // Масштабирование размеров и координат визуального представления
            offsetX = effectiveWidth / scaleX;
            offsetY = effectiveHeight / scaleY;
        }
        else
        {
            // With the swap, the scales cross: width 200 with scaleY 1 stays 200, and the flips
            // exchange too.
            offsetX = effectiveWidth / scaleY;
            offsetY = effectiveHeight / scaleX;

            boolean tmp = vFlip;
            vFlip = hFlip;
            hFlip = tmp;
        }

        // Проверка инверсии.
        hFlip ^= value.getFlipH() == 1;
        // The frame's own flips are applied last, on top of the group contributions.
        vFlip ^= value.getFlipV() == 1;

        // Corner derived from the mapped center and the local size.
        float x = (float)(centerX - offsetX / 2.0);
        float y = (float)(centerY - offsetY / 2.0);

        return new GeometryBuilder(x, y, (float)offsetX, (float)offsetY, normalizedRotation, (byte)(hFlip ? 1 : 0), (byte)(vFlip ? 1 : 0));
    }

    /**
     * Midpoints of the top, left, bottom and right edges of the effective, untransformed frame.
     * Example: frame (10, 20, 100, 50) gives (60, 20), (10, 45), (60, 70), (110, 45). Returns null
     * if any value is NaN.
     */
    com.aspose.slides.internal.drawing.Span[] getConnectionPoints()
    {
        ShapeFrame shapeFrame = getEffectiveFrame();

        float x = shapeFrame.getX();
        float y = shapeFrame.getY();
        float width = shapeFrame.getWidth();
        float height = shapeFrame.getHeight();

        // All four frame values must be numbers; otherwise there are no connection points.
        if (!FloatExtensions.isNaN(x) && !FloatExtensions.isNaN(y) &&
            !FloatExtensions.isNaN(width) && !FloatExtensions.isNaN(height))
        {
            float centerX = width / 2.0f + x;
            float centerY = height / 2.0f + y;
            // A new array on each call, so callers may transform it in place.
            return new Span[] {
                 new Span(centerX, y),
                 new Span(x, centerY),
                 new Span(centerX, y + height),
                 new Span(x + width, centerY)
                };
        }

        // getConnectionSitesForRender turns this null into the shared empty array.
        return null;
    }

    /**
     * Connection points with flips and rotation applied about the frame center, ready for drawing.
     */
    final Span[] getConnectionSitesForRender()
    {
        Span[] connectionSites = getConnectionPoints();
        if (connectionSites == null)
        {
            connectionSites = emptyPoints;
        }

        // The shared empty array is never passed to the transform.
        if (connectionSites.length > 0)
        {
            getFrameTransform(getFrameForRender()).applyAll(connectionSites);
        }

        return connectionSites;
    }

    /**
     * Returns a per-shape builder and stores it: a null field or the shared factory default is
     * replaced by a new GeometryBuilder, so callers never mutate the default.
     */
    final GeometryBuilder getGeometryData()
    {
        // The result is written back to the field, so only the first call creates a builder.
        return geometryData = getOrCreate(new ValueSupplier<GeometryBuilder>()
        {
            @Override
            public GeometryBuilder get()
            {
                return new GeometryBuilder();
            }
        }, new ValueSupplier<GeometryBuilder>()
        {
            @Override
            public GeometryBuilder get()
            {
                return Shape.this.geometryData;
            }
        }, (GeometryBuilder)componentFactory.getGeometrySet().getDefaultSet());
    }

    final void setFrameInternal(ShapeFrame frame)
    {
        applyFrame(frame);
    }

    final boolean isUpdating()
    {
        return updating;
    }

    /**
     * Calls onChanged first, while updating still holds the old value.
     */
    final void setUpdating(boolean value)
    {
        // Runs on both entry and exit of an update bracket.
        onChanged();
        this.updating = value;
    }

    /**
     * Invalidates the cached geometry and bumps the change count; resetShape ends with this.
     */
    final void markChanged()
    {
        getGeometryData().invalidate();
        incrementChangeCount();
    }

    /**
     * Converts the slide-space frame into local geometry, applies it, and then refreshes each
     * enclosing group's frame.
     */
    final void applyFrame(ShapeFrame frame)
    {
        applyGeometry(getGeometryBuilderForFrame(frame));
        updateGroupChildren();
    }

    /**
     * Recalculates group frames from innermost to outermost, so each outer group sees its updated
     * children. It needs an outer group, like getGeometryBuilderForFrame.
     */
    private void updateGroupChildren()
    {
        List<Shape> shapeStack = new List<Shape>();
        // Walks outward until a group has no collection, matching the stop rule in
        // getGeometryBuilderForFrame.
        for (Shape group = getOuterGroup(); group.getShapeCollection() != null; group = group.getOuterGroup())
        {
            shapeStack.addItem(group);
        }
        // Index 0 is the innermost group, so inner bounds are settled before outer ones.
        for (int i = 0; i < shapeStack.size(); i++)
        {
            ((GroupShape)shapeStack.get_Item(i)).recalculateFrame();
        }
    }

    final void setEffectFormat(EffectFormat value)
    {
        effectFormat = value;
    }

    final void setLineFormat(LineFormat value)
    {
        lineFormat = value;
    }

    /**
     * Stores a plain reference with no effect on frame math or grouping.
     */
    final void setParentGroupLink(Shape value)
    {
        parentGroup = value;
    }

    final Shape getParentGroupLink()
    {
        return parentGroup;
    }

    private FormatSet<ILineFormat, LineFormatInfo, LineFormat> getLineFormatFactory()
    {
        return componentFactory.getLineFormatSet();
    }

    /**
     * Returns the lineFormat field, or null if none exists yet. When the field is the factory
     * default, or a member of the factory set, copyFrom(parent) is applied to it first.
     */
    final LineFormat getLineFormatFor(Shape parent)
    {
        LineFormat lineFormat = this.lineFormat;
        // No line format yet means nothing to copy into.
        if (lineFormat == null)
            return null;
        // Compared by reference with the factory default.
        if (TypeExtensions.referenceEquals(lineFormat, componentFactory.getLineFormatSet().getDefaultSet()))
        {
            lineFormat = (LineFormat)componentFactory.getLineFormatSet().getDefaultSet();
            lineFormat.copyFrom(parent);
        }
        else
        {
            // Membership in the factory set also triggers the refresh from the parent.
            if (getLineFormatFactory().contains(this.lineFormat))
            {
                lineFormat = this.lineFormat;
                lineFormat.copyFrom(parent);
            }
        }
        // The field itself is returned in every non-null case.
        return this.lineFormat;
    }

    final LineFormat getOwnLineFormat()
    {
        return getLineFormatFor(this);
    }

    /**
     * Gives the shape a line format it may change. A null field or the factory default becomes a
     * new LineFormat; any other value goes through ensureWritable, which may swap in a private
     * copy. The result is stored back in the field.
     */
    final LineFormat ensureLineFormat()
    {
        final Shape self = this;
        // Assignment stores whichever instance getOrCreate returns.
        return lineFormat = getOrCreate(new ValueSupplier<LineFormat>()
        {
            @Override
            public LineFormat get()
            {
                return new LineFormat(self);
            }
        }, new ValueSupplier<LineFormat>()
        {
            @Override
            public LineFormat get()
            {
                // При изменении общего формата линии фигура получает собственную копию.
                getLineFormatFactory().ensureWritable(lineFormat, new Action<ILineFormat>()
                {
                    @Override
                    public void invoke(ILineFormat result)
                    {
                        // The replacement copies the settings of the format it replaces and is
                        // owned by this shape.
                        lineFormat = new LineFormat(self);
                        lineFormat.assign(result);
                    }
                });
                return lineFormat;
            }
        }, (LineFormat)componentFactory.getLineFormatSet().getDefaultSet());
    }

    /**
     * A null field or the shared default becomes a new ThreeDFormat owned by this shape; an
     * existing per-shape instance is returned as-is.
     */
    final ThreeDFormat ensureThreeDFormat()
    {
        final Shape self = this;
        return threeDFormat = getOrCreate(new ValueSupplier<ThreeDFormat>()
        {
            @Override
            public ThreeDFormat get()
            {
                return new ThreeDFormat(self);
            }
        }, new ValueSupplier<ThreeDFormat>()
        {
            @Override
            public ThreeDFormat get()
            {
                return Shape.this.threeDFormat;
            }
        }, (ThreeDFormat)componentFactory.getThreeDFormatSet().getDefaultSet());
    }

    /**
     * Same rule as ensureThreeDFormat: null or the shared default becomes a new EffectFormat, and
     * the result is stored.
     */
    final EffectFormat ensureEffectFormat()
    {
        final Shape self = this;
        return effectFormat = getOrCreate(new ValueSupplier<EffectFormat>()
        {
            @Override
            public EffectFormat get()
            {
                return new EffectFormat(self);
            }
        }, new ValueSupplier<EffectFormat>()
        {
            @Override
            public EffectFormat get()
            {
                return Shape.this.effectFormat;
            }
        }, (EffectFormat)componentFactory.getEffectFormatSet().getDefaultSet());
    }

    /**
     * Removes any earlier handler first so that repeated calls do not stack; both handlers return
     * the same delegate id.
     */
    final void subscribeSketchChanges()
    {
        // Must run before adding, otherwise a second subscription would call refreshSketch twice.
        unsubscribeSketchChanges();
        if (getLineFormat() != null)
        {
            ((LineFormat)getLineFormat()).sketchChanged.addHandler(new VoidHandler()
            {
                @Override
                public void invoke()
                {
                    Shape.this.refreshSketch();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Shape.OnSketchFormatChanged()";
                }
            });
        }
    }

    /**
     * Removal passes a new handler object carrying the same delegate id string as the one added.
     */
    final void unsubscribeSketchChanges()
    {
        if (getLineFormat() != null)
        {
            ((LineFormat)getLineFormat()).sketchChanged.removeHandler(new VoidHandler()
            {
                @Override
                public void invoke()
                {
                    Shape.this.refreshSketch();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Shape.OnSketchFormatChanged()";
                }
            });
        }
    }

    /**
     * Handler target for sketch format changes; it re-applies the sketch.
     */
    private void refreshSketch()
    {
        applySketch();
    }

    /**
     * Replaces the geometry's paths with sketched ones while a sketch type is set, and restores
     * the saved original geometry otherwise. The shape must be a GeometryShape on a slide, since
     * the slide's random source shapes the strokes.
     */
    private void applySketch()
    {
        SketchFormat format = TypeHelper.tryCast(getLineFormat().getSketchFormat(), SketchFormat.class);
        if (getSlide() == null)
            throw new NullReferenceException("Slide couldn't be empty.");

        // Using the slide's shared random source makes sketches depend on the order in which
        // shapes are processed.
        Random random = ((BaseSlide)getSlide()).getRandom();
        GeometryMath bounds = ((ShapeFrame)getFrame()).getRectangle().toRect();
        ShapeGeometry geometry = ((GeometryShape)this).getPptxGeometry();
        ShapeGeometry original = format.getOriginalGeometry();
        // Geometry taken from an inherited placeholder shape, or null when none qualifies.
        ShapeGeometry inherited = findPlaceholderSketchGeometry();
        // The first sketch on a shape with no inherited geometry saves a copy of its current
        // geometry for later restore.
        if (original.getPresetType() == -1 && format.getSketchType() != 0 && inherited == null)
        {
            format.setOriginalGeometry(ShapeGeometry.copyOf(geometry));
        }
        // Types -1 and 0 mean no sketch; any other value builds sketched paths over the frame
        // bounds.
        if (format.getSketchType() != -1 && format.getSketchType() != 0)
        {
            ShapeElement[] elements = createSketchElements(format, inherited);
            geometry.setSketchedPaths(SketchBuilder.buildSketch(random, bounds.toRect(), elements, format.getSketchType()));
            geometry.setPresetType(0);
        }
        else
        {
            // Without a sketch, the saved original, if any, goes back into the geometry.
            restoreGeometry(original);
        }
    }

    /**
     * If an original was saved, its paths are copied back and it is marked unset (-1); otherwise
     * the preset index is reset to -1.
     */
    private void restoreGeometry(ShapeGeometry original)
    {
        // -1 marks that no original geometry was saved.
        if (original.getPresetType() != -1)
        {
            ((GeometryShape)this).getGeometryHolder().setPaths(ShapeGeometry.copyOf(original).getPaths());
            original.setPresetType(-1);
        }
        else
        {
            ((GeometryShape)this).getPptxGeometry().setPresetIndex(-1);
        }
    }

    /**
     * Picks the geometry to sketch: the saved original if set, otherwise the inherited placeholder
     * geometry, otherwise the shape's own. All three are laid out over the current X, Y, width and
     * height.
     */
    private ShapeElement[] createSketchElements(SketchFormat format, ShapeGeometry inheritedGeometry)
    {
        ShapeGeometry source = format.getOriginalGeometry();
        ShapeGeometry ownGeometry = ((GeometryShape)this).getPptxGeometry();
        float x;
        float y;
        float width;
        float height;
        // A saved original takes priority over inherited geometry.
        if (format.getOriginalGeometry().getPresetType() != -1)
        {
            x = getX();
            y = getY();
            width = getWidth();
            height = getHeight();
        }
        else
        {
            // With neither an original nor inherited geometry, the shape's own geometry is used.
            if (inheritedGeometry == null)
            {
                return ownGeometry.createShapeElements(this, getX(), getY(), getWidth(), getHeight());
            }
            x = getX();
            y = getY();
            width = getWidth();
            height = getHeight();
            source = inheritedGeometry;
        }
        return source.createShapeElements(this, x, y, width, height);
    }

    /**
     * Returns the saved original geometry of the first inherited shape that is a GeometryShape
     * with a set preset type and a set sketch original; null otherwise.
     */
    private ShapeGeometry findPlaceholderSketchGeometry()
    {
        Shape[] shapes = getChildShapes();
        for (int i = 0; i < shapes.length; i++)
        {
            GeometryShape shape = TypeHelper.tryCast(shapes[i], GeometryShape.class);
            // Both the current preset type and the sketch's saved original must differ from -1.
            if (shape != null && shape.getPptxGeometry().getPresetType() != -1
                    && ((SketchFormat)shape.getLineFormat().getSketchFormat()).getOriginalGeometry().getPresetType() != -1)
            {
                return ((SketchFormat)shape.getLineFormat().getSketchFormat()).getOriginalGeometry();
            }
        }
        return null;
    }

    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    public abstract static class ShapeVisitor extends Delegate
    {
        ShapeVisitor()
        {
        }

        public abstract void visit(Shape shape);
    }

    /**
     * Supplies a value on demand for getOrCreate: one instance creates, another reads the backing
     * field.
     */
    public abstract static class ValueSupplier<T> extends Delegate
    {
        ValueSupplier()
        {
        }

        public abstract T get();
    }

    /**
     * Returns the backing value unless it is null or the shared factory value (compared by
     * reference), in which case the generator makes a new one. Callers store the result, so a new
     * instance is created only once.
     */
    final <T> T getOrCreate(ValueSupplier<T> generator, ValueSupplier<T> backingFieldAccess, T factoryValue)
    {
        T value = backingFieldAccess.get();
        // Reference equality matters here: an equal but distinct copy of the default counts as the
        // shape's own.
        return TypeExtensions.referenceEquals(value, factoryValue) || value == null ? generator.get() : value;
    }

    /**
     * The frame's bounding box, with width and height swapped about the center for a
     * quarter-turned shape. Example: frame (0, 0, 100, 50) turned a quarter gives (25, -25, 50,
     * 100).
     */
    final GeometryMath getRotatedBounds()
    {
        ShapeFrame frame = getCombinedFrame();
        // Only the quarter-turn test matters; the exact angle is not used.
        if (isRotatedQuarter())
        {
            float frameCenterX = frame.getX() + frame.getWidth() / 2.0f;
            float frameCenterY = frame.getY() + frame.getHeight() / 2.0f;

            return new GeometryMath(frameCenterX - frame.getHeight() / 2.0f, frameCenterY - frame.getWidth() / 2.0f, frame.getHeight(), frame.getWidth());
        }
        return frame.getRectangle();
    }

    /**
     * Builds a frame from the stored geometry, fills each undefined value (NaN, or -1 for flips)
     * from the inherited placeholder shapes in order, and then defaults what is still undefined to
     * 0. The loop stops as soon as every value is defined.
     */
    final ShapeFrame getCombinedFrame()
    {
        // Inherited shapes are fetched before prepareRead runs.
        Shape[] shapes = getChildShapes();
        // Lets a subclass load its geometry before it is read.
        prepareRead();
        GeometryBuilder data = getShapeData();
        double x = data.getX();
        double y = data.getY();
        double width = data.getWidth();
        double height = data.getHeight();
        float rotation = data.getRotation();
        byte flipH = data.getFlipH();
        byte flipV = data.getFlipV();
        // Неопределённые значения берутся из унаследованных фигур.
        if (DoubleUtil.isNaN(x) || DoubleUtil.isNaN(y) || DoubleUtil.isNaN(width) || DoubleUtil.isNaN(height)
                || FloatExtensions.isNaN(rotation) || flipH == -1 || flipV == -1)
        {
            // Earlier inherited shapes take priority; a later shape fills only values that are
            // still undefined.
            for (int i = 0; i < shapes.length; i++)
            {
                IShapeFrame frame = shapes[i].getFrame();
                if (DoubleUtil.isNaN(x))
                    x = frame.getX();
                if (DoubleUtil.isNaN(y))
                    y = frame.getY();
                if (DoubleUtil.isNaN(width))
                    width = frame.getWidth();
                if (DoubleUtil.isNaN(height))
                    height = frame.getHeight();
                if (FloatExtensions.isNaN(rotation))
                    rotation = frame.getRotation();
                if (flipH == -1)
                    flipH = frame.getFlipH();
                if (flipV == -1)
                    flipV = frame.getFlipV();
                // Stops early once every value is defined.
                if (!DoubleUtil.isNaN(x) && !DoubleUtil.isNaN(y) && !DoubleUtil.isNaN(width) && !DoubleUtil.isNaN(height)
                        && !FloatExtensions.isNaN(rotation) && flipH != -1 && flipV != -1)
                    break;
            }
        }
        // Still-undefined values become 0: a NaN width with no inheriting source yields width 0.
        double resultX = DoubleUtil.isNaN(x) ? 0.0 : x;
        double resultY = DoubleUtil.isNaN(y) ? 0.0 : y;
        double resultWidth = DoubleUtil.isNaN(width) ? 0.0 : width;
        double resultHeight = DoubleUtil.isNaN(height) ? 0.0 : height;
        float resultRotation = FloatExtensions.isNaN(rotation) ? 0.0F : rotation;
        byte resultFlipH = flipH == -1 ? (byte)0 : flipH;
        byte resultFlipV = flipV == -1 ? (byte)0 : flipV;
        return new ShapeFrame(resultX, resultY, resultWidth, resultHeight, resultFlipH, resultFlipV, resultRotation);
    }

    /**
     * True when the normalized rotation lies in the bands around 90 and 270 degrees. Unflipped,
     * the bands include 45 and exclude 135; with exactly one flip they exclude 45 and include 135.
     * So 45 counts unflipped but not flipped, and 135 the reverse.
     */
    final boolean isRotatedQuarter()
    {
        float rotation = ShapeFrame.normalizeRotation(getGeometryData().getRotation());
        byte flipV = getGeometryData().getFlipV();
        // Exactly one flip moves the closed end of each band.
        if ((flipV == 1) ^ (getGeometryData().getFlipH() == 1))
        {
            return rotation > 45.0F && rotation <= 135.0F || rotation > 225.0F && rotation <= 315.0F;
        }
        // Unflipped bands: 45 <= r < 135 or 225 <= r < 315.
        return rotation >= 45.0F && rotation < 135.0F || rotation >= 225.0F && rotation < 315.0F;
    }

    /**
     * Replaces any existing placeholder and registers the shape with its slide's shape tree when a
     * slide is reachable.
     */
    final void setPlaceholderValues(byte type, byte index, byte size, long shapeId, boolean isCustomUserPlaceholder)
    {
        placeholder = new Placeholder(type, index, size, shapeId, isCustomUserPlaceholder);
        // A detached shape keeps the placeholder but is not registered.
        if (getSlide() != null)
            ((BaseSlide)getSlide()).shapeTree.addShape(this);
    }

    /**
     * Shapes the owning slide matches to this shape's placeholder; the shared empty array when
     * there is no slide or placeholder.
     */
    final Shape[] getChildShapes()
    {
        BaseSlide ownerSlide = getOwnerSlide();
        if (ownerSlide != null)
        {
            Placeholder ph = placeholder;
            if (ph != null)
                return ownerSlide.findShapesForPlaceholder(ph);
        }
        return BaseSlide.EMPTY_SHAPES;
    }

    /**
     * Finds the placeholder shape this one inherits from. Slides look in their layout and fall
     * back to the master, layouts look in their master, and notes slides look in the master notes
     * slide. Returns null for other cases or when nothing matches.
     */
    final Shape getInheritedPlaceholderShape()
    {
        BaseSlide slide = getOwnerSlide();
        if (slide != null && placeholder != null)
        {
            // Normal slides go through their layout; a slide without one inherits nothing.
            if (TypeHelper.isInstanceOf(slide, Slide.class))
            {
                LayoutSlide layoutSlide = ((Slide)slide).findLayoutSlide();
                if (layoutSlide == null)
                    return null;

                BaseSlide masterSlide = (MasterSlide)layoutSlide.getMasterSlide();
                // Index 4294967295 means a lookup by type; any other index is matched on the
                // layout by index.
                if (placeholder.getIndex() == 4294967295L)
                {
                    // Type 8 matches a layout shape only if the sizes also match; otherwise the
                    // search moves on to the master.
                    if (placeholder.getType() == 8)
                    {
                        Shape shape = layoutSlide.shapeTree.findByType(placeholder);
                        if (shape != null && placeholder.getSize() == shape.getPlaceholder().getSize())
                            return shape;
                    }
                    else if (placeholder.getType() != 1)
                    {
                        // Types other than 1 and 8 take any layout match by type; type 1 goes
                        // straight to the master.
                        Shape shape = layoutSlide.shapeTree.findByType(placeholder);
                        if (shape != null)
                            return shape;
                    }
                    // The master search is the fallback for every by-type lookup that fails on the
                    // layout.
                    return masterSlide != null ? masterSlide.shapeTree.findPlaceholderShape(placeholder, null) : null;
                }
                // Index matching never falls back to the master.
                return layoutSlide.shapeTree.findByIndex(placeholder);
            }
            // Layout placeholders inherit straight from the master; a missing master gives null.
            if (TypeHelper.isInstanceOf(slide, LayoutSlide.class))
            {
                BaseSlide masterSlide = (MasterSlide)((LayoutSlide)slide).getMasterSlide();
                if (masterSlide == null)
                    return null;

                return masterSlide.shapeTree.findPlaceholderShape(placeholder, null);
            }
            // Notes placeholders inherit from the master notes slide, when the presentation has
            // one.
            if (TypeHelper.isInstanceOf(slide, NotesSlide.class) && getPresentation() != null
                    && getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null)
            {
                return ((BaseSlide)getPresentation().getMasterNotesSlideManager().getMasterNotesSlide()).shapeTree
                        .findPlaceholderShape(placeholder, null);
            }
        }
        return null;
    }

    /**
     * Only shapes on a normal Slide can be reset; the formats go back to defaults and the change
     * is recorded.
     */
    void resetShape()
    {
        if (!TypeHelper.isInstanceOf(getOwnerSlide(), Slide.class))
            throw new InvalidOperationException("Reset method is appliable only for Slide's shapes.");

        // Fill and effect are always present; line and 3D may be null and are guarded.
        fillFormat.resetToDefault();
        if (lineFormat != null)
            lineFormat.resetToDefault();
        effectFormat.resetToDefault();
        if (threeDFormat != null)
            threeDFormat.onChanged();
        markChanged();
    }

    long getChangeCount()
    {
        return changeCounter;
    }

    /**
     * Plain increment; the counter is a long and never resets.
     */
    final void incrementChangeCount()
    {
        changeCounter += 1;
    }

    /**
     * Parses a unique id from text and has the presentation allocate it. A number that fails to
     * parse or is negative takes the next free id: "42" calls allocateId(42), while "-5" or "abc"
     * calls allocateNextId. The presentation's return value becomes the stored id.
     */
    final void setUniqueIdFromString(String value)
    {
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");

        int[] result = new int[] { uniqueId };
        // The parse writes into result[0], so a failed parse may still change it before the next
        // line stores it.
        boolean invalidId = !Int32Helper.tryParse(value, result) || result[0] < 0;
        uniqueId = result[0];
        Presentation pres = (Presentation)getPresentation();
        // The parsed value is passed as unsigned 32-bit.
        uniqueId = (int)(invalidId ? pres.allocateNextId() : pres.allocateId(uniqueId & 0xffffffffL));
    }

    /**
     * Notifies removal listeners, unregisters the placeholder, and then detaches. The order
     * matters because removePlaceholder needs the slide, which setParent(null) makes unreachable.
     */
    void onRemoved()
    {
        ShapeVisitor listener = removeListener;
        if (listener != null)
            listener.visit(this);
        // Must run while the parent is still set.
        removePlaceholder();
        setParent(null);
    }

    /**
     * Frame-cropped thumbnail at scale 1.
     */
    RasterImage renderDefaultThumbnail()
    {
        return renderThumbnail(1, 1.0F, 1.0F);
    }

    void renderSvg(ByteSource stream)
    {
        writeSvgTo(stream, null);
    }

    /**
     * Turns the shape into a placeholder, or updates it if it already is one, by copying the
     * argument's values. Grouped shapes are rejected. The returned object is the shape's own
     * placeholder, not the argument.
     */
    @Override
    public final IPlaceholder addPlaceholder(IPlaceholder placeholder)
    {
        // Only shapes in a nested group count as grouped.
        if (isGrouped())
            throw new InvalidOperationException("Grouped shape cannot be a placeholder.");

        // Creates and registers the placeholder only once; the slide must be reachable here.
        if (this.placeholder == null)
        {
            this.placeholder = new Placeholder();
            ((BaseSlide)getSlide()).shapeTree.addShape(this);
        }
        // The argument must be a Placeholder; its values are copied rather than kept.
        this.placeholder.assign((Placeholder)placeholder);
        return this.placeholder;
    }

    /**
     * Unregisters from the slide only if the shape is a placeholder; the field is cleared in every
     * case.
     */
    @Override
    public final void removePlaceholder()
    {
        if (placeholder != null)
        {
            ((BaseSlide)getSlide()).shapeTree.removeShape(this);
        }
        placeholder = null;
    }

    @Override
    public String getAlternativeText()
    {
        return alternativeText;
    }

    @Override
    public void setAlternativeText(String value)
    {
        this.alternativeText = value;
    }

    @Override
    public String getAlternativeTextTitle()
    {
        return alternativeTextTitle;
    }

    @Override
    public void setAlternativeTextTitle(String value)
    {
        this.alternativeTextTitle = value;
    }

    @Override
    public final byte getBlackWhiteMode()
    {
        return blackWhiteMode;
    }

    @Override
    public final void setBlackWhiteMode(byte value)
    {
        this.blackWhiteMode = value;
    }

    @Override
    public final int getConnectionSiteCount()
    {
        return getConnectionSites().length;
    }

    @Override
    public final ICustomData getCustomData()
    {
        return customData;
    }

    @Override
    public IEffectFormat getEffectFormat()
    {
        return ensureEffectFormat();
    }

    @Override
    public IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    /**
     * Effective frame in slide coordinates, after the prepareRead hook, with inherited values and
     * group transforms applied.
     */
    @Override
    public final IShapeFrame getFrame()
    {
        prepareRead();
        return getFrameForRender();
    }

    /**
     * Rejects any undefined value (NaN, or -1 for a flip), then maps the frame back into local
     * geometry and updates the enclosing groups.
     */
    @Override
    public final void setFrame(IShapeFrame frame)
    {
        // Every field must be defined because the inverse mapping uses each of them.
        if (FloatExtensions.isNaN(frame.getX()) || FloatExtensions.isNaN(frame.getY())
                || FloatExtensions.isNaN(frame.getWidth())
                || FloatExtensions.isNaN(frame.getHeight()) || frame.getFlipH() == -1
                || frame.getFlipV() == -1 || FloatExtensions.isNaN(frame.getRotation()))
        {
            throw new ArgumentException(StringExtensions.concat("Value of each property of the assigned IShapeFrame instance must ",
                    "be not undefined (must be not NaN or NotDefined)."));
        }
        // The argument is cast to ShapeFrame, so other IShapeFrame implementations fail here.
        setFrameInternal((ShapeFrame)frame);
        incrementChangeCount();
    }

    /**
     * Stored geometry as-is, without inheritance or group transforms, so it may contain NaN or -1.
     */
    @Override
    public final IShapeFrame getRawFrame()
    {
        prepareRead();
        GeometryBuilder data = getShapeData();
        return new ShapeFrame(data.getX(), data.getY(), data.getWidth(), data.getHeight(), data.getFlipH(),
                data.getFlipV(), data.getRotation());
    }

    /**
     * Stores the values directly without validation, so undefined values can be written back.
     */
    @Override
    public final void setRawFrame(IShapeFrame frame)
    {
        applyGeometry(new GeometryBuilder(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getRotation(),
                frame.getFlipH(), frame.getFlipV()));
        incrementChangeCount();
    }

    @Override
    public float getHeight()
    {
        return getFrame().getHeight();
    }

    /**
     * The same pattern covers the width, X and Y setters: changes of 0.0001 or less are ignored,
     * so setting 100.00005 on a height of 100 does nothing. With the increment inside setFrame, an
     * effective change raises the change count by two.
     */
    @Override
    public void setHeight(float value)
    {
        IShapeFrame frame = getFrame();
        // Compared against the effective frame, not the stored geometry.
        if (MathUtil.abs(frame.getHeight() - value) > 0.0001)
        {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), value, frame.getFlipH(), frame.getFlipV(),
                    frame.getRotation()));
            // A second increment after the one inside setFrame.
            incrementChangeCount();
        }
    }

    @Override
    public float getWidth()
    {
        return getFrame().getWidth();
    }

    @Override
    public void setWidth(float value)
    {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getWidth() - value) > 0.0001)
        {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), value, frame.getHeight(), frame.getFlipH(),
                    frame.getFlipV(), frame.getRotation()));
            incrementChangeCount();
        }
    }

    @Override
    public final float getX()
    {
        return getFrame().getX();
    }

    @Override
    public final void setX(float value)
    {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getX() - value) > 0.0001)
        {
            setFrame(new ShapeFrame(value, frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(),
                    frame.getFlipV(), frame.getRotation()));
            incrementChangeCount();
        }
    }

    @Override
    public final float getY()
    {
        return getFrame().getY();
    }

    @Override
    public final void setY(float value)
    {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getY() - value) > 0.0001)
        {
            setFrame(new ShapeFrame(frame.getX(), value, frame.getWidth(), frame.getHeight(), frame.getFlipH(),
                    frame.getFlipV(), frame.getRotation()));
            incrementChangeCount();
        }
    }

    /**
     * Includes the rotation of the enclosing groups, since it comes from the render frame.
     */
    @Override
    public final float getRotation()
    {
        return getFrameForRender().getRotation();
    }

    /**
     * The value is normalized before comparison, so equivalent angles leave the frame unchanged.
     */
    @Override
    public final void setRotation(float value)
    {
        IShapeFrame frame = getFrame();
        // Normalization uses ShapeFrame.normalizeRotation, the same rule computeFrame applies.
        float rotation = ShapeFrame.normalizeRotation(value);
        if (MathUtil.abs(frame.getRotation() - rotation) > 0.0001)
        {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(),
                    frame.getFlipV(), rotation));
            incrementChangeCount();
        }
    }

    @Override
    public final boolean getHidden()
    {
        return hidden;
    }

    @Override
    public final void setHidden(boolean value)
    {
        this.hidden = value;
    }

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        return hyperlinkClick;
    }

    /**
     * Stores the link even when it is null; a non-null link is attached to this shape.
     */
    @Override
    public final void setHyperlinkClick(IHyperlink hyperlink)
    {
        Hyperlink link = hyperlinkClick = (Hyperlink)hyperlink;
        // A null argument clears the field and skips attachment.
        if (hyperlink != null)
        {
            link.attachTo(this);
        }
    }

    @Override
    public final IHyperlinkManager getHyperlinkManager()
    {
        return hyperlinkManager;
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver()
    {
        return hyperlinkMouseOver;
    }

    @Override
    public final void setHyperlinkMouseOver(IHyperlink hyperlink)
    {
        Hyperlink link = hyperlinkMouseOver = (Hyperlink)hyperlink;
        if (hyperlink != null)
        {
            link.attachTo(this);
        }
    }

    @Override
    public ILineFormat getLineFormat()
    {
        return ensureLineFormat();
    }

    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Null is rejected; clear the name with an empty string.
     */
    @Override
    public void setName(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("Must be not null. Use empty string value.");
        }
        this.name = value;
    }

    /**
     * Same value as getShapeId, read from the id holder.
     */
    @Override
    public final long getOfficeInteropShapeId()
    {
        return getShapeIdHolder().getId();
    }

    @Override
    public final IPlaceholder getPlaceholder()
    {
        return placeholder;
    }

    /**
     * Null when no presentation component can be resolved from the parent chain.
     */
    @Override
    public final IPresentation getPresentation()
    {
        return getPresentationComponent() != null ? getPresentationComponent().getPresentation() : null;
    }

    /**
     * Null for shapes built with the two- or three-argument constructors unless a subclass set a
     * lock.
     */
    @Override
    public IBaseShapeLock getShapeLock()
    {
        return shapeLock;
    }

    protected final void setShapeLock(IBaseShapeLock value)
    {
        this.shapeLock = value;
    }

    @Override
    public IThreeDFormat getThreeDFormat()
    {
        return ensureThreeDFormat();
    }

    /**
     * Frame-cropped at scale 1, converted to an Android Bitmap.
     */
    @Override
    public final Bitmap getThumbnail()
    {
        return (Bitmap)RasterImage.toNativeImage(renderDefaultThumbnail());
    }

    /**
     * bounds selects the scale type used by renderThumbnail: 0 or 2 for the slide, 1 for the shape
     * frame.
     */
    @Override
    public final Bitmap getThumbnail(int bounds, float scaleX, float scaleY)
    {
        return (Bitmap)RasterImage.toNativeImage(renderThumbnail(bounds, scaleX, scaleY));
    }

    /**
     * Allocates an id from the presentation on first read and returns it as unsigned 32-bit.
     */
    @Override
    public final long getUniqueId()
    {
        // -1 marks not yet allocated; a detached shape throws here.
        if (uniqueId == -1)
        {
            if (getPresentation() == null)
                throw new NullReferenceException("Presentation couldn't be empty.");

            uniqueId = (int)((Presentation)getPresentation()).allocateNextId();
        }
        // Masking turns the stored int into its unsigned value: int -2 becomes 4294967294.
        return uniqueId & 0xffffffffL;
    }

    /**
     * Index within the containing collection; 0 when the shape is in no collection.
     */
    @Override
    public int getZOrderPosition()
    {
        return getShapeCollection() != null ? getShapeCollection().indexOf(this) : 0;
    }

    /**
     * True only when the collection's owner group itself belongs to a collection, so shapes
     * directly on a slide are not grouped.
     */
    @Override
    public final boolean isGrouped()
    {
        return getShapeCollection() != null && getShapeCollection().getOwnerGroup().getShapeCollection() != null;
    }

    /**
     * Any placeholder, whatever its type, makes the shape a text holder.
     */
    @Override
    public final boolean isTextHolder()
    {
        return placeholder != null;
    }

    /**
     * Streams the SVG through the writer helper using default options.
     */
    @Override
    public final void writeAsSvg(OutputStream stream)
    {
        StreamWriterHelper.writeTo(new SvgStreamWriter(stream)
        {
            @Override
            public void writeSvg(ByteSource svgStream)
            {
                Shape.this.renderSvg(svgStream);
            }
        });
    }

    /**
     * Renders the whole SVG into memory first, so nothing reaches the stream if rendering fails.
     */
    @Override
    public final void writeAsSvg(OutputStream stream, ISVGOptions options)
    {
        // The buffer is disposed in the finally block whether or not the write succeeds.
        MemoryStream memoryStream = new MemoryStream();
        writeSvgTo(memoryStream, options);

        try
        {
            // The entire buffer is written in one call.
            stream.write(memoryStream.toArray());
        }
        catch (IOException e)
        {
            // IOException is wrapped in an unchecked exception with the cause kept.
            throw new RuntimeException("Couldn't save shape to SVG file", e);
        }
        finally { memoryStream.dispose(); }
    }
}
