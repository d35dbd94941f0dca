/*
 * Converts a group shape and everything inside it into binary drawing records, creating a
 * converter for each nested group or shape with the enclosing converter as parent. A root
 * converter is created from a slide context and reuses the main sequence's drawing record. Nested
 * converters make their own root group record, which updateEffects appends once to the parent's
 * drawing. convertChildren drives the walk: it dispatches each child by type, and nested groups
 * and legacy diagrams recurse into their own children. The drawing record is created lazily on
 * first access through getDrawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.GroupRecord;
import com.aspose.slides.internal.binaryrecords.ShapeBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ShapesGroupConverter extends ShapeAnimation {
	private GroupRecord drawing;
	private List<ShapeSerializerBase> childEntries = new List<ShapeSerializerBase>();
	private SlideContext sourceContext;

	/**
	 * Registration with the slide context is skipped when none is reachable; initialize() runs
	 * last, after the owner is set.
	 */
	ShapesGroupConverter(GroupShape container, ShapesGroupConverter parentGroup) {
		this(parentGroup);
		this.owner = container;

		if (getSlideContext() != null)
			getSlideContext().addEffect(this);

		initialize();
	}

	ShapesGroupConverter(ShapesGroupConverter parentGroup) {
		super(parentGroup);
	}

	/**
	 * sourceContext is assigned only after the chained constructor returns, so during that call
	 * hasSourceContext() is still false.
	 */
	ShapesGroupConverter(SlideContext slideContext) {
		this(slideContext.getSlide().groupShape, null);
		sourceContext = slideContext;
	}

	@Override
	void updateEffects() {
		removeUnusedEffects();

		// The added flag keeps the drawing from being appended twice; root converters that reused
		// the main sequence's record already have it set.
		if (!added) {
			parentFormat.getDrawing().getItems().addItem(drawing);
			added = true;
		}
	}

	/**
	 * Does nothing once a drawing exists, so repeated calls keep the same record.
	 */
	final void findMatchingEffect() {
		if (drawing != null)
			return;

		if (hasSourceContext()) {
			drawing = getSlideContext().getMainSequence().getDrawingRecord();
			added = true;
		} else {
			drawing = new GroupRecord();
			drawing.setRoot(true);
		}
	}

	@Override
	void prepareContainer() {
		findMatchingEffect();

		(component = new AudioShapeInfo()).setEnabled(true);

		drawing.getItems().addItem(component);

		getTimelineContext().reset();
		ShapeBuilder builder = getTimelineContext().getTimingBuilder();
		builder.setRendering(hasSourceContext());
		builder.setEnabled(true);
	}

	final void convertChildren(GroupShape container) {
		IGenericEnumerator<IShape> enumerator = container.shapes.iterator();
		try {
			while (enumerator.hasNext()) {
				convertChild(enumerator.next());
			}
		} finally {
			if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
	}

	/**
	 * Types are tested in this order and the first match wins: chart, table, legacy diagram,
	 * group, then any other Shape. Anything else throws.
	 */
	final void convertChild(IShape shape) {
		if (TypeHelper.isInstance(shape, IChart.class)) {
			// Charts are exported as SVG pictures.
			String svg = ShapeExporter2.toSvg((Shape) shape);
			SvgImage image = new SvgImage(svg);
			IPPImage img = shape.getPresentation().getImages().addImage(image);

			PictureFrame pictureFrame = new PictureFrame((ShapeContainer) shape.getSlide().getShapes());
			pictureFrame.getPictureFormat().setPictureFillMode(1);
			pictureFrame.getFillFormatInternal().setFillTypeInternal(5);
			pictureFrame.setFrame(new ShapeFrame(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(), (byte) 0, (byte) 0, 0.0F));
			pictureFrame.getPictureFormat().getPicture().setImage(img);

			new ShapeAnimation(pictureFrame, this);

		} else {
			Table table = TypeHelper.tryCast(shape, Table.class);
			if (table != null) {
				new RootContainer(table, this);
			} else {
				LegacyDiagram diagram = TypeHelper.tryCast(shape, LegacyDiagram.class);
				if (diagram != null) {
					new LegacyDiagramConverter(diagram, this).convertChildren(diagram.getGroupShape());
				} else {
					GroupShape grShape = TypeHelper.tryCast(shape, GroupShape.class);
					if (grShape != null) {
						new ShapesGroupConverter(grShape, this).convertChildren(grShape);
					} else {
						Shape autoShape = TypeHelper.tryCast(shape, Shape.class);
						if (autoShape != null) {
							new ShapeAnimation(autoShape, this);
						} else {
							throw new ArgumentNullException("Unknown shapes in ShapesGroup!");
						}
					}
				}
			}
		}
	}

	@Override
	Shape getShape() {
		return (GroupShape) owner;
	}

	@Override
	SlideContext findParentNode() {
		ShapeSerializerBase parent = this.parentFormat;
		// A nested converter takes its parent's slide context; only a converter without a parent
		// falls back to sourceContext.
		return parent != null ? parent.getSlideContext() : sourceContext;
	}

	final GroupRecord getDrawing() {
		if (drawing == null) {
			prepareContainer();
		}
		return drawing;
	}

	final List<ShapeSerializerBase> getChildEntries() {
		return childEntries;
	}

	final boolean hasSourceContext() {
		return sourceContext != null;
	}
}
