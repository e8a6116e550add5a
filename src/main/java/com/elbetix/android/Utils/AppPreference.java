/*
 * Reads and writes the member's session values as strings in one private SharedPreferences file,
 * with one key per value. Every getter and setter goes through get and set, so all values share
 * the same empty-string default and the same way of writing. Any instance made from any Context
 * sees the same stored values.
 */
package com.elbetix.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session and login details, kept in SharedPreferences. Each getter gives "" when
 * its value was never set.
 */
public class AppPreference {

    /**
     * Renaming the file or any key below makes values already stored unreachable, and every getter
     * then returns "".
     */
    private static final String PREFERENCES = "elbetix_preferences";
    private static final String USER_NAME = "UserName";
    private static final String USER_SERVER_NAME = "UserServerName";
    private static final String SESSION_ID = "SessionId";
    private static final String CODE_NO_ID = "CodeNoId";
    private static final String SELF_PHOTO_ID = "SelfPhotoId";
    private static final String AUTO_COMPLETE_USER_NAME = "AutoCompleteUserName";
    private static final String REGISTRATION_ID = "RegistrationId";

    private final SharedPreferences mPreferences;

    public AppPreference(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * getString returns the "" default both for a key that was never set and for one set to "".
     * The two cases cannot be told apart.
     */
    private String get(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * apply writes to disk in the background, but the next get already sees the new value in
     * memory.
     */
    private void set(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public void setUserName(String userName) {
        set(USER_NAME, userName);
    }

    public String getUserServerName() {
        return get(USER_SERVER_NAME);
    }

    public void setUserSereverName(String userServerName) {
        set(USER_SERVER_NAME, userServerName);
    }

    public String getUserSessionId() {
        return get(SESSION_ID);
    }

    public void setUserSessionId(String sessionId) {
        set(SESSION_ID, sessionId);
    }

    public String getCodeNoId() {
        return get(CODE_NO_ID);
    }

    public void setCodeNoId(String codeNoId) {
        set(CODE_NO_ID, codeNoId);
    }

    public void setSelfPhotoId(String selfPhotoId) {
        set(SELF_PHOTO_ID, selfPhotoId);
    }

    public String getautoCompleteSuggestionUserName() {
        return get(AUTO_COMPLETE_USER_NAME);
    }

    public void setautoCompleteSuggestionUserName(String userName) {
        set(AUTO_COMPLETE_USER_NAME, userName);
    }

    public String getRegistrationId() {
        return get(REGISTRATION_ID);
    }
}
