/*
 * Holds small static string, hash and provider helpers, and also acts in three callback roles. As
 * a ResultCallback it logs whether clearing stored sign-in data succeeded. As an RxJava Function
 * it turns a web3j Request into its Flowable. As a Firebase ComponentFactory it supplies the
 * shared UiExecutor. The static helpers keep no state, and the instance methods read no fields.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.UiExecutor;

import io.reactivex.functions.Function;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.web3j.protocol.core.Request;

import java.util.function.IntBinaryOperator;

public final class ApiCallbackHelper implements ResultCallback<Status>, Function<Object, Object>, ComponentFactory<Object> {

    /**
     * Sums the three codes, passes the sum and the multiplier to the hasher, then adds the offset.
     * For example, codes 1, 2 and 3 with a multiplying hasher, multiplier 31 and offset 7 give 6 *
     * 31 + 7 = 193. The int sum wraps on overflow.
     */
    public static int combineHash(int code1, int code2, int code3, IntBinaryOperator hasher, int multiplier, int offset) {
        return hasher.applyAsInt(code1 + code2 + code3, multiplier) + offset;
    }

    /**
     * Returns the default view-model creation extras of the activity hosting the fragment;
     * requireActivity throws when the fragment is not attached.
     */
    public static CreationExtras getCreationExtras(Fragment fragment, final String expected_first_param) {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    /**
     * For example, "v", 3 and "x" give "v3x".
     */
    public static String concatWithInt(String infront, int number, String behind) {
        StringBuilder stringBuilderA = new StringBuilder(infront);
        stringBuilderA.append(number);
        StringBuilder stringBuilder2 = stringBuilderA.append(behind);
        return stringBuilder2.toString();
    }

    public static StringBuilder newBuilderWith(String infront) {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append(infront);
    }

    /**
     * Registers the builder's existing text followed by afront and abehind as the algorithm name.
     * For example, a builder holding "A.", with "B" and "C", registers "A.BC" against
     * factoryClassName. The passed builder keeps the appended text, and a new empty builder is
     * returned.
     */
    public static StringBuilder addAlgorithmToProvider(StringBuilder presetBuilder, String afront, String abehind, ConfigurableProvider configurableProvider, String factoryClassName) {
        presetBuilder.append(afront);
        presetBuilder.append(abehind);
        configurableProvider.addAlgorithm(presetBuilder.toString(), factoryClassName);
        return new StringBuilder();
    }

    public static void appendClassName(Class aclass, StringBuilder aStringBuilder, String class_name_without_the_seperator_inserted) {
        aStringBuilder.append(aclass.getName());
        aStringBuilder.append(class_name_without_the_seperator_inserted);
    }

    @Override
    public Object apply(Object request) {
        return ((Request) request).flowable();
    }

    @Override
    public void onResult(Status status) {
        // Success is only logged; on failure the log also carries the status message.
        if(status.isSuccess()) {
            Logger2.info("GoogleLoginRepository", "clear google auth info success");
            return;
        }

        Logger2.error("GoogleLoginRepository", "clear google auth info error：" + status.getStatusMessage());
    }

    @Override
    public Object create(ComponentContainer input) {
        return UiExecutor.INSTANCE;
    }

}
