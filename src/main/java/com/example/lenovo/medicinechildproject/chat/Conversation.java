/*
 * Lists this user's Hyphenate conversations, newest first, with nickname, avatar, last message,
 * time and unread badge; a tap opens Chat for that peer. refresh rebuilds the list from the SDK,
 * skips conversations with no last message, and sorts by last message time. It runs in onResume
 * and again for every incoming message, posted to the UI thread. The listener is added in onCreate
 * and removed in onDestroy.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 我的消息：环信会话列表（对方昵称、最后一条消息、未读数），点击进入 Chat
 */
public class Conversation extends AppCompatActivity {

    /**
     * Sorted snapshot of the conversations; every entry has a last message, which the comparator
     * and onBindViewHolder rely on.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private TextView empty;
    /**
     * Month-day and 24-hour time with no year, for example "03-15 09:07".
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Reloads for a message from any conversation, because order, last message and unread counts
     * can all change.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //SDK在自己的线程里回调,界面只能在主线程改
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.help_you_find_back).setOnClickListener(back);
        findViewById(R.id.search_page_back).setOnClickListener(back);
        empty = findViewById(R.id.conversation_empty);
        RecyclerView recyclerView = findViewById(R.id.conversation_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationAdapter();
        recyclerView.setAdapter(adapter);
        // The first load is left to onResume, which always follows onCreate.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从聊天页返回时未读数已变
        refresh();
    }

    private void refresh() {
        conversations.clear();
        // A conversation with no last message is skipped; Chat can create such empty ones, and
        // later code reads getLastMessage without a null check.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        //最近的会话在前
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // b before a sorts descending: last-message times 200 and 100 put the 200
                // conversation first.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        adapter.notifyDataSetChanged();
        // The empty-state view shows only when no conversation has a message.
        empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final EMConversation conversation = conversations.get(position);
            // Final so the click listener can pass it; it is the same id Chat uses as its peer.
            final String id = conversation.conversationId();
            EMMessage last = conversation.getLastMessage();
            holder.name.setText(Chat.nickName(id));
            String avatar = UserCacheManager.getAvatarUrl(id);
            // The avatar is set only for a non-empty URL.
            if (ObjectUtils.isNotEmpty(avatar)) {
                holder.avatar.setImageURI(avatar);
            }
            String newsTitle = last.getStringAttribute("newsTitle", null);
            if (newsTitle != null) {
                // A product-card message shows as "[商品]" plus the card title, not its body.
                holder.message.setText("[商品]" + newsTitle);
            } else {
                holder.message.setText(last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            }
            // DateFormat.format takes the millisecond long directly, as a Number.
            holder.time.setText(format.format(last.getMsgTime()));
            int unread = conversation.getUnreadMsgCount();
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped: 150 shows "99+", 7 shows "7"; a count of 0 hides the
            // badge.
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Conversation.this, Chat.class);
                    // Sent under the "userId" key that Chat reads first.
                    intent.putExtra("userId", id);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.conversation_item_avatar);
            name = itemView.findViewById(R.id.conversation_item_name);
            message = itemView.findViewById(R.id.conversation_item_message);
            time = itemView.findViewById(R.id.conversation_item_time);
            unread = itemView.findViewById(R.id.conversation_item_unread);
        }
    }
}
