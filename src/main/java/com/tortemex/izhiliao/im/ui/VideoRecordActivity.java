/*
 * Starts the system video capture and, when it returns, reads the recorded clip's file path and
 * duration from the content provider and passes both back to the caller before closing.
 */
package com.tortemex.izhiliao.im.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Records a video with the camera app and returns, with RESULT_OK, its file ("path") and its
 * length in seconds ("dur"); anything else closes with no result.
 */
public class VideoRecordActivity extends AppCompatActivity {
    private static final int RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreation the capture request is already pending, so starting it again would open
        // a second camera session.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), RECORD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            try (Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 is the path and column 1 the duration in milliseconds; integer
                    // division turns 12500 ms into 12 s.
                    setResult(RESULT_OK, new Intent().putExtra("path", cursor.getString(0)).putExtra("dur", (int) (cursor.getLong(1) / 1000)));
                }
            }
        }
        // Reached for every outcome; when no result was set the caller receives RESULT_CANCELED.
        finish();
    }
}
