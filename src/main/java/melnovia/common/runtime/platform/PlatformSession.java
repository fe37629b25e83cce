/*
 * Logs a plugin's lifecycle stages under its id; the active stage runs asynchronously after
 * scheduleActive, and disabling first waits for it, so its log line comes before the disable line.
 */
package melnovia.common.runtime.platform;

import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;

import melnovia.common.LifeCycle;
import melnovia.common.runtime.PluginContext;

public final class PlatformSession {

    private final String platform;
    private final PluginContext context;
    private volatile CompletableFuture<Void> activation;

    PlatformSession(String platform, PluginContext context) {
        this.platform = platform;
        this.context = context;
    }

    public void lifeCycle(LifeCycle stage) {
        // Before scheduleActive there is nothing to wait for, so the disable stage logs at once.
        if (stage == LifeCycle.DISABLE && activation != null) {
            activation.join();
        }
        Logger.getLogger(context.pluginId)
                .info(context.pluginId + " " + context.pluginVersion + " on " + platform + ": " + stage);
    }

    public void scheduleActive() {
        activation = CompletableFuture.runAsync(() -> lifeCycle(LifeCycle.ACTIVE));
    }
}
