/*
 * Edits the road-show description: text passed in as oldContent prefills the field, and the save
 * button returns the trimmed text as desc_content with result code 1 and closes the screen.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

/**
 * 简介
 */
public class DescActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_topic_take_part_in;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        setTitle("路演简介");
        setRightText("保存", this);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        et_info = (EditText) view.findViewById(R.id.et_info);
        et_info.setHint("请输入路演简介");
    }

    @Override
    protected void initParms() {
        // oldContent is null when the extra is absent; TextUtils.isEmpty in doBusiness covers both
        // null and empty.
        oldContent = getIntent().getStringExtra("oldContent");
    }

    @Override
    public void doBusiness(Context mContext) {
        if(!TextUtils.isEmpty(oldContent)){
            et_info.setText(oldContent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_right_text:
                Intent intent = new Intent();
                intent.putExtra("desc_content", et_info.getText().toString().trim());
                // Trimmed text is returned even when it is empty. Leaving with back returns no
                // intent, so CreateVideoActivity keeps its previous description.
                setResult(1, intent);
                finish();
                break;
        }
    }

    private EditText et_info;

    private String oldContent;
}
