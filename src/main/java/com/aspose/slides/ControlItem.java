package com.aspose.slides;

public class ControlItem extends ShapeAnimationState {

    ControlItem(Control anObject, ShapesGroupConverter serializer)
    {
        super(serializer);
        this.serializedObject = anObject;
    }
    /** 
     Retrieves the serialized Control object.
     
     @return Corresponding Control object.
    */
    final Control findMatchingEffect()
    {
        // The cast holds as long as serializedObject is still the Control passed to the
        // constructor.
        return (Control)this.serializedObject;
    }
}
