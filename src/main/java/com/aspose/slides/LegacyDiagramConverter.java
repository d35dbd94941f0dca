/*
 * Converts a legacy diagram as a nested group: it registers itself with the slide context, is
 * flagged when constructed, and on detach copies its group items through SmartArtDiagramBuilder.
 */
package com.aspose.slides;

public class LegacyDiagramConverter extends ShapesGroupConverter {
	LegacyDiagramConverter(LegacyDiagram legacyDiagram, ShapesGroupConverter parent) {
		super(parent);
		owner = legacyDiagram;
		groupShape = legacyDiagram.getGroupShape();
		getSlideContext().addEffect(this);
		flagged = true;
	}

	final LegacyDiagram getDiagram() {
		return (LegacyDiagram) owner;
	}

	@Override
	Shape getShape() {
		return getDiagram();
	}

	@Override
	void onDetach() {
		SmartArtDiagramBuilder.copyGroupItems(this);
	}
}
