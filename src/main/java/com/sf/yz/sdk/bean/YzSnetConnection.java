/*
 * Adapts BaseRequest so that a finished request yields either the response body as a String or a
 * YzErroInfo failure. Status responses are handled in processResponseBackground, and thrown
 * exceptions in processExceptionBackground. The fill-test methods supply a fixed 200 response or
 * exception for test runs.
 */
package com.sf.yz.sdk.bean;

import com.sf.yz.request.BaseRequest;
import com.sf.yz.request.RawResponse;

import java.util.List;
import java.util.Map;

/**
 * 网络请求：成功时结果为返回内容的字符串，失败时为 YzErroInfo。
 */
public abstract class YzSnetConnection extends BaseRequest<String, YzErroInfo> {

    /**
     * 网络通信 - 后台处理
     */
    @Override
    public void processResponseBackground(int code, Map<String, List<String>> headers, byte[] out) {
        // Only status 200 counts as success; any other code, including other 2xx codes, gets the
        // fixed network-error message.
        if (code == 200) {
            // The bytes are decoded with the platform default charset.
            setSuccessResult(new String(out));
        } else {
            YzErroInfo yzErroInfo = new YzErroInfo();
            yzErroInfo.msg = "网络错误";
            setFailResult(yzErroInfo);
        }

    }

    /**
     * 网络通信异常
     */
    @Override
    public void processExceptionBackground(Exception e) {
        YzErroInfo yzErroInfo = new YzErroInfo();
        // The message is the exception's class name followed by its detail text, if any.
        yzErroInfo.msg = e.toString();
        setFailResult(yzErroInfo);
    }

    /**
     * 网络测试
     */
    @Override
    public RawResponse fillTestResponse() {
        RawResponse rawResponse = new RawResponse();
        rawResponse.statusCode = 200;
        rawResponse.body = new String("test response").getBytes();
        return rawResponse;

    }

    /**
     * 网络测试时，返回异常
     */
    @Override
    public Exception fillTestException() {
        return new Exception("test exception");
    }

    /**
     * 初始化方法
     */
    public YzSnetConnection(Defaults defaults) {
        super(defaults);
    }

}
