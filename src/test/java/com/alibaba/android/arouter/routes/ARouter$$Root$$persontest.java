package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Test-only route root for the person tests while ARouter$$Root$$oa (which names every group) is still out of the
 * build: the "person" and "app" groups. Redundant (and can go) once ARouter$$Root$$oa is in.
 */
public class ARouter$$Root$$persontest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("person", ARouter$$Group$$person.class);
    }
}
