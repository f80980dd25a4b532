/** Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix): plain, never finds a patch. Written from this app's callers. */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the real Application class of an app whose manifest application is a SophixApplication. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {

    Class<?> value();
}
