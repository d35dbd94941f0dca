/*
 * Keeps dash stops in the order they are added, and copies the list for IGenericCloneable.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class DashStopList implements IGenericCloneable {
    private final List<DashStop> stops;

    /*package*/ DashStopList() {
        stops = new List<DashStop>();
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public DashStop getStop(int index) {
        return stops.get_Item(index);
    }

    /**
     * The copy is a new list that holds the same DashStop instances rather than copies of them, so
     * a change to a stop shows through both lists.
     */
    public DashStopList copy() {
        DashStopList stopList = new DashStopList();

        for (int i = 0; i < stops.size(); i++) {
            stopList.addStop(getStop(i));
        }

        return stopList;
    }

    /**
     * Null is rejected. Duplicate stops and stops out of position order are accepted as given.
     */
    public void addStop(DashStop dashStop) {
        if (dashStop == null) {
            throw new ArgumentNullException("dashStop");
        }

        stops.addItem(dashStop);
    }
}
