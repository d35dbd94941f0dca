/*
 * Moves layout slides between the object model and sldLayout XML parts. Writing adds the slide to
 * the serialization context's slide-part entries, gathers its shapes into the shape manager, fills
 * a SlideLayoutData and serializes it. Reading scans the part for sldLayout elements and builds
 * each one as a layout slide through its master's factory. Each path wraps its reader or writer
 * use in the base context's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideLayoutData;

/**
 *  Reads and writes layout slides as sldLayout elements.
 */
public class LayoutSlideWriter extends SlideContext2
{
    public LayoutSlideWriter(com.aspose.slides.internal.opc.PackagePart2 package2, PartRegistry graphicsRegistry, IBaseSlide slide)
    {
        super(package2, graphicsRegistry, slide);
    }

    public LayoutSlideWriter(com.aspose.slides.internal.opc.PackagePart2 source, PresentationResources resourceManager)
    {
        super(source, resourceManager);
    }

    /**
     * Copies layout-level values from the parsed data onto the layout's settings. Timing is
     * optional: when it is present, the timeline is rebuilt through a context holding the slide
     * manager's shape and slide maps, and the raw time node and build lists are also kept.
     */
    private void applyLayoutProperties(ILayoutSlide layout, SlideLayoutData source)
    {
        LayoutSlideSettings layoutProperties = ((LayoutSlide)layout).getLayoutSettings();
        if (source.getTiming() != null)
        {
            layoutProperties.setTiming(source.getTiming());
            TimelineReadContext context = new TimelineReadContext(
                    getSlideManager().getShapeMap(),
                    getSlideManager().getSlideMap());

            TimeLineConverter.readTimeLine(layout.getTimeline(), source.getTiming(), context);

            layoutProperties.setTimeNodeList(source.getTiming().getTimeNodeList());
            layoutProperties.setBuildList(source.getTiming().getBuildList());
        }

        // The header/footer, extension list and flag values are copied whether or not timing was
        // present.
        HeaderFooterSerializer.readHeaderFooter(layoutProperties.getHeaderFooter(), source.getHf());
        layoutProperties.setShapeTree(source.getExtLst());
        layoutProperties.setShowMasterShapes(source.getShowMasterPhAnim());
        layoutProperties.setTitle(source.getMatchingName());
        layoutProperties.setFollowMasterBackground(source.getPreserve());
        layoutProperties.setShowFooters(source.getUserDrawn());
    }

    final void writeLayoutSlide(ILayoutSlide slide)
    {
        beginWriting();

        SlideLayoutData sldLayout = new SlideLayoutData();

        // The slide-to-part entry is added to the serialization context before any shapes are
        // gathered or content is written.
        getSerializationContext().getSlideParts().addItem(slide, getPart());

        collectShapes(slide.getShapes(), getShapeManager());

        LayoutSlideApplier.applyLayoutSlide(slide, sldLayout, getShapeManager());

        sldLayout.writeContent(null, getWriter(), "sldLayout");

        endWriting();
    }

    final void readMasterSlideLayouts(IMasterSlide master, ILayoutSlide[] newLayout)
    {
        beginReading();

        // The out slot is cleared first, so it stays null when the part has no sldLayout element;
        // if several appear, it ends up holding the last one built.
        newLayout[0] = null;

        while (getReader().read())
        {
            // Node type 1 is an element.
            if (getReader().getNodeType() == 1
                    && "sldLayout".equals(getReader().getLocalName()))
            {
                SlideLayoutData layoutData = new SlideLayoutData(getReader());

                // The factory creates the layout from the element's type. The later steps then
                // fill it in this order: slide state, color map override, transition, master-shape
                // flag, layout settings and finally theme.
                newLayout[0] = ((MasterSlide)master).getLayoutCollection().layoutFactory.invoke(layoutData.getType());

                SlideSerializer.loadSlideState(newLayout[0], layoutData.getCommonSlideData(), getSlideManager());

                ColorMapSync.readFromManager(newLayout[0].getThemeManager(), layoutData.getClrMapOvr());

                TransitionSerializer.readTransition(newLayout[0].getSlideShowTransition(), layoutData.getTransition(), getReadingContext());

                newLayout[0].setShowMasterShapes(layoutData.getShowMasterSp());

                applyLayoutProperties(newLayout[0], layoutData);

                ThemeSerializer.readTheme(newLayout[0].getThemeManager(), getReadingContext());
            }
        }

        endReading();
    }
}
