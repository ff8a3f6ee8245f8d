/*
 * Picks one of two fragments from a boolean intent extra, with ModeListFragment when the extra is
 * absent, and adds it to the window's content view.
 */
package app.solrilor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the battery modes list, or the advanced saving screen when the intent asks for it with EXTRA_ADVANCED.
 */
public class BatteryActivity extends AppCompatActivity {

    public static final String EXTRA_ADVANCED = "advanced_saving";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    getIntent().getBooleanExtra(EXTRA_ADVANCED, false) ? new SolriLorFragment() : new ModeListFragment())
                    .commit();
        }
    }
}
