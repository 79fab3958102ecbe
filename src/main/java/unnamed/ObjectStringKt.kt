package unnamed

/**
 * 返回对象的 [System.identityHashCode] 的十六进制形式字符串。
 */
public fun Any.identityHexString(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * 拼接出 `"$this@$hexCode"` 形式的字符串，其中 hexCode 来自 [System.identityHashCode]。
 * 例如：`foo@123456`。
 *
 * 如果 [Any.toString] 抛出异常，则退回为 `"$className@$hexCode"`；[h11] 实例直接使用其 [Any.toString]。
 */
public fun <T> rg0<T>.describeSafely(): String =
    when (this) {
        is h11 -> this.toString()
        else -> runCatching { "$this@${this.identityHexString()}" }
            .getOrElse { "${this.javaClass.name}@${this.identityHexString()}" }
    }
