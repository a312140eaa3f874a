// Stand-in for the AnchorFree VPN SDK's VpnException: the error a failed SDK call reports.
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }
}
