// Stand-in for the game client's ChatMessageType (net.runelite.api.ChatMessageType).
package net.runelite.api;

public enum ChatMessageType {
	GAMEMESSAGE,
	PUBLICCHAT
}
