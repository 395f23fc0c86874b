/*
 * Feedback form: the user types into a text box and taps the title bar's submit text to send it
 * with their stored user id to a remote service. A progress overlay stays up until the request
 * returns, then gives way to a success or failure message. A successful send also clears the box.
 * Tapping the page background hides the soft keyboard, and doBusiness has nothing to do.
 */
package com.quarevio.lbjhinvestment.fragment.mine.setting;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.FeedBack;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName FeedbackActivity
 * @Description 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_reusable_left;
    private TextView iv_reusable_right_text;
    /**
     * The only user input; it is read and trimmed when the submit text is tapped.
     */
    private EditText et_content;

    @Override
    public int bindLayout() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView(View view) {
        setTitle("意见反馈");
        SystemStatesBarUtils.setTopViewHeightColor(this,findViewById(R.id.view_topview),0);
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_right_text = (TextView) view.findViewById(R.id.iv_reusable_right_text);
        et_content = (EditText) view.findViewById(R.id.et_content);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_right_text.setVisibility(View.VISIBLE);
        // The shared title bar's right-hand text view is reused as the submit button.
        iv_reusable_right_text.setText("提交");

        iv_reusable_right_text.setOnClickListener(this);
        iv_reusable_left.setOnClickListener(this);
        // ll_feedback is the page's container, so a tap anywhere outside the text box hides the
        // keyboard.
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                finish();
                break;
            case R.id.ll_feedback:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.iv_reusable_right_text:
                // The overlay goes up before the request, and both callbacks dismiss it before
                // showing their own result.
                SVProgressHUD.showWithStatus(getContext(), "正在提交");
                // Only surrounding spaces are trimmed; nothing checks for empty text here, so an
                // empty box is still sent.
                String trim = et_content.getText().toString().trim();
                Map<String, String> map = new HashMap<>();
                // The stored "UID" defaults to "" when absent, and the cast assumes it was saved
                // as a String.
                map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
                map.put("strViewsContent", trim);
                // Both values are sent twice: in the query string, escaped with Uri.encode, and
                // again as request params from the map.
                new OkHttpRequest.Builder()
                        .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_AddUserFeedBackInfo?strCtUserId=" + Uri.encode(String.valueOf(SPrefUtils.get(getContext(), "UID", ""))) + "&strViewsContent=" + Uri.encode(trim)).params(map)
                        .post(new ResultCallback<FeedBack>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                SVProgressHUD.dismiss(getContext());
                                // Any transport failure ends here and leaves the typed text in
                                // place so the user can retry.
                                SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                            }

                            @Override
                            public void onResponse(FeedBack response) {
                                SVProgressHUD.dismiss(getContext());
                                // Success needs both a non-null result object and iCode 0; a
                                // missing result or any other code shows the failure message.
                                if (response.getCt_AddUserFeedBackInfoResult() != null && response.getCt_AddUserFeedBackInfoResult().getiCode() == 0) {
                                    SVProgressHUD.showSuccessWithStatus(getContext(), "提交成功,感谢您的反馈");
                                    // Clearing the box after success means the same text is not
                                    // resent by a second tap.
                                    et_content.setText("");
                                } else {
                                    SVProgressHUD.showErrorWithStatus(getContext(), "提交失败");
                                }
                            }
                        });
                break;
        }
    }
}
