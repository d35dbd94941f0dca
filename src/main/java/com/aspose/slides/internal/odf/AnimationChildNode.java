package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class AnimationChildNode {
    public AnimationChildNode(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    private String name = StringUtil.Empty;

    public final String getName() {
        return name;
    }

    private Object value = null;

    public final void setValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * This cast is unchecked. A value that is not of the type the caller takes raises
     * ClassCastException, and a null value comes back as null.
     */
    @SuppressWarnings("unchecked")
    public final <T extends ElementBase> T getValueAsExtends() {
        return (T) value;
    }

    public static abstract class NamedValueFactory extends Delegate {
        public abstract AnimationChildNode create(String pName);
    }
}
