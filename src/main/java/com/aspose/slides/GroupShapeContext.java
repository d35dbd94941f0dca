/*
 * Reads a group of shape records as one node in a tree of readers, where each context knows
 * whether it is the root and how deep it sits. Loading starts at loadPathData, which walks the
 * group record's child records and wraps each data record in a new ShapeReader with this context
 * as parent. It recurses only into children whose handler is again a group context, and releases
 * the other handlers at once. A top-level context releases itself after its children are
 * processed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.binaryrecords.DataRecord;
import com.aspose.slides.internal.binaryrecords.GroupRecord;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class GroupShapeContext extends BackgroundHolderBase {
	private boolean isRoot = false;
	private List<ShapeReader> childNodes = new List<ShapeReader>();

	private int depth = 0;

	/**
	 * A context whose getTextBody() is non-null sits one level below it, so a depth-1 parent gives
	 * depth 2. Without one, the context is the root and keeps depth 0.
	 */
	GroupShapeContext(ShapeReader owner) {
		super(owner);
		depth = 0;
		if (getTextBody() != null) {
			depth = getTextBody().depth + 1;
		} else {
			isRoot = true;
		}
	}

	private void addChildNode(com.aspose.slides.internal.binaryrecords.RecordBase record) {
		DataRecord dataRecord = TypeHelper.tryCast(record, DataRecord.class);
		if (dataRecord == null) {
			return;
		}

		ShapeReader reader = new ShapeReader(dataRecord, this);
		GroupShapeContext context = TypeHelper.tryCast(reader.getHandler(), GroupShapeContext.class);
		if (context == null) {
			reader.getHandler().onRelease();
			return;
		}

		context.loadPathData();
	}

	final ShapeCollection getShapes2() {
		// State 4 is a table, state 7 a legacy diagram.
		if (owner.getState() == 4) {
			return ((Table) component).getShapeCollection();
		}
		if (owner.getState() == 7) {
			return ((LegacyDiagram) component).getShapeCollection();
		}
		return ((GroupShape) component).shapes;
	}

	/**
	 * Returns false when a component already exists. Otherwise only a root may create the slide's
	 * group shape, which gets a line format and shape id 1.
	 */
	final boolean initializeRoot() {
		if (component != null) {
			return false;
		}

		if (!isRoot) {
			throw new InvalidDataException("The trying to initialize a non-root group-shape!");
		}

		BaseSlide slide = getParentContainer().getBaseSlide();
		slide.groupShape = new GroupShape(slide);
		component = slide.groupShape;
		getGroupShape().setLineFormat(new LineFormat(getGroupShape()));
		getGroupShape().assignShapeId(1L);

		return true;
	}

	final GroupRecord getDrawingSurface() {
		return (GroupRecord) owner.getRecord();
	}

	final void loadPathData() {
		if (!owner.isTopLevel()) {
			return;
		}

		boolean isFirst = false;

		List.Enumerator<com.aspose.slides.internal.binaryrecords.RecordBase> enumerator = getChildElements().iterator();
		try {
			while (enumerator.hasNext()) {
				com.aspose.slides.internal.binaryrecords.RecordBase record = enumerator.next();

				// The first child record is skipped.
				if (!isFirst) {
					isFirst = true;
					continue;
				}

				addChildNode(record);
			}
		} finally {
			if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		// Runs after all child records are handled; owners that are not top-level return earlier
		// and are not released here.
		onRelease();
	}

	final GroupShape getGroupShape() {
		if (component == null) {
			resolveComponent();
		}
		return (GroupShape) component;
	}

	final List<com.aspose.slides.internal.binaryrecords.RecordBase> getChildElements() {
		return getDrawingSurface().getItems();
	}

	final List<ShapeReader> getChildNodes() {
		return childNodes;
	}
}
