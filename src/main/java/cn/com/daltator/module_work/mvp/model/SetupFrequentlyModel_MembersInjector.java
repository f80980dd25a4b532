/*
 * Sets SetupFrequentlyModel's two injected fields in one of two ways: injectMembers reads them
 * from the stored providers, and the static helpers, which the factory calls after construction,
 * take the values directly. The helpers write package-private fields, so this class must sit in
 * the model's package.
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupFrequentlyModel_MembersInjector implements MembersInjector<SetupFrequentlyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetupFrequentlyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetupFrequentlyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetupFrequentlyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetupFrequentlyModel instance) {
    // Each call asks the providers again, so an unscoped provider gives new objects for each
    // injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetupFrequentlyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetupFrequentlyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
