/*
 * A namespace manager that never leaves a non-empty prefix unresolved. The first lookup of an
 * unknown prefix declares it, binding it to a synthetic URI built from that prefix and the
 * constructor's content type. The lookup then returns that binding, and later lookups of the same
 * prefix find it through the base manager.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceManager;

public class ContentTypeNamespaceWriter extends NamespaceManager
{
	private final Dictionary<String, String> qualifiedUris = new Dictionary<String, String>();

	private final String contentType;

	public ContentTypeNamespaceWriter(NameTable nameTable, String contentType) {
		super(nameTable);
		if (StringUtil.isNullOrEmpty(contentType))
			throw new ArgumentNullException("contentType");
		this.contentType = contentType;
	}

	private void declarePrefix(String prefix) {
		if (prefix == null)
			throw new ArgumentNullException("prefix");
		// For prefix a and content type ct, the key is a:ct and the URI ends in ct/a.
		String uriQName = StringUtil.format("{0}:{1}", prefix, contentType);
		String uri = StringUtil.format("http://vendor.example/2017/12/fake/namespace/for/prefix/{0}/{1}", contentType, prefix);
		if (lookupPrefix(uri) != null)
		{
			throw new InvalidOperationException(StringUtil.format("Uri already exists \"{0}\"", uri));
		}
		if (!qualifiedUris.containsKey(uriQName))
			qualifiedUris.addItem(uriQName, uri);
		addNamespace(prefix, uri);
	}

	@Override
	public String lookupNamespace(String ns) {
		if (StringUtil.isNullOrEmpty(ns))
			return super.lookupNamespace(ns);

		// Null or empty prefixes skip auto-declaration above, so only real prefixes get synthetic
		// bindings.
		if (super.lookupNamespace(ns) == null)
		{
			declarePrefix(ns);
		}
		return super.lookupNamespace(ns);
	}
}
