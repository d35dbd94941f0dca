/*
 * Reads a three-component vector from text such as "(1 2 3)". Every parenthesis is removed before
 * splitting on spaces, and parts after the third are ignored.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringUtil;

public class Vector3 {
    private double x;
    private double y;
    private double z;

    public Vector3(String value) {
        // Only null or empty input throws; "()" gets past this check.
        if (StringUtil.isNullOrEmpty(value)) {
            throw new ArgumentNullException("value");
        }

        value = StringUtil.replace(StringUtil.replace(value, "(", ""), ")", "");
        // Input made only of parentheses, such as "()", becomes empty and leaves all three
        // components at 0.
        if (!"".equals(value)) {
            String[] ary = StringUtil.split(value, ' ');
            // Fewer than three parts leaves every component at 0 without any error.
            if (ary.length < 3) {
                return;
            }

            x = OdpHelpers.parseDouble(ary[0]);
            y = OdpHelpers.parseDouble(ary[1]);
            z = OdpHelpers.parseDouble(ary[2]);
        }
    }
}
