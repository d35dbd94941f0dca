package com.aspose.slides.Collections.Specialized;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Text values by text key (keys keep their case).
 */
public class StringDictionary extends Dictionary<String, String>
{
    public int getCount()
    {
        return size();
    }
}
