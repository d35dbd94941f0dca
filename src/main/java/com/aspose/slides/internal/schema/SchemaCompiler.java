/*
 * Compiles a parsed set of schema components into declarations used for validation. compile stores
 * the SchemaContext, groups elements by their substitution-group head, releases any compiled state
 * left on the components, then resolves every global table and runs the cross-checks; results are
 * copied into a SchemaInfo only when no error was reported. Resolution is recursive and on demand:
 * most resolvers return early once their result (ElementDecl, AttributeDecl, canonical particle,
 * compiled constraint) is set, and use an isProcessing flag to catch reference cycles. Particles
 * are normalized by the simplify methods, turned into validators by buildContentModel, and
 * compared for restriction by the isParticleSubsumed family. Complex types whose content reaches
 * buildContentModel are queued on a stack and checked for same-named elements after all resolution
 * ends.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Stack;
import com.aspose.slides.exceptions.UpaException;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.QName;

import java.util.Iterator;

/**
 * Compiles schema objects.
 */
public final class SchemaCompiler extends AnyElementData {
    /**
     * Set on each compile call and read only by buildContentModel, which passes it to
     * ContentModelBuilder.finish when compiling a content model that is not an 'all' group.
     */
    private boolean validateOnly;

    // Schema components.
    private SchemaContext components;

    // Substitution groups.
    private SchemaObjectTable substitutionGroups = new SchemaObjectTable();

    // Complex types queued for the duplicate element check.
    private Stack pendingTypes = new Stack();

    /**
     * Initializes a new instance of the {@link SchemaCompiler} class.
     *
     * @param nameTable
     *         the name table shared between schema objects.
     * @param eventHandler
     *         event handler for error reporting callback.
     */
    public SchemaCompiler(NameTable nameTable, ValidationEventHandler eventHandler) {
        // The components field stays unset until compile runs, and every resolver reads it, so
        // none of the private methods may be reached before compile has stored the context.
        super(nameTable, null, eventHandler);
    }

    /**
     * Releases the compiled state of all global components.
     */
    private void resolveReferences() {
        // Model groups come first: releaseGroup clears each canonical particle and resets the
        // elements inside the group's particle, so resolveGroupRef and expandGroupRef build the
        // particle again instead of reusing one from an earlier pass.
        Iterator iterator = components.getModelGroups().values().iterator();
        try {
            while (iterator.hasNext()) {
                releaseGroup((SchemaGroup) iterator.next());
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable; the same try/finally
            // guard wraps every table walk in this class and keeps each loop's cleanup independent
            // of how the loop ends.
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The getAttributeUses table holds attribute groups. Clearing each group's collected uses
        // matters because resolveAttributeGroup treats a non-empty use table as already resolved
        // and would otherwise keep the old entries.
        Iterator iterator1 = components.getAttributeUses().values().iterator();
        try {
            while (iterator1.hasNext()) {
                releaseAttributeGroup((SchemaAttributeGroup) iterator1.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // The getGroups table holds both type kinds: a SimpleType entry goes to releaseComplexType
        // and every other entry is cast to SchemaSimpleType, so any other kind stored here would
        // fail the cast.
        Iterator iterator2 = components.getGroups().values().iterator();
        try {
            while (iterator2.hasNext()) {
                SchemaType type = (SchemaType) iterator2.next();
                if (type instanceof SimpleType) {
                    releaseComplexType((SimpleType) type);
                } else {
                    releaseSimpleType((SchemaSimpleType) type);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }

        // The getFacets table holds element declarations; clearing each ElementDecl reopens
        // resolveElement, which uses a non-null declaration as its done marker.
        Iterator iterator3 = components.getFacets().values().iterator();
        try {
            while (iterator3.hasNext()) {
                releaseElement((SchemaElement) iterator3.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator3, IDisposable.class)) {
                ((IDisposable) iterator3).dispose();
            }
        }

        // The getExtraAttributes table holds global attributes; releaseAttribute clears their
        // AttributeDecl and resets any inline simple type, so resolveAttribute recomputes both.
        Iterator iterator4 = components.getExtraAttributes().values().iterator();
        try {
            while (iterator4.hasNext()) {
                releaseAttribute((SchemaAttribute) iterator4.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator4, IDisposable.class)) {
                ((IDisposable) iterator4).dispose();
            }
        }
    }

    /**
     * Resolves references and circular dependencies among schema components, and
     * validates their multiple-use constraints.
     */
    private void resolveAllComponents() {
        // Temporarily register the built-in base type.
        components.getGroups().insert(BuiltinTypes.ANY_TYPE_NAME, SimpleType.getUnionType());

        // The built-in base type was just inserted under BuiltinTypes.ANY_TYPE_NAME so
        // findComplexType and findTypeDefinition can find it during resolution. Substitution
        // groups are resolved before anything else because simplifyElement, reached while model
        // groups and types are simplified, replaces a referencing element with the group's
        // finished choice.
        Iterator iterator = substitutionGroups.values().iterator();
        try {
            while (iterator.hasNext()) {
                resolveSubstitutionGroup((ResolvedSubstitutionGroup) iterator.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Each named model group gets its canonical particle here; a group already reached through
        // an earlier reference keeps the particle set then, since resolveGroupRef simplifies only
        // when it is null.
        Iterator iterator1 = components.getModelGroups().values().iterator();
        try {
            while (iterator1.hasNext()) {
                resolveGroupRef((SchemaGroup) iterator1.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Attribute groups are resolved before types so that mergeAttributes, when it meets a
        // group reference, usually finds the group's attribute uses and wildcard already
        // collected.
        Iterator iterator2 = components.getAttributeUses().values().iterator();
        try {
            while (iterator2.hasNext()) {
                resolveAttributeGroup((SchemaAttributeGroup) iterator2.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }

        // The temporarily inserted built-in base type is part of this walk as well. Types reached
        // earlier through an element or a base reference return at once from resolveComplexType or
        // resolveSimpleType, because their ElementDecl is already set.
        Iterator iterator3 = components.getGroups().values().iterator();
        try {
            while (iterator3.hasNext()) {
                SchemaType type = (SchemaType) iterator3.next();
                if (type instanceof SimpleType) {
                    resolveComplexType((SimpleType) type);
                } else {
                    resolveSimpleType((SchemaSimpleType) type);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator3, IDisposable.class)) {
                ((IDisposable) iterator3).dispose();
            }
        }

        // Elements resolved earlier through a reference, a substitution head or a content model
        // already carry a declaration and are skipped by the null test; the others are resolved
        // now.
        Iterator iterator4 = components.getFacets().values().iterator();
        try {
            while (iterator4.hasNext()) {
                SchemaElement element = (SchemaElement) iterator4.next();
                if (element.getElementDecl() == null) {
                    resolveElement(element);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator4, IDisposable.class)) {
                ((IDisposable) iterator4).dispose();
            }
        }

        // Attributes reached earlier through a type's attribute list or a reference already carry
        // an AttributeDecl; only the rest are resolved here.
        Iterator iterator5 = components.getExtraAttributes().values().iterator();
        try {
            while (iterator5.hasNext()) {
                SchemaAttribute attribute = (SchemaAttribute) iterator5.next();
                if (attribute.getAttributeDecl() == null) {
                    resolveAttribute(attribute);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator5, IDisposable.class)) {
                ((IDisposable) iterator5).dispose();
            }
        }

        // Constraints compiled while their owning element was resolved, or through a keyref,
        // already hold a compiled constraint and are skipped.
        Iterator iterator6 = components.getIdentityConstraints().values().iterator();
        try {
            while (iterator6.hasNext()) {
                IdentityConstraint identityConstraint = (IdentityConstraint) iterator6.next();
                if (identityConstraint.getCompiledConstraint() == null) {
                    checkIdentityConstraint(identityConstraint);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator6, IDisposable.class)) {
                ((IDisposable) iterator6).dispose();
            }
        }

        // buildContentModel pushes types while they are resolved above; draining the stack only
        // now means every queued type carries its final particle before collectElementDeclarations
        // compares elements that share a name.
        while (pendingTypes.size() > 0) {
            checkComplexTypeAttributes((SimpleType) pendingTypes.pop());
        }

        // Check particle derivation by restriction.
        Iterator iterator7 = components.getGroups().values().iterator();
        // Runs after all types are resolved because isParticleSubsumed compares the particle
        // stored on each restricted type with the one stored on its base, and both must be final.
        try {
            while (iterator7.hasNext()) {
                SchemaType type = (SchemaType) iterator7.next();
                if (type instanceof SimpleType) {
                    checkParticleRestriction((SimpleType) type);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator7, IDisposable.class)) {
                ((IDisposable) iterator7).dispose();
            }
        }

        // Anonymous complex types, recognized by an empty schema type name on the element, are not
        // entries in getGroups, so their restriction check is reached only through the element
        // that owns them.
        Iterator iterator8 = components.getFacets().values().iterator();
        try {
            while (iterator8.hasNext()) {
                SchemaElement element = (SchemaElement) iterator8.next();
                if (element.getElementSchemaType() instanceof SimpleType
                        && QName.areEqual(element.getSchemaTypeName(), QName.EMPTY)) {
                    checkParticleRestriction((SimpleType) element.getElementSchemaType());
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator8, IDisposable.class)) {
                ((IDisposable) iterator8).dispose();
            }
        }

        // Check substitution groups.
        Iterator iterator9 = substitutionGroups.values().iterator();
        // Membership checks compare element types, so they wait until every element has been
        // resolved above.
        try {
            while (iterator9.hasNext()) {
                checkSubstitutionMembers((SubstitutionGroup) iterator9.next());
            }
        } finally {
            if (TypeHelper.implementsType(iterator9, IDisposable.class)) {
                ((IDisposable) iterator9).dispose();
            }
        }

        // Remove the temporarily registered built-in base type.
        components.getGroups().remove(BuiltinTypes.ANY_TYPE_NAME);
    }

    /**
     * Computes the content type of a complex type.
     *
     * @return 3 if the scope or, without a scope, the type is flagged, 2 if a non-empty particle is present,
     *         otherwise 1
     */
    private int computeContentKind(SimpleType type, ScopedSchemaItem scope, Particle model) {
        // Because && binds tighter than ||, the test reads: a scope that is enabled, or no scope
        // and a type whose isLazy is true. Worked cases: an enabled scope returns 3 whatever the
        // particle; otherwise a model sequence[a] returns 2, and a null or empty model returns 1.
        // buildContentModel maps these values to validators.
        if (scope != null && scope.isEnabled() || scope == null && type.isLazy()) {
            return 3;
        }

        // A non-empty particle gives element content.
        if (model != null && !model.isEmpty()) {
            return 2;
        }

        return 1;
    }

    /**
     * Get index of the given particle in the list.
     *
     * @return index of the particle, or -1 if the particle is not found in the list.
     */
    private int indexOfParticle(Particle particle, SchemaObjectCollection list) {
        // Matches by isParticleSubsumed, not by identity, and returns the first hit; a particle
        // that restricts both members of [a, b] gets index 0. An empty list returns -1.
        for (int i = 0; i < list.size(); i++) {
            if (isParticleSubsumed(particle, (Particle) list.get(i))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Intersect two wildcards.
     *
     * @return the intersection, or null if it is not expressible.
     */
    private AnyAttributeWildcard intersectAnyAttribute(AnyAttributeWildcard parentAnyAttribute,
            AnyAttributeWildcard anyAttribute) {
        // A null wildcard stands for no wildcard, so when one side is null the other is returned
        // unchanged and no intersection is attempted.
        if (parentAnyAttribute == null) {
            return anyAttribute;
        }

        if (anyAttribute == null) {
            return parentAnyAttribute;
        }

        // When the intersection cannot be expressed, the error is reported and null is still
        // returned, so the caller is left with no wildcard at all.
        AnyAttributeWildcard intersection = AnyAttributeWildcard.intersect(parentAnyAttribute, anyAttribute, true);
        if (intersection == null) {
            reportError("The 'anyAttribute' is not expressible.", parentAnyAttribute);
        }
        return intersection;
    }

    /**
     * Normalize a choice.
     */
    private Particle simplifyChoice(ChoiceGroup choice, boolean topLevel, boolean groupInProgress) {
        // Simplify children.
        ChoiceGroup result;
        // A choice with members is rebuilt into a new ChoiceGroup carrying copies of the original
        // bounds, so the source particle keeps its own member list; a choice with no members is
        // used as it is.
        if (choice.getMembers().size() > 0) {
            result = new ChoiceGroup();

            result.setMinOccurs(choice.getMinOccurs().copy());
            result.setMaxOccurs(choice.getMaxOccurs().copy());

            for (int i = 0; i < choice.getMembers().size(); i++) {
                // Members are simplified as non-top-level, so an empty nested sequence or choice
                // comes back as Particle.EMPTY and is left out of the result.
                Particle particle = simplifyParticle((Particle) choice.getMembers().get(i), false, groupInProgress);
                if (particle != Particle.EMPTY) {
                    // If a simplified choice has occurrence range equal to 1, then merge it with this one.
                    if (Decimal.equal(particle.getMinOccurs(), Decimal.One)
                            && Decimal.equal(particle.getMaxOccurs(), Decimal.One)) {
                        // Only a nested choice is flattened into this one. Example: choice[a,
                        // choice(1,1)[b, c]] becomes choice[a, b, c]; a nested sequence with
                        // bounds 1..1 stays a single member, since its order would be lost if
                        // merged into a choice.
                        if (particle instanceof ChoiceGroup) {
                            ChoiceGroup nestedChoice = (ChoiceGroup) particle;
                            for (int j = 0; j < nestedChoice.getMembers().size(); j++) {
                                result.getMembers().add(nestedChoice.getMembers().get(j));
                            }

                            continue;
                        }
                    }

                    result.getMembers().add(particle);
                }
            }
        } else {
            result = choice;
        }

        // A top-level empty choice is returned as is so normalizeParticle can check its minOccurs;
        // only nested empty choices are dropped here.
        if (!topLevel && result.getMembers().size() == 0) {
            // Validate the particle even if it can be simplified, and return the simplified particle.
            if (Decimal.notEquals(result.getMinOccurs(), Decimal.Zero)) {
                // The report passes severity argument 1, and simplification continues with
                // Particle.EMPTY in both cases.
                reportErrorWithSeverity("Empty choice cannot be satisfied if 'minOccurs' is not equal to 0.", choice,
                        1);
            }

            return Particle.EMPTY;
        }

        // If it has only one child, then have that child too.
        else if (!topLevel && result.getMembers().size() == 1 && Decimal.equal(result.getMinOccurs(),
                Decimal.One) && Decimal.equal(result.getMaxOccurs(), Decimal.One)) {
            // Example: a nested choice(1,1)[a] collapses to a, while choice(0,1)[a] is kept
            // because dropping it would lose its optional bound.
            return (Particle) result.getMembers().get(0);
        }

        return result;
    }

    /**
     * Normalize an 'all' model group.
     */
    private Particle simplifyAll(ContentGroup group, boolean topLevel, boolean groupInProgress) {
        Particle result = group;

        // Validate given model group, drop unnecessary particles.
        if (group.getMembers().size() > 0) {
            // The validated copy takes the source position of the original group, so errors
            // reported later against it point at the schema text; each member is cast to
            // SchemaElement, so members of an 'all' group are expected to be elements.
            ContentGroup validated = new ContentGroup();

            validated.setMinOccurs(group.getMinOccurs().copy());
            validated.setMaxOccurs(group.getMaxOccurs().copy());
            validated.setLineNumber(group.getLineNumber());
            validated.setLinePosition(group.getLinePosition());
            validated.setSourceUri(group.getSourceUri());

            for (int i = 0; i < group.getMembers().size(); i++) {
                Particle particle = simplifyParticle((SchemaElement) group.getMembers().get(i),
                        false, groupInProgress);
                if (particle != Particle.EMPTY) {
                    validated.getMembers().add(particle);
                }
            }

            // From here on group refers to the filtered copy, so the size tests below count only
            // members that survived simplification.
            group = validated;
            result = group;
        }

        if (group.getMembers().size() == 0) {
            return Particle.EMPTY;
        }

        // A top-level 'all' with a single particle becomes a 'sequence'.
        else if (topLevel && group.getMembers().size() == 1) {
            // Example: a top-level all(1,1)[a] becomes sequence(1,1)[a] with the group's bounds;
            // buildContentModel then sends it to ContentModelBuilder instead of
            // AllElementsValidator.
            SequenceGroup particle = new SequenceGroup();
            particle.setMinOccurs(group.getMinOccurs().copy());
            particle.setMaxOccurs(group.getMaxOccurs().copy());
            particle.getMembers().add((Particle) group.getMembers().get(0));
            return particle;
        } else if (!topLevel && group.getMembers().size() == 1 && Decimal.equal(group.getMinOccurs(),
                Decimal.One) && Decimal.equal(group.getMaxOccurs(), Decimal.One)) {
            // A nested 'all' with one member and bounds 1..1 collapses to that member, which is
            // allowed anywhere an element is.
            return (Particle) group.getMembers().get(0);
        } else if (!topLevel) {
            // Any other nested 'all' is an error, and Particle.EMPTY removes it from the enclosing
            // group.
            reportError("'all' is not the only particle in a group, or is being used as an extension.", group);
            result = Particle.EMPTY;
        }

        return result;
    }

    /**
     * Normalize an {@link SchemaElement}.
     */
    private Particle simplifyElement(SchemaElement element, boolean groupInProgress) {
        // A referenced element that does not block substitution is replaced with its substitution group choice.
        if (!element.getRefName().isEmpty() && groupInProgress && (element.getBlockResolved() & 1) == 0) {
            // The table is keyed by head name, so the lookup on the element's qualified name
            // succeeds only when the referenced element heads a substitution group; without one
            // the element stays unchanged.
            ResolvedSubstitutionGroup substitutionGroup =
                    (ResolvedSubstitutionGroup) substitutionGroups.lookup(element.getQualifiedName());
            if (substitutionGroup == null) {
                return element;
            }

            // The occurrence bounds are set on the object returned by duplicate rather than on the
            // group's own choice. Example: a reference with minOccurs 0 and maxOccurs 5 to head h
            // with member m becomes choice(0,5)[m, h], since resolveSubstitutionGroup appends the
            // head after the members.
            Particle particle = (ChoiceGroup) substitutionGroup.getChoice().duplicate();

            particle.setMinOccurs(element.getMinOccurs().copy());
            particle.setMaxOccurs(element.getMaxOccurs().copy());
            return particle;
        }

        return element;
    }

    /**
     * Inline groups.
     */
    private Particle expandGroupRef(GroupReference reference, boolean topLevel, boolean groupInProgress) {
        SchemaGroup group;

        // Prefer the group attached to the reference.
        if (reference.getRedefined() != null) {
            // A reference carrying getRedefined uses that group directly and never consults the
            // global table, so a redefinition can point at the group it replaces.
            group = reference.getRedefined();
        } else {
            group = (SchemaGroup) components.getModelGroups().
                    lookup(reference.getRefName());
        }

        if (group != null) {
            // A group not yet canonicalized is resolved on demand. If it is already being
            // resolved, resolveGroupRef reports a cycle and stores Particle.EMPTY, which the next
            // test returns.
            if (group.getCanonicalParticle() == null) {
                resolveGroupRef(group);
            }

            Particle particle = group.getCanonicalParticle();
            if (particle == Particle.EMPTY) {
                return particle;
            }

            // The canonical particle is treated as a group from here on, and only its kind and
            // members are used; its own bounds are replaced by the reference's below.
            GroupBase childGroup = (GroupBase) group.getCanonicalParticle();
            // A reference to an 'all' group is accepted only at the top of a content model and
            // only when both bounds on the reference equal 1 by this test; otherwise the reference
            // is reported and dropped.
            if (childGroup instanceof ContentGroup) {
                if (!topLevel) {
                    reportErrorWithArg(
                            "The group ref to 'all' is not the root particle, or it is being used as an extension.",
                            "", reference);
                    return Particle.EMPTY;
                } else if (Decimal.notEquals(reference.getMinOccurs(),
                        Decimal.One) || Decimal.notEquals(reference.getMaxOccurs(), Decimal.One)) {
                    reportError("The group ref to 'all' must have {min occurs}= 0 or 1 and {max occurs}=1.",
                            reference);
                    return Particle.EMPTY;
                }
            } else if (childGroup instanceof ChoiceGroup && childGroup.getMembers().size() == 0) {
                // An empty choice reached by reference is dropped, with a report at severity
                // argument 1 unless the reference's minOccurs is 0.
                if (Decimal.notEquals(reference.getMinOccurs(), Decimal.Zero)) {
                    reportErrorWithSeverity("Empty choice cannot be satisfied if 'minOccurs' is not equal to 0.",
                            reference, 1);
                }

                return Particle.EMPTY;
            }

            // A new group of the same kind receives the reference's bounds and the canonical
            // members. Example: a reference with minOccurs 0 and maxOccurs 3 to sequence(1,1)[a,
            // b] gives sequence(0,3)[a, b].
            GroupBase group2;
            if (childGroup instanceof SequenceGroup) {
                group2 = new SequenceGroup();
            } else if (childGroup instanceof ChoiceGroup) {
                group2 = new ChoiceGroup();
            } else {
                group2 = new ContentGroup();
            }

            group2.setMinOccurs(reference.getMinOccurs().copy());
            group2.setMaxOccurs(reference.getMaxOccurs().copy());

            for (int i = 0; i < childGroup.getMembers().size(); i++) {
                group2.getMembers().add((Particle) childGroup.getMembers().get(i));
            }

            // The expansion is also recorded on the reference itself as well as being returned.
            reference.setExpandedParticle(group2);
            return group2;
        }

        // An unknown group name is reported and the reference contributes nothing to the content
        // model.
        reportErrorWithArg("Reference to undeclared model group '{0}'.", reference.getRefName().toString(),
                reference);
        return Particle.EMPTY;
    }

    /**
     * Validate the given particle and return the normalized particle.
     */
    private Particle normalizeParticle(Particle particle, boolean groupInProgress) {
        // Top-level simplification keeps an empty choice so its minOccurs can be checked here.
        // Example: choice(1,1)[] is reported and becomes Particle.EMPTY, while choice(0,1)[]
        // becomes Particle.EMPTY silently.
        Particle p = simplifyParticle(particle, true, groupInProgress);
        ChoiceGroup tmp = TypeHelper.asType(p, ChoiceGroup.class);
        if (tmp != null && tmp.getMembers().size() == 0) {
            // Validate the particle even if it can be simplified.
            // Return the simplified particle if it can be simplified.
            if (Decimal.notEquals(tmp.getMinOccurs(), Decimal.Zero)) {
                reportErrorWithSeverity("Empty choice cannot be satisfied if 'minOccurs' is not equal to 0.", tmp, 1);
            }

            p = Particle.EMPTY;
        }
        return p;
    }

    /**
     * Simplifies a particle according to its kind.
     */
    private Particle simplifyParticle(Particle particle, boolean topLevel, boolean groupInProgress) {
        // Both null and particles reporting isEmpty map to the shared Particle.EMPTY, which
        // callers throughout this class compare by identity.
        if (particle == null || particle.isEmpty()) {
            return Particle.EMPTY;
        } else if (particle instanceof SchemaElement) {
            return simplifyElement((SchemaElement) particle, groupInProgress);
        } else if (particle instanceof GroupReference) {
            return expandGroupRef((GroupReference) particle, topLevel, groupInProgress);
        } else if (particle instanceof ContentGroup) {
            return simplifyAll((ContentGroup) particle, topLevel, groupInProgress);
        } else if (particle instanceof ChoiceGroup) {
            return simplifyChoice((ChoiceGroup) particle, topLevel, groupInProgress);
        } else if (particle instanceof SequenceGroup) {
            return simplifySequence((SequenceGroup) particle, topLevel, groupInProgress);
        }

        // Wildcards and any other particle kind pass through unchanged.
        return particle;
    }

    /**
     * Normalize a sequence by expanding nested sequences without occurrence constraints if possible, and resolve the
     * references.
     */
    private Particle simplifySequence(SequenceGroup sequence, boolean topLevel, boolean groupInProgress) {
        Particle result = sequence;

        // As with choices, a sequence with members is rebuilt into a new SequenceGroup carrying
        // copies of the original bounds, leaving the source particle's member list as it was.
        if (sequence.getMembers().size() > 0) {
            SequenceGroup simplified = new SequenceGroup();

            simplified.setMinOccurs(sequence.getMinOccurs().copy());
            simplified.setMaxOccurs(sequence.getMaxOccurs().copy());

            for (int i = 0; i < sequence.getMembers().size(); i++) {
                Particle particle = simplifyParticle((Particle) sequence.getMembers().get(i),
                        false, groupInProgress);
                if (particle != Particle.EMPTY) {
                    // If a simplified sequence has occurrence range equal to 1, then merge it with this one.
                    if (Decimal.equal(particle.getMinOccurs(), Decimal.One)
                            && Decimal.equal(particle.getMaxOccurs(), Decimal.One)) {
                        // Only a nested 1..1 sequence is spliced in, which keeps member order.
                        // Example: sequence[a, sequence(1,1)[b, c]] becomes sequence[a, b, c]; a
                        // nested choice stays a single member.
                        if (particle instanceof SequenceGroup) {
                            SequenceGroup nestedSequence = (SequenceGroup) particle;
                            for (int j = 0; j < nestedSequence.getMembers().size(); j++) {
                                simplified.getMembers().add(nestedSequence.getMembers().get(j));
                            }

                            continue;
                        }
                    }

                    simplified.getMembers().add(particle);
                }
            }

            sequence = simplified;
            result = simplified;
        }

        if (sequence.getMembers().size() == 0) {
            // Drop a sequence with no particles.
            return Particle.EMPTY;
        } else if (!topLevel && sequence.getMembers().size() == 1 && Decimal.equal(
                sequence.getMinOccurs(), Decimal.One) && Decimal.equal(sequence.getMaxOccurs(), Decimal.One)) {
            // Example: a nested sequence(1,1)[a] collapses to a; at top level the wrapper is kept
            // so the content model keeps a group at its root.
            return (Particle) sequence.getMembers().get(0);
        }

        return result;
    }

    /**
     * Find simple type definition by name.
     */
    private SchemaSimpleType findSimpleType(QName qualifiedName) {
        // A user type under the name is resolved before it is returned, so callers can read its
        // datatype at once. A name bound to a complex type yields null from asType and falls
        // through to the built-in table.
        SchemaSimpleType type = TypeHelper.asType(
                components.getGroups().lookup(qualifiedName), SchemaSimpleType.class);
        if (type != null) {
            resolveSimpleType(type);
        } else {
            type = BuiltinTypes.findBuiltinType(qualifiedName);
            if (type != null) {
                // Two built-in type codes, 31 and 32, are replaced by the types from
                // getAnyAtomicType and getPrecisionDecimalType; every other built-in is returned
                // as found.
                if (type.getTypeCode() == 31) {
                    type = BuiltinTypes.getAnyAtomicType();
                } else if (type.getTypeCode() == 32) {
                    type = BuiltinTypes.getPrecisionDecimalType();
                }
            }
        }

        return type;
    }

    /**
     * Builds the automaton from a particle.
     */
    private void buildAutomaton(ContentModelBuilder automaton, Particle particle) {
        // Writes the particle into the builder in prefix order: leaves add an element or wildcard,
        // groups open, emit their children and close. Example: sequence[a, choice[b, c]] yields
        // openGroup, a, addSequence, openGroup, b, addChoice, c, closeGroup, closeGroup.
        if (particle instanceof SchemaElement) {
            SchemaElement element = (SchemaElement) particle;

            automaton.addElement(element.getQualifiedName(), element);
        } else if (particle instanceof ElementWildcard) {
            ElementWildcard wildcard = (ElementWildcard) particle;

            automaton.addWildcard(wildcard.getNamespaceList(), wildcard);
        } else if (particle instanceof GroupBase) {
            SchemaObjectCollection childParticles = ((GroupBase) particle).getMembers();
            boolean choice = particle instanceof ChoiceGroup;

            automaton.openGroup();
            // The separator is emitted before every child except the first, so a group with n
            // children gets n-1 addChoice or addSequence calls, and a single child gets none.
            boolean head = true;
            for (int i = 0; i < childParticles.size(); i++) {
                Particle childParticle = (Particle) childParticles.get(i);

                if (head) {
                    head = false;
                } else if (choice) {
                    automaton.addChoice();
                } else {
                    automaton.addSequence();
                }

                buildAutomaton(automaton, childParticle);
            }

            automaton.closeGroup();
        }

        // Occurrence is applied after the particle is emitted, acting on it as a postfix operator;
        // bounds 1..1 add nothing. MaxValue serves as the unbounded limit throughout this class.
        if (!Decimal.equal(particle.getMinOccurs(), Decimal.One)
                || !Decimal.equal(particle.getMaxOccurs(), Decimal.One)) {
            // Regular expression occurrence:
            if (Decimal.equal(particle.getMinOccurs(), Decimal.Zero)
                    && Decimal.equal(particle.getMaxOccurs(), Decimal.One)) {
                automaton.addOptional();
            } else if (Decimal.equal(particle.getMinOccurs(), Decimal.Zero)
                    && Decimal.equal(particle.getMaxOccurs(), Decimal.MaxValue)) {
                // Zero or more.
                automaton.addZeroOrMore();
            } else if (Decimal.equal(particle.getMinOccurs(), Decimal.One)
                    && Decimal.equal(particle.getMaxOccurs(), Decimal.MaxValue)) {
                // One or more
                automaton.addOneOrMore();

            } else {
                // Every other range goes to addRange. Example: bounds 2..5 add a range, while
                // 0..1, 0..MaxValue and 1..MaxValue use the dedicated operators above.
                automaton.addRange(particle.getMinOccurs().copy(),
                        particle.getMaxOccurs().copy());
            }

        }
    }

    /**
     * Copies the compiled declarations into the schema info.
     */
    private void collectElementNames(SchemaInfo table) {
        // Runs only after an error-free pass. Each element marks its namespace in
        // getTargetNamespaces and has its compiled ElementDecl stored under its qualified name.
        Iterator iterator = components.getFacets().values().iterator();
        try {
            while (iterator.hasNext()) {
                SchemaElement element = (SchemaElement) iterator.next();
                table.getTargetNamespaces().set_Item(element.getQualifiedName().getNamespace(), true);
                table.getElementDecls().addItem(element.getQualifiedName(), element.getElementDecl());
            }
        } finally {
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Attributes are published the same way, with their AttributeDecl under their qualified
        // name.
        Iterator iterator1 = components.getExtraAttributes().values().iterator();
        try {
            while (iterator1.hasNext()) {
                SchemaAttribute attribute = (SchemaAttribute) iterator1.next();
                table.getTargetNamespaces().set_Item(attribute.getQualifiedName().getNamespace(), true);
                table.getAttributeDecls().addItem(attribute.getQualifiedName(), attribute.getAttributeDecl());
            }
        } finally {
            if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Types whose isResolved is true are skipped, as is the built-in base type; that type was
        // removed from getGroups at the end of resolveAllComponents, so the second test guards
        // against it still being present.
        Iterator iterator2 = components.getGroups().values().iterator();
        try {
            while (iterator2.hasNext()) {
                SchemaType complexType = (SchemaType) iterator2.next();
                table.getTargetNamespaces().set_Item(complexType.getQualifiedName().getNamespace(), true);

                SimpleType type = TypeHelper.asType(complexType, SimpleType.class);

                if (type != null && (type.isResolved() || complexType == SimpleType.getUnionType())) {
                    continue;
                }

                table.getElementDeclsByType().addItem(complexType.getQualifiedName(), complexType.getElementDecl());
            }
        } finally {
            if (TypeHelper.implementsType(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }

        // A WildcardDescriptor is built for each entry of getWildcards; only the first descriptor
        // per kind name is stored, so later entries with the same name are left out.
        Iterator iterator3 = components.getWildcards().values().iterator();
        try {
            while (iterator3.hasNext()) {
                WildcardDefinition wildcard = (WildcardDefinition) iterator3.next();
                table.getTargetNamespaces().set_Item(wildcard.getKind().getNamespace(), true);
                WildcardDescriptor namespaceList = new WildcardDescriptor(wildcard.getKind());
                namespaceList.setNamespace(wildcard.getNamespace());
                namespaceList.setType(wildcard.getType());
                if (!table.getWildcardDescriptors().containsKey(namespaceList.getKind().getName())) {
                    table.getWildcardDescriptors().addItem(namespaceList.getKind().getName(), namespaceList);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator3, IDisposable.class)) {
                ((IDisposable) iterator3).dispose();
            }
        }
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseAttribute(SchemaAttribute attribute) {
        // An inline simple type is reset too, so a later resolve rebuilds it; clearing the
        // AttributeDecl is what makes resolveAttribute do its work again.
        if (attribute.getInlineType() != null) {
            releaseSimpleType(attribute.getInlineType());
        }

        attribute.setAttributeDecl(null);
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseAttributeGroup(SchemaAttributeGroup attributeGroup) {
        // Only attributes listed directly in the group are released; referenced attribute groups
        // are released through their own table entries. Clearing the use table and wildcard
        // reopens resolveAttributeGroup.
        releaseParticles(attributeGroup.getAttributes());
        attributeGroup.getAttributeUses().clear();
        attributeGroup.setAttributeWildcard(null);
    }

    /**
     * Releases schema document and resets it to initial state.
     */
    public static void releaseDocument(SchemaContext components) {
        // Each particle entry is treated as an ExternalSchemaEntry; nested contexts are released
        // depth first, then entries that are SchemaDocument have their three tables emptied and
        // each item released by kind.
        for (int i = 0; i < components.getParticles().size(); i++) {
            ExternalSchemaEntry particle = (ExternalSchemaEntry) components.getParticles().get(i);
            if (particle.getSchemaContext() != null) {
                releaseDocument(particle.getSchemaContext());
            }

            SchemaDocument schemaDocument = TypeHelper.asType(particle, SchemaDocument.class);
            if (schemaDocument != null) {
                schemaDocument.getAttributeTable().clear();
                schemaDocument.getAttributeGroupTable().clear();
                schemaDocument.getElementTable().clear();

                for (int j = 0; j < schemaDocument.getItems().size(); j++) {
                    SchemaObject item = schemaDocument.getItems().get(j);

                    // The kind tests run in a fixed order and the first match wins, so an item is
                    // released at most once per pass.
                    SchemaAttribute attribute = TypeHelper.asType(item, SchemaAttribute.class);
                    if (attribute != null) {
                        releaseAttribute(attribute);
                    } else {
                        SchemaAttributeGroup attributeGroup = TypeHelper.asType(item, SchemaAttributeGroup.class);
                        if (attributeGroup != null) {
                            releaseAttributeGroup(attributeGroup);
                        } else {
                            SimpleType complexType = TypeHelper
                                    .asType(item, SimpleType.class);
                            if (complexType != null) {
                                releaseComplexType(complexType);
                            } else {
                                SchemaSimpleType simpleType = TypeHelper
                                        .asType(item, SchemaSimpleType.class);
                                if (simpleType != null) {
                                    releaseSimpleType(simpleType);
                                } else {
                                    SchemaElement element = TypeHelper
                                            .asType(item, SchemaElement.class);
                                    if (element != null) {
                                        releaseElement(element);
                                    } else {
                                        SchemaGroup group = TypeHelper
                                                .asType(item, SchemaGroup.class);
                                        if (group != null) {
                                            releaseGroup(group);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The context's own items get the same kind dispatch as the items of included documents
        // above.
        for (int i = 0; i < components.getItems().size(); i++) {
            SchemaAttribute attribute = TypeHelper.asType(
                    components.getItems().get(i), SchemaAttribute.class);
            if (attribute != null) {
                releaseAttribute(attribute);
            } else {
                SchemaAttributeGroup attributeGroup = TypeHelper
                        .asType(components.getItems().get(i),
                                SchemaAttributeGroup.class);
                if (attributeGroup != null) {
                    releaseAttributeGroup(attributeGroup);
                } else {
                    SimpleType complexType = TypeHelper.asType(
                            components.getItems().get(i), SimpleType.class);
                    if (complexType != null) {
                        releaseComplexType(complexType);
                    } else {
                        SchemaSimpleType simpleType = TypeHelper.asType(
                                components.getItems().get(i), SchemaSimpleType.class);
                        if (simpleType != null) {
                            releaseSimpleType(simpleType);
                        } else {
                            SchemaElement element = TypeHelper.asType(
                                    components.getItems().get(i), SchemaElement.class);
                            if (element != null) {
                                releaseElement(element);
                            } else {
                                SchemaGroup group = TypeHelper
                                        .asType(components.getItems().get(i),
                                                SchemaGroup.class);
                                if (group != null) {
                                    releaseGroup(group);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Finally every component table of this context is emptied, so a later compile of it finds
        // no components unless the tables are filled again.
        components.getExtraAttributes().clear();
        components.getAttributeUses().clear();
        components.getGroups().clear();
        components.getFacets().clear();
        components.getModelGroups().clear();
        components.getWildcards().clear();
        components.getEntriesByName().clear();
        components.getIdentityConstraints().clear();
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseComplexType(SimpleType type) {
        // Which attribute list is released depends on where the content sits: a simple-content
        // extension or restriction, a complex-content extension or restriction, or the type itself
        // when getTypeRef is null.
        SchemaObjectCollection particles;
        if (type.getTypeRef() != null) {
            if (type.getTypeRef() instanceof SimpleContentModel) {
                SimpleContentModel simpleContent = (SimpleContentModel) type.getTypeRef();
                boolean derivedSimpleType = simpleContent.getContent() instanceof SimpleContentExtension;
                ContentDerivation item = simpleContent.getContent();

                // Simple content carries no particle, so only its attributes need releasing.
                particles = derivedSimpleType
                        ? ((SimpleContentExtension) item).getAttributes()
                        : ((CategoryHelper) item).getAttributes();
            } else {
                ScopedSchemaItem complexContent = (ScopedSchemaItem) type.getTypeRef();
                boolean extension = complexContent.getParentItem() instanceof SchemaDeclaration;
                ContentDerivation item = complexContent.getParentItem();

                if (extension) {
                    SchemaDeclaration extension2 = (SchemaDeclaration) item;
                    // The content particle is released recursively so element declarations inside
                    // it are reset along with the type.
                    releaseParticle(extension2.getDeclaration());
                    particles = extension2.getConstraints();
                } else {
                    SchemaParticle restriction = (SchemaParticle) item;
                    releaseParticle(restriction.getContent());
                    particles = restriction.getAttributes();
                }
            }
        } else {
            releaseParticle(type.getValueExpression());
            particles = type.getMembers();
        }

        // The collected attribute and element tables are emptied, the default value is reset to
        // Particle.EMPTY, and ElementDecl is cleared, which reopens resolveComplexType on the next
        // pass.
        releaseParticles(particles);
        type.getDerivedFacets().clear();
        type.getFacets().clear();

        type.setElementModel(null);
        type.setDefaultValue(Particle.EMPTY);
        type.setElementDecl(null);
    }

    /**
     * Combines complex type attributes, content type, and content model elements based on the derivation of extension.
     */
    private void deriveByExtension(SimpleType type, ScopedSchemaItem scope, SchemaDeclaration complexContent) {
        SimpleType parentType;

        // A base name equal to the redefined type's name resolves to the object from getRedefined
        // instead of the global table entry.
        if (type.getRedefined() != null && QName
                .areEqual(complexContent.getUsage(), type.getRedefined().getQualifiedName())) {
            parentType = (SimpleType) type.getRedefined();
            resolveComplexType(parentType);
        } else {
            // findComplexType resolves the base before returning it, so the base's default value,
            // strictness and attribute tables are ready for the steps below.
            parentType = findComplexType(complexContent.getUsage());
            if (parentType == null) {
                reportErrorWithArg("Undefined complexType '{0}' is used as a base for complex type extension.",
                        complexContent.getUsage().toString(), complexContent);
                return;
            }
        }

        // A base with strictness 0 is rejected; resolveComplexType gives strictness 0 to every
        // type with simple content.
        if (parentType != null && parentType.getElementDecl() != null) {
            if (parentType.getStrictness() == 0) {
                reportError("The content type of the base type must not be a simple type definition.", type);
                return;
            }
        }

        type.setBaseType(parentType);

        // A base whose resolved final set has bit 2 is reported, and derivation still continues.
        if ((parentType.getFinalResolved() & 2) != 0) {
            reportError("The base type is the final extension.", type);
        }

        // Process attributes
        mergeAttributes(parentType, type, complexContent.getConstraints(),
                complexContent.getTypeRef(), 2);

        // Combine model
        Particle parentModel = parentType.getDefaultValue();
        // The extension's own particle is simplified as top level with substitution groups
        // expanded.
        Particle model = simplifyParticle(complexContent.getDeclaration(), true, true);
        // Example: base sequence[a] and extension sequence[b] become
        // normalizeParticle(sequence[sequence[a], sequence[b]]), which yields sequence[a, b] when
        // both inner sequences have bounds 1..1.
        if (parentModel != Particle.EMPTY) {
            if (model != Particle.EMPTY) {
                SequenceGroup combined = new SequenceGroup();
                combined.getMembers().add(parentModel);
                combined.getMembers().add(model);
                parentModel = normalizeParticle(combined, false);
            }

            type.setDefaultValue(parentModel);

            // A computed kind of 1 adds nothing, so the base's strictness is inherited; any other
            // kind replaces it and must still equal the base's, or the mismatch is reported.
            int compositeKind = computeContentKind(type, scope, model);
            type.setStrictness(compositeKind == 1
                    ? parentType.getStrictness()
                    : compositeKind);

            if (type.getStrictness() != parentType.getStrictness()) {
                reportError("The derived type and the base type must have the same content type.", type);
            }
        } else {
            // With an empty base model the extension's particle alone defines the content and its
            // kind.
            type.setDefaultValue(model);

            type.setStrictness(
                    computeContentKind(type, scope, type.getDefaultValue()));
        }

        // Records derivation kind 2, which checkParticleRestriction skips.
        type.setDerivedBy(2);
    }

    /**
     * Validates schema's rules for content restriction derivation method.
     */
    private void deriveByRestriction(SimpleType type, ScopedSchemaItem scope, SchemaParticle complexContent) {
        SimpleType parentType;

        // As for extension, a base named like the redefined type uses the object from
        // getRedefined.
        if (type.getRedefined() != null && QName
                .areEqual(complexContent.getQualifiedName(), type.getRedefined().getQualifiedName())) {
            parentType = (SimpleType) type.getRedefined();
            resolveComplexType(parentType);
        } else {
            parentType = findComplexType(complexContent.getQualifiedName());
            if (parentType == null) {
                reportErrorWithArg("Undefined complexType '{0}' is used as a base for complex type restriction.",
                        complexContent.getQualifiedName().toString(), complexContent);
                return;
            }
        }

        // A base whose strictness is 0 has simple content and cannot be restricted with complex
        // content; derivation stops here.
        if (parentType != null && parentType.getElementDecl() != null
                && parentType.getStrictness() == 0) {
            reportError("The content type of the base type must not be a simple type definition.", type);
            return;
        }

        type.setBaseType(parentType);

        // Bit 4 of the base's resolved final set is reported but does not stop derivation.
        if ((parentType.getFinalResolved() & 4) != 0) {
            reportError("The base type is final restriction.", type);
        }

        // Attributes are merged as kind 4, which applies the restriction checks in
        // mergeAttributes.
        mergeAttributes(parentType, type, complexContent.getAttributes(),
                complexContent.getModel(), 4);

        // Normalize the particle.
        type.setDefaultValue(normalizeParticle(complexContent.getContent(), true));
        // The kind is computed from the restriction's own normalized particle; nothing is
        // inherited from the base.
        type.setStrictness(computeContentKind(type, scope, type.getDefaultValue()));

        // Restricting to kind 1 is accepted only when the base's content validator can match empty
        // content.
        if (type.getStrictness() == 1 && parentType.getElementDecl() != null) {
            if (!parentType.getElementDecl().getContentValidator().isEmptiable()) {
                reportError("Invalid content type derivation by restriction.", type);
            }
        }

        // Kind 4 makes checkParticleRestriction compare this type's particle with the base's once
        // all types are resolved.
        type.setDerivedBy(4);
    }

    /**
     * Validates schema's rules for attribute derivation for complex types.
     */
    private void mergeAttributes(SimpleType baseType, SimpleType type, SchemaObjectCollection attributes,
            AnyAttributeWildcard attributeWildcard, int kind) {
        // The base wildcard is read from getElementModel, where this method stores the merged
        // wildcard of every type it processes.
        AnyAttributeWildcard baseAnyAttribute = baseType != null
                ? baseType.getElementModel()
                : null;

        // Local attributes enter type.getFacets first, then attributes from referenced groups,
        // then base attributes; a second local or group attribute with a name already present is
        // reported instead of stored.
        AnyAttributeWildcard anyAttribute = attributeWildcard;
        for (int i = 0; i < attributes.size(); i++) {
            SchemaAttribute typeAttribute = TypeHelper
                    .asType(attributes.get(i), SchemaAttribute.class);
            if (typeAttribute != null) {
                // Attributes with use 2 are not resolved, so they never receive an AttributeDecl.
                if (typeAttribute.getUse() != 2) {
                    resolveAttribute(typeAttribute);
                }

                // Prohibited attributes are ignored unless they restrict a base type other than the built-in one.
                if (typeAttribute.getUse() == 2 &&
                        (typeAttribute.getUse() != 2 || kind != 4 ||
                                baseType == SimpleType.getUnionType())) {
                    // Example: use 2 in an extension (kind 2), or in a restriction whose base is
                    // the built-in union type, is reported at severity argument 1 and dropped; use
                    // 2 in a restriction of any other base is stored, and resolveComplexType later
                    // lists it as prohibited.
                    reportErrorWithArgAndSeverity(
                            "The '{0}' attribute is ignored, because the value of 'prohibited' for attribute use only prevents inheritance of an identically named attribute from the base type definition.",
                            typeAttribute.getQualifiedName().toString(), typeAttribute,
                            1);
                } else if (type.getFacets().lookup(typeAttribute.getQualifiedName()) ==
                        null) {
                    type.getFacets().add(typeAttribute.getQualifiedName(),
                            typeAttribute);
                } else {
                    reportErrorWithArg("The attribute '{0}' already exists.",
                            typeAttribute.getQualifiedName().toString(),
                            typeAttribute);
                }
            } else {
                // Any member that is not a SchemaAttribute is taken as a GeometryPoint whose
                // getRefName names an attribute group.
                GeometryPoint attributeUse = (GeometryPoint) attributes.get(i);
                SchemaAttributeGroup attributeGroup = (SchemaAttributeGroup) components.getAttributeUses().
                        lookup(attributeUse.getRefName());
                // The group is resolved first so its use table and wildcard are complete before
                // they are copied; a cycle there is reported by resolveAttributeGroup itself.
                if (attributeGroup != null) {
                    resolveAttributeGroup(attributeGroup);

                    Iterator iterator = attributeGroup.getAttributeUses().values().iterator();
                    try {
                        while (iterator.hasNext()) {
                            SchemaAttribute attribute = (SchemaAttribute) iterator.next();
                            // Prohibited attributes are ignored unless they restrict a base type other than the
                            // built-in one.
                            if (attribute.getUse() == 2 &&
                                    (attribute.getUse() != 2 || kind != 4 ||
                                            baseType == SimpleType.getUnionType())) {
                                reportErrorWithArgAndSeverity(
                                        "The '{0}' attribute is ignored, because the value of 'prohibited' for attribute use only prevents inheritance of an identically named attribute from the base type definition.",
                                        attribute.getQualifiedName().toString(), attribute,
                                        1);
                            } else if (type.getFacets()
                                    .lookup(attribute.getQualifiedName()) == null) {
                                type.getFacets().add(attribute.getQualifiedName(),
                                        attribute);
                            } else {
                                reportErrorWithArg("The attribute '{0}' already exists.",
                                        attribute.getQualifiedName().toString(),
                                        attributeUse);
                            }
                        }
                    } finally {
                        if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    // The group's wildcard is unioned into the local one, so several referenced
                    // groups widen the allowed set.
                    anyAttribute = unionAnyAttribute(anyAttribute,
                            attributeGroup.getAttributeWildcard());
                } else {
                    reportErrorWithArg("Reference to undeclared attribute group '{0}'.",
                            attributeUse.getRefName().toString(), attributeUse);
                }
            }
        }

        if (baseType != null) {
            if (kind == 2) {
                // Kind 2 stores the union of the local wildcard with the base wildcard. A
                // null on either side yields the other.
                type.setElementModel(unionAnyAttribute(anyAttribute,
                        baseAnyAttribute));

                // Extension: base attributes missing from the derived table are inherited. A
                // redeclared one must have the same attribute schema type object as the base's,
                // and a base attribute with use 2 cannot be redeclared.
                Iterator iterator = baseType.getFacets().values().iterator();
                try {
                    while (iterator.hasNext()) {
                        SchemaAttribute attribute = (SchemaAttribute) iterator.next();
                        SchemaAttribute declaredAttribute =
                                (SchemaAttribute) type
                                        .getFacets().lookup(
                                                attribute.getQualifiedName());
                        if (declaredAttribute != null) {
                            if (declaredAttribute.getAttributeSchemaType() !=
                                    attribute.getAttributeSchemaType() ||
                                    attribute.getUse() == 2) {
                                reportError("Invalid attribute extension.",
                                        declaredAttribute);
                            }
                        } else {
                            type.getFacets()
                                    .add(attribute.getQualifiedName(), attribute);
                        }
                    }
                } finally {
                    if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                // Restriction: a derived wildcard must be a subset of the base's, and an absent
                // base wildcard rejects any derived wildcard. On failure the derived wildcard is
                // not stored, leaving whatever getElementModel held.
                if (anyAttribute != null && (baseAnyAttribute == null ||
                        !AnyAttributeWildcard
                                .isSubset(anyAttribute,
                                        baseAnyAttribute))) {
                    reportError("The base any attribute must be a superset of the derived 'anyAttribute'.",
                            type);
                } else {
                    type.setElementModel(anyAttribute);
                }

                // Base attributes not redeclared are inherited. A redeclaration fails when the
                // base has use 2 and the derived does not, or when a derived attribute without use
                // 2 lacks a type or has one that isDerivedFrom with 0 does not place under the
                // base's type.
                Iterator iterator = baseType.getFacets().values().iterator();
                try {
                    while (iterator.hasNext()) {
                        SchemaAttribute attribute = (SchemaAttribute) iterator.next();
                        SchemaAttribute declaredAttribute =
                                (SchemaAttribute) type
                                        .getFacets().lookup(
                                                attribute.getQualifiedName());
                        if (declaredAttribute == null) {
                            type.getFacets()
                                    .add(attribute.getQualifiedName(), attribute);
                        } else if (attribute.getUse() == 2 &&
                                declaredAttribute.getUse() != 2) {
                            reportError(
                                    "Invalid attribute restriction. Attribute restriction is prohibited in base type.",
                                    declaredAttribute);
                        } else if (declaredAttribute.getUse() != 2 &&
                                (attribute.getAttributeSchemaType() == null ||
                                        declaredAttribute.getAttributeSchemaType() == null ||
                                        !SchemaType.isDerivedFrom(
                                                declaredAttribute.getAttributeSchemaType(),
                                                attribute.getAttributeSchemaType(), 0))) {
                            reportError(
                                    "Invalid attribute restriction. Derived attribute's type is not a valid restriction of the base attribute's type.",
                                    declaredAttribute);
                        }
                    }
                } finally {
                    if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // Every attribute now in the derived table must exist in the base or be allowed by
                // the base wildcard; inherited attributes pass the first test by construction.
                Iterator iterator1 = type.getFacets().values().iterator();
                try {
                    while (iterator1.hasNext()) {
                        SchemaAttribute attribute = (SchemaAttribute) iterator1.next();
                        SchemaAttribute baseAttribute =
                                (SchemaAttribute) baseType
                                        .getFacets()
                                        .lookup(attribute.getQualifiedName());
                        if (baseAttribute == null && (baseAnyAttribute == null ||
                                !baseAnyAttribute.allows(attribute.getQualifiedName()))) {
                            reportError(
                                    "The {base type definition} must have an {attribute wildcard} and the {target namespace} of the R's {attribute declaration} must be valid with respect to that wildcard.",
                                    attribute);
                        }
                    }
                } finally {
                    if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                        ((IDisposable) iterator1).dispose();
                    }
                }
            }
        } else {
            // With no base, the local and group wildcards are stored as they are.
            type.setElementModel(anyAttribute);
        }
    }

    /**
     * Collects the element declarations of a content model and checks that elements with the same name have the
     * same type.
     */
    private void collectElementDeclarations(SimpleType type, Particle particle) {
        // Elements are resolved first so getElementSchemaType is set before types are compared by
        // object identity.
        if (particle instanceof SchemaElement) {
            SchemaElement element = (SchemaElement) particle;
            resolveElement(element);

            // Element declarations with the same name must have identical type.
            SchemaObject derivedElement = type.getDerivedFacets().lookup(element.getQualifiedName());
            // getDerivedFacets serves as this type's name map. Example: sequence[a:T, choice[a:T]]
            // passes, while sequence[a:T, a:U] reports the second a.
            SchemaObjectTable elementMap = type.getDerivedFacets();

            if (derivedElement == null) {
                elementMap.add(element.getQualifiedName(), element);
            } else if (((SchemaElement) elementMap.lookup(
                    element.getQualifiedName())).getElementSchemaType() != element.getElementSchemaType()) {
                reportError("Elements with the same name and in the same scope must have the same type.", particle);
            }
        } else if (particle instanceof GroupBase) {
            // Group members are walked recursively; wildcards and other leaves add nothing.
            SchemaObjectCollection childParticles = ((GroupBase) particle).getMembers();
            for (int i = 0; i < childParticles.size(); i++) {
                collectElementDeclarations(type, (Particle) childParticles.get(i));
            }
        }
    }

    /**
     * Validates derivation of simple types.
     */
    private void deriveSimpleExtension(SimpleType type, SimpleContentExtension simpleContent) {
        SimpleType parentType;

        // A base named like the redefined type uses that object, and the datatype is inherited
        // from it directly.
        if (type.getRedefined() != null && QName
                .areEqual(simpleContent.getBaseTypeName(),
                        type.getRedefined().getQualifiedName())) {
            parentType = (SimpleType) type.getRedefined();
            resolveComplexType(parentType);
            type.setBaseType(parentType);
            type.setDatatype(parentType.getDatatype());
        } else {
            // findTypeDefinition accepts user simple or complex types and built-ins, resolving
            // user types before returning them.
            SchemaType parentTypeDefinition = findTypeDefinition(simpleContent.getBaseTypeName());
            if (parentTypeDefinition == null) {
                reportErrorWithArg("Type '{0}' is not declared.", simpleContent.getBaseTypeName().toString(), type);
            } else {
                type.setBaseType(parentTypeDefinition);

                // Inherit value type from base type.
                type.setDatatype(parentTypeDefinition.getDatatype());
            }

            // Only a complex base is checked for final flags and content kind below; a simple base
            // passes straight through.
            parentType = TypeHelper.asType(parentTypeDefinition, SimpleType.class);
        }

        if (parentType != null) {
            if ((parentType.getFinalResolved() & 2) != 0) {
                // Extensions are not allowed by the base type.
                reportError("The base type is the final extension.", type);
            }

            // The base must have strictness 0, the value resolveComplexType gives to types with
            // simple content.
            if (parentType.getStrictness() != 0) {
                reportError(
                        "The content type of the base type must be a simple type definition or it must be mixed, and simpleType child must be present.",
                        type);
            }
        }

        type.setDerivedBy(2);

        // Attributes are merged as an extension (kind 2), so base attributes are inherited;
        // parentType may be null here, in which case only local wildcards are kept.
        mergeAttributes(parentType, type, simpleContent.getAttributes(), simpleContent.getAnyAttribute(), 2);
    }

    /**
     * Validates derivation by restriction.
     */
    private void deriveSimpleRestriction(SimpleType type, CategoryHelper simpleContent) {
        XsdType valueType;
        SimpleType parentType;

        // The redefined type, when named, supplies both the base and the value type.
        if (type.getRedefined() != null && QName
                .areEqual(simpleContent.getBaseTypeName(), type.getRedefined().getQualifiedName())) {
            parentType = (SimpleType) type.getRedefined();
            resolveComplexType(parentType);

            valueType = parentType.getDatatype();
        } else {
            parentType = findComplexType(simpleContent.getBaseTypeName());
            if (parentType == null) {
                reportErrorWithArg("Undefined complexType '{0}' is used as a base for complex type restriction.",
                        simpleContent.getBaseTypeName().toString(), simpleContent);
                return;
            }

            // A complex-content base is accepted only with strictness 3 and an emptiable content
            // validator, and then only when the restriction supplies its own simple type, which
            // becomes both base type and value type.
            if (parentType.getStrictness() != 0) {
                if (parentType.getStrictness() == 3 && parentType.getElementDecl().getContentValidator()
                        .isEmptiable()) {
                    if (simpleContent.getBaseType() != null) {
                        resolveSimpleType(simpleContent.getBaseType());

                        type.setBaseType(simpleContent.getBaseType());
                        valueType = simpleContent.getBaseType().getDatatype();
                    } else {
                        reportError(
                                "Simple content restriction must have a simple type child if the content type of the base type is not a simple type definition.",
                                simpleContent);
                        valueType = null;
                    }
                } else {
                    reportError(
                            "The content type of the base type must be a simple type definition or it must be mixed, and simpleType child must be present.",
                            type);
                    valueType = null;
                }
            } else if (simpleContent.getBaseType() == null) {
                valueType = parentType.getDatatype();
            } else {
                resolveSimpleType(simpleContent.getBaseType());
                if (!SchemaType
                        .isDatatypeDerivedFrom(simpleContent.getBaseType().getDatatype(),
                                parentType.getDatatype(), 256)) {
                    reportError(
                            "The data type of the simple content is not a valid restriction of the base complex type.",
                            simpleContent);
                }

                valueType = simpleContent.getBaseType().getDatatype();
            }
        }

        // Bit 4 of the complex base's final set is reported, but derivation continues.
        if (parentType != null && parentType.getElementDecl() != null &&
                (parentType.getFinalResolved() & 4) != 0) {
            reportError("The base type is final restriction.", type);
        }

        // This replaces a base type set from an inline simple type above, so getBaseType ends as
        // the complex base whenever one was found.
        if (parentType != null) {
            type.setBaseType(parentType);
        }

        if (valueType != null) {
            // The restriction's facets are applied to the value type; on failure the error is
            // reported and the type falls back to the anySimpleType datatype, so later steps
            // always find a datatype.
            try {
                type.setDatatype(valueType
                        .derive(simpleContent.getFacets(), getNameTable(), type));
            } catch (XmlSchemaException e) {
                if (e.getSourceSchemaObject() == null) {
                    e.setSource(type);
                }

                reportException(e);
                type.setDatatype(BuiltinTypes.getAnySimpleType().getDatatype());
            }
        }

        type.setDerivedBy(4);

        // Attributes are merged as a restriction (kind 4), so the wildcard and attribute
        // restriction checks in mergeAttributes apply.
        mergeAttributes(parentType, type, simpleContent.getAttributes(), simpleContent.getAnyAttribute(), 4);
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseElement(SchemaElement element) {
        // The element's own type object is reset with it, by complex or simple kind.
        if (element.getSchemaType() != null) {
            SimpleType complexType = TypeHelper
                    .asType(element.getSchemaType(), SimpleType.class);
            if (complexType != null) {
                releaseComplexType(complexType);
            } else {
                releaseSimpleType((SchemaSimpleType) element.getSchemaType());
            }
        }

        // Compiled identity constraints are cleared so checkIdentityConstraint compiles them
        // again.
        for (int i = 0; i < element.getConstraints().size(); i++) {
            ((IdentityConstraint) element.getConstraints().get(i)).setCompiledConstraint(null);
        }
        element.setElementDecl(null);
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseGroup(SchemaGroup modelGroup) {
        // Clearing the canonical particle makes resolveGroupRef and expandGroupRef build it again
        // on the next pass.
        releaseParticle(modelGroup.getParticle());
        modelGroup.setCanonicalParticle(null);
    }

    /**
     * Resolves identity constraint references.
     */
    private void checkIdentityConstraint(IdentityConstraint identityConstraint) {
        // Reaching a constraint that is already processing means a keyref cycle, such as A
        // referring to B and B to A; marking it EMPTY makes every later visit return at the next
        // check.
        if (identityConstraint.isProcessing()) {
            identityConstraint.setCompiledConstraint(CompiledConstraint.EMPTY);
            reportError("Circular identity constraint reference.", identityConstraint);
            return;
        }

        if (identityConstraint.getCompiledConstraint() != null) {
            return;
        }

        // The flag is cleared in the finally block, so it is reset even when a check below throws.
        identityConstraint.setProcessing(true);

        try {
            // The constraint is compiled before its reference is checked, but stored only if every
            // keyref check passes.
            NamespaceResolver context = new NamespaceResolver(identityConstraint);
            CompiledConstraint validator =
                    new CompiledConstraint(identityConstraint, context);

            if (identityConstraint instanceof KeyRefConstraint) {
                IdentityConstraint refer =
                        (IdentityConstraint) components.getIdentityConstraints().lookup(
                                ((KeyRefConstraint) identityConstraint).getRefer());
                if (refer == null) {
                    throw new XmlSchemaException("The '{0}' identity constraint is not declared.",
                            ((KeyRefConstraint) identityConstraint).getRefer().toString(), identityConstraint);
                }

                // Recursion compiles the referred constraint first, so its fields and role are
                // available to the checks below.
                checkIdentityConstraint(refer);
                if (refer.getCompiledConstraint() == null) {
                    throw new XmlSchemaException("Reference to an invalid identity constraint, '{0}'.",
                            ((KeyRefConstraint) identityConstraint).getRefer().toString(), identityConstraint);
                }

                // Check cardinality.
                if (refer.getFields().size() !=
                        identityConstraint
                                .getFields().size()) {
                    // Example: a keyref with two fields referring to a key with one field is
                    // rejected here.
                    throw new XmlSchemaException(
                            "Keyref '{0}' has different cardinality as the referred key or unique element.",
                            identityConstraint
                                    .getQualifiedName().toString(),
                            identityConstraint);
                }

                // A referred constraint whose compiled role is 2 is rejected.
                if (refer.getCompiledConstraint().getRole() == 2) {
                    throw new XmlSchemaException("The '{0}' Keyref can refer to key or unique only.",
                            identityConstraint
                                    .getQualifiedName().toString(),
                            identityConstraint);
                }
            }

            identityConstraint.setCompiledConstraint(validator);
        } catch (XmlSchemaException e) {
            // An exception without a source is attributed to this constraint; the constraint is
            // then marked EMPTY so it is never compiled again.
            if (e.getSourceSchemaObject() == null) {
                e.setSource(identityConstraint);
            }

            reportException(e);
            identityConstraint
                    .setCompiledConstraint(CompiledConstraint.EMPTY);
        } finally {
            identityConstraint.setProcessing(false);
        }
    }

    /**
     * Releases the attributes in the collection.
     */
    private static void releaseParticles(SchemaObjectCollection particles) {
        // Only SchemaAttribute members are released; attribute group references in the same list
        // are left alone.
        for (int i = 0; i < particles.size(); i++) {
            SchemaAttribute attribute = TypeHelper.asType(particles.get(i), SchemaAttribute.class);

            if (attribute != null) {
                releaseAttribute(attribute);
            }
        }
    }

    /**
     * Releases the elements within the particle.
     */
    private static void releaseParticle(Particle particle) {
        // Wildcards and other leaves carry no compiled state, so only elements and group members
        // are visited.
        if (particle instanceof SchemaElement) {
            releaseElement((SchemaElement) particle);
        } else if (particle instanceof GroupBase) {
            SchemaObjectCollection childParticles = ((GroupBase) particle).getMembers();

            for (int i = 0; i < childParticles.size(); i++) {
                releaseParticle((Particle) childParticles.get(i));
            }
        }
    }

    /**
     * Computes occurrence constraints for model groups.
     */
    private void computeOccurrence(Particle particle, Decimal[] min, Decimal[] max) {
        // Results are written into the Decimal already held in slot 0 of each array. An element or
        // wildcard reports its own bounds.
        if (particle instanceof SchemaElement || particle instanceof ElementWildcard) {
            particle.getMinOccurs().copyTo(min[0]);
            particle.getMaxOccurs().copyTo(max[0]);
        } else if (particle instanceof ChoiceGroup) {
            // A choice takes the smallest child minimum and largest child maximum, then scales by
            // its own bounds. Example: choice(2,2)[a(1,1), b(0,3)] gives min 0*2 = 0 and max 3*2 =
            // 6.
            ChoiceGroup choice = (ChoiceGroup) particle;
            if (choice.getMembers().size() == 0) {
                Decimal.Zero.copy().copyTo(min[0]);
                Decimal.Zero.copy().copyTo(max[0]);
            } else {
                // min starts at MaxValue so the first child always lowers it; max starts at zero.
                Decimal.MaxValue.copyTo(min[0]);
                Decimal.Zero.copyTo(max[0]);
                for (int i = 0; i < choice.getMembers().size(); i++) {
                    Decimal childMin = new Decimal(), childMax = new Decimal();
                    Decimal[] childMinLink = new Decimal[]{childMin};
                    Decimal[] childMaxLink = new Decimal[]{childMax};

                    computeOccurrence((Particle) choice.getMembers().get(i),
                            childMinLink,
                            childMaxLink);
                    childMin = childMinLink[0];
                    childMax = childMaxLink[0];

                    if (Decimal.lessThan(childMin, min[0])) {
                        childMin.copyTo(min[0]);
                    }

                    if (Decimal.greaterThan(childMax, max[0])) {
                        childMax.copyTo(max[0]);
                    }
                }

                Decimal.multiply(min[0], particle.getMinOccurs()).copyTo(min[0]);
                // An unbounded child keeps the result unbounded; otherwise an unbounded maxOccurs
                // on the group makes it unbounded, and any other value multiplies.
                if (Decimal.notEquals(max[0], Decimal.MaxValue)) {
                    if (Decimal.equal(particle.getMaxOccurs(), Decimal.MaxValue)) {
                        Decimal.MaxValue.copyTo(max[0]);
                    } else {
                        Decimal.multiply(max[0], particle.getMaxOccurs())
                                .copyTo(max[0]);
                    }
                }
            }
        } else {
            // Sequence and 'all' groups sum their children's bounds. Example:
            // sequence(0,2)[a(1,1), b(1,3)] gives min (1+1)*0 = 0 and max (1+3)*2 = 8.
            SchemaObjectCollection childParticles = ((GroupBase) particle).getMembers();
            if (childParticles.size() == 0) {
                Decimal.Zero.copy().copyTo(min[0]);
                Decimal.Zero.copy().copyTo(max[0]);
            } else {
                Integer boxedZero = 0;
                TypeHelper.toDecimal(boxedZero, 9).copyTo(min[0]);
                TypeHelper.toDecimal(boxedZero, 9).copyTo(max[0]);

                for (int i = 0; i < childParticles.size(); i++) {
                    Decimal childMin = new Decimal(), childMax = new Decimal();
                    Decimal[] childMinLink = new Decimal[]{childMin};
                    Decimal[] childMaxLink = new Decimal[]{childMax};

                    computeOccurrence((Particle) childParticles.get(i),
                            childMinLink, childMaxLink);
                    childMin = childMinLink[0];
                    childMax = childMaxLink[0];

                    // Once max reaches MaxValue it is no longer summed, so an unbounded child
                    // cannot overflow the total.
                    Decimal.sum(min[0], childMin).copyTo(min[0]);
                    if (Decimal.notEquals(max[0], Decimal.MaxValue)) {
                        if (Decimal.equal(childMax, Decimal.MaxValue)) {
                            Decimal.MaxValue.copyTo(max[0]);
                        } else {
                            Decimal.sum(max[0], childMax).copyTo(max[0]);
                        }
                    }
                }

                Decimal.multiply(min[0], particle.getMinOccurs()).copyTo(min[0]);
                if (Decimal.notEquals(max[0], Decimal.MaxValue)) {
                    if (Decimal.equal(particle.getMaxOccurs(), Decimal.MaxValue)) {
                        Decimal.MaxValue.copyTo(max[0]);
                    } else {
                        Decimal.multiply(max[0], particle.getMaxOccurs())
                                .copyTo(max[0]);
                    }
                }
            }
        }
    }

    /**
     * Computes a semi-accurate occurrence constraints for 'sequence's.
     */
    private void computeSequenceOccurrence(SequenceGroup sequence, Decimal[] min, Decimal[] max) {
        // Unlike computeOccurrence, this sums each child's own bounds without descending into
        // child groups. Example: sequence(1,2)[a(1,1), choice(0,1)[b, c]] gives min 1*1 = 1 and
        // max (1+1)*2 = 4.
        Decimal.Zero.copyTo(min[0]);
        Decimal.Zero.copyTo(max[0]);

        for (int i = 0; i < sequence.getMembers().size(); i++) {
            Particle childParticle = (Particle) sequence.getMembers().get(i);

            Decimal.sum(min[0], childParticle.getMinOccurs()).copyTo(min[0]);
            // Once any child is unbounded, max stays MaxValue for the rest of the loop.
            if (Decimal.equal(childParticle.getMaxOccurs(), Decimal.MaxValue)) {
                Decimal.MaxValue.copyTo(max[0]);
            } else if (Decimal.notEquals(max[0], Decimal.MaxValue)) {
                Decimal.sum(max[0], childParticle.getMaxOccurs()).copyTo(max[0]);
            }
        }

        Decimal.multiply(min[0], sequence.getMinOccurs()).copyTo(min[0]);
        // An unbounded sequence is unbounded overall; otherwise the summed max is multiplied by
        // the sequence's maxOccurs.
        if (Decimal.equal(sequence.getMaxOccurs(), Decimal.MaxValue)) {
            Decimal.MaxValue.copyTo(max[0]);
        } else if (Decimal.notEquals(max[0], Decimal.MaxValue)) {
            Decimal.multiply(max[0], sequence.getMaxOccurs())
                    .copyTo(max[0]);
        }
    }

    /**
     * Releases schema object and resets it to initial state.
     */
    private static void releaseSimpleType(SchemaSimpleType simpleType) {
        // Clearing ElementDecl is enough to reopen resolveSimpleType, which uses it as its done
        // marker.
        simpleType.setElementDecl(null);
    }

    /**
     * Add union member types to the list.
     */
    private void addUnionMember(SchemaSimpleType type, ArrayList results, SchemaSimpleType unionType) {
        XsdType localValueType = type.getDatatype();

        // Called for members whose datatype variety is 2. Such a member is reported when it was
        // derived with kind 4 and its datatype reports atomic or ordered; otherwise it is replaced
        // by the member types of its UnionDatatype.
        if ((type.getDerivedBy() == 4) && (localValueType.isAtomic() || localValueType.isOrdered())) {
            reportError(
                    "It is an error if a union type has a member with variety union and this member cannot be substituted with its own members. This may be due to the fact that the union member is a restriction of a union with facets.",
                    unionType);
        } else {
            results.addRange(ArrayBase.wrapArray(TypeHelper.asType(
                    type.getDatatype(), UnionDatatype.class).getMemberTypes()));
        }
    }

    /**
     * Verifies substitution group members.
     */
    private void checkSubstitutionMembers(SubstitutionGroup group) {
        // A head not found in the table is skipped here, since resolveSubstitutionGroup already
        // reported it.
        SchemaElement head = (SchemaElement) components.getFacets().lookup(group.getHeadName());
        if (head != null) {
            // Validate the substitution group members.
            for (int i = 0; i < group.getMembers().size(); i++) {
                SchemaElement member = (SchemaElement) group.getMembers().get_Item(i);

                // The head itself is in the member list, appended by resolveSubstitutionGroup, and
                // is skipped; every other member's type must pass isDerivedFrom against the head's
                // type with the head's resolved final set as third argument.
                if (member != head) {
                    if (!SchemaType
                            .isDerivedFrom(member.getElementSchemaType(),
                                    head.getElementSchemaType(), head.getFinalResolved())) {
                        reportErrorWithArgs(
                                "'{0}' cannot be a member of substitution group with head element '{1}'.",
                                member.getQualifiedName().toString(),
                                head.getQualifiedName().toString(),
                                member);
                    }
                }
            }
        }
    }

    /**
     * Validates an {@link ResolvedSubstitutionGroup}.
     */
    private void resolveSubstitutionGroup(ResolvedSubstitutionGroup group) {
        // Re-entering a group still being processed means a cycle, such as a in the group of b and
        // b in the group of a; the first member is blamed.
        if (group.isProcessing() && group.getMembers().size() > 0) {
            reportError("Circular substitution group affiliation.",
                    (SchemaElement) group.getMembers().get_Item(0));
            return;
        }

        // The head is appended to the member list at the end of resolution, so finding it there
        // means the group is already done.
        SchemaElement head = (SchemaElement) components.getFacets().lookup(group.getHeadName());
        if (group.getMembers().contains(head)) {
            return;
        }

        group.setProcessing(true);

        if (head != null) {
            // A head whose resolved final set equals 255 is reported, yet the group is still
            // built.
            if (head.getFinalResolved() == 255) {
                reportError(
                        "Cannot be nominated as the {substitution group affiliation} of any other declaration.",
                        head);
            }

            // Copy the state of indirect members as well.
            for (int i = 0; i < group.getMembers().size(); i++) {
                // Example: head h has member m, which itself heads x. m's group resolves first to
                // choice[x, m], so h's choice becomes [x, m, h].
                SchemaElement member = (SchemaElement) group.getMembers().get_Item(i);

                ResolvedSubstitutionGroup memberGroup =
                        (ResolvedSubstitutionGroup) substitutionGroups.lookup(member.getQualifiedName());

                if (memberGroup != null) {
                    resolveSubstitutionGroup(memberGroup);

                    for (int j = 0; j < memberGroup.getChoice().getMembers().size(); j++) {
                        group.getChoice().getMembers()
                                .add(memberGroup.getChoice().getMembers().get(j));
                    }
                } else {
                    // A member heading no group of its own is added to the choice directly.
                    group.getChoice().getMembers().add(member);
                }
            }

            // The head goes into both the choice and the member list; the member-list entry is
            // what the early-return test above looks for.
            group.getChoice().getMembers().add(head);
            group.getMembers().addItem(head);
        } else if (group.getMembers().size() > 0) {
            // Members naming an undeclared head are reported against the first member.
            reportError("Reference to undeclared substitution group affiliation.",
                    (SchemaElement) group.getMembers().get_Item(0));
        }

        group.setProcessing(false);
    }

    /**
     * Returns true if the wildcard constraint is the subset of another wildcard.
     */
    private boolean isWildcardSubset(ElementWildcard first, ElementWildcard second) {
        // The first wildcard's occurrence range must lie inside the second's, and its namespace
        // list must be a subset of the second's.
        return haveSameOccurrence(first, second) && NamespaceLists
                .isSubset(first.getNamespaceList(), second.getNamespaceList());
    }

    /**
     * Returns true if the element is valid with respect to the wildcard.
     */
    private boolean isElementInWildcard(SchemaElement element, ElementWildcard wildcard) {
        // The element's name must be allowed by the wildcard, and its range must lie inside the
        // wildcard's.
        return wildcard.allows(element.getQualifiedName()) && haveSameOccurrence(element, wildcard);
    }

    /**
     * Check element derivation method, etc.
     */
    private boolean isSameElementParticle(SchemaElement first, SchemaElement second) {
        // All must hold: same name, same nillable flag, range inside the base's, base fixed value
        // absent or equal, derived block set containing the base's, and derived type derived per
        // isDerivedFrom with -5. Block example: derived 3 with base 1 gives 3|1 = 3 and passes;
        // derived 1 with base 3 gives 3 and fails.
        if (QName.areEqual(first.getQualifiedName(), second.getQualifiedName())) {
            if (first.isNillable() == second.isNillable()) {
                if (haveSameOccurrence(first, second)) {
                    if (second.getFixedValue() == null ||
                            StringUtil.areEqual(second.getFixedValue(),
                                    first.getFixedValue())) {
                        if ((first.getBlockResolved() | second.getBlockResolved()) == first.getBlockResolved()) {
                            if (first.getElementSchemaType() != null && second.getElementSchemaType() != null) {
                                // Validate types.
                                return SchemaType
                                        .isDerivedFrom(first.getElementSchemaType(),
                                                second.getElementSchemaType(), -5);
                            }
                        }
                    }
                }
            }
        }

        // Any failed test, including a missing type on either side, ends in false.
        return false;
    }

    /**
     * Returns true if any element in the set of element particles is a valid substitute for the specified element.
     */
    private boolean isElementSubsumedByGroup(SchemaElement element, GroupBase group, boolean excludeElement) {
        // Each member is tried with its bounds scaled by the group's. Example: member b(1,2)
        // inside choice(0,3) is tried as b(0,6). The saved occurs strings are written back after
        // each try, so the group is left as it was.
        boolean matched = false;
        // Check particles.
        for (int i = 0; i < group.getMembers().size(); i++) {
            Particle particle = (Particle) group.getMembers().get(i);

            if (!matched) {
                String qualifiedName = particle.getMinOccursString();
                String abstractQualifiedName = particle.getMaxOccursString();

                particle.setMinOccurs(Decimal.multiply(particle.getMinOccurs(),
                        group.getMinOccurs()).copy());
                // An unbounded member stays unbounded; otherwise an unbounded group makes it
                // unbounded and any other maxOccurs multiplies.
                if (Decimal.notEquals(particle.getMaxOccurs(), Decimal.MaxValue)) {
                    particle.setMaxOccurs((Decimal.equal(group.getMaxOccurs(),
                            Decimal.MaxValue)
                            ? Decimal.MaxValue
                            : Decimal
                            .multiply(particle.getMaxOccurs(),
                                    group.getMaxOccurs()))
                            .copy());
                }

                matched = isParticleSubsumed(element, particle);
                particle.setMinOccursString(qualifiedName); // Restore values.
                particle.setMaxOccursString(abstractQualifiedName);
            } else if (excludeElement) {
                // If we already found one particle which is subsumed by head,
                // and if the other particles cannot be empty particles, the
                // element will violate the constraint of the schema for schemas.
                if (!isEmptiable(particle)) {
                    return false;
                }
            }
        }

        // For a choice excludeElement is false, so other members are never tested; for a sequence
        // or 'all', each member after the match must be emptiable. Example: a against sequence[a,
        // b(0,1)] is true, against sequence[a, b] false.
        return matched;
    }

    /**
     * Returns true if the occurrence range and namespace constraints match.
     */
    private boolean isGroupSubsumedByWildcard(GroupBase group, ElementWildcard wildcard) {
        // The group's overall range from computeOccurrence must fit the wildcard's. Example:
        // sequence(1,1)[a, b(0,2)] has range 1..3, which fits a wildcard with bounds 0..5.
        Decimal min = new Decimal(), max = new Decimal();
        Decimal[] minLink = new Decimal[]{min};
        Decimal[] maxLink = new Decimal[]{max};

        computeOccurrence(group, minLink, maxLink);

        min = minLink[0];
        max = maxLink[0];

        if (!isOccurrenceIncluded(min.copy(), max.copy(), wildcard
                .getMinOccurs().copy(), wildcard.getMaxOccurs()
                .copy())) {
            return false;
        }

        // All particles must be within the scope of a wildcard.
        String qualifiedName = wildcard.getMinOccursString();
        // The wildcard's minOccurs is zeroed while members are tested, so a member with minOccurs
        // 0 is not rejected on its lower bound; the saved string is put back on both exits.
        wildcard.setMinOccurs(Decimal.Zero.copy());

        for (int i = 0; i < group.getMembers().size(); i++) {
            if (!isParticleSubsumed((Particle) group.getMembers().get(i),
                    wildcard)) {
                wildcard.setMinOccursString(qualifiedName); // Restore values.
                return false;
            }
        }

        wildcard.setMinOccursString(qualifiedName); // Restore values.
        return true;
    }

    /**
     * Validate regular sequence of child particle subsumption.
     */
    private boolean isSequenceSubsumed(GroupBase first, GroupBase second, boolean excludeElement) {
        // Derived members are matched in order against base members, each base member used at most
        // once. Example: derived [a, c] against base [a, b(0,1), c] matches a, skips emptiable b
        // and matches c; with b(1,1) and excludeElement true it returns false.
        if (haveSameOccurrence(first, second) &&
                first.getMembers().size() <= second.getMembers().size()) {
            int i = 0;
            for (int baseIndex = 0; baseIndex < second.getMembers()
                    .size(); baseIndex++) {
                Particle baseParticle =
                        (Particle) second.getMembers().get(baseIndex);

                // Skip particles in the base one by one while all paricles are
                // matched.
                if (i < first.getMembers().size() &&
                        isParticleSubsumed(
                                (Particle) first.getMembers().get(i), baseParticle)) {
                    i++;
                } else if (excludeElement) {
                    // If we already found one particle which is subsumed by
                    // head, and if the other particles cannot be empty
                    // particles, the element will violate the constraint of
                    // the schema for schemas.
                    if (!isEmptiable(baseParticle)) {
                        return false;
                    }
                }
            }

            // True only when every derived member found a base member; a derived [a, a] against
            // base [a] ends with i at 1 and fails.
            return i >= first.getMembers().size();
        }

        return false;
    }

    /**
     * Returns true if the particle is a partial valid restriction of the base particle.
     */
    private boolean isParticleSubsumed(Particle particle, Particle basePaticle) {
        if (particle == basePaticle) {
            return true;
        } else if (particle == null || particle == Particle.EMPTY) {
            return isEmptiable(basePaticle);
        } else if (basePaticle == null || basePaticle == Particle.EMPTY) {
            return false;
        } else if (basePaticle instanceof SchemaElement) {
            if (particle instanceof SchemaElement) {
                return isSameElementParticle((SchemaElement) particle,
                        (SchemaElement) basePaticle);
            }

            return false;
        } else if (basePaticle instanceof ElementWildcard) // Check namespaces, etc.
        {
            if (particle instanceof SchemaElement) {
                return isElementInWildcard((SchemaElement) particle, (ElementWildcard) basePaticle);
            } else if (particle instanceof ElementWildcard) {
                return isWildcardSubset((ElementWildcard) particle,
                        (ElementWildcard) basePaticle);
            } else {
                return isGroupSubsumedByWildcard((GroupBase) particle,
                        (ElementWildcard) basePaticle);
            }
        } else if (basePaticle instanceof ContentGroup) {
            if (particle instanceof SchemaElement) {
                return isElementSubsumedByGroup((SchemaElement) particle,
                        (GroupBase) basePaticle, true);
            } else if (particle instanceof ContentGroup) {
                return isSequenceSubsumed((GroupBase) particle,
                        (GroupBase) basePaticle, true);
            } else if (particle instanceof SequenceGroup) {
                return isSequenceSubsumedByAll((SequenceGroup) particle,
                        (ContentGroup) basePaticle);
            }
        } else if (basePaticle instanceof ChoiceGroup) {
            // Under a choice base, excludeElement is false, so base members left unmatched need
            // not be emptiable.
            if (particle instanceof SchemaElement) {
                return isElementSubsumedByGroup((SchemaElement) particle,
                        (GroupBase) basePaticle, false);
            } else if (particle instanceof ChoiceGroup) {
                return isSequenceSubsumed((GroupBase) particle,
                        (GroupBase) basePaticle, false);
            } else if (particle instanceof SequenceGroup) {
                return isSequenceSubsumedByChoice(
                        (SequenceGroup) particle, (ChoiceGroup) basePaticle);
            }
        } else if (basePaticle instanceof SequenceGroup) {
            if (particle instanceof SchemaElement) {
                return isElementSubsumedByGroup((SchemaElement) particle,
                        (GroupBase) basePaticle, true);
            } else if (particle instanceof SequenceGroup) {
                return isSequenceSubsumed((GroupBase) particle,
                        (GroupBase) basePaticle, true);
            }
        }

        // Pairs not listed above, such as a choice restricting a sequence or a wildcard
        // restricting an element, return false.
        return false;
    }

    /**
     * Verify if a 'sequence' is a partial valid restriction of a 'choice'.
     */
    private boolean isSequenceSubsumedByChoice(SequenceGroup sequence, ChoiceGroup choice) {
        // Uses the shallow sequence range. Example: sequence(1,1)[a, b] has range 2..2, which fits
        // choice(0,2)[a, b] but not choice(0,1)[a, b].
        Decimal min = new Decimal(), max = new Decimal();
        Decimal[] minLink = new Decimal[]{min};
        Decimal[] maxLink = new Decimal[]{max};

        computeSequenceOccurrence(sequence, minLink, maxLink);

        min = minLink[0];
        max = maxLink[0];

        // Validate occurrence constraints.
        if (!isOccurrenceIncluded(min.copy(), max.copy(), choice
                .getMinOccurs().copy(), choice.getMaxOccurs()
                .copy()) ||
                sequence.getMembers().size() > choice.getMembers().size()) {
            return false;
        }

        // Members need not follow the choice's order, and one choice member may serve several
        // sequence members, since nothing marks an index as used.
        for (int i = 0; i < sequence.getMembers().size(); i++) {
            Particle particle = (Particle) sequence.getMembers().get(i);

            // All particles must be restriction of an element within the base choice.
            if (indexOfParticle(particle, choice.getMembers()) < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Verify if a 'sequence' is a partial valid restriction of an 'all'.
     */
    private boolean isSequenceSubsumedByAll(SequenceGroup sequence, ContentGroup all) {
        // A sequence with more members than the 'all' cannot restrict it, since each 'all' member
        // may be claimed once.
        if (!haveSameOccurrence(sequence, all) ||
                sequence.getMembers().size() > all.getMembers().size()) {
            return false;
        }

        // Check subsumption of elements.
        BitFlags matchedElements = new BitFlags(all.getMembers().size());
        // Example: sequence[b, a] against all[a, b, c(0,1)] marks indexes 1 and 0, and the
        // remaining c passes because it is emptiable; sequence[a, a] fails when index 0 is claimed
        // twice.
        for (int i = 0; i < sequence.getMembers().size(); i++) {
            Particle particle = (Particle) sequence.getMembers().get(i);

            int index = indexOfParticle(particle, all.getMembers());
            if (index < 0) {
                return false;
            } else if (matchedElements.get(index)) {
                // the element cannot appear twice in the sequence.
                return false;
            }

            matchedElements.set(index);
        }

        // Validate remaining indexes if any.
        for (int i = 0; i < all.getMembers().size(); i++) {
            // Unclaimed 'all' members must be able to match empty content, or the sequence would
            // require less than the base allows.
            if (!matchedElements.get(i)) {
                if (!isEmptiable((Particle) all.getMembers().get(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Verify if the current occurrence range is within the base occurrence range.
     */
    private boolean isOccurrenceIncluded(Decimal occurrenceMin, Decimal occurrenceMax,
                                         Decimal baseOccurrenceMin, Decimal baseOccurrenceMax) {
        // Example: derived 1..2 inside base 0..3 is true; 0..2 inside 1..3 is false because the
        // base minimum 1 exceeds 0.
        return Decimal.lessOrEqual(baseOccurrenceMin, occurrenceMin)
                && Decimal
                .lessOrEqual(occurrenceMax, baseOccurrenceMax);
    }

    /**
     * Find type definition by name.
     */
    private SchemaType findTypeDefinition(QName qualifiedName) {
        // User types of either kind are resolved before return; only when no user type has the
        // name is the built-in table used, without the type-code swap done in findSimpleType.
        SchemaType type =
                (SchemaType) components.getGroups()
                        .lookup(qualifiedName);
        if (type != null) {
            if (type instanceof SimpleType) {
                resolveComplexType((SimpleType) type);
            } else {
                resolveSimpleType((SchemaSimpleType) type);
            }

            return type;
        }

        return BuiltinTypes.findBuiltinType(qualifiedName);
    }

    /**
     * Checks particle derivation by restriction.
     */
    private void checkParticleRestriction(SimpleType type) {
        // Types based on the built-in union type, or on anything that is not a SimpleType, are
        // skipped; only kind-4 derivations are compared against their base.
        SimpleType parentType = TypeHelper.asType(type.getBaseType(), SimpleType.class);
        if (parentType != null && parentType != SimpleType.getUnionType()) {
            if (type.getDerivedBy() == 4) {
                // Validate particle derivation.
                if (!isParticleSubsumed(type.getDefaultValue(),
                        parentType.getDefaultValue())) {
                    reportError("Invalid particle derivation by restriction.", type);
                }
            }
        }
    }

    /**
     * Expand an union's member type definitions.
     */
    private SchemaSimpleType[] expandUnionMembers(SchemaSimpleType simpleType) {
        // Named members are collected first, then inline member types, in that order. A member
        // with variety 2 is flattened through addUnionMember; for memberTypes naming A and a union
        // U, the list holds A followed by U's member types.
        ArrayList memberTypes = new ArrayList();

        UnionContent union = (UnionContent) simpleType.getContent();

        QName[] qualifiedNames = union.getMemberTypeNames();
        if (qualifiedNames != null) {
            for (int i = 0; i < qualifiedNames.length; i++) {
                SchemaSimpleType type = findSimpleType(qualifiedNames[i]);
                if (type == null) {
                    // An unknown member name aborts the whole union by exception;
                    // resolveSimpleType catches it and gives the type the anySimpleType datatype.
                    throw new XmlSchemaException(
                            "Type '{0}' is not declared, or is not a simple type.",
                            qualifiedNames[i].toString(), simpleType);
                } else if (type.getDatatype().getVariety() == 2) {
                    addUnionMember(type, memberTypes, simpleType);
                } else {
                    memberTypes.addItem(type);
                }

                // A member whose final set has bit 16 is reported but still kept in the list.
                if ((type.getFinalResolved() & 16) != 0) {
                    reportError("The base type is the final union.", simpleType);
                }
            }
        }

        SchemaObjectCollection childTypes = union.getBaseTypes();
        if (childTypes != null) {
            for (int i = 0; i < childTypes.size(); i++) {
                SchemaSimpleType type = (SchemaSimpleType) childTypes.get(i);

                // Inline members are resolved first so their datatype and variety can be read.
                resolveSimpleType(type);
                if (type.getDatatype().getVariety() == 2) {
                    addUnionMember(type, memberTypes, simpleType);
                } else {
                    memberTypes.addItem(type);
                }
            }
        }

        // The collected list is stored on the union content, and that stored array is what gets
        // returned.
        union.setMemberTypes(TypeHelper
                .asType(ArrayBase.unwrapArray(
                        memberTypes.toArray(TypeHelper.newArray(SchemaSimpleType.class))),
                        SchemaSimpleType[].class));

        return union.getMemberTypes();
    }

    /**
     * Union wildcards.
     */
    private AnyAttributeWildcard unionAnyAttribute(AnyAttributeWildcard anyAttribute1,
                                                   AnyAttributeWildcard anyAttribute2) {
        // Null stands for no wildcard, so the other argument is returned unchanged; both null
        // gives null.
        if (anyAttribute1 == null) {
            return anyAttribute2;
        }

        if (anyAttribute2 == null) {
            return anyAttribute1;
        }

        // An inexpressible union is reported and null is returned, which drops both wildcards from
        // the result.
        AnyAttributeWildcard union = AnyAttributeWildcard.union(anyAttribute1, anyAttribute2, true);

        if (union == null) {
            reportError("The 'anyAttribute' is not expressible.", anyAttribute1);
        }

        return union;
    }

    /**
     * Find complexType declaration by qualified name.
     */
    private SimpleType findComplexType(QName qualifiedName) {
        // Returns null for an unbound name or one bound to a non-SimpleType; a found type is
        // resolved first. The built-in base type is found here only while resolveAllComponents
        // keeps it in getGroups.
        SimpleType complexType = TypeHelper.asType(components.getGroups().lookup(qualifiedName), SimpleType.class);
        if (complexType != null) {
            resolveComplexType(complexType);
        }

        return complexType;
    }

    /**
     * Resolves an {@link SchemaAttribute}.
     */
    private void resolveAttribute(SchemaAttribute attribute) {
        // Re-entry while processing means a reference cycle, such as a referring to b and b to a;
        // the inner call returns without setting a declaration and the outer call finishes.
        if (attribute.isProcessing()) {
            reportError("Circular attribute reference.", attribute);
            return;
        }

        // A set AttributeDecl, including the EMPTY dummy from a failed attempt, marks the
        // attribute as done.
        if (attribute.getAttributeDecl() != null) {
            return;
        }

        attribute.setProcessing(true);

        try {
            AttributeDecl decl;
            SchemaSimpleType type;

            // With a reference name the declaration comes from the referred global attribute;
            // otherwise it is built from the attribute's own type information.
            if (!attribute.getRefName().isEmpty()) {
                SchemaAttribute refer = (SchemaAttribute) components.getExtraAttributes()
                        .lookup(attribute.getRefName());
                if (refer == null) {
                    throw new XmlSchemaException("The '{0}' attribute is not declared.",
                            attribute.getRefName().toString(), attribute);
                }

                // The referred attribute is resolved first; if it failed earlier its declaration
                // is EMPTY, which passes the null test.
                resolveAttribute(refer);
                if (refer.getAttributeDecl() == null) {
                    throw new XmlSchemaException("Reference to invalid attribute '{0}'.",
                            attribute.getRefName().toString(), attribute);
                }

                // The declaration returned by cloneAttributeDecl is the one modified below; the
                // referred attribute's own declaration is not written to here.
                decl = refer.getAttributeDecl().cloneAttributeDecl();
                if (decl.getDatatype() != null) {
                    // A fixed value on the referred declaration: the use may not add a default,
                    // may repeat the fixed value only with an equal string, and otherwise inherits
                    // it with presence 3 and a parsed typed value.
                    if (refer.getFixedValue() != null) {
                        if (attribute.getDefaultValue() != null) {
                            throw new XmlSchemaException(
                                    "The default value constraint cannot be present on the '{0}' attribute reference if the fixed value constraint is present on the declaration.",
                                    attribute
                                            .getRefName().toString(),
                                    attribute);
                        } else if (attribute.getFixedValue() != null) {
                            if (!StringUtil
                                    .areEqual(attribute.getFixedValue(),
                                            refer.getFixedValue())) {
                                throw new XmlSchemaException(
                                        "The fixed value constraint on the '{0}' attribute reference must match the fixed value constraint on the declaration.",
                                        attribute
                                                .getRefName().toString(),
                                        attribute);
                            }
                        } else {
                            decl.setPresence(3);
                            String value = refer.getFixedValue();

                            decl.setDefaultValueExpanded(value);
                            decl.setDefaultValueRaw(value);

                            decl.setDefaultValueTyped(decl.getDatatype()
                                    .parseValue(decl.getDefaultValueRaw(), getNameTable(),
                                            new NamespaceResolver(attribute), true));
                        }
                    } else if (refer.getDefaultValue() != null &&
                            attribute.getDefaultValue() == null &&
                            attribute.getFixedValue() == null) {
                        // A default on the referred declaration is inherited with presence 0 only
                        // when the use sets neither default nor fixed; a value on the use is
                        // applied further down.
                        decl.setPresence(0);
                        String value = refer.getDefaultValue();

                        decl.setDefaultValueExpanded(value);
                        decl.setDefaultValueRaw(value);

                        decl.setDefaultValueTyped(decl.getDatatype()
                                .parseValue(decl.getDefaultValueRaw(), getNameTable(),
                                        new NamespaceResolver(attribute), true));
                    }
                }

                // The referring attribute takes the referred attribute's schema type object.
                type = refer.getAttributeSchemaType();

                attribute.setAttributeSchemaType(type);
            } else {
                // Local declaration: the type comes from the inline type, then from the type name,
                // and otherwise falls back to anySimpleType.
                decl = new AttributeDecl(attribute.getQualifiedName());
                if (attribute.getInlineType() != null) // Exists: not null;
                {
                    resolveSimpleType(attribute.getInlineType());
                    attribute.setAttributeSchemaType(attribute.getInlineType());
                    decl.setSchemaType(attribute.getInlineType());
                    decl.setDatatype(attribute.getInlineType().getDatatype());
                } else if (!attribute.getSchemaTypeName().isEmpty()) // Exists: not empty;
                {
                    // findSimpleType resolves a user type before returning it; a name bound to a
                    // complex type also yields null here.
                    SchemaSimpleType simpleType = findSimpleType(attribute.getSchemaTypeName());

                    if (simpleType == null) {
                        throw new XmlSchemaException(
                                "Type '{0}' is not declared, or is not a simple type.",
                                attribute.getSchemaTypeName().toString(), attribute);
                    }

                    attribute.setAttributeSchemaType(simpleType);
                    decl.setDatatype(simpleType.getDatatype());
                    decl.setSchemaType(simpleType);
                } else // Absent.
                {
                    decl.setSchemaType(BuiltinTypes.getAnySimpleType());
                    decl.setDatatype(BuiltinTypes.getAnySimpleType().getDatatype());

                    type = BuiltinTypes.getAnySimpleType();
                    attribute.setAttributeSchemaType(type);
                }
            }

            if (decl.getDatatype() != null) {
                // The datatype is checked against the getWildcards table with the attribute as the
                // error source.
                decl.getDatatype().verifySchemaValid(components.getWildcards(), attribute);
            }

            // Parse default/fixed value.
            if (attribute.getDefaultValue() != null || attribute.getFixedValue() != null) {
                String value;

                // When both are set, the default wins over fixed: presence 0 for default, 3 for
                // fixed. This overwrites any presence inherited from a reference above.
                if (attribute.getDefaultValue() != null) {
                    decl.setPresence(0);
                    value = attribute.getDefaultValue();

                    decl.setDefaultValueExpanded(value);
                } else {
                    decl.setPresence(3);
                    value = attribute.getFixedValue();

                    decl.setDefaultValueExpanded(value);
                }

                decl.setDefaultValueRaw(value);

                if (decl.getDatatype() != null) {
                    // The raw string is parsed with a resolver built from the attribute, so
                    // prefixed values resolve against its namespace scope.
                    decl.setDefaultValueTyped(decl.getDatatype().parseValue(decl.getDefaultValueRaw(),
                            getNameTable(), new NamespaceResolver(attribute), true));
                }
            } else if (attribute.getUse() == 0 ||
                    attribute.getUse() == 1) {
                // Without a value, use 0 or 1 gives presence 2 and use 3 gives presence 1; use 2
                // keeps the presence the declaration was created or cloned with.
                decl.setPresence(2);
            } else if (attribute.getUse() == 3) {
                decl.setPresence(1);
            }

            decl.setSchemaAttribute(attribute); // 'backpointer'

            // Storing the declaration marks the attribute as resolved for every later caller.
            attribute.setAttributeDecl(decl);
        } catch (XmlSchemaException e) {
            // On failure the attribute still gets AttributeDecl.EMPTY, so it is not retried;
            // resolveComplexType leaves that dummy out of its attribute definitions.
            if (e.getSourceSchemaObject() == null) {
                e.setSource(attribute);
            }

            reportException(e);
            attribute.setAttributeDecl(AttributeDecl.EMPTY);
        } finally {
            attribute.setProcessing(false);
        }
    }

    /**
     * Resolves an {@link SchemaAttributeGroup}.
     */
    private void resolveAttributeGroup(SchemaAttributeGroup attributeGroup) {
        // A cycle such as group A referencing B referencing A is reported when A is reached again,
        // and the inner call adds nothing.
        if (attributeGroup.isProcessing()) {
            reportError("Circular attribute group reference.", attributeGroup);
            return;
        }

        // A non-empty use table means the group is resolved; a group that collects no uses at all
        // is rebuilt each time it is reached.
        if (attributeGroup.getAttributeUses().count() > 0) {
            return;
        }

        attributeGroup.setProcessing(true);

        // The group's own anyAttribute starts the wildcard, and each referenced group's wildcard
        // is unioned into it in order.
        AnyAttributeWildcard anyAttribute = attributeGroup.getAnyAttribute();

        for (int i = 0; i < attributeGroup.getAttributes().size(); i++) {
            SchemaAttribute attribute = TypeHelper
                    .asType(attributeGroup.getAttributes().get(i), SchemaAttribute.class);
            if (attribute != null) {
                if (attribute.getUse() != 2) {
                    resolveAttribute(attribute);
                }

                // The first attribute with a given name is kept; later ones, local or from
                // referenced groups, are reported as duplicates.
                if (attributeGroup.getAttributeUses().lookup(attribute.getQualifiedName()) == null) {
                    attributeGroup.getAttributeUses().add(attribute.getQualifiedName(), attribute);
                } else {
                    reportErrorWithArg("The attribute '{0}' already exists.",
                            attribute.getQualifiedName().toString(), attribute);
                }
            } else {
                GeometryPoint attributeUse = (GeometryPoint) attributeGroup.getAttributes().get(i);

                SchemaAttributeGroup refer;
                // A reference to the redefined group's own name uses the object from getRedefined,
                // not the global table.
                if (attributeGroup.getRedefined() != null &&
                        QName
                                .areEqual(attributeUse.getRefName(),
                                        attributeGroup.getRedefined()
                                                .getQualifiedName())) {
                    refer = attributeGroup.getRedefined();
                } else {
                    refer = (SchemaAttributeGroup) components.getAttributeUses().
                            lookup(attributeUse.getRefName());
                }

                if (refer != null) {
                    // The referenced group is resolved first so its uses and wildcard are complete
                    // before they are copied.
                    resolveAttributeGroup(refer);

                    Iterator iterator = refer.getAttributeUses().values().iterator();
                    try {
                        while (iterator.hasNext()) {
                            SchemaAttribute referredAttribute = (SchemaAttribute) iterator.next();
                            if (attributeGroup.getAttributeUses().lookup(referredAttribute
                                    .getQualifiedName()) == null) {
                                attributeGroup.getAttributeUses()
                                        .add(referredAttribute.getQualifiedName(), referredAttribute);
                            } else {
                                reportErrorWithArg("The attribute '{0}' already exists.",
                                        referredAttribute.getQualifiedName().toString(), referredAttribute);
                            }
                        }
                    } finally {
                        if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    anyAttribute = unionAnyAttribute(anyAttribute, refer.getAttributeWildcard());
                } else {
                    reportErrorWithArg("Reference to undeclared attribute group '{0}'.", attributeUse
                            .getRefName().toString(), attributeUse);
                }
            }
        }

        // The merged wildcard is stored before the flag is cleared, so mergeAttributes reads the
        // complete result.
        attributeGroup.setAttributeWildcard(anyAttribute);
        attributeGroup.setProcessing(false);
    }

    /**
     * Resolves references in a {@link SimpleType}.
     */
    private void resolveComplexType(SimpleType type) {
        // A set ElementDecl marks a resolved type; it is assigned only at the end, so a type
        // reached again mid-resolution is caught by isProcessing instead.
        if (type.getElementDecl() != null) {
            return;
        }

        // Detect circular type's reference.
        if (type.isProcessing()) {
            reportError("Circular type reference.", type);
            return;
        }

        type.setProcessing(true);
        if (type.getTypeRef() != null) {
            if (type.getTypeRef() instanceof SimpleContentModel) {
                SimpleContentModel simpleContent =
                        (SimpleContentModel) type.getTypeRef();

                // Every simple-content type gets strictness 0, which buildContentModel maps to
                // TEXT_ONLY and derivation checks treat as simple content.
                type.setStrictness(0);

                boolean derivedSimpleType =
                        simpleContent.getContent() instanceof SimpleContentExtension;
                ContentDerivation item =
                        simpleContent.getContent();

                if (derivedSimpleType) {
                    deriveSimpleExtension(type, (SimpleContentExtension) item);
                } else {
                    deriveSimpleRestriction(type, (CategoryHelper) item);
                }
            } else {
                ScopedSchemaItem complexContent =
                        (ScopedSchemaItem) type.getTypeRef();

                // The content item decides: a SchemaDeclaration is an extension, and anything else
                // is cast to SchemaParticle and treated as a restriction.
                if (complexContent.getParentItem() instanceof SchemaDeclaration) {
                    deriveByExtension(type, complexContent, (SchemaDeclaration) complexContent.getParentItem());
                } else {
                    deriveByRestriction(type, complexContent, (SchemaParticle) complexContent.getParentItem());
                }
            }
        } else {
            // Make the built-in type the base type.
            type.setBaseType(SimpleType.getUnionType());

            // A type without derivation is treated as a kind-4 restriction of the built-in base,
            // with its own members and base model as local attributes and wildcard.
            mergeAttributes(SimpleType.getUnionType(), type,
                    type.getMembers(), type.getBaseModel(), 4);

            type.setDerivedBy(4);

            // Normalize the particle.
            type.setDefaultValue(normalizeParticle(
                    type.getValueExpression(), true));

            // No scope is passed, so the type's isLazy alone decides whether kind 3 is chosen.
            type.setStrictness(computeContentKind(type, null, type.getDefaultValue()));
        }

        // Only one attribute use may have an ID type.
        Iterator iterator = type.getFacets().values().iterator();
        // Attributes with use 2 are skipped; among the rest, a datatype whose getFacetCount is 1
        // counts, and a second such attribute is reported.
        boolean isIdentified = false;
        try {
            while (iterator.hasNext()) {
                SchemaAttribute attribute = (SchemaAttribute) iterator.next();

                if (attribute.getUse() == 2) {
                    continue;
                }

                XsdType attributeType = attribute.getDatatype();
                if (attributeType != null && attributeType.getFacetCount() == 1) {
                    if (isIdentified) {
                        reportError(
                                "Two distinct members of the attribute uses must not have type definitions which are both xs:ID or are derived from xs:ID.",
                                type);
                    } else {
                        isIdentified = true;
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The declaration is built after derivation so buildContentModel sees the final strictness
        // and particle.
        ElementDecl info = new ElementDecl();
        info.setContentValidator(buildContentModel(type));
        info.setSchemaType(type);
        // The declaration's abstract flag comes from the type's isResolved.
        info.setIsAbstract(type.isResolved());

        info.setDatatype(type.getDatatype());
        info.setBlock(type.getCacheIndex());
        info.setAnyAttribute(type.getElementModel());

        // Use-2 attributes become prohibited names; the others add their AttributeDecl unless it
        // is null, has an empty name, or is the EMPTY dummy left by a failed resolve.
        Iterator iterator1 = type.getFacets().values().iterator();
        try {
            while (iterator1.hasNext()) {
                SchemaAttribute attribute = (SchemaAttribute) iterator1.next();

                if (attribute.getUse() == 2) {
                    if (!info.getProhibitedAttributes().containsKey(attribute.getQualifiedName())) {
                        info.getProhibitedAttributes().addItem(attribute.getQualifiedName(),
                                attribute.getQualifiedName());
                    }

                    continue;
                } else if (!info.getAttDefs()
                        .containsKey(attribute.getQualifiedName())) {
                    if (attribute.getAttributeDecl() != null &&
                            QName.areNotEqual(attribute.getAttributeDecl().getName()
                                    , QName.EMPTY) &&
                            attribute.getAttributeDecl() != AttributeDecl.EMPTY) {
                        info.addAttDef(attribute.getAttributeDecl());
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Publishing the declaration before clearing the flag means every later call returns at
        // the first check.
        type.setElementDecl(info);
        type.setProcessing(false);
    }

    /**
     * Resolves references and ambiguity for an {@link SchemaElement}.
     */
    private void resolveElement(SchemaElement element) {
        // A cycle, such as element a referring to b and b to a, is reported when a is reached
        // again; the inner call returns without a declaration.
        if (element.isProcessing()) {
            reportError("Circular element reference.", element);
            return;
        }

        if (element.getElementDecl() != null) {
            return;
        }

        // The flag is cleared in the finally block, so early returns and exceptions below leave it
        // reset.
        element.setProcessing(true);

        ElementDecl info = null;

        try {
            // Local declaration: the type comes from the element's own type object, then its type
            // name, and otherwise from the substitution head or the built-in base type.
            if (element.getRefName().isEmpty()) {
                if (element.getSchemaType() != null) {
                    element.setElementSchemaType(element.getSchemaType());
                } else if (!element.getSchemaTypeName().isEmpty()) {
                    element.setElementSchemaType(findTypeDefinition(element.getSchemaTypeName()));

                    if (element.getElementSchemaType() == null) {
                        throw new XmlSchemaException(
                                "Type '{0}' is not declared.", element.getSchemaTypeName().toString(), element);
                    }
                } else {
                    ElementDecl baseInfo;
                    if (!element.getSubstitutionGroup().isEmpty()) {
                        // An element with no type takes the type and a clone of the declaration of
                        // its substitution head.
                        SchemaElement substitutionHead =
                                (SchemaElement) components.getFacets().lookup(element.getSubstitutionGroup());
                        if (substitutionHead == null) {
                            throw new XmlSchemaException(
                                    "Substitution group refers to '{0}', an undeclared element.",
                                    element.getSubstitutionGroup().getName(), element);
                        }

                        // If the head is itself being resolved, this returns with no declaration;
                        // the finally clears the flag and the element stays unresolved until
                        // reached again.
                        if (substitutionHead.isProcessing()) {
                            return;
                        }

                        resolveElement(substitutionHead);
                        if (substitutionHead.getElementDecl() == null) {
                            // A head left without a declaration falls back to the built-in base
                            // type and its declaration.
                            element.setElementSchemaType(SimpleType.getUnionType());

                            baseInfo = SimpleType.getUnionType().getElementDecl();
                        } else {
                            element.setElementSchemaType(substitutionHead.getElementSchemaType());

                            baseInfo = substitutionHead.getElementDecl();
                        }
                    } else {
                        element.setElementSchemaType(SimpleType.getUnionType());

                        baseInfo = SimpleType.getUnionType().getElementDecl();
                    }

                    info = baseInfo.cloneElementDecl();
                }

                // For a named or inline type, the declaration is cloned from the resolved type's
                // own declaration.
                if (info == null) {
                    if (element.getElementSchemaType() instanceof SimpleType) {
                        SimpleType type = (SimpleType) element.getElementSchemaType();
                        resolveComplexType(type);

                        if (type.getElementDecl() != null) {
                            info = type.getElementDecl().cloneElementDecl();
                        }
                    } else if (element.getElementSchemaType() instanceof SchemaSimpleType) {
                        SchemaSimpleType type = (SchemaSimpleType) element.getElementSchemaType();
                        resolveSimpleType(type);

                        if (type.getElementDecl() != null) {
                            info = type.getElementDecl().cloneElementDecl();
                        }
                    }
                }

                // The clone is renamed and given the element's own abstract flag, which the shared
                // type declaration does not hold.
                info.setName(element.getQualifiedName());
                info.setIsAbstract(element.isAbstract());

                SimpleType complexType = TypeHelper.asType(element.getElementSchemaType(), SimpleType.class);
                if (complexType != null) {
                    // For a complex type the flag becomes the element's abstract flag OR the
                    // type's isResolved.
                    boolean typeIsUnresolved = info.isAbstract();
                    info.setIsAbstract(complexType.isResolved() | typeIsUnresolved);
                }

                info.setNillable(element.isNillable());
                // Block sets are combined with OR. Example: a type block of 2 and an element block
                // of 1 give 3.
                info.setBlock(info.getBlock() | element.getBlockResolved());
            } else {
                SchemaElement refer = (SchemaElement) components.getFacets().lookup(element.getRefName());
                if (refer == null) {
                    throw new XmlSchemaException("The '{0}' element is not declared.",
                            element.getRefName().toString(), element);
                }

                // The referred element is resolved first; a failed one carries ElementDecl.EMPTY,
                // which passes the null test.
                resolveElement(refer);
                if (refer.getElementDecl() == null) {
                    throw new XmlSchemaException("Reference to invalid element '{0}'.",
                            element.getRefName().toString(), element);
                }

                element.setElementSchemaType(refer.getElementSchemaType());
                // A referencing element takes the referred element's type and a clone of its
                // declaration; the reference's own nillable and block values are not applied here.
                info = refer.getElementDecl().cloneElementDecl();
            }

            if (info.getDatatype() != null) {
                // The datatype is checked against the getWildcards table with the element as error
                // source.
                info.getDatatype().verifySchemaValid(components.getWildcards(), element);
            }

            if (element.getDefaultValue() != null || element.getFixedValue() != null) {
                if (info.getContentValidator() != null) {
                    // Default or fixed values are parsed for content type 0; otherwise they are
                    // allowed only with content type 3 and an emptiable validator, and the value
                    // is then not stored.
                    if (info.getContentValidator().getContentType() == 0) {
                        String str;

                        // When both are set, the default wins: presence 0 for default, 3 for
                        // fixed.
                        if (element.getDefaultValue() != null) {
                            info.setPresence(0);
                            str = element.getDefaultValue();
                        } else {
                            info.setPresence(3);
                            str = element.getFixedValue();
                        }

                        info.setDefaultValueRaw(str);

                        if (info.getDatatype() != null) {
                            info.setDefaultValueTyped(info.getDatatype()
                                    .parseValue(info.getDefaultValueRaw(), getNameTable(),
                                            new NamespaceResolver(
                                                    element),
                                            true));
                        }
                    } else if (info.getContentValidator().getContentType() != 3 ||
                            !info.getContentValidator().isEmptiable()) {
                        throw new XmlSchemaException("Element's type does not allow fixed or default value constraint.",
                                element);
                    }
                }
            }

            if (element.hasConstraints()) {
                SchemaObjectCollection constraints = element.getConstraints();

                CompiledConstraint[] validators =
                        new CompiledConstraint[constraints.size()];
                for (int i = 0, k = 0; i < constraints.size(); i++, k++) {
                    IdentityConstraint constraint = (IdentityConstraint) constraints.get(i);

                    // Each constraint is compiled in place, and its result, EMPTY after a failure,
                    // fills the array in declaration order.
                    checkIdentityConstraint(constraint);
                    validators[k] = constraint.getCompiledConstraint();
                }

                info.setConstraints(validators);
            }

            // The back-pointer is set before the declaration is stored, so anyone reading it from
            // the element finds the link already in place.
            info.setSchemaElement(element);
            element.setElementDecl(info);
        } catch (XmlSchemaException e) {
            // Create a dummy.
            if (e.getSourceSchemaObject() == null) {
                // The EMPTY dummy marks the element as done, so it is reported once and not
                // retried.
                e.setSource(element);
            }

            reportException(e);
            element.setElementDecl(ElementDecl.EMPTY);
        } finally {
            element.setProcessing(false);
        }
    }

    /**
     * Resolves a reference to an {@link SchemaGroup}.
     */
    private void resolveGroupRef(SchemaGroup referredGroup) {
        // In a cycle such as A referencing B referencing A, the inner visit to A stores
        // Particle.EMPTY, which expandGroupRef returns for that reference; the outer call then
        // overwrites it with its own simplified particle.
        if (referredGroup.isProcessing()) {
            reportError("Circular group reference.", referredGroup);
            referredGroup.setCanonicalParticle(Particle.EMPTY);
        } else {
            referredGroup.setProcessing(true);
            if (referredGroup.getCanonicalParticle() == null) {
                // Simplified as top level with substitution groups expanded, the same settings
                // deriveByExtension uses.
                referredGroup.setCanonicalParticle(simplifyParticle(referredGroup.getParticle(), true, true));
            }

            referredGroup.setProcessing(false);
        }
    }

    /**
     * Resolves references in a {@link SchemaSimpleType}.
     */
    private void resolveSimpleType(SchemaSimpleType type) {
        // Unlike the other resolvers, a cycle here throws; the exception leaves before this call's
        // try block, so the calling resolver's catch reports it.
        if (type.isProcessing()) {
            throw new XmlSchemaException("Circular type reference.", type);
        }

        // ElementDecl is set in the finally block of every attempt, so a type is resolved once
        // even when its first attempt failed.
        if (type.getElementDecl() != null) {
            return; // Already resolved.
        }

        type.setProcessing(true);

        try {
            XsdType parentType;

            if (type.getContent() instanceof ListContent) // List.
            {
                ListContent list = (ListContent) type.getContent();

                // Every list type has anySimpleType as its base, and its datatype is the item
                // type's datatype put in this type's context.
                type.setBaseType(BuiltinTypes.getAnySimpleType());

                // An empty item type name means an inline item type, which is resolved in place.
                if (list.getItemTypeName().isEmpty()) {
                    resolveSimpleType(list.getItemType());
                    list.setResolvedItemType(list.getItemType());
                    parentType = list.getItemType().getDatatype();
                } else {
                    SchemaSimpleType listType = findSimpleType(list.getItemTypeName());
                    if (listType == null) {
                        throw new XmlSchemaException(
                                "Type '{0}' is not declared, or is not a simple type.",
                                list.getItemTypeName().toString(),
                                type);
                    } else if ((listType.getFinalResolved() & 8) != 0) {
                        reportError("The base type is the final list.", type);
                    }

                    list.setResolvedItemType(listType);
                    parentType = listType.getDatatype();
                }

                type.setDatatype(parentType.withContext(type));
                type.setDerivedBy(8);
            } else if (type.getContent() instanceof RestrictionContent) {

                RestrictionContent restriction =
                        (RestrictionContent) type.getContent();

                // An empty base name means an inline base type, which is resolved in place and
                // used directly.
                if (restriction.getBaseTypeName().isEmpty()) {
                    resolveSimpleType(restriction.getBaseType());

                    type.setBaseType(restriction.getBaseType());
                    parentType = restriction.getBaseType().getDatatype();
                } else if (type.getRedefined() != null &&
                        QName
                                .areEqual(restriction.getBaseTypeName(),
                                        type.getRedefined()
                                                .getQualifiedName())) {
                    // For a redefinition the base type is the redefined type's own base, while the
                    // datatype comes from the redefined type itself.
                    resolveSimpleType((SchemaSimpleType) type.getRedefined());

                    type.setBaseType(type.getRedefined().getBaseType());
                    parentType = type.getRedefined().getDatatype();
                } else {
                    // anySimpleType cannot be restricted directly and is rejected by name.
                    if (restriction.getBaseTypeName()
                            .equals(BuiltinTypes.ANY_SIMPLE_TYPE_NAME)) {
                        throw new XmlSchemaException("Restriction of 'anySimpleType' is not allowed.",
                                restriction
                                        .getBaseTypeName().toString(),
                                type);
                    }

                    // findSimpleType resolves a user base first; bit 4 of its final set is
                    // reported but derivation continues.
                    SchemaType refer = findSimpleType(restriction.getBaseTypeName());
                    if (refer == null) {
                        throw new XmlSchemaException(
                                "Type '{0}' is not declared, or is not a simple type.",
                                restriction.getBaseTypeName().toString(),
                                type);
                    } else if ((refer.getFinalResolved() & 4) != 0) {
                        reportError("The base type is final restriction.", type);
                    }

                    type.setBaseType(refer);
                    parentType = refer.getDatatype();
                }

                // The restriction's facets are applied to the base datatype to form this type's
                // datatype.
                type.setDatatype(parentType
                        .derive(restriction.getFacets(), getNameTable(),
                                type));
                type.setDerivedBy(4);
            } else // Union.
            {
                // Member types are expanded first; the datatype is built from them and the base is
                // anySimpleType.
                SchemaSimpleType[] members = expandUnionMembers(type);

                type.setBaseType(BuiltinTypes.getAnySimpleType());
                type.setDatatype(XsdType.fromMemberTypes(members, type));
                type.setDerivedBy(16);
            }
        } catch (XmlSchemaException e) {
            // An exception without a source is attributed to this type, and the type falls back to
            // the anySimpleType datatype.
            if (e.getSourceSchemaObject() == null) {
                e.setSource(type);
            }

            reportException(e);
            type.setDatatype(BuiltinTypes.getAnySimpleType().getDatatype());
        } finally {
            // Runs after success and failure alike, giving every simple type a declaration with
            // text-only content and its current datatype; this declaration is also the done marker
            // tested above.
            ElementDecl info = new ElementDecl();
            info.setContentValidator(ContentValidator.TEXT_ONLY);
            info.setSchemaType(type);
            info.setDatatype(type.getDatatype());
            type.setElementDecl(info);

            type.setProcessing(false);
        }
    }

    /**
     * Returns true if the particle can match empty content.
     */
    private boolean isEmptiable(Particle particle) {
        // Example: sequence[a(0,1), choice[b, c(0,2)]] has min 0 + min(1,0) = 0, so it can match
        // empty content.
        Decimal min = new Decimal(), max = new Decimal();
        Decimal[] minLink = new Decimal[]{min};
        Decimal[] maxLink = new Decimal[]{max};

        computeOccurrence(particle, minLink, maxLink);

        min = minLink[0];
        max = maxLink[0];

        return Decimal.equal(min, Decimal.Zero);
    }

    /**
     * Compare occurrence rules.
     */
    private boolean haveSameOccurrence(Particle particle1, Particle particle2) {
        // Verify occurrence constraints.
        return isOccurrenceIncluded(particle1.getMinOccurs().copy(), particle1.getMaxOccurs().copy(),
                particle2.getMinOccurs().copy(), particle2.getMaxOccurs().copy());
    }

    /**
     * Queues a complex type for the duplicate element check.
     */
    private void pushPendingType(SimpleType complexType) {
        // pendingTypes is a stack, so queued types are checked in reverse order of queueing.
        pendingTypes.push(complexType);
    }

    /**
     * Build content model for the current schema.
     */
    private ContentValidator buildContentModel(SimpleType complexType) {
        // Strictness 1 and 0 map straight to EMPTY and TEXT_ONLY without looking at the particle.
        if (complexType.getStrictness() == 1) {
            return ContentValidator.EMPTY;
        } else if (complexType.getStrictness() == 0) {
            return ContentValidator.TEXT_ONLY;
        }

        // With no particle, strictness 2 gives EMPTY and any other value gives MIXED.
        Particle particle = complexType.getDefaultValue();
        if (particle == null || particle == Particle.EMPTY) {
            if (complexType.getStrictness() == 2) {
                return ContentValidator.EMPTY;
            }

            return ContentValidator.MIXED;
        }

        // Queue the type for the duplicate element check.
        pushPendingType(complexType);

        if (particle instanceof ContentGroup) {
            ContentGroup group = (ContentGroup) particle;

            // The third argument is true when the group's minOccurs is 0; each member is added
            // with a flag that is true when its own minOccurs is 0.
            AllElementsValidator ai = new AllElementsValidator(complexType.getStrictness(),
                    group.getMembers().size(),
                    Decimal.equal(group.getMinOccurs(), Decimal.Zero));

            for (int i = 0; i < group.getMembers().size(); i++) {
                SchemaElement element = (SchemaElement) group.getMembers().get(i);

                if (!ai.addElement(element.getQualifiedName(), element,
                        Decimal.equal(element.getMinOccurs(), Decimal.Zero))) {
                    // A name added twice is reported, and the validator is still returned with the
                    // first entry.
                    reportErrorWithArg("The '{0}' element already exists in the content model.",
                            element.getQualifiedName().toString(), element);
                }
            }

            return ai;
        } else {
            // Any other particle is compiled into an automaton by buildAutomaton between start and
            // finish.
            ContentModelBuilder b = new ContentModelBuilder(complexType.getStrictness());

            try {
                b.start();
                buildAutomaton(b, particle);

                // finish may throw UpaException naming two conflicting particles; the message
                // chosen depends on whether each particle is an element or a wildcard.
                return b.finish(validateOnly);
            } catch (UpaException e) {
                if (TypeHelper.isInstance(e.getParticle1(), SchemaElement.class)) {
                    if (TypeHelper.isInstance(e.getParticle2(), SchemaElement.class)) {
                        reportErrorWithArg(
                                "Multiple definition of element '{0}' causes the content model to become ambiguous. A content model must be formed such that during validation of an element information item sequence, the particle contained directly, indirectly or implicitly therein with which to attempt to validate each item in the sequence in turn can be uniquely determined without examining the content or attributes of that item, and without any information about the items in the remainder of the sequence.",
                                ((SchemaElement) e
                                        .getParticle1()).getQualifiedName().toString(),
                                (SchemaElement) e
                                        .getParticle2());
                    } else {
                        reportErrorWithArgs(
                                "Wildcard '{0}' allows element '{1}', and causes the content model to become ambiguous. A content model must be formed such that during validation of an element information item sequence, the particle contained directly, indirectly or implicitly therein with which to attempt to validate each item in the sequence in turn can be uniquely determined without examining the content or attributes of that item, and without any information about the items in the remainder of the sequence.",
                                ((ElementWildcard) e.getParticle2()).getNamespaceList()
                                        .toString(),
                                ((SchemaElement) e
                                        .getParticle1()).getQualifiedName().toString(),
                                (ElementWildcard) e
                                        .getParticle2());
                    }
                } else if (TypeHelper.isInstance(e.getParticle2(), SchemaElement.class)) {
                    reportErrorWithArgs(
                            "Wildcard '{0}' allows element '{1}', and causes the content model to become ambiguous. A content model must be formed such that during validation of an element information item sequence, the particle contained directly, indirectly or implicitly therein with which to attempt to validate each item in the sequence in turn can be uniquely determined without examining the content or attributes of that item, and without any information about the items in the remainder of the sequence.",
                            ((ElementWildcard) e.getParticle1()).getNamespaceList()
                                    .toString(),
                            ((SchemaElement) e
                                    .getParticle2()).getQualifiedName().toString(),
                            (ElementWildcard) e
                                    .getParticle1());
                } else {
                    reportErrorWithArgs(
                            "Wildcards '{0}' and '{1}' have not empty intersection, and causes the content model to become ambiguous. A content model must be formed such that during validation of an element information item sequence, the particle contained directly, indirectly or implicitly therein with which to attempt to validate each item in the sequence in turn can be uniquely determined without examining the content or attributes of that item, and without any information about the items in the remainder of the sequence.",
                            ((ElementWildcard) e.getParticle1()).getNamespaceList()
                                    .toString(),
                            ((ElementWildcard) e.getParticle2()).getNamespaceList().toString(),
                            (ElementWildcard) e.getParticle1());
                }
            } catch (UnsupportedOperationException e) {
                // The builder gave up on an oversized model; this is reported at severity argument
                // 1.
                reportErrorWithSeverity(
                        "Content model validation resulted in a large number of states, possibly due to large occurrence ranges. Therefore, content model may not be validated accurately.",
                        complexType, 1);
            }
            // Both catch paths fall through to the any-type validator, so the type still receives
            // a declaration with a content validator.
            return SimpleType.getAnyTypeValidator();
        }
    }

    /**
     * Collect substitution groups.
     */
    private void collectSubstitutionGroups() {
        // Builds one ResolvedSubstitutionGroup per head name, created on first sight, with members
        // in the table's iteration order. Example: elements x and y both naming h give group h
        // with members [x, y].
        Iterator iterator = components.getFacets().values().iterator();
        try {
            while (iterator.hasNext()) {
                SchemaElement element = (SchemaElement) iterator.next();
                if (!element.getSubstitutionGroup().isEmpty()) {
                    SubstitutionGroup substitutionGroup =
                            (SubstitutionGroup) substitutionGroups
                                    .lookup(element.getSubstitutionGroup());

                    if (substitutionGroup == null) {
                        substitutionGroup = new ResolvedSubstitutionGroup();
                        substitutionGroup.setHeadName(element.getSubstitutionGroup());
                        substitutionGroups.add(element.getSubstitutionGroup(), substitutionGroup);
                    }

                    substitutionGroup.getMembers().addItem(element);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Checks duplicate element declarations in the content model of a complex type.
     */
    private void checkComplexTypeAttributes(SimpleType complexType) {
        // Uses the same isProcessing flag as resolveComplexType, which has cleared it by the time
        // resolveAllComponents drains the queue.
        if (complexType.isProcessing()) {
            reportError("Circular type reference.", complexType);
            return;
        }

        complexType.setProcessing(true);

        // Check duplicated element declaration in the content model.
        if (complexType.getDefaultValue() != Particle.EMPTY) {
            // An EMPTY default value means no content, so there are no elements to compare.
            collectElementDeclarations(complexType, complexType.getDefaultValue());
        }

        complexType.setProcessing(false);
    }

    /**
     * Compiles the schema components and, when no errors were reported, copies the results into the schema info.
     *
     * @return true if no errors were reported
     */
    public final boolean compile(SchemaContext components, SchemaInfo nameTable, boolean validateOnly) {
        // Stored for buildContentModel before anything is resolved.
        this.validateOnly = validateOnly;

        // Must be set first, since every step below reads the component tables.
        this.components = components;

        // Substitution groups are gathered before resolution so resolveAllComponents can resolve
        // them first.
        collectSubstitutionGroups();

        // Releasing first makes every compiled result be rebuilt, even for components compiled by
        // an earlier call.
        resolveReferences();
        resolveAllComponents();

        // Declarations are published only after a pass with no reported errors.
        if (!hasErrors()) {
            collectElementNames(nameTable);
        }

        // hasErrors is read again, so an error raised while publishing also yields false.
        return !hasErrors();
    }

}
