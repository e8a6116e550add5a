/*
 * One entry of the reply's Title list, which TitleAdapter shows.
 */
package com.elbetix.android.UpdateProfile;

/**
 * A title.
 */
public class Title {
    private String Title;

    public String getTitle() {
        return Title;
    }
}
