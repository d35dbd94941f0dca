/*
 * Represents a line segment from pointA to pointB with a numeric id, an integer slot and an
 * optional owning ParticleSet. Points are copied on every get and set, so outside vectors never
 * alias its state. setOwner keeps the owner's id-keyed collection in step with the owner field.
 */
package com.aspose.slides.internal.geometry;

public class Particle {
    private long id;

    private int slot;

    private ParticleSet owner;

    /**
     * The owner stays null until setOwner is called.
     */
    public Particle(long id, Vector2 a, Vector2 b, int slot) {
        setId(id);
        setPointA(a.duplicate());
        setPointB(b.duplicate());
        setSlot(slot);
    }

    private void setId(long value) {
        id = value;
    }

    public final Vector2 direction() {
        return Vector2.op_Subtraction(this.getPointB(), this.getPointA()).getNormalized();
    }

    public final ParticleSet getOwner() {
        return owner;
    }

    public final long getId() {
        return id;
    }

    /**
     * Linear point on the segment: via 0 gives pointA, 1 gives pointB and 0.5 the midpoint; values
     * outside 0..1 extend past the ends.
     */
    public final Vector2 pointAlong(float via) {
        return Vector2.op_Addition(this.getPointA(), Vector2.op_Multiply(this.delta(), via));
    }

    public final void setSlot(int value) {
        slot = value;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's copy of a replaces
     * this default.
     */
    private Vector2 pointA = new Vector2();

    public final void setPointA(Vector2 value) {
        pointA = value.duplicate();
    }

    public final void setOwner(ParticleSet value) {
        // Detaching before attaching keeps a particle in at most one set; passing null only
        // detaches.
        if (owner != null) {
            owner.remove(this);
        }
        owner = value;
        if (owner != null) {
            owner.add(this);
        }
    }

    public final boolean intersect(Particle other, Vector2[] result) {
        return GeometryUtil
                .intersectSegments(getPointA().duplicate(), getPointB().duplicate(), other.getPointA().duplicate(),
                        other.getPointB().duplicate(), result);
    }

    private Vector2 pointB = new Vector2();

    public final Vector2 getPointB() {
        return pointB.duplicate();
    }

    public final Vector2 getPointA() {
        return pointA.duplicate();
    }

    public final void setPointB(Vector2 value) {
        pointB = value.duplicate();
    }

    public final int getSlot() {
        return slot;
    }

    public final float length() {
        return Vector2.op_Subtraction(getPointB(), getPointA()).getLength();
    }

    public final Vector2 delta() {
        return Vector2.op_Subtraction(this.getPointB(), this.getPointA());
    }
}
