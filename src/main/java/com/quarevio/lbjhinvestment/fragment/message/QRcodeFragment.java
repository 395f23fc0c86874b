/*
 * Shows the signed-in user's QR code screen with their name, code image and photo. doBusiness
 * posts a request that carries the stored UID in the query string. When the reply's code is 0, it
 * fills the name text and loads the code and photo images into their views. Any other code, or a
 * network failure, shows a short status message. The right title button pops the activity's
 * fragment back stack.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.message.model.MyORcodeModel;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.Map;

public class QRcodeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_code;
    private ImageView riv_icon;
    private TextView tv_name;


    @Override
    public int bindLayout() {
        return R.layout.fragment_message_orcode;
    }

    @Override
    public void initView(View v) {
        setTitle("我的二维码");
        setIsshowLeftImgBtn(true);
        setRightImgBtnImageRes(R.drawable.iconfont_iconfontsaoyisao, this);
        iv_code = (ImageView) v.findViewById(R.id.iv_code);
        riv_icon = (ImageView) v.findViewById(R.id.riv_icon);
        tv_name = (TextView) v.findViewById(R.id.tv_name);


    }

    @Override
    public void doBusiness(final Context mContext) {

        Map<String, String> map = new ArrayMap<>();
        map.put("", "");
        // The user id is read from preferences under UID and appended to the URL as-is.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserBarCodeInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<MyORcodeModel>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(mContext, "网络错误");
                    }

                    @Override
                    public void onResponse(MyORcodeModel o) {
                        // Code 0 marks success. The views are set from the callback, so initView
                        // must already have found them.
                        if (o.getICode() == 0) {
                            tv_name.setText(o.get_ctUserBarCodeItem().getStrUserName());
                            // add_active and connection_icon are the drawables passed alongside
                            // the code and photo URLs.
                            ToolImageloader.ToolDisplayImage(mContext, o.get_ctUserBarCodeItem().getStrUserBarCode(), iv_code, R.drawable.add_active);
                            ToolImageloader.ToolDisplayImage(mContext, o.get_ctUserBarCodeItem().getStrUsePhoto(), riv_icon, R.drawable.connection_icon);
                        } else {
                            SVProgressHUD.showInfoWithStatus(mContext, "加载失败");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_right:
                // Pops the back stack of the hosting activity, returning to whatever was below
                // this fragment.
                getActivity().getSupportFragmentManager().popBackStack();
                break;

        }

    }
}
