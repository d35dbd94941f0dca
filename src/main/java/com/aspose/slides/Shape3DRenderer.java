/*
 * Turns chart geometry into 3D meshes, rasterizes them in software and draws the resulting image,
 * either onto the chart output or into an offscreen bitmap. renderPaths and renderShapeElement
 * each build one RenderElement holding textures and a PathMeshCollection model. They derive camera
 * angles from the chart's Rotation3D through a preset table, then build rotation, shear, view and
 * projection matrices. Both hand the result to renderElements, which rasterizes it and places the
 * image centred on the target bounds. With shadow mode on, the constructor creates bitmap and
 * graphics, renderElements draws into graphics, and paintBitmap later copies the whole bitmap to
 * the output; dispose releases both.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.bitmaps.BitmapData;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.imaging.Bitmap;
import com.aspose.slides.internal.imaging.Color;
import com.aspose.slides.internal.imaging.Graphics;
import com.aspose.slides.internal.imaging.IGeometryMath;
import com.aspose.slides.internal.imaging.Image;
import com.aspose.slides.internal.imaging.Rectangle;
import com.aspose.slides.internal.imaging.TextureTransform;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.paths.PathTransformer;
import com.aspose.slides.internal.geometry.GeometryUtil;
import com.aspose.slides.internal.threed.LightSource;
import com.aspose.slides.internal.geometry.Matrix4;
import com.aspose.slides.internal.geometry.PathMeshCollection;
import com.aspose.slides.internal.geometry.Point2;
import com.aspose.slides.internal.threed.Rasterizer;
import com.aspose.slides.internal.threed.SceneSettings;
import com.aspose.slides.internal.threed.Shader;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SingleUtil;

/**
 * Represents a custom renderer for 3D shapes.
 */
public final class Shape3DRenderer extends BaseRenderer implements IDisposable
{
	/**
	 * Chart context set once by the constructor; renderPaths reads rotation and options from it
	 * and paintBitmap draws through it.
	 */
	private ChartRenderContext2 renderContext;
	/**
	 * Offscreen target created only when the constructor gets enableShadow; it stays null
	 * otherwise.
	 */
	private Bitmap bitmap;
	/**
	 * Drawing surface over bitmap, kept open for the renderer's lifetime; renderElements draws
	 * into it instead of the chart output while shadowEnabled is set.
	 */
	private Graphics graphics;
	/**
	 * Fixed at construction; decides in renderElements whether the rasterized image goes to
	 * graphics or straight to the chart options.
	 */
	private boolean shadowEnabled;
	/**
	 * Read in buildRenderElements, where it overrides the light direction chosen for paths.
	 */
	private boolean depthOffsetEnabled;
	
	/**
	 * Extra multiplier for the size of the bitmap a shape is rendered into; at 1.0 the size
	 * depends only on the shape size and the graphics scale.
	 */
	private float scale = 1.0f;

	/**
	 * Initializes a new instance of the {@link Shape3DRenderer} class.
	 * 
	 * @param context Rendering context of a chart.
	 * @param renderScaleX Scale of rendering.
	 * @param enableShadow Whether an offscreen bitmap is created and drawn into.
	 */
	public Shape3DRenderer(ChartRenderContext2 context, float renderScaleX, boolean enableShadow) {
		// The base class keeps renderScaleX as renderScale, which sizes the offscreen bitmap here
		// and the raster in renderElements.
		super(renderScaleX, 100f);
		setDepthOffsetEnabled(false);
		setShadowEnabled(enableShadow);
		renderContext = context;

		// The offscreen bitmap and its graphics exist only in shadow mode; paintBitmap and the
		// shadow branch of renderElements depend on them.
		if (enableShadow) {
			// Horizontal scale taken from element 0 of the output graphics' brush elements, or 1
			// when there is no graphics; renderShapeToBitmap reads element 3 as the vertical
			// counterpart.
			float elem = (context.getChartOptions().getGraphics() != null) ? context.getChartOptions().getGraphics()
					.getBrush().getElements()[0] : 1f;
			elem *= renderScale;

			// The bitmap spans from the origin to the chart's right and bottom edges, so images
			// drawn at chart coordinates land in place and paintBitmap can copy it at (0, 0).
			// Example: scale 1, renderScale 2, chart x 10 and width 100 give ceil(2 * 110) = 220
			// pixels wide.
			bitmap = new Bitmap((Operators.roundToInt(Double
					.valueOf(MathHelper.ceiling(elem * (context.getChart().getX() + context.getChart().getWidth()))), 14)),
					(Operators.roundToInt(
							Double.valueOf(MathHelper.ceiling(elem * (context.getChart().getY() + context.getChart().getHeight()))),
							14)), 2498570);

			// The graphics stays open across many renderElements calls and is released only in
			// dispose.
			graphics = Graphics.fromImage(bitmap);
			graphics.setSmoothingMode(2);
			graphics.setInterpolationMode(2);
			graphics.setCompositingMode(2);

		}

	}

	/**
	 * Only the constructor sets this, so the mode cannot change after creation.
	 */
	private void setShadowEnabled(boolean value)
	{
		shadowEnabled = value;
	}

	/**
	 * Indicates whether rendering goes to the offscreen bitmap.
	 */
	public final boolean isShadowEnabled()
	{
		return shadowEnabled;
	}

	/**
	 * Indicates whether the depth offset mode is on.
	 * When on, a fixed light direction is used for paths.
	 * false by default.
	 */
	public final boolean isDepthOffsetEnabled()
	{
		return depthOffsetEnabled;
	}
	
	/**
	 * Sets whether the depth offset mode is on.
	 * When on, a fixed light direction is used for paths.
	 * false by default.
	 */
	public final void setDepthOffsetEnabled(boolean value)
	{
		depthOffsetEnabled = value;
	}

	/**
	 * Builds a rotation from degrees: values[0] about X, values[1] negated about Z, values[2]
	 * about Y, combined as (Z * X) * Y. Changing the multiplication order changes the result,
	 * because matrix products do not commute. Only the first three entries are read, so the
	 * field-of-view entry of a preset array passed here is ignored.
	 */
	protected static Matrix4 createRotationMatrix(float[] values)
	{
		Matrix4 m4 = Matrix4.rotationX(GeometryUtil.toRadians(values[0])).copy();
		Matrix4 m5 = Matrix4.rotationZ(GeometryUtil.toRadians(-values[1])).copy();
		Matrix4 m6 = Matrix4.rotationY(GeometryUtil.toRadians(values[2])).copy();
		return Matrix4.multiply(Matrix4.multiply(m5, m4), m6);
	}


/**
 * Computes an orthographic projection when the preset field of view is zero, otherwise a perspective one.
 * Returns the eye distance and the viewport size through the array arguments.
 */
protected static Matrix4 computePerspectiveMatrix(float[] presetParams, Matrix4 positionVector,
							  Vector3 sceneBoundingBoxCenter, Point2 imageSize,
							  float[] distance, Point2[] alignedCenterOfBoundingBoxScale)
{
	// A fresh Point2 fills the out slot before branching, so callers get a viewport size from
	// either branch.
	alignedCenterOfBoundingBoxScale[0] = new Point2();
	// Float.MIN_VALUE is the smallest positive float, so a field of view of zero or below picks
	// the orthographic branch; NaN fails the comparison and takes the perspective branch.
	if (presetParams[3] < Float.MIN_VALUE)
	{
		// Viewport width is the half extent in x plus the depth extent weighted by the shear entry
		// M20, plus 1, doubled. Example: x 50, z 10, M20 -0.5 give (50 + 5 + 1) * 2 = 112.
		int width = Operators.roundToInt((sceneBoundingBoxCenter.getX() +
		sceneBoundingBoxCenter.getZ() * MathHelper.abs(positionVector.getM20()) + 1.0F) * 2.0F, 13);
		int height = Operators.roundToInt((sceneBoundingBoxCenter.getY() +
		sceneBoundingBoxCenter.getZ() * MathHelper.abs(positionVector.getM21()) + 1.0F) * 2.0F, 13);

		alignedCenterOfBoundingBoxScale[0].setX(width);
		alignedCenterOfBoundingBoxScale[0].setY(height);

		// The orthographic eye distance is twice the image height, and the far plane sits at twice
		// that distance.
		distance[0] = imageSize.getY() * 2.0F;
		float orthoDistance = distance[0] * 2.0F;

		return Matrix4.orthographic(alignedCenterOfBoundingBoxScale[0].getX(), alignedCenterOfBoundingBoxScale[0].getY(),
				1.0F, orthoDistance);
	}
	// The perspective viewport is 5/3 of the image size. Example: 600 x 400 gives 1000 x 667,
	// since 400 * 1.6666666 is about 666.67.
	alignedCenterOfBoundingBoxScale[0].setX(Operators.roundToInt(
	imageSize.getX() * 1.6666666F, 13));
	alignedCenterOfBoundingBoxScale[0].setY(Operators.roundToInt(
	imageSize.getY() * 1.6666666F, 13));

	float fovRadian = GeometryUtil.toRadians(presetParams[3] / 2.0F);
	// The distance is chosen so that half the viewport height subtends half the field of view: d =
	// (h / 2) / tan(fov / 2). Example: fov 60 and h 667 give 333.5 / 0.577 ≈ 578.
	distance[0] = alignedCenterOfBoundingBoxScale[0].getY() * 0.5F / (float) MathHelper.tan(fovRadian);
	// The near plane is at 1 and the far plane at twice the eye distance, so geometry around the
	// origin stays between them.
	float eyeDistance = distance[0] * 2.0F;

	// Aspect ratio is viewport width over height, as floats, so 1000 x 667 gives about 1.5.
	return Matrix4.perspective(GeometryUtil.toRadians(presetParams[3]),
		(float) alignedCenterOfBoundingBoxScale[0].getX() / alignedCenterOfBoundingBoxScale[0].getY(),
		1.0F, eyeDistance);
}

/**
 * Retrieves and adjusts camera parameters based on a preset type.
 * A given rotation vector replaces the preset rotation, otherwise the rotation is zeroed.
 * A field of view that is not NaN replaces a non-zero preset one.
 */
protected static float[] getPresetAngles(int presetType, float[] vector, float fov)
{
	// A one-element array acts as the out parameter for the dictionary lookup.
	float[][] presetParams = {null};
	boolean notFound = !BaseRenderer.presetParams_private.tryGetValue(presetType, presetParams);
	float[] preset = presetParams[0];
	if (notFound)
	{
		// An unknown preset gives null, which every caller in this class turns into a false return
		// with nothing drawn.
		return null;
	}
	// Works on a deep clone, so the rotation and fov writes below leave the shared preset table
	// unchanged.
	float[] angleRadians = Operators.tryCast(ArrayUtil.wrapArray(preset).deepClone(), float[].class);

	// Entries 0 to 2 hold the rotation in degrees and entry 3 holds the field of view, matching
	// how createRotationMatrix and the projection builders read the array.
	if (vector != null)
	{
		angleRadians[0] = vector[0];
		angleRadians[1] = vector[1];
		angleRadians[2] = vector[2];
	}
	else
	{
		angleRadians[0] = 0;
		angleRadians[1] = 0;
		angleRadians[2] = 0;
	}

	// The fov overrides only a preset that already has a nonzero one, so a zero-fov preset keeps
	// the orthographic branch in the projection builders; a NaN fov keeps the preset's own value.
	if (angleRadians[3] != 0.0f && !SingleUtil.isNaN(fov))
	{
		angleRadians[3] = fov;
	}

	return angleRadians;
}

/**
 * Retrieves and adjusts camera parameters based on a preset type.
 * A given rotation vector replaces the preset rotation, otherwise the rotation is zeroed.
 * A field of view that is not NaN replaces a non-zero preset one.
 */
protected static float[] resolvePresetAngles(int presetType, float[] vector, float fov)
{
	// Same lookup, clone and override steps as getPresetAngles, with the same null result for an
	// unknown preset type.
	float[][] presetParams = {null};
	boolean notFound = !BaseRenderer.presetParams_private.tryGetValue(presetType, presetParams);
	float[] preset = presetParams[0];
	if (notFound)
	{
		return null;
	}
	float[] angleRadians = Operators.tryCast(ArrayUtil.wrapArray(preset).deepClone(), float[].class);

	if (vector != null)
	{
		angleRadians[0] = vector[0];
		angleRadians[1] = vector[1];
		angleRadians[2] = vector[2];
	}
	else
	{
		angleRadians[0] = 0;
		angleRadians[1] = 0;
		angleRadians[2] = 0;
	}

	if (angleRadians[3] != 0.0f && !SingleUtil.isNaN(fov))
	{
		angleRadians[3] = fov;
	}

	return angleRadians;
}

/**
 * Computes an orthographic projection when the preset field of view is zero, otherwise a perspective one.
 * Returns the eye distance and the viewport size through the array arguments.
 */
protected static Matrix4 computeOrthographicMatrix(float[] presetParams, Matrix4 positionVector,
								 Vector3 sceneBoundingBoxCenter, Point2 imageSize,
								 float[] distance, Point2[] alignedCenterOfBoundingBoxScale)
{
	// Despite its name, this returns a perspective matrix whenever presetParams[3] is positive;
	// its steps match computePerspectiveMatrix exactly.
	alignedCenterOfBoundingBoxScale[0] = new Point2();
	if (presetParams[3] < Float.MIN_VALUE)
	{
		int width = Operators.roundToInt((sceneBoundingBoxCenter.getX() +
		sceneBoundingBoxCenter.getZ() * MathHelper.abs(positionVector.getM20()) + 1.0F) * 2.0F, 13);
		int height = Operators.roundToInt((sceneBoundingBoxCenter.getY() +
		sceneBoundingBoxCenter.getZ() * MathHelper.abs(positionVector.getM21()) + 1.0F) * 2.0F, 13);

		alignedCenterOfBoundingBoxScale[0].setX(width);
		alignedCenterOfBoundingBoxScale[0].setY(height);

		distance[0] = imageSize.getY() * 2.0F;
		float orthoDistance = distance[0] * 2.0F;

		return Matrix4.orthographic(alignedCenterOfBoundingBoxScale[0].getX(), alignedCenterOfBoundingBoxScale[0].getY(),
				1.0F, orthoDistance);
	}
	alignedCenterOfBoundingBoxScale[0].setX(Operators.roundToInt(
	imageSize.getX() * 1.6666666F, 13));
	alignedCenterOfBoundingBoxScale[0].setY(Operators.roundToInt(
	imageSize.getY() * 1.6666666F, 13));

	float fovRadian = GeometryUtil.toRadians(presetParams[3] / 2.0F);
	distance[0] = alignedCenterOfBoundingBoxScale[0].getY() * 0.5F / (float) MathHelper.tan(fovRadian);
	float eyeDistance = distance[0] * 2.0F;

	return Matrix4.perspective(GeometryUtil.toRadians(presetParams[3]),
		(float) alignedCenterOfBoundingBoxScale[0].getX() / alignedCenterOfBoundingBoxScale[0].getY(),
		1.0F, eyeDistance);
}


/**
 * Creates a shear matrix that offsets points by the negated sines of the given angles.
 */
protected static Matrix4 createTranslationMatrix(float horizontalOffset, float verticalOffset)
{
	// Angles are in degrees and the sines are negated. Example: a horizontal angle of 30 gives
	// -0.5 and a vertical angle of 0 gives 0.
	float offsetX = -(float) MathHelper.sin(GeometryUtil.toRadians(horizontalOffset));
	float offsetY = -(float) MathHelper.sin(GeometryUtil.toRadians(verticalOffset));

	// The offsets sit in the first two columns of the third row with the diagonal left at 1;
	// computeXMatrix later reads them back as M20 and M21.
	return new Matrix4(1.0f, 0.0f, 0.0f, 0.0f,
		0.0f, 1.0f, 0.0f, 0.0f,
		offsetX, offsetY, 1.0f, 0.0f,
		0.0f, 0.0f, 0.0f, 1.0f);
}

/**
 * Renders a path once for its fill and once for its line.
 *
 * @param bounds Area where painting will occur.
 * @param fillOpacity Fill rendering data.
 * @param material Line rendering data.
 * @param path Rendering graphics path.
 * @param maxDepth Extrusion depth.
 * @param scaleFactor Mesh scale factor.
 */
public final void renderPaths(IGeometryMath bounds, FillRenderData fillOpacity, LineRenderData material, 
		GraphicsPath path, float maxDepth, float scaleFactor)
{
	// Only right-angle axes are supported here; otherwise the call throws before anything is built
	// or drawn.
	if (!renderContext.getChart().getRotation3D().getRightAngleAxes())
	{
		throw new NotImplementedException("Perspective projection is not implemented");
	}

	// The fill pass runs for any fill type other than 0 and the line pass when the line is
	// visible. Each pass builds its own element with only one of the two data objects, so when
	// both run the line image is drawn over the fill image.
	if (fillOpacity != null && fillOpacity.getFillType() != 0)
	{
		buildRenderElements(renderContext, bounds.getBounds(), fillOpacity, null, path, maxDepth, scaleFactor);
	}
	if (material != null && material.isVisible())
	{
		buildRenderElements(renderContext, bounds.getBounds(), null, material, path, maxDepth, scaleFactor);
	}
}

/**
 * Renders an auto shape as a textured 3D element.
 *
 * @param context Rendering context of a chart.
 * @param bounds Area where painting will occur.
 * @param autoShape Shape to render.
 * @param maxDepth Mesh scale factor.
 * @param scaleFactor Multiplier of the eye distance for perspective projection.
 * @return false if no camera preset or texture is available.
 */
public final boolean renderShapeElement(ChartRenderContext2 context, IGeometryMath bounds, AutoShape autoShape,
		float maxDepth, float scaleFactor)
{
	IRotation3D rotation = context.getChart().getRotation3D();

	CameraBaseSettings cameraSettings = new BaseRenderer.CameraBaseSettings();
	float translateX;
	float translateY;

	if (rotation.getRightAngleAxes())
	{
		// Masking keeps the low 16 bits as an unsigned value, so a stored -1 would become 65535.
		translateX = rotation.getRotationY() & 0xFFFF;
		translateY = rotation.getRotationX();
		// With right-angle axes the camera rotation stays zero; the chart's Y and X rotations
		// instead feed the shear matrix through translateX and translateY.
		cameraSettings.setRotation(new float[]{0.0f, 0.0f, 0.0f});
		cameraSettings.setPresetType(46);
	}
	else
	{
		float rotY = rotation.getRotationY() & 0xFFFF;

		// Otherwise the chart rotation drives the camera and there is no shear. The fov is half
		// the low byte of the perspective value, for example 30 gives 15. When the byte is zero,
		// the 0.05 fallback still counts as nonzero for the preset override.
		cameraSettings.setRotation(new float[]{rotation.getRotationX(), rotY, 0.0f});
		cameraSettings.setFov(((rotation.getPerspective() & 0xFF) != 0) ? ((rotation.getPerspective() & 0xFF) / 2.0f) :
		0.05f);
		cameraSettings.setPresetType(53);
		translateX = 0.0f;
		translateY = 0.0f;
	}

	Nullable<Color> fillColor = new BaseRenderer.Shape3DBaseSettings().getExtrusionColor().duplicate();

	// Resolves the camera angles: the rotation vector replaces the preset rotation, and the fov
	// may replace the preset one.
	float[] angleRadians = resolvePresetAngles(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov());

	if (!rotation.getRightAngleAxes())
	{
		angleRadians = getPresetAngles(cameraSettings.getPresetType(), cameraSettings.getRotation(),
		cameraSettings.getFov());
	}

	// An unknown preset type stops here with false.
	if (angleRadians == null)
	{
		return false;
	}

	Matrix4 translationMatrix = createTranslationMatrix(translateX, translateY).copy();
	// The rotation is built from the resolved angles, not the raw chart rotation, so a rotation
	// vector left null gives zero rotation.
	Matrix4 rotationMatrix = createRotationMatrix(angleRadians).copy();
	Nullable.isNotEqual(fillColor, null);

	List<RenderElement> converterRenderElementCollection = new List<RenderElement>();
	Vector2 texturePos = new Vector2(0.0f, 0.0f);
	AffineMatrix identityAffineMatrix = new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);

	RenderElement renderElement = new RenderElement();

	IGeometryMath tempBounds = new IGeometryMath();
	// The shape is drawn into its own bitmap at its own size, and tempBounds receives the shape
	// rectangle through the out array.
	Vector2 position = new Vector2(autoShape.getX(), autoShape.getY());
	Vector2 size = new Vector2(autoShape.getWidth(), autoShape.getHeight());
	new Vector2(bounds.getX() + (bounds.getWidth() / 2.0f), bounds.getY() + (bounds.getHeight() / 2.0f));
	IGeometryMath[] refBounds0 = {tempBounds};
	Bitmap bitmap = renderShapeToBitmap(context, autoShape, position.duplicate(), size.duplicate(), refBounds0);
	refBounds0[0].copyTo(tempBounds);

	// The single shape bitmap textures both roles, so front and extrusion look the same.
	renderElement.setTexture1(bitmap);
	renderElement.setTexture2(bitmap);

	if (renderElement.getTexture1() == null && renderElement.getTexture2() == null)
	{
		return false;
	}

	GraphicsPath geometry2D = new GraphicsPath();
	// The mesh geometry is a new path given the shape rectangle as bounds and an identity
	// transform.
	geometry2D.setBounds(new IGeometryMath(autoShape.getX(), autoShape.getY(), autoShape.getWidth(), autoShape.getHeight()));

	geometry2D.setTransform(identityAffineMatrix);
	renderElement.setProcessedPaths(new List<GraphicsPath>());
    renderElement.getProcessedPaths().addItem(geometry2D);
	// Mask 6 equals (2 | 4), the value buildRenderElements uses when a fill texture is present.
	renderElement.setMeshTypeMask(6);
	renderElement.setNormalSmoothingMode(0);
	converterRenderElementCollection.addItem(renderElement);
	if (converterRenderElementCollection.size() == 0)
	{
		return true;
	}

	// Starts the half extents from the target bounds, with zero depth; the model bounds may
	// enlarge them below.
	Vector3 aabbSize = new Vector3(bounds.getWidth() / 2.0f, bounds.getHeight() / 2.0f, 0.0f);
	Vector2 dstCenter = new Vector2(bounds.getX() + (bounds.getWidth() / 2.0f), bounds.getY() + (bounds.getHeight() / 2.0f));
	if (converterRenderElementCollection.size() == 1)
	{
		// texturePos is zero here, so the centre stays the middle of the target bounds.
		Vector2.add(dstCenter, texturePos).copyTo(dstCenter);
	}
	else
	{
		new Vector2(0.0f);
	}

	// Here maxDepth fills the argument slot where buildRenderElements passes scaleFactor, and the
	// slot after it gets 0.
	renderElement.setModel(new PathMeshCollection(renderElement.getProcessedPaths().get_Item(0),
		maxDepth, 0.0f, renderElement.getMeshTypeMask(), renderElement.getNormalSmoothingMode(),
		null, false, renderElement.getRemovePathErrors(), new Nullable<Vector2>(dstCenter.duplicate())));
	// Each further path is added to the same model; with the one path built above nothing is
	// added.
	for (int i = 1; i < renderElement.getProcessedPaths().size(); i++)
	{
		renderElement.getModel().initialize(renderElement.getProcessedPaths().get_Item(i),
			maxDepth, 0.0f, renderElement.getMeshTypeMask(), renderElement.getNormalSmoothingMode(),
			null, false, renderElement.getRemovePathErrors(), new Nullable<Vector2>(dstCenter.duplicate()));
	}

	// Gradient colours are set only when the model has more than one path.
	if (renderElement.getProcessedPaths().size() > 1)
	{
		renderElement.getModel().setGradientColors(new Vector2(0.0f, 0.0f),
		new Vector2(1.0f, 1.0f));
	}


	Vector3 start = new Vector3(), end = new Vector3();
	Vector3[] refStart_1 = new Vector3[] {start}, refEnd_1 = new Vector3[] {end};
	// Bounds of the model after rotation come back through the one-element arrays.
	renderElement.getModel().computeBounds(rotationMatrix.copy(), refStart_1, refEnd_1);
	refStart_1[0].copyTo(start);
	refEnd_1[0].copyTo(end);

	// grow the half size so that it covers the rotated model
	aabbSize.setX(GeometryUtil.createVector(
	aabbSize.getX(), MathHelper.abs(start.getX()), MathHelper.abs(end.getX())));
	aabbSize.setY(GeometryUtil.createVector(
	aabbSize.getY(), MathHelper.abs(start.getY()), MathHelper.abs(end.getY())));
	aabbSize.setZ(GeometryUtil.createVector(
	aabbSize.getZ(), MathHelper.abs(start.getZ()), MathHelper.abs(end.getZ())));

	// The chart output size is the image size the projection builders scale into a viewport.
	Point2 arraySize = new Point2(context.getChartOptions().getWidth(),
			context.getChartOptions().getHeight());
	Point2 arraySize2 = new Point2();
	float[] refZCenter0 = {0.0f};
	Point2[] refArraySize2_0 = {arraySize2};

	// Uses the fov entry of angleRadians; the eye distance and viewport size come back through
	// refZCenter0 and refArraySize2_0.
	Matrix4 convertingPerspectiveProjector = computeOrthographicMatrix(angleRadians,
	translationMatrix.copy(), aabbSize.duplicate(), arraySize.duplicate(), refZCenter0, refArraySize2_0).copy();
	float zCenter = refZCenter0[0];
	refArraySize2_0[0].copyTo(arraySize2);

	if (!rotation.getRightAngleAxes())
	{
		refZCenter0[0] = zCenter;
		refArraySize2_0[0] = arraySize2;
		computePerspectiveMatrix(angleRadians,
		translationMatrix.copy(), aabbSize.duplicate(), arraySize.duplicate(), refZCenter0, refArraySize2_0)
		.copyTo(convertingPerspectiveProjector);
		float perspectiveZCenter = refZCenter0[0];
		refArraySize2_0[0].copyTo(arraySize2);
		// Without right-angle axes the eye distance is multiplied by scaleFactor, so a factor of 2
		// moves the camera twice as far from the origin.
		zCenter = perspectiveZCenter * scaleFactor;
	}

	// The camera sits on the z axis at the eye distance, looks at the origin and has y as up.
	Vector3 eye = new Vector3(0.0f, 0.0f, zCenter), lookAt = new Vector3(0.0f, 0.0f, 0.0f), up = new Vector3(0.0f, 1.0f, 0.0f);
	Matrix4 translationcontrolPoint = Matrix4.lookAt(eye.duplicate(), lookAt.duplicate(), up.duplicate()).copy();
	// Not normalized here; renderElements normalizes it before rotating it.
	Vector3 lightDirection = new Vector3(-1.5f, -2.0f, -3.5f);

	renderElements(context.getChartOptions(), converterRenderElementCollection, rotationMatrix.copy(), translationMatrix.copy(),
	translationcontrolPoint.copy(), convertingPerspectiveProjector.copy(), lightDirection.duplicate(), dstCenter.duplicate(), aabbSize.duplicate(),
	arraySize2.duplicate(), 0);
	return true;
}

	/**
	 * Draws the offscreen bitmap onto the chart output.
	 */
	public final void paintBitmap()
	{
		// Only valid after construction with enableShadow, since bitmap is otherwise null and the
		// width lookup below fails.
		ChartRenderOptions options = renderContext.getChartOptions();
		Image image = bitmap;
		// Drawn at the origin at its pixel size, which matches the constructor sizing the bitmap
		// from the origin to the chart's far edges.
		options.drawImage(image, 0, 0, image.getWidth(), bitmap.getHeight());
	}


	@Override
	public final void dispose()
	{
		// Both resources are null without shadow mode, hence the checks before each dispose.
		Image image = bitmap;
		if (image != null) image.dispose();
		Graphics g = graphics;
		if (g != null) g.dispose();
	}

	private Bitmap renderShapeToBitmap(ChartRenderContext2 context, AutoShape shape,
		Vector2 position, Vector2 size, IGeometryMath[] bounds)
	{
		// The out slot receives the shape rectangle, which sets the bitmap size and the offset
		// that moves the shape to the bitmap origin.
		bounds[0] = new IGeometryMath(shape.getX(), shape.getY(), shape.getWidth(),
				shape.getHeight());

		Graphics graphics = context.getChartOptions().getGraphics();

		// Horizontal and vertical scale come from elements 0 and 3 of the output graphics' brush
		// elements, or 1 each without a graphics.
		float sX = (graphics != null) ? graphics.getBrush().getElements()[0] : 1.0f;
		float sY = (graphics != null) ? graphics.getBrush().getElements()[3] : 1.0f;

		// Adds 0.5 before rounding. Example: width 99.6, sX 1 and scale 1 give 100.1, which rounds
		// to 100 pixels.
		int width = Operators.roundToInt(bounds[0].getWidth() * sX * scale + 0.5f, 13);
		int height = Operators.roundToInt(bounds[0].getHeight() * sY * scale + 0.5f, 13);

		Bitmap bitmap = new Bitmap(width, height, 2498570);
		bitmap.setResolution(96.0f, 96.0f);

		// Clears to transparent so pixels outside the shape stay empty in the texture; that
		// graphics is disposed at once.
		Graphics graphics3 = Graphics.fromImage(bitmap);
		try
		{
			graphics3.clear(Color.getTransparent().toArgb());
		}
		finally
		{
			if (graphics3 != null)
			{
				graphics3.dispose();
			}
		}

		// The renderer gets the logical shape size while the bitmap may be larger because of the
		// output scale.
		BitmapRenderer controllerRender = new BitmapRenderer(bitmap, bounds[0].getWidth(), bounds[0].getHeight());
		try
		{
			// Translating by the negated shape position puts the shape's top-left corner at the
			// bitmap origin.
			controllerRender.setTransform(new TransformMatrix(1.0f, 0.0f, 0.0f, 1.0f, -bounds[0].getX(), -bounds[0].getY()));
			shape.render(controllerRender, context.getRenderContext(), InterruptionToken.getNone());
		}
		finally
		{
			// Disposed even when rendering throws; the bitmap itself is returned to the caller.
			controllerRender.dispose();
		}

		return bitmap;
	}

	private boolean buildRenderElements(ChartRenderContext2 context, IGeometryMath bounds,
			FillRenderData textureOpacity, LineRenderData material, GraphicsPath path,
			float maxDepth, float scaleFactor)
	{
		// A path without segments returns false and draws nothing.
		if (path.getSegmentCount() == 0)
		{
			return false;
		}

		// Front wall depth multiplies the eye distance in the perspective branch below.
		float maxDepthNormalized = context.getFrontWall().getDepth();
		IRotation3D rotation = context.getChart().getRotation3D();

		CameraBaseSettings cameraSettings = new BaseRenderer.CameraBaseSettings();
		// Kept for the light choice at the end, which tests it against 180.
		float rotationY = rotation.getRotationY() & 0xFFFF;
		rotation.getRotationX();
		float translateX;
		float translateY;

		// Same camera setup as renderShapeElement: right-angle axes turn the chart rotation into a
		// shear with zero camera rotation.
		if (rotation.getRightAngleAxes())
		{
			translateX = 0xFFFF & rotation.getRotationY();
			translateY = rotation.getRotationX();
			cameraSettings.setRotation(new float[]{0.0f, 0.0f, 0.0f});
			cameraSettings.setPresetType(46);
		}
		else
		{
			rotationY = rotation.getRotationY() & 0xFFFF;

			cameraSettings.setRotation(new float[]{rotation.getRotationX(), rotationY, 0.0f});
			cameraSettings.setFov(((rotation.getPerspective() & 0xFF) != 0) ? ((rotation.getPerspective() & 0xFF) / 2.0f) : 0.05f);
			cameraSettings.setPresetType(53);
			translateX = 0.0f;
			translateY = 0.0f;
		}

		new BaseRenderer.Shape3DBaseSettings();
		Nullable<Color> extrusionColor = new Nullable<Color>();
		// A fill of type 1 supplies the extrusion colour from its second fore colour; otherwise a
		// visible line whose fill type is 1 supplies its fore colour.
		if (textureOpacity != null && textureOpacity.getFillType() == 1)
		{
			extrusionColor = new Nullable<Color>(textureOpacity.getForeColor2().toArgb());
		}	
		else if (material != null && material.isVisible() && material.getFillFormat().getFillType() == 1)
		{
			extrusionColor = new Nullable<Color>(material.getForeColor().toArgb());
		}
		
		// A colour equal to the transparent value counts as no extrusion colour, so no blank
		// extrusion texture is made from it.
		if (Nullable.isNotEqual(extrusionColor, null) && Color.isSameColor((Color)extrusionColor.getValue(), Color.TRANSPARENT_ARGB))
		{
			extrusionColor = new Nullable<Color>();
		}

		float[] angleRadians = resolvePresetAngles(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov());

		if (!rotation.getRightAngleAxes())
		{
			angleRadians = getPresetAngles(cameraSettings.getPresetType(), cameraSettings.getRotation(),
				cameraSettings.getFov());
		}

		// An unknown preset type stops here with false.
		if (angleRadians == null)
		{
			return false;
		}

		Matrix4 translationMatrix = createTranslationMatrix(translateX, translateY).copy();
		Matrix4 converterRotationMatrix = createRotationMatrix(angleRadians).copy();
		Nullable.isNotEqual(extrusionColor, null);

		List<RenderElement> converterRenderElementCollection = new List<RenderElement>();
		Vector2 texturePos = new Vector2(0.0f, 0.0f);
		AffineMatrix identityAffineMatrix = new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);

		RenderElement renderElement = new RenderElement();

		boolean hasTexture1;

		// The fill texture is built for any type other than 0 and -1: type 1 gives a blank bitmap
		// of the second fore colour, and any other type renders the path with the fill.
		if (textureOpacity != null &&
			textureOpacity.getFillType() != 0 &&
			textureOpacity.getFillType() != -1)
		{
			renderElement.setTexture1(textureOpacity.getFillType() != 1 ?
			BaseRenderer.renderPathBitmap(context.getChartOptions(), path, textureOpacity) : BaseRenderer.createBlankBitmap(textureOpacity.getForeColor2().toArgb()));
			hasTexture1 = true;
		}
		else
		{
			hasTexture1 = false;
		}

		// The second texture is a blank bitmap of the extrusion colour if there is one; otherwise
		// it reuses the fill texture, which may be null.
		renderElement.setTexture2(Nullable.isNotEqual(extrusionColor, null) ?
		BaseRenderer.createBlankBitmap(((Color)extrusionColor.getValue()).toArgb()) : renderElement.getTexture1());

		boolean hasMaterialTexture;
		if (material != null && material.isVisible() && material.getFillFormat() != null &&
			material.getFillFormat().getFillType() != 0 &&
			material.getFillFormat().getFillType() != -1)
		{
			// With an extrusion colour, the line fill only fills an empty first texture, and the
			// second texture keeps the extrusion colour.
			if (Nullable.isNotEqual(extrusionColor, null))
			{
				if (renderElement.getTexture1() == null)
				{
					Bitmap texture;
					if (material.getFillFormat().getFillType() != 1)
					{
						// The line's texture transform gets opacity 0 and is applied to a clone,
						// so the caller's path is not transformed.
						TextureTransform reactorMaterialTransform = material.getTextureTransform();
						reactorMaterialTransform.setOpacity(0);
						GraphicsPath transformedPath = (GraphicsPath) path.deepClone();
						transformedPath.applyTransform(reactorMaterialTransform);

						texture = BaseRenderer.renderPathBitmapWithTransform(
							context.getChartOptions(), transformedPath, material.getFillFormat(), identityAffineMatrix);
					}
					else
					{
						texture = BaseRenderer.createBlankBitmap(material.getForeColor().toArgb());
					}

					renderElement.setTexture1(texture);
				}
			}
			else
			{
				Bitmap texture;

				// Without an extrusion colour the line fill goes into the second texture, and the
				// first texture falls back to it when still empty.
				if (material.getFillFormat().getFillType() != 1)
				{
					TextureTransform reactorMaterialTransform = material.getTextureTransform();
					reactorMaterialTransform.setOpacity(0);
					GraphicsPath transformedPath = (GraphicsPath) path.deepClone();
					transformedPath.applyTransform(reactorMaterialTransform);

					texture = BaseRenderer.renderPathBitmapWithTransform(context.getChartOptions(), transformedPath,
						material.getFillFormat(), identityAffineMatrix);
					renderElement.setTexture2(texture);
				}
				else if (Color.matchesColor(material.getForeColor(), Color.TRANSPARENT_ARGB))
				{
					texture = BaseRenderer.createBlankBitmap(material.getForeColor().toArgb());
					renderElement.setTexture2(texture);
				}

				if (renderElement.getTexture1() == null)
				{
					renderElement.setTexture1(renderElement.getTexture2());
				}
			}
			hasMaterialTexture = true;
		}
		else
		{
			hasMaterialTexture = false;
		}

		// Neither texture could be built, so there is nothing to draw and the call returns false.
		if (renderElement.getTexture1() == null && renderElement.getTexture2() == null)
		{
			return false;
		}

		// Works on a deep clone, so the transforms below never reach the caller's path.
		GraphicsPath geometry2D = (GraphicsPath) path.deepClone();

		geometry2D.setTransform(identityAffineMatrix);
		renderElement.setProcessedPaths(new List<GraphicsPath>());
		renderElement.getProcessedPaths().addItem(geometry2D);
		// Mask 4 always, plus 2 with a fill texture: a fill pass gives 6 and a line pass starts at
		// 4.
		renderElement.setMeshTypeMask((hasTexture1 ? 2 : 0) | 4);

		renderElement.setNormalSmoothingMode(0);
		// The line pass reshapes the geometry with the line's texture transform. Opacity is zeroed
		// only when there is depth, and the mask gains 2, making 6.
		if (!hasTexture1 && material != null)
		{
			TextureTransform transform = material.getTextureTransform();
			if (maxDepth != 0.0f)
			{
				transform.setOpacity(0);
			}

			PathTransformer.applyTransform(geometry2D, transform);

			renderElement.setRemovePathErrors(true);

			renderElement.setMeshTypeMask(renderElement.getMeshTypeMask() | 2);
			renderElement.setNormalSmoothingMode(1);
			// texturePos becomes the inner offset minus the outer offset, both measured against
			// the bounds size; it later shifts the image centre.
			Vector2 refSize0 = new Vector2(bounds.getWidth(), bounds.getHeight());
			Vector2 outerOffset = BaseRenderer.computeOffsetVector(material.getOuterOffsetX(),
			material.getOuterOffsetY(), refSize0.duplicate()).duplicate();
			Vector2.subtract(BaseRenderer.computeOffsetVector(material.getInnerOffsetX(),
			material.getInnerOffsetY(), refSize0.duplicate()).duplicate(), outerOffset).copyTo(texturePos);

			// A positive y offset splits the path by its flags into several paths, which the model
			// loop and the gradient step then use.
			if (material.getOuterOffsetY() > 0 || material.getInnerOffsetY() > 0)
			{
				renderElement.setProcessedPaths(BaseRenderer.splitPathByFlags(geometry2D));
			}
		}

		converterRenderElementCollection.addItem(renderElement);
		if (converterRenderElementCollection.size() == 0)
		{
			return true;
		}

		// Half extents of the bounds, with the extrusion depth as z, start the region the
		// projection must cover.
		Vector3 aabbSize = new Vector3(bounds.getWidth() / 2.0f, bounds.getHeight() / 2.0f, maxDepth);
		Vector2 dstCenter = new Vector2(bounds.getX() + (bounds.getWidth() / 2.0f), bounds.getY() + (bounds.getHeight() / 2.0f));
		if (converterRenderElementCollection.size() == 1)
		{
			// The centre shifts by texturePos, which stays zero for fill passes.
			Vector2.add(dstCenter, texturePos).copyTo(dstCenter);
		}
		else
		{
			new Vector2(0.0f);
		}

		// The first path starts the model with scaleFactor and maxDepth; each path after the first
		// is added by the loop below.
		renderElement.setModel(new PathMeshCollection(renderElement.getProcessedPaths().get_Item(0), scaleFactor,
			maxDepth, renderElement.getMeshTypeMask(), renderElement.getNormalSmoothingMode(),
			null, false, renderElement.getRemovePathErrors(), new Nullable<Vector2>(dstCenter.duplicate())));
			

		for (int i = 1; i < renderElement.getProcessedPaths().size(); i++)
		{
			renderElement.getModel().initialize(renderElement.getProcessedPaths().get_Item(i),
				scaleFactor, maxDepth, renderElement.getMeshTypeMask(), renderElement.getNormalSmoothingMode(),
				null, false, renderElement.getRemovePathErrors(), new Nullable<Vector2>(dstCenter.duplicate()));
		}

		if (renderElement.getProcessedPaths().size() > 1)
		{
			renderElement.getModel().setGradientColors(new Vector2(0.0f, 0.0f),
			new Vector2(1.0f, 1.0f));
		}


		Vector3 start = new Vector3(), end = new Vector3();
		Vector3[] refStart_1 = new Vector3[]{start}, refEnd_1 = new Vector3[]{end};
		// Bounds of the rotated model come back through the one-element arrays.
		renderElement.getModel().computeBounds(converterRotationMatrix.copy(), refStart_1, refEnd_1);
		refStart_1[0].copyTo(start);
		refEnd_1[0].copyTo(end);

		// grow the half size so that it covers the rotated model
		aabbSize.setX(GeometryUtil.createVector(
		aabbSize.getX(), MathHelper.abs(start.getX()), MathHelper.abs(end.getX())));
		aabbSize.setY(GeometryUtil.createVector(
		aabbSize.getY(), MathHelper.abs(start.getY()), MathHelper.abs(end.getY())));
		aabbSize.setZ(GeometryUtil.createVector(
		aabbSize.getZ(), MathHelper.abs(start.getZ()), MathHelper.abs(end.getZ())));

		Point2 arraySize = new Point2(context.getChartOptions().getWidth(),
			context.getChartOptions().getHeight());
		Point2 arraySize2 = new Point2();
		float[] refZCenter0 = {0.0f};
		Point2[] refArraySize2_0 = {arraySize2};

		// Reads the fov entry of angleRadians; the eye distance and viewport size return through
		// the out arrays.
		Matrix4 convertingPerspectiveProjector = computeOrthographicMatrix(angleRadians,
		translationMatrix.copy(), aabbSize.duplicate(), arraySize.duplicate(), refZCenter0, refArraySize2_0).copy();
		float zCenter = refZCenter0[0];
		refArraySize2_0[0].copyTo(arraySize2);

		if (!rotation.getRightAngleAxes())
		{
			refZCenter0[0] = zCenter;
			refArraySize2_0[0] = arraySize2;
			computePerspectiveMatrix(angleRadians,
			translationMatrix.copy(), aabbSize.duplicate(), arraySize.duplicate(), refZCenter0, refArraySize2_0)
			.copyTo(convertingPerspectiveProjector);
			float perspectiveZCenter = refZCenter0[0];
			refArraySize2_0[0].copyTo(arraySize2);
			// Without right-angle axes the eye distance is scaled by the front wall depth.
			zCenter = perspectiveZCenter * maxDepthNormalized;
		}

		Vector3 eye = new Vector3(0.0f, 0.0f, zCenter), lookAt = new Vector3(0.0f, 0.0f, 0.0f), up = new Vector3(0.0f, 1.0f, 0.0f);
		Matrix4 translationcontrolPoint = Matrix4.lookAt(eye.duplicate(), lookAt.duplicate(), up.duplicate()).copy();
		// The default light points along (-1.5, -2, -3.5), normalized.
		Vector3 lightDirection = new Vector3(-1.5f, -2.0f, -3.5f).normalized().duplicate();

		// Depth offset mode uses the opposite direction. Otherwise a line pass with a material
		// texture, depth and a Y rotation of at most 180 lights from (2, 1, 0).
		if (isDepthOffsetEnabled())
		{
			new Vector3(1.5f, 2.0f, 3.5f).normalized().copyTo(lightDirection);
		}
		else if (!hasTexture1 && hasMaterialTexture && maxDepth != 0.0f && rotationY <= 180.0f)
		{
			new Vector3(2.0f, 1.0f, 0.0f).normalized().copyTo(lightDirection);
		}


		renderElements(context.getChartOptions(), converterRenderElementCollection, converterRotationMatrix.copy(), translationMatrix.copy(),
		translationcontrolPoint.copy(), convertingPerspectiveProjector.copy(), lightDirection.duplicate(), dstCenter.duplicate(),
		aabbSize.duplicate(), arraySize2.duplicate(), 0);
		return true;
	}

	protected final void renderElements(ChartRenderOptions options, List<RenderElement> elements,
			Matrix4 rotationMatrix, Matrix4 translationMatrix, Matrix4 viewMatrix, Matrix4 projectionMatrix,
			Vector3 lightDirection, Vector2 center, Vector3 aabbSize, Point2 imageSize, int mode)
	{
		TransformMatrix identityTransform = new TransformMatrix();
		SceneSettings scene = new SceneSettings();
		// The world matrix is the model rotation, while the view matrix puts the shear before the
		// look-at matrix.
		scene.setWorldMatrix(rotationMatrix.copy());
		scene.setViewMatrix(Matrix4.multiply(translationMatrix, viewMatrix).copy());
		scene.setProjectionMatrix(projectionMatrix.copy());
		scene.setMode(1);
		LightSource light = LightSource.create();
		light.setAmbientColor(new Vector3(0.3f, 0.3f, 0.3f));
		// The light direction is normalized and then rotated by the model rotation; ambient and
		// specular are 0.3 grey with shininess 5.
		light.setDirection(rotationMatrix.transformVector(lightDirection.normalized().duplicate()).duplicate());
		light.setSpecularColor(new Vector3(0.3f));
		light.setShininess(5.0f);

		// Raster size is image size times renderScale times the output scale. Example: 1000 x 667
		// with renderScale 2 and scale 1 gives 2000 x 1334, later drawn back at 1000 x 667.
		float elem = options.getGraphics() != null ? options.getGraphics().getBrush().getElements()[0] : 1.0f;
		float imageScale = renderScale * elem;
		int width = Operators.roundToInt(imageSize.getX() * imageScale, 13);
		int height = Operators.roundToInt(imageSize.getY() * imageScale, 13);

		// The flag is true only for modes 2 to 5; both callers in this class pass 0.
		Rasterizer rasterizer = new Rasterizer(width, height,
				mode == 2 || mode == 3 || mode == 4 || mode == 5);
		rasterizer.clear(0L);
		List.Enumerator<RenderElement> enumerator = elements.iterator();
		Shader vertexShader = null;
		Shader pixelShader = null;
		try
		{
			// Each element passes its model to the rasterizer with shaders from prepareShaders.
			// The one-element arrays hand the previous shaders in and the chosen ones out.
			while (enumerator.hasNext())
			{
				RenderElement element = enumerator.next();
				Shader[] vertexShaderRef = {vertexShader};
				Shader[] pixelShaderRef = {pixelShader};
				prepareShaders(element, mode, scene, light, vertexShaderRef, pixelShaderRef);
				vertexShader = vertexShaderRef[0];
				pixelShader = pixelShaderRef[0];
				rasterizer.drawModel(element.getModel(), vertexShader, pixelShader);
			}
		}
		finally
		{
			// The enumerator is disposed only if it implements IDisposable.
			if (Operators.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		// copy the rasterized pixels into a bitmap
		Bitmap result = new Bitmap(width, height);
		Graphics.fromImage(result);
		// Copies |stride| * height bytes from the rasterizer; the absolute value keeps the length
		// positive for a negative stride.
		BitmapData data = result.lockBits(new Rectangle(0, 0, result.getWidth(), result.getHeight()), 2, 2498570);
		int length = MathHelper.abs(data.getStride()) * result.getHeight();
		Marshal.copy(rasterizer.getPixels(), 0, data.getScan0(), length);
		result.unlockBits(data);

		// An identity transform is pushed before drawing and undone by restoreRenderState
		// afterwards.
		options.pushTransform(identityTransform);
		if (isShadowEnabled())
		{
			// The image is centred on center. Example: center (300, 200) and size 1000 x 667 give
			// a top-left corner at about (-200, -133).
			graphics.drawImage(result, Operators.roundToInt(center.getX() - imageSize.getX() / 2.0f, 13),
					Operators.roundToInt(center.getY() - imageSize.getY() / 2.0f, 13), imageSize.getX(),
					imageSize.getY());
		}
		else
		{
			options.drawImage(result, Operators.roundToInt(center.getX() - imageSize.getX() / 2.0f, 13),
					Operators.roundToInt(center.getY() - imageSize.getY() / 2.0f, 13), imageSize.getX(),
					imageSize.getY());
		}
		options.restoreRenderState();
	}
}
