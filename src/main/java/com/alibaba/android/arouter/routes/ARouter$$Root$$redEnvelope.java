package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route index of module redEnvelope: group name -> group table, as arouter-compiler writes it. */
public class ARouter$$Root$$redEnvelope implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ethereum", ARouter$$Group$$ethereum.class);
    routes.put("redEnvelop", ARouter$$Group$$redEnvelop.class);
    routes.put("redEnvelope", ARouter$$Group$$redEnvelope.class);
  }
}
