/*
 * Lays out a box-shaped model through a Reference shape that buildRows rebuilds and stores as the
 * current case before the base row building runs. The reference is built from the model's size,
 * flags and geometry formulas. The shape's top and bottom are widened by padding plus border. The
 * reference wraps the element that the subclass makes in createResult, and carries fill, margins,
 * bounds, adjustments, borders, effects and background. resolveSegment reads the current case's
 * segment, so it relies on a reference already being set.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout5.Reference;
import com.aspose.slides.internal.elements.BoxElement;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Measure;
import com.aspose.slides.internal.iteration.LayoutItem;
import com.aspose.slides.internal.layoutcore.BoxStyling;
import com.aspose.slides.internal.layoutcore.RenderContext;
import com.aspose.slides.internal.layoutmodel.BoxModel;
import com.aspose.slides.internal.nodes.Break;
import com.aspose.slides.internal.styling.BoxStyle;

public abstract class BoxLayout extends LayoutEngineBase {
    private Reference buildReference() {
        BoxModel boxModel = (BoxModel) this.model;
        Measure measure = new Measure(boxModel.getWidth(), boxModel.getHeight());
        int flags = boxModel.getFlags();
        GeometryFormulas formulas = new GeometryFormulas(boxModel, this, measure.getSize());
        GeometryMath geometry = formulas.getShape().getGeometry();
        BoxStyle style = boxModel.getBoxStyle();
        int inset;
        // The style is registered as the pending run before any padding is queried.
        this.setPendingRun(style);
        // The top inset is side 0 padding plus border, so a padding of 4 and a border of 1 add 5
        // to the geometry's top.
        inset = style.getPadding(0, false, this) + style.getBorderWidth(0, false);
        geometry.setTop(geometry.getTop() + inset);
        // Odd flags take side 3 for the bottom inset, otherwise side 2.
        if (flags != -1 && (flags & 1) != 0) {
            inset = style.getPadding(3, false, this) + style.getBorderWidth(3, false);
        } else {
            // A flags value of -1 lands here as well, even though its low bit is set.
            inset = style.getPadding(2, false, this) + style.getBorderWidth(2, false);
        }

        geometry.setBottom(geometry.getBottom() + inset);
        BoxElement result = this.createResult();
        BoxStyling.applyMargins(result, boxModel.getMargins());
        // The result element is attached before the reference that wraps it is created.
        this.attachElement(result);
        Reference reference = new Reference(result, flags);
        BoxStyling.applyFill(reference, boxModel.getFill());
        BoxStyling.applyMargins(reference, boxModel.getMargins());
        reference.setWidth(formulas.getBounds().getWidth());
        reference.setHeight(formulas.getBounds().getHeight());
        reference.registerIn(geometry.getPathData());
        reference.setAdjustments(formulas.getAdjustments());
        reference.setOffset(0);
        // All four boolean flags are false for both borders and effects.
        BoxStyling.applyBorders(reference, style, false, false, false, false, this);
        BoxStyling.applyEffects(reference, style, false, false, false, false, this);
        BoxStyling.applyBackground(reference, style, this);
        return reference;
    }

    public BoxLayout(BoxModel model) {
        super(model);
    }

    @Override
    public int getIntProperty(int key, Break node) {
        // Keys 7 and 8 cast the given node to BoxModel, so any other node type fails there. Key 12
        // asks for the current case with a null context.
        switch (key) {
            case 7:
                return ((BoxModel) node).getWidth();
            case 8:
                return ((BoxModel) node).getHeight();
            case 9:
            case 10:
            case 11:
            default:
                return super.getIntProperty(key, node);
            case 12:
                return this.getCurrentCase(null).getHeight();
        }
    }

    @Override
    public List<LayoutItem> buildRows(RenderContext context, int width) {
        // A new reference replaces the current case on each call, before the base class builds the
        // rows.
        this.setCurrentCase(this.buildReference());
        return super.buildRows(context, width);
    }

    @Override
    protected Run resolveSegment(RenderContext context) {
        BoxModel boxModel = (BoxModel) this.model;
        // Font, size, color and style come from the model, and the segment comes from the current
        // case.
        return new Run(this.getCurrentCase(context).getSegment(), boxModel.getFont(), boxModel.getFontSize(), boxModel.getTextColor(), boxModel.getFontStyle(), context.getOptions());
    }

    /**
     * Supplies the element the reference wraps; it is called once per buildReference.
     */
    protected abstract BoxElement createResult();
}
