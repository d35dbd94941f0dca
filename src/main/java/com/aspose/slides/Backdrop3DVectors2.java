/*
 * Copies a 3D scene's anchor point, normal vector and up vector between an IBackdrop3DScene and a
 * BackdropElementData. Export writes into an element created on demand, and import reads that
 * element back into the scene.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BackdropElementData;

public class Backdrop3DVectors2
{
	/**
	 * When the normal and up vectors are both all zero, nothing is exported and the delegate is
	 * never invoked. Otherwise the delegate is invoked once and all nine components are copied
	 * into the element it returns.
	 */
	public static void exportVectors(IBackdrop3DScene src, BackdropElementData.AddExtLstDelegate addExtLstDelegate)
	{
		float[] anchor = src.getAnchorPoint();
		float[] norm = src.getNormalVector();
		float[] up = src.getUpVector();

		if (norm[0] == 0 && norm[1] == 0 && norm[2] == 0 &&
		    up[0] == 0 && up[1] == 0 && up[2] == 0)
			return;

		BackdropElementData ed = addExtLstDelegate.invoke();
		ed.getAnchor().setX(anchor[0]);
		ed.getAnchor().setY(anchor[1]);
		ed.getAnchor().setZ(anchor[2]);
		ed.getNorm().setX(norm[0]);
		ed.getNorm().setY(norm[1]);
		ed.getNorm().setZ(norm[2]);
		ed.getUp().setX(up[0]);
		ed.getUp().setY(up[1]);
		ed.getUp().setZ(up[2]);
	}

	/**
	 * A null element leaves the scene unchanged. Each coordinate is cast to float and set on the
	 * scene as a new three-element array.
	 */
	public static void importVectors(IBackdrop3DScene dstScene, BackdropElementData vecs)
	{
		if (vecs == null)
			return;

		dstScene.setAnchorPoint(new float[] { (float)vecs.getAnchor().getX(), (float)vecs.getAnchor().getY(), (float)vecs.getAnchor().getZ() });
		dstScene.setNormalVector(new float[] { (float)vecs.getNorm().getX(), (float)vecs.getNorm().getY(), (float)vecs.getNorm().getZ() });
		dstScene.setUpVector(new float[] { (float)vecs.getUp().getX(), (float)vecs.getUp().getY(), (float)vecs.getUp().getZ() });
	}
}
