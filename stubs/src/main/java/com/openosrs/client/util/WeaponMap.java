// Stand-in for the client's WeaponMap (com.openosrs.client.util.WeaponMap): the style of each weapon
// by item id. The client's item table is not copied; a caller fills the map with the weapons it knows.
package com.openosrs.client.util;

import java.util.HashMap;
import java.util.Map;

public class WeaponMap {
	public static final Map<Integer, WeaponStyle> StyleMap = new HashMap<>();
}
