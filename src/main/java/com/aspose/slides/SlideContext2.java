/*
 * Per-slide-part serialization context that a caller builds in one of two modes, each filling only
 * one manager field. The constructor taking a slide and a PartRegistry creates the
 * OleSerializationContextV2 that the save path in SlideSerializer reads from. The constructor
 * taking PresentationResources creates the OleSerializationContext that the load path uses. Both
 * managers share this serializer's shared state. The helpers apply a presentation-level theme
 * override to a master and register a shape tree with a V2 context.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.PackageRelation2;
import com.aspose.slides.internal.packaging.ThemeOverrideRelationType;
import com.aspose.slides.internal.runtime.TypeHelper;

public class SlideContext2 extends BaseSerializer {
    private OleSerializationContextV2 shapeManager;
    private OleSerializationContext slideManager;

    /**
     * Only shapeManager is set, so getSlideManager returns null for contexts built this way; the
     * slide's SlideInfo child items are then handed to ChartSeriesCopier together with this part
     * and the presentation part.
     */
    public SlideContext2(PackagePart2 part, PartRegistry reg, IBaseSlide slide) {
        super(part, reg);

        shapeManager = new OleSerializationContextV2(slide, reg, this.getSharedState());

        final SlideInfo slideInfo = ((BaseSlide) slide).getSlideInfo();
        ChartSeriesCopier.copySeriesList(part, ((Presentation) reg.getPresentation()).getPresentationContext().getPresentationPart(), 
        	    slideInfo.getItems());
    }

    /**
     * Only slideManager is set here, so getShapeManager returns null for contexts built this way.
     */
    public SlideContext2(PackagePart2 part, PresentationResources reg) {
        super(part, reg);

        slideManager = new OleSerializationContext(reg, this.getSharedState());
    }

    public final OleSerializationContext getSlideManager() {
        return slideManager;
    }

    /**
     * The override flag is cleared first, so when the presentation part has no theme-override
     * relationship it stays disabled; when several exist, only the first target part is applied.
     */
    protected final void applyThemeOverride(IMasterThemeManager mstr) {
        mstr.setOverrideThemeEnabled(false);
        final PackageRelation2[] rels = getSerializationContext().getPresentationPart()
                .getRelationshipsByType(ThemeOverrideRelationType.INSTANCE);

        if (rels.length > 0) {
            final PackagePart2 themePart = rels[0].getTargetPart();

            final ThemeApplier themeApplier = new ThemeApplier(themePart, getSerializationContext());
            themeApplier.apply(mstr);
        }
    }

    /**
     * Depth-first walk: each shape that is not transformed is registered under its shape id, and
     * groups are descended into after being registered themselves.
     */
    final void collectShapes(IShapeCollection shapes, OleSerializationContextV2 ctx) {
        for (IShape s : shapes) {
            final Shape shape = (Shape) s;
            if (!shape.isTransformed())
                ctx.addShape(
                        shape, shape.getShapeIdHolder().getShapeId());

            if (TypeHelper.isInstanceOf(shape, IGroupShape.class))
                collectShapes(((IGroupShape) shape).getShapes(), ctx);
        }
    }

    public final OleSerializationContextV2 getShapeManager() {
        return shapeManager;
    }
}
