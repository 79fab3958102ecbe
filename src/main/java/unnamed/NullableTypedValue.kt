package unnamed

/**
 *
 * 可空的返回值
 */
interface NullableTypedValue: ModelMember {
    /**
     * 值类/型
     */
    val type: ModelType

    /**
     * 是否可空
     */
    val isNullable: Boolean
}
