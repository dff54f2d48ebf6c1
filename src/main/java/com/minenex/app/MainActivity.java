/*
 * Declares an activity that takes all its behavior from Capacitor's BridgeActivity.
 */
package com.minenex.app;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body adds no plugins, overrides or state.
 */
public class MainActivity extends BridgeActivity {}
