/*
 * Base state for shape serializers: the parent group converter, the serialized object and a lazily
 * created target container. getTargetContainer calls the overridable prepareContainer on first use
 * and throws if that still leaves no container. The constructor marks the serializer dirty and
 * registers it in the parent's child entries, except when the parent is null or a RootContainer.
 * isRoot treats a missing parent as root and otherwise defers to the parent's hasSourceContext.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ShapeSerializerBase {
    protected ShapesGroupConverter parentFormat;
    private ShapeAnimationState parentGroup;
    protected ContainerBase targetContainer;
    protected Object serializedObject;

    private boolean dirty;
    
    final boolean isDirty()
    {
        return this.dirty;
    }


    SlideContext findParentNode()
    {
        return parentFormat != null ? parentFormat.getParentNode() : null;
    }

    /** 
     Prepares DataContainer that will store shape serialization result.

    */
    void prepareContainer()
    {

    }

    final void setParentGroup(ShapeAnimationState value)
    {
        this.parentGroup = value;
    }

    final void setDirty(boolean value)
    {
        this.dirty = value;
    }

    final ContainerBase getTargetContainer()
    {
        if (this.targetContainer == null)
        {
            prepareContainer();
        }

        if (this.targetContainer == null)
        {
            // The base prepareContainer does nothing, so a subclass that does not override it ends
            // up here on first access.
            throw new NullReferenceException("TargetConteiner for shape serialization is not created!");
        }

        return this.targetContainer;
    }

    final ShapesGroupConverter getParentFormat()
    {
        return this.parentFormat;
    }

    final SlideContext getParentNode()
    {
        return findParentNode();
    }

    final boolean isRoot()
    {
        return parentFormat == null ? true : parentFormat.hasSourceContext();
    }

    /** 
     Base constructor.
     
     @param parentFormat Parent shapeserializer
    */
    ShapeSerializerBase(ShapesGroupConverter parentFormat)
    {
        setDirty(true);

        this.parentFormat = parentFormat;
        setParentGroup(null);

        // A serializer whose parent is a RootContainer is not added to that parent's child
        // entries.
        if (TypeHelper.isInstanceOf(parentFormat, RootContainer.class))
        {
            return;
        }

        if (parentFormat != null)
        {
            parentFormat.getChildEntries().addItem(this);
        }
    }
}
