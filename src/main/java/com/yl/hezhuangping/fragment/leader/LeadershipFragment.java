/*
 * Shows the leaders under one node in a list and opens a detail screen for a tapped leader.
 * newInstance stores the node id in the arguments. onCreateView binds the list and starts a
 * LeadershipFragmentModel with this fragment as its view. The model reads the id through getNodeId
 * and later calls updateList or showToast. updateList installs the adapter and the click listener
 * together, so taps do nothing until the first list arrives.
 */
package com.yl.hezhuangping.fragment.leader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.leadership.LeadershipDetailsActivity;
import com.yl.hezhuangping.adapter.LeadershipAdapter;
import com.yl.hezhuangping.data.ILeadershipFragmentModel;
import com.yl.hezhuangping.data.entity.LeadershipEntity;
import com.yl.hezhuangping.data.impl.LeadershipFragmentModel;
import com.yl.hezhuangping.utils.ToastUtil;

import java.util.List;

/**
 * 功  能:领导分项
 * 类  名:LeadershipFragment
 */

public class LeadershipFragment extends Fragment implements ILeadershipFragmentView, AdapterView.OnItemClickListener {
    /**
     * Intent extra key under which onItemClick sends the tapped LeadershipEntity to
     * LeadershipDetailsActivity.
     */
    public static final String LEADERSHIP_KEY = "leadership_key";
    @BindView(R.id.lvLeadership)
    ListView lvLeadership;
    Unbinder unbinder;
    private ILeadershipFragmentModel leadershipFragmentModel;

    /**
     * Stores the node id under "id", the key getNodeId reads; a fragment created without this
     * method has null arguments, and getNodeId then throws a NullPointerException.
     */
    public static LeadershipFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        LeadershipFragment leadershipFragment = new LeadershipFragment();
        bundle.putString("id", id);
        leadershipFragment.setArguments(bundle);
        return leadershipFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leadership, container, false);
        // Binding happens before the model request so that lvLeadership is already set whenever
        // updateList is called back.
        unbinder = ButterKnife.bind(this, view);
        leadershipFragmentModel = new LeadershipFragmentModel(getActivity(), this);
        leadershipFragmentModel.obtainLeadership();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The model is made with the view, so its requests end with the view.
        leadershipFragmentModel.unDisposable();
    }

    /**
     * 功  能:返回参数中的节点 id
     * 类  名:LeadershipFragment
     */

    @Override
    public String getNodeId() {
        // Returns null if no "id" was stored in the arguments.
        return getArguments().getString("id");
    }


    @Override
    public void showToast(String message) {
        ToastUtil.showShort(getActivity(), message);
    }

    @Override
    public void updateList(List<LeadershipEntity> leadershipEntityList) {
        // A new adapter is built on each call, so every update replaces the whole list instead of
        // adding to it.
        lvLeadership.setAdapter(new LeadershipAdapter(getActivity(), leadershipEntityList, R.layout.item_leadership));
        lvLeadership.setOnItemClickListener(this);
    }

    // 点击每一项，获取相对应的数据进入详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity is taken from the tag on the row's name view, not looked up by position; the
        // cast throws ClassCastException if that tag holds another type, and a null tag is passed
        // on as a null extra.
        LeadershipEntity leadershipEntity = (LeadershipEntity) view.findViewById(R.id.tvItemLeadershipName).getTag();
        // This putExtra overload compiles only because LeadershipEntity is Serializable or
        // Parcelable.
        startActivity(new Intent(getActivity(), LeadershipDetailsActivity.class).putExtra(LEADERSHIP_KEY, leadershipEntity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
