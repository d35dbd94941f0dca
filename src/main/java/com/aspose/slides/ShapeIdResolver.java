/*
 * Pairs a shape-to-id dictionary with either a binary write context or a part registry, depending
 * on which constructor was used, and routes each request to the matching one. Relationship and
 * audio-part lookups use the registry; warnings, audio writing and drawing groups use the write
 * context. Calls whose backing object is absent return null or 0, except getRelationshipFor and
 * reportWarning, which throw.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.Relationship;

public class ShapeIdResolver {
    private Dictionary<IShape, Long> shapeIds;
    private BinaryWriteContext writeContext;
    private PartRegistry partRegistry;
    private boolean flag;

    public ShapeIdResolver(Dictionary<IShape, Long> shapeIds, BinaryWriteContext context) {
        this.shapeIds = shapeIds;
        this.writeContext = context;
    }

    public ShapeIdResolver(PartRegistry context, Dictionary<IShape, Long> shapeIds) {
        this.shapeIds = shapeIds;
        this.partRegistry = context;
    }

    final Dictionary<IShape, Long> getShapeIds() {
        return this.shapeIds;
    }

    public final Relationship getRelationshipFor(PackagePart2 source) {
        if (this.partRegistry == null) {
            throw new NotImplementedException();
        }

        return this.partRegistry.getRelationships().getRelationshipFor(source);
    }

    /**
     * Returns null rather than throwing when built with a write context, unlike
     * getRelationshipFor.
     */
    public final Relationship getRelationshipByTarget(String targetUri) {
        if (this.partRegistry == null) {
            return null;
        }

        return this.partRegistry.getRelationships().getRelationshipByTarget(targetUri, "NULL");
    }

    final PackagePart2 getAudioPart(IAudio audio) {
        if (this.partRegistry == null) {
            return null;
        }

        return this.partRegistry.getAudioPart(audio);
    }

    final void reportWarning(String message, int aPos) {
        if (this.writeContext == null) {
            throw new InvalidOperationException();
        }

        this.writeContext.sendWarning4(message, aPos);
    }

    final void setFlag(boolean value) {
        this.flag = value;
    }

    /**
     * Scans the dictionary keys linearly, comparing each shape's id value. Every key must be a
     * Shape, or the cast fails.
     */
    final boolean containsShapeId(long shapeId) {
        for (IShape shape : getShapeIds().getKeys()) {
            if (((Shape) shape).getShapeIdValue() == shapeId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches by reference identity, so a distinct shape object that is equal by value is not
     * found.
     */
    final boolean containsShape(IShape shapeRef) {
        for (IShape shape : getShapeIds().getKeys()) {
            if (shape == shapeRef) {
                return true;
            }
        }

        return false;
    }

    final boolean isFlag() {
        return this.flag;
    }

    /**
     * Returns whatever AudioItemWriter.addAudio gives, or 0 without a write context.
     */
    final int writeAudio(IAudio audio) {
        if (this.writeContext != null) {
            return AudioItemWriter.addAudio(audio, this.writeContext);
        }

        return 0;
    }

    final int writeAudioByName(String audioName) {
        // Needs both the registry, to map the name to a relationship and its audio, and the write
        // context, to add that audio; otherwise returns 0.
        if (this.writeContext == null || this.partRegistry == null) {
            return 0;
        }

        // get relationship to audio part by its id
        Relationship relationship = this.partRegistry.getRelationships().getRelationship(audioName);
        PackagePart2 target = relationship.getTargetPart();

        // load or get target audio
        if (target != null) {
            // If no audio is found for the target part, control falls through to return 0.
            IAudio audio = this.partRegistry.findAudio(target);
            if (audio != null) {
                // add audio to audio collection
                return AudioItemWriter.addAudio(audio, this.writeContext);
            }
        }

        return 0;
    }

    public final Dictionary<Long, ShapeAnimation> getShapeAnimations() {
        return this.writeContext.getDrawingGroups();
    }
}
