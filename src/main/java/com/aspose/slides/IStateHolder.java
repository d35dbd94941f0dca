/*
 * Holds an enabled flag with a setter, a running flag, an owner and a host, and looks up
 * ITextBlock children by name.
 */
package com.aspose.slides;

public interface IStateHolder
{
	public boolean isEnabled();

	public void setEnabled(boolean enabled);

	public boolean isRunning();

	public StateOwner getOwner();
	
	public ITextBlock findChildByName(String name);

	public IPenGeometry getHost();
	
}
