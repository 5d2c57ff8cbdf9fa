package com.ralridor.drawntogether.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's activities.
 */
public class DrawTogetherActivity extends AppCompatActivity {
}
