/*
 * Activity that inherits all its behavior from Capacitor's BridgeActivity, overriding nothing.
 */
package com.weldaren.meseroslite;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
