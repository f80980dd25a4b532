package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mGson and mApplication fields of an existing TransitModel. injectMembers pulls one
 * value from each stored provider and forwards it to the matching static setter;
 * TransitModel_Factory uses those setters right after constructing a model.
 */
public final class TransitModel_MembersInjector implements MembersInjector<TransitModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransitModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TransitModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TransitModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TransitModel instance) {
    // A repeated call fetches both values again and overwrites what the fields held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TransitModel instance, Gson mGson) {
    // Direct assignment to a non-private field.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TransitModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
