package com.aspose.slides.internal.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.Nullable;

import org.junit.Test;

public class MeshExtrusionTest
{
	private static PathMeshCollection extrudedSquare()
	{
		GraphicsPath path = new GraphicsPath();
		path.addLine(0f, 0f, 10f, 0f);
		path.addLine(10f, 0f, 10f, 10f);
		path.addLine(10f, 10f, 0f, 10f);
		path.closeFigure();
		// Caps (bit 2) and walls (bit 4), 5 deep, closed path with no reversed wall copy.
		return new PathMeshCollection(path, 0f, 5f, 2 | 4, 0, null, false, true, new Nullable<Vector2>());
	}

	@Test
	public void squareIsExtrudedIntoTwoCapsAndFourWalls()
	{
		PathMeshCollection meshes = extrudedSquare();
		int[] triangles = new int[3];
		int count = 0;
		IGenericEnumerator<MeshData> it = meshes.iterator();
		while (it.hasNext())
			triangles[count++] = it.next().getTriangles().length / 3;
		assertEquals(3, count);
		// Each cap triangulates the square into two triangles; the walls are two a side.
		assertEquals(2, triangles[0]);
		assertEquals(2, triangles[1]);
		assertEquals(8, triangles[2]);

		// The outline is centred on the origin; the front cap lies at depth 0, the back one 5 behind.
		Vector3[] min = new Vector3[1];
		Vector3[] max = new Vector3[1];
		meshes.computeBounds(Matrix4.identity().copy(), min, max);
		assertEquals(-5f, min[0].getX(), 1e-4f);
		assertEquals(5f, max[0].getY(), 1e-4f);
		assertEquals(-5f, min[0].getZ(), 1e-4f);
		assertEquals(0f, max[0].getZ(), 1e-4f);
	}

	@Test
	public void emptyPathIsExtrudedIntoNoMeshes()
	{
		PathMeshCollection meshes = new PathMeshCollection(new GraphicsPath(), 0f, 5f, 2 | 4, 0, null, false, true, new Nullable<Vector2>());
		assertFalse(meshes.iterator().hasNext());
	}

	@Test
	public void rasterizedMeshCoversItsProjectedSquareOnly()
	{
		TransformState style = new TransformState();
		style.setStartPoint(Matrix4.identity());
		style.setControlPoint(Matrix4.identity());
		// Orthographic: 0.1 scale in x and y, z mirrored so the back cap lies behind the front.
		style.setEndPoint(new Matrix4(0.1f, 0, 0, 0, 0, 0.1f, 0, 0, 0, 0, -0.1f, 0, 0, 0, 0, 1));
		PathSink white = new PathSink()
		{
			public void beginPath() { }
			public void setWidth(float width) { }
			public void addCurve(float x, float y, Vector4[] results) { results[0] = new Vector4(1f, 1f, 1f, 1f); }
			public void endPath() { }
		};
		AnimationElementBase raster = new AnimationElementBase(20, 20, false);
		raster.render(extrudedSquare(), new PlainEffect(white, style, Material.getDefault(), 2 | 4));

		byte[] pixels = raster.getPixels();
		// x and y in -0.5..0.5 map to pixels 5..15 of the 20x20 buffer; outside stays opaque black.
		assertEquals(-1, pixels[(10 * 20 + 10) * 4]);
		assertEquals(0, pixels[(2 * 20 + 2) * 4]);
		assertEquals(-1, pixels[(2 * 20 + 2) * 4 + 3]);
		assertEquals(0, pixels[(10 * 20 + 18) * 4]);
	}
}
