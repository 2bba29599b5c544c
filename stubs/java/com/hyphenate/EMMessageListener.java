// Plain stand-in for Hyphenate chat (a chat/sign-in service that can't be had here), written from the app's calls.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Told about chat messages on the SDK's own thread, not the main one. The stand-in calls onMessageReceived for every message added to a
 * conversation (sent, saved or received), so open chat screens can refresh; the other methods are never called.
 */
public interface EMMessageListener {
    default void onMessageReceived(List<EMMessage> messages) {
    }

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
