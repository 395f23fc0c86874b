/*
 * Shows a fixed user agreement, a disclaimer made of ten numbered clauses, in a single TextView
 * under the title bar. The text is built once in doBusiness. The back arrow is the only handled
 * click, and it simply finishes the activity.
 */
package com.quarevio.lbjhinvestment.fragment.mine.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

/**
 * @ClassName AgreementActivity
 * @Description 用户协议
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_reusable_left;
    private TextView tv_agreement;

    @Override
    public int bindLayout() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void initView(View view) {
        setTitle("用户协议");
        // Unlike the other settings screens, this looks up the top spacer through the passed view
        // and uses getContext() rather than this.
        SystemStatesBarUtils.setTopViewHeightColor(getContext(),view.findViewById(R.id.view_topview),0);
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each clause starts on a new line with "\n" and is indented with "\t", so the TextView
        // shows them as an indented list without any extra layout.
        String agreementText = "APP免责声明  \n" +
                "\t1)、一切移动客户端用户在下载并浏览APP手机APP软件时均被视为已经仔细阅读本条款并完全同意。凡以任何方式登陆本APP，或直接、间接使用本APP资料者，均被视为自愿接受本网站相关声明和用户服务协议的约束。   \n" +
                "\t2)、APP手机APP转载的内容并不代表APP手机APP之意见及观点，也不意味着本网赞同其观点或证实其内容的真实性。  \n" +
                "\t3) 、APP手机APP转载的文字、图片、音视频等资料均由本APP用户提供，其真实性、准确性和合法性由信息发布人负责。APP手机APP不提供任何保证，并不承担任何法律责任。  \n" +
                "\t4)、APP手机APP所转载的文字、图片、音视频等资料，如果侵犯了第三方的知识产权或其他权利，责任由作者或转载者本人承担，本APP对此不承担责任。  \n" +
                "\t5)、APP手机APP不保证为向用户提供便利而设置的外部链接的准确性和完整性，同时，对于该外部链接指向的不由APP手机APP实际控制的任何网页上的内容，APP手机APP不承担任何责任。   \n" +
                "\t6)、用户明确并同意其使用APP手机APP网络服务所存在的风险将完全由其本人承担；因其使用APP手机APP网络服务而产生的一切后果也由其本人承担，APP手机APP对此不承担任何责任。   \n" +
                "\t7)、除APP手机APP注明之服务条款外，其它因不当使用本APP而导致的任何意外、疏忽、合约毁坏、诽谤、版权或其他知识产权侵犯及其所造成的任何损失，APP手机APP概不负责，亦不承担任何法律责任。   \n" +
                "\t8)、对于因不可抗力或因黑客攻击、通讯线路中断等APP手机APP不能控制的原因造成的网络服务中断或其他缺陷，导致用户不能正常使用APP手机APP，APP手机APP不承担任何责任，但将尽力减少因此给用户造成的损失或影响。  \n" +
                "\t9)、本声明未涉及的问题请参见国家有关法律法规，当本声明与国家有关法律法规冲突时，以国家法律法规为准。   \n" +
                "\t10)、本网站相关声明版权及其修改权、更新权和最终解释权均属APP手机APP所有。";
        // doBusiness uses tv_agreement, so initView must have run first to find it.
        tv_agreement.setText(agreementText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                // No other clickable view is registered, so any other id is ignored.
                finish();
                break;
        }
    }
}
