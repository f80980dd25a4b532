/*
 * Model for SplashContract. It passes the repository manager to BaseModel, gets Gson and the
 * Application through field injection, and adds no behaviour of its own.
 */
package cn.com.daltator.oa.mvp.model

import android.app.Application

import cn.com.daltator.oa.mvp.contract.SplashContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class SplashModel @Inject
/**
 * Declaring repositoryManager with var also keeps it as a public mutable property.
 */
constructor(var repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SplashContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Does nothing beyond BaseModel's own onDestroy.
    override fun onDestroy() {
        super.onDestroy()
    }

}
