/*
 * Runs one screen for two flows, picked by the "type" argument: registration (REGIST) and password
 * recovery (FINPWD). As the user types a phone number that matches the pattern, the screen asks a
 * server whether the number is registered. It then enables the countdown code button only if the
 * number is new (registration) or already exists (recovery). Tapping the button makes a random
 * code, remembers the phone number and posts both to an SMS service; the countdown starts only
 * when the service reports success. The next button checks that the phone number is unchanged and
 * the typed code matches, then replaces the activity container with PhoneFragment or ReturnPWD and
 * passes the phone number under "phone".
 */
package com.quarevio.lbjhinvestment.fragment.login.registered;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.login.registered.model.IsRegisteredFragment;
import com.quarevio.lbjhinvestment.fragment.login.returnpwd.ReturnPWD;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.RandomUtil;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.TimeButton;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisteredAndFinPwdFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Passed through newInstance as "type"; initView and changeClickble compare mType against
     * these two values, so any other value leaves the title unset and the code button never
     * enabled by a lookup.
     */
    public static final int REGIST = 1;//注册
    public static final int FINPWD =2;//找回密码
    private Bundle savedInstanceState;
    private LinearLayout ll_register_fragment;
    private TextView mButton;//下一步按钮
    private EditText mEditText;//手机号码
    private TimeButton tv_getcode;//获取倒计时按钮
    private PhoneFragment phoneFragment;//手机号注册fragment
    private EditText et_register_code;
    private ReturnPWD returnPWD;
    /**
     * Phone number the latest code was requested for; it stays empty until the first request,
     * which makes the next button reject every attempt until then.
     */
    private String tempPhoneNum="";
    /**
     * Code sent with the latest request; the next button compares the typed code against it as a
     * string.
     */
    private int invCode=0;
    private String trim;
    private int mType;

    /**
     * Use this factory: initParms reads the type back from the arguments it sets here.
     */
    public static RegisteredAndFinPwdFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type",type);
        RegisteredAndFinPwdFragment fragment = new RegisteredAndFinPwdFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override public void initParms(Bundle parms) {
        mType=getArguments().getInt("type");
    }

    @Override public int bindLayout() {
        return R.layout.fragment_registered;
    }

    @Override
    public void onCreateSavedInstanceState(Bundle savedInstanceState, View view) {
        // Kept so onResume can rebuild the countdown button from the same bundle.
        this.savedInstanceState=savedInstanceState;
        tv_getcode = (TimeButton) view.findViewById(R.id.tv_getcode);
        tv_getcode.onCreate(savedInstanceState);
        // 60 * 1000 = 60000 is passed as the countdown length; the before/after texts are what the
        // button shows when idle and while counting.
        tv_getcode.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        tv_getcode.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the setup on every resume because onStop calls tv_getcode.onDestroy(), so coming
        // back to the fragment needs the button set up again.
        tv_getcode.onCreate(savedInstanceState);
        tv_getcode.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        tv_getcode.setOnClickListener(this);
    }

    @Override public void initView(View view) {
        if(mType==REGIST){
             setTitle("注册");
        }else if(mType==FINPWD){
            setTitle("找回密码");
        }
        setIsshowLeftImgBtn(true);
        mButton = (TextView) view.findViewById(R.id.bt_registered);
        mEditText = (EditText) view.findViewById(R.id.et_register_phone);
        et_register_code = (EditText) view.findViewById(R.id.et_register_code);
        ll_register_fragment = (LinearLayout) view.findViewById(R.id.ll_register_fragment);
        ll_register_fragment.setOnClickListener(this);
        mButton.setOnClickListener(this);
        // While no countdown is running, each edit either triggers a server lookup for a valid
        // number or greys out and disables the code button; during a countdown, edits are ignored.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pattern needs 11 digits starting with 1 and then 3, 4, 5, 7 or 8:
                // "13812345678" starts a lookup, while "12812345678" or a 10-digit number disables
                // the button.
                String num = s.toString();//手机号字符串
                //判单是否倒计时
                if (!tv_getcode.isStart()) {
                    //如果不是倒计时，检验手机号是否是正确的手机号
                    if (num.matches("^1[34578]\\d{9}$")) {
                        //判断当前倒计时是否已经开启
                        if (!tv_getcode.isStart()) {
                            checkPhone(mEditText.getText().toString().trim());
                        }
                    } else {
                        tv_getcode.setText("获取验证码");
                        tv_getcode.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
                        tv_getcode.setClickable(false);
                    }
                }
            }
        });
}

    @Override public void doBusiness(Context mContext) {
    }

    @Override public void doOnceBusiness(Context mContext, View rootView) {
    }

    @Override public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_register_fragment:
                // Tapping the background only hides the keyboard.
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.tv_getcode:
                KeyBoardUtils.dismissSoftKeyboard(getActivity());
                // Clears the "countdown" entry kept in MApplication before a new code is
                // requested.
                MApplication.removeData("countdown");
                trim = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    ToolToast.showShort("您还没有输入手机号");
                    return;
                }else if (!trim.matches("^1[34578]\\d{9}$")){
                    ToolToast.showShort("请输入正确的手机号");
                }else {
                    // The code comes from RandomUtil with bounds 1000 and 9999 and is stored with
                    // the phone number before the request is sent, so both are set even if the SMS
                    // call later fails.
                    invCode = RandomUtil.getRandomSize(1000, 9999);
                    tempPhoneNum=trim;
                    msg(trim, String.valueOf(invCode));
                }
                break;
            case R.id.bt_registered:
                KeyBoardUtils.dismissSoftKeyboard(getActivity());
                String code = et_register_code.getText().toString().trim();
                // Rejects the attempt when no code was requested or the number was edited
                // afterwards, e.g. a code requested for 13812345678 followed by changing the last
                // digit.
                if (TextUtils.isEmpty(tempPhoneNum) || !tempPhoneNum.equals(mEditText.getText().toString().trim())){
                    ToolToast.showShort("您当前的手机号与获取验证码的手机号不一致");
                    return;
                }else if (code.equals(String.valueOf(invCode))) {
                    // Stops the countdown before leaving the screen.
                    tv_getcode.stop();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", tempPhoneNum);
                    if (mType==REGIST){
                        // The next fragment is created once and reused on later taps; its
                        // arguments are replaced with the current phone number each time.
                        if( phoneFragment == null){
                            phoneFragment = new PhoneFragment();
                        }
                        phoneFragment.setArguments(bundle);
                        // Replaces the activity's ll_splash_guide container and adds to the back
                        // stack, so Back returns to this screen.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_splash_guide,phoneFragment,"PhoneFragment").addToBackStack("RegisteredAndFinPwdFragment").commit();
                    }else if(mType==FINPWD){
                        if(returnPWD==null){
                            returnPWD = new ReturnPWD();
                        }
                        returnPWD.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_splash_guide,returnPWD,"UeturnPWD").addToBackStack("RegisteredAndFinPwdFragment").commit();
                    }
                }else {
                    ToolToast.showShort("你输入的验证码不正确,请核对后输入");
                }
                break;
        }
    }

    /**
     * 调用短信服务接口
     */
    private void msg( String strCtUserPhone, String strCtUserCode) {
        // The map holds a single empty entry as the request params; the phone number and code
        // travel in the query string.
        Map<String,String> map = new HashMap<>();
        map.put("","");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_UserSendUserMsgToCleint?strCtUserPhone=" + strCtUserPhone + "&strCtUserCode=" + strCtUserCode)
                .params(map)
                .post(new ResultCallback<NormalModel<String>>() {
                    @Override public void onError(Request request, Exception e) {
                        ToolToast.showShort("调用服务失败");
                    }

                    @Override public void onResponse(NormalModel<String> o) {
                        // Only ICode 0 starts the countdown and confirms sending; any other code
                        // shows the same message as a network error.
                        if (o.getICode() == 0) {
                            tv_getcode.start();
                            Toast.makeText(getContext(), "验证码发送成功,请稍候", Toast.LENGTH_SHORT).show();
                        } else {
                            ToolToast.showShort("调用服务失败");
                        }
                    }
                });
    }
    /*检查手机号*/
    private void checkPhone(String phoneNum) {
        //用正则表达式匹配出要验证的手机号码
        if (phoneNum.matches("^1[34578]\\d{9}$") || phoneNum.startsWith("8888")) {
            final Map<String, String> map = new HashMap<String, String>();
            map.put("","");
            new OkHttpRequest.Builder().url(HttpConstant.getIsRegistered() + "?strUserLogId=" + phoneNum)
                .params(map)
                .post(new ResultCallback<IsRegisteredFragment>() {
                @Override public void onError(Request request, Exception e) {
                    SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                }

                @Override
                public void onResponse(IsRegisteredFragment isRegisteredFragment) {
                    // -5 is handled as "number not registered" and 0 as "registered"; any other
                    // code leaves the button as it was.
                    if (isRegisteredFragment.getiCode() == -5) {
                        changeClickble(false);
                    } else if (isRegisteredFragment.getiCode() == 0) {
                        changeClickble(true);
                    }
                }
            });
        }
    }
    /**
     * 根据手机号是否存在改变倒计时按钮的显示状态
     * @param isExits
     */
    private void changeClickble(boolean isExits) {
        // Registration needs a new number and recovery needs an existing one; a matching case
        // enables the orange button, and a mismatched case shows a toast and disables it.
        if (isExits && mType==FINPWD) {//如果手机号已经存在,按钮处于可按状态 显示为"获取验证码"
            tv_getcode.setText("获取验证码");
            tv_getcode.setBackgroundColor(getResources().getColor(R.color.orange));
            tv_getcode.setClickable(true);
        } else if (isExits && mType==REGIST) {//如果手机号已经存在,按钮处于不可按状态 显示为"号码已注册"
            ToolToast.showShort("该号码已注册");
            tv_getcode.setText("号码已注册");
            tv_getcode.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
            tv_getcode.setClickable(false);
        }else if (mType==FINPWD && !isExits) {//找回密码如果手机号不存在,显示为"号码未注册"
            ToolToast.showShort("该号码未注册");
            tv_getcode.setText("号码未注册");
            tv_getcode.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
            tv_getcode.setClickable(false);
        }else if (mType==REGIST && !isExits) {//如果手机号不存在,显示为"获取验证码"
            tv_getcode.setText("获取验证码");
            tv_getcode.setBackgroundColor(getResources().getColor(R.color.orange));
            tv_getcode.setClickable(true);
        }
    }

    /**
     * Only logs; the countdown keeps running until onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        ToolLog.d("更新时间mHandler----->"," onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the countdown button's resources; onResume sets the button up again.
        tv_getcode.onDestroy();
        ToolLog.d("更新时间mHandler----->","onStop()");
    }
}
