package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 *Holds a name and a copy of a geometry reference.
 *Supports cloning and duplication.
 */
public final class GeometryContainer implements IGenericCloneable
{
    /**
     * The reference to the geometry data.
     */
    private GeometryReference reference;

    /**
     * The stored name.
     */
    private String name;

    /**
     * Initializes a new instance of the {@link GeometryContainer} class
     * by duplicating from a source container.
     *
     * @param src The source {@link GeometryContainer} to duplicate from.
     *
     * @throws ArgumentNullException Thrown when {@code src} is null.
     */
    private GeometryContainer(GeometryContainer src)
    {
        // src is dereferenced below, so null is rejected up front.
        if (src == null)
        {
            throw new ArgumentNullException("src");
        }

        // Going through setReference gives the new container its own copy. A null source reference
        // leaves the field null.
        this.setReference(src.getReference());
        this.name = src.getName();
    }

    /**
     * Creates a clone of the current object.
     *
     * @return A new instance representing the cloned object.
     */
    @Override
    public Object cloneT()
    {
        // Delegates to duplicate, so cloneT and duplicate always produce equal results.
        return duplicate();
    }

    /**
     * Gets the stored name.
     *
     * @return The name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the reference to the geometry data; a copy of the value is stored.
     *
     * @param value The {@link GeometryReference} to set.
     */
    public void setReference(GeometryReference value)
    {
        // Identity comparison: passing the instance already stored does nothing. Any other value
        // is replaced by its copy, and null clears the field.
        if (reference != value)
        {
            reference = value != null ? value.copy() : null;
        }
    }

    /**
     * Creates a duplicate of this container.
     *
     * @return A new {@link GeometryContainer} instance with duplicated data.
     */
    public GeometryContainer duplicate()
    {
        return new GeometryContainer(this);
    }

    /**
     * Gets the reference to the geometry data.
     *
     * @return The {@link GeometryReference} used by this container.
     */
    public GeometryReference getReference()
    {
        // Returns the stored instance itself, not a copy, so passing it back to setReference is a
        // no-op.
        return reference;
    }
}
