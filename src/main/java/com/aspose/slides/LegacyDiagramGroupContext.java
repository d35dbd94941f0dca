/*
 * Group context whose component is a legacy diagram, resolved lazily on first access.
 */
package com.aspose.slides;

public class LegacyDiagramGroupContext extends GroupShapeContext {
	LegacyDiagramGroupContext(ShapeReader owner) {
		super(owner);
	}

	final LegacyDiagram getLegacyDiagram() {
		if (component == null)
			resolveComponent();
		return (LegacyDiagram) component;
	}
}
