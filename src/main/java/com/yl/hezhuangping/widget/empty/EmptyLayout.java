package com.yl.hezhuangping.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state shown in place of a list: a network error, loading, no data, or nothing. Except while
 * loading, a tap goes to the listener set with setOnLayoutClickListener, which retries. It starts in
 * the no-data state and keeps the visibility that its layout gives it until a state is set.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ProgressBar progress;
    private final TextView message;
    private int errorType = NODATA;
    private View.OnClickListener listener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message);
        super.setOnClickListener(this);
        progress.setVisibility(GONE);
        message.setText("暂无数据");
    }

    public void setErrorType(int type) {
        errorType = type;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        switch (type) {
            case NETWORK_ERROR:
                message.setText("网络错误，点击重新加载");
                break;
            case NETWORK_LOADING:
                message.setText("加载中...");
                break;
            case NODATA:
                message.setText("暂无数据");
                break;
            case NODATA_ENABLE_CLICK:
                message.setText("暂无数据，点击重新加载");
                break;
            default:
                break;
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (errorType != NETWORK_LOADING && listener != null) {
            listener.onClick(v);
        }
    }
}
