package com.quarevio.lbjhinvestment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base for dialog fragments: inflates bindLayout(), then runs initView and doBusiness.
 * Subclasses keep the caller's listener in the shared static mDialogFragmentListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected static DialogFragmentListener mDialogFragmentListener;

    public interface DialogFragmentListener {
        void doSomething(Object object);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        doBusiness(getActivity());
        return view;
    }

    /** Without a title the dialog window drops its title bar; must run before the content is set. */
    public void setIsTitle(boolean isTitle) {
        if (!isTitle && getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);
}
