/*
 * The simplest PathBuilderBase effect. createEdge transforms each edge's start point by the
 * combined style matrix and copies the uv through, and createVertex returns the position addCurve
 * computes from that uv. No normal, tangent or lighting is set, so those PathVertex fields keep
 * whatever a new PathVertex starts with.
 */
package com.aspose.slides.internal.geometry;

public final class PlainEffect extends PathBuilderBase {
    @Override
    protected void onReset() {
        Matrix4.multiply(Matrix4.multiply(style.getControlPoint(),
                style.getStartPoint()), style.getEndPoint()).copyTo(matrix);
    }

    public PlainEffect(PathSink sink, TransformState transform,
            Material material, int count) {
        super(sink, transform, material, count);
    }

    @Override
    public Vector4 createVertex(PathVertex vertex) {
        Vector4 vertexPosition = new Vector4();
        Vector4[] position = { vertexPosition };
        bounds.addCurve(vertex.uv.getX(), vertex.uv.getY(),
                position);
        position[0].copyTo(vertexPosition);

        return vertexPosition;
    }

    @Override
    public PathVertex createEdge(PathEdge edge) {
        PathVertex vertex = new PathVertex();

        matrix.transform(edge.startPoint.copy()).copyTo(vertex.position);

        edge.curve.copyTo(vertex.uv);

        style.getControlPoint()
                .project(edge.startPoint.copy()).duplicate();

        return vertex;
    }

    private Matrix4 matrix = new Matrix4();
}
