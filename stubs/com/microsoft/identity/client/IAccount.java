/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client;

/** A signed-in account. */
public interface IAccount {
    String getId();

    String getUsername();
}
