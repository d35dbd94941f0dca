/*
 * A group that holds a list of member schema objects, and counts as empty when the base group is
 * empty or the list has no members.
 */
package com.aspose.slides.internal.schema;

public class ContentGroup extends GroupBase
{
    private SchemaObjectList members;

    public ContentGroup()
    {
        super();
        this.members = new SchemaObjectList();
    }

    @Override
    public SchemaObjectList getMembers() 
    {
        return members;
    }
    @Override
    public void setMembers(SchemaObjectList value)
    {
        members = value;
    }

    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() || members.size() == 0;
    }
}
