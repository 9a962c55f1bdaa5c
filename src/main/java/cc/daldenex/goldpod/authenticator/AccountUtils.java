/*
 * Static holder for the login session. preferences() and manager() fill the public fields lazily.
 * getCurrentUser decodes the saved JSON once per process and caches it. saveUser and
 * clearLoginInfo change the cache and the stored copy together, so the two agree. Every other user
 * method reads through them. Account queries go to the AccountManager, and the push registration
 * id comes straight from the push library.
 */
package cc.daldenex.goldpod.authenticator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cc.daldenex.goldpod.DaldenexApplication;
import cc.daldenex.goldpod.domain.UserVo;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * The logged-in user, kept in memory and as JSON in the default SharedPreferences so that a
 * login outlives the process. The phone and display numbers of the last login stay after logout,
 * so the login screen can offer that account again. Device accounts, named by phone number, are
 * of type "cc.daldenex" in the AccountManager.
 */
public class AccountUtils {

    public static final String ACCOUNT_TYPE = "cc.daldenex";

    private static final String PREF_USER = "loginUser";

    private static final String PREF_PHONE_NO = "loginPhoneNo";

    private static final String PREF_DISPLAY_NO = "loginDisplayNo";

    /**
     * Set by AndroidModule when the graph provides them; until then the application's own are used.
     */
    public static AccountManager accountManager;

    public static SharedPreferences sharedPreferences;

    /**
     * Gson maps UserVo fields by name, so renaming a field loses that value from users saved
     * before the change.
     */
    private static final Gson gson = new Gson();

    /**
     * null means either not read yet or logged out; getCurrentUser tells the two apart by checking
     * the preferences.
     */
    private static UserVo currentUser;

    private static SharedPreferences preferences() {
        // A field is replaced only while it is null, so a value set by AndroidModule before first
        // use is kept.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DaldenexApplication.getInstance());
        }
        return sharedPreferences;
    }

    private static AccountManager manager() {
        if (accountManager == null) {
            accountManager = AccountManager.get(DaldenexApplication.getInstance());
        }
        return accountManager;
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * The logged-in user, or null. The same object is returned until the next save or logout, so
     * changes made to it are seen by every caller.
     */
    public static UserVo getCurrentUser() {
        if (currentUser == null) {
            String json = preferences().getString(PREF_USER, null);
            // A missing key (never logged in, or after clearLoginInfo) leaves currentUser null, so
            // the next call reads the preferences again.
            if (json != null) {
                currentUser = gson.fromJson(json, UserVo.class);
            }
        }
        return currentUser;
    }

    /**
     * Makes the user the logged-in one and remembers its phone and display numbers.
     */
    public static void saveUser(UserVo user) {
        // The cache is set first. apply() updates the in-memory preferences at once and writes to
        // disk later, so an immediate getCurrentUser or getPhoneNo sees the new values. user must
        // not be null, because its getters are called.
        currentUser = user;
        preferences().edit()
                .putString(PREF_USER, gson.toJson(user))
                .putString(PREF_PHONE_NO, user.getMobilePhoneNo())
                .putString(PREF_DISPLAY_NO, user.getMobileDisplayNo())
                .apply();
    }

    /**
     * Logs out: forgets the user but keeps the phone and display numbers of the last login.
     */
    public static void clearLoginInfo() {
        currentUser = null;
        preferences().edit().remove(PREF_USER).apply();
    }

    /**
     * Sets the logged-in user's gesture flag ("1" on, "0" off) and saves it.
     */
    public static void saveGestureOpened(String opened) {
        // Call only while logged in: it changes the object getCurrentUser returns and then writes
        // it back through saveUser.
        UserVo user = getCurrentUser();
        user.setGestureOpened(opened);
        saveUser(user);
    }

    /**
     * Phone number of the last login, or null.
     */
    public static String getPhoneNo() {
        return preferences().getString(PREF_PHONE_NO, null);
    }

    /**
     * Display (masked) phone number of the last login, or null.
     */
    public static String getDisplayNo() {
        return preferences().getString(PREF_DISPLAY_NO, null);
    }

    /**
     * The phone numbers of this app's accounts on the device.
     */
    public static String[] getAccountNames() {
        Account[] accounts = manager().getAccountsByType(ACCOUNT_TYPE);
        String[] names = new String[accounts.length];
        // Copies only the names; with no accounts of this type the result is an empty array.
        for (int i = 0; i < accounts.length; i++) {
            names[i] = accounts[i].name;
        }
        return names;
    }

    /**
     * Whether the device holds an account of this app with the phone number as its name.
     */
    public static boolean hasAccount(String name) {
        // Compares each name with equals, so the match is exact and case-sensitive.
        return Arrays.asList(getAccountNames()).contains(name);
    }

    /**
     * The push service's id for this device, sent with every request; "" until it has one.
     */
    public static String getRegistrationId() {
        return JPushInterface.getRegistrationID(DaldenexApplication.getInstance());
    }
}
