/*
 * Turns a 2D GraphicsPath into extruded 3D triangle meshes and keeps them in the order they were
 * added, for enumeration. initialize flattens the path into contours, then adds flat cap meshes at
 * the front and back planes when facet bit 2 is set, and wall meshes joining those planes when bit
 * 4 is set. The caps run first because they set the shared offset field, which shifts every z the
 * walls use. Wall normals start flat per segment and are then blended at joints by addJoinMeshes
 * according to the joint type. Every mesh goes through addMesh, which numbers it; computeBounds
 * and setGradientColors later walk the stored meshes to measure them and to rewrite their texture
 * coordinates.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ArrayBase;

public class PathMeshCollection implements IGenericEnumerable<MeshData> {
    static {
        // Runs once when the class loads, so the Vector2 and Vector3 arrays built below start
        // with an instance in every slot.
        com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Vector2.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object createInstance() {
                return new Vector2();
            }
        });
        com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Vector3.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object createInstance() {
                return new Vector3();
            }
        });
    }

    /**
     * Ordered store written only by addMesh and read by the enumerator, computeBounds and
     * setGradientColors; nothing in this class removes meshes.
     */
    private List<MeshData> meshes = new List<MeshData>();
    /**
     * Next value handed to setFlags; it starts at 0, so meshes are numbered 0, 1, 2 in the order
     * added, and being a short it wraps to -32768 after 32767.
     */
    private short meshCounter;
    /**
     * Depth of the first endpoint, or 0; reset by addEdgeMeshes and subtracted from every z the
     * caps and walls produce. addGradientMeshes only reads it, so without facet bit 2 it keeps
     * whatever value it last had, 0 on a fresh instance.
     */
    private float offset;

    public PathMeshCollection() {
    }

    /**
     * Builds the meshes at once through initialize; the closedPath argument arrives there as the
     * autoReverse flag.
     */
    public PathMeshCollection(GraphicsPath graphicsPath, float depth, float extrusionHeight, int facets,
                              int jointType, EndpointPair endpointPair, boolean closedPath, boolean exactFlattening,
                              com.aspose.slides.ms.System.Nullable<Vector2> adaptiveTolerance) {
        initialize(graphicsPath, depth, extrusionHeight, facets, jointType, endpointPair, closedPath, exactFlattening,
                adaptiveTolerance);
    }

    /**
     * Builds the side walls: for each contour of at least two points, one quad strip between the
     * front plane pathDepth - offset and a back plane extrusionDepth further down, plus, unless
     * skipped below, an inside-facing copy. Each segment gets its own four vertices instead of
     * sharing them with neighbours, so normals stay flat per segment and addJoinMeshes decides
     * which joints look smooth.
     */
    private void addGradientMeshes(SegmentSet segments, float pathDepth, float extrusionDepth, int facets,
                                   int jointType, boolean autoReverse) {
        Vector2 min = segments.getMin().duplicate();
        Vector2 max = segments.getMax().duplicate();
        // Size of the flattened path's box; a zero width or height makes the matching uv
        // coordinate 0 rather than dividing by zero.
        Vector2 bounds = Vector2.subtract(max, min).duplicate();
        IGenericEnumerator<Contour> enumerator = segments.iterator();
        try {
            while (enumerator.hasNext()) {
                Contour contour = enumerator.next();
                // A single point has no segment and would give zero-length arrays, so such
                // contours are skipped.
                if (contour.getPointCount() < 2) {
                    continue;
                }

                /* calculate wall vertices */
                int wallSegCount = contour.getPointCount() - 1;
                Vector3[] wallVertices = (Vector3[]) ArrayBase.toJavaArray(
                        ArrayBase.createInstance(Operators.typeOf(Vector3.class), wallSegCount * 4));
                int halfWallVertCount = wallSegCount * 2;

                for (int j = 0; j < wallSegCount; j++) {
                    int k = j * 2;
                    wallVertices[k + 0] = new Vector3(
                            contour.getPoint(j + 0).getX(),
                            contour.getPoint(j + 0).getY(), pathDepth - offset);
                    wallVertices[k + 1] = new Vector3(
                            contour.getPoint(j + 1).getX(),
                            contour.getPoint(j + 1).getY(), pathDepth - offset);

                    // The back ring lies extrusionDepth below the front ring: pathDepth 10,
                    // extrusionDepth 4 and offset 1 give z 9 in front and 5 behind.
                    wallVertices[k + halfWallVertCount + 0] = new Vector3(
                            contour.getPoint(j + 0).getX(),
                            contour.getPoint(j + 0).getY(),
                            (pathDepth - extrusionDepth) - offset);
                    wallVertices[k + halfWallVertCount + 1] = new Vector3(
                            contour.getPoint(j + 1).getX(),
                            contour.getPoint(j + 1).getY(),
                            (pathDepth - extrusionDepth) - offset);
                }

                /* calculate normals */
                Vector3[] wallNormals = (Vector3[]) ArrayBase.toJavaArray(
                        ArrayBase.createInstance(Operators.typeOf(Vector3.class), wallSegCount * 4));
                for (int j = 0; j < wallSegCount; j++) {
                    // The normal is the segment direction turned a quarter clockwise in the XY
                    // plane: a segment from (0,0) to (1,0) gives dx 1, dy 0 and normal (0,-1,0),
                    // shared by all four of that segment's vertices.
                    float dx = contour.getPoint(j + 1).getX() - contour.getPoint(j + 0).getX();
                    float dy = contour.getPoint(j + 1).getY() - contour.getPoint(j + 0).getY();
                    Vector3 wallNormal = new Vector3(dy, -dx, 0.0F).normalized().duplicate();

                    int k = j * 2;
                    // copyTo fills the Vector3 already sitting in each slot rather than replacing
                    // it.
                    wallNormal.copyTo(wallNormals[k + halfWallVertCount + 1]);
                    wallNormal.copyTo(wallNormals[k + halfWallVertCount + 0]);
                    wallNormal.copyTo(wallNormals[k + 1]);
                    wallNormal.copyTo(wallNormals[k + 0]);
                }

                /* calculate uv */
                Vector2[] uvs = (Vector2[]) ArrayBase.toJavaArray(
                        ArrayBase.createInstance(Operators.typeOf(Vector2.class), wallSegCount * 4));
                for (int j = 0; j < uvs.length; j++) {
                    // u runs left to right across the whole path's box and v from top to bottom:
                    // with min (0,0), max (10,20) and a vertex at (5,5), u is 0.5 and v is
                    // (20-5)/20 = 0.75. The caps use the same box, so wall and cap textures line
                    // up.
                    uvs[j].setX((bounds.getX() > 0) ? (wallVertices[j].getX() - min.getX()) / bounds.getX() : 0.0F);
                    uvs[j].setY((bounds.getY() > 0) ? (max.getY() - wallVertices[j].getY()) / bounds.getY() : 0.0F);
                }

                // Joint smoothing rewrites wallNormals in place; it must run after the flat
                // normals exist and before bottomNormals copies them, so the inside-facing copy
                // gets the same shading.
                addJoinMeshes(contour, wallNormals, jointType);

                /* calculate walls triangles */
                int[] wallTriangles = new int[wallSegCount * 6];
                // Two triangles per segment: for segment 0 with halfWallVertCount 2 this gives
                // (0,2,1) and (3,1,2), covering front edge 0-1 and back edge 2-3.
                for (int j = 0, k = 0; j < wallSegCount; j++) {
                    int l = j * 2;
                    wallTriangles[k++] = l;
                    wallTriangles[k++] = l + halfWallVertCount;
                    wallTriangles[k++] = l + 1;

                    wallTriangles[k++] = l + halfWallVertCount + 1;
                    wallTriangles[k++] = l + 1;
                    wallTriangles[k++] = l + halfWallVertCount;
                }


                MeshData wallMesh = new MeshData(4);
                wallMesh.setPositions(wallVertices);
                wallMesh.setTriangles(wallTriangles);
                wallMesh.setNormals(wallNormals);
                wallMesh.setUvs(uvs);
                addMesh(wallMesh);

                // With facet bit 2 set, a closed contour keeps only the outward wall unless
                // autoReverse is on; in every other case the inside-facing copy below is added as
                // well.
                if (contour.isClosed()
                        && (facets & 2) != 0
                        && !autoReverse) {
                    continue;
                }

                /* calculate bottom normals */
                Vector3[] bottomNormals = (Vector3[]) ArrayBase.toJavaArray(
                        ArrayBase.createInstance(Operators.typeOf(Vector3.class), wallNormals.length));
                // The copy's normals are the negation of the wall normals after joint smoothing.
                for (int j = 0; j < bottomNormals.length; j++) {
                    Vector3.negate(wallNormals[j]).copyTo(bottomNormals[j]);
                }

                /* calculate bottom triangles */
                int[] bottomTriangles = new int[wallTriangles.length];
                // Swapping the first and third index of each triangle flips its winding, so
                // (0,2,1) becomes (1,2,0) and the copy faces the opposite way.
                for (int j = 0; j < wallTriangles.length; j += 3) {
                    bottomTriangles[j + 0] = wallTriangles[j + 2];
                    bottomTriangles[j + 1] = wallTriangles[j + 1];
                    bottomTriangles[j + 2] = wallTriangles[j + 0];
                }

                MeshData bottomMesh = new MeshData(4);
                // The copy is given the same position and uv arrays as the wall mesh; only its
                // normals and triangles differ.
                bottomMesh.setPositions(wallVertices);
                bottomMesh.setTriangles(bottomTriangles);
                bottomMesh.setNormals(bottomNormals);
                bottomMesh.setUvs(uvs);
                addMesh(bottomMesh);
            }
        } finally {
            // Disposes the enumerator whether the loop finishes or throws.
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Builds the flat caps. Endpoints in endpointPair get the first chance at the front and back
     * planes; they receive this collection and report success, and only the planes they did not
     * cover are filled here by triangulating each contour.
     */
    private void addEdgeMeshes(SegmentSet segments, float pathDepth, float extrusionDepth, int jointType,
                               EndpointPair endpointPair) {
        // Reset so an earlier call's endpoint depth does not carry over; the front endpoint may
        // set it again below.
        offset = 0.0F;

        boolean succeedFrontEndpoint = false;
        boolean succeedBackEndpoint = false;
        if (endpointPair != null && !endpointPair.isEmpty()) {
            if (endpointPair.getFirst() != null) {
                // The first endpoint's depth shifts both cap planes and, through the field, the
                // walls built afterwards.
                offset = endpointPair.getFirst().getDepth();
                succeedFrontEndpoint = endpointPair.getFirst().triangulate(segments, pathDepth - offset, true,
                        jointType, this);
            }

            if (endpointPair.getSecond() != null) {
                succeedBackEndpoint = endpointPair.getSecond().triangulate(segments, pathDepth - extrusionDepth - offset,
                        false, jointType, this);
            }
        }

        // When both endpoints covered their planes, no flat caps are needed.
        if (succeedFrontEndpoint && succeedBackEndpoint) {
            return;
        }

        Vector3 frontNormal = new Vector3(0.0F, 0.0F, 1.0F);
        Vector3 backNormal = new Vector3(0.0F, 0.0F, -1.0F);

        Vector2 min = segments.getMin().duplicate();
        Vector2 max = segments.getMax().duplicate();
        Vector2 bounds = Vector2.subtract(max, min).duplicate();

        // Caps triangulate the contours from getResult, whereas the walls walk the segment set
        // itself.
        List.Enumerator<Contour> enumerator = segments.getResult().iterator();
        try {
            while (enumerator.hasNext()) {
                Contour contour = enumerator.next();
                PathList result;
                // A contour whose embedding fails, by returning null or by throwing, gets no cap;
                // the exception is suppressed so the remaining contours still get theirs.
                try {
                    MeshBuilder builder = new MeshBuilder(contour.toPath());
                    EmbeddingSolver solver = new EmbeddingSolver(builder);
                    result = solver.computeEmbedding();
                    if (result == null) {
                        continue;
                    }
                } catch (RuntimeException ex) {
                    ExceptionHandler.suppress(ex);
                    continue;
                }

                // One cap mesh per piece of the embedding result, built once for each plane the
                // endpoints did not cover.
                for (int j = 0; j < result.getCount(); j++) {
                    MeshBuilder mesh = result.get(j);

                    /* calculate uv */
                    Vector2[] uvs = (Vector2[]) ArrayBase.toJavaArray(
                            ArrayBase.createInstance(Operators.typeOf(Vector2.class), mesh.getVertexList().getCount()));
                    for (int i = 0; i < mesh.getVertexList().getCount(); i++) {
                        PointD src = mesh.getVertexList().get(i);
                        Vector2 dest = uvs[i];

                        dest.setX((bounds.getX() > 0) ? ((float) src.getX() - min.getX()) / bounds.getX() : 0.0F);
                        dest.setY((bounds.getY() > 0) ? (max.getY() - (float) src.getY()) / bounds.getY() : 0.0F);
                    }

                    // Front cap on the wall's front plane, with every normal +z.
                    if (!succeedFrontEndpoint) {
                        Vector3[] vertices = (Vector3[]) ArrayBase.toJavaArray(
                                ArrayBase.createInstance(Operators.typeOf(Vector3.class), mesh.getVertexList().getCount()));
                        Vector3[] normals = (Vector3[]) ArrayBase.toJavaArray(
                                ArrayBase.createInstance(Operators.typeOf(Vector3.class), mesh.getVertexList().getCount()));
                        for (int i = 0; i < mesh.getVertexList().getCount(); i++) {
                            PointD src = mesh.getVertexList().get(i);
                            vertices[i] = new Vector3((float) src.getX(), (float) src.getY(), pathDepth - offset);
                            frontNormal.copyTo(normals[i]);
                        }

                        int[] triangles = new int[mesh.getFaces().getCount() * 3];
                        for (int i = 0, vertexIndex = 0; i < mesh.getFaces().getCount(); i++, vertexIndex += 3) {
                            // Faces hold vertex objects, so indexOf turns each one into its
                            // position in the vertex list; every lookup scans that list.
                            int a = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[0]);
                            int b = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[1]);
                            int c = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[2]);

                            // The front cap stores c, b, a while the back cap stores a, b, c; the
                            // opposite windings make each cap face along its own normal, +z in
                            // front and -z behind.
                            triangles[vertexIndex + 0] = c;
                            triangles[vertexIndex + 1] = b;
                            triangles[vertexIndex + 2] = a;
                        }

                        MeshData capMesh = new MeshData(2);
                        capMesh.setPositions(vertices);
                        capMesh.setTriangles(triangles);
                        capMesh.setNormals(normals);
                        capMesh.setUvs(uvs);
                        addMesh(capMesh);
                    }

                    // Back cap on the wall's back plane, pathDepth - extrusionDepth - offset, with
                    // every normal -z.
                    if (!succeedBackEndpoint) {
                        Vector3[] vertices = (Vector3[]) ArrayBase.toJavaArray(
                                ArrayBase.createInstance(Operators.typeOf(Vector3.class), mesh.getVertexList().getCount()));
                        Vector3[] normals = (Vector3[]) ArrayBase.toJavaArray(
                                ArrayBase.createInstance(Operators.typeOf(Vector3.class), mesh.getVertexList().getCount()));
                        for (int i = 0; i < mesh.getVertexList().getCount(); i++) {
                            PointD src = mesh.getVertexList().get(i);
                            vertices[i] = new Vector3(
                                    (float) src.getX(), (float) src.getY(),
                                    pathDepth - extrusionDepth - offset);
                            backNormal.copyTo(normals[i]);
                        }

                        int[] triangles = new int[mesh.getFaces().getCount() * 3];
                        for (int i = 0, vertexIndex = 0; i < mesh.getFaces().getCount(); i++, vertexIndex += 3) {
                            int a = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[0]);
                            int b = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[1]);
                            int c = mesh.getVertexList().indexOf(mesh.getFaces().getItem(i).getVertices()[2]);

                            triangles[vertexIndex + 0] = a;
                            triangles[vertexIndex + 1] = b;
                            triangles[vertexIndex + 2] = c;
                        }

                        MeshData capMesh = new MeshData(2);
                        capMesh.setPositions(vertices);
                        capMesh.setTriangles(triangles);
                        capMesh.setNormals(normals);
                        capMesh.setUvs(uvs);
                        addMesh(capMesh);
                    }
                }
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Blends wall normals in place where two segments meet. At interior point i, index 2i-1 holds
     * the end of the previous segment and 2i the start of the next; a blended joint writes their
     * normalized sum to both front and back copies, so the two quads meet without a crease. Any
     * jointType other than 0, 1 or 2 leaves every joint sharp.
     */
    private void addJoinMeshes(Contour contour, Vector3[] normals, int jointType) {
        switch (jointType) {
            default:
                return;

            case 2: { // round
                int pointCount = contour.getPointCount();
                int halfWallVertCount = (pointCount - 1) * 2;

                for (int i = 1; i < pointCount - 1; i++) {
                    int j = i * 2;

                    // At a right-angle turn, normals (0,-1,0) and (1,0,0) blend to
                    // (0.7071,-0.7071,0).
                    Vector3 normal = Vector3.add(normals[j - 1], normals[j]).normalized().duplicate();

                    normal.copyTo(normals[j + halfWallVertCount]);
                    normal.copyTo(normals[j - 1 + halfWallVertCount]);
                    normal.copyTo(normals[j]);
                    normal.copyTo(normals[j - 1]);
                }

                // On a closed contour the first segment's start (index 0) and the last segment's
                // end (halfWallVertCount - 1) also meet; the loop above never writes those two
                // slots, so both still hold flat normals here.
                if (contour.isClosed()) {
                    Vector3 normal = Vector3.add(normals[0], normals[halfWallVertCount - 1]).normalized()
                            .duplicate();
                    normal.copyTo(normals[halfWallVertCount - 1 + halfWallVertCount]);
                    normal.copyTo(normals[halfWallVertCount]);
                    normal.copyTo(normals[halfWallVertCount - 1]);
                    normal.copyTo(normals[0]);
                }
                break;
            }

            case 1: { // sharpen
                int pointCount = contour.getPointCount();
                int halfWallVertCount = (pointCount - 1) * 2;

                for (int i = 1; i < pointCount - 1; i++) {
                    // cos(45 degrees) is the cutoff
                    if (Vector3.dot(normals[(2 * i) - 1].duplicate(), normals[(2 * i)].duplicate()) > .7071068f) {
                        Vector3 normal = Vector3.add(normals[(2 * i) - 1], normals[(2 * i)]).normalized()
                                .duplicate();
                        normal.copyTo(normals[(2 * i) + halfWallVertCount]);
                        normal.copyTo(normals[(2 * i) - 1 + halfWallVertCount]);
                        normal.copyTo(normals[(2 * i)]);
                        normal.copyTo(normals[(2 * i) - 1]);
                    }
                }
                if (contour.isClosed()
                        && Vector3.dot(normals[0].duplicate(), normals[halfWallVertCount - 1].duplicate())
                        > .7071068f) {
                    Vector3 normal = Vector3.add(normals[0], normals[halfWallVertCount - 1]).normalized()
                            .duplicate();
                    normal.copyTo(normals[halfWallVertCount - 1 + halfWallVertCount]);
                    normal.copyTo(normals[halfWallVertCount]);
                    normal.copyTo(normals[halfWallVertCount - 1]);
                    normal.copyTo(normals[0]);
                }
                break;
            }

            case 0: { // reflex
                int pointCount = contour.getPointCount();
                int halfWallVertCount = (pointCount - 1) * 2;
                // Blending depends on the depth value stored on the contour points: a joint is
                // smoothed only when both points tested have depth 2, point i with the next point
                // here and with the previous point when the contour is reversed.
                if (!contour.isReversed()) {
                    for (int i = 1; i < pointCount - 1; i++) {
                        if (contour.getPoint(i).getDepth() == 2
                                && contour.getPoint(i + 1).getDepth() == 2) {
                            Vector3 normal = Vector3.add(normals[(2 * i) - 1], normals[(2 * i)]).normalized()
                                    .duplicate();
                            normal.copyTo(normals[(2 * i) + halfWallVertCount]);
                            normal.copyTo(normals[(2 * i) - 1 + halfWallVertCount]);
                            normal.copyTo(normals[(2 * i)]);
                            normal.copyTo(normals[(2 * i) - 1]);
                        }
                    }

                    // The closing seam tests points pointCount-1 and 1 here, and points 0 and
                    // pointCount-2 in the reversed branch.
                    if (contour.isClosed()
                            && contour.getPoint(pointCount - 1).getDepth() == 2
                            && contour.getPoint(1).getDepth() == 2) {
                        Vector3 normal = Vector3.add(normals[0], normals[halfWallVertCount - 1]).normalized()
                                .duplicate();
                        normal.copyTo(normals[halfWallVertCount - 1 + halfWallVertCount]);
                        normal.copyTo(normals[halfWallVertCount]);
                        normal.copyTo(normals[halfWallVertCount - 1]);
                        normal.copyTo(normals[0]);
                    }
                } else {
                    // Walked from the end backwards; each joint reads and writes only its own
                    // slots 2i-1 and 2i, so the direction changes which neighbour point is tested,
                    // not which normals are touched.
                    for (int i = pointCount - 2; i > 0; i--) {
                        if (contour.getPoint(i).getDepth() == 2
                                && contour.getPoint(i - 1).getDepth() == 2) {
                            Vector3 normal = Vector3.add(normals[(2 * i) - 1], normals[(2 * i)]).normalized()
                                    .duplicate();
                            normal.copyTo(normals[(2 * i) + halfWallVertCount]);
                            normal.copyTo(normals[(2 * i) - 1 + halfWallVertCount]);
                            normal.copyTo(normals[(2 * i)]);
                            normal.copyTo(normals[(2 * i) - 1]);
                        }
                    }

                    if (contour.isClosed()
                            && contour.getPoint(0).getDepth() == 2
                            && contour.getPoint(pointCount - 2).getDepth() == 2) {
                        Vector3 normal = Vector3.add(normals[0], normals[halfWallVertCount - 1]).normalized()
                                .duplicate();
                        normal.copyTo(normals[halfWallVertCount - 1 + halfWallVertCount]);
                        normal.copyTo(normals[halfWallVertCount]);
                        normal.copyTo(normals[halfWallVertCount - 1]);
                        normal.copyTo(normals[0]);
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns, through the one-element arrays p and q, the smallest and largest corners of all
     * mesh vertices after worldToView.project. Only vertices referenced by a triangle count, some
     * of them several times; with no meshes or no triangles p stays at +infinity and q at
     * -infinity. Whatever p[0] and q[0] held before is replaced, not merged.
     */
    public final void computeBounds(Matrix4 worldToView, Vector3[] p, Vector3[] q) {
        p[0] = new Vector3(Float.POSITIVE_INFINITY);
        q[0] = new Vector3(Float.NEGATIVE_INFINITY);

        List.Enumerator<MeshData> enumerator = meshes.iterator();
        try {
            while (enumerator.hasNext()) {
                MeshData mesh = enumerator.next();
                Vector3[] vertices = mesh.getPositions();
                int[] faces = mesh.getTriangles();

                for (int index : faces) {
                    Vector3 v = worldToView.project(vertices[index].duplicate()).duplicate();
                    p[0].setX(MathUtil.min(p[0].getX(), v.getX()));
                    p[0].setY(MathUtil.min(p[0].getY(), v.getY()));
                    p[0].setZ(MathUtil.min(p[0].getZ(), v.getZ()));
                    q[0].setX(MathUtil.max(q[0].getX(), v.getX()));
                    q[0].setY(MathUtil.max(q[0].getY(), v.getY()));
                    q[0].setZ(MathUtil.max(q[0].getZ(), v.getZ()));
                }
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Overwrites the uv of every triangle-referenced vertex with a linear ramp from uv1 to uv2
     * across the collection's overall box, measured with the identity matrix. x grows left to
     * right and y from the top edge down: with box (0,0)-(10,20), vertex (5,5), uv1 (0,0) and uv2
     * (1,1), x is 0.5, y is 0.75 and the uv becomes (0.5,0.75).
     */
    public final void setGradientColors(Vector2 uv1, Vector2 uv2) {
        Vector3 p = new Vector3();
        Vector3 q = new Vector3();

        Vector3[] tempP = {p};
        Vector3[] tempQ = {q};
        computeBounds(Matrix4.identity().copy(), tempP, tempQ);
        // computeBounds stores new vectors in the arrays, so the results are copied back into p
        // and q.
        tempP[0].copyTo(p);
        tempQ[0].copyTo(q);

        List.Enumerator<MeshData> enumerator = meshes.iterator();
        try {
            while (enumerator.hasNext()) {
                MeshData mesh = enumerator.next();
                for (int index : mesh.getTriangles()) {
                    float x = (mesh.getPositions()[index].getX() - p.getX()) / (q.getX() - p.getX());
                    float y = (q.getY() - mesh.getPositions()[index].getY()) / (q.getY() - p.getY());

                    float u = uv1.getX() + (uv2.getX() - uv1.getX()) * x;
                    float v = uv1.getY() + (uv2.getY() - uv1.getY()) * y;

                    // A vertex shared by several triangles is written once per reference, each
                    // time with the same value.
                    mesh.getUvs()[index] = new Vector2(u, v);
                }
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Null is rejected before the counter moves, so the numbers given to accepted meshes stay
     * consecutive.
     */
    public final void addMesh(MeshData mesh) {
        if (mesh == null) {
            throw new ArgumentNullException("mesh");
        }

        mesh.setFlags(meshCounter++);
        meshes.addItem(mesh);
    }

    /**
     * Flattens the path once and feeds the same segment set to both builders. Caps (bit 2) are
     * built before walls (bit 4) because they set offset, which the walls read. Earlier meshes and
     * the counter are kept, so a second call appends to them.
     */
    public final void initialize(GraphicsPath graphicsPath, float pathDepth, float extrusionHeight, int facets,
                                 int jointType, EndpointPair endpointPair, boolean autoReverse, boolean exactFlattening,
                                 com.aspose.slides.ms.System.Nullable<Vector2> adaptiveTolerance) {
        if (graphicsPath == null) {
            throw new ArgumentNullException("graphicsPath");
        }

        SegmentSet segmentSet = PathFlattener.flatten(graphicsPath, exactFlattening, adaptiveTolerance);
        if ((facets & 2) != 0) {
            addEdgeMeshes(segmentSet, pathDepth, extrusionHeight, jointType, endpointPair);
        }

        if ((facets & 4) != 0) {
            addGradientMeshes(segmentSet, pathDepth, extrusionHeight, facets, jointType, autoReverse);
        }
    }

    /**
     * Yields meshes in the order addMesh received them, so within one initialize call the flat
     * caps come before the walls.
     */
    @Override
    public final IGenericEnumerator<MeshData> iterator() {
        return meshes.iterator();
    }
}
