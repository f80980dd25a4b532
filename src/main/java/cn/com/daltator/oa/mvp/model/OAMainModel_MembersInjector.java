package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mGson and mApplication fields of an existing OAMainModel. injectMembers reads one value
 * from each stored provider and forwards it to the matching static setter; OAMainModel_Factory
 * calls the same setters right after constructing a model.
 */
public final class OAMainModel_MembersInjector implements MembersInjector<OAMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OAMainModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OAMainModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OAMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OAMainModel instance) {
    // Values are fetched anew on every call and overwrite the current fields, including ones
    // cleared by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OAMainModel instance, Gson mGson) {
    // Direct assignment to the package-visible field.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OAMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
