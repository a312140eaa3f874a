// Stand-in for the AnchorFree VPN SDK's AuthMethod: only the anonymous login method.
package com.anchorfree.partner.api.auth;

public class AuthMethod {

    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
