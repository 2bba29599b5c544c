// Plain stand-in for Hyphenate chat (a chat/sign-in service that can't be had here), written from the app's calls.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/** Keeps the push nickname of each user in memory. */
public class EMPushManager {
    private final EMClient client;
    private final Map<String, String> nicknames = new HashMap<>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Throws when nobody is logged in. */
    public synchronized EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        if (!client.isLoggedInBefore()) {
            throw new HyphenateException(201, "User is not logged in");
        }
        return new EMPushConfigs(nicknames.get(client.getCurrentUser()));
    }

    /** false for an empty nickname or when nobody is logged in. */
    public synchronized boolean updatePushNickname(String nickname) {
        if (nickname == null || nickname.isEmpty() || !client.isLoggedInBefore()) {
            return false;
        }
        nicknames.put(client.getCurrentUser(), nickname);
        return true;
    }
}
