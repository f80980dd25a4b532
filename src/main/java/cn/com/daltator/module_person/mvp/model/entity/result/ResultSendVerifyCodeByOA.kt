/*
 * Response for sending a verify code by OA, holding an empty Data object and an integer total.
 */
package cn.com.daltator.module_person.mvp.model.entity.result

import cn.com.daltator.middleware.http.ResultBase

class ResultSendVerifyCodeByOA (var data: Data,var total:Int): ResultBase() { class Data }
