/**
 * Stand-in for the IM SDK client, written from the app's calls. The IM server and every user's
 * message store live in this process (init(Context) starts them empty).
 * Token rule: a token is TOKEN_PREFIX + userId ("rong-U1" connects as "U1"); any other token
 * gets onTokenIncorrect. Private and system messages go to the target user's store; group and
 * chat room messages go to every connected user but the sender. The app's user is this client;
 * other users (or the same user on another device) are Peers. Callbacks run on the main looper.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

/**
 * All state is static, so each getInstance() caller and each Peer share one simulated server,
 * which only init(Context) resets. Calls post their work to the main looper, so results come after
 * the call returns, and the connected user is checked when the task runs.
 */
public class RongIMClient {
    public static final String TOKEN_PREFIX = "rong-";

    public enum ErrorCode {
        NOT_CONNECTED
    }

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        void onSuccess(Integer messageId);

        void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface SendImageMessageCallback {
        void onAttached(Message message);

        void onError(Message message, ErrorCode errorCode);

        void onSuccess(Message message);

        void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, NETWORK_UNAVAILABLE, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, SERVER_INVALID, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    private static class Conv {
        int unread;
        boolean top;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
    }

    /** One user's store: messages in arrival order, conversation states by type + target id. */
    private static class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conv> convs = new LinkedHashMap<>();

        List<Message> of(ConversationType type, String targetId) {
            List<Message> list = new ArrayList<>();
            for (Message m : messages) {
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    private abstract static class Op<T> {
        abstract T run(Box box);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, Peer> peers = new HashMap<>();
    private static String user;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    public static void init(Context context) {
        boxes.clear();
        peers.clear();
        user = null;
        receiveListener = null;
        statusListener = null;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // Only the prefix is checked and no server is asked: null, the bare prefix or any
                // other token gets onTokenIncorrect and no status change.
                if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                    callback.onTokenIncorrect();
                    return;
                }
                user = token.substring(TOKEN_PREFIX.length());
                peers.remove(user);
                // status() posts another task, so the status listener hears CONNECTED only after
                // onSuccess has run.
                status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(user);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void disconnect() {
        user = null;
        status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        exec(callback, new Op<List<Conversation>>() {
            @Override
            List<Conversation> run(Box box) {
                List<Conversation> list = new ArrayList<>();
                for (Map.Entry<String, Conv> e : box.convs.entrySet()) {
                    String[] key = e.getKey().split(":", 2);
                    ConversationType type = ConversationType.valueOf(key[0]);
                    List<Message> messages = box.of(type, key[1]);
                    // An entry whose messages were all cleared is left out, though its unread
                    // count and top flag stay stored.
                    if (!messages.isEmpty()) {
                        Conv c = e.getValue();
                        list.add(new Conversation(type, key[1], messages.get(messages.size() - 1), c.unread, c.top, c.status));
                    }
                }
                Collections.sort(list, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        if (a.isTop() != b.isTop()) {
                            return a.isTop() ? -1 : 1;
                        }
                        return Long.compare(b.getSentTime(), a.getSentTime());
                    }
                });
                return list;
            }
        });
    }

    /** Newest first. */
    public void getLatestMessages(final ConversationType type, final String targetId, final int count, ResultCallback<List<Message>> callback) {
        exec(callback, new Op<List<Message>>() {
            @Override
            List<Message> run(Box box) {
                List<Message> list = box.of(type, targetId);
                // Keeps the last count messages, then reverses them: with 5 stored and count 3,
                // indices 2 to 4 come back as 4, 3, 2.
                list = new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
                Collections.reverse(list);
                return list;
            }
        });
    }

    public void sendMessage(final ConversationType type, final String targetId, final MessageContent content, String pushContent, String pushData,
                            final SendMessageCallback callback, final ResultCallback<Message> resultCallback) {
        // pushContent and pushData are ignored, since nothing is pushed; the SDK uses them for the
        // offline push notice.
        post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callback.onError(-1, ErrorCode.NOT_CONNECTED);
                    resultCallback.onError(ErrorCode.NOT_CONNECTED);
                    return;
                }
                Message message = route(user, type, targetId, content);
                callback.onSuccess(message.getMessageId());
                resultCallback.onSuccess(message);
            }
        });
    }

    public void sendImageMessage(final ConversationType type, final String targetId, final MessageContent content, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callback.onError(null, ErrorCode.NOT_CONNECTED);
                    return;
                }
                // Nothing is uploaded: route() copies the local URI into an unset remote URI, and
                // progress jumps straight to 100, where the SDK uploads the image first.
                Message message = route(user, type, targetId, content);
                callback.onAttached(message);
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            }
        });
    }

    public void deleteMessages(final int[] messageIds, ResultCallback<Boolean> callback) {
        exec(callback, new Op<Boolean>() {
            @Override
            Boolean run(Box box) {
                for (int id : messageIds) {
                    for (int i = box.messages.size() - 1; i >= 0; i--) {
                        if (box.messages.get(i).getMessageId() == id) {
                            box.messages.remove(i);
                        }
                    }
                }
                return true;
            }
        });
    }

    public void clearMessages(final ConversationType type, final String targetId, ResultCallback<Boolean> callback) {
        exec(callback, new Op<Boolean>() {
            @Override
            Boolean run(Box box) {
                box.messages.removeAll(box.of(type, targetId));
                return true;
            }
        });
    }

    /** Drops the entry from the list; its messages stay and the next message brings it back. */
    public void removeConversation(final ConversationType type, final String targetId, ResultCallback<Boolean> callback) {
        exec(callback, new Op<Boolean>() {
            @Override
            Boolean run(Box box) {
                box.convs.remove(type.name() + ":" + targetId);
                return true;
            }
        });
    }

    public void setConversationToTop(final ConversationType type, final String targetId, final boolean top, ResultCallback<Boolean> callback) {
        exec(callback, new Op<Boolean>() {
            @Override
            Boolean run(Box box) {
                conv(box, type, targetId).top = top;
                return true;
            }
        });
    }

    public void clearMessagesUnreadStatus(final ConversationType type, final String targetId, ResultCallback<Boolean> callback) {
        exec(callback, new Op<Boolean>() {
            @Override
            Boolean run(Box box) {
                Conv c = box.convs.get(type.name() + ":" + targetId);
                if (c != null) {
                    c.unread = 0;
                }
                return true;
            }
        });
    }

    public void setConversationNotificationStatus(final ConversationType type, final String targetId, final Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        exec(callback, new Op<Conversation.ConversationNotificationStatus>() {
            @Override
            Conversation.ConversationNotificationStatus run(Box box) {
                conv(box, type, targetId).status = status;
                return status;
            }
        });
    }

    /**
     * Test side: another client in this process. connect(userId) of the app's user kicks the app
     * offline (KICKED_OFFLINE_BY_OTHER_CLIENT); the app connecting as a peer's user drops the peer.
     */
    public static class Peer {
        private final String userId;

        private Peer(String userId) {
            this.userId = userId;
        }

        public static Peer connect(String userId) {
            Peer peer = new Peer(userId);
            peers.put(userId, peer);
            if (userId.equals(user)) {
                user = null;
                status(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            }
            return peer;
        }

        /** Sends as this peer's user; a receiving app client gets it through its listener. */
        public Message send(ConversationType type, String targetId, MessageContent content) {
            return route(userId, type, targetId, content);
        }

        /** This peer's store of one conversation, oldest first. */
        public List<Message> getMessages(ConversationType type, String targetId) {
            return box(userId).of(type, targetId);
        }

        public void disconnect() {
            if (peers.get(userId) == this) {
                peers.remove(userId);
            }
        }
    }

    private static Message route(String from, ConversationType type, String targetId, MessageContent content) {
        if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
            ((ImageMessage) content).setRemoteUri(((ImageMessage) content).getLocalUri());
        }
        long now = System.currentTimeMillis();
        Message sent = new Message(type, targetId, from, content, Message.MessageDirection.SEND, now);
        store(from, sent);
        Set<String> to = new LinkedHashSet<>();
        // A disconnected app user gets no group copy, while a private message to it is still
        // stored and counted unread.
        if (type == ConversationType.GROUP || type == ConversationType.CHATROOM) {
            to.addAll(peers.keySet());
            if (user != null) {
                to.add(user);
            }
        } else {
            to.add(targetId);
        }
        to.remove(from);
        for (String u : to) {
            // Private and system copies are filed under the sender, so the receiver's conversation
            // is with the sender; group and chat room copies keep the group id.
            final Message message = new Message(type, type == ConversationType.PRIVATE || type == ConversationType.SYSTEM ? from : targetId,
                    from, content, Message.MessageDirection.RECEIVE, now);
            // Only receivers' counts rise; the sender's copy still creates its entry, at zero
            // unread.
            store(u, message).unread++;
            if (u.equals(user)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveListener != null) {
                            receiveListener.onReceived(message, 0);
                        }
                    }
                });
            }
        }
        return sent;
    }

    private static Conv store(String owner, Message message) {
        Box box = box(owner);
        box.messages.add(message);
        return conv(box, message.getConversationType(), message.getTargetId());
    }

    private static Box box(String userId) {
        Box box = boxes.get(userId);
        if (box == null) {
            box = new Box();
            boxes.put(userId, box);
        }
        return box;
    }

    private static Conv conv(Box box, ConversationType type, String targetId) {
        String key = type.name() + ":" + targetId;
        Conv c = box.convs.get(key);
        if (c == null) {
            c = new Conv();
            box.convs.put(key, c);
        }
        return c;
    }

    private static <T> void exec(final ResultCallback<T> callback, final Op<T> op) {
        post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(op.run(box(user)));
                }
            }
        });
    }

    private static void status(final ConnectionStatusListener.ConnectionStatus status) {
        post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onChanged(status);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
