package com.dalrator.apps.wuliushijie.stubserver;

import java.util.Map;

/** Test data the stand-in server's paths cannot make: a red packet past its expiry date. */
public final class ServerData {
    private ServerData() {
    }

    /** Moves the expiry date of the user's oldest red packet into the past. */
    public static void expireOldestRedPacket(String userId) {
        synchronized (StubServer.store) {
            for (Map<String, Object> p : StubServer.store.packets) {
                if (userId.equals(p.get("createUser"))) {
                    p.put("expireDate", "2000-01-01 23:59:59");
                    return;
                }
            }
        }
    }
}
