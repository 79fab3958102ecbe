package unnamed

/**
 * 实现类引用接口，用于获取类的 Java 类对象 (Class<*>)，并提供了相等性比较和哈希计算的功能。
 *
 * @property jClass 要引用的类
 */
class ClassReference(@JvmField val jClass: Class<*>, name: String) : JavaClassContainer {

    /**
     * 重写 equals 函数，用于比较两个 ClassReference 对象是否指向同一个类。
     *
     * @param other 要比较的对象
     * @return 如果两个对象指向同一个类返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    /**
     * 重写 hashCode 函数，用于计算 ClassReference 对象的哈希码。
     *
     * @return 对象的哈希码
     */
    override fun hashCode(): Int = jClass.hashCode()

    /**
     * 重写 getJClass 函数，返回类的 Java 类对象 (Class<*>)。
     *
     * @return 类的 Java 类对象
     */
    override fun getJClass(): Class<*> = jClass;

    /**
     * 重写 toString 函数，用于获取类的字符串表示。
     *
     * @return 类的字符串表示
     */
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

}
