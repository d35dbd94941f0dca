// Stand-in for the CAD viewer SDK's 2D point (com.rensabex.GePnt2d), which no registry serves:
// the members ImageClipParam calls, a point in drawing coordinates.
package com.rensabex;

public class GePnt2d {
    public float x;
    public float y;

    public GePnt2d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(GePnt2d other) {
        this.x = other.x;
        this.y = other.y;
    }
}
