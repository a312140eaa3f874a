// Stand-in for the AnchorFree VPN SDK's Backend: login answers success with a User at once, without networking.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;

public class Backend {

    public void login(AuthMethod authMethod, Callback<User> callback) {
        callback.success(new User());
    }
}
