/*
 * Shows a list of Image entries as ImageViews in a grid. setImagesData builds one child per
 * picture, at most nine, and starts loading each thumbnail. onMeasure sizes the children from a
 * third of the available width, and onLayout places them row by row. A single picture is two cells
 * wide with its own aspect ratio, four pictures use two columns, and any other count uses three.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.fragment.home.imagepreview.ImagePagerActivity;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid (3 columns, 2 for four pictures, one larger picture alone).
 * Tapping a picture opens ImagePagerActivity on the full-size addresses.
 */
public class NineGridlayout extends ViewGroup {
    /**
     * Children sit at the same indexes as this list, and measure and layout rely on the child
     * count matching its size.
     */
    private List<Image> mImages = new ArrayList<>();
    private final int mGap;

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp gap between cells and between rows.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setImagesData(List<Image> images) {
        // Pictures after the ninth are dropped; subList is a view backed by the caller's list.
        mImages = images.size() > 9 ? images.subList(0, 9) : images;
        // Old children are removed first so that child indexes match mImages.
        removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            // Each child keeps its own index so the pager opens at the tapped picture.
            final int index = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<>();
                    // getRealUrl falls back to the thumbnail address when no full-size one is set.
                    for (Image image : mImages) {
                        urls.add(image.getRealUrl());
                    }
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    // Sent as an ArrayList of strings under image_urls, with image_index as the
                    // position to open.
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", index);
                    getContext().startActivity(intent);
                }
            });
            addView(iv);
            ToolImageloader.ToolDisplayImage(getContext(), mImages.get(i).getUrl(), iv, R.drawable.icon);
        }
        requestLayout();
    }

    private int columns() {
        // Four pictures make a 2 x 2 square; other counts fill rows of three.
        return mImages.size() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width falls back to the screen width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int n = mImages.size();
        // The cell is always a third of the content width less two gaps, even with two columns:
        // 1080 px, no padding and a 12 px gap give (1080 - 24) / 3 = 352 px.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3;
        int height = 0;
        if (n == 1) {
            Image image = mImages.get(0);
            int w = cell * 2;
            // Keeps the picture's aspect: cell 352 makes w 704, and a 400 x 300 picture gives h =
            // 704 * 300 / 400 = 528. A width of 0 or less gives a square.
            int h = image.getWidth() > 0 ? w * image.getHeight() / image.getWidth() : w;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (n > 1) {
            // Ceiling division: 5 pictures in 3 columns need (5 + 2) / 3 = 2 rows.
            int rows = (n + columns() - 1) / columns();
            for (int i = 0; i < n; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Gaps go only between rows: 2 rows of 352 with a 12 px gap are 716 px.
            height = rows * cell + (rows - 1) * mGap;
        }
        // With no pictures the height is the padding alone.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column and row come from the index: with 3 columns, picture 4 is at column 1, row 1,
            // so x = padding + 352 + 12.
            int x = getPaddingLeft() + (i % columns()) * (child.getMeasuredWidth() + mGap);
            int y = getPaddingTop() + (i / columns()) * (child.getMeasuredHeight() + mGap);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
