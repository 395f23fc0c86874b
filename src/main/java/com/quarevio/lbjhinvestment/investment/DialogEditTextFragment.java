/*
 * Shows an edit dialog with a title and a text field prefilled with earlier content, and reports
 * the outcome through DialogEditTextFragmentListener. newInstance puts the two strings in the
 * arguments and sets the listener. initView reads the arguments and binds the views, then
 * doBusiness copies oldContent into the field. Cancel notifies the listener and closes the dialog.
 * Confirm closes it only when the trimmed text is non-empty, passing that text to sure.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;

public class DialogEditTextFragment extends BaseDialogFragment implements
        View.OnClickListener {

    private TextView tv_title;
    private EditText et_title;
    /**
     * An instance field rather than an argument: it is set by newInstance and kept while the screen
     * is re-created (the dialog is retained), but not restored after the process restarts, so it may be null then.
     */
    private DialogEditTextFragmentListener mDialogEditTextFragmentListener;
    private String oldContent;
    private String title;
    public static DialogEditTextFragment newInstance(String oldContent,
                                                     String title, DialogEditTextFragmentListener listener) {
        Bundle args = new Bundle();
        args.putString("oldContent", oldContent);
        args.putString("title", title);
        DialogEditTextFragment fragment = new DialogEditTextFragment();
        fragment.mDialogEditTextFragmentListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {
        et_title.setText(oldContent);
    }

    @Override
    public void initView(View view) {
        setIsTitle(false);
        // The arguments are read before findView is called, because findView sets the title text
        // from this field.
        title = getArguments().getString("title");
        oldContent = getArguments().getString("oldContent");
        findView(view);
    }

    private void findView(View view) {
        et_title = (EditText) view.findViewById(R.id.et_title);
        tv_title =(TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        view.findViewById(R.id.tv_topic_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_sure).setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_dynamic_topic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topic_cancle:
                if (mDialogEditTextFragmentListener != null) {
                    mDialogEditTextFragmentListener.cancle();
                }
                this.dismiss();
                break;
            case R.id.tv_topic_sure:
                // Trimming decides whether the text counts as empty. For example, "  " becomes
                // empty and the dialog stays open with no callback, while " ab " is passed to sure
                // as "ab".
                String result = et_title.getText().toString().trim();
                if (!result.isEmpty()) {
                    if (mDialogEditTextFragmentListener != null) {
                        mDialogEditTextFragmentListener.sure(result);
                    }
                    this.dismiss();
                }
                break;
        }
    }

    /**
     * Callbacks from the two buttons. Each runs before the dialog is dismissed, and neither is
     * called if no listener was given.
     */
    public interface DialogEditTextFragmentListener {
        void cancle();

        void sure(String result);
    }

}
