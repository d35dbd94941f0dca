package com.aspose.slides;

import com.aspose.slides.MultiLevelDataWriter;

/**
 * Both serialize methods only add a warning to the owning presentation, and only for non-null
 * input.
 */
public class SoftEdgeSerializer {

    static void serializeSoftEdge(ISoftEdge softEdge, ShapeAnimation shpAnimation)
    {
        if(softEdge == null)
            return;

        // The warning is reached through the animation's context, so shpAnimation must be non-null
        // whenever softEdge is.
        shpAnimation.getContext().getPresentation().getWarnings().addWarning("Serialization of the SoftEdge effect is not imlemented yet.", 3);
    }

    static void serializeSoftEdgeContent(ISoftEdge softEdge, MultiLevelDataWriter writer, BackgroundHolderBase ownerBkgHolder)
    {
    }

    /// <summary>
    /// Reports that serialization of the effective data is not implemented
    /// </summary>
    /// <param name="data">An effectiveData to serialize</param>
    /// <param name="shpAnimation">An animation whose presentation receives the warning</param>
    static void serializeEffectiveData(ISoftEdgeEffectiveData data, ShapeAnimation shpAnimation)
    {
        if(data == null)
            return;

        shpAnimation.getContext().getPresentation().getWarnings().addWarning("Serialization of the SoftEdge effect is not imlemented yet.", 3);
    }
}
