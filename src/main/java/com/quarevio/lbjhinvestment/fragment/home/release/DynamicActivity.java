/*
 * Builds a post-composing screen where the user types text with emoji, attaches up to nine images,
 * mentions friends, picks a topic and a location, then publishes. All draft state lives in mBean.
 * Before the camera, gallery, mention and location screens start, the text box is written into
 * mBean. The gallery, mention and location screens return a whole new bean, which replaces mBean,
 * and onResume or onDataResume copies it back into the views. findView must run before
 * setClickListenner, and doBusiness creates the grid adapter that onResume attaches. Publishing
 * runs setData, hands mBean to UploadImageService and closes the screen.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.UploadImageService;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.invdymic.DynamicFriendActivity;
import com.quarevio.lbjhinvestment.investment.invdymic.LocalBitmapActivity;
import com.quarevio.lbjhinvestment.investment.invdymic.LocationListActivity;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.ralvitia.emoji.EmojiconEditText;
import com.ralvitia.emoji.EmojiconGridFragment;
import com.ralvitia.emoji.emoji.Emojicon;
import com.ralvitia.emoji.emoji.Nature;
import com.ralvitia.emoji.emoji.Objects;
import com.ralvitia.emoji.emoji.People;
import com.ralvitia.emoji.emoji.Places;
import com.ralvitia.emoji.emoji.Symbols;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, EmojiconGridFragment.OnEmojiconClickedListener, BackHandledInterface {
    private TextView tv_title;
    private EmojiconEditText et_dynamic;
    private GridView gv_dynamic;
    private RelativeLayout rl_emoji;
    private PopupwindowWapper popupwindowWapper;
    private MyGridViewAdapter myGridViewAdapter;
    private BaseFragment baseFragment;
    private LinearLayout ll_camera, ll_gallery, ll_location_small;
    private TextView tv_location;

    /**
     * Scratch list of mention values, cleared and rebuilt by every setData call.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Draft state for the post. Several result paths replace this reference wholesale, so anything
     * holding its old lists must be re-pointed, as onDataResume does for the grid adapter.
     */
    private LabelBean mBean = new LabelBean(Parcel.obtain());
    /**
     * Whether the emoji panel should be shown. ll_face toggles it, and the other actions and text
     * focus clear it.
     */
    private boolean isEmoji = false;
    private View[] mEmojiTabs;
    /**
     * Starts at -1 so that the first onPageSelected(0) call is not skipped by its equality check.
     */
    private int mEmojiTabLastSelectedIndex = -1;
    private ViewPager emojis_pager;

    @Override
    public int bindLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initView(View view) {
        setTitle("发动态");
        setIsshowLeftImgBtn(true);
        setRightText("发布", this);
        // findView must come first, because setClickListenner dereferences et_dynamic,
        // emojis_pager and rl_emoji.
        findView(view);
        setClickListenner(view);
    }

    private void setClickListenner(View v) {
        // Gaining focus in the text box hides the emoji panel, so the panel and typing do not both
        // show at once.
        et_dynamic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isEmoji=false;
                    rl_emoji.setVisibility(View.GONE);
                }
            }
        });
        //emoji表情
        emojis_pager.setOnPageChangeListener(this);
        // The five grid fragments are listed in the same order as mEmojiTabs indexes 0 to 4, so
        // tab i selects page i.
        EmojisPagerAdapter adapter = new EmojisPagerAdapter(getSupportFragmentManager(),
                Arrays.asList(
                        EmojiconGridFragment.newInstance(People.DATA, this),
                        EmojiconGridFragment.newInstance(Nature.DATA, this),
                        EmojiconGridFragment.newInstance(Objects.DATA, this),
                        EmojiconGridFragment.newInstance(Places.DATA, this),
                        EmojiconGridFragment.newInstance(Symbols.DATA, this)
                ));
        emojis_pager.setAdapter(adapter);

        mEmojiTabs = new View[5];
        mEmojiTabs[0] = v.findViewById(R.id.emojis_tab_0_people);
        mEmojiTabs[1] = v.findViewById(R.id.emojis_tab_1_nature);
        mEmojiTabs[2] = v.findViewById(R.id.emojis_tab_2_objects);
        mEmojiTabs[3] = v.findViewById(R.id.emojis_tab_3_cars);
        mEmojiTabs[4] = v.findViewById(R.id.emojis_tab_4_punctuation);
        for (int i = 0; i < mEmojiTabs.length; i++) {
            // The loop index is copied into a final local so that each anonymous listener captures
            // its own page number.
            final int position = i;
            mEmojiTabs[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    emojis_pager.setCurrentItem(position);
                }
            });
        }

        // With 1000 and 50, one character is deleted on press, another after one second of
        // holding, then one every 50 ms until release.
        v.findViewById(R.id.emojis_backspace).setOnTouchListener(new RepeatListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backspace(et_dynamic);
            }
        }));
        // Highlights the first tab. This works because mEmojiTabLastSelectedIndex is still -1.
        onPageSelected(0);
    }

    private void findView(View v) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), v.findViewById(R.id.view_topview), 0);
        et_dynamic = (EmojiconEditText) v.findViewById(R.id.et_dynamic);
        gv_dynamic = (GridView) v.findViewById(R.id.gv_dynamic);
        tv_location = (TextView) v.findViewById(R.id.tv_location);
        rl_emoji = (RelativeLayout) v.findViewById(R.id.rl_emoji);
        ll_location_small = (LinearLayout) v.findViewById(R.id.ll_location_small);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        emojis_pager = (ViewPager) v.findViewById(R.id.emojis_pager);
        // The emoji panel starts hidden and is shown only through ll_face.
        rl_emoji.setVisibility(View.GONE);

        v.findViewById(R.id.content_parent).setOnClickListener(this);
        v.findViewById(R.id.ll_camera).setOnClickListener(this);
        v.findViewById(R.id.ll_face).setOnClickListener(this);
        v.findViewById(R.id.ll_mention).setOnClickListener(this);
        v.findViewById(R.id.ll_topic).setOnClickListener(this);
        v.findViewById(R.id.ll_location).setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter wraps mBean.mList itself, so deleting in the grid removes paths from that
        // list. onResume then attaches the adapter to the grid.
        myGridViewAdapter = new MyGridViewAdapter(mBean.mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_parent:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji=false;
                rl_emoji.setVisibility(View.GONE);
                break;
            case R.id.ll_camera:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // Clearing the role stops onResume from inserting an earlier mention again when
                // this screen comes back.
                mBean.setRole("");
                // The trimmed text is saved so that onResume restores it after the camera or
                // gallery returns.
                mBean.setContent(et_dynamic.getText().toString().trim());
                popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_camera);
                popupwindowWapper.canClickBg(true);
                popupwindowWapper.hideClose();
                popupwindowWapper.setBack(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
                ll_gallery = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_gallery);
                ll_camera = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_camera);
                ll_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enforces the nine-image cap for camera shots. The gallery path instead
                        // passes a count of 9 to the picker.
                        if (mBean.mList.size() == 9) {
                            SVProgressHUD.showInfoWithStatus(getContext(), "最多选择9张图片");
                        } else {
                            Intent intent = ToolCamera.openCamera();
                            // Request code 2 is handled in onActivityResult by reading
                            // ToolCamera.mCurrentPhotoFile, not the returned intent.
                            startActivityForResult(intent, 2);
                            popupwindowWapper.dismiss();
                        }

                    }
                });
                ll_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBean.setContent(et_dynamic.getText().toString().trim());
                        Intent intent = new Intent(DynamicActivity.this, LocalBitmapActivity.class);
                        intent.putExtra("label", mBean);
                        intent.putExtra("count", 9);
                        // Request code 10 expects the picker to return a whole bean under the
                        // "imgs" extra.
                        startActivityForResult(intent, 10);
                        popupwindowWapper.dismiss();
                    }
                });
                popupwindowWapper.setPopAnimationStyle(R.style.main_menu_animstyle_up_down);
                popupwindowWapper.showAsDropDown(et_dynamic);
                break;
            case R.id.ll_face:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // The visibility change runs 300 ms later and reads isEmoji at that moment, so
                // after two quick taps only the final state is applied.
                isEmoji=!isEmoji;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isEmoji) {
                            rl_emoji.setVisibility(View.VISIBLE);
                        } else {
                            rl_emoji.setVisibility(View.GONE);
                        }
                    }
                }, 300);
                break;
            case R.id.ll_mention:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                //移除内容中已不再@的好友
                String content = et_dynamic.getText().toString().trim();
                // Walks backwards so that removing index i does not shift entries still to be
                // visited. mList1 and mList2 are parallel, so both lose the same index. Example:
                // mList2 ["Ann","Bo"] with text "hi @Bo" removes index 0 from both lists.
                for (int i = mBean.mList2.size() - 1; i >= 0; i--) {
                    if (!content.contains("@" + mBean.mList2.get(i))) {
                        mBean.mList1.remove(i);
                        mBean.mList2.remove(i);
                    }
                }
                isEmoji = false;
                rl_emoji.setVisibility(View.GONE);
                // The cursor offset is stored as count, and onResume and onDataResume insert the
                // returned role at that offset.
                int count = et_dynamic.getSelectionStart();
                mBean.setCount(count);
                // This text is untrimmed, unlike the other save points, so count still indexes
                // into the same string.
                mBean.setContent(et_dynamic.getText().toString());
                Intent intent = new Intent(this, DynamicFriendActivity.class);
                intent.putExtra("label", mBean);
                startActivityForResult(intent, 11);
                break;
            case R.id.ll_topic:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji = false;
                rl_emoji.setVisibility(View.GONE);
                // Passes the current topic in. The chosen topic is stored as the bean's name and
                // shown in tv_title with a "#" prefix.
                TopicDialogFragment.newInstance(mBean.getName(), new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void doSomething(Object obj) {
                        mBean.setName((String) obj);
                        tv_title.setText("#" + obj);
                    }
                }).show(getSupportFragmentManager(), "TopicDialogFragment");
                break;
            case R.id.ll_location:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji = false;
                rl_emoji.setVisibility(View.GONE);
                mBean.setRole("");
                mBean.setContent(et_dynamic.getText().toString().trim());
                Intent intent1 = new Intent(this, LocationListActivity.class);
                intent1.putExtra("labelBean", mBean);
                startActivityForResult(intent1, 12);
                break;
            // The publish button that setRightText wires to this listener.
            case R.id.iv_reusable_right_text:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // The first check rejects blank text with no images. The second check rejects a
                // topic with blank text.
                if (et_dynamic.getText().toString().trim().isEmpty() && mBean.mList.size() == 0) {
                    SVProgressHUD.showInfoWithStatus(getContext(), "内容不能为空");
                } else if (!tv_title.getText().toString().trim().isEmpty() && et_dynamic.getText().toString().trim().isEmpty()) {
                    SVProgressHUD.showInfoWithStatus(getContext(), "文本不能为空");
                } else {
                    // setData finalises the content and the mention string before the bean is
                    // sent.
                    setData();
                    //开启服务并发送数据
                    Intent intent3 = new Intent(this, UploadImageService.class);
                    intent3.putExtra("label", mBean);
                    startService(intent3);
                    // The screen closes right away, and the upload carries on in the started
                    // service.
                    finish();
                }
                break;
        }
    }

    private void setData() {
        list.clear();
        String mention = et_dynamic.getText().toString().trim();
        // Keeps the mList1 value for each mList2 name that still appears as "@name" in the final
        // text.
        for (int i = 0; i < mBean.mList2.size(); i++) {
            if (mention.contains("@" + mBean.mList2.get(i))) {
                list.add(mBean.mList1.get(i));
            }
        }
        // Joins the values with the separator character but adds none after the last one. Example:
        // ["7","9"] becomes "7￡9", and an empty list gives "".
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                s += list.get(i);
            } else {
                s += list.get(i) + "￡";
            }
        }
        mBean.setDynamicFriend(s);
        // A non-empty topic is prefixed with one space. Example: name "news" and text "hi" give
        // "news hi", with no "#" added.
        if (mBean.getName() != null && !mBean.getName().isEmpty()) {
            mBean.setContent(mBean.getName() + " " + mention);
        } else {
            mBean.setContent(mention);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text is restored only when content is non-empty, so an empty bean never clears what is
        // already typed.
        if (mBean.getContent() != null && !mBean.getContent().isEmpty()) {
            et_dynamic.setText(mBean.getContent());
        }
        if (mBean.getLocation() != null && !mBean.getLocation().isEmpty()) {
            ll_location_small.setVisibility(View.VISIBLE);
            tv_location.setText(mBean.getLocation());
        } else {
            ll_location_small.setVisibility(View.GONE);
        }

        Editable editable = et_dynamic.getText();
        // The role is inserted only if it is not already in the text, so repeated resumes do not
        // duplicate it. count must lie between 0 and the text length.
        if (mBean.getRole() != null && !mBean.getRole().isEmpty() && !editable.toString().contains(mBean.getRole())) {
            editable.insert(mBean.getCount(), mBean.getRole());
        }
        // Every occurrence of each mList3 string is removed from the text through String.replace.
        for (int i = 0; i < mBean.mList3.size(); i++) {
            if (et_dynamic.getText().toString().contains(mBean.mList3.get(i))) {
                et_dynamic.setText(et_dynamic.getText().toString().replace(mBean.mList3.get(i), ""));
            }
        }

        // Re-attaching the adapter on each resume redraws the image grid from its current list.
        gv_dynamic.setAdapter(myGridViewAdapter);
    }

    /**
     * Same steps as onResume plus re-pointing the grid adapter, for use right after mBean has
     * been replaced by a result.
     */
    public void onDataResume() {
        if (mBean.getContent() != null && !mBean.getContent().isEmpty()) {
            et_dynamic.setText(mBean.getContent());
        }
        if (mBean.getLocation() != null && !mBean.getLocation().isEmpty()) {
            ll_location_small.setVisibility(View.VISIBLE);
            tv_location.setText(mBean.getLocation());
        } else {
            ll_location_small.setVisibility(View.GONE);
        }

        Editable editable = et_dynamic.getText();
        if (mBean.getRole() != null && !mBean.getRole().isEmpty() && !editable.toString().contains(mBean.getRole())) {
            editable.insert(mBean.getCount(), mBean.getRole());
        }
        for (int i = 0; i < mBean.mList3.size(); i++) {
            if (et_dynamic.getText().toString().contains(mBean.mList3.get(i))) {
                et_dynamic.setText(et_dynamic.getText().toString().replace(mBean.mList3.get(i), ""));
            }
        }

        // upDate points the adapter at the new bean's list, because its old list belonged to the
        // replaced bean.
        myGridViewAdapter.upDate(mBean.mList);
        gv_dynamic.setAdapter(myGridViewAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match onClick: 2 is camera, 10 is gallery, 11 is mention and 12 is
        // location.
        if (requestCode == 2) {
            //调相机传递数据
            if (ToolCamera.mCurrentPhotoFile != null && ToolCamera.mCurrentPhotoFile.exists()) {
                //有照片的路径没有被删除掉
                mBean.mList.add(ToolCamera.mCurrentPhotoFile.getAbsolutePath());
                myGridViewAdapter.upDate(mBean.mList);
            }
        } else if (requestCode == 10) {
            if (data != null) {
                // Without result data the old bean is kept and the grid is only refreshed.
                mBean = data.getParcelableExtra("imgs");
            }
            myGridViewAdapter.upDate(mBean.mList);
        } else if (requestCode == 11) {
            // Mention results refresh the views only when data came back. Location results refresh
            // them either way.
            if (data != null) {
                mBean = data.getParcelableExtra("label");
                onDataResume();
            }
        } else if (requestCode == 12) {
            if (data != null) {
                mBean = data.getParcelableExtra("label");
            }
            onDataResume();
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    // 内部类MyGridViewAdapter
    class MyGridViewAdapter extends BaseAdapter {
        /**
         * Holds the caller's list object, not a copy, so removals here change that list directly.
         */
        private List<String> mList;

        public MyGridViewAdapter(List<String> list) {
            this.mList = list;
        }

        /**
         * Swaps in another list reference and asks the grid to redraw.
         */
        public void upDate(List<String> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view. Otherwise its cached
            // holder is reused, which avoids repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_gridview, parent, false);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_item_gv);
                holder.delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().loadImage(mList.get(position), holder.iv);
            // The delete listener is rebound on every call, because a recycled view may now show a
            // different position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            public ImageView iv;
            public ImageView delete;
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped first, and the activity closes only when the
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Touch listener that calls the click listener once on press, then repeats it at set intervals
     * until the finger lifts or the touch is cancelled.
     */
    public static class RepeatListener implements View.OnTouchListener {

        /**
         * Created with no looper argument, so it posts to the looper of the thread that builds the
         * listener.
         */
        private Handler handler = new Handler();

        private int initialInterval;
        private final int normalInterval;
        private final View.OnClickListener clickListener;

        /**
         * Null means no press is active. While a press is active it also serves as the token that
         * tags every posted callback.
         */
        private View downView;

        private Runnable handlerRunnable = new Runnable() {
            @Override
            public void run() {
                if (downView == null) {
                    return;
                }

                // Before each click, it clears posts tagged with downView and schedules itself
                // again normalInterval ms later.
                handler.removeCallbacksAndMessages(downView);
                handler.postAtTime(this, downView, SystemClock.uptimeMillis() + normalInterval);
                clickListener.onClick(downView);
            }
        };

        /**
         * @param initialInterval The interval after first click event
         * @param normalInterval  The interval after second and subsequent click
         *                        events
         * @param clickListener   The OnClickListener, that will be called
         *                        periodically
         */
        public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
            // A null listener or a negative interval is rejected at construction.
            if (clickListener == null)
                throw new IllegalArgumentException("null runnable");
            if (initialInterval < 0 || normalInterval < 0)
                throw new IllegalArgumentException("negative interval");

            this.initialInterval = initialInterval;
            this.normalInterval = normalInterval;
            this.clickListener = clickListener;
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downView = view;
                    // Drops any runnable still queued from an earlier press before scheduling the
                    // first repeat.
                    handler.removeCallbacks(handlerRunnable);
                    // The first repeat comes initialInterval ms after the press and is tagged with
                    // downView, so release can cancel it.
                    handler.postAtTime(handlerRunnable, downView, SystemClock.uptimeMillis() + initialInterval);
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Cancels every post tagged with the view. Clearing downView makes an
                    // already-running callback return early.
                    handler.removeCallbacksAndMessages(downView);
                    downView = null;
                    return true;
            }
            // Moves and other actions are not consumed.
            return false;
        }

    }

    public void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        // getSelectionStart is -1 when the text has no cursor, and in that case the emoji is
        // appended at the end.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            // The selected range is replaced by the emoji. min and max handle a reversed
            // selection, so start 5 and end 2 replace characters 2 to 5.
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
        ToolLog.e("aaaaa", "-------" + editText.getText().toString() + "----------" + emojicon.getEmoji());
    }

    public void backspace(EditText editText) {
        // Builds a key-down event for the delete key. Dispatching it lets the EditText remove the
        // character before the cursor, or the current selection.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        input(et_dynamic, emojicon);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Returns early when the page is already the highlighted one.
        if (mEmojiTabLastSelectedIndex == i) {
            return;
        }
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Guards the initial -1 before un-highlighting the previous tab.
                if (mEmojiTabLastSelectedIndex >= 0 && mEmojiTabLastSelectedIndex < mEmojiTabs.length) {
                    mEmojiTabs[mEmojiTabLastSelectedIndex].setSelected(false);
                }
                mEmojiTabs[i].setSelected(true);
                mEmojiTabLastSelectedIndex = i;
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Serves the prebuilt list of emoji grid fragments by position.
     */
    private class EmojisPagerAdapter extends FragmentPagerAdapter {
        private List<EmojiconGridFragment> fragments;

        public EmojisPagerAdapter(FragmentManager fm, List<EmojiconGridFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }
}
