/*
 * Fixed option arrays for spinners. Element 0 of Title_Type and Relation_Type is prompt text, not
 * a value. The Left and Right arrays each hold one element of Sales_Type.
 */
package com.elbetix.android.Utils;

/**
 * Fixed lists the spinners show.
 */
public class Constants {

    public static final String[] Sales_Type = {"A Team", "B Team"};

    public static final String[] Sales_TypeLeft = {"A Team"};

    public static final String[] Sales_TypeRight = {"B Team"};

    public static final String[] Title_Type = {"Please Select Title", "Mr.", "Mrs.", "Ms.", "Dr."};

    public static final String[] Relation_Type = {"Please Select Relation", "Father", "Mother", "Spouse", "Son", "Daughter", "Brother", "Sister"};
}
