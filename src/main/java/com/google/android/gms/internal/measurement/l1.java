/*
 * Supplies a value by delegating each request to a wrapped supplier built at construction; b holds
 * one shared instance.
 */
package com.google.android.gms.internal.measurement;

import unnamed.SuppliedValue;
import unnamed.ValueSource;
import unnamed.ValueSupplier;

public final class l1 implements ValueSupplier {

    public final ValueSupplier a;
    public static final l1 b = new l1();

    public l1() {
        this.a = c0.a(
            new zziq(
                new ValueSource()
            )
        );
    }

    @Override
    public final Object zza() {
        // Null passes the cast unchanged; any other non-SuppliedValue result throws
        // ClassCastException.
        return (SuppliedValue) a.zza();
    }
}
