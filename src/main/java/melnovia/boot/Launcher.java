/*
 * Tracks launched plugins by id in a shared concurrent set: launch claims an id and returns a
 * handle, and closing that handle frees the id for another launch.
 */
package melnovia.boot;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Launcher {

    // ids of the plugins launched and not closed yet
    private static final Set<String> OPEN = ConcurrentHashMap.newKeySet();

    private Launcher() {
    }

    public static Handle launch(Class<?> pluginClass, File jarFile, ClassLoader parent, String pluginId) {
        // A null id falls back to the class's simple name.
        String id = pluginId != null ? pluginId : pluginClass.getSimpleName();
        // The set's add both checks and claims the id in one atomic step.
        if (!OPEN.add(id)) {
            throw new IllegalStateException(id + " is already launched");
        }
        return new Handle(id, jarFile, pluginClass.getPackageName());
    }

    public static final class Handle {

        public final String pluginId;
        public final File jarFile;
        public final String pluginPackage;

        private Handle(String pluginId, File jarFile, String pluginPackage) {
            this.pluginId = pluginId;
            this.jarFile = jarFile;
            this.pluginPackage = pluginPackage;
        }

        public void close() {
            OPEN.remove(pluginId);
        }
    }
}
