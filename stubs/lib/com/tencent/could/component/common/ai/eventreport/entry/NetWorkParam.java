// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam: one HTTP request's settings.
package com.tencent.could.component.common.ai.eventreport.entry;

import com.tencent.could.component.common.ai.net.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public class NetWorkParam {
    public String url;
    public String deputyUrl;
    public String backUpIpStringUrl;
    public HttpMethod httpMethod = HttpMethod.POST;
    public Map<String, String> requestHeaders = new HashMap<>();
    public boolean gzip;
    public int timeOutTimes = 10000;
    public String httpsVerifyHost;
    public String requestData;

    public static class NetWorkParamBuilder {
        private final NetWorkParam param = new NetWorkParam();

        public static NetWorkParamBuilder newBuilder() {
            return new NetWorkParamBuilder();
        }

        public NetWorkParamBuilder setUrl(String v) { param.url = v; return this; }
        public NetWorkParamBuilder setDeputyUrl(String v) { param.deputyUrl = v; return this; }
        public NetWorkParamBuilder setBackUpIpStringUrl(String v) { param.backUpIpStringUrl = v; return this; }
        public NetWorkParamBuilder setHttpMethod(HttpMethod v) { param.httpMethod = v; return this; }
        public NetWorkParamBuilder setRequestHeaders(HashMap<String, String> v) { param.requestHeaders = v; return this; }
        public NetWorkParamBuilder setGzip(boolean v) { param.gzip = v; return this; }
        public NetWorkParamBuilder setTimeOutTimes(int v) { param.timeOutTimes = v; return this; }
        public NetWorkParamBuilder setHttpsVerifyHost(String v) { param.httpsVerifyHost = v; return this; }
        public NetWorkParamBuilder setRequestData(String v) { param.requestData = v; return this; }

        public NetWorkParam createNetWorkParam() {
            return param;
        }
    }
}
