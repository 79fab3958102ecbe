package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briberex.mimolite.club.component.service.TribeComponentServiceImpl;

import java.util.Map;

/**
 * The provider index of module app (its provider is in group tribe), as arouter-compiler writes it. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.briberex.mimolite.common.component.service.TribeComponentService", RouteMeta.build(RouteType.PROVIDER, TribeComponentServiceImpl.class, "/tribe/TribeComponentService", "tribe", null, -1, Integer.MIN_VALUE));
  }
}
