/*
 * Loads an existing roadshow by the index passed in the intent, shows its details for editing, and
 * saves the changes back to the service. doBusiness creates a CreVideoModel with defaults and
 * starts the load. When the response arrives, initOldData fills both the widgets and that model.
 * Each picker, dialog and child activity then writes its result into the same model. The save
 * button runs checkData and either submits right away or, when visibility is "chosen friends",
 * opens the friend picker first and submits from onActivityResult. submit posts the model as JSON
 * and finishes with result 11 when the reply's iCode is 0.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.quarevio.lbjhinvestment.investment.videopro.model.EditVideoModel;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolBase64;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.SwitchButton;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑路演
 */
public class EditVideoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_logo;
    private TextView tv_desc;
    private TextView tv_pdf;
    private TextView tv_public;
    private EditText et_name;
    private SwitchButton sb_button;
    private TextView tv_time;
    private TextView tv_end_time;
    /**
     * Current description text; it is passed to DescActivity as "oldContent" so the editor opens
     * with what is already set.
     */
    private String descContent = "";
    /**
     * Roadshow index from the launching intent; it selects which record initNetData loads and is
     * sent back as strCtDbIndex.
     */
    private String videoIndex;
    /**
     * True only while visibility is "chosen friends" (model code "2"); it turns the right-hand
     * button into "next", which opens the friend picker instead of saving.
     */
    private boolean isNeedNext = false;
    /**
     * Mirrors strCtRoadIsPwd ("1" when true), but validation reads only the model fields, not this
     * flag.
     */
    private boolean isNeedPWD = false;
    /**
     * Date and time parts are kept separately from the model's combined strings; they are the
     * values compared by Dates and checked for emptiness in checkData.
     */
    private String strStartDate = "";
    private String strStartTime = "";

    private String strEndDate = "";
    private String strEndTime = "";
    /**
     * Local paths of the last picked PDF and image; reset to "" when the picked file has the wrong
     * extension.
     */
    private String PDF_path = "";
    private String PIC_path = "";
    /**
     * These constants are used as request codes for startActivityForResult and matched in
     * onActivityResult, not as result codes.
     */
    public static final int DESC_RESULT_CODE = 1;
    public static final int PDF_RESULT_CODE = 2;
    public static final int PIC_RESULT_CODE = 3;
    public static final int FRIEND_RESULT_CODE = 4;
    /**
     * Friend ids returned by InvFriendActivity under "resultList", stored as-is into
     * strRoadsowJoinUser.
     */
    private String resultList = "";
    /**
     * Request body built up across the whole screen; submit serialises exactly this object.
     */
    private CreVideoModel mCreVideoModel;
    /**
     * Details loaded from the server, set only after a successful load; initOldData reads every
     * shown value from it.
     */
    private EditVideoModel.CtauditinitmeetdetailsinfoEntity mOldInfo;
    /**
     * Join-user ids of a "chosen friends" roadshow, handed to InvFriendActivity so it can show the
     * current selection.
     */
    private ArrayList<String> oldSelected = new ArrayList<>();

    public EditVideoActivity() {
    }

    @Override
    protected void initParms() {
        // Read before doBusiness runs, so initNetData and strCtDbIndex both see it.
        videoIndex = getIntent().getStringExtra("videoIndex");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_create_video;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("编辑路演");
        setIsshowLeftImgBtn(true);
        // The right text button shares this activity as its listener; onClick tells it apart by
        // R.id.iv_reusable_right_text.
        setRightText("保存",this);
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
        // The model must exist before initNetData, because the load callback writes into it.
        mCreVideoModel = new CreVideoModel();
        initNetData();
        // These defaults are assigned right after the load request is sent; initOldData later
        // replaces the user id, password and visibility fields with server values.
        mCreVideoModel.strCtUserId = SPrefUtils.get(getContext(), "UID", "") + "";
        mCreVideoModel.strCtRoadType = "0";
        mCreVideoModel.strCtRoadFlag = "0";
        // Visibility codes, matched to the popup labels: "3" public, "1" friends only, "2" chosen
        // friends.
        mCreVideoModel.strCtRoadIsPublic = "3";
        mCreVideoModel.strCtUserType = "1";
        mCreVideoModel.strCtRoadIsPwd = "0";
        mCreVideoModel.strCtRoadPwd = "";
        mCreVideoModel.strCtDbIndex =videoIndex;
        tv_public.setText("公开");
        sb_button.setOpened(false);
        // The switch does not turn on by itself. Turning it on opens a password dialog, and only a
        // non-empty entry calls toggleSwitch(true) and sets strCtRoadIsPwd to "1".
        sb_button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(View v) {
                DialogEditTextFragment.newInstance("", "请输入密码", new DialogEditTextFragment.DialogEditTextFragmentListener() {
                    @Override
                    public void sure(String infoContent) {
                        // An empty entry counts as a cancel: the switch goes back off and the
                        // password is cleared.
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
            public void toggleToOff(View v) {
                sb_button.toggleSwitch(false);
                isNeedPWD = false;
                mCreVideoModel.strCtRoadIsPwd = "0";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo://选择图片
                selectPic();
                break;
            case R.id.rl_click_desc:
                Intent intent = new Intent(EditVideoActivity.this, DescActivity.class);
                intent.putExtra("oldContent", descContent);
                startActivityForResult(intent,DESC_RESULT_CODE);
                break;
            case R.id.rl_click_time:
                selsetTime(0);
                break;
            case R.id.rl_click_end_time:
                // The end time can only be picked once the start is fully set, because the
                // end-time handler compares against strStartDate and strStartTime.
                if (!TextUtils.isEmpty(strStartDate) && !TextUtils.isEmpty(strStartTime) && !TextUtils.isEmpty(mCreVideoModel.strCtRoadStartTime)) {
                    selsetTime(1);
                } else {
                    Toast.makeText(getContext(), "请先设置开始时间", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_click_pdf:
                selectPDF();
                break;
            case R.id.rl_click_public:
                setIsPublic();
                break;
            case R.id.iv_reusable_right_text:
                // With "chosen friends" the name is read and checked first, then InvFriendActivity
                // opens with the old selection; the actual submit happens in onActivityResult
                // under FRIEND_RESULT_CODE.
                if (isNeedNext) {
                    mCreVideoModel.strCtRoadName = et_name.getText().toString().trim();
                    if (checkData(true)) {
                        Intent intentF = new Intent(EditVideoActivity.this, InvFriendActivity.class);
                        intentF.putStringArrayListExtra("oldSelected", oldSelected);
                        startActivityForResult(intentF, FRIEND_RESULT_CODE);
                    } else {
                        Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The name field is read only at save time, so typing never updates the model
                    // until this button is pressed.
                    mCreVideoModel.strCtRoadName = et_name.getText().toString().trim();
                    if (checkData(false)) {
                        submit();
                    } else {
                        Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content the app can open; the
        // returned Uri is turned into a file path by getPicPath.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/jpeg");
        startActivityForResult(intent, PIC_RESULT_CODE);
    }

    /**
     * 选择PDF
     */
    private void selectPDF() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        startActivityForResult(intent, PDF_RESULT_CODE);
    }

    /**
     * 设置是否公开
     */
    private void setIsPublic() {
        // Opens a three-choice popup at the top-left of the title bar; PopOnClick applies the
        // choice and closes the popup.
        PopupwindowWapper popupWindow = new PopupwindowWapper(getContext());
        View contenttView = View.inflate(getContext(), R.layout.pop_res_state, null);
        popupWindow.setContentView(contenttView);
        popupWindow.showAtLocation(getTitleLayout(), Gravity.TOP | Gravity.LEFT, 0, 0);
        popupWindow.hideClose();
        // The popup layout hides its middle row by default, as far as this code shows; it is made
        // visible here so "friends only" can be picked.
        popupWindow.getContentView().findViewById(R.id.ll_minddle).setVisibility(View.VISIBLE);
        TextView start_textView = (TextView) contenttView.findViewById(R.id.ll_starting).findViewById(R.id.tv_start);
        TextView tv_min_textView = (TextView) contenttView.findViewById(R.id.tv_min);
        TextView stop_textView = (TextView) contenttView.findViewById(R.id.ll_stop).findViewById(R.id.tv_stop);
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
        // The pickers open preset to the current date and time. type 0 sets the start and any
        // other value sets the end, as the callers pass 0 and 1.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (type == 0) {
                    // Parts are not zero-padded: monthOfYear is 0-based, so monthOfYear 2 and
                    // dayOfMonth 7 give a string ending in "-3-7".
                    strStartDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    tv_time.setText(strStartDate);
                } else {
                    strEndDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    tv_end_time.setText(strEndDate);
                }
                // The time picker opens only after a date is chosen, so the date fields are always
                // set before the time handler runs.
                new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (type == 0) {
                            // Also unpadded: hour 9 and minute 5 give "9:5:00", which is parsed
                            // with the pattern "yyyy-MM-dd HH:mm:ss".
                            strStartTime = hourOfDay + ":" + minute + ":00";
                            long oldTime = ToolData.millionSeconds(strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                            // Milliseconds divided by 1000, 60 and 60 give whole hours, with the
                            // remainder cut off. A start 119 minutes away yields 1 and is
                            // rejected; 120 minutes yields 2 and is accepted.
                            long oldTimeToMinute = oldTime / 1000 / 60 / 60;
                            if (oldTimeToMinute >= 2) {
                                // In the model the date and time are joined with "￡" instead of a
                                // space, the same separator initOldData produces from server
                                // values.
                                tv_time.setText(String.format("%s %s", strStartDate, strStartTime));
                                //路演发起时间
                                mCreVideoModel.strCtRoadStartTime = strStartDate + "￡" + strStartTime;
                                // Picking a new start that is not before an already chosen end
                                // clears the end completely, so a stale end can never pass
                                // checkData.
                                if (!TextUtils.isEmpty(strEndDate) && !TextUtils.isEmpty(strEndTime)
                                        && !Dates.computeDateNoTimeBigOrSmall(strEndDate + " " + strEndTime, strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss")) {
                                    tv_end_time.setText("");
                                    strEndDate = "";
                                    strEndTime = "";
                                    mCreVideoModel.strCtRoadEndTime = "";
                                }
                            } else {
                                // On rejection only the local start parts are cleared; the model
                                // keeps any earlier accepted start, but checkData still fails
                                // because strStartDate is empty.
                                tv_time.setText("");
                                strStartDate = "";
                                strStartTime = "";
                                Toast.makeText(getContext(), "路演开始时间最早须在当前时间两小时之后", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            strEndTime = hourOfDay + ":" + minute + ":00";
                            // Only a result of true from Dates.computeDateNoTimeBigOrSmall is
                            // treated as an end later than the start. Any other result clears the
                            // end date and time and shows a warning.
                            boolean isBigEnd = Dates.computeDateNoTimeBigOrSmall(strEndDate + " " + strEndTime, strStartDate + " " + strStartTime, "yyyy-MM-dd HH:mm:ss");
                            if (isBigEnd) {
                                //结束时间比开始时间晚
                                tv_end_time.setText(String.format("%s %s", strEndDate, strEndTime));
                                //路演结束时间
                                mCreVideoModel.strCtRoadEndTime = strEndDate + "￡" + strEndTime;
                            } else {
                                tv_end_time.setText("");
                                strEndDate = "";
                                strEndTime = "";
                                Toast.makeText(getContext(), "路演结束时间须晚于开始时间", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked. Each branch relies on data being null or the path being
        // unusable when the user backs out.
        if (requestCode == DESC_RESULT_CODE) {
            if (data != null) {
                // The description comes back under "desc_content" and goes to the label, the model
                // and descContent, so reopening the editor shows it.
                descContent = data.getStringExtra("desc_content");
                tv_desc.setText(descContent);
                //路演描述
                mCreVideoModel.strCtRoadDescribe = descContent;
            }
        } else if (requestCode == PDF_RESULT_CODE) {
            // getPicPath returns null for a null intent, so a cancelled pick skips this branch and
            // leaves the current PDF in place.
            PDF_path = getPicPath(data);
            if (PDF_path != null) {
                if (ToolFile.isAssignFile(PDF_path, "pdf")) {
                    File file = new File(PDF_path);
                    tv_pdf.setText(file.getName());
                    //路演PPT
                    mCreVideoModel.strCtRoadPPTCmt.clear();
                    // The list is cleared first so it holds a single entry: the new file's Base64
                    // content, which replaces any server URL put there by initOldData.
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
                    // Only .jpg and .png paths are accepted; the picked image is shown from its
                    // local path and stored in the model as a string made from the file.
                    if (ToolFile.isAssignFile(PIC_path, "jpg") || ToolFile.isAssignFile(PIC_path, "png")) {
                        ImageLoader.getInstance().loadImage(PIC_path, iv_logo);
                        //路演LOGO
                        mCreVideoModel.strCtRoadShowLg.clear();
                        // Clearing first means a newly picked logo replaces the server URL that
                        // initOldData added, instead of being sent alongside it.
                        mCreVideoModel.strCtRoadShowLg.add(ToolBase64.file2String(PIC_path));
                    } else {
                        PIC_path = "";
                        Toast.makeText(getContext(), "仅支持jpg/png格式文件", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == FRIEND_RESULT_CODE) {
            // Backing out of the friend picker leaves the current selection and does not submit.
            if (data == null) {
                Toast.makeText(getContext(), "您还没有选择好友", Toast.LENGTH_SHORT).show();
            } else {
                resultList = data.getStringExtra("resultList");
                //路演指定id
                mCreVideoModel.strRoadsowJoinUser = resultList;
                // Validated again here because the friend list has just changed.
                if (checkData(true)) {
                    submit();
                } else {
                    Toast.makeText(getContext(), "请将内容补充完整", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 对图片进行处理
     */
    private String getPicPath(Intent data) {
        // On SDK 19 and above the content Uri is resolved through Gallery.getPath; older versions
        // use the Uri's own path directly.
        String path;
        if (data == null) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 19) {
            path = Gallery.getPath(getContext(), data.getData());
        } else {
            //4.4以下下系统处理图片的方法
            uri = data.getData();
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Holds the popup it was made for so each choice can dismiss it; every row gets its own
     * instance that shares the same popup.
     */
    private class PopOnClick implements View.OnClickListener {
        private PopupwindowWapper popupwindowWapper;

        public PopOnClick(PopupwindowWapper popupwindowWapper) {
            this.popupwindowWapper = popupwindowWapper;
        }

        @Override
        public void onClick(View v) {
            // Each choice sets the label, the visibility code and the button mode together, so
            // isNeedNext and strCtRoadIsPublic always match.
            switch (v.getId()) {
                case R.id.ll_starting://公开
                    tv_public.setText("公开");
                    //路演是否公开
                    mCreVideoModel.strCtRoadIsPublic = "3";
                    // "Public" and "friends only" save directly, so the button reverts to "save".
                    isNeedNext = false;
                    setRightText("保存",EditVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
                case R.id.ll_minddle://仅好友
                    tv_public.setText("仅好友");
                    //路演是否公开
                    mCreVideoModel.strCtRoadIsPublic = "1";
                    isNeedNext = false;
                    setRightText("保存",EditVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
                case R.id.ll_stop://指定好友
                    tv_public.setText("指定好友");
                    //路演是否公开
                    mCreVideoModel.strCtRoadIsPublic = "2";
                    // Only this choice routes saving through the friend picker.
                    isNeedNext = true;
                    setRightText("下一步",EditVideoActivity.this);
                    popupwindowWapper.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 数据检测
     *
     * @param isNeNext 是否需要检测至好友处
     */
    private boolean checkData(boolean isNeNext) {
        // Checks that the logo, name, description and both start and end times are present in the
        // model, and that the local date and time parts are set too.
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
            // A password flag of "1" with an empty password always fails.
            if ("1".equals(mCreVideoModel.strCtRoadIsPwd) && TextUtils.isEmpty(mCreVideoModel.strCtRoadPwd)) {
                result = false;
            } else if ("2".equals(mCreVideoModel.strCtRoadIsPublic) && !TextUtils.isEmpty(mCreVideoModel.strRoadsowJoinUser)) {
                result = isNeNext;
            } else {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }

    public void submit() {
        // The progress HUD stays up until one of the callbacks below replaces it with a success or
        // failure message.
        SVProgressHUD.showWithStatus(getContext(), "正在保存...");
        Map<String, String> map = new HashMap<>();
        // The whole model goes as one JSON string under the key "Cttx_EditRoadShow", converted by
        // GsonUtils.bean2Json.
        map.put("Cttx_EditRoadShow", GsonUtils.bean2Json(mCreVideoModel));
        new OkHttpRequest.Builder().url("http://203.0.113.1:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "保存失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An iCode of 0 means success. Any other value, or a reply that is not valid
                    // JSON, shows the same failure message and keeps the screen open.
                    if (jsonObject.getInt("iCode") == 0) {
                        SVProgressHUD.showSuccessWithStatus(getContext(), "保存成功");
                        // Result 11 tells the launching screen that the save went through.
                        setResult(11);
                        finish();
                    } else {
                        SVProgressHUD.showInfoWithStatus(getContext(), "保存失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SVProgressHUD.showInfoWithStatus(getContext(), "保存失败");
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initNetData() {
        SVProgressHUD.showWithStatus(getContext(), "正在加载数据...");
        Map<String, String> map = new HashMap<>();
        // The request body holds one empty key and value; the roadshow index travels in the URL
        // query instead.
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.2:9019/LbjhService.svc/Cttx_Ms_GetInitMeetAudioInfoByCtMeetId?strMeetAudioId="+videoIndex).params(map).post(new ResultCallback<EditVideoModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "数据初始化失败");
            }

            @Override
            public void onResponse(EditVideoModel model) {
                // Only a successful reply sets mOldInfo and fills the form; on failure the form
                // keeps the defaults set in doBusiness.
                if (model.getICode() == 0) {
                    SVProgressHUD.dismiss(getContext());
                    mOldInfo = model.get_ctauditinitmeetdetailsinfo();
                    initOldData();
                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "数据初始化失败");
                }
            }
        });
    }

    /**
     * 填充数据
     */
    private void initOldData() {
        // The logo is loaded from the server URL, and that URL also becomes the model's logo entry
        // until a new image is picked.
        ToolImageloader.getImageLoader(getContext()).displayImage(mOldInfo.getStrMeetLogon(), iv_logo, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        mCreVideoModel.strCtUserId = SPrefUtils.get(getContext(), "UID", "") + "";
        //路演LOGO
        mCreVideoModel.strCtRoadShowLg.add(mOldInfo.getStrMeetLogon());
        // Each value goes to both the widget and the model, so saving without edits sends the
        // loaded data back.
        et_name.setText(mOldInfo.getStrMeetName());
        mCreVideoModel.strCtRoadName = mOldInfo.getStrMeetName();
        tv_desc.setText(mOldInfo.getStrMeetDesc());
        mCreVideoModel.strCtRoadDescribe = mOldInfo.getStrMeetDesc();
        descContent = mOldInfo.getStrMeetDesc();
        // Slashes become dashes; the text before the first space is the date and the text after it
        // is the time. The same is done for the end below.
        strStartDate = mOldInfo.getStrMeetStartTime().replace("/","-").split(" ")[0];
        strStartTime = mOldInfo.getStrMeetStartTime().split(" ")[1];
        strEndDate = mOldInfo.getStrMeetEndTime().replace("/","-").split(" ")[0];
        strEndTime = mOldInfo.getStrMeetEndTime().split(" ")[1];
        tv_time.setText(mOldInfo.getStrMeetStartTime().replace("/","-"));
        // Turning the space into "￡" matches the format selsetTime writes, so loaded and newly
        // picked times look alike to the service.
        mCreVideoModel.strCtRoadStartTime = mOldInfo.getStrMeetStartTime().replace("/","-").replace(" ","￡");
        tv_end_time.setText(mOldInfo.getStrMeetEndTime().replace("/","-"));
        mCreVideoModel.strCtRoadEndTime = mOldInfo.getStrMeetEndTime().replace("/","-").replace(" ","￡");
        // The PPT is sent as its URL unless a new PDF is picked, in which case onActivityResult
        // replaces it with file content.
        if(!TextUtils.isEmpty(mOldInfo.getStrMeetPptUrl())){
            tv_pdf.setText("已上传");
            mCreVideoModel.strCtRoadPPTCmt.add(mOldInfo.getStrMeetPptUrl());
        }
        // The stored password is put back into the model so a save without changes keeps the
        // protection on.
        if(mOldInfo.isStrMeetIsEntrcy()) {
            mCreVideoModel.strCtRoadIsPwd ="1";
            mCreVideoModel.strCtRoadPwd =mOldInfo.getStrAudioMeetPwd();
            sb_button.setOpened(true);
        }else{
            mCreVideoModel.strCtRoadIsPwd = "0";
            mCreVideoModel.strCtRoadPwd ="";
            sb_button.setOpened(false);
        }
        // The numeric server state is stored as text; states 1, 2 and 3 match the popup codes, and
        // any other value is kept in the model with the default "public" label left showing.
        mCreVideoModel.strCtRoadIsPublic = mOldInfo.getStrMeetIsPublicStat() +"";
        if (mOldInfo.getStrMeetIsPublicStat() == 3) {
            tv_public.setText("公开");
        } else if (mOldInfo.getStrMeetIsPublicStat() == 2) {
            tv_public.setText("指定好友");
            // Kept so the friend picker can show the current selection.
            oldSelected.addAll(mOldInfo.getStrJoinUserIdAry());
            StringBuilder stringBuilder = new StringBuilder();
            // Ids are joined with "￡" and no trailing separator: ids a, b and c become "a￡b￡c".
            for (int i = 0; i < mOldInfo.getStrJoinUserIdAry().size(); i++) {
                if (i == mOldInfo.getStrJoinUserIdAry().size() - 1) {
                    stringBuilder.append(mOldInfo.getStrJoinUserIdAry().get(i));
                } else {
                    stringBuilder.append(mOldInfo.getStrJoinUserIdAry().get(i)).append("￡");
                }
            }
            mCreVideoModel.strRoadsowJoinUser = stringBuilder.toString();
            // Set again explicitly, and the button switches to "next", so the screen is in the
            // same state as after picking "chosen friends" in the popup.
            mCreVideoModel.strCtRoadIsPublic = "2";
            isNeedNext =true;
            setRightText("下一步",EditVideoActivity.this);
        } else if (mOldInfo.getStrMeetIsPublicStat() == 1) {
            tv_public.setText("仅好友");
        }
    }
}
