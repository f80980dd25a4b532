/*
 * A bare activity that only inflates the notice layout; it keeps no state and wires no views.
 */
package cn.com.daltator.module_notice;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notice_activity_notice);
    }
}
