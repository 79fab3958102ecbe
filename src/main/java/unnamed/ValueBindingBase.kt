/*
 * Abstract ValueBinding subclass adding no members, passing the initial value straight through.
 */
package unnamed

abstract class ValueBindingBase<T>(value: T) : ValueBinding<T>(value)
