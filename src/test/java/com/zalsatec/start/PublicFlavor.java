package com.zalsatec.start;

/**
 * Marks a test class of the public flavor (JUnit category): surefire's public-flavor execution runs
 * it against the resources with src/public/res overlaid, the default execution leaves it out.
 */
public interface PublicFlavor {
}
