/*
 * Reads the whole response body as one string and hands it to parserJson, whose result Retrofit
 * returns.
 */
package com.yl.hezhuangping.http.gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class GsonConverterFactory<T> implements Converter<ResponseBody, T> {

	@Override
    public T convert(ResponseBody value) throws IOException {
        return parserJson(value.string());
    }

	public abstract T parserJson(String json);
}
