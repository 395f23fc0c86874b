/*
 * Full-screen viewer for one message. The launching intent supplies a type and a content string.
 * doBusiness shows that content either as an image loaded from it (type 1) or as plain text (type
 * 2). It relies on initParms having read the extras and initView having found the views. Tapping
 * the root layout closes the screen.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.MulitPointTouchListener;

public class MessageDetailsActivity extends BaseActivity {
    private ImageView iv_message_details;
    private TextView tv_message_details;
    private int type;
    private String content;

    @Override
    public void initParms() {
        // Defaults to 0 when the extra is missing. That value matches neither case in doBusiness,
        // so both views keep their layout visibility.
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_details;
    }

    @Override
    public void initView(View v) {
        iv_message_details = (ImageView) v.findViewById(R.id.iv_message_details);
        tv_message_details = (TextView) v.findViewById(R.id.tv_message_details);
        v.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_message_details.setOnTouchListener(new MulitPointTouchListener());

    }

    @Override
    public void doBusiness(Context mContext) {
        switch (type) {
            case 1:
                iv_message_details.setVisibility(View.VISIBLE);
                tv_message_details.setVisibility(View.GONE);
                // content is passed here as the image source, with img_discovery as the fallback
                // drawable.
                ToolImageloader.ToolDisplayImage(mContext, content, iv_message_details, R.drawable.img_discovery);

                break;
            case 2:
                iv_message_details.setVisibility(View.GONE);
                tv_message_details.setVisibility(View.VISIBLE);
                tv_message_details.setText(content);
                break;
        }
    }

}
