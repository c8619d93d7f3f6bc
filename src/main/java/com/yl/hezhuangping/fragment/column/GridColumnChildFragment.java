/*
 * Shows a horizontal strip of child nodes above a pager that holds one page per node, and loads
 * the node list through a presenter. onCreateView binds the views, reads the node id from the
 * arguments and asks the presenter for the list. The presenter reads that id back through
 * getNodeCode and answers with updateUi, which builds the pages and the strip adapter from the
 * same list, so strip position i and page i are the same node. Tapping a strip item selects the
 * matching page. The selected page index is kept across visibility changes and view rebuilds. When
 * the list is empty the error layout shows, and tapping it requests the list again.
 */
package com.yl.hezhuangping.fragment.column;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.GridColumnChildAdapter;
import com.yl.hezhuangping.adapter.SimpleFragmentAdapter;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.fragment.leader.LeadershipFragment;
import com.yl.hezhuangping.fragment.simple.SimpleFragment;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.NoScrollViewPager;
import com.yl.hezhuangping.widget.empty.EmptyLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridColumnChildFragment extends Fragment implements View.OnClickListener,
        IGridColumnChildFragmentContract.IGridColumnChildFragmentView,
        MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recyclerChild)
    RecyclerView recyclerChild;
    @BindView(R.id.viewPagerChild)
    NoScrollViewPager viewPagerChild;

    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Node code sent as nodeCode. It is read from the "id" argument and stays null when the
     * fragment has no arguments.
     */
    private String id;

    private GridColumnChildAdapter gridColumnAdapter;
    private SimpleFragmentAdapter simpleFragmentAdapter;

    private IGridColumnChildFragmentContract.IGridColumnChildFragmentPresenter iGridColumnChildFragmentPresenter;

    Unbinder unbinder;

    /**
     * Page index remembered while the fragment is hidden. setUserVisibleHint writes it,
     * onCreateView and addViewPage apply it to the pager, and the strip adapter is told it when
     * the fragment becomes visible again.
     */
    private int viewPagerCurrentItem = 0;

    /**
     * Stores the arguments under "title", "id" and "has_child"; of these, this fragment reads only
     * "id".
     */
    public static GridColumnChildFragment newInstance(String area, String nodeId, boolean hasChild) {

        Bundle args = new Bundle();
        GridColumnChildFragment fragment = new GridColumnChildFragment();
        args.putString("title", area);
        args.putString("id", nodeId);
        args.putBoolean("has_child", hasChild);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_column_child, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerChild.setLayoutManager(layoutManager);
        mErrorLayout.setOnLayoutClickListener(this);
        // Keeps up to two pages on each side of the current one attached to the pager instead of
        // recreating them on every swipe.
        viewPagerChild.setOffscreenPageLimit(2);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        // A new presenter is made on each view creation, and its request starts at once; the
        // result arrives later through updateUi or showToast.
        iGridColumnChildFragmentPresenter = new GridColumnChildFragmentPresenter(getActivity(), this);
        iGridColumnChildFragmentPresenter.obtainMainGridFragmentSon();
        // On first creation this is page 0. When the view is rebuilt, the pager has no pages yet:
        // addViewPage restores the page remembered in setUserVisibleHint.
        viewPagerChild.setCurrentItem(viewPagerCurrentItem);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created or after it is unbound, when
        // viewPagerChild is null, so both branches check it. Hiding saves the index and passes the
        // hidden state on to the current page; showing only updates the strip highlight.
        if (!isVisibleToUser && viewPagerChild != null) {
            viewPagerCurrentItem = viewPagerChild.getCurrentItem();
            // pages exist only once the node list has been loaded
            if (simpleFragmentAdapter != null) {
                // The page at the saved index is told it is no longer visible, so it does not act
                // as visible while its parent is hidden.
                Fragment fragment = simpleFragmentAdapter.getItem(viewPagerCurrentItem);
                fragment.setUserVisibleHint(false);
            }
        } else if (isVisibleToUser && viewPagerChild!= null && gridColumnAdapter != null) {
            gridColumnAdapter.notifyCurrentItem(viewPagerCurrentItem);
        }
    }

    @Override
    public void updateUi(NodeContentEntity nodeContentEntity) {

        // A non-empty list hides the error layout, builds the pages, and then builds the strip
        // adapter from the same list. For example, three nodes give three pages and three strip
        // items, and tapping item 2 shows page 2.
        if (nodeContentEntity.getNodelists().size() > 0) {
            setControlView(false);
            addViewPage(nodeContentEntity.getNodelists());
            gridColumnAdapter = new GridColumnChildAdapter(getActivity(), nodeContentEntity.getNodelists());
            gridColumnAdapter.setOnItemClickListener(this);
            recyclerChild.setAdapter(gridColumnAdapter);
        } else {
            setControlView(true);
        }

    }

    private void addViewPage(List<NodeContentEntity.NodelistsBean> nodeList) {

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < nodeList.size(); i++) {

            // The node whose id equals "17" gets a LeadershipFragment and every other node gets a
            // SimpleFragment; each one is given its own node id.
            if (nodeList.get(i).getId().equals("17")){
                fragments.add(LeadershipFragment.newInstance(nodeList.get(i).getId()));
            }else {
                fragments.add(SimpleFragment.newInstance(nodeList.get(i).getId()));

            }
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        simpleFragmentAdapter = new SimpleFragmentAdapter(getChildFragmentManager(),fragments);
        viewPagerChild.setAdapter(simpleFragmentAdapter);
        // Restores the page that was selected before a rebuild; on first load this is page 0.
        viewPagerChild.setCurrentItem(viewPagerCurrentItem);

    }

    private void setControlView(boolean visible) {

        mErrorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why setUserVisibleHint checks
        // viewPagerChild.
        unbinder.unbind();
        // Releases the model's pending requests with the view that made them.
        iGridColumnChildFragmentPresenter.unDisposable();

    }

    @Override
    public void onClick(View v) {

        // Tapping the error layout repeats the same request for the node list.
        iGridColumnChildFragmentPresenter.obtainMainGridFragmentSon();

    }

    @Override
    public void showToast(String msg) {

        ToastUtil.showShort(getActivity(), msg);

    }

    @Override
    public String getNodeCode() {

        return id;

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        // A strip position equals its page index, because both come from the same list in the same
        // order.
        viewPagerChild.setCurrentItem(position);

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
