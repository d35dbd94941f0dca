/*
 * Stores a triangle mesh as parallel per-vertex arrays of positions, normals and texture
 * coordinates, plus a flat index array with three indices per triangle. It enumerates the mesh as
 * triangles whose edges each carry one vertex's data: position in startPoint, normal in endPoint
 * and texture coordinate in curve. Creating an iterator first makes the normal and texture arrays
 * at least as long as positions, so positions must be set before iterating. The iterator reuses
 * one triangle object and refills it on each next call.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;

public class MeshData implements IGenericEnumerable<GeometryUtil.Triangle<PathBuilderBase.PathEdge>> {
    private Vector3[] positions;
    private Vector2[] uvs;
    private Vector3[] normals;
    private int[] triangles;
    private short flags;
    /**
     * Stored by the constructor and returned by getCount; the iterator's bounds come from the
     * triangles array, not from this value.
     */
    private int count;

    public MeshData(int count) {
        this.count = count;
    }

    /**
     * Creates the normal and texture arrays when null and grows them to positions.length when
     * shorter; longer arrays are left as they are. Reads positions.length, so positions must
     * already be set.
     */
    private MeshData ensureCapacity() {
        if (normals == null) {
            normals = (Vector3[]) ArrayBase
                    .unwrapArray(ArrayBase.createArray(com.aspose.slides.internal.runtime.TypeHelper.typeOf(Vector3.class), positions.length));
        }
        if (normals.length < positions.length) {
            Vector3[][] normalsRef = new Vector3[][] {normals};
            int normalsOldLength = normals.length;
            ArrayBase.resize(normalsRef, positions.length);
            normals = normalsRef[0];
        }
        if (uvs == null) {
            uvs = (Vector2[]) ArrayBase
                    .unwrapArray(ArrayBase.createArray(com.aspose.slides.internal.runtime.TypeHelper.typeOf(Vector2.class), positions.length));
        }
        if (uvs.length < positions.length) {
            Vector2[][] uvRef = new Vector2[][] {uvs};
            int uvsOldLength = uvs.length;
            ArrayBase.resize(uvRef, positions.length);
            uvs = uvRef[0];
        }
        return this;
    }

    public final void setFlags(short value) {
        flags = value;
    }

    /**
     * Null is rejected here and in setPositions, while uvs and normals may be null and are filled
     * in by ensureCapacity.
     */
    public final void setTriangles(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("Triangles");
        }
        triangles = value;
    }

    public final void setUvs(Vector2[] value) {
        uvs = value;
    }

    public final void setPositions(Vector3[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        positions = value;
    }

    public final Vector3[] getPositions() {
        return positions;
    }

    public final int[] getTriangles() {
        return triangles;
    }

    public final void setNormals(Vector3[] value) {
        normals = value;
    }

    public final Vector2[] getUvs() {
        return uvs;
    }

    public final int getCount() {
        return count;
    }

    public final short getFlags() {
        return flags;
    }

    @Override
    public final IGenericEnumerator<GeometryUtil.Triangle<PathBuilderBase.PathEdge>> iterator() {
        return new MeshTriangleIterator(this);
    }

    public static class MeshTriangleIterator implements IGenericEnumerator {
        /**
         * Starts one step before the first triangle because hasNext advances by three before
         * testing.
         */
        private int index = -3;

        private MeshData mesh;

        private GeometryUtil.Triangle<PathBuilderBase.PathEdge> current;

        public MeshTriangleIterator(MeshData mesh) {
            if (mesh == null) {
                throw new ArgumentNullException("mesh");
            }
            this.mesh = mesh.ensureCapacity();
            // One triangle with three edges is allocated once and overwritten by every getCurrent
            // call, so callers that keep a triangle must copy it.
            this.current = new GeometryUtil.Triangle<PathBuilderBase.PathEdge>();
            this.current.first = new PathBuilderBase.PathEdge();
            this.current.second = new PathBuilderBase.PathEdge();
            this.current.third = new PathBuilderBase.PathEdge();
        }

        @Override
        public final void dispose() {
        }

        // fills the current triangle with the three vertices at the current index
        public final GeometryUtil.Triangle<PathBuilderBase.PathEdge> getCurrent() {
            // Each index read from triangles must be below positions.length; normals and uvs are
            // at least that long after ensureCapacity.
            int I;
            I = this.mesh.getTriangles()[this.index];
            this.mesh.positions[I].copyTo(this.current.first.startPoint);
            this.mesh.normals[I].copyTo(this.current.first.endPoint);
            this.mesh.getUvs()[I].copyTo(this.current.first.curve);
            I = this.mesh.getTriangles()[this.index + 1];
            this.mesh.positions[I].copyTo(this.current.second.startPoint);
            this.mesh.normals[I].copyTo(this.current.second.endPoint);
            this.mesh.getUvs()[I].copyTo(this.current.second.curve);
            I = this.mesh.getTriangles()[this.index + 2];
            this.mesh.positions[I].copyTo(this.current.third.startPoint);
            this.mesh.normals[I].copyTo(this.current.third.endPoint);
            this.mesh.getUvs()[I].copyTo(this.current.third.curve);
            return current;
        }

        @Override
        public final boolean hasNext() {
            // Advances the cursor, so it must be called once before each next. Example: with 6
            // indices the index goes to 0 then 3, both below 4, then to 6, which ends the loop;
            // with 5 indices the second test is 3 < 3, so a trailing partial triangle is skipped.
            return (index += 3) < (this.mesh.getTriangles().length - 2);
        }

        @Override
        public Object next() {
            return getCurrent();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset() {
            // Restores the start position, so the next hasNext again begins at index 0.
            index = -3;
        }
    }
}
