package com.tataera.appupdate;

/** Plain stand-in for the app-update service, which can't be had. */
public class AppUpdate {
}
