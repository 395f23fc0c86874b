/*
 * Abstract base for the app's fragments; it caches the root view, registers with the host for back
 * presses and supplies title-bar helpers. The host activity must implement BackHandledInterface,
 * which is checked in onCreate. In onStart the fragment registers itself as the selected fragment.
 * onCreateView inflates bindLayout() only once and hands back the cached view on later calls. The
 * one-time hooks therefore run once, while initView and doBusiness run on every call. The title
 * helpers work like the activity ones, except that their back actions pop the support fragment
 * back stack.
 */
package com.quarevio.lbjhinvestment.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.investment.ScreenUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;

public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /**
     * Cached root that outlives a single onCreateView call. It is reused whenever the fragment's
     * view is requested again.
     */
    private View mContextView = null;

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mContext = null;

    protected final String TAG = getClass().getSimpleName();
    /**
     * A per-instance key string built from this object's hashCode.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    /**
     * Assigned in onCreate and used in onStart, which always runs later.
     */
    protected BackHandledInterface mBackHandledInterface;

    public Handler mHandler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates. It then runs initParms, both doOnceBusiness overloads and
        // onCreateSavedInstanceState in that order, so savedInstanceState reaches the hook only on
        // that first inflation.
        if (mContextView == null) {
            mContextView = inflater.inflate(bindLayout(), null);
            view_topview = mContextView.findViewById(R.id.view_topview);
            // The top view is optional; it is sized only when the layout contains
            // R.id.view_topview.
            if (view_topview != null)
                setTopViewHeight();
            initParms(getArguments());
            doOnceBusiness(getActivity());
            doOnceBusiness(getActivity(), mContextView);
            onCreateSavedInstanceState(savedInstanceState, mContextView);
        } else {
            // On later calls the cached view may still be attached to its old container. It is
            // detached first, because returning a view that still has a parent would make adding
            // it again throw IllegalStateException.
            ViewParent vp = mContextView.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(mContextView);
            }
        }
        // These run on every onCreateView, including reuse of the cached view, so overrides must
        // tolerate repeated calls.
        initView(mContextView);
        try {
            doBusiness(getActivity());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mContextView;
    }

    //设置顶部视图
    private View view_topview;
    /**
     * Sets the top view's height from ScreenUtils.getStatusHeight and its width from
     * getScreenWidth.
     */
    private void setTopViewHeight() {
        ViewGroup.LayoutParams linearParams = view_topview.getLayoutParams();
        linearParams.height = ScreenUtils.getStatusHeight(getContext());
        linearParams.width = ScreenUtils.getScreenWidth(getContext());

        view_topview.setLayoutParams(linearParams);
    }

    public void onCreateSavedInstanceState(Bundle savedInstanceState, View view) {
    }

    /**
     * view_topview is null here if the layout lacks R.id.view_topview.
     */
    public void setTopViewColor(int color) {
        view_topview.setBackgroundColor(color);
    }

    public void initParms(Bundle parms) {
    }

    public void setLeftTitle(String leftTitle) {
        TextView textView = (TextView) mContextView.findViewById(R.id.tv_reusable_left_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(leftTitle);
    }

    public void setLeftTitle(String leftTitle, View.OnClickListener onClickListener) {
        TextView textView = (TextView) mContextView.findViewById(R.id.tv_reusable_left_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(leftTitle);
        if (onClickListener != null)
            textView.setOnClickListener(onClickListener);
    }

    public void doOnceBusiness(Context mContext) {
    }

    public void doOnceBusiness(Context mContext, View view) {
    }


    @Override
    public boolean onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs in onCreate, so the wrong host fails fast with ClassCastException before
        // any view is created.
        if (getActivity() instanceof BackHandledInterface) {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        } else {
            throw new ClassCastException(
                    "Hosting Activity must implement BackHandledInterface");
        }
    }

    /**
     * Returns the host activity, or null when the fragment is not attached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so the host holds whichever fragment started most recently.
        mBackHandledInterface.setSelectedFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // 公共标题处理
    public final int RIGHTTEXTID = R.id.iv_reusable_right_text;
    public final int RIGHTIMAGEVIEWID = R.id.iv_reusable_right;

    public View getTitleLayout() {
        return mContextView.findViewById(R.id.rl_title_parent);
    }

    public void setTitleLayouyColor(int colorID) {
        mContextView.findViewById(R.id.rl_title_parent).setBackgroundColor(colorID);
    }

    public void setTitle(String title) {
        ((TextView) mContextView.findViewById(R.id.tv_reusable_title)).setText(title);
    }


    public boolean isNotshowActionTitle() {
        return true;
    }

    public void setIsshowLeftImgBtn(boolean isshowLeftImgBtn) {
        if (isshowLeftImgBtn) {
            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.VISIBLE);
            mContextView.findViewById(R.id.iv_reusable_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides popping the back stack, this also hides the soft keyboard.
                    getActivity().getSupportFragmentManager().popBackStack();
                    KeyBoardUtils.dismissSoftKeyboard(getActivity());


                }
            });
        } else {
            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.INVISIBLE);
        }
    }



    public final int LeftTitleID = R.id.tv_reusable_left_title;
    /**
     * With true, both the text label R.id.tv_reusable_left (not the LeftTitleID view) and the
     * image pop the back stack, but neither hides the keyboard. With false, only the image is
     * hidden and the text label is left as it was.
     */
    public void setIsshowLeftImgBtn(boolean isshowLeftImgBtn, String upTitle) {
        if (isshowLeftImgBtn) {
            TextView textView = (TextView) mContextView.findViewById(R.id.tv_reusable_left);
            textView.setVisibility(View.VISIBLE);
            textView.setText(upTitle);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回上一层
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });

            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.VISIBLE);
            mContextView.findViewById(R.id.iv_reusable_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回上一层
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });
        } else {
            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.INVISIBLE);
        }
    }


    public void setLeftImgBtnImageRes(int resourseID) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_left);
        imageView.setImageResource(resourseID);
    }

    public void setLeftImgBtnEvent(View.OnClickListener onClickListener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_left);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClickListener);
    }


    //是否显示RightImgBtn 值为false的地方可以不用显示
    public boolean showRightImgBtn() {
        return false;
    }

    public void setRightImgBtnImageRes(int resourseID) {
        mContextView.findViewById(R.id.iv_reusable_right).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setImageResource(resourseID);
    }

    public void setRightImgBtnImageRes(int resourseID, View.OnClickListener onClickListener) {
        mContextView.findViewById(R.id.iv_reusable_right).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resourseID);
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        }
    }

    public void setRightImgBtnEvent(View.OnClickListener onClickListener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClickListener);
    }

    public void setRightText(String str, View.OnClickListener lisenter) {
        // A null or empty string returns early, so the view keeps its previous text, visibility
        // and listener.
        if(TextUtils.isEmpty(str)){
            return;
        }
        TextView textView = (TextView) mContextView.findViewById(R.id.iv_reusable_right_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        if (lisenter != null) {
            textView.setOnClickListener(lisenter);
        }
    }
}
