// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

public class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server s) { server = s; }
}
