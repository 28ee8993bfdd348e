/*
 * Activity that only sets the activity_use_feed_back layout; it has no binding, presenter or view
 * logic of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlerix.nengxiaochongclient.R;

public class UseFeedBackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_feed_back);
    }
}
