/*
 * Shows a dialog-style long-press menu for one chat message and reports the tapped action back as
 * a result code, which ChatFragment reads under its context-menu request code. onCreate picks a
 * layout from the message type and attributes, then hides the forward view for chat rooms and the
 * recall view for received messages. The copy, delete, forward and recall handlers each set their
 * code and finish, and a touch that reaches the activity itself closes it without setting one.
 */
package com.tortemex.izhiliao.im.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.tortemex.izhiliao.R;

public class ContextMenuActivity extends BaseDialogActivity {
    
    /**
     * Codes 1 to 4 stay clear of RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell an
     * action apart from a plain close.
     */
    public static final int RESULT_COPY = 1;
    public static final int RESULT_DELETE = 2;
    public static final int RESULT_FORWARD = 3;
    public static final int RESULT_RECALL = 4;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The message extra is required, since its type is read straight away.
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean ischatroom = getIntent().getBooleanExtra("ischatroom", false);
        switch (message.getType()) {
        case TXT:
            // Call messages reuse the location layout, and big-expression texts use the image
            // layout.
            if (message.getBooleanAttribute("is_video_call", false)
                    || message.getBooleanAttribute("is_voice_call", false))
                setContentView(R.layout.em_context_menu_for_location);
            else if(message.getBooleanAttribute("em_is_big_expression", false))
                setContentView(R.layout.em_context_menu_for_image);
            else
                setContentView(R.layout.em_context_menu_for_text);
            break;
        case VOICE:
            setContentView(R.layout.em_context_menu_for_voice);
            break;
        case IMAGE:
            setContentView(R.layout.em_context_menu_for_image);
            break;
        case LOCATION:
            setContentView(R.layout.em_context_menu_for_location);
            break;
        case VIDEO:
            setContentView(R.layout.em_context_menu_for_video);
            break;
        case FILE:
            setContentView(R.layout.em_context_menu_for_location);
            break;
        default:
            break;
        }
        if (ischatroom) {
            View forward_msg = findViewById(R.id.forward);
            if (forward_msg != null) {
                forward_msg.setVisibility(View.GONE);
            }
        }
        
        // Only sent messages can be recalled. Some message types set no layout, so the recall view may be absent.
        if(message.direct() == EMMessage.Direct.RECEIVE) {
            View recall_msg = findViewById(R.id.recall);
            if (recall_msg != null) {
                recall_msg.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Finishing without setResult leaves the default canceled result, which ChatFragment's
        // context-menu switch ignores.
        finish();
        return true;
    }

    public void copy(View view) {
        setResult(RESULT_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_DELETE);
        finish();
    }

    public void forward(View view) {
        setResult(RESULT_FORWARD);
        finish();
    }

    public void recall(View view) {
        setResult(RESULT_RECALL);
        finish();
    }

}
