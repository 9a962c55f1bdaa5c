/*
 * Receives an AccountManager at construction and keeps it in a final field for the object's
 * lifetime.
 */
package cc.daldenex.goldpod.authenticator;

import android.accounts.AccountManager;

/**
 * Holds the AccountManager in which the app's accounts (type "cc.daldenex") live.
 */
public class ApiKeyProvider {

    private final AccountManager accountManager;

    public ApiKeyProvider(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
