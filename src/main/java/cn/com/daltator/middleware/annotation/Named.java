/*
 * Runtime-retained injection qualifier that tells bindings of one type apart by a string value.
 */
package cn.com.daltator.middleware.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Named {
	String value() default "";
}
