/*
 * Holds a planar mesh as lists of vertices, edges and triangular faces, plus an optional boundary
 * edge list and optional hole data, and builds it from either a vertex list or a graphics path.
 * Both building constructors hand the builder to PathBuilder and then to MeshProcessor.process,
 * which work on these shared lists. buildMesh produces a copy made of new vertex, edge and
 * triangle objects. It stores forwarding links on the original objects (a vertex's first neighbor
 * slot and an edge's next link), so each later list can find the copies made for the earlier ones.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;

public class MeshBuilder {
    PointList vertexList;
    SortItemList edges;
    NodeList faces;
    /**
     * Stays null unless set by the second constructor or setBoundary; buildMesh treats null as an
     * empty boundary.
     */
    SortItemList boundary = null;

    /**
     * Read only by buildMesh, which maps its state items through the vertex forwarding slot and
     * its settings items through the edge next link.
     */
    private StateHolder holes = null;

    public MeshBuilder() {
        this.vertexList = new PointList();
        this.edges = new SortItemList();
        this.faces = new NodeList();
    }

    /**
     * With fewer than three vertices nothing is assigned, so vertexList, edges and faces stay null
     * and no triangulation runs.
     */
    public MeshBuilder(PointList vertexList, SortItemList boundary) {
        if (vertexList.getCount() >= 3) {
            this.vertexList = vertexList;
            this.edges = new SortItemList();
            this.faces = new NodeList();
            this.boundary = boundary;

            // The path pass runs on the stored lists before MeshProcessor embeds and triangulates
            // them.
            new PathBuilder(this);
            MeshProcessor.process(this);
        }
    }

    public MeshBuilder(GraphicsPath path) {
        this();
        Span[] spans = path.getPathPoints();
        // vertexList here is the empty list from this(); the copied path points reach the mesh
        // only through PathBuilder.
        PointList2 vertexList = new PointList2(path.getPathPoints().length);
        int length = path.getPathPoints().length;
        for (int i = 0; i < length; i++) {
            vertexList.addPoint(new PointD2(spans[i].getX(), spans[i].getY()));
        }
        byte[] types = path.getPointTypes();
        // Paths with fewer than three points leave the builder with its three empty lists.
        if (length >= 3) {
            new PathBuilder(this, vertexList, types);
            MeshProcessor.process(this);
        }
    }

    public final PointList getVertexList() {
        return vertexList;
    }

    public final void setHoles(StateHolder value) {
        holes = value;
    }

    public final void setBoundary(SortItemList value) {
        boundary = value;
    }

    public final SortItemList getBoundary() {
        return boundary;
    }

    public final SortItemList getEdges() {
        return edges;
    }

    public final NodeList getFaces() {
        return faces;
    }

    public final StateHolder getHoles() {
        return holes;
    }

    /**
     * Returns a copy with levels and constrained flags carried over. It overwrites each original
     * vertex's neighbor array with a one-element array and each original edge's next link, so
     * those values on this builder change after the call.
     */
    public final MeshBuilder buildMesh() {
        MeshBuilder mesh = new MeshBuilder();
        mesh.vertexList.ensureCapacity(vertexList.getCapacity());
        int verticesCount = vertexList.getCount();
        for (int i = 0; i < verticesCount; i++) {
            // The one-element neighbor array is the forwarding slot from this vertex to its copy;
            // the edge, boundary, face and hole loops below read it.
            vertexList.get(i).setNeighbors(new PointD[1]);
            PointD vertex = new PointD(vertexList.get(i));
            vertexList.get(i).getNeighbors()[0] = vertex;
            mesh.vertexList.add(vertex);
        }

        mesh.edges.ensureCapacity(edges.getCapacity());
        int edgesCount = edges.getCount();
        for (int i = 0; i < edgesCount; i++) {
            Edge edge = new Edge(edges.getItem(i).getVertices()[0].getNeighbors()[0], edges.getItem(i).getVertices()[1].getNeighbors()[0]);
            // Edges are copied before faces because face neighbors are resolved through the next
            // link set here.
            edges.getItem(i).setNext(edge);
            mesh.edges.add(edge);
            edges.getItem(i).getNext().setConstrained(edges.getItem(i).isConstrained());
        }

        // A null boundary becomes an empty list in the copy and zero iterations.
        mesh.boundary = this.boundary == null ? new SortItemList() : new SortItemList(this.boundary.getCapacity());
        int boundaryCount = this.boundary == null ? 0 : this.boundary.getCount();
        for (int i = 0; i < boundaryCount; i++) {
            Edge edge = new Edge(boundary.getItem(i).getVertices()[0].getNeighbors()[0], boundary.getItem(i).getVertices()[1].getNeighbors()[0]);
            boundary.getItem(i).setNext(edge);
            mesh.boundary.add(edge);
        }

        mesh.faces.ensureCapacity(faces.getCapacity());
        int facesCount = faces.getCount();
        for (int i = 0; i < facesCount; i++) {
            // Face neighbors are resolved through getNext, which the edge and boundary loops above
            // have pointed at the copied edges.
            Triangle triangle = new Triangle(faces.getItem(i).getVertices()[0].getNeighbors()[0],
                    faces.getItem(i).getVertices()[1].getNeighbors()[0],
                    faces.getItem(i).getVertices()[2].getNeighbors()[0],
                    faces.getItem(i).getNeighbors()[0].getNext(),
                    faces.getItem(i).getNeighbors()[1].getNext(),
                    faces.getItem(i).getNeighbors()[2].getNext());
            triangle.setLevel(faces.getItem(i).getLevel());
            mesh.faces.add(triangle);
        }

        // Hole entries use the same forwarding links, so this must run after the vertex and edge
        // loops.
        if (holes != null) {
            mesh.holes = new StateHolder();
            mesh.holes.getState().ensureCapacity(holes.getState().getCapacity());
            int mstate_statesCount = holes.getState().getCount();
            for (int i = 0; i < mstate_statesCount; i++) {
                mesh.holes.getState().add(holes.getState().get(i).getNeighbors()[0]);
            }

            mesh.holes.getSettings().ensureCapacity(holes.getSettings().getCapacity());
            int mstate_innerCount = holes.getSettings().getCount();
            for (int i = 0; i < mstate_innerCount; i++) {
                mesh.holes.getSettings().add(holes.getSettings().getItem(i).getNext());
            }
        }

        return mesh;
    }
}
