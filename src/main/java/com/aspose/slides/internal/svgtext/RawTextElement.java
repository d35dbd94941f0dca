/*
 * An SVG text node with the tag name "rawText" and its raw flag set.
 */
package com.aspose.slides.internal.svgtext;

public class RawTextElement extends SvgTextNode {
    public RawTextElement() {
        tagName = "rawText";
        raw = true;
    }
}
