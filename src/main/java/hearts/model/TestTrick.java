/*
 * Exercises Trick by building five tricks holding zero to four plays in the @Before method, then
 * checking the cards, play counts, winner and suit led that each one reports. Each test reads
 * these fixtures and may add plays to them, relying on JUnit 4 creating a fresh test instance, and
 * so fresh tricks, for every test method. The exception tests catch ModelException or
 * CardListException and check a flag afterwards, so a missing throw fails the assertion.
 */
package hearts.model;

import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.CardListException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Provides unit tests for the Trick class.
 */
public class TestTrick {
  Trick lame;
  Trick tricky;
  Trick trickier;
  Trick trickiest;
  Trick emptyTrick;

  CardList list0 = new CardList(4);
  CardList list1 = new CardList(4);
  CardList list2 = new CardList(4);
  CardList list3 = new CardList(4);
  
  /**
   * Initializes the test.
   */
  @Before
  public void instantiateTricks() {
    // Start with empty trick
    lame = new Trick();
    tricky = new Trick();
    trickier = new Trick();
    trickiest = new Trick();
    emptyTrick = new Trick();

    // Then add one play
    lame.addPlay("a", AllCards.C2C);
    list0.add(AllCards.C2C);

    // Then add two play
    tricky.addPlay("bob", AllCards.C4C);
    tricky.addPlay("alpha", AllCards.C2C);
    // The clubs are added here in the opposite order to tricky's plays, so testGetCards relies on
    // how CardList orders and prints its cards.
    list1.add(AllCards.C2C);
    list1.add(AllCards.C4C);

    // Then add three play
    trickier.addPlay("dumb", AllCards.C2D);
    trickier.addPlay("dumber", AllCards.C9S);
    trickier.addPlay("dumbest", AllCards.CAD);
    list2.add(AllCards.C2D);
    list2.add(AllCards.C9S);
    list2.add(AllCards.CAD);

    // Then add four play
    trickiest.addPlay("Nolan", AllCards.CQS);
    trickiest.addPlay("Corbin Vale Ives", AllCards.CAS);
    trickiest.addPlay("Milo", AllCards.C2H);
    trickiest.addPlay("Tobias", AllCards.CTH);
    list3.add(AllCards.CQS);
    list3.add(AllCards.CAS);
    list3.add(AllCards.C2H);
    list3.add(AllCards.CTH);

  }

  /**
   * Tests the getCards() method.
   */
  @Test
  public void testGetCards() {
    // Only the toString forms are compared, so two lists match when they print the same.
    Assert.assertEquals(lame.getCards().toString(), list0.toString());
    Assert.assertEquals(tricky.getCards().toString(), list1.toString());
    Assert.assertEquals(trickier.getCards().toString(), list2.toString());
    Assert.assertEquals(trickiest.getCards().toString(), list3.toString());
  }

  /**
   * Tests the addPlay() method.
   */
  @Test
  public void testAddPlay() {
    tricky.addPlay("gamma", AllCards.C5C);

    Assert.assertTrue(tricky.getCards().contains(AllCards.C2C));
    Assert.assertTrue(tricky.getCards().contains(AllCards.C4C));
    Assert.assertTrue(tricky.getCards().contains(AllCards.C5C));

    // Tests if adding a card that already exist
    boolean cardInHand = false;
    try {
      // trickier has three plays, so the four-play limit is not reached; the exception has to come
      // from the CardList rejecting a second ace of diamonds.
      trickier.addPlay("Duplicate Card", AllCards.CAD);
    } catch (CardListException c) {
      cardInHand = true;
    }
    Assert.assertTrue(cardInHand);
    
    // Test if adding card after 4 play
    boolean tooMany = false;
    try{
      // trickiest already holds four plays, so addPlay throws ModelException from its size check
      // before any card is stored.
      trickiest.addPlay("Too Many", AllCards.C2S);
    } catch (ModelException c) {
      tooMany = true;
    }
    Assert.assertTrue(tooMany);
  }

  /**
   * Tests the cardsPlayed() method.
   */
  @Test
  public void testCardsPlayed() {
    Assert.assertEquals(lame.cardsPlayed(), 1);
    Assert.assertEquals(tricky.cardsPlayed(), 2);
    Assert.assertEquals(trickier.cardsPlayed(), 3);
    Assert.assertEquals(trickiest.cardsPlayed(), 4);
    Assert.assertEquals(emptyTrick.cardsPlayed(), 0);
  }

  /**
   * Tests the getWinner() method.
   */
  @Test
  public void testGetWinner() {
    Assert.assertEquals(lame.getWinner(), "a");
    Assert.assertEquals(tricky.getWinner(), "bob");
    // Diamonds were led, so the spade is off-suit and the ace of diamonds outranks the two of
    // diamonds.
    Assert.assertEquals(trickier.getWinner(), "dumbest");
    // Spades were led with the queen, so the ace of spades wins and both hearts are ignored.
    Assert.assertEquals(trickiest.getWinner(), "Corbin Vale Ives");
    
    // Test if no plays cast
    boolean noPlays = false;
    try {
      emptyTrick.getWinner();
    } catch (ModelException c) {
      noPlays = true;
    }
    Assert.assertTrue(noPlays);

  }

  /**
   * Tests the getSuitLed() method.
   */
  @Test
  public void testGetSuitLed() {
    Assert.assertEquals(lame.getSuitLed(), Card.Suit.CLUBS);
    Assert.assertEquals(tricky.getSuitLed(), Card.Suit.CLUBS);
    Assert.assertEquals(trickier.getSuitLed(), Card.Suit.DIAMONDS);
    Assert.assertEquals(trickiest.getSuitLed(), Card.Suit.SPADES);
    
    // Test the exception
    boolean noPlays = false;
    try {
      emptyTrick.getSuitLed();
    } catch (ModelException c) {
      noPlays = true;
    }
    Assert.assertTrue(noPlays);
  }

}
