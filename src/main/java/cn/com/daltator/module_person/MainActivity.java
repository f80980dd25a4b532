/*
 * Shows the person_activity_main layout as this activity's screen, with no other setup.
 */
package cn.com.daltator.module_person;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_main);
    }
}
