/*
 * Hosts a QR scanning fragment and sends each scanned code to the screen that fits it. The scanner
 * fragment fills the layout container and hands decoded text back through doJumpScanning. That
 * text is posted to a remote scanning service, and the returned info string picks either an error
 * page or, for codes starting with PJ, an authentication check. getCheckAuth then looks up the
 * verification state for the UID stored in preferences. Depending on that state it opens the
 * project detail, a verification status page, or a dialog that leads to verification. authen runs
 * a similar status query but offers a web page when the result code is nonzero.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.message.ErrorORcodeActivity;
import com.quarevio.lbjhinvestment.fragment.message.model.MsgJumpModel;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.fragment.project.AuthenticationDialog;
import com.quarevio.lbjhinvestment.fragment.project.DiscoverProjectDetailActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.ralvitia.zxinglib.InterfaceScanning;
import com.ralvitia.zxinglib.MipcaCapture;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements BackHandledInterface so child fragments can report themselves through
 * setSelectedFragment.
 */
public class InvMipcaCaptureActivity extends BaseActivity implements BackHandledInterface {
    @Override
    public int bindLayout() {
        // Reuses a layout whose container ll_splash_guide receives the scanner fragment in
        // initView.
        return R.layout.activity_splash_guide;
    }

    @Override
    public void initView(View view) {
        // replace swaps whatever sits in the container for the scanner, tagged MipcaCapture, and
        // addToBackStack records the transaction. onBackPressed below finishes the activity
        // directly instead of popping that entry.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_splash_guide, MipcaCapture.newInstance(new InterfaceScanning() {
                @Override
                public void doMyScanning(Object objects) {

                }

                @Override
                public void doJumpScanning(String qrCode) {
                    // A null scan result skips the network call and goes straight to the error
                    // page in the else branch.
                    if (qrCode != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("", "");
                        // Uri.encode escapes the scanned text before it is appended as the query
                        // value, so spaces or ampersands in a code cannot split the query string.
                        // The request goes out as a POST carrying the map as form parameters.
                        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_QrCodeScanning?strQrCodeNum=" + Uri.encode(qrCode)).params(map).post(new ResultCallback<MsgJumpModel>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // On a network or parsing failure only a status HUD appears, and
                                // the scanner stays on screen.
                                SVProgressHUD.showInfoWithStatus(InvMipcaCaptureActivity.this, "调用服务失败");
                            }

                            @Override
                            public void onResponse(MsgJumpModel object) {
                                // Only a zero iCode is acted on; any other code leaves the screen
                                // unchanged.
                                if (object.getiCode() == 0) {
                                    // Only case 2 can lead past the error page; cases 1, 3 and any
                                    // other value all open ErrorORcodeActivity with the raw code.
                                    // For example, info 2 with code PJ123 triggers the auth check,
                                    // while info 2 with code AB1 shows the error page.
                                    switch (object.get_strInfodata()) {
                                        case "1":
                                            //解析失败页面
                                            Intent intent = new Intent(InvMipcaCaptureActivity.this, ErrorORcodeActivity.class);
                                            // The raw scanned text is passed as infoContent so the
                                            // error page can show it.
                                            intent.putExtra("infoContent", qrCode);
                                            startActivity(intent);
                                            break;
                                        case "2":
                                                //解析成功页面
                                                if (qrCode.startsWith("PJ")) {
                                                    getCheckAuth(qrCode.trim());
                                                } else {
                                                    Intent intent5 = new Intent(InvMipcaCaptureActivity.this, ErrorORcodeActivity.class);
                                                    intent5.putExtra("infoContent", qrCode);
                                                    startActivity(intent5);
                                                }

                                            break;
                                        case "3":
                                            //其他功能页面
                                            Intent intent3 = new Intent(InvMipcaCaptureActivity.this, ErrorORcodeActivity.class);
                                            intent3.putExtra("infoContent", qrCode);
                                            startActivity(intent3);
                                            break;
                                        default:

                                            Intent intent4 = new Intent(InvMipcaCaptureActivity.this, ErrorORcodeActivity.class);
                                            intent4.putExtra("infoContent", qrCode);
                                            startActivity(intent4);
                                            break;
                                    }

                                }
                            }
                        });
                    } else {
                        // qrCode is null in this branch, so infoContent carries a null extra.
                        Intent intent = new Intent(InvMipcaCaptureActivity.this, ErrorORcodeActivity.class);
                        intent.putExtra("infoContent", qrCode);
                        startActivity(intent);
                    }

                }
            }, GlobalApplication.gainContext()), "MipcaCapture").addToBackStack("InvMipcaCaptureActivity").commit();
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onBackPressed() {
        // Finishing outright means the back-stack entry added in initView is never popped one
        // fragment at a time.
        finish();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // BackHandledInterface callback; the reported fragment is only stored in the field below.
        this.baseFragment = selectedFragment;
    }

    private BaseFragment baseFragment;
    //是否认证
    private void authen(final String proID) {
        // Queries verification status for the UID saved in preferences, falling back to an empty
        // string when none is saved.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + Uri.encode(String.valueOf(SPrefUtils.get(GlobalApplication.gainContext(), "UID", "")))).params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
            }
            @Override
            public void onResponse(NormalModel<String> object) {
                // Any zero result code opens the project detail for proID with type false. The
                // audit state string that getCheckAuth inspects is not read here.
                if (object.getICode() == 0) {
                    Intent intent = new Intent(InvMipcaCaptureActivity.this, DiscoverProjectDetailActivity.class);
                    intent.putExtra("mProjectId", proID);
                    intent.putExtra("type", false);
                    startActivity(intent);
                } else {//进行登录认证
                    AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                        @Override
                        public void doSomething(Object object) {
                            // The dialog reports the chosen button as an Integer; only 1 proceeds,
                            // and other values close it without navigating.
                            if ((Integer) object == 1) {
                                String url = "http://portal.example/index.php?s=/Home/Lup/index.html";
                                Object uid = SPrefUtils.get(MApplication.gainContext(), "UID", "");
                                // Concatenates uid, nickname and photo from preferences into one
                                // key=value string, with values inserted exactly as stored.
                                String param = "uid=" + uid + "&username="
                                        + SPrefUtils.get(getContext(), "NICK", "") + "&userphoto=" + SPrefUtils.get(getContext(), "PHOTO", "");
                                // The web view activity receives the URL and parameter string with
                                // isGet false, an empty title and isRight false.
                                Intent mIntent = new Intent(getContext(), InvMainWebViewActivity.class);
                                mIntent.putExtra("mTitle", "");
                                mIntent.putExtra("mURL", url);
                                mIntent.putExtra("isGet", false);
                                mIntent.putExtra("mParam", param);
                                mIntent.putExtra("isRight", false);
                                startActivity(mIntent);
                            }
                        }
                    }).show(getSupportFragmentManager(), "AuthenticationDialog");

                }
            }});
    }

    /**
     * Reached only for PJ-prefixed codes, with proID holding the trimmed scanned text as the
     * project ID.
     */
    private void getCheckAuth(final String proID) {//检查认证信息
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Same status endpoint as authen, but parsed into CheckAuthModel, which carries the audit
        // state string.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + Uri.encode(String.valueOf(SPrefUtils.get(getContext(), "UID", "")))).params(map).post(new ResultCallback<CheckAuthModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
            }

            @Override
            public void onResponse(CheckAuthModel object) {
                // A null body or a nonzero code falls through to the same failure HUD as a network
                // error.
                if (object != null && object.getICode() == 0) {
                    String state = object.getCtusercertificaOper().getStrCtUserAuditStat();
                    // Audit states map as follows: 2 opens the project detail, 1 and -1 show a
                    // toast and open VipAuthSuccessActivity, and 0 offers the verification dialog.
                    // Any other value, including null, matches no branch and does nothing, since
                    // equals is called on the literal.
                    if ("2".equals(state)) {
                        Intent intent = new Intent(InvMipcaCaptureActivity.this, DiscoverProjectDetailActivity.class);
                        intent.putExtra("mProjectId", proID);
                        intent.putExtra("type", false);
                        startActivity(intent);
                    } else if ("1".equals(state)) {
                        // The pending and rejected states both open the same status page after a
                        // short toast.
                        Toast.makeText(getContext(), "您的认证还在审核中", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent);
                    } else if ("-1".equals(state)) {
                        Toast.makeText(getContext(), "您的认证还在被拒绝,请重新提交资料", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
                        startActivity(intent);
                    } else if ("0".equals(state)) {//未认证
                        AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                            @Override
                            public void doSomething(Object object) {
                                // Choosing 1 here opens the in-app verification form, whereas
                                // authen's dialog opens a web page.
                                if ((Integer) object == 1) {
                                    Intent intent = new Intent(getContext(), VipAuthenticationActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }).show(getSupportFragmentManager(), "AuthenticationDialog");
                    }

                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                }
            }
        });
    }

}
