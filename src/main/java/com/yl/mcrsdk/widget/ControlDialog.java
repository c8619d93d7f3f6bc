/*
 * Builds a dialog of six buttons in a three-column grid and turns touches on them into camera
 * movement calls to one listener. Pressing a button sends its integer command to onStartCloudCtrl,
 * and lifting or cancelling the touch sends onStopCloudCtrl, so a movement lasts while the finger
 * stays down. The listener is set after construction and may be absent, in which case touches are
 * ignored.
 */
package com.yl.mcrsdk.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * Pan, tilt and zoom buttons: holding one moves the camera (start with its command), releasing it
 * stops the camera.
 */
public class ControlDialog extends Dialog {
    /**
     * Zoom codes sit in the 10s and tilt and pan codes in the 20s; each is passed unchanged as the
     * direction argument.
     */
    public static final int ZOOM_IN = 11;
    public static final int ZOOM_OUT = 12;
    public static final int TILT_UP = 21;
    public static final int TILT_DOWN = 22;
    public static final int PAN_LEFT = 23;
    public static final int PAN_RIGHT = 24;

    public interface onMonitorControlListener {
        void onStartCloudCtrl(int direction);

        void onStopCloudCtrl();
    }

    private onMonitorControlListener listener;

    public ControlDialog(Context context) {
        super(context);
        setTitle("云台控制");
        GridLayout grid = new GridLayout(context);
        // With three columns, the six buttons added in order form two rows: zoom in, up, zoom out,
        // then left, down, right.
        grid.setColumnCount(3);
        addButton(grid, "放大", ZOOM_IN);
        addButton(grid, "上", TILT_UP);
        addButton(grid, "缩小", ZOOM_OUT);
        addButton(grid, "左", PAN_LEFT);
        addButton(grid, "下", TILT_DOWN);
        addButton(grid, "右", PAN_RIGHT);
        setContentView(grid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addButton(GridLayout grid, String label, final int command) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    listener.onStartCloudCtrl(command);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onStopCloudCtrl();
                }
                // Returning false leaves the event unconsumed, so the button still runs its normal
                // press handling.
                return false;
            }
        });
        grid.addView(button);
    }

    public void setOnMonitorControlListener(onMonitorControlListener listener) {
        this.listener = listener;
    }
}
