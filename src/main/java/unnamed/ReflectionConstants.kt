package unnamed

public object ReflectionConstants {
    /**
     * Keyed by the fully qualified Java name in dotted form.
     */
    public val javaLangClassId: RequestKey = RequestKey("java.lang.Class")
}
