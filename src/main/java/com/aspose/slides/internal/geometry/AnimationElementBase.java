/*
 * Draws triangle meshes in software into an RGBA byte buffer. render prepares each non-null
 * PathBuilderBase and sends every mesh to the first container whose bit mask overlaps the mesh's.
 * It resets the containers afterwards. rasterizeMesh asks that container to turn triangle corners
 * into vertices (createEdge) and each covered pixel into a color (createVertex). Overlaps are
 * resolved either by a per-pixel depth buffer or, when built with useAlpha, by a per-pixel mesh id
 * buffer that blends different meshes. The color buffer keeps its contents across render calls
 * until fill overwrites it.
 */
package com.aspose.slides.internal.geometry;

import static com.aspose.slides.internal.geometry.GeometryUtil.max;
import static com.aspose.slides.internal.geometry.GeometryUtil.swap;
import static com.aspose.slides.internal.geometry.GeometryUtil.toScreen;
import static com.aspose.slides.internal.geometry.GeometryUtil.writePixel;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public final class AnimationElementBase {
    private Point2 size = new Point2();
    /**
     * Four bytes per pixel in R, G, B, A order, row-major from the top-left row, so pixel (x, y)
     * starts at (width*y + x)*4.
     */
    private byte[] pixels;
    /**
     * Allocated only when useAlpha is false; holds the nearest z written per pixel, starting at
     * Float.MAX_VALUE so the first fragment on a pixel always passes.
     */
    private float[] depths;
    /**
     * Fragments whose shaded alpha is below 1/128 are discarded without touching any buffer.
     */
    private float alphaThreshold = 1.0f / 128f;
    /**
     * Allocated only when useAlpha is true; records the getFlags value of the mesh that last wrote
     * each pixel, with -1 meaning untouched.
     */
    private short[] meshIds;
    private boolean useAlpha;

    /**
     * Exactly one of depths and meshIds is allocated, chosen by useAlpha, and the other stays
     * null; the image starts opaque black because fill(0xFF000000L) puts 0xFF in the alpha byte
     * and zero in the color bytes.
     */
    public AnimationElementBase(int width, int height, boolean useAlpha) {
        size.setX(width);
        size.setY(height);
        this.useAlpha = useAlpha;
        int area = size.getX() * size.getY();
        pixels = new byte[area * 4];
        if (!this.useAlpha) {
            depths = new float[area];
            for (int i = 0; i < area; i++) {
                depths[i] = Float.MAX_VALUE;
            }
        } else {
            meshIds = new short[area];
            for (int i = 0; i < area; i++) {
                meshIds[i] = -1;
            }
        }
        fill(0xFF000000L);
    }

    private void rasterizeMesh(MeshData mesh, PathBuilderBase container) {
        TransformState transform = container.getStyle();
        // A nonzero M23 in the end-point matrix is taken as a perspective projection and turns on
        // the 1/z texture-coordinate correction further down.
        boolean hasPerspective = transform.getEndPoint().getM23() != 0.0f;
        // p1-p3 hold uv/z and 1/z at the corners, and p4/p5 the same values at the two ends of a
        // scanline; they stay zero without perspective.
        Vector3 p1 = new Vector3(), p2 = new Vector3(), p3 = new Vector3();
        Vector3 p4 = new Vector3(), p5 = new Vector3();
        Vector3 zero = new Vector3(0.0f);
        zero.copyTo(p5); zero.copyTo(p4); zero.copyTo(p3); zero.copyTo(p2); zero.copyTo(p1);

        IGenericEnumerator<GeometryUtil.Triangle<PathBuilderBase.PathEdge>> enumerator = mesh.iterator();
        try {
            while (enumerator.hasNext()) {
                GeometryUtil.Triangle<PathBuilderBase.PathEdge> tri = enumerator.next();
                // The container maps each triangle corner to a vertex carrying position, uv,
                // normal and tangent.
                PathBuilderBase.PathVertex v1 = container.createEdge(tri.first.copy()).copy();
                PathBuilderBase.PathVertex v2 = container.createEdge(tri.second.copy()).copy();
                PathBuilderBase.PathVertex v3 = container.createEdge(tri.third.copy()).copy();

                // A triangle with any corner at negative z is dropped whole rather than clipped.
                if (v1.position.getZ() < 0 || v2.position.getZ() < 0 || v3.position.getZ() < 0) continue;

                // Perspective divide by w, then x and y are mapped from [-1,1] to pixel
                // coordinates.
                Point2 s1 = toScreen(Vector4.divide(v1.position, v1.position.getW()).copy(), size.getX(), size.getY()).duplicate();
                Point2 s2 = toScreen(Vector4.divide(v2.position, v2.position.getW()).copy(), size.getX(), size.getY()).duplicate();
                Point2 s3 = toScreen(Vector4.divide(v3.position, v3.position.getW()).copy(), size.getX(), size.getY()).duplicate();

                // Back-face culling by the signed area of the screen triangle
                boolean cull = false;
                // The sum over edges of (x2-x1)(y2+y1) is twice the signed area, and its sign
                // gives the winding; mode 2 culls positive, mode 1 negative, and any other mode
                // keeps both.
                float area = (s2.getX() - s1.getX()) * (s2.getY() + s1.getY()) + (s3.getX() - s2.getX()) * (s3.getY() + s2.getY()) + (s1.getX() - s3.getX()) * (s1.getY() + s3.getY());

                if (transform.getMode() == 2) {
                    cull = area > 0;
                } else if (transform.getMode() == 1) {
                    cull = area < 0;
                }
                if (cull) continue;

                // Largest ratio of screen edge length to uv edge length, in pixels per texture
                // unit; an edge with zero uv length counts as Float.MAX_VALUE. For example, a
                // 100-pixel edge spanning 0.5 in uv gives 200. It is stored on the container's
                // bounds before any pixel of this triangle is shaded.
                float d1 = max(Vector2.subtract(v2.uv, v1.uv).getLength() != 0 ? Point2.subtract(s2, s1).getLength() / Vector2.subtract(v2.uv, v1.uv).getLength() : Float.MAX_VALUE,
                        Vector2.subtract(v3.uv, v2.uv).getLength() != 0 ? Point2.subtract(s3, s2).getLength() / Vector2.subtract(v3.uv, v2.uv).getLength() : Float.MAX_VALUE,
                        Vector2.subtract(v1.uv, v3.uv).getLength() != 0 ? Point2.subtract(s1, s3).getLength() / Vector2.subtract(v1.uv, v3.uv).getLength() : Float.MAX_VALUE);

                container.getBounds().setWidth(d1);

                // Sort the vertices by screen y so that s1 is the top and s3 the bottom
                if (s2.getY() < s1.getY()) {
                    { Point2[] t = {s2}; Point2[] t2 = {s1}; swap(t, t2); t[0].copyTo(s2); t2[0].copyTo(s1); }
                    { PathBuilderBase.PathVertex[] t = {v2}; PathBuilderBase.PathVertex[] t2 = {v1}; swap(t, t2); t[0].copyTo(v2); t2[0].copyTo(v1); }
                }
                // The three compare-and-swaps order the corners so that s1.y <= s2.y <= s3.y,
                // swapping vertex data in step so each vertex stays paired with its screen point.
                if (s3.getY() < s1.getY()) {
                    { Point2[] t = {s3}; Point2[] t2 = {s1}; swap(t, t2); t[0].copyTo(s3); t2[0].copyTo(s1); }
                    { PathBuilderBase.PathVertex[] t = {v3}; PathBuilderBase.PathVertex[] t2 = {v1}; swap(t, t2); t[0].copyTo(v3); t2[0].copyTo(v1); }
                }
                if (s3.getY() < s2.getY()) {
                    { Point2[] t = {s3}; Point2[] t2 = {s2}; swap(t, t2); t[0].copyTo(s3); t2[0].copyTo(s2); }
                    { PathBuilderBase.PathVertex[] t = {v3}; PathBuilderBase.PathVertex[] t2 = {v2}; swap(t, t2); t[0].copyTo(v3); t2[0].copyTo(v2); }
                }

                if (hasPerspective) {
                    // uv/z and 1/z vary linearly in screen space, so they are interpolated instead
                    // of uv; dividing the interpolated uv/z by the interpolated 1/z later recovers
                    // the corrected uv.
                    p1 = new Vector3(v1.uv.getX() / v1.position.getZ(), v1.uv.getY() / v1.position.getZ(), 1 / v1.position.getZ());
                    p2 = new Vector3(v2.uv.getX() / v2.position.getZ(), v2.uv.getY() / v2.position.getZ(), 1 / v2.position.getZ());
                    p3 = new Vector3(v3.uv.getX() / v3.position.getZ(), v3.uv.getY() / v3.position.getZ(), 1 / v3.position.getZ());
                }

                int totalHeight = s3.getY() - s1.getY();
                // A triangle flat in y covers no scanline, and t1 below would divide by zero.
                if (totalHeight == 0) continue;
                for (int y = s1.getY(); y <= s3.getY(); y++) {
                    // Rows outside the image are skipped, but t1 still uses the full triangle
                    // height, so clipping does not shift the interpolation.
                    if (y < 0 || y >= size.getY()) continue;

                    int segHeight;
                    // true once the scanline is in the lower part of the triangle (between s2 and s3)
                    boolean bottom2x = !(y <= s2.getY() && s2.getY() != s1.getY());
                    // A flat top (s2.y == s1.y) puts every row in the lower half. The chosen
                    // segment height is never zero: y > s2.y implies s3.y > s2.y, and a flat top
                    // with nonzero total height implies s3.y > s2.y.
                    if (bottom2x) {
                        segHeight = s3.getY() - s2.getY();
                    } else {
                        segHeight = s2.getY() - s1.getY();
                    }

                    // t1 runs along the long edge s1 to s3, and t2 along the short edge of the
                    // current half. For example, s1.y=0, s2.y=4, s3.y=10 at y=6 gives t1=0.6 and
                    // t2=2/6≈0.33.
                    float t1 = (float) (y - s1.getY()) / totalHeight;
                    float t2 = (float) (y - (bottom2x ? s2.getY() : s1.getY())) / segHeight;

                    float xA = s1.getX() + (s3.getX() - s1.getX()) * t1;
                    float xB = (bottom2x ? s2.getX() : s1.getX()) + ((bottom2x ? s3.getX() - s2.getX() : s2.getX() - s1.getX()) * t2);

                    // Position, normal, tangent and uv are interpolated the same way along both
                    // edges, giving values at the two ends of the span.
                    Vector4 pA = Vector4.add(v1.position, Vector4.scale(Vector4.subtract(v3.position, v1.position), t1)).copy();
                    Vector4 pB = Vector4.add(bottom2x ? v2.position : v1.position, bottom2x ? Vector4.scale(Vector4.subtract(v3.position, v2.position), t2) : Vector4.scale(Vector4.subtract(v2.position, v1.position), t2)).copy();

                    Vector3 n1 = Vector3.add(v1.normal, Vector3.multiply(Vector3.subtract(v3.normal, v1.normal), t1)).duplicate();
                    Vector3 n2 = bottom2x ? Vector3.add(v2.normal, Vector3.multiply(Vector3.subtract(v3.normal, v2.normal), t2)) : Vector3.add(v1.normal, Vector3.multiply(Vector3.subtract(v2.normal, v1.normal), t2));
                    n2 = n2.duplicate();

                    Vector3 ta1 = Vector3.add(v1.tangent, Vector3.multiply(Vector3.subtract(v3.tangent, v1.tangent), t1)).duplicate();
                    Vector3 ta2 = bottom2x ? Vector3.add(v2.tangent, Vector3.multiply(Vector3.subtract(v3.tangent, v2.tangent), t2)) : Vector3.add(v1.tangent, Vector3.multiply(Vector3.subtract(v2.tangent, v1.tangent), t2));
                    ta2 = ta2.duplicate();

                    Vector2 uv1 = Vector2.add(v1.uv, Vector2.multiply(Vector2.subtract(v3.uv, v1.uv), t1)).duplicate();
                    Vector2 uv2 = bottom2x ? Vector2.add(v2.uv, Vector2.multiply(Vector2.subtract(v3.uv, v2.uv), t2)) : Vector2.add(v1.uv, Vector2.multiply(Vector2.subtract(v2.uv, v1.uv), t2));
                    uv2 = uv2.duplicate();

                    if (hasPerspective) {
                        Vector3 pp1 = Vector3.add(p1, Vector3.multiply(Vector3.subtract(p3, p1), t1));
                        pp1.copyTo(p4);
                        Vector3 pp2 = bottom2x ? Vector3.add(p2, Vector3.multiply(Vector3.subtract(p3, p2), t2)) : Vector3.add(p1, Vector3.multiply(Vector3.subtract(p2, p1), t2));
                        pp2.copyTo(p5);
                    }

                    // All attributes are swapped together with x, so xA is the left end and each
                    // value stays with its end.
                    if (xA > xB) {
                        {
                            Float[] t = {xA}; Float[] t2x = {xB}; swap(t, t2x); xA = t[0]; xB = t2x[0];
                        }
                        {
                            Vector4[] t = {pA}; Vector4[] t2x = {pB}; swap(t, t2x); t[0].copyTo(pA); t2x[0].copyTo(pB);
                        }
                        {
                            Vector3[] t = {n1}; Vector3[] t2x = {n2}; swap(t, t2x); t[0].copyTo(n1); t2x[0].copyTo(n2);
                        }
                        {
                            Vector2[] t = {uv1}; Vector2[] t2x = {uv2}; swap(t, t2x); t[0].copyTo(uv1); t2x[0].copyTo(uv2);
                        }
                        {
                            Vector3[] t = {ta1}; Vector3[] t2x = {ta2}; swap(t, t2x); t[0].copyTo(ta1); t2x[0].copyTo(ta2);
                        }
                        {
                            Vector3[] t = {p4}; Vector3[] t2x = {p5}; swap(t, t2x); t[0].copyTo(p4); t2x[0].copyTo(p5);
                        }
                    }

                    // Columns from xStart through xEnd inclusive are visited.
                    int xStart = TypeHelper.toInt(xA, 13);
                    int xEnd = TypeHelper.toInt(xB, 13);

                    for (int x = xStart; x <= xEnd; x++) {
                        if (x < 0 || x >= size.getX()) continue;
                        // A one-pixel span uses t = 1, taking the right-end values, which also
                        // avoids dividing by a zero width when xA equals xB.
                        float t = (xStart == xEnd) ? 1 : (x - xA) / (xB - xA);

                        Vector4 posW = Vector4.add(pA, Vector4.scale(Vector4.subtract(pB, pA), t)).copy();
                        Vector3 normal = Vector3.add(n1, Vector3.multiply(Vector3.subtract(n2, n1), t)).duplicate();
                        Vector2 uv = Vector2.add(uv1, Vector2.multiply(Vector2.subtract(uv2, uv1), t)).duplicate();
                        Vector3 tangent = Vector3.add(ta1, Vector3.multiply(Vector3.subtract(ta2, ta1), t)).duplicate();

                        if (hasPerspective) {
                            Vector3 persp = Vector3.add(p4, Vector3.multiply(Vector3.subtract(p5, p4), t)).duplicate();
                            // Perspective-correct uv replaces the linear one: interpolated (u/z,
                            // v/z) divided by interpolated 1/z.
                            uv.setX(persp.getX() / persp.getZ());
                            uv.setY(persp.getY() / persp.getZ());
                        }

                        int index = size.getX() * y + x;
                        float zDepth = posW.getZ();

                        // A fragment passes only if it is strictly nearer than the stored depth,
                        // so equal depth loses and the first writer wins ties; alpha mode has no
                        // depth test.
                        if (!useAlpha && zDepth >= depths[index]) continue;

                        int pixelIndex = index * 4;
                        PathBuilderBase.PathVertex vertex = new PathBuilderBase.PathVertex();
                        posW.copyTo(vertex.position);
                        normal.copyTo(vertex.normal);
                        uv.copyTo(vertex.uv);
                        tangent.copyTo(vertex.tangent);

                        // The container shades the fragment, and the w component of the result is
                        // its alpha.
                        Vector4 color = container.createVertex(vertex.copy()).copy();
                        if (color.getW() < alphaThreshold) continue;

                        // Depth mode overwrites the pixel, alpha byte included, without blending
                        // and records the new depth.
                        if (!useAlpha) {
                            writePixel(color.copy(), pixels, pixelIndex);
                            depths[index] = zDepth;
                        } else {
                            short meshId = meshIds[index];
                            // An untouched pixel takes the color unblended, while a pixel already
                            // written by the same mesh id is left as is, so a mesh never blends
                            // with itself.
                            if (meshId == -1) {
                                writePixel(color.copy(), pixels, pixelIndex);
                                meshIds[index] = mesh.getFlags();
                            } else if (meshId != mesh.getFlags()) {
                                // Blend over the pixel written by another mesh
                                float r = (pixels[pixelIndex] & 0xFF) / 255f;
                                float g = (pixels[pixelIndex + 1] & 0xFF) / 255f;
                                float b = (pixels[pixelIndex + 2] & 0xFF) / 255f;
                                float a = (pixels[pixelIndex + 3] & 0xFF) / 255f;

                                // Source-over blending: alpha 0.5 with red 1.0 over a stored red
                                // of 0.0 gives 0.5, and a stored alpha of 1.0 stays 1.0 because
                                // alpha + a(1-alpha) = 1.
                                float alpha = color.getW();
                                float iAlpha = 1 - alpha;

                                color.setX(color.getX() * alpha + r * iAlpha);
                                color.setY(color.getY() * alpha + g * iAlpha);
                                color.setZ(color.getZ() * alpha + b * iAlpha);
                                color.setW(alpha + a * iAlpha);

                                writePixel(color.copy(), pixels, pixelIndex);
                                meshIds[index] = mesh.getFlags();
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even if rasterizing throws, but disposes the enumerator only when it implements
            // IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Bits 0-7 are red, 8-15 green, 16-23 blue and 24-31 alpha, so 0xFF000000L gives opaque black.
     * Only the color bytes change; depths and meshIds keep their values.
     */
    public final void fill(long value) {
        final long mask = 0xFFFFFFFFL;
        byte r = (byte) ((value & mask) & 0xFF);
        byte g = (byte) (((value >> 8) & mask) & 0xFF);
        byte b = (byte) (((value >> 16) & mask) & 0xFF);
        byte a = (byte) (((value >> 24) & mask) & 0xFF);

        for (int i = size.getX() * size.getY(), idx = 0; i > 0; --i) {
            pixels[idx++] = r;
            pixels[idx++] = g;
            pixels[idx++] = b;
            pixels[idx++] = a;
        }
    }

    /**
     * Every non-null container is updated before any mesh is drawn and reset after all meshes;
     * null entries are ignored throughout.
     */
    public final void render(PathMeshCollection meshes, PathBuilderBase... containers) {
        for (PathBuilderBase gc : containers) {
            if (gc != null) gc.update();
        }
        IGenericEnumerator<MeshData> enumerator = meshes.iterator();
        try {
            while (enumerator.hasNext()) {
                MeshData mesh = enumerator.next();
                for (PathBuilderBase gc : containers) {
                    // A mesh goes only to the first container, in argument order, whose getCount
                    // bits overlap the mesh's getCount; for example, masks 0b0110 and 0b0010 share
                    // bit 1. A mesh matched by no container is not drawn.
                    if (gc != null && (gc.getCount() & mesh.getCount()) != 0) {
                        rasterizeMesh(mesh, gc);
                        break;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        for (PathBuilderBase gc : containers) {
            if (gc != null) gc.reset();
        }
    }

    /**
     * Returns the live buffer, so later render or fill calls change what the caller holds.
     */
    public final byte[] getPixels() {
        return pixels;
    }
}
