package com.aspose.slides.internal.security;

/**
 * The chain built for the certificate a handlers.RequestHandler is asked to decide on.
 */
public abstract class CertificateChain {
}
