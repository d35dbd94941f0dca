/*
 * Holds one parsed schema: its target namespace, its top-level items, its particles that point to
 * other schemas, its lookup tables and its compile state. parseSchema builds an instance from an
 * XmlReader; resolveReference then preprocesses and compiles it, and validateNode runs a content
 * check that sets the valid flag. copyShallow shares the item and particle lists with the
 * original, while copyDeep and copy rebuild those lists entry by entry. Several tables and lists
 * are created lazily on first access.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.schema.d9;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlResolver;

public class SchemaContext extends SchemaObject
{
	/**
	 * Shared by all instances; because it starts at -1, the first id handed out is 0.
	 */
	private static volatile int idCounter = -1;
	private SchemaObjectTable extraAttributes;
	private String targetNamespace;
	private com.aspose.slides.ms.System.Xml.XmlChildNode[] children;
	private UriBuilder sourceNode;
	private String name;
	private XmlDocument document;
	private String label;
	/**
	 * -1 marks an id not yet assigned; getUniqueId fills it in on the first call.
	 */
	private volatile int uniqueId = -1;

	public static SchemaContext parseSchema(XmlReader reader, SchemaEventHandler eventHandler)
	{
		NameTable nt = reader.getNameTable();

		final int flags = 3;
		SchemaParser schemaReader = new SchemaParser(
			flags,
			nt,
			new SchemaNames(nt),
			eventHandler);

		try
		{
			schemaReader.parse(reader, null);
		}
		catch(XmlSchemaException xsde)
		{
			// Without a handler the exception propagates; with one it is reported as a
			// SchemaEventArgs and the method returns null instead of a schema, so callers that
			// pass a handler must check for null.
			if(eventHandler == null)
				throw xsde;
			else
			{
				eventHandler.dispatch(null, new SchemaEventArgs(xsde));
				return null;
			}
		}

		return schemaReader.getSchema();
	}

	public final SchemaObjectTable getFacets()
	{
		if (facets == null)
		{
			facets = new SchemaObjectTable();
		}
		return facets;
	}

	public final SchemaObjectList getParticles()
	{
		return particles;
	}

	public final SchemaObjectList getItems()
	{
		return items;
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	public final boolean isValid()
	{
		return valid;
	}

	public final SchemaObjectTable getModelGroups()
	{
		return modelGroups;
	}

	public final SchemaObjectTable getWildcards()
	{
		return wildcards;
	}

	public final int getOccurrence()
	{
		return occurrence;
	}

	public final void setOccurrence(int value)
	{
		occurrence = value;
	}

	/**
	 * Depth-first walk that adds the schema and then, recursively, each schema its particles
	 * reference; the contains check stops at schemas already in the list, so cycles end. For
	 * example, if A references B and B references A, the list becomes A, B, and the second visit
	 * to A returns at once. Every particle is cast to SchemaReference, so any other type in the
	 * list throws ClassCastException.
	 */
	public final void collectDependencies(IList schemas, SchemaContext schema)
	{
		if (schemas.contains(schema))
		{
			return;
		}
		schemas.addItem(schema);
		for (int j = 0; j < schema.getParticles().size(); ++j)
		{
			SchemaReference particle = (SchemaReference)schema.getParticles().get(j);
			if (particle.getReferencedSchema() != null)
			{
				collectDependencies(schemas, particle.getReferencedSchema());
			}
		}
	}

	private ArrayList pendingItems;
	private int occurrence = 0;
	private int flags = 0;
	private ArrayList childEntries;
	/**
	 * maxOccurs and minOccurs both start at 256, and both copy methods carry them over.
	 */
	private int maxOccurs = 256;
	private int minOccurs = 256;
	/**
	 * particles hold the SchemaReference entries that collectDependencies reads; items hold the
	 * schema's top-level components.
	 */
	private SchemaObjectList particles = new SchemaObjectList();
	private SchemaObjectList items = new SchemaObjectList();
	private boolean resolved = false;
	private boolean valid = false;
	private boolean mixed = false;
	private boolean nested = false;
	private int depth = 0;
	private SchemaObjectTable facets = new SchemaObjectTable();
	private SchemaObjectTable wildcards = new SchemaObjectTable();
	private SchemaObjectTable identityConstraints = new SchemaObjectTable();
	private SchemaObjectTable groups = new SchemaObjectTable();
	private SchemaObjectTable modelGroups = new SchemaObjectTable();
	private SchemaObjectTable attributeUses = new SchemaObjectTable();

	@Override
    public void setHandler(SchemaComponent handler)
	{
		// The base and NamedSchemaItem versions store a single handler, but this one appends to
		// the item list, so each call adds another item.
		items.add(handler);
	}

	public final void validateNode(NameTable nameTable, SchemaEventHandler eventHandler, PresetShapeBase Document)
	{
		// The outcome overwrites valid, so a schema that failed before can become valid again.
		ContentValidator contentValidator = new ContentValidator(nameTable, eventHandler, null, Document);
		contentValidator.validate(this, true);
		valid = contentValidator.isValid();
	}
	public final void setSourceNode(UriBuilder value)
	{
		sourceNode = value;
	}
	public final void setName(String value)
	{
		name = value;
	}
	public final void setValid(boolean value)
	{
		valid = value;
	}
	@Override
    public void setChildren(com.aspose.slides.ms.System.Xml.XmlChildNode[] value)
	{
		children = value;
	}

	public final boolean resolveReference(d9 schemaSet, XmlResolver resolutionOptions, SchemaDefinition definition, String ns, SchemaEventHandler eventHandler, NameTable nameTable, boolean checkCycles)
	{
		// Locks on the instance so that two threads cannot preprocess and compile the same schema
		// at once.
		synchronized (this)
		{
			SchemaPreprocessor preprocessor = new SchemaPreprocessor(nameTable, null, eventHandler);
			preprocessor.setXmlResolver(resolutionOptions);
			// If preprocessing fails, the compiler never runs and resolved keeps its earlier
			// value.
			if (!preprocessor.preprocess(this, ns, true, schemaSet))
			{
				return false;
			}

			SchemaCompiler compiler = new SchemaCompiler(nameTable, eventHandler);
			setResolved(resolved = compiler.compile(this, definition, checkCycles));
			return this.resolved;
		}
	}
	public final int getDepth()
	{
		return depth;
	}

	public final boolean isMixed()
	{
		return mixed;
	}

	public final SchemaObjectTable getIdentityConstraints()
	{
		return identityConstraints;
	}
	public final UriBuilder getSourceNode()
	{
		return sourceNode;
	}
	public final int getMinOccurs()
	{
		return minOccurs;
	}
	public final void setMinOccurs(int value)
	{
		minOccurs = value;
	}
	public final void setTargetNamespace(String value)
	{
		targetNamespace = value;
	}
	public final void setNested(boolean value)
	{
		nested = value;
	}
	public final boolean isNested()
	{
		return nested;
	}
	public final int getMaxOccurs()
	{
		return maxOccurs;
	}
	public final void setMaxOccurs(int value)
	{
		maxOccurs = value;
	}
	public final void setLabel(String value)
	{
		label = value;
	}
	public final void setMixed(boolean value)
	{
		mixed = value;
	}
	public final SchemaContext copyShallow()
	{
		// Carries over the counts, flags, name, label, annotations and source node, and shares the
		// two lists; the target namespace, the tables and the state flags start at their defaults.
		SchemaContext simpleType = new SchemaContext();
		simpleType.occurrence = this.occurrence;
		simpleType.flags = this.flags;
		simpleType.maxOccurs = this.maxOccurs;
		simpleType.minOccurs = this.minOccurs;
		simpleType.name = this.name;
		simpleType.label = this.label;
		// The particle and item lists are shared, not copied, so adding to either list on the copy
		// also changes this schema.
		simpleType.particles = this.particles;
		simpleType.setAnnotations(this.getAnnotations());
		simpleType.items = this.items;
		simpleType.setSourceNode(this.getSourceNode());

		SchemaCompiler.releaseDocument(simpleType);
		return simpleType;
	}
	public final int getFlags()
	{
		return flags;
	}
	public final void setFlags(int value)
	{
		flags = value;
	}

	@Override
    public void setValue(String value)
	{
		this.setTargetNamespace(value);
	}
	public final void setNillable(boolean value)
	{
		nillable = value;
	}

	public final SchemaObjectTable getExtraAttributes()
	{
		if (extraAttributes == null)
		{
			extraAttributes = new SchemaObjectTable();
		}
		return extraAttributes;
	}
	public final SchemaContext copyDeep()
	{
		SchemaContext simpleType = new SchemaContext();
		simpleType.occurrence = this.occurrence;
		simpleType.flags = this.flags;
		simpleType.maxOccurs = this.maxOccurs;
		simpleType.minOccurs = this.minOccurs;
		simpleType.name = this.name;
		simpleType.label = this.label;
		simpleType.mixed = this.mixed;

		// Each item is copied by kind: simple types are resolved against this schema, element
		// declarations and item references get schema-aware copies, and anything else uses its own
		// copy method.
		for (int j = 0; j < this.items.size(); ++j)
		{
			SchemaObject item = null;

			SimpleType simpleType1 = TypeHelper.tryCast(this.items.get(j), SimpleType.class);

			if (simpleType1 != null)
			{
				item = simpleType1.resolveType(this);
			}
			else
			{
				ElementDeclaration element = TypeHelper.tryCast(this.items.get(j), ElementDeclaration.class);
				if (element != null)
				{
					item = element.copyForSchema(this);
				}
				else
				{
					ItemReference reference = TypeHelper.tryCast(this.items.get(j), ItemReference.class);
					if (reference != null)
					{
						item = reference.cloneForSchema(this);
					}
					else
					{
						item = this.items.get(j).copy();
					}
				}
			}
			simpleType.getItems().add(item);
		}

		for (int j = 0; j < this.particles.size(); ++j)
		{
			// Each particle is copied by its own copy method and must be a SchemaReference.
			SchemaReference particle = (SchemaReference)this.particles.get(j).copy();
			simpleType.getParticles().add(particle);
		}
		// getAnnotations creates the set if it is missing, so the original and the copy end up
		// holding the same set object.
		simpleType.setAnnotations(this.getAnnotations());
		simpleType.setSourceNode(this.getSourceNode());
		return simpleType;
	}
	public final String getName()
	{
		return name;
	}
	public final void setDepth(int value)
	{
		depth = value;
	}
	public final void setResolved(boolean value)
	{
		resolved = value;
	}

	@Override
    public String getId()
	{
		// The target namespace serves as this schema's id; setValue writes the same field.
		return getTargetNamespace();
	}

	public final ArrayList getPendingItems()
	{
		if (pendingItems == null)
		{
			pendingItems = new ArrayList();
		}
		return pendingItems;
	}

	private Hashtable entriesByName = new Hashtable();
	private boolean nillable;

	public final int getUniqueId()
	{
		// Assigned lazily: the first call takes the next value of the shared counter and later
		// calls return that value, so the first schema asked gets 0 and the next gets 1.
		if (uniqueId == -1)
		{
			int newId = ++idCounter;
			uniqueId = newId;
			return newId;
		}
		else
		{
			return uniqueId;
		}
	}
	public final ArrayList getChildEntries()
	{
		if (childEntries == null)
		{
			childEntries = new ArrayList();
		}
		return childEntries;
	}
	public final boolean isNillable()
	{
		return nillable;
	}

	@Override
    public SchemaObject copy()
	{
		// Copying a schema always goes through copyDeep, never Object.clone.
		return copyDeep();
	}

	public final SchemaObjectTable getAttributeUses()
	{
		if (attributeUses == null)
		{
			attributeUses = new SchemaObjectTable();
		}
		return attributeUses;
	}
	public final Hashtable getEntriesByName()
	{
		return entriesByName;
	}
	public final String getLabel()
	{
		return label;
	}
	public final SchemaObjectTable getGroups()
	{
		if (groups == null)
		{
			groups = new SchemaObjectTable();
		}
		return groups;
	}
	public final XmlDocument getDocument()
	{
		if (document == null)
		{
			document = new XmlDocument();
		}
		return document;
	}
}
