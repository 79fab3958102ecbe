/*
 * Extends BaseSource with one getter whose SourceData result may be null.
 */
package unnamed

interface ValueSource2 : BaseSource {
    fun getSource() : SourceData?
}
