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
 * Each dialog keeps its caller's listener in its own mDialogFragmentListener. The instance is
 * retained, so the listener lasts while the screen is re-created (e.g. turned) and goes with the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected DialogFragmentListener mDialogFragmentListener;

    public interface DialogFragmentListener {
        void doSomething(Object object);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        // A retained dialog's window goes with the old screen; without this it would close the dialog for good.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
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
