/*
 * Offsets a closed contour and merges offset edges that run into each other. The constructor turns
 * every corner into one Particle pushed along the corner's bisector normal, each Particle in its
 * own ParticleSet. relax then merges the sets of neighbouring particles that intersect, relaxes
 * every set, repeats until a pass merges nothing, and finally drops the sets left without
 * particles.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class ContourSolver {
    private List<Particle> edges = new List<Particle>();

    public final List<Particle> getEdges() {
        return this.edges;
    }

    private List<ParticleSet> nodes = new List<ParticleSet>();

    public final List<ParticleSet> getNodes() {
        return this.nodes;
    }

    private Contour polygon;

    public final Contour getPolygon() {
        return this.polygon;
    }

    public ContourSolver(Contour polygon, float extrusionDepth) {
        this.polygon = polygon;
        long idx = 0;
        // phi wraps to 0 on the last step, so with 5 points the corners visited are 1, 2, 3 and 0,
        // and corner 0 takes point 3 as its predecessor and point 1 as its successor.
        for (int counter = 1; counter < polygon.getPointCount() - 0; counter++) {
            int phi = counter % (polygon.getPointCount() - 1);
            Vector2 e1 = Vector2
                    .subtract(polygon.getPoint(phi).getPosition(), polygon.getPoint(counter - 1).getPosition())
                    .getNormalized().duplicate();
            Vector2 e2 = Vector2
                    .subtract(polygon.getPoint(phi + 1).getPosition(), polygon.getPoint(phi).getPosition()).getNormalized()
                    .duplicate();
            Vector2 e3 = Vector2.add(e1, e2).getNormalized().duplicate();
            Vector2 n = new Vector2(-e3.getY(), e3.getX());
            // dot is the cosine between the reversed incoming edge and the outgoing edge, and (1 -
            // dot)/2 is the squared sine of half that angle; dividing by that sine keeps the
            // offset edges extrusionDepth away from the contour. Straight through: dot = -1,
            // divisor 1; a right-angle corner: dot = 0, sine about 0.707, divisor about 1.414.
            float dot = -e1.getX() * e2.getX() + -e1.getY() * e2.getY();
            double phi2 = (1.0F - dot) / 2.0;
            float sin_2phi = (float) MathUtil.sqrt(phi2);
            float divisor = 1.0F / sin_2phi;
            Particle p = new Particle(idx, polygon.getPoint(phi).getPosition().duplicate(),
                    Vector2.add(polygon.getPoint(phi).getPosition(), Vector2.multiply(Vector2.multiply(n,
                            extrusionDepth
                           ), divisor
                           )).duplicate(),
                    polygon.getPoint(phi).getDepth());
            this.edges.addItem(p);
            ParticleSet q = new ParticleSet();
            this.nodes.addItem(q);
            p.setOwner(q);
            idx++;
        }
        // Needs at least one particle, so the contour must have two or more points; a zero slot on
        // the last particle takes the depth of the contour's final point.
        if (this.edges.get_Item(this.edges.size() - 1).getSlot() == 0) {
            this.edges.get_Item(this.edges.size() - 1)
                    .setSlot(this.polygon.getPoint(this.polygon.getPointCount() - 1).getDepth());
        }
    }

    /**
     * Each pass compares every particle with the next one, wrapping the last to the first, and
     * skips pairs already in one set. A crossing folds the second particle's set into the first's,
     * but the pass still runs to the end and every set relaxes before another pass starts.
     */
    final void relax() {
        do {
            int n = this.edges.size();
            boolean stopLoop = false;
            for (int i = 0; i < n; i++) {
                Particle e0 = this.edges.get_Item(i);
                Particle e1 = this.edges.get_Item((i + 1) % n);
                if (e0.getOwner() == e1.getOwner()) {
                    continue;
                }
                Vector2 w = new Vector2();
                Vector2[] hit = {w};
                boolean crossed = e0.intersect(e1, hit);
                hit[0].copyTo(w);
                if (crossed) {
                    e0.getOwner().mergeFrom(e1.getOwner());
                    stopLoop = true;
                }
            }
            List.Enumerator<ParticleSet> enumerator = this.nodes.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().relax();
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
            if (!stopLoop) {
                break;
            }
        }
        while (true);
        // Empty sets are collected first and removed afterwards, so nodes is not changed while its
        // own enumerator walks it.
        List<ParticleSet> deleting = new List<ParticleSet>();
        List.Enumerator<ParticleSet> enumerator = this.nodes.iterator();
        try {
            while (enumerator.hasNext()) {
                ParticleSet item = enumerator.next();
                if (!item.hasParticles()) {
                    deleting.addItem(item);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        List.Enumerator<ParticleSet> enumerator1 = deleting.iterator();
        try {
            while (enumerator1.hasNext()) {
                ParticleSet item = enumerator1.next();
                this.nodes.removeItem(item);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator1, IDisposable.class)) {
                enumerator1.dispose();
            }
        }
    }
}
