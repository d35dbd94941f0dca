/*
 * Registers a closed set of named integer view-type constants with EnumBase, numbered from 0 for
 * NotDefined through 8 for vtSldThumbnailView.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ViewType extends EnumBase {
	/**
	 * The private constructor keeps instances from being created; callers use only the registered
	 * constants.
	 */
	private ViewType() {
	}
	static {
		EnumBase.register(new EnumBase.EnumInfo(ViewType.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("vtSldView", 1L);
				addConstant("vtSldMasterView", 2L);
				addConstant("vtNotesView", 3L);
				addConstant("vtHandoutView", 4L);
				addConstant("vtNotesMasterView", 5L);
				addConstant("vtOutlineView", 6L);
				addConstant("vtSldSorterView", 7L);
				addConstant("vtSldThumbnailView", 8L);
			}
		});
	}
}
