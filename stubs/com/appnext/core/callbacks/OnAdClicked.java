// Stand-in for the AppNext SDK (com.appnext.sdk), which no registry here serves.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
