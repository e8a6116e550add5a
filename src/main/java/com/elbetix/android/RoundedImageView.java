/*
 * Clips drawing to the largest circle centred in the view, then lets the normal image drawing run.
 */
package com.elbetix.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that shows its image inside a circle.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One Path is reused and reset on each draw, since the view's size can change between
        // draws.
        mClip.reset();
        // For example, a 200 by 100 view gives centre (100, 50) and radius 50.
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip comes first; super.onDraw then paints inside it.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
