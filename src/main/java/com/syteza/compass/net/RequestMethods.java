/*
 * HTTP verbs that RequestManager branches on when building requests.
 */
package com.syteza.compass.net;

public class RequestMethods {
    public enum HttpMethod {
        GET, POST
    }
}
