/*
 * Abstract jnr-ffi Struct base whose constructor passes the runtime straight to Struct.
 */
package unnamed;

import jnr.ffi.Struct;

public abstract class NativeStruct extends Struct {
    public NativeStruct(jnr.ffi.Runtime runtime) {
        super(runtime);
    }

}
