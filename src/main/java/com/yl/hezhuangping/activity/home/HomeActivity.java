/*
 * Runs the four-tab home screen. The bottom bar switches among street, area, personal-centre and
 * rural fragments, and the header shows the user's region and lets the user change it. onCreate
 * binds the views, creates the presenter, rebuilds or restores the fragments and then fills the
 * header from the stored user. A header click asks the presenter for towns, which come back
 * through showThirdDialog. A chosen town goes back to the presenter through onDictItemClick, and a
 * successful update returns as updateSuccess, which reloads the street and area lists.
 * currentFragmentIndex is shared by setNavigation, switchFragment and onSaveInstanceState, and the
 * tab highlight stays in step with it only because setTabSelectedStatus is called next to
 * switchFragment.
 */
package com.yl.hezhuangping.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.column.ColumnManagerListActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.fragment.area.AreaFragment;
import com.yl.hezhuangping.fragment.personal.PersonalCenterFragment;
import com.yl.hezhuangping.fragment.rural.RuralFragment;
import com.yl.hezhuangping.fragment.street.StreetFragment;
import com.yl.hezhuangping.utils.AnimationUtils;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.DensityUtils;
import com.yl.hezhuangping.utils.ExitApp;
import com.yl.hezhuangping.utils.StringUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.dialog.third.ThirdDialog;

import java.util.List;

/**
 * Description：主页面
 */
public class HomeActivity extends FragmentActivity implements IHomeContract.IHomeView, ThirdDialog.IThirdDialogListener {

    /**
     * Street, area, personal and rural are slots 0–3 of fragments.
     */
    private static final int HOME_STREET_INDEX = 0;
    private static final int HOME_AREA_INDEX = 1;
    private static final int HOME_PERSONAL_INDEX = 2;
    private static final int HOME_RURAL_INDEX = 3;
    /**
     * Bundle key that onSaveInstanceState writes currentFragmentIndex under, so setNavigation can
     * bring back the same tab after the activity is recreated.
     */
    private static final String SAVE_CURRENT_FRAGMENT_INDEX = "SAVE_CURRENT_FRAGMENT_INDEX";

    @BindView(R.id.tvIncludeLeft)
    TextView tvIncludeLeft;
    @BindView(R.id.ivIncludeLeft)
    ImageView ivIncludeLeft;
    @BindView(R.id.ivNavigationRural)
    ImageView ivNavigationRural;
    @BindView(R.id.ivNavigationStreet)
    ImageView ivNavigationStreet;
    @BindView(R.id.ivNavigationPersonal)
    ImageView ivNavigationPersonal;
    @BindView(R.id.ivNavigationArea)
    ImageView ivNavigationArea;
    @BindView(R.id.tvNavigationRural)
    TextView tvNavigationRural;
    @BindView(R.id.tvNavigationStreet)
    TextView tvNavigationStreet;
    @BindView(R.id.tvNavigationArea)
    TextView tvNavigationArea;
    @BindView(R.id.tvNavigationPersonal)
    TextView tvNavigationPersonal;
    /**
     * Holds the four tab fragments in slot order. setNavigation fills it either with new instances
     * or with the ones the FragmentManager kept, found by their class-name tags.
     */
    private Fragment[] fragments = new Fragment[4];
    private IHomeContract.IHomePresenter iHomePresenter;
    /**
     * Slot of the visible fragment; switchFragment hides the fragment in this slot before it shows
     * the new one.
     */
    private int currentFragmentIndex;
    /**
     * Time of the last back press that only showed the exit toast. It starts at 0, so the first
     * press is always more than 2000 ms later and only shows the toast.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Views must be bound before setNavigation, because setTabSelectedStatus writes to the
        // bound tab icons and labels.
        ButterKnife.bind(this);

        // The activity is passed twice, as the Context for database and model calls and as the
        // view that receives results; onDestroy releases it through unDisposable.
        iHomePresenter = new HomePresenter(this, this);

        setNavigation(savedInstanceState);

        initView();
    }

    private void initView() {
        // Reads the single stored user; the null check below leaves the header text unchanged when
        // no user is stored.
        UserEntity userEntity = DBHelper.getInstance(this).getUserDao().queryBuilder().unique();
        if (userEntity != null) {
            // obtainUpdateUserInfo builds the region name from a fixed prefix, an id and a title
            // joined by this symbol. If the prefix holds no separator, a name P, 7, T splits into
            // three parts and the third part is the title T. A name with fewer than three parts is
            // skipped.
            String[] regionNames = StringUtils.split(userEntity.getRegionName(), ConstantUtils.ADDRESS_SPLICE_SYMBOL);
            if (regionNames.length >= 3) {
                setTvIncludeLeft(regionNames[2]);
            }
        }
    }

    /**
     * 设置底部导航
     *
     * @param savedInstanceState
     */
    private void setNavigation(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // On first creation all four fragments are added together, tagged with their class name,
        // and only street is left visible. switchFragment then only hides and shows, so each tab
        // keeps its views and state.
        if (savedInstanceState == null) {
            this.fragments[HOME_STREET_INDEX] = StreetFragment.newInstance();
            this.fragments[HOME_AREA_INDEX] = AreaFragment.newInstance();
            this.fragments[HOME_PERSONAL_INDEX] = PersonalCenterFragment.newInstance();
            this.fragments[HOME_RURAL_INDEX] = RuralFragment.newInstance();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                fragmentTransaction.add(R.id.frameLayoutHome, fragment, fragment.getClass().getName());
                if (!(fragment instanceof StreetFragment)) {
                    fragmentTransaction.hide(fragment);
                }
            }
            // The first start always opens on street, the only fragment the loop above left
            // visible.
            this.currentFragmentIndex = HOME_STREET_INDEX;

            fragmentTransaction.commit();
        } else {
            // After recreation the FragmentManager has already restored the fragments it held.
            // They are looked up by the same class-name tags used when they were added, so no
            // second set is created.
            fragments[HOME_STREET_INDEX] = fragmentManager.findFragmentByTag(StreetFragment.class.getName());
            fragments[HOME_AREA_INDEX] = fragmentManager.findFragmentByTag(AreaFragment.class.getName());
            fragments[HOME_PERSONAL_INDEX] = fragmentManager.findFragmentByTag(PersonalCenterFragment.class.getName());
            fragments[HOME_RURAL_INDEX] = fragmentManager.findFragmentByTag(RuralFragment.class.getName());

            // getInt returns 0 when the key is missing, and 0 is the street slot.
            this.currentFragmentIndex = savedInstanceState.getInt(SAVE_CURRENT_FRAGMENT_INDEX);
        }

        // Highlights whichever tab is current, whether it was chosen by default or restored.
        setTabSelectedStatus(currentFragmentIndex);
    }

    @OnClick({R.id.ivIncludeLeft, R.id.tvIncludeLeft, R.id.ivIncludeRight, R.id.relNavigationRural, R.id.relNavigationStreet, R.id.relNavigationArea, R.id.relNavigationPersonal})
    public void onViewClicked(View view) {
        // All seven bound click targets arrive here. Both header controls open the region dialog,
        // and each tab first updates the highlight and then swaps the fragment.
        switch (view.getId()) {
            case R.id.ivIncludeLeft://下拉框
                iHomePresenter.thirdDialogAd();
                break;
            case R.id.tvIncludeLeft://下拉框
                iHomePresenter.thirdDialogAd();
                break;
            case R.id.ivIncludeRight:
                // The action depends on the stored user's bind status read as an int. 0 opens column
                // management, 1 only shows the not-audited toast, and any other value opens user
                // management.
                UserEntity userEntity = DBHelper.getInstance(this).getUserDao().queryBuilder().unique();
                int state = DensityUtils.StringTypeInteger(userEntity.getBindStatus());
                if (state == 0) {//新增资讯
                    startActivity(new Intent(this, ColumnManagerListActivity.class));
                } else if (state == 1) {//审核中
                    showToast(getString(R.string.linAn_home_not_audited));
                } else {//我的资讯
                    startActivity(new Intent(this, UserManagerActivity.class)
                            .putExtra("isStartMainKey", false)
                            .putExtra("title", getString(R.string.linAn_user_manager_title)));
                }
                break;
            case R.id.relNavigationRural://乡村
                // A tap on the tab that is already open repaints its highlight, and switchFragment
                // then returns without a transaction.
                setTabSelectedStatus(HOME_RURAL_INDEX);
                switchFragment(HOME_RURAL_INDEX);
                break;
            case R.id.relNavigationStreet://街道
                setTabSelectedStatus(HOME_STREET_INDEX);
                switchFragment(HOME_STREET_INDEX);
                break;
            case R.id.relNavigationArea://区域
                setTabSelectedStatus(HOME_AREA_INDEX);
                switchFragment(HOME_AREA_INDEX);
                break;
            case R.id.relNavigationPersonal://个人中心
                setTabSelectedStatus(HOME_PERSONAL_INDEX);
                switchFragment(HOME_PERSONAL_INDEX);
                break;
        }
    }

    private void switchFragment(int index) {
        // Without this check the same fragment would be hidden and shown in one transaction.
        if (this.currentFragmentIndex == index) {
            return;
        }

        // Only visibility changes, so the hidden fragment keeps its views. commitAllowingStateLoss
        // lets the switch go through even after the activity's state has been saved, where commit
        // would throw.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(fragments[this.currentFragmentIndex])
                .show(fragments[index])
                .commitAllowingStateLoss();

        // Updated after the transaction is queued, so the next switch hides the fragment that is
        // now visible.
        this.currentFragmentIndex = index;
    }

    private void setTabSelectedStatus(int index) {
        // Resets all four tabs first, so exactly one tab stays coloured. An index outside 0 to 3
        // leaves every tab in its normal state.
        setTabDefaultStatus();

        switch (index) {
            case HOME_RURAL_INDEX:
                ivNavigationRural.setImageResource(R.mipmap.ic_tab_rural_selected);
                tvNavigationRural.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case HOME_STREET_INDEX:
                ivNavigationStreet.setImageResource(R.mipmap.ic_tab_street_selected);
                tvNavigationStreet.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case HOME_AREA_INDEX:
                ivNavigationArea.setImageResource(R.mipmap.ic_tab_area_selected);
                tvNavigationArea.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case HOME_PERSONAL_INDEX:
                ivNavigationPersonal.setImageResource(R.mipmap.ic_tab_personal_selected);
                tvNavigationPersonal.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    private void setTabDefaultStatus() {
        ivNavigationRural.setImageResource(R.mipmap.ic_tab_rural_normal);
        ivNavigationStreet.setImageResource(R.mipmap.ic_tab_street_normal);
        ivNavigationArea.setImageResource(R.mipmap.ic_tab_area_normal);
        ivNavigationPersonal.setImageResource(R.mipmap.ic_tab_personal_normal);

        tvNavigationRural.setTextColor(getResources().getColor(R.color.colorGray999999));
        tvNavigationStreet.setTextColor(getResources().getColor(R.color.colorGray999999));
        tvNavigationArea.setTextColor(getResources().getColor(R.color.colorGray999999));
        tvNavigationPersonal.setTextColor(getResources().getColor(R.color.colorGray999999));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the index is saved with the rest of the activity state.
        outState.putInt(SAVE_CURRENT_FRAGMENT_INDEX, this.currentFragmentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showThirdDialog(List<TownStreet> townStreets) {
        // The dialog lists what the presenter passed in. Blur and dim are cleared, so the screen
        // behind it stays undimmed.
        ThirdDialog thirdDialog = new ThirdDialog(HomeActivity.this, townStreets);
        if (thirdDialog.getWindow() != null) {
            thirdDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND |
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The header arrow turns 0 to 180 degrees on opening. A cancel or a successful update
        // turns it 180 to 360 degrees, which returns it to its starting position.
        AnimationUtils.showRotateAnimation(ivIncludeLeft, 0, 180);
        thirdDialog.show();
        // Cancelling turns the arrow back; choosing an item calls onDictItemClick on this
        // activity.
        thirdDialog.setOnCancelListener(thirdDialogCancelListener);
        thirdDialog.setIThirdDialogListener(this);
    }

    DialogInterface.OnCancelListener thirdDialogCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            AnimationUtils.showRotateAnimation(ivIncludeLeft, 180, 360);
        }
    };

    @Override
    public void onDictItemClick(String id, String title, String type) {
        // The header shows the new title right away, before the server confirms the change; the
        // presenter then sends the update.
        this.tvIncludeLeft.setText(title);
        iHomePresenter.obtainUpdateUserInfo(id, title, type);
    }

    @Override
    public void updateSuccess() {
        //当设置选择不同的区划时先更新区划，刷新网络数据
        Fragment streetFragment = getSupportFragmentManager().findFragmentByTag(StreetFragment.class.getName());
        Fragment areaFragment = getSupportFragmentManager().findFragmentByTag(AreaFragment.class.getName());
        View streetView = streetFragment.getView();
        View areaView = areaFragment.getView();

        refreshFragment(streetView);
        refreshFragment(areaView);

        AnimationUtils.showRotateAnimation(ivIncludeLeft, 180, 360);
    }

    private void refreshFragment(View view) {
        // A fragment whose view is not created yet returns null and is skipped.
        if (view != null) {
            SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
            // autoRefresh starts a pull-to-refresh reload, and finishLoadMore(false) ends any
            // load-more in progress as unsuccessful.
            smartRefreshLayout.autoRefresh();
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setTvIncludeLeft(String name) {
        this.tvIncludeLeft.setText(name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The video player gets the back key first; when it reports that it handled the key,
            // nothing else happens here.
            if (NiceVideoPlayerManager.instance().onBackPressd())
                return false;

            // Exit takes two presses within 2000 ms. With the toast shown at 10000, a press at
            // 11500 is 1500 ms later and exits the app, while a press at 12500 is 2500 ms later,
            // so the toast shows again and the timer restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort(this, getString(R.string.linAn_exit));
                exitTime = System.currentTimeMillis();
            } else {
                ExitApp.exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(String errorStr) {
        ToastUtil.showShort(this, errorStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passed on to the model's unDisposable through the presenter.
        iHomePresenter.unDisposable();
    }
}
