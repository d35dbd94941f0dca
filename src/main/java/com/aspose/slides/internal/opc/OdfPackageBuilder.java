/*
 * Holds the parts of an ODF zip package in a name-keyed map sorted by a culture string comparer,
 * and assigns the parts to roles by content type and name. Parts enter through addPartWithData, or
 * through loadParts, which reads zip entries, hands the map to ManifestReader and then classifies
 * every part. writeToArchive writes each part back as an uncompressed zip entry. writeTo instead
 * merges the meta, settings, content and styles parts into one flat office:document XML. The role
 * fields are set only by classifyPart, so writeTo works only after those four parts have been
 * classified.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.util.Iterator;

public class OdfPackageBuilder extends OpcPackageBase
{
	/**
	 * Positions matter: classifyPart switches on the index, with 0 for text/xml, 1 to 6 for image
	 * types and 7 to 11 for known file names, so reordering or inserting entries changes
	 * classification.
	 */
	private static final com.aspose.slides.internal.util.NameIndex knownTypes = new com.aspose.slides.internal.util.NameIndex ("text/xml", "image/png", "image/jpeg", "image/gif", "image/tiff", "image/x-emf", "image/x-wmf", "META-INF/manifest.xml", "meta.xml", "settings.xml", "styles.xml", "content.xml");
	/**
	 * Role slots are filled only by classifyPart and stay null until a matching part is
	 * classified.
	 */
	private PackagePart contentPart;
	private PackagePart stylesPart;
	private PackagePart mimetypePart;
	private PackagePart metaPart;
	private PackagePart settingsPart;
	/**
	 * Receives meta, content and styles parts whose names do not compare as -1 against "object",
	 * each attached to the entry for its normalized name.
	 */
	PartNameTable nameTable = new PartNameTable();
	/**
	 * Sorted by name, so writeToArchive and findParts visit parts in name order.
	 */
	private SortedList<String, PackagePart> partsByName = new SortedList<String, PackagePart> (StringComparer.getCultureCompareDefault());
	/**
	 * Collects parts whose content type is one of the image types in knownTypes.
	 */
	private List<PackagePart> resourceParts = new List<PackagePart> ();
	public OdfPackageBuilder()
	{
		// Clears the dirty flag after initialize, so a freshly built package starts unmodified.
		initialize();
		setDirty(false);
	}
	public OdfPackageBuilder(com.aspose.slides.internal.io.ByteSource source, com.aspose.slides.internal.common.ActionBase thumbnail)
	{
		// The true flag and the thumbnail action are passed straight through to open.
		open(source, true, thumbnail);
	}
	public final PackagePart getMimetypePart()
	{
		return mimetypePart;
	}
	public final PackagePart getStylesPart()
	{
		return stylesPart;
	}
	public final PackagePart addPart(String name, String type)
	{
		return addPartWithData(name, type, null);
	}
	/**
	 * The part is stored by name and classified at once, so the role getters see it immediately;
	 * addPart passes null data.
	 */
	public final PackagePart addPartWithData(String name, String type, byte[] data)
	{
		PackagePart part = new PackagePart(this, name, type, data);
		partsByName.addItem(part.getName(), part);
		classifyPart(part);
		return part;
	}
	/**
	 * Classifies each part without adding it to partsByName; classifying a part twice adds it to
	 * resourceParts twice. The enumerator is disposed in finally when it implements IDisposable.
	 */
	public final void registerParts(IGenericList<PackagePart> parts)
	{
		IGenericEnumerator<PackagePart> tempVec ;
		tempVec = parts.iterator();
		try
		{
			while (tempVec.hasNext() )
			{
				PackagePart part = tempVec.next();
				classifyPart(part);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec,IDisposable.class) )
			{
				tempVec.dispose();
			}
		}
	}
	/**
	 * Only stores the entry by name; classification happens afterwards in loadParts through
	 * registerParts.
	 */
	final void addExistingPart(com.aspose.slides.internal.zip.ZipEntry zipItem)
	{
		PackageItemBase part = new PackagePart(this, zipItem);
		partsByName.addItem(part.getName(), (PackagePart)part);
	}
	/**
	 * Writes every part in name order, trimming leading slashes, so "/content.xml" becomes
	 * "content.xml". Compression is off for the archive, and parts flagged stored also get method
	 * 0 (stored) on their own entry.
	 */
	public final void writeToArchive(com.aspose.slides.internal.zip.ZipArchive zip)
	{
		zip.setCompressed(false);
		IGenericEnumerator<PackagePart> tempVec ;
		tempVec = partsByName.getValues().iterator();
		try
		{
			while (tempVec.hasNext() )
			{
				PackagePart part = tempVec.next();
				com.aspose.slides.internal.zip.ZipEntry tempVec_v = zip.createItem(StringUtil.trimStart(part.getName(), '/'), null, part.getBytes());
				if (part.isStored())
				{
					tempVec_v.setMethod(0);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec,IDisposable.class) )
			{
				tempVec.dispose();
			}
		}
	}
	/**
	 * Builds a single-file ODF presentation: a new office:document root carrying the presentation
	 * mimetype, then the root children of meta, settings and content in that order. Styles root
	 * attributes go onto the new root, and the styles automatic-styles children merge into the
	 * imported content automatic-styles element. A null role part throws when its stream is read.
	 */
	public final void writeTo(com.aspose.slides.internal.io.ByteSource stream)
	{
		XmlDocument destination = new XmlDocument();
		XmlNode newStyles = null;
		// With no resolver, neither document fetches external resources while loading.
		destination.setXmlResolver(null);
		destination.appendChild(destination.createXmlDeclaration("1.0", "utf-8", null));
		XmlElement newRoot = destination.createElement("office:document", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		newRoot.setAttribute("mimetype", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "application/vnd.oasis.opendocument.presentation");
		destination.appendChild(newRoot);
		XmlDocument source = new XmlDocument();
		source.setXmlResolver(null);
		// One source document is reused; each load replaces the previous part's tree.
		source.load(getMetaPart().getMemoryStream());
		Iterator tempVec_enumerator = source.getDocumentElement().getChildNodes().iterator();
		try
		{
			while (tempVec_enumerator.hasNext())
			{
				XmlNode node = (XmlNode)tempVec_enumerator.next();
				newRoot.appendChild(destination.importNode(node, true));
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec_enumerator,IDisposable.class))
			{
				((IDisposable)tempVec_enumerator).dispose();
			}
		}
		source.load(getSettingsPart().getMemoryStream());
		tempVec_enumerator = source.getDocumentElement().getChildNodes().iterator();
		try
		{
			while (tempVec_enumerator.hasNext())
			{
				XmlNode node = (XmlNode)tempVec_enumerator.next();
				newRoot.appendChild(destination.importNode(node, true));
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec_enumerator,IDisposable.class))
			{
				((IDisposable)tempVec_enumerator).dispose();
			}
		}
		source.load(getContentPart().getMemoryStream());
		tempVec_enumerator = source.getDocumentElement().getChildNodes().iterator();
		try
		{
			while (tempVec_enumerator.hasNext())
			{
				XmlNode node = (XmlNode)tempVec_enumerator.next();
				if (StringUtil.equals("office:automatic-styles", node.getName()))
				{
					// Keeps the imported automatic-styles node so that automatic styles from the
					// styles part can be merged into it later.
					newStyles = newRoot.appendChild(destination.importNode(node, true));
				}
				else
				{
					newRoot.appendChild(destination.importNode(node, true));
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec_enumerator,IDisposable.class))
			{
				((IDisposable)tempVec_enumerator).dispose();
			}
		}
		source.load(getStylesPart().getMemoryStream());
		Iterator tempVec_enumerator2 = source.getDocumentElement().getAttributes().iterator();
		try
		{
			while (tempVec_enumerator2.hasNext())
			{
				XmlAttribute attr = (XmlAttribute)tempVec_enumerator2.next();
				// Attributes are copied by qualified name and value only, with no namespace
				// argument.
				newRoot.setAttribute(attr.getName(), attr.getValue ());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec_enumerator2,IDisposable.class))
			{
				((IDisposable)tempVec_enumerator2).dispose();
			}
		}
		tempVec_enumerator2 = source.getDocumentElement().getChildNodes().iterator();
		try
		{
			while (tempVec_enumerator2.hasNext())
			{
				XmlNode node = (XmlNode)tempVec_enumerator2.next();
				// If content had no automatic-styles, newStyles is null and the styles element is
				// appended whole in the else branch.
				if ((newStyles != null) && StringUtil.equals("office:automatic-styles", node.getName()))
				{
					Iterator i = node.getChildNodes().iterator();
					try
					{
						while (i.hasNext())
						{
							newStyles.appendChild(destination.importNode((XmlNode)i.next(), true));
						}
					}
					finally
					{
						if (TypeHelper.isInstance(i,IDisposable.class))
						{
							((IDisposable)i).dispose();
						}
					}
				}
				else
				{
					newRoot.appendChild(destination.importNode(node, true));
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec_enumerator2,IDisposable.class))
			{
				((IDisposable)tempVec_enumerator2).dispose();
			}
		}
		destination.save(stream);
	}
	/**
	 * Image content types go to resourceParts. A text/xml part is matched by its unquoted name:
	 * the manifest name fills mimetypePart and settings.xml fills settingsPart. For meta.xml,
	 * content.xml and styles.xml, a lowercased name comparing as -1 against "object" sets the
	 * package-level field; otherwise the part goes into the nameTable entry. Other types and names
	 * are ignored.
	 */
	public final void classifyPart(PackagePart part)
	{
		switch (knownTypes.indexOf(part.getContentType()))
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				resourceParts.addItem(part);
				break;
			case 0:
				switch (knownTypes.indexOf(part.getUnquotedName()))
				{
					case 7:
						mimetypePart = part;
						break;
					case 8:
						if (StringUtil.compare(StringUtil.toLower(part.getName()), "object") == -1)
						{
							metaPart = part;
						}
						else
						{
							int index = nameTable.getOrAddIndex(part);
							nameTable.getEntry(index).contentPart = part;
						}
						break;
					case 9:
						settingsPart = part;
						break;
					case 10:
						if (StringUtil.compare(StringUtil.toLower(part.getName()), "object") == -1)
						{
							contentPart = part;
						}
						else
						{
							int index = nameTable.getOrAddIndex(part);
							nameTable.getEntry(index).previewPart = part;
						}
						break;
					case 11:
						if (StringUtil.compare(StringUtil.toLower(part.getName()), "object") == -1)
						{
							stylesPart = part;
						}
						else
						{
							int index = nameTable.getOrAddIndex(part);
							nameTable.getEntry(index).thumbnailPart = part;
						}
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}
	public final PackagePart getMetaPart()
	{
		return metaPart;
	}
	public final PackagePart getSettingsPart()
	{
		return settingsPart;
	}
	/**
	 * Matches each name with StringUtil.matchesPattern and returns the hits in sorted name order,
	 * or an empty array when none match.
	 */
	public final PackagePart[] findParts(String pattern)
	{
		List<PackagePart> coll = new List<PackagePart> ();
		IGenericEnumerator<KeyValuePair<String, PackagePart>> tempVec ;
		tempVec = partsByName.iterator();
		try
		{
			while (tempVec.hasNext() )
			{
				KeyValuePair<String, PackagePart> item = tempVec.next();
				if (StringUtil.matchesPattern(item.getKey(), pattern))
				{
					coll.addItem(item.getValue());
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec,IDisposable.class) )
			{
				tempVec.dispose();
			}
		}
		return coll.toArray(new PackagePart[0]);
	}
	/**
	 * Skips directory entries and rewrites backslashes, so "Pictures\a.png" becomes
	 * "Pictures/a.png" before the part is keyed. ensureOpen is checked for each file entry.
	 * Classification runs last, after every entry is in the map and ManifestReader has processed
	 * it.
	 */
	@Override
	protected void loadParts()
	{
		IGenericEnumerator<com.aspose.slides.internal.zip.ZipEntry> tempVec ;
		tempVec = getItems().iterator();
		try
		{
			while (tempVec.hasNext() )
			{
				com.aspose.slides.internal.zip.ZipEntry zipItem = tempVec.next();
				if (zipItem.isDirectory())
				{
					continue;
				}
				ensureOpen();
				zipItem.setName(StringUtil.replaceChars(zipItem.getName(), '\\', '/'));
				addExistingPart(zipItem);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVec,IDisposable.class) )
			{
				tempVec.dispose();
			}
		}
		ManifestReader.readManifest(partsByName);
		registerParts(partsByName.getValues());
	}
	public final PackagePart getContentPart()
	{
		return contentPart;
	}
}
