/*
 * Stand-in for the Wireless Messaging API (JSR 120), which no package registry serves and
 * MicroEmulator 2.0.4 does not bring: only the members Draw.sendMessage calls. Connector finds no
 * "sms" protocol in MicroEmulator, so every send fails there, as it does on a phone without SMS.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
