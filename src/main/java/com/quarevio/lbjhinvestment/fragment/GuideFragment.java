/*
 * Shows three full-screen guide images in a pager; the enter button opens the login screen and
 * closes the host activity. The pager adapter makes a fresh ImageView for each page and removes it
 * again when the pager lets it go.
 */
package com.quarevio.lbjhinvestment.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;

/**
 * First-run guide: a few full-screen pages; "立即体验" opens the login screen.
 */
public class GuideFragment extends BaseFragment {
    /**
     * Page order and count come from this array; getCount and instantiateItem both read it.
     */
    private static final int[] PAGES = {R.drawable.img_project, R.drawable.img_discovery, R.drawable.inv_background};

    @Override
    public int bindLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view) {
        ((ViewPager) view.findViewById(R.id.vp_guide)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageResource(PAGES[position]);
                // The view must be added to the container here; the pager does not add it.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Without this, pages swiped far away would pile up in the container.
                container.removeView((View) object);
            }
        });
        view.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginOnActivity.class));
                // Finishing the host means Back from the login screen does not return to the
                // guide.
                getActivity().finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
