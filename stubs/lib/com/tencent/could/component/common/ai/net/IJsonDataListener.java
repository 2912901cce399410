// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.net.IJsonDataListener: the answer of one TXCHttp request.
package com.tencent.could.component.common.ai.net;

public interface IJsonDataListener {
    void onSuccess(String jsonData);

    void onFailed(String error);
}
