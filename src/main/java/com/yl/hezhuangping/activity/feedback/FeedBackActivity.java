/*
 * Collects feedback text and a phone number and submits them through FeedBackPresenter. The base
 * activity gets the layout id, title and back arrow through the overridden hooks, and initView
 * creates the presenter and sets up the 120-character limit. A click on the commit button asks the
 * presenter to read both fields back from this view and send them. On success the presenter shows
 * a toast and calls commitSuccess, which closes the screen. onDestroy tells the presenter to
 * dispose its model's work.
 */
package com.yl.hezhuangping.activity.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.ToastUtil;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends RxBaseActivity implements IFeedBackContract.IFeedBackView {

    //最多的意见字数
    private static final int MAX_OPINIONS = 120;

    @BindView(R.id.editFeedBackOpinions)
    EditText editFeedBackOpinions;
    @BindView(R.id.tvFeedBackSurplus)
    TextView tvFeedBackSurplus;
    @BindView(R.id.editFeedBackPhone)
    EditText editFeedBackPhone;

    private IFeedBackContract.IFeedBackPresenter iFeedBackPresenter;

    @OnTextChanged(value = R.id.editFeedBackOpinions,callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @OnTextChanged(value = R.id.editFeedBackOpinions,callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @OnTextChanged(value = R.id.editFeedBackOpinions,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Shows how many characters remain. The length filter keeps the text at 120 characters or
        // fewer, so 30 typed characters display 90 and a full box displays 0.
        tvFeedBackSurplus.setText(String.valueOf(MAX_OPINIONS - s.length()));
    }

    @Override
    public void showToast(String error) {
        ToastUtil.showShort(this,error);
    }

    @Override
    public String getEditFeedBackOpinions() {
        return editFeedBackOpinions.getText().toString();
    }

    @Override
    public String getEditFeedBackPhone() {
        return editFeedBackPhone.getText().toString();
    }

    @Override
    public void commitSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run after the views are bound, since it writes to tvFeedBackSurplus; the presenter
        // receives this activity both as its Context and as its view.
        iFeedBackPresenter = new FeedBackPresenter(this,this);
        tvFeedBackSurplus.setText(String.valueOf(MAX_OPINIONS));
        editFeedBackOpinions.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_OPINIONS)});
    }

    @OnClick(R.id.btnFeedBackCommit)
    public void onViewClicked() {
        // The presenter pulls the current text of both fields through the view getters rather than
        // receiving them as arguments.
        iFeedBackPresenter.obtainFeedBack();
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_personal_user_feedback);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iFeedBackPresenter.unDisposable();
    }

}
