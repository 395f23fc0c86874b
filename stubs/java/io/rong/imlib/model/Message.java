/**
 * Stand-in for the IM SDK's stored message, written from the app's calls. Each user's store holds
 * its own copy (own id, SEND for the sender, RECEIVE for the others). Everything lives in one
 * process, so a parcel carries only the message id and reading it back returns the same object.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Message implements Parcelable {
    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static int lastId;
    private static final Map<Integer, Message> BY_ID = new HashMap<>();

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final MessageDirection messageDirection;
    private final long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageContent content, MessageDirection messageDirection, long sentTime) {
        synchronized (BY_ID) {
            messageId = ++lastId;
            BY_ID.put(messageId, this);
        }
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.messageDirection = messageDirection;
        this.sentTime = sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getObjectName() {
        // Read from the content, so null content throws here; the SDK's Message keeps the object
        // name as its own field.
        return content.objectName;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            synchronized (BY_ID) {
                // An id made elsewhere gives null; the SDK's Message rebuilds its fields from the
                // parcel.
                return BY_ID.get(source.readInt());
            }
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
