package com.elbetix.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures as a square whose side is the smaller of the given width and height
    @Override
    public void onMeasure(int wms, int hms) {
        int width = View.MeasureSpec.getSize(wms);
        int height = View.MeasureSpec.getSize(hms);
        if (width > height) width = height;
        // Children are measured against the square's side on both axes, so 400x300 gives 300x300
        // for the layout and its children alike.
        int side = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(wms));
        super.onMeasure(side, side);
        setMeasuredDimension(width, width);
    }
}
