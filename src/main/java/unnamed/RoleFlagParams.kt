/*
 * Holds a role id together with a boolean flag.
 */
package unnamed

class RoleFlagParams(val roleId : String,val flag : Boolean) : AbstractPlaceholderAdapter(){

}
