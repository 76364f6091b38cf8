package com.tataera.stat.core;

/** Plain stand-in for the maker's statistics service, which can't be had: it records nothing. */
public class StatMgr {
	private static final StatMgr statMgr = new StatMgr();

	public static StatMgr getStatMgr() {
		return statMgr;
	}
}
