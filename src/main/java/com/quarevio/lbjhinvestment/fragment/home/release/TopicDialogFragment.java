/*
 * Shows a dialog with a text field prefilled from the "title" argument and two buttons. Confirming
 * passes the trimmed, non-empty text to the listener given to newInstance and closes the dialog;
 * cancelling only closes it. initView reads the argument and binds the views, and doBusiness then
 * fills the field, so it relies on initView having run first.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;

public class TopicDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    /**
     * The listener is stored on the fragment instance itself, not in the argument Bundle; only the
     * title travels through the arguments.
     */
    public static TopicDialogFragment newInstance(String title,DialogFragmentListener dialogFragmentListener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        TopicDialogFragment fragment = new TopicDialogFragment();
        fragment.mDialogFragmentListener=dialogFragmentListener;
        fragment.setArguments(args);
        return fragment;
    }

    private EditText et_title;
    private String title;

    @Override
    public void doBusiness(Context mContext) {
        et_title.setText(title);
    }

    @Override
    public void initView(final View view) {
        setIsTitle(false);
        title=getArguments().getString("title");
        findView(view);
    }

    private void findView(View view) {
        et_title=(EditText)view.findViewById(R.id.et_title);
        view.findViewById(R.id.tv_topic_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_sure).setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_dynamic_topic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_topic_sure:
                // Input that is only whitespace trims to empty and returns early, which leaves the
                // dialog open and the listener uncalled.
                String name=et_title.getText().toString().trim();
                if (name.isEmpty()){
                    return;
                }
                mDialogFragmentListener.doSomething(name);
                dismiss();
                break;
            case R.id.tv_topic_cancle:
                dismiss();
                break;
        }
    }
}
