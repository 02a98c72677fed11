/*
 * Hands out the platform that the starts use.
 */
package lkp.platform;

import lkp.base.Platform;

public class PlatformFactory {

    public static Platform createDefaultPlatform() {
        return new BasicPlatform();
    }

}
