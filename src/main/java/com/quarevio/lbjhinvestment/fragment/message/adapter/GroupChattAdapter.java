/*
 * Renders chat messages from io.rong. Each row holds a sent layout and a received layout, and the
 * message direction picks one. The object name then picks the text, image or voice view inside it.
 * Clicks and long clicks go to ChatMessageInterface with the row position. Tapping a voice row
 * starts an icon animation. The tap records the message (playMessage), its side (type 1 for sent,
 * 2 for received) and its icon view. mTalkTask on mHandler then steps the icon through three
 * frames every 300 ms until competent or another voice tap removes it. Because rows are recycled,
 * convert drops or re-attaches imageView according to which message a row now shows.
 */
package com.quarevio.lbjhinvestment.fragment.message.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.iml.ChatMessageInterface;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class GroupChattAdapter extends CommonAdapter<Message> {

    /**
     * This is the icon being animated. It is null when no bound row shows the playing message, and
     * the task then skips drawing.
     */
    private ImageView imageView;
    /**
     * 0 means nothing has played yet, 1 a sent voice and 2 a received one. The value picks the
     * frame set in upTalkplay and decides which icon convert re-attaches.
     */
    private int type = 0;
    /**
     * This is the frame index, kept between 0 and 2 by the wrap in mTalkTask.
     */
    private int data = 0;
    /**
     * convert compares this with == against each bound message, so it matches only the same
     * object.
     */
    private Message playMessage;
    // 语音播放动画，每300ms切换一帧
    private Runnable mTalkTask = new Runnable() {

        public void run() {
            // The frames run 0, 1, 2, then data reaches 3 and wraps to 0, so each full cycle takes
            // 900 ms.
            if (data > 2) {
                data = 0;
            }
            if (imageView != null) {
                upTalkplay(data);
            }
            data++;
            // The task posts itself again forever. Only removeCallbacks stops it, in the voice
            // click handlers and in competent.
            mHandler.postDelayed(this, 300L);
        }

    };
    private Handler mHandler = new Handler();
    private ChatMessageInterface mChatMessageInterface;

    public GroupChattAdapter(Context context, List<Message> datas, ChatMessageInterface mChatMessageInterface) {
        super(context, datas);
        this.mChatMessageInterface = mChatMessageInterface;
    }

    @Override
    public void convert(final ViewHolder holder, final Message messageChattBean, final int mPosition) {
        // A recycled row may still hold the icon of the playing message while it now shows another
        // message. Clearing imageView stops the next frames from landing on the wrong row.
        if (messageChattBean != playMessage && (holder.getView(R.id.iv_send_voice) == imageView || holder.getView(R.id.iv_recrived_voice) == imageView)) {
            imageView = null;
        }
        // A direction that is neither send nor receive changes nothing, so the row keeps whatever
        // it last showed.
        if (messageChattBean.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue()) {
            holder.getView(R.id.ll_received).setVisibility(View.GONE);
            holder.getView(R.id.ll_send).setVisibility(View.VISIBLE);
            // An object name other than these three leaves the content views as they were last
            // set.
            switch (messageChattBean.getObjectName()) {
                case "RC:TxtMsg":
                    holder.getView(R.id.iv_send).setVisibility(View.GONE);
                    holder.getView(R.id.tv_send).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.GONE);
                    holder.setText(R.id.tv_send, ((TextMessage) messageChattBean.getContent()).getContent());
                    holder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read from mDatas at click time, using the position
                            // captured at bind.
                            mChatMessageInterface.sendTextClick(mPosition, ((TextMessage) mDatas.get(mPosition).getContent()).getContent());
                        }
                    });
                    holder.getView(R.id.tv_send).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.sendTextLongClick(mPosition);
                            // Returning true consumes the long press, so the click listener does
                            // not also fire.
                            return true;
                        }
                    });
                    break;
                case "RC:ImgMsg":
                    holder.getView(R.id.iv_send).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_send).setVisibility(View.GONE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.GONE);
                    // The "" + concatenation turns a null URI into the text "null" before it
                    // reaches the image loader.
                    ToolImageloader.ToolDisplayImage(mContext, "" + ((ImageMessage) messageChattBean.getContent()).getRemoteUri(), (ImageView) holder.getView(R.id.iv_send), R.drawable.message_error);
                    holder.getView(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatMessageInterface.sendImageClick(mPosition, "" + ((ImageMessage) mDatas.get(mPosition).getContent()).getRemoteUri());
                        }
                    });
                    holder.getView(R.id.iv_send).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.sendImageLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
                case "RC:VcMsg":
                    holder.getView(R.id.iv_send).setVisibility(View.GONE);
                    holder.getView(R.id.tv_send).setVisibility(View.GONE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_send_voice)).setImageResource(R.drawable.msg_voice_send);
                    // When the playing sent message is bound again, its new icon view becomes the
                    // animation target.
                    if (messageChattBean == playMessage && type == 1) {
                        imageView = (ImageView) holder.getView(R.id.iv_send_voice);
                    }
                    holder.setText(R.id.tv_send_voice_time, ToolData.getVoiceTime(((VoiceMessage) messageChattBean.getContent()).getDuration()));
                    holder.getView(R.id.ll_send_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order matters. State is set first, so that notifyDataSetChanged
                            // resets the other rows and convert re-attaches this icon. Removing
                            // the old task before posting leaves only one running, and its first
                            // frame comes after 300 ms.
                            imageView = (ImageView) holder.getView(R.id.iv_send_voice);
                            type = 1;
                            playMessage = messageChattBean;
                            data = 0;
                            notifyDataSetChanged();
                            mHandler.removeCallbacks(mTalkTask);
                            mHandler.postDelayed(mTalkTask, 300L);
                            // The adapter only animates. The URI and duration go to the interface.
                            mChatMessageInterface.sendVoiceClick(mPosition, "" + ((VoiceMessage) messageChattBean.getContent()).getUri(), ((VoiceMessage) messageChattBean.getContent()).getDuration());
                        }
                    });
                    holder.getView(R.id.ll_send_voice).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.sendVoiceLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
            }
            // Without user info on the message, the avatar comes from the URL cached under the
            // sender id, which ContactAdapter stores.
            if (messageChattBean.getContent().getUserInfo() == null) {
                ToolImageloader.ToolDisplayImage(mContext, "" + SPrefUtils.get(mContext, messageChattBean.getSenderUserId(), ""), (ImageView) holder.getView(R.id.riv_send), R.drawable.message_error_head);
            } else {
                ToolImageloader.ToolDisplayImage(mContext, "" + messageChattBean.getContent().getUserInfo().getPortraitUri(), (ImageView) holder.getView(R.id.riv_send), R.drawable.message_error_head);
            }
        } else if (messageChattBean.getMessageDirection().getValue() == Message.MessageDirection.RECEIVE.getValue()) {
            holder.getView(R.id.ll_received).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_send).setVisibility(View.GONE);
            switch (messageChattBean.getObjectName()) {
                case "RC:TxtMsg":
                    holder.getView(R.id.tv_recrived).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.ll_recrived_voice).setVisibility(View.GONE);
                    holder.setText(R.id.tv_recrived, ((TextMessage) messageChattBean.getContent()).getContent());
                    holder.getView(R.id.tv_recrived).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatMessageInterface.receiveTextClick(mPosition, ((TextMessage) mDatas.get(mPosition).getContent()).getContent());
                        }
                    });
                    holder.getView(R.id.tv_recrived).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.receiveTextLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
                case "RC:ImgMsg":
                    holder.getView(R.id.tv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.iv_recrived).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_recrived_voice).setVisibility(View.GONE);
                    ToolImageloader.ToolDisplayImage(mContext, "" + ((ImageMessage) messageChattBean.getContent()).getRemoteUri(), (ImageView) holder.getView(R.id.iv_recrived), R.drawable.message_error);
                    holder.getView(R.id.iv_recrived).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChatMessageInterface.receiveImageClick(mPosition, "" + ((ImageMessage) mDatas.get(mPosition).getContent()).getRemoteUri());
                        }
                    });
                    holder.getView(R.id.iv_recrived).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.receiveImageLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
                case "RC:VcMsg":
                    holder.getView(R.id.tv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.iv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.ll_recrived_voice).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_recrived_voice)).setImageResource(R.drawable.msg_voice_recevice);
                    // This re-attaches the icon for a received voice message, as type 1 does on
                    // the sent side.
                    if (messageChattBean == playMessage && type == 2) {
                        imageView = (ImageView) holder.getView(R.id.iv_recrived_voice);
                    }
                    holder.setText(R.id.tv_recrived_voice_time, ToolData.getVoiceTime(((VoiceMessage) messageChattBean.getContent()).getDuration()));
                    holder.getView(R.id.ll_recrived_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This follows the same sequence as the sent voice click, with type
                            // set to 2.
                            imageView = (ImageView) holder.getView(R.id.iv_recrived_voice);
                            type = 2;
                            playMessage = messageChattBean;
                            data = 0;
                            notifyDataSetChanged();
                            mHandler.removeCallbacks(mTalkTask);
                            mHandler.postDelayed(mTalkTask, 300L);
                            mChatMessageInterface.receiveVoiceClick(mPosition, "" + ((VoiceMessage) messageChattBean.getContent()).getUri(), ((VoiceMessage) messageChattBean.getContent()).getDuration());
                        }
                    });
                    holder.getView(R.id.ll_recrived_voice).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.receiveVoiceLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
            }
            // Same avatar fallback as the sent side, keyed by the sender id.
            if (messageChattBean.getContent().getUserInfo() == null) {
                ToolImageloader.ToolDisplayImage(mContext, "" + SPrefUtils.get(mContext, messageChattBean.getSenderUserId(), ""), (ImageView) holder.getView(R.id.riv_recrived), R.drawable.message_error_head);
            } else {
                ToolImageloader.ToolDisplayImage(mContext, "" + messageChattBean.getContent().getUserInfo().getPortraitUri(), (ImageView) holder.getView(R.id.riv_recrived), R.drawable.message_error_head);
            }
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.group_chatt_item;
    }


    /**
     * The frame comes from type and signalEMA. Frame 2 is the static icon. For type 1, the cycle
     * is msg_voice_s1, msg_voice_s2, msg_voice_send. Type 0 draws nothing. The caller checks that
     * imageView is not null.
     */
    private void upTalkplay(int signalEMA) {
        switch (type) {
            case 1:
                switch (signalEMA) {
                    case 0:
                        imageView.setImageResource(R.drawable.msg_voice_s1);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.msg_voice_s2);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.msg_voice_send);
                        break;
                }
                break;
            case 2:
                switch (signalEMA) {
                    case 0:
                        imageView.setImageResource(R.drawable.msg_voice_r1);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.msg_voice_r2);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.msg_voice_recevice);
                        break;
                }
                break;
        }

    }

    /**
     * This stops the animation and rebinds so that each icon shows its static image. playMessage
     * and type stay set, so later binds still re-attach imageView, but no frames run until another
     * voice tap.
     */
    public void competent() {
        mHandler.removeCallbacks(mTalkTask);
        notifyDataSetChanged();
    }

}
