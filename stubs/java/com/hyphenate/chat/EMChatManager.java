// Plain stand-in for Hyphenate chat (a chat/sign-in service that can't be had here), written from the app's calls.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations of the logged-in user (per peer id), in memory for this run; nothing leaves the device.
 * sendMessage stores the message as sent (status SUCCESS, its status callback's onSuccess); saveMessage stores it as
 * it is. A received message (EMMessage.createReceiveMessage, setFrom(peer)) saved here counts as unread until read.
 * Message listeners hear onMessageReceived (on the SDK's own thread, not the main one) for every message added.
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** null when there is no conversation with that peer. */
    public synchronized EMConversation getConversation(String id) {
        return id == null ? null : conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type != null ? type : EMConversation.EMConversationType.Chat);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    /** Peer id -> conversation, in the order they were started. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public void sendMessage(final EMMessage message) {
        if (message.getFrom() == null || message.getFrom().isEmpty()) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        store(message);
        final EMCallBack callback = message.statusCallback();
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public void saveMessage(EMMessage message) {
        store(message);
    }

    /** null when no conversation holds it. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations().values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Everything is in memory already. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private void store(EMMessage message) {
        String id = message.conversationId();
        if (id == null) {
            return;
        }
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        getConversation(id, type, true).insertMessage(message);
        final List<EMMessage> added = Collections.singletonList(message);
        // as the SDK does, on a thread of its own; waited for, so that the message is told before this returns
        Thread deliver = new Thread(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(new ArrayList<>(added));
                }
            }
        }, "chat-sdk");
        deliver.start();
        try {
            deliver.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Forgets every conversation and listener (a new run of the app). */
    synchronized void reset() {
        byUser.clear();
        listeners.clear();
    }

    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        Map<String, EMConversation> map = byUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            byUser.put(user, map);
        }
        return map;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
