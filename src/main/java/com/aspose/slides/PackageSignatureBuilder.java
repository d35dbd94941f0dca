/*
 * Signs and verifies a presentation package with an XML digital signature held in SignatureData.
 * sign stamps the signing time and writes three signature objects: a package object with the
 * signing time and a SHA-1 manifest of package parts, an office object with setup details, and
 * signed properties with certificate details. buildSignedInfo then serializes that data and
 * digests and signs the objects through SignedXml, and sign copies the resulting digests and
 * signature value back as references, followed by the base64 certificate. verifySignature reads
 * the certificate, time and comments back, recomputes the manifest digests through
 * validateReferences, and only then checks the XML signature itself. Shared id strings such as
 * idPackageObject, idOfficeObject, idSignedProperties and idPackageSignature tie the writers, the
 * references and the verifier together.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Holds no instance state: every member is static, and the only shared values are the two digest
 * URI fields.
 */
public class PackageSignatureBuilder {

    /**
     * Digest method URI written for every reference, manifest entry, manifest hash setting and
     * certificate digest this class produces, so all digests it writes are SHA-1.
     */
    private static java.lang.String sha1Uri = "http://www.w3.org/2000/09/xmldsig#sha1";

    /**
     * The position of each URI is the case number getHashAlgorithm switches on, so reordering or
     * inserting entries changes which hash a URI selects.
     */
    private static final com.aspose.slides.internal.util.NameIndex digestAlgorithmUris
            = new com.aspose.slides.internal.util.NameIndex(
            "http://www.w3.org/2000/09/xmldsig#sha1", "http://www.w3.org/2001/04/xmlenc#sha256",
            "http://www.w3.org/2001/04/xmldsig-more#sha384", "http://www.w3.org/2001/04/xmlenc#sha512");

    /**
     * Maps a digest method URI to a new hash instance: the first listed URI gives SHA-1, then
     * SHA-256, SHA-384 and SHA-512. Any other index throws NotImplementedException, which nothing
     * here catches, so it propagates out of validateReferences and verifySignature.
     */
    private static com.aspose.slides.internal.crypto.HashAlgorithm getHashAlgorithm(java.lang.String digestAlgorithmUri) {
        switch (digestAlgorithmUris.indexOf(digestAlgorithmUri)) {
        case 0:
            return com.aspose.slides.internal.crypto.Sha1.create();

        case 1:
            return com.aspose.slides.internal.crypto.Sha256.create();

        case 2:
            return com.aspose.slides.internal.crypto.Sha384.create();

        case 3:
            return com.aspose.slides.internal.crypto.Sha512.create();

        default:
            throw new NotImplementedException("Unknown hashing algorithm");
        }
    }

    /**
     * Computes the digests and signature value for the three objects already written into
     * signatureData and returns the SignedXml holding them; sign reads the results from its XML.
     */
    private static com.aspose.slides.internal.xmlsecurity.SignedXml buildSignedInfo(DigitalSignature digitalSignature,
            com.aspose.slides.internal.odf.SignatureData signatureData) {
        com.aspose.slides.ms.System.Xml.XmlDocument document = new com.aspose.slides.ms.System.Xml.XmlDocument();
        com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();

        try {
            com.aspose.slides.internal.markup.OoxmlRelationshipWriter relationshipWriter
                    = new com.aspose.slides.internal.markup.OoxmlRelationshipWriter(memoryStream,
                    com.aspose.slides.internal.encoding.Encoding.getUTF8());
            // Serializes the whole signature data into memory so it can be reloaded as an
            // XmlDocument for SignedXml to work on.
            signatureData.write("", relationshipWriter, "Signature");
            relationshipWriter.flush();
            // Rewinds the stream before loading, otherwise the load would start after the bytes
            // just written.
            memoryStream.setPosition(0);
            document.load(memoryStream);
        } finally {
            // The memory stream is disposed even if writing or loading throws.
            memoryStream.dispose();
        }

        // Finds the first SignedInfo, SignatureValue and KeyInfo elements under the root; each one
        // found is removed so the document given to SignedXml holds the objects to be signed and
        // no signing output.
        com.aspose.slides.ms.System.Xml.XmlNode signedInfoNode
                = document.getDocumentElement().getElementsByTagName("SignedInfo").item(0);
        com.aspose.slides.ms.System.Xml.XmlNode signatureValueNode
                = document.getDocumentElement().getElementsByTagName("SignatureValue").item(0);
        com.aspose.slides.ms.System.Xml.XmlNode keyInfoNode
                = document.getDocumentElement().getElementsByTagName("KeyInfo").item(0);

        if (signedInfoNode != null)
            document.getDocumentElement().removeChild(signedInfoNode);

        if (signatureValueNode != null)
            document.getDocumentElement().removeChild(signatureValueNode);

        if (keyInfoNode != null)
            document.getDocumentElement().removeChild(keyInfoNode);

        // Signs with the private key of the certificate attached to digitalSignature.
        com.aspose.slides.internal.xmlsecurity.SignedXml signature = new com.aspose.slides.internal.xmlsecurity.SignedXml(document);
        signature.setSigningKey(digitalSignature.getCertificateData().getPrivateKey());

        // Each reference points at an object id written by sign's writers; URI, type, digest
        // method and transforms must match the references later written by writePackageObject,
        // writeOfficeObjectReference and writeSignedPropertiesReference, in this same order.
        com.aspose.slides.internal.xmlsecurity.Reference packageObjectReference = new com.aspose.slides.internal.xmlsecurity.Reference();
        packageObjectReference.setUri("#idPackageObject");
        packageObjectReference.setType("http://www.w3.org/2000/09/xmldsig#Object");
        packageObjectReference.setDigestMethod(sha1Uri);
        signature.addReference(packageObjectReference);

        com.aspose.slides.internal.xmlsecurity.Reference officeObjectReference = new com.aspose.slides.internal.xmlsecurity.Reference();
        officeObjectReference.setUri("#idOfficeObject");
        officeObjectReference.setType("http://www.w3.org/2000/09/xmldsig#Object");
        officeObjectReference.setDigestMethod(sha1Uri);
        signature.addReference(officeObjectReference);

        com.aspose.slides.internal.xmlsecurity.Reference signedPropertiesReference = new com.aspose.slides.internal.xmlsecurity.Reference();
        signedPropertiesReference.setUri("#idSignedProperties");
        signedPropertiesReference.setType("http://uri.etsi.org/01903#SignedProperties");
        signedPropertiesReference.setDigestMethod(sha1Uri);
        // Only the signed properties reference is canonicalized with inclusive C14N, mirrored by
        // the transform writeSignedPropertiesReference adds.
        signedPropertiesReference.getTransformChain().add(new com.aspose.slides.internal.xmlsecurity.XmlDsigC14NTransform());
        signature.addReference(signedPropertiesReference);
        // Computes the three digests and the signature value, so all references must be added
        // before this call.
        signature.computeSignature();
        return signature;
    }

    // Expresses a part URI relative to the source part of the given relationships part.
    private static java.lang.String relativizePartUri(java.lang.String partUri, java.lang.String relSourceUri) {
        // Measures the common prefix of the two URIs; both are then cut back to the last slash
        // inside that prefix.
        int length = 0;

        while (length < partUri.length() && length < relSourceUri.length() && partUri.charAt(length)
                == relSourceUri.charAt(length))
            ++length;

        java.lang.String source = "_rels/";
        java.lang.String start = "";
        // The rest of the relationships part URI, with each _rels/ segment removed, decides how
        // many levels to climb. Example: target /ppt/slideLayouts/slideLayout1.xml from
        // /ppt/slides/_rels/slide1.xml.rels shares /ppt/slide, cut back to /ppt/, leaving name
        // slides/slide1.xml.rels and result slideLayouts/slideLayout1.xml.
        java.lang.String name
                = com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.StringUtil.remove(
                        relSourceUri, 0, com.aspose.slides.ms.System.StringUtil.lastIndexOf(com.aspose.slides.ms.System.StringUtil
                                .substring(partUri, 0, length), "/") + 1), source, start);
        java.lang.String result = com.aspose.slides.ms.System.StringUtil.remove(partUri, 0, com.aspose.slides.ms.System.StringUtil.lastIndexOf(com.aspose.slides.ms.System.StringUtil.substring(partUri, 0, length), "/") + 1);

        // Prepends one ../ per slash left in name, so the example yields
        // ../slideLayouts/slideLayout1.xml; /ppt/slides/slide1.xml from
        // /ppt/_rels/presentation.xml.rels leaves name presentation.xml.rels with no slash and
        // becomes slides/slide1.xml.
        int index = com.aspose.slides.ms.System.StringUtil.indexOf(name, "/");
        while (index != -1) {
            result = com.aspose.slides.ms.System.StringUtil.concat("../", result);

            index++;
            index = com.aspose.slides.ms.System.StringUtil.indexOf(name, "/", index);
        }

        return result;
    }

    /**
     * Fills signatureData with a complete signature for the parts in context. The order matters:
     * the sign time is set first because writeSignatureTime and writeSignedProperties read it, the
     * three objects must exist before buildSignedInfo digests them, and digest and signature
     * values can only be copied into references afterwards.
     */
    public static void sign(DigitalSignature digitalSignature, com.aspose.slides.internal.odf.SignatureData signatureData,
            PartRegistry context) {
        digitalSignature.copySignTimeTo(com.aspose.slides.ms.System.DateTime.getNow().copy());

        // Id that the signature time property, the office details property and the qualifying
        // properties all target as #idPackageSignature.
        signatureData.setId("idPackageSignature");

        // Records the canonicalization and signature algorithms in the stored SignedInfo.
        signatureData.getSignedInfo().getCanonicalizationMethod().setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
        signatureData.getSignedInfo().getSignatureMethod()
                .setAlgorithm("http://www.w3.org/2000/09/xmldsig#rsa-sha1");

        writeSignatureTime(digitalSignature, context.getContext(), signatureData);
        writeOfficeObject(digitalSignature, context.getContext(), signatureData);
        writeSignedProperties(digitalSignature, context.getContext(), signatureData);

        com.aspose.slides.internal.xmlsecurity.SignedXml signature = buildSignedInfo(digitalSignature, signatureData);
        com.aspose.slides.ms.System.Xml.XmlElement element = signature.getXml();
        // Binds the dsig prefix to the XML-DSig namespace so the XPath queries below match the
        // namespaced SignedInfo children.
        com.aspose.slides.ms.System.Xml.XmlNamespaceManager manager = new com.aspose.slides.ms.System.Xml.XmlNamespaceManager(
                element.getOwnerDocument().getNameTable());
        manager.addNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");

        // buildSignedInfo adds exactly one reference for each URI queried here, and each
        // DigestValue text is the base64 digest copied into the matching written reference.
        java.lang.String packageObjectDigestValue = element.selectSingleNode(
                "dsig:SignedInfo//dsig:Reference[@URI='#idPackageObject']//dsig:DigestValue", manager).getInnerText();
        java.lang.String officeObjectDigestValue = element.selectSingleNode(
                "dsig:SignedInfo//dsig:Reference[@URI='#idOfficeObject']//dsig:DigestValue", manager).getInnerText();
        java.lang.String signedPropertiesDigestValue = element.selectSingleNode(
                "dsig:SignedInfo//dsig:Reference[@URI='#idSignedProperties']//dsig:DigestValue", manager).getInnerText();
        java.lang.String signatureValue = element.selectSingleNode("dsig:SignatureValue", manager).getInnerText();

        // Writes the references into the stored SignedInfo in the order buildSignedInfo added
        // them: package object, office object, signed properties.
        writePackageObject(digitalSignature, context.getContext(), signatureData, packageObjectDigestValue);
        writeOfficeObjectReference(digitalSignature, context.getContext(), signatureData, officeObjectDigestValue);
        writeSignedPropertiesReference(digitalSignature, context.getContext(), signatureData,
                signedPropertiesDigestValue);

        signatureData.getSignatureValue().setValue(signatureValue);

        // Embeds the signer's certificate as base64 in KeyInfo, which verifySignature decodes to
        // rebuild the certificate.
        signatureData.getKeyInfoFactory().create().getX509DataFactory().create()
                .setCertificate(com.aspose.slides.ms.System.Convert.toBase64String(
                        digitalSignature.getCertificateData().getRawData()));
    }

    /**
     * Reads signatureData back and sets the valid flag on digitalSignature; relSourcePart supplies
     * the package for the manifest check and the stream holding the signature XML.
     */
    public static void verifySignature(DigitalSignature digitalSignature,
            com.aspose.slides.internal.odf.SignatureData signatureData,
            com.aspose.slides.internal.opc.PackagePart2 relSourcePart, VerificationContext verificationContext) {
        // Restores the certificate from the base64 KeyInfo value that sign writes.
        byte[] data = com.aspose.slides.ms.System.Convert.fromBase64String(signatureData.getKeyInfo().getX509Data()
                .getCertificate());
        digitalSignature.setCertificateData(new com.aspose.slides.internal.certificates.Certificate(data));
        // Starts invalid so that every early return leaves the signature marked invalid; only the
        // final line sets it true.
        digitalSignature.setValidFlag(false);

        // Objects with neither id, such as the one holding the qualifying properties, are skipped.
        for (com.aspose.slides.internal.odf.SignatureObjectData signatureObjectData : signatureData.getObjects()) {
            if ("idPackageObject".equals(signatureObjectData.getId())) {
                for (com.aspose.slides.internal.odf.SignaturePropertyElementData signaturePropertyElementData : signatureObjectData
                        .getSignatureProperties().getItems()) {
                    if ("idSignatureTime".equals(signaturePropertyElementData.getSignatureId())) {
                        com.aspose.slides.ms.System.DateTime dateTime = new com.aspose.slides.ms.System.DateTime();
                        // One-element array serves as the out parameter of tryParseExact; the
                        // parsed value is copied back into dateTime after each attempt.
                        com.aspose.slides.ms.System.DateTime[] parsed = { dateTime };
                        // Tries first the fixed UTC pattern writeSignatureTime uses, then the
                        // format string stored beside the value.
                        boolean isParsed = com.aspose.slides.ms.System.DateTime.tryParseExact(
                                signaturePropertyElementData.getSignatureTime().getValue(), "yyyy-MM-ddTHH:mm:ssZ",
                                com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture(), 64, parsed);
                        parsed[0].copyTo(dateTime);
                        if (!isParsed) {
                            // Resets the slot to dateTime before the second attempt.
                            parsed[0] = dateTime;
                            isParsed = com.aspose.slides.ms.System.DateTime.tryParseExact(
                                    signaturePropertyElementData.getSignatureTime().getValue(),
                                    signaturePropertyElementData.getSignatureTime().getFormat(),
                                    com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture(), 64, parsed);
                            parsed[0].copyTo(dateTime);
                            // If neither pattern parses, the sign time is left as it was, yet the
                            // manifest is still validated below.
                            if (!isParsed)
                                break;
                        }
                        digitalSignature.copySignTimeTo(dateTime.copy());
                        break;
                    }
                }

                // A missing part or a digest mismatch returns before the XML signature is checked,
                // leaving the flag false.
                if (!validateReferences(signatureObjectData.getManifest().getReferences(),
                        com.aspose.slides.internal.runtime.TypeHelper.asType(relSourcePart.getPackage(),
                                com.aspose.slides.internal.opc.PresentationPartSet.class)))
                    return;
            } else if ("idOfficeObject".equals(signatureObjectData.getId())) {
                for (com.aspose.slides.internal.odf.SignaturePropertyElementData signaturePropertyElementData : signatureObjectData
                        .getSignatureProperties().getItems()) {
                    if ("idOfficeV1Details".equals(signaturePropertyElementData.getSignatureId())) {
                        // Copies back the comments stored by writeOfficeObject.
                        digitalSignature.setComments(signaturePropertyElementData.getSignatureInfo().getSignatureComments());
                        break;
                    }
                }
            }
        }

        com.aspose.slides.ms.System.Xml.XmlDocument document = new com.aspose.slides.ms.System.Xml.XmlDocument();
        document.load(relSourcePart.getStream());

        // Loads the first Signature element of the part's XML to check it against the certificate
        // read above.
        com.aspose.slides.internal.xmlsecurity.SignedXml signature = new com.aspose.slides.internal.xmlsecurity.SignedXml();
        signature.loadXml((com.aspose.slides.ms.System.Xml.XmlElement) document
                .getElementsByTagName("Signature").item(0));

        // A failed check returns with the flag still false.
        if (!signature.checkSignature(digitalSignature.getCertificateData(), true))
            return;

        digitalSignature.setValidFlag(true);
    }

    /**
     * Creates the package object: a signature time property targeting the signature id, followed
     * by the manifest of package parts.
     */
    private static void writeSignatureTime(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData) {
        com.aspose.slides.internal.odf.SignatureObjectData signatureObjectData = signatureData.getObjectFactory()
                .create();
        signatureObjectData.setId("idPackageObject");

        com.aspose.slides.internal.odf.SignaturePropertyElementData signaturePropertyElementData
                = signatureObjectData.getAddSignaturePropertiesDelegate().create().getSignaturePropertyFactory().create();
        signaturePropertyElementData.setSignatureId("idSignatureTime");
        signaturePropertyElementData.setTarget("#idPackageSignature");
        signaturePropertyElementData.getSignatureTimeFactory().create();
        // Stores the format descriptor that verifySignature uses as its fallback pattern.
        signaturePropertyElementData.getSignatureTime().setFormat("YYYY-MM-DDThh:mm:ssTZD");
        // Casts to DigitalSignature, so another IDigitalSignature implementation throws
        // ClassCastException. The time is converted to UTC with a trailing Z, in the pattern
        // verifySignature tries first; a local time of 14:30 at UTC+2 is stored as 12:30:00Z.
        signaturePropertyElementData.getSignatureTime().setValue(((DigitalSignature) digitalSignature).getSignTimeValue()
                .toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));

        writeManifestReferences(partsState, signatureObjectData.getAddManifestDelegate().create());
    }

    /**
     * Adds the SignedInfo reference to the package object, carrying the digest computed by
     * buildSignedInfo.
     */
    private static void writePackageObject(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData, java.lang.String packageObjectDigestValue) {
        com.aspose.slides.internal.odf.ReferenceData referenceData = signatureData.getSignedInfo().getReferenceFactory().create();
        referenceData.setUri("#idPackageObject");
        referenceData.setType("http://www.w3.org/2000/09/xmldsig#Object");
        referenceData.getDigestMethod().setAlgorithm(sha1Uri);
        referenceData.setDigestValue(packageObjectDigestValue);
    }

    /**
     * Adds one manifest reference per package part, each with a base64 SHA-1 digest, apart from
     * the parts excluded below.
     */
    private static void writeManifestReferences(com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.ManifestData manifestData) {
        for (com.aspose.slides.internal.opc.PackagePart2 part : partsState.getParts()) {
            // Skipped: anything under /_xmlsignatures or /docProps, relationships files in
            // /ppt/_rels/ other than presentation.xml.rels, and any relationships part with no
            // relationships. Because && binds tighter than ||, the /ppt/_rels/ test pairs with its
            // exception and the last test pairs with the empty check.
            if (com.aspose.slides.ms.System.StringUtil.startsWith(part.getUri(), "/_xmlsignatures")
                    || com.aspose.slides.ms.System.StringUtil.startsWith(part.getUri(), "/docProps")
                    || com.aspose.slides.ms.System.StringUtil.startsWith(part.getUri(), "/ppt/_rels/")
                            && !"/ppt/_rels/presentation.xml.rels".equals(part.getUri())
                    || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(part.getContentType(),
                            com.aspose.slides.internal.opc.RelationshipsPart.class)
                            && part.getRelationships().getCount() == 0) {
                continue;
            }

            com.aspose.slides.internal.odf.ReferenceData referenceData = manifestData.getAddReferenceDelegate()
                    .create();
            // The content type follows ?ContentType=; validateReferences cuts the URI at the
            // question mark to find the part again.
            referenceData.setUri(com.aspose.slides.ms.System.StringUtil.concat(part.getUri(), "?ContentType=",
                    part.getContentType().getContentType()));
            referenceData.getDigestMethod().setAlgorithm(sha1Uri);
            // Plain parts are digested from their raw bytes; relationships parts replace these
            // bytes below.
            byte[] contentStream = part.getBytes();

            // A relationships part is digested through the relationship transform: the XML is
            // rebuilt from the chosen relationships rather than hashing the stored bytes, so the
            // digest depends only on the rebuilt content.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(part.getContentType(),
                    com.aspose.slides.internal.opc.RelationshipsPart.class)) {
                com.aspose.slides.internal.odf.TransformsElementData transformsElementData = referenceData
                        .getAddTransformsDelegate().create();
                com.aspose.slides.internal.odf.TransformElementData transformElementData = transformsElementData
                        .getAddTransformDelegate().create();
                transformElementData
                        .setAlgorithm("http://schemas.openxmlformats.org/package/2006/RelationshipTransform");

                List<java.lang.String> list = new List<java.lang.String>();

                IGenericEnumerator<com.aspose.slides.internal.opc.Relationship> enumerator = part.getRelationships()
                        .iterator();
                try {
                    while (enumerator.hasNext()) {
                        com.aspose.slides.internal.opc.Relationship relationship = enumerator.next();
                        // From the root /_rels/.rels only the relationship targeting
                        // /ppt/presentation.xml is included; other parts include every
                        // relationship.
                        if ("/_rels/.rels".equals(part.getUri()) && !"/ppt/presentation.xml".equals(relationship.getTarget()))
                            continue;

                        com.aspose.slides.internal.odf.DigitalSignatureSourceId sourceId
                                = transformElementData.getSourceIdFactory().create();
                        // Each included id becomes a source id of the transform, which
                        // validateReferences reads back to rebuild the same XML.
                        sourceId.setSourceId(relationship.getId());
                        list.addItem(relationship.getId());
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isImplementing(enumerator, IDisposable.class))
                        enumerator.dispose();
                }
                // Sorting makes the rebuilt XML list relationships in id order regardless of their
                // order in the part; validateReferences sorts the same way.
                list.sort();

                // Rebuilds the relationships XML in the form digested by the RelationshipTransform.
                List.Enumerator idEnumerator = list.iterator();
                java.lang.String relationshipsXml = "";
                try {
                    while (idEnumerator.hasNext()) {
                        java.lang.String relationshipId = (java.lang.String) idEnumerator.next();
                        com.aspose.slides.internal.opc.Relationship relationship = part.getRelationships().getById(relationshipId);
                        if (relationship == null)
                            continue;

                        java.lang.String relationshipTarget = "";
                        // Target mode 1 keeps the target text, XML-escaped; any other mode writes
                        // the target relative to this part through relativizePartUri.
                        if (relationship.getTargetMode() == 1)
                            relationshipTarget = com.aspose.slides.internal.text.Escaper.escape(relationship.getTarget());
                        else
                            relationshipTarget = relativizePartUri(relationship.getTarget(), part.getUri());

                        // Attributes are written in the fixed order Id, Target, TargetMode, Type;
                        // a mode of -1 is written as Internal, otherwise as the TargetMode enum
                        // name.
                        relationshipsXml = com.aspose.slides.ms.System.StringUtil.append(relationshipsXml, com.aspose.slides.ms.System.StringUtil
                                .concat(new java.lang.String[] { "<Relationship Id=\"", relationship.getId(), "\" ", "Target=\"",
                                        relationshipTarget, "\" ", "TargetMode=\"",
                                        relationship.getTargetMode()
                                                != -1 ? com.aspose.slides.ms.System.EnumUtil.getName(
                                                        com.aspose.slides.internal.opc.TargetMode.class,
                                                        relationship.getTargetMode()) : "Internal", "\" ", "Type=\"",
                                        relationship.getType(), "\"></Relationship>" }));
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isImplementing(idEnumerator, IDisposable.class))
                        idEnumerator.dispose();
                }

                relationshipsXml = com.aspose.slides.ms.System.StringUtil.concat(
                        "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">", relationshipsXml,
                        "</Relationships>");
                // The digest covers the UTF-8 bytes of this rebuilt XML instead of the part's
                // stored bytes.
                contentStream = com.aspose.slides.internal.encoding.Encoding.getUTF8().getBytes(relationshipsXml);
                // Adds a C14N transform after the relationship transform; its presence makes
                // validateReferences include TargetMode when rebuilding, as here.
                transformsElementData.getAddTransformDelegate().create().setAlgorithm(
                        "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
            }

            // The hash follows the digest method set above, so it is SHA-1 here.
            referenceData.setDigestValue(com.aspose.slides.ms.System.Convert.toBase64String(
                    getHashAlgorithm(referenceData.getDigestMethod().getAlgorithm()).computeHash(contentStream)));
        }
    }

    /**
     * Returns true only if each referenced part exists and its recomputed base64 digest equals the
     * stored one; it stops at the first failure, and an empty array returns true.
     */
    private static boolean validateReferences(com.aspose.slides.internal.odf.ReferenceData[] references,
            com.aspose.slides.internal.opc.PresentationPartSet partsState) {
        for (com.aspose.slides.internal.odf.ReferenceData referenceData : references) {
            com.aspose.slides.internal.crypto.HashAlgorithm algorithm
                    = getHashAlgorithm(referenceData.getDigestMethod().getAlgorithm());

            // The part URI is the reference URI up to the question mark, dropping the
            // ?ContentType= suffix written by writeManifestReferences.
            int i = com.aspose.slides.ms.System.StringUtil.indexOf(referenceData.getUri(), "?");
            java.lang.String partUri = com.aspose.slides.ms.System.StringUtil
                    .substring(referenceData.getUri(), 0, i);
            com.aspose.slides.internal.opc.PackagePart2 part = partsState.getPart(partUri);
            if (part == null)
                return false;
            byte[] stream = part.getBytes();

            // References without transforms are checked against the raw part bytes.
            if (referenceData.getTransforms() != null) {
                // flag records whether any C14N transform is listed; only then is TargetMode
                // included in the rebuilt XML, matching what writeManifestReferences digested.
                boolean flag = false;

                for (com.aspose.slides.internal.odf.TransformElementData transformElementData : referenceData
                        .getTransforms().getTransformArray()) {
                    if ("http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(transformElementData.getAlgorithm())) {
                        flag = true;
                        break;
                    }
                }

                for (com.aspose.slides.internal.odf.TransformElementData transformElementData : referenceData
                        .getTransforms().getTransformArray()) {
                    // Rebuilds the relationships XML from the stored source ids, sorted as when
                    // written, with the same escaping, relativizing and attribute order; ids
                    // missing from the part are skipped.
                    if ("http://schemas.openxmlformats.org/package/2006/RelationshipTransform"
                            .equals(transformElementData.getAlgorithm())) {
                        List<java.lang.String> list = new List<java.lang.String>();

                        for (com.aspose.slides.internal.odf.DigitalSignatureSourceId digitalSignatureSourceId : transformElementData
                                .getSourceIds()) {
                            list.addItem(digitalSignatureSourceId.getSourceId());
                        }

                        list.sort();

                        List.Enumerator enumerator = list.iterator();
                        java.lang.String target = "";
                        try {
                            while (enumerator.hasNext()) {
                                java.lang.String id = (java.lang.String) enumerator.next();
                                com.aspose.slides.internal.opc.Relationship relationship = part.getRelationships().getById(id);
                                if (relationship == null)
                                    continue;

                                java.lang.String target2 = "";
                                if (relationship.getTargetMode() == 1)
                                    target2 = com.aspose.slides.internal.text.Escaper.escape(relationship.getTarget());
                                else
                                    target2 = relativizePartUri(relationship.getTarget(), part.getUri());

                                target = com.aspose.slides.ms.System.StringUtil.append(target,
                                        com.aspose.slides.ms.System.StringUtil.concat(new java.lang.String[] { "<Relationship Id=\"",
                                                relationship.getId(), "\" ", "Target=\"", target2, "\" ",
                                                flag ? com.aspose.slides.ms.System.StringUtil.concat(new java.lang.String[] { "TargetMode=\"",
                                                        relationship.getTargetMode()
                                                                != -1 ? com.aspose.slides.ms.System.EnumUtil.getName(
                                                                        com.aspose.slides.internal.opc.TargetMode.class,
                                                                        relationship.getTargetMode())
                                                                        : "Internal",
                                                        "\" " }) : "", "Type=\"", relationship.getType(),
                                                "\"></Relationship>" }));
                            }
                        } finally {
                            if (com.aspose.slides.internal.runtime.TypeHelper.isImplementing(enumerator, IDisposable.class))
                                enumerator.dispose();
                        }

                        target = com.aspose.slides.ms.System.StringUtil.concat(
                                "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">",
                                target, "</Relationships>");
                        stream = com.aspose.slides.internal.encoding.Encoding.getUTF8().getBytes(target);
                        // Only the first relationship transform found is applied.
                        break;
                    }
                }
            }

            // Compares the base64 strings of the recomputed and stored digests; one mismatch fails
            // the whole check.
            if (part == null || !com.aspose.slides.ms.System.StringUtil.areEqual(
                    com.aspose.slides.ms.System.Convert.toBase64String(algorithm.computeHash(stream)),
                    referenceData.getDigestValue()))
                return false;
        }
        return true;
    }

    /**
     * Creates the qualifying properties object targeting the signature id; its signed properties
     * carry idSignedProperties, the id buildSignedInfo references.
     */
    private static void writeSignedProperties(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData) {
        com.aspose.slides.internal.odf.SignatureObjectData objectData = signatureData.getObjectFactory().create();
        com.aspose.slides.internal.odf.QualifyingPropertiesElement qualifyingPropertiesElement
                = objectData.getAddQualifyingPropertiesDelegate().create();
        qualifyingPropertiesElement.setTarget("#idPackageSignature");
        com.aspose.slides.internal.odf.SignedPropertiesElementData signedPropertiesElementData
                = qualifyingPropertiesElement.getAddSignedPropertiesDelegate().create();
        signedPropertiesElementData.setId("idSignedProperties");
        com.aspose.slides.internal.odf.SignedSignaturePropertiesElement signedSignaturePropertiesElement
                = signedPropertiesElementData.getAddSignedSignatureDelegate().create();
        DigitalSignature signature = (DigitalSignature) digitalSignature;

        // Signing time in UTC, in the same pattern as the signature time property.
        signedSignaturePropertiesElement.setSigningTime(signature.getSignTimeValue()
                .toUniversalTime().toString("yyyy-MM-ddTHH:mm:ssZ"));

        com.aspose.slides.internal.odf.CertIdElement certIdElement
                = signedSignaturePropertiesElement.getSigningCertificateAdder().create().getCertFactory().create();
        // Certificate digest: SHA-1 over the raw certificate bytes, base64-encoded.
        certIdElement.getCertDigest().getDigestMethod().setAlgorithm(sha1Uri);
        certIdElement.getCertDigest().setDigestValue(com.aspose.slides.ms.System.Convert.toBase64String(
                getHashAlgorithm(certIdElement.getCertDigest().getDigestMethod().getAlgorithm())
                        .computeHash(signature.getCertificateData().getRawData())));
        certIdElement.getIssuerSerial().setIssuerName(
                signature.getCertificateData().getIssuerName().getName());
        // The serial number is taken as a hex string and written in decimal, so 1F becomes 31.
        certIdElement.getIssuerSerial().setSerialNumber(hexToDecimal(signature
                .getCertificateData().getSerialNumber()));

        signedSignaturePropertiesElement.getPolicyIdentifierAdder().create().setValue("");

        // Commitment type indication with the ProofOfOrigin identifier and an empty qualifier.
        com.aspose.slides.internal.odf.CommitmentTypeElement commitmentTypeElement
                = (signedPropertiesElementData.getAddSignedDataObjectDelegate().create())
                        .getCommitmentTypeIndicationFactory().create();
        commitmentTypeElement.getCommitmentTypeId().setIdentifier("http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin");
        commitmentTypeElement.getCommitmentTypeId().setQualifier("");
        commitmentTypeElement.setAllSignedDataObjects("");
    }

    /**
     * Adds the signed properties reference with the digest from buildSignedInfo and the same C14N
     * transform used there, so the stored reference matches the signed one.
     */
    private static void writeSignedPropertiesReference(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData,
            java.lang.String signedPropertiesDigestValue) {
        com.aspose.slides.internal.odf.ReferenceData referenceData = signatureData.getSignedInfo().getReferenceFactory().create();
        referenceData.setUri("#idSignedProperties");
        referenceData.setType("http://uri.etsi.org/01903#SignedProperties");
        referenceData.getDigestMethod().setAlgorithm(sha1Uri);
        referenceData.setDigestValue(signedPropertiesDigestValue);

        com.aspose.slides.internal.odf.TransformsElementData transformElementData
                = referenceData.getAddTransformsDelegate().create();
        (transformElementData.getAddTransformDelegate().create())
                .setAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
    }

    // Converts a hexadecimal string into its decimal representation.
    private static java.lang.String hexToDecimal(java.lang.String hex) {
        // Holds decimal digits least significant first, starting from a single 0, so an empty
        // string yields 0.
        List<java.lang.Integer> bytes = new List<java.lang.Integer>();
        bytes.addItem(0);

        for (int index1 = 0; index1 < hex.length(); ++index1) {
            // Each hex digit multiplies the running number by 16 and adds the digit: every stored
            // decimal digit is scaled, the carry moves upward, and leftover carry becomes new
            // digits. For 1F, digit 1 leaves [1]; for F, 1*16+15=31 stores 1 and carries 3, giving
            // [1,3].
            int num = com.aspose.slides.ms.System.Convert.parseUInt32(
                    com.aspose.slides.ms.System.Char.toString(hex.charAt(index1)), 16);
            for (int index2 = 0; index2 < bytes.size(); ++index2) {
                int num2 = bytes.get_Item(index2) * 16 + num;
                bytes.set_Item(index2, num2 % 10);
                num = num2 / 10;
            }

            while (num > 0) {
                bytes.addItem(num % 10);
                num /= 10;
            }
        }

        // Reversed to most significant first, so [1,3] prints as 31.
        bytes.reverse();
        List.Enumerator enumerator = bytes.iterator();
        java.lang.String result = "";
        try {
            while (enumerator.hasNext()) {
                int num = com.aspose.slides.internal.runtime.TypeHelper.unboxValue(enumerator.next(), int.class).intValue();
                result = com.aspose.slides.ms.System.StringUtil.append(result,
                        com.aspose.slides.ms.System.Int32Helper.toString(num));
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isImplementing(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        return result;
    }

    /**
     * Creates the office object whose idOfficeV1Details property, targeting the signature id,
     * holds the comments and fixed setup values; verifySignature reads only the comments back.
     */
    private static void writeOfficeObject(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData) {
        com.aspose.slides.internal.odf.SignatureObjectData signatureObjectData = signatureData.getObjectFactory()
                .create();
        signatureObjectData.setId("idOfficeObject");

        com.aspose.slides.internal.odf.SignaturePropertyElementData signaturePropertyElementData
                = signatureObjectData.getAddSignaturePropertiesDelegate().create().getSignaturePropertyFactory().create();
        signaturePropertyElementData.setSignatureId("idOfficeV1Details");
        signaturePropertyElementData.setTarget("#idPackageSignature");

        com.aspose.slides.internal.odf.SignatureSetup signatureSetup = signaturePropertyElementData
                .getSignatureInfoFactory().create();
        signatureSetup.setNamespace("http://schemas.microsoft.com/office/2006/digsig");
        signatureSetup.setSignatureComments(digitalSignature.getComments());
        // Records SHA-1 as the manifest hash, matching the digests writeManifestReferences writes.
        signatureSetup.setManifestHashAlgorithm(sha1Uri);
        signatureSetup.setSetupId("");
        signatureSetup.setSignatureText("");
        signatureSetup.setSignatureImage("");
        signatureSetup.setWindowsVersion("5.1");
        signatureSetup.setOfficeVersion("12.0");
        signatureSetup.setApplicationVersion("12.0");
        signatureSetup.setMonitors("1");
        signatureSetup.setHorizontalResolution("1280");
        signatureSetup.setVerticalResolution("800");
        signatureSetup.setColorDepth("32");
        signatureSetup.setSignatureProviderId("{00000000-0000-0000-0000-000000000000}");
        signatureSetup.setSignatureProviderUrl("");
        signatureSetup.setSignatureProviderDetails("9");
        signatureSetup.setSignatureType("1");
    }

    /**
     * Adds the office object reference with the digest from buildSignedInfo, the second of the
     * three references sign writes.
     */
    private static void writeOfficeObjectReference(IDigitalSignature digitalSignature,
            com.aspose.slides.internal.opc.PresentationPartSet partsState,
            com.aspose.slides.internal.odf.SignatureData signatureData, java.lang.String officeObjectDigestValue) {
        com.aspose.slides.internal.odf.ReferenceData referenceData = signatureData.getSignedInfo().getReferenceFactory().create();
        referenceData.setUri("#idOfficeObject");
        referenceData.setType("http://www.w3.org/2000/09/xmldsig#Object");
        referenceData.getDigestMethod().setAlgorithm(sha1Uri);
        referenceData.setDigestValue(officeObjectDigestValue);
    }
}
