/*
 * Wraps an EntityPredicate and reports the opposite result for every target.
 */
package com.aspose.slides.internal.predicates;

public class NegatedPredicate<TEntity> implements EntityPredicate<TEntity> {

	NegatedPredicate(EntityPredicate<TEntity> predicate) {
		this.predicate = predicate;
	}
	
	@Override
	public final boolean matches(TEntity target) {
		return !predicate.matches(target);
	}
	
	private EntityPredicate<TEntity> predicate;
}
