// Stands in for XXPermissions (com.hjq.permissions.OnPermissionCallback): told the granted permissions
// (all: every one asked) and the denied ones (never: the system will not ask again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
