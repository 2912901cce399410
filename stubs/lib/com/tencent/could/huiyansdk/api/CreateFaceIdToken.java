// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.CreateFaceIdToken (vendor AAR, not served): supplies the FaceId token of one check.
package com.tencent.could.huiyansdk.api;

public interface CreateFaceIdToken {
    String getCustomerFaceIdToken();
}
