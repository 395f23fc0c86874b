/*
 * Shows one user's profile page, whose user id arrives in the launching intent as "uid".
 * doBusiness calls getData, which posts the viewed id and the logged-in id, read from SPrefUtils
 * under "UID", to one of two endpoints. On a success code, the response is kept in mPersonData and
 * initData fills the header, the counters, the founder tags and the four list or grid sections,
 * hiding any section whose data is empty. onClick handles the avatar preview, going back, the
 * share window and the add-friend dialog, which ends in addFriend. The title bar starts
 * transparent, and a scroll listener fades in its colour as the header image scrolls away.
 */
package com.quarevio.lbjhinvestment.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.mine.AddFriend;
import com.quarevio.lbjhinvestment.bean.mine.PersonData;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.imagepreview.ImagePagerActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.RandomUtil;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.BounceScrollView;
import com.quarevio.lbjhinvestment.weight.LinearLayoutAuto;
import com.quarevio.lbjhinvestment.weight.MyGridView;
import com.quarevio.lbjhinvestment.weight.MyListView;
import com.quarevio.lbjhinvestment.weight.ScrollViewListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.quarevio.lbjhinvestment.fragment.mine.EditTextFragmentDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人空间
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Five background drawables for the founder tag chips; initData picks one for each chip
     * through RandomUtil.getRandom with the array length.
     */
    private int[] SERVICEBGS = new int[]{R.drawable.bg_9eb18e_01,
            R.drawable.bg_98cfe1_02, R.drawable.bg_d6cd81_03,
            R.drawable.bg_e494ab_04, R.drawable.bg_c5a7cb_05};
    /**
     * 用户( 个人中心/项目中心/中心) 头像 图片的地址
     */
    private ArrayList<String> imagesUrl = new ArrayList<>();
    /**
     * Avatar view; initView registers this activity as its click listener, so tapping it opens the
     * image preview.
     */
    private ImageView riv_icon_person;

    private TextView tv_person_name;

    private TextView tv_person_sigle;

    private TextView tv_fans;

    private TextView tv_guanzhu;

    private TextView tv_friend;

    private TextView tv_user;

    private TextView tv_loc;

    private TextView tv_company;

    private TextView tv_desc;

    private TextView tv_time;

    private LinearLayout ll_work;

    private MyListView mlv_work;

    private LinearLayout ll_study;

    private MyListView mlv_study;

    private LinearLayout ll_good;

    private MyGridView mgv_good;

    private LinearLayout ll_look;

    private MyGridView mgv_look;

    private BounceScrollView sv_scrolview;

    private RelativeLayout rl_title_parent;

    private FrameLayout rl_image_bg;

    private TextView tv_reusable_title;

    private LinearLayout ll_chuangye;

    private TextView tv_postion;

    private String uid;//当前页面个人的uid

    private TextView tv_business;

    private LinearLayout ll_send_msg;

    private ImageView tv_vip;

    private LinearLayout ll_add_friend;

    private LinearLayout ll_bottm;

    private LinearLayoutAuto lla_person;

    private String chatId;
    private String chatName;

    /**
     * Last response whose code was 0; null until one arrives, which is why the share branch in
     * onClick checks it before use.
     */
    private PersonData mPersonData;
    private LinearLayout ll_des;
    private RelativeLayout content_parent;
    /**
     * Bound in initView to the same R.id.ll_send_msg as ll_send_msg; initData toggles this
     * reference against ll_add_friend.
     */
    private LinearLayout ll_send_msg1;

    /**
     * Loads the profile asynchronously, with no return value; the result is only applied through
     * the callback.
     */
    private void getData() {
        String url ;
        // isProPerson is read from the intent in initView(View) and chooses between the
        // HttpConstant person endpoint and the fixed endpoint.
        if(isProPerson){
            url = HttpConstant.getPersonInterface();
        }else{
            url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_My_UserPersonZoomInfo";
        }
        Map<String, String> map = new HashMap<>();
        // strCtFriendId is the logged-in user and strCtUserId is the profile being viewed; the
        // same pair is also appended to the URL's query string.
        map.put("strCtFriendId", (String) SPrefUtils.get(PersonalCenterActivity.this, "UID", ""));
        map.put("strCtUserId", uid);
        new OkHttpRequest.Builder().url(
                url
                        + "?strCtUserId="
                        + uid
                        + "&strCtFriendId=" + SPrefUtils.get(PersonalCenterActivity.this, "UID", ""))
                .params(map).post(new ResultCallback<PersonData>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("网络错误");
            }

            @Override
            public void onResponse(PersonData mPersonData) {
                // Only code 0 is stored, and the view is filled only when the zoom info block is
                // present; on any other code nothing changes and no message is shown.
                if (mPersonData.getiCode() == 0) {
                    PersonalCenterActivity.this.mPersonData = mPersonData;
                    if (mPersonData.get_ctpersonzoominfo() != null) {
                        initData(mPersonData);
                    }
                }
            }
        });
    }

    /**
     * Binds every field of a successful response to the views; it runs on each code-0 response,
     * and since imagesUrl is only ever appended to, the first photo URL added stays at index 0.
     */
    private void initData(final PersonData mPersonData) {
        //首先显示 头像和标题名字
        imagesUrl.add(mPersonData.get_ctpersonzoominfo().get_strUserPhoto());
        tv_person_name.setText(mPersonData.get_ctpersonzoominfo().get_strUserName());
        tv_person_sigle.setText(mPersonData.get_ctpersonzoominfo().get_strUserSigle());
        tv_fans.setText("" + mPersonData.get_ctpersonzoominfo().get_strUserFans());
        tv_guanzhu.setText("" + mPersonData.get_ctpersonzoominfo().get_strAttentLim());
        tv_friend.setText("" + mPersonData.get_ctpersonzoominfo().get_strFriend());
        //显示个人角色
        tv_user.setText(mPersonData.get_ctpersonzoominfo().get_strUserRule().getCt_UserRule());
        //显示个人所在的地理位置
        tv_loc.setText(mPersonData.get_ctpersonzoominfo().get_strUserLoc());
        tv_company.setText(mPersonData.get_ctpersonzoominfo().get_strCurrCompany());
        tv_postion.setText(mPersonData.get_ctpersonzoominfo().get_strCurrPost());
        tv_time.setText(mPersonData.get_ctpersonzoominfo().get_strUserRegTime());
        //voip
        chatId = mPersonData.get_ctpersonzoominfo().get_strFriendVoip();
        chatName = mPersonData.get_ctpersonzoominfo().get_strUserName();

        tv_business.setText(mPersonData.get_ctpersonzoominfo().get_strUserIndustry());
        // isEmpty() is called directly on the description, so the response must carry a non-null
        // string here; an empty one hides the whole ll_des row.
        if(mPersonData.get_ctpersonzoominfo().get_strUserDesc().isEmpty()){
            ll_des.setVisibility(View.GONE);
        }else{
            ll_des.setVisibility(View.VISIBLE);
            tv_desc.setText(mPersonData.get_ctpersonzoominfo().get_strUserDesc());
        }

        if (mPersonData.get_ctpersonzoominfo().is_isVLogonStatus()){
            tv_vip.setVisibility(View.VISIBLE);
        }else {
            tv_vip.setVisibility(View.GONE);
        }
        // For an existing friend the message button is shown in place of add-friend; otherwise the
        // add-friend button is shown.
        if (mPersonData.get_ctpersonzoominfo().is_bIsFriendFlag()) {
            ll_send_msg1.setVisibility(View.VISIBLE);
            ll_add_friend.setVisibility(View.GONE);
        } else {
            ll_send_msg1.setVisibility(View.GONE);
            ll_add_friend.setVisibility(View.VISIBLE);
        }
        //加载图片
        ToolImageloader.getImageLoader(getContext()).displayImage(
                mPersonData.get_ctpersonzoominfo().get_strUserPhoto(), riv_icon_person, ToolImageloader.getNorOption(R.drawable.placeholder_photo));

        //创业
        if (mPersonData.get_ctpersonzoominfo().get_strUserRule().getCt_Index() == 1) {
            // Role index 1 shows the founder block; its tag chips are added only when
            // getCt_UserBackObj has entries, each converted to text by ToolData.getUserType.
            ll_chuangye.setVisibility(View.VISIBLE);
            // Chips are appended with addView and are never removed first, so each further call of
            // initData adds another set.
            if (mPersonData.getCt_UserBackObj() != null && mPersonData.getCt_UserBackObj().size() > 0) {
                lla_person.setVisibility(View.VISIBLE);
                for (int i = 0; i < mPersonData.getCt_UserBackObj().size(); i++) {
                    View view = View.inflate(getContext(), R.layout.itemview_textview, null);
                    TextView textView = (TextView) view.findViewById(R.id.id_text);
                    textView.setBackgroundResource(SERVICEBGS[RandomUtil.getRandom(SERVICEBGS.length)]);
                    textView.setText(ToolData.getUserType(mPersonData.getCt_UserBackObj().get(i)));
                    lla_person.addView(view);
                }
            }
        } else {
            ll_chuangye.setVisibility(View.GONE);
        }

        //显示工作经历
        //不为0的时候才显示
        if (mPersonData.get_CtUserWorkHis().size() != 0) {
            // The work history uses CommonAdapter, which calls convert for each row and inflates
            // fragment_work_item; the section is hidden when the list is empty.
            ll_work.setVisibility(View.VISIBLE);
            mlv_work.setAdapter(new CommonAdapter<PersonData.PersonDataWorkHis>(PersonalCenterActivity.this, mPersonData.get_CtUserWorkHis()) {

                @Override
                public void convert(ViewHolder holder, PersonData.PersonDataWorkHis item, int mPosition) {
                    holder.setText(R.id.tv_company, item.getCt_UserOcCompany());
                    holder.setText(R.id.tv_user, item.getCt_UserOccPost());
                    // The span value is parsed as whole seconds and divided by 31536000, the
                    // seconds in a 365-day year, with integer truncation: 63072000 shows "2年" and
                    // 50000000 shows "1年". A non-numeric value throws NumberFormatException.
                    holder.setText(R.id.tv_time, ((Integer.parseInt(item.getCt_UserSpanceTime())) / 31536000) + "年");
                    ToolImageloader.ToolDisplayImage(mContext, item.getCt_CompanyLogon(), (ImageView) holder.getView(R.id.iv_compy_logo), R.drawable.add_active);
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.fragment_work_item;
                }
            });
        } else {
            ll_work.setVisibility(View.GONE);
        }
        //显示学习经历
        if (mPersonData.get_CtUserEduHis().size() != 0) {

            ll_study.setVisibility(View.VISIBLE);
            mlv_study.setAdapter(new CommonAdapter<PersonData.PersonDataEduHis>(this, mPersonData.get_CtUserEduHis()) {
                @Override
                public void convert(ViewHolder holder, PersonData.PersonDataEduHis item, int mPosition) {
                    holder.setText(R.id.tv_school, item.getCt_UserSchoolName());
                    // The education line joins degree, major, entry time and leave time as
                    // "degree,major,entry--leave".
                    holder.setText(R.id.tv_edu, item.getCt_UserHigEdu() + "," + item.getCt_UserLearnProf() + "," + item.getCt_UserEntryTime() + "--" + item.getCt_UserLiveTime());
                    ToolImageloader.ToolDisplayImage(mContext, item.getCt_UserEduIcon(), (ImageView) holder.getView(R.id.iv_edu_logo), R.drawable.add_active);
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.fragment_study_item;
                }
            });
        } else {
            ll_study.setVisibility(View.GONE);
        }
        //显示擅长
        if (mPersonData.get_CtUserGoodDt().size() != 0) {
            ll_good.setVisibility(View.VISIBLE);
            // Strengths and followed topics share the fragment_gridview_item layout and both write
            // getCt_UserObject into tv_item.
            mgv_good.setAdapter(new CommonAdapter<PersonData.PersonDataGoodDt>(this, mPersonData.get_CtUserGoodDt()) {
                @Override
                public void convert(ViewHolder holder, PersonData.PersonDataGoodDt item, int mPosition) {
                    holder.setText(R.id.tv_item, item.getCt_UserObject());
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.fragment_gridview_item;
                }
            });
        } else {
            ll_good.setVisibility(View.GONE);
        }
        //显示关注
        if (mPersonData.get_CtUserAttent().size() != 0) {
            ll_look.setVisibility(View.VISIBLE);
            mgv_look.setAdapter(new CommonAdapter<PersonData.PersonDataAttent>(this, mPersonData.get_CtUserAttent()) {
                @Override
                public void convert(ViewHolder holder, PersonData.PersonDataAttent item, int mPosition) {
                    holder.setText(R.id.tv_item, item.getCt_UserObject());
                }

                @Override
                public int getItemLayoutId() {
                    return R.layout.fragment_gridview_item;
                }
            });
        } else {
            ll_look.setVisibility(View.GONE);
        }


    }

    /**
     * Finds and wires all views; it reads uid, so initView(View) must assign uid from the intent
     * before calling it, or uid.equals throws NullPointerException.
     */
    private void initView() {
        tv_postion = (TextView) findViewById(R.id.tv_postion);
        content_parent = (RelativeLayout) findViewById(R.id.content_parent);
        lla_person = (LinearLayoutAuto) findViewById(R.id.lla_person);
        sv_scrolview = (BounceScrollView) findViewById(R.id.sv_scrolview);

        rl_title_parent = (RelativeLayout) findViewById(R.id.rl_title_parent);
        rl_image_bg = (FrameLayout) findViewById(R.id.rl_image_bg);


        rl_title_parent = (RelativeLayout) findViewById(R.id.rl_title_parent);
        tv_reusable_title = (TextView) findViewById(R.id.tv_reusable_title);

        riv_icon_person = (ImageView) findViewById(R.id.riv_icon_person);
        riv_icon_person.setOnClickListener(this);
        tv_person_name = (TextView) findViewById(R.id.tv_person_name);
        tv_person_sigle = (TextView) findViewById(R.id.tv_person_sigle);

        tv_fans = (TextView) findViewById(R.id.tv_fans);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);
        tv_friend = (TextView) findViewById(R.id.tv_friend);

        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_loc = (TextView) findViewById(R.id.tv_loc);

        tv_company = (TextView) findViewById(R.id.tv_company);

        tv_desc = (TextView) findViewById(R.id.tv_desc);
        ll_des= (LinearLayout) findViewById(R.id.ll_des);

        tv_time = (TextView) findViewById(R.id.tv_time);

        ll_work = (LinearLayout) findViewById(R.id.ll_work);
        mlv_work = (MyListView) findViewById(R.id.mlv_work);

        ll_study = (LinearLayout) findViewById(R.id.ll_study);
        mlv_study = (MyListView) findViewById(R.id.mlv_study);


        ll_good = (LinearLayout) findViewById(R.id.ll_good);
        mgv_good = (MyGridView) findViewById(R.id.mgv_good);


        ll_look = (LinearLayout) findViewById(R.id.ll_look);
        mgv_look = (MyGridView) findViewById(R.id.mgv_look);

        ll_chuangye = (LinearLayout) findViewById(R.id.ll_chuangye);

        ll_send_msg = (LinearLayout) findViewById(R.id.ll_send_msg);

        tv_business = (TextView) findViewById(R.id.tv_business);
        tv_vip = (ImageView) findViewById(R.id.tv_vip);


        findViewById(R.id.iv_back).setOnClickListener(this);

        ll_add_friend = (LinearLayout) findViewById(R.id.ll_add_friend);
        ll_bottm = (LinearLayout) findViewById(R.id.ll_bottm);
        ll_add_friend.setOnClickListener(this);
        ll_send_msg1 = (LinearLayout) findViewById(R.id.ll_send_msg);
        ll_send_msg1.setOnClickListener(this);

        // The title bar starts fully transparent, and the scroll listener below raises its alpha.
        rl_title_parent.setBackgroundColor(Color.TRANSPARENT);

        // The bottom action bar (message and add friend) is hidden when the viewed uid equals the
        // logged-in UID, so users never see these actions on their own profile.
        if (uid.equals(SPrefUtils.get(this, "UID", ""))) {
            ll_bottm.setVisibility(View.GONE);
        } else {
            ll_bottm.setVisibility(View.VISIBLE);
        }

        // 标题栏随滚动逐渐变为不透明
        sv_scrolview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The fade runs only while the scroll offset is below the header height minus the
                // title bar height; beyond that point the last alpha set is kept.
                if (y < rl_image_bg.getHeight() - rl_title_parent.getHeight()) {
                    // Alpha is the fraction of that distance already scrolled, scaled to 0..255:
                    // with a 600 px header and a 100 px bar the range is 500, so y = 250 gives 0.5
                    // × 255 = 127.5, truncated to 127.
                    int alpha = (int) ((new Float(y) / new Float(rl_image_bg.getHeight() - rl_title_parent.getHeight())) * 255);
                    rl_title_parent.setBackgroundColor(Color.argb(alpha, 0xd3, 0xa3, 0x5b));
                }

            }
        });
    }


    /**
     * Dispatches on view id; the R.id.iv_reusable_right case is reached through the right image
     * button that initView(View) registers with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.riv_icon_person:
                Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                // Passes the collected photo URLs and starts the preview at index 0, the first
                // photo added by initData.
                intent.putExtra("image_urls", imagesUrl);
                intent.putExtra("image_index", 0);
                startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_send_msg:
                onBackPressed();
                break;
            case R.id.ll_add_friend:
                // Opens a text dialog titled "附加消息", pre-filled with tempMsg and given a limit of
                // 20; the listener receives the entered text as an Object and casts it to String.
                EditTextFragmentDialog.newInstance(
                        "附加消息",
                        tempMsg,
                        20,
                        new BaseDialogFragment.DialogFragmentListener() {
                            @Override
                            public void doSomething(Object object) {
                                // The entered text is saved to tempMsg before sending, so the next
                                // time the dialog opens it shows the last message instead of the
                                // default greeting.
                                tempMsg = (String) object;
                                addFriend((String) object);
                            }
                        }
                ).show(getSupportFragmentManager(), "EditTextFragmentDialog");
                break;
            case R.id.iv_reusable_right:
                // Sharing needs profile data, so taps before a successful load do nothing.
                if (mPersonData == null || mPersonData.get_ctpersonzoominfo() == null) {
                    break;
                }
                // The share window receives a title made of a prefix and the user name, the
                // description, a share URL built from the friend id and the viewed uid, and the
                // photo URL, anchored to content_parent.
                ToolSharePopWindow.getInstance().init(260, this,this,
                        "拉帮结伙_" + mPersonData.get_ctpersonzoominfo().get_strUserName(),
                        mPersonData.get_ctpersonzoominfo().get_strUserDesc(),
                        "http://share.example/index.php?s=/Home/fx/index/fid/"+ mPersonData.get_ctpersonzoominfo().get_strRlyFriendId()+"/uid/" +uid,
                        mPersonData.get_ctpersonzoominfo().get_strUserPhoto(),
                        content_parent);

                break;
            default:
                break;
        }
    }

    /**
     * Default greeting offered in the add-friend dialog; it is replaced by whatever the user last
     * sent.
     */
    private String tempMsg = "你好,交个朋友吧";

    /**
     * 添加好友
     */
    private void addFriend(final String msg) {
        // 附加消息需编码后再拼入查询串
        String encodedMsg = msg;
        // The message is URL-encoded as UTF-8 because it is placed in the query string; a null
        // message is passed through unchanged, and if encoding throws, the raw text is used.
        if (msg != null) {
            try {
                encodedMsg = URLEncoder.encode(msg, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedMsg = msg;
            }
        }
        // The same two ids go in both the POST params and the query string, with the viewed user
        // as strCtUserId and the logged-in user as strUserFriendId; the message goes only in the
        // query string.
        Map<String, String> map = new HashMap<>();
        map.put("strCtUserId", uid);
        map.put("strUserFriendId", (String) SPrefUtils.get(PersonalCenterActivity.this, "UID", ""));
        new OkHttpRequest.Builder().url(
                HttpConstant.getAddFriend()
                        + "?strCtUserId="
                        + uid
                        + "&strUserFriendId=" + SPrefUtils.get(PersonalCenterActivity.this, "UID", "") + "&strCtUserAddMsg=" + encodedMsg)
                .params(map).post(new ResultCallback<AddFriend>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("网络错误");
            }

            @Override
            public void onResponse(AddFriend mAddFriend) {
                // Codes 0, -1 and -10 each show their own toast; any other code shows nothing.
                if (mAddFriend.getICode() == 0) {
                    ToolToast.showShort("发送消息成功");
                } else if (mAddFriend.getICode() == -1) {
                    ToolToast.showShort("发送消息失败");
                } else if (mAddFriend.getICode() == -10) {
                    ToolToast.showShort("好友申请已发送");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base handler runs first, then finish() is called again and the VM is asked to
        // collect garbage; Runtime.gc is only a request.
        super.onBackPressed();
        this.finish();
        Runtime.getRuntime().gc();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_profile;
    }

    /**
     * False unless the intent passes "isProPerson" as true; getData reads it to pick its endpoint.
     */
    private boolean isProPerson = false;
    @Override
    public void initView(View view) {
        // The intent must carry "uid", since initView() compares it with the logged-in id and
        // getData sends it in every request.
        uid = getIntent().getStringExtra("uid");
        isProPerson = getIntent().getBooleanExtra("isProPerson",false);
        // Views are bound here, before the base title helpers below run and before doBusiness
        // triggers the network load that writes into them.
        initView();
        setIsshowLeftImgBtn(true);
        setRightImgBtnImageRes(R.drawable.sharewhite,this);
        setTitle("个人空间");
        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The request is asynchronous, so the scroll calls below run before any data is bound.
        getData();

        // scrollTo jumps to the top at once and smoothScrollTo also targets the top, so the page
        // opens with the header fully visible and the title bar transparent.
        sv_scrolview.scrollTo(0, 0);
        sv_scrolview.smoothScrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        // finish() is called after the base onDestroy has run.
        super.onDestroy();
        finish();
    }
}
