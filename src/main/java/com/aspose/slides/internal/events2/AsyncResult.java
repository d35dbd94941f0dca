/*
 * Event arguments carrying a time: the constructor copies the given DateTime into its own field
 * through copyTo.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.EventArgs;

public class AsyncResult extends EventArgs {
    private DateTime context = new DateTime();

    public AsyncResult(DateTime dateTime) {
        dateTime.copyTo(context);
    }
}
