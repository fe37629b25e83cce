/*
 * Holds a plugin's identity and runtime details: the plugin object, id and class loader are fixed
 * at construction, while version, data folder, jar file and package are set afterwards through
 * setters that return this instance for chaining.
 */
package melnovia.common.runtime;

import java.io.File;

public final class PluginContext {

    public final Object plugin;
    public final String pluginId;
    public final ClassLoader classLoader;
    /**
     * These four fields stay null until their setters run.
     */
    public String pluginVersion;
    public File dataFolder;
    public File jarFile;
    public String pluginPackage;

    public PluginContext(Object plugin, String pluginId, ClassLoader classLoader) {
        this.plugin = plugin;
        this.pluginId = pluginId;
        this.classLoader = classLoader;
    }

    public PluginContext pluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
        return this;
    }

    public PluginContext dataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
        return this;
    }

    public PluginContext jarFile(File jarFile) {
        this.jarFile = jarFile;
        return this;
    }

    public PluginContext pluginPackage(String pluginPackage) {
        this.pluginPackage = pluginPackage;
        return this;
    }
}
