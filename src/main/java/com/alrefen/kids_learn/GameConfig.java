/*
 * Holds two constants read across the app: PUBLIC_KEY and the fixed SHARE_REWARD amount.
 */
package com.alrefen.kids_learn;

public class GameConfig {
    // The store listing's Base64 RSA key is not part of the code, so every purchase is refused.
    public static final String PUBLIC_KEY = "";
    public static final int SHARE_REWARD = 100;
}
