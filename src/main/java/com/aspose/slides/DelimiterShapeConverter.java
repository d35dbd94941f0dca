/*
 * Converts between stored delimiter shape codes and the 0/1 stretch flag kept on MathDelimiter, in
 * both directions. The mapping loses information: codes 0 and 1 both become flag 0, and flag 0
 * converts back as code 1.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;

public class DelimiterShapeConverter {
    public static int toStretchFlag(int delimiterShape) {
        switch (delimiterShape) {
            case 0:
            case 1:
                return 0;
            case 2:
                return 1;
        }

        return 0;
    }

    public static int toDelimiterShapeCode(int stretchFlag) {
        switch (stretchFlag) {
            case 1:
                return 2;
            case 0:
                return 1;
            default:
                throw new NotSupportedException();
        }
    }
}
