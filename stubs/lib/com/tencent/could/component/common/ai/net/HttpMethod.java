// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.net.HttpMethod.
package com.tencent.could.component.common.ai.net;

public enum HttpMethod { GET, POST }
