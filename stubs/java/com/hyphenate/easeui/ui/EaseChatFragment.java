/*
 * Chat screen over the chat SDK that, unlike EaseUI's EaseChatFragment, offers only a picture item
 * in the extend menu. When the app's MessageListener is set, typed text goes to that listener, and
 * sent picture, voice and location messages are also reported to it.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.IntentUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.tortemex.izhiliao.im.ui.MessageListener;

import java.io.File;
import java.util.List;

/**
 * Stand-in for EaseUI's chat screen (the EaseUI kit at the version the code uses is not served,
 * and the app's copy had its own hooks): a title bar, the conversation's messages and the input
 * menu, over the chat SDK. Arguments: EaseConstant.EXTRA_USER_ID and EXTRA_CHAT_TYPE. The helper
 * decides on message attributes, custom rows, bubble and avatar taps and extend menu items; a
 * MessageListener, when set, takes the text typed (and may send it with sendTextMessage) and hears
 * of every picture, voice and location message sent.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int ITEM_PICTURE = 2;

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when the item is fully handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EMMessage contextMenuMessage;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener = this::onExtendItemClick;
    private EaseChatFragmentHelper chatFragmentHelper;
    private MessageListener messageListener;
    private boolean fastReplyEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatType = requireArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = requireArguments().getString(EaseConstant.EXTRA_USER_ID);
        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /** fastReplyEnabled: whether the input menu offers the fast-reply panel. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean fastReplyEnabled) {
        this.fastReplyEnabled = fastReplyEnabled;
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.ease_title_bar);
        messageList = view.findViewById(R.id.ease_message_list);
        inputMenu = view.findViewById(R.id.ease_input_menu);
        setUpView();
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onEnterToChatDetails();
            }
        });
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
        messageList.init(conversation, chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider(),
                new EaseChatMessageList.MessageListItemClickListener() {
                    @Override
                    public boolean onBubbleClick(EMMessage message) {
                        return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
                    }

                    @Override
                    public void onBubbleLongClick(EMMessage message) {
                        contextMenuMessage = message;
                        if (chatFragmentHelper != null) {
                            chatFragmentHelper.onMessageBubbleLongClick(message);
                        }
                    }

                    @Override
                    public void onUserAvatarClick(String username) {
                        if (chatFragmentHelper != null) {
                            chatFragmentHelper.onAvatarClick(username);
                        }
                    }

                    @Override
                    public void onUserAvatarLongClick(String username) {
                        if (chatFragmentHelper != null) {
                            chatFragmentHelper.onAvatarLongClick(username);
                        }
                    }
                });
        registerExtendMenuItem();
        inputMenu.init(fastReplyEnabled, new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // EaseUI sends typed text straight through sendTextMessage. Here a set
                // MessageListener gets the text instead, and nothing is sent unless the listener
                // sends it.
                if (messageListener != null) {
                    messageListener.sendTextMsg(content);
                } else {
                    sendTextMessage(content);
                }
            }

            @Override
            public void onVoiceRecorded(String path, int seconds) {
                sendVoiceMessage(path, seconds);
            }
        });
    }

    /** The extend menu's own items; subclasses add theirs after calling this. */
    protected void registerExtendMenuItem() {
        // EaseUI registers take-picture, picture and location items here. This stub registers only
        // the picture item, so it never makes a camera request, and a REQUEST_CODE_MAP result
        // arrives only if a subclass starts the map itself.
        inputMenu.registerExtendMenuItem("图片", android.R.drawable.ic_menu_gallery, ITEM_PICTURE, extendMenuItemClickListener);
    }

    private void onExtendItemClick(int itemId, View view) {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_PICTURE) {
            startActivityForResult(IntentUtils.createAlbumIntent(), REQUEST_CODE_LOCAL);
        }
    }

    /** Whether the peer's typing notices (commands "TypingBegin"/"TypingEnd") show in the title. */
    protected boolean turnOnTyping() {
        return false;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void sendMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        conversation.markAllMessagesAsRead();
        messageList.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername.equals(message.conversationId())) {
                conversation.markAllMessagesAsRead();
                titleBar.setTitle(toChatUsername);
                messageList.refreshSelectLast();
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (turnOnTyping() && toChatUsername.equals(message.conversationId())) {
                String action = ((EMCmdMessageBody) message.getBody()).action();
                titleBar.setTitle("TypingBegin".equals(action) ? "对方正在输入..." : toChatUsername);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {
            String address = data.getStringExtra("address");
            if (address == null || address.isEmpty()) {
                Toast.makeText(getActivity(), "无法获取到您的位置信息！", Toast.LENGTH_SHORT).show();
            } else {
                sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), address);
            }
        } else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            String path = pathOf(data.getData());
            if (path == null) {
                Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT).show();
            } else {
                sendImageMessage(path);
            }
        }
    }

    /** Inserts a mention of the user into the text box (group chats only). */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != EaseConstant.CHATTYPE_GROUP || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        EditText editText = inputMenu.getPrimaryMenu().getEditText();
        editText.getText().insert(Math.max(editText.getSelectionStart(), 0), (autoAddAtSymbol ? "@" : "") + username + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUsername);
        sendMessage(message);
        if (messageListener != null) {
            // The listener may wait for the upload, which finishes on the main thread.
            new Thread(() -> messageListener.sendImageMessage(message, new File(imagePath).getName())).start();
        }
    }

    protected void sendVoiceMessage(String filePath, int length) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, toChatUsername);
        sendMessage(message);
        if (messageListener != null) {
            new Thread(() -> messageListener.sendVoiceMessage(message)).start();
        }
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername);
        sendMessage(message);
        if (messageListener != null) {
            messageListener.sendLocationMessage(message, latitude, longitude, address);
        }
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileByUri(Uri uri) {
        String path = pathOf(uri);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setMessageStatusCallback(new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                messageList.refresh();
            }

            @Override
            public void onError(int code, String error) {
                messageList.refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** The file a content or file URI names, or null. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    protected void onBackPressed() {
        requireActivity().finish();
    }
}
