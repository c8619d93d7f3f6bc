/*
 * Builds an HttpResult from a response's JSON text by copying its code, data and msg values.
 */
package com.yl.hezhuangping.http.gson;

import com.yl.hezhuangping.http.retrofit.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConverter extends GsonConverterFactory<HttpResult> {

    @Override
    public HttpResult parserJson(String json) {
        HttpResult result = new HttpResult();
        // Keys are read in order and any JSONException ends the copying, so invalid JSON yields a
        // result with nothing set and a body lacking msg keeps code and data.
        try {
            JSONObject jsonObject = new JSONObject(json);
            result.setCode(jsonObject.getString("code"));
            result.setData(jsonObject.getString("data"));
            result.setMessage(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
