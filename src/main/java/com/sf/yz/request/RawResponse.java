/*
 * Plain holder for an HTTP status code and raw body bytes.
 */
package com.sf.yz.request;

/**
 * raw的响应
 */
public class RawResponse {

    public int statusCode;

    public byte[] body;
}
