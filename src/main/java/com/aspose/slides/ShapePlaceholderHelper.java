/*
 * Moves placeholder attributes between shapes and ODF placeholder element data. On save,
 * text-holder shapes add an element with index, orientation, size and type, plus the style data's
 * custom-prompt flag and extension list. On load, the element's values are set on the shape. When
 * the presentation version bytes pass a check, the placeholder is also registered by index and its
 * extension list is kept as style.
 */
package com.aspose.slides;

public class ShapePlaceholderHelper {
	private static void applyPlaceholderStyle(IPlaceholder placeholder, com.aspose.slides.internal.odf.PlaceholderElementData placeholderElement) {
	    ((Placeholder)placeholder).getStyleData().setStyle(placeholderElement.getExtLst());
	}

	/**
	 * Shapes that are not text holders produce no element at all.
	 */
	public static void saveShapePlaceholder(IShape shape, com.aspose.slides.internal.odf.PlaceholderElementData.ExtLstAdder extLstAdder) {
		if (!shape.isTextHolder()) {
			return;
		}
	
		com.aspose.slides.internal.odf.PlaceholderElementData placeholderElementData = extLstAdder.add();
		
		placeholderElementData.setIdx(shape.getPlaceholder().getIndex());
		placeholderElementData.setOrient(shape.getPlaceholder().getOrientation());
		placeholderElementData.setSize(shape.getPlaceholder().getSize());
		placeholderElementData.setType(shape.getPlaceholder().getType());
	
		CopyPlaceholderAttributes(shape.getPlaceholder(), placeholderElementData);		
	}

	public static void applyPlaceholderData(IShape shape, com.aspose.slides.internal.odf.PlaceholderElementData placeholderElementData,
            OleSerializationContext oleSerializationContext) {
		if (placeholderElementData == null)
			return;
	
        // Placeholder values are applied before the version checks, so they are set even when
        // version info is empty.
        byte[] versionBytes = oleSerializationContext.getPresentation().getVersionInfo();
	    ((Shape)shape).setPlaceholderValues(placeholderElementData.getOrient(), placeholderElementData.getSize(), placeholderElementData.getType(), placeholderElementData.getIdx(), placeholderElementData.isHasCustomPrompt());			
	
		if (versionBytes.length == 0)
			return;
	
		if (versionBytes.length >= 11) {
		    // With at least 11 version bytes, registration and style capture happen only when the
		    // last byte is 32 or byte 10 is 3.
		    if ((versionBytes[versionBytes.length - 1] & 0xFF) == 32 || (versionBytes[10] & 0xFF) == 3) {
                oleSerializationContext.registerPlaceholder(placeholderElementData.getIdx(), shape.getPlaceholder());	
                applyPlaceholderStyle(shape.getPlaceholder(), placeholderElementData);
		    }
		}
	}

	/**
	 * Writes the style data's visible flag as the custom-prompt attribute, then passes its
	 * extension collection to the element's ext-list setter.
	 */
	private static void CopyPlaceholderAttributes(IPlaceholder placeholder, com.aspose.slides.internal.odf.PlaceholderElementData placeholderElementData) {
	    PlaceholderStyleData placeholderStyleData = ((Placeholder)placeholder).getStyleData();
		placeholderElementData.setHasCustomPrompt(placeholderStyleData.isVisible());	
		placeholderElementData.getExtLstSetter().setStyle(placeholderStyleData.getStyle());
	}
}
