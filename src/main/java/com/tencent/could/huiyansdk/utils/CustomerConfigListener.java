/*
 * Receives the reply to the customer-config request, parses it into HPCCompareResult and always
 * hands the supplied CustomerConfig back to HuiYanAuthImp. If the reply is missing, has a non-zero
 * error code, or the request fails, the auth tip text is blanked and its colour set to -1 before
 * that notice. setShouldShowCustomerTxt is true after any reply and false after a network failure.
 */
package com.tencent.could.huiyansdk.utils;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.huiyansdk.api.HuiYanAuthImp;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.entity.HPCCompareResult;

/**
 * The callback for get customer config.
 */
public final class CustomerConfigListener implements IJsonDataListener {
    public final CustomerConfig customerConfig;

    public CustomerConfigListener(CustomerConfig customerConfig) {
        this.customerConfig = customerConfig;
    }

    @Override
    public void onSuccess(String jsonData) {
        Gson gson = new Gson();
        HPCCompareResult hpcCompareResult = gson.fromJson(jsonData, HPCCompareResult.class);

        // A null parse also lands here, such as Gson's result for an empty body, because
        // isConfigResultOk returns false for null.
        if (!HuiYanSenderHelper.isConfigResultOk(hpcCompareResult)) {
            customerConfig.setAuthTips("");
            customerConfig.setAuthTipsTextColor(-1);
        }
        HuiYanAuthImp.getInstance().doNoticeCustomConfigSuccess(customerConfig);
        HuiYanAuthImp.getInstance().setShouldShowCustomerTxt(true);
    }

    @Override
    public void onFailed(String error) {
        Logger logger = Logger.LoggerHolder.INSTANCE;
        String message = "get config error for network error: " + error;
        if (logger.enabled) {
            AiLog.error("HuiYanSenderHelper", message);
        }
        customerConfig.setAuthTips("");
        customerConfig.setAuthTipsTextColor(-1);
        HuiYanAuthImp.getInstance().doNoticeCustomConfigSuccess(customerConfig);
        HuiYanAuthImp.getInstance().setShouldShowCustomerTxt(false);
    }
}
