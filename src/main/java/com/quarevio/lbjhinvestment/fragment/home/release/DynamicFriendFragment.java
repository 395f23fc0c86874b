/*
 * Shows the current user's friends and lets them pick several to mention, then writes the picks
 * back into the LabelBean passed in as arguments. doBusiness posts a request for the friend list
 * and fills the ListView from the reply. A row shows its marker when the friend's id is in list1,
 * and tapping a row toggles that friend in list1 and list2. The confirm button copies list1, list2
 * and list3 into the label, builds the joined id string and the display string, and pops the back
 * stack. initParms must set label before a reply arrives, because onResponse reads label.mList1
 * and label.mList2.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.home.model.DynamicFriendModel;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicFriendFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iv_reusable_left;
    private ListView lv_dynamic_friend;
    private LabelBean label;
    /**
     * Ids of the selected friends. These decide which rows show the marker and become the joined
     * string stored in the label.
     */
    private List<String> list1=new ArrayList<>();
    private List<String> list2=new ArrayList<>();
    private List<String> list3=new ArrayList<>();
    /**
     * Stores the label under the "label" key, which initParms reads back, so both keys must match.
     */
    public static DynamicFriendFragment newInstance(LabelBean label){
        Bundle bundle=new Bundle();
        bundle.putParcelable("label",label);
        DynamicFriendFragment dynamicFriendFragment=new DynamicFriendFragment();
        dynamicFriendFragment.setArguments(bundle);
        return dynamicFriendFragment;
    }
    @Override
    public int bindLayout() {
        return R.layout.fragment_dynamic_friend;
    }

    @Override
    public void initParms(Bundle parms) {
       // Assumes the arguments hold a "label" entry. Without it, label is null and both onResponse
       // and onClick would throw.
       label= parms.getParcelable("label");
    }

    @Override
    public void initView(View view) {
        setTitle("@好友列表");
        setRightText("确定",this);
        iv_reusable_left= (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        lv_dynamic_friend= (ListView) view.findViewById(R.id.lv_dynamic_friend);
    }

    @Override
    public void doBusiness(final Context mContext) {
        Map<String, String> map = new ArrayMap<>();
        map.put("", "");
        // The stored user id is appended to the query string, and the reply is parsed into
        // DynamicFriendModel before onResponse runs.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_GetCallUserFriendInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<DynamicFriendModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "请求错误");
                    }

                    @Override
                    public void onResponse(final DynamicFriendModel model) {
                        // Only iCode 0 counts as success. Any other code shows the same message as
                        // a network error, and the list stays empty.
                        if (model.getCt_ToMsgGetUserFriendInfoAryResult().getICode() == 0) {
                            // All three lists are cleared first, so a repeated reply does not
                            // duplicate entries. The selection is then seeded again from the
                            // label's lists, which must be non-null, while list3 starts empty.
                            list1.clear();
                            list2.clear();
                            list3.clear();
                            list1.addAll(label.mList1);
                            list2.addAll(label.mList2);
                            // The adapter and the click listener both read the same reply list. A
                            // row's position therefore maps directly to the friend at that index.
                            lv_dynamic_friend.setAdapter(new CommonAdapter<DynamicFriendModel.CtToMsgGetUserFriendInfoAryResultEntity.CtCallFriendListItemEntity>(mContext, model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem()) {
                                @Override
                                public int getItemLayoutId() {
                                    return R.layout.fragment_dynamic_friend_item;
                                }

                                @Override
                                public void convert(ViewHolder holder, DynamicFriendModel.CtToMsgGetUserFriendInfoAryResultEntity.CtCallFriendListItemEntity entity, int mPosition) {
                                    // The marker is recomputed from list1 on every bind. Recycled
                                    // rows then match the selection even after the click handler
                                    // changed a view directly.
                                    if(list1.contains(entity.getStrCallFriendId())){
                                        holder.getView(R.id.iv_friend).setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        holder.getView(R.id.iv_friend).setVisibility(View.GONE);
                                    }
                                    holder.setText(R.id.tv_friend, entity.getStrCallFriendName());
                                    ToolImageloader.ToolDisplayImage(mContext, entity.getStrCallFriendPhoto(), (ImageView) holder.getView(R.id.iv_avatar), R.drawable.placeholder_photo);
                                }
                            });
                            lv_dynamic_friend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // A tap toggles the friend. If the id is selected, one
                                    // matching id and one matching name are removed and "@name" is
                                    // added to list3. Otherwise the id and name are appended and
                                    // "@name" is removed. For example, tapping an unselected
                                    // friend with id "7" and name "Ann" adds "7" to list1 and
                                    // "Ann" to list2, and shows the marker.
                                    if(list1.contains(model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendId())){
                                        list1.remove(model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendId());
                                        list2.remove(model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendName());
                                        list3.add("@"+model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendName());
                                        // Only the tapped row's view is updated here. convert
                                        // applies the same state again the next time the row
                                        // binds.
                                        view.findViewById(R.id.iv_friend).setVisibility(View.GONE);
                                    }
                                    else {
                                        list1.add(model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendId());
                                        list2.add(model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendName());
                                        list3.remove("@"+model.getCt_ToMsgGetUserFriendInfoAryResult().get_CtCallFriendListItem().get(position).getStrCallFriendName());
                                        view.findViewById(R.id.iv_friend).setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else {
                            SVProgressHUD.showInfoWithStatus(getContext(), "请求错误");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back discards the picks: role is cleared and nothing is copied into the label.
            case R.id.iv_reusable_left:
                label.setRole("");
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.iv_reusable_right_text:
                // Confirm replaces the label's lists with the local ones rather than merging them.
                label.mList1.clear();
                label.mList2.clear();
                label.mList3.clear();
                String index="";
                String show="";
                // Ids are joined with "￡" between them and no separator after the last one. For
                // example, ["3","9"] gives "3￡9", and an empty list gives an empty string.
                for(int i=0;i<list1.size();i++){
                    label.mList1.add(list1.get(i));
                    if(i==list1.size()-1){
                        index+=list1.get(i);
                    }
                    else {
                        index+=list1.get(i)+"￡";
                    }
                }
                // Each name becomes "@name " with a trailing space. For example, ["Ann","Bo"]
                // gives "@Ann @Bo ".
                for(int i=0;i<list2.size();i++){
                    label.mList2.add(list2.get(i));
                    show+="@"+list2.get(i)+" ";
                }
                for(int i=0;i<list3.size();i++){
                    label.mList3.add(list3.get(i));
                }
                label.setDynamicFriend(index);
                // If the new display string equals the current role, role is cleared. For example,
                // if role is "@Ann " and the selection is still just Ann, confirming sets role to
                // an empty string. Otherwise role takes the new string.
                if(show.equals(label.getRole())){
                    label.setRole("");
                }
                else {
                    label.setRole(show);
                }
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
