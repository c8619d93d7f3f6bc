/*
 * Lets the leadership model drive its screen by reading the node id, showing messages and
 * receiving the loaded list.
 */
package com.yl.hezhuangping.fragment.leader;

import com.yl.hezhuangping.data.entity.LeadershipEntity;

import java.util.List;

public interface ILeadershipFragmentView {

    String getNodeId();

    void showToast(String message);

    void updateList(List<LeadershipEntity> leadershipEntityList);
}
