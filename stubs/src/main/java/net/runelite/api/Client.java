// Stand-in for the game client (net.runelite.api.Client): holds the world that the plug-in reads and
// changes, and keeps every interaction sent to the game so that a caller can read it back.
package net.runelite.api;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

public class Client {
	private final List<NPC> npcs = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final List<Projectile> projectiles = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final Map<InventoryID, ItemContainer> itemContainers = new EnumMap<>(InventoryID.class);
	private final Map<Integer, Integer> varps = new HashMap<>();
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Widget> widgets = new HashMap<>();
	private final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	private final List<int[]> interactions = new ArrayList<>();
	private final Canvas canvas = new Canvas();
	private Player localPlayer;
	private int prayerPoints;
	private int specialEnergy;
	private boolean specEnabled;
	private SpellBook spellbook = SpellBook.STANDARD;
	private Spell selectedSpell;
	private int tickCount;
	private int gameCycle;
	private int[] mapRegions = new int[0];
	private int plane;
	private int baseX;
	private int baseY;
	private int keyboardIdleTicks;
	private int mouseIdleTicks;

	public Client() {
		canvas.setSize(765, 503);
		// The game canvas holds the keyboard focus in the client; headless AWT has no focus owner and
		// would drop key events, so they go straight to the component they are sent to.
		KeyboardFocusManager.setCurrentKeyboardFocusManager(new DefaultKeyboardFocusManager() {
			@Override
			public boolean dispatchEvent(AWTEvent e) {
				return false;
			}
		});
	}

	public List<NPC> getNpcs() { return npcs; }

	public List<Player> getPlayers() { return players; }

	public Player getLocalPlayer() { return localPlayer; }

	public void setLocalPlayer(Player player) {
		localPlayer = player;
		players.add(player);
	}

	public List<Projectile> getProjectiles() { return projectiles; }

	public List<TileObject> getTileObjects() { return tileObjects; }

	public ItemContainer getItemContainer(InventoryID id) { return itemContainers.get(id); }

	public void setItemContainer(InventoryID id, ItemContainer container) { itemContainers.put(id, container); }

	public int getVarpValue(int varp) { return varps.getOrDefault(varp, 0); }

	public void setVarp(int varp, int value) { varps.put(varp, value); }

	public int getVarbitValue(int varbit) { return varbits.getOrDefault(varbit, 0); }

	public void setVarbit(int varbit, int value) { varbits.put(varbit, value); }

	/**
	 * Every widget of the interface is loaded; its actions are empty until a caller sets them.
	 */
	public Widget getWidget(WidgetInfo info) { return widgets.computeIfAbsent(info.getId(), Widget::new); }

	public boolean isPrayerActive(Prayer prayer) { return activePrayers.contains(prayer); }

	public int getPrayerPoints() { return prayerPoints; }

	public void setPrayerPoints(int points) { prayerPoints = points; }

	public int getSpecialEnergy() { return specialEnergy; }

	public void setSpecialEnergy(int percent) { specialEnergy = percent; }

	public boolean isSpecEnabled() { return specEnabled; }

	public void setSpecEnabled(boolean enabled) { specEnabled = enabled; }

	public SpellBook getSpellbook() { return spellbook; }

	public void setSpellbook(SpellBook book) { spellbook = book; }

	public Spell getSelectedSpell() { return selectedSpell; }

	public void setSelectedSpell(Spell spell) { selectedSpell = spell; }

	public int getTickCount() { return tickCount; }

	public void setTickCount(int ticks) { tickCount = ticks; }

	public int getGameCycle() { return gameCycle; }

	public void setGameCycle(int cycle) { gameCycle = cycle; }

	public int[] getMapRegions() { return mapRegions; }

	public void setMapRegions(int... regions) { mapRegions = regions; }

	public int getPlane() { return plane; }

	public void setPlane(int plane) { this.plane = plane; }

	public int getBaseX() { return baseX; }

	public int getBaseY() { return baseY; }

	public void setBase(int x, int y) {
		baseX = x;
		baseY = y;
	}

	public int getKeyboardIdleTicks() { return keyboardIdleTicks; }

	public int getMouseIdleTicks() { return mouseIdleTicks; }

	public void setIdleTicks(int keyboard, int mouse) {
		keyboardIdleTicks = keyboard;
		mouseIdleTicks = mouse;
	}

	public Canvas getCanvas() { return canvas; }

	/**
	 * Sends a menu action to the game. A widget option on a prayer's widget toggles that prayer.
	 */
	public void interact(int identifier, int opcode, int param0, int param1) {
		interactions.add(new int[]{identifier, opcode, param0, param1});
		if (opcode != MenuAction.CC_OP.getId()) {
			return;
		}
		for (Prayer prayer : Prayer.values()) {
			if (prayer.getWidgetInfo().getId() == param1 && !activePrayers.remove(prayer)) {
				activePrayers.add(prayer);
			}
		}
	}

	/**
	 * Each entry is {identifier, opcode, param0, param1}, in the order sent.
	 */
	public List<int[]> getInteractions() { return interactions; }
}
