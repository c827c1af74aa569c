// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
	/** Shows the line on the server's console. */
	public static void broadcastMessage(String message) { System.out.println(message); }
}
