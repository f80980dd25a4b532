/*
 * Fills the two injected fields of an existing ChangeBasicInfoModel. injectMembers reads the Gson
 * provider, then the Application provider, and hands each value to a static injector.
 * ChangeBasicInfoModel_Factory calls those same injectors directly.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBasicInfoModel_MembersInjector implements MembersInjector<ChangeBasicInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeBasicInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeBasicInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChangeBasicInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeBasicInfoModel instance) {
    // Each call asks the providers again, so repeated injection can replace the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChangeBasicInfoModel instance, Gson mGson) {
    // This is a direct field write, so mGson must stay non-private and reachable from this
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChangeBasicInfoModel instance, Application mApplication) {
    // mApplication has the same visibility rule as mGson.
    instance.mApplication = mApplication;
  }
}
