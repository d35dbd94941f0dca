package com.aspose.slides.internal.emfplusobjects;

/**
 * An image effects parameter block ([MS-EMFPLUS] 2.2.3) that a serializable-object record
 * carries once its buffer is read; each effect kind extends it.
 */
public abstract class Payload {
}
