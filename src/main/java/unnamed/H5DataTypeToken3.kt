package unnamed

import com.briberex.mimolite.club.model.H5Data
import com.google.gson.reflect.TypeToken

/**
 * 全局复用的泛型类型令牌（缓存泛型信息）
 */
private val H5_DATA_ITEMS_TYPE_TOKEN = object : TypeToken<H5Data<*>>() {}
