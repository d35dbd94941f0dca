package com.brivato.sharedpreferences;

/**
 * Base of the CAD viewer's preference stores (AppSharedPreferences). AppSharedPreferences keeps
 * its own SharedPreferences file and reads nothing from this base, so it holds no members.
 */
public abstract class ConstantSharedPreferences {
}
