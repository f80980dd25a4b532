package cn.com.daltator.middleware.base

import android.content.Context

/**
 * 定义一个接口，有 getSelfContext() 方法的类可以实现该接口。
 * 当使用时需要 Context 的时候，去调 getSelfContext().xxx 方法即可
 */
interface IContext {
    //Get the Context of the implementing class
    fun getSelfContext() : Context
}
