/*
 * Wraps a java.net.URI built from text and keeps that text for relative URIs. The private parse
 * step turns drive-letter, double-backslash and absolute slash paths into file URIs, and fixes
 * spaces and backslashes in other text. The constructors throw on unparseable input, while
 * tryCreate reports failure through a one-slot array and can demand an absolute or a relative
 * result. The scheme, absolute-text, file and local-path queries throw InvalidOperationException
 * on a relative URI. makeRelative builds a relative path between two absolute URIs that share
 * scheme and authority.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.UriFormatException;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * A URI. Text that is not a URI but a local path (C:\dir\a.txt, /dir/a.txt) is taken as a file
 * URI. A relative URI keeps its text.
 */
public class UriBuilder
{
    public static final String SCHEME_FILE = "file";

    private final URI uri;
    /**
     * The text passed in, or the URI's own text when built by the other constructors.
     */
    private final String original;

    /**
     * kind: 0 absolute or relative, 1 absolute only, 2 relative only.
     */
    public UriBuilder(String uriString)
    {
        if (uriString == null)
            throw new ArgumentNullException("uriString");
        this.original = uriString;
        this.uri = parse(uriString);
        if (this.uri == null)
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
    }

    /**
     * relativeUri resolved against baseUri.
     */
    public UriBuilder(UriBuilder baseUri, String relativeUri)
    {
        if (baseUri == null)
            throw new ArgumentNullException("baseUri");
        // A null relative part is parsed as empty text rather than rejected.
        URI rel = parse(relativeUri == null ? "" : relativeUri);
        if (rel == null)
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        this.uri = baseUri.uri.resolve(rel);
        this.original = uri.toString();
    }

    private UriBuilder(URI uri)
    {
        this.uri = uri;
        this.original = uri.toString();
    }

    private static boolean looksLikeWindowsPath(String s)
    {
        return s.length() >= 3 && Character.isLetter(s.charAt(0)) && s.charAt(1) == ':'
            && (s.charAt(2) == '\\' || s.charAt(2) == '/');
    }

    private static URI parse(String s)
    {
        try
        {
            // Example: C:\dir\a.txt becomes the path /C:/dir/a.txt under the file scheme; text
            // starting with two backslashes gets the same slash conversion.
            if (looksLikeWindowsPath(s) || s.startsWith("\\\\"))
                return new URI("file", null, "/" + s.replace('\\', '/'), null);
            // A path with one leading slash goes through File.toURI only where the platform treats
            // it as absolute; elsewhere it falls through to the generic parse.
            if (s.startsWith("/") && !s.startsWith("//") && new File(s).isAbsolute())
                return new File(s).toURI();
            // Spaces become %20 and backslashes become slashes so that URI accepts hand-written
            // text; any remaining syntax error yields null.
            return new URI(s.replace(" ", "%20").replace('\\', '/'));
        }
        catch (URISyntaxException e)
        {
            return null;
        }
    }

    /**
     * Creates a URI without throwing: kind 1 wants an absolute URI, 2 a relative one, 0 either.
     */
    public static boolean tryCreate(String uriString, int kind, UriBuilder[] result)
    {
        result[0] = null;
        if (uriString == null)
            return false;
        URI u = parse(uriString);
        // Example: kind 1 with a/b.txt fails because the parsed URI has no scheme.
        if (u == null || (kind == 1 && !u.isAbsolute()) || (kind == 2 && u.isAbsolute()))
            return false;
        result[0] = new UriBuilder(u);
        return true;
    }

    public static UriBuilder fromJavaUri(URI uri)
    {
        return new UriBuilder(uri);
    }

    public static URI toJavaUri(UriBuilder uri)
    {
        return uri.uri;
    }

    public boolean isAbsoluteUri()
    {
        return uri.isAbsolute();
    }

    private void requireAbsolute()
    {
        if (!uri.isAbsolute())
            throw new com.aspose.slides.exceptions.InvalidOperationException("This operation is not supported for a relative URI.");
    }

    public String getScheme()
    {
        requireAbsolute();
        return uri.getScheme();
    }

    public boolean isFile()
    {
        requireAbsolute();
        return SCHEME_FILE.equalsIgnoreCase(uri.getScheme());
    }

    /** The text the URI was made from. */
    public String getText()
    {
        return original;
    }

    public String getAbsoluteUri()
    {
        requireAbsolute();
        return uri.toString();
    }

    /**
     * The local path of a file URI in the platform's form; for other URIs the decoded path.
     */
    public String getLocalPath()
    {
        requireAbsolute();
        if (isFile())
        {
            String path = uri.getPath();
            // A path such as /C:/dir/a.txt has a colon at index 2, so it drops the leading slash
            // and takes backslashes, giving C:\dir\a.txt.
            if (path != null && path.length() >= 3 && path.charAt(0) == '/' && path.charAt(2) == ':')
                return path.substring(1).replace('/', '\\');
            return path;
        }
        return uri.getPath();
    }

    /**
     * The relative URI that leads from this URI to other (other's text when they share no
     * scheme and authority).
     */
    public UriBuilder makeRelative(UriBuilder other)
    {
        if (!sameRoot(other))
            return other;
        // split with limit -1 keeps trailing empty strings, so the last element is whatever
        // follows the final slash, possibly empty.
        String[] from = nz(uri.getRawPath()).split("/", -1);
        String[] to = nz(other.uri.getRawPath()).split("/", -1);
        int common = 0;
        // Only directory segments, all but the last, count toward the shared prefix.
        while (common < from.length - 1 && common < to.length - 1 && from[common].equals(to[common]))
            common++;
        StringBuilder sb = new StringBuilder();
        // Example: from /a/b/c.txt to /a/d/e.txt the common prefix covers "" and a, so one ../ is
        // added, then d/e.txt, giving ../d/e.txt.
        for (int i = common; i < from.length - 1; i++)
            sb.append("../");
        for (int i = common; i < to.length; i++)
        {
            sb.append(to[i]);
            if (i < to.length - 1)
                sb.append('/');
        }
        // The raw path segments are reused, so percent-escapes stay encoded in the text given to
        // URI.create.
        return new UriBuilder(URI.create(sb.toString()));
    }

    private boolean sameRoot(UriBuilder other)
    {
        // The scheme matches without regard to case; the authority must match exactly, and two
        // null authorities count as equal.
        return uri.isAbsolute() && other.uri.isAbsolute()
            && uri.getScheme().equalsIgnoreCase(other.uri.getScheme())
            && java.util.Objects.equals(uri.getAuthority(), other.uri.getAuthority());
    }

    private static String nz(String s)
    {
        return s == null ? "" : s;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality compares the parsed URIs, not the text they were built from.
        return obj instanceof UriBuilder && uri.equals(((UriBuilder) obj).uri);
    }

    @Override
    public int hashCode()
    {
        return uri.hashCode();
    }

    @Override
    public String toString()
    {
        // A relative URI prints the text it was made from rather than the URI's normalized form.
        return uri.isAbsolute() ? uri.toString() : original;
    }

    /**
     * The decoded path part.
     */
    public String getPath()
    {
        // Unlike the scheme queries, this one also works on relative URIs; URI returns null here
        // for an opaque URI such as mailto:x.
        return uri.getPath();
    }
}
