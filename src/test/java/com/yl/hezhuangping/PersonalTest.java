package com.yl.hezhuangping;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.yl.hezhuangping.activity.JournalismDetails.JournalismDetailsActivity;
import com.yl.hezhuangping.activity.column.ColumnManagerListActivity;
import com.yl.hezhuangping.activity.feedback.FeedBackActivity;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.message.MessageActivity;
import com.yl.hezhuangping.activity.prizdetail.PrizeDetailActivity;
import com.yl.hezhuangping.activity.publish.PublishContentActivity;
import com.yl.hezhuangping.activity.releasepublish.ReleasePublishContentActivity;
import com.yl.hezhuangping.activity.setting.SettingActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.fragment.personal.PersonalCenterFragment;
import com.yl.hezhuangping.spf.SpfHelper;
import com.yl.hezhuangping.widget.togglebutton.ToggleButton;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal and publishing jobs, from their screens against the server stand-in. */
public class PersonalTest extends AppTestCase {

    private HomeActivity openPersonalTab(String phone) throws Exception {
        login(phone, PASSWORD);
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.relNavigationPersonal));
        return home;
    }

    private static PersonalCenterFragment personal(HomeActivity home) {
        return (PersonalCenterFragment) home.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName());
    }

    /** The dialog of that kind shown last; loading dialogs may come up in between. */
    private static <T extends Dialog> T latest(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks an item of the list dialog shown last. */
    private static void choose(String label) {
        ListView items = latest(android.support.v7.app.AlertDialog.class).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void personalCentreShowsTheNameWithItsFallbacksAndOpensItsRows() throws Exception {
        HomeActivity home = openPersonalTab("13800000004");
        View tab = personal(home).getView();
        waitFor(() -> "小赵".equals(text(home, R.id.tv_userName)));
        click(tab.findViewById(R.id.tvPersonalMessageNotice));
        next(home, MessageActivity.class);
        click(tab.findViewById(R.id.tvPersonalUserFeedback));
        next(home, FeedBackActivity.class);
        click(tab.findViewById(R.id.tvPersonalSystemSetup));
        next(home, SettingActivity.class);
        click(tab.findViewById(R.id.tvPersonalBoundArea));
        assertFalse(next(home, UserManagerActivity.class).getIntent().getBooleanExtra("isStartMainKey", true));
        click(tab.findViewById(R.id.ivPersonalUserAvatar));
        assertTrue(next(home, UserManagerActivity.class).getIntent().getBooleanExtra("isStartMainKey", false));
    }

    @Test
    public void userManagementSavesTheProfileAndHomeRegionAndHomeFollows() throws Exception {
        HomeActivity home = openPersonalTab("13800000004");
        click(personal(home).getView().findViewById(R.id.ivPersonalUserAvatar));
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        UserManagerActivity manager = next(home, UserManagerActivity.class);
        assertEquals("小赵", text(manager, R.id.editUserNickName));
        assertEquals("赵家岸村", text(manager, R.id.tvUserCommunity));
        ((EditText) manager.findViewById(R.id.editUserName)).setText("赵六");
        ((RadioButton) manager.findViewById(R.id.rbUserFemale)).setChecked(true);
        click(manager.findViewById(R.id.tvUserBirthday));
        DatePickerDialog birthday = latest(DatePickerDialog.class);
        birthday.updateDate(1995, 4, 6);
        click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995-05-06", text(manager, R.id.tvUserBirthday));
        waitFor(() -> {
            click(manager.findViewById(R.id.tvUserStreet));
            return latest(android.support.v7.app.AlertDialog.class).getListView().getCount() == 2;
        });
        choose("李渠镇");
        waitFor(() -> {
            click(manager.findViewById(R.id.tvUserCommunity));
            return latest(android.support.v7.app.AlertDialog.class).getListView().getCount() == 1;
        });
        choose("李渠村");
        click(manager.findViewById(R.id.btnUserSave));
        waitForToast("修改成功");
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertEquals("610602103201", result.getStringExtra("communityCode"));
        UserEntity user = storedUser();
        assertEquals("河庄坪@李渠镇@李渠村", user.getRegionName());
        assertEquals("610602103201", user.getRegionId());
        assertEquals("赵六/女/1995-05-06", user.getName() + "/" + user.getSex() + "/" + user.getBirthday());
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("李渠村", text(home, R.id.tvIncludeLeft));
        waitFor(() -> "赵六".equals(text(home, R.id.tv_userName)));
    }

    @Test
    public void bindingAnAreaMarksItBoundAndAnAvatarIsUploaded() throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        login();
        UserManagerActivity manager = start(UserManagerActivity.class, new Intent().putExtra("isStartMainKey", false));
        click(manager.findViewById(R.id.ivUserAvatar));
        Intent pick = shadowOf(manager).peekNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = next(manager, PictureSelectorActivity.class);
        pickAll(picker);
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> storedUser().getPhoto().startsWith("files/avatar_"));

        waitFor(() -> {
            click(manager.findViewById(R.id.tvUserStreet));
            return latest(android.support.v7.app.AlertDialog.class).getListView().getCount() == 2;
        });
        choose("河庄坪镇");
        waitFor(() -> {
            click(manager.findViewById(R.id.tvUserCommunity));
            return latest(android.support.v7.app.AlertDialog.class).getListView().getCount() == 2;
        });
        choose("河庄坪村");
        click(manager.findViewById(R.id.btnUserSave));
        waitFor(manager::isFinishing);
        assertEquals("1", storedUser().getBindStatus());
        assertEquals("610602102202", storedUser().getBindRegionId());
        String bound = storedUser().getBindRegionName();
        // The server keeps the home region's name apart from the bound one.
        assertEquals("宝塔区@河庄坪@赵家岸", login().getRegionName());
        assertEquals(bound, storedUser().getBindRegionName());
    }

    /** Ticks every file the picker lists and confirms. */
    private static void pickAll(PictureSelectorActivity picker) {
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < files.getCount(); i++) {
            files.setItemChecked(i, true);
        }
        findText(picker.getWindow().getDecorView(), "完成").performClick();
    }

    @Test
    public void settingsSaveTheImageSwitchClearTheCacheAndAskForANewVersion() throws Exception {
        login();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class);
        ToggleButton images = setting.findViewById(R.id.toggleSettingImg);
        assertTrue(images.isSelected());
        click(images);
        assertFalse(SpfHelper.getSpfHelper(setting).getSettingToggleStatus(true));
        assertFalse(start(SettingActivity.class).findViewById(R.id.toggleSettingImg).isSelected());
        String before = text(setting, R.id.tvSettingClearCache);
        click(setting.findViewById(R.id.relSettingClearCache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertNotEquals(before, text(setting, R.id.tvSettingClearCache));
        // No idling here: a quick answer would close the loading dialog before it is looked at.
        setting.findViewById(R.id.relSettingNewVersion).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        waitForToast("当前已是最新版本");
    }

    @Test
    public void feedbackCountsDownItsCharactersAndIsSent() throws Exception {
        login();
        FeedBackActivity feedback = start(FeedBackActivity.class);
        EditText opinion = feedback.findViewById(R.id.editFeedBackOpinions);
        opinion.setText(new String(new char[130]).replace('\0', '好'));
        assertEquals(120, opinion.getText().length());
        assertEquals("0", text(feedback, R.id.tvFeedBackSurplus));
        opinion.setText("希望增加公交信息");
        assertEquals("112", text(feedback, R.id.tvFeedBackSurplus));
        ((EditText) feedback.findViewById(R.id.editFeedBackPhone)).setText("13700000000");
        click(feedback.findViewById(R.id.btnFeedBackCommit));
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertTrue(serverLog().contains("feedback from " + PHONE + " (13700000000): 希望增加公交信息"));
    }

    @Test
    public void myColumnsRetryAfterAFailureAndOpenTheirPosts() throws Exception {
        login();
        serverAt("http://127.0.0.1:1/");
        ColumnManagerListActivity columns = start(ColumnManagerListActivity.class);
        View error = columns.findViewById(R.id.error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE && findText(error, "暂无数据，点击重新加载") != null);
        serverAt(SERVER.getUrl());
        tap(error);
        ListView list = columns.findViewById(R.id.lvColumnList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        idleFor(100);
        tap(list.getChildAt(1));
        PublishContentActivity posts = next(columns, PublishContentActivity.class);
        ListView postList = posts.findViewById(R.id.lvPublish);
        waitFor(() -> postList.getAdapter() != null && postList.getAdapter().getCount() == 20);
        idleFor(600);
        pullUp(posts.findViewById(R.id.refreshLayout));
        waitFor(() -> postList.getAdapter().getCount() == 40);
        idleFor(600);
        pullUp(posts.findViewById(R.id.refreshLayout));
        waitFor(() -> postList.getAdapter().getCount() == 47);
    }

    private static View post(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((android.widget.TextView) row.findViewById(R.id.bottom_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no post " + title);
    }

    @Test
    public void myPostsOpenByTypeDeleteWhenAllowedAndAPublishedPostIsListed() throws Exception {
        login();
        com.yl.hezhuangping.data.entity.ColumnManagerEntity column = new com.google.gson.Gson().fromJson(
                "{\"id\":\"30\",\"name\":\"镇务公开\"}", com.yl.hezhuangping.data.entity.ColumnManagerEntity.class);
        PublishContentActivity posts = start(PublishContentActivity.class, new Intent().putExtra("INTENT_ENTITY", column));
        ListView list = posts.findViewById(R.id.lvPublish);
        waitFor(() -> list.getAdapter() != null);
        int count = list.getAdapter().getCount();
        list.performItemClick(post(list, "奖惩通报"), 2, 2);
        next(posts, PrizeDetailActivity.class);
        list.performItemClick(post(list, "待审核的资讯"), 1, 1);
        next(posts, JournalismDetailsActivity.class);
        list.getOnItemLongClickListener().onItemLongClick(list, post(list, "待审核的资讯"), 1, 1);
        waitForToast("当前状态为0，不能删除");
        list.getOnItemLongClickListener().onItemLongClick(list, post(list, "镇务公开第一期"), 0, 0);
        waitForToast("删除成功");
        assertEquals(count - 1, list.getAdapter().getCount());

        posts.onOptionsItemSelected(new RoboMenuItem(R.id.itemSure));
        Intent publishRequest = shadowOf(posts).peekNextStartedActivityForResult().intent;
        ReleasePublishContentActivity publish = next(posts, ReleasePublishContentActivity.class);
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.itemSure));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etReleaseTitle)).setText("新发布的资讯");
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.itemSure));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etReleaseContent)).setText("正文");
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.itemSure));
        waitFor(publish::isFinishing);
        assertEquals(101, shadowOf(publish).getResultCode());
        idleFor(600);
        shadowOf(posts).receiveResult(publishRequest, 101, new Intent());
        waitFor(() -> list.getAdapter().getCount() == count);
        post(list, "新发布的资讯");
    }

    private static void pickType(ReleasePublishContentActivity publish, int index) {
        click(publish.findViewById(R.id.relRelease));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void publishingPicksTheTypeAndMediaAndUploadsThem() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        for (String name : new String[]{"a.jpg", "b.mp4"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(name.getBytes());
            }
        }
        login();
        com.yl.hezhuangping.data.entity.ColumnManagerEntity column = new com.google.gson.Gson().fromJson(
                "{\"id\":\"30\",\"name\":\"镇务公开\"}", com.yl.hezhuangping.data.entity.ColumnManagerEntity.class);
        ReleasePublishContentActivity publish = start(ReleasePublishContentActivity.class, new Intent().putExtra("INTENT_ENTITY", column));
        pickType(publish, 2);
        assertEquals("全屏视频", text(publish, R.id.tvReleaseImgText));
        assertEquals(View.GONE, publish.findViewById(R.id.etReleaseContent).getVisibility());
        assertEquals(View.GONE, publish.findViewById(R.id.recyclerReleaseFile).getVisibility());
        pickType(publish, 1);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.recyclerReleaseVideoFile).getVisibility());

        RecyclerView images = publish.findViewById(R.id.recyclerReleaseFile);
        RecyclerView videos = publish.findViewById(R.id.recyclerReleaseVideoFile);
        for (RecyclerView grid : new RecyclerView[]{images, videos}) {
            idleFor(100);
            click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivReleasePublish));
            Intent pick = shadowOf(publish).peekNextStartedActivityForResult().intent;
            PictureSelectorActivity picker = next(publish, PictureSelectorActivity.class);
            pickAll(picker);
            shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            assertEquals(2, grid.getAdapter().getItemCount());
        }
        idleFor(100);
        click(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivReleasePublishDelete));
        assertEquals(1, videos.getAdapter().getItemCount());
        ((EditText) publish.findViewById(R.id.etReleaseTitle)).setText("带图的资讯");
        ((EditText) publish.findViewById(R.id.etReleaseContent)).setText("正文");
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.itemSure));
        waitFor(publish::isFinishing);
        assertEquals(101, shadowOf(publish).getResultCode());
    }
}
