package melmelor.tasks;

/**
 * How a prayer task switches its prayers: not at all, off and on again each tick, or held on.
 */
public enum PrayerFlick
{
	NONE,
	FLICK,
	HOLD
}
