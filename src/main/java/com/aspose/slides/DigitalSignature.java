/*
 * Represents a signature built from a certificate, loaded with a password from a file or a byte
 * array, along with comments, a sign time and a validity flag. The no-argument constructor leaves
 * the certificate unset, so package code can supply it once through setCertificateData. Sign time
 * and validity are written only by package methods, and the public getters read them back.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.security.CertificateData;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;

import java.util.Date;

/**
 * {@link IDigitalSignature} implementation.
 */
public class DigitalSignature implements IDigitalSignature {

    DigitalSignature() {
    }

    /**
     * Creates a DigitalSignature object with certificate initialized from file.
     *
     * @param certificatePath file path.
     * @param password        file protection password.
     */
    public DigitalSignature(String certificatePath, String password) {
        certData = new CertificateData(certificatePath, password);
    }

    /**
     * Creates a DigitalSignature object with certificate initialized from byte array.
     *
     * @param certificateData certificate data.
     * @param password        file protection password.
     */
    public DigitalSignature(byte[] certificateData, String password) {
        certData = new CertificateData(certificateData, password);
    }

    final CertificateData getCertificateData() {
        return certData;
    }

    final void setCertificateData(CertificateData value) {
        // The certificate can be assigned only once; a second call throws even if the new value
        // equals the old one.
        if (certData != null)
            throw new InvalidOperationException("Certificate is already set.");

        certData = value;
    }

    final void copySignTimeTo(DateTime value) {
        // copyTo writes the receiver into its argument, so this overwrites the stored sign time
        // with value rather than reading it out.
        value.copyTo(getSignTimeValue());
    }

    final void setValidFlag(boolean value) {
        validFlag = new Nullable<Boolean>(value);
    }

    @Override
    public final byte[] getCertificate() {
        return getCertificateData().getData();
    }

    @Override
    public final String getComments() {
        // A null comment reads back as an empty string.
        return comments != null ? comments : "";
    }

    @Override
    public final Date getSignTime() {
        return DateTime.toDate(getSignTimeValue());
    }

    DateTime getSignTimeValue() {
        return signTimeValue;
    }

    @Override
    public final boolean isValid() {
        // Valid only when the flag holds true; a flag never set, or set to false, gives false.
        return Nullable.isEqual(validFlag, new Nullable<Boolean>(true));
    }

    @Override
    public final void setComments(String value) {
        this.comments = value;
    }

    private DateTime signTimeValue = new DateTime();
    private Nullable<Boolean> validFlag = new Nullable<Boolean>();
    private CertificateData certData;
    private String comments;
}
