package com.yl.hezhuangping;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.mobile.testDemo.FilePlayerActivity;
import com.yl.hezhuangping.activity.ceshi.TestActivity;
import com.yl.hezhuangping.activity.propaganda.PropagandaActivity;
import com.yl.hezhuangping.fragment.secondary.SecondaryRecyclerFragment;
import com.yl.mcrsdk.MonitorPlayUtils;
import com.yl.mcrsdk.ui.MonitorPlayActivity;
import com.yl.mcrsdk.ui.MonitorPlayBackActivity;
import com.yl.mcrsdk.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera monitoring, the file player demo and the test screen, on the SDK stand-ins. */
public class MonitorTest extends AppTestCase {
    private final AtomicReference<String> played = new AtomicReference<>();

    @Before
    public void streamsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field url = DataSource.class.getDeclaredField("dataSource");
                url.setAccessible(true);
                played.set((String) url.get(source));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });
    }

    private static void surfaceCreated(SurfaceView surface) {
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    private MonitorPlayActivity liveView(String camera) throws Exception {
        Intent intent = new Intent().putExtra("EXTRA_CAMERA_ID", camera).putExtra("EXTRA_CAMERA_LOGIN_URL", "http://platform.test/msp")
                .putExtra("EXTRA_CAMERA_LOGIN_NAME", "monitor_user").putExtra("EXTRA_CAMERA_LOGIN_PSW", "secret");
        MonitorPlayActivity live = start(MonitorPlayActivity.class, intent);
        surfaceCreated(live.findViewById(R.id.surface));
        waitFor(() -> live.findViewById(R.id.progress).getVisibility() == View.GONE);
        return live;
    }

    private static Object servInfo() throws Exception {
        Field field = MonitorPlayUtils.class.getDeclaredField("mServInfo");
        field.setAccessible(true);
        return field.get(MonitorPlayUtils.getInstance());
    }

    @Test
    public void liveViewPlaysTheCameraSwitchesQualityAndLogsOutOnLeaving() throws Exception {
        MonitorPlayActivity live = liveView("cam001");
        assertTrue(played.get().startsWith("rtsp://monitor_user:secret@platform.test:554/realplay://cam001:1:"));
        click(live.findViewById(R.id.ll_definition));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.menu_3));
        assertEquals("流畅", text(live, R.id.tv_definition));
        waitFor(() -> played.get().contains("cam001:2:") && played.get().endsWith("/transcode"));
        leave(live);
        waitFor(() -> servInfo() == null);
    }

    @Test
    public void liveViewWithoutACameraSaysSo() {
        start(MonitorPlayActivity.class);
        assertEquals("监控点信息错误", ShadowToast.getTextOfLatestToast());
    }

    private static void press(View button, int action) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    @Test
    public void panTiltButtonsStartOnPressStopOnReleaseAndARefusalIsShown() throws Exception {
        MonitorPlayActivity live = liveView("cam002");
        click(live.findViewById(R.id.ll_control_panel));
        Dialog control = ShadowDialog.getLatestDialog();
        View up = findText(control.getWindow().getDecorView(), "上");
        ShadowToast.reset();
        press(up, MotionEvent.ACTION_DOWN);
        press(up, MotionEvent.ACTION_UP);
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        com.hikvision.vmsnetsdk.VMSNetSDK.getInstance().logout(null, ((com.hikvision.vmsnetsdk.ServInfo) servInfo()).getSessionID(), null);
        press(up, MotionEvent.ACTION_DOWN);
        waitForToast("云台操作失败");
    }

    @Test
    public void playbackPlaysTwoHoursFromThePickedTime() throws Exception {
        MonitorPlayActivity live = liveView("cam001");
        click(live.findViewById(R.id.ll_play_back));
        MonitorPlayBackActivity playback = next(live, MonitorPlayBackActivity.class);
        surfaceCreated(playback.findViewById(R.id.surface));
        Dialog picker = ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(year);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(text(playback, R.id.tv_play_back_time).startsWith("时间:" + year + "-"));
        waitFor(() -> playback.findViewById(R.id.progress).getVisibility() == View.GONE && played.get().contains("playback"));
        String[] window = played.get().replaceAll(".*startTime=(\\d+)&endTime=(\\d+).*", "$1 $2").split(" ");
        assertEquals(7200000L, Long.parseLong(window[1]) - Long.parseLong(window[0]));
        assertEquals(text(playback, R.id.tv_play_back_time), "时间:" + CommonUtils.date2Str(new java.util.Date(Long.parseLong(window[0]))));
    }

    @Test
    public void cameraListOfTheMonitorColumnOpensTheLiveView() throws Exception {
        login();
        PropagandaActivity column = start(PropagandaActivity.class,
                new Intent().putExtra("id", "20").putExtra("title", "在线监控").putExtra("USER_COLUMN", "20"));
        ViewPager pager = column.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null);
        SecondaryRecyclerFragment cameras = (SecondaryRecyclerFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> cameras.getView() != null && ((ExpandableListView) cameras.getView().findViewById(R.id.expandableListView)).getExpandableListAdapter() != null);
        ExpandableListView groups = cameras.getView().findViewById(R.id.expandableListView);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        idleFor(100);
        tap(groups.getChildAt(1));
        assertEquals("该分类下暂无监控", ShadowToast.getTextOfLatestToast());
        groups.expandGroup(0);
        idleFor(100);
        tap(groups.getChildAt(1));
        MonitorPlayActivity live = next(column, MonitorPlayActivity.class);
        assertEquals("cam001", live.getIntent().getStringExtra("EXTRA_CAMERA_ID"));
    }

    @Test
    public void leavingBeforeTheCameraListAnswersDropsTheAnswer() throws Exception {
        login();
        watchForCrashes();
        // The stand-in holds the camera list's answer (the request that names a nodeId) until the column is gone.
        try (Hold hold = new Hold(request -> request.contains("nodeId="))) {
            PropagandaActivity column = start(PropagandaActivity.class,
                    new Intent().putExtra("id", "20").putExtra("title", "在线监控").putExtra("USER_COLUMN", "20"));
            hold.awaitAsked(1);
            leave(column);
            noCrashAfter(hold);
        }
    }

    @Test
    public void filePlayerPlaysPausesCapturesAndStopsAtTheEnd() throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("/mnt/sdcard/player/20121029/no_voice_one.mp4"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        long timers = timerThreads();
        FilePlayerActivity player = start(FilePlayerActivity.class);
        click(player.findViewById(R.id.play));
        assertEquals("00:10:00", text(player, R.id.playbackEndTimeTxtView));
        assertEquals(View.VISIBLE, player.findViewById(R.id.pause).getVisibility());
        click(player.findViewById(R.id.audio));
        click(player.findViewById(R.id.capture));
        assertEquals("抓拍成功", ShadowToast.getTextOfLatestToast());
        File captures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "player");
        assertEquals(1, captures.list().length);
        click(player.findViewById(R.id.fast));
        click(player.findViewById(R.id.pause));
        assertEquals(View.VISIBLE, player.findViewById(R.id.play).getVisibility());
        // Paused by the user, the player stays paused when its surface goes and comes back.
        SurfaceView surface = player.findViewById(R.id.filePlayerSurfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(surface.getHolder());
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals(View.VISIBLE, player.findViewById(R.id.play).getVisibility());
        // A drag while paused resumes the player, with one timer that the end of the file stops.
        SeekBar bar = player.findViewById(R.id.progressBar);
        player.onStartTrackingTouch(bar);
        bar.setProgress(300);
        player.onStopTrackingTouch(bar);
        assertEquals(View.VISIBLE, player.findViewById(R.id.pause).getVisibility());
        idleFor(200_000);
        waitFor(() -> "00:00:00".equals(text(player, R.id.playbackEndTimeTxtView))
                && player.findViewById(R.id.play).getVisibility() == View.VISIBLE && timerThreads() == timers);
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void testScreenRequestGoesThroughTheLibrarysRetrofitAndIsDisposedOnLeaving() throws Exception {
        ShadowLog.clear();
        TestActivity screen = start(TestActivity.class);
        waitFor(() -> !ShadowLog.getLogsForTag("TestPresenter").isEmpty());
        assertEquals("_onNext: ", ShadowLog.getLogsForTag("TestPresenter").get(0).msg);
        Field presenter = com.yl.library.base.activity.BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Field requests = com.yl.library.base.mvp.APresenter.class.getDeclaredField("disposables");
        requests.setAccessible(true);
        io.reactivex.disposables.CompositeDisposable pending =
                (io.reactivex.disposables.CompositeDisposable) requests.get(presenter.get(screen));
        assertEquals(1, pending.size());
        leave(screen);
        assertTrue(pending.isDisposed());
    }
}
