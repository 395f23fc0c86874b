/*
 * Shows a two-action dialog for a message item and reports the chosen action to a listener.
 * newInstance puts the mode in the arguments bundle and stores the listener on the fragment.
 * initView reads the mode to label the two text views. onClick sends "1" for the first view or "2"
 * for the second, then dismisses.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;

public class MessageDeleteDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Mode from the arguments: 1 labels the views delete and pin, 2 labels them delete and copy,
     * and 3 relabels only the delete view. Any other value keeps the layout's texts.
     */
    private int type;
    private TextView tv_delete, tv_hate;

    public static MessageDeleteDialog newInstance(int type, DialogFragmentListener dialogFragmentListener) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MessageDeleteDialog fragment = new MessageDeleteDialog();
        fragment.mDialogFragmentListener = dialogFragmentListener;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(final View v) {
        type = getArguments().getInt("type");
        setIsTitle(false);
        tv_delete = (TextView) v.findViewById(R.id.tv_delete);
        tv_hate = (TextView) v.findViewById(R.id.tv_hate);
        tv_delete.setOnClickListener(this);
        tv_hate.setOnClickListener(this);

        switch (type) {
            case 1:
                tv_delete.setText("删除");
                tv_hate.setText("置顶");
                break;
            case 2:
                tv_delete.setText("删除");
                tv_hate.setText("复制");
                break;
            case 3:
                tv_delete.setText("删除");
                break;
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_delete_message;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Both branches call the listener before dismiss(), so the caller acts while the
                // dialog is still attached.
                mDialogFragmentListener.doSomething("1");
                dismiss();
                break;
            case R.id.tv_hate:
                mDialogFragmentListener.doSomething("2");
                dismiss();
                break;

        }

    }
}
