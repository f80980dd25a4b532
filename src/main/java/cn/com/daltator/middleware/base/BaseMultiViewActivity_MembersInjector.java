/*
 * Dagger members injector for the multi-view activity. It keeps one provider per injected field,
 * and on injectMembers it takes a value from each provider and writes it into the instance. The
 * presenter goes through the base activity's own injector first, then the page delegate, the
 * content-state manager and the dialog manager, in that order. The static inject methods each
 * assign a single field and can be used on their own.
 */
package cn.com.daltator.middleware.base;

import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMultiViewActivity_MembersInjector<PI extends IPage, P extends IPresenter>
        implements MembersInjector<BaseMultiViewActivity<PI, P>> {
    /**
     * Providers are kept, not resolved. get() is called on every injectMembers call, so whether
     * instances are shared depends on each provider.
     */
    private final Provider<P> mPresenterProvider;
    private final Provider<PI> pageImplProvider;
    private final Provider<LceeViewManage> lceeViewManageProvider;
    private final Provider<DialogManage> dialogManageProvider;

    public BaseMultiViewActivity_MembersInjector(Provider<P> mPresenterProvider, Provider<PI> pageImplProvider,
                                                 Provider<LceeViewManage> lceeViewManageProvider,
                                                 Provider<DialogManage> dialogManageProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.pageImplProvider = pageImplProvider;
        this.lceeViewManageProvider = lceeViewManageProvider;
        this.dialogManageProvider = dialogManageProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static <PI extends IPage, P extends IPresenter> MembersInjector<BaseMultiViewActivity<PI, P>> create(//
            Provider<P> mPresenterProvider,//
            Provider<PI> pageImplProvider,//
            Provider<LceeViewManage> lceeViewManageProvider,//
            Provider<DialogManage> dialogManageProvider) {
        return new BaseMultiViewActivity_MembersInjector<>(mPresenterProvider, pageImplProvider,
                lceeViewManageProvider, dialogManageProvider);
    }

    @Override
    public void injectMembers(BaseMultiViewActivity<PI, P> instance) {
        // Each get() runs just before its field is written, so a provider that throws leaves every
        // later field unset.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectPageImpl(instance, pageImplProvider.get());
        injectLceeViewManage(instance, lceeViewManageProvider.get());
        injectDialogManage(instance, dialogManageProvider.get());
    }

    public static <PI extends IPage, P extends IPresenter> void injectPageImpl(
            BaseMultiViewActivity<PI, P> instance, PI pageImpl) {
        // Writes the protected field directly, which works because this class is in the same
        // package.
        instance.pageImpl = pageImpl;
    }

    public static <PI extends IPage, P extends IPresenter> void injectLceeViewManage(
            BaseMultiViewActivity<PI, P> instance, LceeViewManage lceeViewManage) {
        instance.lceeViewManage = lceeViewManage;
    }

    public static <PI extends IPage, P extends IPresenter> void injectDialogManage(
            BaseMultiViewActivity<PI, P> instance, DialogManage dialogManage) {
        instance.dialogManage = dialogManage;
    }
}
