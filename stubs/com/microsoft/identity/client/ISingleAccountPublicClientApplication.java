/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    void signIn(SignInParameters parameters);

    void signInAgain(SignInParameters parameters);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);

    void signOut(SignOutCallback callback);
}
