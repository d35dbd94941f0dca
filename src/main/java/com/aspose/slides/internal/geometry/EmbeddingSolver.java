/*
 * Splits a triangulated mesh into regions bounded by constrained edges. Each region is labelled by
 * how many constrained-edge rings lie between it and the face of the first hole setting. Faces and
 * edges on even levels are then removed. computeEmbedding drives the work: tryEmbed runs
 * runEmbedding (countOddFaces, then flipEdges) on the shared MeshBuilder and returns the built
 * mesh when at most one odd region exists. Otherwise buildLayers relabels each connected region
 * with its own level, copies vertices per level and gathers each level's constrained edges into a
 * new MeshBuilder that is embedded in turn. Face levels are the shared state, and -1 marks an
 * unassigned face.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;

/**
 Assigns levels to the faces of the mesh, separated by constrained
 edges, and builds a mesh per level where several are needed
*/
public final class EmbeddingSolver {
    /**
     * Mesh whose face levels, edges and vertices every method reads and edits in place.
     */
    private MeshBuilder graph;

    public EmbeddingSolver(MeshBuilder graph) {
        this.graph = graph;
    }

    /**
     * Relabels regions by connectivity alone, with levels 0, 1, 2, … in face order, then builds
     * and embeds one MeshBuilder per level from that level's vertex copies and constrained edges.
     */
    private PathList buildLayers(int nLayers) {
        int odd = 0;
        int count = graph.getFaces().getCount();
        int i;
        // Clears all levels so the flood below can tell unvisited faces (-1) from labelled ones.
        for (i = 0; i < count; i++) {
            graph.getFaces().getItem(i).setLevel(-1);
        }

        // give each connected group of faces its own level
        for (int ii = 0; ii < count; ii++) {
            if (graph.getFaces().getItem(ii).getLevel() == -1) {
                assignFaceLevel(graph.getFaces().getItem(ii), odd);
                odd++;
            }
        }

        // Must run before buildBuckets, because addEdgeToBucket reads the per-level vertex copies
        // that this call stores in each vertex's getNeighbors array.
        VertexLevels newVertexList = createVertexCopies(nLayers);
        VertexList buckets = buildBuckets(nLayers);
        PathList results = new PathList(nLayers);
        for (int k = 0; k < nLayers; k++) {
            MeshBuilder layer = new MeshBuilder(newVertexList.get(k), buckets.getItem(k));
            EmbeddingSolver solver = new EmbeddingSolver(layer);
            // The count runEmbedding returns for the layer is discarded; only the edited layer
            // mesh is kept.
            solver.runEmbedding();
            results.add(layer);
        }

        return results;
    }

    /**
     * nLayers is a one-element out parameter that receives runEmbedding's count even when this
     * method returns null.
     */
    private PathList tryEmbed(int[] nLayers) {
        nLayers[0] = runEmbedding();
        PathList result = null;
        // A count of 0 or 1 yields the single built mesh. Both -1 (no holes) and counts above 1
        // give null; the caller handles counts above 1 with buildLayers.
        switch (nLayers[0]) {
            case 0:
            case 1:
                result = new PathList(1);
                result.add(graph.buildMesh());
                break;
            default:
                return null;
        }

        return result;
    }

    // Returns the unleveled triangle of the edge, preferring the second one
    private Triangle selectFace(VertexList buckets, int step, int i) {
        // Either triangle may be missing when the edge lies on the mesh border.
        Triangle result = null;
        result = (buckets.getItem(step).getItem(i).getTriangles()[0] != null && buckets.getItem(step).getItem(i).getTriangles()[0].getLevel() == -1 ? buckets.getItem(step).getItem(i).getTriangles()[0] : null);
        // Runs after the first check, so an unleveled second triangle overrides the first; null
        // means both sides are already flooded or missing.
        result = (buckets.getItem(step).getItem(i).getTriangles()[1] != null && buckets.getItem(step).getItem(i).getTriangles()[1].getLevel() == -1 ? buckets.getItem(step).getItem(i).getTriangles()[1] : result);
        return result;
    }

    // Adds the edge between the level copies of its ends unless those coincide
    private void addEdgeToBucket(VertexList buckets, Edge newEdge, int nLayer) {
        // Skips edges whose two level copies are near each other, which would give a degenerate
        // edge in that level's mesh.
        if (!newEdge.getVertices()[0].getNeighbors()[nLayer].isNear(newEdge.getVertices()[1].getNeighbors()[nLayer])) {
            buckets.getItem(nLayer).add(new Edge(newEdge.getVertices()[0].getNeighbors()[nLayer], newEdge.getVertices()[1].getNeighbors()[nLayer]));
        }
    }

    // Floods the level to all faces reachable without crossing a constrained edge
    private void assignFaceLevel(Triangle startFace, int faceLevel) {
        Triangle curr;
        Triangle next;
        // Capacity equal to the face count suffices, because a face is queued only while its level
        // is -1 and is labelled at once.
        ItemQueue faces = new ItemQueue(graph.getFaces().getCount());
        startFace.setLevel(faceLevel);
        curr = startFace;
        int count = 0;
        for (; ; ) {
            for (int i = 0; i < 3; i++) {
                if (!curr.getNeighbors()[i].isConstrained()) {
                    next = curr.getNeighbors()[i].getOtherTriangle(curr);
                    // A border edge has no triangle on its other side, so the flood stops there.
                    if (next == null) continue;
                    if (next.getLevel() == -1) {
                        next.setLevel(faceLevel);
                        faces.enqueue(next);
                        count++;
                    }
                }
            }

            // count tracks faces still queued. Example: a start face with two unconstrained
            // neighbours reaches 2, and each dequeue decrements it, so the loop ends once a
            // pre-decrement would go below zero.
            if (--count >= 0) {
                curr = faces.dequeue();
                continue;
            }
            break;
        }

        startFace.setLevel(faceLevel);
    }

    /**
     * Floods outward ring by ring across constrained edges from the hole face at level 0, and
     * counts how many separate regions receive an odd level.
     */
    private int countOddFaces() {
        int oddCount = 0;
        SortItemList constrained = new SortItemList();
        int count = graph.getEdges().getCount();
        int i;
        for (i = 0; i < count; i++) {
            if (graph.getEdges().getItem(i).isConstrained()) {
                constrained.add(graph.getEdges().getItem(i));
            }
        }

        // The single triangle of the first hole setting seeds level 0; every later level grows out
        // from it.
        assignFaceLevel(graph.getHoles().getSettings().getItem(0).getSingleTriangle(), 0);
        VertexList buckets = new VertexList();
        buckets.add(new SortItemList());
        buckets.add(new SortItemList());
        count = constrained.getCount();
        // Bucket 0 takes constrained edges with a level-0 side, which bound the seed region;
        // bucket 1 holds the rest for later rings.
        for (i = 0; i < count; i++) {
            ((constrained.getItem(i).getTriangles()[0] == null || constrained.getItem(i).getTriangles()[0].getLevel() != 0) && (constrained.getItem(i).getTriangles()[1] == null || constrained.getItem(i).getTriangles()[1].getLevel() != 0) ? buckets.getItem(1) : buckets.getItem(0)).add(constrained.getItem(i));
        }

        int step = 0;
        // Bucket step holds edges touching level step. The loop ends at the first empty bucket, so
        // regions cut off by no frontier edge keep level -1.
        while (buckets.getItem(step).getCount() > 0) {
            for (i = 0; i < buckets.getItem(step).getCount(); i++) {
                Triangle next = selectFace(buckets, step, i);
                if (next == null) continue;
                // Each successful pick floods one new region at step+1. For example, two separate
                // islands reached from level 0 add 2 to oddCount.
                assignFaceLevel(next, step + 1);
                if (((step + 1) % 2 == 1)) oddCount++;
            }

            // Re-sorts the pending edges: those now touching level step+1 stay in its bucket, and
            // the others move to the freshly added bucket step+2.
            SortItemList temp = buckets.getItem(step + 1);
            buckets.setItem(step + 1, new SortItemList());
            buckets.add(new SortItemList());
            for (i = 0; i < temp.getCount(); i++) {
                ((temp.getItem(i).getTriangles()[0] == null || temp.getItem(i).getTriangles()[0].getLevel() != step + 1) && (temp.getItem(i).getTriangles()[1] == null || temp.getItem(i).getTriangles()[1].getLevel() != step + 1) ? buckets.getItem(step + 2) : buckets.getItem(step + 1)).add(temp.getItem(i));
            }

            step++;
        }

        return oddCount;
    }

    /**
     * Gives each level the constrained edges bordering its faces, rebuilt between that level's
     * vertex copies.
     */
    private VertexList buildBuckets(int nLayers) {
        int zeroLevel;
        VertexList buckets = new VertexList(nLayers);
        int i;
        for (i = 0; i < nLayers; i++) {
            buckets.add(new SortItemList());
        }

        int graphEdges = graph.getEdges().getCount();
        for (i = 0; i < graphEdges; i++) {
            if (!graph.getEdges().getItem(i).isConstrained()) continue;
            Edge newEdge = graph.getEdges().getItem(i);
            Triangle t1 = newEdge.getTriangles()[0];
            Triangle t2 = newEdge.getTriangles()[1];
            // A border edge has one triangle and goes to that triangle's level; an edge with no
            // triangles is skipped.
            if (t1 == null || t2 == null) {
                if (t1 != null) {
                    zeroLevel = t1.getLevel();
                } else if (t2 != null) {
                    zeroLevel = t2.getLevel();
                } else {
                    continue;
                }

                addEdgeToBucket(buckets, newEdge, zeroLevel);
            } else if (t1.getLevel() == t2.getLevel()) {
                addEdgeToBucket(buckets, newEdge, t1.getLevel());
            } else {
                // An edge separating two levels is added to both, once per side.
                addEdgeToBucket(buckets, newEdge, t1.getLevel());
                addEdgeToBucket(buckets, newEdge, t2.getLevel());
            }
        }

        return buckets;
    }

    private int runEmbedding() {
        // -1 signals that there are no holes to seed from; tryEmbed turns it into a null result.
        if (graph.getHoles() == null) return -1;
        int nLayers = countOddFaces();
        flipEdges();
        return nLayers;
    }

    // Gives each vertex a copy for every level of its adjacent faces
    private VertexLevels createVertexCopies(int nLayers) {
        VertexLevels newVertexList = new VertexLevels(nLayers);
        int i;
        for (i = 0; i < nLayers; i++) {
            newVertexList.add(new PointList());
        }

        List<Integer> levels = new List<Integer>();
        int graphVertices = graph.getVertexList().getCount();
        for (i = 0; i < graphVertices; i++) {
            levels.clear();
            // Collects the distinct levels of the items around the vertex, so each level gets
            // exactly one copy of it.
            int triCount = graph.getVertexList().get(i).getSyncRoot().getCount();
            for (int j = 0; j < triCount; j++) {
                if (levels.indexOf(graph.getVertexList().get(i).getSyncRoot().getItem(j).getLevel()) == -1) levels.addItem(graph.getVertexList().get(i).getSyncRoot().getItem(j).getLevel());
            }

            int count = levels.size();

            // A fresh array for every vertex; entries for levels with no adjacent face stay null.
            graph.getVertexList().get(i).setNeighbors(new PointD[nLayers]);
            for (int j = 0; j < count; j++) {
                PointD newVertex = new PointD(graph.getVertexList().get(i));
                graph.getVertexList().get(i).getNeighbors()[levels.get_Item(j)] = newVertex;
                newVertexList.get(levels.get_Item(j)).add(newVertex);
            }
        }

        return newVertexList;
    }

    // Removes the edges and faces lying on even levels
    private void flipEdges() {
        Edge newEdge;
        // Snapshots the edges first, because the removals below change the mesh's edge list while
        // the loop runs.
        Queue<Edge> edges = new Queue<Edge>(graph.getEdges().getCount());
        for (int i = 0; i < graph.getEdges().getCount(); i++) {
            edges.enqueue(graph.getEdges().getItem(i));
        }

        int edgeCount = edges.size();
        for (int i = 0; i < edgeCount; i++) {
            newEdge = edges.dequeue();
            if (!newEdge.isConstrained()) {
                if (newEdge.getTriangles()[0] != null && newEdge.getTriangles()[1] != null) {
                    // Java's remainder keeps the sign, so -1 % 2 is -1 and unlabelled faces never
                    // count as even.
                    if ((newEdge.getTriangles()[0].getLevel() % 2 == 0) && (newEdge.getTriangles()[1].getLevel() % 2 == 0)) {
                        TriangulationEditor.removeVertex(graph, newEdge, false);
                    }
                }

                if ((newEdge.getTriangles()[0] == null && newEdge.getTriangles()[1] != null && newEdge.getTriangles()[1].getLevel() % 2 == 0)) {
                    TriangulationEditor.removeVertex(graph, newEdge, false);
                } else if (newEdge.getTriangles()[1] == null && newEdge.getTriangles()[0] != null && newEdge.getTriangles()[0].getLevel() % 2 == 0) {
                    TriangulationEditor.removeVertex(graph, newEdge, false);
                }
            }
        }

        edgeCount = graph.getEdges().getCount();
        for (int i = 0; i < edgeCount; i++) {
            newEdge = graph.getEdges().getItem(i);
            if (!newEdge.isConstrained()) {
                continue;
            }

            // Border constrained edges are left alone; for an inner one, at most one side is
            // removed, checking triangles[0] first.
            if (newEdge.getTriangles()[0] == null || newEdge.getTriangles()[1] == null) continue;
            if (newEdge.getTriangles()[0].getLevel() % 2 == 0) {
                TriangulationEditor.removeTriangle(graph, newEdge.getTriangles()[0], true);
            } else {
                if (newEdge.getTriangles()[1].getLevel() % 2 == 0) {
                    TriangulationEditor.removeTriangle(graph, newEdge.getTriangles()[1], true);
                }
            }
        }
    }

    /**
     * Public entry point that tries a single-mesh result first and falls back to per-level meshes.
     */
    public PathList computeEmbedding() {
        int[] nLayers = {0};
        PathList result = tryEmbed(nLayers);
        // A count of at most 1 returns tryEmbed's result directly, including null for a mesh
        // without holes.
        if (nLayers[0] <= 1) return result;
        return buildLayers(nLayers[0]);
    }
}
