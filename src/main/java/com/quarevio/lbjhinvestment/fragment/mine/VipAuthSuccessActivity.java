/*
 * Displays the current user's verification record. doBusiness posts a status request keyed by the
 * UID stored through SPrefUtils. When a reply with code 0 arrives, the callback stores the
 * returned entity, and dealData copies the photo URLs from its file list into nameCard, pol_z and
 * pol_f. initData2View then loads the avatar, name, company and post, the status label and those
 * three images. This order matters because initData2View reads the URL fields that dealData sets.
 * The title-bar right text opens VipAuthenticationActivity and finishes this screen.
 */
package com.quarevio.lbjhinvestment.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class VipAuthSuccessActivity extends BaseActivity {


    private RoundImageView riv_head;
    private ImageView iv_icon_vip;
    private TextView tv_name;
    private TextView tv_desc;
    private TextView tv_state;
    private ImageView iv_namecard;
    private ImageView iv_pol_z;
    private ImageView iv_pol_f;


    /**
     * Null until a successful response arrives. dealData and initData2View dereference it, and
     * they are called only from onResponse after it is assigned.
     */
    private CheckAuthModel.CtusercertificaOperEntity mCtusercertificaOperEntity;


    /**
     * Set by dealData from the files flagged 0, 1 and 2. A flag absent from the list leaves its
     * field null.
     */
    private String nameCard, pol_z, pol_f;


    @Override
    public int bindLayout() {
        return R.layout.activity_authentication_details;
    }

    @Override
    protected void initParms() {

    }

    @Override
    public void initView(View view) {
        setTitle("账号认证");

        setIsshowLeftImgBtn(true);

        // Opens VipAuthenticationActivity and finishes this screen, so going back does not return
        // to the old status view.
        setRightText("更换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent4 = new Intent(VipAuthSuccessActivity.this, VipAuthenticationActivity.class);
                startActivity(intent4);
                finish();
            }
        });


        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview),0);

        riv_head = (RoundImageView) view.findViewById(R.id.riv_head);
        iv_icon_vip = (ImageView) view.findViewById(R.id.iv_icon_vip);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        iv_namecard = (ImageView) view.findViewById(R.id.iv_namecard);
        iv_pol_z = (ImageView) view.findViewById(R.id.iv_pol_z);
        iv_pol_f = (ImageView) view.findViewById(R.id.iv_pol_f);


    }

    @Override
    public void doBusiness(Context mContext) {
        // Only starts the request; all view filling happens later in its callback.
        getCheckAuth();
    }


    private void initData2View() {
        ToolImageloader.getImageLoader(getContext()).displayImage(mCtusercertificaOperEntity.getStrCtUserPhoto(), riv_head,
                ToolImageloader.getNorOption(R.drawable.photo_head));

        tv_name.setText(mCtusercertificaOperEntity.getStrCtUserName());

        // Joins company and post with one space; string concatenation turns a null part into the
        // word null.
        tv_desc.setText(mCtusercertificaOperEntity.getStrCtUserCompany() + " " + mCtusercertificaOperEntity.getStrCtUserPost());

        String state = mCtusercertificaOperEntity.getStrCtUserAuditStat();

        // Status codes are compared as strings. 2 also shows the VIP icon, while 1, 0 and -1 only
        // set the label. Any other value leaves tv_state as laid out. The icon is only made
        // visible here and never hidden.
        if ("2".equals(state)) {
            tv_state.setText("已认证");
            iv_icon_vip.setVisibility(View.VISIBLE);
        } else if ("1".equals(state)) {
            tv_state.setText("审核中");
        } else if ("0".equals(state)) {
            tv_state.setText("未认证");
        } else if ("-1".equals(state)) {
            tv_state.setText("未通过");
        }

        // Each view gets its own placeholder drawable: the name-card one here, and the same card
        // drawable for both ID-card views below.
        ToolImageloader.getImageLoader(getContext()).displayImage(nameCard, iv_namecard,
                ToolImageloader.getNorOption(R.drawable.namecard));

        ToolImageloader.getImageLoader(getContext()).displayImage(pol_z, iv_pol_z,
                ToolImageloader.getNorOption(R.drawable.policcard));

        ToolImageloader.getImageLoader(getContext()).displayImage(pol_f, iv_pol_f,
                ToolImageloader.getNorOption(R.drawable.policcard));

    }

    // File flag 0 is the name card, 1 and 2 the two sides of the ID card
    private void dealData(){
        // Visits every file entry. A later entry with the same flag overwrites an earlier one, and
        // other flags are ignored: for flags [1, 0, 1], pol_z ends with the third entry's photo.
        for (int i =0;i<mCtusercertificaOperEntity.getCtUserCertifFile().size();i++){
            if (mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()==0){
                nameCard = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
            }else if (1==mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()){
                pol_z = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
            }else if (2==mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()){
                pol_f = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
            }
        }
    }



    private void getCheckAuth() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // POST with the user id in the query string; when no UID is stored, SPrefUtils returns ""
        // and the request is still sent.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.1:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(VipAuthSuccessActivity.this, "UID", ""))
                .params(map)
                .post(new ResultCallback<CheckAuthModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only shows a toast; the views keep their layout defaults and the entity
                        // stays null.
                        Toast.makeText(VipAuthSuccessActivity.this, "获取认证状态失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CheckAuthModel o) {
                        // A null reply or a non-zero code is dropped without any message, unlike
                        // onError, which shows a toast.
                        if (o != null && o.getICode() == 0) {
                            mCtusercertificaOperEntity = o.getCtusercertificaOper();
                            dealData();
                            initData2View();
                        }
                    }
                });
    }

}
