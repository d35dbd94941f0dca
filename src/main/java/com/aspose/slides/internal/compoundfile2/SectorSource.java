package com.aspose.slides.internal.compoundfile2;

/**
 * Where sector tables and chain streams take their sectors from: the file's header, its sectors
 * by index (null past the end) and its sector allocation table.
 */
public interface SectorSource
{
	Header getHeader();

	Sector getSector(int index);

	MiniFat getMiniFat();
}
