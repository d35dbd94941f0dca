/*
 * Abstract base for a line-shaped element whose core accessors (children, fill, style, id, diagram
 * node kind and layout, coordinate size and origin, child factory) are left to subclasses. The
 * remaining optional properties have do-nothing setters and getters that report an unset value, so
 * a subclass overrides only what it stores. findChildByName searches the subclass's children, and
 * resolveFlag turns a stored int flag into a boolean.
 */
package com.aspose.slides.internal.odf;

public abstract class LineDataBase extends ElementBase
{
    public abstract AnimationChildNode[] getChildren();

    public abstract int getFilled();

    /**
     * Like the other non-abstract setters here, this discards the value, so a subclass that keeps
     * the property must override both setter and getter.
     */
    public void setChildName(String value)
    {
    }

    public abstract int getDgmNodeKind();

    public void setTo(String value)
    {
    }

    public void setConnectorType(int value)
    {
    }

    /**
     * Maps a stored flag to a boolean: 0 means unset and yields defaultValue, 1 and 3 yield true,
     * and every other value, negatives included, yields false; for example resolveFlag(0, true) is
     * true while resolveFlag(2, true) is false.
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

    public void setStroked(int value)
    {
    }

    public abstract int getDgmLayout();

    public void setFrom(String value)
    {
    }

    public void setPreferRelative(int value)
    {
    }

    public int getStroked()
    {
        return 0;
    }

    public void setStrokeWeight(String value)
    {
    }

    public String getStrokeWeight()
    {
        return null;
    }

    public String getOptMarkerStart()
    {
        return null;
    }

    public String getStrokeColor()
    {
        return null;
    }

    /**
     * NaN marks the value as unset; test it with Float.isNaN, since NaN never equals itself.
     */
    public float getSpt()
    {
        return Float.NaN;
    }

    public abstract String getCoordSize();

    public void setStrokeColor(String value)
    {
    }

    public int getEditAs()
    {
        return 0;
    }

    public String getType()
    {
        return null;
    }

    public abstract AnimationChildNode.NamedValueFactory getFactory();

    /**
     * Scans getChildren in order and returns, through getValueAsExtends, the value of the first
     * child whose name equals name; with no match or an empty array the result is null.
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

    public abstract void setStyle(String value);

    public String getFrom()
    {
        return null;
    }

    public abstract void setDgmNodeKind(int index);

    public abstract String getId();

    public abstract void setSpid(String value);

    public abstract String getStyle();

    public abstract void setFilled(int value);

    public abstract void setDgmLayout(int value);

    public String getPath()
    {
        return null;
    }

    public void setPath(String value)
    {
    }

    public String getTo()
    {
        return null;
    }

    public abstract void setFillColor(String value);

    public void setEditAs(int value)
    {
    }

    public String getAdj()
    {
        return null;
    }

    public void setSpt(float value)
    {
    }

    public abstract String getFillColor();

    public void setAdj(String value)
    {
    }

    public abstract void setId(String value);

    public abstract String getCoordOrigin();
}
