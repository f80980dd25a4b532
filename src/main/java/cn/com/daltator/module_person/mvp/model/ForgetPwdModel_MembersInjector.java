/*
 * Sets the single injected field, mApplication, on an existing ForgetPwdModel. injectMembers reads
 * the provider and passes the value to the static injectApplication, which ForgetPwdModel_Factory
 * also calls directly.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdModel_MembersInjector implements MembersInjector<ForgetPwdModel> {
  private final Provider<Application> mApplicationProvider;

  public ForgetPwdModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ForgetPwdModel> create(Provider<Application> mApplicationProvider) {
    return new ForgetPwdModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(ForgetPwdModel instance) {
    // The provider is asked on every call, so injecting again replaces the earlier value.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(ForgetPwdModel instance, Application mApplication) {
    // This is a direct field write, so mApplication must stay non-private and visible in this
    // package.
    instance.mApplication = mApplication;
  }
}
