/*
 * Model for TransitContract. It only passes the repository manager to BaseModel and gets Gson and
 * the Application through field injection.
 */
package cn.com.daltator.oa.mvp.model

import android.app.Application

import cn.com.daltator.oa.mvp.contract.TransitContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class TransitModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TransitContract.Model {
    // Field injection fills these after the constructor has run, so they are still unset inside
    // the constructor.
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

}
