/*
 * Holds one static flag shared across the app, plus a process-globals routine that returns an
 * empty string.
 */
package com.dalvezo.seumadrugawidget.full;

/**
 * The app's code module shared by main and frmwidget. Set to true when the app should end on the
 * next resume of main.
 */
public class modgeral {
public static boolean _exitpending = false;
public static String  _process_globals() throws Exception{
return "";
}
}
