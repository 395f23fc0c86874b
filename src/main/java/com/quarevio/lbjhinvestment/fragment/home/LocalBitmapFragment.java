/*
 * Photo picker. Once per fragment it reads every image path from MediaStore, newest first, into a
 * grid. Taps toggle paths in a selection that starts from the bean's current list and is capped at
 * "count". "完成" copies the selection into bean.mList; these are the file paths UploadImageService
 * later uploads. The bean then goes back as a result or through the popped back stack.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.investment.invdymic.LocalBitmapActivity;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's photos (MediaStore). Up to "count" can be picked; "完成" writes them into the
 * bean's mList. In LocalBitmapActivity the bean goes back as result extra "imgs", elsewhere the
 * fragment pops itself and the caller reads the same bean.
 */
public class LocalBitmapFragment extends BaseFragment {
    private LabelBean mBean;
    private int max;
    private List<String> images = new ArrayList<>();
    /**
     * Kept apart from mBean.mList, so picks are written to the bean only when "完成" is pressed;
     * Back leaves the bean as it was.
     */
    private List<String> selected = new ArrayList<>();
    private TextView tv_done;
    private CommonAdapter<String> adapter;

    public static LocalBitmapFragment newInstance(LabelBean bean, int max) {
        Bundle args = new Bundle();
        args.putParcelable("label", bean);
        args.putInt("count", max);
        LocalBitmapFragment fragment = new LocalBitmapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_local_bitmap;
    }

    @Override
    public void initParms(Bundle parms) {
        mBean = parms.getParcelable("label");
        // Without "count" the picker allows a single photo.
        max = parms.getInt("count", 1);
        // A bean without a list gets an empty one, so the copy below and the write on "完成" always
        // have a list.
        if (mBean.mList == null) {
            mBean.mList = new ArrayList<>();
        }
        // Earlier picks start out ticked.
        selected.addAll(mBean.mList);
    }

    @Override
    public void initView(View view) {
        setTitle("选择图片");
        view.findViewById(R.id.et_release).setVisibility(View.GONE);
        view.findViewById(R.id.tv_dy).setVisibility(View.GONE);
        view.findViewById(R.id.ll_release_type).setVisibility(View.GONE);
        view.findViewById(R.id.iv_reusable_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        tv_done = (TextView) view.findViewById(R.id.iv_reusable_right_text);
        tv_done.setVisibility(View.VISIBLE);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear then add, so unticked photos leave the bean and the order is the order of
                // picking.
                mBean.mList.clear();
                mBean.mList.addAll(selected);
                // The result path is used only inside LocalBitmapActivity; in any other host the
                // back stack is popped instead.
                if (getActivity() instanceof LocalBitmapActivity) {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("imgs", mBean));
                    getActivity().finish();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });
        showCount();
        adapter = new CommonAdapter<String>(getActivity(), images) {
            @Override
            public void convert(ViewHolder holder, String path, int position) {
                ImageLoader.getInstance().loadImage(path, (ImageView) holder.getView(R.id.iv_image));
                ((ImageView) holder.getView(R.id.iv_select)).setImageResource(selected.contains(path) ? R.drawable.rec_sel_on : R.drawable.rec_sel_off);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_local_bitmap;
            }
        };
        GridView gv_release = (GridView) view.findViewById(R.id.gv_release);
        gv_release.setAdapter(adapter);
        gv_release.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String path = images.get(position);
                // A second tap on a picked photo unpicks it, even when the limit is reached.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (max == 1) {
                    selected.clear();
                    selected.add(path);
                } else if (selected.size() >= max) {
                    SVProgressHUD.showInfoWithStatus(getContext(), "最多选择" + max + "张图片");
                    return;
                } else {
                    selected.add(path);
                }
                showCount();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showCount() {
        tv_done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @Override
    public void doOnceBusiness(Context mContext) {
        // Only the DATA column, the file path, is read, sorted newest first; a null cursor leaves
        // the grid empty.
        Cursor c = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                images.add(c.getString(0));
            }
            c.close();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /** The host activity pops or finishes; popping here as well would leave two screens. */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
