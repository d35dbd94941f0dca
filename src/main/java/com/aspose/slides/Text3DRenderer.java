/*
 * Attempts to draw a text frame's glyphs as extruded 3D meshes. tryRender3D takes camera
 * parameters from the shape's scene, or else from the text's own, and builds glyph outlines and
 * their styles through TextRenderer2. Each non-empty glyph becomes a RenderElement with front and
 * side textures taken from its fill, line or extrusion colour. A rotation offset grows from each
 * mesh's rotated bounds, and all elements go to renderElements together. The method returns false
 * without drawing for empty text, a missing camera or preset, or no glyphs; otherwise it returns
 * true.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.geometry.GeometryUtil;
import com.aspose.slides.internal.geometry.Matrix4;
import com.aspose.slides.internal.geometry.PathMeshCollection;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.glyphs.GlyphData;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

public class Text3DRenderer extends BaseRenderer
{
	public Text3DRenderer(float renderDpi)
	{
		super(renderDpi, 100.0f);
	}

	public final boolean tryRender3D(TextRenderer renderer, RenderContext2 context, com.aspose.slides.GeometryShape target, com.aspose.slides.TextFrame frame)
	{
		if (StringExtensions.isNullOrEmpty(frame.getText()))
		{
			return false;
		}

		// get shape preset
		BaseRenderer.CameraBaseSettings cameraSettings = BaseRenderer.getCameraSettings(target);

		// get text preset parameters + text 3D parameters
		BaseRenderer.CameraBaseSettings textCamera = BaseRenderer.getTextCameraSettings(frame);

		// 3D text needs a camera from either the shape or the text body; with neither, nothing is
		// drawn here.
		if ((textCamera == null) && (cameraSettings == null))
		{
			return false;
		}

		float[] camera = null;
		// The shape's camera takes priority; the text camera is used only when the shape has none.
		if (cameraSettings != null)
		{
			camera = BaseRenderer.getPresetParams(cameraSettings.getPresetType(), cameraSettings.getRotation(),
				cameraSettings.getFov());
		}
		else
		{
			camera = BaseRenderer.getPresetParams(textCamera.getPresetType(), textCamera.getRotation(), textCamera.getFov());
		}

		if (camera == null)
		{
			return false;
		}

		Shape3DBaseSettings shapeSettings = BaseRenderer.getShape3DSettings(target);
		Shape3DBaseSettings workSettings = BaseRenderer.getTextShape3DSettings(frame);
		// Text depth is the text body's extrusion height. It is added to the shape's Z only when
		// the shape has both 3D settings and its own camera, so Z 10 with height 5 gives 15;
		// otherwise the extrusion start is 0.
		float tDepth = (workSettings != null) ? workSettings.getExtrusionH() : 0.0f;
		float tZExtrusion = ((shapeSettings != null) && (cameraSettings != null))
			? shapeSettings.getZ() + tDepth : 0.0f;

		// An unset Nullable means no extrusion colour is applied.
		Nullable extrusionColor = ((workSettings != null)
			? workSettings.getExtrusionColor() : new Nullable<>()).duplicate();

		int lightRig = BaseRenderer.getLightRigIndex(workSettings, false);

		// tMonoMaterial is true only when an extrusion colour is set and the light rig index is 2
		// or 3; every glyph mesh receives the same value.
		boolean tMonoMaterial = Nullable.opInequality(extrusionColor, null)
			&& ((lightRig == 2) || (lightRig == 3));

		Matrix4 cameraRotate = BaseRenderer.buildRotationMatrix(camera).copy();

		AnyElementData textData = frame.getTextData(context);

		GeometryMath textBounds = new GeometryMath();

		List[] tempRef_styleList =  { null };
		GeometryMath[] br =  { textBounds };
		// buildGlyphs returns the glyph outlines, fills the style list read below at the same
		// index as each glyph, and updates the text bounds through the one-element arrays.
		GlyphData[] glyphs = TextRenderer2.buildGlyphs(renderer, context, target, frame, textData, tempRef_styleList, br);
		List styleList = tempRef_styleList[0];
		br[0].copyTo(textBounds);

		if ((glyphs == null) || (glyphs.length == 0))
		{
			return false;
		}

		// calculate text frame size
		GeometryMath bounds = new GeometryMath();

		ShapeFrame[] tempRef_vframe =  { null };
		GeometryMath[] tempRef_bounds =  { bounds };
		float[] tempRef_xOffset =  { 0.0f };
		float[] tempRef_yOffset =  { 0.0f };
		float[] tempRef_rightOffset =  { 0.0f };
		float[] tempRef_bottomOffset =  { 0.0f };
		// measureFrame reports the x and y offsets that place the inset rectangle within the
		// shape.
		frame.measureFrame(tempRef_vframe, tempRef_bounds, tempRef_xOffset, tempRef_yOffset, tempRef_rightOffset, tempRef_bottomOffset, null);
		ShapeFrame vframe = tempRef_vframe[0];
		tempRef_bounds[0].copyTo(bounds);
		float xOffset = tempRef_xOffset[0];
		float yOffset = tempRef_yOffset[0];
		float rightOffset = tempRef_rightOffset[0];
		float bottomOffset = tempRef_bottomOffset[0];

		Vector2 textCenter = new Vector2();
		GeometryMath vframeAdjusted = new GeometryMath();

		// When text is not kept flat, fills are laid out over the inset rectangle shifted by the
		// shape position. The centre is that rectangle's middle, or the shape's middle if the
		// shape has a camera; an inset at (100, 50) sized 200 by 80 centres at (200, 90).
		if (!frame.isKeepTextFlat())
		{
			Vector2 vecCenterOfShape = new Vector2(target.getX() + xOffset + frame.getTextInsets().getOffsetX(),
				target.getY() + yOffset + frame.getTextInsets().getOffsetY());
			Vector2 vecSizeOfShape = new Vector2(frame.getTextInsets().getWidth(), frame.getTextInsets().getHeight());

			Vector2 center = null;
			if (cameraSettings == null)
			{
				center = new Vector2(vecCenterOfShape.getX() + (vecSizeOfShape.getX() / 2.0f), vecCenterOfShape.getY()
					+ (vecSizeOfShape.getY() / 2.0f));
			}
			else
			{
				center = new Vector2(target.getX() + (target.getWidth() / 2.0f), target.getY() + (target.getHeight() / 2.0f));
			}

			center.copyTo(textCenter);

			vframeAdjusted = new GeometryMath(vecCenterOfShape.getX(), vecCenterOfShape.getY(), vecSizeOfShape.getX(), vecSizeOfShape.getY());
		}
		else
		{
			// Flat text uses the glyph bounds instead of the inset rectangle, both for the centre
			// and for laying out the fills.
			Vector2 center = null;
			if (cameraSettings == null)
			{
				center = new Vector2(textBounds.getX() + (textBounds.getWidth() / 2.0f),
					textBounds.getY() + (textBounds.getHeight() / 2.0f));
			}
			else
			{
				center = new Vector2(target.getX() + (target.getWidth() / 2.0f), target.getY() + (target.getHeight() / 2.0f));
			}

			center.copyTo(textCenter);

			textBounds.copyTo(vframeAdjusted);
		}

		// Starts at half the text size and the depth; each mesh's rotated bounds are then folded
		// in per axis with computeExtent.
		Vector3 rotateOffset = new Vector3(textBounds.getWidth() / 2.0f, textBounds.getHeight() / 2.0f, tDepth);
		List<RenderElement> elements = new List<RenderElement>();

		for (int i = 0; i < glyphs.length; ++i)
		{
			GlyphData glyph = glyphs[i];
			FontStyleRecord fStyle = (FontStyleRecord)styleList.get_Item(i);
			// Glyphs without vertices produce no element.
			if (glyph.getVertexCount() != 0)
			{
				RenderElement renderElement = new RenderElement();

				// Fill type 2 receives the adjusted frame rectangle through copyBounds on the
				// style record's own fill object, and the line fill below is handled the same way.
				if (fStyle.getFillFormat().getFillType() == 2)
				{
					fStyle.getFillFormat().copyBounds(vframeAdjusted.copy());
				}

				if (fStyle.getLineFormat().fillFormat.getFillType() == 2)
				{
					fStyle.getLineFormat().fillFormat.copyBounds(vframeAdjusted.copy());
				}

				{
					FillFormatHelper fillFormat = fStyle.getFillFormat();
					// Types 0 and -1 give no front texture; type 1 becomes a plain bitmap of the
					// foreground colour, and any other type is rendered into a bitmap shaped by
					// the glyph path.
					if ((fillFormat != null) && (fillFormat.getFillType() != 0) && (fillFormat.getFillType() != -1))
					{
						renderElement.setTexture1((fillFormat.getFillType() != 1) ? BaseRenderer.renderPathBitmap(renderer, glyph, fillFormat) : BaseRenderer.createBlankBitmap(fillFormat.getForeColor2().copy()));
					}
				}

				// The side texture is a plain bitmap of the extrusion colour when one is set, and
				// otherwise the front texture.
				renderElement.setTexture2(Nullable.opInequality(extrusionColor, null) ? BaseRenderer.createBlankBitmap(((ColorValue)extrusionColor.getValue()).copy()) : renderElement.getTexture1());
				// Without an extrusion colour, an enabled line format with a drawable fill
				// overrides the side texture, and a glyph with no front texture reuses the side
				// one; a glyph with fill type 0 and a solid line therefore gets the line colour on
				// both.
				if (Nullable.opEquality(extrusionColor, null))
				{
					FillFormat2 fillFormat = fStyle.getLineFormat();
					if ((fillFormat != null) && fillFormat.isEnabled() && (fillFormat.getFillFormat() != null)
						&& (fillFormat.getFillFormat().getFillType() != 0) && (fillFormat.getFillFormat().getFillType() != -1))
					{
						ColorValue solidColor = fillFormat.getColor().copy();
						renderElement.setTexture2((fillFormat.getFillFormat().getFillType() != 1) ? BaseRenderer.renderPathBitmap(renderer, glyph, fillFormat.getFillFormat()) : BaseRenderer.createBlankBitmap(solidColor));
					}

					if (renderElement.getTexture1() == null)
					{
						renderElement.setTexture1(renderElement.getTexture2());
					}
				}

				// Only glyphs with at least one texture become meshes; each mesh is built from the
				// glyph with tZExtrusion, tDepth and textCenter.
				if ((renderElement.getTexture1() != null) || (renderElement.getTexture2() != null))
				{
					renderElement.setMeshTypeMask(6);
					renderElement.setNormalSmoothingMode(0);

					renderElement.setModel(new PathMeshCollection(glyph, tZExtrusion, tDepth, renderElement.getMeshTypeMask(), renderElement.getNormalSmoothingMode(), null, tMonoMaterial, false, new Nullable<Vector2>(textCenter.duplicate())));
					elements.addItem(renderElement);

					Vector3 min = new Vector3();
					Vector3 max = new Vector3();

					Vector3[] tempRef_min =  { min };
					Vector3[] tempRef_max =  { max };
					// Bounds are measured after the camera rotation, so rotateOffset covers the
					// turned text.
					renderElement.getModel().computeBounds(cameraRotate.copy(), tempRef_min, tempRef_max);
					tempRef_min[0].copyTo(min);
					tempRef_max[0].copyTo(max);

					rotateOffset.setX(GeometryUtil.computeExtent(rotateOffset.getX(), MathUtil.abs(min.getX()), MathUtil.abs(max.getX())));
					rotateOffset.setY(GeometryUtil.computeExtent(rotateOffset.getY(), MathUtil.abs(min.getY()), MathUtil.abs(max.getY())));

					rotateOffset.setZ(GeometryUtil.computeExtent(rotateOffset.getZ(), MathUtil.abs(min.getZ()), MathUtil.abs(max.getZ())));
				}
			}
		}

		// Rendering runs only when some glyph produced an element, yet true is returned either
		// way.
		if (elements.size() != 0)
		{
			renderElements(renderer, target, elements, cameraRotate.copy(), textCenter.duplicate(), rotateOffset.duplicate(), lightRig, camera);
		}

		return true;
	}
}
