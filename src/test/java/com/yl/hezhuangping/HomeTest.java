package com.yl.hezhuangping;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yl.hezhuangping.activity.JournalismDetails.JournalismDetailsActivity;
import com.yl.hezhuangping.activity.chilnode.ChildNodeContentActivity;
import com.yl.hezhuangping.activity.column.ColumnManagerListActivity;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.propaganda.PropagandaActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.fragment.area.AreaFragment;
import com.yl.hezhuangping.fragment.rural.RuralFragment;
import com.yl.hezhuangping.fragment.street.StreetFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs: header, tabs, region picker, feeds and their paging, inline video. */
public class HomeTest extends AppTestCase {
    private HomeActivity home;

    @Before
    public void playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private HomeActivity openHome(String phone) throws Exception {
        login(phone, PASSWORD);
        home = start(HomeActivity.class);
        waitFor(() -> news(StreetFragment.class) != null && news(StreetFragment.class).getAdapter() != null);
        idleFor(600);
        return home;
    }

    private Fragment tab(Class<? extends Fragment> type) {
        return home.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private RecyclerView news(Class<? extends Fragment> type) {
        idleFor(20);
        return tab(type).getView().findViewById(R.id.recyclerJournalism);
    }

    private int newsCount() {
        return news(StreetFragment.class).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheRegionAndSwitchesTabsByHidingAndShowing() throws Exception {
        openHome(PHONE);
        assertEquals("赵家岸", text(home, R.id.tvIncludeLeft));
        assertTrue(tab(StreetFragment.class).isVisible() && tab(AreaFragment.class).isHidden());
        int primary = home.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) home.findViewById(R.id.tvNavigationStreet)).getCurrentTextColor());
        click(home.findViewById(R.id.relNavigationRural));
        assertTrue(tab(RuralFragment.class).isVisible() && tab(StreetFragment.class).isHidden());
        assertEquals(primary, ((TextView) home.findViewById(R.id.tvNavigationRural)).getCurrentTextColor());
        click(home.findViewById(R.id.relNavigationArea));
        assertTrue(tab(AreaFragment.class).isVisible() && tab(RuralFragment.class).isHidden());
        home = recreate(home);
        assertEquals(primary, ((TextView) home.findViewById(R.id.tvNavigationArea)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) home.findViewById(R.id.tvNavigationStreet)).getCurrentTextColor());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void feedTakesAFingerOnItsTilesAndRowsThenAppendsUntilAnEmptyPageEndsPaging() throws Exception {
        openHome(PHONE);
        assertEquals(20, newsCount());
        RecyclerView grid = tab(StreetFragment.class).getView().findViewById(R.id.recyclerNavigationMenu);
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        PropagandaActivity column = next(home, PropagandaActivity.class);
        assertEquals("党建宣传", column.getSupportActionBar().getTitle());
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        next(home, ChildNodeContentActivity.class);
        tap(news(StreetFragment.class).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.relJournalism));
        next(home, JournalismDetailsActivity.class);

        SmartRefreshLayout refresh = tab(StreetFragment.class).getView().findViewById(R.id.smartRefreshLayout);
        pullUp(refresh);
        waitFor(() -> newsCount() == 24);
        assertEquals(24, DBHelper.getInstance(home).getItemsBeanDao().queryBuilder()
                .where(ItemsBeanDao.Properties.NodeId.eq("9")).count());
        idleFor(600);
        ShadowToast.reset();
        pullUp(refresh);
        waitForToast("没有更多数据了");
        idleFor(600);
        pullUp(refresh);
        idleFor(600);
        assertEquals(24, newsCount());
    }

    @Test
    public void ruralTabHasTheBannerOfNodeSix() throws Exception {
        openHome(PHONE);
        click(home.findViewById(R.id.relNavigationRural));
        waitFor(() -> tab(RuralFragment.class).getView().findViewById(R.id.viewBaseHeadBanner) != null);
        Banner banner = tab(RuralFragment.class).getView().findViewById(R.id.viewBaseHeadBanner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        idleFor(100);
        pages.getChildAt(0).performClick();
        next(home, JournalismDetailsActivity.class);
    }

    @Test
    public void videoRowPlaysItsUrlPausesWhenTheTabHidesAndTakesTheFirstBack() throws Exception {
        openHome(PHONE);
        View failing = news(StreetFragment.class).findViewHolderForAdapterPosition(1).itemView;
        tap(findText(failing, "播放"));
        waitForToast("获取播放地址失败");
        View row = news(StreetFragment.class).findViewHolderForAdapterPosition(0).itemView;
        tap(findText(row, "播放"));
        waitFor(() -> NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() != null
                && NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().isPlaying());
        NiceVideoPlayer player = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
        assertTrue(player.getUrl().endsWith("/files/sample.mp4"));
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) == false);
        assertTrue(player.isPaused());
        player.restart();
        click(home.findViewById(R.id.relNavigationArea));
        assertTrue(player.isPaused());
    }

    @Test
    public void regionPickerSavesTheCommunityAndRefreshesTheFeeds() throws Exception {
        openHome("13800000003");
        click(home.findViewById(R.id.tvIncludeLeft));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView communities = dialog.findViewById(R.id.lvRegionDataCommunity);
        waitFor(() -> communities.getAdapter() != null && communities.getAdapter().getCount() == 2);
        dialog.dismiss();
        dialog.show();
        View first = communities.getAdapter().getView(0, null, communities);
        assertEquals("赵家岸村", ((TextView) first.findViewById(R.id.tvItemTownStreetName)).getText().toString());
        communities.performItemClick(first, 0, 0);
        assertEquals("赵家岸村", text(home, R.id.tvIncludeLeft));
        waitFor(() -> "610602102201".equals(storedUser().getRegionId()));
        assertEquals("河庄坪@河庄坪镇@赵家岸村", storedUser().getRegionName());
        waitFor(() -> "赵家岸村通知".equals(((TextView) news(StreetFragment.class).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.tvJournalismTitle)).getText().toString()));
    }

    @Test
    public void regionPickerWithoutAStreetShowsItsToast() throws Exception {
        openHome(PHONE);
        UserEntity user = storedUser();
        user.setRegionName("");
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUserDao().update(user);
        click(home.findViewById(R.id.ivIncludeLeft));
        waitForToast("请先选择街道和社区");
    }

    @Test
    public void rightButtonFollowsTheBindStatus() throws Exception {
        openHome(PHONE);
        click(home.findViewById(R.id.ivIncludeRight));
        next(home, ColumnManagerListActivity.class);
        for (String status : new String[]{"1", "2"}) {
            UserEntity user = storedUser();
            user.setBindStatus(status);
            DBHelper.getInstance(home).getUserDao().update(user);
            click(home.findViewById(R.id.ivIncludeRight));
        }
        assertEquals("绑定区域审核中", ShadowToast.getTextOfLatestToast());
        UserManagerActivity manager = next(home, UserManagerActivity.class);
        assertFalse(manager.getIntent().getBooleanExtra("isStartMainKey", true));
    }
}
