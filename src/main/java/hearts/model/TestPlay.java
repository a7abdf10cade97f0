/*
 * JUnit tests that Play returns the player name and card it was built with, using fresh instances
 * from the @Before method in each test.
 */
package hearts.model;

import hearts.util.AllCards;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestPlay {
	
	Play play1,play2;
	
	public TestPlay() {
		
		
	}
	
	@Before
	public void instantiatePlayers() {
		
		play1 = new Play("Hearts Player",AllCards.C2C);
		play2 = new Play("Johnny Heartslover",AllCards.C4H);
		
		
	}
		
	@Test
	public void testGetCard() {
		
		// Cards are compared by their toString text, so only their printed form has to match.
		Assert.assertEquals(play1.getCard().toString(),AllCards.C2C.toString());
		Assert.assertEquals(play2.getCard().toString(),AllCards.C4H.toString());
		
	}
	
	@Test
	public void testGetPlayer() {
		
		Assert.assertEquals(play1.getPlayer(),"Hearts Player");
		Assert.assertEquals(play2.getPlayer(),"Johnny Heartslover");
		
	}
	
	

}
