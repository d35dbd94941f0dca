package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.ArrayBase;

/** 
 Inserts the vertices of a graph one by one into its triangulation,
 building the fan of faces around each inserted vertex
*/
public final class PlanarEmbedder {
    private MeshBuilder graph;

    /** 
     Initializes an instance of the PlanarEmbedder class
     
     @param graph A reference to a MeshBuilder instance
    */
    public PlanarEmbedder(MeshBuilder graph) {
        this.graph = graph;
    }

    /** 
     Removes the specified vertex and redirects the boundary edges
     that used it to a near vertex of the adjacent face
     
     @param p A reference to a PointD instance 
     representing the vertex
     @param adjacentFace A reference to a triangle
     adjacent to the vertex
    */
    private void removeVertex(PointD p, Triangle adjacentFace) {
        PointD replacementPoint = null;
        for (int i = 0; i < 3; i++) {
            // The first vertex of the face near p takes over its boundary edges; later near
            // vertices are ignored.
            if (adjacentFace.getVertices()[i].isNear(p)) {
                replacementPoint = adjacentFace.getVertices()[i];
                break;
            }
        }

        for (int k = 0; k < graph.getBoundary().getCount(); k++) {
            // Comparison is by reference, so only boundary edges holding this exact PointD
            // instance are redirected.
            if (graph.getBoundary().getItem(k).getVertices()[0] == p) {
                graph.getBoundary().getItem(k).getVertices()[0] = replacementPoint;
            }

            if (graph.getBoundary().getItem(k).getVertices()[1] == p) {
                graph.getBoundary().getItem(k).getVertices()[1] = replacementPoint;
            }
        }

        // Removing p shifts later vertices down one slot, which embedVertices relies on when it
        // retries the same index.
        graph.getVertexList().remove(p);
    }

    /** 
     Builds the fan of faces around the vertex
     
     @param p A reference to a PointD instance 
     representing the vertex
     @param spokes A SortItemList containing the 
     edges of the polygon around the vertex
     @param vertices A PointList containing a 
     list of vertices around the specified vertex
     @param startTri Receives the last face created
    */
    private void buildFace(PointD p, SortItemList spokes, PointList vertices, Triangle[] startTri) {
        Edge newEdge;
        Edge prevSpoke;
        // The first spoke is kept so the closing face can reuse it instead of a second edge from p
        // to vertices[0].
        prevSpoke = newEdge = new Edge(p, vertices.get(0));
        graph.getEdges().add(newEdge);
        for (int i = 1; i < vertices.getCount(); i++) {
            NodeList faces = graph.getFaces();
            Edge spoke = new Edge(p, vertices.get(i));
            // Face i-1 joins p, vertices[i-1] and vertices[i] with outer edge spokes[i-1], so
            // spokes must line up with vertices and hold the same count. For four vertices this
            // loop adds three faces, and the closing face makes four.
            faces.add(new Triangle(p, vertices.get(i - 1), vertices.get(i), prevSpoke, spokes.getItem(i - 1), spoke));
            graph.getEdges().add(spoke);
            prevSpoke = spoke;
        }

        NodeList faces = graph.getFaces();
        startTri[0] = new Triangle(p, vertices.get(vertices.getCount() - 1), vertices.get(0), prevSpoke, spokes.getItem(spokes.getCount() - 1), newEdge);
        faces.add(startTri[0]);
    }

    /** 
     Locates the triangle containing the vertex and collects the
     polygon around it, removing faces whose circumcircle contains
     the vertex
     
     @param p A reference to a PointD instance 
     representing the vertex
     @param spokes A SortItemList receiving the
     edges of the polygon surrounding the vertex
     @param vertices A PointList receiving the list
     of vertices around the vertex
     @param startTri The triangle to start the search from;
     receives the located triangle
     
     @return false if the vertex was removed, true otherwise
    */
    private boolean tryEmbedVertex(PointD p, SortItemList spokes, PointList vertices, Triangle[] startTri) {
        // With no face from a previous insertion, the search starts at the first face of the mesh.
        if (startTri[0] == null) {
            startTri[0] = graph.getFaces().getItem(0);
        }

        int[] geomAbort = {0};
        Triangle locatedTri = EdgeFlipper.flipEdges(p, startTri[0], geomAbort);
        startTri[0] = locatedTri;
        if (geomAbort[0] == 2) // Degenerate traversal
        {
            removeVertex(p, locatedTri);
            return false;
        }

        spokes.clear();
        spokes.addRange(locatedTri.getNeighbors());
        vertices.clear();
        vertices.addRange(ArrayBase.asList(locatedTri.getVertices()));
        for (int i = 0; i < spokes.getCount(); i++) {
            Triangle incidentTri = null;
            // While the polygon is still the located triangle, the face across an edge is the one
            // other than it. Once it has grown, each polygon edge has only its outer face left.
            if (spokes.getCount() == 3) {
                incidentTri = spokes.getItem(i).getOtherTriangle(locatedTri);
            } else {
                incidentTri = spokes.getItem(i).getSingleTriangle();
            }

            if (incidentTri != null) {
                int opposite = incidentTri.indexOfNeighbor(spokes.getItem(i));
                if (!Intersections.isConcyclic(p, incidentTri.getVertices()[(opposite + 2) % 3], incidentTri.getVertices()[opposite], incidentTri.getVertices()[(opposite + 1) % 3])) {
                    vertices.insert(i + 1, incidentTri.vertexOpposite(spokes.getItem(i)));
                    Edge spoke = spokes.getItem(i);
                    spokes.setItem(i, incidentTri.neighborAfter(spokes.getItem(i)));
                    // getItem(i) now returns the edge just set, so this inserts the third edge of
                    // incidentTri.
                    spokes.insert(i + 1, incidentTri.neighborAfter(spokes.getItem(i)));
                    // When isConcyclic returns false, the incident face joins the cavity. Its far
                    // vertex goes after vertices[i] and its two other edges replace spokes[i], so
                    // spokes[i] still lies between vertices[i] and vertices[i+1].
                    TriangulationEditor.removeVertex(graph, spoke, true);
                    // Retests the edge now at i, since the new outer edges may border faces that
                    // also join.
                    i--;
                    locatedTri = null;
                }
            }
        }

        // With no expansion the located triangle is still present and is removed so the fan takes
        // its place. After any expansion the count is above three.
        if (spokes.getCount() == 3) TriangulationEditor.removeTriangle(graph, locatedTri, true);

        return true;
    }

    /** 
     Inserts every unvisited vertex of the graph, starting
     with the polygon of the holes
    */
    public void embedVertices() {
        boolean inHoles = false;
        SortItemList spokes = new SortItemList();
        PointList vertices = new PointList();
        Triangle startTri = null;
        for (int i = 0; i < graph.getVertexList().getCount(); i++) {
            PointD p = graph.getVertexList().get(i);
            if (p.isVisited()) continue;
            // The first unvisited vertex takes the holes' polygon as it stands, with no point
            // location. Both lists start empty, so addAll is enough.
            if (!inHoles) {
                spokes.addAll(graph.getHoles().getSettings());
                vertices.addAll(graph.getHoles().getState());
                inHoles = true;
            } else {
                Triangle[] tempOutVar_startTri = {startTri};
                if (!tryEmbedVertex(p, spokes, vertices, tempOutVar_startTri)) {
                    startTri = tempOutVar_startTri[0];
                    // The vertex was removed from the list, so the same index now holds the next
                    // one.
                    i--;
                    continue;
                } else {
                    startTri = tempOutVar_startTri[0];
                }
            }

            // startTri carries the last fan face into the next search, so it begins near the
            // previous insertion.
            Triangle[] tempOutVar_startTri2 = {startTri};
            buildFace(p, spokes, vertices, tempOutVar_startTri2);
            startTri = tempOutVar_startTri2[0];
        }
    }
}
