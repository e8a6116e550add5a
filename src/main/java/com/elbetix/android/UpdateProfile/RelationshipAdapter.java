/*
 * Supplies NameAdapter with the label of each relationship entry. NameAdapter does the rest of the
 * spinner work, so a new label format only needs nameOf changed.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of NomRel items, showing each one's getNom_Relation.
 */
public class RelationshipAdapter extends NameAdapter<NomRel> {

    public RelationshipAdapter(Context context, List<NomRel> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(NomRel item) {
        return item.getNom_Relation();
    }
}
