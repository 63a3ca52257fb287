/*
 * Input menu whose extend menu is a plain row of text items, unlike EaseUI's grid. Its
 * hold-to-talk button records AMR into the SDK voice folder by itself and reports the file and
 * whole seconds to the listener.
 */
package com.hyphenate.easeui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.hyphenate.util.PathUtil;

import java.io.File;

/**
 * Stand-in for EaseUI's chat input menu (the EaseUI kit at the version the code uses is not
 * served): the primary row (hold-to-talk, text, emoji, fast replies, more, send) over three
 * panels, one shown at a time: the extend menu, the emoji menu and the fast-reply panel.
 */
public class EaseChatInputMenu extends LinearLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onVoiceRecorded(String path, int seconds);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;
    private final View emojiconMenu;
    private final View fastReply;
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_input_menu, this);
        primaryMenu = findViewById(R.id.ease_primary_menu);
        extendMenu = findViewById(R.id.ease_extend_menu);
        emojiconMenu = findViewById(R.id.ease_emojicon_menu);
        fastReply = findViewById(R.id.ease_fast_reply);
    }

    /** Wires the buttons; the fast-reply button shows only when fastReplyEnabled. */
    @SuppressLint("ClickableViewAccessibility")
    public void init(boolean fastReplyEnabled, ChatInputMenuListener listener) {
        EditText editText = primaryMenu.getEditText();
        findViewById(R.id.ease_btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!content.trim().isEmpty()) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
        findViewById(R.id.ease_btn_more).setOnClickListener(v -> toggle(extendMenu));
        findViewById(R.id.ease_btn_face).setOnClickListener(v -> toggle(emojiconMenu));
        View fastReplyButton = findViewById(R.id.ease_btn_fast_reply);
        fastReplyButton.setVisibility(fastReplyEnabled ? VISIBLE : GONE);
        fastReplyButton.setOnClickListener(v -> toggle(fastReply));
        ((com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu) emojiconMenu)
                .setEmojiconListener(emoji -> editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji));
        findViewById(R.id.ease_btn_voice).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording(listener);
            }
            return true;
        });
    }

    private void startRecording() {
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording(ChatInputMenuListener listener) {
        if (recorder == null) {
            return;
        }
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        if (seconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
        } else {
            listener.onVoiceRecorded(voiceFile.getAbsolutePath(), seconds);
        }
    }

    private void toggle(View panel) {
        boolean show = panel.getVisibility() != VISIBLE;
        hideExtendMenuContainer();
        panel.setVisibility(show ? VISIBLE : GONE);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public View getEmojiconMenu() {
        return emojiconMenu;
    }

    public View getFastReply() {
        return fastReply;
    }

    /** Adds an item (a name over an icon) to the extend menu. */
    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setPadding(16, 16, 16, 16);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenu.addView(item);
    }

    /** Hides whichever panel is open. */
    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
        fastReply.setVisibility(GONE);
    }
}
