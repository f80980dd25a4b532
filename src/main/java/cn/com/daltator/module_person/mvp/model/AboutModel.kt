/*
 * Activity-scoped model for the about screen; it declares no data calls of its own and only
 * receives the repository manager, Gson and Application through injection.
 */
package cn.com.daltator.module_person.mvp.model

import android.app.Application

import cn.com.daltator.module_person.mvp.contract.AboutContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class AboutModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AboutContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
