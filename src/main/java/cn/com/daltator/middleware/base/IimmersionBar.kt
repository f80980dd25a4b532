package cn.com.daltator.middleware.base

/**
 * Activities that don't implement this get ImmersionBar by default; returning false opts out.
 */
interface IimmersionBar{
    /*
    Whether ImmersionBar should be initialized for this activity
     */
    fun isImmersionBar():Boolean
}
