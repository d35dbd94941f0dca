package com.aspose.slides.internal.predicates;

/**
 * A test on an entity.
 */
public interface EntityPredicate<TEntity>
{
    boolean matches(TEntity target);
}
