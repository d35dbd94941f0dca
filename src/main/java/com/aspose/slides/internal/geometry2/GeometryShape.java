package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;

public final class GeometryShape extends ShapeElement {
	public GeometryShape(Slide slide, UnsupportedPathWriter parentShape, GeometryHost geometry) {
		// super() registers the element before these checks run.
		super(slide, parentShape);
		if (slide == null) {
			throw new ArgumentNullException("slide");
		}

		if (geometry == null) {
			throw new ArgumentNullException("geometry");
		}

		this.geometry = geometry;
		listenerFormat = new TextBody(this);
	}

	private final GeometryHost geometry;
	private final TextBody listenerFormat;

	public final GeometryHost getGeometry() {
		return geometry;
	}

	/**
	 * A preset geometry is built first, and its bounds origin is offset by the frame origin. A
	 * ready path uses its bounds origin unchanged. Both take their size from the bounds. Any
	 * geometry that is not a ShapePathBuilder must be a PresetGeometry.
	 */
	final ShapeFrame buildShape() {
		ShapeFrame result;
		Point2 position;
		PathGeometry path = TypeHelper.asType(geometry, ShapePathBuilder.class);
		if (path == null) {
			path = ((PresetGeometry) geometry).buildPath();
			result = path.getFrame().copy();
			position = new Point2(path.getFrame().getOrigin().getX() + path.getBounds().getOrigin().getX(),
				path.getFrame().getOrigin().getY() + path.getBounds().getOrigin().getY());
		} else {
			result = path.getFrame().copy();
			position = path.getBounds().getOrigin();
		}

		result.setOrigin(position);
		result.setSize(path.getBounds().getSize());
		return result;
	}

	public final TextBody getListenerFormat() {
		return listenerFormat;
	}
}
