/*
 * Binds a list of chat messages to one row layout, showing the sent or received container by
 * message direction and the text, image, voice or topic sub-view by the message's object name.
 * Every row's clicks and long clicks go to the ChatMessageInterface given to the constructor,
 * along with the row position and, where relevant, the text, image Uri, topic ID, or voice Uri and
 * duration. Voice playback is only animated here: a voice click records the playing message and
 * its icon, rebinds the list, and starts a self-repeating Handler task that swaps the icon's
 * frames every 300 ms until competent() removes it. The fields imageView, playingMessage, type and
 * data are shared between convert, the click listeners and that task.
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
import com.quarevio.lbjhinvestment.fragment.message.model.MsgTopicModel;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 *   聊天adapter
 */
public class MessageChattAdapter extends CommonAdapter<Message> {

    /**
     * Receives every click and long-click callback from the rows; it is set once in the
     * constructor, and the listeners call it without a null check.
     */
    private ChatMessageInterface mChatMessageInterface;

    /**
     * Selects the frame set for upTalkplay: 1 for the sent voice icon, 2 for the received one, 0
     * (before any voice click) for none, so no frame is drawn.
     */
    private int type = 0;
    /**
     * Index of the next animation frame; run() keeps it within 0 to 2, and each voice click resets
     * it to 0.
     */
    private int data = 0;

    //当前播放的动画
    private ImageView imageView;
    //当前播放的消息
    private Message playingMessage;

    /**
     * 界面动画
     */
    private Runnable mTalkTask = new Runnable() {
        // Draws one frame on the tracked icon and then posts itself again, so a single post from a
        // voice click starts an endless loop that only mHandler.removeCallbacks stops.
        @Override
        public void run() {
            // Wraps the counter so frames cycle 0, 1, 2, 0, and so on; at 300 ms per frame a full
            // cycle takes 900 ms.
            if (data > 2) {
                data = 0;
            }
            upTalkplay(data);
            data++;
            // Reads mHandler only when it runs, so it does not matter that the field is declared
            // after this Runnable.
            mHandler.postDelayed(mTalkTask, 300);
        }
    };
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the adapter,
     * so mTalkTask runs on that thread, where it may touch the ImageView.
     */
    private Handler mHandler = new Handler();

    /*****
     *   更新动画
     */
    private void upTalkplay(int signalEMA) {
        if (imageView == null) {
            return;
        }
        // Frame 2 in each set is the same drawable that convert sets as the idle voice icon, so
        // the icon rests in its normal state at each 900 ms cycle boundary.
        switch (type) {
            case 1:
                /***send**/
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
                    default:
                        break;
                }
                break;
            case 2:
             /***Recrived**/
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
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list is passed to CommonAdapter, and the listeners later read it through mDatas at their
     * bound position.
     */
    public MessageChattAdapter(Context context, List<Message> datas, ChatMessageInterface imlInterface) {
        super(context, datas);
        mChatMessageInterface = imlInterface;
    }

    /**********
     *    layout的加载
     **********/
    @Override
    public int getItemLayoutId() {
        // The single layout holds both the sent and the received containers, and convert toggles
        // their visibility for each message.
        return R.layout.message_chatt_item;
    }

    /********
     *  按消息方向和类型显示对应的视图
     ********/
    @Override
    public void convert(ViewHolder holder, Message messageChattBean, int mPosition) {
        // The row's views are being bound again, possibly to another message, so a playing icon
        // that belongs to this row is dropped here; the voice branches below attach it again only
        // if this row still shows playingMessage.
        if (imageView == holder.getView(R.id.iv_send_voice) || imageView == holder.getView(R.id.iv_recrived_voice)) {
            imageView = null;
        }
        // Direction value 1 is drawn as a sent message and 2 as a received one; any other value
        // changes nothing in the row.
        if (messageChattBean.getMessageDirection().getValue() == 1) {
            holder.getView(R.id.ll_received).setVisibility(View.GONE);
            holder.getView(R.id.ll_topic).setVisibility(View.GONE);
            holder.getView(R.id.ll_send).setVisibility(View.VISIBLE);
            //1 Text,2 Image,3 Voice,4 Topic
            switch (messageChattBean.getObjectName()) {
                // Each branch sets all three send sub-views, because a row bound earlier to
                // another message type may have left a different one visible.
                case "RC:TxtMsg": // message type1
                    holder.getView(R.id.iv_send).setVisibility(View.GONE);
                    holder.getView(R.id.tv_send).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.GONE);
                    holder.setText(R.id.tv_send, ((TextMessage) messageChattBean.getContent()).getContent());
                    holder.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read again from mDatas at mPosition when the click
                            // happens, not captured from messageChattBean.
                            mChatMessageInterface.sendTextClick(mPosition, ((TextMessage) mDatas.get(mPosition).getContent()).getContent());
                        }
                    });
                    holder.getView(R.id.tv_send).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mChatMessageInterface.sendTextLongClick(mPosition);
                            return true;
                        }
                    });
                    break;
                case "RC:ImgMsg":  // message type2
                    holder.getView(R.id.iv_send).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_send).setVisibility(View.GONE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.GONE);
                    // The remote Uri is concatenated with an empty string so the loader receives
                    // it as text.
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
                case "RC:VcMsg":  // message type3
                    holder.getView(R.id.iv_send).setVisibility(View.GONE);
                    holder.getView(R.id.tv_send).setVisibility(View.GONE);
                    holder.getView(R.id.ll_send_voice).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_send_voice)).setImageResource(R.drawable.msg_voice_send);
                    // Messages are matched by id rather than by reference, so the animation
                    // follows the playing message onto whichever row shows it after a rebind.
                    if (playingMessage != null && playingMessage.getMessageId() == messageChattBean.getMessageId()) {
                        imageView = (ImageView) holder.getView(R.id.iv_send_voice);
                    }
                    holder.setText(R.id.tv_send_voice_time, ToolData.getVoiceTime(((VoiceMessage) messageChattBean.getContent()).getDuration()));
                    holder.getView(R.id.ll_send_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageView = (ImageView) holder.getView(R.id.iv_send_voice);
                            playingMessage = messageChattBean;
                            type = 1;
                            data = 0;
                            notifyDataSetChanged();
                            mHandler.removeCallbacks(mTalkTask);
                            mHandler.postDelayed(mTalkTask, 300);
                            // The voice Uri is passed as text, together with the duration from the
                            // same VoiceMessage.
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
                // Other object names leave the send sub-views as the last bind of this row set
                // them.
                default:
                    break;
            }
            // When the message carries no user info, the portrait falls back to a value stored
            // under the sender id. That value defaults to empty when nothing is saved.
            if (messageChattBean.getContent().getUserInfo() == null) {
                // The portrait on a sent message falls back to the value stored under the sender's
                // id.
                ToolImageloader.ToolDisplayImage(mContext, "" + SPrefUtils.get(mContext, messageChattBean.getSenderUserId(), ""), (ImageView) holder.getView(R.id.riv_send), R.drawable.message_error_head);
            } else {
                ToolImageloader.ToolDisplayImage(mContext, "" + messageChattBean.getContent().getUserInfo().getPortraitUri(), (ImageView) holder.getView(R.id.riv_send), R.drawable.message_error_head);
            }
        } else if (messageChattBean.getMessageDirection().getValue() == 2) {
            holder.getView(R.id.ll_received).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_send).setVisibility(View.GONE);
            // message type
            switch (messageChattBean.getObjectName()) {
                case "RC:TxtMsg":// message type1
                    // A received text message whose extra equals "RC:TopicMsg" is shown as a topic
                    // card; checking extra for null first keeps plain text messages, which have no
                    // extra, out of equals.
                    if (((TextMessage) mDatas.get(mPosition).getContent()).getExtra() != null && ((TextMessage) mDatas.get(mPosition).getContent()).getExtra().equals("RC:TopicMsg")) {
                        // viewtype4
                        holder.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_recrived).setVisibility(View.GONE);
                        holder.getView(R.id.iv_recrived).setVisibility(View.GONE);
                        holder.getView(R.id.ll_recrived_voice).setVisibility(View.GONE);
                        // The text content is parsed as JSON into MsgTopicModel; it is final so
                        // the click listener can capture the topic ID as it was when the row was
                        // bound.
                        final MsgTopicModel msgTopicModel = GsonUtils.json2Bean(((TextMessage) mDatas.get(mPosition).getContent()).getContent(), MsgTopicModel.class);
                        holder.setText(R.id.tv_topic_content, msgTopicModel.getStrTopicCmt());
                        // The title is the sender name followed by a fixed invitation phrase.
                        holder.setText(R.id.tv_title, msgTopicModel.getStrSendName() + "邀请你参与讨论");
                        holder.getView(R.id.ll_topic).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mChatMessageInterface.receiveTopicClick(mPosition, msgTopicModel.getStrTopicID());
                            }
                        });
                        holder.getView(R.id.ll_topic).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // The long click reports only the position, not the topic ID.
                                mChatMessageInterface.receiveIopicLongClick(mPosition);
                                return true;
                            }
                        });
                    } else {
                        // viewtype1
                        holder.getView(R.id.tv_recrived).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_recrived).setVisibility(View.GONE);
                        holder.getView(R.id.ll_recrived_voice).setVisibility(View.GONE);
                        holder.getView(R.id.ll_topic).setVisibility(View.GONE);
                        holder.setText(R.id.tv_recrived, ((TextMessage) messageChattBean.getContent()).getContent());
                        holder.getView(R.id.tv_recrived).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with sent text, the content is looked up again at click time
                                // from the bound position.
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
                    }
                    break;
                case "RC:ImgMsg":// message type2
                    // viewtype2
                    holder.getView(R.id.tv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.iv_recrived).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_recrived_voice).setVisibility(View.GONE);
                    holder.getView(R.id.ll_topic).setVisibility(View.GONE);
                    // The same image loader call is used as for sent images, but it targets the
                    // received image view.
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
                case "RC:VcMsg":// message type3
                    // viewtype3
                    holder.getView(R.id.tv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.iv_recrived).setVisibility(View.GONE);
                    holder.getView(R.id.ll_recrived_voice).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_topic).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.iv_recrived_voice)).setImageResource(R.drawable.msg_voice_recevice);
                    // The same id match as for sent voice lets a received message that is playing
                    // keep its animation across rebinds.
                    if (playingMessage != null && playingMessage.getMessageId() == messageChattBean.getMessageId()) {
                        imageView = (ImageView) holder.getView(R.id.iv_recrived_voice);
                    }
                    holder.setText(R.id.tv_recrived_voice_time, ToolData.getVoiceTime(((VoiceMessage) messageChattBean.getContent()).getDuration()));
                    holder.getView(R.id.ll_recrived_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The steps mirror the sent voice click, but type 2 selects the
                            // received frame set, so a message's icon matches its side of the
                            // chat.
                            imageView = (ImageView) holder.getView(R.id.iv_recrived_voice);
                            playingMessage = messageChattBean;
                            type = 2;
                            data = 0;
                            notifyDataSetChanged();
                            mHandler.removeCallbacks(mTalkTask);
                            mHandler.postDelayed(mTalkTask, 300);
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
                // Unknown object names leave the received sub-views and ll_topic as they were,
                // while ll_received stays visible.
                default:
                    break;
            }
            // For received messages the fallback portrait key is the conversation's target id, not
            // the sender id that the sent branch uses.
            if (messageChattBean.getContent().getUserInfo() == null) {
                ToolImageloader.ToolDisplayImage(mContext, "" + SPrefUtils.get(mContext, messageChattBean.getTargetId(), ""), (ImageView) holder.getView(R.id.riv_recrived), R.drawable.message_error_head);
            } else {
                ToolImageloader.ToolDisplayImage(mContext, "" + messageChattBean.getContent().getUserInfo().getPortraitUri(), (ImageView) holder.getView(R.id.riv_recrived), R.drawable.message_error_head);
            }
        }
    }

    /*********
     *  停止语音播放动画
     *********/
    public void competent() {
        // The pending frame is removed first, then the rebind resets every voice icon to its idle
        // drawable. playingMessage and imageView stay set, so a later bind still attaches the
        // icon, but no frames change until another voice click posts the task.
        mHandler.removeCallbacks(mTalkTask);
        notifyDataSetChanged();
    }
}
