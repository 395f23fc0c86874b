/*
 * Shows a paged, pull-to-refresh list of live roadshow meetings loaded from a remote service. A
 * tap on a row opens either the publisher's push room or, after an authentication check and an
 * optional password prompt, the viewer room. getData posts a page request built from IPAGESIZE and
 * IPAGEINDEX, fills mList and moves the index on, and every outcome ends with a message to
 * mHandler, which stops the spinners and redraws the adapter. Row callbacks from the adapter send
 * the share-count, set-reminder and cancel-reminder requests; the reminder calls flip the row's
 * tip flag when they succeed.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.fragment.project.AuthenticationDialog;
import com.quarevio.lbjhinvestment.investment.videopro.VideoPushRoomActivity;
import com.quarevio.lbjhinvestment.investment.videopro.VideoRoomActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPublicInnerListFragment extends Fragment{
    private ListView lv_discover_list;
    private VideoPublicAdapter adapter;
    /**
     * Rows behind the adapter: a first-page response replaces them and later pages append. Every
     * callback reads its row from here by adapter position.
     */
    private List<VideoPublic.CtGetVcProjVedionInfoListResultEntity.CtCrtInvestMeetInfoAryEntity> mList = new ArrayList<>();
    private RefreshLayout refresh_layout;
    private LinearLayout content_parent;
    /**
     * Message 0 is sent at the end of every list response, success or error. It clears whichever
     * of the pull-to-refresh or load-more states is active and redraws the rows.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_layout.isRefreshing())
                    refresh_layout.setRefreshing(false);
                if (refresh_layout.isLoadMore())
                    refresh_layout.setLoading(false);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Rows per request. IPAGEINDEX is the 1-based page to fetch next, and every response except an
     * empty first page advances it.
     */
    private final int IPAGESIZE = 10;
    private int IPAGEINDEX = 1;
    /**
     * Keeps the inflated root between onCreateView calls, so the layout is inflated only once per
     * fragment instance.
     */
    private View mContextView = null;
    private RelativeLayout iv_nothing;

    public VideoPublicInnerListFragment() {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must be detached from its old parent first, because Android throws
        // IllegalStateException when a view that still has a parent is added to another one.
        if (mContextView == null) {
            mContextView = inflater.inflate(bindLayout(), null);
        }else {
            ViewParent vp =mContextView.getParent();
            if (vp != null) {
                ViewGroup v=(ViewGroup)vp;
                v.removeView(mContextView);
            }
        }
        // initView runs on every call and builds a new adapter over the same mList. The page index
        // resets so doBusiness reloads from page one.
        initView(mContextView);
        IPAGEINDEX = 1;
        doBusiness(getActivity());
        return mContextView;

    }

    public int bindLayout() {
        return R.layout.activity_video_comment_list;
    }

    public void initView(View view) {
        // The shared layout's title bar is hidden in this fragment.
        view.findViewById(R.id.rl_title_parent).setVisibility(View.GONE);
        iv_nothing = (RelativeLayout) view.findViewById(R.id.iv_nothing);
        lv_discover_list = (ListView) view.findViewById(R.id.lv_discover_list);
        content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // Both callbacks get the adapter position and read that row from mList, so positions must
        // still match mList when a tap arrives.
        adapter = new VideoPublicAdapter(getContext(), mList, new VideoPublicAdapter.OnClickEvent() {
            @Override
            public void share(final int postion) {
                // The share count is sent before the popup opens, and its response is ignored. In
                // the share link, every "/" in the row's play address is replaced by "$", so the
                // address adds no extra path segments.
                setShareNum(mList.get(postion).getStrMeetIndex(),postion);
                ToolSharePopWindow.getInstance().init(260,getActivity(), getContext(), "直播分享" + mList.get(postion).getStrMeetName(), mList.get(postion).getStrMeetDesc(), "http://share.example/index.php?s=Home/Fx/live/lid/" + mList.get(postion).getStrKingHPlayUrlAds().replace("/", "$"),mList.get(postion).getStrMeetLogon(),content_parent);
            }

            @Override
            public void ring(int postion) {
                // The row's current tip flag picks the request: set leads to cancel, unset leads
                // to set. The flag changes only after the server returns code 0.
                if (mList.get(postion).isBIsTipFlag()) {
                    //取消提醒字段
                    setCancleRing(mList.get(postion).getStrMeetIndex(), postion);
                }else {
                    //设置提醒
                    setRing(mList.get(postion).getStrMeetIndex(), postion);
                }
            }
        });//初始化适配器
        lv_discover_list.setAdapter(adapter);//设置适配器
        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //直播未开始不能点击
                long meetTime = ToolData.millionSeconds(mList.get(i).getStrMeetTime(),
                        "yyyy/MM/dd HH:mm:ss");
                long currentTime = System.currentTimeMillis();
                if (meetTime - currentTime > 0) {//会议时间大于当前时间,直播开始时间未到
                    ToolToast.showShort("该路演还未开始");
                    return;
                }
                // The row's publisher id is compared with the stored UID, which defaults to an
                // empty string. On a match the push room opens with the push URL and is started
                // for a result, so its return can trigger a reload. Any other user goes through
                // getCheckAuth first.
                if (mList.get(i).getStrCtUserId().equals(SPrefUtils.get(getContext(), "UID", ""))) {
                    //当前用户和和发布人一样，走推流，不检验权限
                    Intent intent = new Intent(getContext(), VideoPushRoomActivity.class);
                    intent.putExtra("strMeetAudioId",mList.get(i).getStrMeetIndex());
                    intent.putExtra("roomId",mList.get(i).getStrChartRoomId());
                    //推流地址
                    intent.putExtra("pushUrl",mList.get(i).getStrKingLiveUrlAds());
                    intent.putExtra("mStrCtUserId",mList.get(i).getStrCtUserId());
                    startActivityForResult(intent,10);

                }else {
                    //get checkAuth api get valuedStatus value
                    getCheckAuth(i);
                }
            }
        });
    }

    /**
     * Loads the current page once, then registers the gestures. Pull-down resets the index to 1
     * and reloads. Load-more requests whatever page IPAGEINDEX points to.
     */
    public void doBusiness(Context mContext) {
        getData();
        //下拉刷新
        this.refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                IPAGEINDEX = 1;
                getData();
            }
        });
        //上拉加载
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getData();
            }
        });
    }
    /**
     * Page size, page index and user id travel in the query string. The form body holds only the
     * single entry put into the map.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_VcProjVedionInfoList?iPageSize="+IPAGESIZE+"&iPageIndex="+IPAGEINDEX+"&strCtUserId="+ SPrefUtils.get(getContext(),"UID","")).params(map).post(new ResultCallback<VideoPublic>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error, rows that are already shown stay visible. The empty placeholder
                // appears only when nothing has been loaded yet.
                SVProgressHUD.dismiss(getContext());
                if (mList.isEmpty())
                    iv_nothing.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(VideoPublic o) {
                // An empty first page clears the list and shows the placeholder. Any other
                // response hides it, clears the list when it is page one, appends the rows and
                // advances the index. Example: page 1 with 10 rows gives 10 rows and index 2; a
                // load-more returning 4 rows gives 14 rows and index 3.
                if (IPAGEINDEX == 1 && o.getCt_GetVcProjVedionInfoListResult().get_CtCrtInvestMeetInfoAry().size() == 0) {
                    mList.clear();
                    SVProgressHUD.dismiss(getContext());
                    iv_nothing.setVisibility(View.VISIBLE);
                }else {
                    iv_nothing.setVisibility(View.GONE);
                    if (IPAGEINDEX == 1) {
                        mList.clear();
                    }
                    IPAGEINDEX ++;
                    mList.addAll(o.getCt_GetVcProjVedionInfoListResult().get_CtCrtInvestMeetInfoAry());
                    SVProgressHUD.dismiss(getContext());
                }
                // Sent from both branches, so the spinners stop even when page one is empty.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 10 from the returned activity reloads the list from page one; any
        // other result leaves the rows as they are.
        if (resultCode == 10) {
            IPAGEINDEX = 1;
            getData();
        }
    }

    /**
     * uid receives the row's meeting index from ring, and i is the row position whose flag is
     * updated when the request succeeds.
     */
    private void setRing(String uid,final int i) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Ct_UserSetAudioMeetTimeTip?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strAudioMeetId=" + uid).params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                Toast.makeText(getContext(), "设置提醒失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NormalModel<String> o) {
                // Code 0 means success: the row's flag is set and the list redrawn, so the row's
                // next ring tap takes the cancel path. Any other code shows the failure toast and
                // leaves the flag unchanged.
                if (o.getICode() == 0) {
                    mList.get(i).setBIsTipFlag(true);
                    Toast.makeText(getContext(), "设置提醒成功", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "设置提醒失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //取消提醒
    private void setCancleRing(String uid,final int i) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Mirrors setRing against the cancel endpoint. On code 0 it clears the row's flag, so the
        // next ring tap sets the reminder again.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Tp_UserCancelAudioMeetTimeTip?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strAudioMeetId=" + uid).params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                Toast.makeText(getContext(), "取消提醒失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NormalModel<String> o) {
                if (o.getICode() == 0) {
                    mList.get(i).setBIsTipFlag(false);
                    Toast.makeText(getContext(), "取消提醒成功", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "取消提醒失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //直播分享统计
    private void setShareNum(String uid,final int i) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The request is sent and forgotten: both callbacks are empty, so neither success nor
        // failure shows anything to the user.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_UserShareForwardMeetInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strMeetAudioId=" + uid).params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(NormalModel<String> o) {}
        });
    }

    /**
     * Rows whose encrypted flag is set need a password in a popup first. All other rows open the
     * viewer room directly with the same three extras the password path passes.
     */
    private void enterPlayRoom(final int i) {
        if (mList.get(i).isBIsEntrcpyFlag()) {
            final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext());
            popupwindowWapper.setContentView(View.inflate(getContext(),R.layout.pop_add_achtive_info,null));
            // Background taps are disabled and the close control is hidden, so the popup closes
            // only through its two buttons.
            popupwindowWapper.canClickBg(false);
            popupwindowWapper.hideClose();
            TextView title = (TextView) popupwindowWapper.getContentView().findViewById(R.id.pop_title);
            title.setText("验证密码");
            TextView yes = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_sure);
            yes.setText("进入");
            TextView no = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_cancle);
            no.setText("取消");
            final EditText editText = (EditText) popupwindowWapper.getContentView().findViewById(R.id.et_pop_info);
            editText.setMaxLines(1);
            editText.setHint("请输入密码");
            editText.setSingleLine();
            editText.setTextSize(24);
            // The text class combined with the password variation masks the typed characters.
            editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTextColor(getResources().getColor(R.color.color_252525));
            editText.setGravity(Gravity.CENTER);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field only shows a toast. Otherwise the trimmed input is compared
                    // with the row's stored password: a match closes the popup and opens the room,
                    // and a mismatch keeps the popup open for another try.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        if (mList.get(i).getStrMeetPassWord().equals(editText.getText().toString().trim())) {
                            popupwindowWapper.dismiss();
                            Intent intent = new Intent(getContext(), VideoRoomActivity.class);
                            intent.putExtra("strMeetAudioId",mList.get(i).getStrMeetIndex());
                            intent.putExtra("mStrCtUserId",mList.get(i).getStrCtUserId());
                            intent.putExtra("roomId",mList.get(i).getStrChartRoomId());
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "密码不正确", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupwindowWapper.dismiss();
                }
            });
            // Anchored at offset 0,0 from the top-left, using content_parent only to reach its
            // window.
            popupwindowWapper.showAtLocation(content_parent, Gravity.TOP|Gravity.LEFT,0,0);
        } else {
            Intent intent = new Intent(getContext(), VideoRoomActivity.class);
            intent.putExtra("strMeetAudioId",mList.get(i).getStrMeetIndex());
            intent.putExtra("mStrCtUserId",mList.get(i).getStrCtUserId());
            intent.putExtra("roomId",mList.get(i).getStrChartRoomId());
            startActivity(intent);
        }
    }
    //get checkAuth api get valuedStatus value
    private void getCheckAuth(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<CheckAuthModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network failure shows a status message, and no room opens.
                SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
            }

            @Override
            public void onResponse(final CheckAuthModel o) {
                // A null body or a non-zero code is treated the same as a network failure.
                if (o != null && o.getICode() == 0) {
                    //验证
                    String state = o.getCtusercertificaOper().getStrCtUserAuditStat();
                    // Only status "2" reaches enterPlayRoom. Statuses "1" and "-1" show their own
                    // toast and open VipAuthSuccessActivity, "0" shows the authentication dialog,
                    // and any other value does nothing.
                    if ("2".equals(state)) {
                        enterPlayRoom(position);
                    } else if ("1".equals(state)) {
                        Toast.makeText(getContext(), "您的认证还在审核中", Toast.LENGTH_SHORT).show();
                        Intent intent4 = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent4);
                    } else if ("-1".equals(state)) {
                        Toast.makeText(getContext(), "您的认证还在被拒绝,请重新提交资料", Toast.LENGTH_SHORT).show();
                        Intent intent4 = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent4);
                    } else if ("0".equals(state)) {
                        AuthenticationDialog dialog = AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                            @Override
                            public void doSomething(Object obj) {
                                // The dialog reports the user's choice as an int. Only choice 1
                                // opens VipAuthenticationActivity; any other choice starts nothing
                                // here.
                                int choice = (int) obj;
                                if (choice == 1) {
                                    Intent intent10 = new Intent(getContext(), VipAuthenticationActivity.class);
                                    startActivity(intent10);
                                }
                            }
                        });
                        // The dialog is attached to the host activity's support fragment manager
                        // under the tag "AuthenticationDialog".
                        dialog.show(getActivity().getSupportFragmentManager(),"AuthenticationDialog");
                    }
                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                }
            }
        });
    }
}
