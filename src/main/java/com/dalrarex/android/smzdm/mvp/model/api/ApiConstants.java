/*
 * Shares one BaseUrl object through the interface constant baseUrl; the private constructor stops
 * other copies being made, and getUrl returns the fixed address.
 */
package com.dalrarex.android.smzdm.mvp.model.api;

public interface ApiConstants {
    final class BaseUrl {
        private static final String url = "https://api.smzdm.com/v1/home/";
        public final String getUrl(){
            return url;
        }

        static final BaseUrl instance = new BaseUrl();


        private BaseUrl(){}
    }
    BaseUrl baseUrl = BaseUrl.instance;
}
