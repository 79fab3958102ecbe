/*
 * Lets Retrofit service methods return Optional<T>: the factory answers only for Optional,
 * returning null for other types so Retrofit moves on to later factories.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory instance = new OptionalConverterFactory();

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // The converter for T comes from all registered factories via Retrofit; a raw Optional
        // with no type argument fails the ParameterizedType cast.
        return new OptionalResponseConverter(retrofit.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotationArr));
    }

    public static final class OptionalResponseConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalResponseConverter(Converter<ResponseBody, T> converter) {
            this.delegate = converter;
        }

        @Override
        public Optional<T> convert(ResponseBody responseBody) throws IOException {
            // A null result from the delegate becomes Optional.empty(); IOException from the
            // delegate passes through.
            return Optional.ofNullable(this.delegate.convert(responseBody));
        }
    }
}
