// Bukkit API stand-in, not the real one: prints and keeps what the console is shown.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> shown = new ArrayList<>();

	public void sendMessage(String message) {
		shown.add(message);
		System.out.println(message);
	}
}
