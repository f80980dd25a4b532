/*
 * ARouter provider interface whose single method returns a PersonInfo bean.
 */
package cn.com.daltator.lib_blueplus.service.person.service;

import cn.com.daltator.lib_blueplus.service.person.bean.PersonInfo;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PersonInfoService extends IProvider {
    PersonInfo getInfo();
}
