/*
 * Empty interface whose nested Default object is a ready-made, member-free implementation.
 */
package unnamed

interface ConstantHolder {

    object Default : ConstantHolder
}
