/*
 * Moves the B ends of the particles held by one ContourSolver per closed contour in a contour
 * tree, so that they stop short of other contour edges and the chains linking neighbouring
 * particle sets do not cross. The constructor collects the solvers and measures how far each
 * particle can reach before meeting another edge. It keeps the median of those reaches as a length
 * cap and one hundredth of it as the step for every later shortening. It then relaxes, clamps,
 * relaxes the solvers, smooths, pushes and untangles, always mutating particles that the solvers
 * own. The nested enumerators flatten the solvers into one sequence of particles or of particle
 * sets.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.Debug;

import java.util.Iterator;

public class ContourSlice implements IGenericEnumerable<ContourSolver> {
    /**
     * One solver per closed contour, in depth-first order with a parent before its children. Only
     * collectSolvers adds to it, so it is fixed once the constructor has run, and every step and
     * enumerator reads it live.
     */
    private List<ContourSolver> solvers = new List<ContourSolver>();
    
    public ContourSlice(Contour contour, float particleWidth) {
        collectSolvers(contour, particleWidth);
        
        // A tree without any closed contour yields no solver, and computeMedian needs at least one
        // particle to index, so such input is rejected here.
        if (solvers.size() == 0) {
            throw new InvalidOperationException("Invalid data in the " + "ProcessedContour" + ".");
        }
        
        // The median is taken before any particle is moved. It becomes the cap used by
        // clampLengths.
        float particlesBarrier = computeMedian();
        // For a median reach of 50 the step is 0.5, and every later shortening or gap uses that
        // amount.
        float forceStep = particlesBarrier / 100;
        
        relaxPoints(forceStep);
        clampLengths(particlesBarrier);
        resetSolvers();
        
        smooth();
        
        pushParticles(forceStep);
        resolveCrossings(forceStep);
    }
    
    /**
     * Casts a long ray from each particle's A point along its direction and clips it against every
     * edge of every solver. An edge is the segment between the A points of consecutive particles,
     * with the last one wrapping to the first. The lengths of the clipped rays are sorted and
     * their median is returned.
     */
    private float computeMedian() {
        List<Float> intersections = new List<Float>();
        for (Iterator particleI = particles().iterator(); particleI.hasNext();) {
            Particle particle = (Particle) particleI.next();
            float len = 99999.99f;
            // Without any hit the ray keeps this far end, so its length is the unclipped ray
            // length.
            Vector2 pointB = Vector2.add(particle.getPointA(), Vector2.multiply(particle.direction(), len)).duplicate();
            for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
                ContourSolver solver = (ContourSolver) solverI.next();
                List<Particle> edges = solver.getEdges();
                for (int i = 0, ie = edges.size(); i < ie; i++) {
                    int j = (i + 1) % ie;
                    Particle p1 = edges.get_Item(i), p2 = edges.get_Item(j);
                    // Edges that contain this particle start at its own A point, so they are
                    // skipped rather than reported as a hit at distance zero.
                    if (particle == p1 || particle == p2) {
                        continue;
                    }
                    Vector2 x = new Vector2();
                    // The array carries the intersection point out of the call
                    Vector2[] xRef = { x };
                    boolean hit = GeometryUtil.intersectSegments(particle.getPointA().duplicate(), pointB.duplicate(),
                                                         p1.getPointA().duplicate(), p2.getPointA().duplicate(), xRef);
                    xRef[0].cloneTo(x);
                    if (hit) {
                        // Each hit shortens the ray being tested, so later tests can only find
                        // closer edges and pointB ends at the nearest hit.
                        x.cloneTo(pointB);
                    }
                }
            }
            intersections.addItem(Vector2.subtract(pointB, particle.getPointA()).getLength());
        }
        intersections.sort();
        // Even counts average the two middle values. For sorted lengths [1, 2, 3, 5], midIndex is
        // 2 and the result is (3 + 2) / 2 = 2.5. For [1, 2, 3] the result is 2.
        int midIndex = intersections.size() / 2;
        return ((intersections.size() % 2) == 1) ? intersections.get_Item(midIndex)
                       : (intersections.get_Item(midIndex) + (intersections.get_Item(midIndex - 1))) / 2;
    }
    
    /**
     * Works in two phases. First each particle's B end is pulled back so that it stays one step
     * short of any edge of another particle. Then particles whose B ends form a segment crossing
     * an edge are shortened step by step until the crossing goes away.
     */
    private void relaxPoints(float forceStep) {
        for (Iterator particleI = particles().iterator(); particleI.hasNext();) {
            Particle particle = (Particle) particleI.next();
            for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
                ContourSolver solver = (ContourSolver) solverI.next();
                List<Particle> edges = solver.getEdges();
                for (int i = 0, ie = edges.size(); i < ie; i++) {
                    int j = (i + 1) % ie;
                    Particle p1 = edges.get_Item(i), p2 = edges.get_Item(j);
                    if (particle == p1 || particle == p2) {
                        continue;
                    }
                    Vector2 x = new Vector2();
                    // forceB is one step along the particle's direction. It is used both to extend
                    // the test segment and to set the gap left before a hit.
                    Vector2 forceB = Vector2.multiply(particle.direction(), forceStep).duplicate();
                    Vector2[] xRef = { x };
                    // The tested segment runs past B by one step, so an edge just beyond the
                    // current B end also counts as too close.
                    boolean hit = GeometryUtil.intersectSegments(particle.getPointA().duplicate(),
                                                         Vector2.add(particle.getPointB(), forceB).duplicate(),
                                                         p1.getPointA().duplicate(), p2.getPointA().duplicate(),
                                                         xRef);
                    xRef[0].cloneTo(x);
                    if (hit) {
                        // B is placed forceB back from the hit. With a unit direction, a hit 10
                        // units out and a step of 0.5 put B at 9.5. Later edges test against this
                        // new B.
                        particle.setPointB(Vector2.subtract(x, forceB).duplicate());
                    }
                }
            }
        }
        // Second phase: each A-point edge is tested against the segment joining the B ends of
        // every pair of consecutive particles, including pairs in the same solver.
        for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
            ContourSolver solver = (ContourSolver) solverI.next();
            List<Particle> edges = solver.getEdges();
            for (int i = 0, ie = edges.size(); i < ie; i++) {
                int j = (i + 1) % ie;
                Particle p1 = edges.get_Item(i), p2 = edges.get_Item(j);
                for (Iterator solverK = solvers.iterator(); solverK.hasNext();) {
                    ContourSolver solverOp = (ContourSolver) solverK.next();
                    List<Particle> opEdges = solverOp.getEdges();
                    for (int k = 0, ke = opEdges.size(); k < ke; k++) {
                        int l = (k + 1) % ke;
                        Particle p3 = opEdges.get_Item(k), p4 = opEdges.get_Item(l);
                        // Pairs that share a particle with the edge meet it at a common end, so
                        // they are skipped.
                        if (p1 == p3 || p1 == p4 || p2 == p3 || p2 == p4) {
                            continue;
                        }
                        Vector2[] x = new Vector2[] { new Vector2() };
                        // The loop repeats until the B segment no longer crosses the edge. x only
                        // receives the intersection point and is not read afterwards.
                        while (GeometryUtil.intersectSegments(p3.getPointB().duplicate(), p4.getPointB().duplicate(),
                                                      p1.getPointA().duplicate(), p2.getPointA().duplicate(), x)) {
                            // Only the longer of the two particles is shortened per round, with p4
                            // taken on a tie, so the shorter one keeps its length.
                            Particle flux = (p3.length() > p4.length()) ? p3 : p4;
                            float force = flux.length() - forceStep;
                            // Stops once the longer particle is shorter than one step. The
                            // crossing may remain, and the loop cannot run forever.
                            if (force < 0) {
                                break;
                            }
                            flux.setPointB(Vector2.add(flux.getPointA(), Vector2.multiply(flux.direction(), force))
                                               .duplicate());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Walks the tree in preorder. An open contour adds no solver, but its children are still
     * searched, so closed contours nested under it are kept.
     */
    private void collectSolvers(Contour contour, float particleWidth) {
        if (contour.isClosed()) {
            solvers.addItem(new ContourSolver(contour, particleWidth));
        }
        for (Iterator childI = contour.getChildren().iterator(); childI.hasNext();) {
            Contour child = (Contour) childI.next();
            collectSolvers(child, particleWidth);
        }
    }
    
    /**
     * Untangles the chains joining the median B ends of neighbouring particle sets. In each sweep,
     * every pair of crossing chain segments marks its four sets dirty. trimParticles then shortens
     * the dirty sets, and sweeps repeat until a trim changes nothing.
     */
    private void resolveCrossings(float forceStep) {
        // Flags left over from pushParticles are cleared so that only crossings found here drive
        // the trimming.
        for (Iterator particleSetI = particleSets().iterator(); particleSetI.hasNext();) {
            ParticleSet particleSet = (ParticleSet) particleSetI.next();
            particleSet.setDirty(false);
        }
        for (boolean relaxing = true; relaxing;) {
            relaxing = false;
            for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
                ContourSolver solver = (ContourSolver) solverI.next();
                List<ParticleSet> nodes = solver.getNodes();
                for (int i = 0, ie = nodes.size(); i < ie; i++) {
                    int j = (i + 1) % ie;
                    ParticleSet nodeA = nodes.get_Item(i), nodeB = nodes.get_Item(j);
                    // If both ends are already marked in this sweep, any crossing would only mark
                    // them again, so the test is skipped.
                    if (nodeA.isDirty() && nodeB.isDirty()) {
                        continue;
                    }
                    Particle connA = nodeA.getMedian(), connB = nodeB.getMedian();
                    for (Iterator solverK = solvers.iterator(); solverK.hasNext();) {
                        ContourSolver solverOp = (ContourSolver) solverK.next();
                        List<ParticleSet> opNodes = solverOp.getNodes();
                        boolean collided = false;
                        for (int k = 0, ke = opNodes.size(); k < ke; k++) {
                            int l = (k + 1) % ke;
                            ParticleSet nodeC = opNodes.get_Item(k), nodeD = opNodes.get_Item(l);
                            // Segments that share a node meet at that node's B end, which would
                            // count as a crossing.
                            if (nodeA == nodeC || nodeA == nodeD || nodeB == nodeC || nodeB == nodeD) {
                                continue;
                            }
                            Particle connC = nodeC.getMedian(), connD = nodeD.getMedian();
                            Vector2 x = new Vector2();
                            Vector2[] xRef = { x };
                            boolean hit = GeometryUtil.intersectSegments(
                                                                 connA.getPointB().duplicate(),
                                                                 connB.getPointB().duplicate(),
                                                                 connC.getPointB().duplicate(),
                                                                 connD.getPointB().duplicate(),
                                                                 xRef);
                            xRef[0].cloneTo(x);
                            // One crossing is enough to mark these sets. The two breaks that
                            // follow leave the search over every other solver, and the next node
                            // pair is then tested.
                            if (hit) {
                                nodeA.setDirty(true);
                                nodeB.setDirty(true);
                                nodeC.setDirty(true);
                                nodeD.setDirty(true);
                                collided = true;
                                break;
                            }
                        }
                        if (collided) {
                            break;
                        }
                    }
                }
            }
            // Trimming clears the flags of the sets it handles, so the next sweep tests those
            // segments again after they have moved.
            if (trimParticles(forceStep)) {
                relaxing = true;
            }
        }
    }
    
    /**
     * Marks every particle set whose median particle, from A to B, crosses the chain joining the
     * median B ends of neighbouring sets. The marked sets are then trimmed, and this repeats until
     * trimParticles reports no change.
     */
    private void pushParticles(float forceStep) {
        for (Iterator particleI = particleSets().iterator(); particleI.hasNext();) {
            ParticleSet particleSet = (ParticleSet) particleI.next();
            particleSet.setDirty(false);
        }
        for (boolean relaxing = true; relaxing;) {
            relaxing = false;
            for (Iterator particleSetI = particleSets().iterator(); particleSetI.hasNext();) {
                ParticleSet particleSet = (ParticleSet) particleSetI.next();
                Particle connA = particleSet.getMedian();
                for (Iterator solverK = solvers.iterator(); solverK.hasNext();) {
                    ContourSolver solverOp = (ContourSolver) solverK.next();
                    List<ParticleSet> opNodes = solverOp.getNodes();
                    for (int k = 0, ke = opNodes.size(); k < ke; k++) {
                        int l = (k + 1) % ke;
                        ParticleSet nodeA = opNodes.get_Item(k), nodeB = opNodes.get_Item(l);
                        // Chain segments that touch this set end at its own median B, so they are
                        // excluded.
                        if (particleSet == nodeA || particleSet == nodeB) {
                            continue;
                        }
                        Particle conn1 = nodeA.getMedian(), conn2 = nodeB.getMedian();
                        Vector2 x = new Vector2();
                        Vector2[] xRef = { x };
                        boolean hit = GeometryUtil.intersectSegments(
                                                             connA.getPointA().duplicate(),
                                                             connA.getPointB().duplicate(),
                                                             conn1.getPointB().duplicate(),
                                                             conn2.getPointB().duplicate(),
                                                             xRef);
                        xRef[0].cloneTo(x);
                        if (hit) {
                            particleSet.setDirty(true);
                            // This break only leaves the current solver's nodes. Other solvers are
                            // still scanned, and the set simply stays marked.
                            break;
                        }
                    }
                }
            }
            if (trimParticles(forceStep)) {
                relaxing = true;
            }
        }
    }
    
    /**
     * For each dirty set, clears the flag and moves the whole set towards a point one step closer
     * to A along its median particle. For a median of length 5 with a step of 0.5, the target lies
     * 4.5 along the direction from A. Sets shorter than one step are only unflagged. The result
     * tells the callers whether another sweep is needed.
     */
    private boolean trimParticles(float forceStep) {
        boolean trimmed = false;
        for (Iterator particleSetI = particleSets().iterator(); particleSetI.hasNext();) {
            ParticleSet particleSet = (ParticleSet) particleSetI.next();
            if (!particleSet.isDirty()) {
                continue;
            }
            // The flag is cleared even when nothing is moved, so a set is trimmed again only if a
            // later sweep marks it again.
            particleSet.setDirty(false);
            Particle particle = particleSet.getMedian();
            float excess = particle.length() - forceStep;
            if (excess > 0) {
                // Move particle set with particleA constant
                particleSet.translateAll(Vector2
                                            .add(particle.getPointA(), Vector2.multiply(particle.direction(), excess))
                                            .duplicate().duplicate());
                trimmed = true;
            }
        }
        return trimmed;
    }

    /**
     * Caps every particle at the median reach. With a cap of 4, a particle of length 6 gets its B
     * end 4 along its direction from A, and shorter particles are left alone.
     */
    private void clampLengths(float particlesBarrier) {
        for (Iterator particleI = particles().iterator(); particleI.hasNext();) {
            Particle particle = (Particle) particleI.next();
            if (particle.length() > particlesBarrier) {
                // Move particle with particleA constant
                particle.setPointB(Vector2.add(particle.getPointA(), Vector2.multiply(particle.direction(), particlesBarrier))
                                       .duplicate());
            }
        }
    }
    
    /**
     * Runs after clamping, so each solver's relax() sees the clamped particles.
     */
    private void resetSolvers() {
        for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
            ContourSolver solver = (ContourSolver) solverI.next();
            solver.relax();
        }
    }
    
    /**
     * Runs two passes. Each pass clips a center and a shift for every set against its neighbours'
     * chains, then moves each set to a weighted blend of the two. All centers are found before any
     * shift, and all shifts before any move, so each stage reads the previous stage's values and
     * not values already moved.
     */
    private void smooth() {
        IGenericEnumerable<ParticleSet> particleSets = particleSets();
        
        // The second pass starts from the positions moved by the first.
        for (int pass = 0; pass < 2; pass++) {
            // 1. Calculate centers
            for (Iterator particleSetI = particleSets.iterator(); particleSetI.hasNext();) {
                ParticleSet particleSet = (ParticleSet) particleSetI.next();
                Debug.assertTrue(particleSet.hasParticles());
                // Targetting particleB...
                particleSet.setCenter(particleSet.getMedian().getPointB().duplicate());
                // Lookup kernel range
                for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
                    ContourSolver solver = (ContourSolver) solverI.next();
                    List<ParticleSet> nodes = solver.getNodes();
                    for (int i = 0, ie = nodes.size(); i < ie; i++) {
                        int j = (i + 1) % ie;
                        ParticleSet nodeA = nodes.get_Item(i), nodeB = nodes.get_Item(j);
                        if (particleSet == nodeA || particleSet == nodeB) {
                            continue;
                        }
                        Vector2 x = new Vector2();
                        Vector2[] xRef = { x };
                        // The center starts at the median's B end and is clipped back to the first
                        // crossing of the chain joining neighbouring median B ends, measured from
                        // the median's A point.
                        boolean hit = GeometryUtil.intersectSegments(particleSet.getMedian().getPointA().duplicate(),
                                                             particleSet.getCenter().duplicate(),
                                                             nodeA.getMedian().getPointB().duplicate(),
                                                             nodeB.getMedian().getPointB().duplicate(),
                                                             xRef);
                        xRef[0].cloneTo(x);
                        if (hit) {
                            particleSet.setCenter(x.duplicate());
                        }
                    }
                }
            }
            
            // 2. Calculate shifts
            for (Iterator particleSetI = particleSets.iterator(); particleSetI.hasNext();) {
                ParticleSet particleSet = (ParticleSet) particleSetI.next();
                Debug.assertTrue(particleSet.hasParticles());
                // Targetting particleB...
                particleSet.setShift(particleSet.getMedian().getPointB().duplicate());
                // Lookup kernel range
                for (Iterator solverI = solvers.iterator(); solverI.hasNext();) {
                    ContourSolver solver = (ContourSolver) solverI.next();
                    List<ParticleSet> nodes = solver.getNodes();
                    for (int i = 0, ie = nodes.size(); i < ie; i++) {
                        int j = (i + 1) % ie;
                        ParticleSet nodeA = nodes.get_Item(i), nodeB = nodes.get_Item(j);
                        if (particleSet == nodeA || particleSet == nodeB) {
                            continue;
                        }
                        Vector2 x = new Vector2();
                        Vector2[] xRef = { x };
                        // Shifts are clipped against chains of the centers found in step 1, not
                        // against B ends. That is why every center must exist before this loop
                        // runs.
                        boolean hit = GeometryUtil.intersectSegments(particleSet.getMedian().getPointA().duplicate(),
                                                             particleSet.getShift().duplicate(),
                                                             nodeA.getCenter().duplicate(),
                                                             nodeB.getCenter().duplicate(),
                                                             xRef);
                        xRef[0].cloneTo(x);
                        if (hit) {
                            particleSet.setShift(x.duplicate());
                        }
                    }
                }
            }
            
            // 3. Update centers
            for (Iterator particleSetI = particleSets.iterator(); particleSetI.hasNext();) {
                ParticleSet particleSet = (ParticleSet) particleSetI.next();
                // The weights are about 0.4 and 0.6 and sum to about one. A center at (0, 0) with
                // a shift at (10, 0) gives a target of about (6, 0).
                particleSet.translateAll(Vector2.add(Vector2.multiply(particleSet.getCenter(), 0.39999998f),
                                                     Vector2.multiply(particleSet.getShift(), 0.6f)
                                             )
                                            .duplicate().duplicate());
            }
        }
    }

    public final IGenericEnumerable<Particle> particles() {
        // Each call returns a new view over the live solver list, with the particles in the order
        // of each solver's edges.
        return new ParticleEnumerable(solvers);
    }
    
    public final SegmentSet getShape() {
        // Gives the shape of the first collected solver: the root when it is closed, or else the
        // first closed contour found in preorder.
        return (solvers.size() > 0) ? solvers.get_Item(0).getPolygon().getShape() : null;
    }
    
    public final IGenericEnumerable<ParticleSet> particleSets() {
        return new ParticleSetEnumerable(solvers);
    }
    
    public final boolean isEmpty() {
        // The constructor throws when no solver is collected, and nothing removes solvers, so a
        // constructed slice reports false here.
        return solvers.size() == 0;
    }
    
    @Override
    public final IGenericEnumerator<ContourSolver> iterator() {
        return solvers.iterator();
    }
    
    /**
     * Lazy view that yields the edge particles of every solver, one solver after another. It
     * starts a new ParticleEnumerator for each iteration.
     */
    public static class ParticleEnumerable implements IGenericEnumerable<Particle> {
        private IGenericEnumerable<ContourSolver> solvers;

        public ParticleEnumerable(IGenericEnumerable<ContourSolver> solvers) {
            this.solvers = solvers;
        }
        
        @Override
        public final IGenericEnumerator<Particle> iterator() {
            return new ParticleEnumerator(solvers);
        }
    }

    /**
     * Chains one edge iterator per solver. solverEnumerator moves across the solvers, and
     * particleEnumerator walks the current solver's edges.
     */
    public static class ParticleEnumerator implements IGenericEnumerator {
        private IGenericEnumerator<ContourSolver> solverEnumerator;
        private IGenericEnumerator<Particle> particleEnumerator;
        
        public ParticleEnumerator(IGenericEnumerable<ContourSolver> solvers) {
            if (solvers == null) {
                throw new ArgumentNullException("contourCollection");
            }
            solverEnumerator = solvers.iterator();
        }
        
        @Override
        public final void dispose() {
        }
        
        /**
         * This call advances the inner iterator, so each call to current consumes a particle.
         * Callers should call it once per hasNext.
         */
        public final Particle current() {
            return particleEnumerator != null ? particleEnumerator.next() : null;
        }
        
        @Override
        public final boolean hasNext() {
            // The enumerator moves to the next solver only when no inner iterator exists or the
            // current one is spent. It then reports true without checking the new list, so every
            // solver is expected to hold at least one edge.
            if (particleEnumerator == null || !particleEnumerator.hasNext()) {
                if (solverEnumerator.hasNext()) {
                    particleEnumerator = solverEnumerator.next().getEdges().iterator();
                    particleEnumerator.hasNext();
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public Object next() {
            return current();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        @Override
        public final void reset() {
            // Dropping the inner iterator makes the next hasNext start again from the first
            // solver's edges.
            particleEnumerator = null;
            solverEnumerator.reset();
        }
    }
    
    /**
     * Lazy view that yields the particle sets (nodes) of every solver in solver order. It starts a
     * new ParticleSetEnumerator for each iteration.
     */
    public static class ParticleSetEnumerable implements IGenericEnumerable<ParticleSet> {
        private IGenericEnumerable<ContourSolver> solvers;

        public ParticleSetEnumerable(IGenericEnumerable<ContourSolver> solvers) {
            this.solvers = solvers;
        }
        
        @Override
        public final IGenericEnumerator<ParticleSet> iterator() {
            return new ParticleSetEnumerator(solvers);
        }
    }

    /**
     * Works like ParticleEnumerator but walks each solver's getNodes() list instead of its edges.
     */
    public static class ParticleSetEnumerator implements IGenericEnumerator {
        private IGenericEnumerator<ContourSolver> solverEnumerator;
        private IGenericEnumerator<ParticleSet> setEnumerator;
        
        public ParticleSetEnumerator(IGenericEnumerable<ContourSolver> solvers) {
            if (solvers == null) {
                throw new ArgumentNullException("contourCollection");
            }
            solverEnumerator = solvers.iterator();
        }
        
        @Override
        public final void dispose() {
        }
        
        /**
         * Like ParticleEnumerator.current, this call advances the inner iterator, so it must be
         * called once per element.
         */
        public final ParticleSet current() {
            return setEnumerator != null ? setEnumerator.next() : null;
        }
        
        @Override
        public final boolean hasNext() {
            // As in ParticleEnumerator, true is returned as soon as the next solver's node
            // iterator is taken, so every solver is expected to have at least one node.
            if (setEnumerator == null || !setEnumerator.hasNext()) {
                if (solverEnumerator.hasNext()) {
                    setEnumerator = solverEnumerator.next().getNodes().iterator();
                    setEnumerator.hasNext();
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public Object next() {
            return current();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        @Override
        public final void reset() {
            // Clears the node iterator and rewinds the solvers, so enumeration restarts at the
            // first solver.
            setEnumerator = null;
            solverEnumerator.reset();
        }
    }
}
