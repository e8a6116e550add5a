package com.elbetix.android.Product;

/**
 * A language a product is described in; the spinner shows its name.
 */
public class ProductLanguages {
    private String Language;

    public String getLanguage() {
        return Language;
    }

    @Override
    public String toString() {
        return Language;
    }
}
