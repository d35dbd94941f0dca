/*
 * Resource resolver that holds one fixed boolean. Resolving returns it boxed with 0, and its key
 * is "TRUE" or "FALSE" whatever the cell location.
 */
package com.aspose.slides;

public class BooleanValue implements IResourceResolver
{
    
    public BooleanValue(boolean value)
    {
        this.value = value;
    }    
    private final boolean value; 

    @Override
    public final ResolvedValue resolveResource(ResolverContext context)
    {	
	    return new ResolvedValue(Boolean.valueOf(getValue()), 0);
    }    

    @Override
    public final String getResourceKey(CellReference location)
    {
	    return toString();
    }

    public final boolean getValue()
    {
        return this.value;
    }
    
    @Override
	public String toString(){
		return getValue() ? "TRUE" : "FALSE";
	}
}
