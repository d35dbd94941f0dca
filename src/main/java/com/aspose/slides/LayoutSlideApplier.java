/*
 * Writes a layout slide's state into a SlideLayoutData record: animation timing, common slide
 * data, colour map override, transition, header/footer, shape-tree extensions and several flags
 * read from the slide's LayoutSlideSettings. The slide must be a LayoutSlide and its theme manager
 * a BaseThemeManager, because both are cast.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideLayoutData;

public class LayoutSlideApplier {
    public static void applyLayoutSlide(ILayoutSlide slide, SlideLayoutData data, OleSerializationContextV2 ctx) {

        final LayoutSlideSettings settings = ((LayoutSlide) slide).getLayoutSettings();
        // Timing is created on demand because the following steps dereference data.getTiming()
        // without a null check.
        if (data.getTiming() == null) {
            data.getTimingAdder().createTiming();
        }
        // Wraps the context's source and target for the timeline writer only.
        final BuildContext buildCtx = new BuildContext(ctx.getSource(), ctx.getTarget());
        TimeLineConverter.writeAnimationTimeLine(slide.getTimeline(), slide.getShapes(), data.getTiming(), buildCtx);
        data.getTiming().getProperties().setSlideProperties(settings.getSlideProperties());
        data.getTiming().getMasterHolder().setMasterData(settings.getMasterData());
        SlideSerializer.saveSlideState(slide, data.getCommonSlideData(), ctx);
        ColorMapSync.loadOverride(((BaseThemeManager) slide.getThemeManager()).getColorMap(), data.getClrMapOvrAdder().create());
        TransitionSerializer.writeTransition(slide.getSlideShowTransition(), data.getTransitionAdder(), ctx.getSource());
        data.setType(slide.getLayoutType());
        data.setShowMasterSp(slide.getShowMasterShapes());
        HeaderFooterConverter.applyHeaderFooter(settings.getHeaderFooter(), data.getHfAdder());
        data.getExtLstSetter().apply(settings.getShapeTree());
        data.setShowMasterPhAnim(settings.getShowMasterShapes());
        data.setMatchingName(settings.getTitle());
        data.setPreserve(settings.getFollowMasterBackground());
        data.setUserDrawn(settings.getShowFooters());
    }
}
