/*
 * Fills NoticeModel's Gson and Application fields from two providers. The static injectors assign
 * the fields directly, which compiles because the fields are package-private and share this
 * package. The factory calls these injectors right after it constructs a model.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeModel_MembersInjector implements MembersInjector<NoticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NoticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NoticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NoticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider on every call, so a second injection overwrites both fields with whatever
   * the providers return then.
   */
  @Override
  public void injectMembers(NoticeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NoticeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NoticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
