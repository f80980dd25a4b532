package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
