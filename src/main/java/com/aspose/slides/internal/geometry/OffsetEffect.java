/*
 * A PathBuilderBase effect that turns path edges into vertices and shades each vertex position
 * with ambient, diffuse and specular terms taken from the geometry's lighting. onReset fills the
 * combined transform and an offset point. createEdge uses both to set the vertex's position and
 * tangent, along with its normal and uv, and createVertex then reads the uv, normal and tangent
 * back. Until onReset runs, matrix and offset hold the defaults from their field initializers.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.MathUtil;

public final class OffsetEffect extends PathBuilderBase {
    @Override
    protected void onReset() {
        // matrix is the product of the control, start and end point matrices. offset is the
        // translation part of the inverted start matrix, and createEdge aims each tangent at it.
        Matrix4.multiply(Matrix4.multiply(style.getControlPoint(),
                style.getStartPoint()), style.getEndPoint()).copyTo(matrix);
        Matrix4 start = style.getStartPoint();
        Matrix4 inverse = start.inverse();
        inverse.getTranslation().copyTo(offset);
    }

    public OffsetEffect(PathSink sink, TransformState transform,
            Material material, int count, float offsetX, float offsetY) {
        super(sink, transform, material, count);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Vector4 createVertex(PathVertex vertex) {
        Vector4 vertexPosition = new Vector4();
        Vector4[] position = { vertexPosition };
        // addCurve delivers its result through the one-element array rather than a return value,
        // so the position is copied out afterwards.
        bounds.addCurve(vertex.uv.getX(), vertex.uv.getY(),
                position);
        position[0].copyTo(vertexPosition);

        // take inverted normal
        Vector3 reverttedNormal = Vector3.negate(geometry.getLightDirection())
                .duplicate();
        // Clamped to [0, 1], so normals facing away from the reversed light give 0 and skip the
        // diffuse and specular terms below.
        float cosHalfAngle = GeometryUtil.clamp01(Vector3.dot(
                vertex.normal.duplicate(), reverttedNormal.duplicate()));

        // The blend factor is the normal's z component, so the offsetX-to-offsetY mix depends on
        // how far the normal faces along +z.
        float scale = GeometryUtil.lerp(offsetX, offsetY, Vector3.dot(
                vertex.normal.duplicate(), new Vector3(0, 0, 1)));

        Vector3 direction = geometry.getAmbient().duplicate();
        Vector3 offset = new Vector3(0);

        if (cosHalfAngle > 0) {
            Vector3.add(direction, Vector3.multiply(geometry.getDiffuse(),
                    cosHalfAngle)).copyTo(direction);
            GeometryUtil.clampToUnit(direction.duplicate()).copyTo(direction);

            // 2·cos·n − l is the mirror formula that reflects the reversed light direction l about
            // the normal. The dot product of the result with the tangent, clamped and raised to
            // the shininess power, scales the specular colour.
            Vector3 mid = Vector3.subtract(
                    Vector3.multiply(2 * cosHalfAngle, vertex.normal),
                    reverttedNormal).normalized().duplicate();
            Vector3 source = Vector3.multiply(geometry.getSpecular(), (float) MathUtil.pow(
                    GeometryUtil.clamp01(Vector3.dot(mid.duplicate(),
                            vertex.tangent.duplicate())),
                    geometry.getShininess()));
            source.copyTo(offset);
        }
        Vector4 position2 = Vector4.multiplyVector3(vertexPosition, direction);
        position2 = Vector4.addVector3(position2, offset).copy();
        // Replaces the w produced by addCurve outright, whereas ScaledEffect multiplies it.
        position2.setW(scale);
        return position2;
    }

    @Override
    public PathVertex createEdge(PathEdge edge) {
        PathVertex vertex = new PathVertex();
        matrix.transform(edge.startPoint.copy()).copyTo(vertex.position);
        style.getControlPoint().transformDirection(edge.endPoint.duplicate())
                .copyTo(vertex.normal);
        edge.curve.copyTo(vertex.uv);

        Vector3 direction = style.getControlPoint()
                .project(edge.startPoint.copy()).duplicate();
        // The tangent points from the projected start point toward offset and is normalized.
        Vector3.subtract(offset, direction).normalized().copyTo(vertex.tangent);
        return vertex;
    }

    private Matrix4 matrix = new Matrix4();
    private float offsetX;
    private float offsetY;
    private Vector3 offset = new Vector3();

}
