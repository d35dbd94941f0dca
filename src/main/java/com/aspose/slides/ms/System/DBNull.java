package com.aspose.slides.ms.System;

/**
 * The one value that stands for a missing database value.
 */
public final class DBNull
{
    public static final DBNull Value = new DBNull();

    private DBNull()
    {
    }

    @Override
    public String toString()
    {
        return "";
    }
}
