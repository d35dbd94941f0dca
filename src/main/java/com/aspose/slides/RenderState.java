/*
 * Bundles the state that ShapeRenderer2 subclasses read: lookup maps, a hit tester, a resource
 * resolver, a name, shape and image collections, and one index/shape-info pair. Each value is
 * fixed at construction. The getters return the held references themselves, so changes made
 * through a returned collection or map are seen by every holder of this state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.hittest.HitTester;
import com.aspose.slides.internal.render.RenderNode;

public class RenderState {
    private KeyValuePair<Integer, com.aspose.slides.internal.shapes.ShapeInfo> shapeEntry =
            new KeyValuePair<Integer, com.aspose.slides.internal.shapes.ShapeInfo>();
    private final Dictionary<RenderNode, Integer> indexMap;
    private final HitTester resolver;
    private final ResourceResolver cache;
    private final String name;
    private final IShapeCollection shapes;
    private final IImageCollection images;

    public RenderState(Dictionary<RenderNode, Integer> indexMap, HitTester resolver, ResourceResolver cache, String name,
                       IShapeCollection shapes, IImageCollection images, int shapeIndex, com.aspose.slides.internal.shapes.ShapeInfo entry) {
        this.indexMap = indexMap;
        this.resolver = resolver;
        this.cache = cache;
        this.name = name;
        this.shapes = shapes;
        this.images = images;
        shapeEntry = new KeyValuePair<Integer, com.aspose.slides.internal.shapes.ShapeInfo>(shapeIndex, entry);
    }

    /**
     * Gathers each constructor argument from one SlideBuilder, in parameter order.
     * collectSortedNodes is called on each use and only its shapes are kept, while isChainVisible
     * and getMaxLevel fill the index and shape-info slots.
     */
    public static RenderState fromSource(SlideBuilder source) {
        return new RenderState(source.getFlagsByNode(),
                source.getHitTester(),
                source.getContext(),
                source.getName(),
                source.collectSortedNodes().getShapes(),
                source.getPresentation().getImages(),
                source.isChainVisible(),
                source.getMaxLevel());
    }

    /**
     * The pair is built in the constructor and is not reassigned anywhere in this class
     * afterwards.
     */
    public final KeyValuePair<Integer, com.aspose.slides.internal.shapes.ShapeInfo> getShapeEntry() {
        return shapeEntry;
    }

    public final Dictionary<RenderNode, Integer> getIndexMap() {
        return indexMap;
    }

    public final ResourceResolver getCache() {
        return cache;
    }

    public final HitTester getResolver() {
        return resolver;
    }

    public final String getName() {
        return name;
    }

    public final IShapeCollection getShapes() {
        return shapes;
    }

    public final IImageCollection getImages() {
        return images;
    }
}
