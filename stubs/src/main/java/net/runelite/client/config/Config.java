// Stand-in for the client's Config (net.runelite.client.config.Config): marks a plug-in's settings
// interface.
package net.runelite.client.config;

public interface Config {
}
