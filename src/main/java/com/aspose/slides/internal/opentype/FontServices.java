/*
 * A single shared instance, created eagerly, that hands out one primary factory and one secondary
 * factory, both set to their default implementations.
 */
package com.aspose.slides.internal.opentype;

public class FontServices
{
	private static FontServices instance = new FontServices();
	
	private PrimaryFactory primaryFactory = new DefaultPrimaryFactory();
	private SecondaryFactory secondaryFactory = new DefaultSecondaryFactory();
	
	public static FontServices getInstance()
	{
		return instance;
	}
	
	public final SecondaryFactory getSecondaryFactory()
	{
		return secondaryFactory;
	}
	
	public final PrimaryFactory getPrimaryFactory()
	{
		return primaryFactory;
	}
	
	/**
	 * Private, so getInstance is the only way to reach the instance.
	 */
	private FontServices()
	{
	}
}
