/*
 * A PathBuilderBase effect that places each vertex from its uv through addCurve, then scales the w
 * component by a factor blended between scaleX and scaleY. createEdge stores the transformed
 * normal that createVertex later reads to choose that factor, and onReset fills the combined style
 * matrix.
 */
package com.aspose.slides.internal.geometry;

public final class ScaledEffect extends PathBuilderBase {
    @Override
    protected void onReset() {
        Matrix4.multiply(Matrix4.multiply(style.getControlPoint(),
                style.getStartPoint()), style.getEndPoint()).copyTo(matrix);
    }

    public ScaledEffect(PathSink sink, TransformState transform,
            Material material, int count, float scaleX, float scaleY) {
        super(sink, transform, material, count);
        this.scaleX = (scaleX);
        this.scaleY = (scaleY);
    }

    @Override
    public Vector4 createVertex(PathVertex vertex) {
        Vector4 vertexPosition = new Vector4();
        Vector4[] position = { vertexPosition };
        bounds.addCurve(vertex.uv.getX(), vertex.uv.getY(),
                position);
        position[0].copyTo(vertexPosition);

        // The blend factor is the normal's z component. The w from addCurve is multiplied by the
        // resulting scale, whereas OffsetEffect replaces w outright.
        float scale = GeometryUtil.lerp(scaleX, scaleY, Vector3.dot(
                vertex.normal.duplicate(), new Vector3(0, 0, 1)));
        vertexPosition.setW(vertexPosition.getW() * scale);

        return vertexPosition;
    }

    @Override
    public PathVertex createEdge(PathEdge edge) {
        PathVertex vertex = new PathVertex();
        matrix.transform(edge.startPoint.copy()).copyTo(vertex.position);
        style.getControlPoint().transformDirection(edge.endPoint.duplicate())
                .copyTo(vertex.normal);
        edge.curve.copyTo(vertex.uv);

        style.getControlPoint()
                .project(edge.startPoint.copy()).duplicate();
        return vertex;
    }

    private Matrix4 matrix = new Matrix4();
    private float scaleX;
    private float scaleY;

}
