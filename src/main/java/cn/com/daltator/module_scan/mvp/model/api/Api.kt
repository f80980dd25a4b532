/*
 * Declares an empty interface with no methods, so it defines no calls.
 */
package cn.com.daltator.module_scan.mvp.model.api

interface Api
