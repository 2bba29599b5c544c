/*
 * Shows one Hyphenate single chat. onCreate resolves the peer id from the "userId" extra, or else
 * the saved "chatTodoc", and finishes if neither is set. It then registers messageListener and
 * loads the conversation. refresh is the only path that fills messages: it marks the conversation
 * read, copies all its messages into the list and redraws. send, onCreate and incoming messages
 * for this peer all end in refresh. Messages carrying a newsTitle attribute draw as a product
 * card, all others as text. onDestroy unregisters the listener.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询：和医师/药师/导医的单聊。
 * 入参 "userId"：对方的环信 id（"doc_" + 医师 id）；昵称头像取自 UserCacheManager。
 * 商品详情页"咨询"会先存一条商品卡片消息（扩展字段 newsTitle/newsImgUrl/newsId/newsDesc），这里以卡片显示。
 */
public class Chat extends AppCompatActivity {

    /**
     * Peer id, which is also the conversation id; set once in onCreate and read by the listener,
     * send and refresh.
     */
    private String userId;
    private RecyclerView recyclerView;
    private EditText input;
    /**
     * Snapshot of the conversation's messages, replaced in full on each refresh; MessageAdapter
     * reads only this list.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    /**
     * The SDK reports messages of every conversation. A batch triggers one refresh at most, and
     * only when some message in it belongs to this peer; return stops after the first match.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                if (ObjectUtils.equals(message.conversationId(), userId)) {
                    //SDK在自己的线程里回调,界面只能在主线程改
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // The extra takes priority; the saved id is used only when the extra is null or empty.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            //商品详情页记下的最近一次咨询的医师
            userId = SPUtils.getInstance().getString("chatTodoc");
        }
        // Returns before any view or listener is set up, so nothing else in onCreate runs without
        // a peer.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("聊天对象不存在");
            finish();
            return;
        }

        TextView title = findViewById(R.id.help_you_find_name);
        title.setText(nickName(userId));
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.help_you_find_back).setOnClickListener(back);
        // Both back views close the screen.
        findViewById(R.id.search_page_back).setOnClickListener(back);

        recyclerView = findViewById(R.id.chat_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items stack from the bottom, so a short chat sits next to the input instead of at the
        // top.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);

        input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // Registered before the first load, so a message arriving after it still triggers a
        // reload.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    /** 缓存的昵称 */
    static String nickName(String id) {
        return UserCacheManager.getNickName(id);
    }

    private void send() {
        // Trimmed first, so input made only of spaces counts as empty and is not sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入消息内容");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the list reloaded right after sendMessage returns.
        input.setText("");
        refresh();
    }

    /** 重新读取会话消息并标为已读 */
    private void refresh() {
        // Passing true creates the conversation when it does not exist yet, so the next lines get
        // an object even for a first chat.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(userId, EMConversation.EMConversationType.Chat, true);
        // Marking read here is what lowers the unread badge in Conversation once the user returns
        // to it.
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Jumps to the newest message after each reload; skipped when empty, since position -1
            // is invalid.
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Without removal the SDK would keep calling refresh on this destroyed screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private class MessageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            EMMessage message = messages.get(position);
            // SEND marks messages this user sent; those align right on a green bubble, received
            // ones left on white.
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            holder.root.setGravity(mine ? Gravity.END : Gravity.START);
            holder.bubble.setBackgroundColor(mine ? Color.parseColor("#C8EFD4") : Color.WHITE);
            // A null default means no card attribute, so the message draws as text; any non-null
            // title draws a card.
            String newsTitle = message.getStringAttribute("newsTitle", null);
            if (newsTitle != null) {
                //商品卡片
                holder.text.setVisibility(View.GONE);
                holder.card.setVisibility(View.VISIBLE);
                holder.cardTitle.setText(newsTitle);
                holder.cardDesc.setText(message.getStringAttribute("newsDesc", ""));
                String img = message.getStringAttribute("newsImgUrl", null);
                // The image is set only for a non-empty URL.
                if (ObjectUtils.isNotEmpty(img)) {
                    holder.cardImg.setImageURI(img);
                }
            } else {
                holder.card.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                // A body that is not text, such as an image, shows as an empty string.
                holder.text.setText(message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout root;
        final LinearLayout bubble;
        final TextView text;
        final View card;
        final SimpleDraweeView cardImg;
        final TextView cardTitle;
        final TextView cardDesc;

        Holder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.chat_item_root);
            bubble = itemView.findViewById(R.id.chat_item_bubble);
            text = itemView.findViewById(R.id.chat_item_text);
            card = itemView.findViewById(R.id.chat_item_card);
            cardImg = itemView.findViewById(R.id.chat_item_card_img);
            cardTitle = itemView.findViewById(R.id.chat_item_card_title);
            cardDesc = itemView.findViewById(R.id.chat_item_card_desc);
        }
    }
}
