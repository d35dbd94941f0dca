/*
 * Subtype of RequestCallback that adds no methods of its own.
 */
package com.zalsatec.sdklibrary.network;

public interface DefaultRequestCallback<T> extends RequestCallback<T> {

}
