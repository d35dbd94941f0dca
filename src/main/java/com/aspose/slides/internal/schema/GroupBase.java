package com.aspose.slides.internal.schema;

/**
 * A model group (all, choice, sequence): a particle whose members are particles.
 */
public abstract class GroupBase extends Particle {
    public abstract SchemaObjectList getMembers();

    public abstract void setMembers(SchemaObjectList value);
}
