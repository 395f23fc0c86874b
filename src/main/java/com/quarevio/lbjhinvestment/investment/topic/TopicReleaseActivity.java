/*
 * Screen where the user writes a topic post, optionally picks one tag from a dialog, and publishes
 * it. Tapping the right title text checks the text, shows a progress HUD and calls sendPost.
 * sendPost builds a Topic from the stored UID, the trimmed text and the chosen tag, serializes it
 * to JSON under a single form key and posts it. The callback dismisses the HUD, and on code 0 it
 * returns result 1 and closes the screen. labText is the state shared between the tag dialog and
 * the post.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.fragment.home.release.DymicResult;
import com.quarevio.lbjhinvestment.fragment.home.release.TopicDialogFragment;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.Map;

/**
 * 发话题
 */

public class TopicReleaseActivity extends BaseActivity implements View.OnClickListener {


    private EditText et_dynamic;//发布内容
    private ImageView iv_topic;//话题标签
    private TextView tv_lab;//标签文字内容
    /**
     * Starts empty, so a post with no tag chosen sends an empty label. It is also passed to the
     * dialog as the current selection.
     */
    private String labText="";//选中的标签

    @Override
    public int bindLayout() {
        return R.layout.activity_f_topic;
    }

    @Override
    public void initView(View view) {
        setTitle("发话题");
        setIsshowLeftImgBtn(true);
        // Makes this activity the listener for the right title text, which onClick handles under
        // iv_reusable_right_text.
        setRightText("发布", this);
        SystemStatesBarUtils.setTopViewHeightColor(this, view.findViewById(R.id.view_topview), 0);
        et_dynamic = (EditText)view.findViewById(R.id.et_dynamic);
        iv_topic = (ImageView) view.findViewById(R.id.iv_topic);
        tv_lab = (TextView) view.findViewById(R.id.tv_lab);

        iv_topic.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topic:
                // Hides the soft keyboard before the dialog opens.
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                TopicDialogFragment.newInstance(labText,new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void doSomething(Object obj) {
                        // The cast assumes the dialog returns a String. The label shows it with a
                        // leading '#' (a tag of abc shows as #abc), while labText keeps it without
                        // '#', and that form is what gets posted.
                        labText= (String) obj;
                        tv_lab.setText(String.format("#%s", obj));
                    }
                }).show(getSupportFragmentManager(), "TopicDialogFragment");
                break;
            case R.id.iv_reusable_right_text:
                // Text that is only whitespace counts as empty, so no HUD is shown and no request
                // is sent.
                if (TextUtils.isEmpty(et_dynamic.getText().toString().trim()))  {
                    Toast.makeText(this,"请输入话题内容",Toast.LENGTH_SHORT).show();
                } else {
                    // Both branches of the callback in sendPost dismiss this HUD, so it stays up
                    // until the request ends.
                    SVProgressHUD.showWithStatus(getContext(), "正在发布...");
                    sendPost();
                }
                break;
        }
    }

    private void sendPost() {
            Topic topic = new Topic();
            // Reads the UID from shared preferences with an empty default. Appending "" turns
            // whatever type get returns into a String.
            topic.strCtUserId =  SPrefUtils.get(GlobalApplication.gainContext(), "UID", "")+"";
            topic.strCtDynamicCmt = et_dynamic.getText().toString().trim();
            topic.strDynamicLable=labText;

            Map<String, String> map = new ArrayMap<>();
            // The whole bean goes as one JSON string under a single key, not as separate form
            // fields.
            map.put("Cttx_VcPushTopic", GsonUtils.bean2Json(topic));

            new OkHttpRequest.Builder().
                    url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(map).post(new ResultCallback<DymicResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    SVProgressHUD.dismiss(getContext());
                    ToolToast.showShort(MApplication.gainContext(), "话题发布失败");
                }

                @Override
                public void onResponse(DymicResult o) {
                    SVProgressHUD.dismiss(getContext());
                    // Only iCode 0 counts as success. Any other code shows the same failure toast
                    // as a network error.
                    if (o.getICode() == 0) {
                        ToolToast.showShort(MApplication.gainContext(), "话题发布成功");
                        Intent mIntent = new Intent();
                        // Result code 1 with an empty intent tells the calling screen that a topic
                        // was published.
                        setResult(1, mIntent);
                        finish();
                    } else {
                        ToolToast.showShort(MApplication.gainContext(), "话题发布失败");
                    }
                }
            });
    }

    class Topic {
        public String strCtUserId; //用户id
        public String strCtDynamicCmt; //话题内容
        public String strDynamicLable; //话题标签

    }
}
