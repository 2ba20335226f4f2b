// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), GREEN('a'), BOLD('l');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
