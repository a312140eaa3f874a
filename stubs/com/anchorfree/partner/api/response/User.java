// Stand-in for the AnchorFree VPN SDK's User (the answer to a backend login); carries nothing.
package com.anchorfree.partner.api.response;

public class User {
}
