/*
 * Collects the fields of a new road show on one screen and posts them as a single JSON form
 * parameter. Each row opens its own picker: an image chooser, a PDF chooser, DescActivity for the
 * description, date-then-time dialogs for start and end, and a popup for visibility. Each result
 * is written into mCreVideoModel and into local strings or labels. The right title button either
 * submits directly or, when the third visibility option is chosen, first opens InvFriendActivity,
 * whose result then triggers submit. checkData gates both paths, and a successful reply sets
 * result 10 and closes the screen.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.DialogEditTextFragment;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.utils.Gallery;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolBase64;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.SwitchButton;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建视频
 */
public class CreateVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The right title button is handled in onClick under iv_reusable_right_text, and PopOnClick
     * swaps its label.
     */
    private EditText et_name;
    private ImageView iv_logo;
    private TextView tv_desc, tv_time, tv_end_time, tv_pdf, tv_public;
    private SwitchButton sb_button;
    /**
     * Request body filled in by every picker callback; it is created in doBusiness, so it is null
     * before that.
     */
    private CreVideoModel mCreVideoModel;

    /**
     * Last description returned by DescActivity; it is sent back as oldContent so the editor
     * reopens prefilled.
     */
    private String descContent = "";
    /**
     * isNeedNext is true only while the third visibility option is selected and makes the right
     * button open the friend picker; isNeedPWD records whether a non-empty password was confirmed.
     */
    private boolean isNeedNext = false, isNeedPWD = false;
    /**
     * Picked date and time parts, built without zero padding (hour 9, minute 5 gives "9:5:00"); an
     * empty string means unset, and rejected picks are reset to empty.
     */
    private String strStartDate = "", strStartTime = "", strEndDate = "", strEndTime = "";
    /**
     * Resolved path of the last chosen file; it is reset to empty when the extension check fails.
     */
    private String PDF_path = "";
    private String PIC_path = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_create_video;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("创建路演");
        setIsshowLeftImgBtn(true);
        setRightText("保存", this);
        view.findViewById(R.id.rl_click_desc).setOnClickListener(this);
        view.findViewById(R.id.rl_click_time).setOnClickListener(this);
        view.findViewById(R.id.rl_click_end_time).setOnClickListener(this);
        view.findViewById(R.id.rl_click_pdf).setOnClickListener(this);
        view.findViewById(R.id.rl_click_public).setOnClickListener(this);
        iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        iv_logo.setOnClickListener(this);
        et_name = (EditText) view.findViewById(R.id.et_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_pdf = (TextView) view.findViewById(R.id.tv_pdf);
        tv_public = (TextView) view.findViewById(R.id.tv_public);
        sb_button = (SwitchButton) view.findViewById(R.id.sb_button);
    }

    @Override
    public void doBusiness(Context mContext) {
        mCreVideoModel = new CreVideoModel();
        // Concatenating with an empty string turns whatever the stored UID is into a String.
        mCreVideoModel.strCtUserId = SPrefUtils.get(getContext(), "UID", "") + "";
        mCreVideoModel.strCtRoadType = "0";
        mCreVideoModel.strCtRoadFlag = "0";
        // Visibility "3" pairs with the first popup option and with the label set just below;
        // together with flag "0" and the switch shown off, the screen starts without a password.
        mCreVideoModel.strCtRoadIsPublic = "3";//默认公开
        mCreVideoModel.strCtUserType = "1";
        mCreVideoModel.strCtRoadIsPwd = "0";
        mCreVideoModel.strCtRoadPwd = "";
        tv_public.setText("公开");
        sb_button.setOpened(false);
        // Turning the switch on does not enable a password by itself. The dialog's sure with
        // non-empty text sets flag "1", stores the password and flips the switch on. Empty text or
        // cancel reset the flag to "0", clear the password and flip the switch back off.
        sb_button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                DialogEditTextFragment.newInstance("", "请输入密码", new DialogEditTextFragment.DialogEditTextFragmentListener() {
                    @Override
                    public void sure(String infoContent) {
                        if (!TextUtils.isEmpty(infoContent)) {
                            isNeedPWD = true;
                            mCreVideoModel.strCtRoadIsPwd = "1";
                            mCreVideoModel.strCtRoadPwd = infoContent;
                            sb_button.toggleSwitch(true);
                        } else {
                            mCreVideoModel.strCtRoadPwd = "";
                            isNeedPWD = false;
                            mCreVideoModel.strCtRoadIsPwd = "0";
                            sb_button.toggleSwitch(false);
                        }
                    }

                    @Override
                    public void cancle() {
                        isNeedPWD = false;
                        mCreVideoModel.strCtRoadPwd = "";
                        mCreVideoModel.strCtRoadIsPwd = "0";
                        sb_button.toggleSwitch(false);
                    }
                }).show(getSupportFragmentManager(), "DialogEditTextFragment");
            }

            @Override
            public void toggleToOff(View view) {
                // Switching off resets the flag to "0" but keeps strCtRoadPwd; checkData only
                // looks at the password when the flag is "1".
                sb_button.toggleSwitch(false);
                isNeedPWD = false;
                mCreVideoModel.strCtRoadIsPwd = "0";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                selectPic();
                break;
            case R.id.rl_click_desc:
                Intent intent = new Intent(this, DescActivity.class);
                intent.putExtra("oldContent", descContent);
                // The handler in onActivityResult matches this request code and ignores the result
                // code DescActivity returns.
                startActivityForResult(intent, DESC_RESULT_CODE);
                break;
            case R.id.rl_click_time:
                selsetTime(0);
                break;
            case R.id.rl_click_end_time:
                // The local start strings are checked as well as the model field because a
                // rejected start pick clears only the local strings.
                if (TextUtils.isEmpty(strStartDate) || TextUtils.isEmpty(strStartTime) || TextUtils.isEmpty(mCreVideoModel.strCtRoadStartTime)) {
                    Toast.makeText(getContext(), "请先设置开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    selsetTime(1);
                }
                break;
            case R.id.rl_click_pdf:
                selectPDF();
                break;
            case R.id.rl_click_public:
                setIsPublic();
                break;
            case R.id.iv_reusable_right_text:
                // With the third visibility option, validation runs with isNeNext true and opens
                // the friend picker with the previous choice preselected; the submit then happens
                // in onActivityResult. Otherwise a passing validation submits straight away.
                if (isNeedNext) {
                    // The name is copied into the model first because checkData reads only the
                    // model, not the EditText.
                    mCreVideoModel.strCtRoadName = et_name.getText().toString().trim();
                    if (checkData(true)) {
                        Intent intentF = new Intent(this, InvFriendActivity.class);
                        intentF.putStringArrayListExtra("oldSelected", oldSelected);
                        startActivityForResult(intentF, FRIEND_RESULT_CODE);
                    } else {
                        Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mCreVideoModel.strCtRoadName = et_name.getText().toString().trim();
                    if (checkData(false)) {
                        submit();
                    } else {
                        Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 图片
     */
    private void selectPic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image/jpeg is requested, yet onActivityResult also accepts a png extension.
        intent.setType("image/jpeg"); // 选择图片
        startActivityForResult(intent, PIC_RESULT_CODE);
    }

    /**
     * PDF
     */
    private void selectPDF() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        startActivityForResult(intent, PDF_RESULT_CODE);
    }

    /**
     * 选择公开情况
     */
    private void setIsPublic() {
        // The popup is anchored at the title layout's top-left corner. The middle row is made
        // visible and all three rows are relabeled. Each row gets its own PopOnClick that holds
        // this popup so it can dismiss it.
        PopupwindowWapper popupWindow = new PopupwindowWapper(getContext());
        popupWindow.setContentView(View.inflate(getContext(), R.layout.pop_res_state, null));
        popupWindow.showAtLocation(getTitleLayout(), Gravity.TOP | Gravity.LEFT, 0, 0);
        popupWindow.hideClose();
        popupWindow.getContentView().findViewById(R.id.ll_minddle).setVisibility(View.VISIBLE);
        TextView start_textView = (TextView) popupWindow.getContentView().findViewById(R.id.ll_starting).findViewById(R.id.tv_start);
        TextView tv_min_textView = (TextView) popupWindow.getContentView().findViewById(R.id.tv_min);
        TextView stop_textView = (TextView) popupWindow.getContentView().findViewById(R.id.ll_stop).findViewById(R.id.tv_stop);
        start_textView.setText("公开");
        tv_min_textView.setText("仅好友");
        stop_textView.setText("指定好友");
        popupWindow.getContentView().findViewById(R.id.ll_starting).setOnClickListener(new PopOnClick(popupWindow));
        popupWindow.getContentView().findViewById(R.id.ll_minddle).setOnClickListener(new PopOnClick(popupWindow));
        popupWindow.getContentView().findViewById(R.id.ll_stop).setOnClickListener(new PopOnClick(popupWindow));
    }

    /**
     * 选择时间
     */
    private void selsetTime(final int type) {
        // The current time only seeds the pickers' initial values. The date is stored and shown as
        // soon as it is picked, and then the time dialog opens. Months are zero-based, so
        // monthOfYear 0 becomes 1.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (type == 0) {
                    strStartDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    tv_time.setText(strStartDate);
                } else {
                    strEndDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    tv_end_time.setText(strEndDate);
                }
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                if (type == 0) {
                                    strStartTime = hourOfDay + ":" + minute + ":00";
                                    long time = ToolData.millionSeconds(strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss");
                                    // Milliseconds are truncated down to whole minutes, so a start
                                    // 29 minutes 59 seconds ahead gives 29 and is rejected; any
                                    // past time is negative and is rejected too.
                                    if ((time - System.currentTimeMillis()) / 1000 / 60 >= 30) {
                                        tv_time.setText(String.format("%s %s", strStartDate, strStartTime));
                                        // The model gets the date and time joined with ￡, while
                                        // the label uses a space.
                                        mCreVideoModel.strCtRoadStartTime = strStartDate + "￡" + strStartTime;
                                        // An existing end that computeDateNoTimeBigOrSmall does
                                        // not accept against the new start is cleared in the
                                        // strings and in the model, so moving the start cannot
                                        // leave an earlier end behind.
                                        if (!TextUtils.isEmpty(strEndDate) && !TextUtils.isEmpty(strEndTime)
                                                && !Dates.computeDateNoTimeBigOrSmall(strEndDate + " " + strEndTime, strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss")) {
                                            tv_end_time.setText("");
                                            strEndDate = "";
                                            strEndTime = "";
                                            mCreVideoModel.strCtRoadEndTime = "";
                                        }
                                    } else {
                                        tv_time.setText("");
                                        strStartDate = "";
                                        strStartTime = "";
                                        Toast.makeText(getContext(), "路演开始时间最早须在当前时间30分钟之后", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    strEndTime = hourOfDay + ":" + minute + ":00";
                                    // The end is compared with the stored start. On false only the
                                    // local end strings are cleared, and checkData still fails
                                    // because it requires them.
                                    boolean isTrue = Dates.computeDateNoTimeBigOrSmall(strEndDate + " " + strEndTime, strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss");
                                    if (isTrue) {
                                        tv_end_time.setText(String.format("%s %s", strEndDate, strEndTime));
                                        mCreVideoModel.strCtRoadEndTime = strEndDate + "￡" + strEndTime;
                                    } else {
                                        tv_end_time.setText("");
                                        strEndDate = "";
                                        strEndTime = "";
                                        Toast.makeText(getContext(), "路演开始时间须晚于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                timePickerDialog.show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Raw ￡-separated friend list from InvFriendActivity; oldSelected holds the same entries split
     * apart so they can be preselected next time.
     */
    private String resultList = "";
    private ArrayList<String> oldSelected = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DESC_RESULT_CODE) {
            if (data != null) {
                descContent = data.getStringExtra("desc_content");
                tv_desc.setText(descContent);
                mCreVideoModel.strCtRoadDescribe = descContent;
            }
        } else if (requestCode == PDF_RESULT_CODE) {
            // getPicPath returns null for a null intent, so a cancelled picker leaves the label
            // and the model untouched.
            PDF_path = getPicPath(data);
            if (PDF_path != null) {
                if (ToolFile.isAssignFile(PDF_path, "pdf")) {
                    tv_pdf.setText(new File(PDF_path).getName());
                    // clear() before add keeps at most one Base64-encoded file in the list.
                    mCreVideoModel.strCtRoadPPTCmt.clear();
                    mCreVideoModel.strCtRoadPPTCmt.add(ToolBase64.encodeBase64File(PDF_path));
                } else {
                    Toast.makeText(getContext(), "仅支持PDF格式文件", Toast.LENGTH_SHORT).show();
                    PDF_path = "";
                    tv_pdf.setText("");
                    tv_pdf.setHint("选择PDF");
                }
            }
        } else if (requestCode == PIC_RESULT_CODE) {
            if (data != null) {
                PIC_path = getPicPath(data);
                if (PIC_path != null) {
                    // The extension check accepts jpg or png. strCtRoadShowLg is likewise
                    // replaced, so it holds at most one image, and checkData requires it to be
                    // non-empty.
                    if (ToolFile.isAssignFile(PIC_path, "jpg") || ToolFile.isAssignFile(PIC_path, "png")) {
                        ImageLoader.getInstance().loadImage(PIC_path, iv_logo);
                        mCreVideoModel.strCtRoadShowLg.clear();
                        mCreVideoModel.strCtRoadShowLg.add(ToolBase64.file2String(PIC_path));
                    } else {
                        PIC_path = "";
                        Toast.makeText(getContext(), "仅支持jpg/png格式文件", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == FRIEND_RESULT_CODE) {
            // No intent means the picker closed without a choice, so nothing is submitted.
            if (data == null) {
                Toast.makeText(getContext(), "您还没有选择好友", Toast.LENGTH_SHORT).show();
                return;
            }
            resultList = data.getStringExtra("resultList");
            oldSelected.clear();
            // Splitting an empty resultList yields one empty entry in oldSelected.
            oldSelected.addAll(Arrays.asList(resultList.split("￡")));
            mCreVideoModel.strRoadsowJoinUser = resultList;
            // Validation runs again with isNeNext true; with option "2" and a non-empty list it
            // passes, and submit runs without another button press.
            if (checkData(true)) {
                submit();
            } else {
                Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String getPicPath(Intent data) {
        if (data == null) return null;

        String mPath = null;

        // From API 19 the returned URI is resolved through Gallery.getPath, while older versions
        // use the URI's own path. Both the PDF and the image results go through here.
        if (Build.VERSION.SDK_INT >= 19) {
            mPath = Gallery.getPath(getContext(), data.getData());
        } else {
            mPath = data.getData().getPath();
        }

        // 返回路径
        return mPath;
    }

    /**
     * Handles the three popup rows. Each row sets the label and the visibility flag, switches
     * isNeedNext and the right button text, and dismisses the popup; only the third row gives the
     * next-step label.
     */
    private class PopOnClick implements View.OnClickListener {
        private PopupwindowWapper popupwindowWapper;

        public PopOnClick(PopupwindowWapper popupwindowWapper) {
            this.popupwindowWapper = popupwindowWapper;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_starting:
                    tv_public.setText("公开");
                    mCreVideoModel.strCtRoadIsPublic = "3";
                    isNeedNext = false;
                    setRightText("保存", CreateVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
                case R.id.ll_minddle:
                    tv_public.setText("仅好友");
                    mCreVideoModel.strCtRoadIsPublic = "1";
                    isNeedNext = false;
                    setRightText("保存", CreateVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
                case R.id.ll_stop:
                    tv_public.setText("指定好友");
                    mCreVideoModel.strCtRoadIsPublic = "2";
                    isNeedNext = true;
                    setRightText("下一步", CreateVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
            }
        }
    }

    /**
     * Passes only when an image, a name, a description, both model times and all four local
     * date/time strings are present. A password flag "1" with an empty password then fails.
     * Visibility "2" with a friend list passes only when isNeNext is true. Any other combination
     * passes, including "2" before friends are chosen, which is what lets the next-step button
     * reach the picker.
     */
    private boolean checkData(boolean isNeNext) {
        boolean result = false;
        if (mCreVideoModel.strCtRoadShowLg.size() != 0
                && !TextUtils.isEmpty(mCreVideoModel.strCtRoadName)
                && !TextUtils.isEmpty(mCreVideoModel.strCtRoadDescribe)
                && !TextUtils.isEmpty(mCreVideoModel.strCtRoadStartTime)
                && !TextUtils.isEmpty(mCreVideoModel.strCtRoadEndTime)
                && !TextUtils.isEmpty(strStartDate)
                && !TextUtils.isEmpty(strStartTime)
                && !TextUtils.isEmpty(strEndDate)
                && !TextUtils.isEmpty(strEndTime)) {
            if ("1".equals(mCreVideoModel.strCtRoadIsPwd) && TextUtils.isEmpty(mCreVideoModel.strCtRoadPwd)) {
                // password switched on but none entered: incomplete
            } else if ("2".equals(mCreVideoModel.strCtRoadIsPublic) && !TextUtils.isEmpty(mCreVideoModel.strRoadsowJoinUser)) {
                if (isNeNext) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    public void submit() {
        // The whole model is serialized into one form field; the HUD stays up until a callback
        // replaces it.
        SVProgressHUD.showWithStatus(getContext(), "正在保存...");
        Map<String, String> map = new HashMap<>();
        map.put("Cttx_CreateRoadShow", GsonUtils.bean2Json(mCreVideoModel));
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only iCode 0 counts as success: result code 10 goes to the caller and the
                    // screen closes. Any other code, a missing iCode or unparsable JSON shows a
                    // failure and keeps the entered data for another try.
                    if (jsonObject.getInt("iCode") == 0) {
                        SVProgressHUD.showSuccessWithStatus(getContext(), "创建成功");
                        setResult(10);
                        finish();
                    } else {
                        SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
                }
            }
        });
    }

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; only their
     * being distinct matters.
     */
    public static final int PDF_RESULT_CODE = 0X02;
    public static final int DESC_RESULT_CODE = 0X01;
    public static final int PIC_RESULT_CODE = 0X03;
    public static final int FRIEND_RESULT_CODE = 0X04;

}
