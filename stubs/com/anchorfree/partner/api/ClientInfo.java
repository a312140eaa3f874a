// Stand-in for the AnchorFree VPN SDK's ClientInfo (partner client settings): holds the carrier id only.
package com.anchorfree.partner.api;

public class ClientInfo {

    private final String carrierId;

    private ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class Builder {

        private String carrierId;

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(carrierId);
        }
    }
}
