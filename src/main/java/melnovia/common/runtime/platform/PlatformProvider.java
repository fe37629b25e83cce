/*
 * Starts a logging session for a plugin context under the given platform name.
 */
package melnovia.common.runtime.platform;

import melnovia.common.runtime.PluginContext;

public final class PlatformProvider {

    private PlatformProvider() {
    }

    public static PlatformSession start(String platform, PluginContext context) {
        return new PlatformSession(platform, context);
    }
}
