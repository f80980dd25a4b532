/*
 * Plain activity that only inflates its preference layout when created; it holds no state and
 * handles no input.
 */
package cn.com.daltator.module_work;

import android.app.Activity;
import android.os.Bundle;

public class SetupPreferenceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_activity_setup_preference);
    }
}
