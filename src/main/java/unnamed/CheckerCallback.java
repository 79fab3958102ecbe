/*
 * Casts its argument, passes the owner's enclosing instance to one call on it, then returns that
 * instance's computation result cast to AbstractKotlinType2.
 */
package unnamed;

public final class CheckerCallback implements OneArgFunction {
    public final DeferredType$Refiner owner;

    public CheckerCallback(DeferredType$Refiner owner){
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object p1) {
        kotlin.reflect.jvm.internal.impl.types.checker.e $this$refineType;
        $this$refineType = (kotlin.reflect.jvm.internal.impl.types.checker.e)p1;
        $this$refineType.p2(this.owner.this$0);
        return (AbstractKotlinType2)this.owner.this$0.computation.invoke();
    }
}
