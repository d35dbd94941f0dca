package com.aspose.slides.internal.odf;

/**
 * In this abstract base the non-abstract setters do nothing. The default getters return null, 0 or
 * NaN, meaning "no value", unless a subclass overrides them.
 */
public abstract class LineDataBase extends ElementBase
{
    public abstract AnimationChildNode[] getChildren();

    public abstract int getChildCount();

    public void setChildName(String value)
    {
    }

    public abstract int getAttributeCount();

    public void setAttributeName(String value)
    {
    }

    public void setFlag(int value)
    {
    }

    /**
     * Maps a stored flag to a boolean. 0 uses defaultValue, 1 and 3 give true, and every other
     * value, such as 2 or -1, gives false.
     */
    public static boolean resolveFlag(int flag, boolean defaultValue)
    {
        switch (flag)
        {
            case 0:
                return defaultValue;
            case 1:
            case 3:
                return true;
            default:
                return false;
        }
    }

    public void setCount(int value)
    {
    }

    public abstract int getOptionCount();

    public void setOptionName(String value)
    {
    }

    public void setOptionValue(int value)
    {
    }

    public int getDefaultInt()
    {
        return 0;
    }

    public void setOptionText(String value)
    {
    }

    public String getDefaultString()
    {
        return null;
    }

    public String getOptMarkerStart()
    {
        return null;
    }

    public String getOptionLabel()
    {
        return null;
    }

    public float getDefaultFloat()
    {
        return Float.NaN;
    }

    public abstract String getUri();

    public void setUri(String value)
    {
    }

    public int getDefaultCount()
    {
        return 0;
    }

    public String getDefaultKey()
    {
        return null;
    }

    public abstract AnimationChildNode.NamedValueFactory getFactory();

    /**
     * Returns the value of the first child whose name matches, or null when none does. getChildren
     * must not return null, or the loop throws.
     */
    public final ElementBase findChildByName(String name)
    {
        AnimationChildNode[] children = getChildren();
        for (AnimationChildNode child : children)
        {
            if (com.aspose.slides.ms.System.StringHelper.areEqual(child.getName(), name))
            {
                return child.getValueAsExtends();
            }
        }

        return null;
    }

    public abstract void setLabel(String value);

    public String getDefaultText()
    {
        return null;
    }

    public abstract void setMode(int index);

    public abstract String getSource();

    public abstract void setTarget(String value);

    public abstract String getKey();

    public abstract void setPosition(int value);

    public abstract void setIndex(int value);

    public String getDefaultHint()
    {
        return null;
    }

    public void setHint(String value)
    {
    }

    public String getDefaultValue()
    {
        return null;
    }

    public abstract void setKey(String value);

    public void setRange(int value)
    {
    }

    public String getDefaultName()
    {
        return null;
    }

    public void setFloatValue(float value)
    {
    }

    public abstract String getTitle();

    public void setTitle(String value)
    {
    }

    public abstract void setSource(String value);

    public abstract String getElementName();
}
