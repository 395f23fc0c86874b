/*
 * Shows a share screen with a text that highlights the voucher amount, and lets the user share an
 * invite or move on to the main screen. doBusiness builds the text and colors the amount red by
 * noting the buffer length before and after appending it. The share view sends a text and link by
 * SMS through UMShareUtil. The title bar's right text clears the back stack and opens MainActivity
 * with "openPage" set to 2.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareVoucherFragment extends BaseFragment implements View.OnClickListener{


    private TextView tv_desc;

    @Override public int bindLayout() {
        return R.layout.fragment_share_voucher;
    }

    @Override public void initView(View view) {
        setTitle("分享好友");
        setIsshowLeftImgBtn(true);
        setRightText("开始体验", this);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
    }

    @Override public void doBusiness(Context mContext) {
        StringBuffer builder=new StringBuffer();
        builder.append("拉帮结伙将");
        // The prefix is 5 characters long, so start is 5 and end is 9 after appending "1000",
        // covering exactly the amount.
        int start=builder.length();
        builder.append("1000");
        int end=builder.length();
        builder.append("元创业券发送到您的账户钱包，凭此券您可以:");
        SpannableString spannable =new SpannableString(builder);
        spannable.setSpan(new ForegroundColorSpan(Color.RED),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(spannable);
    }

    @Override public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_share:
                String info = "跟我一起玩「拉帮结伙」吧，认识好项目、合伙人、好搭档、职场导师、创业资源、创业活动、投资人……拉帮结伙,让创业更简单，让链接更高效"+
                        "   http://www.app-home.example/index.php?s=/Home/Ap";
                String title="拉帮结伙";
                // Shares through the SMS platform, passing the link again separately from the
                // message body, along with the title.
                UMShareUtil.checkAction(getActivity(),getContext(),info, null, SHARE_MEDIA.SMS.toSnsPlatform(),"http://www.app-home.example/index.php?s=/Home/Ap",title);
                break;
            case R.id.iv_reusable_right_text:
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops
                // every entry on the back stack.
                getFragmentManager().popBackStack(null,1);
                Intent intent =new Intent(getActivity(),MainActivity.class);
                intent.putExtra("openPage",2);
                getActivity().startActivity(intent);
                // Finishes the current activity so Back from MainActivity does not return to this
                // flow.
                getActivity().finish();
                break;
        }
    }
}
