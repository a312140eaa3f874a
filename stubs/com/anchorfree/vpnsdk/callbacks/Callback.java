// Stand-in for the AnchorFree VPN SDK's Callback: the result of an asynchronous SDK call.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {

    void success(T result);

    void failure(VpnException error);
}
