/*
 * Empty marker interface; the shown code declares no members for implementers.
 */
package com.zalsatec.arouter_api.template;

public interface ProviderGroup {
}
