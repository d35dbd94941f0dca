/*
 * Declares an abstract Delegate subclass that adds no members of its own.
 */
package com.aspose.slides.internal.threading;

public abstract class DelegateBase extends com.aspose.slides.ms.System.Delegate {

}
