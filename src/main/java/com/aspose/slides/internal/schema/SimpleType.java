/*
 * Models a schema simple type and produces resolved copies of it. Three shared built-in instances
 * are made at class load: the union and list types come from createBuiltin, and the any-simple
 * type reuses the union type's default value and type info. resolveType, which copy() calls with a
 * null context, shallow-clones the instance, deep-copies the type reference or value expression it
 * carries using the static resolveParticle, resolveFacets and containsUnresolved helpers, then
 * clears cached facets and models on the clone. Inlined, lazy and resolved states are bits 1, 2
 * and 4 of one flags byte.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.QName;

import java.util.Iterator;

public class SimpleType extends SchemaTypeBase implements Cloneable
{
	
	/**
	 * Static initializers run in textual order, so unionType is built before the static block
	 * below, which reads its default value and, through getBuiltinTypeInfo, its type info.
	 */
	private static SimpleType unionType = createBuiltin(2);
	/**
	 * Stays null until the static block runs.
	 */
	private static SimpleType anySimpleType;
	private static SimpleType listType = createBuiltin(1);
	static
	{
		// anySimpleType holds the very default-value object stored on unionType, and its type
		// holder points back at anySimpleType itself.
		anySimpleType = new SimpleType();
		anySimpleType.setName(new QName("untypedAny", "http://www.w3.org/2003/11/XPath-datatypes"));
		anySimpleType.setLazy(true);
		anySimpleType.setDefaultValue(unionType.getDefaultValue());
		anySimpleType.setVariety(3);
		anySimpleType.setContext(XsdDefaults.get());
		anySimpleType.getTypeHolder().setSimpleType(anySimpleType);
		anySimpleType.getTypeHolder().setTypeInfo(getBuiltinTypeInfo());
	}

	private int cacheIndex;
	private FacetCollection facets;
	private FacetCollection derivedFacets;
	private SchemaExpression valueExpression;
	private SchemaModel elementModel;
	/**
	 * Bit 1 marks inlined, bit 2 lazy and bit 4 resolved; each setter masks with 255 before
	 * setting or clearing its own bit.
	 */
	private byte flags;
	private SchemaObjectList members;
	private int maxDepth = 256;
	/**
	 * Starts as SchemaExpression.EMPTY and is reset to it by resetState.
	 */
	private SchemaExpression defaultValue = SchemaExpression.EMPTY;
	private SchemaTypeRef typeRef;
	private SchemaModel baseModel;

	/** @property
	*/
	public static TypeInfo getBuiltinTypeInfo()
	{
		return unionType.getTypeHolder().getTypeInfo();
	}
	
	/**
	 * A kind of 0 defers to the context's flags when a context is given; otherwise the item's own
	 * kind is used, so under copy()'s null context a kind of 0 stays 0.
	 */
	private static int resolveCardinality(SchemaContext context, SchemaCardinality item)
	{
		return item.getKind() == 0 && context != null ? context.getFlags() : item.getKind();
	}
	
	/** @property
	*/
	public static SimpleType getUnionType()
	{
	    return unionType;
	}
	
	/**
	 * Builds a parallel list through emptyCopy and stores each resolved member at the same index,
	 * keeping a group's item order.
	 */
	private static SchemaObjectList resolveMembers(SchemaObjectList members, SchemaContext context)
	{
		SchemaObjectList newMembers = members.emptyCopy();
		for (int i = 0; i < members.size(); i++)
		{
			newMembers.set(i, resolveParticle((SchemaExpression) members.get(i), context));
		}
		return newMembers;
	}
	
	/**
	 * Groups are copied with recursively resolved items, simple references are copied along with
	 * their name, and a cardinality is resolved against the context when it has a minimum or
	 * maximum name or its resolved kind is 1; any other expression is returned as the same
	 * instance.
	 */
	public static SchemaExpression resolveParticle(SchemaExpression particle, SchemaContext context)
	{
		SchemaGroup group = TypeHelper.cast(particle, SchemaGroup.class);
		if (group != null)
		{
			SchemaObjectList items = resolveMembers(group.getItems(), context);
			SchemaGroup newGroup = (SchemaGroup) group.copy();
			newGroup.setItems(items);
			return newGroup;
		}
		if (TypeHelper.isInstance(particle, SchemaSimpleRef.class))
		{
			SchemaSimpleRef simpleRef = (SchemaSimpleRef) particle.copy();
			simpleRef.setName(simpleRef.getName().copy());
			return simpleRef;
		}
		SchemaCardinality card = TypeHelper.cast(particle, SchemaCardinality.class);
		if (card != null && (!card.getMinimumName().isEmpty() || !card.getMaximumName().isEmpty() || resolveCardinality(context, card) == 1))
		{
			return (SchemaCardinality)card.resolve(context);
		}
		return particle;
	}
	
	/**
	 * Builds a type named XsdTypes.ANY_TYPE_NAME whose default value is a restriction holding one
	 * LabelIndexHelper spanning Decimal zero to Decimal max, with unionCode used as its precision
	 * and as the kind of its element model; unionType passes 2 and listType passes 1.
	 */
	private static SimpleType createBuiltin(int unionCode)
	{
		SimpleType builtIn = new SimpleType();
		builtIn.setName(XsdTypes.ANY_TYPE_NAME);
		LabelIndexHelper lexicalRepresentation = new LabelIndexHelper();
		lexicalRepresentation.setMinimum(Decimal.ZERO.copy());
		lexicalRepresentation.setMaximum(Decimal.MAX_VALUE.copy());
		lexicalRepresentation.setPrecision(unionCode);
		lexicalRepresentation.setPattern(null);
		ValueRestriction valueRestriction = new ValueRestriction();
		valueRestriction.getRestrictionSet().add(lexicalRepresentation);
		builtIn.setDefaultValue(valueRestriction);
		builtIn.setVariety(3);
		builtIn.setContext(XsdDefaults.get());
		builtIn.getTypeHolder().setSimpleType(builtIn);
		// The builder is driven in a fixed sequence, begin, setup, addFacet, validate, finish and
		// build, before the resulting TypeInfo is stored on the holder.
		TypeBuilder builder = new TypeBuilder(3);
		builder.begin();
		builder.setup();
		builder.addFacet(lexicalRepresentation.getBaseType(), lexicalRepresentation);
		builder.validate();
		builder.finish();
		TypeInfo info = builder.build(true);
		builtIn.getTypeHolder().setTypeInfo(info);
		// The same element model is set on the type and on its type holder.
		SchemaModel elementModel = new SchemaModel();
		elementModel.setKind(unionCode);
		elementModel.setNamespace(null);
		builtIn.setElementModel(elementModel);
		builtIn.getTypeHolder().setModel(elementModel);
		return builtIn;
	}

	/** @property
	*/
	public static SimpleType getAnySimpleType()
	{
		return anySimpleType;
	}
	
	/**
	 * Returns the input list itself when needsResolution finds nothing to copy. Otherwise each
	 * GeometryPoint is copied with a copied name and each SchemaFacet with a non-empty name or
	 * fixed value is copied, and the copy goes to the same index of an emptyCopy of the list.
	 */
	public static SchemaObjectList resolveFacets(SchemaObjectList attributes) {
		if (needsResolution(attributes)) {
			SchemaObjectList newAttributes = attributes.emptyCopy();
			for (int i = 0; i < attributes.size(); i++) {
				SchemaObject attr = attributes.get(i);
				artifactType: {
					GeometryPoint point = TypeHelper.cast(attr, GeometryPoint.class);
					if (point != null) {
						GeometryPoint attrCopy = (GeometryPoint) point.copy();
						attrCopy.setName(point.getName().copy());
						attr = attrCopy;
						break artifactType;
					}
					SchemaFacet facet = TypeHelper.cast(attr, SchemaFacet.class);
					if (!facet.getName().isEmpty() || !facet.getFixedValue().isEmpty()) {
						attr = facet.copy();
						break artifactType;
					}
					// Entries matching neither case reach this continue, which skips the set call
					// for that index.
					continue;
				}
				newAttributes.set(i, attr);
			}
			return newAttributes;
		}
		return attributes;
	}
	
	/**
	 * Stops at the first entry resolveFacets would copy: a GeometryPoint, or a SchemaFacet with a
	 * non-empty name or fixed value; an empty list gives false.
	 */
	public static boolean needsResolution(SchemaObjectList attributes) {
		for (int i = 0; i < attributes.size(); i++) {
			if (TypeHelper.isInstance(attributes.get(i), GeometryPoint.class)) {
				return true;
			}
			SchemaFacet facet = TypeHelper.cast(attributes.get(i), SchemaFacet.class);
			if (!facet.getName().isEmpty() || !facet.getFixedValue().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/** @property
	*/
	public static SimpleType getListType()
	{
		return listType;
	}
	
	/**
	 * Reports whether resolveParticle would replace anything: true for a SchemaSimpleRef, or for a
	 * group whose items at any depth include a simple reference or a cardinality with a minimum or
	 * maximum name or a resolved kind of 1. A cardinality only counts as a group member; passed
	 * directly it yields false.
	 */
	public static boolean containsUnresolved(SchemaExpression expr, SchemaContext context)
	{
		SchemaGroup group = TypeHelper.cast(expr, SchemaGroup.class);
		if (group != null)
		{
			boolean result = false;
			// The !result test ends the scan at the first hit.
			for (int i = 0; i < group.getItems().size() && !result; i++)
			{
				SchemaExpression item = (SchemaExpression) group.getItems().get(i);
				if (!TypeHelper.isInstance(item, SchemaSimpleRef.class))
				{
					SchemaCardinality card = TypeHelper.cast(item, SchemaCardinality.class);
					// Non-cardinality items and cardinalities needing no resolution are searched
					// recursively, and the continue skips the result = true below.
					if (card == null || card.getMinimumName().isEmpty() && card.getMaximumName().isEmpty() && resolveCardinality(context, card) != 1)
					{
						result = containsUnresolved(item, context);
						continue;
					}
				}
				result = true;
			}
			return result;
		}
		if (TypeHelper.isInstance(expr, SchemaSimpleRef.class))
		{
			return true;
		}
		return false;
	}

	/**
	 * Drops the facet caches, element model and default value so a clone does not share the
	 * source's; getFacets and getDerivedFacets recreate empty collections on next access.
	 */
	private void resetState()
	{
		facets = null;
		derivedFacets = null;
		elementModel = null;
		defaultValue = SchemaExpression.EMPTY;
		cacheIndex = 256;
	}

	/**
	 * Object.clone gives a shallow copy; since the class implements Cloneable, the checked
	 * exception is only rethrown unchecked.
	 */
	@Override
	protected Object memberwiseClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @property
	*/
	public final int getStrictness()
	{
		return getStrictnessLevel();
	}

	/** @property
	*/
	public final boolean isResolved()
	{
		return (flags & 4) != 0;
	}

	/** @property
	*/
	public final int getMaxDepth()
	{
		return maxDepth;
	}

	/** @property
	*/
	public final SchemaExpression getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * The clone starts out sharing every reference of this instance, and each branch replaces only
	 * what it copies. With a type reference, the reference and its target or parent item are
	 * copied with fresh names and resolved facet lists; without one, the value expression and
	 * members are resolved instead. The context only matters to cardinalities of kind 0.
	 */
	public final SchemaObject resolveType(SchemaContext context)
	{
		SimpleType newType = (SimpleType) memberwiseClone();
		if (newType.getTypeRef() != null)
		{
			// A complex reference's target is a SchemaComplexSpec or, failing that cast, a
			// CategoryHelper; either gets a copied qualified name and resolved attribute list.
			SchemaComplexRef n_complexRef = TypeHelper.cast(newType.getTypeRef(), SchemaComplexRef.class);
			if (n_complexRef != null)
			{
				SchemaComplexRef schemaComplexRef = (SchemaComplexRef) n_complexRef.copy();
				SchemaComplexSpec complexSpec = TypeHelper.cast(n_complexRef.getTarget(), SchemaComplexSpec.class);
				if (complexSpec != null)
				{
					SchemaComplexSpec newComplexSpec = (SchemaComplexSpec) complexSpec.copy();
					newComplexSpec.setQualifiedName(complexSpec.getQualifiedName().copy());
					newComplexSpec.setAttributes(SimpleType.resolveFacets(complexSpec.getAttributes()));
					schemaComplexRef.setTarget(newComplexSpec);
				}
				else
				{
					CategoryHelper helper = (CategoryHelper)n_complexRef.getTarget();
					CategoryHelper newHelper = (CategoryHelper) helper.copy();
					newHelper.setQualifiedName(helper.getQualifiedName().copy());
					newHelper.setAttributes(SimpleType.resolveFacets(helper.getAttributes()));
					schemaComplexRef.setTarget(newHelper);
				}
				newType.setTypeRef(schemaComplexRef);
			}
			else
			{	
				// Any other reference is cast to ScopedSchemaItem, whose parent is a
				// SchemaDeclaration or else a SchemaParticle.
				ScopedSchemaItem scopedItem = (ScopedSchemaItem) newType.getTypeRef();
				ScopedSchemaItem newScopedItem = (ScopedSchemaItem) scopedItem.copy();
				SchemaDeclaration declaration = TypeHelper.cast(scopedItem.getParentItem(), SchemaDeclaration.class);
				if (declaration != null)
				{
					SchemaDeclaration newDeclaration = (SchemaDeclaration) declaration.copy();
					newDeclaration.setUsage(declaration.getUsage().copy());
					newDeclaration.setConstraints(SimpleType.resolveFacets(declaration.getConstraints()));
					// The declaration expression is replaced only when containsUnresolved reports
					// something resolveParticle would change.
					if (SimpleType.containsUnresolved(declaration.getDeclaration(), context))
					{
						newDeclaration.setDeclaration(SimpleType.resolveParticle(declaration.getDeclaration(), context));
					}
					newScopedItem.setParentItem(newDeclaration);
				}
				else
				{
					SchemaParticle particle = TypeHelper.cast(scopedItem.getParentItem(), SchemaParticle.class);
					SchemaParticle schemaParticle = (SchemaParticle)particle.copy();
					schemaParticle.setQualifiedName(particle.getQualifiedName().copy());
					schemaParticle.setAttributes(SimpleType.resolveFacets(particle.getAttributes()));
					if (SimpleType.containsUnresolved(schemaParticle.getContent(), context))
					{
						schemaParticle.setContent(SimpleType.resolveParticle(schemaParticle.getContent(), context));
					}
					newScopedItem.setParentItem(schemaParticle);
				}
				newType.setTypeRef(newScopedItem);
			}
		}
		else
		{
			if (SimpleType.containsUnresolved(newType.getValueExpression(), context))
			{
				newType.setValueExpression(SimpleType.resolveParticle(newType.getValueExpression(), context));
			}
			// getMembers creates an empty list when none is set, so resolveFacets always receives
			// a list here.
			newType.setMembers(SimpleType.resolveFacets(newType.getMembers()));
		}
		// Runs last, after every copied part is in place on the clone.
		newType.resetState();
		return newType;
	}

	/** @property
	*/
	public final void setMaxDepth(int value)
	{
		maxDepth = value;
	}

	/** @property
	*/
	public final void setBaseModel(SchemaModel value)
	{
		baseModel = value;
	}

	/** @property
	*/
	public final void setTypeRef(SchemaTypeRef value)
	{
		typeRef = value;
	}

	/** @property 
	*/
	public final void setMembers(SchemaObjectList value)
	{
		members = value;
	}

	/** @property
	*/
	public final void setValueExpression(SchemaExpression value)
	{
		valueExpression = value;
	}

	/** @property
	*/
	public final void setResolved(boolean value)
	{
		// Example: flags 3, inlined and lazy, become 7 when set true and return to 3 when cleared.
		flags = (byte) (value ? (flags & 255) | 4 : (flags & 255) & (255 ^ 4));
	}

	/** @property
	*/
	@Override
	public boolean isLazy()
	{
		return (flags & 255 & 2) != 0;
	}

	/** @property
	*/
	public final int getCacheIndex()
	{
		return cacheIndex;
	}

	/** @property 
	*/
	public final FacetCollection getFacets()
	{
		if (facets == null)
		{
			facets = new FacetCollection();
		}
		return facets;
	}

	/** @property
	*/
	public final void setInlined(boolean value)
	{
		flags = (byte) (value ? (flags & 255) | 1 : (flags & 255) & (255 ^ 1));
	}

	/** @property
	*/
	public final SchemaTypeRef getTypeRef()
	{
		return typeRef;
	}

	/** @property
	*/
	public final void setCacheIndex(int value)
	{
		cacheIndex = value;
	}

	/** @property 
	*/
	public final void setElementModel(SchemaModel value)
	{
		elementModel = value;
	}

	/** @property
	*/
	public final void setDefaultValue(SchemaExpression value)
	{
		defaultValue = value;
	}

	/** @property
	*/
	@Override
	public void setLazy(boolean value)
	{
		flags = (byte) (value ? (flags & 255) | 2 : (flags & 255) & (255 ^ 2));
	}

	/**
	 * Counts facets, other than those of kind 2, whose type has item code 37, which getTypeName
	 * names Id. With checkDuplicates true more than one is needed, otherwise one suffices.
	 * Example: three such facets end the scan at the second with count 2, giving true in both
	 * modes.
	 */
	public final boolean hasIdFacets(boolean checkDuplicates)
	{
		int count = 0;
		frame0:
		{
			Iterator iterator = getFacets().getEntries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					SchemaFacet entry = (SchemaFacet)iterator.next();
					if (entry.getKind() != 2)
					{
						XsdType item = entry.getType();
						if (item != null && item.getItemCode() == 37 && ++count > 1)
						{
							// Once the count passes 1 neither answer can change, so the scan
							// stops.
							break frame0;
						}
					}
				}
			}
			finally
			{
				// Runs in finally so an IDisposable iterator is disposed even when the loop
				// throws.
				if (TypeHelper.implementsType(iterator, IDisposable.class)) {
					((IDisposable)iterator).dispose();
				}
			}
		}
		return checkDuplicates? count > 1 : count > 0;
	}

	/** @property
	*/
	public final SchemaExpression getValueExpression()
	{
		return valueExpression;
	}

	/** @property
	*/
	public final SchemaModel getElementModel()
	{
		return elementModel;
	}

	/** @property 
	*/
	public final FacetCollection getDerivedFacets()
	{
		if (derivedFacets == null)
		{
			derivedFacets = new FacetCollection();
		}
		return derivedFacets;
	}

	/**
	 * Copies with a null context, so cardinalities of kind 0 are not resolved from context flags.
	 */
	@Override
	public SchemaObject copy()
	{
		return resolveType(null);
	}

	/** @property
	*/
	public final SchemaObjectList getMembers()
	{
		if (members == null)
		{
			members = new SchemaObjectList();
		}
		return members;
	}

	/** @property
	*/
	public final boolean isInlined()
	{
		return (flags & 255 & 1) != 0;
	}

	/** @property
	*/
	public final SchemaModel getBaseModel()
	{
		return baseModel;
	}
}
