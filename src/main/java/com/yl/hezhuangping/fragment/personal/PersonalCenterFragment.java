/*
 * Builds the personal center screen from a pull-to-zoom scroll view assembled out of three
 * separately inflated layouts, and a PersonalPresenter fills in the user's name and avatar. The
 * presenter is created in onCreateView and released in onDestroyView. initData runs again after
 * any activity result, so the user shown stays current. Every tap goes through one onViewClicked
 * switch, and only the avatar tap starts an activity for a result. An OK result also passes the
 * chosen community name to the hosting HomeActivity.
 */
package com.yl.hezhuangping.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.feedback.FeedBackActivity;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.message.MessageActivity;
import com.yl.hezhuangping.activity.setting.SettingActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.manager.PicassoCircleTransform;
import com.yl.hezhuangping.utils.DisplayUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.zoom.PullToZoomScrollViewEx;

public class PersonalCenterFragment extends Fragment implements IPersonalCenterContract.IPersonalCenterView {
    /**
     * Request code for the user management screen opened from the avatar; onActivityResult never
     * compares against it, so it reacts to any result delivered to this fragment.
     */
    private static final int REQUEST_CODE = 0x01;
    @BindView(R.id.ivPersonalUserAvatar)
    ImageView ivPersonalUserAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    Unbinder unbinder;
    private IPersonalCenterContract.IPersonalPresenter iPersonalPresenter;

    public static PersonalCenterFragment newInstance() {
        Bundle args = new Bundle();
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_presonal_center, container, false);
        // These are inflated without a parent, so the layout params of their root views are not
        // applied; the header's height is set explicitly below.
        View headerView = inflater.inflate(R.layout.item_zoom_header, null, false);
        View zoomView = inflater.inflate(R.layout.item_zoom, null, false);
        View contentView = inflater.inflate(R.layout.item_zoom_content, null, false);

        PullToZoomScrollViewEx scrollViewEx = rootView.findViewById(R.id.scrollViewEx);
        scrollViewEx.setHeaderView(headerView);
        scrollViewEx.setZoomView(zoomView);
        scrollViewEx.setScrollContentView(contentView);
        // Binding comes only after the three inflated pieces are handed to the scroll view,
        // because a bound id inside one of them can be found from rootView only once that piece is
        // attached.
        unbinder = ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            // The header height is fixed at 180dp, converted to pixels for the screen density; the
            // step is skipped when no activity is attached.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 180f));
            scrollViewEx.setHeaderLayoutParams(layoutParams);
        }
        // The presenter gets the activity as context and this fragment as its view, and it starts
        // loading the name and avatar at once.
        iPersonalPresenter = new PersonalPresenter(getActivity(), this);
        iPersonalPresenter.initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        iPersonalPresenter.unDisposable();
    }

    @OnClick({R.id.ivPersonalUserAvatar, R.id.tvPersonalMessageNotice, R.id.tvPersonalBoundArea, R.id.tvPersonalUserFeedback, R.id.tvPersonalSystemSetup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPersonalUserAvatar:
                // Opens user management with isStartMainKey set to true and waits for its result,
                // which onActivityResult uses to update HomeActivity.
                startActivityForResult(new Intent(getActivity(), UserManagerActivity.class).putExtra("isStartMainKey", true)
                        .putExtra("title", getString(R.string.linAn_personal_user_management)), REQUEST_CODE);
                break;
            case R.id.tvPersonalMessageNotice:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            // Opens the same user management screen with isStartMainKey set to false and a
            // different title, without waiting for a result.
            case R.id.tvPersonalBoundArea:
                // 已绑定区域
                startActivity(
                        new Intent(getActivity(), UserManagerActivity.class).putExtra("isStartMainKey", false)
                                .putExtra("title", getString(R.string.linAn_user_manager_title))
                );
                break;
            case R.id.tvPersonalUserFeedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.tvPersonalSystemSetup:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(getActivity(), message);
    }

    @Override
    public void setTvUserName(String userName) {
        tvUserName.setText(userName);
    }

    @Override
    public void setIvPersonalUserAvatar(String headImages) {
        // Loads the avatar from SERVICE_URL followed by the given path, crops it to a circle, and
        // shows the default avatar image if loading fails.
        Picasso.with(getActivity())
                .load(ServiceUrl.SERVICE_URL + headImages)
                .error(R.mipmap.ic_user_avatar_default)
                .transform(new PicassoCircleTransform())
                .into(ivPersonalUserAvatar);
    }

    /**
     * 结果返回
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        intentData
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, whatever the request code and result code, and reloads the user
        // data before the result code is checked.
        super.onActivityResult(requestCode, resultCode, data);

        // 获取绑定用户信息
        iPersonalPresenter.initData();

        // The community name goes to the host only on RESULT_OK; the casts require the host to be
        // HomeActivity and throw ClassCastException for any other activity.
        if (Activity.RESULT_OK == resultCode && getActivity() != null) {
            String communityName = data.getStringExtra("communityName");

            // 使Home界面获取信息
            ((HomeActivity) getActivity()).setTvIncludeLeft(communityName);

            // 通知Home界面更新
            ((HomeActivity) getActivity()).updateSuccess();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
