// Stand-in for the AnchorFree VPN SDK's UnifiedSDK: keeps the client info, notification config and log level; no networking.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class UnifiedSDK {

    private static UnifiedSDK instance;
    private static NotificationConfig notificationConfig;
    private static int loggingLevel;

    private final ClientInfo clientInfo;
    private final Backend backend = new Backend();

    private UnifiedSDK(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public static synchronized UnifiedSDK getInstance(ClientInfo clientInfo) {
        instance = new UnifiedSDK(clientInfo);
        return instance;
    }

    public static void update(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void setLoggingLevel(int level) {
        loggingLevel = level;
    }

    public Backend getBackend() {
        return backend;
    }
}
