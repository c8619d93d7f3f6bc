/*
 * Retrofit converter factory that gives every response body, of any declared type, to the
 * subclass's converter and leaves request bodies to other factories.
 */
package com.yl.hezhuangping.http.gson;

import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class BaseConverterFactory<T> extends Converter.Factory {

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Type and annotations are ignored, so one converter kind serves all service methods.
        return responseConverter();
    }


    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Factory returns null here, so Retrofit moves on to the next registered factory.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    /**
     * 实现IO流到bean转换
     */
    public abstract GsonConverterFactory<T> responseConverter();
}
