/*
 * Resolves the partner properties 0xB7 and 0xBA so that, when both report code 0x40, only one of
 * them is computed, chosen by the direction code and the angle.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;

public class RotatedUnit extends UnitBase.UnitBaseImpl {
	
	public RotatedUnit(int id) {
		super(id);
	}

	@Override
	public MeasureValue adjust(int index, PropertyMap properties, boolean inherit, boolean force) {
		// The base result is always taken at index 0, whatever index is passed in.
		MeasureValue result = super.adjust(0, properties, inherit, force);
		LayoutContext context = properties.getContext();
		
		String text;
		if (propertyId == 0xB7) {
			text = context.getStyle().primaryValue();
		} else {
			text = context.getStyle().secondaryValue();
		}

		if (result.getCode() == 0x40) {
			int otherId = propertyId == 0xB7 ? 0xBA : 0xB7;

			int direction = properties.get(0x10B).getCode();
			int angle = properties.get(0xC5).toNumber().toInt();

			if (properties.find(otherId) != null && properties.find(otherId).getCode() == 0x40) {
				// Example: direction not 0x8C with angle 0xB4, or direction 0x8C with angle 0x5A,
				// computes only 0xBA. Every other combination computes only 0xB7, and the other
				// property keeps its unresolved result.
				if (direction != 0x8C && (angle == 0 || angle == 0xB4 || angle == -0xB4) ||
					direction == 0x8C && (angle == 0x5A || angle == 0x10E || angle == -0x10E)) {
						if (propertyId == 0xBA) {
							return compute(properties, text, context);
						}
				} else {
					if (propertyId == 0xB7) {
						return compute(properties, text, context);
					}
				}
			}
		} else if (result.needsComputation()) {
			result = compute(properties, text, context);
		}
		return result;
	}
}
