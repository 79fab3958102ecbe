package unnamed

class StringLiteral(value: String) : NumberWrapper<String>(value) {
    override fun getType(module: ModuleContext): ValueType = module.builtIns.stringType

    /**
     * Prints the value wrapped in quotes with no escaping, e.g. ab becomes "ab".
     */
    override fun toString() = "\"" + value + '"'
}
