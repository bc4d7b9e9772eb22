import static org.junit.Assert.*;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

/**
 * Sets the WMA stand-in to paid, for this test's program only: MicroEmulator's Connector asks
 * ImplFactory for the delegate registered under a URL's scheme, so an "sms" delegate registered
 * here makes Connector.open("sms://...") give a connection that accepts the send.
 */
public class PaidResurrectionTest {
	static String sent;

	static void registerPaidSms() {
		ImplFactory.registerGCF("sms", new ConnectorAdapter() {
			public Connection open(final String url, int mode, boolean timeouts) {
				return new MessageConnection() {
					public Message newMessage(String type) {
						return new TextMessage() {
							public void setPayloadText(String text) {
								sent = url + " " + text;
							}
						};
					}

					public void send(Message msg) {
					}

					public void close() {
					}
				};
			}
		});
	}

	@Test
	public void aPaidResurrectionRevivesThePlayerWithFullLife() throws Exception {
		registerPaidSms();
		DeathTest.dieInTheArena();
		GameHarness.tap(GameHarness.FIRE);
		assertTrue(GameHarness.until(() -> GameMenu.netState == 3, 10));
		assertEquals("sms://" + GameMenu.serviceCodesA[0] + " " + GameMenu.serviceCodesB[0], sent);
		assertEquals(GameStrings.serviceResults[6], String.join(" ", GameMenu.pageLines));
		Sprite p = GameEngine.player;
		assertEquals(p.maxHealth, p.health);
		assertEquals(GameMenu.maxEnergy, GameMenu.energy);
		assertEquals(0, p.action);
		assertEquals(4, GameMenu.deck.cardCount(GameMenu.deck.findCard(0x37))); // four point coupons
		GameHarness.tap(GameHarness.FIRE);
		assertEquals(-1, GameMenu.netState);
		GameHarness.frames(30);
		assertEquals(8, GameMenu.currentScene);
		assertTrue(p.alive && p.health > 0 && p.action != 39);
	}
}
