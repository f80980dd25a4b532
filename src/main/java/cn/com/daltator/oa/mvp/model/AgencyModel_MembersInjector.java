/*
 * Sets the mGson and mApplication fields of an existing AgencyModel. injectMembers takes one value
 * from each stored provider and passes it to the matching static setter; AgencyModel_Factory calls
 * the same setters right after constructing a model.
 */
package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyModel_MembersInjector implements MembersInjector<AgencyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgencyModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AgencyModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgencyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AgencyModel instance) {
    // Each call fetches values from the providers again and overwrites whatever the fields held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AgencyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AgencyModel instance, Application mApplication) {
    // Direct write to a non-private field.
    instance.mApplication = mApplication;
  }
}
