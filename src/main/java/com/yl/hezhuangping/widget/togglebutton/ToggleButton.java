/*
 * Draws a two-state switch itself and flips it on each tap. Its only state is toggleOn.
 * setToggleOnOrOff stores it, copies it into the view's selected state and asks for a redraw.
 * onClick goes through that same method and then tells the listener, so setting the state from
 * code does not notify anyone.
 */
package com.yl.hezhuangping.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a track with a round knob, green and to the right when on. A tap flips it and
 * tells the OnToggleChanged listener.
 */
public class ToggleButton extends View implements View.OnClickListener {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOnOrOff(boolean on) {
        toggleOn = on;
        setSelected(on);
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // Flips first, so the listener gets the new value: a tap while off passes true.
        setToggleOnOrOff(!toggleOn);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50×30 dp, which is 100×60 px at density 2. resolveSize keeps that size unless
        // the parent's spec is EXACTLY, or AT_MOST with a smaller limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius makes both ends of the track semicircles.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(toggleOn ? 0xFF4CD964 : 0xFFDADADA);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's centre sits one radius in from the left or right edge, and radius - 2 leaves
        // a 2 px rim of track. At 100×60 and on, the centre is at x = 70 with radius 28.
        canvas.drawCircle(toggleOn ? getWidth() - radius : radius, radius, radius - 2, paint);
    }
}
