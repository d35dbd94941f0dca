/*
 * Wraps a dash stop list. copy builds a new style over a copy of that list, and the copy still
 * shares the stop objects.
 */
package com.aspose.slides.internal.geometry2;

public final class DashStyle extends GeometryBase {
    private final DashStopList stops;

    public DashStyle() {
        stops = new DashStopList();
    }

    private DashStyle(DashStopList newStops) {
        stops = newStops;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public GeometryBase copy() {
        return new DashStyle(stops.copy());
    }
}
