// Stand-in for the client's WeaponStyle (com.openosrs.client.util.WeaponStyle).
package com.openosrs.client.util;

public enum WeaponStyle {
	MELEE,
	RANGE,
	MAGE
}
