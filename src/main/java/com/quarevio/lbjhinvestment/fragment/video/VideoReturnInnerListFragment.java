/*
 * Shows a pull-to-refresh, load-more list of playback entries fetched page by page from the
 * playback-list service, and opens a chosen entry in VideoRoomActivity after checking the user's
 * verification status. getData posts the current IPAGEINDEX, and its callbacks update mList and
 * iv_nothing, then send message 0 to mHandler. That handler ends the refresh or load indicator and
 * redraws the adapter. Tapping a row runs getCheckAuth, which on a verified status hands the row
 * position to enterPlayRoom, where flagged rows first ask for a password. mList is shared by the
 * adapter and every callback, and IPAGEINDEX is the next page to request.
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
import com.quarevio.lbjhinvestment.investment.videopro.VideoRoomActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoReturnInnerListFragment extends Fragment {
    private RefreshLayout refresh_layout;
    private ListView lv_discover_list;
    private LinearLayout content_parent;
    private VideoReturnAdapter adapter;
    /**
     * This is where loading ends. Both response paths send what 0 here, and handling it clears
     * whichever indicator is active and tells the adapter that mList has changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                if (refresh_layout.isLoadMore()) {
                    refresh_layout.setLoading(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
    private final int IPAGESIZE = 10;
    private RelativeLayout iv_nothing;
    /**
     * Next page to request, starting at 1. It moves forward only after a successful
     * non-empty-first-page response, and it is reset to 1 on view creation and on pull-to-refresh.
     */
    private int IPAGEINDEX = 1;
    private List<VideoReturn.CtPlayBackMeetInfoAryEntity> mList = new ArrayList<>();
    /**
     * Root view kept across view re-creation so the same inflated layout is reused.
     */
    private View mContextView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first creation inflates the layout. Later ones reuse it and detach it from its
        // previous parent, since a view can have only one parent and adding it again would throw.
        if (mContextView == null) {
            mContextView = inflater.inflate(bindLayout(), null);
        } else {
            ViewParent vp = mContextView.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(mContextView);
            }
        }
        // Each creation rebinds the views and a new adapter to the same mList, then reloads from
        // page 1, so the existing rows are replaced when the first response arrives.
        initView(mContextView);
        IPAGEINDEX = 1;
        doBusiness(getActivity());
        return mContextView;
    }

    public int bindLayout() {
        return R.layout.activity_video_comment_list;
    }

    public void initView(View view) {
        // Hides rl_title_parent so the list appears without that section of the layout.
        view.findViewById(R.id.rl_title_parent).setVisibility(View.GONE);
        iv_nothing = (RelativeLayout) view.findViewById(R.id.iv_nothing);
        lv_discover_list = (ListView) view.findViewById(R.id.lv_discover_list);
        content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        adapter = new VideoReturnAdapter(getContext(), mList);
        lv_discover_list.setAdapter(adapter);
        // Clicks go through the verification check first; the position is the index into mList.
        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                getCheckAuth(position);
            }
        });
    }

    /**
     * Starts the first load and wires the gestures: pull-to-refresh restarts at page 1, while
     * load-more requests IPAGEINDEX as the last successful response left it.
     */
    public void doBusiness(Context mContext) {
        getData();

        //初始化刷新页面
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                IPAGEINDEX = 1;
                getData();
            }
        });
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                getData();
            }
        });


    }

    /**
     * Posts a request for page IPAGEINDEX, with a page size of 10 in the query string. Example:
     * after page 1 returns rows, IPAGEINDEX is 2, so the next load-more asks for page 2 and
     * appends its rows.
     */
    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetPlayBackUserAudioMeetInfoList?iPageSize=10&iPageIndex="
                + IPAGEINDEX)
                .params(map).post(new ResultCallback<VideoReturn>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the rows already loaded stay; the empty view is shown only when there
                // is nothing to show.
                SVProgressHUD.dismiss(getContext());
                if (mList.isEmpty())
                    iv_nothing.setVisibility(View.VISIBLE);
                // Sent even though no data arrived, so the spinner or load-more indicator still
                // stops.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(VideoReturn o) {
                // An empty first page means there are no entries at all: the list is cleared, the
                // empty view is shown, and IPAGEINDEX stays at 1.
                if (IPAGEINDEX == 1 && o.get_CtPlayBackMeetInfoAry().size() == 0) {
                    mList.clear();
                    SVProgressHUD.dismiss(getContext());
                    iv_nothing.setVisibility(View.VISIBLE);
                } else {
                    iv_nothing.setVisibility(View.GONE);
                    // Only a first-page reply replaces the list; later pages append to it.
                    if (IPAGEINDEX == 1) {
                        mList.clear();
                    }

                    // Advanced even when a later page comes back empty, so the next load-more asks
                    // for the page after it.
                    IPAGEINDEX++;
                    mList.addAll(o.get_CtPlayBackMeetInfoAry());
                    SVProgressHUD.dismiss(getContext());
                }
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    private void setShareNum(String meetId, final int position) {
        Map<String, String> map = new HashMap();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_UserShareForwardMeetInfo?strCtUserId=" +
                SPrefUtils.get(getContext(), "UID", "") + "&strMeetAudioId=" + meetId)
                .params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(NormalModel<String> o) {
            }
        });
    }


    /**
     * Asks the verification service for the status of the user whose id is stored under UID, then
     * acts on strCtUserAuditStat. A status of 2 opens the entry; 1 and -1 show a toast and open
     * VipAuthSuccessActivity; 0 offers AuthenticationDialog; any other value does nothing. A null
     * reply or a non-zero code shows the same failure notice as a transport error.
     */
    private void getCheckAuth(final int position) {
        Map<String, String> map = new HashMap();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId" +
                "?strCtUserId=" +
                SPrefUtils.get(getContext(), "UID", ""))
                .params(map).post(new ResultCallback<CheckAuthModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
            }

            @Override
            public void onResponse(CheckAuthModel o) {
                if (o != null && o.getICode() == 0) {
                    String state = o.getCtusercertificaOper().getStrCtUserAuditStat();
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
                        //未认证
                        AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                            @Override
                            public void doSomething(Object obj) {
                                // The dialog reports its choice as an Integer. Only 1 leads to
                                // VipAuthenticationActivity; any other value does nothing here.
                                if ((Integer) obj == 1) {
                                    Intent intent = new Intent(getContext(), VipAuthenticationActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }).show(getActivity().getSupportFragmentManager(), "AuthenticationDialog");
                    }
                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                }
            }
        });
    }


    /**
     * Flagged entries open only after the typed password matches strMeetPassWord; other entries go
     * straight to the room. Both paths send the same four extras.
     */
    private void enterPlayRoom(final int position) {
        if (mList.get(position).isbIsEntrcpyFlag()) {
            final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext());

            popupwindowWapper.setContentView(View.inflate(getContext(), R.layout.pop_add_achtive_info, null));
            popupwindowWapper.canClickBg(false);
            popupwindowWapper.hideClose();
            ((TextView) popupwindowWapper.getContentView().findViewById(R.id.pop_title)).setText("验证密码");
            TextView yes = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_sure);
            yes.setText("进入");
            TextView no = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_cancle);
            no.setText("取消");

            // Reuses the popup's input field as a single-line, centred password entry.
            final EditText editText = (EditText) popupwindowWapper.getContentView().findViewById(R.id.et_pop_info);
            editText.setMaxLines(1);
            editText.setHint("请输入密码");
            editText.setSingleLine();
            editText.setTextSize(24);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTextColor(getResources().getColor(R.color.color_252525));
            editText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input gets a prompt instead of a comparison. Otherwise the trimmed
                    // text must equal the stored password exactly, e.g. a typed ' ab ' matches a
                    // stored ab.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        // The row is looked up again when the button is pressed, so it reads
                        // whatever mList holds at that index at that moment.
                        if (mList.get(position).getStrMeetPassWord().equals(
                                editText.getText().toString().trim())) {
                            popupwindowWapper.dismiss();
                            Intent intent = new Intent(getContext(), VideoRoomActivity.class);
                            intent.putExtra("strMeetAudioId", mList.get(position).getStrMeetIndex());
                            intent.putExtra("mStrCtUserId", mList.get(position).getStrCtUserId());
                            intent.putExtra("roomId", mList.get(position).getStrChartRoomId());
                            intent.putExtra("isReplayFlag", true);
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
                public void onClick(View v) {
                    popupwindowWapper.dismiss();
                }
            });
            // Shown anchored to content_parent at the top-left with no offset.
            popupwindowWapper.showAtLocation(content_parent, Gravity.LEFT | Gravity.TOP, 0, 0);
        } else {
            // Unflagged entries skip the prompt and launch directly with the same extras.
            Intent intent = new Intent(getContext(), VideoRoomActivity.class);
            intent.putExtra("strMeetAudioId", mList.get(position).getStrMeetIndex());
            intent.putExtra("mStrCtUserId", mList.get(position).getStrCtUserId());
            intent.putExtra("roomId", mList.get(position).getStrChartRoomId());
            intent.putExtra("isReplayFlag", true);
            startActivity(intent);
        }
    }
}
