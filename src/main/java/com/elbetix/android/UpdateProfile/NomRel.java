/*
 * One nominee-relation string, read through its getter; nothing here assigns it.
 */
package com.elbetix.android.UpdateProfile;

/**
 * A nominee relation.
 */
public class NomRel {
    private String Nom_Relation;

    public String getNom_Relation() {
        return Nom_Relation;
    }
}
