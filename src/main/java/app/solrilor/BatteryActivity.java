package app.solrilor;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

/** Host of the battery screens; the advanced saving screen is asked for by EXTRA_ADVANCED. */
public class BatteryActivity extends AppCompatActivity {

    public static final String EXTRA_ADVANCED = "advanced_saving";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.battery_container);
        setContentView(container);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_ADVANCED, false)) {
            getSupportFragmentManager().beginTransaction().add(R.id.battery_container, new SolriLorFragment()).commit();
        }
    }
}
