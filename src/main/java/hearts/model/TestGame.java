/*
 * JUnit tests for Game. Before each test, three games get one trick each: game 1 holds two cards
 * including a heart, game 2 two cards with no heart, and game 3 four cards led by Jo with the four
 * of hearts. Each test then checks scoring, trick counting, suit led, last winner, the trick cap
 * and reset against these fixtures.
 */
package hearts.model;

import hearts.util.AllCards;
import hearts.util.Card;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestGame {
	
	Game fGame1;
	Game fGame2;
	Game fGame3;
	
	public TestGame() {
		
		fGame1 = new Game();
		fGame2 = new Game();
		fGame3 = new Game();
	}
	
	
	@Before
	public void instantiateGame() {
		
		fGame1.newTrick();
		fGame2.newTrick();
		fGame3.newTrick();
		
		
		fGame1.addPlay("Jo", AllCards.C2C);
		fGame1.addPlay("Gio", AllCards.C4H);
		
		fGame2.addPlay("Jo", AllCards.C3D);
		fGame2.addPlay("Gio", AllCards.C3C);
		
		fGame3.addPlay("Jo", AllCards.C4H);
		fGame3.addPlay("Gio", AllCards.C2C);
		fGame3.addPlay("Jio", AllCards.C3D);
		fGame3.addPlay("Gio", AllCards.C3C);
		
	}
	
	
	@Test
	public void heartsPlayed() {
		
		Assert.assertTrue(fGame1.heartsPlayed());
		Assert.assertFalse(fGame2.heartsPlayed());
		
	}

	@Test
	public void getSuitLed() {
		Assert.assertEquals(fGame1.getSuitLed(), Card.Suit.CLUBS);
		Assert.assertEquals(fGame2.getSuitLed(), Card.Suit.DIAMONDS);
		
		// The new trick has no cards yet, so getSuitLed must throw even though the earlier trick
		// has a suit led.
		fGame3.newTrick();
		boolean exception = false;
		try {
			fGame3.getSuitLed();
		}
		catch(ModelException c) {
			exception = true;
		}
		Assert.assertTrue(exception);
		
		
	}
	
	
	@Test
	public void tricksCompleted() {
	
		Assert.assertEquals(fGame1.tricksCompleted(), 0);
		// Counting sums the cards in all tricks and divides by four: 2/4 gives 0 for game 1, 4/4
		// gives 1 for game 3.
		Assert.assertEquals(fGame3.tricksCompleted(), 1);
	}
	
	@Test
	public void getScore() {
		// Only completed tricks count; Jo is expected to take all four cards of game 3's trick,
		// and only the four of hearts among them is expected to score, for one point.
		Assert.assertEquals(fGame3.getScore("Jo"), 1);
		Assert.assertEquals(fGame3.getScore("Jio"), 0);
		// the 4 of hearts is in a trick not yet completed
		Assert.assertEquals(fGame1.getScore("Jo"), 0);
		
		
		fGame3.newTrick();
		fGame3.addPlay("Jio", AllCards.C4H);
		fGame3.addPlay("Gio", AllCards.C2C);
		fGame3.addPlay("Jo", AllCards.C3D);
		fGame3.addPlay("Gio", AllCards.C3C);
		
		// Jio leads the four of hearts in the second trick and is expected to win it, so Jio rises
		// to 1 while Jo stays at 1.
		Assert.assertEquals(fGame3.getScore("Jo"), 1);
		Assert.assertEquals(fGame3.getScore("Jio"), 1);
	}
	
	@Test
	public void getLastWinner() {
		
		Assert.assertEquals(fGame3.getLastWinner(), "Jo");
		// no trick completed yet
		Assert.assertNull(fGame1.getLastWinner());
	
	}
	
	@Test
	public void newTrickAndAddPlay() {
		
		Assert.assertEquals(fGame3.getSuitLed(), Card.Suit.HEARTS);
		
		fGame3.newTrick();
		
		fGame3.addPlay("Jio", AllCards.C3D);
		fGame3.addPlay("Jo", AllCards.C4H); 
		
		Assert.assertEquals(fGame3.getSuitLed(), Card.Suit.DIAMONDS);
		
		// The two existing tricks plus eleven more make thirteen, the count at which newTrick must
		// refuse another.
		for(int i = 1; i<=11; i++) 
			fGame3.newTrick();
		
		boolean exception = false;
		
		try {
			fGame3.newTrick();
		}
		catch(ModelException c) {
			exception = true;
		}
		
		Assert.assertTrue(exception);
	}
	
	@Test
	public void clear() {
		
		Assert.assertEquals(fGame3.tricksCompleted(), 1);
		
		// clear replaces the trick list with an empty one, so completed tricks drop back to 0.
		fGame3.clear();
		
		Assert.assertEquals(fGame3.tricksCompleted(), 0);
	}
	
	@Test
	public void getAccumulated() {
		
		Assert.assertTrue(fGame3.getCardsAccumulated("Jo").contains(AllCards.C4H));
		Assert.assertTrue(fGame3.getCardsAccumulated("Jo").contains(AllCards.C2C));
		Assert.assertTrue(fGame3.getCardsAccumulated("Jo").contains(AllCards.C3D));
		Assert.assertTrue(fGame3.getCardsAccumulated("Jo").contains(AllCards.C3C));
		Assert.assertFalse(fGame3.getCardsAccumulated("Jo").contains(AllCards.C2D));
		
	}


	@Test
	public void getImmutableState() {
		
		// The view from getImmutableState is expected to give the same answers as the game itself.
		Assert.assertEquals(fGame3.getImmutableState().getSuitLed(), Card.Suit.HEARTS);
		Assert.assertEquals(fGame3.getImmutableState().getScore("Jo"), 1);
		
		
	}

	@Test
	public void getCurrentTrick() {
		
		Assert.assertEquals(fGame3.getCurrentTrick().getSuitLed(), Card.Suit.HEARTS);
		Assert.assertEquals(fGame2.getCurrentTrick().getSuitLed(), Card.Suit.DIAMONDS);
		
		// getCurrentTrick returns the last trick, so a new trick led with a diamond changes the
		// suit led from hearts to diamonds.
		fGame3.newTrick();
		fGame3.addPlay("fiona", AllCards.C3D);

		
		Assert.assertEquals(fGame3.getCurrentTrick().getSuitLed(), Card.Suit.DIAMONDS);
		
	}
	
	

}
