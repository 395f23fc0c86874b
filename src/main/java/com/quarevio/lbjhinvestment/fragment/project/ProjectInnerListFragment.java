/*
 * Shows one paged list of projects, chosen by a type code passed through newInstance, inside a
 * refresh layout that supports both pull-to-refresh and load-more at the bottom. onCreateView
 * inflates the view once and reuses it; initView binds the adapter to mList, and doBusiness starts
 * the first load and wires refresh and load-more to getData. getData posts for the endpoint of
 * mType at page IPAGEINDEX, merges the reply into mList and sends message 0 so mHandler stops the
 * spinners and redraws. Tapping a row first asks the server for the user's audit state and opens
 * the project detail only when that state is "2".
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectInnerListFragment extends Fragment {
    private ProjectAdapter discoverProjectAdapter;
    private ImageView iv_nothing;
    private ListView lv_discover_list;
    private RefreshLayout refresh_layout;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Only message 0 is handled; getData sends it after every reply, success or
     * error, so whichever indicator is active stops and the list redraws from mList.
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
                discoverProjectAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Holds one of the four PROJECT_ constants, read back from the arguments; getUrl maps each of
     * them to an endpoint.
     */
    private int mType;
    public static final int PROJECT_NEW = 1;
    public static final int PROJECT_HOT = 2;
    public static final int PROJECT_RECOMMENDED = 3;
    public static final int PROJECT_TRANSFER = 4;


    /**
     * 列表数据每页总数
     */
    private final int IPAGESIZE = 10;
    /**
     * 列表数据页数.
     */
    private int IPAGEINDEX = 1;
    /**
     * This list is shared by reference with the adapter and changed in place, so the adapter shows
     * new rows after notifyDataSetChanged.
     */
    private List<NetDiscoverProject.CtUserProjectItemEntity> mList = new ArrayList<>();
    String paramsUid;
    /**
     * Cached root view, kept so that a later onCreateView reuses it instead of inflating and
     * reloading again.
     */
    private View mContextView = null;

    /**
     * Stores the type in the arguments under "mType", the key initParms reads; the framework keeps
     * the arguments when it recreates the fragment.
     */
    public static ProjectInnerListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("mType", type);
        ProjectInnerListFragment fragment = new ProjectInnerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view, reads the type, binds the views and starts the first
        // load. Later calls, such as when the pager rebuilds this page, return the cached view
        // after detaching it from its old parent, because a View can have only one parent and
        // adding it again would throw IllegalStateException.
        if (mContextView == null) {
            mContextView = inflater.inflate(bindLayout(), null);
            initParms(getArguments());
            initView(mContextView);
            doBusiness(getActivity());
        } else {
            ViewParent vp = mContextView.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(mContextView);
            }
        }
        return mContextView;
    }

    public int bindLayout() {
        return R.layout.activity_discover_comment_list;
    }

    public void initParms(Bundle parms) {
        // Reads the type from the fragment's own arguments, the same bundle onCreateView passes in
        // as parms.
        mType = getArguments().getInt("mType");
    }

    public void initView(final View view) {
        iv_nothing = (ImageView) view.findViewById(R.id.iv_nothing);
        lv_discover_list = (ListView) view.findViewById(R.id.lv_discover_list);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);


        // The adapter keeps the same mList that getData fills.
        discoverProjectAdapter = new ProjectAdapter(getContext(), mList);
        lv_discover_list.setAdapter(discoverProjectAdapter);
        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList; the detail opens only after the asynchronous audit
                // check replies.
                getCheckAuth(position);

            }
        });
    }

    public void doBusiness(Context mContext) {
        // The first load starts with IPAGEINDEX at 1, before the listeners are attached.
        getData();
        paramsUid = "uid" + SPrefUtils.get(getContext(), "UID", "");
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply clear mList before adding, so the list is
                // replaced rather than appended to.
                IPAGEINDEX = 1;
                getData();
            }
        });

        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more sends the current index unchanged, since the previous reply already
                // moved it to the next page.
                getData();
            }
        });

    }


    /**
     * Returns the endpoint base for a type code; any value other than the four constants leaves
     * the URL empty.
     */
    private String getUrl(int type) {
        String url = "";
        switch (type) {
            case PROJECT_NEW:
                url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_PersonProjListS";
                break;
            case PROJECT_HOT:
                url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_PersonProjListSH";
                break;
            case PROJECT_RECOMMENDED:
                url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_GetDiscoverProjListByCtUserIdR";
                break;
            case PROJECT_TRANSFER:
                url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_GetDiscoverProjListByCtUserIdTran";
                break;
        }
        return url;
    }

    /**
     * 获取新发现项目
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.
                url(getUrl(mType) + "?iPageSize=10&iPageIndex=" + IPAGEINDEX).params(map).post(new ResultCallback<NetDiscoverProject>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure, rows already loaded stay in place; the empty image appears
                        // only if nothing has loaded yet. The message is still sent so the spinner
                        // stops.
                        SVProgressHUD.dismiss(getContext());
                        if (mList.isEmpty())
                            iv_nothing.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(NetDiscoverProject response) {
                        // Only an empty first page counts as having no data: the list is cleared,
                        // the image is shown and the index stays at 1. An empty later page goes to
                        // the else branch, which adds nothing but still advances the index.
                        if (IPAGEINDEX == 1 && response.get_CtUserProjectItem().size() == 0) {
                            SVProgressHUD.dismiss(getContext());
                            mList.clear();
                            iv_nothing.setVisibility(View.VISIBLE);
                        } else {
                            iv_nothing.setVisibility(View.GONE);
                            if (IPAGEINDEX == 1) {
                                mList.clear();
                            }
                            // For example, a first page of 10 items clears the list, sets the
                            // index to 2 and leaves 10 rows.
                            IPAGEINDEX += 1;
                            mList.addAll(response.get_CtUserProjectItem());
                            SVProgressHUD.dismiss(getContext());
                        }
                        mHandler.sendEmptyMessage(0);
                    }
                });


    }

    /**
     * 认证步骤
     *
     * @param position
     */
    private void authen(final int position) {
        // Queries the same validation-status endpoint as getCheckAuth. A reply code of 0 opens the
        // detail for the row at position, and any other code shows AuthenticationDialog.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.
                url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(GlobalApplication.gainContext(), "UID", "")).params(map).post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                    }

                    @Override
                    public void onResponse(NormalModel<String> response) {
                        if (response.getICode() == 0) {
                            Intent intent = new Intent(getActivity(), DiscoverProjectDetailActivity.class);
                            intent.putExtra("mProjectId", mList.get(position).getStrProjId());
                            intent.putExtra("type", false);
                            startActivity(intent);
                        } else {
                            AuthenticationDialog authenticationDialog = AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                                @Override
                                public void doSomething(Object obj) {
                                    if ((int) obj == 1) {//认证
                                        // Uses the stored UID, NICK and PHOTO values to build a
                                        // form-style string, which the web view receives as mParam
                                        // with isGet set to false.
                                        String param = "uid=" + SPrefUtils.get(MApplication.gainContext(), "UID", "") + "&username=" + SPrefUtils.get(getContext(), "NICK", "") + "&userphoto=" + SPrefUtils.get(getContext(), "PHOTO", "");
                                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                        intent.putExtra("mTitle", "");
                                        intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Lup/index.html");
                                        intent.putExtra("isGet", false);
                                        intent.putExtra("mParam", param);
                                        intent.putExtra("isRight", false);
                                        startActivity(intent);
                                    }
                                }
                            });
                            authenticationDialog.show(getActivity().getSupportFragmentManager(), "AuthenticationDialog");
                        }
                    }
                });

    }

    /**
     * Fetches the user's audit state for the stored UID before opening the project at position;
     * the reply is parsed as CheckAuthModel.
     */
    private void getCheckAuth(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<CheckAuthModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
            }

            @Override
            public void onResponse(CheckAuthModel response) {
                // The reply can arrive after the fragment has detached; getActivity is then null,
                // and starting an activity or showing the dialog would fail, so the reply is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.getICode() == 0) {
                    String state = response.getCtusercertificaOper().getStrCtUserAuditStat();
                    // State "2" opens the detail screen for the tapped project, passing its id and
                    // type false.
                    if ("2".equals(state)) {
                        Intent intent = new Intent(getActivity(), DiscoverProjectDetailActivity.class);
                        intent.putExtra("mProjectId", mList.get(position).getStrProjId());
                        intent.putExtra("type", false);
                        startActivity(intent);
                    } else if ("1".equals(state)) {
                        Toast.makeText(getContext(), "您的认证还在审核中", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent);
                    } else if ("-1".equals(state)) {
                        Toast.makeText(getContext(), "您的认证还在被拒绝,请重新提交资料", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent);
                    } else if ("0".equals(state)) {//未认证
                        AuthenticationDialog authenticationDialog = AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                            @Override
                            public void doSomething(Object obj) {
                                if ((int) obj == 1) {//认证
                                    Intent intent = new Intent(getContext(), VipAuthenticationActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        authenticationDialog.show(getActivity().getSupportFragmentManager(), "AuthenticationDialog");
                    }
                } else {
                    // Reached when the reply is null or its code is not 0.
                    SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                }
            }
        });
    }
}
