/*
 * Stateless helpers: static arithmetic and string builders, plus one instance that serves several
 * unrelated callback interfaces, mostly by delegating to a library call or returning a fixed
 * result. No member keeps any state.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.web3j.protocol.core.methods.response.EthTransaction;
import org.web3j.protocol.rx.JsonRpc2_0Rx;

public final class CommonHelpers implements com.chad.library.adapter4.a.a_2, ComponentHooks.RegistrarProcessor, ComponentFactories.Factory, ValueLabelFormatter, ObjectFilter, ProviderCallback, LayoutConfigurer, Interpolator {

    /**
     * Computes a*b*c + d, so (2, 3, 4, 1) gives 25.
     */
    public static double multiplyAddDouble(double a, double b, double c, double d) { return a * b * c + d; }
    /**
     * Subtracts before multiplying: (5, 3, 2, 1) gives (5 - 3) * 2 + 1 = 5.
     */
    public static float multiplyAddFloat(float a, float b, float c, float d) { return (a - b) * c + d; }
    /**
     * capacity only presizes the builder; ("id=", 7) gives "id=7" whatever capacity is.
     */
    public static String concatWithInt(int capacity, String s, int i) { StringBuilder sb = new StringBuilder(capacity); sb.append(s); sb.append(i); return sb.toString(); }
    /**
     * The runtime class's fully qualified name follows prefix, so a null obj throws
     * NullPointerException.
     */
    public static String appendClassName(Model obj, String prefix) { return prefix.concat(obj.getClass().getName()); }
    public static String appendInt(String s, int i) { StringBuilder sb = new StringBuilder(s); sb.append(i); return sb.toString(); }
    public static String concat(String a, String b) { return (a + b); }

    public static String concat3(String a, String b, String c) { StringBuilder sb = new StringBuilder(a); sb.append(b); sb.append(c); return sb.toString(); }
    /**
     * Registration on the provider is a side effect; the returned string is a + b either way.
     */
    public static String addAlgorithmAndConcat(ConfigurableProvider provider, String name, String family, String a, String b) { provider.addAlgorithm(name, family); return (a + b); }

    /**
     * Copies before wrapping, so later changes to the passed map do not show through, and the
     * returned view rejects writes.
     */
    public static Map unmodifiableCopy(HashMap map) { return Collections.unmodifiableMap(new HashMap<>(map)); }

    @Override
    public List collectComponents(ComponentRegistrar p) { return p.getComponents(); }

    @Override
    public Object create(InputData input) { return FirebaseMessagingRegistrar.a(input); }

    @Override
    public int c(int index, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        BaseResultItem item = (BaseResultItem) list.get(index);
        if (item instanceof HeaderItem) {
            return 0;
        } else if (item instanceof ShowMoreItem) {
            return 1;
        } else if (item instanceof TextItem) {
            return 2;
        } else if (item instanceof ImageItem) {
            return 3;
        } else if (item instanceof VideoItem) {
            return 4;
        } else if (item instanceof SearchResultTopic) {
            return 5;
        } else {
            if (item instanceof UnknownItem) {
                return 6;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void handle(ComponentProvider p) {}

    @Override
    public void configure(LayoutSpec.LayoutParamsBuilder lp) {
        lp.setMode(1);
    }

    @Override
    public String getFormattedValue(float value) {
        Logger2.log("PriceDetailActivity", "setValueFormatter: value = " + value);
        return "";
    }

    @Override
    public float getInterpolation(float f) { return Transition.b(f); }

    @Override
    public boolean test(Object tx) { return JsonRpc2_0Rx.a((EthTransaction) tx); }
}
