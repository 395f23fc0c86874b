/**
 * Stand-in for the IM SDK's conversation entry, written from the app's calls: a snapshot of one
 * conversation of the connected user with its latest message, unread count, top flag and
 * notification setting.
 */
package io.rong.imlib.model;

/**
 * The type enum lists fewer conversation types than the SDK's. The getters read the latest message
 * given to the constructor, so that message must not be null.
 */
public class Conversation {
    public enum ConversationType {
        PRIVATE(1), GROUP(3), CHATROOM(4), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;
    private final int unreadMessageCount;
    private final boolean top;
    private final ConversationNotificationStatus notificationStatus;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage,
                        int unreadMessageCount, boolean top, ConversationNotificationStatus notificationStatus) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.top = top;
        this.notificationStatus = notificationStatus;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return latestMessage.getObjectName();
    }

    public MessageContent getLatestMessage() {
        return latestMessage.getContent();
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }
}
