/*
 * Shows a dialog with a title and an edit box prefilled with earlier text, and hands the edited
 * text to a listener when the confirm view is tapped. Both newInstance overloads pack the title,
 * the old text and an optional maximum length into the arguments Bundle, and store the listener
 * directly on the fragment. initView later reads those arguments back. A non-zero limit adds a
 * length filter, a hint that includes the limit, and a live counter; otherwise only a plain hint
 * is set. Cancel and confirm both dismiss, but only confirm calls doSomething.
 */
package com.quarevio.lbjhinvestment.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.utils.ToolLog;

public class EditTextFragmentDialog extends BaseDialogFragment implements View.OnClickListener {
    private EditText et_pop_info;
    private TextView tv_pop_notfiy;

    /**
     * Copied from the arguments in initView and read by the TextWatcher on each change; stays 0
     * when no limit was given.
     */
    private int maxLength;

    /**
     * Omits the maxLength key, so getInt("maxLength") later returns 0 and initView takes the
     * no-limit branch.
     */
    public static EditTextFragmentDialog newInstance(String title, String oldText,DialogFragmentListener mDialogFragmentLis) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("oldText", oldText);
        EditTextFragmentDialog fragment = new EditTextFragmentDialog();
        // The listener is kept in a field, not in the Bundle, so only the title, old text and
        // limit travel through setArguments.
        fragment.mDialogFragmentListener = mDialogFragmentLis;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing 0 behaves like the other overload, since initView treats 0 as no limit. With 20,
     * input is capped at 20 characters and the counter starts as (0/20).
     */
    public static EditTextFragmentDialog newInstance(String title, String oldText, int maxLength, DialogFragmentListener mDialogFragmentLis) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("oldText", oldText);
        args.putInt("maxLength", maxLength);
        EditTextFragmentDialog fragment = new EditTextFragmentDialog();
        fragment.mDialogFragmentListener = mDialogFragmentLis;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        setIsTitle(false);
        TextView tv_pop_title = (TextView) view.findViewById(R.id.pop_title);
        String rv_title = getArguments().getString("title");
        tv_pop_title.setText(rv_title);
        et_pop_info = (EditText) view.findViewById(R.id.et_pop_info);
        tv_pop_notfiy = (TextView) view.findViewById(R.id.tv_pop_notfiy);
        if (getArguments().getInt("maxLength") != 0) {
            tv_pop_notfiy.setVisibility(View.VISIBLE);

            maxLength = getArguments().getInt("maxLength");
            ToolLog.d("oldText_maxLength----->>", "" + maxLength);

            // The filter rejects typed or pasted characters beyond maxLength. It is installed
            // before setText(old) below, so old text longer than the limit is cut to maxLength
            // characters.
            et_pop_info.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            et_pop_info.setHint("请输入内容(最多" + maxLength + "字)");
            // Shows (0/limit) before the prefill. The watcher below is attached before
            // setText(old), so it updates the count once the old text is filled in.
            tv_pop_notfiy.setText("(" + et_pop_info.getText().length() + "/" + maxLength + ")");

            et_pop_info.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputed from the whole Editable each time: after five characters with a
                    // limit of 30, the label reads (5/30).
                    tv_pop_notfiy.setText("(" + s.length() + "/" + maxLength + ")");
                }
            });
        }else{
            et_pop_info.setHint("请输入内容");
        }
        //拿到原有的
        String old = getArguments().getString("oldText");
        ToolLog.d("oldText---->", old);
        // Runs after the filter and watcher are attached, so the prefilled text is both trimmed to
        // the limit and counted.
        et_pop_info.setText(old);
        view.findViewById(R.id.tv_pop_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_pop_sure).setOnClickListener(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.pop_add_achtive_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_cancle:
                dismiss();
                break;
            case R.id.tv_pop_sure:

                // Appending "" turns the Editable into a String. The listener receives the text as
                // shown, which may be empty, and dismiss follows only after delivery.
                mDialogFragmentListener.doSomething(String.valueOf(et_pop_info.getText() + ""));
                dismiss();
                break;
        }
    }

}
