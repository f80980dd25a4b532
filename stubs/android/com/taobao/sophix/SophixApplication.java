/** Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix): plain, never finds a patch. Written from this app's callers. */
package com.taobao.sophix;

import android.app.Application;

/**
 * Base of the app's stub Application. The stand-in is a plain Application: it does not create or
 * hand over to the class named in the @SophixEntry annotation.
 */
public class SophixApplication extends Application {
}
