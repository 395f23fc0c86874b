/*
 * Displays a scan result: initParms reads the infoContent extra, initView binds the text view, and
 * doBusiness shows that text, or a not-found label when it is null or empty.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

public class ErrorORcodeActivity extends BaseActivity {
    private String infoContent = "";
    private TextView tv_code;

    @Override
    public int bindLayout() {
        return R.layout.fragment_error_orcode;
    }

    @Override
    public void initView(View view) {
        setTitle("扫描结果");
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(this,findViewById(R.id.view_topview),0);
        tv_code = (TextView) view.findViewById(R.id.tv_code);

    }

    @Override
    protected void initParms() {
        infoContent = getIntent().getStringExtra("infoContent");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Relies on initParms and initView having run first; otherwise infoContent is still empty
        // or tv_code is null.
        if (infoContent != null && !infoContent.isEmpty()){
            tv_code.setText(infoContent);
        }else {
            tv_code.setText("不存在");
        }

    }
}
