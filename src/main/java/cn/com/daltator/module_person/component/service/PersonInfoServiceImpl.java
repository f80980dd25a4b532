/*
 * Exposes the person module's PersonInfoService through ARouter; neither method reads or keeps any
 * state.
 */
package cn.com.daltator.module_person.component.service;

import android.content.Context;

import cn.com.daltator.lib_blueplus.service.person.bean.PersonInfo;
import cn.com.daltator.lib_blueplus.service.person.service.PersonInfoService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/person/service/PersonInfoService", name = "个人模块")
public class PersonInfoServiceImpl implements PersonInfoService {

    @Override
    public PersonInfo getInfo() {
        // Each call builds a new PersonInfo with its no-argument constructor, so callers never
        // share one instance.
        return new PersonInfo();
    }

    @Override
    public void init(Context context) {

    }
}
