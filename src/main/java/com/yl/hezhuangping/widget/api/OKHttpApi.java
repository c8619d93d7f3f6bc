package com.yl.hezhuangping.widget.api;

import com.yl.hezhuangping.http.ServiceUrl;

/**
 * The server's base address, ending in "/", for links outside the JSON interface.
 */
public class OKHttpApi {

    public static String getBaseUrl() {
        return ServiceUrl.SERVICE_URL;
    }
}
