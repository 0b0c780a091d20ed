// Stand-in for the Bukkit API: the server console, printing to standard output.
package org.bukkit.command;

public class ConsoleCommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
