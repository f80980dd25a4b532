/** Stand-in for Baidu trace / Yingyan (com.baidu.trace): plain, no tracking service. Written from this app's callers. */
package com.baidu.trace;

/** What is tracked: the trace service id and the entity (device / person) name. */
public class Trace {

    long serviceId;
    String entityName;
    boolean needObjectStorage;

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
        this.needObjectStorage = needObjectStorage;
    }
}
