/*
 * Turns path edges into lit vertices. onReset caches the product of the control, start and end
 * matrices and the translation of the inverted start matrix. createEdge needs those cached values
 * and builds a PathVertex whose tangent points toward that translation. createVertex samples the
 * sink at the vertex uv and lights the sample with ambient, diffuse and specular terms.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.MathUtil;

final public class GeometryFormulas extends PathBuilderBase {
	public GeometryFormulas(PathSink pathSink, TransformState geometry, Material material, int type) {
		super(pathSink, geometry, material, type);
	}

	@Override
	public Vector4 createVertex(PathVertex pathVertex) {
		Vector4 vector4 = new Vector4();
		Vector4[] results = {vector4};
		// addCurve reports through the one-element array, and results[0] is copied back in case
		// the sink replaced the element.
		bounds.addCurve(pathVertex.uv.getX(), pathVertex.uv.getY(), results);
		results[0].copyTo(vector4);
		Vector3 lightVector = Vector3.negate(geometry.getLightDirection()).copy();
		// intensity is clamped to 0..1, so a dot of -0.3 gives 0 and leaves only the ambient color
		// with no specular.
		float intensity = GeometryUtil.clamp01(Vector3.dot(pathVertex.normal.copy(), lightVector.copy()));
		Vector3 color = geometry.getAmbient().copy();
		Vector3 specular = new Vector3(0.0f);
		if (intensity > 0.0f) {
			Vector3.add(color, Vector3.multiply(geometry.getDiffuse(), intensity)).copyTo(color);
			GeometryUtil.clampToUnit(color.copy()).copyTo(color);
			// Reflection of the light vector around the normal
			Vector3 reflection
					= Vector3.subtract(Vector3.multiply(intensity * 2.0f, pathVertex.normal), lightVector)
							.normalized().copy();
			Vector3.multiply(geometry.getSpecular(),
					(float) MathUtil.pow(
							GeometryUtil.clamp01(Vector3.dot(reflection.copy(), pathVertex.tangent.copy())),
							geometry.getShininess()))
					.copyTo(specular);
		}

		return Vector4.addVector3(Vector4.multiplyVector3(vector4, color), specular).copy();
	}

	@Override
	public PathVertex createEdge(PathEdge pathEdge) {
		PathVertex pathVertex = new PathVertex();
		scratchPoint.transform(pathEdge.startPoint.copy()).copyTo(pathVertex.position);
		style.getControlPoint().transformDirection(pathEdge.endPoint.copy()).copyTo(pathVertex.normal);
		pathEdge.curve.copyTo(pathVertex.uv);
		Vector3 projected = style.getControlPoint().project(pathEdge.startPoint.copy()).copy();
		Vector3.subtract(scratchTransform, projected).normalized().copyTo(pathVertex.tangent);
		return pathVertex;
	}

	@Override
	protected void onReset() {
		// The product order is control × start × end; matrix products don't commute, so the order
		// matters.
		Matrix4.multiply(Matrix4.multiply(style.getControlPoint(), style.getStartPoint()), style.getEndPoint())
				.copyTo(scratchPoint);
		style.getStartPoint().inverse().getTranslation().copyTo(scratchTransform);
	}

	private Matrix4 scratchPoint = new Matrix4();
	private Vector3 scratchTransform = new Vector3();
}
