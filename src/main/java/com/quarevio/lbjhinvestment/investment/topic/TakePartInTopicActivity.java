/*
 * Lets the user write a comment on a shared topic and publish it. The launching intent supplies
 * the topic's image, text and id. The image and text are shown on screen and, with the id, sent
 * back as the share fields of the post. Pressing the right title text checks the input, disables
 * itself until the request answers, and posts a DymicUpload as JSON. On success the screen returns
 * result code 10 and closes.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.os.Parcel;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.fragment.home.release.DymicResult;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TakePartInTopicActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_share_img;
    private TextView tv_share_content;
    private EditText et_share_think;
    private String id,img,content;
    /**
     * Built in the constructor from a freshly obtained Parcel; setData reads its friend list and
     * location.
     */
    private LabelBean mBean;

    public TakePartInTopicActivity(){
        super();
        mBean = new LabelBean(Parcel.obtain());
    }

    @Override
    public void initParms() {
        // Each extra is null if absent; img and content are shown in doBusiness and sent again in
        // setData.
        img = getIntent().getStringExtra("img");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_take_part_in_topic;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        setRightText("发表", this);

        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        et_share_think = (EditText) view.findViewById(R.id.et_share_think);
        iv_share_img = (ImageView) view.findViewById(R.id.iv_share_img);
        tv_share_content = (TextView) view.findViewById(R.id.tv_share_content);

        et_share_think.setFocusable(true);
        et_share_think.setFocusableInTouchMode(true);
        // Focus is requested first so the delayed keyboard call has a focused field to attach to.
        et_share_think.requestFocus();
        // The keyboard is shown 500 ms later on the Timer's own thread. The task cancels the timer
        // after its single run, so the timer's thread ends instead of waiting for more tasks.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager =
                        (InputMethodManager) et_share_think.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_share_think, 0);
                timer.cancel();
            }
        },
        500);

    }

    @Override
    public void doBusiness(Context mContext) {
        tv_share_content.setText(content);
        ToolImageloader.ToolDisplayImage(getContext(), img, iv_share_img, R.drawable.add_active);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_reusable_right_text:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // An empty field shows a prompt and sends nothing; a field of only spaces passes
                // this check and is trimmed to empty in setData.
                if (et_share_think.getText().toString().isEmpty()) {
                    SVProgressHUD.showInfoWithStatus(getContext(),
                            "亲,你的想法很重要哦！");
                } else {
                    // Disabling the button stops a second tap from posting twice; both callbacks
                    // turn it back on.
                    getTitleLayout().findViewById(R.id.iv_reusable_right_text).setEnabled(false);
                    SVProgressHUD.showInfoWithStatus(getContext(), "正在发表...");
                    setData();
                }
                break;
        }
    }

    private void setData(){
        String list = "";
        // Joins the friend entries with the '￡' separator and no trailing one. For example, [a, b,
        // c] gives "a￡b￡c", a single entry gives just itself, and an empty list gives "".
        for (int i = 0; i < mBean.mList1.size(); i++) {
            if (i == mBean.mList1.size() - 1) {
                list += mBean.mList1.get(i);
            } else {
                list += mBean.mList1.get(i) + "￡";
            }
        }
        // The joined string is stored back on the bean as well as sent below.
        mBean.setDynamicFriend(list);

        DymicUpload dymicUpload = new DymicUpload();
        dymicUpload.strCtUserId = ""+SPrefUtils.get(GlobalApplication.gainContext(), "UID", "");
        dymicUpload.strCtDynamicCmt = et_share_think.getText().toString().trim();
        dymicUpload.strDynamicLableId = "";
        // No images are attached to this post; the shared image travels only as strShareImageUrl.
        dymicUpload.strDynamicImage = null;
        dymicUpload.strCallFriendAry = list;
        dymicUpload.strCurrLoc = mBean.getLocation();
        dymicUpload.strMobType = ToolSysEnv.getPhoneType(GlobalApplication.gainContext());
        dymicUpload.strShareImageUrl = img;
        dymicUpload.strShareComment = content;
        dymicUpload.strShareType = "1";
        dymicUpload.strShareRelationId = id;
        GsonUtils.bean2Json(dymicUpload);

        Map<String, String> postContent = new ArrayMap<String, String>();
        // The whole upload is sent as one JSON string under a single form key.
        postContent.put("Cttx_VpPushTopicComment", GsonUtils.bean2Json(dymicUpload));

        new OkHttpRequest.Builder().url("http://203.0.113.1:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(postContent).post(new ResultCallback<DymicResult>() {

            @Override
            public void onError(Request request, Exception e) {
                // Re-enables the button so the user can retry after a failed call.
                getTitleLayout().findViewById(R.id.iv_reusable_right_text).setEnabled(true);
                Toast.makeText(MApplication.gainContext(),
                        "调用服务失败",
                        Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(getContext());
            }

            @Override
            public void onResponse(DymicResult o) {
                getTitleLayout().findViewById(R.id.iv_reusable_right_text).setEnabled(true);
                SVProgressHUD.dismiss(getContext());

                // Only iCode 0 closes the screen; any other code keeps the typed text so it can be
                // sent again.
                if(o.getICode()==0){
                    Toast.makeText(MApplication.gainContext(),
                            "发表成功",
                            Toast.LENGTH_SHORT).show();
                    // The caller receives result code 10 only on this path; leaving the screen any
                    // other way gives the default result.
                    setResult(10);
                    finish();
                }else{
                    Toast.makeText(MApplication.gainContext(),
                            "发表失败",
                            Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBean = null;
    }

    /**
     * Payload for the post, serialized by GsonUtils.bean2Json, with the share fields filled from
     * the launching intent.
     */
    class DymicUpload{
        public String strCtUserId;
        public String strCtDynamicCmt;
        public String strDynamicLableId;
        public List<String> strDynamicImage;
        public String strCallFriendAry;					//好友列表
        public String strCurrLoc;						//当前位置
        public String strMobType;						//手机类型

        public String strShareImageUrl;
        public String strShareComment;
        public String strShareType;
        public String strShareRelationId;
    }
}
