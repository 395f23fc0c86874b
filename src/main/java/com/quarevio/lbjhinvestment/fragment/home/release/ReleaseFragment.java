/*
 * Builds a post from typed text, an optional label chosen on LabelFragment, and camera photos,
 * then publishes it. On publish, every photo is uploaded on a background thread under its own UUID
 * folder. mHandler then hands the outcome back to the thread that created the fragment and sends
 * the post request. mBean carries the draft text, label and photo paths while this fragment is
 * replaced by LabelFragment, and onResume puts them back on screen. The publish step reads the uid
 * and text saved in fields at click time, because the upload and request finish later.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ThreadManager;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.utils.ToolUploadImage;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 发布界面
 *
 */
public class ReleaseFragment extends BaseFragment implements View.OnClickListener {


    private GridView mGridView;
    private MyGridViewAdapter myGridViewAdapter;
    private EditText mEditText;
    private PopupwindowWapper popupwindowWapper;
    private LinearLayout ll_gallery;
    private LinearLayout ll_camera;
    private TextView mTextView;
    private ImageView iv_reusable_left;

    public static ReleaseFragment newInstance() {
        Bundle args = new Bundle();
        ReleaseFragment fragment = new ReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Folder prefixes ("uuid/") of photos that uploaded successfully, in the same order as
     * mBean.mList; sendPost pairs the two lists by index.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * The draft state (text, label id and name, photo paths). It starts from a fresh Parcel and is
     * passed to LabelFragment so that a selection there can land in it.
     */
    private LabelBean mBean = new LabelBean(Parcel.obtain());
    /**
     * Created on the thread that constructs the fragment, and it runs messages on that thread's
     * looper, so results from the upload thread reach the UI through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 means at least one upload failed and nothing is posted. Code 1 means every
            // photo uploaded, so the post includes the images. Code 2 means there were no photos,
            // so the post is sent without images.
            switch (msg.what) {
                case 0:
                    SVProgressHUD.dismiss(getContext());
                    SVProgressHUD.showErrorWithStatus(getContext(), "图片上传失败");
                    break;
                case 1:
                    SVProgressHUD.dismiss(getContext());
                    SVProgressHUD.showSuccessWithStatus(getContext(), "动态正在发表中...");
                    sendPost(true);
                    break;
                case 2:
                    sendPost(false);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // isFirst is false only on the first resume. So the draft and label are restored on every
        // later resume, for example when returning from LabelFragment.
        if (isFirst) {
            if (mBean.getContent() != null && !mBean.getContent().isEmpty()) {
                mEditText.setText(mBean.getContent());
            }
            if (mBean.getName() != null && mBean.getId() != null) {
                // The label is shown, and lableId updated, only when both the id and the name are
                // non-empty; otherwise lableId keeps its previous value.
                if (!mBean.getId().isEmpty() && !mBean.getName().isEmpty()) {
                    mTextView.setVisibility(View.VISIBLE);
                    lableId = mBean.getId();

                    mTextView.setText(mBean.getName());
                }
            }
        }else {
            mTextView.setVisibility(View.GONE);
        }
        // The adapter wraps mBean.mList directly, so photos added in onActivityResult appear after
        // notifyDataSetChanged.
        myGridViewAdapter = new MyGridViewAdapter(mBean.mList);
        mGridView.setAdapter(myGridViewAdapter);

        isFirst = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_local_bitmap;
    }

    /**
     * Set true at the end of onResume and never reset.
     */
    private boolean isFirst = false;

    @Override
    public void initView(View view) {
        setTitle("动态");

        TextView iv = (TextView) view.findViewById(R.id.iv_reusable_right_text);
        iv.setText("发布");
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(this);

        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        view.findViewById(R.id.ll_release_type).setOnClickListener(this);
        view.findViewById(R.id.ll_local).setOnClickListener(this);
        view.findViewById(R.id.ll_local_gv).setOnClickListener(this);
        mGridView = (GridView) view.findViewById(R.id.gv_release);
        mEditText = (EditText) view.findViewById(R.id.et_release);
        mTextView = (TextView) view.findViewById(R.id.tv_dy);


    }


    @Override
    public void doBusiness(Context mContext) {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // getCount is the photo count plus one, so position == size is the trailing "add"
                // cell; tapping a photo does nothing.
                if (mBean.mList.size() == position) {
                    popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_camera);
                    popupwindowWapper.canClickBg(true);
                    popupwindowWapper.hideClose();
                    ll_gallery = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_gallery);
                    ll_camera = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_camera);
                    ll_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = ToolCamera.openCamera();
                            // Request code 2 is the one onActivityResult checks to collect the
                            // photo.
                            startActivityForResult(intent, 2);
                            popupwindowWapper.dismiss();
                        }
                    });
                    ll_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBean.setContent(mEditText.getText().toString().trim());
                            popupwindowWapper.dismiss();
                        }
                    });
                    popupwindowWapper.showAsDropDown(mEditText);

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())

        {
            case R.id.iv_reusable_left:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                getFragmentManager().popBackStack();
                break;
            case R.id.ll_local_gv:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.ll_local:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.ll_release_type:
                KeyBoardUtils.dismissSoftKeyboard(getContext());

                // The typed text is saved first, because replace destroys this view and onResume
                // restores the text from mBean.
                mBean.setContent(mEditText.getText().toString().trim());
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                // addToBackStack means popping in LabelFragment brings this fragment back and runs
                // onResume.
                ft.replace(R.id.content_parent, LabelFragment.newInstance(mBean), "LabelFragment").commit();
                break;
            case R.id.iv_reusable_right_text:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // Stored in fields because requestPost reads them only after the upload finishes.
                trim = mEditText.getText().toString().trim();
                uid = (String) SPrefUtils.get(getContext(), "UID", "");

                // A post with photos but no text is allowed; publishing is refused only when both
                // are empty.
                if (trim.isEmpty() && mBean.mList.size() == 0) {
                    SVProgressHUD.showErrorWithStatus(getContext(), "内容不能为空");
                    return;
                }
                ImageUpload();
                break;

        }

    }


    /**
     * 图片上传
     */
    private void ImageUpload() {

        // One Message is created and sent once, on whichever path runs.
        final Message msg = new Message();
        if (mBean.mList.size() > 0) {

            SVProgressHUD.showWithStatus(getContext(), "图片正在上传中...");
            ThreadManager.getThreadProxyPool().execute(new Runnable() {
                @Override
                public void run() {

                    int i = 0;
                    // Cleared so that a retry after a failed upload does not pair stale prefixes
                    // with the photo paths.
                    mList.clear();
                    for (String path : mBean.mList) {
                        UUID uuid = UUID.randomUUID();
                        // Each photo goes to "NormalFigureImg/<uuid>/" in the bucket, and a result
                        // of "1" counts as success.
                        String result = ToolUploadImage.uploadImage(path, "NormalFigureImg/" + uuid + "/", "cttxdynamic");
                        if ("1".equals(result)) {
                            i++;
                            mList.add(uuid + "/");
                        }
                    }
                    // All or nothing: with 3 photos and 2 successful uploads, i is 2, so the
                    // message is 0 and no post is sent.
                    if (i == mBean.mList.size()) {
                        msg.what = 1;
                    } else {
                        msg.what = 0;
                    }
                    mHandler.sendMessage(msg);

                }
            });
        } else {
            SVProgressHUD.showWithStatus(getContext(), "动态发表中...");
            msg.what = 2;
            mHandler.sendMessage(msg);
        }

    }


    private String lableId = "";

    /**
     * For b true, each photo becomes prefix plus file name, joined by "￡". For example, uuids u1
     * and u2 with a.jpg and b.jpg give "u1/a.jpg￡u2/b.jpg". This runs only after every upload
     * succeeded, so both lists have the same length and order.
     */
    private void sendPost(boolean b) {

        String str = "";
        if (b) {
            for (int i = 0; i < mBean.mList.size(); i++) {
                if (i == mBean.mList.size() - 1) {
                    str += mList.get(i) + new File(mBean.mList.get(i)).getName();
                } else {
                    str += mList.get(i) + new File(mBean.mList.get(i)).getName() + "￡";
                }
            }
            requestPost(str);
        } else {
            // Without photos, the image value is the empty string.
            requestPost(str);
        }
    }

    private void requestPost(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("strCtUserId", uid);
        map.put("strCtDynamicCmt", trim);
        map.put("strDynamicLableId", lableId);
        map.put("strDynamicImage", url);
        map.put("strCallFriendAry", "");
        // user text must not be able to alter the query string
        String cmt;
        try {
            cmt = URLEncoder.encode(trim, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            cmt = trim;
        }
        // Each value goes both into the form params and into the query string; strCallFriendAry is
        // empty in the form but 0 in the query.
        String request = HttpConstant.getState() + "?strCtUserId=" + uid + "&strDynamicLableId=" + lableId + "&strDynamicImage=" + url + "&strCallFriendAry=0&strCtDynamicCmt=" + cmt;

        new OkHttpRequest.Builder()
                .url(request).params(map).post(new ResultCallback<DynamicBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        SVProgressHUD.showErrorWithStatus(getContext(), "动态发布失败");
                    }

                    @Override
                    public void onResponse(DynamicBean dynamicBean) {
                        // An iCode of 0 means success, and the post screen is popped. Otherwise
                        // the code is appended to the error message, and the draft stays for
                        // another try.
                        if (dynamicBean.getCt_UserAddDynamicInfoResult().getiCode() == 0) {
                            SVProgressHUD.dismiss(getContext());
                            SVProgressHUD.showSuccessWithStatus(getContext(), "动态发布成功");
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            SVProgressHUD.showErrorWithStatus(getContext(), "动态发布失败,请重试..." + dynamicBean.getCt_UserAddDynamicInfoResult().getiCode());
                        }
                    }
                });


    }

    /**
     * Captured when publish is clicked; the text is trimmed and the uid defaults to an empty
     * string.
     */
    private String trim;
    private String uid;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // The photo is kept whenever its file exists on disk, whatever resultCode says.
            if (ToolCamera.mCurrentPhotoFile.exists()) {
                mBean.mList.add(ToolCamera.mCurrentPhotoFile.getAbsolutePath());
                // The adapter shares mBean.mList, so notifying it is enough to show the new photo.
                myGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows each photo path as an image, followed by one extra "add" cell that opens the camera
     * popup.
     */
    class MyGridViewAdapter extends BaseAdapter {
        private List<String> mList;

        public MyGridViewAdapter(List<String> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // The extra cell is the "add" button, so an empty list still yields one cell.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_gridview, parent, false);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_item_gv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With no photos, the single cell is the "add" image.
            if (mList.size() == 0) {
                holder.iv.setImageResource(R.drawable.add);
            } else {
                if (position == mList.size()) {
                    holder.iv.setImageResource(R.drawable.add);
                } else {
                     // Photo cells load their image from the local file path through the shared
                     // ImageLoader instance.
                     ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(mList.get(position), holder.iv);
                }

            }
            return convertView;
        }


        class ViewHolder {
            public ImageView iv;
        }
    }
}
