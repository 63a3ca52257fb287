/*
 * Runs the chat screen for one conversation on top of the EaseUI base fragment, and also serves as
 * its own helper for avatar, bubble, menu and custom-row callbacks. setUpView wires up the title
 * bar, the emoji group, the fast-reply panel and a send listener. Through that listener, every
 * outgoing text, image, voice or location message is also posted to the app server by
 * MessageSender, with the sender's avatar and nickname as JSON extras. Text first goes through a
 * sensitive-word check, and any flagged words are masked with asterisks. Results from the context
 * menu, video recorder, file picker, mention picker and fast-reply editor all return through
 * onActivityResult. CustomChatRowProvider picks special rows for call, recall and conference
 * messages.
 */
package com.tortemex.izhiliao.im.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.map.LocationDemo;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.im.IMHelper;
import com.tortemex.izhiliao.im.net.MessageSender;
import com.tortemex.izhiliao.im.domain.EmojiconGroups;
import com.tortemex.izhiliao.im.domain.RobotUser;
import com.tortemex.izhiliao.im.ui.replylist.FastReplyListActivity;
import com.tortemex.izhiliao.im.widget.CallChatRow;
import com.tortemex.izhiliao.im.widget.ConferenceChatRow;
import com.tortemex.izhiliao.im.widget.RecallChatRow;
import com.tortemex.izhiliao.tabhome.housecard.HouseCardActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    //================================================================================================================================
    //============ 聊天输入框扩展菜单项 ===============================================================================================
    //================================================================================================================================
    private static final int VIDEO_ITEM_ID = 11;
    /**
     * Extend-menu item ids that onExtendMenuItemClick switches on; the last two are the ones this
     * class registers itself in registerExtendMenuItem.
     */
    private static final int FILE_ITEM_ID = 12;
    private static final int CALL_ITEM_ID = 13;
    private static final int CONTEXT_MENU_ITEM_ID = 14;
    private static final int MENTION_ITEM_ID = 15;
    private static final int HOUSE_CARD_ITEM_ID = 100;
    private static final int LOCATION_ITEM_ID = 101;

    /**
     * Request codes reuse the values of the matching item ids. onActivityResult handles
     * CONTEXT_MENU_REQUEST_CODE on any result code and the others only on RESULT_OK.
     */
    private static final int VIDEO_REQUEST_CODE = 11;
    private static final int FILE_REQUEST_CODE = 12;
    private static final int CALL_REQUEST_CODE = 13;
    private static final int CONTEXT_MENU_REQUEST_CODE = 14;
    private static final int MENTION_REQUEST_CODE = 15;

    /**
     * Row type numbers returned by CustomChatRowProvider.getCustomChatRowType. All stay below the
     * declared count of 12, and 0 is returned for messages that keep a default row.
     */
    private static final int VOICE_CALL_SEND_TYPE = 1;
    private static final int VOICE_CALL_RECEIVE_TYPE = 2;
    private static final int VIDEO_CALL_SEND_TYPE = 3;
    private static final int VIDEO_CALL_RECEIVE_TYPE = 4;
    private static final int CONFERENCE_ROW_TYPE = 5;
    private static final int RECALL_ROW_TYPE = 9;

    /**
     * Set in setUpView when the single-chat partner is found in the robot user map;
     * onSetMessageAttributes reads it to tag outgoing messages.
     */
    private boolean isRobotChat;

    private ListView fastReplyListView;//快速回复列表
    /**
     * onActivityResult rebinds the fast-reply list for this code whatever the result code, so
     * edits made in FastReplyListActivity show up on return.
     */
    private final int FAST_REPLY_REQUEST_CODE = 8;
    /**
     * Type names sent to the server: index 0 for text, 1 for image and 2 for voice. The location
     * sender passes the literal "location", which equals index 3.
     */
    private final String[] messageTypes = new String[]{"txt", "img", "voice", "location"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fast-reply panel is requested only when the setting enables it and the conversation
        // is not a chat room.
        return super.onCreateView(inflater, container, savedInstanceState,
                IMHelper.getInstance().getSettings().isFastReplyEnabled()&&chatType != EaseConstant.CHATTYPE_CHATROOM);
    }

    @Override
    protected boolean turnOnTyping() {
        return IMHelper.getInstance().getSettings().isTypingIndicatorEnabled();
    }

    @Override
    protected void setUpView() {
        // Registers this fragment as the helper and resolves isRobotChat before super.setUpView
        // runs, so both are in place during the base setup.
        setChatFragmentHelper(this);
        if(chatType == EaseConstant.CHATTYPE_SINGLE) {
            Map<String, RobotUser> robotMap = IMHelper.getInstance().getRobotUsers();
            // A null robot map is treated the same as a map without this user.
            if(robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobotChat = true;
            }
        }

        super.setUpView();

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // When the helper reports that this is the only activity, the main tab screen is
                // started first and then the back action runs, so a main screen is still open
                // afterwards.
                if(EasyUtils.isSingleActivity(getActivity())){
                    final Intent intent = new Intent(getActivity(), MainTabActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });

        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconGroups.getInstance());
        if(chatType == EaseConstant.CHATTYPE_GROUP){
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(count == 1){
                        String content = String.valueOf(s.charAt(start));
                        if("@".equals(content)){
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        inputMenu.getFastReply().findViewById(R.id.ll_reply_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent  =new Intent(getActivity(), FastReplyListActivity.class);
                try{
                    // The cast works only if MessageSender.replies is an ArrayList. If it fails,
                    // the exception is printed and the editor still opens, just without the extra.
                    intent.putParcelableArrayListExtra("replyList", (ArrayList<? extends Parcelable>) MessageSender.replies);
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivityForResult(intent,FAST_REPLY_REQUEST_CODE);
            }
        });
        fastReplyListView = inputMenu.getFastReply().findViewById(R.id.lv_reply);
        // Binds MessageSender's reply list into the panel's list view. The item click below
        // indexes that same list by position, so both must keep the same order.
        MessageSender.bindFastReplyList(getActivity(),fastReplyListView);
        fastReplyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                // Choosing a reply replaces whatever was typed in the input box with the reply's
                // content and hides the panel. Nothing is sent until the user sends it.
                inputMenu.getPrimaryMenu().getEditText().setText(MessageSender.replies.get(position).content);
                inputMenu.getFastReply().setVisibility(View.GONE);
            }
        });

        super.sendMessageListener(new MessageListener() {
            @Override
            public void sendTextMsg(final String text) {
               // Text is checked for sensitive words before anything is sent. If the check fails,
               // nothing is sent and an error toast shows msg, or a generic network-error text
               // when msg is empty.
               MessageSender.checkSensitiveWords(text, new MessageSender.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        if(success) {
                            String content = text;
                            // On success, msg is a comma-separated list of flagged words, and
                            // every occurrence of each word is replaced by as many asterisks as it
                            // has characters. Example: text "a bad day" with msg "bad" becomes "a
                            // *** day", and that masked text is what both the chat and the server
                            // receive.
                            if (!StringUtils2.isEmpty(msg)) {
                                String[] split = msg.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    int length = split[i].length();
                                    for (int j = 0; j < length; j++) {
                                        stringBuilder.append("*");
                                    }
                                    content = content.replace(split[i], stringBuilder);
                                }
                                ChatFragment.super.sendTextMessage(content);
                            } else {
                                ChatFragment.super.sendTextMessage(text);
                            }

                            // This message is built only to read a send timestamp and is never
                            // sent. The timestamp is turned from milliseconds into whole seconds
                            // as a string, e.g. 1700000000123 becomes "1700000000".
                            EMMessage emMessage = EMMessage.createTxtSendMessage(text, toChatUsername);
                            MessageSender.sendMessageToServer(messageTypes[0], MyApplication.getInstance().getToken(), toChatUsername,
                                    emMessage.getMsgTime() / 1000 + "", content,buildUserExtJson(), new MessageSender.ResultCallback() {
                                        @Override
                                        public void onResult(boolean success, String msg) {
                                        }
                                    });
                        }else {
                            if(!StringUtils2.isEmpty(msg)) {
                                ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage(msg);
                            }else{
                                ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("网络异常，请检查网络");
                            }
                        }
                    }
                });
            }

            @Override
            public void sendImageMessage(EMMessage msg,String fileName) {
                // The remote URL may not be set yet when this runs, so it is polled up to 10 times
                // with 100 ms sleeps, blocking the calling thread for about one second at most.
                // Whatever value was read last is posted, even if it is still empty.
                String type = messageTypes[1];
                String token = MyApplication.getInstance().getToken();
                String downloadPic = null;
                for (int i = 0; i < 10; i++) {
                    downloadPic = ((EMImageMessageBody) msg.getBody()).getRemoteUrl();
                    if(!StringUtils2.isEmpty(downloadPic)){
                        break;
                    }else{
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Server results are ignored for image, voice and location posts.
                MessageSender.sendMessageToServer(type, token, toChatUsername, msg.getMsgTime() / 1000 + "", downloadPic,buildUserExtJson(), new MessageSender.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                    }
                });
            }

            @Override
            public void sendVoiceMessage(EMMessage msg) {
                // Same polling and posting as sendImageMessage, but it reads the voice body's
                // remote URL and uses the type "voice".
                String type = messageTypes[2];
                String token = MyApplication.getInstance().getToken();
                String downloadPic = null;
                for (int i = 0; i < 10; i++) {
                    downloadPic = ((EMVoiceMessageBody) msg.getBody()).getRemoteUrl();
                    if(!StringUtils2.isEmpty(downloadPic)){
                        break;
                    }else{
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                MessageSender.sendMessageToServer(type, token, toChatUsername, msg.getMsgTime() / 1000 + "", downloadPic,buildUserExtJson(), new MessageSender.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                    }
                });
            }

            @Override
            public void sendLocationMessage(EMMessage msg, double latitude, double longitude, String locationAddress) {
                String token = MyApplication.getInstance().getToken();
                // The address that is sent comes from the message body; the locationAddress
                // argument is not read.
                EMLocationMessageBody body= (EMLocationMessageBody)msg.getBody();
                JSONObject mJson = new JSONObject();
                try {
                    // The ext JSON repeats buildUserExtJson's avatar and nickname and adds a
                    // nested location object with latitude, longitude and address. If building
                    // fails partway, the keys already put are kept and the JSON is still sent.
                    JSONObject json = new JSONObject();
                    json.put("latitude",latitude);
                    json.put("longitude",longitude);
                    json.put("address",body.getAddress());
                    MyBean myBean = MyApplication.getInstance().getMyBean();
                    if(myBean!=null){
                        if(myBean.authInfo!=null){
                            mJson.put("avatar",myBean.authInfo.portrait);
                        }
                        if (myBean.agent!=null){
                            mJson.put("nickname",myBean.agent.areaName);
                        }
                    }
                    mJson.put("location",json);
                }catch (Exception e){
                    e.printStackTrace();
                }
                String ext = mJson.toString();
                MessageSender.sendMessageToServer("location", token, toChatUsername, msg.getMsgTime() / 1000 + "", body.getAddress(),ext, new MessageSender.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                    }
                });
            }
        });
    }

    /**
     * Builds the sender extras posted with each server message: avatar from authInfo.portrait and
     * nickname from agent.areaName, each only when its source is present, so a profile with
     * neither gives "{}". Returns null when there is no profile or a JSON error occurs.
     */
    public static String  buildUserExtJson() {
        try {
            MyBean myBean = MyApplication.getInstance().getMyBean();
            if (myBean != null) {
                JSONObject mJson = new JSONObject();
                if (myBean.authInfo != null) {
                    mJson.put("avatar", myBean.authInfo.portrait);
                }
                if (myBean.agent != null) {
                    mJson.put("nickname", myBean.agent.areaName);
                }
                return mJson.toString();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void registerExtendMenuItem() {
        // Appends the house-card and location items after the base items, using ids 100 and 101,
        // which onExtendMenuItemClick matches.
        super.registerExtendMenuItem();

        inputMenu.registerExtendMenuItem("房源卡片", R.mipmap.house_card, HOUSE_CARD_ITEM_ID, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("位置", R.drawable.ease_chat_location_selector, LOCATION_ITEM_ID, extendMenuItemClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. The blocks below then run in order:
        // context-menu actions, RESULT_OK results, then the fast-reply refresh.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CONTEXT_MENU_REQUEST_CODE:
                // Here resultCode holds one of ContextMenuActivity's RESULT_ codes (1 to 4) rather
                // than RESULT_OK. Any other code, such as a cancel, does nothing.
                switch (resultCode) {
                    case ContextMenuActivity.RESULT_COPY:
                        // Copy casts the body to a text body, so it expects contextMenuMessage to
                        // be a text message.
                        ClipData clip = ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                        clipboard.setPrimaryClip(clip);
                        break;
                    case ContextMenuActivity.RESULT_DELETE:
                        // Delete removes the message from the local conversation, refreshes the
                        // list and drops any entry EaseDingMessageHelper keeps for it.
                        conversation.removeMessage(contextMenuMessage.getMsgId());
                        messageList.refresh();
                        EaseDingMessageHelper.get().delete(contextMenuMessage);
                        break;
                    case ContextMenuActivity.RESULT_FORWARD:
                        // Forwarding passes only the message id to ForwardMessageActivity.
                        Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                        intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                        startActivity(intent);
                        break;
                    case ContextMenuActivity.RESULT_RECALL:
                        // Recall runs on a new thread, and a HyphenateException is reported by a
                        // toast posted back to the UI thread.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    EMMessage newMsg = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                    EMTextMessageBody body = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                    newMsg.addBody(body);
                                    // Giving the placeholder the original timestamp as both
                                    // message time and local time puts it where the recalled
                                    // message was. Its message_recall attribute makes
                                    // CustomChatRowProvider render it with RecallChatRow.
                                    newMsg.setMsgTime(contextMenuMessage.getMsgTime());
                                    newMsg.setLocalTime(contextMenuMessage.getMsgTime());
                                    newMsg.setAttribute("message_recall", true);
                                    newMsg.setStatus(EMMessage.Status.SUCCESS);
                                    // If recallMessage throws, saveMessage is skipped, so no
                                    // placeholder is stored and only the toast appears.
                                    EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                    EMClient.getInstance().chatManager().saveMessage(newMsg);
                                    messageList.refresh();
                                } catch (final HyphenateException e) {
                                    e.printStackTrace();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                        // This runs on the calling thread right after the worker starts, so the
                        // ding entry is removed even if the recall later fails.
                        EaseDingMessageHelper.get().delete(contextMenuMessage);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // The remaining request codes are acted on only when the called activity returned
        // RESULT_OK, and each also requires non-null data.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case MENTION_REQUEST_CODE:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                case VIDEO_REQUEST_CODE:
                    if (data != null) {
                        // The recorder returns the duration under "dur" (0 if missing) and the
                        // video file path under "path".
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail is written as a full-quality JPEG into the image directory
                        // under a timestamped name. If createVideoThumbnail returns null, compress
                        // throws, the catch closes the stream, an error toast is shown and the
                        // video is not sent.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        FileOutputStream fos = null;
                        try {
                          fos = new FileOutputStream(file);
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            // The stream is closed and nulled before sending, so the catch block
                            // does not close it a second time if sendVideoMessage throws.
                            fos.close();
                            fos = null;
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        }catch (Exception e) {
                           e.printStackTrace();
                           if (fos != null) {
                               try {
                                   fos.close();
                               } catch (Exception ignored) {
                               }
                           }
                           ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage("视频缩略图生成失败");
                        }
                    }
                    break;
                case FILE_REQUEST_CODE:
                    if (data != null) {
                        Uri uri = data.getData();
                        // A result without a Uri is ignored; otherwise the Uri is handed to
                        // sendFileByUri as returned by the picker.
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        if(requestCode == FAST_REPLY_REQUEST_CODE){
            MessageSender.bindFastReplyList(getActivity(),fastReplyListView);
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Only robot chats get the em_robot_message attribute; other outgoing messages are left as
        // they are.
        if(isRobotChat){
            message.setAttribute("em_robot_message", isRobotChat);
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is created on each call; it holds no state.
        return new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {
        // For a group the group manager cannot find, a not-found toast is shown and the method
        // returns.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
        // Passes the long-pressed username to the base inputAtUsername, the same call the mention
        // result uses.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    /**
     * The long-pressed message goes as a Parcelable extra, along with a chat-room flag that
     * ContextMenuActivity uses to hide forwarding. The chosen action returns under
     * CONTEXT_MENU_REQUEST_CODE.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // 消息框长按  
        startActivityForResult((new Intent(getActivity(), ContextMenuActivity.class)).putExtra("message", message).putExtra("ischatroom", chatType == EaseConstant.CHATTYPE_CHATROOM),
                CONTEXT_MENU_REQUEST_CODE);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // The video and file items expect a result back. The house card opens without one and
        // receives the chat partner as toChatUsername, and MENTION_ITEM_ID does nothing here.
        Intent intent = null;
        switch (itemId) {
            case VIDEO_ITEM_ID:
                intent = new Intent(getActivity(), VideoRecordActivity.class);
                startActivityForResult(intent, VIDEO_REQUEST_CODE);
                break;
            case FILE_ITEM_ID:
                openFilePicker();
                break;
            case CALL_ITEM_ID:
                handleCallItemClick();
                break;
            case CONTEXT_MENU_ITEM_ID:
                handleMeetingItemClick();
                break;
            case MENTION_ITEM_ID:
                break;
            case HOUSE_CARD_ITEM_ID:
                intent = new Intent(getActivity(), HouseCardActivity.class);
                intent.putExtra("toChatUsername", toChatUsername);
                startActivity(intent);
                break;
            case LOCATION_ITEM_ID://位置
                Intent locationIntent = new Intent(getActivity(), LocationDemo.class);
                startActivityForResult(locationIntent, 1);
                break;
            default:
                break;
        }
        //keep exist extend menu
        return false;
    }

    /**
     * Maps special text messages to custom rows. Both methods test attributes in the same order,
     * so type and presenter agree: a voice or video call flag wins over message_recall, which wins
     * over a non-empty conferenceId. Example: a received message with is_video_call true gets type
     * 4 and a CallChatRow, while a plain text message gets 0 and null and keeps the default row.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {

        @Override
        public int getCustomChatRowTypeCount() {
            // Declared number of custom types; the types actually returned are 1 to 5 and 9.
            return 12;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 音视频通话
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? VOICE_CALL_RECEIVE_TYPE : VOICE_CALL_SEND_TYPE;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? VIDEO_CALL_RECEIVE_TYPE : VIDEO_CALL_SEND_TYPE;
                }else if (message.getBooleanAttribute("message_recall", false)) {
                    return RECALL_ROW_TYPE;
                }
                else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return CONFERENCE_ROW_TYPE;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 音视频通话
                if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false)) {
                    return new CallChatRow();
                }else if (message.getBooleanAttribute("message_recall", false)) {
                    return new RecallChatRow();
                }
                else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return new ConferenceChatRow();
                }
            }
            return null;
        }
    }


    //================================================================================================================================================
    //============ 打开系统文件选择器 ======================================================================================================================
    //================================================================================================================================================
    protected void openFilePicker() {
        Intent intent = null;
        // Before 4.4, any openable file can be chosen. On 4.4 and later, the picker offers only
        // images from external media.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { /// 这个值是4.4版本
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    //================================================================================================================================================
    //============ 实时语音通话 ==========================================================================================================================
    //================================================================================================================================================
    protected void handleCallItemClick() {
            // Only checks the connection: when offline a toast is shown, otherwise the extend menu
            // is hidden.
            if (!EMClient.getInstance().isConnected())
                Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            else {
                inputMenu.hideExtendMenuContainer();
            }
    }


    //================================================================================================================================================
    //============ 实时会议通话 ==========================================================================================================================
    //================================================================================================================================================
    protected void handleMeetingItemClick() {
            // Same connection check and outcome as handleCallItemClick.
            if (!EMClient.getInstance().isConnected())
                Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            else {
                inputMenu.hideExtendMenuContainer();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
