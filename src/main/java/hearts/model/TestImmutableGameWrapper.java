/*
 * JUnit tests that wrap each of three fixture games in an ImmutableGameWrapper and check that this
 * read-only view reports the same hearts, suit, count, score, winner and current-trick answers as
 * the game. Several tests change a game after its wrapper exists, so they expect the wrapper to
 * read the live game rather than a snapshot.
 */
package hearts.model;

import hearts.util.AllCards;
import hearts.util.Card;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestImmutableGameWrapper {
	
	Game fGame1;
	Game fGame2;
	Game fGame3;
	ImmutableGameWrapper fGWrapper1;
	ImmutableGameWrapper fGWrapper2;
	ImmutableGameWrapper fGWrapper3;
	
	public TestImmutableGameWrapper(){
		
	fGame1= new Game();
	fGame2= new Game();
	fGame3= new Game();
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
		
		// Wrappers are built only after the plays are added; later tests still change fGame3
		// directly, never through the wrapper.
		fGWrapper1= new ImmutableGameWrapper(fGame1);
		fGWrapper2= new ImmutableGameWrapper(fGame2);
		fGWrapper3= new ImmutableGameWrapper(fGame3);
		
	}
	

	@Test
	public void getLastWinner() {
		
		Assert.assertEquals(fGWrapper3.getLastWinner(), "Jo");
	
	}

	@Test
	public void heartsPlayed() {
		
		Assert.assertTrue(fGWrapper1.heartsPlayed());
		Assert.assertFalse(fGWrapper2.heartsPlayed());
		
	}

	@Test
	public void getSuitLed() {
		Assert.assertEquals(fGWrapper1.getSuitLed(), Card.Suit.CLUBS);
		Assert.assertEquals(fGWrapper2.getSuitLed(), Card.Suit.DIAMONDS);
		
		// The new trick is added through fGame3, so the wrapper must then see an empty last trick
		// and throw.
		fGame3.newTrick();
		boolean exception = false;
		try {
			fGWrapper3.getSuitLed();
		}
		catch(ModelException c) {
			exception = true;
		}
		Assert.assertTrue(exception);
		
		
	}


	@Test
	public void tricksCompleted() {
	
		Assert.assertEquals(fGWrapper1.tricksCompleted(), 0);
		Assert.assertEquals(fGWrapper3.tricksCompleted(), 1);
	}

	@Test
	public void getScore() {
		
		Assert.assertEquals(fGWrapper3.getScore("Jo"), 1);
		Assert.assertEquals(fGWrapper3.getScore("Jio"), 0);
		
		
		// Jio is expected to win this second trick with the led four of hearts, so the wrapper
		// should show Jio at 1 while Jo keeps 1.
		fGame3.newTrick();
		fGame3.addPlay("Jio", AllCards.C4H);
		fGame3.addPlay("Gio", AllCards.C2C);
		fGame3.addPlay("Jo", AllCards.C3D);
		fGame3.addPlay("Gio", AllCards.C3C);
		
		Assert.assertEquals(fGWrapper3.getScore("Jo"), 1);
		Assert.assertEquals(fGWrapper3.getScore("Jio"), 1);
	}

	@Test
	public void getAccumulated() {
		
		// Jo is expected to collect every card of the completed trick, including those Gio and Jio
		// played, but not the two of diamonds, which was never played.
		Assert.assertTrue(fGWrapper3.getCardsAccumulated("Jo").contains(AllCards.C4H));
		Assert.assertTrue(fGWrapper3.getCardsAccumulated("Jo").contains(AllCards.C2C));
		Assert.assertTrue(fGWrapper3.getCardsAccumulated("Jo").contains(AllCards.C3D));
		Assert.assertTrue(fGWrapper3.getCardsAccumulated("Jo").contains(AllCards.C3C));
		Assert.assertFalse(fGWrapper3.getCardsAccumulated("Jo").contains(AllCards.C2D));
		
	}

	
	@Test
	public void getCurrentTrick() {
		
		Assert.assertEquals(fGWrapper3.getCurrentTrick().getSuitLed(), Card.Suit.HEARTS);
		Assert.assertEquals(fGWrapper2.getCurrentTrick().getSuitLed(), Card.Suit.DIAMONDS);
		
		fGame3.newTrick();
		fGame3.addPlay("fiona", AllCards.C3D);

		
		// The trick led with a diamond through the game is now the wrapper's current trick.
		Assert.assertEquals(fGWrapper3.getCurrentTrick().getSuitLed(), Card.Suit.DIAMONDS);
		
	}

}
