/*
 * Abstract fragment showing a pull-to-refresh list made of up to three stacked rows: an optional
 * banner header, a four-column navigation grid and a news list. It acts as the view for a
 * presenter that initView creates. A refresh resets the page to PAGE_DEF and asks the presenter
 * for the banner and the news. Load-more advances the page and asks only for the news, and
 * getLoadPage exposes the current page as text. Presenter callbacks install adapters and end the
 * refresh or load-more animations, while scrolling, hiding and stopping shut down playing videos.
 * Subclasses supply the bottom title and whether the header row is shown.
 */
package com.yl.hezhuangping.fragment.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.chilnode.ChildNodeContentActivity;
import com.yl.hezhuangping.activity.propaganda.PropagandaActivity;
import com.yl.hezhuangping.adapter.BaseHeadRecyclerViewAdapter;
import com.yl.hezhuangping.adapter.BottomJournalismAdapter;
import com.yl.hezhuangping.adapter.CountryGridViewAdapter;
import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.ItemsBean;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.PageTransitionsUtils;
import com.yl.hezhuangping.widget.GlideImageLoader;
import com.yl.hezhuangping.widget.RecyclerViewGridLayoutManager;
import com.yl.hezhuangping.widget.RecyclerViewLayoutManager;
import com.yl.hezhuangping.widget.empty.EmptyLayout;
import com.yl.library.utils.ImageManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Introduce baseRecyclerView头部view
 */

public abstract class BaseHeadRecyclerViewFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, OnBannerListener, View.OnClickListener, CountryGridViewAdapter.ItemGridHeadCallBack,
        BottomJournalismAdapter.IBottomJournalismAdapterClick, IBaseHeadRecyclerContract.IBaseHeadRecyclerView {
    private static final String TAG = "BaseHeadRecyclerViewFra";
    /**
     * Compared with a grid item's getHasChild value to choose which activity
     * gridViewItemOnClickListener opens.
     */
    public static final String YES = "yes";
    /**
     * First page number, restored by every refresh before data is requested.
     */
    public static final long PAGE_DEF = 1;

    /**
     * These are filled from the fragment layout by BaseHeadRecyclerViewFragment_ViewBinding. The
     * video player and close button are shown by playVideo and hidden again by pauseVideo.
     */
    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.recyclerBaseFragment)
    RecyclerView recyclerBaseFragment;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;

    /**
     * These views belong to the header, grid and bottom views inflated in initView, not to the
     * fragment layout, so they are looked up by hand there instead of being bound.
     */
    private FrameLayout viewBaseHeadFrameLayout;
    private ImageView ivViewBaseHeadFrameImg;
    private TextView tvViewBaseHeadBannerTitle;
    private RecyclerView recyclerNavigationMenu;
    private RecyclerView recyclerJournalism;
    private Banner bannerView;
    /**
     * Estimated vertical offset of the list when the scroll state last changed, used to measure
     * how far the list moved between changes.
     */
    private int lastScrollY;
    /**
     * Current news page. It is reset by onRefresh, incremented by onLoadMore and returned as a
     * string by getLoadPage.
     */
    private long page = PAGE_DEF;

    /**
     * The image banner data, kept so OnBannerClick can map a clicked position back to its entry.
     * It stays null until updateBannerTypeImg runs.
     */
    private List<BannerEntity> bannerEntities;
    /**
     * Null until the first updateJournalismList, which replaces it each time. notifyJournalismList
     * uses it without a check, so a first page must have been installed before later pages are
     * appended.
     */
    private BottomJournalismAdapter journalismAdapter;
    /**
     * First entry of a video banner, set only by updateBannerTypeVideo and read by playVideo.
     */
    private BannerEntity bannerEntity;
    private IBaseHeadRecyclerContract.IBaseHeadRecyclerPresenter iBaseHeadRecyclerPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_head_recycler;
    }

    /**
     * 获取底部列表的标题
     *
     * @return 标题
     */
    protected abstract String getHeadBottomTitle();

    /**
     * 判断是否需要显示banner
     *
     * @return 是否显示头部banner
     */
    public abstract boolean getBooleanHead();

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        // Read before the rows are built, because it decides whether the header view goes into the
        // list at all.
        boolean booleanHead = getBooleanHead();

        // The presenter must exist before autoRefresh below, because the resulting onRefresh calls
        // it.
        iBaseHeadRecyclerPresenter = new BaseHeadRecyclerPresenter(getActivity(), this);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // 上拉加载特效
        if (getActivity() != null) {
            ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
            smartRefreshLayout.setRefreshFooter(classicsFooter);
        }

        // 刷新监听参数
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The first data load goes through the same onRefresh path as a user's pull.
        smartRefreshLayout.autoRefresh();
        // 头部baseRecyclerView父布局
        new RecyclerViewLayoutManager(getActivity(), 1, 1);
        // The outer list needs a LinearLayoutManager because onScrollListener casts its layout
        // manager to that type.
        recyclerBaseFragment.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The three rows are inflated without a parent; BaseHeadRecyclerViewAdapter places them as
        // items of recyclerBaseFragment.
        View headView = inflater.inflate(R.layout.view_base_recycler_head, null);
        View contentView = inflater.inflate(R.layout.view_base_recycler_content, null);
        View bottomView = inflater.inflate(R.layout.view_base_recycler_bottom, null);

        //头部视频点击播放
        bannerView = headView.findViewById(R.id.viewBaseHeadBanner);
        bannerView.setOnBannerListener(this);
        viewBaseHeadFrameLayout = headView.findViewById(R.id.viewBaseHeadFrameLayout);
        tvViewBaseHeadBannerTitle = headView.findViewById(R.id.tvViewBaseHeadBannerTitle);
        ivViewBaseHeadFrameImg = headView.findViewById(R.id.ivViewBaseHeadFrameImg);
        ImageView ivViewBaseHeadFramePlay = headView.findViewById(R.id.ivViewBaseHeadFramePlay);
        ivViewBaseHeadFramePlay.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        //导航栏内容
        recyclerNavigationMenu = contentView.findViewById(R.id.recyclerNavigationMenu);
        // Four columns with scrolling turned off, so the grid lays out all items and moves only
        // with the outer list.
        RecyclerViewGridLayoutManager gridLayoutManager = new RecyclerViewGridLayoutManager(getActivity(), 4);
        gridLayoutManager.setScrollEnabled(false);
        recyclerNavigationMenu.setLayoutManager(gridLayoutManager);

        //最底部新闻内容
        TextView tvHeadBottomTitle = bottomView.findViewById(R.id.tvHeadBottomTitle);
        tvHeadBottomTitle.setText(getHeadBottomTitle());
        recyclerJournalism = bottomView.findViewById(R.id.recyclerJournalism);
        recyclerJournalism.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerJournalism.setHasFixedSize(true);

        // Row order is header (only when booleanHead is true), then grid, then news. Without the
        // header the outer list has two rows.
        List<View> listView = new ArrayList<>();
        if (booleanHead) {
            listView.add(headView);
        }
        listView.add(contentView);
        listView.add(bottomView);
        BaseHeadRecyclerViewAdapter adapter = new BaseHeadRecyclerViewAdapter(listView);
        recyclerBaseFragment.setAdapter(adapter);
        recyclerBaseFragment.addOnScrollListener(onScrollListener);
    }

    /**
     * recyclerView滚动监听
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The offset is estimated from the first visible row's index, height and top. For
            // example, row 1 with height 800 and top -300 gives 1*800 - (-300) = 1100. If
            // lastScrollY was 400, scrollY is 700, which exceeds 500, so the list video is closed.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            int itemHeight = firstVisibleItemView.getHeight();
            int itemTop = firstVisibleItemView.getTop();
            int firstVisibleItemPositionY = firstVisibleItemPosition * itemHeight - itemTop;
            int scrollY = firstVisibleItemPositionY - lastScrollY;
            // 滚动距离较大时关闭列表中正在播放的视频
            if (scrollY > 500 || scrollY < -500) {
                if (journalismAdapter != null) {
                    journalismAdapter.closeVideo();
                }
            }
            // The offset is stored even when the move was small, so each check measures only the
            // distance since the previous state change.
            lastScrollY = firstVisibleItemPositionY;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * 下拉刷新数据
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset before the requests, so getLoadPage reports the first page while they
        // load.
        page = PAGE_DEF;
        iBaseHeadRecyclerPresenter.obtainBanner();
        iBaseHeadRecyclerPresenter.obtainBottomJournalism();
        // Ends any pending load-more as unsuccessful, so the footer does not stay in its loading
        // state during a refresh.
        smartRefreshLayout.finishLoadMore(false);
    }

    /**
     * 上拉加载数据
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so getLoadPage already returns the next page
        // when the presenter asks for it.
        page++;
        iBaseHeadRecyclerPresenter.obtainBottomJournalism();
    }

    /**
     * 图片banner数据加载
     *
     * @param listBanner 首页数据
     */
    @Override
    public void updateBannerTypeImg(List<BannerEntity> listBanner) {
        this.bannerEntities = listBanner;
        List<String> images = new ArrayList<>();
        List<String> bannerTitle = new ArrayList<>();
        // Builds two index-aligned lists, so each banner image at position i shows the title of
        // the same entry. OnBannerClick relies on this when it reads bannerEntities by position.
        for (int i = 0; i < listBanner.size(); i++) {
            images.add(listBanner.get(i).getIconPath());
            bannerTitle.add(listBanner.get(i).getTitle());
        }
        bannerView.update(images, bannerTitle);
        bannerView.setBannerStyle(5);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.start();
    }

    /**
     * 视频banner数据加载
     *
     * @param listBanner 首页数据
     */
    @Override
    public void updateBannerTypeVideo(List<BannerEntity> listBanner) {
        // Video mode swaps the image carousel for a single poster frame. Only the first entry is
        // used, so the list must hold at least one element.
        viewBaseHeadFrameLayout.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.GONE);
        bannerEntity = listBanner.get(0);
        ImageManager.getInstance().loadImage(getActivity(), bannerEntity.getIconPath(),
                R.mipmap.bg_default_banner, ivViewBaseHeadFrameImg);
        tvViewBaseHeadBannerTitle.setText(bannerEntity.getTitle());
    }

    /**
     * 导航栏数据加载
     *
     * @param listMenuHead 头部列表首列内容
     */
    @Override
    public void updateNavigationMenu(List<JournalismEntity.NodeListsBean> listMenuHead) {
        // The adapter needs a Context, so nothing is installed once the fragment has no activity.
        if (getActivity() != null) {
            CountryGridViewAdapter countryGridViewAdapter = new CountryGridViewAdapter(
                    getActivity(), listMenuHead);
            countryGridViewAdapter.setItemHeadCallBack(this);
            recyclerNavigationMenu.setAdapter(countryGridViewAdapter);
        }
    }

    /**
     * 底部媒体列表数据加载
     *
     * @param listContent 底部列表内容
     */
    @Override
    public void updateJournalismList(List<ItemsBean> listContent) {
        if (getActivity() != null) {
            // A new adapter replaces whatever list was shown, so this call serves the first page;
            // later pages are appended through notifyJournalismList.
            journalismAdapter = new BottomJournalismAdapter(getActivity(),
                    R.layout.item_bottom_journalism, listContent);
            recyclerJournalism.setAdapter(journalismAdapter);
            journalismAdapter.setIVideoPlayClick(this);
        }
    }

    /**
     * 刷新数据加载
     *
     * @param listContent 底部列表内容
     */
    @Override
    public void notifyJournalismList(List<ItemsBean> listContent) {
        journalismAdapter.loadMore(listContent);
    }

    /**
     * 禁止数据再加载
     *
     * @param mark 是否需要禁止数据再加载
     */
    @Override
    public void setLoadMoreFinished(boolean mark) {
        // Stops the footer animation, then enables load-more when mark is true and disables it
        // when mark is false.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(mark);
    }

    /**
     * 加载更多数据结束
     */
    @Override
    public void finishLoadMore() {
        // Ends the load-more animation after a 500 ms delay.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores clicks that arrive before banner data exists or point past the end of the list.
        if (bannerEntities == null || bannerEntities.size() <= position) {
            return;
        }

        TotalItem totalItem = new TotalItem();
        totalItem.setClickNum(bannerEntities.get(position).getClickNum());
        totalItem.setContents(bannerEntities.get(position).getContents());
        totalItem.setTitle(bannerEntities.get(position).getTitle());
        totalItem.setType(bannerEntities.get(position).getType());
        // The id is turned into text and parsed as an int, so any id whose text is not a whole
        // number throws NumberFormatException.
        totalItem.setId(Integer.parseInt(String.valueOf(bannerEntities.get(position).getId())));
        totalItem.setTypeId(bannerEntities.get(position).getTypeId());
        totalItem.setVideoPath(bannerEntities.get(position).getVideoPath());
        totalItem.setIcon_path(bannerEntities.get(position).getIconPath());
        totalItem.setName(bannerEntities.get(position).getName());
        PageTransitionsUtils.jumpItemDetailView(getActivity(), totalItem, true);
    }

    /**
     * 视频播放、关闭点击事件
     *
     * @param v 点击事件
     */
    @Override
    public void onClick(View v) {
        // The play icon on the poster starts or resumes the header video; the close button pauses
        // it and brings the poster back.
        switch (v.getId()) {
            case R.id.ivViewBaseHeadFramePlay:
                playVideo();
                break;
            case R.id.btnClose:
                pauseVideo();
                break;
        }
    }

    /**
     * 播放头部视频
     */
    private void playVideo() {
        viewBaseHeadFrameLayout.setVisibility(View.GONE);
        niceVideoPlayer.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
        // A player paused by pauseVideo resumes where it stopped. Otherwise a new controller with
        // title and poster image is set up and playback starts. An empty video path only shows a
        // toast.
        if (niceVideoPlayer.isPaused()) {
            niceVideoPlayer.restart();
        } else if (!TextUtils.isEmpty(bannerEntity.getVideoPath())) {
            TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
            controller.setTitle(bannerEntity.getTitle());
            ImageManager.getInstance().loadImage(getActivity(), bannerEntity.getIconPath(),
                    R.mipmap.bg_default_banner, controller.imageView());
            niceVideoPlayer.setController(controller);
            niceVideoPlayer.setUp(bannerEntity.getVideoPath(), null);
            niceVideoPlayer.start();
        } else {
            showToast(getString(R.string.linAn_video_url_null));
        }
    }

    /**
     * 当前页面隐藏时判断视频是否关闭
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list video is closed on every visibility change, whether the fragment is being
        // hidden or shown.
        if (journalismAdapter != null) {
            journalismAdapter.closeVideo();
        }
    }

    /**
     * 暂停头部视频
     */
    private void pauseVideo() {
        // Pauses only a playing video. The player keeps its paused state, so the next playVideo
        // takes the restart branch.
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
        }
        viewBaseHeadFrameLayout.setVisibility(View.VISIBLE);
        niceVideoPlayer.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
    }

    /**
     * 关闭头部视频
     */
    @Override
    public void onStop() {
        super.onStop();
        // Releases the player currently held by NiceVideoPlayerManager when the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 点击导航栏按钮跳转带有条件
     *
     * @param item 导航栏内容信息
     */
    @Override
    public void gridViewItemOnClickListener(JournalismEntity.NodeListsBean item) {
        // 跳转子列表、新闻内容列表
        Intent intent;
        // An item whose hasChild is "yes" opens PropagandaActivity; any other value opens
        // ChildNodeContentActivity.
        if (item.getHasChild().equals(YES)) {
            intent = new Intent(getActivity(), PropagandaActivity.class);
        } else {
            intent = new Intent(getActivity(), ChildNodeContentActivity.class);
        }
        // The node id is passed twice: as a string under "id" and unchanged under "USER_COLUMN".
        intent.putExtra("id", String.valueOf(item.getId()));
        intent.putExtra("title", item.getName());
        intent.putExtra("USER_COLUMN", item.getId());
        startActivity(intent);
    }

    /**
     * 跳转底部新闻内容详情
     *
     * @param itemsBean 新闻内容信息
     */
    @Override
    public void journalismDetails(ItemsBean itemsBean) {
        // 跳转新闻内容详情
        if (niceVideoPlayer.isPlaying()) {
            // The header video is paused before leaving for the detail page, and the click count
            // request is sent before the page opens.
            niceVideoPlayer.pause();
        }
        // 内容阅读量+1
        iBaseHeadRecyclerPresenter.obtainClickNum(String.valueOf(itemsBean.getId()));

        TotalItem totalItem = new TotalItem();
        totalItem.setId(String.valueOf(itemsBean.getId()));
        totalItem.setTitle(itemsBean.getTitle());
        totalItem.setContents(itemsBean.getContents());
        totalItem.setImgLists(itemsBean.getImgLists());
        totalItem.setType(itemsBean.getType());
        totalItem.setTypeId(itemsBean.getTypeId());
        totalItem.setVideoPath(itemsBean.getVideoPath());
        totalItem.setClickNum(itemsBean.getClickNum());
        totalItem.setCommentsNum(itemsBean.getCommentsNum());
        totalItem.setName(itemsBean.getName());
        totalItem.setNickName(itemsBean.getName());
        totalItem.setTvPlayUrl(itemsBean.getTvPlayUrl());
        totalItem.setOperateTime(itemsBean.getOperateTime());
        totalItem.setIsPraised(itemsBean.getIsPraised());
        totalItem.setAlbumDesc(itemsBean.getAlbumDesc());
        PageTransitionsUtils.jumpItemDetailView(getActivity(), totalItem, true);
    }

    /**
     * @return 页面在一个文件中不同位置标识
     */
    @Override
    public String getContType() {
        // Always returns the constant "app", whatever subclass is in use.
        return "app";
    }

    /**
     * @return 页码
     */
    @Override
    public String getLoadPage() {
        return String.valueOf(page);
    }

    /**
     * 刷新数据加载结束
     */
    @Override
    public void finishRefreshS() {
        // Ends the pull-to-refresh animation after a 500 ms delay.
        smartRefreshLayout.finishRefresh(500);
    }

}
