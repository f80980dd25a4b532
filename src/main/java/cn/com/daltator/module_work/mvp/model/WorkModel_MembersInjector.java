/*
 * Sets WorkModel's two injected fields, either from the stored providers when injectMembers is
 * called or from given values through the static helpers that WorkModel_Factory uses. The helpers
 * write the package-private fields directly, so this class must sit in WorkModel's package.
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkModel_MembersInjector implements MembersInjector<WorkModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WorkModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkModel instance) {
    // Gson is set before the Application. Neither setter checks for null, so a null from a
    // provider is stored as it is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
