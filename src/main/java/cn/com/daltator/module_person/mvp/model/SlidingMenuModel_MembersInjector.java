/*
 * Assigns the Gson and Application fields of an existing SlidingMenuModel. Values come either from
 * providers stored by create or the constructor, through injectMembers, or as direct arguments to
 * the static setters, which SlidingMenuModel_Factory calls right after building the model.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingMenuModel_MembersInjector implements MembersInjector<SlidingMenuModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SlidingMenuModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SlidingMenuModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SlidingMenuModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SlidingMenuModel instance) {
    // Gson is set before Application. Each provider is called once per injectMembers call, and its
    // value is stored as returned, with no null check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SlidingMenuModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SlidingMenuModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
