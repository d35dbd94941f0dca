/*
 * Abstract base for node writers with no members; each subclass declares its own write method.
 */
package com.aspose.slides.internal.nodewriters;

public abstract class NodeWriter {
}
