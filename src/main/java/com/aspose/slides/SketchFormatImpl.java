/*
 * Mutable sketch settings of a line: a sketch type, flags, and a geometry held in children. A
 * version counter tracks changes, and the parent presentation component is resolved lazily.
 * copyFrom and loadFrom fill the object from another format or from resolved data. copyFrom,
 * loadFrom and setSketchType raise the version, while setFlags, setChildren and assign do not.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class SketchFormatImpl implements ISketchFormat, IVersionedComponent {
    private long version;
    private IPresentationComponent parentComponent;
    private int sketchType;
    private long flags;
    PptxGeometry children;
    private ParentContainer parent;

    private SketchFormatImpl() {
        // Default state is no sketch type (-1), the shared default flags, and a fresh empty
        // geometry.
        this.sketchType = -1;
        this.flags = SketchFormat.DEFAULT_FLAGS;
        this.children = new PptxGeometry();
    }

    SketchFormatImpl(ParentContainer parent, PptxGeometry parentRender) {
        this.parent = parent;
        this.sketchType = -1;
        this.flags = SketchFormat.DEFAULT_FLAGS;
        // The caller's geometry object is kept by reference, not copied.
        this.children = parentRender;
    }

    static final SketchFormatImpl Empty = new SketchFormatImpl();

    private void incrementVersion() {
        // Grows by one per call. getVersion exposes the count so that callers can tell whether the
        // settings changed.
        this.version = this.version + 1;
    }

    final long getFlags() {
        return this.flags;
    }

    final void setFlags(long value) {
        this.flags = value;
    }

    final void copyFrom(com.aspose.slides.ISketchFormat stylesRef) {
        // assign does the copy, and the version is raised once afterwards.
        this.assign(stylesRef);
        this.incrementVersion();
    }

    final void loadFrom(com.aspose.slides.ISketchFormatEffectiveData stylesRef) {
        this.sketchType = stylesRef.getSketchType();
        // stylesRef must be an EffectiveSketchFormat for the flags cast. The geometry in children
        // is left untouched.
        this.flags = ((com.aspose.slides.EffectiveSketchFormat) stylesRef).flags;
        this.incrementVersion();
    }

    final void setChildren(PptxGeometry value) {
        this.children = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only flags and sketch type are compared, not geometry, and other must be a SketchFormat
        // for the cast. An object that is not an ISketchFormat falls back to Object.equals, which
        // is reference identity here.
        com.aspose.slides.ISketchFormat other = com.aspose.slides.internal.runtime.CastHelper.asType(obj, com.aspose.slides.ISketchFormat.class);
        if (other == null) return super.equals(obj);
        return (this.flags == ((com.aspose.slides.SketchFormat) other).getFlags()) && (this.sketchType == other.getSketchType());
    }

    @Override
    public final com.aspose.slides.IPresentationComponent getParent_IPresentationComponent() {
        com.aspose.slides.IPresentationComponent parentComponent;
        // The component is resolved only while the cache is null. A null result is not cached, so
        // the next call resolves again.
        if ((parentComponent = this.parentComponent) == null) {
            // The one-element array acts as an out parameter for resolve, which stores its answer
            // in slot 0.
            com.aspose.slides.IPresentationComponent[] result = new com.aspose.slides.IPresentationComponent[]{parentComponent};
            com.aspose.slides.ComponentResolver.resolve(com.aspose.slides.IPresentationComponent.class, parent, result);
            this.parentComponent = parentComponent = result[0];
        }

        return parentComponent;
    }


    @Override
    public final ParentContainer getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final int getSketchType() {
        return this.sketchType;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }


    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }

    final PptxGeometry getChildren() {
        return this.children;
    }

    final void assign(com.aspose.slides.ISketchFormat value) {
        this.sketchType = value.getSketchType();
        SketchFormat value1 = (SketchFormat) value;
        this.flags = value1.getFlags();

        // The source's geometry object itself is stored, so both formats share one geometry
        // afterwards.
        this.children = value1.getGeometry();
    }

    @Override
    public final void setSketchType(int value) {
        this.sketchType = value;
        this.incrementVersion();
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringUtil.concat("SketchFormat: ", com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.LineSketchType.class, this.sketchType));
    }
}
