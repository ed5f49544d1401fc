/*
 * Callback taking a text; MainActivity implements it by speaking that text.
 */
package com.Valrodex.callernameannouncer;

public interface MyEventListener {
	void handleMyEvent(String text);
}
