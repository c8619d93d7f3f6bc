/*
 * Drives the app's reading screens under Robolectric against the local test server, signed in
 * before each test: column screens whose tabs hold grid pages and child strips, paged lists, the
 * article and video screens with likes, comments and shares, the comment list, leader details and
 * a few fixed screens. Small helpers open a column with the extras the home grid passes, read
 * pager pages from the adapter and count list rows. Some tests edit the server's seed node tree
 * through reflection and must undo it, in a finally block or by closing an AutoCloseable, before
 * another test reads that tree. Tests that use Hold keep matching requests unanswered while a page
 * loses its view, then check that the late answer causes no crash.
 */
package com.yl.hezhuangping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yl.hezhuangping.activity.JournalismDetails.JournalismDetailsActivity;
import com.yl.hezhuangping.activity.chilnode.ChildNodeContentActivity;
import com.yl.hezhuangping.activity.comment.CommentListActivity;
import com.yl.hezhuangping.activity.consult.ConsultActivity;
import com.yl.hezhuangping.activity.dynamic.DynamicItemListActivity;
import com.yl.hezhuangping.activity.leadership.LeadershipDetailsActivity;
import com.yl.hezhuangping.activity.message.MessageActivity;
import com.yl.hezhuangping.activity.photogrid.PhotoGridConsultActivity;
import com.yl.hezhuangping.activity.prizdetail.PrizeDetailActivity;
import com.yl.hezhuangping.activity.propaganda.PropagandaActivity;
import com.yl.hezhuangping.activity.videoplay.VideoPlayActivity;
import com.yl.hezhuangping.adapter.SimpleRecyclerAdapter;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.data.impl.CommentShareLikeModel;
import com.yl.hezhuangping.fragment.column.GridColumnChildFragment;
import com.yl.hezhuangping.fragment.gridcolumn.GridColumnFragment;
import com.yl.hezhuangping.fragment.leader.LeadershipFragment;
import com.yl.hezhuangping.fragment.simple.SimpleFragment;
import com.yl.hezhuangping.utils.PageTransitionsUtils;
import com.yl.hezhuangping.wxapi.WXEntryActivity;
import com.yl.library.ui.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading jobs: columns and their pages, the article, comments, the video screen, leaders. */
public class ReadingTest extends AppTestCase {

    @Before
    public void signIn() throws Exception {
        login();
        // Every media source reports a 10000 ms duration and a 0 ms preparation delay, so the
        // video screen's player can prepare and start playing without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** A column as the home grid opens it. */
    private static <T extends Activity> T openColumn(Class<T> type, String id, String title) {
        // The same column id goes in as both "id" and "USER_COLUMN", so the screen finds it under
        // either key.
        return start(type, new Intent().putExtra("id", id).putExtra("title", title).putExtra("USER_COLUMN", id));
    }

    private static Fragment page(ViewPager pager, int index) {
        // Tests call getView() on the result and expect a live page, so this assumes the adapter
        // is a FragmentPagerAdapter whose getItem returns the fragment the pager actually shows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is attached, so waitFor can start polling before the screen
        // has wired its list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void columnWithChildrenShowsItsNodesAsTabsAndItsErrorViewRetries() throws Exception {
        // Nothing answers at this address, so the first load fails and the error view should show
        // the no-data text.
        serverAt("http://127.0.0.1:1/");
        PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
        View error = column.findViewById(R.id.error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE && findText(error, "暂无数据") != null);
        // The real server URL is restored before the tap, so the retry from the error view
        // succeeds and builds the tabs.
        serverAt(SERVER.getUrl());
        tap(error);
        TabLayout tabs = column.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("组织建设", tabs.getTabAt(1).getText().toString());
        ViewPager pager = column.findViewById(R.id.vp);
        // Tab 0 is a plain grid page and tab 1 is a column with child nodes, so each gets a
        // different fragment type.
        assertTrue(page(pager, 0) instanceof GridColumnFragment);
        assertTrue(page(pager, 1) instanceof GridColumnChildFragment);
        RecyclerView rows = page(pager, 0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 3);
        // The short idle lets the list lay out, so a view holder exists at position 0 before it is
        // tapped.
        idleFor(100);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        next(column, JournalismDetailsActivity.class);
    }

    private GridColumnChildFragment stripTab(PropagandaActivity column) throws Exception {
        ViewPager pager = column.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null);
        idleFor(100);
        // A TabLayout's first child is the strip that holds the tab views, so child 1 of it is the
        // second tab, the one with the child strip.
        tap(((android.view.ViewGroup) ((TabLayout) column.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        GridColumnChildFragment strip = (GridColumnChildFragment) page(pager, 1);
        // The pager creates the page only after the tab switch, so the wait keeps later lookups
        // from reading a null view.
        waitFor(() -> strip.getView() != null);
        return strip;
    }

    private GridColumnChildFragment childStrip(PropagandaActivity column) throws Exception {
        GridColumnChildFragment strip = stripTab(column);
        // The strip counts as loaded once its row list shows the two child nodes.
        waitFor(() -> count(strip.getView().findViewById(R.id.recyclerChild)) == 2);
        idleFor(100);
        return strip;
    }

    @Test
    public void childStripPagesItsNodesAndTheSimpleListPages() throws Exception {
        PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
        GridColumnChildFragment strip = childStrip(column);
        ViewPager pages = strip.getView().findViewById(R.id.viewPagerChild);
        assertTrue(page(pages, 0) instanceof SimpleFragment);
        assertTrue(page(pages, 1) instanceof LeadershipFragment);
        SimpleFragment simple = (SimpleFragment) page(pages, 0);
        RecyclerView list = simple.getView().findViewById(R.id.recyclerView);
        // The first page holds 10 items, and pulling up fetches the second, which brings the total
        // to 12.
        waitFor(() -> count(list) == 10);
        idleFor(100);
        pullUp(simple.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> count(list) == 12);
        RecyclerView stripList = strip.getView().findViewById(R.id.recyclerChild);
        // Tapping the strip's second entry should move the inner pager to page 1.
        tap(stripList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void aRecycledRowShowsNoEarlierItemsDate() {
        List<NodeContentItemBean> items = new ArrayList<>();
        // Row 0 carries a full timestamp and row 1 an empty one; both are bound in turn to the
        // same holder to simulate recycling.
        for (String time : new String[]{"2020-01-02 10:00:00", ""}) {
            NodeContentItemBean item = new NodeContentItemBean();
            item.setType("文字");
            item.setOperate_time(time);
            items.add(item);
        }
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter(RuntimeEnvironment.getApplication(), items);
        com.zhy.adapter.recyclerview.base.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        TextView time = row.itemView.findViewById(R.id.tv_bottom_time);
        // Only the date part of "2020-01-02 10:00:00" is shown.
        assertEquals("2020-01-02", time.getText().toString());
        adapter.bindViewHolder(row, 1);
        // After the holder is rebound to the item with an empty time, the time view must not stay
        // visible with the earlier item's date.
        assertNotEquals(View.VISIBLE, time.getVisibility());
    }

    /** The stand-in's column tree, which a test may change for its own length. */
    private static JsonArray seedNodes() throws Exception {
        // The reflection reads the server's private "seed" field; the JsonArray returned is the
        // one the server answers from, so changes to it show up in later responses.
        java.lang.reflect.Field seed = server.AppServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JsonObject) seed.get(SERVER)).getAsJsonArray("nodes");
    }

    @Test
    public void emptyChildStripShowsNoDataAndLoadsOnATap() throws Exception {
        JsonArray nodes = seedNodes();
        List<JsonElement> children = new ArrayList<>();
        // The children of node "112" are collected first and removed afterwards, so the array is
        // not changed while forEach walks it.
        nodes.forEach(node -> {
            if (node.getAsJsonObject().get("parent").getAsString().equals("112")) children.add(node);
        });
        children.forEach(nodes::remove);
        View error;
        GridColumnChildFragment strip;
        try {
            strip = stripTab(openColumn(PropagandaActivity.class, "11", "党建宣传"));
            error = strip.getView().findViewById(R.id.error_layout);
            waitFor(() -> error.getVisibility() == View.VISIBLE && findText(error, "暂无数据") != null);
        } finally {
            // The children are put back even if the wait fails, so other tests see the full tree.
            children.forEach(nodes::add);
        }
        // With the children restored, a tap on the error view reloads the strip, which now gets
        // its two nodes and hides the error view.
        tap(error);
        waitFor(() -> count(strip.getView().findViewById(R.id.recyclerChild)) == 2);
        assertEquals(View.GONE, error.getVisibility());
    }

    /** The column gets a camera list and three empty lists as more tabs, for the length of the test. */
    private static AutoCloseable moreTabs(String column) throws Exception {
        JsonArray nodes = seedNodes();
        List<JsonElement> added = new ArrayList<>();
        for (String id : new String[]{"91", "92", "93", "94"}) {
            JsonObject node = new JsonObject();
            node.addProperty("id", id);
            node.addProperty("parent", column);
            node.addProperty("name", "栏目" + id);
            node.addProperty("has_child", "no");
            // Node "91" gets typeid "2" and the other three get "1".
            node.addProperty("typeid", id.equals("91") ? "2" : "1");
            nodes.add(node);
            added.add(node);
        }
        // Closing removes exactly the four nodes added here and leaves the rest of the tree as it
        // was.
        return () -> added.forEach(nodes::remove);
    }

    /** Picks the requests that send all these form fields. */
    private static java.util.function.Predicate<String> sending(String... fields) {
        // The query string is wrapped in '&' on both sides, so "nodeCode=12" matches
        // "a&nodeCode=12&page=1" but not "nodeCode=112" or "nodeCode=1121". If there is no '?',
        // indexOf gives -1 and the whole request is searched.
        return request -> java.util.Arrays.stream(fields).allMatch(field ->
                ("&" + request.substring(request.indexOf('?') + 1) + "&").contains("&" + field + "&"));
    }

    /** Goes tab by tab to the given one, as a finger does. */
    private static void toTab(PropagandaActivity column, int to) {
        TabLayout bar = column.findViewById(R.id.tab);
        ViewPager pager = column.findViewById(R.id.vp);
        // Tabs are tapped one at a time from the one after the current tab up to the target.
        // Nothing happens when the target is at or before the current tab.
        for (int tab = pager.getCurrentItem() + 1; tab <= to; tab++) {
            tap(((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(tab));
        }
    }

    /** Goes to the last tab, so the pages three or more tabs away lose their views. */
    private static void lastTab(PropagandaActivity column, int lost) {
        toTab(column, ((TabLayout) column.findViewById(R.id.tab)).getTabCount() - 1);
        assertNull(page(column.findViewById(R.id.vp), lost).getView());
    }

    @Test
    public void pagesThatLostTheirViewsDropTheAnswers() throws Exception {
        watchForCrashes();
        try (AutoCloseable tabs = moreTabs("11");
             Hold hold = new Hold(sending("nodeCode=112").or(sending("nodeId=91")))) {
            PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
            // Both held requests have to be asked before leaving, so their answers arrive only
            // after the pages have lost their views.
            hold.awaitAsked(2);
            lastTab(column, 2);
            noCrashAfter(hold);
        }
    }

    @Test
    public void stripPagesThatLostTheirViewsDropTheAnswers() throws Exception {
        watchForCrashes();
        try (AutoCloseable tabs = moreTabs("11");
             Hold hold = new Hold(sending("nodeCode=1121").or(request -> request.startsWith("/setup/Interface/getLeaderData")))) {
            PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
            stripTab(column);
            hold.awaitAsked(2);
            lastTab(column, 1);
            noCrashAfter(hold);
        }
    }

    @Test
    public void gridListLoadsMoreAfterAFailedFirstPageAndEndsAFailedLoadMore() throws Exception {
        watchForCrashes();
        PropagandaActivity column;
        RecyclerView list;
        SmartRefreshLayout more;
        try (AutoCloseable tabs = moreTabs("9");
             Hold hold = new Hold(sending("nodeCode=12", "page=1"))) {
            column = openColumn(PropagandaActivity.class, "9", "栏目");
            hold.awaitAsked(1);
            // The held first-page request is released with true. The wait that follows only checks
            // that the refresh has ended.
            hold.release(true);
            View grid = page(column.findViewById(R.id.vp), 1).getView();
            list = grid.findViewById(R.id.recyclerView);
            more = grid.findViewById(R.id.refreshLayout);
            waitFor(() -> !more.isRefreshing());
            toTab(column, 1);
            pullUp(more);
            // With 12 items and 10 per page, page 2 holds 2, so 2 rows mean the load-more fetched
            // page 2 even though the first page never filled.
            waitFor(() -> count(list) == 2);
        }
        // Page 3 has no items. It is held and released the same way, and the loading indicator
        // must still stop.
        try (Hold hold = new Hold(sending("nodeCode=12", "page=3"))) {
            pullUp(more);
            hold.awaitAsked(1);
            hold.release(true);
            waitFor(() -> !more.isLoading());
        }
        // A load-more that answers after the page lost its view is dropped.
        try (AutoCloseable tabs = moreTabs("9");
             Hold hold = new Hold(sending("nodeCode=12", "page=2"))) {
            PropagandaActivity again = openColumn(PropagandaActivity.class, "9", "栏目");
            // A fresh screen is opened and its first page must fully load (10 rows) before the
            // load-more starts, so the held page-2 request is the only one pending.
            waitFor(() -> ((ViewPager) again.findViewById(R.id.vp)).getAdapter() != null
                    && count(page(again.findViewById(R.id.vp), 1).getView().findViewById(R.id.recyclerView)) == 10);
            toTab(again, 1);
            pullUp(page(again.findViewById(R.id.vp), 1).getView().findViewById(R.id.refreshLayout));
            hold.awaitAsked(1);
            lastTab(again, 1);
            noCrashAfter(hold);
        }
    }

    @Test
    public void leadersListOpensTheirPageWhoseImagesOpenThePreview() throws Exception {
        PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
        GridColumnChildFragment strip = childStrip(column);
        tap(((RecyclerView) strip.getView().findViewById(R.id.recyclerChild)).findViewHolderForAdapterPosition(1).itemView);
        ViewPager pages = strip.getView().findViewById(R.id.viewPagerChild);
        ListView leaders = page(pages, 1).getView().findViewById(R.id.lvLeadership);
        // The ListView has no row views until its adapter reports both leaders, so the idle that
        // follows lets it lay them out before the tap.
        waitFor(() -> leaders.getAdapter() != null && leaders.getAdapter().getCount() == 2);
        idleFor(100);
        tap(leaders.getChildAt(0));
        LeadershipDetailsActivity details = next(column, LeadershipDetailsActivity.class);
        String html = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("王明") && html.contains("主持镇党委全面工作"));
        // The server logs a view record for this phone and leader 1 when the details page opens.
        waitFor(() -> serverLog().contains("view recorded: " + PHONE + " leader 1"));
        // Opening image index 1 of two should reach the preview with KEY_INDEX 1, and the default
        // 0 would fail the check.
        details.openImage("http://x/a.png", new String[]{"http://x/a.png", "http://x/b.png"}, 1);
        PreviewImageActivity preview = next(details, PreviewImageActivity.class);
        assertEquals(1, preview.getIntent().getIntExtra("KEY_INDEX", 0));
    }

    @Test
    public void columnWithoutChildrenPagesItsListAndShowsAnEmptyFirstPage() throws Exception {
        ChildNodeContentActivity column = openColumn(ChildNodeContentActivity.class, "12", "村务公开");
        RecyclerView list = column.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 10);
        idleFor(100);
        pullUp(column.findViewById(R.id.refreshLayout));
        waitFor(() -> count(list) == 12);
        // Both loaded pages are also written to the local database, so it holds 12 rows.
        assertEquals(12, com.yl.hezhuangping.data.db.DBHelper.getInstance(column).getNodeContentItemBeanDao().count());

        // Column 13 has no items, so its first page shows the error view with the no-data text.
        ChildNodeContentActivity empty = openColumn(ChildNodeContentActivity.class, "13", "惠民政策");
        View error = empty.findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE && findText(error, "暂无数据") != null);
    }

    @Test
    public void articleShowsTheItemAndTakesLikesCommentsAndShares() throws Exception {
        ChildNodeContentActivity column = openColumn(ChildNodeContentActivity.class, "111", "党建动态");
        RecyclerView list = column.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);
        idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        JournalismDetailsActivity article = next(column, JournalismDetailsActivity.class);
        String html = shadowOf((WebView) article.findViewById(R.id.webViewJournalismDetails)).getLastLoadDataWithBaseURL().data;
        // The article HTML is read from the last loadDataWithBaseURL call, which must contain the
        // item's text and its image path.
        assertTrue(html.contains("党员活动") && html.contains("/files/photo2.png"));
        waitFor(() -> serverLog().contains("view recorded: " + PHONE + " content 1101"));

        click(article.findViewById(R.id.imgButtonJournalismLike));
        waitForToast("点赞成功");
        assertTrue(article.findViewById(R.id.imgButtonJournalismLike).isSelected());

        click(article.findViewById(R.id.layCommentJournalism));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty field shows a prompt toast and sends nothing.
        click(dialog.findViewById(R.id.tv_submitComment));
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("写得好");
        click(dialog.findViewById(R.id.tv_submitComment));
        waitForToast("评论成功");
        // A successful comment closes the dialog.
        assertTrue(!dialog.isShowing());

        click(article.findViewById(R.id.imgButtonCommentNum));
        CommentListActivity comments = next(article, CommentListActivity.class);
        RecyclerView commentList = comments.findViewById(R.id.recyclerCommentList);
        waitFor(() -> count(commentList) == 1 && findText(commentList, "写得好") != null);

        // Platform 2 needs the WeChat client, which is not installed, so a prompt toast appears.
        share(article, 2);
        waitForToast("请先安装微信客户端");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With the QQ package installed, sharing to platform 0 gets past the install check and
        // shows the failure toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        share(article, 0);
        waitForToast("分享失败");
    }

    private static void share(JournalismDetailsActivity article, int platform) {
        click(article.findViewById(R.id.imgButtonShare));
        ListView platforms = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view comes from the adapter itself, so the click reaches the dialog's item
        // listener the way a real tap would.
        platforms.performItemClick(platforms.getAdapter().getView(platform, null, platforms), platform, platform);
    }

    private static void comment(String conId, String text) throws Exception {
        // A one-element array lets the anonymous callback set the flag that waitFor polls.
        boolean[] done = {false};
        new CommentShareLikeModel().comment(RuntimeEnvironment.getApplication(), storedUser().getToken(), conId, text,
                new ICallback<String>() {
                    public void onSuccess(String s) {
                        done[0] = true;
                    }

                    public void onFail(Object o) {
                        // A failure callback throws, so a failed comment never counts as done.
                        throw new AssertionError(o);
                    }
                });
        waitFor(() -> done[0]);
    }

    @Test
    public void commentListPagesByTwentyWithNameFallbacksAndItsErrorViewRetries() throws Exception {
        // One comment comes from a second user and twenty come from the default user, 21 in all on
        // content 902.
        login("13800000003", PASSWORD);
        comment("902", "first");
        login();
        for (int i = 0; i < 20; i++) {
            comment("902", "comment " + i);
        }
        TotalItem item = new TotalItem();
        item.setId("902");
        // The list is first opened with the server unreachable, so its error view shows the reload
        // text.
        serverAt("http://127.0.0.1:1/");
        CommentListActivity screen = start(CommentListActivity.class, new Intent().putExtra("INTENT_ENTITY", item));
        View error = screen.findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE && findText(error, "暂无数据，点击重新加载") != null);
        serverAt(SERVER.getUrl());
        tap(error);
        RecyclerView list = screen.findViewById(R.id.recyclerCommentList);
        // Comments come 20 per page, so the first page stops at 20 and one pull-up adds the 21st.
        waitFor(() -> count(list) == 20);
        idleFor(100);
        assertTrue(findText(list, "三哥") != null);
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshCommentList);
        pullUp(refresh);
        waitFor(() -> count(list) == 21);
        list.scrollToPosition(20);
        idleFor(100);
        // The 21st row is scrolled into view so its holder exists before its text is read.
        assertTrue(findText(list.findViewHolderForAdapterPosition(20).itemView, "王五") != null);
        // Two more pull-ups with pauses must add nothing once all 21 have loaded.
        pullUp(refresh);
        idleFor(600);
        pullUp(refresh);
        idleFor(600);
        assertEquals(21, count(list));
    }

    @Test
    public void shareAnswerShowsItsToastAndCloses() {
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        // An errCode of 0 means success, so the entry screen should show the success toast and
        // finish.
        answer.errCode = 0;
        entry.onResp(answer);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void windowVideoOpensTheVideoScreenWhichPlaysAndTakesCommentsAndLikes() throws Exception {
        PropagandaActivity column = openColumn(PropagandaActivity.class, "11", "党建宣传");
        ViewPager pages = childStrip(column).getView().findViewById(R.id.viewPagerChild);
        RecyclerView list = page(pages, 0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 10);
        idleFor(100);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The tap starts the next activity after a delay, so the test waits until one has been
        // started.
        waitFor(() -> shadowOf(column).peekNextStartedActivity() != null);
        VideoPlayActivity video = next(column, VideoPlayActivity.class);
        // Playing depends on the media info set up in signIn.
        waitFor(() -> NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().isPlaying());
        assertTrue(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().getUrl().endsWith("/files/sample.mp4"));
        click(video.findViewById(R.id.imgButtonVideoLike));
        waitForToast("点赞成功");
        click(video.findViewById(R.id.layCommentVideo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("好看");
        click(dialog.findViewById(R.id.tv_submitComment));
        waitForToast("评论成功");
    }

    @Test
    public void staticScreensOpenWithTheirTitles() {
        Activity from = start(MessageActivity.class);
        assertEquals("消息通知", ((MessageActivity) from).getSupportActionBar().getTitle());
        TotalItem prize = new TotalItem();
        prize.setType("奖惩");
        prize.setTypeId("6");
        // An item of this type with typeId "6" routes to the prize detail screen.
        PageTransitionsUtils.jumpItemDetailView(from, prize, true);
        assertTrue(findText(next(from, PrizeDetailActivity.class).getWindow().getDecorView(), "奖惩详情") != null);
        assertTrue(findText(start(ConsultActivity.class).getWindow().getDecorView(), "咨询") != null);
        assertTrue(findText(start(DynamicItemListActivity.class).getWindow().getDecorView(), "动态") != null);
        PhotoGridConsultActivity consult = start(PhotoGridConsultActivity.class);
        assertEquals("征询", consult.getSupportActionBar().getTitle());
        assertTrue(findText(consult.findViewById(R.id.emptyLayout), "暂无数据") != null);
    }
}
