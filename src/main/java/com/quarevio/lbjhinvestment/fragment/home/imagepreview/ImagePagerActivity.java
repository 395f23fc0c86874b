/*
 * Full-screen viewer for the image URLs in the start intent. The pager builds one tap-to-close
 * ImageView per URL. The indicator text is set once for the start page and then again on every
 * page change.
 */
package com.quarevio.lbjhinvestment.fragment.home.imagepreview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.ArrayList;

/**
 * Full-screen pager over the "image_urls" extra, opened at "image_index"; shows "i/n". A tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {
    private ViewPager vp_image;
    private TextView tv_indicator;
    private ArrayList<String> urls;

    @Override
    public int bindLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initView(View view) {
        vp_image = (ViewPager) view.findViewById(R.id.vp_image);
        tv_indicator = (TextView) view.findViewById(R.id.tv_indicator);
        urls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so getCount returns 0 rather than reading null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        vp_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A tap on any page closes the viewer.
                ImageView iv = new ImageView(ImagePagerActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ToolImageloader.ToolDisplayImage(ImagePagerActivity.this, urls.get(position), iv, R.drawable.placeholder_photo);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the third of five pages shows "3/5".
                tv_indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Defaults to the first page when no index is given.
        int index = getIntent().getIntExtra("image_index", 0);
        vp_image.setCurrentItem(index);
        // Set here directly so the text shows without relying on a page change; with no URLs it
        // reads "0/0".
        tv_indicator.setText((urls.isEmpty() ? 0 : index + 1) + "/" + urls.size());
    }
}
