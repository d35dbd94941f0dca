/*
 * Declares a delegate type whose one callback receives an object, a certificate, its chain and an
 * int, and returns a boolean.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.security.Certificate;
import com.aspose.slides.internal.security.CertificateChain;
import com.aspose.slides.ms.System.Delegate;

public abstract class RequestHandler extends Delegate {
    public abstract boolean process(Object index, Certificate method, CertificateChain requestX, int value);
}
