/*
 * Groups particles in a list sorted by id and moves their end points together. relax gathers every
 * end point onto one shared point and translateAll overwrites them all. mergeFrom moves particles
 * in from another set through Particle.setOwner, which calls add and remove here. Center, shift,
 * force and the dirty flag are only stored and returned, with vectors copied on get and set.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ParticleSet {
    private Vector2 center = new Vector2();
    private Vector2 shift = new Vector2();
    private Vector3 force = new Vector3();
    /**
     * Keyed by particle id; adding a particle whose id is already present replaces the stored one.
     */
    private SortedList<Long, Particle> particles;
    private boolean dirty;

    ParticleSet() {
        particles = new SortedList<Long, Particle>();
    }

    public final Vector3 getForce() {
        return force.duplicate();
    }

    /**
     * Sets every particle's end point to one target, which starts as the mean of the end points.
     * When no two directions oppose and k is positive, the target is pushed by k along the
     * normalized sum of directions. k is the mean, over particles, of each length minus the
     * distance from its start to the mean end point. Example: (0,0)→(2,0) and (0,1)→(2,1) give
     * mean (2,0.5); each term is 2 − 2.06, so k < 0 and both ends become (2,0.5).
     */
    public final void relax() {
        // Fewer than two particles leave all end points unchanged.
        if (particles.size() < 2) {
            return;
        }
        Vector2 centerOfGravity = new Vector2();
        IGenericEnumerator<KeyValuePair<Long, Particle>> enumerator = particles.iterator();
        try {
            while (enumerator.hasNext()) {
                Vector2.op_Addition(centerOfGravity, enumerator.next().getValue().getPointB()).copyTo(centerOfGravity);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        Vector2.op_Division(centerOfGravity, particles.size()).copyTo(centerOfGravity);
        boolean empty = true;
        IGenericEnumerator<KeyValuePair<Long, Particle>> outer = particles.iterator();
        try {
            while (empty && outer.hasNext()) {
                KeyValuePair<Long, Particle> particle = outer.next();
                IGenericEnumerator<KeyValuePair<Long, Particle>> inner = particles.iterator();
                try {
                    while (inner.hasNext()) {
                        KeyValuePair<Long, Particle> particle2 = inner.next();
                        if (particle.getValue() == particle2.getValue()) {
                            continue;
                        }
                        // A negative dot product marks an opposing pair. A zero-length particle
                        // has direction (0,0) and dot 0, so it never counts as opposing. The break
                        // leaves only the inner loop; the outer test on empty then stops the scan.
                        if (Vector2.Dot(particle.getValue().direction().duplicate(),
                                particle2.getValue().direction().duplicate()) < 0) {
                            empty = false;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(inner, IDisposable.class)) {
                        inner.dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(outer, IDisposable.class)) {
                outer.dispose();
            }
        }
        // no two particles point in opposite directions: push the center along their mean direction
        if (empty) {
            IGenericEnumerator<KeyValuePair<Long, Particle>> lengths = particles.iterator();
            float k = 0;
            try {
                while (lengths.hasNext()) {
                    KeyValuePair<Long, Particle> particle = lengths.next();
                    k += particle.getValue().length() - Vector2.op_Subtraction(centerOfGravity, particle.getValue().getPointA()).getLength();
                }
            } finally {
                if (TypeHelper.isInstanceOf(lengths, IDisposable.class)) {
                    lengths.dispose();
                }
            }
            k /= particles.size();
            if (k > 0) {
                Vector2 direction = new Vector2();
                IGenericEnumerator<KeyValuePair<Long, Particle>> directions = particles.iterator();
                try {
                    while (directions.hasNext()) {
                        Vector2.op_Addition(direction, directions.next().getValue().direction()).copyTo(direction);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(directions, IDisposable.class)) {
                        directions.dispose();
                    }
                }
                // If the directions cancel to zero, getNormalized returns (0,0) and the target
                // does not move.
                direction.getNormalized().copyTo(direction);
                Vector2.op_Addition(centerOfGravity, Vector2.op_Multiply(direction, k))
                        .copyTo(centerOfGravity);
            }
        }
        IGenericEnumerator<KeyValuePair<Long, Particle>> targets = particles.iterator();
        try {
            while (targets.hasNext()) {
                targets.next().getValue().setPointB(centerOfGravity.duplicate());
            }
        } finally {
            if (TypeHelper.isInstanceOf(targets, IDisposable.class)) {
                targets.dispose();
            }
        }
    }

    /**
     * Replaces each end point with a copy of delta rather than adding delta to it.
     */
    public final void translateAll(Vector2 delta) {
        IGenericEnumerator<KeyValuePair<Long, Particle>> enumerator = particles.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().getValue().setPointB(delta.duplicate());
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public final void setForce(Vector3 value) {
        force = value.duplicate();
    }

    public final void add(Particle particle) {
        particles.set_Item(particle.getId(), particle);
    }

    public final void mergeFrom(ParticleSet from) {
        // A copy is enumerated because setOwner removes each particle from its current owner,
        // which can be from itself, and that would change the list during the loop.
        SortedList<Long, Particle> fromParticles = new SortedList<Long, Particle>(from.particles);
        IGenericEnumerator<KeyValuePair<Long, Particle>> enumerator = fromParticles.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().getValue().setOwner(this);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final void setShift(Vector2 value) {
        shift = value.duplicate();
    }

    public final boolean hasParticles() {
        return particles.size() > 0;
    }

    public final Particle getMedian() {
        if (particles.size() == 0) {
            return null;
        }
        // Index size/2 picks the middle by id order: index 2 of 5 particles, and for 4 particles
        // index 2, the upper of the two middle ones.
        return particles.getValues().get_Item(particles.size() / 2);
    }

    public final void setCenter(Vector2 value) {
        center = value.duplicate();
    }

    /**
     * Removal is by id, so whichever particle is stored under that id is removed.
     */
    public final void remove(Particle particle) {
        particles.removeItemByKey(particle.getId());
    }

    public final Vector2 getCenter() {
        return center.duplicate();
    }

    public final Vector2 getShift() {
        return shift.duplicate();
    }

    public final boolean isDirty() {
        return dirty;
    }
}
