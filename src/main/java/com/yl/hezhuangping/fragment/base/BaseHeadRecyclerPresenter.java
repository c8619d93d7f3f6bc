/*
 * Loads the data for a header-plus-list screen and passes the results back to the view: a banner,
 * a navigation menu and a paged news list. It also reports item clicks. Each request reads the
 * token and region id from the stored user row and takes screen-specific values, such as content
 * type, node code and page, from the view. The view is then told to stop its refresh or load-more
 * indicator. The first page replaces the menu and list, and later pages are appended.
 */
package com.yl.hezhuangping.fragment.base;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.IBaseHeadRecyclerModel;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.hezhuangping.data.entity.NavigationMenuEntity;
import com.yl.hezhuangping.data.impl.BaseHeadRecyclerModel;

import java.util.List;

public class BaseHeadRecyclerPresenter implements IBaseHeadRecyclerContract.IBaseHeadRecyclerPresenter {

    private static final String CONTENT_FLAG = "is_pics";//图文类型的超链接内容
    public  static final String JOURNALISM_FLAG = "is_news";
    /**
     * Item count per page, used by both the banner request and the news request.
     */
    public static final int PAGE_SIZE = 20;
    private IBaseHeadRecyclerContract.IBaseHeadRecyclerView iBaseHeadRecyclerView;
    private IBaseHeadRecyclerModel iBaseHeadRecyclerModel;

    private Context context;

    public BaseHeadRecyclerPresenter(Context context, IBaseHeadRecyclerContract.IBaseHeadRecyclerView baseHeadRecyclerView) {
        this.context = context;
        this.iBaseHeadRecyclerView = baseHeadRecyclerView;
        this.iBaseHeadRecyclerModel = new BaseHeadRecyclerModel();
    }

    /**
     * 请求顶部Banner数据
     * 如果第一个是图文则按图文更新
     * 否则按视频更新
     */
    @Override
    public void obtainBanner() {
        // The token and region id are queried from the database on every call rather than cached.
        // The code expects exactly one user row.
        final String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        final String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        final String contType = iBaseHeadRecyclerView.getContType();
        // The banner is requested as page "1" with PAGE_SIZE items.
        iBaseHeadRecyclerModel.requestGetBanner(context, "6", token, regionId, contType,
                "1", String.valueOf(PAGE_SIZE), new ICallback<List<BannerEntity>>() {
                    @Override
                    public void onSuccess(List<BannerEntity> bannerEntities) {
                        // The type of the first banner alone decides the layout of the whole list.
                        // "图文" selects the image banner, and any other value selects the video
                        // banner.
                        if (bannerEntities.get(0).getType().equals("图文")) {
                            iBaseHeadRecyclerView.updateBannerTypeImg(bannerEntities);
                        } else {
                            iBaseHeadRecyclerView.updateBannerTypeVideo(bannerEntities);
                        }
                        // Both the success and failure paths stop the pull-to-refresh indicator.
                        iBaseHeadRecyclerView.finishRefreshS();
                    }

                    @Override
                    public void onFail(Object msg) {
                        iBaseHeadRecyclerView.showToast(msg.toString());
                        iBaseHeadRecyclerView.finishRefreshS();
                    }
                });
    }

    /**
     * 获取导航菜单
     */
    @Override
    public void obtainNavigationMenu() {
        final String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        final String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        final String nodeCode = iBaseHeadRecyclerView.getBaseNodeCode();
        iBaseHeadRecyclerModel.requestNavigationMenu(context, token, regionId, nodeCode, new ICallback<List<NavigationMenuEntity>>() {
            @Override
            public void onSuccess(List<NavigationMenuEntity> navigationMenuEntities) {

            }

            @Override
            public void onFail(Object msg) {
                iBaseHeadRecyclerView.showToast(msg.toString());
                iBaseHeadRecyclerView.finishRefreshS();
            }
        });
    }

    /**
     * 获取底部新闻滚动
     */
    @Override
    public void obtainBottomJournalism() {
        final String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        final String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        final String nodeCode = iBaseHeadRecyclerView.getBaseNodeCode();
        // The page arrives as a string from the view. "1" means a refresh, and any other value is
        // treated as a load-more.
        final String page = iBaseHeadRecyclerView.getLoadPage();
        final String pageSize = String.valueOf(PAGE_SIZE);
        iBaseHeadRecyclerModel.requestBottomJournalism(context, token, regionId, nodeCode, page, pageSize, new ICallback<JournalismEntity>() {
            @Override
            public void onSuccess(JournalismEntity journalismEntity) {
                // For example, page "1" replaces both the menu and the list, while page "3"
                // appends to the list.
                if (page.equals(String.valueOf(1))) {
                    // The navigation menu is filled from the node list in the news response.
                    iBaseHeadRecyclerView.updateNavigationMenu(journalismEntity.getNodeLists());
                    iBaseHeadRecyclerView.updateJournalismList(journalismEntity.getItems());
                    iBaseHeadRecyclerView.finishRefreshS();
                    // Re-enables load-more after a refresh, undoing the false set when an earlier
                    // load-more reached an empty page.
                    iBaseHeadRecyclerView.setLoadMoreFinished(true);
                } else {
                    //因为每页不知道足不足条数,无法判断都最后一页
                    if (!journalismEntity.getItems().isEmpty()) {
                        iBaseHeadRecyclerView.notifyJournalismList(journalismEntity.getItems());
                    } else {
                        iBaseHeadRecyclerView.showToast(context.getString(R.string.linAn_data_not_null));
                        // An empty page is the only end signal, so further load-more is switched
                        // off here.
                        iBaseHeadRecyclerView.setLoadMoreFinished(false);
                    }
                    // The load-more indicator ends whether items were appended or not.
                    iBaseHeadRecyclerView.finishLoadMore();
                }
            }

            @Override
            public void onFail(Object msg) {
                iBaseHeadRecyclerView.showToast(msg.toString());
                // The request may have been a refresh or a load-more: both indicators end.
                iBaseHeadRecyclerView.finishRefreshS();
                iBaseHeadRecyclerView.finishLoadMore();
            }
        });
    }

    /**
     * 上报资讯点击数
     */
    @Override
    public void obtainClickNum(String contentId) {
        final String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        // The click is reported without a callback, so the view gets no result or error.
        iBaseHeadRecyclerModel.requestClickNum(context, token, contentId);
    }
}
