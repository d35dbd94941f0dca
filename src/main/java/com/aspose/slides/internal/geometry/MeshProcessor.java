/*
 * Embeds the builder's vertices, then triangulates them, in that order.
 */
package com.aspose.slides.internal.geometry;

public final class MeshProcessor {
    public static void process(MeshBuilder mesh) {
        (new PlanarEmbedder(mesh)).embedVertices();
        (new ConstrainedTriangulator(mesh)).triangulate();
    }
}
