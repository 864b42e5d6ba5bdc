// Stand-in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * Only GET exists in this stub; xUtils' HttpMethod also has POST, PUT, DELETE and others.
     */
    public enum HttpMethod { GET }

    public final HttpMethod method;
    public final String url;

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }
}
