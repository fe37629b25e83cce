/*
 * A plain stand-in for the BungeeCord proxy (no registry serves it): the API's own PluginManager
 * loads the plugins in the folder args[0]; a line of standard input, or its end, disables them.
 */
import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class BungeeCord {

    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]);
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
        when(proxy.getPluginsFolder()).thenReturn(folder);
        PluginManager manager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(manager);
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(folder);
        manager.loadPlugins();
        manager.enablePlugins();
        System.in.read();
        for (Plugin plugin : manager.getPlugins()) {
            plugin.onDisable();
        }
    }
}
