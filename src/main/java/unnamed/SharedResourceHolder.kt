/*
 * Holds one ResourceHolder, obtained from ResourcePool.instance when the object is first
 * initialized.
 */
package unnamed

object SharedResourceHolder {

    val sharedInstance: ResourcePool.ResourceHolder = ResourcePool.instance.obtain()
}
