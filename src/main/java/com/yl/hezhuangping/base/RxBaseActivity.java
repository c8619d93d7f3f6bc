/*
 * Base activity: onCreate sets the layout from getLayoutId, binds views with ButterKnife, runs the
 * subclass's initView, then requires a toolbar and app bar, installs the toolbar as the action bar
 * and wires its navigation icon to backEvent. Touch dispatch hides the soft keyboard when a touch
 * starts outside the focused EditText. onDestroy releases the ButterKnife binding made in
 * onCreate.
 */
package com.yl.hezhuangping.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yl.hezhuangping.R;

/**
 * activity基类
 */
public abstract class RxBaseActivity extends RxAppCompatActivity{
    private Unbinder unbinder;
    /**
     * Both views are filled by ButterKnife.bind in onCreate, so every subclass layout must contain
     * these ids.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // initView runs after binding but before the toolbar is set up as the action bar.
        initView(savedInstanceState);
        if (toolbar == null || appBarLayout == null) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        toolbar.setTitle(getActivityTitle());
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        if (isShowNavigationIcon()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Navigation clicks go straight to the subclass's backEvent instead of through
            // onOptionsItemSelected.
            toolbar.setNavigationOnClickListener(toolBarClickListener);
        }
        // Replace the elevation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // View.setElevation exists only from API 21 on.
            appBarLayout.setElevation(10.6f);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 设置Toolbar的Title
     *
     * @return Toolbar的Title
     */
    public abstract CharSequence getActivityTitle();

    /**
     * 是否显示Navigation Icon
     *
     * @return true or false
     */
    public abstract boolean isShowNavigationIcon();

    /**
     * 点击Navigation Icon的事件
     */
    public abstract void backEvent();

    /**
     * Created with the activity, so it is ready when onCreate attaches it to the toolbar.
     */
    View.OnClickListener toolBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backEvent();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, and the event is always passed on afterwards, so the touch
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // A focused EditText at (100, 200) sized 300 x 50 keeps the keyboard only for 100 < x
            // < 400 and 200 < y < 250; a touch on an edge counts as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        //如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token skips the call, since there is no window to hide input from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, so this releases the views bound there.
        unbinder.unbind();
    }
}
