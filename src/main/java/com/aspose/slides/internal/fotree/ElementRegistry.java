/*
 * Keeps a named table of string-keyed element entries that a subclass fills in load(); getEntries
 * runs load() lazily on first access and returns the same table afterwards.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fobase.QualifiedName;

public abstract class ElementRegistry 
{  		
    public final Dictionary<String, Entry> getEntries()
    {
    	// If load() leaves entries null, each later call runs load() again.
    	if (this.entries == null)
    		this.load();

    	return this.entries;
    }
    
    protected abstract void load();
    
    protected Dictionary<String, Entry> entries = null;
    protected String name = null;
    
    public static String DEFAULT_NAME = "<default>";
    
    public boolean matches(QualifiedName prefix) {
    	return false;
    }

    public String getTag() {
    	return null;
    }

    public final String getName()
    {
    	return this.name;
    }
    
    public static class Entry
    {
    	/**
    	 * The base entry builds no node and returns null for any parent.
    	 */
    	public FoNode convert(FoNode parent)
    	{
    		return null;
    	}
    }
}
