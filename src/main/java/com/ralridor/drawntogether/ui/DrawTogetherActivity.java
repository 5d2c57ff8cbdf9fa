package com.ralridor.drawntogether.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Common base of the app's activities. The toolbar's up arrow closes the screen unless the screen
 * handles android.R.id.home itself.
 */
public class DrawTogetherActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
