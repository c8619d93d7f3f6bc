/*
 * Edits the signed-in user's profile: name, nickname, sex, birthday, avatar and a street and
 * community pair. initView asks the presenter for the stored user and for the county's streets.
 * showUser splits the saved region into street, community and code, and updateStreets then looks
 * that street up by name to fetch its communities. Picking a street clears the community, so
 * saving is refused until a community, which supplies communityCode, is chosen again. The avatar
 * is uploaded as soon as it is picked, apart from the save button.
 */
package com.yl.hezhuangping.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.manager.PicassoManager;
import com.yl.hezhuangping.utils.AlgorithmUtils;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.DateUtils;
import com.yl.hezhuangping.utils.StringUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.datepicker.DatePicker;
import com.yl.library.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用户管理：资料、头像与区域。isStartMainKey 为真时保存的是所在区域，并把街道、社区及其编码
 * 返回给调用者；为假时保存的是绑定区域。
 */
public class UserManagerActivity extends RxBaseActivity implements IUserManagerContract.IUserManagerView, View.OnClickListener {

    private ImageView ivUserAvatar;
    private EditText editUserName;
    private EditText editUserNickName;
    private RadioButton rbUserMale;
    private RadioButton rbUserFemale;
    private TextView tvUserBirthday;
    private TextView tvUserStreet;
    private TextView tvUserCommunity;

    private IUserManagerContract.IUserManagerPresenter presenter;
    private PicassoManager picassoManager;
    /**
     * Read from the intent with false as default; it picks which region fields showUser reads and
     * whether updateSuccess returns a result.
     */
    private boolean isStartMainKey;
    /**
     * Start empty so a chooser opened before the lists arrive shows no rows; the presenter
     * callbacks replace them whole.
     */
    private List<TownStreet> streets = new ArrayList<>();
    private List<TownStreet> communities = new ArrayList<>();
    /**
     * Current choice: street and community are names, and communityCode alone decides whether
     * saving is allowed.
     */
    private String street;
    private String community;
    private String communityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isStartMainKey = getIntent().getBooleanExtra("isStartMainKey", false);
        ivUserAvatar = findViewById(R.id.ivUserAvatar);
        editUserName = findViewById(R.id.editUserName);
        editUserNickName = findViewById(R.id.editUserNickName);
        rbUserMale = findViewById(R.id.rbUserMale);
        rbUserFemale = findViewById(R.id.rbUserFemale);
        tvUserBirthday = findViewById(R.id.tvUserBirthday);
        tvUserStreet = findViewById(R.id.tvUserStreet);
        tvUserCommunity = findViewById(R.id.tvUserCommunity);
        // One listener serves these five views; onClick switches on their ids.
        for (View view : new View[]{ivUserAvatar, tvUserBirthday, tvUserStreet, tvUserCommunity, findViewById(R.id.btnUserSave)}) {
            view.setOnClickListener(this);
        }
        picassoManager = new PicassoManager(this);
        // The flag also goes to the presenter, which forwards it with every region update.
        presenter = new UserManagerPresenter(this, this, isStartMainKey);
        presenter.obtainDBUserData();
        // If updateStreets runs before showUser has set street, the search finds nothing and no
        // community list is requested until a street is picked.
        presenter.obtainRegionData(ConstantUtils.COUNTY_ID);
    }

    @Override
    public CharSequence getActivityTitle() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? getString(R.string.linAn_user_manager_title) : title;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void showUser(UserEntity userEntity) {
        editUserName.setText(userEntity.getName());
        editUserNickName.setText(userEntity.getNickName());
        // Sex is stored as a radio button's own label text, so a saved value that matches neither
        // label leaves both unchecked.
        rbUserMale.setChecked(rbUserMale.getText().toString().equals(userEntity.getSex()));
        rbUserFemale.setChecked(rbUserFemale.getText().toString().equals(userEntity.getSex()));
        tvUserBirthday.setText(userEntity.getBirthday());
        updateAvatar(userEntity.getPhoto());
        // The home region is kept as a "fixed@street@community" path; the bound one only by name.
        String[] region = StringUtils.split(isStartMainKey ? userEntity.getRegionName() : userEntity.getBindRegionName(),
                ConstantUtils.ADDRESS_SPLICE_SYMBOL);
        // A value that splits into fewer than three parts, such as an empty or name-only one,
        // leaves street, community and code unset, so saving stays blocked until a community is
        // picked.
        if (region.length >= 3) {
            street = region[1];
            community = region[2];
            // The code comes from the matching id field, not from the split path.
            communityCode = isStartMainKey ? userEntity.getRegionId() : userEntity.getBindRegionId();
            tvUserStreet.setText(street);
            tvUserCommunity.setText(community);
        }
    }

    @Override
    public void updateStreets(List<TownStreet> streets) {
        this.streets = streets;
        // Looks up the saved street's code by name; an empty result, as when no street is set yet,
        // skips the community request.
        String code = AlgorithmUtils.recursivebinarySearch(streets, street);
        if (!TextUtils.isEmpty(code)) {
            presenter.obtainRegionData(code);
        }
    }

    @Override
    public void updateCommunities(List<TownStreet> communities) {
        // Kept only for the community chooser; nothing is selected from it automatically.
        this.communities = communities;
    }

    @Override
    public void updateAvatar(String photo) {
        // The photo path is appended to the service URL; an empty photo leaves the current image
        // in place.
        if (!TextUtils.isEmpty(photo)) {
            picassoManager.loadCircleImage(ServiceUrl.SERVICE_URL + photo, ivUserAvatar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivUserAvatar:
                // The pick comes back through onActivityResult with REQUEST_IMAGE.
                new PictureSelectorUtils().openPictureSelectorDialog(this, new ArrayList<LocalMedia>());
                break;
            case R.id.tvUserBirthday:
                DatePicker picker = DateUtils.getDatePicker(this);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Month and day are joined as the picker gives them; nothing is padded
                        // here.
                        tvUserBirthday.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.tvUserStreet:
                chooseRegion(streets, true);
                break;
            case R.id.tvUserCommunity:
                chooseRegion(communities, false);
                break;
            case R.id.btnUserSave:
                // communityCode is set only by a community choice or a parsed saved region and
                // cleared by a street choice, so this stops a save that has a street but no
                // community.
                if (TextUtils.isEmpty(communityCode)) {
                    showToast(getString(R.string.linAn_user_not_town_street_check));
                    return;
                }
                // With neither button checked, an empty sex is sent.
                String sex = rbUserMale.isChecked() ? rbUserMale.getText().toString()
                        : rbUserFemale.isChecked() ? rbUserFemale.getText().toString() : "";
                presenter.obtainUpdateRegionData(editUserName.getText().toString(), editUserNickName.getText().toString(), sex,
                        tvUserBirthday.getText().toString(), street, community, communityCode);
                break;
        }
    }

    /**
     * A street choice clears the community and loads the street's communities.
     */
    private void chooseRegion(final List<TownStreet> regions, final boolean isStreet) {
        // Rows follow the list order, so the dialog's which indexes straight into regions; an
        // empty list gives a dialog with a title and no rows.
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(isStreet ? R.string.linAn_user_street : R.string.linAn_user_community)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TownStreet region = regions.get(which);
                        if (isStreet) {
                            street = region.getName();
                            // The old community belonged to the previous street, so it and its
                            // code are dropped until one from the new list is picked.
                            community = null;
                            communityCode = null;
                            tvUserStreet.setText(street);
                            tvUserCommunity.setText("");
                            // A street code differs from COUNTY_ID, so the presenter flags this
                            // answer as communities.
                            presenter.obtainRegionData(region.getCode());
                        } else {
                            community = region.getName();
                            communityCode = region.getCode();
                            tvUserCommunity.setText(community);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this screen's picture request is handled.
        if (requestCode == PictureSelectorUtils.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (!picked.isEmpty()) {
                LocalMedia media = picked.get(0);
                // Takes the compressed copy when the selector made one, else the original path.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Shows the local file at once; updateAvatar reloads from the server path once the
                // upload succeeds.
                picassoManager.loadLocalImage(path, ivUserAvatar);
                presenter.obtainUpdateUserAvatar(path);
            }
        }
    }

    @Override
    public void updateSuccess(String message) {
        showToast(message);
        // Only the home-region flow reports back; the extras carry the chosen names and the
        // community code.
        if (isStartMainKey) {
            setResult(RESULT_OK, new Intent().putExtra("street_name", street).putExtra("communityName", community)
                    .putExtra("communityCode", communityCode));
        }
        // Finishes in both flows after the toast.
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup passes to the presenter after the base teardown.
        presenter.unDisposable();
    }
}
