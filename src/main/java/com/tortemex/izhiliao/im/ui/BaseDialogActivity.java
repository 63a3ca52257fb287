package com.tortemex.izhiliao.im.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat's small dialog-like screens (the manifest gives them a dialog theme).
 */
public class BaseDialogActivity extends AppCompatActivity {
}
