package com.tataera.tbook.online;

/** Stand-in for the maker's ad slot keys. */
public class SlotConfig {
	public static final String SPLASH_SLOT_KEY = "splash";
}
