/*
 * Closed set of singleton kinds, one for each primitive type plus STRING, so a when over them can
 * be exhaustive.
 */
package unnamed

sealed class PrimitiveKind : ClassNameObject() {
    public object BOOLEAN : PrimitiveKind()
    public object BYTE : PrimitiveKind()
    public object SHORT : PrimitiveKind()
    public object CHAR : PrimitiveKind()
    public object INT : PrimitiveKind()
    public object LONG : PrimitiveKind()
    public object FLOAT : PrimitiveKind()
    public object DOUBLE : PrimitiveKind()
    public object STRING : PrimitiveKind()
}
