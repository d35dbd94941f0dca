/*
 * Copies slide-zoom data between a ZoomFrame and the document model in both directions.
 * writeZoomFrame reads a parsed graphic frame's zoom properties, substitute picture and shape
 * formatting into the frame. writeAlternateContent builds a markup-compatibility block. Its Choice
 * holds a slide-zoom graphic frame filled by writeZoomPicture, and its Fallback, in compatibility
 * mode 0, holds a plain picture filled by writeZoomSlideLink with a slide-jump hyperlink. The two
 * private writers are reached only through writeAlternateContent, which sets up the elements they
 * fill.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideZoomElement;
import com.aspose.slides.internal.odf.SlideZoomObject;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SlideZoomSerialization
{
	/**
	 * Loads the frame from a parsed graphic frame; a null source leaves the frame unchanged.
	 * Common shape attributes are extracted first, then the zoom object's properties, the
	 * substitute picture, and the fill, line and effect formats. It expects the plot settings to
	 * carry a slide zoom element with zoom properties and shape properties.
	 */
	public static void writeZoomFrame(ZoomFrame frame, com.aspose.slides.internal.odf.GraphicFrame sp, OleSerializationContext ctx)
	{
		if (sp == null)
		{
			return;
		}

		ShapeAttributeUpdater.extractAttributes(frame, sp, ctx);

		SlideZoomElement slideZoom = sp.getGraphic().getPlotSettings().getSlideZoom();
		frame.setImageTypeInternal(slideZoom.getSldZmObj().getZoomPr().getImageType().getValue());
		frame.setTargetSlideId(slideZoom.getSldZmObj().getTargetSlideId());
		frame.setCreationId(slideZoom.getSldZmObj().getCreationId());
		frame.setScaleToSlide(slideZoom.getSldZmObj().getZoomPr().getScaleToSlide());
		frame.setReturnToParent(slideZoom.getSldZmObj().getZoomPr().getReturnToParent());
		frame.setTextIndicator(slideZoom.getSldZmObj().getZoomPr().getTextIndicator());
		// The element keeps the transition duration as text, so it is parsed into the frame's
		// numeric duration here.
		frame.setTransitionDuration(TimeLineConverter.parseDuration(slideZoom.getSldZmObj().getZoomPr().getTransitionDuration()));

		SubstitutePictureWriter.writePicture(frame.getSubstitutePicture(), slideZoom.getSldZmObj().getZoomPr().getBlipFill(), ctx.getImportContext());

		com.aspose.slides.internal.odf.ShapeProperties spPr = slideZoom.getSldZmObj().getZoomPr().getSpPr();

		FillFormatSerialization.writeFillFormat(frame.getFillFormat(), spPr.getFillProperties(), ctx.getImportContext());

		// The line and effect writers take a callback that returns the frame's format object
		// rather than the format itself.
		LineFormatPPTXSerialization.writeLineFormat(new LineFormatPPTXSerialization.GetLineFormat(){
			@Override
			public ILineFormat invoke()
			{
				return frame.getLineFormat();
			}
		}, spPr.getLine());

		EffectFormatPPTXSerialization.writeEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat(){
			@Override
			public IEffectFormat invoke()
			{
				return frame.getEffectFormat();
			}
		}, spPr.getEffectProperties(), ctx.getImportContext());
	}

	/**
	 * Fills the slide zoom object, created on demand, from the frame. It registers the substitute
	 * image as a part with a relationship, writes the stretch rectangle and geometry, and applies
	 * the shape attributes last.
	 */
	private static void writeZoomPicture(ZoomFrame frame, com.aspose.slides.internal.odf.GraphicFrame sp, OleSerializationContextV2 ctx)
	{
		PartRegistry partRegistry = ctx.getPartRegistry();

		SlideZoomObject slideZoom =  sp.getGraphic().getPlotSettings().slideZoomHolder.getOrCreate().getSldZmObj();

		slideZoom.setTargetSlideId(frame.getTargetSlideId());
		// The creation id is tested as an unsigned 32-bit value; when it is zero the element's
		// creation id is left unset.
		if ((frame.getCreationId() & 0xFFFFFFFFL) != 0)
		{
			slideZoom.setCreationId(frame.getCreationId());
		}
		slideZoom.getZoomPr().setImageType(frame.getImageTypeInternal().getValue());
		slideZoom.getZoomPr().setReturnToParent(frame.getReturnToParent());
		slideZoom.getZoomPr().setScaleToSlide(frame.getScaleToSlide());
		// A NaN duration is replaced by 1.0 on the frame itself, so later reads of the frame also
		// see 1.0.
		if (SingleUtil.isNaN(frame.getTransitionDuration()))
		{
			frame.setTransitionDuration((float) 1.0);
		}
		slideZoom.getZoomPr().setTransitionDuration(TimeLineConverter.formatTimeValue(frame.getTransitionDuration()));
		slideZoom.getZoomPr().setTextIndicator(frame.getTextIndicator());

		com.aspose.slides.internal.opc.PackagePart2 picturePart = partRegistry.getImagePart(frame.getSubstitutePicture().getPicture().getImage());

		// The blip's embed attribute holds the id of the relationship just added to the image
		// part.
		slideZoom.getZoomPr().getBlipFill().getBlip().getOrCreate().setEmbed(partRegistry.getRelationships().addPartRelationship(picturePart).getId());

		// A DPI equal to the picture fill default is written as 0xFFFFFFFFL; any other DPI is
		// masked to an unsigned 32-bit value.
		slideZoom.getZoomPr().getBlipFill()
			.setDpi(frame.getSubstitutePicture().getDpi() == PictureFillDefaults.DEFAULT.getDpi() ? 0xFFFFFFFFL : frame.getSubstitutePicture().getDpi() & 0xFFFFFFFFL);

		com.aspose.slides.internal.odf.StretchInfoParser stretch = (com.aspose.slides.internal.odf.StretchInfoParser)slideZoom.getZoomPr().getBlipFill().getFillMode()
			.select("stretch").getValue();

		Transform2DConverter.writeTransform(frame.getSubstitutePicture().getStretch().getFillRect(), stretch.getFillRect());

		GeometryShapeWriter.writeGeometry(frame, slideZoom.getZoomPr().getSpPr(), partRegistry);
		com.aspose.slides.internal.odf.PresetGeometry3 pg = (com.aspose.slides.internal.odf.PresetGeometry3)slideZoom.getZoomPr().getSpPr().getGeometry()
			.select("prstGeom").getValue();
		// Preset 5 and an adjust-value list are set after writeGeometry, so these are the values
		// that stay on the zoom shape.
		pg.setPreset(5);
		pg.getAdjustValues().getOrCreate();

		ShapeAttributeUpdater.applyAttributes(frame, sp, partRegistry);
	}

	/**
	 * Fills the fallback picture element: non-visual properties, a click hyperlink to the target
	 * slide, full picture locks, geometry and the substitute picture fill.
	 */
	private static void writeZoomSlideLink(ZoomFrame frame, com.aspose.slides.internal.odf.FallbackElement fallback, OleSerializationContextV2 ctx)
	{
		PartRegistry partRegistry = ctx.getPartRegistry();

		com.aspose.slides.internal.odf.PictureElement2 sp = (com.aspose.slides.internal.odf.PictureElement2)fallback.getContent().select("pic").getValue();
		com.aspose.slides.internal.odf.NvPicBase nvPr = sp.getNvPicPr();
		GeometryShapeWriter.writeLockedShape(frame, nvPr.getNvPr(), partRegistry);
		GeometryShapeWriter.writeNvPicProps(frame, nvPr.getCNvPr(), partRegistry);

		com.aspose.slides.internal.odf.Hyperlink2 hlinkClick = nvPr.getCNvPr().getHlinkClick().getOrCreate();

		// A slide relationship to the target slide's part name is added, and its id becomes the
		// hyperlink's relationship id.
		String targetUri = partRegistry.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
			(String)partRegistry.getSlidePartNames().get_Item(frame.getTargetSlideInternal()), (byte)0).getId();

		hlinkClick.setRelationshipId(targetUri);

		hlinkClick.setAction(StringUtil.concat("ppaction://hlinksldjump?num=", Int32Helper.toString((((Slide) frame.getTargetSlideInternal()).getZeroBasedIndex() + 1))));

		// All ten lock flags are set to true before they are written to the picture's lock
		// element.
		PictureFrameLock pictureLocks = new PictureFrameLock();
		pictureLocks.setAdjustHandlesLocked(true);
		pictureLocks.setArrowheadsLocked(true);
		pictureLocks.setAspectRatioLocked(true);
		pictureLocks.setEditPointsLocked(true);
		pictureLocks.setGroupingLocked(true);
		pictureLocks.setPositionLocked(true);
		pictureLocks.setRotationLocked(true);
		pictureLocks.setSelectLocked(true);
		pictureLocks.setShapeTypeLocked(true);
		pictureLocks.setSizeLocked(true);
		PictureLocksSerialization.writeLocks(pictureLocks, nvPr.getCNvPicPr().getPicLocks());

		GeometryShapeWriter.writeGeometry(frame, sp.getSpPr(), partRegistry);
		com.aspose.slides.internal.odf.PresetGeometry3 pg = (com.aspose.slides.internal.odf.PresetGeometry3)sp.getSpPr().getGeometry()
			.select("prstGeom").getValue();
		pg.setPreset(5);
		pg.getAdjustValues().getOrCreate();

		SubstitutePictureWriter.writePictureFrame(frame.getSubstitutePicture(), sp.getBlipFill(), partRegistry);
	}

	/**
	 * Declares the pslz and mc namespaces and makes the Choice require pslz. The graphic frame URI
	 * is set before writeZoomPicture fills it. The Fallback is always created but is filled only
	 * when the compatibility mode is 0, so in any other mode it stays empty.
	 */
	public static void writeAlternateContent(ZoomFrame frame, com.aspose.slides.internal.odf.ContentElementBase slideShape, OleSerializationContextV2 ctx)
	{
		com.aspose.slides.internal.odf.AlternateContentElementData altContent = (com.aspose.slides.internal.odf.AlternateContentElementData)slideShape.getContent()
			.select("AlternateContent").getValue();
		altContent.addNamespace("pslz", "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
		altContent.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");
		com.aspose.slides.internal.odf.ChoiceElement choice = altContent.getChoice().getOrCreate();
		choice.setRequires("pslz");
		com.aspose.slides.internal.odf.GraphicFrame zoomShape = (com.aspose.slides.internal.odf.GraphicFrame)choice.getContent().select("graphicFrame")
			.getValue();
		zoomShape.getGraphic().getPlotSettings().setUri("http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
		writeZoomPicture(frame, zoomShape, ctx);

		com.aspose.slides.internal.odf.FallbackElement fallback = altContent.getFallback().getOrCreate();

		if (ctx.getPartRegistry().getCompatibilityMode() == 0)
		{
			writeZoomSlideLink(frame, fallback, ctx);
		}
	}
}
