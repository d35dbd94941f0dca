package com.aspose.slides.internal.security;

/**
 * The certificate a handlers.RequestHandler is asked to decide on.
 */
public abstract class Certificate {
}
