package com.aspose.slides.internal.table;

/**
 * Where a table belongs: the tables and builders of one font share it.
 */
public class TableContext
{
}
