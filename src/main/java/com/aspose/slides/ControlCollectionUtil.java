/*
 * Walks a slide's control collection for export and a control list element for import, passing
 * each entry through ActiveXControlConverter.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AlternateContent;
import com.aspose.slides.internal.odf.ControlListElementData;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;

public class ControlCollectionUtil {
    public static void exportControls(IControlCollection controls, ControlListElementData.ControlListCreator controlListCreator, OleSerializationContextV2 context) {
        // An empty collection returns before the list creator runs, so no control list element is
        // produced.
        if (controls.size() == 0) {
            return;
        }

        ControlListElementData controlList = controlListCreator.create();
        {
            IGenericEnumerator<IControl> tempVar = controls.iterator();
            try {
                IControl control;
                while (tempVar.hasNext()) {
                    // Controls whose flag is set are skipped; each other control gets its own new
                    // AlternateContent entry.
                    if (!((Control) (control = tempVar.next())).isFlag()) {
                        ActiveXControlConverter.exportControl(control, controlList.getAddControlDelegate().invoke(), context);
                    }
                }
            } finally {
                // The enumerator is disposed in finally only when it implements IDisposable, even
                // if an export throws.
                if (TypeHelper.isInstanceOf(tempVar, IDisposable.class)) {
                    tempVar.dispose();
                }
            }
        }
    }

    public static void importControls(IControlCollection controls, ControlListElementData controlList, OleSerializationContext context) {
        if (controlList == null) {
            return;
        }
        for (AlternateContent alternateContent : controlList.getControls()) {
            // The control is added to the collection before import so it is filled in place.
            IControl control = ((ControlCollection) controls).addEmptyControl();
            ActiveXControlConverter.importControl(control, alternateContent, context);
            // A control whose class id is among the skipped names and that received no frame is
            // removed right after import.
            if (ArrayUtil.contains(((Control) control).getClassIdHolder(), ArrayUtil.skippedNames) && control.getFrame() == null) {
                controls.remove(control);
            }
        }
    }
}
