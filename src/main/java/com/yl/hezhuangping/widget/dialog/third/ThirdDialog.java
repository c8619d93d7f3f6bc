/*
 * Shows a two-column picker: the left list holds the town/street entries handed in, and the right
 * list holds communities that the presenter loads for the chosen street. On creation it reads the
 * stored user's region name and preselects the street and community found in it. It then asks the
 * presenter for that street's communities. Clicking a street requests its communities again.
 * Clicking a community passes the street name, the community name and the community code to the
 * listener, then closes the dialog.
 */
package com.yl.hezhuangping.widget.dialog.third;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.DialogRegionDataAdapter;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.utils.AlgorithmUtils;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.StringUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.dialog.MultiDialog;

import java.util.List;

public class ThirdDialog extends MultiDialog implements IThirdContract.IThirdView {
    private Context context;
    private IThirdContract.IThirdPresenter presenter;

    private ListView lvRegionDataCommunity;

    private DialogRegionDataAdapter regionDataAdapter;
    private DialogRegionDataAdapter regionDataTownStreetAdapter;

    /**
     * Stays null when the stored region name has fewer than three parts, and is then used as-is in
     * the community lookup.
     */
    private String community;
    /**
     * Both default to empty, so with no usable region name the first community request is sent
     * with an empty code.
     */
    private String treeStreetCode = "";
    private String treeStreetName = "";

    public ThirdDialog(Context context, List<TownStreet> townStreetList) {
        super(context);
        this.context = context;
        presenter = new ThirdPresenter(context, this);
        initView(context, townStreetList);
    }

    private void initView(Context context, List<TownStreet> townStreetList) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_third, null);

        ListView lvRegionDataTownStreet = (ListView) findViewById(R.id.lvRegionDataTownStreet);
        lvRegionDataCommunity = (ListView) findViewById(R.id.lvRegionDataCommunity);

        // Reads the single stored user; the region name is split on the address separator.
        UserEntity user = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String[] regionName = StringUtils.split(user.getRegionName(), ConstantUtils.ADDRESS_SPLICE_SYMBOL);
        // Part 1 is taken as the street and part 2 as the community, e.g. parts A, B and C
        // preselect street B and community C.
        if (regionName.length >= 3) {
            // The returned string is both the highlighted key in the street list and the parent
            // code for the first community request.
            treeStreetCode = AlgorithmUtils.recursivebinarySearch(townStreetList, regionName[1]);
            treeStreetName = regionName[1];
            community = regionName[2];
        }
        regionDataTownStreetAdapter = new DialogRegionDataAdapter(context, townStreetList, R.layout.item_region_data_town_street);
        regionDataTownStreetAdapter.setSelectedItem(treeStreetCode);
        lvRegionDataTownStreet.setAdapter(regionDataTownStreetAdapter);
        lvRegionDataTownStreet.setOnItemClickListener(lvRegionDataTownStreetItemClickListener);

        // Loads communities for the preselected street, or for an empty code if none was found.
        presenter.obtainRegionDataCommunity(treeStreetCode);
    }

    /**
     * Reads the TownStreet stored as the tag on the row's name view, then highlights it and
     * reloads communities for its code.
     */
    private AdapterView.OnItemClickListener lvRegionDataTownStreetItemClickListener = (parent, view, position, id) -> {
        TextView tv = view.findViewById(R.id.tvItemTownStreetName);
        TownStreet townStreet = (TownStreet) tv.getTag();

        String code = townStreet.getCode();
        // Kept so that a later community click reports the newly chosen street rather than the
        // user's stored one.
        treeStreetName = townStreet.getName();
        presenter.obtainRegionDataCommunity(code);
        regionDataTownStreetAdapter.setSelectedItem(code);
        regionDataTownStreetAdapter.notifyDataSetChanged();
    };

    @Override
    public void updateRegionDataCommunity(List<TownStreet> regionDataCommunity) {
        // The first result builds the adapter and highlights the user's stored community. Later
        // results only swap in the new list on the same adapter.
        if (regionDataAdapter == null) {
            regionDataAdapter = new DialogRegionDataAdapter(context, regionDataCommunity, R.layout.item_region_data_town_street);
            String selectedItem = AlgorithmUtils.recursivebinarySearch(regionDataCommunity, community);
            regionDataAdapter.setSelectedItem(selectedItem);
            lvRegionDataCommunity.setAdapter(regionDataAdapter);
            lvRegionDataCommunity.setOnItemClickListener(lvRegionDataCommunityItemClickListener);
        } else
            regionDataAdapter.updateNotifyDataSetChanged(regionDataCommunity);
    }

    /**
     * Reports the pick and dismisses only when a listener is set. Otherwise the click does nothing
     * and the dialog stays open.
     */
    private AdapterView.OnItemClickListener lvRegionDataCommunityItemClickListener = (parent, view, position, id) -> {
        TextView tv = view.findViewById(R.id.tvItemTownStreetName);
        TownStreet townStreet = (TownStreet) tv.getTag();

        String selectedName = townStreet.getName();
        String code = townStreet.getCode();
        if (this.dialogListener != null) {
            this.dialogListener.onDictItemClick(treeStreetName, selectedName, code);
            dismiss();
        }
    };

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(getContext(), message);
    }

/* ******************************************** 回调监听 ********************************************/

    public interface IThirdDialogListener {
        /**
         * Receives the street name, the community name and the community's code.
         */
        void onDictItemClick(String streetName, String communityName, String code);
    }

    /**
     * Null until the setter is called, and community clicks are ignored while it is null.
     */
    private IThirdDialogListener dialogListener;

    public void setIThirdDialogListener(IThirdDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
