/*
 * Drives the plug-in through the stub server and checks what players are shown and what lands in
 * their save files under plugins/ObdaTor-SRL/Spieler. Before each test a new Server loads the
 * plug-in from the test class path, and the bundled config.yml is read so expected texts can be
 * looked up by key. join deletes a player's save file first, so the player starts unregistered;
 * registered registers, quits and joins again, giving a registered player who is not logged in.
 * run clears what the player was shown before each command, so each assertion sees only that
 * command's output.
 */
package ObdaTor.SRL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class PluginTest {

	private Server server;
	private Map<String, Object> config;

	@Before
	public void start() throws Exception {
		// Removing the written config makes the plug-in write it afresh on enable, so
		// enableWritesDefaultConfig cannot pass on a file left by an earlier run.
		new File("plugins/ObdaTor-SRL/config.yml").delete();
		server = new Server();
		// load reads plugin.yml through this class loader, so the plug-in classes and resources
		// must be on the test class path.
		server.load(getClass().getClassLoader());
		config = yaml("classes/config.yml");
	}

	private static Map<String, Object> yaml(String path) throws Exception {
		try (FileInputStream in = new FileInputStream(path)) {
			return new Yaml().load(in);
		}
	}

	private static Map<String, Object> data(String name) throws Exception {
		return yaml("plugins/ObdaTor-SRL/Spieler/" + name + ".yml");
	}

	private String text(String key) {
		// Color codes are translated the way chat text is, e.g. "&e" becomes "§e", so a lookup
		// matches only the translated text a player receives.
		return ChatColor.translateAlternateColorCodes('&', (String) config.get(key));
	}

	private Player join(String name) throws Exception {
		new File("plugins/ObdaTor-SRL/Spieler/" + name + ".yml").delete();
		return server.join(name);
	}

	private Player registered(String name) throws Exception {
		// Quitting and joining again hands back a new Player object, so nothing shown before the
		// rejoin is carried over.
		run(join(name), "/register pw pw");
		server.run("quit " + name);
		return server.join(name);
	}

	private void run(Player p, String command) throws Exception {
		p.shown.clear();
		server.run(p.getName() + " " + command);
	}

	private void shows(Player p, String command, String key) throws Exception {
		run(p, command);
		// The expected line is the Prefix text directly followed by the key's text, with no space
		// between them.
		assertTrue(p.shown.contains(text("Prefix") + text(key)));
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		assertEquals(config, yaml("plugins/ObdaTor-SRL/config.yml"));
	}

	@Test
	public void disableLogsOutWhoIsOnline() throws Exception {
		run(registered("Dora"), "/login pw");
		// stop quits every online player before disabling the plug-in, so Status must already be
		// false when checked.
		server.stop();
		assertEquals(false, data("Dora").get("Status"));
		assertTrue(Bukkit.getConsoleSender().shown.contains("§7Plugin Status§8: §eDeaktiviert"));
	}

	@Test
	public void joinBlindsAndPrompts() throws Exception {
		Player p = join("Emil");
		assertEquals(0, p.walkSpeed, 0);
		// effects is an EnumSet of a three-value enum, so a size of 3 means blindness, slowness
		// and mining fatigue are all applied.
		assertEquals(3, p.effects.size());
		assertTrue(p.shown.contains(text("Prefix") + text("RegistrierungsBenachrichtigung")));
		assertTrue(registered("Emil").shown.contains(text("Prefix") + text("LoginBenachrichtigung")));
	}

	@Test
	public void registerSavesPlayer() throws Exception {
		Player p = join("Finn");
		run(p, "/register pw pw");
		Map<String, Object> data = data("Finn");
		assertEquals("Finn", data.get("Name"));
		assertEquals("pw", data.get("Passwort"));
		assertEquals(true, data.get("Registriert"));
		assertTrue(p.effects.isEmpty());
		// Unlike the checks in shows, this message carries no prefix and ends with the password
		// itself.
		assertTrue(p.shown.contains(text("PasswortNachricht") + "pw"));
	}

	@Test
	public void loginWithRightPassword() throws Exception {
		Player p = registered("Gabi");
		run(p, "/login pw");
		assertEquals(true, data("Gabi").get("Status"));
		// .2f is the stub's starting walk speed, so login must restore it after join set it to 0.
		assertEquals(.2f, p.walkSpeed, 0);
		assertTrue(p.effects.isEmpty());
	}

	@Test
	public void changePasswordWhenLoggedIn() throws Exception {
		Player p = registered("Hans");
		run(p, "/login pw");
		run(p, "/changepw neu");
		assertEquals("neu", data("Hans").get("Passwort"));
		assertTrue(p.shown.contains(text("ChangePWNachricht") + "neu"));
	}

	@Test
	public void quitLogsOutAndKeepsPassword() throws Exception {
		Player p = registered("Ida");
		run(p, "/login pw");
		server.run("quit Ida");
		assertEquals(false, data("Ida").get("Status"));
		// A fresh Player object logs in with the old password, showing the password survives the
		// quit.
		run(server.join("Ida"), "/login pw");
		assertEquals(true, data("Ida").get("Status"));
	}

	@Test
	public void registerBranches() throws Exception {
		Player p = join("Jan");
		shows(p, "/register pw", "RegistrierungUnvollstaendig");
		run(p, "/register pw pw");
		shows(p, "/register pw pw", "BereitsRegistriert");
	}

	@Test
	public void loginBranches() throws Exception {
		shows(join("Kai"), "/login pw", "RegistrierungsBenachrichtigung");
		Player p = registered("Kai");
		shows(p, "/login", "LoginUnvollstaendig");
		shows(p, "/login falsch", "LoginFalschesPW");
		assertEquals(false, data("Kai").get("Status"));
		run(p, "/login pw");
		shows(p, "/login pw", "BereitsEingeloggt");
		// Joining again without a quit replaces the Player under the same name; the new one is
		// expected to get LoginBestaetigt rather than BereitsEingeloggt.
		shows(server.join("Kai"), "/login pw", "LoginBestaetigt");
	}

	@Test
	public void changePasswordBranches() throws Exception {
		Player p = registered("Lena");
		shows(p, "/changepw neu", "ChangePWBeforeLogin");
		run(p, "/login pw");
		// Two arguments to /changepw give the incomplete-input message.
		shows(p, "/changepw a b", "ChangePWUnvollstaendig");
	}
}
