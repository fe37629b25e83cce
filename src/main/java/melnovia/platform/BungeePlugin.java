/*
 * Connects a BungeeCord plugin to the launcher and a platform session. The constructor gets a
 * launcher handle, then the nested bridge starts a "bungee" session from it, and each Bungee
 * lifecycle callback is passed on to that session. The handle is closed once: by the constructor
 * if the bridge fails, otherwise by onDisable.
 */
package melnovia.platform;

import java.io.File;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;

import org.jetbrains.annotations.NotNull;

import melnovia.boot.Launcher;
import melnovia.common.LifeCycle;
import melnovia.common.runtime.PluginContext;
import melnovia.common.runtime.platform.PlatformProvider;
import melnovia.common.runtime.platform.PlatformSession;

public class BungeePlugin extends Plugin {

    private static BungeePlugin instance;
    private final Bridge bridge;

    public BungeePlugin() {
        PluginDescription desc = getDescription();
        // The description may be null, so id and version fall back to null instead of throwing.
        String id = desc != null ? desc.getName() : null;
        String ver = desc != null ? desc.getVersion() : null;
        Launcher.Handle handle = Launcher.launch(getClass(), super.getFile(), Plugin.class.getClassLoader(), id);
        try {
            // The data folder is read only when both a description and a proxy exist; otherwise
            // the context gets null.
            File dataFolder = (desc != null && getProxy() != null) ? getDataFolder() : null;
            // A missing version becomes "0.0.0". The static instance is set only after the bridge
            // is built.
            this.bridge = new Bridge(this, handle, ver != null ? ver : "0.0.0", dataFolder);
            instance = this;
        } catch (Throwable ex) {
            // release the launcher handle if the bridge could not be set up
            handle.close();
            throw ex;
        }
    }

    @Override
    public void onLoad() {
        bridge.onLoad();
    }

    @Override
    public void onEnable() {
        bridge.onEnable();
    }

    @Override
    public void onDisable() {
        bridge.onDisable();
    }

    @Override
    public @NotNull File getFile() {
        return super.getFile();
    }

    /**
     * Returns null until a constructor has finished.
     */
    public static @NotNull BungeePlugin getInstance() {
        return instance;
    }

    static final class Bridge {

        private final Launcher.Handle handle;
        private final PlatformSession session;

        Bridge(BungeePlugin plugin, Launcher.Handle handle, String pluginVersion, File dataFolder) {
            this.handle = handle;
            this.session = PlatformProvider.start(
                    "bungee",
                    new PluginContext(plugin, handle.pluginId, plugin.getClass().getClassLoader())
                            .pluginVersion(pluginVersion)
                            .dataFolder(dataFolder)
                            .jarFile(handle.jarFile)
                            .pluginPackage(handle.pluginPackage)
            );
        }

        void onLoad() {
            session.lifeCycle(LifeCycle.LOAD);
        }

        void onEnable() {
            session.lifeCycle(LifeCycle.ENABLE);
            // Activation is scheduled only after the ENABLE stage has run.
            session.scheduleActive();
        }

        void onDisable() {
            // The finally block closes the handle even when the DISABLE stage throws.
            try {
                session.lifeCycle(LifeCycle.DISABLE);
            } finally {
                handle.close();
            }
        }
    }
}
