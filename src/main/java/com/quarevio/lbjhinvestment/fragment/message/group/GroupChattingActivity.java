/*
 * Runs a group chat screen for the group whose id and title arrive as intent extras "id" and
 * "title"; initView relies on initParms having read them, since doOnceBusiness uses mId. Chat
 * history, live broadcasts and sent text, image and voice messages all go into one shared list,
 * messageChattBeanList, which backs GroupChattAdapter. Every change to that list is followed by
 * handler.sendEmptyMessage(0), which refreshes the list view and scrolls to the newest row. The
 * rest of the class handles the input bar: switching between text and voice, press-and-hold
 * recording with an amplitude meter, an emoji pager and a picture/camera grid, with a layout
 * listener that hides those panels when the soft keyboard opens.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.BaseMasterActivity;
import com.quarevio.lbjhinvestment.fragment.home.imagepreview.ImagePagerActivity;
import com.quarevio.lbjhinvestment.fragment.message.ConversationListFragment;
import com.quarevio.lbjhinvestment.fragment.message.MessageDeleteDialog;
import com.quarevio.lbjhinvestment.fragment.message.MessageDetailsActivity;
import com.quarevio.lbjhinvestment.fragment.message.adapter.GroupChattAdapter;
import com.quarevio.lbjhinvestment.fragment.message.adapter.MessageExtendAdapater;
import com.quarevio.lbjhinvestment.fragment.message.iml.ChatMessageInterface;
import com.quarevio.lbjhinvestment.fragment.message.model.MessageExtendBean;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.utils.Gallery;
import com.quarevio.lbjhinvestment.utils.CopyClipboardUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ThreadManager;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolRongUtils;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.ralvitia.emoji.EmojiconGridFragment;
import com.ralvitia.emoji.EmojisPagerAdapter;
import com.ralvitia.emoji.RepeatListener;
import com.ralvitia.emoji.emoji.Emojicon;
import com.ralvitia.emoji.emoji.Nature;
import com.ralvitia.emoji.emoji.Objects;
import com.ralvitia.emoji.emoji.People;
import com.ralvitia.emoji.emoji.Places;
import com.ralvitia.emoji.emoji.Symbols;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 群聊天界面
 */
public class GroupChattingActivity extends BaseActivity implements View.OnClickListener, ChatMessageInterface, ViewPager.OnPageChangeListener, EmojiconGridFragment.OnEmojiconClickedListener {

    /**
     * Root layout: a click on it resets the input bar to text mode and hides every panel, and its
     * layout changes are how LayoutChangeLisenter detects the soft keyboard.
     */
    private LinearLayout ll_root;                            //根布局
    /**
     * Two-entry grid built in doOnceBusiness: position 0 picks a picture from storage, position 1
     * takes a photo.
     */
    private GridView gv_extend;                              //图片拍照布局
    private ListView lv_message;                             //消息列表
    private EditText et_message;                             //消息输入框
    private RelativeLayout rl_emoji;                         //表情
    /**
     * Holds five emoji category pages, in the same order as the five tabs in mEmojiTabs.
     */
    private ViewPager emojisPager;
    /**
     * Amplitude image that mPollTask swaps every 300 ms while a recording is running.
     */
    private ImageView iv_voice_change;                       //录音动画效果
    /**
     * Overlay shown from the moment the voice button is pressed until the recording is sent or
     * discarded.
     */
    private LinearLayout ll_voice_change;
    /**
     * Press-and-hold button: its touch listener starts the recording, and the click that follows a
     * release inside the button sends it.
     */
    private TextView tv_voice;                               //录音发送
    /**
     * Switches the input bar between voice and text; its icon always follows btn_vocie.
     */
    private ImageView iv_voice;                             //录音切换文本切换
    /**
     * Release time; with startVoiceT it gives the length of the recording in whole seconds.
     */
    private long endVoiceT;


    /**
     * Created in doOnceBusiness over messageChattBeanList, and reports taps and long presses on
     * rows back to this activity through ChatMessageInterface.
     */
    private GroupChattAdapter groupChattAdapter;

    private String title;
    /**
     * Group id used as the target of every send, the history request, the broadcast filter and the
     * unread-status reset in onDestroy.
     */
    private String mId;

    /**
     * Every change to messageChattBeanList, including those made inside IM callbacks, is pushed to
     * the screen by posting here, so the refresh runs on the looper of the thread that built the
     * activity; the message contents are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            groupChattAdapter.notifyDataSetChanged();
            // Jumps to the last row, e.g. with 20 messages the selection becomes index 19.
            lv_message.setSelection(lv_message.getCount() - 1);
        }
    };

    /**
     * Entries of the extend grid; rebuilt on each doOnceBusiness call and set to null in
     * onDestroy, and onActivityResult refuses to send a gallery image while it is null or empty.
     */
    private List<MessageExtendBean> list = null;
    private MessageExtendBean messageExtendBean = null;
    private MessageExtendBean messageExtendBean1 = null;


    /**
     * Backing list of the chat adapter, oldest message first; adapter positions passed to
     * deleteItem and deleteItemVoice are indexes into this list.
     */
    private List<io.rong.imlib.model.Message> messageChattBeanList = null;
    /**
     * Reused one-item list of image URLs handed to ImagePagerActivity.
     */
    private ArrayList<String> images = new ArrayList<>();
    private int screenHeight = 0;//屏幕高
    /**
     * A quarter of the screen height; e.g. on a 1920-pixel screen a layout shrinking by more than
     * 480 pixels counts as the keyboard opening.
     */
    private int keyHeight = 0; //判断软键盘弹起的高度阈值

    /**
     * Whether the emoji panel should be shown; the delayed task posted in onClick reads it when it
     * runs, so the latest value wins.
     */
    private boolean isEmoji = false;
    /**
     * True while the voice button replaces the text field.
     */
    private boolean btn_vocie = false;

    @Override
    public void initParms() {
        mId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_chatting;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle(title);
        setIsshowLeftImgBtn(true);
        // The right title button opens the group details through the iv_reusable_right case of
        // onClick.
        setRightImgBtnImageRes(R.drawable.message_group_icon, this);
        findViewById(view);

        // Must come after findViewById, since it sets adapters and listeners on gv_extend,
        // lv_message and et_message.
        doOnceBusiness(this);

        setClickListenner(view);
    }

    private void findViewById(View view) {
        ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        gv_extend = (GridView) view.findViewById(R.id.gv_extend);
        lv_message = (ListView) view.findViewById(R.id.lv_message);
        et_message = (EditText) view.findViewById(R.id.et_message);
        rl_emoji = (RelativeLayout) view.findViewById(R.id.rl_emoji);
        emojisPager = (ViewPager) view.findViewById(R.id.emojis_pager);
        iv_voice_change = (ImageView) view.findViewById(R.id.iv_voice_change);
        ll_voice_change = (LinearLayout) view.findViewById(R.id.ll_voice_change);
        tv_voice = (TextView) view.findViewById(R.id.tv_voice);
        iv_voice = (ImageView) view.findViewById(R.id.iv_voice);

        // Starts hidden so the view agrees with isEmoji being false.
        rl_emoji.setVisibility(View.GONE);

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // E.g. a screen height of 1280 gives a threshold of 320 pixels.
        keyHeight = screenHeight / 4;

        ll_root.addOnLayoutChangeListener(new LayoutChangeLisenter());
        ll_root.setOnClickListener(this);
        tv_voice.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        view.findViewById(R.id.iv_emoji).setOnClickListener(this);
        view.findViewById(R.id.iv_add).setOnClickListener(this);
    }

    private void setClickListenner(View view) {
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and fires onClick on a release inside the button; that click sends the recording, while
        // this listener only discards a release outside the button or a cancel.
        tv_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ll_voice_change.setVisibility(View.VISIBLE);
                        tv_voice.setText("松开发送");
                        myAudioRecorder = new MediaRecorder();
                        // A new file name for each press, built from the current time in
                        // milliseconds; sendvoicedata later reads this path.
                        outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/voice+" + System.currentTimeMillis() + ".amr";
                        // MediaRecorder needs this order: audio source, output format, encoder and
                        // output file, then prepare, then start.
                        myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        myAudioRecorder.setOutputFile(outputFile);
                        try {
                            myAudioRecorder.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            myAudioRecorder.release();
                            myAudioRecorder = null;
                            break;
                        }
                        // Taken just before start, so the length computed in onClick covers the
                        // recording.
                        startVoiceT = System.currentTimeMillis();
                        myAudioRecorder.start();
                        // The first amplitude sample comes 300 ms after start; mPollTask keeps
                        // posting itself after that.
                        mHandler.postDelayed(mPollTask, 300);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Coordinates are relative to the button, e.g. with a width of 300 a
                        // release at x = 320 lies outside, so the recording is stopped and thrown
                        // away rather than sent.
                        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight()) {
                            releaseRecorder();
                            ll_voice_change.setVisibility(View.GONE);
                            tv_voice.setText("长按说话");
                        }
                        break;
                }
                return false;
            }
        });

        // Focusing the text field closes both the emoji and the extend panels and clears the emoji
        // flag.
        et_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isEmoji = false;
                    rl_emoji.setVisibility(View.GONE);
                    gv_extend.setVisibility(View.GONE);
                }
            }
        });

        emojisPager.setOnPageChangeListener(this);
        // Each page is an emoji grid that reports picks back to onEmojiconClicked.
        EmojisPagerAdapter emojisAdapter = new EmojisPagerAdapter(
                getSupportFragmentManager(),
                Arrays.asList(
                        EmojiconGridFragment.newInstance(People.DATA, this),
                        EmojiconGridFragment.newInstance(Nature.DATA, this),
                        EmojiconGridFragment.newInstance(Objects.DATA, this),
                        EmojiconGridFragment.newInstance(Places.DATA, this),
                        EmojiconGridFragment.newInstance(Symbols.DATA, this)
                )
        );
        emojisPager.setAdapter(emojisAdapter);
        mEmojiTabs = new View[5];
        mEmojiTabs[0] = view.findViewById(R.id.emojis_tab_0_people);
        mEmojiTabs[1] = view.findViewById(R.id.emojis_tab_1_nature);
        mEmojiTabs[2] = view.findViewById(R.id.emojis_tab_2_objects);
        mEmojiTabs[3] = view.findViewById(R.id.emojis_tab_3_cars);
        mEmojiTabs[4] = view.findViewById(R.id.emojis_tab_4_punctuation);
        for (int i = 0; i < mEmojiTabs.length; i++) {
            final int position = i;
            // A tab click only changes the page; onPageSelected then moves the selected state
            // between tabs.
            mEmojiTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojisPager.setCurrentItem(position);
                }
            });
        }

        // Touches on the backspace button go through RepeatListener, whose wrapped click deletes
        // one character from the text field by way of backspace.
        view.findViewById(R.id.emojis_backspace).setOnTouchListener(new RepeatListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backspace(et_message);
            }
        }));
        // With no tab selected yet (index -1) this marks tab 0 as selected; it needs mEmojiTabs
        // filled just above.
        onPageSelected(0);
    }

    /**
     * Builds the extend grid, attaches the chat adapter, requests the last 20 group messages,
     * registers the receiver for incoming messages and wires the send action of the text field;
     * the receiver registered here is unregistered in onDestroy.
     */
    public void doOnceBusiness(final Context mContext) {
        if (messageExtendBean == null) {
            messageExtendBean = new MessageExtendBean();
        }

        if (messageExtendBean1 == null) {
            messageExtendBean1 = new MessageExtendBean();
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        if (messageChattBeanList == null) {
            messageChattBeanList = new ArrayList<>();
        }

        // Clearing first keeps the grid at exactly two entries if this method runs again.
        list.clear();

        messageExtendBean.image = R.drawable.msg_image;
        messageExtendBean.name = "图片";

        messageExtendBean1.image = R.drawable.msg_camera;
        messageExtendBean1.name = "拍照";

        list.add(messageExtendBean);
        list.add(messageExtendBean1);

        gv_extend.setAdapter(new MessageExtendAdapater(mContext, list));

        gv_extend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 starts a picker with request code 23 (GALLERY), position 1 the camera
                // with request code 21 (PHOTO_REQUEST_TAKEPHOTO); both results come back to
                // onActivityResult.
                switch (position) {
                    case 0:
                        gv_extend.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Only image/jpeg is asked for; onActivityResult still checks the file
                        // extension for jpg or png.
                        intent.setType("image/jpeg");
                        startActivityForResult(intent, 23);
                        break;
                    case 1:
                        gv_extend.setVisibility(View.GONE);
                        //判断是否有录音权限
                        boolean CameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == android.content.pm.PackageManager.PERMISSION_GRANTED;
                        // The permission is only checked, never requested; without it the user
                        // just sees a hint to enable the camera.
                        if (CameraPermission) {
                            // onActivityResult later looks for the photo at
                            // ToolCamera.mCurrentPhotoFile.
                            Intent intent1 = ToolCamera.openCamera();
                            startActivityForResult(intent1, 21);
                        } else {
                            SVProgressHUD.showInfoWithStatus(mContext, "请开启相机权限");
                        }
                        break;
                }
            }
        });

        // The adapter holds this same list object, so adding to or removing from
        // messageChattBeanList and then notifying shows the change.
        groupChattAdapter = new GroupChattAdapter(mContext, messageChattBeanList, this);
        lv_message.setAdapter(groupChattAdapter);

        //请求历史数据
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, mId, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                // A null or empty result leaves the current list untouched.
                if (messages == null || messages.size() == 0) {
                    return;
                }
                // Cleared before refilling so that a second result does not duplicate rows.
                messageChattBeanList.clear();
                // Walks from the last index down to 0, so the result order is reversed, e.g. [m3,
                // m2, m1] is stored as [m1, m2, m3].
                for (int i = messages.size() - 1; i >= 0; i--) {
                    // && binds before ||, so a message is kept when it is a text message whose
                    // conversation type value is 3, or when it is an image or voice message of any
                    // conversation type.
                    if (messages.get(i).getConversationType().getValue() == 3 && messages.get(i).getObjectName().equals("RC:TxtMsg") || messages.get(i).getObjectName().equals("RC:ImgMsg") || messages.get(i).getObjectName().equals("RC:VcMsg")) {
                        messageChattBeanList.add(messages.get(i));
                    }
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // Incoming messages arrive as broadcasts with this action, carrying the message as the
        // "message" parcelable extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quarevio.ralvitia.fragment.message.receive");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                io.rong.imlib.model.Message message = intent.getParcelableExtra("message");
                // Same type filter as the history loop, followed by a check that the message
                // targets this group's mId before it is appended.
                if (message.getConversationType().getValue() == 3 && message.getObjectName().equals("RC:TxtMsg") || message.getObjectName().equals("RC:ImgMsg") || message.getObjectName().equals("RC:VcMsg")) {
                    if (message.getTargetId().equals(mId)) {
                        messageChattBeanList.add(message);
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        };
        // Only broadcasts from senders holding BaseMasterActivity.BROADCAST_PERMISSION are
        // delivered, and with a null handler onReceive runs on the main thread.
        registerReceiver(receiver, filter, BaseMasterActivity.BROADCAST_PERMISSION, null);

        et_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or an Enter key; for IME actions the event can be
                // null, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The text is read and the field cleared before the send, so the field empties
                    // even if the send fails.
                    String s = et_message.getText().toString();
                    et_message.setText("");
                    // Sender details come from preferences under "username", "PHOTO" and "UID",
                    // each defaulting to an empty string.
                    UserInfo userInfo = new UserInfo(Parcel.obtain());
                    userInfo.setName((String) SPrefUtils.get(mContext, "username", ""));
                    userInfo.setPortraitUri(Uri.parse((String) SPrefUtils.get(mContext, "PHOTO", "")));
                    userInfo.setUserId((String) SPrefUtils.get(mContext, "UID", ""));
                    // The first callback is empty; the second one appends the stored message and
                    // refreshes on success, or shows a network hint on error.
                    RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, mId, ToolRongUtils.getTextMessage(s, userInfo), null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        }
                    }, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message1) {
                            messageChattBeanList.add(message1);
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            SVProgressHUD.showInfoWithStatus(mContext, "消息发送失败,请检查网络");
                        }
                    });
                    KeyBoardUtils.dismissSoftKeyboard(getContext());
                    // Returning true consumes the action so the default editor behaviour does not
                    // run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the image at path to the group from a pool thread; onAttached appends the message and
     * refreshes, onSuccess only refreshes, an error shows a network hint and progress is ignored.
     */
    private void sendImageMsg(final String path, final Context mContext) {
        //发送图片消息
        ThreadManager.getThreadProxyPool().execute(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = new UserInfo(Parcel.obtain());
                userInfo.setName((String) SPrefUtils.get(mContext, "username", ""));
                userInfo.setPortraitUri(Uri.parse((String) SPrefUtils.get(mContext, "PHOTO", "")));
                userInfo.setUserId((String) SPrefUtils.get(mContext, "UID", ""));
                RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.GROUP, mId, ToolRongUtils.getImageMessage(mContext, path, userInfo), null, null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                        messageChattBeanList.add(message);
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        SVProgressHUD.showInfoWithStatus(mContext, "消息发送失败,请检查网络");
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                    }
                });
            }
        });
    }

    /**
     * Registered in doOnceBusiness and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    //录音音量轮询
    private Runnable mPollTask = new Runnable() {
        public void run() {
            double amp = getAmplitude();
            updateDisplay(amp);
            mHandler.postDelayed(mPollTask, 300);
        }
    };

    /**
     * Non-null only while a recording is in progress; the click handler reads null as nothing to
     * send.
     */
    private MediaRecorder myAudioRecorder;              //音频Recorder
    private String outputFile = null;

    /**
     * Stops polling first so no sample reads a released recorder, then stops and releases it; stop
     * is wrapped because MediaRecorder throws a RuntimeException when stopped before any data was
     * recorded. With no recorder, only the poll is removed.
     */
    private void releaseRecorder() {
        mHandler.removeCallbacks(mPollTask);
        if (myAudioRecorder != null) {
            try {
                myAudioRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
    }

    public double getAmplitude() {
        if (myAudioRecorder != null) {
            // E.g. a peak of 8100 gives 8100 / 2700.0 = 3.0; with no recorder the value is 0.
            return (myAudioRecorder.getMaxAmplitude() / 2700.0);
        } else return 0;
    }

    /**
     * The value is truncated to an int and grouped in pairs, e.g. 3.0 becomes 3 and shows amp2;
     * 0–1 shows amp1, and 8 or more shows amp5 through both the 8/9 case and the default.
     */
    private void updateDisplay(double signalEMA) {
        switch ((int) signalEMA) {
            case 0:
            case 1:
                iv_voice_change.setImageResource(R.drawable.amp1);
                break;
            case 2:
            case 3:
                iv_voice_change.setImageResource(R.drawable.amp2);
                break;
            case 4:
            case 5:
                iv_voice_change.setImageResource(R.drawable.amp3);
                break;
            case 6:
            case 7:
                iv_voice_change.setImageResource(R.drawable.amp4);
                break;
            case 8:
            case 9:
                iv_voice_change.setImageResource(R.drawable.amp5);
                break;
            default:
                iv_voice_change.setImageResource(R.drawable.amp5);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Request codes passed to startActivityForResult in the extend grid and tested in
     * onActivityResult.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 21;             // 拍照
    private static final int GALLERY = 23;

    /**
     * Set on ACTION_DOWN just before the recorder starts.
     */
    private long startVoiceT;

    /**
     * Sends the file at outputFile as a voice message of the given whole-second length; on success
     * the stored message is appended and shown, on error a network hint appears.
     */
    private void sendvoicedata(int time) {
        UserInfo userInfo = new UserInfo(Parcel.obtain());
        userInfo.setName((String) SPrefUtils.get(getContext(), "username", ""));
        userInfo.setPortraitUri(Uri.parse((String) SPrefUtils.get(getContext(), "PHOTO", "")));
        userInfo.setUserId((String) SPrefUtils.get(getContext(), "UID", ""));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, mId, ToolRongUtils.getVoiceMessage(outputFile, userInfo, time), null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {
            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
            }
        }, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message1) {
                messageChattBeanList.add(message1);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                SVProgressHUD.showInfoWithStatus(getContext(), "消息发送失败,请检查网络");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every input-bar case except the right title button first puts the panels into a known
        // state, so at most one of keyboard, emoji panel and extend grid is showing.
        switch (v.getId()) {
            case R.id.ll_root:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji = false;
                rl_emoji.setVisibility(View.GONE);
                gv_extend.setVisibility(View.GONE);
                tv_voice.setVisibility(View.GONE);
                et_message.setVisibility(View.VISIBLE);
                iv_voice.setImageResource(R.drawable.message_voice);
                btn_vocie = false;
                break;
            // Opens the group details, passing this chat's mId as "groupId".
            case R.id.iv_reusable_right:
                Intent intent1 = new Intent(this, GroupDetailActivity.class);
                intent1.putExtra("groupId", mId);
                startActivity(intent1);
                break;
            case R.id.iv_voice:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji = false;
                rl_emoji.setVisibility(View.GONE);
                gv_extend.setVisibility(View.GONE);
                // Toggles between the press-to-talk button and the text field, swapping the icon
                // and btn_vocie to match.
                if (btn_vocie) {
                    tv_voice.setVisibility(View.GONE);
                    et_message.setVisibility(View.VISIBLE);
                    iv_voice.setImageResource(R.drawable.message_voice);
                    btn_vocie = false;
                } else {
                    tv_voice.setVisibility(View.VISIBLE);
                    et_message.setVisibility(View.GONE);
                    iv_voice.setImageResource(R.drawable.message_text);
                    btn_vocie = true;
                }
                break;
            // Reached through the click that follows a release inside the voice button.
            case R.id.tv_voice:
                tv_voice.setText("长按说话");
                endVoiceT = System.currentTimeMillis();
                // Whole seconds, truncated, e.g. start 10000 ms and end 12700 ms give 2; a press
                // of 900 ms gives 0 and is rejected as too short.
                int time = (int) ((endVoiceT - startVoiceT) / 1000);
                // Null when prepare failed on ACTION_DOWN, so there is nothing to stop or send.
                if (myAudioRecorder == null) {
                    ll_voice_change.setVisibility(View.GONE);
                } else if (time < 1) {
                    ToolToast.showShort("时间太短");
                    ll_voice_change.setVisibility(View.GONE);
                    releaseRecorder();
                } else {
                    // Stops and releases here instead of through releaseRecorder, then cancels
                    // polling, resets the meter to amp1 and sends the file with its length.
                    myAudioRecorder.stop();
                    myAudioRecorder.release();
                    myAudioRecorder = null;
                    ll_voice_change.setVisibility(View.GONE);
                    mHandler.removeCallbacks(mPollTask);
                    iv_voice_change.setImageResource(R.drawable.amp1);
                    sendvoicedata(time);
                }
                break;
            case R.id.iv_emoji:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                gv_extend.setVisibility(View.GONE);
                tv_voice.setVisibility(View.GONE);
                et_message.setVisibility(View.VISIBLE);
                iv_voice.setImageResource(R.drawable.message_voice);
                btn_vocie = false;
                // The emoji flag flips, but the panel is shown or hidden 300 ms later, after the
                // keyboard dismissal above has started.
                isEmoji = !isEmoji;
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
            case R.id.iv_add:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                isEmoji = false;
                tv_voice.setVisibility(View.GONE);
                et_message.setVisibility(View.VISIBLE);
                iv_voice.setImageResource(R.drawable.message_voice);
                btn_vocie = false;
                rl_emoji.setVisibility(View.GONE);
                // Toggles the grid only between VISIBLE and GONE; any other visibility is left
                // unchanged.
                if (gv_extend.getVisibility() == View.VISIBLE) {
                    gv_extend.setVisibility(View.GONE);
                } else if (gv_extend.getVisibility() == View.GONE) {
                    gv_extend.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch decides by whether the photo file exists, not by resultCode.
        if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
            if (ToolCamera.mCurrentPhotoFile.exists()) {
                sendImageMsg(ToolCamera.mCurrentPhotoFile.getAbsolutePath(), getContext());
            }
        } else if (requestCode == GALLERY && data != null) {  //相册
            String PIC_path = getPicPath(data);
            if (PIC_path == null) {
                Toast.makeText(getContext(), "请重新选择图片", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The file is accepted if either the jpg or the png check passes.
                if (!ToolFile.isAssignFile(PIC_path, "jpg") && !ToolFile.isAssignFile(PIC_path, "png")) { // 不是jpg/png格式文件拒绝上传
                    Toast.makeText(getContext(), "仅支持jpg/png格式文件", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // list holds the extend-grid entries and is nulled in onDestroy, so an empty
                    // or null list stops the send.
                    if (null == list || list.size() == 0) {
                        return;
                    }
                    sendImageMsg(PIC_path, this);
                }
            }
        }
    }

    // 获得图片的路径
    private String getPicPath(Intent data) {
        if (data == null) {
            return null;
        }
        // From KITKAT on, the content URI is resolved to a file path through Gallery.getPath;
        // before that the URI's own path is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Gallery.getPath(getContext(), data.getData());
        } else {
            return data.getData().getPath();
        }
    }

    /**
     * Single player shared by all voice rows; null when nothing is playing.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onDestroy() {
        // Releases playback and recording, drops pending refresh messages, unregisters the
        // receiver and marks the group's messages as read.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        releaseRecorder();

        if (list != null) {
            list = null;
        }

        if (messageExtendBean != null) {
            messageExtendBean = null;
        }

        if (messageExtendBean1 != null) {
            messageExtendBean1 = null;
        }

        if (handler != null) {
            // A null token removes every pending message and callback, so no refresh reaches the
            // adapter after destruction.
            handler.removeCallbacksAndMessages(null);
        }

        unregisterReceiver(receiver);
        receiver = null;

        // When unread status is cleared, the conversation list fragment is told to refresh its
        // entries.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, mId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ConversationListFragment.getInstense().upConversation();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Opens the text in MessageDetailsActivity with type 2; receiveTextClick does the same for
     * received text.
     */
    @Override
    public void sendTextClick(int poistion, String text) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("content", text);
        startActivity(intent);
    }

    @Override
    public void sendImageClick(int poistion, String image) {
        // The shared images list is refilled with just the tapped image and shown starting at
        // index 0.
        images.clear();
        images.add(image);
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    @Override
    public void receiveTextClick(int poistion, String text) {
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("content", text);
        startActivity(intent);
    }

    @Override
    public void receiveImageClick(int poistion, String image) {
        images.clear();
        images.add(image);
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    @Override
    public void sendVoiceClick(int poistion, String voice, int time) {
        // Sent and received voice rows both go through voicePlay.
        voicePlay(voice, poistion);
    }

    @Override
    public void receiveVoiceClick(int poistion, String voice, int time) {
        voicePlay(voice, poistion);
    }

    @Override
    public void sendVoiceLongClick(int poistion) {
        // Voice rows use the voice dialog; text and image rows use deleteItem.
        deleteItemVoice(poistion);
    }

    @Override
    public void receiveVoiceLongClick(int poistion) {
        deleteItemVoice(poistion);
    }

    @Override
    public void sendTextLongClick(int poistion) {
        deleteItem(poistion);
    }

    @Override
    public void sendImageLongClick(int poistion) {
        deleteItem(poistion);
    }

    @Override
    public void receiveTextLongClick(int poistion) {
        deleteItem(poistion);
    }

    @Override
    public void receiveImageLongClick(int poistion) {
        deleteItem(poistion);
    }

    @Override
    public void receiveTopicClick(int poistion, String text) {

    }

    @Override
    public void receiveIopicLongClick(int poistion) {

    }

    /**
     * @param poistion 删除item
     */
    private void deleteItem(final int poistion) {
        MessageDeleteDialog.newInstance(2, new BaseDialogFragment.DialogFragmentListener() {
            @Override
            public void doSomething(Object obj) {
                if ("1".equals(obj)) {
                    RongIMClient.getInstance().deleteMessages(new int[]{messageChattBeanList.get(poistion).getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            messageChattBeanList.remove(poistion);
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } else if ("2".equals(obj)) {
                    // Only text and image messages are copied; other types fall through with no
                    // action.
                    switch (messageChattBeanList.get(poistion).getObjectName()) {
                        case "RC:TxtMsg":
                            CopyClipboardUtils.copy(((TextMessage) messageChattBeanList.get(poistion).getContent()).getContent(), getContext());
                            break;
                        case "RC:ImgMsg":
                            // Concatenating with "" turns the URI into a string, and a null URI
                            // becomes the text "null".
                            CopyClipboardUtils.copy(((ImageMessage) messageChattBeanList.get(poistion).getContent()).getRemoteUri() + "", getContext());
                            break;
                    }
                }
            }
        }).show(getSupportFragmentManager(), "MessageDeleteDialog");
    }


    /**
     * Shows the delete dialog in mode 3; only the result "1" has an effect, deleting the stored
     * message and then its row.
     */
    private void deleteItemVoice(final int poistion) {
        MessageDeleteDialog.newInstance(3, new BaseDialogFragment.DialogFragmentListener() {
            @Override
            public void doSomething(Object obj) {
                if ("1".equals(obj)) {
                    RongIMClient.getInstance().deleteMessages(new int[]{messageChattBeanList.get(poistion).getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            messageChattBeanList.remove(poistion);
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } else if ("2".equals(obj)) {
                }

            }
        }).show(getSupportFragmentManager(), "MessageDeleteDialog");
    }

    /**
     * Inserts the emoji at the cursor, or replaces the selected text with it; e.g. in "abc" with
     * 1..2 selected the "b" is replaced.
     */
    public void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the emoji goes at the end.
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            // min and max order the range because a selection made backwards has its start after
            // its end.
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    public void backspace(EditText editText) {
        // A DEL key-down marked as coming from the soft keyboard, which the EditText handles like
        // a backspace press.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        input(et_message, emojicon);
    }

    /**
     * Index of the tab marked selected; -1 before the first onPageSelected call.
     */
    private int mEmojiTabLastSelectedIndex = -1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the same page again changes nothing.
        if (mEmojiTabLastSelectedIndex == position) {
            return;
        }

        // Only pages 0 to 4 exist; e.g. moving from page 1 to page 3 unselects tab 1, selects tab
        // 3 and stores 3.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                if (mEmojiTabLastSelectedIndex >= 0 && mEmojiTabLastSelectedIndex < mEmojiTabs.length) {
                    mEmojiTabs[mEmojiTabLastSelectedIndex].setSelected(false);
                }
                mEmojiTabs[position].setSelected(true);
                mEmojiTabLastSelectedIndex = position;
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * If voice equals the URI stored under "voiceMsgUri", the existing player is reset and reused;
     * otherwise it is released and a new one created. Both paths then load, prepare synchronously,
     * start and store voice as the last played URI, and failures are only printed.
     */
    private void voicePlay(String voice, int postion) {
        if (voice.equals(SPrefUtils.get(getContext(), "voiceMsgUri", ""))) {
            if (mediaPlayer != null) {
                // reset returns the player to its idle state, which setDataSource requires.
                mediaPlayer.reset();
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                mediaPlayer.setDataSource(voice);
                mediaPlayer.prepare();
                mediaPlayer.start();
                SPrefUtils.put(getContext(), "voiceMsgUri", voice);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            try {
                mediaPlayer.setDataSource(voice);
                mediaPlayer.prepare();
                mediaPlayer.start();
                SPrefUtils.put(getContext(), "voiceMsgUri", voice);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Set after start; on completion the adapter is told through competent() and the player is
        // released and cleared for the next play.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { //播放完成监听(播放完成自动清空)
                @Override
                public void onCompletion(MediaPlayer mp) {
                    groupChattAdapter.competent();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
        }
    }

    /**
     * Five category tabs, created in setClickListenner before onPageSelected(0) is called.
     */
    private View[] mEmojiTabs;

    /**
     * 判断是否处于键盘激活状态  布局是否变化
     */
    class LayoutChangeLisenter implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                isEmoji = false;
                // An open emoji panel is hidden and the keyboard closed, then reopened on the text
                // field 500 ms later, so the keyboard ends up showing in place of the panel.
                if (rl_emoji.getVisibility() == View.VISIBLE) {
                    rl_emoji.setVisibility(View.GONE);
                    KeyBoardUtils.dismissSoftKeyboard(getContext());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.openKeybord(et_message, getContext());
                        }
                    }, 500);
                }

                // Same sequence for the extend grid.
                if (gv_extend.getVisibility() == View.VISIBLE) {
                    gv_extend.setVisibility(View.GONE);
                    KeyBoardUtils.dismissSoftKeyboard(getContext());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.openKeybord(et_message, getContext());
                        }
                    }, 500);
                }
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                KeyBoardUtils.dismissSoftKeyboard(getContext());
            }
        }
    }
}
