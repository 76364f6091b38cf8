package com.tataera.appupdate;

/** Plain stand-in for the app-update service's data, which can't be had. */
public class AppDData {
}
