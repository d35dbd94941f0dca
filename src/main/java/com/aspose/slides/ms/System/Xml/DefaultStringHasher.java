package com.aspose.slides.ms.System.Xml;

/**
 * The hasher QName uses for its local names.
 */
final class DefaultStringHasher extends QName.StringHasher
{
    @Override
    public int hash(String s, int length, long seed)
    {
        return QName.hashString(s, length, seed);
    }
}
